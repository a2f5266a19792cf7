/* Stand-in for the DroidCharts library (not served by any registry): only what XYLineChart calls. */
package net.droidsolutions.droidcharts.common;

/**
 * Space around a rectangle. This stand-in draws no tick labels, so nothing reads it.
 */
public class RectangleInsets {

	public RectangleInsets(double top, double left, double bottom, double right) {
	}
}
