/*
 * Draws a vertical text wheel from a SpinnerWheelAdapter and turns it by touch. A float position,
 * counted in items, drives drawing. Drags change it directly, while flings and snaps run through
 * an OverScroller whose pixel offset computeScroll turns back into a position. When the scroller
 * finishes, settle snaps to the nearest item or, once there, makes it current. currentItem
 * changes, and changing listeners are told, only in setCurrentItem, apart from a silent clamp in
 * invalidateWheel. A tap without a drag reports the item under the finger to the clicking
 * listeners.
 */
package com.weltatix.mobile.widget.expriedate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of texts: the current item sits in the middle; dragging or flinging turns the
 * wheel, which stops on an item and tells the changing listeners; a tap tells the clicking
 * listeners which item was tapped.
 */
public class WheelView extends View {

    /**
     * Rows the measured height fits. Drawing reaches one row further on each side so items
     * scrolling in are already drawn.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Snap animation length in milliseconds, as startScroll takes it.
     */
    private static final int SNAP_DURATION = 200;

    private SpinnerWheelAdapter viewAdapter;
    private int currentItem;
    /** Position of the wheel in items; the current item while at rest. */
    private float position;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Works in pixel offsets equal to position times itemHeight.
     */
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    /**
     * Obtained on the first touch and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    /**
     * Becomes true only once the finger moves beyond touchSlop from the down point; at ACTION_UP
     * it tells a drag from a tap.
     */
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFling = configuration.getScaledMinimumFlingVelocity();
        maxFling = configuration.getScaledMaximumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public SpinnerWheelAdapter getViewAdapter() {
        return viewAdapter;
    }

    /**
     * Through invalidateWheel, currentItem is clamped to the new list and the wheel jumps there
     * without telling listeners.
     */
    public void setViewAdapter(SpinnerWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        invalidateWheel(true);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * With 12 items, index 20 becomes 11 and -3 becomes 0. Animated, the wheel scrolls there and
     * the change is reported when it settles; with no items nothing happens.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(count - 1, index));
        if (animated) {
            scrollTo(index);
            return;
        }
        // Stops any running fling or snap so computeScroll does not move the wheel away from the
        // new position.
        scroller.forceFinished(true);
        position = index;
        // Listeners hear only real changes; position and the redraw update either way.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    /** Redraws the wheel, e.g. after the adapter's highlighted item changed. */
    public void invalidateWheel(boolean clearCaches) {
        // With clearCaches, currentItem is clamped (12 items shrunk to 6 moves item 9 to 5), the
        // wheel jumps to it, and the view is remeasured since text widths may differ. Listeners
        // are not told.
        if (clearCaches) {
            int count = itemsCount();
            if (currentItem >= count) {
                currentItem = Math.max(0, count - 1);
            }
            position = currentItem;
            requestLayout();
        }
        invalidate();
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        // Iterates a copy so a listener may add or remove listeners while being told.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    protected void notifyClickListenersAboutClick(int item) {
        for (OnWheelClickedListener listener : new ArrayList<>(clickingListeners)) {
            listener.onItemClicked(this, item);
        }
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * A row is twice the text's ascent-to-descent height, rounded up; every pixel-to-position
     * conversion uses it.
     */
    private int itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return (int) Math.ceil((fm.descent - fm.ascent) * 2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows plus padding and the widest text plus padding; resolveSize then
        // applies the parent's limits.
        int desiredHeight = itemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        int desiredWidth = getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < itemsCount(); i++) {
            CharSequence text = viewAdapter.getItemText(i);
            if (text != null) {
                desiredWidth = Math.max(desiredWidth, (int) textPaint.measureText(text.toString())
                        + getPaddingLeft() + getPaddingRight());
            }
        }
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        int itemHeight = itemHeight();
        // The selection lines sit half a row above and below this centre, framing one row.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;

        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2f, getWidth() - getPaddingRight(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2f, getWidth() - getPaddingRight(), centerY + itemHeight / 2f, linePaint);

        // The selection lines are drawn even when the list is empty.
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moves the baseline so the text's vertical middle lands on y.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        // At position 4.3, first is 4-2-1=1 and last is 5+2+1=8, so items 1 to 8 are drawn,
        // clamped to the list.
        int first = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1;
        int last = (int) Math.ceil(position) + VISIBLE_ITEMS / 2 + 1;
        for (int i = Math.max(0, first); i <= Math.min(count - 1, last); i++) {
            CharSequence text = viewAdapter.getItemText(i);
            if (text == null) {
                continue;
            }
            // An item's offset from the centre is its distance from position in rows: at position
            // 4.3, item 5 is drawn 0.7 rows below.
            float y = centerY + (i - position) * itemHeight;
            float distance = Math.abs(i - position);
            // With no adapter item set, currentItem is highlighted, even while another item passes
            // the centre during a scroll.
            boolean highlighted = viewAdapter.isHighlighted(i) || (viewAdapter.getItem() == null && i == currentItem);
            textPaint.setTypeface(highlighted ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            textPaint.setColor(highlighted ? Color.BLACK : Color.GRAY);
            // Set after setColor, which replaces the alpha. The divisor is 3.5, so an item 1 row
            // away gets about 182, and from 2.8 rows on the 0.2 floor (51) holds.
            textPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance / (VISIBLE_ITEMS / 2f + 1))));
            canvas.drawText(text.toString(), centerX, y + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches pass on when the wheel is disabled or empty.
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        int itemHeight = itemHeight();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = downY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    // Stops parents such as scroll views from taking over the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Dragging down moves toward earlier items: with 60 px rows, a 60 px drag
                    // lowers position by 1, held between the first and last item.
                    position = clampPosition(position - (y - lastY) / itemHeight);
                    invalidate();
                }
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // Maps the finger's offset from the centre to rows: at position 4 with 60 px
                    // rows, a tap 130 px below the centre rounds 6.17 to item 6.
                    int tapped = Math.round(position + (event.getY() - centerY) / itemHeight);
                    if (tapped >= 0 && tapped < itemsCount()) {
                        performClick();
                        notifyClickListenersAboutClick(tapped);
                    }
                } else {
                    // Pixels per second, capped at the system maximum.
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    float velocityY = velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minFling) {
                        // The fling runs in pixel offsets bounded by the first and last item. A
                        // finger moving up gives a negative velocity, which flings toward later
                        // items.
                        scroller.fling(0, (int) (position * itemHeight), 0, (int) -velocityY, 0, 0,
                                0, (itemsCount() - 1) * itemHeight);
                        postInvalidateOnAnimation();
                    } else {
                        // A slow release snaps to the nearest item.
                        scrollTo(Math.round(position));
                    }
                }
                recycleTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture snaps back to the nearest item, so the wheel never rests
                // between items.
                scrollTo(Math.round(position));
                recycleTracker();
                return true;
            default:
                return true;
        }
    }

    /**
     * Called on a tap so the view's click listener and accessibility click handling run before the
     * wheel's clicking listeners.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Clearing dragging here means the next gesture starts as a possible tap.
     */
    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        dragging = false;
    }

    /**
     * With no items the result is 0, since the upper bound of -1 is then raised to 0.
     */
    private float clampPosition(float value) {
        return Math.max(0, Math.min(itemsCount() - 1, value));
    }

    private void scrollTo(int index) {
        int itemHeight = itemHeight();
        // Starting from the current offset lets a snap begin mid-scroll. At position 4.3 with 60
        // px rows, it moves from 258 to 240 over 200 ms.
        int from = (int) (position * itemHeight);
        int to = index * itemHeight;
        scroller.startScroll(0, from, 0, to - from, SNAP_DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Runs each frame while the scroller is active, turning its pixel offset back into
        // position.
        if (scroller.computeScrollOffset()) {
            position = clampPosition((float) scroller.getCurrY() / itemHeight());
            if (scroller.isFinished()) {
                settle();
            }
            postInvalidateOnAnimation();
        }
    }

    private void settle() {
        int target = Math.round(position);
        // A fling can stop between items, at 4.6 say, so the wheel first snaps to 5. Only when it
        // rests within 0.001 of an item does that item become current.
        if (Math.abs(position - target) > 0.001f) {
            scrollTo(target);
        } else {
            setCurrentItem(target);
        }
    }
}
