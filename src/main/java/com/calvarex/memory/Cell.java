/*
 * A round tap target with centre x,y, a bounding square and radius taken from the half-width given
 * to the constructor, a number to display, and visible and failed flags. contains() does the hit
 * test that the game uses to match a touch to a cell.
 */
package com.calvarex.memory;

public class Cell {
	
public int num;
private int loc;
private boolean visible;
public float l,t,r,b;
public int x,y;
private int radius;
public int order;
private boolean failed;

/**
 * For example, x=100, y=80, w=30 gives a square from 70..130 horizontally and 50..110 vertically,
 * with radius 30.
 */
public Cell(int x, int y, int w) {
	this.x = x;
	this.y = y;
	l = x -w;
	t = y - w;
	r = x + w;
	b = y + w;
	radius = w;
}
	
	public int getNum() {
		return this.num;
	}
	
	public int getLoc() {
		return this.loc;
	}
	
	public void setVisible(boolean b) {
		visible = b;
	}
	
	public boolean isVisible() {
		return visible;
	}

	@Override
	public String toString() {
		return "loc : "+loc+"  num : "+num;
	}
	
	/**
	 * Compares squared distances, so no square root is taken. A point exactly on the edge counts
	 * as inside.
	 */
	public boolean contains(float x, float y) {
		if(((this.x-x)*(this.x-x) + (this.y-y)*(this.y-y)) <= radius*radius)
			return true;
		return false;
	}
	public void setFailed(boolean b ) {
		failed = b;
	}
	public boolean isFailed() {
		return failed;
	}
}
