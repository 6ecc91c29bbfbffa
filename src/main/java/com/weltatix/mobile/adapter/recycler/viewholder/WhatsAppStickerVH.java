/*
 * Binds one WhatsApp sticker item by handing its view model to the data binding, which fills the
 * layout from it. The constructor casts the binding to ItemWhatsappStickerBinding, so a binding of
 * any other type throws.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder;
import com.weltatix.mobile.databinding.ItemWhatsappStickerBinding;
import com.weltatix.mobile.whatsappsticker.WhatsAppStickerViewModel;

public class WhatsAppStickerVH extends RecyclerViewBaseViewHolder<WhatsAppStickerViewModel> {

    private ItemWhatsappStickerBinding binding;

    public WhatsAppStickerVH(ViewDataBinding view) {
        super(view);
        // The typed binding is kept here so bind can set the viewModel variable without casting
        // again on each bind.
        this.binding = (ItemWhatsappStickerBinding) view;
    }

    @Override
    public void bind(WhatsAppStickerViewModel model, int position) {
        super.bind(model, position);
        binding.setViewModel(model);
    }
}
