/*
 * Adapts an ordered key/value map of baggage tracking details to a two-line list. Each row shows a
 * key as its title and the key's value as its description.
 */
package com.weltatix.mobile.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.SearchableLinkedMap;

import java.util.List;

public class BaggageTrackingListAdapter extends BaseAdapter {

    private LayoutInflater                             inflater;
    private SearchableLinkedMap<String , String> mData;


    public BaggageTrackingListAdapter(Context context , SearchableLinkedMap<String , String> data){
        mData = data;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public List<String> getItem(int position) {
        // Returns the entry at that position as a list, read by getView with the key at index 0
        // and the value at index 1.
        return mData.getKeyValue(position);
    }

    @Override
    public long getItemId(int position) {
       return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every row shares one layout, so a recycled view is reused and only its texts are
        // replaced.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.list_adapter_baggage_tracking,null);
        }
        List<String> pair = getItem(position);
        TextView title = (TextView) convertView.findViewById(R.id.itemBaggageTracking_tvTitle);
        TextView description = (TextView) convertView.findViewById(R.id.itemBaggageTracking_tvDescription);
        // Keys carry a "-<position>" suffix that is stripped for display; for example, key
        // "Status-3" at position 3 shows "Status". Every occurrence of that suffix is removed, not
        // only a trailing one.
        title.setText(pair.get(0).replace("-"+position,""));
        description.setText(pair.get(1));
        return convertView;
    }

}
