/*
 * Declares the level history screen's binding: a claim button and a list view, set once through
 * the constructor and exposed as final fields. Factory methods either inflate the history layout
 * or wrap an existing view from it. Overloads without a component supply DataBindingUtil's default
 * before delegating, and all inflate calls end in inflateInternal with that layout id. Subclasses
 * supply the actual views.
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

public abstract class FrMilesLevelHistoryBinding extends ViewDataBinding {

    @NonNull
    public final com.weltatix.mobile.widget.TButton frLevelHistoryBtnClaim;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView frLevelHistoryLvList;

    public FrMilesLevelHistoryBinding(Object bindingComponent, View root, int localFieldCount
        , com.weltatix.mobile.widget.TButton frLevelHistoryBtnClaim
        , androidx.recyclerview.widget.RecyclerView frLevelHistoryLvList
) {
        // Passes the observable field count up so the parent can size its listener table.
        super(bindingComponent, root, localFieldCount);
this.frLevelHistoryBtnClaim = frLevelHistoryBtnClaim;
this.frLevelHistoryLvList = frLevelHistoryLvList;
}

    @NonNull
    public static FrMilesLevelHistoryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; the nullable-root overload is the one that does the
        // work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrMilesLevelHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the result to root; false only uses root for context, or nothing
        // when root is null.
        return ViewDataBinding.<FrMilesLevelHistoryBinding>inflateInternal(inflater, R.layout.fr_miles_level_history, root, attachToRoot, component);
    }
    @NonNull
    public static FrMilesLevelHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrMilesLevelHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always detached: root is null and attachToRoot false.
        return ViewDataBinding.<FrMilesLevelHistoryBinding>inflateInternal(inflater, R.layout.fr_miles_level_history, null, false, component);
    }
    public static FrMilesLevelHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrMilesLevelHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // bind reuses a binding already tagged on the view; the cast expects the history layout.
        return (FrMilesLevelHistoryBinding)bind(component, view, R.layout.fr_miles_level_history);
    }
}
