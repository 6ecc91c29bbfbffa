/*
 * A LinearLayout that animates its own height: collapse shrinks it from its measured height to 0
 * and then sets it GONE, and expand grows it from 0. The expand target is not read from
 * attributes. It is the heightPixels of Utils.getViewSize(this), taken when each expansion starts.
 * show, hide and registered clickable views share one isAnimationRunning flag, which a Handler
 * clears after the duration. isOpened changes only on an animation's final frame, and the listener
 * hears about the change only when the value flips.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.weltatix.mobile.util.Utils;

public class ExpandableLayout extends LinearLayout {


    private Boolean isOpened = false, isAnimationRunning = false;
    private OnStateChanged mListener;
    private Integer duration = 250;
    private Animation animation;
    /**
     * Every animation targets this view itself.
     */
    private View contentLayout = this;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet a) {
        super(context, a);
    }

    public ExpandableLayout(Context context, AttributeSet a,
                            int style) {
        super(context, a, style);
    }

    private void collapse(final View v) {
        // Captured before the animation starts, so each frame scales from the height the layout
        // had at that moment.
        final int initialHeight = v.getMeasuredHeight();

        animation = new Animation() {

            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if (Float.compare(interpolatedTime, 1.0f) == 0) {
                    v.setVisibility(View.GONE);
                    // Notifies only on an open-to-closed change, so repeated collapses report
                    // once.
                    if (mListener != null && isOpened) {
                        mListener.onCollapsed(ExpandableLayout.this);
                    }
                    // On the final frame this yields 0, applied after the view is already GONE.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                    isOpened = false;
                }else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setFillAfter(true);
        animation.setDuration(duration);
        v.startAnimation(animation);
    }

    private void expand(final View v) {
        // Read once per expansion and held by the anonymous Animation for all its frames.
        int targetHeight = Utils.getViewSize(this).heightPixels;

        // The height is reset to 0 and a layout is requested before becoming visible, so the
        // growth starts from an empty view.
        v.getLayoutParams().height = 0;
        v.requestLayout();
        v.setVisibility(View.VISIBLE);
        animation = new Animation() {

            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if (Float.compare(interpolatedTime, 1.0f) == 0) {
                    if (mListener != null && !isOpened) {
                        mListener.onExpanded(ExpandableLayout.this);
                    }
                    // For example, with a target of 600 the last frame gives 600, and a frame at
                    // 0.5 gives 300.
                    v.getLayoutParams().height = (int) (targetHeight * interpolatedTime);
                    v.requestLayout();
                    isOpened = true;
                } else {
                    v.getLayoutParams().height = (int) (targetHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(duration);
        animation.setFillAfter(true);
        v.startAnimation(animation);
    }

    public Boolean isOpened() {
        return isOpened;
    }

    public void setOnStateChanged(OnStateChanged listener){
        mListener = listener;
    }

    public static class OnStateChanged {
        public void onExpanded(ExpandableLayout expandableLayout) {
        }

        public void onCollapsed(ExpandableLayout expandableLayout) {
        }

        public void onExpandedClicked() {
        }

        public void onCollapsedClicked() {
        }
    }

    /**
     * The flag is set after the animation starts and is cleared duration ms later on the calling
     * thread's Looper. Calls in between are ignored.
     */
    public void show(){
        if (!isAnimationRunning) {
            expand(contentLayout);
            isAnimationRunning = true;
            new Handler().postDelayed(() -> isAnimationRunning = false, duration);
        }
    }
    public void hide(){
        if (!isAnimationRunning) {
            collapse(contentLayout);
            isAnimationRunning = true;
            new Handler().postDelayed(() -> isAnimationRunning = false, duration);
        }
    }
    /**
     * The direction comes from current visibility. The click callback fires before the animation
     * starts.
     */
    public void addClickableLayout(View view){
        view.setOnClickListener(view1 -> {
            if (!isAnimationRunning) {
                if (contentLayout.getVisibility() == View.VISIBLE) {
                    if (mListener != null) mListener.onCollapsedClicked();
                    collapse(contentLayout);
                } else {
                    if (mListener != null) mListener.onExpandedClicked();
                    expand(contentLayout);
                }
                isAnimationRunning = true;
                new Handler().postDelayed(() -> isAnimationRunning = false, duration);
            }
        });
    }

}
