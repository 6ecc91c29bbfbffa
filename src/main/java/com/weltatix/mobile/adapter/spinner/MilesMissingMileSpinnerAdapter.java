/*
 * Wraps a THYKeyValue list in an ArrayAdapter that uses one layout for both the closed spinner and
 * its dropdown. ArrayAdapter builds or recycles each view, and setName then overwrites its text
 * with the entry's name.
 */
package com.weltatix.mobile.adapter.spinner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYKeyValue;

import java.util.List;

/**
 * Spinner rows of the companies a missing-miles claim can name, showing each entry's name;
 * position i is entry i.
 */
public class MilesMissingMileSpinnerAdapter extends ArrayAdapter<THYKeyValue> {

    /**
     * ArrayAdapter first fills spinnerAdapter_tvText in this layout with each item's toString(),
     * and setName later replaces that text.
     */
    public MilesMissingMileSpinnerAdapter(Context context, List<THYKeyValue> items) {
        super(context, R.layout.spinner_item_small_bold_black_with_padding, R.id.spinnerAdapter_tvText, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        setName(view, position);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        setName(view, position);
        return view;
    }

    /**
     * A null entry or a null name gives an empty row instead of the text "null". getItem reads
     * from the list passed in, so position 0 is its first entry.
     */
    private void setName(View view, int position) {
        TextView textView = view.findViewById(R.id.spinnerAdapter_tvText);
        THYKeyValue item = getItem(position);
        textView.setText(item != null && item.getName() != null ? item.getName() : "");
    }
}
