/*
 * Gives typed access to the views of the fr_profile_ideal layout: a continue button, a delete
 * button, a selection check box, three linear layouts and a text view for the selected bank. A
 * caller gets an instance in one of two ways: an inflate overload creates the layout, and bind
 * wraps a root view already inflated from it. Every overload ends in a ViewDataBinding helper
 * keyed by R.layout.fr_profile_ideal. The view fields are final and are set once in the
 * constructor, so a caller can keep using them for as long as it holds the binding.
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

public abstract class FrProfileIdealBinding extends ViewDataBinding {
    @NonNull
    public final com.weltatix.mobile.widget.TButton frMilesIdealBtnContinue;
    @NonNull
    public final com.weltatix.mobile.widget.TButton frMilesIdealBtnDelete;
    @NonNull
    public final com.weltatix.mobile.widget.TCheckBox frMilesIdealCbSelection;
    @NonNull
    public final LinearLayout frMilesIdealLlBankList;
    @NonNull
    public final LinearLayout frMilesIdealLlBottom;
    @NonNull
    public final LinearLayout frMilesIdealLlDefaultPayment;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frMilesIdealTvSelectedBank;
    /**
     * Stores the views that the subclass has already found in the tree. _localFieldCount is the
     * number of observed fields kept by ViewDataBinding; the subclass passes 0.
     */
    public FrProfileIdealBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.weltatix.mobile.widget.TButton frMilesIdealBtnContinue,
        com.weltatix.mobile.widget.TButton frMilesIdealBtnDelete,
        com.weltatix.mobile.widget.TCheckBox frMilesIdealCbSelection,
        LinearLayout frMilesIdealLlBankList, LinearLayout frMilesIdealLlBottom,
        LinearLayout frMilesIdealLlDefaultPayment,
        com.weltatix.mobile.widget.TTextView frMilesIdealTvSelectedBank) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frMilesIdealBtnContinue = frMilesIdealBtnContinue;
        this.frMilesIdealBtnDelete = frMilesIdealBtnDelete;
        this.frMilesIdealCbSelection = frMilesIdealCbSelection;
        this.frMilesIdealLlBankList = frMilesIdealLlBankList;
        this.frMilesIdealLlBottom = frMilesIdealLlBottom;
        this.frMilesIdealLlDefaultPayment = frMilesIdealLlDefaultPayment;
        this.frMilesIdealTvSelectedBank = frMilesIdealTvSelectedBank;
    }

    @NonNull
    public static FrProfileIdealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Fills in the process-wide default binding component, so any component set with
        // DataBindingUtil.setDefaultComponent applies to this path as well.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_profile_ideal, parent, attachToParent, component)
     * instead.
     */
    @NonNull
    @Deprecated
    public static FrProfileIdealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // Inflates the layout into parent when attachToParent is true. When it is false, parent is
        // used only to build layout params for the root, and the root is not added to it.
        return ViewDataBinding.<FrProfileIdealBinding>inflateInternal(inflater, R.layout.fr_profile_ideal, parent, attachToParent, component);
    }

    @NonNull
    public static FrProfileIdealBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, but with the default
        // component filled in.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_profile_ideal, null, false, component)
     * instead.
     */
    @NonNull
    @Deprecated
    public static FrProfileIdealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the root's layout_ attributes from the XML are not turned into
        // layout params. The caller has to supply them when it adds the root to a container.
        return ViewDataBinding.<FrProfileIdealBinding>inflateInternal(inflater, R.layout.fr_profile_ideal, null, false, component);
    }

    public static FrProfileIdealBinding bind(@NonNull View view) {
        // Delegates with the default component; the view passed in must be the root of an inflated
        // fr_profile_ideal layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     * instead.
     */
    @Deprecated
    public static FrProfileIdealBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning the binding class registered for this layout
        // id. A view from another layout does not produce this type.
        return (FrProfileIdealBinding)bind(component, view, R.layout.fr_profile_ideal);
    }
}
