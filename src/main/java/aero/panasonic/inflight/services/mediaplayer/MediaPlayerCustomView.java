/*
 * Lays out children in three bands across the width: children marked left are stacked from the
 * left edge, children marked right from the right edge, and middle children share the space
 * between. onMeasure stores the summed left and right widths in fields that onLayout reads, so a
 * measure pass must come before each layout. Each child's frame spans the padded height and the
 * child is placed in it by its own gravity. Touches are neither intercepted nor consumed, so they
 * reach children or return up the tree.
 */
package aero.panasonic.inflight.services.mediaplayer;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

final class MediaPlayerCustomView extends ViewGroup {
    private final Rect childFrame = new Rect();
    private final Rect outRect = new Rect();
    private int leftWidth;
    private int rightWidth;

    public MediaPlayerCustomView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int maxHeight = 0;
        int maxWidth = 0;
        // Reset on each pass because the loop adds to them.
        leftWidth = 0;
        rightWidth = 0;
        int childState = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                // Determine the child's size. measureChildWithMargins will also measure the paddings.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                final int position = lp.position;
                if (position == LayoutParams.POSITION_LEFT) {
                    // Left children sit side by side, so their widths add: two 100px children with
                    // 8px margins on each side give leftWidth 232.
                    leftWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                } else if (position == LayoutParams.POSITION_RIGHT) {
                    rightWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                } else {
                    // Middle children share one band, so only the widest counts.
                    maxWidth = Math.max(maxWidth,
                            child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                }
                // Children never stack vertically, so the height is the tallest child across all
                // bands.
                maxHeight = Math.max(maxHeight,
                        child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                childState = combineMeasuredStates(childState, child.getMeasuredState());
            }
        }
        // With leftWidth 232, rightWidth 50 and a widest middle child of 300, the wanted width is
        // 582 before the minimum and the spec apply.
        int measuredWidth = maxWidth + leftWidth + rightWidth;
        int measuredHeight = maxHeight;
        // Check against minimum height and width
        measuredHeight = Math.max(measuredHeight, getSuggestedMinimumHeight());
        measuredWidth = Math.max(measuredWidth, getSuggestedMinimumWidth());

        // The height state is shifted so a too-small height is reported in the height bits of the
        // measured state.
        setMeasuredDimension(resolveSizeAndState(measuredWidth, widthMeasureSpec, childState),
                resolveSizeAndState(measuredHeight, heightMeasureSpec,
                        childState << MEASURED_HEIGHT_STATE_SHIFT));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();

        int parentLeft = getPaddingLeft();
        // Coordinates are relative to this view, hence r - l rather than r.
        int parentRight = r - l - getPaddingRight();
        // The middle band edges come from the measured totals and stay fixed while left and right
        // children move the cursors.
        final int parentMiddleLeft = parentLeft + leftWidth;
        final int parentMiddleRight = parentRight - rightWidth;
        final int parentTop = getPaddingTop();
        final int parentBottom = b - t - getPaddingBottom();

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() != GONE) {
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();

                final int width = child.getMeasuredWidth();
                final int height = child.getMeasuredHeight();

                final int position = lp.position;
                if (position == LayoutParams.POSITION_LEFT) {
                    // The cursor advances by width plus right margin from its old spot: with
                    // cursor 0, width 100 and margins 8 the frame is 8..108 and the cursor becomes
                    // 108.
                    childFrame.left = parentLeft + lp.leftMargin;
                    parentLeft += width + lp.rightMargin;
                    childFrame.right = parentLeft;
                } else if (position == LayoutParams.POSITION_RIGHT) {
                    // Mirrors the left case, moving the right cursor leftward.
                    childFrame.right = parentRight - lp.rightMargin;
                    parentRight -= width + lp.leftMargin;
                    childFrame.left = parentRight;
                } else {
                    // A middle child's frame is the whole middle band less its margins, so middle
                    // children overlap.
                    childFrame.left = parentMiddleLeft + lp.leftMargin;
                    childFrame.right = parentMiddleRight - lp.rightMargin;
                }
                childFrame.top = parentTop + lp.topMargin;
                childFrame.bottom = parentBottom - lp.bottomMargin;

                // Places a child of its measured size inside the frame; the default TOP|START puts
                // it at the frame's top-left corner.
                Gravity.apply(lp.gravity, width, height, childFrame, outRect);
                child.layout(outRect.left, outRect.top, outRect.right, outRect.bottom);
            }
        }
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the parent and go in the middle band.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Ensures the casts in onMeasure and onLayout succeed; other params are converted by
        // generateLayoutParams.
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {

        /**
         * Any position other than left or right is treated as middle by measure and layout.
         */
        public static int POSITION_MIDDLE = 0;
        public static int POSITION_LEFT = 1;
        public static int POSITION_RIGHT = 2;

        public int gravity = Gravity.TOP | Gravity.START;
        public int position = POSITION_MIDDLE;

        /**
         * Only base attributes are read here; gravity and position keep their field defaults.
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * Gravity and position are not taken from source and keep their defaults.
         */
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
