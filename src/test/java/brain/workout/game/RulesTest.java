/*
 * Checks the pure number and placement rules with no activity: NumGenerator.shufle results, the
 * accuracy ball layout and the memory cell layout, each through its static helper.
 */
package brain.workout.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belmeza.utils.NumGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void shufleIsSortedWithinRangeAndDistinctWhileTheCountFits() {
		// When the count equals the size of the range, five values for -2..2, the result holds
		// every value once, sorted.
		assertArrayEquals(new int[] { -2, -1, 0, 1, 2 }, new NumGenerator(-2, 2).shufle(5));

		// Five picks from a range of three must repeat. The result is still sorted, includes each
		// of 1, 2 and 3, and stays within the range.
		int[] refilled = new NumGenerator(1, 3).shufle(5);
		int[] sorted = refilled.clone();
		Arrays.sort(sorted);
		assertArrayEquals(sorted, refilled);
		for (int value = 1; value <= 3; value++) {
			assertTrue(Arrays.binarySearch(refilled, value) >= 0);
		}
		assertTrue(refilled[0] >= 1 && refilled[4] <= 3);

		// Calls in a tight loop, within the same millisecond, still pick anew.
		Set<String> picks = new HashSet<String>();
		// Fifty distinct strings means no two generators created in this loop returned the same
		// draw.
		for (int i = 0; i < 50; i++) {
			picks.add(Arrays.toString(new NumGenerator(1, 1000).shufle(3)));
		}
		assertEquals(50, picks.size());
	}

	@Test
	public void accuracyBallsNeverOverlapAndPlacementGivesUpWhenTheBoardIsFull() {
		// Eight balls of radius 20 on a 400 by 300 area with speed up to 10. Each centre keeps a
		// radius from every edge, each dx has a size from 1 to 10, and centres are more than two
		// radii apart, so d2 > 4 * 20 * 20.
		com.calvarex.accuracy.Cell[] balls = com.calvarex.accuracy.Utils.getCells(400, 300, 20, 8, 10);
		assertEquals(8, balls.length);
		for (com.calvarex.accuracy.Cell ball : balls) {
			assertTrue(ball.x >= 20 && ball.x < 380 && ball.y >= 20 && ball.y < 280);
			assertTrue(Math.abs(ball.dx) >= 1 && Math.abs(ball.dx) <= 10);
			for (com.calvarex.accuracy.Cell other : balls) {
				int d2 = (ball.x - other.x) * (ball.x - other.x) + (ball.y - other.y) * (ball.y - other.y);
				assertTrue(ball == other || d2 > 4 * 20 * 20);
			}
		}

		// Fifty balls of radius 20 cannot all fit on 100 by 100, so fewer come back, but at least
		// one.
		int placed = com.calvarex.accuracy.Utils.getCells(100, 100, 20, 50, 10).length;
		assertTrue(placed > 0 && placed < 50);
	}

	@Test
	public void memoryCellsKeepTheirSpacingInsideTheArea() {
		// Four cells must fall inside x 51..269 and y 51..349, with centres more than 96 apart.
		com.calvarex.memory.Cell[] cells = com.calvarex.memory.Utils.getCells(51, 51, 269, 349, 45, 96, 4);
		assertEquals(4, cells.length);
		for (com.calvarex.memory.Cell cell : cells) {
			assertTrue(cell.x >= 51 && cell.x < 269 && cell.y >= 51 && cell.y < 349);
			for (com.calvarex.memory.Cell other : cells) {
				int d2 = (cell.x - other.x) * (cell.x - other.x) + (cell.y - other.y) * (cell.y - other.y);
				assertTrue(cell == other || d2 > 96 * 96);
			}
		}
	}
}
