/*
 * Draws the game's balls on top of the layout's children. For each visible cell it paints the
 * bitmap installed for that cell's colour index at the cell's top-left corner, then centres the
 * cell's number on it in red text. The bitmaps live in a static map shared by all instances, which
 * installBitmap must fill before the cells are drawn. The constructor also builds four radial
 * gradient drawables sized from SettingsService.REG_RADIUS.
 */
package com.calvarex.accuracy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belmeza.utils.SettingsService;

import java.util.HashMap;

public class BoardView extends LinearLayout {

	/**
	 * Keyed by colour index 0 to 8. The map is static, so it outlives any single view, and it is
	 * created only when still null.
	 */
	public static HashMap<Integer, Bitmap> colorBalls;

	private int NEON_GREEN = Color.GREEN;
	private int NEON_RED = Color.RED;
	private int NEON_BLUE = Color.BLUE;
	private int NEON_YELLOW = 0xFFCC33FF;

	private int BKG_COLOR = Color.BLACK;

	private Paint paint = new Paint();
	private float regTextSize = SettingsService.REG_TEXT_SIZE;

	private Cell[] cells;

	private GradientDrawable mGreenDrawable;
	private GradientDrawable mRedDrawable;
	private GradientDrawable mBlueDrawable;
	private GradientDrawable mYellowDrawable;

	public BoardView(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		this.paint.setColor(Color.RED);
		this.paint.setAntiAlias(true);
		this.paint.setTextSize(this.regTextSize);
		// Each gradient runs from its colour through the background black and back to the same
		// colour.
		this.mBlueDrawable = this
				.createGradient(new int[] { this.NEON_BLUE, this.BKG_COLOR,
						this.NEON_BLUE });
		this.mRedDrawable = this
				.createGradient(new int[] { this.NEON_RED, this.BKG_COLOR,
						this.NEON_RED });
		this.mGreenDrawable = this
				.createGradient(new int[] { this.NEON_GREEN, this.BKG_COLOR,
						this.NEON_GREEN });
		this.mYellowDrawable = this
				.createGradient(new int[] { this.NEON_YELLOW, this.BKG_COLOR,
						this.NEON_YELLOW });
		final int diameter = SettingsService.REG_RADIUS;
		int tileHeight = diameter;
		int tileWidth = diameter;
		final int radius = SettingsService.REG_RADIUS;

		// A gradient radius of radius·√2 is the diagonal of the radius-by-radius bounds set just
		// after: radius 30 gives about 42.4.
		this.mBlueDrawable.setGradientRadius((float) (radius * Math.sqrt(2)));
		this.mBlueDrawable.setBounds(new Rect(0, 0, tileWidth, tileHeight));
		this.mRedDrawable.setGradientRadius((float) (radius * Math.sqrt(2)));
		this.mRedDrawable.setBounds(new Rect(0, 0, tileWidth, tileHeight));
		this.mGreenDrawable.setGradientRadius((float) (radius * Math.sqrt(2)));
		this.mGreenDrawable.setBounds(new Rect(0, 0, tileWidth, tileHeight));
		this.mYellowDrawable.setGradientRadius((float) (radius * Math.sqrt(2)));
		this.mYellowDrawable.setBounds(new Rect(0, 0, tileWidth, tileHeight));
		if (colorBalls == null) {
			colorBalls = new HashMap<Integer, Bitmap>();
		}
		System.gc();
	}

	public void installBitmap(final int index, Bitmap ball) {
		BoardView.colorBalls.put(index, ball);
	}

	public void reInit() {
	}

	/**
	 * The array itself is kept, so moves and visibility changes the activity makes to these cells
	 * show on the next draw.
	 */
	public void setCells(final Cell[] cells) {
		this.cells = cells;
	}

	@Override
	protected void dispatchDraw(final Canvas c) {
		// Children are drawn first, so the balls are painted over them.
		super.dispatchDraw(c);
		if (this.cells != null) {
			for (int i = 0; i < this.cells.length; i++) {
				if (this.cells[i].isVisible()) {
					// Relies on installBitmap having run for this colour; the activity's
					// generateCells installs the bitmaps as it builds the cells.
					final Bitmap ball = BoardView.colorBalls
							.get(this.cells[i].color);

					this.paint.setStyle(Paint.Style.FILL);
					c.drawBitmap(ball, this.cells[i].l, this.cells[i].t,
							this.paint);

					// number centred on the ball
					final String textNum = String.valueOf(this.cells[i].getNum());
					final float w = this.paint.measureText(textNum, 0,
							textNum.length());
					Rect bounds = new Rect();
					this.paint.getTextBounds(textNum, 0, textNum.length(),
							bounds);
					// The baseline sits half the text's height below the centre, so text 20 px
					// tall gets its baseline at y + 10, which centres it vertically.
					c.drawText(textNum, this.cells[i].x - w / 2,
							this.cells[i].y + Math.abs(bounds.height()) / 2,
							this.paint);
				}
			}
		}
	}

	private GradientDrawable createGradient(final int[] colors) {
		final GradientDrawable circularGradient = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, colors);
		// The orientation is given as TOP_BOTTOM, but the radial type makes the colours spread
		// outward from the centre.
		circularGradient.setShape(GradientDrawable.RECTANGLE);
		circularGradient.setGradientType(GradientDrawable.RADIAL_GRADIENT);
		return circularGradient;
	}
}
