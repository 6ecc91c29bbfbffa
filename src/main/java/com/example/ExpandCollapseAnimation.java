/*
 * Animates a view's height between zero and its full height, expanding a hidden view or collapsing
 * a visible one, and keeps a button disabled until the animation finishes. The constructor takes
 * the direction from the view's current visibility, fixes the target height, makes the view
 * visible and disables the button. applyTransformation then scales the layout params height on
 * each frame, and on the final frame it settles the view and re-enables the button once.
 */
package com.example;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

/**
 * An animation that controls the expand/collapse of a view
 */
public class ExpandCollapseAnimation extends Animation {

    public View mAnimatedView;
    public int mEndHeight;
    /**
     * True when the view was visible at construction, which means this animation collapses it.
     */
    public boolean mIsVisibleAfter = false;
    /**
     * Set after the final frame is handled, so later calls at time 1.0 do not repeat the finishing
     * work.
     */
    public boolean lock = false;
    public RelativeLayout.LayoutParams mLayoutParams;
    public AppCompatButton mButton;

    public ExpandCollapseAnimation(View view, int duration, AppCompatButton btn) {
        setDuration(duration);
        mAnimatedView = view;
        mLayoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        mButton = btn;
        //VISIBLE(default) is 0 and GONE has increased enum value of 8.
        mIsVisibleAfter = view.getVisibility() == 0;
        // A gone view is not laid out; a collapse leaves its full height in the layout params.
        mEndHeight = mIsVisibleAfter || mLayoutParams.height <= 0 ? view.getHeight() : mLayoutParams.height;
        //A hidden view starts expanding from a height of 0.
        if (!mIsVisibleAfter) {
            mLayoutParams.height = 0;
        }

        view.setLayoutParams(mLayoutParams);
        view.setVisibility(View.VISIBLE);
        btn.setEnabled(false);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        if (interpolatedTime < 1.0f) {
            if (!mIsVisibleAfter) {
                // When expanding, an end height of 200 at time 0.25 gives 50; when collapsing, the
                // same values give 150.
                mLayoutParams.height = (int) (mEndHeight * interpolatedTime);
            } else {
                mLayoutParams.height = (int) (mEndHeight * (1 - interpolatedTime));
            }
            mAnimatedView.setLayoutParams(mLayoutParams);
            mAnimatedView.requestLayout();
        } else {
            if (lock) {
                return;
            }
            if (mIsVisibleAfter) {
                mLayoutParams.height = 0;
                mAnimatedView.setVisibility(View.GONE);
            } else {
                mLayoutParams.height = mEndHeight;
            }
            mAnimatedView.setLayoutParams(mLayoutParams);
            mAnimatedView.requestLayout();

            // Runs after the layout request above; after a collapse it writes the full height back
            // into the params while the view stays gone.
            mAnimatedView.post(new Runnable() {
                @Override
                public void run() {
                    mLayoutParams.height = mEndHeight;
                    mAnimatedView.setLayoutParams(mLayoutParams);
                }
            });
            mButton.setEnabled(true);
            lock = true;
        }
    }
}
