/*
 * Holds the texts a WheelView draws and an optional highlighted text. Lookups outside the list
 * return null or false rather than throwing, and a null list counts as empty.
 */
package com.weltatix.mobile.widget.expriedate;

import android.content.Context;

import java.util.List;

/**
 * Texts of a WheelView. The item set with setItem is the highlighted one.
 */
public class SpinnerWheelAdapter {

    private final Context context;
    private final List<String> values;
    private String item;

    public SpinnerWheelAdapter(Context context, List<String> values) {
        this.context = context;
        this.values = values;
    }

    public Context getContext() {
        return context;
    }

    public List<String> getValues() {
        return values;
    }

    public int getItemsCount() {
        return values == null ? 0 : values.size();
    }

    public CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return values.get(index);
        }
        return null;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public boolean isHighlighted(int index) {
        // Matches by text, so every index holding the same string as the item is highlighted.
        return item != null && index >= 0 && index < getItemsCount() && item.equals(values.get(index));
    }
}
