/*
 * Holds the typed handles for the thirteen views of the buy miles layout. These are one buy
 * button, four ConstraintLayouts, one EditTextRounded amount input and seven TTextViews. It also
 * declares the static inflate and bind entry points, all keyed by R.layout.fr_buy_miles. A
 * concrete subclass finds the views in the inflated hierarchy and passes them to the constructor,
 * which only stores them. After inflating, callers reach each view through its public final field.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FrBuyMilesBinding extends ViewDataBinding {
    @NonNull
    public final com.weltatix.mobile.widget.TButton btnBuy;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBottom;
    /**
     * This is the layout's root view, which FrBuyMilesBindingImpl takes from slot 0 of its
     * bindings array.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPrice;
    /**
     * The name is used exactly as the layout id gives it, since the id table maps
     * R.id.constraintLayout9 to this field.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout9;
    @NonNull
    public final com.weltatix.mobile.widget.EditTextRounded etAmountOfMiles;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView tvAmountError;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView tvBuyMilesDescription;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView tvCanBeBuyAmount;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView tvCanBeBuyTitle;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView tvNumberOfMiles;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView tvTotal;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView tvTotalTitle;

    public FrBuyMilesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.weltatix.mobile.widget.TButton btnBuy
        , androidx.constraintlayout.widget.ConstraintLayout clBottom
        , androidx.constraintlayout.widget.ConstraintLayout clContainer
        , androidx.constraintlayout.widget.ConstraintLayout clPrice
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout9
        , com.weltatix.mobile.widget.EditTextRounded etAmountOfMiles
        , com.weltatix.mobile.widget.TTextView tvAmountError
        , com.weltatix.mobile.widget.TTextView tvBuyMilesDescription
        , com.weltatix.mobile.widget.TTextView tvCanBeBuyAmount
        , com.weltatix.mobile.widget.TTextView tvCanBeBuyTitle
        , com.weltatix.mobile.widget.TTextView tvNumberOfMiles
        , com.weltatix.mobile.widget.TTextView tvTotal
        , com.weltatix.mobile.widget.TTextView tvTotalTitle
    ) {
        // FrBuyMilesBindingImpl passes 0 for _localFieldCount, because this layout observes
        // nothing.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field has to be assigned exactly once here, in parameter order, and the
        // subclass supplies the arguments in that same order.
        this.btnBuy = btnBuy;
        this.clBottom = clBottom;
        this.clContainer = clContainer;
        this.clPrice = clPrice;
        this.constraintLayout9 = constraintLayout9;
        this.etAmountOfMiles = etAmountOfMiles;
        this.tvAmountError = tvAmountError;
        this.tvBuyMilesDescription = tvBuyMilesDescription;
        this.tvCanBeBuyAmount = tvCanBeBuyAmount;
        this.tvCanBeBuyTitle = tvCanBeBuyTitle;
        this.tvNumberOfMiles = tvNumberOfMiles;
        this.tvTotal = tvTotal;
        this.tvTotalTitle = tvTotalTitle;
    }

    @NonNull
    public static FrBuyMilesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrBuyMilesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is not null, it supplies the layout params, and attachToRoot decides whether the
        // inflated view is added to it.
        return androidx.databinding.ViewDataBinding.<FrBuyMilesBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.fr_buy_miles, root, attachToRoot, component);
    }
    @NonNull
    public static FrBuyMilesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The two-argument overload inflates without a parent, so the returned root is detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrBuyMilesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the view is neither attached nor given parent layout
        // params.
        return androidx.databinding.ViewDataBinding.<FrBuyMilesBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.fr_buy_miles, null, false, component);
    }
    public static FrBuyMilesBinding bind(@NonNull android.view.View view) {
        // Uses the default component, so the result matches a binding made by the one-argument
        // inflate.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrBuyMilesBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on view being the root of an fr_buy_miles layout.
        return (FrBuyMilesBinding)bind(component, view, com.weltatix.mobile.R.layout.fr_buy_miles);
    }
}
