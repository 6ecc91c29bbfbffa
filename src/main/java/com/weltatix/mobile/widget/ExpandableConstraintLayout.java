/*
 * A ConstraintLayout that animates its own height between 0 and a target taken from
 * android:layout_height, and sets itself GONE when a collapse finishes. show, hide and clicks on
 * views registered through addClickableLayout all start expand or collapse. The isAnimationRunning
 * flag is set when an animation starts and cleared by a Handler after the duration, and calls made
 * in that window are ignored. On the final frame isOpened is updated, and the listener hears
 * onExpanded or onCollapsed only when that value actually changes. contentLayout is set to this in
 * every constructor, so the layout always animates itself.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ExpandableConstraintLayout extends ConstraintLayout {

    /**
     * isOpened reflects the last finished animation, not visibility, so it starts false even when
     * the layout is shown.
     */
    private Boolean isOpened = false, isAnimationRunning = false;
    private Integer duration = 250;
    private Animation animation;
    private View contentLayout;


    public ExpandableConstraintLayout(Context context) {
        super(context);
        // No attribute set exists here, so the target height falls back to WRAP_CONTENT.
        targetHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentLayout = this;
    }

    private int targetHeight;

    public ExpandableConstraintLayout(Context context, AttributeSet a,
                                      int style) {
        super(context, a, style);
        TypedArray heightAttribute = context.obtainStyledAttributes(a, new int[]{android.R.attr.layout_height});
        // expand scales this value by animation progress, so it acts as the expanded height in
        // pixels, or as a layout constant such as WRAP_CONTENT. WRAP_CONTENT is stored when the
        // attribute is absent.
        targetHeight = heightAttribute .getLayoutDimension(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        heightAttribute .recycle();
        contentLayout = this;
    }

    public ExpandableConstraintLayout(Context context, AttributeSet a) {
        super(context, a);
        TypedArray heightAttribute = context.obtainStyledAttributes(a, new int[]{android.R.attr.layout_height});
        targetHeight = heightAttribute .getLayoutDimension(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        heightAttribute .recycle();
        contentLayout = this;
    }

    private void collapse(final View v) {
        // Captured once at the start. If the view has not been measured this is 0, and every frame
        // sets height 0.
        final int initialHeight = v.getMeasuredHeight();

        animation = new Animation() {

            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // Exact compare against 1.0, the value of the last frame. The listener fires only
                // if the layout was open, so collapsing an already closed layout does not notify.
                if (Float.compare(interpolatedTime, 1.0f) == 0) {
                    v.setVisibility(View.GONE);
                    if (listener != null && isOpened) {
                        listener.onCollapsed(ExpandableConstraintLayout.this);
                    }
                    isOpened = false;
                    v.clearAnimation();
                }

                // For example, with initialHeight 300 a frame at 0.5 gives 300 - 150 = 150, and
                // the frame at 1.0 gives 0.
                v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                v.requestLayout();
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
        // Height is set to 0 before becoming VISIBLE so the first drawn frame starts from nothing.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        animation = new Animation() {

            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if (Float.compare(interpolatedTime, 1.0f) == 0) {
                    if (listener != null && !isOpened) {
                        listener.onExpanded(ExpandableConstraintLayout.this);
                    }
                    isOpened = true;
                    v.clearAnimation();
                }
                // For example, with targetHeight 400 a frame at 0.25 gives 100. With WRAP_CONTENT
                // (-2), -2 × 0.3 truncates to 0, -2 × 0.6 to -1, and the last frame gives -2,
                // which is WRAP_CONTENT again.
                v.getLayoutParams().height = (int) (targetHeight * interpolatedTime);
                v.requestLayout();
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

    private OnStateChanged listener;

    public Boolean isOpened() {
        return isOpened;
    }

    public void setOnStateChanged(OnStateChanged listener){
        this.listener = listener;
    }

    /**
     * A class with empty methods rather than an interface, so callers override only the callbacks
     * they need.
     */
    public static class OnStateChanged {
        public void onExpanded(ExpandableConstraintLayout expandableLayout) {
        }

        public void onCollapsed(ExpandableConstraintLayout expandableLayout) {
        }

        public void onExpandedClicked() {
        }

        public void onCollapsedClicked() {
        }
    }

    /**
     * The flag is cleared by a Handler on the calling thread's Looper after duration ms. Until
     * then further show, hide or click calls do nothing.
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
     * The click decides by visibility, not isOpened. The click callback runs before the animation
     * starts, while the state callbacks come on its last frame.
     */
    public void addClickableLayout(View view){
        view.setOnClickListener(view1 -> {
            if (!isAnimationRunning) {
                if (contentLayout.getVisibility() == View.VISIBLE) {
                    if (listener != null) listener.onCollapsedClicked();
                    collapse(contentLayout);
                } else {
                    if (listener != null) listener.onExpandedClicked();
                    expand(contentLayout);
                }
                isAnimationRunning = true;
                new Handler().postDelayed(() -> isAnimationRunning = false, duration);
            }
        });
    }

}
