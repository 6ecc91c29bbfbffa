/*
 * ItemTouchHelper callback that turns left swipes of RecyclerView rows into a strip of buttons
 * drawn under the row, with dragging turned off. While a row is swiped, onChildDraw asks
 * instantiateUnderlayButton for that position's buttons once and caches them in buttonsBuffer. It
 * then limits the row's movement to the buttons' total width and paints the buttons into the
 * uncovered strip. When the swipe completes, onSwiped makes that position's buttons the tappable
 * list and records swipedPos. A touch listener on the RecyclerView then sends touches within the
 * swiped row's height to a gesture detector, whose confirmed taps go to the buttons, and rebinds
 * the row through recoverQueue when a touch lands elsewhere.
 */
package com.weltatix.mobile.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Swipe a row toward the start to uncover buttons drawn under it (instantiateUnderlayButton
 * gives them, per row); a tap on a button calls its listener with the row's position.
 */
public abstract class SwipeHelper extends ItemTouchHelper.SimpleCallback {

    public static final int BUTTON_WIDTH_DP = 80;

    private final RecyclerView recyclerView;
    private final int buttonWidth;
    private List<UnderlayButton> buttons;
    private GestureDetector gestureDetector;
    /**
     * Adapter position of the row left open, or negative when none; the touch listener does
     * nothing while it is negative.
     */
    private int swipedPos = -1;
    private float swipeThreshold = 0.5f;
    /**
     * Buttons created per adapter position during drawing, emptied on every completed swipe so
     * they are created again for the next one.
     */
    private final Map<Integer, List<UnderlayButton>> buttonsBuffer;
    private Queue<Integer> recoverQueue;

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Coordinates here are relative to the RecyclerView, as are the regions recorded when
            // the buttons were drawn; the first button containing the tap handles it.
            for (UnderlayButton button : buttons) {
                if (button.onClick(e.getX(), e.getY())) {
                    break;
                }
            }
            return true;
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    private final View.OnTouchListener onTouchListener = (view, e) -> {
        if (swipedPos < 0) {
            return false;
        }
        RecyclerView.ViewHolder holder = getRecyclerView().findViewHolderForAdapterPosition(swipedPos);
        if (holder == null) {
            return false;
        }
        View swipedItem = holder.itemView;
        Rect rect = new Rect();
        swipedItem.getGlobalVisibleRect(rect);
        Point point = new Point((int) e.getRawX(), (int) e.getRawY());

        if (e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_UP
                || e.getAction() == MotionEvent.ACTION_MOVE) {
            // Only the vertical span is tested: for a row at screen y 300 to 450, a touch at y 400
            // goes to the detector wherever it lands horizontally, while y 500 or exactly 300
            // closes the row.
            if (rect.top < point.y && rect.bottom > point.y) {
                gestureDetector.onTouchEvent(e);
            } else {
                recoverQueue.add(swipedPos);
                swipedPos = -1;
                recoverSwipedItem();
            }
        }
        // Returning false leaves scrolling and the ItemTouchHelper's own handling in place.
        return false;
    };

    public SwipeHelper(Context context, RecyclerView recyclerView) {
        super(0, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;
        // Button width in pixels, for example 220 at density 2.75.
        this.buttonWidth = (int) (BUTTON_WIDTH_DP * context.getResources().getDisplayMetrics().density);
        this.buttons = new ArrayList<>();
        this.gestureDetector = new GestureDetector(context, gestureListener);
        this.recyclerView.setOnTouchListener(onTouchListener);
        buttonsBuffer = new HashMap<>();
        // The queue ignores a position already waiting, so each row is rebound once per drain.
        recoverQueue = new LinkedList<Integer>() {
            @Override
            public boolean add(Integer o) {
                if (contains(o)) {
                    return false;
                }
                return super.add(o);
            }
        };
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    private RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        if (swipedPos != pos) {
            // The row open before is queued for rebinding; a -1 here is dropped by
            // recoverSwipedItem.
            recoverQueue.add(swipedPos);
        }
        swipedPos = pos;

        if (buttonsBuffer.containsKey(swipedPos)) {
            buttons = buttonsBuffer.get(swipedPos);
        } else {
            // With nothing cached for this position, the current list is emptied, so no button
            // reacts to taps.
            buttons.clear();
        }
        buttonsBuffer.clear();
        // Half the total button width in pixels, for example 160 for two 160-pixel buttons, and 0
        // when there are none.
        swipeThreshold = 0.5f * buttons.size() * buttonWidth;
        recoverSwipedItem();
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return 0.1f * defaultValue;
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        return 5.0f * defaultValue;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int pos = viewHolder.getAdapterPosition();
        float translationX = dX;
        View itemView = viewHolder.itemView;

        if (pos < 0) {
            // A holder with no adapter position clears the open row, which turns the touch
            // listener off, and returns before the row is moved.
            swipedPos = pos;
            return;
        }

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            List<UnderlayButton> buffer = new ArrayList<>();
            if (!buttonsBuffer.containsKey(pos)) {
                instantiateUnderlayButton(viewHolder, buffer);
                buttonsBuffer.put(pos, buffer);
            } else {
                buffer = buttonsBuffer.get(pos);
            }
            // Scales the swipe to the button strip: two 160-pixel buttons on a 1080-pixel row at
            // dX -1080 give -1080 × 2 × 160 / 1080 = -320.
            translationX = dX * buffer.size() * buttonWidth / itemView.getWidth();
            drawButtons(c, itemView, buffer, pos, translationX);
        }

        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive);
    }

    private synchronized void recoverSwipedItem() {
        while (!recoverQueue.isEmpty()) {
            Integer pos = recoverQueue.poll();
            if (pos != null && pos > -1 && recyclerView.getAdapter() != null) {
                // Each queued position is rebound through notifyItemChanged; negative positions
                // and a missing adapter are skipped.
                recyclerView.getAdapter().notifyItemChanged(pos);
            }
        }
    }

    private void drawButtons(Canvas c, View itemView, List<UnderlayButton> buffer, int pos, float dX) {
        float right = itemView.getRight();
        // Each button gets an equal share of the strip, placed from the row's right edge
        // leftwards: at dX -320 with two buttons, the first in the list covers right-160 to right
        // and the second right-320 to right-160.
        float dButtonWidth = (-1) * dX / buffer.size();
        for (UnderlayButton button : buffer) {
            float left = right - dButtonWidth;
            button.onDraw(c, new RectF(left, itemView.getTop(), right, itemView.getBottom()), pos);
            right = left;
        }
    }

    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    private static final class Point {
        final int x;
        final int y;

        Point(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }

    /**
     * A button under a row: a text and/or an icon on a colored box.
     */
    public static class UnderlayButton {
        private final String text;
        private final Bitmap image;
        private final int color;
        private final Context context;
        private final UnderlayButtonClickListener clickListener;
        private int pos;
        private RectF clickRegion;

        public UnderlayButton(String text, Bitmap image, int color, Context context, UnderlayButtonClickListener clickListener) {
            this.text = text;
            this.image = image;
            this.color = color;
            this.context = context;
            this.clickListener = clickListener;
        }

        public boolean onClick(float x, float y) {
            if (clickRegion != null && clickRegion.contains(x, y)) {
                clickListener.onClick(pos);
                return true;
            }
            return false;
        }

        public void onDraw(Canvas c, RectF rect, int pos) {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(color);
            c.drawRect(rect, p);

            if (image != null) {
                Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // SRC_IN keeps the icon's shape from its alpha and paints it white.
                imagePaint.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
                float left = rect.left + (rect.width() - image.getWidth()) / 2f;
                float top = rect.top + (rect.height() - image.getHeight()) / 2f;
                c.drawBitmap(image, left, top, imagePaint);
            }

            if (text != null && !text.isEmpty()) {
                p.setColor(Color.WHITE);
                p.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
                Rect r = new Rect();
                float cHeight = rect.height();
                float cWidth = rect.width();
                p.setTextAlign(Paint.Align.LEFT);
                p.getTextBounds(text, 0, text.length(), r);
                // Offsets by the text's measured bounds, including r.left and r.bottom, so the
                // glyphs themselves are centred in the box rather than the advance width and
                // baseline.
                float x = cWidth / 2f - r.width() / 2f - r.left;
                float y = cHeight / 2f + r.height() / 2f - r.bottom;
                c.drawText(text, rect.left + x, rect.top + y, p);
            }

            // The click region and position come from the last draw, so a button only reacts to
            // taps after it has been drawn once.
            clickRegion = rect;
            this.pos = pos;
        }
    }
}
