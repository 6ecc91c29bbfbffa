/*
 * Holds typed references for a payment layout with a country spinner inside a card, an error text,
 * three image views, a description text, a scroll container, a promo button row and an included
 * bottom price-and-continue bar. The constructor only stores what a subclass passes in. The static
 * inflate and bind overloads create or attach an instance for this layout's resource id. Overloads
 * without a component argument use DataBindingUtil's default component and delegate to the
 * deprecated ones that take it.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract base class for binding layout variables in the layout.
 */
public abstract class FrBookingKlarnaBinding extends ViewDataBinding {
    @NonNull
    public final CardView frAddAddressDetailsCvCountry;
    /**
     * Spinner type from the profile UI package, held in the card view above.
     */
    @NonNull
    public final CVSpinner frBookingKlarnaCvsCountry;
    @NonNull
    public final TTextView frBookingKlarnaTvCountryError;
    /**
     * Binding of the included bottom bar, not a view, so its views are reached through this
     * object's own fields.
     */
    @NonNull
    public final LayoutBottomPriceAndContinueBinding frKlarnaAddAddressDetailsLlBottom;
    @NonNull
    public final TButton frPaymentBtnFreePromo;
    @NonNull
    public final ImageView frPaymentImInfoDesc;
    @NonNull
    public final ImageView frPaymentImInfoDesc2;
    @NonNull
    public final ImageView frPaymentImKlarna;
    @NonNull
    public final LinearLayout frPaymentLlFreePromo;
    @NonNull
    public final NestedScrollView frPaymentSvKlarna;
    @NonNull
    public final TTextView frPaymentTvKlarnaDesc;
    /**
     * The argument order must match the subclass's super call exactly. Several parameters share a
     * type (three ImageViews and two TTextViews), so a swap would still compile but wire the wrong
     * view to a field.
     */
    public FrBookingKlarnaBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, CardView frAddAddressDetailsCvCountry,
        CVSpinner frBookingKlarnaCvsCountry, TTextView frBookingKlarnaTvCountryError,
        LayoutBottomPriceAndContinueBinding frKlarnaAddAddressDetailsLlBottom,
        TButton frPaymentBtnFreePromo, ImageView frPaymentImInfoDesc, ImageView frPaymentImInfoDesc2,
        ImageView frPaymentImKlarna, LinearLayout frPaymentLlFreePromo,
        NestedScrollView frPaymentSvKlarna, TTextView frPaymentTvKlarnaDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frAddAddressDetailsCvCountry = frAddAddressDetailsCvCountry;
        this.frBookingKlarnaCvsCountry = frBookingKlarnaCvsCountry;
        this.frBookingKlarnaTvCountryError = frBookingKlarnaTvCountryError;
        this.frKlarnaAddAddressDetailsLlBottom = frKlarnaAddAddressDetailsLlBottom;
        this.frPaymentBtnFreePromo = frPaymentBtnFreePromo;
        this.frPaymentImInfoDesc = frPaymentImInfoDesc;
        this.frPaymentImInfoDesc2 = frPaymentImInfoDesc2;
        this.frPaymentImKlarna = frPaymentImKlarna;
        this.frPaymentLlFreePromo = frPaymentLlFreePromo;
        this.frPaymentSvKlarna = frPaymentSvKlarna;
        this.frPaymentTvKlarnaDesc = frPaymentTvKlarnaDesc;
    }

    /**
     * Inflates into the given parent; when attachToRoot is false, the parent is only used for
     * layout parameters, and the caller adds the view.
     */
    @NonNull
    public static FrBookingKlarnaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrBookingKlarnaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrBookingKlarnaBinding>inflateInternal(inflater, R.layout.fr_booking_klarna, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, leaving the caller to place the returned root.
     */
    @NonNull
    public static FrBookingKlarnaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrBookingKlarnaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FrBookingKlarnaBinding>inflateInternal(inflater, R.layout.fr_booking_klarna, null, false, component);
    }

    /**
     * Attaches to a view already inflated from this layout, using the default component.
     */
    public static FrBookingKlarnaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrBookingKlarnaBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout, since the base bind chooses the
        // binding class by that layout id.
        return (FrBookingKlarnaBinding)bind(component, view, R.layout.fr_booking_klarna);
    }
}
