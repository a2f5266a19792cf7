/*
 * Holds one ball's number, colour index, visibility and motion: a centre x, y, a per-tick velocity
 * dx, dy and a bounding box l, t, r, b. The constructor and move keep the box in step with the
 * centre. The activity tests a step with simualateMove, applies it with move, and hit-tests taps
 * with contains.
 */
package com.calvarex.accuracy;

import android.graphics.Point;

import java.util.Random;

public class Cell {

	/**
	 * num of cell order in sequence
	 */
	public int num;

	private int loc;

	private boolean visible;

	private boolean failed;

	Random rnd = new Random();

	public int order;
	public int x;
	public int y;
	public int dx = 0;
	public int dy = 0;

	public float l, t, r, b;
	public int radius;
	/**
	 * color index
	 */
	public int color;

	public Cell(final int x, final int y, final int radius, final int step) {
		this.x = x;
		this.y = y;
		this.l = x - radius;
		this.t = y - radius;
		this.r = x + radius;
		this.b = y + radius;
		this.radius = radius;
		// Each axis gets speed step with a random sign. nextInt() % 2 is 0, 1 or -1, and only 0
		// gives +step.
		this.dx = this.rnd.nextInt() % 2 == 0 ? step : -step;
		this.dy = this.rnd.nextInt() % 2 == 0 ? step : -step;
	}

	public Point simualateMove() {
		return new Point(this.x + this.dx, this.y + this.dy);
	}

	/**
	 * Edges are checked before stepping, so a ball that is already at or past a border reverses
	 * and steps back inward.
	 */
	public void move(final int boardWidth, final int boardHeight) {

		// bounce off the board edges
		if (this.y <= this.radius || this.y >= boardHeight - this.radius) {
			this.dy *= -1;
		}
		if (this.x <= this.radius || this.x >= boardWidth - this.radius) {
			this.dx *= -1;
		}
		this.x += this.dx;
		this.y += this.dy;
		this.l = this.x - this.radius;
		this.t = this.y - this.radius;
		this.r = this.x + this.radius;
		this.b = this.y + this.radius;
	}

	public int getNum() {
		return this.num;
	}

	public int getLoc() {
		return this.loc;
	}

	public void setVisible(final boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return this.visible;
	}

	@Override
	public String toString() {
		return "loc : " + this.loc + "  num : " + this.num;
	}

	public boolean contains(final float pX, final float pY) {
		// Compares squared distances to avoid a square root: with radius 20, a tap 12 and 16 px
		// away on the two axes gives 144 + 256 = 400 ≤ 400, which is a hit.
		return (this.x - pX) * (this.x - pX) + (this.y - pY) * (this.y - pY) <= this.radius
				* this.radius;
	}

	public void setFailed(final boolean failed) {
		this.failed = failed;
	}

	public boolean isFailed() {
		return this.failed;
	}
}
