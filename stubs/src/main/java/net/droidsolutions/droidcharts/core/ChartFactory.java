/* Stand-in for the DroidCharts library (not served by any registry): only what XYLineChart calls. */
package net.droidsolutions.droidcharts.core;

import net.droidsolutions.droidcharts.core.axis.NumberAxis;
import net.droidsolutions.droidcharts.core.data.XYDataset;
import net.droidsolutions.droidcharts.core.plot.PlotOrientation;
import net.droidsolutions.droidcharts.core.plot.XYPlot;
import net.droidsolutions.droidcharts.core.renderer.xy.XYLineAndShapeRenderer;

public class ChartFactory {

	/**
	 * A vertical line chart of the dataset. Axis labels, legend, tooltips and URLs are not drawn by
	 * this stand-in.
	 */
	public static JFreeChart createXYLineChart(String title, String xAxisLabel, String yAxisLabel,
			XYDataset dataset, PlotOrientation orientation, boolean legend, boolean tooltips,
			boolean urls) {
		XYPlot plot = new XYPlot(dataset, new NumberAxis(), new NumberAxis(), new XYLineAndShapeRenderer());
		return new JFreeChart(title, plot);
	}
}
