/*
 * Feeds ChartActivity a single series titled "Memory". The stored memory progress scores are
 * returned for any index.
 */
package com.calvarex.memory;

import com.calvarex.memorytrainer.ChartActivity;

import java.util.ArrayList;

public class MemoryChartActivity extends ChartActivity {

	@Override
	public String getChartTitle() {
		return "My Memory Progress";
	}

	@Override
	public ArrayList<Double> getScores(int index) {
		return settingsService.getMemoryProgressScore();
	}

	@Override
	public int getDataCount() {
		return 1;
	}

	@Override
	public String getDataTitle(int index) {
		return "Memory";
	}
}
