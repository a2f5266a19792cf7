/*
 * Drives the concentration game under Robolectric, from its intro screen through the tile board,
 * reading the game's private target number and wrong-tap count by reflection. game() clicks the
 * intro's start button, builds the activity that click started, and gives it window focus. tile()
 * skips tiles whose num is below zero, which is how cleared tiles show. The tests cover clearing
 * tiles until a new target appears, pausing and resuming the clock, a relax game across lifecycle
 * pause, the expired-clock dialog, and the score stored when the board is cleared.
 */
package brain.workout.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.belmeza.utils.SettingsService;
import com.calvarex.concentration.Cell;
import com.calvarex.concentration.ConcentrationChartActivity;
import com.calvarex.concentration.ConcentrationGameActivity;
import com.calvarex.concentration.GameState;
import com.calvarex.concentration.StartConcentrationGameActivity;
import com.calvarex.concentration.TileView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ConcentrationTest {

	@Before
	public void freshSettings() {
		// Resets the singletons so the one score stored in the last test is the only one in the
		// history.
		Play.resetSingletons();
	}

	/**
	 * The intro as the start screen opens it; its button opens the board.
	 */
	private static StartConcentrationGameActivity intro() {
		return Robolectric.buildActivity(StartConcentrationGameActivity.class,
				Play.fromStart(R.id.btnConcentration)).setup().get();
	}

	private static ConcentrationGameActivity game() {
		StartConcentrationGameActivity intro = intro();
		intro.findViewById(R.id.btnStart).performClick();
		return Robolectric.buildActivity(ConcentrationGameActivity.class,
				shadowOf(intro).getNextStartedActivity()).setup().windowFocusChanged(true).get();
	}

	private static TileView board(ConcentrationGameActivity game) {
		return (TileView) game.findViewById(R.id.tileBoard);
	}

	private static int progress(ConcentrationGameActivity game) {
		return ((ProgressBar) game.findViewById(R.id.timeProgress)).getProgress();
	}

	/**
	 * The first tile still on the board that matches the target, or that does not.
	 */
	private static Cell tile(ConcentrationGameActivity game, boolean matching) {
		int target = Play.field(game, "targetNumber");
		for (Cell[] row : board(game).getCells()) {
			for (Cell cell : row) {
				// num >= 0 skips cleared tiles, which turn to -1 when tapped. Comparing the match
				// result with the flag picks either a matching or a non-matching tile, and null
				// comes back when none is left.
				if (cell.num >= 0 && (cell.num == target) == matching) {
					return cell;
				}
			}
		}
		return null;
	}

	private static void tap(ConcentrationGameActivity game, Cell cell) {
		Play.tap(board(game), cell.x, cell.y);
	}

	@Test
	public void introSetsUpAHardGameAndOpensTheBoard() {
		// An easy game is set first, so the assertions show that the intro itself switches to a
		// hard game with the hard time limit.
		GameState.instance().initGame(GameState.EASY);
		StartConcentrationGameActivity intro = intro();
		assertEquals(GameState.HARD, GameState.instance().getLevelDifficulty());
		assertEquals(GameState.HARD_MAX_TIME, GameState.instance().getMaxClearSegmentTime());

		intro.findViewById(R.id.btnStart).performClick();
		assertEquals(ConcentrationGameActivity.class.getName(),
				shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
		// After starting the board, the intro is finishing.
		assertTrue(intro.isFinishing());
	}

	@Test
	public void matchingTapsClearTilesUntilANewTargetRestartsTheClock() {
		ConcentrationGameActivity game = game();
		// The hard board is 5 rows by 10 columns, 50 tiles in all.
		assertEquals(5, board(game).getRowsCount());
		assertEquals(10, board(game).getColumnsCount());
		assertNotNull(((ImageView) game.findViewById(R.id.targetTile)).getDrawable());
		// Two seconds of looper time move the progress bar to 2, one step per second. The pause
		// test shows the same rate, with 1 after 1000 ms.
		Play.idle(2000);
		assertEquals(2, progress(game));

		Cell wrong = tile(game, false);
		int kind = wrong.num;
		// A non-matching tile keeps its num and only raises the wrong-touch count.
		tap(game, wrong);
		assertEquals(kind, wrong.num);
		assertEquals(1, (int) Play.field(game, "wrongTouches"));

		int target = Play.field(game, "targetNumber");
		// Taps matching tiles until the target number changes, re-reading the target field on
		// every pass; each tapped tile turns to -1.
		for (Cell match = tile(game, true); (int) Play.field(game, "targetNumber") == target; match = tile(game, true)) {
			tap(game, match);
			assertEquals(-1, match.num);
		}
		// The new target has tiles left on the board, and the progress bar restarts at 0.
		assertNotEquals(target, (int) Play.field(game, "targetNumber"));
		assertNotNull(tile(game, true));
		assertEquals(0, progress(game));
	}

	@Test
	public void pauseHidesTheBoardAndStopsTheClockUntilResumed() {
		ConcentrationGameActivity game = game();
		Button control = (Button) game.findViewById(R.id.btnControl);
		control.performClick();
		assertEquals(View.INVISIBLE, board(game).getVisibility());
		assertEquals("Resume", control.getText().toString());
		// Three paused seconds add no progress, while one second after resume gives 1, so paused
		// time is not counted.
		Play.idle(3000);
		assertEquals(0, progress(game));

		control.performClick();
		assertEquals(View.VISIBLE, board(game).getVisibility());
		assertEquals("Pause", control.getText().toString());
		Play.idle(1000);
		assertEquals(1, progress(game));
	}

	@Test
	public void relaxGameShowsItsBoardAgainWhenResumed() {
		// The relax game is opened directly, without the intro, and its pause button is hidden.
		GameState.instance().initGame(GameState.RELAX);
		ActivityController<ConcentrationGameActivity> controller = Robolectric
				.buildActivity(ConcentrationGameActivity.class).setup().windowFocusChanged(true);
		assertEquals(View.INVISIBLE, controller.get().findViewById(R.id.btnControl).getVisibility());
		// A lifecycle pause hides the board, and resume shows it again.
		controller.pause();
		assertEquals(View.INVISIBLE, board(controller.get()).getVisibility());
		controller.resume();
		assertEquals(View.VISIBLE, board(controller.get()).getVisibility());
	}

	@Test
	public void expiredClockOffersTryAgainOrMainMenu() {
		ConcentrationGameActivity game = game();
		// Eight seconds with no tap is long enough for the clock to run out and show the expired
		// dialog.
		Play.idle(8000);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Time expired", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// idle(0) runs whatever is already due on the main looper before the checks.
		Play.idle(0);
		assertTrue(game.isFinishing());
		assertEquals(StartConcentrationGameActivity.class.getName(),
				shadowOf(game).getNextStartedActivity().getComponent().getClassName());

		game = game();
		Play.idle(8000);
		// The negative button finishes the game without starting another activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Play.idle(0);
		assertTrue(game.isFinishing());
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void clearedBoardStoresHundredLessWrongTapsAndOpensTheChart() {
		ConcentrationGameActivity game = game();
		// Three wrong taps first, then matching taps until the game finishes. The stored score is
		// 100 - 3 = 97, and the chart extra holds the same 97.
		for (int i = 0; i < 3; i++) {
			tap(game, tile(game, false));
		}
		while (!game.isFinishing()) {
			tap(game, tile(game, true));
		}

		assertEquals(Arrays.asList(97.0), SettingsService.getInstance(RuntimeEnvironment.getApplication())
				.getConcentrationProgressScore());
		Intent chart = shadowOf(game).getNextStartedActivity();
		assertEquals(ConcentrationChartActivity.class.getName(), chart.getComponent().getClassName());
		assertEquals(97, chart.getIntExtra("SCORES", -1));
	}
}
