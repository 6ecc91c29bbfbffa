package com.weltatix.mobile.adapter.recycler.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BindableViewHolder;
import com.weltatix.mobile.databinding.ItemPackageOffersDetailListInnerItemBinding;
import com.weltatix.mobile.network.responses.model.THYPacketViewService;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.enums.CatalogType;

/**
 * Row for one service inside a packet: its category name plus an optional blue-tinted icon.
 */
public class PackageOfferItemDetailInnerVH extends BindableViewHolder<ItemPackageOffersDetailListInnerItemBinding, THYPacketViewService> {

    private boolean itemImageVisible;

    public PackageOfferItemDetailInnerVH(ItemPackageOffersDetailListInnerItemBinding binding, boolean itemImageVisible) {
        super(binding);
        this.itemImageVisible = itemImageVisible;
    }


    @Override
    public void bind(THYPacketViewService model, int position) {
        super.bind(model, position);

        getBinding().itemPackageOffersDetailsInnerListTvServiceItem.setText(model.getCategoryName());
        // Visibility is set on every bind because holders are recycled.
        getBinding().itemPackageOffersDetailsInnerListIvServiceImage.setVisibility(itemImageVisible ? View.VISIBLE : View.GONE);
        // The category code must equal a CatalogType constant name exactly. valueOf throws
        // IllegalArgumentException for any other value and NullPointerException for null. The
        // drawable is set even when the icon is hidden.
        getBinding().itemPackageOffersDetailsInnerListIvServiceImage.setImageDrawable(getServiceImageDrawable(CatalogType.valueOf(model.getCategoryCode())));
    }

    private Drawable getServiceImageDrawable(CatalogType catalogType){
        Drawable drawable;

        switch (catalogType){

            case LNG:
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_cip_lounge_frsummary);
                break;
            case XBAG:
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_additional_baggage_dark_gray);
                break;
            case SEAT:
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_seat_black);
                break;
            case SPEQ:
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_sport_equipment_gray);
                break;
            // Any other catalog type gets the generic package icon.
            default:
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_package_offers_black);
                break;
        }

        // Every icon, the default included, gets the same blue tint.
        return Utils.setTint(drawable, ContextCompat.getColor(context, R.color.blue));
    }
}
