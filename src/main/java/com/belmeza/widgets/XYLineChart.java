/*
 * Draws a line chart of one or more series of numbers with the droidcharts JFreeChart port, and
 * rebuilds the whole dataset and chart on every draw. Callers append series with addData and their
 * titles with addDataTitle. The two lists are paired by position, so the i-th title names the i-th
 * series and there must be at least as many titles as series. onDraw turns the lists into an
 * XYSeriesCollection, styles a chart with the paints coloured in init, and renders it into the
 * canvas clip size. repaint posts an invalidate through a Handler to the thread that built the
 * view.
 */
package com.belmeza.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import brain.workout.game.R;

import java.util.ArrayList;

import net.droidsolutions.droidcharts.awt.Rectangle2D;
import net.droidsolutions.droidcharts.common.RectangleInsets;
import net.droidsolutions.droidcharts.core.ChartFactory;
import net.droidsolutions.droidcharts.core.JFreeChart;
import net.droidsolutions.droidcharts.core.axis.NumberAxis;
import net.droidsolutions.droidcharts.core.data.XYDataset;
import net.droidsolutions.droidcharts.core.data.xy.XYSeries;
import net.droidsolutions.droidcharts.core.data.xy.XYSeriesCollection;
import net.droidsolutions.droidcharts.core.plot.PlotOrientation;
import net.droidsolutions.droidcharts.core.plot.XYPlot;
import net.droidsolutions.droidcharts.core.renderer.xy.XYLineAndShapeRenderer;

public class XYLineChart extends View {

	private final Rect mRect = new Rect();
	/**
	 * Bound to the looper of the thread that constructs the view, so repaint runs invalidate on
	 * that thread whichever thread calls it.
	 */
	private final Handler mHandler = new Handler();

	private final Paint bkgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint plotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Each inner list is one series of y values. The caller's list itself is stored, so later
	 * changes to it show up on the next draw.
	 */
	private ArrayList<ArrayList<Double>> data = new ArrayList<ArrayList<Double>>();
	private ArrayList<String> dataTitles = new ArrayList<String>();

	public XYLineChart(Context context) {
		super(context);

		init();
	}

	public XYLineChart(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public XYLineChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
	}

	public void addData(ArrayList<Double> data) {
		this.data.add(data);
	}

	public void addDataTitle(String title) {
		this.dataTitles.add(title);
	}

	/**
	 * The chart and plot backgrounds share one colour. The paint colours are set once here, while
	 * the border's stroke style and width are set on every draw in createChart.
	 */
	private void init() {
		this.bkgPaint.setColor(this.getContext().getResources()
				.getColor(R.color.color_chart_plot));
		this.plotPaint.setColor(this.getContext().getResources()
				.getColor(R.color.color_chart_plot));
		this.dataPaint.setColor(this.getContext().getResources()
				.getColor(R.color.color_red));
		this.labelPaint.setColor(this.getContext().getResources()
				.getColor(R.color.color_yellow));
		this.axisPaint.setColor(this.getContext().getResources()
				.getColor(R.color.color_yellow));
		this.borderPaint.setColor(this.getContext().getResources()
				.getColor(R.color.color_yellow));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Only the clip's size is used: the chart is laid out from (0,0) with the clip's width and
		// height, whatever the clip's offset.
		canvas.getClipBounds(this.mRect);

		final XYDataset dataset = this.createDataset();
		final JFreeChart chart = this.createChart(dataset);
		chart.draw(canvas, new Rectangle2D.Double(0, 0, this.mRect.width(),
				this.mRect.height()));
	}

	public void repaint() {
		this.mHandler.post(new Runnable() {

			@Override
			public void run() {
				XYLineChart.this.invalidate();
			}
		});
	}

	/**
	 * Titles are looked up by series position, so a series without a title throws. x values start
	 * at 1: a series [70.0, 85.0] becomes the points (1, 70) and (2, 85).
	 */
	private XYDataset createDataset() {
		final XYSeriesCollection dataset = new XYSeriesCollection();

		for (int i = 0; i < this.data.size(); i++) {
			final ArrayList<Double> seriesData = this.data.get(i);
			final XYSeries series = new XYSeries(this.dataTitles.get(i));
			dataset.addSeries(series);

			for (int j = 0; j < seriesData.size(); j++) {
				series.add(j + 1, seriesData.get(j));
			}
		}

		return dataset;
	}

	private JFreeChart createChart(XYDataset dataset) {

		// The legend appears only when the collection holds more than one series.
		final JFreeChart chart = ChartFactory.createXYLineChart(
				"Brain Trainer", // chart
				// title
				"Time", // domain axis label
				"Performance", // range axis label
				dataset, // data
				PlotOrientation.VERTICAL, // orientation
				dataset.getSeriesCount() > 1, // include legend
				false, // tooltips?
				false // URLs?
				);

		XYPlot plot;

		this.borderPaint.setStyle(Paint.Style.STROKE);
		this.borderPaint.setStrokeWidth(2.0f);
		chart.setBorderPaint(this.borderPaint);
		chart.setBackgroundPaint(this.bkgPaint);
		plot = chart.getXYPlot();
		plot.setBackgroundPaint(this.plotPaint);
		plot.setDomainGridlinePaint(this.labelPaint);
		plot.setRangeGridlinePaint(this.labelPaint);
		plot.setNoDataMessage("Not enough information yet!");
		plot.setNoDataMessagePaint(this.labelPaint);
		final XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer();
		plot.setRenderer(renderer);
		// Only series 0 gets dataPaint; any further series keep the renderer's own default paints.
		renderer.setSeriesPaint(0, this.dataPaint);

		final NumberAxis yaxis = (NumberAxis) plot.getRangeAxis();
		yaxis.setTickLabelInsets(new RectangleInsets(2, 2, 10, 2));
		// The range is fixed at 0 to 100 with no top margin, so values outside that span are not
		// covered by the axis.
		yaxis.setRange(0, 100);
		yaxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		yaxis.setUpperMargin(0.0);
		yaxis.setLabelAngle(90.0);
		yaxis.setLabelPaint(this.axisPaint);
		yaxis.setTickLabelPaint(this.axisPaint);

		final NumberAxis xaxis = (NumberAxis) plot.getDomainAxis();
		xaxis.setTickLabelInsets(new RectangleInsets(5, 2, 2, 2));
		// Integer tick units keep the 1-based point positions from getting fractional labels.
		xaxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		xaxis.setUpperMargin(0.0);

		xaxis.setLabelPaint(this.axisPaint);
		xaxis.setTickLabelPaint(this.axisPaint);

		return chart;

	}

}
