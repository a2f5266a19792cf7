/* Stand-in for the DroidCharts library (not served by any registry): only what XYLineChart calls. */
package net.droidsolutions.droidcharts.core.plot;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import net.droidsolutions.droidcharts.core.axis.NumberAxis;
import net.droidsolutions.droidcharts.core.data.XYDataset;
import net.droidsolutions.droidcharts.core.renderer.xy.XYLineAndShapeRenderer;

/**
 * Draws each series as a line through its points: x spans the data from left to right, y is
 * scaled to the range axis. Grid lines are not drawn by this stand-in.
 */
public class XYPlot {

	private static final float POINT_RADIUS = 4f;

	private XYDataset dataset;
	private NumberAxis domainAxis;
	private NumberAxis rangeAxis;
	private XYLineAndShapeRenderer renderer;
	private Paint backgroundPaint;
	private String noDataMessage;
	private Paint noDataMessagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public XYPlot(XYDataset dataset, NumberAxis domainAxis, NumberAxis rangeAxis,
			XYLineAndShapeRenderer renderer) {
		this.dataset = dataset;
		this.domainAxis = domainAxis;
		this.rangeAxis = rangeAxis;
		this.renderer = renderer;
	}

	public NumberAxis getDomainAxis() {
		return domainAxis;
	}

	public NumberAxis getRangeAxis() {
		return rangeAxis;
	}

	public void setRenderer(XYLineAndShapeRenderer renderer) {
		this.renderer = renderer;
	}

	public void setBackgroundPaint(Paint paint) {
		this.backgroundPaint = paint;
	}

	public void setDomainGridlinePaint(Paint paint) {
	}

	public void setRangeGridlinePaint(Paint paint) {
	}

	public void setNoDataMessage(String message) {
		this.noDataMessage = message;
	}

	public void setNoDataMessagePaint(Paint paint) {
		this.noDataMessagePaint = paint;
	}

	public void draw(Canvas canvas, RectF area) {
		if (backgroundPaint != null) {
			canvas.drawRect(area, backgroundPaint);
		}
		// The domain axis is never read; unlike the library, x is scaled to the data's own minimum
		// and maximum.
		double minX = Double.MAX_VALUE;
		double maxX = -Double.MAX_VALUE;
		for (int s = 0; s < dataset.getSeriesCount(); s++) {
			for (int i = 0; i < dataset.getItemCount(s); i++) {
				minX = Math.min(minX, dataset.getXValue(s, i));
				maxX = Math.max(maxX, dataset.getXValue(s, i));
			}
		}
		if (minX > maxX) {
			if (noDataMessage != null) {
				Paint paint = new Paint(noDataMessagePaint);
				paint.setTextAlign(Paint.Align.CENTER);
				canvas.drawText(noDataMessage, area.centerX(), area.centerY(), paint);
			}
			return;
		}
		// Without setRange this is 0 to 1, where the library would auto-range the axis to the
		// data.
		double lower = rangeAxis.getLowerBound();
		double upper = rangeAxis.getUpperBound();
		for (int s = 0; s < dataset.getSeriesCount(); s++) {
			Paint paint = renderer.getSeriesPaint(s);
			float lastX = 0;
			float lastY = 0;
			for (int i = 0; i < dataset.getItemCount(s); i++) {
				// A single x value sits in the middle of the area.
				double fx = maxX > minX ? (dataset.getXValue(s, i) - minX) / (maxX - minX) : 0.5;
				double fy = (dataset.getYValue(s, i) - lower) / (upper - lower);
				float x = area.left + (float) fx * area.width();
				float y = area.bottom - (float) fy * area.height();
				if (i > 0) {
					canvas.drawLine(lastX, lastY, x, y, paint);
				}
				canvas.drawCircle(x, y, POINT_RADIUS, paint);
				lastX = x;
				lastY = y;
			}
		}
	}
}
