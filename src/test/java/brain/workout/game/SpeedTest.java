/*
 * Drives the speed game's intro and board screens under Robolectric, checking the Start hand-off,
 * the time and score labels, when targets light up and jump, and the result saved at the end.
 * Before each test Play.resetSingletons() runs. A round is a BoardActivity built through setup()
 * whose board exists only after windowFocusChanged(true). The helpers then look up the lit or the
 * first unlit cell and tap it through Play at that cell's x and y.
 */
package brain.workout.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.belmeza.utils.SettingsService;
import com.calvarex.speed.BoardActivity;
import com.calvarex.speed.Cell;
import com.calvarex.speed.SpeedChartActivity;
import com.calvarex.speed.SpeedFrameActivity;
import com.calvarex.speed.TileView;
import com.calvarex.speed.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SpeedTest {

	@Before
	public void freshSettings() {
		Play.resetSingletons();
	}

	/**
	 * setup() takes the activity through create, start and resume, yet the board is not built
	 * until window focus is given.
	 */
	private static ActivityController<BoardActivity> round() {
		return Robolectric.buildActivity(BoardActivity.class).setup();
	}

	private static TileView board(BoardActivity round) {
		return (TileView) round.findViewById(R.id.tileBoard);
	}

	/**
	 * The lit cell, or the first unlit one.
	 */
	private static Cell cell(BoardActivity round, boolean lit) {
		for (Cell[] row : board(round).getCells()) {
			for (Cell cell : row) {
				// Matches whether the cell holds TileView.TARGET_CELL against the wanted flag, so
				// lit=false yields the first non-target cell in row order; null comes back when
				// nothing matches, such as while no target is lit.
				if ((cell.num == TileView.TARGET_CELL) == lit) {
					return cell;
				}
			}
		}
		return null;
	}

	private static void tap(BoardActivity round, Cell cell) {
		Play.tap(board(round), cell.x, cell.y);
	}

	private static String label(BoardActivity round, int id) {
		return ((TextView) round.findViewById(id)).getText().toString();
	}

	@Test
	public void introButtonOpensTheRoundPassingModeOn() {
		Intent intent = Play.fromStart(R.id.btnSpeed);
		intent.putExtra("MODE", Utils.MODE.TRAINING);
		SpeedFrameActivity intro = Robolectric.buildActivity(SpeedFrameActivity.class, intent).setup().get();
		intro.findViewById(R.id.btnStart).performClick();

		Intent next = shadowOf(intro).getNextStartedActivity();
		assertEquals(BoardActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Utils.MODE.TRAINING, next.getIntExtra("MODE", -1));
		assertTrue(intro.isFinishing());
	}

	@Test
	public void focusBuildsTheBoardWhoseTargetJumpsAndScoresWhenTapped() {
		ActivityController<BoardActivity> controller = round();
		BoardActivity round = controller.get();
		// Before focus the cells array is null; focus builds the six-row board and shows the full
		// 60 seconds.
		assertNull(board(round).getCells());
		controller.windowFocusChanged(true);
		assertEquals(6, board(round).getRowsCount());
		assertEquals("Time: 60", label(round, R.id.summary1));

		// At 500 ms one second is already gone and no target is lit; at 1300 ms one is, and
		// tapping it scores and clears it at once.
		Play.idle(500);
		assertEquals("Time: 59", label(round, R.id.summary1));
		assertNull(cell(round, true));
		Play.idle(800);
		tap(round, cell(round, true));
		assertEquals("Score: 1", label(round, R.id.summary2));
		assertNull(cell(round, true));

		// 600 ms on, a new target is lit; tapping another cell also clears it but leaves the score
		// at 1, and the next target appears 600 ms after that.
		Play.idle(600);
		assertNotNull(cell(round, true));
		tap(round, cell(round, false));
		assertNull(cell(round, true));
		assertEquals("Score: 1", label(round, R.id.summary2));
		Play.idle(600);
		assertNotNull(cell(round, true));
	}

	@Test
	public void roundRunsAfterALateFocusAndAfterAPauseWithoutStop() {
		ActivityController<BoardActivity> controller = round();
		BoardActivity round = controller.get();
		// The round must still start when focus comes 1.5 s after setup: 150 ms after focus a
		// target is lit and the time reads 59.
		Play.idle(1500);
		controller.windowFocusChanged(true);
		Play.idle(150);
		assertNotNull(cell(round, true));
		assertEquals("Time: 59", label(round, R.id.summary1));

		// A pause straight followed by resume, with no stop between, must not halt the round: 1.1
		// s later the time reads 57 and a target is lit again.
		controller.pause().resume();
		Play.idle(1100);
		assertEquals("Time: 57", label(round, R.id.summary1));
		assertNotNull(cell(round, true));
	}

	@Test
	public void roundEndStoresTheHitPercentageAndOpensTheChart() {
		ActivityController<BoardActivity> controller = round();
		controller.windowFocusChanged(true);
		BoardActivity round = controller.get();
		// Half-way through the first target's 600 ms, then on through each next one.
		Play.idle(1300);
		int hits = 0;
		// Runs until the round finishes by itself; each pass acts on the current target and then
		// waits one 600 ms target interval.
		for (int step = 0; !round.isFinishing(); step++) {
			Cell lit = cell(round, true);
			if (step == 1) {
				// A tap elsewhere while the target is lit is a miss.
				tap(round, cell(round, false));
			} else if (step != 2 && lit != null) {
				// The target of step 2 moves on untapped: the second miss.
				tap(round, lit);
				hits++;
			}
			Play.idle(600);
		}
		assertEquals("Score: " + hits, label(round, R.id.summary2));

		// Two misses are counted, so 20 hits would give 100 * 20 / 22, about 90.9, saved as the
		// only progress entry, while the chart gets it cut down to 90.
		double expected = 100.0 * hits / (hits + 2);
		assertEquals(Arrays.asList(expected),
				SettingsService.getInstance(RuntimeEnvironment.getApplication()).getSpeedProgressScore());
		Intent chart = shadowOf(round).getNextStartedActivity();
		assertEquals(SpeedChartActivity.class.getName(), chart.getComponent().getClassName());
		assertEquals((int) expected, chart.getIntExtra("SCORES", -1));
	}
}
