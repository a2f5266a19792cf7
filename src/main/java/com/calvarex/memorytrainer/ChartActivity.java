/*
 * Builds a progress screen from four hooks that a subclass supplies: a title, a count of series,
 * and for each index a list of scores and a label. onCreate loads the layout, sets the title, then
 * feeds each series to the chart in index order.
 */
package com.calvarex.memorytrainer;

import android.os.Bundle;
import android.widget.TextView;

import brain.workout.game.R;

import com.belmeza.utils.SettingsService;
import com.belmeza.widgets.XYLineChart;

import java.util.ArrayList;

/**
 * Progress screen: the title, the score just made (the "SCORES" extra) and each series of the
 * stored history as a line chart.
 */
public abstract class ChartActivity extends DefaultActivity {

	protected SettingsService settingsService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chart_layout);
		// Assigned before any hook below runs, so a subclass's getScores or getDataTitle can read
		// stored history from it.
		settingsService = SettingsService.getInstance(getApplicationContext());

		((TextView) findViewById(R.id.txtViewTitle)).setText(getChartTitle());
		XYLineChart chart = (XYLineChart) findViewById(R.id.scoreChart);
		// Data and title are added as a pair on each pass, so the chart receives its series and
		// its labels in the same index order.
		for (int i = 0; i < getDataCount(); i++) {
			chart.addData(getScores(i));
			chart.addDataTitle(getDataTitle(i));
		}
		((TextView) findViewById(R.id.txtViewLastScore)).setText("Score: " + getIntent().getIntExtra("SCORES", 0));
	}

	public abstract String getChartTitle();

	public abstract ArrayList<Double> getScores(int index);

	public abstract int getDataCount();

	public abstract String getDataTitle(int index);
}
