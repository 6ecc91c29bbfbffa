/*
 * Backs a list of phone number strings for an AdapterView, inflating one bxsdk_phone_holder row
 * per entry. A ViewHolder cached in each row's tag avoids repeating findViewById when rows are
 * recycled.
 */
package com.example;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.lantefen.bexandroidsdk.R;

import java.util.List;

public class PhoneListAdapter extends BaseAdapter {
    public Context context;
    /**
     * Held by reference. setItems only swaps the list, so callers must call notifyDataSetChanged
     * themselves to refresh.
     */
    public List<String> items;

    public PhoneListAdapter(Context context, List<String> items) {
        this.setContext(context);
        this.setItems(items);
    }

    @Override
    public String getItem(int position) {
        return this.items.get(position);
    }

    public void setContext(Context context) {
        this.context = context;
    }
    public void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.bxsdk_phone_holder, parent, false);
            holder = new ViewHolder(convertView);
            // The holder is stored in the tag so the recycled-view branch below can fetch it back.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.getTextView().setText(this.items.get(position));

        return convertView;
    }

    public static class ViewHolder {
        public AppCompatTextView textView;

        public ViewHolder(View view) {
            this.textView = view.findViewById(R.id.apptxt_phoneText);
        }
        public AppCompatTextView getTextView() {
            return this.textView;
        }
    }
}
