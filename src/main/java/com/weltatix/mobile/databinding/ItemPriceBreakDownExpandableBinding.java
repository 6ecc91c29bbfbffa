/*
 * Abstract base for the item_price_break_down_expandable layout. It exposes an expandable
 * container, an expand icon, an item list and an included single-row binding, plus a bindable
 * PriceBreakDownViewModel. The static inflate and bind overloads pass the layout id to
 * ViewDataBinding.inflateInternal or bind, using the default component when none is given. The
 * object returned is the concrete subclass that the data binding library picks for that layout,
 * which implements setViewModel to store the model and schedule a rebind.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.ui.common.util.model.PriceBreakDownViewModel;

public abstract class ItemPriceBreakDownExpandableBinding extends ViewDataBinding {

    @Bindable
    public PriceBreakDownViewModel mViewModel;

    public final net.cachapa.expandablelayout.ExpandableLayout itemPriceBreakDownExpandableElExpand;
    public final androidx.appcompat.widget.AppCompatImageView itemPriceBreakDownExpandableIvExpand;
    public final androidx.recyclerview.widget.RecyclerView itemPriceBreakDownExpandableRvExpandItems;
    /**
     * Binding of the included single-row layout; the subclass passes the view model and lifecycle
     * owner down to it.
     */
    public final ItemPriceBreakDownSingleBinding itemPriceBreakDownTitle;

    public ItemPriceBreakDownExpandableBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            net.cachapa.expandablelayout.ExpandableLayout itemPriceBreakDownExpandableElExpand,
            androidx.appcompat.widget.AppCompatImageView itemPriceBreakDownExpandableIvExpand,
            androidx.recyclerview.widget.RecyclerView itemPriceBreakDownExpandableRvExpandItems,
            ItemPriceBreakDownSingleBinding itemPriceBreakDownTitle) {
        // _localFieldCount tells the base class how many observed slots to track; the subclass
        // passes 1 for the included title.
        super(_bindingComponent, _root, _localFieldCount);

        this.itemPriceBreakDownExpandableElExpand = itemPriceBreakDownExpandableElExpand;
        this.itemPriceBreakDownExpandableIvExpand = itemPriceBreakDownExpandableIvExpand;
        this.itemPriceBreakDownExpandableRvExpandItems = itemPriceBreakDownExpandableRvExpandItems;
        this.itemPriceBreakDownTitle = itemPriceBreakDownTitle;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind, so views update
     * on the next pass rather than at once.
     */
    public abstract void setViewModel(@Nullable PriceBreakDownViewModel viewModel);


    @Nullable
    public PriceBreakDownViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemPriceBreakDownExpandableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the app-wide default DataBindingComponent and defers to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPriceBreakDownExpandableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root as well as bound.
        return ViewDataBinding.<ItemPriceBreakDownExpandableBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.item_price_break_down_expandable, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPriceBreakDownExpandableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPriceBreakDownExpandableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment, so the root's layout params are not
        // resolved against a container.
        return ViewDataBinding.<ItemPriceBreakDownExpandableBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.item_price_break_down_expandable, null, false, component);
    }

    @NonNull
    public static ItemPriceBreakDownExpandableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPriceBreakDownExpandableBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of this layout, bound by the library to this binding
        // type.
        return (ItemPriceBreakDownExpandableBinding) bind(component, view, com.weltatix.mobile.R.layout.item_price_break_down_expandable);
    }
}
