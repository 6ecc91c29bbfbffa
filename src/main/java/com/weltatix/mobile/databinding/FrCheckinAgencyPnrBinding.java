/*
 * Holds typed references to the views of the fr_checkin_agency_pnr layout and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. The
 * constructor only stores the views it is handed; the subclass finds them and passes them in. The
 * add-passenger area arrives as its own nested binding rather than a plain view. Every factory
 * ends in a library call that uses R.layout.fr_checkin_agency_pnr to select the concrete binding
 * class.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.EditTextRounded;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

/**
 * Each public final field is set once in the constructor and gives callers direct access to one
 * view or nested binding, without calling findViewById.
 */
@SuppressWarnings("unused")
public abstract class FrCheckinAgencyPnrBinding extends ViewDataBinding {
    @NonNull
    public final TButton frAgencyPnrBtnConfirm;
    @NonNull
    public final ConstraintLayout frAgencyPnrClPnrHint;
    /**
     * Binding object of the included add-passenger layout, not a view. Its inner views are reached
     * through it, and the containing binding forwards invalidation and the lifecycle owner to it.
     */
    @NonNull
    public final LayoutAgencyAddPassengerBinding frAgencyPnrCvAddPassenger;
    @NonNull
    public final View frAgencyPnrDividerView2;
    @NonNull
    public final EditTextRounded frAgencyPnrEtPnr;
    @NonNull
    public final TTextView frAgencyPnrInfoDesc;
    @NonNull
    public final TTextView frAgencyPnrInfoTitle;
    @NonNull
    public final ConstraintLayout frAgencyPnrLlBottom;
    @NonNull
    public final LinearLayout frAgencyPnrLlPassengerContainer;
    @NonNull
    public final ConstraintLayout frAgencyPnrMainView;
    @NonNull
    public final ScrollView frAgencyPnrSvScroll;
    @NonNull
    public final View frPnrDividerView;
    @NonNull
    public final TTextView frPnrTiPnrHint;

    /**
     * _localFieldCount is passed to the library to size its table of observed local fields. Every
     * other argument is stored unchanged.
     */
    public FrCheckinAgencyPnrBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TButton frAgencyPnrBtnConfirm, ConstraintLayout frAgencyPnrClPnrHint,
        LayoutAgencyAddPassengerBinding frAgencyPnrCvAddPassenger, View frAgencyPnrDividerView2,
        EditTextRounded frAgencyPnrEtPnr, TTextView frAgencyPnrInfoDesc,
        TTextView frAgencyPnrInfoTitle, ConstraintLayout frAgencyPnrLlBottom,
        LinearLayout frAgencyPnrLlPassengerContainer, ConstraintLayout frAgencyPnrMainView,
        ScrollView frAgencyPnrSvScroll, View frPnrDividerView, TTextView frPnrTiPnrHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frAgencyPnrBtnConfirm = frAgencyPnrBtnConfirm;
        this.frAgencyPnrClPnrHint = frAgencyPnrClPnrHint;
        this.frAgencyPnrCvAddPassenger = frAgencyPnrCvAddPassenger;
        this.frAgencyPnrDividerView2 = frAgencyPnrDividerView2;
        this.frAgencyPnrEtPnr = frAgencyPnrEtPnr;
        this.frAgencyPnrInfoDesc = frAgencyPnrInfoDesc;
        this.frAgencyPnrInfoTitle = frAgencyPnrInfoTitle;
        this.frAgencyPnrLlBottom = frAgencyPnrLlBottom;
        this.frAgencyPnrLlPassengerContainer = frAgencyPnrLlPassengerContainer;
        this.frAgencyPnrMainView = frAgencyPnrMainView;
        this.frAgencyPnrSvScroll = frAgencyPnrSvScroll;
        this.frPnrDividerView = frPnrDividerView;
        this.frPnrTiPnrHint = frPnrTiPnrHint;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToRoot true the inflated tree is added
     * to root; with false, root only supplies layout parameters.
     */
    @NonNull
    public static FrCheckinAgencyPnrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant with an explicit component. inflateInternal inflates R.layout.fr_checkin_agency_pnr
     * through DataBindingUtil and casts the result to this type.
     */
    @NonNull
    @Deprecated
    public static FrCheckinAgencyPnrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fr_checkin_agency_pnr, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container until
     * it is added to one.
     */
    @NonNull
    public static FrCheckinAgencyPnrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrCheckinAgencyPnrBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fr_checkin_agency_pnr, null, false, component);
    }

    /**
     * Binds to a view that already holds this layout, using the default component.
     */
    public static FrCheckinAgencyPnrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding's bind with this layout's id and casts the result, so the view
     * passed in is expected to be the root of an fr_checkin_agency_pnr tree.
     */
    @Deprecated
    public static FrCheckinAgencyPnrBinding bind(@NonNull View view, Object component) {
        return (FrCheckinAgencyPnrBinding)bind(component, view, R.layout.fr_checkin_agency_pnr);
    }
}
