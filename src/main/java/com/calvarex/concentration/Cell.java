/*
 * Holds one board square: its rectangle in view pixels, the tile number drawn on it, and display
 * flags. The four-argument constructor, which TileView.buildView uses, derives the center and the
 * right and bottom edges from left, top, height and width. The game activity marks a cleared
 * square by setting num to -1.
 */
package com.calvarex.concentration;

public class Cell {

	public static final int RENDER_TYPE_TEXT = 0;
	public static final int RENDER_TYPE_BITMAP = 1;
	public static final int RENDER_TYPE_PAINT = 2;

	public int animationKey;

	private boolean failed;
	private int loc;

	/**
	 * Tile key in 0..11 as assigned by the game activity, or -1 once cleared; TileView draws
	 * nothing for a key with no installed bitmap.
	 */
	public int num;
	public boolean targeted = false;

	private boolean visible;
	private String visibleTextValue;
	private String hiddenTextValue;

	private float textSize;
	private int textColor;

	private int renderType = RENDER_TYPE_TEXT;

	public boolean playAnimation = false;
	public boolean isPlayingAnimation = false;
	public int order;
	public int x, y;
	public float l, t, r, b;
	private int value;
	private int radius;

	/**
	 * Square of side 2*radius centered on (x, y); e.g. x=50, y=40, radius=10 gives l=40, t=30,
	 * r=60, b=50.
	 */
	public Cell(int x, int y, int radius) {
		this.x = x;
		this.y = y;
		this.l = x - radius;
		this.t = y - radius;
		this.r = x + radius;
		this.b = y + radius;
		this.radius = radius;
	}

	/**
	 * Arguments come as left, top, height, width; e.g. left=20, top=30, height=40, width=60 gives
	 * center (50, 50), right 80 and bottom 70, and integer halving rounds the center down for odd
	 * sizes.
	 */
	public Cell(int left, int top, int hieght, int width) {
		this.x = (width / 2) + left;
		this.y = (hieght / 2) + top;
		this.l = left;
		this.t = top;
		this.r = left + width;
		this.b = top + hieght;
	}

	public int getNum() {
		return num;
	}

	public int getLoc() {
		return loc;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public String toString() {
		return "loc : " + loc + "  num : " + num;
	}

	public boolean contains(float x, float y) {
		// Edges are inclusive, so a point on the border shared by two neighbouring cells lies in
		// both.
		return x >= this.l && x <= this.r && y >= this.t && y <= this.b;
	}

	public void setFailed(boolean failed) {
		this.failed = failed;
	}

	public boolean isFailed() {
		return failed;
	}

	/**
	 * Get the value that this tile represents.
	 * 
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Set the value that this tile represents.
	 * 
	 */
	public void setValue(int value) {
		this.value = value;
	}

	public int getRenderType() {
		return renderType;
	}

	public void setRenderType(int renderType) {
		this.renderType = renderType;
	}

	/**
	 * Reads the same field as getVisibleTextValue, so the two getter and setter pairs are
	 * interchangeable.
	 */
	public String getTextValue() {
		return visibleTextValue;
	}

	public void setTextValue(String textValue) {
		this.visibleTextValue = textValue;
	}

	public String getHiddenTextValue() {
		return hiddenTextValue;
	}

	public void setHiddenTextValue(String hiddenTextValue) {
		this.hiddenTextValue = hiddenTextValue;
	}

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public String getVisibleTextValue() {
		return visibleTextValue;
	}

	public void setVisibleTextValue(String visibleTextValue) {
		this.visibleTextValue = visibleTextValue;
	}

}
