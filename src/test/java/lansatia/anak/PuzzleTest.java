/*
 * Runs the same checks against each drag-the-pieces screen. The constructor launches the screen,
 * lets 1.5 s of game time pass and copies the first nine children of the activity's hud entity as
 * the pieces, matched by index to OUTLINES. Tests drag pieces with the Game helpers, advance time
 * with idle and read private fields: durasi, which the tests treat as seconds left, hitung_benar,
 * the count of placed pieces, and narator.
 */
package lansatia.anak;

import static lansatia.anak.Game.assertMusicPausesWithTheScreen;
import static lansatia.anak.Game.children;
import static lansatia.anak.Game.drag;
import static lansatia.anak.Game.get;
import static lansatia.anak.Game.height;
import static lansatia.anak.Game.idle;
import static lansatia.anak.Game.startedClass;
import static lansatia.anak.Game.tap;
import static lansatia.anak.Game.texts;
import static lansatia.anak.Game.width;
import static lansatia.anak.Game.x;
import static lansatia.anak.Game.y;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lansatia.anak.game.MenuMulai;
import lansatia.anak.game.MenuPetunjuk;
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
import org.robolectric.android.controller.ActivityController;

/** Each drag-the-pieces puzzle is its own code: every one is won, lost and left. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PuzzleTest {
	/** The outline that each piece on the HUD belongs to, in the order the pieces are added. */
	private static final String[] OUTLINES = { "p2", "p3", "p4", "p5", "p6", "p7", "p8", "p9", "p1" };

	/**
	 * name = "{0}" labels each run by its puzzle class; MenuPetunjuk runs as a puzzle too, with
	 * its own class as retry target and MenuMulai as the screen it leaves to.
	 */
	@Parameters(name = "{0}")
	public static List<Object[]> puzzles() {
		return Arrays.asList(new Object[][] {
				{ Puzzle.class, Puzzle.class, Menu.class },
				{ puzzle2.class, puzzle2.class, Menu.class },
				{ puzzle3.class, puzzle3.class, Menu.class },
				{ puzzle4.class, puzzle4.class, Menu.class },
				{ puzzle5.class, puzzle5.class, Menu.class },
				{ Maze.class, Maze.class, Menu.class },
				{ MenuPetunjuk.class, MenuPetunjuk.class, MenuMulai.class } });
	}

	private final ActivityController<? extends SimpleBaseGameActivity> screen;
	private final SimpleBaseGameActivity game;
	private final Class<?> retry, menu;
	private final List<Object> pieces;

	public PuzzleTest(Class<? extends SimpleBaseGameActivity> puzzle, Class<?> retry, Class<?> menu) {
		screen = Robolectric.buildActivity(puzzle).setup();
		game = screen.get();
		this.retry = retry;
		this.menu = menu;
		idle(1.5);
		// subList(0, 9) throws when the HUD holds fewer than nine children; copying into a new
		// list keeps the indices fixed even if the HUD's children change later.
		pieces = new ArrayList<>(children(get(game, "hud")).subList(0, 9));
	}

	/** Drags piece i by its middle until its corner lies on (toX, toY). */
	private void move(int i, float toX, float toY) {
		Object piece = pieces.get(i);
		// w and h are half sizes: grabbing the piece at its middle and dropping that middle at
		// (toX + w, toY + h) puts the piece's top-left corner at (toX, toY).
		float w = width(piece) / 2, h = height(piece) / 2;
		drag(game, x(piece) + w, y(piece) + h, toX + w, toY + h);
	}

	/** Places piece i on its outline; the pieces added last lie on top, so they go first. */
	private void place(int i) {
		Object outline = get(game, OUTLINES[i]);
		move(i, x(outline), y(outline));
	}

	private List<String> hud() {
		return texts(get(game, "hud"));
	}

	@Test
	public void placingAllNinePiecesWins() {
		for (int i = 8; i >= 0; i--) {
			place(i);
		}
		assertEquals(9, (int) get(game, "hitung_benar"));
		idle(1.1);
		assertTrue(hud().containsAll(Arrays.asList("SELAMAT", "KAMU BERHASIL !!")));
		// Each button is tapped at its middle, its corner plus 80 and 22: the retry button at
		// (350, 500) is tapped at (430, 522), the menu button at (540, 500) at (620, 522).
		tap(game, 350 + 80, 500 + 22);
		assertEquals(retry.getName(), startedClass(game));
		tap(game, 540 + 80, 500 + 22);
		assertEquals(menu.getName(), startedClass(game));
		assertTrue(game.isFinishing());
	}

	@Test
	public void aDropOnTheBoardAwayFromItsOutlineSendsThePieceBackAndCostsTenSeconds() {
		Object piece = pieces.get(8);
		float startX = x(piece), startY = y(piece);
		int durasi = get(game, "durasi");
		// (650, 400) lies on the board but not on this piece's outline, so the drop must count as
		// wrong and lower durasi by exactly 10.
		move(8, 650, 400);
		assertEquals(durasi - 10, (int) get(game, "durasi"));
		// The 0.6 s lets the piece's way back finish before its position is compared with where it
		// started.
		idle(0.6);
		assertEquals(startX, x(piece), 0);
		assertEquals(startY, y(piece), 0);
		assertEquals(0, (int) get(game, "hitung_benar"));
	}

	@Test
	public void aDropOnTheLeftPanelLeavesThePieceAndTheTime() {
		int durasi = get(game, "durasi");
		move(8, 100, 400);
		assertEquals(durasi, (int) get(game, "durasi"));
		idle(0.6);
		assertEquals(100, x(pieces.get(8)), 0);
	}

	@Test
	public void runningOutOfTimeLoses() {
		// Waiting durasi seconds plus 1.5 leaves time for the count to run out and for the lose
		// texts to be shown.
		idle((int) get(game, "durasi") + 1.5);
		assertTrue(hud().containsAll(Arrays.asList("SAYANG SEKALI", "KAMU GAGAL !!")));
		assertFalse(hud().contains("SELAMAT"));
	}

	@Test
	public void eachGoodLabelIsRemovedAfterASecond() {
		place(8);
		idle(0.5);
		place(7);
		idle(1.5);
		// The labels are looked for in the scene (mScene), not the HUD; 1.5 s after the second
		// drop both labels, shown 0.5 s apart, are past their one second.
		assertFalse(texts(get(game, "mScene")).contains("GOOD !"));
	}

	@Test
	public void speakerIconReplaysTheNarration() {
		Object narration = get(game, "narator");
		int plays = get(narration, "mPlayCount");
		// The speaker icon's corner is (900, 10); adding 22 on each axis taps its middle.
		tap(game, 900 + 22, 10 + 22);
		assertEquals(plays + 1, (int) get(narration, "mPlayCount"));
	}

	@Test
	public void theMusicPausesWithThePuzzle() {
		assertMusicPausesWithTheScreen(screen, "mMusic");
	}

	@Test
	public void backKeyLeavesThePuzzle() {
		game.onBackPressed();
		assertEquals(menu.getName(), startedClass(game));
		assertTrue(game.isFinishing());
	}
}
