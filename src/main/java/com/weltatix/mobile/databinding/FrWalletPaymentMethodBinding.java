/*
 * Holds the views of fr_wallet_payment_method: a description text, two ConstraintLayout rows that
 * each carry a title text, an arrow image and two plain View fields named line and line2.
 * Instances come from the static inflate overloads, which inflate
 * R.layout.fr_wallet_payment_method through ViewDataBinding.inflateInternal, or from the bind
 * overloads for a view that is already inflated. Either way the library supplies the concrete
 * subclass, whose constructor fills each field once. Overloads that omit the component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract; FrWalletPaymentMethodBindingImpl supplies the views it finds in the inflated tree.
 */
public abstract  class FrWalletPaymentMethodBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView frWalletPaymentMethodImArrow;
    @NonNull
    public final ConstraintLayout frWalletPaymentMethodLlPayWithCard;
    @NonNull
    public final ConstraintLayout frWalletPaymentMethodLlPayWithWallet;
    @NonNull
    public final TTextView frWalletPaymentMethodTvDescription;
    @NonNull
    public final TTextView frWalletPaymentMethodTvPayWithCardTitle;
    @NonNull
    public final TTextView frWalletPaymentMethodTvPayWithWalletTitle;
    /**
     * Typed only as View, so methods specific to a widget need a cast on line and line2.
     */
    @NonNull
    public final View line;
    @NonNull
    public final View line2;

    /**
     * _localFieldCount is forwarded to the base as the number of observed fields;
     * FrWalletPaymentMethodBindingImpl passes 0.
     */
    public FrWalletPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView frWalletPaymentMethodImArrow,
        ConstraintLayout frWalletPaymentMethodLlPayWithCard,
        ConstraintLayout frWalletPaymentMethodLlPayWithWallet,
        TTextView frWalletPaymentMethodTvDescription,
        TTextView frWalletPaymentMethodTvPayWithCardTitle,
        TTextView frWalletPaymentMethodTvPayWithWalletTitle, View line, View line2) {
        // Must come first: the base stores the root view and the component before the fields are
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.frWalletPaymentMethodImArrow = frWalletPaymentMethodImArrow;
        this.frWalletPaymentMethodLlPayWithCard = frWalletPaymentMethodLlPayWithCard;
        this.frWalletPaymentMethodLlPayWithWallet = frWalletPaymentMethodLlPayWithWallet;
        this.frWalletPaymentMethodTvDescription = frWalletPaymentMethodTvDescription;
        this.frWalletPaymentMethodTvPayWithCardTitle = frWalletPaymentMethodTvPayWithCardTitle;
        this.frWalletPaymentMethodTvPayWithWalletTitle = frWalletPaymentMethodTvPayWithWalletTitle;
        this.line = line;
        this.line2 = line2;
    }

    @NonNull
    public static FrWalletPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrWalletPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root still supplies layout params but the new view is not added
        // to it.
        return ViewDataBinding.<FrWalletPaymentMethodBinding>inflateInternal(inflater, R.layout.fr_wallet_payment_method, root, attachToRoot, component);
    }
    @NonNull
    public static FrWalletPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless variant; it goes through the deprecated two-argument overload with the
        // default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrWalletPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root view receives no container layout params.
        return ViewDataBinding.<FrWalletPaymentMethodBinding>inflateInternal(inflater, R.layout.fr_wallet_payment_method, null, false, component);
    }
    public static FrWalletPaymentMethodBinding bind(@NonNull View view) {
        // Expects the root view of an inflated fr_wallet_payment_method.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrWalletPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the matching binding class. The cast is needed because the base
        // bind returns ViewDataBinding.
        return (FrWalletPaymentMethodBinding)bind(component, view, R.layout.fr_wallet_payment_method);
    }
}
