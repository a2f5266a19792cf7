/* Stand-in for the DroidCharts library (not served by any registry): only what XYLineChart calls. */
package net.droidsolutions.droidcharts.core.data.xy;

import net.droidsolutions.droidcharts.core.data.XYDataset;

import java.util.ArrayList;

public class XYSeriesCollection implements XYDataset {

	private final ArrayList<XYSeries> series = new ArrayList<XYSeries>();

	public void addSeries(XYSeries s) {
		series.add(s);
	}

	@Override
	public int getSeriesCount() {
		return series.size();
	}

	@Override
	public int getItemCount(int s) {
		return series.get(s).points.size();
	}

	@Override
	public double getXValue(int s, int item) {
		return series.get(s).points.get(item)[0];
	}

	@Override
	public double getYValue(int s, int item) {
		return series.get(s).points.get(item)[1];
	}
}
