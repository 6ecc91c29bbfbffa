/*
 * Gives typed access to the views of the fr_profile_idpass layout. These are an update button, a
 * check box control and a spinner from the profile view package, three TEdittext fields, three
 * TTextInput views, an info frame, an error text view and two plain divider views. An instance
 * comes from an inflate overload, which creates the layout, or from bind, which wraps a root view
 * inflated earlier. Both paths end in a ViewDataBinding helper keyed by
 * R.layout.fr_profile_idpass. Every view field is final and assigned once in the constructor, so
 * the references stay fixed for the life of the binding.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public abstract class FrProfileIdpassBinding extends ViewDataBinding {
    @NonNull
    public final com.weltatix.mobile.widget.TButton frIdPassBtnUpdate;
    /**
     * Custom control from the profile view package rather than a plain check box; its API is
     * whatever that class defines.
     */
    @NonNull
    public final com.weltatix.mobile.ui.profile.util.view.CVCheckBoxControl frIdPassCvCheckBoxTitle;
    @NonNull
    public final com.weltatix.mobile.ui.profile.util.view.CVSpinner frIdPassCvsAcademicTitle;
    @NonNull
    public final com.weltatix.mobile.widget.TEdittext frIdPassEtDateOfBirth;
    @NonNull
    public final com.weltatix.mobile.widget.TEdittext frIdPassEtName;
    @NonNull
    public final com.weltatix.mobile.widget.TTextInput frIdPassEtNameError;
    @NonNull
    public final com.weltatix.mobile.widget.TEdittext frIdPassEtSurname;
    @NonNull
    public final com.weltatix.mobile.widget.TTextInput frIdPassEtSurnameError;
    @NonNull
    public final FrameLayout frIdPassFrInfo;
    @NonNull
    public final com.weltatix.mobile.widget.TTextInput frIdPassTiDateOfBirth;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frIdPassTvCheckBoxTitleError;
    /**
     * Held as plain View, so only generic View methods such as setVisibility can be used without a
     * cast.
     */
    @NonNull
    public final View frIdPassViewCheckBoxDivider;
    @NonNull
    public final View frIdPassViewCheckBoxDivider2;
    /**
     * Stores the thirteen views in the order the subclass passes them. _localFieldCount tells
     * ViewDataBinding how many observed fields to track; the subclass passes 0.
     */
    public FrProfileIdpassBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.weltatix.mobile.widget.TButton frIdPassBtnUpdate,
        com.weltatix.mobile.ui.profile.util.view.CVCheckBoxControl frIdPassCvCheckBoxTitle,
        com.weltatix.mobile.ui.profile.util.view.CVSpinner frIdPassCvsAcademicTitle,
        com.weltatix.mobile.widget.TEdittext frIdPassEtDateOfBirth,
        com.weltatix.mobile.widget.TEdittext frIdPassEtName,
        com.weltatix.mobile.widget.TTextInput frIdPassEtNameError,
        com.weltatix.mobile.widget.TEdittext frIdPassEtSurname,
        com.weltatix.mobile.widget.TTextInput frIdPassEtSurnameError,
        FrameLayout frIdPassFrInfo, com.weltatix.mobile.widget.TTextInput frIdPassTiDateOfBirth,
        com.weltatix.mobile.widget.TTextView frIdPassTvCheckBoxTitleError, View frIdPassViewCheckBoxDivider,
        View frIdPassViewCheckBoxDivider2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frIdPassBtnUpdate = frIdPassBtnUpdate;
        this.frIdPassCvCheckBoxTitle = frIdPassCvCheckBoxTitle;
        this.frIdPassCvsAcademicTitle = frIdPassCvsAcademicTitle;
        this.frIdPassEtDateOfBirth = frIdPassEtDateOfBirth;
        this.frIdPassEtName = frIdPassEtName;
        this.frIdPassEtNameError = frIdPassEtNameError;
        this.frIdPassEtSurname = frIdPassEtSurname;
        this.frIdPassEtSurnameError = frIdPassEtSurnameError;
        this.frIdPassFrInfo = frIdPassFrInfo;
        this.frIdPassTiDateOfBirth = frIdPassTiDateOfBirth;
        this.frIdPassTvCheckBoxTitleError = frIdPassTvCheckBoxTitleError;
        this.frIdPassViewCheckBoxDivider = frIdPassViewCheckBoxDivider;
        this.frIdPassViewCheckBoxDivider2 = frIdPassViewCheckBoxDivider2;
    }

    @NonNull
    public static FrProfileIdpassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Fills in the default binding component set through DataBindingUtil, then uses the
        // four-argument form.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_profile_idpass, parent, attachToParent, component)
     * instead.
     */
    @NonNull
    @Deprecated
    public static FrProfileIdpassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // When attachToParent is false, parent only provides layout params for the new root, and
        // the root stays detached.
        return ViewDataBinding.<FrProfileIdpassBinding>inflateInternal(inflater, R.layout.fr_profile_idpass, parent, attachToParent, component);
    }

    @NonNull
    public static FrProfileIdpassBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_profile_idpass, null, false, component)
     * instead.
     */
    @NonNull
    @Deprecated
    public static FrProfileIdpassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means the XML layout_ attributes of the root are not applied. Whoever adds
        // the returned root to a container must give it layout params.
        return ViewDataBinding.<FrProfileIdpassBinding>inflateInternal(inflater, R.layout.fr_profile_idpass, null, false, component);
    }

    public static FrProfileIdpassBinding bind(@NonNull View view) {
        // Expects the root view of an inflated fr_profile_idpass layout and uses the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     * instead.
     */
    @Deprecated
    public static FrProfileIdpassBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the library maps this layout id to this binding type, which the
        // layout id argument ensures for a matching view.
        return (FrProfileIdpassBinding)bind(component, view, R.layout.fr_profile_idpass);
    }
}
