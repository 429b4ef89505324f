package lansatia.anak.permainan;

import static lansatia.anak.Game.get;
import static lansatia.anak.Game.idle;
import static lansatia.anak.Game.launch;
import static lansatia.anak.Game.prefs;
import static lansatia.anak.Game.startedClass;
import static lansatia.anak.Game.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import lansatia.anak.game.MenuUtama;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void eachTileOpensItsPuzzle() {
		Class<?>[] puzzles = { Puzzle.class, puzzle2.class, Maze.class, puzzle3.class, puzzle4.class, puzzle5.class };
		for (int i = 0; i < puzzles.length; i++) {
			Menu menu = launch(Menu.class);
			idle(0.1);
			tap(menu, get(menu, "l" + (i + 1)));
			assertEquals(puzzles[i].getName(), startedClass(menu));
			assertTrue(menu.isFinishing());
		}
	}

	@Test
	public void backButtonAndBackKeyOpenTheMainMenu() {
		Menu menu = launch(Menu.class);
		idle(1);
		tap(menu, 10 + 50, 520 + 40);
		assertEquals(MenuUtama.class.getName(), startedClass(menu));
		assertTrue(menu.isFinishing());

		menu = launch(Menu.class);
		menu.onBackPressed();
		assertEquals(MenuUtama.class.getName(), startedClass(menu));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void mutedMusicSettingSilencesMusicAndClicks() {
		prefs().edit().putBoolean("MUSIC", false).commit();
		Menu menu = launch(Menu.class);
		assertEquals(0f, (Float) get(get(menu, "bgMusic"), "mVolume"), 0);
		assertEquals(0f, (Float) get(get(menu, "drip"), "mVolume"), 0);
	}
}
