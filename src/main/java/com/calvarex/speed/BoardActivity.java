/*
 * Runs one timed tapping round on a grid of colored tiles. A repeating target task lights one
 * random cell as the target every MIN_DISPLAY_TIME ms, and a timer task counts the time field down
 * once a second. Touches are mapped to cells: tapping the lit target adds to score, and tapping
 * another cell while the target is still lit clears it and counts a miss. Both tasks poll
 * isInitialized, which turns true only after the window first gains focus and the board is built
 * at its laid-out size. When time runs out, the hit rate is stored and the chart screen is
 * started.
 */
package com.calvarex.speed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import brain.workout.game.R;

import com.belmeza.utils.SettingsService;
import com.belmeza.utils.SoundManager;
import com.belmeza.utils.VibratorManager;

import java.util.Random;

public class BoardActivity extends Activity implements View.OnTouchListener {

	private static final String TIME = "time";

	public static final String SCORE = "score";

	public static final String MISSED = "missed";
	
	private static final int COLS = 8;

	private static final int ROWS = 6;

	/**
	 * Milliseconds a target stays lit before mTargetTask moves it; nothing in this class changes
	 * it.
	 */
	private static int MIN_DISPLAY_TIME = 600;

	protected TextView scoreLabel;

	protected TextView timeLabel;

	protected VibratorManager vibManager;

	protected Animation anim = null;

	/**
	 * handleMessage only delegates, so the handler serves just to post and cancel the two
	 * runnables on the main thread.
	 */
	protected Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
		}
	};

	/**
	 * Set once, in onWindowFocusChanged; before that the board has no cells, so both runnables
	 * re-post themselves every 100 ms instead of reading the grid.
	 */
	protected boolean isInitialized = false;

	private int score = 0;

	private int missed = 0;

	protected long lastTouchEvent = 0l;

	/**
	 * Seconds left in the round, counted down by mTimerTask and carried across recreation through
	 * the saved state.
	 */
	private int time = 60;

	/**
	 * Row and column of the latest target, both -1 until mTargetTask places the first one;
	 * processClick and both tasks read them.
	 */
	private int lastRow = -1;

	private int lastCol = -1;

	protected TileView board;
	private int gameMode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.speed_game_activity);
		gameMode = getIntent().getIntExtra("MODE", Utils.MODE.START);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"font/marker.ttf");
		timeLabel = (TextView) findViewById(R.id.summary1);
		timeLabel.setTypeface(tf);
		scoreLabel = (TextView) findViewById(R.id.summary2);
		scoreLabel.setTypeface(tf);
		vibManager = VibratorManager.getInstance(getApplicationContext());
		anim = AnimationUtils.loadAnimation(this, R.anim.magnify);
		board = (TileView) findViewById(R.id.tileBoard);
		board.setOnTouchListener(this);

	}

	/**
	 * Only the counters come back; the new instance starts with isInitialized false, so the grid
	 * is rebuilt and re-randomized when focus returns.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		score = savedInstanceState.getInt(SCORE);
		missed = savedInstanceState.getInt(MISSED);
		time = savedInstanceState.getInt(TIME);

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(SCORE, score);
		outState.putInt(MISSED, missed);
		outState.putInt(TIME, time);

	}

	/**
	 * Returning true consumes the event so the rest of the gesture keeps arriving, though
	 * processClick acts only on ACTION_DOWN.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		processClick(event);

		return true;
	}

	protected void onStart() {
		super.onStart();
	}

	/**
	 * Cancels both tasks so the clock and targets stop while paused; onResume posts them again.
	 */
	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(mTargetTask);
		handler.removeCallbacks(mTimerTask);

	}

	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Building waits for focus because buildView sizes tiles from getWidth and getHeight,
		// which are only set after layout, and the flag keeps later focus changes from resetting
		// the round.
		if (hasFocus && !isInitialized) {
			updateTimeLabel();
			updateScoreLabel();
			board.buildView(COLS, ROWS);
			// allocate the resources
			loadTiles();
			isInitialized = true;
			board.invalidate();
		}
	}

	protected void loadTiles() {

		Cell[][] cells = board.getCells();
		int rows = board.getRowsCount();
		int cols = board.getColumnsCount();
		board.installTile(11, getResources()
				.getDrawable(R.drawable.bluesquare));
		board.installTile(TileView.TARGET_CELL, getResources().getDrawable(
				R.drawable.greensquare));
		
		Random rnd = new Random();
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				Cell c = cells[i][j];
				
				c.targeted = false;

				// nextInt(3) yields 0, 1 or 2, the three NON_TARGET_CELL values, so no cell starts
				// as the target (12).
				c.num = rnd.nextInt(3);
				

			}
		}

	}

	protected void onResume() {
		super.onResume();

		// Posted here, since onPause removes them. The timer starts at once. The first target
		// appears after one second.
		handler.post(mTimerTask);
		handler.postDelayed(mTargetTask, 1000);
	}

	protected void updateSummary(String milsSummary, String operationSummary) {
		if (milsSummary != null) {
			timeLabel.setText(milsSummary);
		}
		if (operationSummary != null) {
			scoreLabel.setText(operationSummary);
		}
	}

	/**
	 * Scans rows then columns and handles only the first cell whose inclusive bounds hold the
	 * touch point, then returns; a touch outside every cell changes nothing.
	 */
	protected void processClick(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Cell[][] cells = board.getCells();

			int rows = board.getRowsCount();
			int columns = board.getColumnsCount();
			for (int i = 0; i < rows; i++) {
				for (int j = 0; j < columns; j++) {
					Cell cell = cells[i][j];
					if (cell.contains(event.getX(), event.getY())) {
						
						if (cell.num == TileView.TARGET_CELL){
							score++;
							updateScoreLabel();
							cell.num = TileView.NON_TARGET_CELL_1;
							this.board.invalidate();
							SoundManager.getInstance(getApplicationContext()).playSound(SoundManager.RIGHT_TOUCH, 0.0f);
							vibManager.vibrate(VibratorManager.SHORT);
							
							
						}
						else {
							// Guards the -1 start, when no target has been shown yet.
							if (lastCol >=0 && lastRow >=0){
								Cell c = cells[lastRow][lastCol];
								if (c.num == TileView.TARGET_CELL){
									c.num = TileView.NON_TARGET_CELL_1;
									missed++;
									this.board.invalidate();
									SoundManager.getInstance(getApplicationContext()).playSound(SoundManager.SHOW_ERROR, 0.0f);

								}
								
								
							}
						
						
							
						}
						return;

					}

				}
			}

		}
	}

	private Runnable mTimerTask = new Runnable() {

		public void run() {
			if (!isInitialized) {
				handler.postDelayed(this, 100);
				return;
			}
			// Post-decrement: from 60 the ticks show 59 down to "00", and the tick that finds 0
			// ends the round, about 61 seconds after start.
			if (time-- > 0) {
				handler.postDelayed(this, 1000);
				updateTimeLabel();

			} else {
				// Finishing first keeps the ended board off the back stack, and removing
				// mTargetTask stops further targets once this tick returns.
				BoardActivity.this.finish();
				BoardActivity.this.handler.removeCallbacks(mTargetTask);
				Intent i = new Intent(BoardActivity.this,
						SpeedChartActivity.class);
				// Hit rate in percent, e.g. 18 hits and 6 misses give 75.0; with no hits and no
				// misses it is 0.0/0, NaN, which the int cast turns into 0.
				double performance = 1.0 * score / (score + missed) * 100.0;
				SettingsService.getInstance(getApplicationContext()).addSpeedProgressScore(performance);
				i.putExtra("SCORES", (int) performance);
				BoardActivity.this.startActivity(i);

			}

		}

	};
	/**
	 * If the previous target is still lit when its time is up, it counts as a miss and gets a
	 * random non-target color before a new target is drawn.
	 */
	private Runnable mTargetTask = new Runnable() {
		Random rnd = new Random();

		public void run() {
			if (!isInitialized) {
				handler.postDelayed(this, 100);
				return;
			}

			
			if (lastCol >= 0 && lastRow >= 0) {
				Cell c = board.getCells()[lastRow][lastCol];
				if (c.num == TileView.TARGET_CELL) {
					missed++;
					c.num = rnd.nextInt(3);

				}
			}
			// One draw over all cells split into column and row: with 8 columns, 19 gives column
			// 3, row 2; the same cell may be drawn twice in a row.
			int num = rnd.nextInt(board.getColumnsCount()
					* board.getRowsCount());
			lastCol = num % (board.getColumnsCount());
			lastRow = num / board.getColumnsCount();
			Cell c = board.getCells()[lastRow][lastCol];
			c.num = TileView.TARGET_CELL;

			board.invalidate();
			handler.postDelayed(this, MIN_DISPLAY_TIME);
		}

	};

	private void updateTimeLabel() {

		// Pads single digits, so 7 shows as "Time: 07".
		updateSummary("Time: " + (time < 10 ? "0" + time : time), null);

	}

	private void updateScoreLabel() {

		updateSummary(null, "Score: " + score);

	}

}
