package lansatia.anak.game;

import static lansatia.anak.Game.get;
import static lansatia.anak.Game.idle;
import static lansatia.anak.Game.launch;
import static lansatia.anak.Game.prefs;
import static lansatia.anak.Game.startedClass;
import static lansatia.anak.Game.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import lansatia.anak.bergambar.Level1;
import lansatia.anak.bergambar.Level2;
import lansatia.anak.bergambar.Level3;
import lansatia.anak.bergambar.Level4;
import lansatia.anak.bergambar.Level5;
import lansatia.anak.bergambar.Level6;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuMulaiTest {
	@Test
	public void eachTileOpensItsBookAndVibrates() {
		Class<?>[] books = { Level1.class, Level2.class, Level3.class, Level4.class, Level5.class, Level6.class };
		for (int i = 0; i < books.length; i++) {
			MenuMulai menu = launch(MenuMulai.class);
			idle(0.1);
			tap(menu, get(menu, "l" + (i + 1)));
			assertEquals(books[i].getName(), startedClass(menu));
			assertTrue(menu.isFinishing());
			assertEquals(100, shadowOf((Vibrator) menu.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		}
	}

	@Test
	public void backButtonOpensTheMainMenuAndSavesGameKe() {
		MenuMulai menu = launch(MenuMulai.class);
		idle(1);
		tap(menu, 10 + 50, 520 + 40);
		assertEquals(MenuUtama.class.getName(), startedClass(menu));
		assertTrue(menu.isFinishing());
		assertEquals("3", prefs().getString("GAME_KE", null));
	}

	@Test
	public void backKeyOpensTheMainMenu() {
		MenuMulai menu = launch(MenuMulai.class);
		menu.onBackPressed();
		assertEquals(MenuUtama.class.getName(), startedClass(menu));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void mutedMusicSettingSilencesMusicAndClicks() {
		prefs().edit().putBoolean("MUSIC", false).commit();
		MenuMulai menu = launch(MenuMulai.class);
		assertEquals(0f, (Float) get(get(menu, "bgMusic"), "mVolume"), 0);
		assertEquals(0f, (Float) get(get(menu, "drip"), "mVolume"), 0);
	}
}
