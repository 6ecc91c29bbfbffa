/*
 * Declares the typed view fields of the fr_booking_card_detail layout: card entry fields, a
 * default-payment image, a see-options text, a free-promo row and button, and the included bottom
 * price-and-continue binding. The constructor takes them all positionally from a concrete
 * subclass. The static inflate and bind overloads create or attach the layout and, when no
 * component is given, use DataBindingUtil's default component.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrBookingCardDetailBinding extends ViewDataBinding {


    /**
     * The five TEdittext fields hold card number, holder name, card type, CVV and expiry date
     * input.
     */
    @NonNull

    public final TEdittext frCardDetailEtAddCardNumber;

    @NonNull

    public final TEdittext frCardDetailEtAddName;

    @NonNull

    public final TEdittext frCardDetailEtCardType;

    @NonNull

    public final TEdittext frCardDetailEtCvv;

    @NonNull

    public final TEdittext frCardDetailEtExpiryDate;

    @NonNull

    public final ImageView frCardDetailImDefaultPayment;

    /**
     * The included bottom layout is a nested binding, so its own views are reached through this
     * field.
     */
    @NonNull

    public final LayoutBottomPriceAndContinueBinding frCardDetailLlBottom;

    /**
     * The expiry date and CVV each have both a TTextInput and a TEdittext reference, kept as
     * separate fields.
     */
    @NonNull

    public final TTextInput frCardDetailTiCvv;

    @NonNull

    public final TTextInput frCardDetailTiExpiryDate;

    @NonNull

    public final TTextView frCardDetailTvSeeOptions;

    /**
     * Uses the same field names as the free-promo button and row in FrBookingBkmBinding.
     */
    @NonNull

    public final TButton frPaymentBtnFreePromo;

    @NonNull

    public final LinearLayout frPaymentLlFreePromo;

    
    /**
     * Arguments are positional, so a subclass must pass views in exactly this order; a swapped
     * pair of TEdittext values would compile but point fields at the wrong views.
     */
    public FrBookingCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TEdittext frCardDetailEtAddCardNumber
        , TEdittext frCardDetailEtAddName
        , TEdittext frCardDetailEtCardType
        , TEdittext frCardDetailEtCvv
        , TEdittext frCardDetailEtExpiryDate
        , ImageView frCardDetailImDefaultPayment
        , LayoutBottomPriceAndContinueBinding frCardDetailLlBottom
        , TTextInput frCardDetailTiCvv
        , TTextInput frCardDetailTiExpiryDate
        , TTextView frCardDetailTvSeeOptions
        , TButton frPaymentBtnFreePromo
        , LinearLayout frPaymentLlFreePromo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frCardDetailEtAddCardNumber = frCardDetailEtAddCardNumber;
        this.frCardDetailEtAddName = frCardDetailEtAddName;
        this.frCardDetailEtCardType = frCardDetailEtCardType;
        this.frCardDetailEtCvv = frCardDetailEtCvv;
        this.frCardDetailEtExpiryDate = frCardDetailEtExpiryDate;
        this.frCardDetailImDefaultPayment = frCardDetailImDefaultPayment;
        this.frCardDetailLlBottom = frCardDetailLlBottom;
        this.frCardDetailTiCvv = frCardDetailTiCvv;
        this.frCardDetailTiExpiryDate = frCardDetailTiExpiryDate;
        this.frCardDetailTvSeeOptions = frCardDetailTvSeeOptions;
        this.frPaymentBtnFreePromo = frPaymentBtnFreePromo;
        this.frPaymentLlFreePromo = frPaymentLlFreePromo;
    }
    public static FrBookingCardDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrBookingCardDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates fr_booking_card_detail with the given parent and attach flag and returns it
        // typed as this binding.
        return ViewDataBinding.<FrBookingCardDetailBinding>inflateInternal(inflater, R.layout.fr_booking_card_detail, root, attachToRoot, component);
    }
    public static FrBookingCardDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrBookingCardDetailBinding inflate(LayoutInflater inflater, Object component) {
        // The parent is null and attach is false, so the view comes back detached.
        return ViewDataBinding.<FrBookingCardDetailBinding>inflateInternal(inflater, R.layout.fr_booking_card_detail, null, false, component);
    }
    public static FrBookingCardDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrBookingCardDetailBinding bind(View view, Object component) {
        // Binds a view already inflated from fr_booking_card_detail and casts the result to this
        // type.
        return (FrBookingCardDetailBinding)bind(component, view, R.layout.fr_booking_card_detail);
    }
}
