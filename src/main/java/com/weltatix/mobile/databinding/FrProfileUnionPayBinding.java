/*
 * Abstract data binding for the fr_profile_union_pay layout, holding final references to seven of
 * its views: two TButtons, a TCheckBox, two ImageViews, a LinearLayout and a TTextView. A subclass
 * constructor, such as FrProfileUnionPayBindingImpl, passes those views in. Callers get an
 * instance through the static inflate or bind factories, which either inflate
 * R.layout.fr_profile_union_pay or attach to an existing view through ViewDataBinding. Overloads
 * that take no component pass DataBindingUtil.getDefaultComponent() to the deprecated overload
 * that does.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrProfileUnionPayBinding extends ViewDataBinding {
    public final TButton frProfileUnionPayBtnDelete;
    public final TButton frProfileUnionPayBtnSave;
    public final TCheckBox frProfileUnionPayCbSelection;
    public final ImageView frProfileUnionPayImInfoDesc;
    public final ImageView frProfileUnionPayImUnionPay;
    public final LinearLayout frProfileUnionPayLlDefaultPayment;
    public final TTextView frProfileUnionPayTvUnionPayDesc;
    /**
     * Hands the component, root and local field count to ViewDataBinding and then stores each
     * view. The fields are final, so they stay fixed for the life of the binding.
     */
    public FrProfileUnionPayBinding(Object _bindingComponent, View _root, int _localFieldCount, TButton frProfileUnionPayBtnDelete, TButton frProfileUnionPayBtnSave, TCheckBox frProfileUnionPayCbSelection, ImageView frProfileUnionPayImInfoDesc, ImageView frProfileUnionPayImUnionPay, LinearLayout frProfileUnionPayLlDefaultPayment, TTextView frProfileUnionPayTvUnionPayDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frProfileUnionPayBtnDelete = frProfileUnionPayBtnDelete;
        this.frProfileUnionPayBtnSave = frProfileUnionPayBtnSave;
        this.frProfileUnionPayCbSelection = frProfileUnionPayCbSelection;
        this.frProfileUnionPayImInfoDesc = frProfileUnionPayImInfoDesc;
        this.frProfileUnionPayImUnionPay = frProfileUnionPayImUnionPay;
        this.frProfileUnionPayLlDefaultPayment = frProfileUnionPayLlDefaultPayment;
        this.frProfileUnionPayTvUnionPayDesc = frProfileUnionPayTvUnionPayDesc;
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root; otherwise root only
     * supplies layout parameters.
     */
    public static FrProfileUnionPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrProfileUnionPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast relies on ViewDataBinding mapping R.layout.fr_profile_union_pay to a subclass
        // of this type; another mapping fails here with ClassCastException.
        return (FrProfileUnionPayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fr_profile_union_pay, root, attachToRoot, component);
    }

    public static FrProfileUnionPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrProfileUnionPayBinding inflate(LayoutInflater inflater, Object component) {
        // Passing a null parent with false returns a detached view that has no parent layout
        // parameters.
        return (FrProfileUnionPayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fr_profile_union_pay, null, false, component);
    }

    public static FrProfileUnionPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrProfileUnionPayBinding bind(View view, Object component) {
        // The static ViewDataBinding.bind is given this layout's id, so the view passed in must be
        // the root of an inflated fr_profile_union_pay.
        return (FrProfileUnionPayBinding)bind(component, view, R.layout.fr_profile_union_pay);
    }
}
