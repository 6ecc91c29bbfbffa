/*
 * Declares the abstract binding for the insurance detail item. It exposes a text view and an icon
 * image view, plus an InsuranceDetailViewModel slot that subclasses fill through setViewModel. Its
 * static inflate and bind overloads supply the default binding component when none is given. They
 * route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * item_ancillary_insurance_detail layout and cast the result to this type.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.util.ancillary.InsuranceDetailViewModel;

public abstract class ItemAncillaryInsuranceDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.weltatix.mobile.widget.TTextView itemInsuranceDetailFareTvFare;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView itemInsuranceDetailIvIcon;
    /**
     * Starts null and is written by setViewModel in the implementation; getViewModel returns it as
     * it is.
     */
    public InsuranceDetailViewModel mViewModel;

    /**
     * The view arguments must be the inflated views of this layout; the implementation passes them
     * from its mapBindings array.
     */
    public ItemAncillaryInsuranceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.weltatix.mobile.widget.TTextView itemInsuranceDetailFareTvFare
        , androidx.appcompat.widget.AppCompatImageView itemInsuranceDetailIvIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemInsuranceDetailFareTvFare = itemInsuranceDetailFareTvFare;
        this.itemInsuranceDetailIvIcon = itemInsuranceDetailIvIcon;
    }
    /**
     * The implementation stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable InsuranceDetailViewModel viewModel);
    @Nullable
    public InsuranceDetailViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemAncillaryInsuranceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAncillaryInsuranceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a root, the root supplies layout params and receives the view only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAncillaryInsuranceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAncillaryInsuranceDetailBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.item_ancillary_insurance_detail, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemAncillaryInsuranceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAncillaryInsuranceDetailBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.item_ancillary_insurance_detail, null, false, component);
    }
    public static ItemAncillaryInsuranceDetailBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAncillaryInsuranceDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAncillaryInsuranceDetailBinding)bind(component, view, com.weltatix.mobile.R.layout.item_ancillary_insurance_detail);
    }
}
