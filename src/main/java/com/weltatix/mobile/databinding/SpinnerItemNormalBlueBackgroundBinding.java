/*
 * Exposes the spinner_item_normal_blue_background layout through the data-binding framework, with
 * its arrow icon and text view as fields. Each inflate overload either takes a binding component
 * or fills in the default from DataBindingUtil, then hands the layout id to
 * ViewDataBinding.inflateInternal. bind does the same for a view that already exists. The class is
 * abstract, so the object returned is the concrete subclass the framework creates for this layout.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class SpinnerItemNormalBlueBackgroundBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView spinnerAdapterArrowIcon;

    @NonNull
    public final TTextView spinnerAdapterTvText;

    /**
     * Called by a concrete subclass, which passes in both views already found. The component, root
     * and local field count go straight to ViewDataBinding.
     */
    public SpinnerItemNormalBlueBackgroundBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView spinnerAdapterArrowIcon,
            TTextView spinnerAdapterTvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinnerAdapterArrowIcon = spinnerAdapterArrowIcon;
        this.spinnerAdapterTvText = spinnerAdapterTvText;
    }

    public static SpinnerItemNormalBlueBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the application's default binding component, so callers without one take the
        // same path as the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static SpinnerItemNormalBlueBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SpinnerItemNormalBlueBackgroundBinding>inflateInternal(inflater, R.layout.spinner_item_normal_blue_background, root, attachToRoot, component);
    }

    public static SpinnerItemNormalBlueBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static SpinnerItemNormalBlueBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attach set to false, the inflated view gets no layout params from a
        // container and stays detached.
        return ViewDataBinding.<SpinnerItemNormalBlueBackgroundBinding>inflateInternal(inflater, R.layout.spinner_item_normal_blue_background, null, false, component);
    }

    public static SpinnerItemNormalBlueBackgroundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static SpinnerItemNormalBlueBackgroundBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id lets the framework match the view to this binding. The cast relies on that
        // id belonging to this class's layout.
        return (SpinnerItemNormalBlueBackgroundBinding)bind(component, view, R.layout.spinner_item_normal_blue_background);
    }
}
