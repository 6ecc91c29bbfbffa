/*
 * Declares the typed view fields and the bindable view model of the fr_ancillary_flight_selection
 * layout, leaving the model setter to a subclass. The static inflate and bind methods all end in
 * ViewDataBinding helpers keyed by that layout id, and the overloads without a component fill in
 * DataBindingUtil's default one. The constructor only stores the views it is handed; which view
 * sits in which field is decided by the subclass that builds the array of views.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.seat.viewmodel.FlightSelectionViewModel;
import com.weltatix.mobile.widget.PackageOffersView;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrAncillaryFlightSelectionBinding extends ViewDataBinding {
    @NonNull
    public final TCheckBox ancillaryCbTerms;
    @NonNull
    public final TTextView ancillaryTvTerms;
    @NonNull
    public final PackageOffersView frExtraBaggageFlightSelectionPackageOfferView;
    @NonNull
    public final RecyclerView frExtraBaggageFlightSelectionRvFlight;
    @NonNull
    public final TTextView frExtraBaggageFlightSelectionTvDesc;
    @NonNull
    public final LinearLayout frFlightSelectionLlExitSeat;
    @NonNull
    public final MaterialCardView frFlightSelectionTvDetails;
    /**
     * Binding of an included layout rather than a plain view; the included layout's own views are
     * reached through it.
     */
    @NonNull
    public final LayoutBottomPriceAndContinueBinding frManageBookingClBottom;
    @NonNull
    public final LinearLayout llAncillaryTerms;
    /**
     * Written only by the subclass setter, which also registers it for change events; the getter
     * returns whatever was last set, possibly null.
     */
    @Bindable
    public FlightSelectionViewModel mFlightSelectionViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    public FrAncillaryFlightSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TCheckBox ancillaryCbTerms, TTextView ancillaryTvTerms,
        PackageOffersView frExtraBaggageFlightSelectionPackageOfferView,
        RecyclerView frExtraBaggageFlightSelectionRvFlight,
        TTextView frExtraBaggageFlightSelectionTvDesc, LinearLayout frFlightSelectionLlExitSeat,
        MaterialCardView frFlightSelectionTvDetails,
        LayoutBottomPriceAndContinueBinding frManageBookingClBottom,
        LinearLayout llAncillaryTerms) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ancillaryCbTerms = ancillaryCbTerms;
        this.ancillaryTvTerms = ancillaryTvTerms;
        this.frExtraBaggageFlightSelectionPackageOfferView = frExtraBaggageFlightSelectionPackageOfferView;
        this.frExtraBaggageFlightSelectionRvFlight = frExtraBaggageFlightSelectionRvFlight;
        this.frExtraBaggageFlightSelectionTvDesc = frExtraBaggageFlightSelectionTvDesc;
        this.frFlightSelectionLlExitSeat = frFlightSelectionLlExitSeat;
        this.frFlightSelectionTvDetails = frFlightSelectionTvDetails;
        this.frManageBookingClBottom = frManageBookingClBottom;
        this.llAncillaryTerms = llAncillaryTerms;
    }

    /**
     * The implementation stores the model, observes it and requests a rebind; the getter below
     * only returns the stored value.
     */
    public abstract void setFlightSelectionViewModel(
        @Nullable FlightSelectionViewModel flightSelectionViewModel);

    @Nullable
    public FlightSelectionViewModel getFlightSelectionViewModel() {
        return mFlightSelectionViewModel;
    }

    @NonNull
    public static FrAncillaryFlightSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrAncillaryFlightSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding; with attachToRoot true the new view is
        // added to root, otherwise root only supplies layout parameters.
        return ViewDataBinding.<FrAncillaryFlightSelectionBinding>inflateInternal(inflater, R.layout.fr_ancillary_flight_selection, root, attachToRoot, component);
    }

    @NonNull
    public static FrAncillaryFlightSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrAncillaryFlightSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching: the caller must add the returned root view itself.
        return ViewDataBinding.<FrAncillaryFlightSelectionBinding>inflateInternal(inflater, R.layout.fr_ancillary_flight_selection, null, false, component);
    }

    public static FrAncillaryFlightSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrAncillaryFlightSelectionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an inflated fr_ancillary_flight_selection layout; the cast
        // relies on the helper returning this binding type for that layout id.
        return (FrAncillaryFlightSelectionBinding)bind(component, view, R.layout.fr_ancillary_flight_selection);
    }
}
