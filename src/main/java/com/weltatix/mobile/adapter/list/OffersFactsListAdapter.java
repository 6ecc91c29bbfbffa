/*
 * Displays FactsListValue entries as key and value text pairs in a RecyclerView, one row per
 * entry. Each holder finds its two text views once, and bindItem copies the entry's key and value
 * into them.
 */
package com.weltatix.mobile.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.offers.util.model.FactsListValue;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

public class OffersFactsListAdapter extends RecyclerView.Adapter<OffersFactsListAdapter.FactQuickViewHolder> {

    public Context context;

    public List<FactsListValue> list;

    public LayoutInflater inflater;

    public OffersFactsListAdapter(Context context, List<FactsListValue> list) {
        this.context = context;
        // The inflater comes from the given context and is reused for every row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.list = list;
    }

    @Override
    public FactQuickViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fr_item_facts_quick_info, null);
        return new FactQuickViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FactQuickViewHolder holder, int position) {
        holder.bindItem(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list throws here, so pass an empty list to show no rows.
        return list.size();
    }


    public class FactQuickViewHolder extends RecyclerView.ViewHolder {
        public TTextView tvValue;
        public TTextView tvKey;

        public FactQuickViewHolder(View itemView) {
            super(itemView);
            tvValue = (TTextView) itemView.findViewById(R.id.item_facts_quickinfo_value);
            tvKey = (TTextView) itemView.findViewById(R.id.item_facts_quickinfo_key);
        }

        /**
         * Both texts are set on every bind, so a recycled row never keeps an older entry.
         */
        public void bindItem(FactsListValue item) {
            tvKey.setText(item.getKey());
            tvValue.setText(item.getValue());
        }
    }
}
