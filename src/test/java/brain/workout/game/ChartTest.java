/*
 * Seeds three memory scores in settings, opens the memory chart with a SCORES extra, and checks
 * the title, the score line and the chart's contents. The chart view's private data and dataTitles
 * lists are read through reflection; they should hold the stored history as one series under one
 * label.
 */
package brain.workout.game;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.belmeza.utils.SettingsService;
import com.calvarex.memory.MemoryChartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {

	@Before
	public void freshSettings() {
		// Clears the singletons so the three scores added below make up the whole stored history.
		Play.resetSingletons();
	}

	@Test
	public void chartShowsTitleScoreJustMadeAndStoredHistory() {
		SettingsService settings = SettingsService.getInstance(RuntimeEnvironment.getApplication());
		settings.addMemoryProgressScore(40);
		settings.addMemoryProgressScore(55.5);
		settings.addMemoryProgressScore(70);

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemoryChartActivity.class);
		// In ChartActivity this extra feeds only the score text; the plotted series comes from
		// settings.
		intent.putExtra("SCORES", 70);
		Activity chart = Robolectric.buildActivity(MemoryChartActivity.class, intent).setup().get();

		assertEquals("My Memory Progress", ((TextView) chart.findViewById(R.id.txtViewTitle)).getText().toString());
		assertEquals("Score: 70", ((TextView) chart.findViewById(R.id.txtViewLastScore)).getText().toString());
		View lineChart = chart.findViewById(R.id.scoreChart);
		ArrayList<ArrayList<Double>> data = Play.field(lineChart, "data");
		// One inner list per series: the memory chart has a single series holding the three stored
		// scores in the order they were added.
		assertEquals(Arrays.asList(Arrays.asList(40.0, 55.5, 70.0)), data);
		assertEquals(Arrays.asList("Memory"), Play.field(lineChart, "dataTitles"));

		// The chart draws what it holds.
		lineChart.draw(new Canvas(Bitmap.createBitmap(lineChart.getWidth(), lineChart.getHeight(),
				Bitmap.Config.ARGB_8888)));
	}
}
