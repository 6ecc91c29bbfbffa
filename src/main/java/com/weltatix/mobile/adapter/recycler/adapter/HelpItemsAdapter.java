/*
 * Lists help menu entries, each shown in the item_help_menu layout through a data-bound
 * HelpItemVH.
 */
package com.weltatix.mobile.adapter.recycler.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.HelpItemVH;
import com.weltatix.mobile.databinding.ItemHelpMenuBinding;
import com.weltatix.mobile.ui.help.viewmodel.HelpItemViewModel;

import java.util.List;

public class HelpItemsAdapter extends RecyclerViewBaseAdapter<HelpItemViewModel, HelpItemVH> {

    public HelpItemsAdapter(List<HelpItemViewModel> items) {
        super(items);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_help_menu;
    }

    @Override
    public HelpItemVH getViewHolder(ViewDataBinding binding, int itemViewType) {
        // The cast holds because item_help_menu generates ItemHelpMenuBinding, so the layout and
        // this cast must change together.
        return new HelpItemVH((ItemHelpMenuBinding) binding);
    }

    @Override
    public HelpItemVH getViewHolder(View view, int itemViewType) {
        // Returns null; only the binding overload above builds a holder.
        return null;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }
}
