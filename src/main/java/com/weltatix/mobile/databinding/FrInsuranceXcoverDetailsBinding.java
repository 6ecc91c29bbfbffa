/*
 * Gives typed access to the views of the fr_insurance_xcover_details layout, with one public final
 * field per bound view and static factories that either inflate that layout or attach to a view
 * tree that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, and the library returns a concrete subclass whose
 * constructor fills the fields. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(), so the layout id is named only in the overloads that take
 * a component.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

@SuppressWarnings("unchecked")
public abstract class FrInsuranceXcoverDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TButton frInsuranceDetailsBtnAgree;

    @NonNull
    public final AppCompatImageView frInsuranceDetailsIvBanner;

    @NonNull
    public final AppCompatImageView frInsuranceDetailsIvXCover;

    @NonNull
    public final ScrollView frInsuranceDetailsSv;

    @NonNull
    public final TTextView frInsuranceDetailsTvInsuranceDetails;

    @NonNull
    public final TTextView frInsuranceDetailsTvInsuranceDiclamer;

    /**
     * Parameters follow the alphabetical order of the field names, not the order of the views in
     * the layout, so a subclass must pass each view into its matching slot. _localFieldCount is
     * the number of observable fields the base class watches.
     */
    public FrInsuranceXcoverDetailsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TButton frInsuranceDetailsBtnAgree,
        AppCompatImageView frInsuranceDetailsIvBanner, AppCompatImageView frInsuranceDetailsIvXCover,
        ScrollView frInsuranceDetailsSv, TTextView frInsuranceDetailsTvInsuranceDetails,
        TTextView frInsuranceDetailsTvInsuranceDiclamer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frInsuranceDetailsBtnAgree = frInsuranceDetailsBtnAgree;
        this.frInsuranceDetailsIvBanner = frInsuranceDetailsIvBanner;
        this.frInsuranceDetailsIvXCover = frInsuranceDetailsIvXCover;
        this.frInsuranceDetailsSv = frInsuranceDetailsSv;
        this.frInsuranceDetailsTvInsuranceDetails = frInsuranceDetailsTvInsuranceDetails;
        this.frInsuranceDetailsTvInsuranceDiclamer = frInsuranceDetailsTvInsuranceDiclamer;
    }

    @NonNull
    public static FrInsuranceXcoverDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Under LayoutInflater rules, a non-null root with attachToRoot false only provides layout
        // parameters, while true also adds the inflated tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrInsuranceXcoverDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrInsuranceXcoverDetailsBinding>inflateInternal(inflater, R.layout.fr_insurance_xcover_details, root, attachToRoot, component);
    }

    @NonNull
    public static FrInsuranceXcoverDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrInsuranceXcoverDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and false, the inflated root gets no parent layout parameters and
        // stays detached until the caller adds it somewhere.
        return ViewDataBinding.<FrInsuranceXcoverDetailsBinding>inflateInternal(inflater, R.layout.fr_insurance_xcover_details, null, false, component);
    }

    public static FrInsuranceXcoverDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrInsuranceXcoverDetailsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from fr_insurance_xcover_details, because bind
        // resolves the binding class from that layout id.
        return (FrInsuranceXcoverDetailsBinding)bind(component, view, R.layout.fr_insurance_xcover_details);
    }
}
