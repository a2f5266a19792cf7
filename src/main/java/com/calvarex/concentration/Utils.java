/*
 * Maps a tile index to one of twelve drawable resources: three blue shades, then three green,
 * three red and three yellow, in that order.
 */
package com.calvarex.concentration;

import brain.workout.game.R;

public class Utils {

	/**
	 * Keys 0..11 map to the tile images, and anything else falls back to blue1.
	 */
	public static int getTileResourceId(int index) {
		int ret = R.drawable.blue1;
		// Each colour takes three consecutive keys, so index / 3 picks the colour and index % 3
		// picks the shade. For example, 7 gives colour 2 and shade 1, which is red2.
		switch (index) {
		case 0:
			ret = R.drawable.blue1;
			break;
		case 1:
			ret = R.drawable.blue2;
			break;
		case 2:
			ret = R.drawable.blue3;
			break;
		case 3:
			ret = R.drawable.green1;
			break;
		case 4:
			ret = R.drawable.green2;
			break;
		case 5:
			ret = R.drawable.green3;
			break;
		case 6:
			ret = R.drawable.red1;
			break;
		case 7:
			ret = R.drawable.red2;
			break;
		case 8:
			ret = R.drawable.red3;
			break;
		case 9:
			ret = R.drawable.yellow1;
			break;
		case 10:
			ret = R.drawable.yellow2;
			break;
		case 11:
			ret = R.drawable.yellow3;
			break;
		default:
			ret = R.drawable.blue1;
			break;
		}
		return ret;
	}
}
