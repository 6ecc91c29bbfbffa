/*
 * Animates a view's layout height linearly between two values over 400 ms, writing the new height
 * into its layout params on each frame.
 */
package com.weltatix.mobile.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeAnimation extends Animation {
    private boolean toLarger;
    private float mToHeight;
    private float mFromHeight;

    private View mView;

    public ResizeAnimation(View v, float fromHeight, float toHeight) {
        mToHeight = toHeight;
        mFromHeight = fromHeight;

        mView = v;
        toLarger = (toHeight > fromHeight);

        setDuration(400);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        float height = (mToHeight - mFromHeight) * interpolatedTime + mFromHeight;

        ViewGroup.LayoutParams p = mView.getLayoutParams();

        // Stops once the truncated height reaches or passes the target in the direction of travel,
        // e.g. 100 to 300 at time 0.5 gives 200 and continues.
        if ((toLarger && mToHeight <= (int) height) || (!toLarger && mToHeight >= (int) height)) {
            mView.clearAnimation();
        }

        mView.requestLayout();
        p.height = (int) height;
    }
}
