/*
 * Static helpers for the game. getCells scatters non-overlapping cells at random in a rectangle by
 * drawing points and rejecting those too close to earlier ones. MODE and Action hold int
 * constants, and MODE is read from the "MODE" intent extra.
 */
package com.calvarex.memory;

import java.util.ArrayList;
import java.util.Random;

public class Utils {
	
	private static String[] messages; 
	private static boolean init = false;

	public static boolean isMessagesInit() {
		return init;
	}

	/**
	 * Centres fall in [minX, maxX) by [minY, maxY). A point is rejected when its squared distance
	 * to an accepted cell is at most distance squared, so accepted centres are more than distance
	 * apart. minDist becomes each cell's radius. The loop keeps drawing until count cells are
	 * accepted, so the area must be able to hold them.
	 */
	public static Cell[] getCells(int minX, int minY, int maxX, int maxY, int minDist, int distance, int count) {
		Random r = new Random(System.currentTimeMillis());
		
		ArrayList<Cell> cells = new ArrayList<Cell>();
		
		int x;
		int y;
		
		// Random.nextInt throws for a bound that is not positive, so maxX must exceed minX and
		// maxY must exceed minY.
		int mX = maxX - minX;
		int mY = maxY - minY;

		while(count > 0) {
			x = r.nextInt(mX); 
			y = r.nextInt(mY);
			boolean good = true; 
			x += minX;
			y += minY;
			for(Cell cell : cells) {
				if(((cell.x-x)*(cell.x-x) + (cell.y-y) * (cell.y-y)) <= distance*distance) {
					good = false;
					break;
				}
			}
			
			if(good) {
				
				cells.add(new Cell(x, y, minDist));
				count--;
			}
		}
		
		// Passing an array of the exact size lets toArray fill and return it.
		Cell[] res = new Cell[cells.size()];  
		
		return cells.toArray(res);
	}
	
	
	public static class MODE {
		public static final int START = 0; 
		public static final int CONTINUE = 1;
		
	}
	
	public static class Action {

		public static final int ALL = 0;
		public static final int CONTINIUE = 1;
		public static final int RANDOM = 2;
		
	}
	
	
}
