/*
 * Gives each row that opens a titled section a gap as tall as a header, then paints the section
 * title into that gap on every frame. getItemOffsets and onDrawOver both use isSectionStart, which
 * reads the sections list by adapter position, so the list must hold one entry per row, in adapter
 * order. A single TextView is built on the first draw and reused for every header: its text is
 * replaced, it is measured and laid out again, and drawHeader paints it at the row's position.
 */
package com.weltatix.mobile.ui.menu.util;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.ui.menu.view.SectionHeader;
import com.weltatix.mobile.util.Strings;

import java.util.List;

/**
 * Draws the title of each titled section above its first row. With sticky headers the title of
 * the section at the top stays pinned while its rows scroll under it.
 */
public class RecyclerSectionItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Height in pixels, used both for the gap reserved above each section start and as the
     * header's exact measured height.
     */
    private final int headerOffset;
    private final boolean sticky;
    /**
     * One entry per adapter row; positions at or past its size get no gap and no header.
     */
    private final List<SectionHeader> sections;

    /**
     * Created on the first onDrawOver, because it needs the list's context and width, and then
     * reused for every header drawn.
     */
    private TextView headerView;

    public RecyclerSectionItemDecoration(int headerHeight, boolean sticky, @NonNull List<SectionHeader> sections) {
        this.headerOffset = headerHeight;
        this.sticky = sticky;
        this.sections = sections;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Rows being removed can report NO_POSITION (-1), which isSectionStart rejects, so they
        // get no gap.
        int position = parent.getChildAdapterPosition(view);
        if (isSectionStart(position)) {
            outRect.top = headerOffset;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (headerView == null) {
            headerView = inflateHeaderView(parent);
            fixLayoutSize(headerView, parent);
        }

        // Starts at 0, so the first visible titled row gets a header as long as its title id is
        // non-zero. After that, a header is drawn only when the title changes between visible rows
        // or a row starts a section, which keeps a title at the top while a section's later rows
        // fill the screen.
        int previousTitle = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= sections.size()) {
                continue;
            }
            SectionHeader section = sections.get(position);
            if (!section.hasTitle()) {
                continue;
            }
            int title = section.getSectionTitleId();
            if (previousTitle != title || isSectionStart(position)) {
                headerView.setText(Strings.getString(title));
                // Measured again after every text change so the new title is laid out before it is
                // drawn.
                fixLayoutSize(headerView, parent);
                drawHeader(c, child, headerView);
                previousTitle = title;
            }
        }
    }

    private void drawHeader(Canvas c, View child, View header) {
        // Saving and restoring keeps the translation from shifting anything else drawn on this
        // canvas.
        c.save();
        // With sticky, a header 40 px tall over a row whose top is at 10 px is drawn at max(0,
        // -30) = 0, pinned to the list's top; without sticky it goes to -30 and is partly cut off.
        // For a row at 100 px both cases give 60, inside the reserved gap.
        if (sticky) {
            c.translate(0, Math.max(0, child.getTop() - header.getHeight()));
        } else {
            c.translate(0, child.getTop() - header.getHeight());
        }
        header.draw(c);
        c.restore();
    }

    private boolean isSectionStart(int position) {
        // Untitled rows and out-of-range positions never start a section. Example: titles none,
        // none, A, A, B start sections at positions 2 and 4.
        if (position < 0 || position >= sections.size() || !sections.get(position).hasTitle()) {
            return false;
        }
        return position == 0 || sections.get(position).getSectionTitleId() != sections.get(position - 1).getSectionTitleId();
    }

    /**
     * Only styling is set here; onDrawOver fills in the text for each header.
     */
    private TextView inflateHeaderView(RecyclerView parent) {
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setAllCaps(true);
        return textView;
    }

    /**
     * Measures and lays out the header, which is not attached to any parent, at the list's width
     * and the header height.
     */
    private void fixLayoutSize(View view, ViewGroup parent) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(headerOffset, View.MeasureSpec.EXACTLY);
        // A non-negative size is passed as the child dimension, so getChildMeasureSpec returns an
        // exact spec of that size and the parent's padding does not shrink it: the header is the
        // full list width and headerOffset high.
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), parent.getWidth());
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), headerOffset);
        view.measure(childWidth, childHeight);
        // Laid out at the origin; the canvas translation in drawHeader then places it over the
        // row.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
