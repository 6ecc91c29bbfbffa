/*
 * Holds final, typed references to the views of the check-in summary layout, so callers reach each
 * view through a field rather than a lookup by id. The class is abstract, so instances come only
 * from a subclass, whose constructor call supplies every view and the nested binding. The
 * constructor stores those arguments and does nothing else. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fr_check_in_summary. The bind overloads instead
 * attach to a view of that layout that is already inflated. Both paths return the binding the data
 * binding library builds for that layout id, cast to this type.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TFlightRouteView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class FrCheckInSummaryBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout frCheckInSummaryClBagDrop;

    @NonNull
    public final ConstraintLayout frCheckInSummaryClContactInfo;

    @NonNull
    public final ConstraintLayout frCheckInSummaryClFlight;

    @NonNull
    public final ConstraintLayout frCheckInSummaryClHeader;

    /**
     * Unlike the other fields, this one is a nested binding object, not a view: the views of that
     * included layout are reached through its own fields, and its top view through its getRoot().
     */
    @NonNull
    public final LayoutNextFlightCheckInBinding frCheckInSummaryClNextCheckIn;

    @NonNull
    public final ConstraintLayout frCheckInSummaryClRoot;

    @NonNull
    public final CardView frCheckInSummaryCvBagDrop;

    @NonNull
    public final CardView frCheckInSummaryCvContact;

    /**
     * This type comes from the net.cachapa expandablelayout library rather than the platform, so
     * expanding and collapsing go through that class's own methods.
     */
    @NonNull
    public final ExpandableLayout frCheckInSummaryElAdditionalServices;

    @NonNull
    public final AppCompatImageView frCheckInSummaryIvAdditionalServicesBanner;

    /**
     * This field is typed as plain ImageView, unlike most icons here, which are
     * AppCompatImageView, so AppCompat-specific methods on it need a cast.
     */
    @NonNull
    public final ImageView frCheckInSummaryIvArrowHeader;

    @NonNull
    public final AppCompatImageView frCheckInSummaryIvBagDrop;

    @NonNull
    public final AppCompatImageView frCheckInSummaryIvBagDropArrow;

    @NonNull
    public final AppCompatImageView frCheckInSummaryIvBaggage;

    @NonNull
    public final AppCompatImageView frCheckInSummaryIvCarBanner;

    @NonNull
    public final AppCompatImageView frCheckInSummaryIvCarbonOffsetBanner;

    @NonNull
    public final AppCompatImageView frCheckInSummaryIvCheckInCompleted;

    @NonNull
    public final AppCompatImageView frCheckInSummaryIvCheckInFailed;

    @NonNull
    public final AppCompatImageView frCheckInSummaryIvContact;

    @NonNull
    public final AppCompatImageView frCheckInSummaryIvHotelBanner;

    @NonNull
    public final ImageView frCheckInSummaryIvImageHeader;

    @NonNull
    public final AppCompatImageView frCheckInSummaryIvInfo;

    @NonNull
    public final AppCompatImageView frCheckInSummaryIvInsuranceBanner;

    @NonNull
    public final AppCompatImageView frCheckInSummaryIvMail;

    @NonNull
    public final AppCompatImageView frCheckInSummaryIvStatusHeader;

    @NonNull
    public final LinearLayout frCheckInSummaryLlAdditionalServicesBanner;

    @NonNull
    public final LinearLayout frCheckInSummaryLlBaggage;

    @NonNull
    public final LinearLayout frCheckInSummaryLlCarBanner;

    @NonNull
    public final LinearLayout frCheckInSummaryLlCarbonOffsetBanner;

    @NonNull
    public final LinearLayout frCheckInSummaryLlCheckInCompleted;

    @NonNull
    public final LinearLayout frCheckInSummaryLlCheckInFailed;

    @NonNull
    public final LinearLayout frCheckInSummaryLlHotelBanner;

    @NonNull
    public final LinearLayout frCheckInSummaryLlInsuranceBanner;

    @NonNull
    public final LinearLayout frCheckInSummaryLlPnr;

    /**
     * Nothing in this class sets an adapter or contents on either RecyclerView.
     */
    @NonNull
    public final RecyclerView frCheckInSummaryRvAdditionalServices;

    @NonNull
    public final RecyclerView frCheckInSummaryRvPassengers;

    /**
     * Both field types come from com.weltatix.mobile.widget, so the views behind these ids must be
     * of those classes or one of their subclasses.
     */
    @NonNull
    public final TFlightRouteView frCheckInSummaryTfdRoute;

    @NonNull
    public final TFlightDateView frCheckInSummaryTfdvFlightDate;

    @NonNull
    public final TTextView frCheckInSummaryTvAdditionalServicesBanner;

    @NonNull
    public final TTextView frCheckInSummaryTvBagDropHeader;

    @NonNull
    public final TTextView frCheckInSummaryTvBagDropInfo;

    @NonNull
    public final TTextView frCheckInSummaryTvCarBanner;

    @NonNull
    public final TTextView frCheckInSummaryTvCarbonOffsetBanner;

    @NonNull
    public final TTextView frCheckInSummaryTvCheckInCompleted;

    @NonNull
    public final TTextView frCheckInSummaryTvCheckInCompletedDesc;

    @NonNull
    public final TTextView frCheckInSummaryTvCheckInFailed;

    @NonNull
    public final TTextView frCheckInSummaryTvCheckInFailedDesc;

    @NonNull
    public final TTextView frCheckInSummaryTvContactEdit;

    @NonNull
    public final TTextView frCheckInSummaryTvContactTitle;

    @NonNull
    public final TTextView frCheckInSummaryTvHotelBanner;

    @NonNull
    public final TTextView frCheckInSummaryTvInfo;

    @NonNull
    public final TTextView frCheckInSummaryTvInsuranceBanner;

    @NonNull
    public final TTextView frCheckInSummaryTvMail;

    @NonNull
    public final TTextView frCheckInSummaryTvPhone;

    @NonNull
    public final TTextView frCheckInSummaryTvPnr;

    @NonNull
    public final TTextView frCheckInSummaryTvTitleHeader;

    /**
     * Both lines are typed as plain View, so only the base View API is available on them without a
     * cast.
     */
    @NonNull
    public final View frCheckInSummaryViAttentionLine;

    @NonNull
    public final View frCheckInSummaryViLine;

    /**
     * Parameters arrive in the same order as the fields and are each stored unchanged.
     * _bindingComponent is typed Object and is handed to ViewDataBinding together with _root and
     * _localFieldCount; the last of these is the number of observable fields that the superclass
     * tracks for this binding.
     */
    public FrCheckInSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout frCheckInSummaryClBagDrop, ConstraintLayout frCheckInSummaryClContactInfo,
        ConstraintLayout frCheckInSummaryClFlight, ConstraintLayout frCheckInSummaryClHeader,
        LayoutNextFlightCheckInBinding frCheckInSummaryClNextCheckIn,
        ConstraintLayout frCheckInSummaryClRoot, CardView frCheckInSummaryCvBagDrop,
        CardView frCheckInSummaryCvContact,
        ExpandableLayout frCheckInSummaryElAdditionalServices,
        AppCompatImageView frCheckInSummaryIvAdditionalServicesBanner,
        ImageView frCheckInSummaryIvArrowHeader, AppCompatImageView frCheckInSummaryIvBagDrop,
        AppCompatImageView frCheckInSummaryIvBagDropArrow,
        AppCompatImageView frCheckInSummaryIvBaggage, AppCompatImageView frCheckInSummaryIvCarBanner,
        AppCompatImageView frCheckInSummaryIvCarbonOffsetBanner,
        AppCompatImageView frCheckInSummaryIvCheckInCompleted,
        AppCompatImageView frCheckInSummaryIvCheckInFailed, AppCompatImageView frCheckInSummaryIvContact,
        AppCompatImageView frCheckInSummaryIvHotelBanner, ImageView frCheckInSummaryIvImageHeader,
        AppCompatImageView frCheckInSummaryIvInfo, AppCompatImageView frCheckInSummaryIvInsuranceBanner,
        AppCompatImageView frCheckInSummaryIvMail, AppCompatImageView frCheckInSummaryIvStatusHeader,
        LinearLayout frCheckInSummaryLlAdditionalServicesBanner,
        LinearLayout frCheckInSummaryLlBaggage, LinearLayout frCheckInSummaryLlCarBanner,
        LinearLayout frCheckInSummaryLlCarbonOffsetBanner,
        LinearLayout frCheckInSummaryLlCheckInCompleted,
        LinearLayout frCheckInSummaryLlCheckInFailed, LinearLayout frCheckInSummaryLlHotelBanner,
        LinearLayout frCheckInSummaryLlInsuranceBanner, LinearLayout frCheckInSummaryLlPnr,
        RecyclerView frCheckInSummaryRvAdditionalServices,
        RecyclerView frCheckInSummaryRvPassengers, TFlightRouteView frCheckInSummaryTfdRoute,
        TFlightDateView frCheckInSummaryTfdvFlightDate, TTextView frCheckInSummaryTvAdditionalServicesBanner,
        TTextView frCheckInSummaryTvBagDropHeader, TTextView frCheckInSummaryTvBagDropInfo,
        TTextView frCheckInSummaryTvCarBanner, TTextView frCheckInSummaryTvCarbonOffsetBanner,
        TTextView frCheckInSummaryTvCheckInCompleted,
        TTextView frCheckInSummaryTvCheckInCompletedDesc,
        TTextView frCheckInSummaryTvCheckInFailed,
        TTextView frCheckInSummaryTvCheckInFailedDesc, TTextView frCheckInSummaryTvContactEdit,
        TTextView frCheckInSummaryTvContactTitle, TTextView frCheckInSummaryTvHotelBanner,
        TTextView frCheckInSummaryTvInfo, TTextView frCheckInSummaryTvInsuranceBanner,
        TTextView frCheckInSummaryTvMail, TTextView frCheckInSummaryTvPhone,
        TTextView frCheckInSummaryTvPnr, TTextView frCheckInSummaryTvTitleHeader,
        View frCheckInSummaryViAttentionLine, View frCheckInSummaryViLine) {
        // Java requires super to run first. It gives the superclass the root view before any field
        // here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.frCheckInSummaryClBagDrop = frCheckInSummaryClBagDrop;
        this.frCheckInSummaryClContactInfo = frCheckInSummaryClContactInfo;
        this.frCheckInSummaryClFlight = frCheckInSummaryClFlight;
        this.frCheckInSummaryClHeader = frCheckInSummaryClHeader;
        // This is the nested binding for the included layout, stored like the view fields but not
        // itself a View.
        this.frCheckInSummaryClNextCheckIn = frCheckInSummaryClNextCheckIn;
        this.frCheckInSummaryClRoot = frCheckInSummaryClRoot;
        this.frCheckInSummaryCvBagDrop = frCheckInSummaryCvBagDrop;
        this.frCheckInSummaryCvContact = frCheckInSummaryCvContact;
        this.frCheckInSummaryElAdditionalServices = frCheckInSummaryElAdditionalServices;
        this.frCheckInSummaryIvAdditionalServicesBanner = frCheckInSummaryIvAdditionalServicesBanner;
        this.frCheckInSummaryIvArrowHeader = frCheckInSummaryIvArrowHeader;
        this.frCheckInSummaryIvBagDrop = frCheckInSummaryIvBagDrop;
        this.frCheckInSummaryIvBagDropArrow = frCheckInSummaryIvBagDropArrow;
        this.frCheckInSummaryIvBaggage = frCheckInSummaryIvBaggage;
        this.frCheckInSummaryIvCarBanner = frCheckInSummaryIvCarBanner;
        this.frCheckInSummaryIvCarbonOffsetBanner = frCheckInSummaryIvCarbonOffsetBanner;
        this.frCheckInSummaryIvCheckInCompleted = frCheckInSummaryIvCheckInCompleted;
        this.frCheckInSummaryIvCheckInFailed = frCheckInSummaryIvCheckInFailed;
        this.frCheckInSummaryIvContact = frCheckInSummaryIvContact;
        this.frCheckInSummaryIvHotelBanner = frCheckInSummaryIvHotelBanner;
        this.frCheckInSummaryIvImageHeader = frCheckInSummaryIvImageHeader;
        this.frCheckInSummaryIvInfo = frCheckInSummaryIvInfo;
        this.frCheckInSummaryIvInsuranceBanner = frCheckInSummaryIvInsuranceBanner;
        this.frCheckInSummaryIvMail = frCheckInSummaryIvMail;
        this.frCheckInSummaryIvStatusHeader = frCheckInSummaryIvStatusHeader;
        this.frCheckInSummaryLlAdditionalServicesBanner = frCheckInSummaryLlAdditionalServicesBanner;
        this.frCheckInSummaryLlBaggage = frCheckInSummaryLlBaggage;
        this.frCheckInSummaryLlCarBanner = frCheckInSummaryLlCarBanner;
        this.frCheckInSummaryLlCarbonOffsetBanner = frCheckInSummaryLlCarbonOffsetBanner;
        this.frCheckInSummaryLlCheckInCompleted = frCheckInSummaryLlCheckInCompleted;
        this.frCheckInSummaryLlCheckInFailed = frCheckInSummaryLlCheckInFailed;
        this.frCheckInSummaryLlHotelBanner = frCheckInSummaryLlHotelBanner;
        this.frCheckInSummaryLlInsuranceBanner = frCheckInSummaryLlInsuranceBanner;
        this.frCheckInSummaryLlPnr = frCheckInSummaryLlPnr;
        this.frCheckInSummaryRvAdditionalServices = frCheckInSummaryRvAdditionalServices;
        this.frCheckInSummaryRvPassengers = frCheckInSummaryRvPassengers;
        this.frCheckInSummaryTfdRoute = frCheckInSummaryTfdRoute;
        this.frCheckInSummaryTfdvFlightDate = frCheckInSummaryTfdvFlightDate;
        this.frCheckInSummaryTvAdditionalServicesBanner = frCheckInSummaryTvAdditionalServicesBanner;
        this.frCheckInSummaryTvBagDropHeader = frCheckInSummaryTvBagDropHeader;
        this.frCheckInSummaryTvBagDropInfo = frCheckInSummaryTvBagDropInfo;
        this.frCheckInSummaryTvCarBanner = frCheckInSummaryTvCarBanner;
        this.frCheckInSummaryTvCarbonOffsetBanner = frCheckInSummaryTvCarbonOffsetBanner;
        this.frCheckInSummaryTvCheckInCompleted = frCheckInSummaryTvCheckInCompleted;
        this.frCheckInSummaryTvCheckInCompletedDesc = frCheckInSummaryTvCheckInCompletedDesc;
        this.frCheckInSummaryTvCheckInFailed = frCheckInSummaryTvCheckInFailed;
        this.frCheckInSummaryTvCheckInFailedDesc = frCheckInSummaryTvCheckInFailedDesc;
        this.frCheckInSummaryTvContactEdit = frCheckInSummaryTvContactEdit;
        this.frCheckInSummaryTvContactTitle = frCheckInSummaryTvContactTitle;
        this.frCheckInSummaryTvHotelBanner = frCheckInSummaryTvHotelBanner;
        this.frCheckInSummaryTvInfo = frCheckInSummaryTvInfo;
        this.frCheckInSummaryTvInsuranceBanner = frCheckInSummaryTvInsuranceBanner;
        this.frCheckInSummaryTvMail = frCheckInSummaryTvMail;
        this.frCheckInSummaryTvPhone = frCheckInSummaryTvPhone;
        this.frCheckInSummaryTvPnr = frCheckInSummaryTvPnr;
        this.frCheckInSummaryTvTitleHeader = frCheckInSummaryTvTitleHeader;
        this.frCheckInSummaryViAttentionLine = frCheckInSummaryViAttentionLine;
        this.frCheckInSummaryViLine = frCheckInSummaryViLine;
    }

    /**
     * This overload uses the default component held by DataBindingUtil and delegates to the
     * four-argument overload. attachToRoot follows LayoutInflater rules: with true the inflated
     * layout is added to root, and with false a non-null root only supplies layout parameters.
     */
    @NonNull
    public static FrCheckInSummaryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrCheckInSummaryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fr_check_in_summary, and the type argument fixes the
        // return as this binding type.
        return ViewDataBinding.<FrCheckInSummaryBinding>inflateInternal(inflater, R.layout.fr_check_in_summary, root, attachToRoot, component);
    }

    /**
     * Equivalent to the two-argument deprecated overload called with DataBindingUtil's default
     * component.
     */
    @NonNull
    public static FrCheckInSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrCheckInSummaryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the layout is inflated detached, and its root gets no
        // layout parameters from a parent. The caller must add getRoot() to a view hierarchy
        // itself.
        return ViewDataBinding.<FrCheckInSummaryBinding>inflateInternal(inflater, R.layout.fr_check_in_summary, null, false, component);
    }

    /**
     * Attaches a binding to a view that is already inflated, using the default component. The view
     * must be the root of the fr_check_in_summary layout.
     */
    public static FrCheckInSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrCheckInSummaryBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for the view. The cast then
        // narrows that result to this type.
        return (FrCheckInSummaryBinding)bind(component, view, R.layout.fr_check_in_summary);
    }
}
