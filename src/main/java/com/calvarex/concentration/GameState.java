/*
 * Process-wide singleton holding the difficulty settings, level counter and points that the start
 * screen and the game activity share. initGame sets the segment time limit and point multiplier
 * from the difficulty and resets level to 1 and points to 0, so it has to run before the game
 * reads getMaxClearSegmentTime.
 */
package com.calvarex.concentration;

public class GameState {

	public static final int EASY = 0;
	public static final int EASY_MAX_TIME = 10;
	public static final int HARD = 1;
	public static final int HARD_MAX_TIME = 7;
	public static final int RELAX = 2;

	private int level;
	private int levelDifficulty;
	private int maxClearSegmentTime;
	private int points;
	private int pointStep;
	private static GameState _instance;

	private boolean restartLevel;

	private GameState() {

	}

	public static GameState instance() {
		if (_instance == null) {
			_instance = new GameState();
		}
		return _instance;
	}

	public int getLevelDifficulty() {
		return levelDifficulty;
	}

	public void initGame(int levelDifficulty) {
		this.levelDifficulty = levelDifficulty;

		// An unlisted difficulty keeps the previous time limit and step.
		switch (levelDifficulty) {
		case EASY:
			maxClearSegmentTime = EASY_MAX_TIME;
			pointStep = 2;
			break;
		case HARD:
			maxClearSegmentTime = HARD_MAX_TIME;
			pointStep = 4;
			break;
		case RELAX:
			// -1 stands for no time limit; the game activity hides its timer in RELAX.
			maxClearSegmentTime = -1;
			pointStep = 1;
			break;
		}

		level = 1;
		points = 0;
	}

	public int getMaxClearSegmentTime() {
		return maxClearSegmentTime;
	}

	public int getLevel() {
		return level;
	}

	public void nextLevel() {
		this.level++;
	}

	public void addPoints(int points) {
		// Points are scaled by the difficulty step, e.g. addPoints(3) on HARD adds 12.
		this.points += (this.pointStep * points);
	}

	public int getPoints() {
		return points;
	}

	public boolean isRestartLevel() {
		return restartLevel;
	}

	public void setRestartLevel(boolean restartLevel) {
		this.restartLevel = restartLevel;
	}

}
