/*
 * Declares the abstract binding for the package-offer detail item. It exposes a card, a recycler
 * list, a full-name autofit text and a short-name text, plus a PassengerPackageOfferViewModel slot
 * that subclasses fill through setViewModel. The static inflate and bind overloads all lead to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * item_ancillary_detail_package_offer layout. When the caller gives no component they supply the
 * default binding component, and they cast the result to this type.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.ui.packageoffers.viewmodel.PassengerPackageOfferViewModel;

public abstract class ItemAncillaryDetailPackageOfferBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView itemAncillaryDetailPackageOfferCv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemAncillaryDetailPackageOfferRvPackageItems;
    @NonNull
    public final com.weltatix.mobile.widget.AutofitTextView itemAncillaryDetailPackageOfferTvFullName;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView itemAncillaryDetailPackageOfferTvShortName;
    /**
     * Starts null and is written by setViewModel in the implementation; getViewModel returns it as
     * it is.
     */
    public PassengerPackageOfferViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks, and
     * the view arguments must already be the inflated views of this layout.
     */
    public ItemAncillaryDetailPackageOfferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView itemAncillaryDetailPackageOfferCv
        , androidx.recyclerview.widget.RecyclerView itemAncillaryDetailPackageOfferRvPackageItems
        , com.weltatix.mobile.widget.AutofitTextView itemAncillaryDetailPackageOfferTvFullName
        , com.weltatix.mobile.widget.TTextView itemAncillaryDetailPackageOfferTvShortName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAncillaryDetailPackageOfferCv = itemAncillaryDetailPackageOfferCv;
        this.itemAncillaryDetailPackageOfferRvPackageItems = itemAncillaryDetailPackageOfferRvPackageItems;
        this.itemAncillaryDetailPackageOfferTvFullName = itemAncillaryDetailPackageOfferTvFullName;
        this.itemAncillaryDetailPackageOfferTvShortName = itemAncillaryDetailPackageOfferTvShortName;
    }
    public abstract void setViewModel(@Nullable PassengerPackageOfferViewModel viewModel);
    @Nullable
    public PassengerPackageOfferViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemAncillaryDetailPackageOfferBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form with the default component, so the view is inflated
        // without a parent and is not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAncillaryDetailPackageOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a root, inflateInternal uses it for layout params and adds the view to it only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAncillaryDetailPackageOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAncillaryDetailPackageOfferBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.item_ancillary_detail_package_offer, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemAncillaryDetailPackageOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAncillaryDetailPackageOfferBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.item_ancillary_detail_package_offer, null, false, component);
    }
    public static ItemAncillaryDetailPackageOfferBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAncillaryDetailPackageOfferBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAncillaryDetailPackageOfferBinding)bind(component, view, com.weltatix.mobile.R.layout.item_ancillary_detail_package_offer);
    }
}
