/*
 * Feeds the chart screen a single series of stored accuracy scores, read from the settings
 * service, under a fixed title.
 */
package com.calvarex.accuracy;

import android.os.Bundle;

import com.calvarex.memorytrainer.ChartActivity;

import java.util.ArrayList;

public class AccuracyChartActivity extends ChartActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public String getChartTitle() {
		return "My Accuracy Progress";
	}

	@Override
	public ArrayList<Double> getScores(int index) {
		// The index is ignored because getDataCount reports just one series.
		return this.settingsService.getAccuracyProgressScore();
	}

	@Override
	public int getDataCount() {
		return 1;
	}

	@Override
	public String getDataTitle(int index) {
		return "Accuracy";
	}
}
