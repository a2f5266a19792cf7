/*
 * Runs a touch game in which numbered balls drift around a board and the player must tap them in
 * ascending number order. Pressing Next starts a level, which places level + 2 balls and schedules
 * startLevelTask to move them every 300 ms. processClick hides balls tapped in the right order and
 * marks the level failed on a wrong tap; once no ball is visible, endLevel stops the movement and
 * starts the button's shake loop. Pressing Next at level 11 calls finishGame, which turns the
 * failed-level flags into a percentage, saves it and opens the accuracy chart. The handler, the
 * two self-reposting tasks and the button's enabled state together track which phase is running.
 */
package com.calvarex.accuracy;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import brain.workout.game.R;

import com.belmeza.utils.NumGenerator;
import com.belmeza.utils.SettingsService;
import com.belmeza.utils.SoundManager;
import com.belmeza.utils.VibratorManager;
import com.calvarex.memorytrainer.DefaultActivity;

public class AccuracyFrameActivity extends DefaultActivity implements
		View.OnClickListener, View.OnTouchListener {

	public static final int MINIMUM_BALLS = 2;
	public static final int SHOW_TIME = 900;
	public static final int SECOND = 1000;

	private BoardView board;
	private Button button;
	private Animation animIdleButton;

	private int correctTouch = 0;
	private int faultTouch = 0;
	private static final int MOVE_SPEED = 300;
	private Cell[] cells;

	private static final int LAST_LEVEL = 12;
	private int level = 0;

	/**
	 * One flag per level index. A level counts as failed after any wrong tap, however many there
	 * are.
	 */
	private boolean[] levelFailed = new boolean[LAST_LEVEL];

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		SettingsService.initDIPs(this);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.accuracy_game);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.animIdleButton = AnimationUtils.loadAnimation(this, R.anim.shake);
		this.board = (BoardView) this.findViewById(R.id.board);

		final Typeface markerFont = Typeface.createFromAsset(this.getAssets(),
				"font/marker.ttf");
		this.findViewById(R.id.goneLayout).setVisibility(View.VISIBLE);

		this.button = (Button) this.findViewById(R.id.btn_Next);
		this.button.setTypeface(markerFont);
		this.button.setOnClickListener(this);

		this.board.setOnTouchListener(this);

		final TextView txtHow = (TextView) this.findViewById(R.id.howto_text);
		txtHow.setTypeface(markerFont);
	}

	private void startLevel() {
		this.findViewById(R.id.boardlayout).setVisibility(View.VISIBLE);
		this.findViewById(R.id.goneLayout).setVisibility(View.INVISIBLE);
		// The ball count grows with the level: level 0 asks for 2 balls and level 10 for 12,
		// though getCells may return fewer on a crowded board.
		this.cells = this.generateCells(this.level + 2);

		this.board.setCells(this.cells);
		this.board.invalidate();
		this.button.setEnabled(false);
		// Removing before posting keeps a single movement loop running even if an earlier one was
		// still queued.
		this.handler.removeCallbacks(this.startLevelTask);
		this.handler.postDelayed(this.startLevelTask, MOVE_SPEED);

		// Stops the Next button's shake loop while balls are in play.
		this.handler.removeCallbacks(this.animStartTask);
	}

	private Cell[] generateCells(final int count) {
		final NumGenerator gen = new NumGenerator(-99, 99);
		final int[] numbers = gen.shufle(count);
		final int radius = SettingsService.REG_RADIUS;
		final Cell[] cells = Utils.getCells(this.board.getWidth(), this.board.getHeight(),
				radius, count, 10);
		for (int i = 0; i < cells.length; i++) {
			cells[i].num = numbers[i];
			// The colour index runs from 0 to 8 and comes from the number's magnitude: -23 gives
			// 23 % 9 = 5, which getResourceByIndex maps to a drawable.
			cells[i].color = Math.abs(numbers[i]) % 9;
			cells[i].setVisible(true);
			// Bitmaps sit in BoardView's map keyed by colour, so balls that share a colour
			// overwrite the same entry, each time with a bitmap of the same diameter.
			this.board.installBitmap(
					cells[i].color,
					Utils.resizeBitmap(BitmapFactory.decodeResource(
							this.getResources(),
							Utils.getResourceByIndex(cells[i].color)
							), cells[i].radius * 2, cells[i].radius * 2));
		}

		return cells;
	}

	@Override
	public void onClick(final View v) {
		this.findViewById(R.id.howto_text).setVisibility(View.INVISIBLE);
		this.board.requestFocus();
		switch (v.getId()) {
			case R.id.btn_Next:
				// Levels 0 through 10 are played. After the eleventh level endLevel has raised
				// level to 11, so this press ends the game instead of starting a level.
				if (this.level == LAST_LEVEL - 1) {
					this.finishGame();
				} else {
					this.startLevel();
				}
				break;
		}
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent e) {

		boolean r = false;
		switch (v.getId()) {
			case R.id.board:
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					this.processClick(e);
				}
				// Returning true for the board claims the whole gesture. Only ACTION_DOWN is acted
				// on, so dragging a finger does not count as further taps.
				r = true;
				break;
		}
		return r;
	}

	private void processClick(final MotionEvent e) {
		if (this.cells != null) {
			// Every cell under the touch point is examined in array order, and each one is judged
			// against the visibility left by the cells before it.
			for (int i = 0; i < this.cells.length; i++) {
				if (this.cells[i].contains(e.getX(), e.getY())) {
					final Cell touchedBall = this.cells[i];
					// A hidden ball under the finger is skipped, so a visible ball over it still counts.
					if (!touchedBall.isVisible()) {
						continue;
					}
					if (this.isCorrectBall(touchedBall)) {
						this.cells[i].setVisible(false);
						VibratorManager.getInstance(this.getApplicationContext())
										.vibrate(VibratorManager.SHORT);
						SoundManager.getInstance(this.getApplicationContext())
										.playSound(SoundManager.RIGHT_TOUCH, 0);
						this.correctTouch++;
						// Hiding the last visible ball ends the level as soon as its touch is
						// counted.
						if (this.isBallsInVisible()) {
							this.endLevel();
						}
					} else {
						VibratorManager.getInstance(this.getApplicationContext())
										.vibrate(VibratorManager.LONG);

						this.faultTouch++;
						// correctTouch and faultTouch are counted, but finishGame scores only from
						// these flags.
						this.levelFailed[this.level] = true;
						SoundManager.getInstance(this.getApplicationContext())
										.playSound(SoundManager.SHOW_ERROR, 0);
					}
				}
			}
			// Redraws after any tap, so a hidden ball vanishes at once.
			this.board.invalidate();
		}
	}

	/**
	 * Returns true when every cell is hidden, and also when the array is empty.
	 */
	private boolean isBallsInVisible() {
		boolean ret = true;
		for (final Cell c : this.cells) {
			if (c.isVisible()) {
				ret = false;
				break;
			}
		}
		return ret;
	}

	// the correct ball is the visible one with the smallest number
	private boolean isCorrectBall(final Cell targetBall) {
		// Ties pass: only a strictly smaller visible number rejects the target, so a ball whose
		// number equals the smallest visible one counts as correct.
		boolean result = true;
		for (final Cell c : this.cells) {
			if (c.isVisible() && targetBall.num > c.num) {
				result = false;
				break;
			}

		}
		return result;
	}

	/**
	 * Stores the score and opens the chart activity.
	 */
	private void finishGame() {
		// total is 11, the number of levels played, while the array has 12 slots, and each failed
		// flag takes one from it. With no failures the score is 11 / 11 * 100 = 100; with two
		// failures it is 9 / 11 * 100 ≈ 81.8.
		final int total = (this.levelFailed.length - 1);
		int correct = total;
		for (int i = 0; i < this.levelFailed.length; i++) {
			if (this.levelFailed[i]) {
				correct--;
			}
		}
		final double score = (correct * 1.0d / total) * 100d;
		this.handler.removeCallbacks(this.startLevelTask);
		final Intent i = new Intent(this, AccuracyChartActivity.class);
		SettingsService.getInstance(this.getApplicationContext())
						.addAccuracyProgressScore(score);
		// The extra carries the score truncated to an int, so 81.8 becomes 81, while the stored
		// progress keeps the double.
		i.putExtra("SCORES", (int) score);
		this.startActivity(i);
		this.finish();

	}

	/**
	 * Raising level here is what the last-level check in onClick reads on the next press.
	 */
	private void endLevel() {
		this.level++;
		this.button.setEnabled(true);
		this.findViewById(R.id.boardlayout).setVisibility(View.INVISIBLE);
		this.findViewById(R.id.goneLayout).setVisibility(View.VISIBLE);
		this.handler.removeCallbacks(this.startLevelTask);

		this.handler.removeCallbacks(this.animStartTask);
		this.handler.post(this.animStartTask);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Both tasks repost themselves, so they must be removed here or they keep running while
		// the activity is paused.
		this.handler.removeCallbacks(this.animStartTask);
		this.handler.removeCallbacks(this.startLevelTask);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// An enabled button marks the phase between levels, so only the shake loop resumes then;
		// otherwise a level is in progress and movement restarts at once.
		if (this.button.isEnabled()) {
			this.handler.removeCallbacks(this.animStartTask);
			this.handler.post(this.animStartTask);
		} else {
			this.handler.removeCallbacks(this.startLevelTask);
			this.handler.post(this.startLevelTask);
		}
	}

	// moves the visible balls, reversing a ball that would collide with another
	private Runnable startLevelTask = new Runnable() {

		@Override
		public void run() {
			if (AccuracyFrameActivity.this.cells != null) {
				for (final Cell cell : AccuracyFrameActivity.this.cells) {
					if (cell.isVisible()) {
						final Point newLocation = cell.simualateMove();
						boolean canceled = true;
						// This is the squared distance at which two balls touch, (2r)^2 = 4r^2:
						// radius 20 gives 1600. Comparing squares avoids a square root.
						final int diametr_2 = cell.radius * 4 * cell.radius;
						for (final Cell checkCell : AccuracyFrameActivity.this.cells) {
							if (cell != checkCell && checkCell.isVisible()) {
								// The trial position is tested against the other visible balls'
								// current centres, with SettingsService.E added as a margin.
								if ((checkCell.x - newLocation.x)
												* (checkCell.x - newLocation.x)
												+ (checkCell.y - newLocation.y)
												* (checkCell.y - newLocation.y) <= diametr_2
												+ SettingsService.E) {
									canceled = false;
									// On a predicted collision the ball reverses both directions
									// and stays in place this tick; it moves away on a later tick.
									cell.dx *= -1;
									cell.dy *= -1;
									break;
								}
							}
						}
						if (canceled) {
							cell.move(AccuracyFrameActivity.this.board.getWidth(),
											AccuracyFrameActivity.this.board.getHeight());
						}
					}
				}
			}
			AccuracyFrameActivity.this.board.invalidate();
			// Reposting itself keeps the loop running until some removeCallbacks call removes it.
			AccuracyFrameActivity.this.handler.postDelayed(this, MOVE_SPEED);
		}
	};

	private Handler handler = new Handler();

	private Runnable animStartTask = new Runnable() {

		@Override
		public void run() {
			AccuracyFrameActivity.this.button.startAnimation(AccuracyFrameActivity.this.animIdleButton);
			// The shake repeats every 5 seconds for as long as the task stays posted.
			AccuracyFrameActivity.this.handler.postDelayed(this, 5000);
		}
	};

}
