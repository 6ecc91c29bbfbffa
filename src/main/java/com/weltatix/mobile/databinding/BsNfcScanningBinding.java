/*
 * Gives typed access to the views of the bs_nfc_scanning layout. Besides a box, title row, image,
 * divider and three texts, it holds a segmented progress bar and a progress text. inflate creates
 * the tree and the binding in one step, and bind wraps a tree that was already inflated. The
 * overloads without a component pass DataBindingUtil's default component to deprecated twins that
 * call ViewDataBinding's shared helpers. The fields are final, assigned once by the constructor,
 * and point at views inside the bound tree.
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

import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar;
import com.weltatix.mobile.widget.TTextView;

public abstract class BsNfcScanningBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout bsNfcScanningClBox;
    @NonNull
    public final ConstraintLayout bsNfcScanningClTitle;
    @NonNull
    public final View bsNfcScanningDivider;
    @NonNull
    public final AppCompatImageView bsNfcScanningIvNfcScan;
    /**
     * Segmented progress view from an external library, declared in the layout alongside the
     * progress text.
     */
    @NonNull
    public final SegmentedProgressBar bsNfcScanningProgressBar;
    /**
     * Text shown with the progress bar, separate from the title and description texts.
     */
    @NonNull
    public final TTextView bsNfcScanningTvProgress;
    @NonNull
    public final TTextView bsNfcScanningTvTitle;
    @NonNull
    public final TTextView bsNfcScanningTvTopDesc;
    @NonNull
    public final TTextView bsNfcScanningTvTopTitle;
    @NonNull
    public final ImageView imageView8;

    /**
     * The concrete binding passes views it has already located. _localFieldCount sets how many
     * observed fields the base class tracks.
     */
    public BsNfcScanningBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout bsNfcScanningClBox
        , androidx.constraintlayout.widget.ConstraintLayout bsNfcScanningClTitle
        , android.view.View bsNfcScanningDivider
        , androidx.appcompat.widget.AppCompatImageView bsNfcScanningIvNfcScan
        , com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar bsNfcScanningProgressBar
        , com.weltatix.mobile.widget.TTextView bsNfcScanningTvProgress
        , com.weltatix.mobile.widget.TTextView bsNfcScanningTvTitle
        , com.weltatix.mobile.widget.TTextView bsNfcScanningTvTopDesc
        , com.weltatix.mobile.widget.TTextView bsNfcScanningTvTopTitle
        , android.widget.ImageView imageView8
    ) {
        // The base class must be set up before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bsNfcScanningClBox = bsNfcScanningClBox;
        this.bsNfcScanningClTitle = bsNfcScanningClTitle;
        this.bsNfcScanningDivider = bsNfcScanningDivider;
        this.bsNfcScanningIvNfcScan = bsNfcScanningIvNfcScan;
        this.bsNfcScanningProgressBar = bsNfcScanningProgressBar;
        this.bsNfcScanningTvProgress = bsNfcScanningTvProgress;
        this.bsNfcScanningTvTitle = bsNfcScanningTvTitle;
        this.bsNfcScanningTvTopDesc = bsNfcScanningTvTopDesc;
        this.bsNfcScanningTvTopTitle = bsNfcScanningTvTopTitle;
        this.imageView8 = imageView8;
    }

    @NonNull
    public static BsNfcScanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, which stays null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BsNfcScanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates bs_nfc_scanning under root, attaching only when attachToRoot is true, and
        // returns the binding built for the new tree.
        return ViewDataBinding.<BsNfcScanningBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.bs_nfc_scanning, root, attachToRoot, component);
    }

    @NonNull
    public static BsNfcScanningBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BsNfcScanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with no attach leaves adding the returned root view to the caller.
        return ViewDataBinding.<BsNfcScanningBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.bs_nfc_scanning, null, false, component);
    }

    public static BsNfcScanningBinding bind(@NonNull View view) {
        // Wraps a tree that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BsNfcScanningBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here decides which binding is built for view. A view from another
        // layout cannot yield this type.
        return (BsNfcScanningBinding)bind(component, view, com.weltatix.mobile.R.layout.bs_nfc_scanning);
    }
}
