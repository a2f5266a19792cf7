/*
 * Shows the instructions before a speed round, with a start button that shakes every two seconds
 * while the screen is in front. Pressing the button starts BoardActivity with the same MODE extra
 * and closes this screen. animTask reschedules itself on the handler; onResume starts it after one
 * second and onPause removes it.
 */
package com.calvarex.speed;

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

public class SpeedFrameActivity extends DefaultActivity implements
		View.OnClickListener {

	private int gameMode;
	private Button btnStart;

	private Handler handler = new Handler();

	private Animation animIdleButton;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setContentView(R.layout.speed_pre_game);
		gameMode = getIntent().getIntExtra("MODE", Utils.MODE.START);
		animIdleButton = AnimationUtils.loadAnimation(this, R.anim.shake);
		Typeface tf = Typeface.createFromAsset(getAssets(), "font/marker.ttf");
		TextView txtHow = (TextView) findViewById(R.id.howto_text);
		txtHow.setTypeface(tf);
		btnStart = (Button) findViewById(R.id.btnStart);
		btnStart.setOnClickListener(this);
		btnStart.setTypeface(tf);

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

	public void onClick(View v) {
		if (v.getId() == R.id.btnStart) {

			Intent i = new Intent(SpeedFrameActivity.this, BoardActivity.class);
			// Forwards the incoming MODE, defaulting to START when the extra is absent.
			i.putExtra("MODE", getIntent().getIntExtra("MODE", Utils.MODE.START));
			SpeedFrameActivity.this.startActivity(i);
			// Finishing here means leaving the board does not show this screen again.
			SpeedFrameActivity.this.finish();
		}

	}

	private Runnable animTask = new Runnable() {

		@Override
		public void run() {
			btnStart.startAnimation(animIdleButton);
			// Re-posting keeps the shake going until onPause removes the callback.
			handler.postDelayed(this, 2000);

		}
	};
}
