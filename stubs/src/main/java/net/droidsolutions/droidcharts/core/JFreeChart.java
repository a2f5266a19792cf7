/* Stand-in for the DroidCharts library (not served by any registry): only what XYLineChart calls. */
package net.droidsolutions.droidcharts.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import net.droidsolutions.droidcharts.awt.Rectangle2D;
import net.droidsolutions.droidcharts.core.plot.XYPlot;

/**
 * A titled chart around one plot.
 */
public class JFreeChart {

	private static final float TITLE_SIZE = 20f;
	private static final float GAP = 8f;

	private String title;
	private XYPlot plot;
	private Paint backgroundPaint;
	private Paint borderPaint;

	public JFreeChart(String title, XYPlot plot) {
		this.title = title;
		this.plot = plot;
	}

	public void setBorderPaint(Paint paint) {
		this.borderPaint = paint;
	}

	public void setBackgroundPaint(Paint paint) {
		this.backgroundPaint = paint;
	}

	public XYPlot getXYPlot() {
		return plot;
	}

	/**
	 * Fills the area with the background, outlines it with the border, writes the title on top and
	 * draws the plot below it.
	 */
	public void draw(Canvas canvas, Rectangle2D area) {
		RectF r = new RectF((float) area.getX(), (float) area.getY(),
				(float) (area.getX() + area.getWidth()), (float) (area.getY() + area.getHeight()));
		if (backgroundPaint != null) {
			canvas.drawRect(r, backgroundPaint);
		}
		if (borderPaint != null) {
			canvas.drawRect(r, borderPaint);
		}
		Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		titlePaint.setColor(Color.WHITE);
		titlePaint.setTextSize(TITLE_SIZE);
		titlePaint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(title, r.centerX(), r.top + GAP + TITLE_SIZE, titlePaint);
		plot.draw(canvas, new RectF(r.left + GAP, r.top + 2 * GAP + TITLE_SIZE * 1.5f, r.right - GAP, r.bottom - GAP));
	}
}
