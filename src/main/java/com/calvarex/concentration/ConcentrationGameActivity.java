/*
 * Runs the timed tile hunt: a 5x10 board is filled with random tile numbers 0..11, a target number
 * present on the board is shown, and touching a matching tile clears it. Once the board is
 * measured on first window focus, loadTiles fills it and initSegment starts a segment;
 * processClick clears tiles and checkLevelState decides whether to pick a new target or end the
 * level. A self-reposting timer counts the segment down each second and opens the failure dialog
 * at zero. When no tiles remain, the score, 100 minus wrong touches floored at 0, is stored and
 * the progress chart opens.
 */
package com.calvarex.concentration;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import brain.workout.game.R;

import com.belmeza.utils.SettingsService;
import com.belmeza.utils.SoundManager;
import com.belmeza.utils.VibratorManager;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;

public class ConcentrationGameActivity extends Activity implements View.OnTouchListener {

	/**
	 * Possible results of checkLevelState.
	 */
	private static final int LEVEL_COMPLETE = 0;
	private static final int SEGMENT_COMPLETE = 1;
	private static final int SEGMENT_IN_PROGRESS = 2;
	private static final int ROWS = 5;
	private static final int COLS = 10;
	public static final String SCORE = "score";
	private static final String TIME = "time";
	private static final String IS_PAUSED = "is_paused";

	protected TileView board;

	protected Animation anim = null;

	private SecureRandom rndGenerator = new SecureRandom();

	private ImageView targetTileImage = null;
	private ProgressBar timeProgressBar = null;
	/**
	 * Seconds left in the current segment; counted down by mTimerTask and reset by initSegment.
	 */
	private int time = GameState.instance().getMaxClearSegmentTime();
	private Button btnControl;
	private TextView txtProgress;

	protected VibratorManager vibManager;

	private SoundManager soundManager;

	/**
	 * Tile number the player must touch; findNextTarget picks it only from numbers still on the
	 * board.
	 */
	private int targetNumber;

	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	protected boolean isInitialized = false;
	protected boolean isPaused = false;

	/**
	 * Touches on an uncleared tile with a different number; saved under the SCORE key and
	 * subtracted from 100 for the final score.
	 */
	private int wrongTouches = 0;
	private Runnable mTimerTask = new Runnable() {

		@Override
		public void run() {
			// Until the board is built, poll every 100 ms instead of counting down.
			if (!isInitialized) {
				handler.postDelayed(this, 100);
				return;
			} else {
				// Post-decrement tests the old value: with time=1 the branch runs, time becomes 0
				// and the bar advances; the next tick sees 0, leaves time at -1 and fails the
				// level.
				if ((time--) > 0) {
					handler.postDelayed(this, 1000);
					timeProgressBar.setProgress(timeProgressBar.getProgress() + 1);
					txtProgress.setText("" + time);
				} else {

					// No repost on this path, so the countdown stops; both dialog buttons finish
					// the activity.
					soundManager.playSound(SoundManager.LEVEL_FAILED, -1);
					vibManager.vibrate(VibratorManager.LONG);
					GameState.instance().setRestartLevel(true);
					showDialog(0);

				}
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.board_activity);

		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		vibManager = VibratorManager.getInstance(getApplicationContext());
		anim = AnimationUtils.loadAnimation(this, R.anim.magnify);
		targetTileImage = (ImageView) findViewById(R.id.targetTile);
		board = (TileView) findViewById(R.id.tileBoard);
		board.setOnTouchListener(this);
		soundManager = SoundManager.getInstance(getApplicationContext());
		timeProgressBar = (ProgressBar) findViewById(R.id.timeProgress);
		btnControl = (Button) findViewById(R.id.btnControl);
		txtProgress = (TextView) findViewById(R.id.txtProgress);

		// RELAX hides the timer and the pause button; resumeGame posts no timer in that mode.
		if (GameState.instance().getLevelDifficulty() == GameState.RELAX) {
			timeProgressBar.setVisibility(View.INVISIBLE);
			btnControl.setVisibility(View.INVISIBLE);
		}
		btnControl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isPaused) {
					resumeGame();
				} else {
					pauseGame();
				}
			}
		});

	}

	/**
	 * Removing mTimerTask stops the countdown, and hiding the board keeps the tiles out of view
	 * while paused; with no timer posted it only hides the board and relabels the button.
	 */
	private void pauseGame() {
		handler.removeCallbacks(mTimerTask);
		board.setVisibility(View.INVISIBLE);
		btnControl.setText("Resume");
		isPaused = true;
	}

	/**
	 * Each call posts a new timer chain. Calls come from first focus and from the button after
	 * pauseGame has removed the previous chain, and in RELAX mode, which posts none, from onResume.
	 */
	private void resumeGame() {
		board.setVisibility(View.VISIBLE);
		btnControl.setText("Pause");
		isPaused = false;
		if (GameState.instance().getLevelDifficulty() != GameState.RELAX) {
			handler.postDelayed(mTimerTask, 1000);
		}
	}

	/**
	 * Resets the clock to the difficulty's full time and the bar to empty, then picks a new
	 * target; a timer chain already running keeps ticking against the new time.
	 */
	private void initSegment() {
		soundManager.playSound(SoundManager.START_LEVEL, 0);
		// initialize timer
		time = GameState.instance().getMaxClearSegmentTime();
		timeProgressBar.setMax(time);
		timeProgressBar.setProgress(0);

		findNextTarget();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Runs before the window gains focus, so onWindowFocusChanged sees these restored values.
		this.wrongTouches = savedInstanceState.getInt(SCORE);
		this.time = savedInstanceState.getInt(TIME);
		this.isPaused = savedInstanceState.getBoolean(IS_PAUSED);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(SCORE, this.wrongTouches);
		outState.putInt(TIME, time);
		outState.putBoolean(IS_PAUSED, isPaused);
	}

	public boolean onTouch(View v, MotionEvent e) {
		processClick(e);
		// Returning true consumes the press, so the rest of the gesture is also delivered here.
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		pauseGame();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// The board's width and height exist only after layout, so building waits for the first
		// focus; isInitialized keeps later focus changes from rebuilding.
		if (hasFocus && !isInitialized) {
			// time and isPaused hold the restored values, if any, until initSegment resets the clock.
			int restoredTime = time;
			board.buildView(COLS, ROWS);
			loadTiles();
			// initSegment, reached through loadTiles, resets time, so the saved value is put back;
			// the bar then shows elapsed seconds, e.g. max 7 and time 3 gives progress 4.
			time = restoredTime;
			timeProgressBar.setProgress(timeProgressBar.getMax() - time);
			isInitialized = true;
			board.invalidate();
			if (isPaused) {
				pauseGame();
			} else {
				resumeGame();
			}
		}
	}

	protected void loadTiles() {
		Cell[][] cells = board.getCells();
		int rows = board.getRowsCount();
		int cols = board.getColumnsCount();

		// Twelve tile images, keys 0..11, each rendered once into a bitmap at the tile size.
		for (int i = 0; i < 12; i++) {
			board.installTile(i, getResources().getDrawable(Utils.getTileResourceId(i)));
		}

		Cell tCell = null;
		int key = 0;
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				tCell = cells[i][j];
				// Numbers may repeat and some of the twelve may be missing, which is why targets
				// are chosen from what is present.
				tCell.num = rndGenerator.nextInt(12);
				tCell.animationKey = key;
				tCell.playAnimation = false;
				key++;
			}
		}

		initSegment();
	}

	/**
	 * Collects the distinct numbers of uncleared cells (num >= 0) and picks one at random, so the
	 * target has at least one tile on the board. Callers reach it only while a tile remains; an
	 * empty set would make nextInt(0) throw.
	 */
	private void findNextTarget() {
		Cell[][] cells = board.getCells();
		int rows = board.getRowsCount();
		int cols = board.getColumnsCount();
		Cell tCell = null;

		HashSet<Integer> values = new HashSet<Integer>();
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				tCell = cells[i][j];
				if (tCell.num >= 0) {
					values.add(tCell.num);
				}
			}
		}

		ArrayList<Integer> valuesList = new ArrayList<Integer>(values);
		targetNumber = valuesList.get(rndGenerator.nextInt(valuesList.size()));
		targetTileImage.setImageResource(Utils.getTileResourceId(targetNumber));

	}

	@Override
	protected void onResume() {
		super.onResume();
		// RELAX mode hides the Resume button, so the board that onPause hid comes back here.
		if (isPaused && GameState.instance().getLevelDifficulty() == GameState.RELAX) {
			resumeGame();
		}
	}

	protected void processClick(MotionEvent e) {
		// Only the initial press counts, so dragging or lifting the finger never clears a tile.
		if (e.getAction() == MotionEvent.ACTION_DOWN) {

			Cell[][] cells = board.getCells();
			int rows = board.getRowsCount();
			int columns = board.getColumnsCount();

			Cell cell = null;
			for (int i = 0; i < rows; i++) {
				for (int j = 0; j < columns; j++) {
					cell = cells[i][j];
					// Cleared cells are skipped, so touching an empty square is neither a hit nor
					// a miss.
					if (cell.num >= 0) {
						if (cell.contains(e.getX(), e.getY())) {

							// The scan continues after a match, so a point on a shared edge judges
							// both neighbouring cells.
							if (cell.num == targetNumber) {
								soundManager.playSound(SoundManager.RIGHT_TOUCH, -1);
								cell.num = -1;
								int levelState = checkLevelState();
								if (levelState == LEVEL_COMPLETE) {
									handler.removeCallbacks(mTimerTask);
									finish();
									GameState.instance().nextLevel();

									int score = 0;
									// Score is max(0, 100 - wrongTouches), e.g. 7 wrong touches
									// gives 93 and 120 gives 0.
									if ((100 - wrongTouches) > 0) {
										score = 100 - wrongTouches;
									} else {
										score = 0;
									}
									SettingsService.getInstance(getApplicationContext())
											.addConcentrationProgressScore(score);

									Intent intent = new Intent(this, ConcentrationChartActivity.class);
									intent.putExtra("SCORES", score);
									startActivity(intent);
								} else if (levelState == SEGMENT_COMPLETE) {
									initSegment();
								}
								board.invalidate();
							} else {
								vibManager.vibrate(VibratorManager.SHORT);
								wrongTouches++;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns SEGMENT_IN_PROGRESS as soon as a target tile remains; otherwise SEGMENT_COMPLETE if
	 * any other uncleared tile exists, else LEVEL_COMPLETE. E.g. nums {3, -1, 5} with target 3
	 * stay in progress, {-1, 5} completes the segment, and all -1 completes the level.
	 */
	private int checkLevelState() {
		Cell[][] cells = board.getCells();
		int rows = board.getRowsCount();
		int cols = board.getColumnsCount();
		Cell tCell = null;
		int state = LEVEL_COMPLETE;
		outerLoop: for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				tCell = cells[i][j];
				if (tCell.num == targetNumber) {
					state = SEGMENT_IN_PROGRESS;
					break outerLoop;
				} else if (tCell.num != -1) {
					state = SEGMENT_COMPLETE;
				}
			}
		}

		return state;
	}

	/**
	 * Built for showDialog(0) from the timer and not cancelable: Try again opens the start screen,
	 * which reinitialises GameState, and Main menu only finishes.
	 */
	protected Dialog onCreateDialog(int id) {
		return new AlertDialog.Builder(this).setTitle("Time expired").setMessage("You just failed this test. ")
				.setPositiveButton("Try again", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						finish();
						Intent i = new Intent(ConcentrationGameActivity.this, StartConcentrationGameActivity.class);
						startActivity(i);
					}

				}).setNegativeButton("Main menu", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).setCancelable(false).create();
	}

}
