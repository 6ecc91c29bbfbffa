/*
 * Shows sticker view models in one data-bound layout, handing the generic ViewDataBinding straight
 * to WhatsAppStickerVH.
 */
package com.weltatix.mobile.adapter.recycler.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.WhatsAppStickerVH;
import com.weltatix.mobile.whatsappsticker.WhatsAppStickerViewModel;

import java.util.List;

public class WhatsAppStickerAdapter extends RecyclerViewBaseAdapter<WhatsAppStickerViewModel, WhatsAppStickerVH> {

    public WhatsAppStickerAdapter(List<WhatsAppStickerViewModel> items) {
        super(items);
    }

    @Override
    public WhatsAppStickerVH getViewHolder(ViewDataBinding binding, int viewType) {
        // No cast is needed, because the holder accepts the generic binding type.
        return new WhatsAppStickerVH(binding);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_whatsapp_sticker;
    }

    @Override
    public WhatsAppStickerVH getViewHolder(View view, int viewType) {
        // Reached only when binding is disabled, which isBindingEnable below rules out.
        return null;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }
}
