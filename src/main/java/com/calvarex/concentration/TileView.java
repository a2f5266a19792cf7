/*
 * A LinearLayout that builds a grid of square cells centered in its bounds and draws one
 * pre-rendered bitmap per cell over its children. buildView must run after layout, since it
 * divides getWidth and getHeight; installTile then rasterizes drawables at the resulting tile size
 * under a key, and dispatchDraw looks up each cell's num among those keys. The game reads getCells
 * to test touches and change num, then calls invalidate to redraw.
 */
package com.calvarex.concentration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.belmeza.widgets.AnimateDrawable;

import java.util.HashMap;

/**
 * This class manages the drawing of tiles.
 * 
 */
public class TileView extends LinearLayout {

	protected int rowsCount;
	protected int colunmsCount;

	protected int tileWidth;
	protected int tileHeight;

	protected int mXOffset;
	protected int mYOffset;

	protected Bitmap mBackGround;

	protected Paint paint = new Paint();

	/**
	 * Tile key to bitmap; a cell whose num has no entry, such as -1, is drawn empty.
	 */
	protected HashMap<Integer, Bitmap> keyToBitmap = new HashMap<Integer, Bitmap>();
	protected HashMap<Integer, AnimateDrawable> keyToAnimation = new HashMap<Integer, AnimateDrawable>();

	protected Cell[][] cells;
	public static final int ANIMATION_ROTATE = 0;
	public static final int ANIMATION_RESIZE = 1;
	public static final int ANIMATION_MOVE = 2;

	public static final int FACE_TILE = 200;

	public TileView(Context context, AttributeSet attrs) {
		super(context, attrs);

		paint.setAntiAlias(true);

	}

	private void init() {

	}

	@Override
	protected void dispatchDraw(Canvas canvas) {

		// Drawing after super puts the tiles above any child views.
		super.dispatchDraw(canvas);
		paint.setMaskFilter(null);

		if (cells != null) {
			Cell cell = null;
			Bitmap staticBitmap = null;
			for (int i = 0; i < rowsCount; i++) {
				for (int j = 0; j < colunmsCount; j++) {
					cell = cells[i][j];
					staticBitmap = keyToBitmap.get(cell.num);
					if (staticBitmap != null) {
						// Tile (i, j) sits j tile widths right and i tile heights down from the
						// offsets, matching each Cell's left and top.
						canvas.drawBitmap(staticBitmap, mXOffset + tileWidth * j, mYOffset + tileHeight * i, paint);
					}
				}
			}
		}
	}

	public void buildView(int columns, int rows) {

		this.colunmsCount = columns;
		this.rowsCount = rows;

		// Tiles are made square from the smaller quotient, then the grid is centered; e.g. a
		// 1000x480 view with 10 columns and 5 rows gives 100 and 96, so 96, a 960x480 grid and
		// offsets 20 and 0.
		this.tileWidth = this.getWidth() / this.colunmsCount;
		this.tileHeight = this.getHeight() / this.rowsCount;

		int min = (tileWidth < tileHeight) ? tileWidth : tileHeight;

		this.tileHeight = min;
		this.tileWidth = min;

		mXOffset = (this.getWidth() - (tileWidth * this.colunmsCount)) / 2;
		mYOffset = (this.getHeight() - (tileHeight * this.rowsCount)) / 2;

		cells = new Cell[rowsCount][colunmsCount];
		for (int i = 0; i < rowsCount; i++) {
			for (int j = 0; j < colunmsCount; j++) {
				cells[i][j] = new Cell(mXOffset + (tileWidth * j), mYOffset + (tileHeight * i), tileHeight, tileWidth);
				// Row-major index, e.g. row 2, column 3 of 10 columns gives 23.
				cells[i][j].setValue((this.colunmsCount * i) + j);
			}
		}

		init();

	}

	public int getColumnsCount() {
		return colunmsCount;
	}

	public int getRowsCount() {
		return rowsCount;
	}

	public Cell[][] getCells() {
		return cells;
	}

	/**
	 * Renders only the first drawable per key and ignores later ones, so buildView must have fixed
	 * the tile size first; a zero tile size makes createBitmap throw.
	 */
	public void installTile(int key, Drawable tile) {

		if (keyToBitmap.get(key) == null) {
			Bitmap bitmap = Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			tile.setBounds(0, 0, tileWidth, tileHeight);
			tile.draw(canvas);

			keyToBitmap.put(key, bitmap);
		}

	}

	/**
	 * Rasterizes the drawable at the view's current full size into mBackGround.
	 */
	public void loadBackGround(Drawable bkg) {
		Bitmap bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		bkg.setBounds(0, 0, this.getWidth(), this.getHeight());
		bkg.draw(canvas);
		mBackGround = bitmap;

	}

	/**
	 * Places the drawable at (x, y) with the tile size, builds a linear animation of the chosen
	 * type and stores it as an AnimateDrawable under key, replacing any earlier entry. ROTATE
	 * turns a full circle about the tile center, RESIZE and unknown types shrink to nothing about
	 * absolute (x, y), and MOVE translates from the origin to absolute (x, y).
	 */
	public void installAnimation(int key, Drawable dr, long duration, float x, float y, int animationType,
			int repeatCount) {

		Animation animation;
		dr.setBounds((int) x, (int) y, (int) (x + tileWidth), (int) (y + tileHeight));

		switch (animationType) {
		case ANIMATION_ROTATE:
			animation = new RotateAnimation(0, 360, (tileWidth / 2) + x, (tileHeight / 2) + y);
			break;
		case ANIMATION_RESIZE:
			animation = new ScaleAnimation(1, 0, 1, 0, 0, x, 0, y);
			break;
		case ANIMATION_MOVE:
			animation = new TranslateAnimation(0, 0, TranslateAnimation.ABSOLUTE, x, 0, 0, TranslateAnimation.ABSOLUTE,
					y);
			break;
		default:
			animation = new ScaleAnimation(1, 0, 1, 0, 0, x, 0, y);
			break;
		}

		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(duration);
		animation.setRepeatCount(repeatCount);

		int w = this.getWidth();
		int h = this.getHeight();

		animation.initialize(tileWidth, tileHeight, w, h);
		AnimateDrawable anDrawable = new AnimateDrawable(dr, animation);
		keyToAnimation.put(key, anDrawable);
	}

}
