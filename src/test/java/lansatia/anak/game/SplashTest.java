/*
 * Launches the splash screen and checks its two-second timer from both sides: at 1.9 s nothing is
 * started and the screen stays open, and after another 0.2 s MenuUtama is started and the splash
 * is finishing.
 */
package lansatia.anak.game;

import static lansatia.anak.Game.idle;
import static lansatia.anak.Game.launch;
import static lansatia.anak.Game.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	@Test
	public void opensTheMainMenuAfterTwoSecondsAndCloses() {
		Splash splash = launch(Splash.class);
		idle(1.9);
		assertNull(startedClass(splash));
		assertFalse(splash.isFinishing());
		idle(0.2);
		assertEquals(MenuUtama.class.getName(), startedClass(splash));
		assertTrue(splash.isFinishing());
	}
}
