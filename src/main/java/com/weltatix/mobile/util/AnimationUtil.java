/*
 * Wraps view property animations that slide a view in from above or out downward while fading it,
 * and also builds a plain fade-in Animation.
 */
package com.weltatix.mobile.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;

/**
 * Utility class for view animations
 */
public final class AnimationUtil {

    private AnimationUtil() {
    }

    public static void fadeAndSlideIn(View view, int duration) {
        // Starts one view height above its place; before layout the height is 0, so the view only
        // fades. Alpha is not reset first, so the view must already be transparent for a visible
        // fade.
        view.setTranslationY(view.getHeight() * -1);

        view.animate()
                .alpha(1.0f)
                .translationY(0)
                .setInterpolator(new AnticipateInterpolator())
                .setDuration(duration)
                .start();
    }

    public static void fadeAndSlideOut(View view, int duration) {
        // The view ends transparent and shifted down by its height, but it keeps its visibility
        // and its layout space.
        view.animate()
                .alpha(0.0f)
                .translationY(view.getHeight())
                .setInterpolator(new AnticipateInterpolator())
                .setDuration(duration)
                .start();
    }

    public static Animation getAlphaAnimation(int duration) {
        Animation alphaanimation = new AlphaAnimation(0, 1);
        alphaanimation.setDuration(duration);
        return alphaanimation;
    }
}
