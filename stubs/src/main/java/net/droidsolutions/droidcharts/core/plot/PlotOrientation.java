/* Stand-in for the DroidCharts library (not served by any registry): only what XYLineChart calls. */
package net.droidsolutions.droidcharts.core.plot;

public enum PlotOrientation {
	VERTICAL
}
