/*
 * Feeds the shared chart screen a single data set, "Speed", holding the speed scores stored
 * through settingsService, under the title "My Speed Progress".
 */
package com.calvarex.speed;

import com.calvarex.memorytrainer.ChartActivity;

import java.util.ArrayList;

public class SpeedChartActivity extends ChartActivity{
	
	@Override
	public String getChartTitle() {
		return "My Speed Progress";
	}

	@Override
	public ArrayList<Double> getScores(int dataSetNumber) {
		return settingsService.getSpeedProgressScore();
	}

	@Override
	public int getDataCount() {
		return 1;
	}

	@Override
	public String getDataTitle(int dataIndex) {

		return "Speed";
	}

}
