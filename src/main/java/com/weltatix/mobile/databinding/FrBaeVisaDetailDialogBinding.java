/*
 * Declares the typed view fields for the fr_bae_visa_detail_dialog layout and the static factories
 * that produce them. The layout exposes nine views: a confirm button, a close icon, a top
 * RelativeLayout, a description text, three ConstraintLayout sections and two more ImageViews.
 * Each inflate overload builds a fresh tree from the layout resource, each bind overload wraps an
 * existing tree, and the overloads without a component argument pass DataBindingUtil's default
 * component. A concrete subclass resolves the views and passes them through the constructor.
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

@SuppressWarnings("unchecked")
public abstract class FrBaeVisaDetailDialogBinding extends ViewDataBinding {
    /**
     * TButton and TTextView come from the app's widget package and are kept as those types, so
     * callers get them without casting.
     */
    @NonNull
    public final com.weltatix.mobile.widget.TButton frBaeVisaDetailDialogBtnConfirm;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frBaeVisaDetailDialogClApplyReceived;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frBaeVisaDetailDialogClDetailInfo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frBaeVisaDetailDialogClNoPriceInfo;
    @NonNull
    public final android.widget.ImageView frBaeVisaDetailDialogImApplyReceived;
    @NonNull
    public final android.widget.ImageView frBaeVisaDetailDialogImNoPriceInfo;
    @NonNull
    public final android.widget.ImageView frBaeVisaDetailDialogIvClose;
    @NonNull
    public final android.widget.RelativeLayout frBaeVisaDetailDialogRlTop;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frBaeVisaDetailDialogTvDesc;

    /**
     * The nine views are passed by position after the base-class arguments. A subclass must keep
     * this order, since several share a type and a swap would compile but bind the wrong view.
     */
    public FrBaeVisaDetailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.weltatix.mobile.widget.TButton frBaeVisaDetailDialogBtnConfirm
        , androidx.constraintlayout.widget.ConstraintLayout frBaeVisaDetailDialogClApplyReceived
        , androidx.constraintlayout.widget.ConstraintLayout frBaeVisaDetailDialogClDetailInfo
        , androidx.constraintlayout.widget.ConstraintLayout frBaeVisaDetailDialogClNoPriceInfo
        , android.widget.ImageView frBaeVisaDetailDialogImApplyReceived
        , android.widget.ImageView frBaeVisaDetailDialogImNoPriceInfo
        , android.widget.ImageView frBaeVisaDetailDialogIvClose
        , android.widget.RelativeLayout frBaeVisaDetailDialogRlTop
        , com.weltatix.mobile.widget.TTextView frBaeVisaDetailDialogTvDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frBaeVisaDetailDialogBtnConfirm = frBaeVisaDetailDialogBtnConfirm;
        this.frBaeVisaDetailDialogClApplyReceived = frBaeVisaDetailDialogClApplyReceived;
        this.frBaeVisaDetailDialogClDetailInfo = frBaeVisaDetailDialogClDetailInfo;
        this.frBaeVisaDetailDialogClNoPriceInfo = frBaeVisaDetailDialogClNoPriceInfo;
        this.frBaeVisaDetailDialogImApplyReceived = frBaeVisaDetailDialogImApplyReceived;
        this.frBaeVisaDetailDialogImNoPriceInfo = frBaeVisaDetailDialogImNoPriceInfo;
        this.frBaeVisaDetailDialogIvClose = frBaeVisaDetailDialogIvClose;
        this.frBaeVisaDetailDialogRlTop = frBaeVisaDetailDialogRlTop;
        this.frBaeVisaDetailDialogTvDesc = frBaeVisaDetailDialogTvDesc;
    }

    @NonNull
    public static FrBaeVisaDetailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so this overload gives the same result as calling the
        // component overload with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FrBaeVisaDetailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the tree is added to root; otherwise root only supplies layout
        // parameters.
        return ViewDataBinding.<FrBaeVisaDetailDialogBinding>inflateInternal(inflater, R.layout.fr_bae_visa_detail_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static FrBaeVisaDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FrBaeVisaDetailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned tree is unattached and carries no parent layout
        // parameters.
        return ViewDataBinding.<FrBaeVisaDetailDialogBinding>inflateInternal(inflater, R.layout.fr_bae_visa_detail_dialog, null, false, component);
    }
    @NonNull
    public static FrBaeVisaDetailDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     */
    @Deprecated
    public static FrBaeVisaDetailDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here picks the binding class for this layout, so the cast holds
        // only for a view inflated from fr_bae_visa_detail_dialog.
        return (FrBaeVisaDetailDialogBinding)bind(component, view, R.layout.fr_bae_visa_detail_dialog);
    }
}
