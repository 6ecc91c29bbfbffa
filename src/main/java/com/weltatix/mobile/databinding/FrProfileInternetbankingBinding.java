/*
 * Gives typed access to the views of the fr_profile_internetbanking layout: a continue button, a
 * delete button, a selection check box and two linear layouts. Callers create it through an
 * inflate overload, which inflates the layout, or through bind, which wraps a root view inflated
 * earlier. Each path ends in a ViewDataBinding helper keyed by
 * R.layout.fr_profile_internetbanking. The five view fields are final and are set once in the
 * constructor.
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

import com.weltatix.mobile.R;

public abstract class FrProfileInternetbankingBinding extends ViewDataBinding {
    @NonNull
    public final com.weltatix.mobile.widget.TButton frProfileInternetBankingBtnContinue;
    @NonNull
    public final com.weltatix.mobile.widget.TButton frProfileInternetBankingBtnDelete;
    @NonNull
    public final com.weltatix.mobile.widget.TCheckBox frProfileInternetBankingCbSelection;
    @NonNull
    public final LinearLayout frProfileInternetBankingLlBottom;
    @NonNull
    public final LinearLayout frProfileInternetBankingLlDefaultPayment;
    /**
     * Stores the views that the concrete subclass has already located. _localFieldCount is passed
     * through to ViewDataBinding, and the subclass gives 0 because no fields are observed.
     */
    public FrProfileInternetbankingBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        com.weltatix.mobile.widget.TButton frProfileInternetBankingBtnContinue,
        com.weltatix.mobile.widget.TButton frProfileInternetBankingBtnDelete,
        com.weltatix.mobile.widget.TCheckBox frProfileInternetBankingCbSelection,
        LinearLayout frProfileInternetBankingLlBottom,
        LinearLayout frProfileInternetBankingLlDefaultPayment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frProfileInternetBankingBtnContinue = frProfileInternetBankingBtnContinue;
        this.frProfileInternetBankingBtnDelete = frProfileInternetBankingBtnDelete;
        this.frProfileInternetBankingCbSelection = frProfileInternetBankingCbSelection;
        this.frProfileInternetBankingLlBottom = frProfileInternetBankingLlBottom;
        this.frProfileInternetBankingLlDefaultPayment = frProfileInternetBankingLlDefaultPayment;
    }

    @NonNull
    public static FrProfileInternetbankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Adds the process-wide default component so any component set with
        // DataBindingUtil.setDefaultComponent is used.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_profile_internetbanking, parent, attachToParent, component)
     * instead.
     */
    @NonNull
    @Deprecated
    public static FrProfileInternetbankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // With attachToParent false, parent only shapes the layout params of the root, and the
        // root is returned detached.
        return ViewDataBinding.<FrProfileInternetbankingBinding>inflateInternal(inflater, R.layout.fr_profile_internetbanking, parent, attachToParent, component);
    }

    @NonNull
    public static FrProfileInternetbankingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_profile_internetbanking, null, false, component)
     * instead.
     */
    @NonNull
    @Deprecated
    public static FrProfileInternetbankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent leaves the root without layout params built from its XML layout_
        // attributes. They have to be supplied when it is added to a container.
        return ViewDataBinding.<FrProfileInternetbankingBinding>inflateInternal(inflater, R.layout.fr_profile_internetbanking, null, false, component);
    }

    public static FrProfileInternetbankingBinding bind(@NonNull View view) {
        // Uses the default component; the view must be the root of an inflated
        // fr_profile_internetbanking layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     * instead.
     */
    @Deprecated
    public static FrProfileInternetbankingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the library mapping this layout id to this binding type.
        return (FrProfileInternetbankingBinding)bind(component, view, R.layout.fr_profile_internetbanking);
    }
}
