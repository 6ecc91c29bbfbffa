/*
 * Declares the miles converter screen's binding: a convert button, two text inputs each paired
 * with an edit text for status and bonus, and a terms and conditions text view. All six are final
 * and are set through the constructor in the order of its parameters. Static factories inflate the
 * converter layout or bind an existing view of it. Overloads without a component fill in
 * DataBindingUtil's default component and delegate, so every inflate goes through inflateInternal
 * with this layout id.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public abstract class FrMilesMilesConverterBinding extends ViewDataBinding {

    @NonNull
    public final com.weltatix.mobile.widget.TButton frMilesConverterBtnConvert;
    @NonNull
    public final com.weltatix.mobile.widget.TEdittext frMilesConverterEtBonus;
    @NonNull
    public final com.weltatix.mobile.widget.TEdittext frMilesConverterEtStatus;
    @NonNull
    public final com.weltatix.mobile.widget.TTextInput frMilesConverterTiBonus;
    @NonNull
    public final com.weltatix.mobile.widget.TTextInput frMilesConverterTiStatus;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frMilesConverterTvTermsConditions;

    public FrMilesMilesConverterBinding(Object bindingComponent, View root, int localFieldCount
        , com.weltatix.mobile.widget.TButton frMilesConverterBtnConvert
        , com.weltatix.mobile.widget.TEdittext frMilesConverterEtBonus
        , com.weltatix.mobile.widget.TEdittext frMilesConverterEtStatus
        , com.weltatix.mobile.widget.TTextInput frMilesConverterTiBonus
        , com.weltatix.mobile.widget.TTextInput frMilesConverterTiStatus
        , com.weltatix.mobile.widget.TTextView frMilesConverterTvTermsConditions
) {
        // The parent uses localFieldCount to size its table of observed fields.
        super(bindingComponent, root, localFieldCount);
// Subclasses must pass views in this parameter order, button first and terms text last, or the
// fields get the wrong widgets.
this.frMilesConverterBtnConvert = frMilesConverterBtnConvert;
this.frMilesConverterEtBonus = frMilesConverterEtBonus;
this.frMilesConverterEtStatus = frMilesConverterEtStatus;
this.frMilesConverterTiBonus = frMilesConverterTiBonus;
this.frMilesConverterTiStatus = frMilesConverterTiStatus;
this.frMilesConverterTvTermsConditions = frMilesConverterTvTermsConditions;
}

    @NonNull
    public static FrMilesMilesConverterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; root must be non-null here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrMilesMilesConverterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false or root is null, the result is not added to any parent.
        return ViewDataBinding.<FrMilesMilesConverterBinding>inflateInternal(inflater, R.layout.fr_miles_miles_converter, root, attachToRoot, component);
    }
    @NonNull
    public static FrMilesMilesConverterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrMilesMilesConverterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the result is always detached.
        return ViewDataBinding.<FrMilesMilesConverterBinding>inflateInternal(inflater, R.layout.fr_miles_miles_converter, null, false, component);
    }
    public static FrMilesMilesConverterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrMilesMilesConverterBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by the converter layout id; the cast assumes the view came from it.
        return (FrMilesMilesConverterBinding)bind(component, view, R.layout.fr_miles_miles_converter);
    }
}
