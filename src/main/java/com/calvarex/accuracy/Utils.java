/*
 * Static helpers for the accuracy game: maps a colour index to a ball drawable, scales bitmaps,
 * and scatters non-overlapping cells across the board. getCells supplies the positions and speeds,
 * and the activity then numbers and colours the cells.
 */
package com.calvarex.accuracy;

import android.graphics.Bitmap;

import brain.workout.game.R;

import java.security.SecureRandom;
import java.util.ArrayList;

public class Utils {

	public static class MODE {
		public static final int START = 0;
		public static final int CONTINUE = 1;
	}

	public static class Action {
		public static final int ALL = 0;
		public static final int CONTINIUE = 1;
		public static final int RANDOM = 2;
	}

	private static String[] messages = null;

	private static boolean init = false;

	public static boolean isMessagesInit() {
		return Utils.init;
	}

	/**
	 * Indices 0 to 8 each map to their own drawable; any other index falls back to the one used
	 * for 0.
	 */
	public static int getResourceByIndex(final int index) {
		int ret = R.drawable.blue;
		switch (index) {
			case 0:
				ret = R.drawable.blue;
				break;
			case 1:
				ret = R.drawable.gay;
				break;
			case 2:
				ret = R.drawable.green;
				break;
			case 3:
				ret = R.drawable.orange;
				break;
			case 4:
				ret = R.drawable.purple;
				break;
			case 5:
				ret = R.drawable.red;
				break;
			case 6:
				ret = R.drawable.violet;
				break;
			case 7:
				ret = R.drawable.yellow;
				break;
			case 8:
				ret = R.drawable.gray;
				break;
			default:
				ret = R.drawable.blue;
				break;
		}
		return ret;
	}

	public static Bitmap resizeBitmap(final Bitmap b, final int width,
			final int height) {
		// The true flag asks for filtering while scaling, which smooths the resized ball image.
		return Bitmap.createScaledBitmap(b, width, height, true);
	}

	/**
	 * Places up to count non-overlapping cells at random positions, giving up
	 * after 100 failed placements.
	 */
	public static Cell[] getCells(final int width, final int height,
			final int radius, final int count, final int range) {
		final SecureRandom r = new SecureRandom();
		final ArrayList<Cell> cells = new ArrayList<Cell>();
		int tryCount = 100;
		int c = count;
		while (c > 0 && tryCount > 0) {
			// Candidate centres lie between radius and width - radius - 1, which keeps the whole
			// ball on the board. width must exceed 2 * radius, or nextInt throws.
			final int w = width - 2 * radius;
			final int h = height - 2 * radius;
			final int x = r.nextInt(w) + radius;
			final int y = r.nextInt(h) + radius;
			boolean add = true;
			for (final Cell cell : cells) {
				// Two balls overlap when their centres are within 2r of each other, compared here
				// in squared form as 4r^2.
				if ((cell.x - x) * (cell.x - x) + (cell.y - y) * (cell.y - y) <= 4 * radius
						* radius) {
					add = false;
					break;
				}
			}
			if (add) {
				// The speed per tick is 1 to range pixels, so range 10 gives 1 to 10.
				cells.add(new Cell(x, y, radius, r.nextInt(range) + 1));
				c--;
			} else {
				// Only rejected candidates use up tries, so the 100 are shared across the whole
				// call rather than counted per ball.
				tryCount--;
			}
		}
		final Cell[] res = new Cell[cells.size()];
		return cells.toArray(res);
	}
}
