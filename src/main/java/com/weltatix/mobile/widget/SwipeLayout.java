/*
 * Frame layout whose last child, the content, is dragged horizontally with a ViewDragHelper
 * between its padded left edge and openLeft. The drag uncovers the first child, the bottom view,
 * which is pinned to the end edge. A drag is captured only when swiping is on and a bottom view
 * exists. On release, onViewReleased picks openSmooth or closeSmooth, and computeScroll keeps the
 * settle animation running frame by frame. The open flag, set at once by those calls, makes
 * onLayout restore the open offset after a relayout and lets taps on the bottom view reach the
 * listener, while a gesture detector reports taps on either child.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Row whose front (content) view slides toward the start to uncover the view behind it (bottom).
 * The first child is the bottom view, laid at the end edge; the last child is the content.
 */
public class SwipeLayout extends FrameLayout {

    public interface OnViewsClickedListener {
        void onContentClicked();

        void onBottomClicked();
    }

    private final ViewDragHelper dragHelper;
    private final GestureDetector gestureDetector;
    private OnViewsClickedListener onViewsClickedListener;
    private boolean swipable = true;
    private boolean open;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                handleTap(e);
                return true;
            }
        });
    }

    public void setSwipable(boolean swipable) {
        this.swipable = swipable;
    }

    public void setOnViewsClickedListener(OnViewsClickedListener listener) {
        this.onViewsClickedListener = listener;
    }

    public boolean isOpen() {
        return open;
    }

    /** Closes at once, without animation. */
    public void close() {
        View content = getContentView();
        if (content != null) {
            // Offsets by the distance back to the padded left, for example +120 when the content's
            // left is at -120.
            content.offsetLeftAndRight(getPaddingLeft() - content.getLeft());
        }
        open = false;
    }

    /** Slides the content back over the bottom view. */
    public void closeSmooth() {
        View content = getContentView();
        if (content != null && dragHelper.smoothSlideViewTo(content, getPaddingLeft(), content.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        // open changes at once, before the slide has finished.
        open = false;
    }

    private void openSmooth() {
        View content = getContentView();
        if (content != null && dragHelper.smoothSlideViewTo(content, openLeft(), content.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        open = true;
    }

    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View getBottomView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private boolean isRtl() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    private int bottomWidth() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    /** A bottom view hidden while the row is at rest (rows reset it on bind) is shown, to be uncovered by the slide. */
    private void showBottom() {
        View bottom = getBottomView();
        if (bottom != null && bottom.getVisibility() == GONE) {
            bottom.setVisibility(VISIBLE);
            // A child that was GONE during the last measure pass may not have an up-to-date
            // measured width, which bottomWidth, openLeft and the drag range read.
            measureChild(bottom, MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        }
    }

    /** Left edge of the content when open: moved away from the end edge by the bottom's width. */
    private int openLeft() {
        // With padding 0 and a 120-pixel bottom view, the open left is -120 left to right and +120
        // right to left.
        return isRtl() ? getPaddingLeft() + bottomWidth() : getPaddingLeft() - bottomWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            // The bottom view sits at the end edge whatever its gravity.
            int w = bottomView.getMeasuredWidth();
            // For a 400-pixel row with no padding and a 120-pixel bottom view, left to right, l is
            // 280.
            int l = isRtl() ? getPaddingLeft() : getWidth() - getPaddingRight() - w;
            bottomView.layout(l, bottomView.getTop(), l + w, bottomView.getBottom());
        }
        View content = getContentView();
        if (content != null && open) {
            // Without this, a relayout would put the content back at its gravity position and show
            // the row closed while open stays true.
            content.offsetLeftAndRight(openLeft() - content.getLeft());
        }
    }

    private void handleTap(MotionEvent e) {
        if (onViewsClickedListener == null) {
            return;
        }
        View content = getContentView();
        View bottom = getBottomView();
        int x = (int) e.getX();
        int y = (int) e.getY();
        // The content is tested first; the bottom view counts only while open, since when closed
        // the content covers it.
        if (content != null && isInside(content, x, y)) {
            onViewsClickedListener.onContentClicked();
        } else if (bottom != null && open && isInside(bottom, x, y)) {
            onViewsClickedListener.onBottomClicked();
        }
    }

    private static boolean isInside(View view, int x, int y) {
        return x >= view.getLeft() && x < view.getRight() && y >= view.getTop() && y < view.getBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipable) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Shown on the first touch, before any drag can start, so the width read while
            // dragging is current.
            showBottom();
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if (swipable) {
            dragHelper.processTouchEvent(event);
        }
        // Always true so the layout keeps receiving the rest of the gesture; onDown in the
        // detector returns true for the same reason.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return swipable && child == getContentView() && getBottomView() != null;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            int closed = getPaddingLeft();
            int opened = openLeft();
            // Keeps left between the closed and open positions whichever side opens: left to right
            // with 0 and -120, a left of -200 becomes -120 and 30 becomes 0.
            return Math.max(Math.min(closed, opened), Math.min(Math.max(closed, opened), left));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A positive range lets the helper's slop check treat horizontal moves as drags, even
            // over clickable children.
            return bottomWidth();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int moved = Math.abs(releasedChild.getLeft() - getPaddingLeft());
            float towardOpen = isRtl() ? xvel : -xvel;
            // Any release speed toward the open side opens and any toward the closed side closes;
            // at rest the half-way point decides, so moving 70 of 120 opens, since 70 > 60.
            if (towardOpen > 0 || (towardOpen == 0 && moved > bottomWidth() / 2)) {
                openSmooth();
            } else {
                closeSmooth();
            }
        }
    }
}
