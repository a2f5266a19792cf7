/*
 * Runs the memory game in three timed stages. First the board counts down 2, 1, 0 a second apart.
 * Then it shows the numbered cells for about four seconds. Then the numbers are hidden and the
 * player must reveal the cells in array order. A RefreshHandler advances the first two stages
 * through currentGameState and timerTime, and each stage is started only by the previous one's
 * timer. A complete level adds a ball. A wrong tap costs a try, records the ball count and removes
 * a ball. onPause saves progress for MODE CONTINUE, and after the last try the button leads to
 * finishGame, which scores the run and opens the chart.
 */
package com.calvarex.memory;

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
import android.widget.Button;
import android.widget.TextView;

import brain.workout.game.R;

import com.belmeza.utils.NumGenerator;
import com.belmeza.utils.SettingsService;
import com.belmeza.utils.SoundManager;
import com.belmeza.utils.VibratorManager;
import com.calvarex.memorytrainer.DefaultActivity;

public class MemoryFrameActivity extends DefaultActivity implements View.OnClickListener, View.OnTouchListener{
	
	public static final int SECOND = 1000;
	private BoardView board;
	private RefreshHandler handler;
	private Button button;
	private Cell[] cells;
	private Animation animIdleButton;
	private SettingsService mSettings;
	private int mMode;
	private int firstBalls;
	private int secondBalls;
	private int thirdBalls;
	private static final int DEFAULT_TRIES_NUM = 3;
	private static final int LAST_LEVEL = 10;
	
	/**
	 * Shakes the button every 5 seconds by reposting itself until removed from the handler.
	 * onResume, endLevel and endFailedLevel start it; startStageOne and onPause stop it.
	 */
	private Runnable animStartButton = new Runnable() {
		
		@Override
		public void run() {
			button.startAnimation(animIdleButton);
			handler.postDelayed(this, 5000);
		}
	};
	public static final int MINIMUM_BALLS = 2;
	/**
	 * Holds the countdown value, then is reused by stage two as its display timer.
	 */
	int timerTime = 3;
	/**
	 * Mirrors the board's state so the handler and the touch code know the active stage. -100
	 * matches no stage.
	 */
	private int currentGameState= -100;
	int balls = 3;
	
	private int tries = DEFAULT_TRIES_NUM;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before setContentView, which constructs BoardView, whose field initializers copy
		// SettingsService sizes at that moment.
		SettingsService.initDIPs(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.memory_game);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		mSettings = SettingsService.getInstance(getApplicationContext());
		
		animIdleButton = AnimationUtils.loadAnimation(this, R.anim.shake);
		
		mMode = getIntent().getIntExtra("MODE", Utils.MODE.START);
		
		// Restores what onPause saved: the ball count (stored as the message index), the three
		// recorded ball counts and the remaining tries.
		if(mMode == Utils.MODE.CONTINUE) {
			balls = mSettings.getMessageIndex();
			int[] s = mSettings.getSucesses();
			
			firstBalls = s[0];
			secondBalls = s[1];
			thirdBalls = s[2];
			tries = mSettings.getTries();
			
		} else {
			balls = 3;
		}
		
		board = (BoardView)findViewById(R.id.board);
		handler = new RefreshHandler();
		
		Typeface tf = Typeface.createFromAsset(getAssets(),"font/marker.ttf");
		
		final TextView txtHow = (TextView)findViewById(R.id.howto_text);
		txtHow.setTypeface(tf);
		
		button = (Button) findViewById(R.id.btn_Next);
		button.setOnClickListener(this); 
		
		button.setTypeface(tf);
		
		board.setOnTouchListener(this);
		
		findViewById(R.id.goneLayout).setVisibility(View.VISIBLE);
		button.setText(button.getText()+"  ( Attempts left: "+tries+" )");
		
	}
	
	
	/**
	 * g rounds size down to tens, so the generator gets the bounds 0 and the next multiple of ten.
	 * Size 7 gives 0 and 10; size 12 gives 0 and 20. Centres are kept radius+E inside the board
	 * and more than 2*radius+E apart. The board's current width and height are used, so it must
	 * already be laid out.
	 */
	private Cell[] generateCells(int size) {
		
		int g = size/10;
		
		NumGenerator numGen = new NumGenerator(0, (g*10)+10);
		
		int width = SettingsService.REG_RADIUS;
		int e = SettingsService.E;
		
		int[] ar = numGen.shufle(size);  
		Cell[] cells = Utils.getCells(
				width+e, 
				width+e, 
				board.getWidth()-(width+e), 
				board.getHeight()-(width+e), width, 
				2*width+e, 
				size);
		
		// Cell i gets the i-th shuffled number. order stores i, which is also the order in which
		// cells must be tapped.
		for(int i = 0 ; i < ar.length ; i++ ) {
			cells[i].num = ar[i];
			cells[i].order = i;
		}
		 
		return cells;
	}
	
	private void startStageOne() {
		findViewById(R.id.boardlayout).setVisibility(View.VISIBLE);
		findViewById(R.id.goneLayout).setVisibility(View.INVISIBLE);
		
		handler.removeCallbacks(animStartButton);
		
		timerTime = 3;
		currentGameState = BoardView.STATE_ONE;
		board.setState(BoardView.STATE_ONE);
		// Delay 0 makes the first countdown tick run as soon as the message queue allows.
		handler.sleep(0);
	}
	
	public void startStageTwo() {
		timerTime = 3;
		currentGameState = BoardView.STATE_TWO;
		if(balls > 9) {
			SettingsService.reinit();
		}
		cells = generateCells(balls);
		board.setCells(cells);
		board.setState(BoardView.STATE_TWO);
		handler.sleep(0);
	}
	
	public void startStageThree() {
		board.setState(BoardView.STATE_THREE);
		currentGameState = BoardView.STATE_THREE;
	}
	

	@Override
	public void onClick(View v) {
		
		findViewById(R.id.howto_text).setVisibility(View.INVISIBLE);
		
		switch (v.getId()) {
		case R.id.btn_Next:

			// tries reaches 0 only after the last failure, when the button reads "Summary".
			if(tries == 0) {
				finishGame();
			} else {
				startStageOne();
			}
			
			break;

		default:
			break;
		}
		
	}
	

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true consumes every touch on the board.
		boolean ret = true;
		
		switch (v.getId()) {
		case R.id.board:
			if(currentGameState == BoardView.STATE_THREE) {
				// Only ACTION_DOWN counts, so a drag does not register repeated taps.
				if(event.getAction()==MotionEvent.ACTION_DOWN) {
					processClick(event);
				}
			}
			break;
		default:
			ret = false;
			break;
		}
		return ret;
	}

	private void processClick(MotionEvent event) {
		
		if(cells == null) return;
		for(int i = 0 ; i < cells.length ; i++) {
			if(cells[i].contains(event.getX(), event.getY())) {
				
				// Tapping an already revealed cell is ignored without penalty.
				if(cells[i].isVisible()) {
					return;
				}
				
				// cells must be opened in order: the previous one has to be visible already
				if(i == 0 || cells[i-1].isVisible()) {
					cells[i].setVisible(true);
					VibratorManager.getInstance(getApplicationContext()).vibrate(VibratorManager.SHORT);
					SoundManager.getInstance(getApplicationContext()).playSound(SoundManager.RIGHT_TOUCH, 0);     
					// Revealing the last cell in order completes the level.
					if(i == cells.length -1) {
						endLevel();
					}
				} else {
					VibratorManager.getInstance(getApplicationContext()).vibrate(VibratorManager.LONG);
					SoundManager.getInstance(getApplicationContext()).playSound(SoundManager.SHOW_ERROR, 0);
					cells[i].setVisible(true);
					cells[i].setFailed(true);
					endFailedLevel();
				}
				
				
			}
		}
		// Repaints so the newly revealed cell or outline change shows.
		board.invalidate();
		return;
		
	}		
	
	private void endFailedLevel() {
		findViewById(R.id.boardlayout).setVisibility(View.INVISIBLE);
		findViewById(R.id.goneLayout).setVisibility(View.VISIBLE);
		
		handler.removeCallbacks(animStartButton);
		handler.postDelayed(animStartButton, 2000);
		
		for(int i = 0 ; i<cells.length ; i++) {
			cells[i].setVisible(true);
		}
		
		// Stores the failed level's ball count in the first empty slot, with zero meaning empty.
		// Failing at 5, then 4, then 5 stores 5, 4, 5.
		if(firstBalls == 0) {
			firstBalls = balls;
		} else if(secondBalls == 0) {
			secondBalls = balls;
		} else {
			thirdBalls = balls;
		}
		
		tries--;
		if(tries <=0) {
			button.setText("Summary");
		} else {
			button.setText("Continue");
		}
		
		// The ball count never drops below MINIMUM_BALLS.
		if(balls > MINIMUM_BALLS) {
			balls--;
		}
		
		button.setText(button.getText()+"  ( Attempts left: "+tries+" )");
		
		
	}	
	
	private void finishGame() {
		
		// With first 5, second 4 and third 5: f = 3, s = 4-5+3+(5-4) = 3, t = 5. That gives res =
		// 0.3+0.75+3.25 = 4.3, which becomes 43.0 after the *10.
		double f = firstBalls-MINIMUM_BALLS; 
		double s = secondBalls-firstBalls+f+(thirdBalls-secondBalls);
		double t = thirdBalls;
		double res = f*0.1+s*0.25+t*0.65;
		
		res*=10;
		
		// keep two decimals
		res = ((int)(res*100))/100.0;
		
		SettingsService.getInstance(getApplicationContext()).addMemoryProgressScore(res);
		
		Intent i = new Intent(MemoryFrameActivity.this, MemoryChartActivity.class);
		// The extra carries only the integer part, so 43.21 is sent as 43.
		i.putExtra("SCORES", (int)res);
		startActivity(i);
		finish();
	}

	private void endLevel() {
		
		balls++;
		
		button.setText("Next level");
		button.setText(button.getText()+"  ( Attempts left: "+tries+" )");
		
		findViewById(R.id.boardlayout).setVisibility(View.INVISIBLE);
		findViewById(R.id.goneLayout).setVisibility(View.VISIBLE);
		
		
		handler.removeCallbacks(animStartButton);
		handler.postDelayed(animStartButton, 2000);
	}
	
	
	/**
	 * Uses one message with what 0 as a ticking timer. sleep removes any pending tick first, so
	 * only one is ever queued.
	 */
	private class RefreshHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			
			if(currentGameState == BoardView.STATE_ONE) {
				board.setTimeSeconds(--timerTime);
				
				if(timerTime != -1 ) {
					sleep(SECOND);
				} else {
					startStageTwo();
				}
			}
			else if(currentGameState == BoardView.STATE_TWO) {
				// timerTime goes 3 → 0 → -3 with a 2-second wait after each step. That leaves the
				// numbers on screen about four seconds before stage three hides them. In stage
				// three no tick is posted, so the timer stops.
				if(timerTime > -1) {
					timerTime -= 3;
					sleep(2*SECOND);
				} else {
					startStageThree();
				}
			}
		}
		
		
		public void sleep(long delayMillis) {
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(animStartButton);
				
		mSettings.saveMessageIndex(balls); 
		
		// After the last try, the saved progress is reset to 3 balls and empty success slots.
		if(tries <= 0) {
			mSettings.saveMessageIndex(3);
			mSettings.saveSuccessCount(0, 0, 0);
		} else {
			mSettings.saveMessageIndex(balls);
			mSettings.saveSuccessCount(firstBalls, secondBalls, thirdBalls);
			mSettings.saveTries(tries);
		}
	
		
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The shake loop restarts only while the button panel is showing.
		if(findViewById(R.id.goneLayout).getVisibility() == View.VISIBLE) {
			handler.removeCallbacks(animStartButton);
			handler.post(animStartButton);
		}
		
	}
	

}
