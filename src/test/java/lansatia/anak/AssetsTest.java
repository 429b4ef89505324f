/*
 * Launches every screen of the game one after another under Robolectric and collects each
 * AndEngine log line of warning level or above, prefixed with the screen's simple name; the test
 * passes only when that list is empty.
 */
package lansatia.anak;

import static lansatia.anak.Game.launch;
import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import lansatia.anak.bergambar.Level1;
import lansatia.anak.bergambar.Level2;
import lansatia.anak.bergambar.Level3;
import lansatia.anak.bergambar.Level4;
import lansatia.anak.bergambar.Level5;
import lansatia.anak.bergambar.Level6;
import lansatia.anak.game.MenuMulai;
import lansatia.anak.game.MenuPetunjuk;
import lansatia.anak.game.MenuUtama;
import lansatia.anak.game.Splash;
import lansatia.anak.permainan.Maze;
import lansatia.anak.permainan.Menu;
import lansatia.anak.permainan.Puzzle;
import lansatia.anak.permainan.puzzle2;
import lansatia.anak.permainan.puzzle3;
import lansatia.anak.permainan.puzzle4;
import lansatia.anak.permainan.puzzle5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AssetsTest {
	@Test
	public void everyScreenLoadsAllItsFilesWithoutAnError() {
		Class<?>[] screens = { Splash.class, MenuUtama.class, MenuMulai.class, MenuPetunjuk.class, Level1.class, Level2.class, Level3.class, Level4.class, Level5.class, Level6.class, Menu.class, Puzzle.class, puzzle2.class, puzzle3.class, puzzle4.class, puzzle5.class, Maze.class };
		List<String> errors = new ArrayList<>();
		for (Class<?> screen : screens) {
			launch(screen.asSubclass(android.app.Activity.class));
			// Log levels rise from VERBOSE to ASSERT, so type >= WARN keeps warnings, errors and
			// asserts; lines under other tags are not looked at.
			ShadowLog.getLogsForTag("AndEngine").stream().filter(l -> l.type >= Log.WARN).forEach(l -> errors.add(screen.getSimpleName() + ": " + l.msg));
			// Clearing after each screen keeps one screen's log lines from being read again and
			// blamed on the next screen.
			ShadowLog.clear();
		}
		assertEquals(List.of(), errors);
	}
}
