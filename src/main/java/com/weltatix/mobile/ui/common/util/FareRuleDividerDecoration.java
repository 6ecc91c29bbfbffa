/*
 * Draws a filled line below each RecyclerView item whose adapter view type is in a fixed set, and
 * reserves matching space under those same items. getItemOffsets and onDraw both ask
 * isDividerShowed, so the reserved gap and the drawn rectangle stay in step. The rectangle runs
 * from the child's left edge to its right edge, starting at its bottom and as tall as the
 * converted height.
 */
package com.weltatix.mobile.ui.common.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FareRuleDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint;
    /**
     * Despite the name, this holds pixels: the constructor converts the dp width using the display
     * density.
     */
    private int mHeightDp;

    public FareRuleDividerDecoration(Context context) {
        // Default divider: black at alpha 51 of 255 (about 20% opaque), 1 dp thick.
        this(context, Color.argb(51, 0, 0, 0), 1.0F);
    }

    public FareRuleDividerDecoration(Context context, int color, float width) {
        this.mPaint = new Paint();
        this.mPaint.setStyle(Paint.Style.FILL);
        this.mPaint.setColor(color);
        // e.g. 1 dp at a density of 2.0 becomes 2 px, and the int cast drops any fraction.
        this.mHeightDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); ++i) {
            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);
            int type = parent.getAdapter().getItemViewType(pos);
            if (isDividerShowed(type))
                c.drawRect(view.getLeft(), view.getBottom(), view.getRight(), view.getBottom() + mHeightDp, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        int type = parent.getAdapter().getItemViewType(pos);
        if (isDividerShowed(type))
            outRect.set(0, 0, 0, mHeightDp);
        else
            outRect.setEmpty();
    }

    // Only these adapter view types get a divider below them
    private boolean isDividerShowed(int type) {
        return type == 1 || type == 2 ||
                type == 3 || type == 6;
    }
}
