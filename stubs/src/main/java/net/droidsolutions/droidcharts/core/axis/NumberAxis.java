/* Stand-in for the DroidCharts library (not served by any registry): only what XYLineChart calls. */
package net.droidsolutions.droidcharts.core.axis;

import android.graphics.Paint;

import net.droidsolutions.droidcharts.common.RectangleInsets;

/**
 * An axis over a range of numbers. This stand-in draws no axis line, label or ticks, so only the
 * range is kept.
 */
public class NumberAxis {

	private double lowerBound = 0;
	private double upperBound = 1;

	/**
	 * Ticks a whole number apart.
	 */
	public static Object createIntegerTickUnits() {
		return 1;
	}

	public void setRange(double lower, double upper) {
		this.lowerBound = lower;
		this.upperBound = upper;
	}

	public double getLowerBound() {
		return lowerBound;
	}

	public double getUpperBound() {
		return upperBound;
	}

	public void setStandardTickUnits(Object units) {
	}

	public void setTickLabelInsets(RectangleInsets insets) {
	}

	public void setUpperMargin(double margin) {
	}

	public void setLabelAngle(double angle) {
	}

	public void setLabelPaint(Paint paint) {
	}

	public void setTickLabelPaint(Paint paint) {
	}
}
