/*
 * Vertical LinearLayout that rebuilds its rows from a list of strings and puts the one-based
 * number in front of each entry.
 */
package aero.panasonic.companion.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A numbered list: one row per entry, "1. …", "2. …".
 */
public class OrderedListLayout extends LinearLayout {

    public OrderedListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setList(List<String> entries) {
        // Each call replaces all rows; an empty list leaves the layout empty, and a null list
        // throws at size().
        removeAllViews();
        for (int i = 0; i < entries.size(); i++) {
            TextView row = new TextView(getContext());
            // Index 0 shows as "1. ", so the entries [a, b] become "1. a" and "2. b".
            row.setText((i + 1) + ". " + entries.get(i));
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
