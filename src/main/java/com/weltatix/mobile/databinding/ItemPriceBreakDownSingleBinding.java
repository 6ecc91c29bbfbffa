/*
 * Abstract base for the item_price_break_down_single layout. It holds a nested title binding and a
 * price text view, plus a bindable PriceBreakDownViewModel that subclasses set through
 * setViewModel. The static inflate and bind overloads pass the layout id to ViewDataBinding,
 * filling in the default DataBindingComponent when no component is given.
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

public abstract class ItemPriceBreakDownSingleBinding extends ViewDataBinding {

    @Bindable
    public PriceBreakDownViewModel mViewModel;

    /**
     * Binding of a nested title layout, typed as ItemPriceBreakDownSingleTitleBinding.
     */
    public final ItemPriceBreakDownSingleTitleBinding frPickCreditCardLlBottom;
    public final com.weltatix.mobile.widget.TTextView itemPriceBreakDownSingleTvPrice;

    public ItemPriceBreakDownSingleBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ItemPriceBreakDownSingleTitleBinding frPickCreditCardLlBottom,
            com.weltatix.mobile.widget.TTextView itemPriceBreakDownSingleTvPrice) {
        // _localFieldCount sets how many observed slots the base class tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);

        this.frPickCreditCardLlBottom = frPickCreditCardLlBottom;
        this.itemPriceBreakDownSingleTvPrice = itemPriceBreakDownSingleTvPrice;
    }

    /**
     * The expandable parent's executeBindings calls this to pass its own model down.
     */
    public abstract void setViewModel(@Nullable PriceBreakDownViewModel viewModel);


    @Nullable
    public PriceBreakDownViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemPriceBreakDownSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPriceBreakDownSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is also added to root.
        return ViewDataBinding.<ItemPriceBreakDownSingleBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.item_price_break_down_single, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPriceBreakDownSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPriceBreakDownSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root's layout params are not resolved
        // against a container.
        return ViewDataBinding.<ItemPriceBreakDownSingleBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.item_price_break_down_single, null, false, component);
    }

    @NonNull
    public static ItemPriceBreakDownSingleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPriceBreakDownSingleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of this layout.
        return (ItemPriceBreakDownSingleBinding) bind(component, view, com.weltatix.mobile.R.layout.item_price_break_down_single);
    }
}
