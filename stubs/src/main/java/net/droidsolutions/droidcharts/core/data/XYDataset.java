/* Stand-in for the DroidCharts library (not served by any registry): only what XYLineChart calls. */
package net.droidsolutions.droidcharts.core.data;

/**
 * Series of (x, y) points.
 */
public interface XYDataset {

	int getSeriesCount();

	int getItemCount(int series);

	double getXValue(int series, int item);

	double getYValue(int series, int item);
}
