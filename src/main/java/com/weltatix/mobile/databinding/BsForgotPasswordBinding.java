/*
 * Declares typed references to the views of the bs_forgot_password layout, plus the static methods
 * that create or attach a binding for it through the Android data-binding library. Every field is
 * final and set once by the constructor, which a concrete subclass calls with the objects it found
 * in the layout. Five of these fields are bindings of nested layouts rather than views. Callers
 * get an instance from inflate, which builds the view tree from R.layout.bs_forgot_password, or
 * from bind, which wraps a view already inflated from that layout. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.EditTextRounded;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextView;

/**
 * Declared abstract and implementing none of ViewDataBinding's binding work itself, so an instance
 * always comes from a subclass, normally reached through inflateInternal or bind below.
 */
public abstract class BsForgotPasswordBinding extends ViewDataBinding {
    /**
     * Like every view field here, this is a plain reference fixed at construction, so replacing
     * the view in the hierarchy later does not update it.
     */
    @NonNull
    public final AppCompatImageView appCompatImageView4;
    /**
     * Fields and constructor parameters are both in alphabetical order by name, so the position of
     * a new field and its parameter follows from its name.
     */
    @NonNull
    public final TButton bsForgotPasswordBtnCancel;
    @NonNull
    public final TButton bsForgotPasswordBtnContinue;
    @NonNull
    public final ConstraintLayout bsForgotPasswordClBox;
    /**
     * A nested binding rather than a view. Its own fields reach the included layout's views, and
     * getRoot returns that layout's top view.
     */
    @NonNull
    public final ForgotPasswordContactSelectionLayoutBinding bsForgotPasswordClContactSelection;
    /**
     * A separate instance of the same binding class, so the two wrap different copies of the
     * included views and setting one leaves the other unchanged.
     */
    @NonNull
    public final ForgotPasswordContactSelectionLayoutBinding bsForgotPasswordClContactSelectionForTckn;
    @NonNull
    public final ConstraintLayout bsForgotPasswordClEmailBox;
    @NonNull
    public final ConstraintLayout bsForgotPasswordClJustMSBox;
    @NonNull
    public final ConstraintLayout bsForgotPasswordClMSBox;
    @NonNull
    public final ConstraintLayout bsForgotPasswordClMultipleError;
    @NonNull
    public final ConstraintLayout bsForgotPasswordClPhoneBox;
    @NonNull
    public final ConstraintLayout bsForgotPasswordClTcknBox;
    @NonNull
    public final ConstraintLayout bsForgotPasswordClTitle;
    @NonNull
    public final ConstraintLayout bsForgotPasswordClTopDesc;
    @NonNull
    public final CVSpinner bsForgotPasswordCvSelectContact;
    @NonNull
    public final EditTextRounded bsForgotPasswordEtEmail;
    /**
     * Typed as TEdittext, while the email, phone and Tckn inputs use EditTextRounded, so code that
     * handles the inputs together must deal with both classes.
     */
    @NonNull
    public final TEdittext bsForgotPasswordEtJustMS;
    @NonNull
    public final TEdittext bsForgotPasswordEtMS;
    @NonNull
    public final EditTextRounded bsForgotPasswordEtPhone;
    /**
     * A plain TextView, not one of the edit-text widgets, despite the Et in its name, so only
     * TextView methods are available without a cast.
     */
    @NonNull
    public final TextView bsForgotPasswordEtPhoneCode;
    @NonNull
    public final EditTextRounded bsForgotPasswordEtTckn;
    @NonNull
    public final AppCompatImageView bsForgotPasswordIvDeleteEmail;
    @NonNull
    public final AppCompatImageView bsForgotPasswordIvDeleteJustMs;
    @NonNull
    public final AppCompatImageView bsForgotPasswordIvDeleteMs;
    @NonNull
    public final AppCompatImageView bsForgotPasswordIvDeleteTckn;
    /**
     * First of three BirthBoxLayoutBinding fields. Each wraps its own copy of that included
     * layout, so changes made through one do not reach the views of the others.
     */
    @NonNull
    public final BirthBoxLayoutBinding bsForgotPasswordLlBirth;
    @NonNull
    public final BirthBoxLayoutBinding bsForgotPasswordLlBirthPhone;
    @NonNull
    public final BirthBoxLayoutBinding bsForgotPasswordLlBirthTckn;
    @NonNull
    public final LinearLayout bsForgotPasswordLlButtons;
    @NonNull
    public final LinearLayout bsForgotPasswordLlPhoneBox;
    @NonNull
    public final LinearLayout bsForgotPasswordLlPhoneCode;
    @NonNull
    public final LinearLayout bsForgotPasswordLlTK;
    @NonNull
    public final LinearLayout bsForgotPasswordLlTK2;
    /**
     * Typed as AutofitTextView, unlike the other message fields, which are TTextView.
     */
    @NonNull
    public final AutofitTextView bsForgotPasswordPhoneErrorMessage;
    @NonNull
    public final TTextView bsForgotPasswordTvEmailDesc;
    @NonNull
    public final TTextView bsForgotPasswordTvEmailSelectError;
    @NonNull
    public final TTextView bsForgotPasswordTvEmailSelectWarning;
    @NonNull
    public final TTextView bsForgotPasswordTvJustMsDesc;
    @NonNull
    public final TTextView bsForgotPasswordTvJustMsSelectError;
    @NonNull
    public final TTextView bsForgotPasswordTvMsDesc;
    @NonNull
    public final TTextView bsForgotPasswordTvMsNeededWarning;
    @NonNull
    public final TTextView bsForgotPasswordTvMsSelectError;
    @NonNull
    public final TTextView bsForgotPasswordTvMultipleError;
    @NonNull
    public final TTextView bsForgotPasswordTvPhoneReq;
    @NonNull
    public final TTextView bsForgotPasswordTvPrefix;
    @NonNull
    public final TTextView bsForgotPasswordTvPrefix2;
    @NonNull
    public final TTextView bsForgotPasswordTvSelectContact;
    @NonNull
    public final TTextView bsForgotPasswordTvTcknDesc;
    @NonNull
    public final TTextView bsForgotPasswordTvTcknSelectError;
    @NonNull
    public final TTextView bsForgotPasswordTvTitle;
    @NonNull
    public final TTextView bsForgotPasswordTvTopDesc;
    /**
     * A plain ImageView, as is imageView8, while the other icons here are AppCompatImageView.
     */
    @NonNull
    public final ImageView flag;
    @NonNull
    public final ImageView imageView8;
    /**
     * Typed only as View, so no widget-specific methods apply to it or to
     * itemReissuePassengerSeparator2.
     */
    @NonNull
    public final View itemReissuePassengerSeparator;
    @NonNull
    public final View itemReissuePassengerSeparator2;
    /**
     * Arguments are positional and many share a type, so the caller's order must match this list
     * exactly. A swap between two TTextView parameters compiles but leaves each field holding the
     * other's view. _localFieldCount goes straight to ViewDataBinding and sets how many observable
     * fields the subclass can register.
     */
    public BsForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView appCompatImageView4, TButton bsForgotPasswordBtnCancel,
        TButton bsForgotPasswordBtnContinue, ConstraintLayout bsForgotPasswordClBox,
        ForgotPasswordContactSelectionLayoutBinding bsForgotPasswordClContactSelection,
        ForgotPasswordContactSelectionLayoutBinding bsForgotPasswordClContactSelectionForTckn,
        ConstraintLayout bsForgotPasswordClEmailBox, ConstraintLayout bsForgotPasswordClJustMSBox,
        ConstraintLayout bsForgotPasswordClMSBox, ConstraintLayout bsForgotPasswordClMultipleError,
        ConstraintLayout bsForgotPasswordClPhoneBox, ConstraintLayout bsForgotPasswordClTcknBox,
        ConstraintLayout bsForgotPasswordClTitle, ConstraintLayout bsForgotPasswordClTopDesc,
        CVSpinner bsForgotPasswordCvSelectContact, EditTextRounded bsForgotPasswordEtEmail,
        TEdittext bsForgotPasswordEtJustMS, TEdittext bsForgotPasswordEtMS,
        EditTextRounded bsForgotPasswordEtPhone, TextView bsForgotPasswordEtPhoneCode,
        EditTextRounded bsForgotPasswordEtTckn, AppCompatImageView bsForgotPasswordIvDeleteEmail,
        AppCompatImageView bsForgotPasswordIvDeleteJustMs,
        AppCompatImageView bsForgotPasswordIvDeleteMs, AppCompatImageView bsForgotPasswordIvDeleteTckn,
        BirthBoxLayoutBinding bsForgotPasswordLlBirth, BirthBoxLayoutBinding bsForgotPasswordLlBirthPhone,
        BirthBoxLayoutBinding bsForgotPasswordLlBirthTckn, LinearLayout bsForgotPasswordLlButtons,
        LinearLayout bsForgotPasswordLlPhoneBox, LinearLayout bsForgotPasswordLlPhoneCode,
        LinearLayout bsForgotPasswordLlTK, LinearLayout bsForgotPasswordLlTK2,
        AutofitTextView bsForgotPasswordPhoneErrorMessage, TTextView bsForgotPasswordTvEmailDesc,
        TTextView bsForgotPasswordTvEmailSelectError, TTextView bsForgotPasswordTvEmailSelectWarning,
        TTextView bsForgotPasswordTvJustMsDesc, TTextView bsForgotPasswordTvJustMsSelectError,
        TTextView bsForgotPasswordTvMsDesc, TTextView bsForgotPasswordTvMsNeededWarning,
        TTextView bsForgotPasswordTvMsSelectError, TTextView bsForgotPasswordTvMultipleError,
        TTextView bsForgotPasswordTvPhoneReq, TTextView bsForgotPasswordTvPrefix,
        TTextView bsForgotPasswordTvPrefix2, TTextView bsForgotPasswordTvSelectContact,
        TTextView bsForgotPasswordTvTcknDesc, TTextView bsForgotPasswordTvTcknSelectError,
        TTextView bsForgotPasswordTvTitle, TTextView bsForgotPasswordTvTopDesc, ImageView flag,
        ImageView imageView8, View itemReissuePassengerSeparator,
        View itemReissuePassengerSeparator2) {
        // Java requires the superclass constructor to run first. The final fields are then
        // assigned once each and cannot change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatImageView4 = appCompatImageView4;
        this.bsForgotPasswordBtnCancel = bsForgotPasswordBtnCancel;
        this.bsForgotPasswordBtnContinue = bsForgotPasswordBtnContinue;
        this.bsForgotPasswordClBox = bsForgotPasswordClBox;
        this.bsForgotPasswordClContactSelection = bsForgotPasswordClContactSelection;
        this.bsForgotPasswordClContactSelectionForTckn = bsForgotPasswordClContactSelectionForTckn;
        this.bsForgotPasswordClEmailBox = bsForgotPasswordClEmailBox;
        this.bsForgotPasswordClJustMSBox = bsForgotPasswordClJustMSBox;
        this.bsForgotPasswordClMSBox = bsForgotPasswordClMSBox;
        this.bsForgotPasswordClMultipleError = bsForgotPasswordClMultipleError;
        this.bsForgotPasswordClPhoneBox = bsForgotPasswordClPhoneBox;
        this.bsForgotPasswordClTcknBox = bsForgotPasswordClTcknBox;
        this.bsForgotPasswordClTitle = bsForgotPasswordClTitle;
        this.bsForgotPasswordClTopDesc = bsForgotPasswordClTopDesc;
        this.bsForgotPasswordCvSelectContact = bsForgotPasswordCvSelectContact;
        this.bsForgotPasswordEtEmail = bsForgotPasswordEtEmail;
        this.bsForgotPasswordEtJustMS = bsForgotPasswordEtJustMS;
        this.bsForgotPasswordEtMS = bsForgotPasswordEtMS;
        this.bsForgotPasswordEtPhone = bsForgotPasswordEtPhone;
        this.bsForgotPasswordEtPhoneCode = bsForgotPasswordEtPhoneCode;
        this.bsForgotPasswordEtTckn = bsForgotPasswordEtTckn;
        this.bsForgotPasswordIvDeleteEmail = bsForgotPasswordIvDeleteEmail;
        this.bsForgotPasswordIvDeleteJustMs = bsForgotPasswordIvDeleteJustMs;
        this.bsForgotPasswordIvDeleteMs = bsForgotPasswordIvDeleteMs;
        this.bsForgotPasswordIvDeleteTckn = bsForgotPasswordIvDeleteTckn;
        this.bsForgotPasswordLlBirth = bsForgotPasswordLlBirth;
        this.bsForgotPasswordLlBirthPhone = bsForgotPasswordLlBirthPhone;
        this.bsForgotPasswordLlBirthTckn = bsForgotPasswordLlBirthTckn;
        this.bsForgotPasswordLlButtons = bsForgotPasswordLlButtons;
        this.bsForgotPasswordLlPhoneBox = bsForgotPasswordLlPhoneBox;
        this.bsForgotPasswordLlPhoneCode = bsForgotPasswordLlPhoneCode;
        this.bsForgotPasswordLlTK = bsForgotPasswordLlTK;
        this.bsForgotPasswordLlTK2 = bsForgotPasswordLlTK2;
        this.bsForgotPasswordPhoneErrorMessage = bsForgotPasswordPhoneErrorMessage;
        this.bsForgotPasswordTvEmailDesc = bsForgotPasswordTvEmailDesc;
        this.bsForgotPasswordTvEmailSelectError = bsForgotPasswordTvEmailSelectError;
        this.bsForgotPasswordTvEmailSelectWarning = bsForgotPasswordTvEmailSelectWarning;
        this.bsForgotPasswordTvJustMsDesc = bsForgotPasswordTvJustMsDesc;
        this.bsForgotPasswordTvJustMsSelectError = bsForgotPasswordTvJustMsSelectError;
        this.bsForgotPasswordTvMsDesc = bsForgotPasswordTvMsDesc;
        this.bsForgotPasswordTvMsNeededWarning = bsForgotPasswordTvMsNeededWarning;
        this.bsForgotPasswordTvMsSelectError = bsForgotPasswordTvMsSelectError;
        this.bsForgotPasswordTvMultipleError = bsForgotPasswordTvMultipleError;
        this.bsForgotPasswordTvPhoneReq = bsForgotPasswordTvPhoneReq;
        this.bsForgotPasswordTvPrefix = bsForgotPasswordTvPrefix;
        this.bsForgotPasswordTvPrefix2 = bsForgotPasswordTvPrefix2;
        this.bsForgotPasswordTvSelectContact = bsForgotPasswordTvSelectContact;
        this.bsForgotPasswordTvTcknDesc = bsForgotPasswordTvTcknDesc;
        this.bsForgotPasswordTvTcknSelectError = bsForgotPasswordTvTcknSelectError;
        this.bsForgotPasswordTvTitle = bsForgotPasswordTvTitle;
        this.bsForgotPasswordTvTopDesc = bsForgotPasswordTvTopDesc;
        this.flag = flag;
        this.imageView8 = imageView8;
        this.itemReissuePassengerSeparator = itemReissuePassengerSeparator;
        this.itemReissuePassengerSeparator2 = itemReissuePassengerSeparator2;
    }

    /**
     * Uses DataBindingUtil's default component. root and attachToRoot have their LayoutInflater
     * meaning: with a non-null root and true, the new view is added to root, and with false, root
     * only supplies layout parameters.
     */
    @NonNull
    public static BsForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes the component as Object. All four inflate variants end in
     * inflateInternal with the same layout id, so the layout resource is fixed for this class.
     */
    @NonNull
    @Deprecated
    public static BsForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BsForgotPasswordBinding>inflateInternal(inflater, R.layout.bs_forgot_password, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the inflated root gets no parent-supplied layout parameters and is
     * not attached, and the caller adds it to a container.
     */
    @NonNull
    public static BsForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BsForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes null and false, matching the parentless inflate above.
        return ViewDataBinding.<BsForgotPasswordBinding>inflateInternal(inflater, R.layout.bs_forgot_password, null, false, component);
    }

    /**
     * For a view already inflated from bs_forgot_password, passed as that layout's root view,
     * using the default component.
     */
    public static BsForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BsForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The library call returns a general ViewDataBinding, which the cast narrows to this
        // class.
        return (BsForgotPasswordBinding)bind(component, view, R.layout.bs_forgot_password);
    }
}
