/*
 * Plays the accuracy game under Robolectric by tapping its balls on the board view, and checks
 * level progress, failure and the final score. Each test starts from the intent that the start
 * screen's button sends. startLevel presses the next button and reads the game's private cells
 * array, sorted by number, which is the order the balls must be tapped in. Ball coordinates are
 * read at tap time, so a tap lands where a moving ball is now.
 */
package brain.workout.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.belmeza.utils.SettingsService;
import com.calvarex.accuracy.AccuracyChartActivity;
import com.calvarex.accuracy.AccuracyFrameActivity;
import com.calvarex.accuracy.Cell;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccuracyTest {

	@Before
	public void freshSettings() {
		// Clears the settings, sound and vibration singletons so no score history from an earlier
		// test is seen. The history-size assertion at the end counts on this.
		Play.resetSingletons();
	}

	private static AccuracyFrameActivity startGame() {
		return Robolectric.buildActivity(AccuracyFrameActivity.class, Play.fromStart(R.id.btnAccuracy))
				.setup().get();
	}

	/**
	 * Presses the button and returns the level's balls from the smallest number up.
	 */
	private static Cell[] startLevel(AccuracyFrameActivity game) {
		game.findViewById(R.id.btn_Next).performClick();
		// Only the clone is sorted, and the game's own array keeps its order. The Cell objects are
		// shared, so later reads of position and visibility see the game's live state.
		Cell[] balls = ((Cell[]) Play.field(game, "cells")).clone();
		Arrays.sort(balls, Comparator.comparingInt(Cell::getNum));
		return balls;
	}

	private static void tap(AccuracyFrameActivity game, Cell ball) {
		Play.tap(game.findViewById(R.id.board), ball.x, ball.y);
	}

	private static void clear(AccuracyFrameActivity game, Cell[] balls) {
		for (Cell ball : balls) {
			tap(game, ball);
		}
	}

	@Test
	public void movingBallsTappedFromTheSmallestUpEndTheLevel() {
		AccuracyFrameActivity game = startGame();
		Cell[] balls = startLevel(game);
		assertEquals(2, balls.length);
		assertFalse(game.findViewById(R.id.btn_Next).isEnabled());
		assertEquals(View.VISIBLE, game.findViewById(R.id.boardlayout).getVisibility());

		int x = balls[0].x;
		int y = balls[0].y;
		// Three seconds of main-looper time lets the first ball move, which is checked against the
		// coordinates copied just before.
		Play.idle(3000);
		assertTrue(balls[0].x != x || balls[0].y != y);

		tap(game, balls[0]);
		assertFalse(balls[0].isVisible());
		assertTrue(balls[1].isVisible());
		tap(game, balls[1]);
		assertTrue(game.findViewById(R.id.btn_Next).isEnabled());
		assertEquals(View.VISIBLE, game.findViewById(R.id.goneLayout).getVisibility());
		// Each cleared level adds a ball: the first level has 2, the next has 3.
		assertEquals(3, startLevel(game).length);
	}

	@Test
	public void wrongTapClearsNothingAndFailsTheLevel() {
		AccuracyFrameActivity game = startGame();
		Cell[] balls = startLevel(game);
		tap(game, balls[1]);
		assertTrue(balls[0].isVisible() && balls[1].isVisible());
		// levelFailed is a one-element boolean array read through reflection; the wrong tap sets
		// its only element.
		assertTrue(((boolean[]) Play.field(game, "levelFailed"))[0]);

		// Even after a wrong tap, clearing the balls in order still ends the level and re-enables
		// the button.
		clear(game, balls);
		assertTrue(game.findViewById(R.id.btn_Next).isEnabled());
	}

	@Test
	public void eleventhLevelScoresLevelsWithoutAWrongTap() {
		AccuracyFrameActivity game = startGame();
		// Eleven levels with 2 to 12 balls. The extra wrong tap on level index 4 spoils exactly
		// one of them.
		for (int level = 0; level < 11; level++) {
			Cell[] balls = startLevel(game);
			assertEquals(level + 2, balls.length);
			if (level == 4) {
				tap(game, balls[balls.length - 1]);
			}
			clear(game, balls);
		}
		// After the eleventh level, this press ends the game instead of starting another level.
		game.findViewById(R.id.btn_Next).performClick();

		List<Double> history = SettingsService.getInstance(RuntimeEnvironment.getApplication())
				.getAccuracyProgressScore();
		assertEquals(1, history.size());
		// Ten clean levels out of eleven gives 10 * 100 / 11, about 90.909, in the history, while
		// the intent's int extra below holds 90.
		assertEquals(10 * 100.0 / 11, history.get(0), 1e-9);
		Intent chart = shadowOf(game).getNextStartedActivity();
		assertEquals(AccuracyChartActivity.class.getName(), chart.getComponent().getClassName());
		assertEquals(90, chart.getIntExtra("SCORES", -1));
	}
}
