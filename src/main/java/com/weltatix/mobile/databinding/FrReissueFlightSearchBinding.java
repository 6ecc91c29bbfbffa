/*
 * Base binding type for the fr_reissue_flight_search layout. It exposes nine non-null view fields,
 * such as the continue button, the total and no-flight panels and the custom tab layout, along
 * with static inflate and bind factories. The inflate overloads route to
 * ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding.bind, in both cases
 * with this layout's id. The generated subclass supplies the views in constructor order.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The included flight search layout is not among these fields, so callers cannot reach it from
 * this type.
 */
public abstract class FrReissueFlightSearchBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.weltatix.mobile.widget.TButton frFlightSearchBtnContinue;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frFlightSearchClTotal;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frFlightSearchLlBottom;

    /**
     * Holds the no-flight message, alongside the description text view.
     */
    @NonNull
    public final android.widget.LinearLayout frFlightSearchLlNoFlight;

    @NonNull
    public final android.widget.ProgressBar frFlightSearchPbTotal;

    @NonNull
    public final com.weltatix.mobile.widget.TTextView frFlightSearchTvNoFlightDescription;

    @NonNull
    public final com.weltatix.mobile.widget.TTextView frFlightSearchTvTitle;

    @NonNull
    public final com.weltatix.mobile.widget.TTextView frFlightSearchTvTotal;

    /**
     * Typed as the app's own CustomTabLayout rather than a platform tab widget.
     */
    @NonNull
    public final com.weltatix.mobile.ui.booking.view.CustomTabLayout frReissueFlightSearchTabLayout;

    /**
     * The subclass passes the views in exactly this parameter order. _localFieldCount sets how
     * many observable fields the superclass tracks.
     */
    public FrReissueFlightSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.weltatix.mobile.widget.TButton frFlightSearchBtnContinue
        , androidx.constraintlayout.widget.ConstraintLayout frFlightSearchClTotal
        , androidx.constraintlayout.widget.ConstraintLayout frFlightSearchLlBottom
        , android.widget.LinearLayout frFlightSearchLlNoFlight
        , android.widget.ProgressBar frFlightSearchPbTotal
        , com.weltatix.mobile.widget.TTextView frFlightSearchTvNoFlightDescription
        , com.weltatix.mobile.widget.TTextView frFlightSearchTvTitle
        , com.weltatix.mobile.widget.TTextView frFlightSearchTvTotal
        , com.weltatix.mobile.ui.booking.view.CustomTabLayout frReissueFlightSearchTabLayout
    ) {
        // The superclass has to be initialized first, as the Java language requires, before the
        // final fields can be assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.frFlightSearchBtnContinue = frFlightSearchBtnContinue;
        this.frFlightSearchClTotal = frFlightSearchClTotal;
        this.frFlightSearchLlBottom = frFlightSearchLlBottom;
        this.frFlightSearchLlNoFlight = frFlightSearchLlNoFlight;
        this.frFlightSearchPbTotal = frFlightSearchPbTotal;
        this.frFlightSearchTvNoFlightDescription = frFlightSearchTvNoFlightDescription;
        this.frFlightSearchTvTitle = frFlightSearchTvTitle;
        this.frFlightSearchTvTotal = frFlightSearchTvTotal;
        this.frReissueFlightSearchTabLayout = frReissueFlightSearchTabLayout;
    }

    @NonNull
    public static FrReissueFlightSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrReissueFlightSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the new view is added to root; a non-null root with false only
        // supplies layout parameters.
        return ViewDataBinding.<FrReissueFlightSearchBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.fr_reissue_flight_search, root, attachToRoot, component);
    }
    @NonNull
    public static FrReissueFlightSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrReissueFlightSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent supplying layout parameters.
        return ViewDataBinding.<FrReissueFlightSearchBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.fr_reissue_flight_search, null, false, component);
    }

    public static FrReissueFlightSearchBinding bind(@NonNull View view) {
        // Binds a view that is already inflated; it must come from fr_reissue_flight_search.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrReissueFlightSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the generated binding, which is then cast to this base type.
        return (FrReissueFlightSearchBinding)bind(component, view, com.weltatix.mobile.R.layout.fr_reissue_flight_search);
    }
}
