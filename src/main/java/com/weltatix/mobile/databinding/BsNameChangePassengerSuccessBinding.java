/*
 * Exposes typed references to the views of the name-change success layout and provides static
 * factories to inflate that layout or bind an existing view to it. The constructor receives every
 * view positionally and stores it in a matching final field. Each inflate and bind variant goes
 * through ViewDataBinding with R.layout.bs_name_change_passenger_success and casts the result back
 * to this type. The overloads without a component argument supply DataBindingUtil's default
 * component and delegate to the deprecated overloads. The class holds no variables or binding
 * logic, only references to views.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TFormCheckBox;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract, so an instance comes from inflate or bind, which select the concrete class by layout
 * id and fill every field.
 */
public abstract class BsNameChangePassengerSuccessBinding extends ViewDataBinding {
    /**
     * Fields are sorted alphabetically by name, and the constructor parameters follow the same
     * order. A new view has to be inserted at the matching position in both, or the assignments
     * will pair with the wrong arguments.
     */
    @NonNull
    public final TButton bsNameChangePassengerSuccessBtnPositive;
    @NonNull
    public final ConstraintLayout bsNameChangePassengerSuccessClErrorDesc;
    @NonNull
    public final ConstraintLayout bsNameChangePassengerSuccessClNewName;
    @NonNull
    public final ConstraintLayout bsNameChangePassengerSuccessClNewTicketMain;
    @NonNull
    public final ConstraintLayout bsNameChangePassengerSuccessClNewTicketNumber;
    @NonNull
    public final ConstraintLayout bsNameChangePassengerSuccessClOldName;
    /**
     * The root ConstraintLayout is a public field here, so callers can reach the root container
     * without calling getRoot and casting.
     */
    @NonNull
    public final ConstraintLayout bsNameChangePassengerSuccessClRoot;
    @NonNull
    public final ConstraintLayout bsNameChangePassengerSuccessClTitle;
    /**
     * Typed as TFormCheckBox, so callers can use that widget's own methods without casting.
     */
    @NonNull
    public final TFormCheckBox bsNameChangePassengerSuccessGenderFormCheckBox;
    /**
     * The image views use the AppCompat type, so AppCompatImageView methods are available
     * directly.
     */
    @NonNull
    public final AppCompatImageView bsNameChangePassengerSuccessIvCopy;
    @NonNull
    public final AppCompatImageView bsNameChangePassengerSuccessIvInfo;
    @NonNull
    public final AppCompatImageView bsNameChangePassengerSuccessIvNewName;
    @NonNull
    public final AppCompatImageView bsNameChangePassengerSuccessIvNewTicketNumber;
    @NonNull
    public final AppCompatImageView bsNameChangePassengerSuccessIvOldName;
    @NonNull
    public final AppCompatImageView bsNameChangePassengerSuccessIvTitle;
    /**
     * Separators are held as plain View, so only View methods are available without a cast. Their
     * numbering skips 5, so refer to each one by its exact name.
     */
    @NonNull
    public final View bsNameChangePassengerSuccessSeparator;
    @NonNull
    public final View bsNameChangePassengerSuccessSeparator2;
    @NonNull
    public final View bsNameChangePassengerSuccessSeparator3;
    @NonNull
    public final View bsNameChangePassengerSuccessSeparator4;
    @NonNull
    public final View bsNameChangePassengerSuccessSeparator6;
    /**
     * Held as NestedScrollView, so callers can scroll the content programmatically through that
     * type.
     */
    @NonNull
    public final NestedScrollView bsNameChangePassengerSuccessSvMain;
    /**
     * The text views below are all TTextView and sit next to each other in the parameter list, so
     * the compiler cannot catch two of them passed in the wrong order.
     */
    @NonNull
    public final TTextView bsNameChangePassengerSuccessTVErrorDesc;
    @NonNull
    public final TTextView bsNameChangePassengerSuccessTvNewName;
    @NonNull
    public final TTextView bsNameChangePassengerSuccessTvNewNameHint;
    @NonNull
    public final TTextView bsNameChangePassengerSuccessTvNewTicketNumber;
    @NonNull
    public final TTextView bsNameChangePassengerSuccessTvNewTicketNumberHint;
    @NonNull
    public final TTextView bsNameChangePassengerSuccessTvOldName;
    @NonNull
    public final TTextView bsNameChangePassengerSuccessTvOldNameHint;
    @NonNull
    public final TTextView bsNameChangePassengerSuccessTvTitle;

    /**
     * Parameters run in long blocks of the same type, such as six ConstraintLayouts or five
     * TTextViews in a row. A swapped argument therefore still compiles and silently binds the
     * wrong view, so the order must mirror the field declarations exactly.
     */
    public BsNameChangePassengerSuccessBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TButton bsNameChangePassengerSuccessBtnPositive,
            ConstraintLayout bsNameChangePassengerSuccessClErrorDesc,
            ConstraintLayout bsNameChangePassengerSuccessClNewName,
            ConstraintLayout bsNameChangePassengerSuccessClNewTicketMain,
            ConstraintLayout bsNameChangePassengerSuccessClNewTicketNumber,
            ConstraintLayout bsNameChangePassengerSuccessClOldName,
            ConstraintLayout bsNameChangePassengerSuccessClRoot,
            ConstraintLayout bsNameChangePassengerSuccessClTitle,
            TFormCheckBox bsNameChangePassengerSuccessGenderFormCheckBox,
            AppCompatImageView bsNameChangePassengerSuccessIvCopy,
            AppCompatImageView bsNameChangePassengerSuccessIvInfo,
            AppCompatImageView bsNameChangePassengerSuccessIvNewName,
            AppCompatImageView bsNameChangePassengerSuccessIvNewTicketNumber,
            AppCompatImageView bsNameChangePassengerSuccessIvOldName,
            AppCompatImageView bsNameChangePassengerSuccessIvTitle, View bsNameChangePassengerSuccessSeparator,
            View bsNameChangePassengerSuccessSeparator2, View bsNameChangePassengerSuccessSeparator3,
            View bsNameChangePassengerSuccessSeparator4, View bsNameChangePassengerSuccessSeparator6,
            NestedScrollView bsNameChangePassengerSuccessSvMain,
            TTextView bsNameChangePassengerSuccessTVErrorDesc,
            TTextView bsNameChangePassengerSuccessTvNewName,
            TTextView bsNameChangePassengerSuccessTvNewNameHint,
            TTextView bsNameChangePassengerSuccessTvNewTicketNumber,
            TTextView bsNameChangePassengerSuccessTvNewTicketNumberHint,
            TTextView bsNameChangePassengerSuccessTvOldName, TTextView bsNameChangePassengerSuccessTvOldNameHint,
            TTextView bsNameChangePassengerSuccessTvTitle) {
        // The superclass must be constructed before any field is assigned. _localFieldCount tells
        // it how many observable fields the concrete class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.bsNameChangePassengerSuccessBtnPositive = bsNameChangePassengerSuccessBtnPositive;
        this.bsNameChangePassengerSuccessClErrorDesc = bsNameChangePassengerSuccessClErrorDesc;
        this.bsNameChangePassengerSuccessClNewName = bsNameChangePassengerSuccessClNewName;
        this.bsNameChangePassengerSuccessClNewTicketMain = bsNameChangePassengerSuccessClNewTicketMain;
        this.bsNameChangePassengerSuccessClNewTicketNumber = bsNameChangePassengerSuccessClNewTicketNumber;
        this.bsNameChangePassengerSuccessClOldName = bsNameChangePassengerSuccessClOldName;
        this.bsNameChangePassengerSuccessClRoot = bsNameChangePassengerSuccessClRoot;
        this.bsNameChangePassengerSuccessClTitle = bsNameChangePassengerSuccessClTitle;
        this.bsNameChangePassengerSuccessGenderFormCheckBox = bsNameChangePassengerSuccessGenderFormCheckBox;
        this.bsNameChangePassengerSuccessIvCopy = bsNameChangePassengerSuccessIvCopy;
        this.bsNameChangePassengerSuccessIvInfo = bsNameChangePassengerSuccessIvInfo;
        this.bsNameChangePassengerSuccessIvNewName = bsNameChangePassengerSuccessIvNewName;
        this.bsNameChangePassengerSuccessIvNewTicketNumber = bsNameChangePassengerSuccessIvNewTicketNumber;
        this.bsNameChangePassengerSuccessIvOldName = bsNameChangePassengerSuccessIvOldName;
        this.bsNameChangePassengerSuccessIvTitle = bsNameChangePassengerSuccessIvTitle;
        this.bsNameChangePassengerSuccessSeparator = bsNameChangePassengerSuccessSeparator;
        this.bsNameChangePassengerSuccessSeparator2 = bsNameChangePassengerSuccessSeparator2;
        this.bsNameChangePassengerSuccessSeparator3 = bsNameChangePassengerSuccessSeparator3;
        this.bsNameChangePassengerSuccessSeparator4 = bsNameChangePassengerSuccessSeparator4;
        this.bsNameChangePassengerSuccessSeparator6 = bsNameChangePassengerSuccessSeparator6;
        this.bsNameChangePassengerSuccessSvMain = bsNameChangePassengerSuccessSvMain;
        this.bsNameChangePassengerSuccessTVErrorDesc = bsNameChangePassengerSuccessTVErrorDesc;
        this.bsNameChangePassengerSuccessTvNewName = bsNameChangePassengerSuccessTvNewName;
        this.bsNameChangePassengerSuccessTvNewNameHint = bsNameChangePassengerSuccessTvNewNameHint;
        this.bsNameChangePassengerSuccessTvNewTicketNumber = bsNameChangePassengerSuccessTvNewTicketNumber;
        this.bsNameChangePassengerSuccessTvNewTicketNumberHint = bsNameChangePassengerSuccessTvNewTicketNumberHint;
        this.bsNameChangePassengerSuccessTvOldName = bsNameChangePassengerSuccessTvOldName;
        this.bsNameChangePassengerSuccessTvOldNameHint = bsNameChangePassengerSuccessTvOldNameHint;
        this.bsNameChangePassengerSuccessTvTitle = bsNameChangePassengerSuccessTvTitle;
    }

    /**
     * Delegates to the four-argument overload with the default component, so most callers never
     * touch the deprecated path.
     */
    @NonNull
    public static BsNameChangePassengerSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BsNameChangePassengerSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root. With false, root only provides
        // layout parameters and may be null.
        return (BsNameChangePassengerSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bs_name_change_passenger_success,
                root, attachToRoot, component);
    }

    @NonNull
    public static BsNameChangePassengerSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component delegation as the three-argument inflate.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BsNameChangePassengerSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a container.
        return (BsNameChangePassengerSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bs_name_change_passenger_success,
                null, false, component);
    }

    public static BsNameChangePassengerSuccessBinding bind(@NonNull View view) {
        // Binds a view that was already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BsNameChangePassengerSuccessBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects which binding class is created, so the view should come from
        // bs_name_change_passenger_success for the cast to this type to hold.
        return (BsNameChangePassengerSuccessBinding) bind(component, view, R.layout.bs_name_change_passenger_success);
    }
}
