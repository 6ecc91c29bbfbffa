/*
 * Declares the views of the reissue speq option layout, a SpeqOptionViewModel slot, and the static
 * inflate and bind entry points for that layout. Subclasses supply the views through the
 * constructor and decide in setViewModel what storing a model does. getViewModel just returns
 * whatever was last stored, which is null until a model is set.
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
import com.weltatix.mobile.ui.reissue.viewmodel.SpeqOptionViewModel;

public abstract class FrReissueSpeqOptionBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Holds the binding for an included layout; its inner views are reached through that nested
     * binding.
     */
    @NonNull
    public final com.weltatix.mobile.databinding.ItemActionBuySpeqBinding frSpeqOptionCvBuySpeq;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView speqOptionRvItems;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView speqOptionTvDidNotBuy;
    /**
     * The subclass's setViewModel writes this field and getViewModel reads it. Because it is
     * public, it can also be changed directly without going through the setter.
     */
    public SpeqOptionViewModel mViewModel;

    public FrReissueSpeqOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         com.weltatix.mobile.databinding.ItemActionBuySpeqBinding frSpeqOptionCvBuySpeq,
                                         androidx.recyclerview.widget.RecyclerView speqOptionRvItems,
                                         com.weltatix.mobile.widget.TTextView speqOptionTvDidNotBuy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frSpeqOptionCvBuySpeq = frSpeqOptionCvBuySpeq;
        this.speqOptionRvItems = speqOptionRvItems;
        this.speqOptionTvDidNotBuy = speqOptionTvDidNotBuy;
    }

    /**
     * Abstract so that the subclass decides what setting the model triggers; going through this
     * method, not writing mViewModel, keeps that behaviour in one place.
     */
    public abstract void setViewModel(@Nullable SpeqOptionViewModel viewModel);

    @Nullable
    public SpeqOptionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component. attachToRoot decides whether the inflated view joins root or
     * root only supplies layout parameters.
     */
    @NonNull
    public static FrReissueSpeqOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrReissueSpeqOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrReissueSpeqOptionBinding>inflateInternal(inflater, R.layout.fr_reissue_speq_option, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and leaves the result unattached.
     */
    @NonNull
    public static FrReissueSpeqOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrReissueSpeqOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FrReissueSpeqOptionBinding>inflateInternal(inflater, R.layout.fr_reissue_speq_option, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from fr_reissue_speq_option, using the default
     * component.
     */
    public static FrReissueSpeqOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrReissueSpeqOptionBinding bind(@NonNull View view, @Nullable Object component) {
        return (FrReissueSpeqOptionBinding)bind(component, view, R.layout.fr_reissue_speq_option);
    }


}
