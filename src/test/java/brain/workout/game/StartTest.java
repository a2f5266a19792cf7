/*
 * Checks that the package's launch intent opens MainActivity and that each of its four game
 * buttons, clicked in turn, starts the matching game activity. The button and activity arrays are
 * paired by index, so an entry added to one must go into the other at the same place.
 */
package brain.workout.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calvarex.accuracy.AccuracyFrameActivity;
import com.calvarex.concentration.StartConcentrationGameActivity;
import com.calvarex.memory.MemoryFrameActivity;
import com.calvarex.memorytrainer.MainActivity;
import com.calvarex.speed.SpeedFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensStartScreenWhoseButtonsOpenEachGame() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("brain.workout.game");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

		Activity start = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		int[] buttons = { R.id.btnMemory, R.id.btnAccuracy, R.id.btnSpeed, R.id.btnConcentration };
		Class<?>[] games = { MemoryFrameActivity.class, AccuracyFrameActivity.class,
				SpeedFrameActivity.class, StartConcentrationGameActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			// getNextStartedActivity removes the intent it returns, so each check sees only the
			// activity started by the click just made.
			start.findViewById(buttons[i]).performClick();
			assertEquals(games[i].getName(),
					shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
