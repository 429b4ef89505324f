/*
 * Drives the main menu: open() launches MenuUtama and waits 1.5 s so its timer has run, then each
 * test taps a plank or button at its middle and checks the activity started, the MUSIC preference
 * or private fields such as bgMusic, soundON and soundOFF. A plank tap must both start its screen
 * and finish the menu.
 */
package lansatia.anak.game;

import static lansatia.anak.Game.assertMusicPausesWithTheScreen;
import static lansatia.anak.Game.get;
import static lansatia.anak.Game.idle;
import static lansatia.anak.Game.launch;
import static lansatia.anak.Game.prefs;
import static lansatia.anak.Game.started;
import static lansatia.anak.Game.startedClass;
import static lansatia.anak.Game.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.content.SharedPreferences;

import lansatia.anak.permainan.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuUtamaTest {
	private MenuUtama open() {
		MenuUtama menu = launch(MenuUtama.class);
		idle(1.5);
		return menu;
	}

	@Test
	public void lansatiaPlankOpensTheBookMenu() {
		MenuUtama menu = open();
		tap(menu, 595 + 180, 200 + 40);
		assertEquals(MenuMulai.class.getName(), startedClass(menu));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void puzzlePlankOpensThePuzzleMenu() {
		MenuUtama menu = open();
		tap(menu, 605 + 180, 280 + 40);
		assertEquals(Menu.class.getName(), startedClass(menu));
		assertTrue(menu.isFinishing());
	}

	@Test
	@SuppressWarnings("removal")
	public void keluarPlankExitsTheProgram() {
		MenuUtama menu = open();
		SecurityManager before = System.getSecurityManager();
		// Turning System.exit into a SecurityException lets the test catch the exit and read its
		// status without stopping the JVM; every other permission check is allowed so the test
		// itself can run.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(java.security.Permission permission) {
			}
		});
		// If the tap returns normally, fail() throws an AssertionError, which this catch does not
		// take, so the test fails; finally puts the previous security manager back in every case.
		try {
			tap(menu, 607 + 180, 360 + 40);
			fail("KELUAR did not exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
	}

	@Test
	public void speakerButtonMutesAndUnmutesTheMusic() {
		MenuUtama menu = open();
		SharedPreferences prefs = prefs();
		// On the first launch MUSIC must read true although false is the default passed here, so
		// the menu must have written it; unmuted, the music plays at volume 0.1.
		assertTrue(prefs.getBoolean("MUSIC", false));
		Object music = get(menu, "bgMusic");
		assertEquals(0.1f, (Float) get(music, "mVolume"), 0);

		tap(menu, 900 + 55, 20 + 35);
		assertFalse(prefs.getBoolean("MUSIC", true));
		assertFalse((Boolean) get(get(menu, "soundON"), "mVisible"));
		assertTrue((Boolean) get(get(menu, "soundOFF"), "mVisible"));
		assertEquals(0f, (Float) get(music, "mVolume"), 0);

		tap(menu, 900 + 55, 20 + 35);
		assertTrue(prefs.getBoolean("MUSIC", false));
		assertTrue((Boolean) get(get(menu, "soundON"), "mVisible"));
		assertEquals(0.1f, (Float) get(music, "mVolume"), 0);
	}

	@Test
	public void theMusicPausesWithTheMenuOnceItsTimerHasStartedIt() {
		ActivityController<MenuUtama> menu = Robolectric.buildActivity(MenuUtama.class).setup();
		// Pausing and resuming before the 1.5 s have passed must not start the music; only after
		// the timer has run does it follow the screen's pause and resume.
		menu.pause().resume();
		assertFalse((Boolean) get(get(menu.get(), "bgMusic"), "mPlaying"));
		idle(1.5);
		assertMusicPausesWithTheScreen(menu, "bgMusic");
	}

	@Test
	public void mutedMusicStaysMutedOnTheNextLaunch() {
		// Muting in one launch must reach the preferences, so the second launch starts with the
		// off icon shown and volume 0.
		tap(open(), 900 + 55, 20 + 35);
		MenuUtama menu = open();
		assertFalse((Boolean) get(get(menu, "soundON"), "mVisible"));
		assertEquals(0f, (Float) get(get(menu, "bgMusic"), "mVolume"), 0);
	}

	@Test
	public void shareOffersTheShareTextAndRateOpensTheStorePage() {
		MenuUtama menu = open();
		tap(menu, 30 + 60, 520 + 25);
		Intent chooser = started(menu);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the ACTION_SEND intent in its EXTRA_INTENT extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Ayo Download"));

		tap(menu, 30 + 60, 450 + 25);
		Intent rate = started(menu);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=lansatia.anak.bergambar", rate.getDataString());
	}

	@Test
	public void backKeyLeavesTheMenuOpen() {
		MenuUtama menu = open();
		// Back on the main menu must do nothing: the activity keeps running and starts no other
		// screen.
		menu.onBackPressed();
		assertFalse(menu.isFinishing());
		assertNull(started(menu));
	}
}
