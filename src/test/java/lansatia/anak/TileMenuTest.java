/*
 * Checks the two tile menus, MenuMulai and Menu, each launched fresh and given 1 s of game time.
 * Tile i + 1 is the activity field l1 to l6, tapped at its middle by Game.tap, and must open the
 * class at index i of the tiles array. The back button, back key, music pause and the MUSIC
 * preference are checked the same way on both menus.
 */
package lansatia.anak;

import static lansatia.anak.Game.assertMusicPausesWithTheScreen;
import static lansatia.anak.Game.get;
import static lansatia.anak.Game.idle;
import static lansatia.anak.Game.prefs;
import static lansatia.anak.Game.startedClass;
import static lansatia.anak.Game.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import java.util.Arrays;
import java.util.List;

import lansatia.anak.bergambar.Level1;
import lansatia.anak.bergambar.Level2;
import lansatia.anak.bergambar.Level3;
import lansatia.anak.bergambar.Level4;
import lansatia.anak.bergambar.Level5;
import lansatia.anak.bergambar.Level6;
import lansatia.anak.game.MenuMulai;
import lansatia.anak.game.MenuUtama;
import lansatia.anak.permainan.Maze;
import lansatia.anak.permainan.Menu;
import lansatia.anak.permainan.Puzzle;
import lansatia.anak.permainan.puzzle2;
import lansatia.anak.permainan.puzzle3;
import lansatia.anak.permainan.puzzle4;
import lansatia.anak.permainan.puzzle5;

import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

/** The book menu and the puzzle menu: six tiles and a way back to the main menu. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class TileMenuTest {
	@Parameters(name = "{0}")
	public static List<Object[]> menus() {
		// The order follows the tile fields: in the puzzle menu l3 opens Maze, and puzzle3 sits on
		// l4.
		return Arrays.asList(new Object[][] {
				{ MenuMulai.class, new Class<?>[] { Level1.class, Level2.class, Level3.class, Level4.class, Level5.class, Level6.class } },
				{ Menu.class, new Class<?>[] { Puzzle.class, puzzle2.class, Maze.class, puzzle3.class, puzzle4.class, puzzle5.class } } });
	}

	private final Class<? extends SimpleBaseGameActivity> screen;
	private final Class<?>[] tiles;

	public TileMenuTest(Class<? extends SimpleBaseGameActivity> screen, Class<?>[] tiles) {
		this.screen = screen;
		this.tiles = tiles;
	}

	private SimpleBaseGameActivity open() {
		SimpleBaseGameActivity menu = Robolectric.buildActivity(screen).setup().get();
		idle(1);
		return menu;
	}

	@Test
	public void eachTileOpensItsScreenAndVibrates() {
		for (int i = 0; i < tiles.length; i++) {
			// A new menu is launched for each tile, because a tap starts the next screen and
			// finishes the menu.
			SimpleBaseGameActivity menu = open();
			tap(menu, get(menu, "l" + (i + 1)));
			assertEquals(tiles[i].getName(), startedClass(menu));
			assertTrue(menu.isFinishing());
			// The vibrator shadow keeps the length of the last vibration, so every tile tap must
			// vibrate for 100 ms.
			assertEquals(100, shadowOf((Vibrator) menu.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		}
	}

	@Test
	public void backButtonOpensTheMainMenuAndSavesGameKe() {
		SimpleBaseGameActivity menu = open();
		// The back button's corner is (10, 520); adding 50 and 40 taps its middle.
		tap(menu, 10 + 50, 520 + 40);
		assertEquals(MenuUtama.class.getName(), startedClass(menu));
		assertTrue(menu.isFinishing());
		// After the back button the GAME_KE preference must hold the string "3", whichever of the
		// two menus was left.
		assertEquals("3", prefs().getString("GAME_KE", null));
	}

	@Test
	public void backKeyOpensTheMainMenu() {
		SimpleBaseGameActivity menu = open();
		menu.onBackPressed();
		assertEquals(MenuUtama.class.getName(), startedClass(menu));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void theMusicPausesWithTheMenu() {
		// No game time passes here before the pause check, unlike the main menu, whose music waits
		// for its timer.
		assertMusicPausesWithTheScreen(Robolectric.buildActivity(screen).setup(), "bgMusic");
	}

	@Test
	public void mutedMusicSettingSilencesMusicAndClicks() {
		// commit() writes at once, so the menu opened next already reads MUSIC as false; both
		// bgMusic and the drip sound must then have volume 0.
		prefs().edit().putBoolean("MUSIC", false).commit();
		SimpleBaseGameActivity menu = open();
		assertEquals(0f, (Float) get(get(menu, "bgMusic"), "mVolume"), 0);
		assertEquals(0f, (Float) get(get(menu, "drip"), "mVolume"), 0);
	}
}
