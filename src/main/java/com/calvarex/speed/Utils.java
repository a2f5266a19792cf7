/*
 * Static helpers for the speed game: constants for game modes and actions, bitmap scaling, and
 * random placement of circular cells. getCells draws random centers and keeps only those far
 * enough from every cell already kept.
 */
package com.calvarex.speed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class Utils {

    private static boolean init = false;
    private static  String[] messages;

    public static boolean isMessagesInit() {

        return init;
    }




    public static Bitmap resizeBitmap(Bitmap orig, int width, int height) {
        return Bitmap.createScaledBitmap(orig, width, height, true);
    }

    public static class MODE {
        public final static int START = 0;
        public final static int TRAINING = 1;
    }

    public static class Action{
    	public final static int ALL = 0;
    	public final static int CONTINIUE = 1;
    	public final static int RANDOM = 2;
    }




    /**
     * Centers fall in [x, width) by [y, height); width must exceed x and height exceed y or
     * nextInt throws. The loop runs until cellsNum cells fit, so it never ends if the area cannot
     * hold them at minDistance.
     */
    public static Cell[] getCells(int x, int y, int width,
                                  int height, int cellRadius, int minDistance,int cellsNum) {
        // Seeded from the clock, so each call gives a new layout.
        Random rand = new Random(System.currentTimeMillis());
        ArrayList<Cell> cellsList = new ArrayList<Cell>();
        int scopeWidth = (width- x );
        int scopeHeight = (height- y );
        while (cellsNum>0) {
            int cellX = rand.nextInt(scopeWidth);
            int cellY = rand.nextInt(scopeHeight);
            boolean ok = true;
            cellX+=x;
            cellY+=y;
            for (Iterator<Cell> itr = cellsList.iterator(); itr.hasNext();) {
                Cell c = itr.next();
                // Compares squared distances to skip the square root; a gap exactly equal to
                // minDistance is also rejected.
                if ((c.x -cellX)*(c.x -cellX)+(c.y-cellY)*(c.y-cellY)<=minDistance*minDistance){
                    ok = false;
                    break;
                }

            }
            if (ok){
                cellsList.add(new Cell(cellX,cellY,cellRadius));
                cellsNum--;
            }

        }

        Cell[] cells = new Cell[cellsList.size()];
        return cellsList.toArray(cells);
    }
}
