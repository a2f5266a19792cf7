/*
 * Supplies ChartActivity with one data series, named Concentration, taken from the stored
 * concentration progress scores, under a fixed chart title.
 */
package com.calvarex.concentration;

import com.calvarex.memorytrainer.ChartActivity;

import java.util.ArrayList;

public class ConcentrationChartActivity extends ChartActivity {

	@Override
	public String getChartTitle() {
		return "My Concentration Progress";
	}

	@Override
	public ArrayList<Double> getScores(int positionId) {
		return settingsService.getConcentrationProgressScore();
	}

	@Override
	public int getDataCount() {
		// With a single series, getScores and getDataTitle ignore positionId.
		return 1;
	}

	@Override
	public String getDataTitle(int positionId) {
		return "Concentration";
	}
}
