/*
 * Gives typed access to the eight views with IDs in the fr_miles_save_mile layout, including the
 * amount input, the total texts and the pay button. The static inflate and bind methods pass
 * R.layout.fr_miles_save_mile to ViewDataBinding, which builds the concrete subclass for that
 * layout. That subclass collects the views and hands them to the constructor, and the fields then
 * stay fixed.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

/**
 * This class holds all {@link View}s, {@link ViewStub}s and children {@link ViewDataBinding}s with an ID in the
 * layout file {@code fr_miles_save_mile}
 */
public abstract class FrMilesSaveMileBinding extends ViewDataBinding {
    /**
     * Takes the views in the same order as the field declarations. Four parameters are TTextView,
     * so swapping two of them, such as frMilesSaveTvTotal and frSaveMileTvDate, compiles but
     * points fields at the wrong text views.
     */
    public FrMilesSaveMileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TButton frMilesSaveBtnPay, TEdittext frMilesSaveEtMilesSave,
            LinearLayout frMilesSaveLlBottom, TTextInput frMilesSaveTiAmount,
            TTextView frMilesSaveTvTotal, TTextView frMilesSaveTvTotalTitle,
            TTextView frSaveMileTvDate, TTextView frSaveMileTvMile) {
        // Registers the root view and binding component with ViewDataBinding before any view is
        // stored, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.frMilesSaveBtnPay = frMilesSaveBtnPay;
        this.frMilesSaveEtMilesSave = frMilesSaveEtMilesSave;
        this.frMilesSaveLlBottom = frMilesSaveLlBottom;
        this.frMilesSaveTiAmount = frMilesSaveTiAmount;
        this.frMilesSaveTvTotal = frMilesSaveTvTotal;
        this.frMilesSaveTvTotalTitle = frMilesSaveTvTotalTitle;
        this.frSaveMileTvDate = frSaveMileTvDate;
        this.frSaveMileTvMile = frSaveMileTvMile;
    }

    /**
     * Each field is final and set once in the constructor, so it always refers to a view of the
     * layout this binding was built from.
     */
    @NonNull
    public final TButton frMilesSaveBtnPay;

    @NonNull
    public final TEdittext frMilesSaveEtMilesSave;

    @NonNull
    public final LinearLayout frMilesSaveLlBottom;

    @NonNull
    public final TTextInput frMilesSaveTiAmount;

    @NonNull
    public final TTextView frMilesSaveTvTotal;

    @NonNull
    public final TTextView frMilesSaveTvTotalTitle;

    @NonNull
    public final TTextView frSaveMileTvDate;

    @NonNull
    public final TTextView frSaveMileTvMile;

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component.
     */
    @NonNull
    public static FrMilesSaveMileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root supplies layout parameters for the new view, and attachToRoot decides
     * whether the view is also added to root.
     */
    @NonNull
    @Deprecated
    public static FrMilesSaveMileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrMilesSaveMileBinding>inflateInternal(inflater, R.layout.fr_miles_save_mile, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the returned root is unattached until the caller adds it.
     */
    @NonNull
    public static FrMilesSaveMileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrMilesSaveMileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false to inflateInternal, so binding.getRoot() must be added to a parent
        // by the caller.
        return ViewDataBinding.<FrMilesSaveMileBinding>inflateInternal(inflater, R.layout.fr_miles_save_mile, null, false, component);
    }

    /**
     * Wraps an already inflated fr_miles_save_mile view instead of creating a new one, using the
     * default component.
     */
    @NonNull
    public static FrMilesSaveMileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrMilesSaveMileBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID selects which binding class is built for the view, and the cast narrows
        // the result to this type.
        return (FrMilesSaveMileBinding)bind(component, view, R.layout.fr_miles_save_mile);
    }
}
