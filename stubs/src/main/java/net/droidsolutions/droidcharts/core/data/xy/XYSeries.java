/* Stand-in for the DroidCharts library (not served by any registry): only what XYLineChart calls. */
package net.droidsolutions.droidcharts.core.data.xy;

import java.util.ArrayList;

/**
 * Points in the order they were added. The key names the series in a legend, which this stand-in
 * does not draw.
 */
public class XYSeries {

	final ArrayList<double[]> points = new ArrayList<double[]>();

	public XYSeries(Comparable<?> key) {
	}

	public void add(double x, double y) {
		points.add(new double[] { x, y });
	}
}
