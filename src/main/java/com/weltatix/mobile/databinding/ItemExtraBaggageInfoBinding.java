/*
 * Holds typed references for the item_extra_baggage_info layout: four nested bindings for its
 * included sub-layouts, two cards and a warning text. The static inflate and bind methods follow
 * one pattern. The forms without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated forms, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id. A concrete subclass locates the views and nested bindings and passes them to the
 * constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemExtraBaggageInfoBinding extends ViewDataBinding {
    /**
     * The first four fields are bindings of included layouts, not views; the views inside each
     * include are reached through the nested binding's own fields.
     */
    @NonNull
    public final ItemExtraBaggageInfoHeaderBinding itemExtraBaggageClHeader;

    @NonNull
    public final ItemExtraBaggageSelectedBinding itemExtraBaggageClSelected;

    @NonNull
    public final ItemExtraBaggageSelectionBinding itemExtraBaggageClSelection;

    @NonNull
    public final ItemExtraBaggageSelectionOfferBinding itemExtraBaggageClSelectionOffer;

    /**
     * These last three fields are plain views of this layout. itemExtraBaggageCvHeader is not in
     * the subclass's id map and is found through its binding tag instead.
     */
    @NonNull
    public final CardView itemExtraBaggageCvContent;

    @NonNull
    public final CardView itemExtraBaggageCvHeader;

    @NonNull
    public final TTextView itemExtraBaggageTvInfantWarning;

    /**
     * Assigns the nested bindings and views in argument order; the subclass passes 0 for
     * _localFieldCount.
     */
    public ItemExtraBaggageInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ItemExtraBaggageInfoHeaderBinding itemExtraBaggageClHeader,
            ItemExtraBaggageSelectedBinding itemExtraBaggageClSelected,
            ItemExtraBaggageSelectionBinding itemExtraBaggageClSelection,
            ItemExtraBaggageSelectionOfferBinding itemExtraBaggageClSelectionOffer,
            CardView itemExtraBaggageCvContent, CardView itemExtraBaggageCvHeader,
            TTextView itemExtraBaggageTvInfantWarning) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemExtraBaggageClHeader = itemExtraBaggageClHeader;
        this.itemExtraBaggageClSelected = itemExtraBaggageClSelected;
        this.itemExtraBaggageClSelection = itemExtraBaggageClSelection;
        this.itemExtraBaggageClSelectionOffer = itemExtraBaggageClSelectionOffer;
        this.itemExtraBaggageCvContent = itemExtraBaggageCvContent;
        this.itemExtraBaggageCvHeader = itemExtraBaggageCvHeader;
        this.itemExtraBaggageTvInfantWarning = itemExtraBaggageTvInfantWarning;
    }

    @NonNull
    public static ItemExtraBaggageInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; with attachToRoot true the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExtraBaggageInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout resource id and returns the binding created for that layout.
        return ViewDataBinding.<ItemExtraBaggageInfoBinding>inflateInternal(inflater, R.layout.item_extra_baggage_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemExtraBaggageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExtraBaggageInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the view detached, and its XML layout
        // params are not applied yet.
        return ViewDataBinding.<ItemExtraBaggageInfoBinding>inflateInternal(inflater, R.layout.item_extra_baggage_info, null, false, component);
    }

    @NonNull
    public static ItemExtraBaggageInfoBinding bind(@NonNull View view) {
        // Binds to a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExtraBaggageInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_extra_baggage_info.
        return (ItemExtraBaggageInfoBinding)bind(component, view, R.layout.item_extra_baggage_info);
    }
}
