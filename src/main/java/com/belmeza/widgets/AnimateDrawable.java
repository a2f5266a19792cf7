package com.belmeza.widgets;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

/**
 * A drawable paired with the animation that moves it.
 */
public class AnimateDrawable {

	protected Drawable drawable;
	protected Animation animation;

	public AnimateDrawable(Drawable drawable, Animation animation) {
		this.drawable = drawable;
		this.animation = animation;
	}
}
