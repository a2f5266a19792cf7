/*
 * Holds one board cell: a rectangle (l, t, r, b) around a center (x, y), which contains uses as
 * the touch hit test, plus display state such as num. One constructor builds a square around a
 * center from a radius, the other takes a top-left corner and a size. Most other members are plain
 * accessors.
 */
package com.calvarex.speed;

public class Cell {


	public static final int RENDER_TYPE_TEXT  = 0;
	public static final int RENDER_TYPE_BITMAP  = 1;
	public static final int RENDER_TYPE_PAINT  = 2;

	public int x;
	public int y;
	/**
	 * Tile state read by TileView to pick a color and written by BoardActivity: 0 to 2 for the
	 * non-target colors, 12 for the target.
	 */
	public int num;
	public int order;
	public int animationKey;
	
	public float l;
	public float t;
	public float r;
	public float b;
	
	private int loc;
	public boolean targeted = false;


	private int value;
	private int renderType = RENDER_TYPE_TEXT;
	private boolean visible;
	private boolean failed;
	private String visibleTextValue;
	private String hiddenTextValue;
	private float textSize;
	private int textColor;
	private int radius;

	public boolean playAnimation = false;
	public boolean isPlayingAnimation = false;

	/**
	 * Square of side 2 * radius around the center, e.g. x = 50, radius = 10 gives l = 40, r = 60.
	 */
	public Cell(int x, int y,int radius) {
		super();
		this.x = x;
		this.y = y;
		this.l = x - radius;
		this.t = y - radius;
		this.r = x + radius;
		this.b = y + radius;
		this.radius = radius;

	}

	/**
	 * Takes height before width; the center uses integer halves, e.g. l = 0, w = 25 gives x = 12.
	 */
	public Cell(int l, int t, int h,int w) {
		super();
		this.x = l+w/ 2;
		this.y = t+h / 2;
		this.l = l;
		this.t = t;
		this.r = l+w;
		this.b = t+h;
	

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

	/**
	 * Bounds are inclusive, so a point on a shared edge lies in both neighbors and the caller's
	 * scan order decides which one wins.
	 */
	public boolean contains(float x, float y) {
		return x >= l && x <= r && y >= t && y <= b;		
	}

	public void setFailed(boolean failed) {
		this.failed = failed;
	}

	public boolean isFailed() {
		return failed;
	}

	public int getValue() {
		return value;
	}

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
	 * Reads the same field as getVisibleTextValue.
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
