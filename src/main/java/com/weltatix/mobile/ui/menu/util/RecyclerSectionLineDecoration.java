/*
 * Paints in onDraw, below the rows' own content. It checks each visible row against the next entry
 * of the sections list, which must hold one entry per adapter row.
 */
package com.weltatix.mobile.ui.menu.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.ui.menu.view.SectionHeader;
import com.weltatix.mobile.util.DeviceUtil;

import java.util.List;

/**
 * Draws a thin line under the last row of each section, where the next section begins.
 */
public class RecyclerSectionLineDecoration extends RecyclerView.ItemDecoration {

    private final List<SectionHeader> sections;
    private final Paint paint = new Paint();

    public RecyclerSectionLineDecoration(Context context, @NonNull List<SectionHeader> sections) {
        this.sections = sections;
        paint.setColor(0x1F000000);
        // Half of one dp in pixels, but never thinner than 1.
        paint.setStrokeWidth(Math.max(1, DeviceUtil.dp2px(context, 1f) / 2));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // The last entry has no following row to compare with, so no line is drawn below it;
            // removed rows that report NO_POSITION are skipped too.
            if (position == RecyclerView.NO_POSITION || position + 1 >= sections.size()) {
                continue;
            }
            if (sections.get(position).getSectionTitleId() != sections.get(position + 1).getSectionTitleId()) {
                float y = child.getBottom();
                // The line runs across the list's width minus its horizontal padding, at the row's
                // bottom edge.
                c.drawLine(parent.getPaddingLeft(), y, parent.getWidth() - parent.getPaddingRight(), y, paint);
            }
        }
    }
}
