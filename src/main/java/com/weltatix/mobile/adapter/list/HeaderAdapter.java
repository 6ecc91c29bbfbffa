/*
 * Shows a flat list of LevelHistoryItem entries as either section headers or detail rows, chosen
 * by each item's own isHeader flag. getItemViewType asks the item at a position for its kind, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then dispatches on the
 * holder's class and binds the same list entry. Every method reads the one list reference.
 * refreshList swaps that reference and clearList empties it in place, and both are followed by a
 * full data-set change notification.
 */
package com.weltatix.mobile.adapter.list;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.miles.model.LevelHistoryItem;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

public class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read on every count, type and bind call, so it must be non-null. It is the caller's own list
     * object, not a copy.
     */
    public List<LevelHistoryItem> list;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public HeaderAdapter(List<LevelHistoryItem> list) {
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View view;
        // The view type comes from getItemViewType, so a header item always gets the header layout
        // and holder even when it sits between detail rows.
        if (viewType == TYPE_ITEM) {
            view = mInflater.inflate(R.layout.list_adapter_level_history_child,null);
            return new VHItem(view);
        } else if (viewType == TYPE_HEADER) {
            view = mInflater.inflate(R.layout.list_adapter_level_history_header,null);
            return new VHHeader(view);
        }
        // Reached only for view types other than TYPE_HEADER and TYPE_ITEM, which getItemViewType
        // never returns.
        throw new IllegalArgumentException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by view type. Both holder kinds receive the list
        // entry at this position.
        if(holder instanceof VHItem) {
            VHItem vhItem = (VHItem)holder;
            vhItem.bindItem(getItem(position),position);
        }
        else if(holder instanceof VHHeader) {
            VHHeader vhHeader = (VHHeader)holder;
            vhHeader.bindItem(getItem(position),position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isPositionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshList(List<LevelHistoryItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private LevelHistoryItem getItem(int position) {
        return list.get(position);
    }

    /**
     * Headers can sit anywhere in the list, e.g. entries [header, item, item, header, item] give
     * types 0, 1, 1, 0, 1.
     */
    private boolean isPositionHeader(int position) {
        return list.get(position).isHeader();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearList() {
        // Clears the list object that was handed in, so the caller's list is emptied as well.
        list.clear();
        notifyDataSetChanged();
    }

    //---------------------- VIEW HOLDERS -----------------------
    public class VHHeader extends  RecyclerView.ViewHolder {
        public TTextView tvHeader;
        public VHHeader(View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.itemLevelHistory_tvHeader);
        }
        public void bindItem(LevelHistoryItem historyItem, int position) {
            // Only the header at position 0 has its text view hidden. Because holders are
            // recycled, every other position must set VISIBLE again or it could stay hidden from
            // an earlier bind.
            if(position == 0) {
                tvHeader.setVisibility(View.GONE);
            }
            else {
                tvHeader.setVisibility(View.VISIBLE);
            }
            tvHeader.setText(historyItem.getHeader());
        }
    }

    public class VHItem extends  RecyclerView.ViewHolder {
        public TextView tvDescription;
        public TextView tvDate;
        public TextView tvMil;
        public TextView tvMilStatus;
        public ImageView imIcon;

        public VHItem(View itemView) {
            super(itemView);
            tvDescription = itemView.findViewById(R.id.itemLevelHistory_tvDescription);
            tvDate = itemView.findViewById(R.id.itemLevelHistory_tvDate);
            tvMil = itemView.findViewById(R.id.itemLevelHistory_tvMil);
            tvMilStatus = itemView.findViewById(R.id.itemLevelHistory_tvMilStatus);
            imIcon = itemView.findViewById(R.id.itemLevelHistory_imIcon);
        }
        /**
         * Sets only the four text fields from the item; nothing here resets values left from a
         * previous bind beyond overwriting these texts.
         */
        public void bindItem(LevelHistoryItem historyItem, int position) {
            tvDescription.setText(historyItem.getDescription());
            tvDate.setText(historyItem.getDate());
            tvMil.setText(historyItem.getMil());
            tvMilStatus.setText(historyItem.getMilStatus());
        }
    }
}
