/*
 * Draws a grid of square tiles over the layout's children. buildView derives tile size, centering
 * offsets and the column count from the view's size and creates one Cell per tile, and
 * dispatchDraw paints each cell with a radial gradient chosen by its num. buildView must run after
 * layout has given the view a size; onSizeChanged then rebuilds the grid once the counts are set.
 * Pre-rendered bitmaps and drawable animations can also be cached under integer keys.
 */
package com.calvarex.speed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.belmeza.widgets.AnimateDrawable;

import java.util.HashMap;

public class TileView extends LinearLayout {

	public static final int ANIMATION_ROTATE = 0;
	public static final int ANIMATION_RESIZE = 1;
	public static final int ANIMATION_MOVE = 2;
	
	public static final int NON_TARGET_CELL_1 = 0;
	public static final int NON_TARGET_CELL_2 = 1;
	public static final int NON_TARGET_CELL_3 = 2;
	/**
	 * Marks the lit target; the values 0 to 2 are the three other tile colors.
	 */
	public static final int TARGET_CELL = 12;
	

	public static final int FACE_TILE = 200;
	

	/**
	 * Indexed [row][column]; stays null until buildView runs.
	 */
	protected Cell[][] cells;
	protected int colunmsCount;
	protected int rowsCount;
	protected int tileWidth;
	protected int tileHeight;
	protected int mXOffset;
	protected int mYOffset;
	protected Bitmap mBackGround;
	protected Paint paint = new Paint();
	protected HashMap<Integer, Bitmap> keyToBitmap = new HashMap<Integer, Bitmap>();	
	protected HashMap<Integer, AnimateDrawable> keyToAnimation = new HashMap<Integer, AnimateDrawable>();	
	private int NEON_GREEN = Color.GREEN;
	private int NEON_RED = Color.RED;
	private int NEON_BLUE = Color.BLUE;
	private int NEON_YELLOW = 0xFFCC33FF;
	private int BKG_COLOR = Color.BLACK;
	
	private GradientDrawable mBlueDrawable;
	private GradientDrawable mRedDrawable;
	private GradientDrawable mGreenDrawable;
	private GradientDrawable mYellowDrawable;



	public TileView(Context context, AttributeSet attrs) {
		super(context,attrs);
		paint.setAntiAlias(true);

		mBlueDrawable = createGradient(new int[] {NEON_BLUE, BKG_COLOR, NEON_BLUE});
		mRedDrawable = createGradient(new int[] {NEON_RED, BKG_COLOR, NEON_RED});
		mGreenDrawable = createGradient(new int[] {NEON_GREEN, BKG_COLOR, NEON_GREEN});
		mYellowDrawable = createGradient(new int[] {NEON_YELLOW, BKG_COLOR, NEON_YELLOW});
	}

	
	private void init() {
		
		
	}

	
	protected void dispatchDraw(Canvas canvas) {
		// Super draws the child views first, so the tiles paint over them.
		super.dispatchDraw(canvas);
		paint.setMaskFilter(null);

		if (cells != null) {
			for (int i = 0; i < rowsCount; i++) {
				for (int j = 0; j < colunmsCount; j++) {
					Cell cell = cells[i][j];
					canvas.save();
					// The shared drawables have bounds at (0, 0), so the canvas is moved to each
					// tile's corner and restored after.
					canvas.translate(mXOffset + tileWidth * j, mYOffset+ tileHeight * i);
					getDrawable(cell.num).draw(canvas);
					canvas.restore();
				}
			}

		}

	}

	private GradientDrawable getDrawable(int status){
		
		switch (status) {
		case NON_TARGET_CELL_1:
			return mBlueDrawable;
		case NON_TARGET_CELL_2:
			return mRedDrawable;
		case NON_TARGET_CELL_3:
			return mYellowDrawable;				
		
		case TARGET_CELL:
			return mGreenDrawable;
		}	
		// Any other status, such as 11, falls back to blue.
		return mBlueDrawable;
	}
	
	/**
	 * The cols argument is replaced by how many tiles of the row height fit across; the view must
	 * be at least rows pixels tall or the next division by zero throws.
	 */
	public void buildView(int cols, int rows) {

		this.colunmsCount = cols;
		this.rowsCount = rows;
		tileHeight = this.getHeight() / this.rowsCount;
		this.colunmsCount = this.getWidth() / tileHeight;
		tileWidth = this.getWidth() / colunmsCount;
		// tiles are square, sized by the smaller dimension
		int side = tileWidth<tileHeight?tileWidth:tileHeight;
		tileHeight = side;
		tileWidth= side;
		mXOffset = (this.getWidth() - tileWidth * colunmsCount) / 2;
		mYOffset = (this.getHeight() - tileHeight * rowsCount) / 2;
	
		// The radius equals the tile's diagonal, e.g. side 80 gives about 113.1.
		mBlueDrawable.setGradientRadius((float) (Math.sqrt(2)*side));
		mBlueDrawable.setBounds(new Rect(0, 0,tileWidth, tileHeight));
		
		mRedDrawable.setGradientRadius((float) (Math.sqrt(2)*side));
		mRedDrawable.setBounds(new Rect(0, 0,tileWidth, tileHeight));
		
		
		mGreenDrawable.setGradientRadius((float) (Math.sqrt(2)*side));
		mGreenDrawable.setBounds(new Rect(0, 0,tileWidth, tileHeight));
		
		mYellowDrawable.setGradientRadius((float) (Math.sqrt(2)*side));
		mYellowDrawable.setBounds(new Rect(0, 0,tileWidth, tileHeight));
		
		
		// Every rebuild makes new cells with num 0, so colors and the target are reset to blue.
		cells = new Cell[rowsCount][colunmsCount];
		
		for (int i = 0; i < rowsCount; i++) {
			for (int j = 0; j < colunmsCount; j++) {
				cells[i][j] = new Cell(mXOffset + tileWidth * j, mYOffset
						+ tileHeight * i, tileHeight,tileWidth);
				// Row-major index, e.g. row 2, column 3 of 10 columns gives 23.
				cells[i][j].setValue( colunmsCount * i + j);

			}
		}
		
		init();
		
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		// Counts are zero until the first buildView, so size changes before it are ignored.
		if (colunmsCount != 0 && rowsCount != 0){
			buildView(this.colunmsCount, this.rowsCount);
		}			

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

	public void installTile(int key, Drawable tile) {

			// Only the first tile per key is kept; it is rendered at the current tile size, so it
			// must come after buildView, since a zero-size bitmap cannot be created.
			if (keyToBitmap.get(key) == null) {
				
				Bitmap bm = Bitmap.createBitmap(tileWidth, tileHeight,
						Bitmap.Config.ARGB_8888);
				Canvas c = new Canvas(bm);
				tile.setBounds(0, 0, tileWidth, tileHeight);
				tile.draw(c);
				keyToBitmap.put(key, bm);

			}

		

	}

	public void loadBackGround(Drawable bmp) {
		Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Canvas  bmpCanvas = new Canvas(b);
		bmp.setBounds(0, 0, getWidth(), getHeight());
		
		bmp.draw(bmpCanvas);    	
		mBackGround = b;

	}
	
	
	public void installAnimation(int key, Drawable drawable ,long duration, float startX, float startY, int animationType, int repeatCount){
		
		
		
		// Places the drawable at the start point with the tile's size.
		drawable.setBounds((int)startX,(int)startY,(int)(tileWidth+startX),(int)(tileHeight+startY));
		
		
		Animation a = null;
		switch (animationType){
		case ANIMATION_ROTATE:
			// Rotates a full turn around the tile's center.
			a = new RotateAnimation(0, 360, startX+ tileWidth/2,startY+ tileHeight/2);
			break;
		case ANIMATION_RESIZE:
			// Shrinks to nothing around the absolute pivot (startX, startY); unknown types fall
			// back to this.
			a = new ScaleAnimation(1, 0, 1, 0, 0, startX, 0, startY);
			break;			
		case ANIMATION_MOVE:
			// Moves from 0 to startX and startY in absolute units.
			a = new TranslateAnimation(0, 0, 0, startX, 0, 0, 0, startY);
			break;
		
		default :
			a = new ScaleAnimation(1, 0, 1, 0, 0, startX, 0, startY);
			break;
		}
		a.setInterpolator(new LinearInterpolator());
		a.setDuration(duration);
		a.setRepeatCount(repeatCount);
		
		int w = getWidth();
		
		int h = getHeight();
		
		// Gives the animation the tile size and the whole view as parent.
		a.initialize(tileWidth, tileHeight, w, h);
		

		
		AnimateDrawable ad = new AnimateDrawable(drawable,a);
		// A later call with the same key replaces the earlier animation.
		keyToAnimation.put(key,ad);

		
	}

	
	private GradientDrawable createGradient(int[] colors) {
		// The edge color, background, edge color stops make a radial glow that is dark at the
		// middle and bright toward the rim.
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors);
		gd.setShape(GradientDrawable.RECTANGLE);
		gd.setGradientType(GradientDrawable.RADIAL_GRADIENT);
		
		
		return gd;
	}
	
	

}
