/*
 * Gives typed access to the views of the fr_kyc_instructions layout through public final fields,
 * with static factories that inflate the layout or attach to a view tree that is already inflated.
 * Every factory leads to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fr_kyc_instructions, and the binding library builds the concrete subclass whose
 * constructor passes every view to this class's constructor. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), so the component-taking overloads are the only ones that
 * name the layout. The binding holds references to the views and sets no content on them, so any
 * text, images or click handling must be applied by the caller.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
 * The class is abstract and has no way to collect views on its own: an instance comes only from
 * the factories below, and its views are only the references passed to the constructor.
 */
@SuppressWarnings("unchecked")
public abstract class FrKycInstructionsBinding extends ViewDataBinding {
    /**
     * There is a single button in this layout. Callers attach any click listener to it directly,
     * because the binding registers none.
     */
    @NonNull
    public final TButton frKycInstructionsBtnContinue;

    /**
     * Nine ConstraintLayout containers follow. By their names, FaceScan, FaceScanConfirm,
     * NfcOption, ScanQr and SelectDoc each form a group together with an image and a title and
     * detail text further down, while All, Info, InfoMain and Top wrap larger parts of the screen.
     */
    @NonNull
    public final ConstraintLayout frKycInstructionsClAll;

    @NonNull
    public final ConstraintLayout frKycInstructionsClFaceScan;

    @NonNull
    public final ConstraintLayout frKycInstructionsClFaceScanConfirm;

    @NonNull
    public final ConstraintLayout frKycInstructionsClInfo;

    @NonNull
    public final ConstraintLayout frKycInstructionsClInfoMain;

    @NonNull
    public final ConstraintLayout frKycInstructionsClNfcOption;

    @NonNull
    public final ConstraintLayout frKycInstructionsClScanQr;

    @NonNull
    public final ConstraintLayout frKycInstructionsClSelectDoc;

    @NonNull
    public final ConstraintLayout frKycInstructionsClTop;

    /**
     * The six dividers are typed as plain View, so only View methods such as setVisibility are
     * available without a cast.
     */
    @NonNull
    public final View frKycInstructionsDivider;

    @NonNull
    public final View frKycInstructionsDivider2;

    @NonNull
    public final View frKycInstructionsDivider3;

    @NonNull
    public final View frKycInstructionsDivider4;

    @NonNull
    public final View frKycInstructionsDivider5;

    @NonNull
    public final View frKycInstructionsDivider6;

    /**
     * Six AppCompatImageView fields: one banner plus one image for each of the five named groups,
     * with the same suffixes as the containers above.
     */
    @NonNull
    public final AppCompatImageView frKycInstructionsIvBanner;

    @NonNull
    public final AppCompatImageView frKycInstructionsIvFaceScan;

    @NonNull
    public final AppCompatImageView frKycInstructionsIvFaceScanConfirm;

    @NonNull
    public final AppCompatImageView frKycInstructionsIvNfcOption;

    @NonNull
    public final AppCompatImageView frKycInstructionsIvScanQr;

    @NonNull
    public final AppCompatImageView frKycInstructionsIvSelectDoc;

    /**
     * A LinearLayout that is named as the holder for the buttons area.
     */
    @NonNull
    public final LinearLayout frKycInstructionsLlButtons;

    /**
     * The twelve TTextView fields come in Title and Detail pairs for the five named groups, plus a
     * Welcome pair at the end.
     */
    @NonNull
    public final TTextView frKycInstructionsTvFaceScanConfirmDetail;

    @NonNull
    public final TTextView frKycInstructionsTvFaceScanConfirmTitle;

    @NonNull
    public final TTextView frKycInstructionsTvFaceScanDetail;

    @NonNull
    public final TTextView frKycInstructionsTvFaceScanTitle;

    @NonNull
    public final TTextView frKycInstructionsTvNfcOptionDetail;

    @NonNull
    public final TTextView frKycInstructionsTvNfcOptionTitle;

    @NonNull
    public final TTextView frKycInstructionsTvScanQrDetail;

    @NonNull
    public final TTextView frKycInstructionsTvScanQrTitle;

    @NonNull
    public final TTextView frKycInstructionsTvSelectDocDetail;

    @NonNull
    public final TTextView frKycInstructionsTvSelectDocTitle;

    /**
     * The welcome text pair has no matching container or image field of its own.
     */
    @NonNull
    public final TTextView frKycInstructionsTvWelcome;

    @NonNull
    public final TTextView frKycInstructionsTvWelcomeDetail;

    /**
     * The 35 view parameters follow the alphabetical order of the field names, not the order of
     * the views in the layout. A subclass must pass each view into its matching slot, because
     * swapping two views of the same type, such as two TTextViews, would still compile.
     * _localFieldCount is the number of observable fields the base class watches.
     */
    public FrKycInstructionsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TButton frKycInstructionsBtnContinue,
        ConstraintLayout frKycInstructionsClAll, ConstraintLayout frKycInstructionsClFaceScan,
        ConstraintLayout frKycInstructionsClFaceScanConfirm,
        ConstraintLayout frKycInstructionsClInfo, ConstraintLayout frKycInstructionsClInfoMain,
        ConstraintLayout frKycInstructionsClNfcOption, ConstraintLayout frKycInstructionsClScanQr,
        ConstraintLayout frKycInstructionsClSelectDoc, ConstraintLayout frKycInstructionsClTop,
        View frKycInstructionsDivider, View frKycInstructionsDivider2,
        View frKycInstructionsDivider3, View frKycInstructionsDivider4,
        View frKycInstructionsDivider5, View frKycInstructionsDivider6,
        AppCompatImageView frKycInstructionsIvBanner, AppCompatImageView frKycInstructionsIvFaceScan,
        AppCompatImageView frKycInstructionsIvFaceScanConfirm,
        AppCompatImageView frKycInstructionsIvNfcOption,
        AppCompatImageView frKycInstructionsIvScanQr,
        AppCompatImageView frKycInstructionsIvSelectDoc, LinearLayout frKycInstructionsLlButtons,
        TTextView frKycInstructionsTvFaceScanConfirmDetail,
        TTextView frKycInstructionsTvFaceScanConfirmTitle,
        TTextView frKycInstructionsTvFaceScanDetail, TTextView frKycInstructionsTvFaceScanTitle,
        TTextView frKycInstructionsTvNfcOptionDetail, TTextView frKycInstructionsTvNfcOptionTitle,
        TTextView frKycInstructionsTvScanQrDetail, TTextView frKycInstructionsTvScanQrTitle,
        TTextView frKycInstructionsTvSelectDocDetail, TTextView frKycInstructionsTvSelectDocTitle,
        TTextView frKycInstructionsTvWelcome, TTextView frKycInstructionsTvWelcomeDetail) {
        // The base constructor runs first, so ViewDataBinding is set up before any field here is
        // assigned. Each field is written once and cannot be replaced afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.frKycInstructionsBtnContinue = frKycInstructionsBtnContinue;
        this.frKycInstructionsClAll = frKycInstructionsClAll;
        this.frKycInstructionsClFaceScan = frKycInstructionsClFaceScan;
        this.frKycInstructionsClFaceScanConfirm = frKycInstructionsClFaceScanConfirm;
        this.frKycInstructionsClInfo = frKycInstructionsClInfo;
        this.frKycInstructionsClInfoMain = frKycInstructionsClInfoMain;
        this.frKycInstructionsClNfcOption = frKycInstructionsClNfcOption;
        this.frKycInstructionsClScanQr = frKycInstructionsClScanQr;
        this.frKycInstructionsClSelectDoc = frKycInstructionsClSelectDoc;
        this.frKycInstructionsClTop = frKycInstructionsClTop;
        this.frKycInstructionsDivider = frKycInstructionsDivider;
        this.frKycInstructionsDivider2 = frKycInstructionsDivider2;
        this.frKycInstructionsDivider3 = frKycInstructionsDivider3;
        this.frKycInstructionsDivider4 = frKycInstructionsDivider4;
        this.frKycInstructionsDivider5 = frKycInstructionsDivider5;
        this.frKycInstructionsDivider6 = frKycInstructionsDivider6;
        this.frKycInstructionsIvBanner = frKycInstructionsIvBanner;
        this.frKycInstructionsIvFaceScan = frKycInstructionsIvFaceScan;
        this.frKycInstructionsIvFaceScanConfirm = frKycInstructionsIvFaceScanConfirm;
        this.frKycInstructionsIvNfcOption = frKycInstructionsIvNfcOption;
        this.frKycInstructionsIvScanQr = frKycInstructionsIvScanQr;
        this.frKycInstructionsIvSelectDoc = frKycInstructionsIvSelectDoc;
        this.frKycInstructionsLlButtons = frKycInstructionsLlButtons;
        this.frKycInstructionsTvFaceScanConfirmDetail = frKycInstructionsTvFaceScanConfirmDetail;
        this.frKycInstructionsTvFaceScanConfirmTitle = frKycInstructionsTvFaceScanConfirmTitle;
        this.frKycInstructionsTvFaceScanDetail = frKycInstructionsTvFaceScanDetail;
        this.frKycInstructionsTvFaceScanTitle = frKycInstructionsTvFaceScanTitle;
        this.frKycInstructionsTvNfcOptionDetail = frKycInstructionsTvNfcOptionDetail;
        this.frKycInstructionsTvNfcOptionTitle = frKycInstructionsTvNfcOptionTitle;
        this.frKycInstructionsTvScanQrDetail = frKycInstructionsTvScanQrDetail;
        this.frKycInstructionsTvScanQrTitle = frKycInstructionsTvScanQrTitle;
        this.frKycInstructionsTvSelectDocDetail = frKycInstructionsTvSelectDocDetail;
        this.frKycInstructionsTvSelectDocTitle = frKycInstructionsTvSelectDocTitle;
        this.frKycInstructionsTvWelcome = frKycInstructionsTvWelcome;
        this.frKycInstructionsTvWelcomeDetail = frKycInstructionsTvWelcomeDetail;
    }

    @NonNull
    public static FrKycInstructionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Under LayoutInflater rules, a non-null root with attachToRoot false only supplies layout
        // parameters, while true also adds the inflated tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrKycInstructionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing component through lets a custom binding component take part. A null component is
        // passed on as is.
        return ViewDataBinding.<FrKycInstructionsBinding>inflateInternal(inflater, R.layout.fr_kyc_instructions, root, attachToRoot, component);
    }

    @NonNull
    public static FrKycInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, relying on the overload below to pass null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrKycInstructionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false return a detached root without parent layout parameters, which
        // the caller must add to a container itself.
        return ViewDataBinding.<FrKycInstructionsBinding>inflateInternal(inflater, R.layout.fr_kyc_instructions, null, false, component);
    }

    public static FrKycInstructionsBinding bind(@NonNull View view) {
        // This is meant for a view that was already inflated from this layout, for example one
        // created by other code, so the binding attaches to it instead of creating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrKycInstructionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fr_kyc_instructions, because bind
        // resolves the binding class by that layout id.
        return (FrKycInstructionsBinding)bind(component, view, R.layout.fr_kyc_instructions);
    }
}
