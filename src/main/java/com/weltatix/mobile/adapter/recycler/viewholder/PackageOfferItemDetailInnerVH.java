/*
 * Fills one row of the inner package-offer detail list with a service's category name and an icon.
 * bind writes the name and shows or hides the icon by a flag fixed at construction. It then maps
 * the category code to a CatalogType through toCatalogType and gets a blue-tinted drawable for it
 * from getServiceImageDrawable.
 */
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

public class PackageOfferItemDetailInnerVH extends BindableViewHolder<ItemPackageOffersDetailListInnerItemBinding, THYPacketViewService> {

    /**
     * Set once per holder, so every row this holder binds shows or hides its icon the same way.
     */
    private boolean itemImageVisible;

    public PackageOfferItemDetailInnerVH(ItemPackageOffersDetailListInnerItemBinding binding, boolean itemImageVisible) {
        super(binding);
        this.itemImageVisible = itemImageVisible;
    }


    @Override
    public void bind(THYPacketViewService model, int position) {
        super.bind(model, position);

        getBinding().itemPackageOffersDetailsInnerListTvServiceItem.setText(model.getCategoryName());
        getBinding().itemPackageOffersDetailsInnerListIvServiceImage.setVisibility(itemImageVisible ? View.VISIBLE : View.GONE);
        // A category code that is missing or not a CatalogType constant name gets the generic
        // package icon. The drawable is set even when the icon is hidden.
        getBinding().itemPackageOffersDetailsInnerListIvServiceImage.setImageDrawable(getServiceImageDrawable(toCatalogType(model.getCategoryCode())));
    }

    /**
     * valueOf matches constant names exactly, so "XBAG" maps to XBAG, while "xbag" or "" falls
     * into the catch and yields null.
     */
    private static CatalogType toCatalogType(String categoryCode) {
        if (categoryCode == null) {
            return null;
        }
        try {
            return CatalogType.valueOf(categoryCode);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private Drawable getServiceImageDrawable(CatalogType catalogType){
        Drawable drawable;

        // This case returns early because switching on a null enum would throw a
        // NullPointerException.
        if (catalogType == null) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_package_offers_black);
            return Utils.setTint(drawable, ContextCompat.getColor(context, R.color.blue));
        }

        // Four types have their own icons; any other CatalogType gets the same generic icon as
        // null. Every result is tinted with R.color.blue.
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
            default:
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_package_offers_black);
                break;
        }

        return Utils.setTint(drawable, ContextCompat.getColor(context, R.color.blue));
    }
}
