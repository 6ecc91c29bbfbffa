/*
 * Declares the abstract binding for the horizontal divider item, a layout with no named views and
 * no variables, so the type carries only its inflate and bind factories. When no binding component
 * is given, each overload supplies the default one. Each overload then routes to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * item_ancillary_horizontal_divider layout.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAncillaryHorizontalDividerBinding extends ViewDataBinding {
    public ItemAncillaryHorizontalDividerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Passes the local field count straight to ViewDataBinding; the implementation gives 0
        // because nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ItemAncillaryHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAncillaryHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAncillaryHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAncillaryHorizontalDividerBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.item_ancillary_horizontal_divider, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemAncillaryHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot set to false, so the caller must add the
        // returned root view itself.
        return ViewDataBinding.<ItemAncillaryHorizontalDividerBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.item_ancillary_horizontal_divider, null, false, component);
    }
    public static ItemAncillaryHorizontalDividerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAncillaryHorizontalDividerBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind, which builds the binding registered for this
        // layout id.
        return (ItemAncillaryHorizontalDividerBinding)bind(component, view, com.weltatix.mobile.R.layout.item_ancillary_horizontal_divider);
    }
}
