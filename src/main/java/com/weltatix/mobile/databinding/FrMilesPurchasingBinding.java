/*
 * Holds typed references to the views with IDs in the fr_miles_purchasing layout, so screen code
 * can reach them without looking views up by ID. The static inflate and bind factories all end in
 * ViewDataBinding, passing R.layout.fr_miles_purchasing so the binding library builds the concrete
 * subclass for that layout. That subclass finds each view and passes them all to the constructor.
 * After that, the fields are fixed for the life of the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

/**
 * This class holds all {@link View}s, {@link ViewStub}s and children {@link ViewDataBinding}s with an ID in the
 * layout file {@code fr_miles_purchasing}
 */
public abstract class FrMilesPurchasingBinding extends ViewDataBinding {
    /**
     * Takes all 24 views in the same order as the field declarations. Six parameters are TCheckBox
     * and six are TTextView, so a caller that mixes up two of them still compiles but wires the
     * wrong view to a field. For example, swapping frPurchasingTvTotal and
     * frPurchasingTvTotalTitle would make the title field point at the total text.
     * _localFieldCount goes unchanged to ViewDataBinding, which sizes its observed-field tracking
     * from it.
     */
    public FrMilesPurchasingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TButton frPurchasingBtnPay, TCheckBox frPurchasingCbBonusMiles,
            TCheckBox frPurchasingCbForAnother, TCheckBox frPurchasingCbForMe,
            TCheckBox frPurchasingCbProtect, TCheckBox frPurchasingCbStatusMiles,
            TCheckBox frPurchasingCbUpgrade, ConstraintLayout frPurchasingClMilesError,
            TEdittext frPurchasingEtAmount, TEdittext frPurchasingEtMSNumber,
            ImageView frPurchasingImInfo, LinearLayout frPurchasingLlBottom,
            LinearLayout frPurchasingLlForAnother, LinearLayout frPurchasingLlUpgrade,
            RelativeLayout frPurchasingRlProtect, RelativeLayout frPurchasingRlUpgrade,
            TTextInput frPurchasingTilAmount, TTextInput frPurchasingTilMSNumber,
            TTextView frPurchasingTvMileError, TTextView frPurchasingTvMileErrorForCb,
            TTextView frPurchasingTvMinMaxError, TTextView frPurchasingTvTotal,
            TTextView frPurchasingTvTotalTitle, TTextView frPurchasingTvWhomError) {
        // Java requires the super call to come before the field assignments, so the root view and
        // binding component are registered with ViewDataBinding first.
        super(_bindingComponent, _root, _localFieldCount);
        this.frPurchasingBtnPay = frPurchasingBtnPay;
        this.frPurchasingCbBonusMiles = frPurchasingCbBonusMiles;
        this.frPurchasingCbForAnother = frPurchasingCbForAnother;
        this.frPurchasingCbForMe = frPurchasingCbForMe;
        this.frPurchasingCbProtect = frPurchasingCbProtect;
        this.frPurchasingCbStatusMiles = frPurchasingCbStatusMiles;
        this.frPurchasingCbUpgrade = frPurchasingCbUpgrade;
        this.frPurchasingClMilesError = frPurchasingClMilesError;
        this.frPurchasingEtAmount = frPurchasingEtAmount;
        this.frPurchasingEtMSNumber = frPurchasingEtMSNumber;
        this.frPurchasingImInfo = frPurchasingImInfo;
        this.frPurchasingLlBottom = frPurchasingLlBottom;
        this.frPurchasingLlForAnother = frPurchasingLlForAnother;
        this.frPurchasingLlUpgrade = frPurchasingLlUpgrade;
        this.frPurchasingRlProtect = frPurchasingRlProtect;
        this.frPurchasingRlUpgrade = frPurchasingRlUpgrade;
        this.frPurchasingTilAmount = frPurchasingTilAmount;
        this.frPurchasingTilMSNumber = frPurchasingTilMSNumber;
        this.frPurchasingTvMileError = frPurchasingTvMileError;
        this.frPurchasingTvMileErrorForCb = frPurchasingTvMileErrorForCb;
        this.frPurchasingTvMinMaxError = frPurchasingTvMinMaxError;
        this.frPurchasingTvTotal = frPurchasingTvTotal;
        this.frPurchasingTvTotalTitle = frPurchasingTvTotalTitle;
        this.frPurchasingTvWhomError = frPurchasingTvWhomError;
    }

    /**
     * Each view field is final and assigned exactly once in the constructor, so a binding instance
     * always points at the views of the one layout it was built for.
     */
    @NonNull
    public final TButton frPurchasingBtnPay;

    @NonNull
    public final TCheckBox frPurchasingCbBonusMiles;

    @NonNull
    public final TCheckBox frPurchasingCbForAnother;

    @NonNull
    public final TCheckBox frPurchasingCbForMe;

    @NonNull
    public final TCheckBox frPurchasingCbProtect;

    @NonNull
    public final TCheckBox frPurchasingCbStatusMiles;

    @NonNull
    public final TCheckBox frPurchasingCbUpgrade;

    @NonNull
    public final ConstraintLayout frPurchasingClMilesError;

    @NonNull
    public final TEdittext frPurchasingEtAmount;

    @NonNull
    public final TEdittext frPurchasingEtMSNumber;

    @NonNull
    public final ImageView frPurchasingImInfo;

    @NonNull
    public final LinearLayout frPurchasingLlBottom;

    @NonNull
    public final LinearLayout frPurchasingLlForAnother;

    @NonNull
    public final LinearLayout frPurchasingLlUpgrade;

    @NonNull
    public final RelativeLayout frPurchasingRlProtect;

    @NonNull
    public final RelativeLayout frPurchasingRlUpgrade;

    @NonNull
    public final TTextInput frPurchasingTilAmount;

    @NonNull
    public final TTextInput frPurchasingTilMSNumber;

    @NonNull
    public final TTextView frPurchasingTvMileError;

    @NonNull
    public final TTextView frPurchasingTvMileErrorForCb;

    @NonNull
    public final TTextView frPurchasingTvMinMaxError;

    @NonNull
    public final TTextView frPurchasingTvTotal;

    @NonNull
    public final TTextView frPurchasingTvTotalTitle;

    @NonNull
    public final TTextView frPurchasingTvWhomError;

    /**
     * Uses the app-wide default binding component from DataBindingUtil, so most callers never pass
     * a component themselves.
     */
    @NonNull
    public static FrMilesPurchasingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * If root is non-null, the inflater uses it for the layout parameters of the new view. The
     * view is added to root only when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static FrMilesPurchasingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrMilesPurchasingBinding>inflateInternal(inflater, R.layout.fr_miles_purchasing, root, attachToRoot, component);
    }

    /**
     * Same as the overload above but with no parent, so the returned root view has no layout
     * parameters from a parent and is not attached anywhere.
     */
    @NonNull
    public static FrMilesPurchasingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrMilesPurchasingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Because it passes null and false, the caller must add binding.getRoot() to a view
        // hierarchy itself.
        return ViewDataBinding.<FrMilesPurchasingBinding>inflateInternal(inflater, R.layout.fr_miles_purchasing, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from fr_miles_purchasing, for example one created by
     * a fragment or an adapter, instead of inflating a new one.
     */
    @NonNull
    public static FrMilesPurchasingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrMilesPurchasingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID tells the binding library which binding class to build for the view, and
        // the cast narrows the general ViewDataBinding result to this type.
        return (FrMilesPurchasingBinding)bind(component, view, R.layout.fr_miles_purchasing);
    }
}
