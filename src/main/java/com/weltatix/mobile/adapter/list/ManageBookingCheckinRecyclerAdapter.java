/*
 * Feeds CheckInRecyclerItem entries to the base adapter using one data-binding layout. Each new
 * CheckInOptionVH receives whatever click listener is set at that moment. The adapter also
 * implements OnItemClickListener and forwards onItemClick calls to that listener when one is set.
 */
package com.weltatix.mobile.adapter.list;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.CheckInOptionVH;
import com.weltatix.mobile.ui.common.util.model.OnItemClickListener;
import com.weltatix.mobile.ui.reissue.util.model.CheckInRecyclerItem;

import java.util.List;

public class ManageBookingCheckinRecyclerAdapter extends RecyclerViewBaseAdapter<CheckInRecyclerItem, CheckInOptionVH> implements OnItemClickListener {

    /**
     * Handed to each holder at creation time. setOnItemClickListener must run before holders are
     * built, because holders created earlier keep the earlier value, possibly null.
     */
    private OnItemClickListener clickListener;
    public ManageBookingCheckinRecyclerAdapter(List<CheckInRecyclerItem> recyclerItemList) {
        super(recyclerItemList);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.list_checkin_offer_item;
    }

    @Override
    public CheckInOptionVH getViewHolder(ViewDataBinding binding, int viewType) {
        return new CheckInOptionVH(binding , clickListener);
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    @Override
    public CheckInOptionVH getViewHolder(View view, int viewType) {
        return null;
    }


    @Override
    public void onItemClick(int position) {
        // With no listener set, clicks are dropped silently.
        if(clickListener != null)
            clickListener.onItemClick(position);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }

}
