/*
 * Holds typed references to the views of the name-change error layout and offers static factories
 * that either inflate that layout or attach to an already inflated view. The constructor receives
 * views already located by a subclass and stores them in final fields. Every inflate and bind path
 * goes through ViewDataBinding with R.layout.bs_name_change_passenger_error and casts the result
 * to this type. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract, so callers obtain instances only through inflate or bind. Those resolve the concrete
 * class from the layout id.
 */
public abstract class BsNameChangePassengerErrorBinding extends ViewDataBinding {
    @NonNull
    public final TButton bsNameChangePassengerErrorBtnPositive;
    @NonNull
    public final ConstraintLayout bsNameChangePassengerErrorClErrorDesc;
    @NonNull
    public final ConstraintLayout bsNameChangePassengerErrorClTitle;
    @NonNull
    public final AppCompatImageView bsNameChangePassengerErrorIvInfo;
    @NonNull
    public final ImageView bsNameChangePassengerErrorIvTitle;
    @NonNull
    public final TTextView bsNameChangePassengerErrorTVErrorDesc;
    @NonNull
    public final TTextView bsNameChangePassengerErrorTvTitle;
    @NonNull
    public final View frNameChangePassengerSeparator;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The implementation
     * in this package passes 0. The view parameters follow the same order as the fields, so a
     * subclass must pass them positionally in that order.
     */
    public BsNameChangePassengerErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TButton bsNameChangePassengerErrorBtnPositive,
            ConstraintLayout bsNameChangePassengerErrorClErrorDesc,
            ConstraintLayout bsNameChangePassengerErrorClTitle,
            AppCompatImageView bsNameChangePassengerErrorIvInfo,
            ImageView bsNameChangePassengerErrorIvTitle,
            TTextView bsNameChangePassengerErrorTVErrorDesc,
            TTextView bsNameChangePassengerErrorTvTitle,
            View frNameChangePassengerSeparator) {
        // The superclass must be initialised before any field assignment, because Java requires
        // super first.
        super(_bindingComponent, _root, _localFieldCount);
        this.bsNameChangePassengerErrorBtnPositive = bsNameChangePassengerErrorBtnPositive;
        this.bsNameChangePassengerErrorClErrorDesc = bsNameChangePassengerErrorClErrorDesc;
        this.bsNameChangePassengerErrorClTitle = bsNameChangePassengerErrorClTitle;
        this.bsNameChangePassengerErrorIvInfo = bsNameChangePassengerErrorIvInfo;
        this.bsNameChangePassengerErrorIvTitle = bsNameChangePassengerErrorIvTitle;
        this.bsNameChangePassengerErrorTVErrorDesc = bsNameChangePassengerErrorTVErrorDesc;
        this.bsNameChangePassengerErrorTvTitle = bsNameChangePassengerErrorTvTitle;
        this.frNameChangePassengerSeparator = frNameChangePassengerSeparator;
    }

    @NonNull
    public static BsNameChangePassengerErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component, so the
        // deprecated overload is never reached by callers directly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BsNameChangePassengerErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater semantics. With attachToRoot true the inflated view is added to
        // root. With false, root only supplies layout parameters and may be null.
        return (BsNameChangePassengerErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bs_name_change_passenger_error,
                root, attachToRoot, component);
    }

    @NonNull
    public static BsNameChangePassengerErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, the same as the three-argument inflate.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BsNameChangePassengerErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached and has no
        // parent-derived layout parameters until the caller adds it somewhere.
        return (BsNameChangePassengerErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bs_name_change_passenger_error,
                null, false, component);
    }

    public static BsNameChangePassengerErrorBinding bind(@NonNull View view) {
        // Wraps a view that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BsNameChangePassengerErrorBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding class to build, so the view should
        // come from bs_name_change_passenger_error for the cast to this type to hold.
        return (BsNameChangePassengerErrorBinding) bind(component, view, R.layout.bs_name_change_passenger_error);
    }
}
