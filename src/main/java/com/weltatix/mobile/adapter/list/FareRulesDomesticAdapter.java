/*
 * Shows fare rule view models as a list with several row types, through the base adapter and data
 * binding. For each position, getItemViewType chooses a type from the model fields that are filled
 * in, getItemLayoutId maps that type to a layout, and the binding overload of getViewHolder builds
 * the matching holder. The three methods share the TYPE_ constants, so adding a row type means
 * changing all three in step. isBindingEnable returns true, and the binding overload is the one
 * that returns holders.
 */
package com.weltatix.mobile.adapter.list;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.BrandRuleHeaderVH;
import com.weltatix.mobile.adapter.recycler.viewholder.BrandRuleVH;
import com.weltatix.mobile.adapter.recycler.viewholder.FareBaseVH;
import com.weltatix.mobile.adapter.recycler.viewholder.FareIconItemVH;
import com.weltatix.mobile.adapter.recycler.viewholder.FarePriceItemVH;
import com.weltatix.mobile.adapter.recycler.viewholder.FareRuleInfoVH;
import com.weltatix.mobile.adapter.recycler.viewholder.FareRulesHeaderVH;
import com.weltatix.mobile.adapter.recycler.viewholder.FareRulesItemHeaderVH;
import com.weltatix.mobile.adapter.recycler.viewholder.FareRulesMiniRulesVH;
import com.weltatix.mobile.ui.booking.viewmodel.FareRulesViewModel;

import java.util.List;

public class FareRulesDomesticAdapter extends RecyclerViewBaseAdapter<FareRulesViewModel, FareBaseVH> {

    /**
     * These values are the keys for both switches below and must stay unique; some are public and
     * others private, but all take part in the same mapping.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM_HEADER = 1;
    public static final int TYPE_ITEM_PRICE = 2;
    public static final int TYPE_ITEM_ICON = 3;
    private static final int TYPE_INFO = 4;
    private static final int TYPE_BRAND_HEADER = 5;
    public static final int TYPE_BRAND_ITEM = 6;
    public static final int TYPE_MINI_RULE = 7;

    /**
     * The same list given to super, kept here so that item fields can be inspected when choosing a
     * type.
     */
    private List<FareRulesViewModel> fareRulesModels;


    public FareRulesDomesticAdapter(List<FareRulesViewModel> fareRulesModels) {
        super(fareRulesModels);
        this.fareRulesModels = fareRulesModels;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in a fixed order and the first match wins. A model with both a header and
        // isPrice set becomes TYPE_HEADER, and a model with none of these fields becomes
        // TYPE_ITEM_ICON.
        if (!TextUtils.isEmpty(fareRulesModels.get(position).getHeader())) { //Header item
            return TYPE_HEADER;
        } else if (!TextUtils.isEmpty(fareRulesModels.get(position).getItemHeader())) { //Item header
            return TYPE_ITEM_HEADER;
        } else if (fareRulesModels.get(position).isPrice()) {                           //Price item
            return TYPE_ITEM_PRICE;
        } else if (!TextUtils.isEmpty(fareRulesModels.get(position).getAdditionalRule())) {  //Info Item
            return TYPE_INFO;
        } else if (!TextUtils.isEmpty(fareRulesModels.get(position).getBrandHeader())) { //Header item - Brand Rules
            return TYPE_BRAND_HEADER;
        } else if (fareRulesModels.get(position).getBrandRulesViewModel() != null) { //Brand Rules Item
            return TYPE_BRAND_ITEM;
        } else if (fareRulesModels.get(position).getMiniRulesInfo() != null) { //Mini Rules Item
            return TYPE_MINI_RULE;
        }
        return TYPE_ITEM_ICON; //Icon item - for default
    }

    @Override
    public FareBaseVH getViewHolder(ViewDataBinding binding, int viewType) {
        // Every type that getItemViewType can return has a case, and the null after the switch is
        // reached only for other values.
        switch (viewType) {
            case TYPE_HEADER:
                return new FareRulesHeaderVH(binding);
            case TYPE_ITEM_HEADER:
                return new FareRulesItemHeaderVH(binding);
            case TYPE_ITEM_PRICE:
                return new FarePriceItemVH(binding);
            case TYPE_ITEM_ICON:
                return new FareIconItemVH(binding);
            case TYPE_INFO:
                return new FareRuleInfoVH(binding);
            case TYPE_BRAND_HEADER:
                return new BrandRuleHeaderVH(binding);
            case TYPE_BRAND_ITEM:
                return new BrandRuleVH(binding);
            case TYPE_MINI_RULE:
                return new FareRulesMiniRulesVH(binding);
        }
        return null;
    }


    @Override
    public int getItemLayoutId(int viewType) {
        // Each case must match the holder built for the same type in getViewHolder, since the
        // holder binds against this layout.
        switch (viewType) {
            case TYPE_HEADER:
                return R.layout.item_fare_rules_header;
            case TYPE_ITEM_HEADER:
                return R.layout.item_fare_rules_item_header;
            case TYPE_ITEM_PRICE:
                return R.layout.item_fare_rules_price;
            case TYPE_ITEM_ICON:
                return R.layout.item_fare_rules_icon;
            case TYPE_INFO:
                return R.layout.item_fare_rules_info;
            case TYPE_BRAND_HEADER:
                return R.layout.item_fare_rules_brand_header;
            case TYPE_BRAND_ITEM:
                return R.layout.list_adapter_brand_rules;
            case TYPE_MINI_RULE:
                return R.layout.list_adapter_mini_rules;
        }

        // -1 is returned for any type without a layout.
        return -1;
    }


    @Override
    public FareBaseVH getViewHolder(View v, int viewType) {
        return null;
    }
}
