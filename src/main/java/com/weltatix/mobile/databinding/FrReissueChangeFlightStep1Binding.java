/*
 * Declares the 30 views of the fr_reissue_change_flight_step_1 layout as public final fields,
 * along with static factories that inflate that layout or attach to one already inflated. Only the
 * constructor fills the fields, called by a concrete subclass with views it has found in the
 * hierarchy, and they never change afterwards. The inflate overloads go through
 * ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding.bind, both keyed
 * by this layout's resource id. The variants without a component pass DataBindingUtil's default
 * component on to the deprecated variants that take one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FrReissueChangeFlightStep1Binding extends ViewDataBinding {
    @NonNull
    public final com.weltatix.mobile.widget.TButton frChangeFlightBtnDone;
    /**
     * Calendar widget from the timessquare library, kept as its concrete type so callers can use
     * its full API.
     */
    @NonNull
    public final com.squareup.timessquare.CalendarPickerView frChangeFlightCalendarPickerView;
    @NonNull
    public final com.weltatix.mobile.ui.reissue.view.CVCancelFlightListItem frChangeFlightCvcFlightOld;
    /**
     * Collapsible container from the cachapa expandablelayout library.
     */
    @NonNull
    public final net.cachapa.expandablelayout.ExpandableLayout frChangeFlightElOldFlightList;
    /**
     * The departure and return fields share the TFlightDateView type, so only argument order tells
     * them apart.
     */
    @NonNull
    public final com.weltatix.mobile.widget.flightdate.TFlightDateView frChangeFlightFdvDeparture;
    @NonNull
    public final com.weltatix.mobile.widget.flightdate.TFlightDateView frChangeFlightFdvReturn;
    @NonNull
    public final android.widget.ImageView frChangeFlightImArrival;
    @NonNull
    public final android.widget.ImageView frChangeFlightImDeparture;
    @NonNull
    public final android.widget.ImageView frChangeFlightIvExpand;
    /**
     * Seven LinearLayout fields follow; a mixed-up order among them would still compile.
     */
    @NonNull
    public final android.widget.LinearLayout frChangeFlightLlChangePort;
    @NonNull
    public final android.widget.LinearLayout frChangeFlightLlDates;
    @NonNull
    public final android.widget.LinearLayout frChangeFlightLlFrom;
    @NonNull
    public final android.widget.LinearLayout frChangeFlightLlOld;
    @NonNull
    public final android.widget.LinearLayout frChangeFlightLlOldHeader;
    @NonNull
    public final android.widget.LinearLayout frChangeFlightLlPortChange;
    @NonNull
    public final android.widget.LinearLayout frChangeFlightLlTo;
    /**
     * The one RelativeLayout in the set.
     */
    @NonNull
    public final android.widget.RelativeLayout frChangeFlightRlSearch;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frChangeFlightTvDepartureTitle;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frChangeFlightTvFrom;
    /**
     * AutofitTextView and TTextView fields alternate here, so the declared type of each must match
     * the view the subclass passes in.
     */
    @NonNull
    public final com.weltatix.mobile.widget.AutofitTextView frChangeFlightTvFromAirport;
    @NonNull
    public final com.weltatix.mobile.widget.AutofitTextView frChangeFlightTvFromCode;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frChangeFlightTvReturnTitle;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frChangeFlightTvTo;
    @NonNull
    public final com.weltatix.mobile.widget.AutofitTextView frChangeFlightTvToAirport;
    @NonNull
    public final com.weltatix.mobile.widget.AutofitTextView frChangeFlightTvToCode;
    /**
     * Five plain View fields end the list, with the same risk of swapped arguments going unnoticed
     * by the compiler.
     */
    @NonNull
    public final android.view.View frChangeFlightViChangingFlight;
    @NonNull
    public final android.view.View frChangeFlightViDateDeparture;
    @NonNull
    public final android.view.View frChangeFlightViDateReturn;
    @NonNull
    public final android.view.View frChangeFlightViDeparture;
    @NonNull
    public final android.view.View frChangeFlightViReturn;

    /**
     * Parameters are positional and many share a type, so the subclass must pass views in exactly
     * this order. _localFieldCount passes straight to ViewDataBinding and sizes its table of
     * observed fields.
     */
    public FrReissueChangeFlightStep1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.weltatix.mobile.widget.TButton frChangeFlightBtnDone
        , com.squareup.timessquare.CalendarPickerView frChangeFlightCalendarPickerView
        , com.weltatix.mobile.ui.reissue.view.CVCancelFlightListItem frChangeFlightCvcFlightOld
        , net.cachapa.expandablelayout.ExpandableLayout frChangeFlightElOldFlightList
        , com.weltatix.mobile.widget.flightdate.TFlightDateView frChangeFlightFdvDeparture
        , com.weltatix.mobile.widget.flightdate.TFlightDateView frChangeFlightFdvReturn
        , android.widget.ImageView frChangeFlightImArrival
        , android.widget.ImageView frChangeFlightImDeparture
        , android.widget.ImageView frChangeFlightIvExpand
        , android.widget.LinearLayout frChangeFlightLlChangePort
        , android.widget.LinearLayout frChangeFlightLlDates
        , android.widget.LinearLayout frChangeFlightLlFrom
        , android.widget.LinearLayout frChangeFlightLlOld
        , android.widget.LinearLayout frChangeFlightLlOldHeader
        , android.widget.LinearLayout frChangeFlightLlPortChange
        , android.widget.LinearLayout frChangeFlightLlTo
        , android.widget.RelativeLayout frChangeFlightRlSearch
        , com.weltatix.mobile.widget.TTextView frChangeFlightTvDepartureTitle
        , com.weltatix.mobile.widget.TTextView frChangeFlightTvFrom
        , com.weltatix.mobile.widget.AutofitTextView frChangeFlightTvFromAirport
        , com.weltatix.mobile.widget.AutofitTextView frChangeFlightTvFromCode
        , com.weltatix.mobile.widget.TTextView frChangeFlightTvReturnTitle
        , com.weltatix.mobile.widget.TTextView frChangeFlightTvTo
        , com.weltatix.mobile.widget.AutofitTextView frChangeFlightTvToAirport
        , com.weltatix.mobile.widget.AutofitTextView frChangeFlightTvToCode
        , android.view.View frChangeFlightViChangingFlight
        , android.view.View frChangeFlightViDateDeparture
        , android.view.View frChangeFlightViDateReturn
        , android.view.View frChangeFlightViDeparture
        , android.view.View frChangeFlightViReturn
    ) {
        // Java requires the superclass to be initialised first; it records the root view and the
        // observed-field count before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.frChangeFlightBtnDone = frChangeFlightBtnDone;
        this.frChangeFlightCalendarPickerView = frChangeFlightCalendarPickerView;
        this.frChangeFlightCvcFlightOld = frChangeFlightCvcFlightOld;
        this.frChangeFlightElOldFlightList = frChangeFlightElOldFlightList;
        this.frChangeFlightFdvDeparture = frChangeFlightFdvDeparture;
        this.frChangeFlightFdvReturn = frChangeFlightFdvReturn;
        this.frChangeFlightImArrival = frChangeFlightImArrival;
        this.frChangeFlightImDeparture = frChangeFlightImDeparture;
        this.frChangeFlightIvExpand = frChangeFlightIvExpand;
        this.frChangeFlightLlChangePort = frChangeFlightLlChangePort;
        this.frChangeFlightLlDates = frChangeFlightLlDates;
        this.frChangeFlightLlFrom = frChangeFlightLlFrom;
        this.frChangeFlightLlOld = frChangeFlightLlOld;
        this.frChangeFlightLlOldHeader = frChangeFlightLlOldHeader;
        this.frChangeFlightLlPortChange = frChangeFlightLlPortChange;
        this.frChangeFlightLlTo = frChangeFlightLlTo;
        this.frChangeFlightRlSearch = frChangeFlightRlSearch;
        this.frChangeFlightTvDepartureTitle = frChangeFlightTvDepartureTitle;
        this.frChangeFlightTvFrom = frChangeFlightTvFrom;
        this.frChangeFlightTvFromAirport = frChangeFlightTvFromAirport;
        this.frChangeFlightTvFromCode = frChangeFlightTvFromCode;
        this.frChangeFlightTvReturnTitle = frChangeFlightTvReturnTitle;
        this.frChangeFlightTvTo = frChangeFlightTvTo;
        this.frChangeFlightTvToAirport = frChangeFlightTvToAirport;
        this.frChangeFlightTvToCode = frChangeFlightTvToCode;
        this.frChangeFlightViChangingFlight = frChangeFlightViChangingFlight;
        this.frChangeFlightViDateDeparture = frChangeFlightViDateDeparture;
        this.frChangeFlightViDateReturn = frChangeFlightViDateReturn;
        this.frChangeFlightViDeparture = frChangeFlightViDeparture;
        this.frChangeFlightViReturn = frChangeFlightViReturn;
    }

    /**
     * Uses DataBindingUtil's default component. root and attachToRoot follow LayoutInflater: with
     * attachToRoot false, the parent only supplies layout parameters.
     */
    @NonNull
    public static FrReissueChangeFlightStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrReissueChangeFlightStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through DataBindingUtil, which builds the concrete
        // binding registered for this layout id; the type argument only fixes the return type.
        return ViewDataBinding.<FrReissueChangeFlightStep1Binding>inflateInternal(inflater, com.weltatix.mobile.R.layout.fr_reissue_change_flight_step_1, root, attachToRoot, component);
    }
    @NonNull
    public static FrReissueChangeFlightStep1Binding inflate(@NonNull LayoutInflater inflater) {
        // Form with no parent view group; it delegates with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrReissueChangeFlightStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attach, so the returned root belongs to no view group
        // and has no layout parameters from a parent.
        return ViewDataBinding.<FrReissueChangeFlightStep1Binding>inflateInternal(inflater, com.weltatix.mobile.R.layout.fr_reissue_change_flight_step_1, null, false, component);
    }
    /**
     * For a view already inflated from this layout, as opposed to the inflate overloads that
     * create one.
     */
    public static FrReissueChangeFlightStep1Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrReissueChangeFlightStep1Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view came from fr_reissue_change_flight_step_1; a view from another
        // layout would yield a different binding class.
        return (FrReissueChangeFlightStep1Binding)bind(component, view, com.weltatix.mobile.R.layout.fr_reissue_change_flight_step_1);
    }
}
