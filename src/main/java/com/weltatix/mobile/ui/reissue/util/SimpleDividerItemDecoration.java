/*
 * Draws a drawable divider between RecyclerView rows. getItemOffsets reserves the drawable's
 * intrinsic height above every row but the first, and onDrawOver paints the drawable across the
 * padded width just below each laid-out child, filling that gap. The drawable is loaded once in
 * the constructor and can be replaced later with setDividerDrawable.
 */
package com.weltatix.mobile.ui.reissue.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable dividerDrawable;
    private boolean skipLastDivider;

    /**
     * Divider is added before all items except first
     */
    public SimpleDividerItemDecoration(Context context) {
        this(context, R.drawable.line_recyclerview_centered_divider);
    }

    public SimpleDividerItemDecoration(Context context, int dividerDrawableRes) {
        this(context, dividerDrawableRes, false);
    }

    public SimpleDividerItemDecoration(Context context, boolean skipLastDivider) {
        this(context, R.drawable.line_recyclerview_centered_divider, skipLastDivider);
    }

    public SimpleDividerItemDecoration(Context context, int dividerDrawableRes, boolean skipLastDivider) {
        dividerDrawable = ContextCompat.getDrawable(context, dividerDrawableRes);
        this.skipLastDivider = skipLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final int position = parent.getChildAdapterPosition(view);

        // Adapter position 0 gets no top offset, so no gap opens above the list.
        if (position == 0) {
            return;
        }

        outRect.top = dividerDrawable.getIntrinsicHeight();
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        // With skipLastDivider the loop stops one child short, so the last attached child, not
        // necessarily the adapter's last item, gets no divider; a recycler with no children gives
        // -1 and the loop runs zero times.
        final int childCount = skipLastDivider ? (parent.getChildCount() - 1) : parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerDrawable.getIntrinsicHeight();

            dividerDrawable.setBounds(left, top, right, bottom);
            dividerDrawable.draw(c);
        }
    }

    public void setDividerDrawable(Drawable dividerDrawable) {
        this.dividerDrawable = dividerDrawable;
    }
}
