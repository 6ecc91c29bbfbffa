/*
 * Gives typed access to the views of the fr_irr_emd_list_info_dialog layout: a title bar with a
 * close icon, a RecyclerView list and a row holding a continue button. The static inflate and bind
 * factories all lead to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id, and the library builds the concrete subclass that fills each public final field. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

@SuppressWarnings("unchecked")
public abstract class FrIrrEmdListInfoDialogBinding extends ViewDataBinding {
    @NonNull
    public final TButton dgIrrEmdInfoBtnContinue;

    @NonNull
    public final ImageView dgIrrEmdInfoIvClose;

    @NonNull
    public final LinearLayout dgIrrEmdInfoLlButton;

    @NonNull
    public final RelativeLayout dgIrrEmdInfoRlTitle;

    /**
     * Nothing in this class sets an adapter or a layout manager on the list, so the caller has to
     * attach both before items can show.
     */
    @NonNull
    public final RecyclerView dgIrrEmdInfoRvList;

    @NonNull
    public final TTextView dgIrrEmdInfoTvToolbarTitle;

    /**
     * Views arrive in alphabetical field order, and the subclass is responsible for matching each
     * one to its slot. _localFieldCount is the number of observable fields for the base class to
     * track.
     */
    public FrIrrEmdListInfoDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TButton dgIrrEmdInfoBtnContinue, ImageView dgIrrEmdInfoIvClose,
        LinearLayout dgIrrEmdInfoLlButton, RelativeLayout dgIrrEmdInfoRlTitle,
        RecyclerView dgIrrEmdInfoRvList, TTextView dgIrrEmdInfoTvToolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dgIrrEmdInfoBtnContinue = dgIrrEmdInfoBtnContinue;
        this.dgIrrEmdInfoIvClose = dgIrrEmdInfoIvClose;
        this.dgIrrEmdInfoLlButton = dgIrrEmdInfoLlButton;
        this.dgIrrEmdInfoRlTitle = dgIrrEmdInfoRlTitle;
        this.dgIrrEmdInfoRvList = dgIrrEmdInfoRvList;
        this.dgIrrEmdInfoTvToolbarTitle = dgIrrEmdInfoTvToolbarTitle;
    }

    @NonNull
    public static FrIrrEmdListInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Under LayoutInflater rules, a non-null root with attachToRoot false only lends layout
        // parameters, while true also adds the tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrIrrEmdListInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrIrrEmdListInfoDialogBinding>inflateInternal(inflater, R.layout.fr_irr_emd_list_info_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FrIrrEmdListInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrIrrEmdListInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The null parent and false return a detached root without parent layout parameters, which
        // suits the case where the caller places the view itself, for example as dialog content.
        return ViewDataBinding.<FrIrrEmdListInfoDialogBinding>inflateInternal(inflater, R.layout.fr_irr_emd_list_info_dialog, null, false, component);
    }

    public static FrIrrEmdListInfoDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrIrrEmdListInfoDialogBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when the view came from fr_irr_emd_list_info_dialog, since bind
        // resolves the binding by that layout id.
        return (FrIrrEmdListInfoDialogBinding)bind(component, view, R.layout.fr_irr_emd_list_info_dialog);
    }
}
