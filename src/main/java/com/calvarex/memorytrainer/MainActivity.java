/*
 * Shows the start screen and wires each of four buttons to launch a different game activity
 * through an explicit intent.
 */
package com.calvarex.memorytrainer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import brain.workout.game.R;

import com.calvarex.accuracy.AccuracyFrameActivity;
import com.calvarex.concentration.StartConcentrationGameActivity;
import com.calvarex.memory.MemoryFrameActivity;
import com.calvarex.speed.SpeedFrameActivity;

/**
 * Start screen: one button for each game's first screen.
 */
public class MainActivity extends DefaultActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		bind(R.id.btnMemory, MemoryFrameActivity.class);
		bind(R.id.btnAccuracy, AccuracyFrameActivity.class);
		bind(R.id.btnSpeed, SpeedFrameActivity.class);
		bind(R.id.btnConcentration, StartConcentrationGameActivity.class);
	}

	/**
	 * The class is captured by the anonymous listener, so each click starts a new activity of that
	 * class. This screen never calls finish, so it stays beneath the game it opened.
	 */
	private void bind(int buttonId, final Class<?> game) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, game));
			}
		});
	}
}
