/*
 * Spinner whose addContents methods put a hint in the first row and item names after it, so list
 * index i appears at position i + 1. Those methods build the string list, install a SpinnerAdapter
 * and select the hint row. getChosenItem and setSelectedItem translate between positions and items
 * using that offset. Both setSelection overrides can replay the selection callback for an
 * unchanged position. An optional mode makes the selected position read as 0 while the dropdown
 * opens.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.spinner.SpinnerAdapter;
import com.weltatix.mobile.network.responses.model.FNPLKeyValue;
import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.util.Strings;

import java.util.ArrayList;

public class TSpinner extends AppCompatSpinner {

    public ArrayList<? extends THYKeyValue> items;
    public THYKeyValue item;
    /**
     * Separate list used by addContentsForFnpl and getChosenItemFnpl, with the same hint offset as
     * items.
     */
    public ArrayList<? extends FNPLKeyValue> itemFnpl;
    private String hintText;
    /**
     * When true, selecting the position that is already selected still calls the item-selected
     * listener.
     */
    private boolean isActionOnSameItem = false;
    // when set, the selected position reads as 0 while the dropdown is being opened
    private boolean opentWithFirstItem = false;
    /**
     * Cleared only for the duration of performClick, so the zero position applies just while the
     * dropdown is being opened.
     */
    private boolean openWithFirstItemToggleFlag = true;

    public TSpinner(Context context) {
        super(context);

        init();
    }

    public TSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public TSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    @Override
    public int getSelectedItemPosition() {
        return opentWithFirstItem && !openWithFirstItemToggleFlag ? 0 : super.getSelectedItemPosition();
    }

    @Override
    public boolean performClick() {
        if (opentWithFirstItem) {
            openWithFirstItemToggleFlag = false;
            boolean handled = super.performClick();
            openWithFirstItemToggleFlag = true;

            return handled;
        } else {
            return super.performClick();
        }
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // Compared before the super call, since afterwards the position would match anyway. For
        // example, selecting 2 while 2 is selected replays the callback only if isActionOnSameItem
        // is set.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameSelected) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            if(isActionOnSameItem && getOnItemSelectedListener() != null)
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            if(isActionOnSameItem && getOnItemSelectedListener() != null)
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }

    }

    /**
     * Calls the base implementation directly, so the same-item callback replay above never happens
     * here.
     */
    public void updateSelectionPosition(int position) {
        super.setSelection(position);
    }

    private void init() {

        hintText = Strings.getString(R.string.PleaseSelect);

    }

    public void addContents(ArrayList<? extends THYKeyValue> items) {
        // A null list is treated as empty, leaving only the hint row.
        if(items == null) items = new ArrayList<>();
        this.items = items;

        ArrayList<String> sitems = new ArrayList<>();
        sitems.add(Strings.getString(R.string.PleaseSelect));

        for (THYKeyValue ko : items) {
            sitems.add(ko.getName() != null ? ko.getName() : "");
        }

        setCustomAdapter(getContext(), SpinnerAdapter.Layout.SMALL_BLACK_WITH_PADDING, sitems, SpinnerAdapter.Options.REMOVE_TITLE_PADDING);

        // Selecting the hint row makes a fresh list start with no item chosen.
        setSelection(0);
    }

    public void addContents(final ArrayList<? extends THYKeyValue> items, String hint) {

        this.items = items;
        // The hint is kept so getChosenItem can recognise the hint row by its text.
        this.hintText = hint;

        ArrayList<String> sitems = new ArrayList<>();
        sitems.add(hint);

        for (THYKeyValue ko : items) {
            sitems.add(ko.getName() != null ? ko.getName() : "");
        }

        setCustomAdapter(getContext(), SpinnerAdapter.Layout.SMALL_BLACK_WITH_PADDING, sitems, SpinnerAdapter.Options.REMOVE_TITLE_PADDING);

        setSelection(0);

    }

    public void addContentsForFnpl(final ArrayList<? extends FNPLKeyValue> items, String hint) {

        this.itemFnpl = items;
        this.hintText = hint;

        ArrayList<String> sitems = new ArrayList<>();
        sitems.add(hint);

        for (FNPLKeyValue ko : items) {
            sitems.add(ko.getName() != null ? ko.getName() : "");
        }

        setCustomAdapter(getContext(), SpinnerAdapter.Layout.SMALL_BLACK_WITH_PADDING, sitems, SpinnerAdapter.Options.REMOVE_TITLE_PADDING);

        setSelection(0);

    }

    public THYKeyValue getChosenItem() {
        // The hint row is recognised by text, not position, so a real item whose name equals the
        // hint or the PleaseSelect string is also returned as null.
        if (getSelectedItem() == null || getSelectedItem().toString().equals(Strings.getString(R.string.PleaseSelect)) || getSelectedItem().toString().equals(hintText)) {
            return null;
        } else {
            int position = getSelectedItemPosition();

            // Position 0 maps to the first item instead of applying the hint offset.
            if(position == 0) {
                return this.items.get(position);
            }

            // Positions after the hint shift back by one, e.g. position 3 returns items.get(2).
            return this.items.get(position - 1);
        }
    }

    public FNPLKeyValue getChosenItemFnpl() {
        if (getSelectedItem() == null || getSelectedItem().toString().equals(Strings.getString(R.string.PleaseSelect)) || getSelectedItem().toString().equals(hintText)) {
            return null;
        } else {
            int position = getSelectedItemPosition();

            if(position == 0) {
                return this.itemFnpl.get(position);
            }

            return this.itemFnpl.get(position - 1);
        }
    }

    public ArrayList<? extends THYKeyValue> getItems() {
        return items;
    }

    public void setItems(ArrayList<? extends THYKeyValue> items) {
        this.items = items;
    }

    public void setItemsFnpl(ArrayList<? extends FNPLKeyValue> itemFNPL) {
        this.itemFnpl = itemFNPL;
    }

    public void setActionOnSameItem(boolean actionOnSameItem) {
        isActionOnSameItem = actionOnSameItem;
    }

    public void setCustomAdapter(Context context, SpinnerAdapter.Layout layout, ArrayList<String> items) {
        setCustomAdapter(context, layout, items, null);
    }

    public void setCustomAdapter(Context context, SpinnerAdapter.Layout layout, ArrayList<String> items, SpinnerAdapter.Options option) {
        SpinnerAdapter adapter = new SpinnerAdapter(context, layout, items, option);
        setAdapter(adapter);
    }

    public void setCustomAdapter(Context context, SpinnerAdapter.Layout layout, String[] items) {
        SpinnerAdapter adapter = new SpinnerAdapter(context, layout, items);
        setAdapter(adapter);
    }

    /**
     * Enables the mode in which getSelectedItemPosition returns 0 while performClick runs.
     */
    public void setOpentWithFirstItem(boolean opentWithFirstItem) {
        this.opentWithFirstItem = opentWithFirstItem;
    }

    public void setSelectedItem(THYKeyValue item) {
        // Items are matched by code, so an item without a code is ignored and the current
        // selection stays.
        if(item == null || item.getCode() == null) return;
        this.item=item;

        int position = -1;

        // With no list stored, the hint row is selected.
        if (items == null) {
            setSelection(0);
            return;
        }

        int i = 0;
        for (THYKeyValue o : items) {
            if(o.getCode() != null && item.getCode() != null && o.getCode().equals(item.getCode())) {
                position = i;
                break;
            }

            i++;
        }

        if (position != -1) {
            // A match at list index 2 selects position 3; no match falls back to the hint row.
            setSelection(position + 1, true);
        } else {
            setSelection(0, true);
        }
    }
}
