/*
 * Base binding for the voucher-group item layout. It holds final references to six of the layout's
 * views and offers static factories that inflate or bind item_voucher_group through
 * ViewDataBinding. The overloads that take no component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads, so every inflate ends in inflateInternal and every bind ends in
 * ViewDataBinding.bind. A subclass supplies the actual view instances through the constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.RoundedDashView;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemVoucherGroupBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView itemVoucherCvInFlights;
    @NonNull
    public final ConstraintLayout itemVoucherCvTop;
    @NonNull
    public final View itemVoucherDivider1;
    @NonNull
    public final RoundedDashView itemVoucherRoundedDashView;
    @NonNull
    public final RecyclerView itemVoucherRvInSegments;
    @NonNull
    public final TTextView itemVoucherTvInHeader;
    /**
     * Each view argument is stored unchanged in the matching final field. _localFieldCount goes to
     * ViewDataBinding as the number of observed fields.
     */
    public ItemVoucherGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialCardView itemVoucherCvInFlights, ConstraintLayout itemVoucherCvTop,
        View itemVoucherDivider1, RoundedDashView itemVoucherRoundedDashView,
        RecyclerView itemVoucherRvInSegments, TTextView itemVoucherTvInHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemVoucherCvInFlights = itemVoucherCvInFlights;
        this.itemVoucherCvTop = itemVoucherCvTop;
        this.itemVoucherDivider1 = itemVoucherDivider1;
        this.itemVoucherRoundedDashView = itemVoucherRoundedDashView;
        this.itemVoucherRvInSegments = itemVoucherRvInSegments;
        this.itemVoucherTvInHeader = itemVoucherTvInHeader;
    }
    @NonNull
    public static ItemVoucherGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the view, so the caller must add the
        // returned root to a parent itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVoucherGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means no parent supplies layout parameters while the layout is inflated.
        return ViewDataBinding.<ItemVoucherGroupBinding>inflateInternal(inflater, R.layout.item_voucher_group, null, false, component);
    }
    @NonNull
    public static ItemVoucherGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds only the default component, so this overload and the deprecated one produce the
        // same result.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVoucherGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root.
        return ViewDataBinding.<ItemVoucherGroupBinding>inflateInternal(inflater, R.layout.item_voucher_group, root, attachToRoot, component);
    }
    @NonNull
    public static ItemVoucherGroupBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one, again using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVoucherGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the general binding type. The
        // layout id tells the library which binding to build.
        return (ItemVoucherGroupBinding)bind(component, view, R.layout.item_voucher_group);
    }
}
