/*
 * Holds typed references to the views of the bs_nfc_scan_completed layout and provides static ways
 * to obtain them. inflate builds the view tree and the binding together, while bind wraps a tree
 * already inflated from that layout. Each public overload supplies DataBindingUtil's default
 * component and delegates to a deprecated twin that takes the component explicitly. That twin
 * calls the shared ViewDataBinding helpers. The fields are final and set once by the constructor.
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

import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class BsNfcScanCompletedBinding extends ViewDataBinding {

    @NonNull
    public final TButton bsNfcScanBtnContinue;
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
    @NonNull
    public final TTextView bsNfcScanTvTopTitle;
    @NonNull
    public final ImageView imageView8;

    /**
     * Receives views already located by the concrete binding. _localFieldCount tells the base
     * class how many observed fields it must track.
     */
    public BsNfcScanCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.weltatix.mobile.widget.TButton bsNfcScanBtnContinue
        , androidx.constraintlayout.widget.ConstraintLayout bsNfcScanClBox
        , androidx.constraintlayout.widget.ConstraintLayout bsNfcScanClTitle
        , android.view.View bsNfcScanDivider
        , androidx.appcompat.widget.AppCompatImageView bsNfcScanIvNfcScan
        , com.weltatix.mobile.widget.TTextView bsNfcScanTvTitle
        , com.weltatix.mobile.widget.TTextView bsNfcScanTvTopTitle
        , android.widget.ImageView imageView8
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bsNfcScanBtnContinue = bsNfcScanBtnContinue;
        this.bsNfcScanClBox = bsNfcScanClBox;
        this.bsNfcScanClTitle = bsNfcScanClTitle;
        this.bsNfcScanDivider = bsNfcScanDivider;
        this.bsNfcScanIvNfcScan = bsNfcScanIvNfcScan;
        this.bsNfcScanTvTitle = bsNfcScanTvTitle;
        this.bsNfcScanTvTopTitle = bsNfcScanTvTopTitle;
        this.imageView8 = imageView8;
    }

    @NonNull
    public static BsNfcScanCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was registered app-wide, and it may be null when none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BsNfcScanCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root, attaching only when attachToRoot is true, and returns
        // the binding created for the new tree.
        return ViewDataBinding.<BsNfcScanCompletedBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.bs_nfc_scan_completed, root, attachToRoot, component);
    }

    @NonNull
    public static BsNfcScanCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        // Same path with no parent, through the two-argument deprecated overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BsNfcScanCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the caller must add the returned root view to a
        // container itself.
        return ViewDataBinding.<BsNfcScanCompletedBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.bs_nfc_scan_completed, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from bs_nfc_scan_completed, since the layout id
     * passed at 213 selects which binding is built.
     */
    public static BsNfcScanCompletedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BsNfcScanCompletedBinding bind(@NonNull View view, @Nullable Object component) {
        return (BsNfcScanCompletedBinding)bind(component, view, com.weltatix.mobile.R.layout.bs_nfc_scan_completed);
    }
}
