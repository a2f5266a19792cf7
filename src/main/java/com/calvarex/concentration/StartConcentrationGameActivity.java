/*
 * Start screen for the game: it sets GameState to HARD, styles the instructions and the start
 * button with a bundled font, and on click launches the game activity and finishes itself. While
 * in the foreground, a repeating task shakes the start button every two seconds, the first time
 * after one second; onPause removes it so the shake stops while the screen is hidden.
 */
package com.calvarex.concentration;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import brain.workout.game.R;

import com.calvarex.memorytrainer.DefaultActivity;

public class StartConcentrationGameActivity extends DefaultActivity implements View.OnClickListener {

	private Button btnStart;
	private Handler handler = new Handler();
	private Animation animIdleButton;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setContentView(R.layout.start_concentration_game);
		// Every visit resets level and points, which is how the failure dialog's Try again starts
		// over.
		GameState.instance().initGame(GameState.HARD);
		animIdleButton = AnimationUtils.loadAnimation(this, R.anim.shake);
		Typeface font = Typeface.createFromAsset(getAssets(), "font/marker.ttf");
		TextView txtHow = (TextView) findViewById(R.id.howto_text);
		txtHow.setTypeface(font);
		btnStart = (Button) findViewById(R.id.btnStart);
		btnStart.setOnClickListener(this);
		btnStart.setTypeface(font);
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(animTask);
	}

	@Override
	protected void onResume() {
		super.onResume();
		handler.postDelayed(animTask, 1000);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnStart) {

			Intent i = new Intent(this, ConcentrationGameActivity.class);
			startActivity(i);
			// Finishing after the launch keeps this screen off the back stack, so Back from the
			// game skips it.
			finish();
		}
	}

	private Runnable animTask = new Runnable() {

		@Override
		public void run() {
			btnStart.startAnimation(animIdleButton);
			// Reposts itself; the onResume post and onPause removal keep one chain per foreground
			// period.
			handler.postDelayed(this, 2000);
		}
	};

}
