/*
 * Row of tab views that draws a moving underline under the selected tab and a short vertical
 * separator before every tab after the first. TabContainer pushes page positions in through
 * onPageScrolled and onPageSelected, which store the index and fraction and invalidate; onDraw
 * then places the underline from those values and marks the matching child as selected.
 */
package aero.panasonic.companion.view.widget;

import aero.panasonic.companion.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class TabStrip extends LinearLayout {

    private int selectedUnderlineThickness;

    private final Paint selectedUnderlinePaint = new Paint();

    private int sideSeparatorHeight;

    private final Paint sideSeparatorPaint = new Paint();

    /**
     * Fraction from 0 to 1 of the way from the selected tab to the next one.
     */
    private float selectionOffset;

    private int indexForSelection;

    public TabStrip(Context context) {
        this(context, null);
    }

    public TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default, so this flag is needed for the underline and
        // separators to appear.
        setWillNotDraw(false);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.pacm_TabStrip, 0, 0);
        final int len = a.getIndexCount();
        for (int i = 0; i < len; i++) {
            final int attr = a.getIndex(i);
            if (attr == R.styleable.pacm_TabStrip_selectedTabHeight) {
                selectedUnderlineThickness = a.getDimensionPixelOffset(attr, 0);
            } else if (attr == R.styleable.pacm_TabStrip_selectedTabColor) {
                selectedUnderlinePaint.setColor(a.getColor(attr, 0));
            } else if (attr == R.styleable.pacm_TabStrip_sideSeperatorHeight) {
                sideSeparatorHeight = a.getDimensionPixelOffset(attr, 0);
            } else if (attr == R.styleable.pacm_TabStrip_sideSeperatorWidth) {
                sideSeparatorPaint.setStrokeWidth(a.getDimensionPixelOffset(attr, 0));
            } else if (attr == R.styleable.pacm_TabStrip_sideSeperatorColor) {
                sideSeparatorPaint.setColor(a.getColor(attr, 0));
            }
        }

        a.recycle();

    }

    @Override
    public void onDraw(Canvas canvas) {
        int height = getHeight();
        int childCount = getChildCount();

        if (childCount > 0) {
            View selectedTitle = getChildAt(indexForSelection);
            int selectedLeft = selectedTitle.getLeft();
            int selectedRight = selectedTitle.getRight();

            // While scrolling, slide the underline between the current and the next tab
            if (selectionOffset > 0f && indexForSelection < (getChildCount() - 1)) {
                View nextTitle = getChildAt(indexForSelection + 1);
                selectedLeft = (int) (selectionOffset * nextTitle.getLeft() + (1.0f - selectionOffset) * selectedLeft);
                selectedRight = (int) (selectionOffset * nextTitle.getRight() + (1.0f - selectionOffset) * selectedRight);
            }

            canvas.drawRect(selectedLeft, height - selectedUnderlineThickness, selectedRight, height, selectedUnderlinePaint);

            for (int i = 1; i < childCount; i++) {
                View child = getChildAt(i);
                int top = child.getPaddingTop();

                // Midpoint of the child's area between top and bottom padding; the separator is
                // centred on it with half its height above.
                int bottom = top + (child.getHeight() - top - child.getPaddingBottom()) / 2;

                int adj = sideSeparatorHeight / 2;

                canvas.drawLine(child.getLeft(), bottom - adj, child.getLeft(), bottom - adj + sideSeparatorHeight, sideSeparatorPaint);
            }


            // Selection state follows indexForSelection, so it changes on redraw rather than in
            // the scroll callbacks.
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                child.setSelected(indexForSelection == i);
            }
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.indexForSelection = position;
        this.selectionOffset = positionOffset;
        invalidate();
    }

    /**
     * Resets the fraction so the underline sits exactly under the chosen tab.
     */
    public void onPageSelected(int position) {
        this.indexForSelection = position;
        this.selectionOffset = 0f;
        invalidate();
    }

    public void setSelectedIndicatorColor(int color) {
        selectedUnderlinePaint.setColor(color);
    }

}
