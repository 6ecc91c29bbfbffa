/*
 * Declares typed handles for the views of the visa information dialog layout, plus the static ways
 * to create them. A generated subclass fills each final field once through the constructor, so
 * callers reach views directly instead of looking them up by id. The inflate overloads build the
 * view tree and its binding from the layout resource in one step, while bind wraps a tree that
 * already exists. Each overload without a component argument passes DataBindingUtil's default
 * component to its deprecated twin that takes one.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract because the layout-specific subclass does the slot mapping and rebinding; callers only
 * need these fields and the factory methods.
 */
public abstract class FrBaeVisaInfoDialogBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.weltatix.mobile.widget.TButton frBaeVisaInfoDialogBtnConfirm;
    @NonNull
    public final com.weltatix.mobile.widget.TCheckBox frBaeVisaInfoDialogCbConfirm;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frBaeVisaInfoDialogClConfirm;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frBaeVisaInfoDialogClDetailInfo1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frBaeVisaInfoDialogClDetailInfo2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frBaeVisaInfoDialogClFooterConfirm;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frBaeVisaInfoDialogClMultiPassengerInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView frBaeVisaInfoDialogImDetailInfo1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView frBaeVisaInfoDialogImDetailInfo2;
    @NonNull
    public final android.widget.ImageView frBaeVisaInfoDialogIvClose;
    /**
     * Only the RecyclerView itself is handed over; an adapter and layout manager for the price
     * rows must be set by the caller.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView frBaeVisaInfoDialogLvPrices;
    @NonNull
    public final androidx.core.widget.NestedScrollView frBaeVisaInfoDialogNsDetailInfo;
    @NonNull
    public final android.widget.RelativeLayout frBaeVisaInfoDialogRlTop;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frBaeVisaInfoDialogTvConfirm;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frBaeVisaInfoDialogTvDesc;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frBaeVisaInfoDialogTvMultiPassengerInfo;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frBaeVisaInfoDialogTvMultiPassengerTitle;
    /**
     * Parameters come in the same order as the fields, and the subclass must cast its array slots
     * to match; _localFieldCount tells the base class how many observable fields to track.
     */
    public FrBaeVisaInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.weltatix.mobile.widget.TButton frBaeVisaInfoDialogBtnConfirm
        , com.weltatix.mobile.widget.TCheckBox frBaeVisaInfoDialogCbConfirm
        , androidx.constraintlayout.widget.ConstraintLayout frBaeVisaInfoDialogClConfirm
        , androidx.constraintlayout.widget.ConstraintLayout frBaeVisaInfoDialogClDetailInfo1
        , androidx.constraintlayout.widget.ConstraintLayout frBaeVisaInfoDialogClDetailInfo2
        , androidx.constraintlayout.widget.ConstraintLayout frBaeVisaInfoDialogClFooterConfirm
        , androidx.constraintlayout.widget.ConstraintLayout frBaeVisaInfoDialogClMultiPassengerInfo
        , androidx.appcompat.widget.AppCompatImageView frBaeVisaInfoDialogImDetailInfo1
        , androidx.appcompat.widget.AppCompatImageView frBaeVisaInfoDialogImDetailInfo2
        , android.widget.ImageView frBaeVisaInfoDialogIvClose
        , androidx.recyclerview.widget.RecyclerView frBaeVisaInfoDialogLvPrices
        , androidx.core.widget.NestedScrollView frBaeVisaInfoDialogNsDetailInfo
        , android.widget.RelativeLayout frBaeVisaInfoDialogRlTop
        , com.weltatix.mobile.widget.TTextView frBaeVisaInfoDialogTvConfirm
        , com.weltatix.mobile.widget.TTextView frBaeVisaInfoDialogTvDesc
        , com.weltatix.mobile.widget.TTextView frBaeVisaInfoDialogTvMultiPassengerInfo
        , com.weltatix.mobile.widget.TTextView frBaeVisaInfoDialogTvMultiPassengerTitle
    ) {
        // The base class is set up first, so these fields are still unassigned while its
        // constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.frBaeVisaInfoDialogBtnConfirm = frBaeVisaInfoDialogBtnConfirm;
        this.frBaeVisaInfoDialogCbConfirm = frBaeVisaInfoDialogCbConfirm;
        this.frBaeVisaInfoDialogClConfirm = frBaeVisaInfoDialogClConfirm;
        this.frBaeVisaInfoDialogClDetailInfo1 = frBaeVisaInfoDialogClDetailInfo1;
        this.frBaeVisaInfoDialogClDetailInfo2 = frBaeVisaInfoDialogClDetailInfo2;
        this.frBaeVisaInfoDialogClFooterConfirm = frBaeVisaInfoDialogClFooterConfirm;
        this.frBaeVisaInfoDialogClMultiPassengerInfo = frBaeVisaInfoDialogClMultiPassengerInfo;
        this.frBaeVisaInfoDialogImDetailInfo1 = frBaeVisaInfoDialogImDetailInfo1;
        this.frBaeVisaInfoDialogImDetailInfo2 = frBaeVisaInfoDialogImDetailInfo2;
        this.frBaeVisaInfoDialogIvClose = frBaeVisaInfoDialogIvClose;
        this.frBaeVisaInfoDialogLvPrices = frBaeVisaInfoDialogLvPrices;
        this.frBaeVisaInfoDialogNsDetailInfo = frBaeVisaInfoDialogNsDetailInfo;
        this.frBaeVisaInfoDialogRlTop = frBaeVisaInfoDialogRlTop;
        this.frBaeVisaInfoDialogTvConfirm = frBaeVisaInfoDialogTvConfirm;
        this.frBaeVisaInfoDialogTvDesc = frBaeVisaInfoDialogTvDesc;
        this.frBaeVisaInfoDialogTvMultiPassengerInfo = frBaeVisaInfoDialogTvMultiPassengerInfo;
        this.frBaeVisaInfoDialogTvMultiPassengerTitle = frBaeVisaInfoDialogTvMultiPassengerTitle;
    }
    /**
     * Uses the default component; attachToRoot decides whether the new tree is added to root, and
     * a non-null root also supplies layout parameters.
     */
    @NonNull
    public static FrBaeVisaInfoDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrBaeVisaInfoDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout resource through DataBindingUtil and returns
        // the binding created for it, carrying the given component.
        return ViewDataBinding.<FrBaeVisaInfoDialogBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.fr_bae_visa_info_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static FrBaeVisaInfoDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrBaeVisaInfoDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the returned tree is detached and the
        // caller must add getRoot() to a container itself.
        return ViewDataBinding.<FrBaeVisaInfoDialogBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.fr_bae_visa_info_dialog, null, false, component);
    }
    /**
     * Meant for a tree already inflated from this layout; the view given should be that layout's
     * root.
     */
    public static FrBaeVisaInfoDialogBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrBaeVisaInfoDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed along so the lookup can produce the binding for this layout; the
        // cast assumes the view came from it.
        return (FrBaeVisaInfoDialogBinding)bind(component, view, com.weltatix.mobile.R.layout.fr_bae_visa_info_dialog);
    }
}
