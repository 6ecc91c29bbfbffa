/*
 * Declares the typed view fields and the bindable passenger SPEQ view model for the
 * item_ancillary_passenger_speq_detail layout. Static inflate and bind factories build an instance
 * through ViewDataBinding, using either the default component or a caller-supplied one. A subclass
 * supplies the views to the constructor and implements the setter that stores the view model and
 * triggers a rebind, while the getter here returns the stored value.
 */
package com.weltatix.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemAncillaryPassengerSpeqDetailBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    public com.weltatix.mobile.util.speq.viewmodel.PassengerSpeqItemViewModel mPassengerSpeqViewModel;

    // views
    @NonNull
    public final View frSportFragmentDivider;
    /**
     * Holds the container that executeBindings passes to the offer packet adapter together with
     * the view model's offer list.
     */
    @NonNull
    public final LinearLayout itemAncillaryPassengerSpeqLlSpeqOfferPacketViewContainer;
    /**
     * The initials and full-name views receive text from the view model; several of the other text
     * views also get their visibility from it.
     */
    @NonNull
    public final TTextView itemAncillaryPassengerSpeqTvInitials;
    @NonNull
    public final AutofitTextView itemAncillaryPassengerSpeqTvPassengerFullName;
    @NonNull
    public final AutofitTextView itemAncillaryPassengerSpeqTvSpeq1;
    @NonNull
    public final AutofitTextView itemAncillaryPassengerSpeqTvSpeq2;
    @NonNull
    public final AutofitTextView itemAncillaryPassengerSpeqTvSpeqOffer;
    @NonNull
    public final AutofitTextView itemAncillaryPassengerSpeqTvSpeqPrice;


    /**
     * Stores the views that the subclass pulls out of its bindings array; localFieldCount goes to
     * the superclass unchanged, and the subclass passes 0.
     */
    @SuppressWarnings("unchecked")
    public ItemAncillaryPassengerSpeqDetailBinding(Object bindingComponent, View root_, int localFieldCount
        , android.view.View frSportFragmentDivider
        , android.widget.LinearLayout itemAncillaryPassengerSpeqLlSpeqOfferPacketViewContainer
        , com.weltatix.mobile.widget.TTextView itemAncillaryPassengerSpeqTvInitials
        , com.weltatix.mobile.widget.AutofitTextView itemAncillaryPassengerSpeqTvPassengerFullName
        , com.weltatix.mobile.widget.AutofitTextView itemAncillaryPassengerSpeqTvSpeq1
        , com.weltatix.mobile.widget.AutofitTextView itemAncillaryPassengerSpeqTvSpeq2
        , com.weltatix.mobile.widget.AutofitTextView itemAncillaryPassengerSpeqTvSpeqOffer
        , com.weltatix.mobile.widget.AutofitTextView itemAncillaryPassengerSpeqTvSpeqPrice
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.frSportFragmentDivider = frSportFragmentDivider;
        this.itemAncillaryPassengerSpeqLlSpeqOfferPacketViewContainer = itemAncillaryPassengerSpeqLlSpeqOfferPacketViewContainer;
        this.itemAncillaryPassengerSpeqTvInitials = itemAncillaryPassengerSpeqTvInitials;
        this.itemAncillaryPassengerSpeqTvPassengerFullName = itemAncillaryPassengerSpeqTvPassengerFullName;
        this.itemAncillaryPassengerSpeqTvSpeq1 = itemAncillaryPassengerSpeqTvSpeq1;
        this.itemAncillaryPassengerSpeqTvSpeq2 = itemAncillaryPassengerSpeqTvSpeq2;
        this.itemAncillaryPassengerSpeqTvSpeqOffer = itemAncillaryPassengerSpeqTvSpeqOffer;
        this.itemAncillaryPassengerSpeqTvSpeqPrice = itemAncillaryPassengerSpeqTvSpeqPrice;
    }

    // variable setters
    public abstract void setPassengerSpeqViewModel(@Nullable com.weltatix.mobile.util.speq.viewmodel.PassengerSpeqItemViewModel PassengerSpeqViewModel);

    // variable getters
    public com.weltatix.mobile.util.speq.viewmodel.PassengerSpeqItemViewModel getPassengerSpeqViewModel() {return mPassengerSpeqViewModel;}

    // static binding inflate methods

    @NonNull
    public static ItemAncillaryPassengerSpeqDetailBinding inflate(
        @NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup root,
        boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component, so callers do not have to supply
        // one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAncillaryPassengerSpeqDetailBinding inflate(
        @NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component) {
        // Inflates the layout with the given parent; attachToRoot decides whether the inflated
        // view is added to that parent or only uses it for layout parameters.
        return androidx.databinding.ViewDataBinding.<ItemAncillaryPassengerSpeqDetailBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.item_ancillary_passenger_speq_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAncillaryPassengerSpeqDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the two-argument overload but with no parent, through the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAncillaryPassengerSpeqDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the layout's root layout
        // parameters are not applied until the view is added somewhere.
        return androidx.databinding.ViewDataBinding.<ItemAncillaryPassengerSpeqDetailBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.item_ancillary_passenger_speq_detail, null, false, component);
    }

    public static ItemAncillaryPassengerSpeqDetailBinding bind(@NonNull android.view.View view) {
        // Binds a view that already exists instead of inflating a new one, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAncillaryPassengerSpeqDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view is expected to come from item_ancillary_passenger_speq_detail; the result is
        // cast to this type.
        return (ItemAncillaryPassengerSpeqDetailBinding)bind(component, view, com.weltatix.mobile.R.layout.item_ancillary_passenger_speq_detail);
    }
}
