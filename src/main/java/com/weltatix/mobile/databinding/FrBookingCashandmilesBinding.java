/*
 * Declares the typed view fields of the fr_booking_cashandmiles layout and the static entry points
 * that inflate or bind it. The fields cover a card image, two info icons, an amount row and text,
 * member number and miles texts, an offers RecyclerView, a free-promo row and button, and the
 * included bottom price-and-continue binding. A concrete subclass finds these views and passes
 * them positionally to the constructor. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrBookingCashandmilesBinding extends ViewDataBinding {


    /**
     * Declared as plain ImageView, unlike the AppCompatImageView fields in the AliPay binding.
     */
    @NonNull

    public final ImageView frCashAndMilesImMSCard;

    @NonNull

    public final ImageView frCashAndMilesIvDesc3Info;

    @NonNull

    public final ImageView frCashAndMilesIvDesc4Info;

    /**
     * The included bottom layout is a nested binding, so its views are reached through it.
     */
    @NonNull

    public final LayoutBottomPriceAndContinueBinding frCashAndMilesLlBottom;

    @NonNull

    public final RelativeLayout frCashAndMilesRlAmount;

    /**
     * The binding only holds the RecyclerView; any adapter or layout manager has to be set by
     * whoever uses this binding.
     */
    @NonNull

    public final RecyclerView frCashAndMilesRvOffers;

    @NonNull

    public final TTextView frCashAndMilesTvAmount;

    @NonNull

    public final TTextView frCashAndMilesTvMemberNo;

    @NonNull

    public final TTextView frCashAndMilesTvMiles;

    /**
     * Same field names as the free-promo button and row in the BKM and card-detail bindings.
     */
    @NonNull

    public final TButton frPaymentBtnFreePromo;

    @NonNull

    public final LinearLayout frPaymentLlFreePromo;

    
    /**
     * Positional arguments: a subclass must pass views in exactly this order, because fields of
     * the same type, such as the three TTextViews, would accept a swapped value without a compile
     * error.
     */
    public FrBookingCashandmilesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView frCashAndMilesImMSCard
        , ImageView frCashAndMilesIvDesc3Info
        , ImageView frCashAndMilesIvDesc4Info
        , LayoutBottomPriceAndContinueBinding frCashAndMilesLlBottom
        , RelativeLayout frCashAndMilesRlAmount
        , RecyclerView frCashAndMilesRvOffers
        , TTextView frCashAndMilesTvAmount
        , TTextView frCashAndMilesTvMemberNo
        , TTextView frCashAndMilesTvMiles
        , TButton frPaymentBtnFreePromo
        , LinearLayout frPaymentLlFreePromo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frCashAndMilesImMSCard = frCashAndMilesImMSCard;
        this.frCashAndMilesIvDesc3Info = frCashAndMilesIvDesc3Info;
        this.frCashAndMilesIvDesc4Info = frCashAndMilesIvDesc4Info;
        this.frCashAndMilesLlBottom = frCashAndMilesLlBottom;
        this.frCashAndMilesRlAmount = frCashAndMilesRlAmount;
        this.frCashAndMilesRvOffers = frCashAndMilesRvOffers;
        this.frCashAndMilesTvAmount = frCashAndMilesTvAmount;
        this.frCashAndMilesTvMemberNo = frCashAndMilesTvMemberNo;
        this.frCashAndMilesTvMiles = frCashAndMilesTvMiles;
        this.frPaymentBtnFreePromo = frPaymentBtnFreePromo;
        this.frPaymentLlFreePromo = frPaymentLlFreePromo;
    }
    public static FrBookingCashandmilesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrBookingCashandmilesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates fr_booking_cashandmiles with the given parent and attach flag and returns it
        // typed as this binding.
        return ViewDataBinding.<FrBookingCashandmilesBinding>inflateInternal(inflater, R.layout.fr_booking_cashandmiles, root, attachToRoot, component);
    }
    public static FrBookingCashandmilesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrBookingCashandmilesBinding inflate(LayoutInflater inflater, Object component) {
        // The parent is null and attach is false, so the view is returned detached.
        return ViewDataBinding.<FrBookingCashandmilesBinding>inflateInternal(inflater, R.layout.fr_booking_cashandmiles, null, false, component);
    }
    public static FrBookingCashandmilesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrBookingCashandmilesBinding bind(View view, Object component) {
        // Binds a view already inflated from fr_booking_cashandmiles and casts the result to this
        // type.
        return (FrBookingCashandmilesBinding)bind(component, view, R.layout.fr_booking_cashandmiles);
    }
}
