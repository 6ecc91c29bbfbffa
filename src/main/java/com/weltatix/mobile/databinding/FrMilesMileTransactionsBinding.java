/*
 * Exposes the mile transactions screen's single RecyclerView and the factories that create this
 * binding. Inflate overloads without a component pass DataBindingUtil's default component on,
 * ending in inflateInternal for the transactions layout. The bind overloads map an already
 * inflated view of that layout. The field is final and is set once in the constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public abstract class FrMilesMileTransactionsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView frMileTransactionsRv;

    public FrMilesMileTransactionsBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView frMileTransactionsRv
) {
        // localFieldCount tells the parent how many observable fields to track.
        super(bindingComponent, root, localFieldCount);
this.frMileTransactionsRv = frMileTransactionsRv;
}

    @NonNull
    public static FrMilesMileTransactionsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Requires a parent; use the four-argument form when there is none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrMilesMileTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when root is non-null and attachToRoot is true; otherwise the view
        // is returned alone.
        return ViewDataBinding.<FrMilesMileTransactionsBinding>inflateInternal(inflater, R.layout.fr_miles_mile_transactions, root, attachToRoot, component);
    }
    @NonNull
    public static FrMilesMileTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrMilesMileTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // root is null here, so the view is never attached.
        return ViewDataBinding.<FrMilesMileTransactionsBinding>inflateInternal(inflater, R.layout.fr_miles_mile_transactions, null, false, component);
    }
    public static FrMilesMileTransactionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrMilesMileTransactionsBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses this layout's id so the library can produce the matching binding type; a view from
        // another layout breaks the cast.
        return (FrMilesMileTransactionsBinding)bind(component, view, R.layout.fr_miles_mile_transactions);
    }
}
