/*
 * Draws the divider drawable over a RecyclerView, one strip in each gap between the children
 * currently attached, spanning the list's width inside its horizontal padding.
 */
package aero.panasonic.companion.view.widget;

import aero.panasonic.companion.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the module's divider below every row of a list but the last.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerDecoration(Context context) {
        divider = ContextCompat.getDrawable(context, R.drawable.pacm_divider);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // If the drawable resource cannot be loaded, the decoration draws nothing.
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // A drawable with no intrinsic height, such as a plain colour, reports -1 or 0, so it is
        // drawn one pixel tall instead.
        int height = Math.max(1, divider.getIntrinsicHeight());
        // Stopping one short of the child count skips the last attached row, so five visible rows
        // get four dividers.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // The divider starts below the child's bottom margin, so it sits in the gap rather
            // than over the row.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(left, top, right, top + height);
            divider.draw(canvas);
        }
    }
}
