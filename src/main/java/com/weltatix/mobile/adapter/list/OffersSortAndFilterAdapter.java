/*
 * Shows sort and filter options as checkboxes and keeps the selection inside the
 * SortAndFilterValue items themselves. Ticking a box writes the new state into its item and then
 * calls the InterestCheckListener. getCheckedList and getCheckedNamesList later scan the same list
 * to read the selection back. Because the state lives in the items, it survives row recycling and
 * is visible to whoever holds the list.
 */
package com.weltatix.mobile.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.offers.util.model.SortAndFilterValue;
import com.weltatix.mobile.widget.CustomCheckBox;

import java.util.ArrayList;
import java.util.List;

public class OffersSortAndFilterAdapter extends RecyclerView.Adapter<OffersSortAndFilterAdapter.ViewHolder> {

    public Context context;

    public List<SortAndFilterValue> list;

    public LayoutInflater inflater;

    public InterestCheckListener interestCheckListener;

    public OffersSortAndFilterAdapter(Context context, List<SortAndFilterValue> list, InterestCheckListener interestCheckListener) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.list = list;
        this.interestCheckListener = interestCheckListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_promosyon_short_filter, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindItem(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns a new list of the checked items themselves in adapter order, or an empty list when
     * nothing is checked.
     */
    public List<SortAndFilterValue> getCheckedList() {
        List<SortAndFilterValue> filterValueList = new ArrayList<>();
        for (SortAndFilterValue value : list) {
            if (value.isCheck()) {
                filterValueList.add(value);
            }
        }
        return filterValueList;
    }

    /**
     * Runs the same scan as getCheckedList but collects each checked item's value text.
     */
    public List<String> getCheckedNamesList() {
        List<String> filterValueList = new ArrayList<>();
        for (SortAndFilterValue value : list) {
            if (value.isCheck()) {
                filterValueList.add(value.getValue());
            }
        }
        return filterValueList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CustomCheckBox cbCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            cbCheckBox = (CustomCheckBox) itemView.findViewById(R.id.fr_promosyonlar_cbDynamic1);
        }

        public void bindItem(final SortAndFilterValue item, final Integer position) {
            cbCheckBox.setText(item.getValue());
            // Detach the recycled listener so it doesn't update the previously bound item
            cbCheckBox.setOnCheckedChangeListener(null);
            // With no listener attached, restoring the stored state fires no callback and writes
            // nothing back.
            cbCheckBox.setChecked(item.isCheck());
            cbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The item is updated before the listener runs, so a listener that reads
                    // getCheckedList already sees this change.
                    item.setCheck(isChecked);
                    interestCheckListener.onInterestCheck();
                }
            });

        }
    }

    /**
     * Called after each checkbox change while a row is bound, with no arguments; callers re-read
     * the selection through the getters.
     */
    public interface InterestCheckListener {
        void onInterestCheck();

    }

}
