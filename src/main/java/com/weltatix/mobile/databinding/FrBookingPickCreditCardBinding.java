/*
 * Declares typed handles for the credit-card picking layout, plus static factories that inflate or
 * bind R.layout.fr_booking_pick_credit_card. The handles are an included bottom price-and-continue
 * binding, an ExpandableLayout, a RecyclerView and a LinearLayout. The binding library creates the
 * concrete subclass and passes the handles in constructor order, and the overloads without a
 * component argument supply DataBindingUtil's default component.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.ExpandableLayout;

public abstract class FrBookingPickCreditCardBinding extends ViewDataBinding {
    /**
     * This is the binding of an included layout, not a view; its views are reached through it.
     */
    @NonNull
    public final LayoutBottomPriceAndContinueBinding frPickCreditCardLlBottom;
    @NonNull
    public final ExpandableLayout frPickCreditCardLlCreditCard;
    /**
     * Only a handle is stored; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView frPickCreditCardRvCardSelection;
    @NonNull
    public final LinearLayout itemAddCreditCardLlAddNew;

    /**
     * Arguments are stored as given, so a subclass must pass its casts in this parameter order.
     */
    public FrBookingPickCreditCardBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LayoutBottomPriceAndContinueBinding frPickCreditCardLlBottom,
        ExpandableLayout frPickCreditCardLlCreditCard,
        RecyclerView frPickCreditCardRvCardSelection, LinearLayout itemAddCreditCardLlAddNew) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frPickCreditCardLlBottom = frPickCreditCardLlBottom;
        this.frPickCreditCardLlCreditCard = frPickCreditCardLlCreditCard;
        this.frPickCreditCardRvCardSelection = frPickCreditCardRvCardSelection;
        this.itemAddCreditCardLlAddNew = itemAddCreditCardLlAddNew;
    }

    @NonNull
    public static FrBookingPickCreditCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters for the inflated tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrBookingPickCreditCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is passed so the library builds the binding class that matches this
        // layout.
        return (FrBookingPickCreditCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fr_booking_pick_credit_card, root, attachToRoot, component);
    }

    @NonNull
    public static FrBookingPickCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrBookingPickCreditCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller adds the returned root to a
        // container.
        return (FrBookingPickCreditCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fr_booking_pick_credit_card, null, false, component);
    }

    public static FrBookingPickCreditCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrBookingPickCreditCardBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects the binding created for a view already inflated from this layout.
        return (FrBookingPickCreditCardBinding)bind(component, view, R.layout.fr_booking_pick_credit_card);
    }
}
