/*
 * Lists cash-and-miles offers with one row layout and one data-bound holder type for every item.
 */
package com.weltatix.mobile.adapter.recycler.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.CashAndMilesOffersVH;
import com.weltatix.mobile.databinding.ItemOptionCmOffersBinding;
import com.weltatix.mobile.ui.booking.viewmodel.CMOffersModel;

import java.util.List;

public class CashAndMilesOffersAdapter extends RecyclerViewBaseAdapter<CMOffersModel, CashAndMilesOffersVH> {
    public CashAndMilesOffersAdapter(List<CMOffersModel> list) {
        super(list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_option_cm_offers;
    }

    @Override
    public CashAndMilesOffersVH getViewHolder(ViewDataBinding binding, int  itemViewType) {
        // The cast holds only because item_option_cm_offers generates ItemOptionCmOffersBinding;
        // changing the layout in getItemLayoutId without this cast throws ClassCastException.
        return new CashAndMilesOffersVH((ItemOptionCmOffersBinding) binding);
    }

    @Override
    public CashAndMilesOffersVH getViewHolder(View view, int itemViewType) {
        return null;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }
}
