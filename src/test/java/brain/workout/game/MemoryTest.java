/*
 * Plays the memory game under Robolectric: a three-second countdown, four seconds of numbered
 * balls, then blank circles to tap in number order. Helpers press the next button, advance the
 * main looper through those phases, and read the game's private cells and the board's state by
 * reflection. The tests follow the button's text, which carries the attempts left, through winning
 * levels, losing attempts, scoring a finished game and restoring saved progress in continue mode.
 */
package brain.workout.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.belmeza.utils.SettingsService;
import com.calvarex.memory.BoardView;
import com.calvarex.memory.Cell;
import com.calvarex.memory.MemoryChartActivity;
import com.calvarex.memory.MemoryFrameActivity;
import com.calvarex.memory.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MemoryTest {

	@Before
	public void freshSettings() {
		Play.resetSingletons();
	}

	private static String button(MemoryFrameActivity game) {
		return ((Button) game.findViewById(R.id.btn_Next)).getText().toString();
	}

	/**
	 * Presses the button and runs the countdown (3 s) and the numbers' show (4 s).
	 */
	private static Cell[] playUntilCircles(MemoryFrameActivity game) {
		game.findViewById(R.id.btn_Next).performClick();
		Play.idle(3000);
		// Read once the numbers show. These are the same Cell objects the taps use later.
		Cell[] cells = Play.field(game, "cells");
		Play.idle(4000);
		return cells;
	}

	private static void tap(MemoryFrameActivity game, Cell cell) {
		Play.tap(game.findViewById(R.id.board), cell.x, cell.y);
	}

	/**
	 * A tap on the second circle before the first.
	 */
	private static void failLevel(MemoryFrameActivity game) {
		tap(game, playUntilCircles(game)[1]);
	}

	@Test
	public void countdownNumbersThenCirclesTappedInOrderWinTheLevel() {
		MemoryFrameActivity game = Robolectric.buildActivity(MemoryFrameActivity.class,
				Play.fromStart(R.id.btnMemory)).setup().get();
		BoardView board = (BoardView) game.findViewById(R.id.board);
		assertEquals("Start  ( Attempts left: 3 )", button(game));

		game.findViewById(R.id.btn_Next).performClick();
		for (int second = 2; second >= 0; second--) {
			// The first check is immediate, then one second per step: the board stays in STATE_ONE
			// while timeSeconds counts 2, 1, 0, and one more second brings STATE_TWO.
			Play.idle(second == 2 ? 0 : 1000);
			assertEquals(BoardView.STATE_ONE, (int) Play.field(board, "state"));
			assertEquals(second, (int) Play.field(board, "timeSeconds"));
		}
		Play.idle(1000);
		assertEquals(BoardView.STATE_TWO, (int) Play.field(board, "state"));
		Cell[] cells = Play.field(game, "cells");
		assertEquals(3, cells.length);
		// Numbers rise with the array index, so tapping in array order is tapping in number order.
		assertTrue(cells[0].num < cells[1].num && cells[1].num < cells[2].num);

		Play.idle(4000);
		assertEquals(BoardView.STATE_THREE, (int) Play.field(board, "state"));
		// In STATE_THREE each circle is hidden until it is tapped in the right order, then shown.
		for (Cell cell : cells) {
			assertFalse(cell.isVisible());
			tap(game, cell);
			assertTrue(cell.isVisible());
		}
		assertEquals("Next level  ( Attempts left: 3 )", button(game));
		assertEquals(View.VISIBLE, game.findViewById(R.id.goneLayout).getVisibility());
		// A won level adds a ball, going from 3 to 4.
		assertEquals(4, playUntilCircles(game).length);
	}

	@Test
	public void levelsWonFromTheStartScreenReachTenSmallerBalls() {
		MemoryFrameActivity game = Robolectric.buildActivity(MemoryFrameActivity.class,
				Play.fromStart(R.id.btnMemory)).setup().get();
		for (int balls = 3; balls <= 10; balls++) {
			Cell[] cells = playUntilCircles(game);
			assertEquals(balls, cells.length);
			// The static REG_RADIUS is 45 for levels of 3 to 9 balls and 21 once a level has 10.
			assertEquals(balls > 9 ? 21 : 45, SettingsService.REG_RADIUS);
			for (Cell cell : cells) {
				tap(game, cell);
			}
			assertEquals("Next level  ( Attempts left: 3 )", button(game));
		}
	}

	@Test
	public void wrongTapCostsAnAttemptAndABallButNeverBelowTheMinimum() {
		// Built with no intent extras, unlike the test that starts from the start screen.
		MemoryFrameActivity game = Robolectric.buildActivity(MemoryFrameActivity.class).setup().get();
		Cell[] cells = playUntilCircles(game);
		// Tapping the second circle first shows it marked failed, costs one of three attempts and
		// turns the button to Continue.
		tap(game, cells[1]);
		assertTrue(cells[1].isVisible() && cells[1].isFailed());
		assertEquals("Continue  ( Attempts left: 2 )", button(game));
		assertEquals(View.VISIBLE, game.findViewById(R.id.goneLayout).getVisibility());

		cells = playUntilCircles(game);
		// After a failure the count falls from 3 to MINIMUM_BALLS, and another failure leaves it
		// there.
		assertEquals(MemoryFrameActivity.MINIMUM_BALLS, cells.length);
		tap(game, cells[1]);
		assertEquals(MemoryFrameActivity.MINIMUM_BALLS, playUntilCircles(game).length);
	}

	@Test
	public void lastAttemptLostScoresTheGameAndOpensTheChart() {
		MemoryFrameActivity game = Robolectric.buildActivity(MemoryFrameActivity.class).setup().get();
		// Three failures use every attempt, so the button reads Summary and the next press scores
		// the game.
		for (int i = 0; i < 3; i++) {
			failLevel(game);
		}
		assertEquals("Summary  ( Attempts left: 0 )", button(game));

		game.findViewById(R.id.btn_Next).performClick();
		// Failures at 3, 2 and 2 balls: (1 * 0.1 + 0 * 0.25 + 2 * 0.65) * 10.
		assertEquals(Arrays.asList(14.0),
				SettingsService.getInstance(RuntimeEnvironment.getApplication()).getMemoryProgressScore());
		Intent chart = shadowOf(game).getNextStartedActivity();
		assertEquals(MemoryChartActivity.class.getName(), chart.getComponent().getClassName());
		// The int extra matches the stored 14.0, and the game finishes after opening the chart.
		assertEquals(14, chart.getIntExtra("SCORES", -1));
		assertTrue(game.isFinishing());
	}

	@Test
	public void leavingSavesProgressThatContinueModeRestores() {
		ActivityController<MemoryFrameActivity> first = Robolectric.buildActivity(MemoryFrameActivity.class).setup();
		failLevel(first.get());
		// A lifecycle pause saves progress. The CONTINUE-mode activity below reads it back as two
		// attempts left, firstBalls of 3, and a first level of 2 balls, as after the failure.
		first.pause();

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemoryFrameActivity.class);
		intent.putExtra("MODE", Utils.MODE.CONTINUE);
		MemoryFrameActivity game = Robolectric.buildActivity(MemoryFrameActivity.class, intent).setup().get();
		assertEquals("Start  ( Attempts left: 2 )", button(game));
		assertEquals(3, (int) Play.field(game, "firstBalls"));
		assertEquals(2, playUntilCircles(game).length);
	}
}
