/*
 * Declares the typed fields for the fr_award_mile_confirmation layout and the static factories
 * that create them. Nine fields are plain or custom views, while frAwardMileConfirmationLlBottom
 * is itself a binding for an included layout, so its views are reached through that object. Each
 * inflate overload builds the tree from the layout resource and each bind overload wraps an
 * existing tree. Overloads without a component argument pass DataBindingUtil's default component
 * before reaching ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

@SuppressWarnings("unchecked")
public abstract class FrAwardMileConfirmationBinding extends ViewDataBinding {
    /**
     * Holds a nested binding rather than a View; its own fields expose the included layout's
     * views.
     */
    @NonNull
    public final com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding frAwardMileConfirmationLlBottom;
    @NonNull
    public final android.widget.RelativeLayout frAwardMileConfirmationLlMiles;
    /**
     * A custom view class from the booking package, typed so callers can use its own methods
     * without casting.
     */
    @NonNull
    public final com.weltatix.mobile.ui.booking.view.CVPromoLayout frAwardMileConfirmationLlPromoCode;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frAwardMileConfirmationTvCardType;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frAwardMileConfirmationTvTotalMiles;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView itemTvCategories;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView itemTvTitle;
    @NonNull
    public final android.widget.LinearLayout linearLayout2;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView totalAmountForTaxes;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView totalAmountText;

    /**
     * Arguments are matched by position, so a subclass must pass the nested binding first and then
     * the views in this exact order.
     */
    public FrAwardMileConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding frAwardMileConfirmationLlBottom
        , android.widget.RelativeLayout frAwardMileConfirmationLlMiles
        , com.weltatix.mobile.ui.booking.view.CVPromoLayout frAwardMileConfirmationLlPromoCode
        , com.weltatix.mobile.widget.TTextView frAwardMileConfirmationTvCardType
        , com.weltatix.mobile.widget.TTextView frAwardMileConfirmationTvTotalMiles
        , com.weltatix.mobile.widget.TTextView itemTvCategories
        , com.weltatix.mobile.widget.TTextView itemTvTitle
        , android.widget.LinearLayout linearLayout2
        , com.weltatix.mobile.widget.TTextView totalAmountForTaxes
        , com.weltatix.mobile.widget.TTextView totalAmountText
    ) {
        // _localFieldCount tells the base class how many observed objects the subclass tracks; the
        // concrete subclass passes 1, for the nested binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.frAwardMileConfirmationLlBottom = frAwardMileConfirmationLlBottom;
        this.frAwardMileConfirmationLlMiles = frAwardMileConfirmationLlMiles;
        this.frAwardMileConfirmationLlPromoCode = frAwardMileConfirmationLlPromoCode;
        this.frAwardMileConfirmationTvCardType = frAwardMileConfirmationTvCardType;
        this.frAwardMileConfirmationTvTotalMiles = frAwardMileConfirmationTvTotalMiles;
        this.itemTvCategories = itemTvCategories;
        this.itemTvTitle = itemTvTitle;
        this.linearLayout2 = linearLayout2;
        this.totalAmountForTaxes = totalAmountForTaxes;
        this.totalAmountText = totalAmountText;
    }

    @NonNull
    public static FrAwardMileConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FrAwardMileConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new tree is added to root; when false, root is used only
        // for layout parameters and the tree is returned unattached.
        return ViewDataBinding.<FrAwardMileConfirmationBinding>inflateInternal(inflater, R.layout.fr_award_mile_confirmation, root, attachToRoot, component);
    }
    @NonNull
    public static FrAwardMileConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FrAwardMileConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Builds the tree with no parent and no attachment, leaving placement to the caller.
        return ViewDataBinding.<FrAwardMileConfirmationBinding>inflateInternal(inflater, R.layout.fr_award_mile_confirmation, null, false, component);
    }
    @NonNull
    public static FrAwardMileConfirmationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     */
    @Deprecated
    public static FrAwardMileConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the binding lookup choose the class matching this layout, and the
        // cast holds only when the view came from fr_award_mile_confirmation.
        return (FrAwardMileConfirmationBinding)bind(component, view, R.layout.fr_award_mile_confirmation);
    }
}
