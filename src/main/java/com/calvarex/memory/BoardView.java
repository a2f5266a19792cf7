/*
 * A LinearLayout that draws, on top of its children, the screen for one of three int states: a
 * countdown number in STATE_ONE, every cell's number in STATE_TWO, and in STATE_THREE numbers for
 * revealed cells and empty circles for hidden ones. The caller drives it through setCells,
 * setState and setTimeSeconds. setState always repaints, and setTimeSeconds repaints only during
 * the countdown. setCells never repaints, so cells must be set before the state that draws them.
 */
package com.calvarex.memory;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belmeza.utils.SettingsService;

public class BoardView extends LinearLayout{
	
	/**
	 * Starts outside all three STATE_ values, so dispatchDraw adds nothing until setState is
	 * called.
	 */
	private int state = -100;
	
	public static final int STATE_ONE = 0;
	public static final int STATE_TWO = 1;
	public static final int STATE_THREE = 2; 
	
	
	private Paint paint = new Paint();
	private int timeSeconds;
	private int bigElipseWidth = SettingsService.BIG_ELIPSE_WIDTH;
	private float bigTextSize = SettingsService.BIG_TEXT_SIZE;
	private float regTextSize = SettingsService.REG_TEXT_SIZE;
	private int textXOffset = SettingsService.X_TEXT_OFFSET;
	private int yTextOffset = SettingsService.Y_TEXT_OFFSET;
	public static int SIDE_HEIGHT = 40;
	private RectF counterRect;
	private RectF numRect;
	private Cell[] cells;
	
	public BoardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.BLUE);
		paint.setAntiAlias(true);
		counterRect= new RectF();
		numRect = new RectF();
	}
	
	public void setTimeSeconds(int timeSeconds) {
		this.timeSeconds = timeSeconds;
		// Outside the countdown the value is stored without a repaint.
		if(state == STATE_ONE) {
			invalidate();
		}
	}
	
	public void setState(int state) {
		this.state = state;
		invalidate();
	}
	
	public void setCells(Cell[] cells) {
		this.cells = cells;
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);

		if( state == STATE_ONE) {
			// The text is placed from a square of half-side bigElipseWidth centred in the view.
			// For example, a 400x600 view with bigElipseWidth 50 gives left 150 and top 250, and
			// the text starts at 150 + bigTextSize/1.7, 250 + bigTextSize*1.2.
			counterRect.set(
					getWidth()/2 - bigElipseWidth, 
					getHeight()/2 - bigElipseWidth,
					getWidth()/2 + bigElipseWidth,
					getHeight()/2 + bigElipseWidth);
			paint.setStyle(Paint.Style.STROKE);
			paint.setTextSize(bigTextSize);
			paint.setStrokeWidth(2);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawText(
					timeSeconds+"", 
					counterRect.left + bigTextSize/1.7f, 
					counterRect.top + bigTextSize * 1.2f, 
					paint);
		}
		if(state == STATE_TWO) {
			// Without cells there is nothing to draw.
			if(cells == null) {
				return;
			} 
			paint.setStyle(Paint.Style.FILL);
			paint.setTextSize(regTextSize);
			for(int i = 0 ; i < cells.length ; i++) {
				// Numbers of 10 or more start further right than single digits. With textXOffset
				// 10, "7" starts at x+10 and "12" at x+18.
				canvas.drawText(cells[i].getNum()+"", cells[i].x+(cells[i].getNum() < 10?textXOffset:textXOffset*1.8f), cells[i].y+yTextOffset, paint);	
			}
		} else if(state == STATE_THREE) {
			if(cells == null) {
				return;
			} 
			paint.setTextSize(regTextSize);
			for(int i = 0 ; i < cells.length ; i++) {
				if(cells[i].isVisible()) {
					paint.setStyle(Paint.Style.FILL);
					canvas.drawText(cells[i].getNum()+"", cells[i].x+(cells[i].getNum() < 10?textXOffset:textXOffset*1.8f), cells[i].y+yTextOffset, paint);
					cells[i].isFailed();
				} else {
					// Hidden cells are drawn as an outlined oval over their bounding square
					// l,t,r,b, which is a circle of the cell's radius.
					paint.setStyle(Paint.Style.STROKE);
					numRect.set(cells[i].l, cells[i].t, cells[i].r, cells[i].b);
					canvas.drawOval(numRect, paint);	
				}
			}
		}
	}	

}
