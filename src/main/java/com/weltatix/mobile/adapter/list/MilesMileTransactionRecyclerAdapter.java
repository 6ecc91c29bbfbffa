/*
 * Shows mile transaction entries as identical rows of header, description and image. A row click
 * calls OnTransactionDirectionTypeClick with that entry's transaction direction type. Every count
 * and bind reads the public list directly, so the list must be set before RecyclerView queries the
 * adapter.
 */
package com.weltatix.mobile.adapter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.common.util.model.OnTransactionDirectionTypeClick;
import com.weltatix.mobile.ui.miles.model.MileTransactionsRecyclerItem;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

public class MilesMileTransactionRecyclerAdapter extends RecyclerView.Adapter<MilesMileTransactionRecyclerAdapter.ViewHolder> {

    /**
     * getItemCount calls size() directly, so a null list throws NullPointerException instead of
     * showing an empty list.
     */
    public List<MileTransactionsRecyclerItem> list;
    public OnTransactionDirectionTypeClick listener;

    public MilesMileTransactionRecyclerAdapter(List<MileTransactionsRecyclerItem> list, OnTransactionDirectionTypeClick listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_adapter_miles_mile_transaction, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.bindItem(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rvRoot;
        public TTextView tvHeader;
        public TTextView tvDescription;
        public ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            rvRoot = itemView.findViewById(R.id.item_rvRoot);
            tvHeader = itemView.findViewById(R.id.item_tvHeader);
            tvDescription = itemView.findViewById(R.id.item_tvDescription);
            ivImage = itemView.findViewById(R.id.item_ivImage);
        }

        /**
         * getImage must return a drawable resource id because it goes to setImageResource. The
         * click listener is replaced on each bind, so a recycled row reports its current item's
         * direction type.
         */
        public void bindItem(final MileTransactionsRecyclerItem item) {
            tvHeader.setText(item.getHeaderText());
            tvDescription.setText(item.getDescriptionText());
            ivImage.setImageResource(item.getImage());

            rvRoot.setOnClickListener(v -> listener.onTransactionDirectionTypeClick(item.getTransactionDirectionType()));
        }
    }
}
