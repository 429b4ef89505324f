/*
 * Reads each of the six picture books through its pages: the constructor launches the book and
 * lets 0.1 s pass, and next() taps the next button and waits 1.1 s for the page slide. Page state
 * is read from private fields: pos is the page number from 1 to 5, helping4 and helping5 are pages
 * whose x is 0 when shown and -1024 or 1024 when slid away, and back and next are buttons detached
 * from the scene on the first and last page.
 */
package lansatia.anak.bergambar;

import static lansatia.anak.Game.assertMusicPausesWithTheScreen;
import static lansatia.anak.Game.get;
import static lansatia.anak.Game.idle;
import static lansatia.anak.Game.startedClass;
import static lansatia.anak.Game.tap;
import static lansatia.anak.Game.x;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import lansatia.anak.game.MenuMulai;

import org.andengine.entity.Entity;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Each picture book is its own code: every one is read through five pages and back. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LevelTest {
	@Parameters(name = "{0}")
	public static List<Object[]> books() {
		return Arrays.asList(new Object[][] { { Level1.class }, { Level2.class }, { Level3.class }, { Level4.class }, { Level5.class }, { Level6.class } });
	}

	private final ActivityController<? extends SimpleBaseGameActivity> screen;
	private final SimpleBaseGameActivity book;

	public LevelTest(Class<? extends SimpleBaseGameActivity> level) {
		screen = Robolectric.buildActivity(level).setup();
		book = screen.get();
		idle(0.1);
	}

	private void next() {
		tap(book, 780 + 110, 450 + 50);
		idle(1.1);
	}

	@Test
	public void nextSlidesToTheLastPageAndBackReturnsOnePage() {
		assertFalse("back shown on page 1", ((Entity) get(book, "back")).hasParent());
		for (int i = 0; i < 4; i++) {
			// Four taps take the book from page 1 to page 5; the fifth tap below must leave pos at
			// 5.
			next();
		}
		assertEquals(5, (int) get(book, "pos"));
		assertEquals(0f, x(get(book, "helping5")), 0);
		assertEquals(-1024f, x(get(book, "helping4")), 0);
		assertFalse("next shown on page 5", ((Entity) get(book, "next")).hasParent());
		next();
		assertEquals(5, (int) get(book, "pos"));

		// The back button's corner is (18, 450); adding 110 and 50 taps its middle.
		tap(book, 18 + 110, 450 + 50);
		idle(1.1);
		assertEquals(4, (int) get(book, "pos"));
		assertEquals(0f, x(get(book, "helping4")), 0);
		assertEquals(1024f, x(get(book, "helping5")), 0);
		assertTrue(((Entity) get(book, "next")).hasParent());
	}

	@Test
	public void theMusicPausesWithTheBook() {
		assertMusicPausesWithTheScreen(screen, "bgMusic");
	}

	@Test
	public void backKeyOpensTheBookMenu() {
		book.onBackPressed();
		assertEquals(MenuMulai.class.getName(), startedClass(book));
	}
}
