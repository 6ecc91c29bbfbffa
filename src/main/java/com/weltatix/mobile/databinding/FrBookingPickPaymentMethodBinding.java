/*
 * Holds typed references to the views of the payment method screen: a mile payment row with a
 * switch and texts, a warning card, an info section, a list of methods, a sign-in logo block, a
 * scroll view, a guideline and the included bottom price and continue binding. The static inflate
 * and bind methods build or look up an instance for the fr_booking_pick_payment_method layout. The
 * shorter overloads add the default component and delegate to the longer ones. The constructor
 * only stores what FrBookingPickPaymentMethodBindingImpl has already found in the view tree.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrBookingPickPaymentMethodBinding extends ViewDataBinding {
    /**
     * This is the included layout's binding, not a view, so its child views are reached through
     * it.
     */
    public final LayoutBottomPriceAndContinueBinding frManageBookingClBottom;
    /**
     * The pay-with-mile views: the outer LinearLayout, the ConstraintLayout inside it, the switch
     * and the header and description texts.
     */
    public final ConstraintLayout frPickPaymentMethodClPayWithMile;
    /**
     * The warning card, whose message is shown in frPickPaymentMethodTvWarning.
     */
    public final CardView frPickPaymentMethodCvWarning;
    public final ImageView frPickPaymentMethodImSignInMSLogo;
    /**
     * The CM info group is made of a RelativeLayout, an ImageView, a LinearLayout and the
     * description text.
     */
    public final ImageView frPickPaymentMethodIvCMInfo;
    public final LinearLayout frPickPaymentMethodLlCMInfo;
    public final LinearLayout frPickPaymentMethodLlPayWithMile;
    public final RelativeLayout frPickPaymentMethodRlCMInfo;
    /**
     * Despite the Rl in its name, this field is a ConstraintLayout. It holds the MS logo image and
     * the title and content texts.
     */
    public final ConstraintLayout frPickPaymentMethodRlSignInMSLogo;
    /**
     * The list that shows the payment methods; this class sets no adapter or data on it.
     */
    public final RecyclerView frPickPaymentMethodRvMethod;
    /**
     * The scroll view is exposed here so callers can scroll it or read its position.
     */
    public final NestedScrollView frPickPaymentMethodScrollView;
    public final SwitchCompat frPickPaymentMethodSwitchMile;
    public final TTextView frPickPaymentMethodTvContent;
    public final TTextView frPickPaymentMethodTvDesc;
    public final TTextView frPickPaymentMethodTvMileDescripton;
    public final TTextView frPickPaymentMethodTvMileHeader;
    public final TTextView frPickPaymentMethodTvTitle;
    /**
     * A plain TextView, unlike the other texts, which are TTextView.
     */
    public final TextView frPickPaymentMethodTvWarning;
    /**
     * A layout guideline with nothing to bind; it is kept because it carries an id.
     */
    public final Guideline guideline;
    /**
     * The parameter order must match the casts in FrBookingPickPaymentMethodBindingImpl, which
     * pass bindings[1] first and bindings[19] last. Two parameters of the same type in swapped
     * positions would still compile but refer to the wrong views.
     */
    public FrBookingPickPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutBottomPriceAndContinueBinding frManageBookingClBottom
        , ConstraintLayout frPickPaymentMethodClPayWithMile
        , CardView frPickPaymentMethodCvWarning
        , ImageView frPickPaymentMethodImSignInMSLogo
        , ImageView frPickPaymentMethodIvCMInfo
        , LinearLayout frPickPaymentMethodLlCMInfo
        , LinearLayout frPickPaymentMethodLlPayWithMile
        , RelativeLayout frPickPaymentMethodRlCMInfo
        , ConstraintLayout frPickPaymentMethodRlSignInMSLogo
        , RecyclerView frPickPaymentMethodRvMethod
        , NestedScrollView frPickPaymentMethodScrollView
        , SwitchCompat frPickPaymentMethodSwitchMile
        , TTextView frPickPaymentMethodTvContent
        , TTextView frPickPaymentMethodTvDesc
        , TTextView frPickPaymentMethodTvMileDescripton
        , TTextView frPickPaymentMethodTvMileHeader
        , TTextView frPickPaymentMethodTvTitle
        , TextView frPickPaymentMethodTvWarning
        , Guideline guideline
    ) {
        // The parent keeps _localFieldCount slots for observed fields. The implementation passes 1
        // for the included binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.frManageBookingClBottom = frManageBookingClBottom;
        this.frPickPaymentMethodClPayWithMile = frPickPaymentMethodClPayWithMile;
        this.frPickPaymentMethodCvWarning = frPickPaymentMethodCvWarning;
        this.frPickPaymentMethodImSignInMSLogo = frPickPaymentMethodImSignInMSLogo;
        this.frPickPaymentMethodIvCMInfo = frPickPaymentMethodIvCMInfo;
        this.frPickPaymentMethodLlCMInfo = frPickPaymentMethodLlCMInfo;
        this.frPickPaymentMethodLlPayWithMile = frPickPaymentMethodLlPayWithMile;
        this.frPickPaymentMethodRlCMInfo = frPickPaymentMethodRlCMInfo;
        this.frPickPaymentMethodRlSignInMSLogo = frPickPaymentMethodRlSignInMSLogo;
        this.frPickPaymentMethodRvMethod = frPickPaymentMethodRvMethod;
        this.frPickPaymentMethodScrollView = frPickPaymentMethodScrollView;
        this.frPickPaymentMethodSwitchMile = frPickPaymentMethodSwitchMile;
        this.frPickPaymentMethodTvContent = frPickPaymentMethodTvContent;
        this.frPickPaymentMethodTvDesc = frPickPaymentMethodTvDesc;
        this.frPickPaymentMethodTvMileDescripton = frPickPaymentMethodTvMileDescripton;
        this.frPickPaymentMethodTvMileHeader = frPickPaymentMethodTvMileHeader;
        this.frPickPaymentMethodTvTitle = frPickPaymentMethodTvTitle;
        this.frPickPaymentMethodTvWarning = frPickPaymentMethodTvWarning;
        this.guideline = guideline;
    }
    /**
     * When attachToRoot is false, root only supplies layout parameters and the view is not added
     * to it.
     */
    public static FrBookingPickPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrBookingPickPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id ties this binding to fr_booking_pick_payment_method. The cast narrows the
        // result of inflateInternal.
        return (FrBookingPickPaymentMethodBinding)ViewDataBinding.<FrBookingPickPaymentMethodBinding>inflateInternal(inflater, R.layout.fr_booking_pick_payment_method, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, through the overload below.
     */
    public static FrBookingPickPaymentMethodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrBookingPickPaymentMethodBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attach set to false returns a detached tree that the caller places
        // itself.
        return (FrBookingPickPaymentMethodBinding)ViewDataBinding.<FrBookingPickPaymentMethodBinding>inflateInternal(inflater, R.layout.fr_booking_pick_payment_method, null, false, component);
    }
    /**
     * Use this for a view already inflated from fr_booking_pick_payment_method; it returns the
     * binding for it.
     */
    public static FrBookingPickPaymentMethodBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrBookingPickPaymentMethodBinding bind(View view, Object component) {
        // This hands the layout id to the base class's bind, which resolves the binding for that
        // view.
        return (FrBookingPickPaymentMethodBinding)bind(component, view, R.layout.fr_booking_pick_payment_method);
    }
}
