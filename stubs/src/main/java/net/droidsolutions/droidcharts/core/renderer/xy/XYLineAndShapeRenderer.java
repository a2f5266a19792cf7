/* Stand-in for the DroidCharts library (not served by any registry): only what XYLineChart calls. */
package net.droidsolutions.droidcharts.core.renderer.xy;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.HashMap;

/**
 * Holds the paint of each series; a series without one is drawn in blue.
 */
public class XYLineAndShapeRenderer {

	private final HashMap<Integer, Paint> seriesPaints = new HashMap<Integer, Paint>();

	public void setSeriesPaint(int series, Paint paint) {
		seriesPaints.put(series, paint);
	}

	public Paint getSeriesPaint(int series) {
		Paint paint = seriesPaints.get(series);
		if (paint == null) {
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.BLUE);
		}
		return paint;
	}
}
