/*
 * Gives typed access to the views of the bs_nfc_scan_ready layout: a box, a title row, an image,
 * three texts and a divider. Unlike the completed-scan binding, it has no button and adds a top
 * description text. A caller either inflates the layout through inflate, getting the tree and
 * binding at once, or wraps an inflated tree with bind. The short overloads fill in
 * DataBindingUtil's default component before reaching the deprecated ones, which call
 * ViewDataBinding's shared helpers.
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

import com.weltatix.mobile.widget.TTextView;

public abstract class BsNfcScanReadyBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout bsNfcScanClBox;
    @NonNull
    public final ConstraintLayout bsNfcScanClTitle;
    @NonNull
    public final View bsNfcScanDivider;
    @NonNull
    public final AppCompatImageView bsNfcScanIvNfcScan;
    @NonNull
    public final TTextView bsNfcScanTvTitle;
    /**
     * Extra text below the top title that the completed-scan layout does not have.
     */
    @NonNull
    public final TTextView bsNfcScanTvTopDesc;
    @NonNull
    public final TTextView bsNfcScanTvTopTitle;
    @NonNull
    public final ImageView imageView8;

    /**
     * Views arrive already found and cast by the concrete binding, in this parameter order. The
     * base class takes the component, root and observed-field count.
     */
    public BsNfcScanReadyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout bsNfcScanClBox
        , androidx.constraintlayout.widget.ConstraintLayout bsNfcScanClTitle
        , android.view.View bsNfcScanDivider
        , androidx.appcompat.widget.AppCompatImageView bsNfcScanIvNfcScan
        , com.weltatix.mobile.widget.TTextView bsNfcScanTvTitle
        , com.weltatix.mobile.widget.TTextView bsNfcScanTvTopDesc
        , com.weltatix.mobile.widget.TTextView bsNfcScanTvTopTitle
        , android.widget.ImageView imageView8
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bsNfcScanClBox = bsNfcScanClBox;
        this.bsNfcScanClTitle = bsNfcScanClTitle;
        this.bsNfcScanDivider = bsNfcScanDivider;
        this.bsNfcScanIvNfcScan = bsNfcScanIvNfcScan;
        this.bsNfcScanTvTitle = bsNfcScanTvTitle;
        this.bsNfcScanTvTopDesc = bsNfcScanTvTopDesc;
        this.bsNfcScanTvTopTitle = bsNfcScanTvTopTitle;
        this.imageView8 = imageView8;
    }

    @NonNull
    public static BsNfcScanReadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the registered default component, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BsNfcScanReadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects bs_nfc_scan_ready. The tree is attached to root only when
        // attachToRoot is true.
        return ViewDataBinding.<BsNfcScanReadyBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.bs_nfc_scan_ready, root, attachToRoot, component);
    }

    @NonNull
    public static BsNfcScanReadyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BsNfcScanReadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so placing the returned root view is left to the caller.
        return ViewDataBinding.<BsNfcScanReadyBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.bs_nfc_scan_ready, null, false, component);
    }

    public static BsNfcScanReadyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BsNfcScanReadyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id passed here building this binding type for the given
        // view.
        return (BsNfcScanReadyBinding)bind(component, view, com.weltatix.mobile.R.layout.bs_nfc_scan_ready);
    }
}
