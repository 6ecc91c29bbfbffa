/*
 * Exposes the 24 id-bearing views of the fr_profile_passenger_detail layout as typed, @NonNull
 * fields. These include custom check-box controls, text inputs paired with edit texts, a spinner,
 * buttons and containers. Static factories either inflate the layout or bind to a tree already
 * inflated from it, and all of them reach the data binding library's inflateInternal or bind with
 * R.layout.fr_profile_passenger_detail. The library builds the concrete subclass,
 * FrProfilePassengerDetailBindingImpl, which looks each view up by id and passes it to the
 * constructor in parameter order. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.profile.util.view.CVCheckBoxControl;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrProfilePassengerDetailBinding extends ViewDataBinding {
    /**
     * Fields are listed alphabetically by name, and each name is the view id with its underscore
     * removed and the next letter capitalised. For example, the id frPassengerDetail_btnDelete
     * gives frPassengerDetailBtnDelete.
     */
    @NonNull
    public final TButton frPassengerDetailBtnDelete;

    @NonNull
    public final TButton frPassengerDetailBtnUpdate;

    @NonNull
    public final TCheckBox frPassengerDetailCbCompanionConfirm;

    @NonNull
    public final ConstraintLayout frPassengerDetailClCompanionConfirmContainer;

    @NonNull
    public final CVCheckBoxControl frPassengerDetailCvCheckBoxCitizen;

    @NonNull
    public final CVCheckBoxControl frPassengerDetailCvCheckBoxTitle;

    @NonNull
    public final TEdittext frPassengerDetailEtDateOfBirth;

    @NonNull
    public final TEdittext frPassengerDetailEtEmail;

    @NonNull
    public final TEdittext frPassengerDetailEtFFNumber;

    @NonNull
    public final TEdittext frPassengerDetailEtHES;

    @NonNull
    public final TEdittext frPassengerDetailEtName;

    @NonNull
    public final TEdittext frPassengerDetailEtSurname;

    @NonNull
    public final TEdittext frPassengerDetailEtTckn;

    @NonNull
    public final ImageView frPassengerDetailIvClose;

    @NonNull
    public final LinearLayout frPassengerDetailLlButtons;

    @NonNull
    public final LinearLayout frPassengerDetailLlTcknHes;

    @NonNull
    public final RelativeLayout frPassengerDetailRlToolbar;

    @NonNull
    public final ScrollView frPassengerDetailSvScroll;

    @NonNull
    public final TTextInput frPassengerDetailTiHES;

    @NonNull
    public final TTextInput frPassengerDetailTiName;

    @NonNull
    public final TTextInput frPassengerDetailTiSurname;

    @NonNull
    public final TTextInput frPassengerDetailTiTCKN;

    /**
     * This field and pleaseSelectFFProgram lack the frPassengerDetail prefix because their view
     * ids do. Renaming an id in the layout renames its field.
     */
    @NonNull
    public final CVSpinner frProfileDetailCvsFfpPrograme;

    @NonNull
    public final TTextView pleaseSelectFFProgram;

    /**
     * Parameter order is a contract with FrProfilePassengerDetailBindingImpl, which casts its
     * bindings array slot by slot in this exact order. Two parameters of the same type swapped on
     * one side only would still compile, yet give each field the wrong view. Nothing is checked
     * here; the views are just stored.
     */
    public FrProfilePassengerDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TButton frPassengerDetailBtnDelete,
            TButton frPassengerDetailBtnUpdate, TCheckBox frPassengerDetailCbCompanionConfirm,
            ConstraintLayout frPassengerDetailClCompanionConfirmContainer,
            CVCheckBoxControl frPassengerDetailCvCheckBoxCitizen,
            CVCheckBoxControl frPassengerDetailCvCheckBoxTitle,
            TEdittext frPassengerDetailEtDateOfBirth, TEdittext frPassengerDetailEtEmail,
            TEdittext frPassengerDetailEtFFNumber, TEdittext frPassengerDetailEtHES,
            TEdittext frPassengerDetailEtName, TEdittext frPassengerDetailEtSurname,
            TEdittext frPassengerDetailEtTckn, ImageView frPassengerDetailIvClose,
            LinearLayout frPassengerDetailLlButtons, LinearLayout frPassengerDetailLlTcknHes,
            RelativeLayout frPassengerDetailRlToolbar, ScrollView frPassengerDetailSvScroll,
            TTextInput frPassengerDetailTiHES, TTextInput frPassengerDetailTiName,
            TTextInput frPassengerDetailTiSurname, TTextInput frPassengerDetailTiTCKN,
            CVSpinner frProfileDetailCvsFfpPrograme, TTextView pleaseSelectFFProgram) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frPassengerDetailBtnDelete = frPassengerDetailBtnDelete;
        this.frPassengerDetailBtnUpdate = frPassengerDetailBtnUpdate;
        this.frPassengerDetailCbCompanionConfirm = frPassengerDetailCbCompanionConfirm;
        this.frPassengerDetailClCompanionConfirmContainer = frPassengerDetailClCompanionConfirmContainer;
        this.frPassengerDetailCvCheckBoxCitizen = frPassengerDetailCvCheckBoxCitizen;
        this.frPassengerDetailCvCheckBoxTitle = frPassengerDetailCvCheckBoxTitle;
        this.frPassengerDetailEtDateOfBirth = frPassengerDetailEtDateOfBirth;
        this.frPassengerDetailEtEmail = frPassengerDetailEtEmail;
        this.frPassengerDetailEtFFNumber = frPassengerDetailEtFFNumber;
        this.frPassengerDetailEtHES = frPassengerDetailEtHES;
        this.frPassengerDetailEtName = frPassengerDetailEtName;
        this.frPassengerDetailEtSurname = frPassengerDetailEtSurname;
        this.frPassengerDetailEtTckn = frPassengerDetailEtTckn;
        this.frPassengerDetailIvClose = frPassengerDetailIvClose;
        this.frPassengerDetailLlButtons = frPassengerDetailLlButtons;
        this.frPassengerDetailLlTcknHes = frPassengerDetailLlTcknHes;
        this.frPassengerDetailRlToolbar = frPassengerDetailRlToolbar;
        this.frPassengerDetailSvScroll = frPassengerDetailSvScroll;
        this.frPassengerDetailTiHES = frPassengerDetailTiHES;
        this.frPassengerDetailTiName = frPassengerDetailTiName;
        this.frPassengerDetailTiSurname = frPassengerDetailTiSurname;
        this.frPassengerDetailTiTCKN = frPassengerDetailTiTCKN;
        this.frProfileDetailCvsFfpPrograme = frProfileDetailCvsFfpPrograme;
        this.pleaseSelectFFProgram = pleaseSelectFFProgram;
    }

    /**
     * A non-null root provides layout parameters for the top view; attachToRoot also adds the view
     * to root.
     */
    @NonNull
    public static FrProfilePassengerDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrProfilePassengerDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrProfilePassengerDetailBinding>inflateInternal(inflater, R.layout.fr_profile_passenger_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FrProfilePassengerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrProfilePassengerDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and false: the tree is returned unattached and its top view gets no
        // parent-derived layout parameters.
        return ViewDataBinding.<FrProfilePassengerDetailBinding>inflateInternal(inflater, R.layout.fr_profile_passenger_detail, null, false, component);
    }

    @NonNull
    public static FrProfilePassengerDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrProfilePassengerDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view has to be the top of an fr_profile_passenger_detail tree. The layout id passed
        // here is what makes the cast to this type valid.
        return (FrProfilePassengerDetailBinding)bind(component, view, R.layout.fr_profile_passenger_detail);
    }
}
