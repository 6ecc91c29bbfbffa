/*
 * Holds typed references to the views of the bs_forgot_ms_number_layout resource so callers can
 * reach them without looking each one up by id. The static inflate methods create the view tree
 * from that layout, and the bind methods attach to a view tree that already exists. Both routes
 * hand the work to ViewDataBinding with the same layout id, and the library constructs a concrete
 * subclass that passes every view into the constructor. After that, each field is final and points
 * at one view for the life of the binding.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.widget.EditTextRounded;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract, so callers never construct it directly; instances come only from the static inflate
 * and bind factories below, which return the library-built subclass typed as this class.
 */
public abstract class BsForgotMsNumberLayoutBinding extends ViewDataBinding {
  /**
   * The view fields are grouped by widget type rather than by screen position, so neighbouring
   * fields need not be neighbours in the layout; match them to the layout by name.
   */
  @NonNull
  public final TButton bsForgotMSNumberBtnCancel;

  @NonNull
  public final TButton bsForgotMSNumberBtnContinue;

  /**
   * Seven ConstraintLayout containers; code that shows or hides a whole section can toggle one of
   * these instead of each child.
   */
  @NonNull
  public final ConstraintLayout bsForgotMSNumberClBox;

  @NonNull
  public final ConstraintLayout bsForgotMSNumberClContactSelection;

  @NonNull
  public final ConstraintLayout bsForgotMSNumberClEmailBox;

  @NonNull
  public final ConstraintLayout bsForgotMSNumberClJustMSBox;

  @NonNull
  public final ConstraintLayout bsForgotMSNumberClMSBox;

  @NonNull
  public final ConstraintLayout bsForgotMSNumberClTcknBox;

  @NonNull
  public final ConstraintLayout bsForgotMSNumberClTitle;

  /**
   * CVSpinner is a project widget, so its selection behaviour comes from its own class, not from
   * this binding.
   */
  @NonNull
  public final CVSpinner bsForgotMSNumberCvSelectContact;

  /**
   * Input fields use two widget classes, TEdittext and EditTextRounded, so text-handling code may
   * need to treat the two kinds differently.
   */
  @NonNull
  public final TEdittext bsForgotMSNumberEtBirth;

  @NonNull
  public final EditTextRounded bsForgotMSNumberEtEmail;

  @NonNull
  public final TEdittext bsForgotMSNumberEtJustMS;

  @NonNull
  public final TEdittext bsForgotMSNumberEtMS;

  @NonNull
  public final EditTextRounded bsForgotMSNumberEtTckn;

  /**
   * Image views that appear paired with input fields by name; their click handling, if any, is
   * wired by the code that owns this binding.
   */
  @NonNull
  public final AppCompatImageView bsForgotMSNumberIvCalendar;

  @NonNull
  public final AppCompatImageView bsForgotMSNumberIvDeleteBirth;

  @NonNull
  public final AppCompatImageView bsForgotMSNumberIvDeleteEmail;

  @NonNull
  public final AppCompatImageView bsForgotMSNumberIvDeleteJustMs;

  @NonNull
  public final AppCompatImageView bsForgotMSNumberIvDeleteMs;

  @NonNull
  public final LinearLayout bsForgotMSNumberLlBirth;

  @NonNull
  public final LinearLayout bsForgotMSNumberLlButtons;

  @NonNull
  public final LinearLayout bsForgotMSNumberLlTK;

  @NonNull
  public final LinearLayout bsForgotMSNumberLlTK2;

  /**
   * Two radio buttons; whether they are mutually exclusive depends on the layout or on caller
   * code, since no RadioGroup is referenced here.
   */
  @NonNull
  public final RadioButton bsForgotMSNumberRbEmail;

  @NonNull
  public final RadioButton bsForgotMSNumberRbPhone;

  /**
   * RelativeLayout wrappers; each name appears in a plain form and an "All" form, so hiding the
   * "All" one may be needed to hide the whole block.
   */
  @NonNull
  public final RelativeLayout bsForgotMSNumberRlEmail;

  @NonNull
  public final RelativeLayout bsForgotMSNumberRlEmailAll;

  @NonNull
  public final RelativeLayout bsForgotMSNumberRlPhone;

  @NonNull
  public final RelativeLayout bsForgotMSNumberRlPhoneAll;

  /**
   * TTextView labels, descriptions, errors and warnings; callers set their text and visibility,
   * this class only exposes them.
   */
  @NonNull
  public final TTextView bsForgotMSNumberTvBirthDesc;

  @NonNull
  public final TTextView bsForgotMSNumberTvEmail;

  @NonNull
  public final TTextView bsForgotMSNumberTvEmailDesc;

  @NonNull
  public final TTextView bsForgotMSNumberTvEmailMasked;

  @NonNull
  public final TTextView bsForgotMSNumberTvEmailSelectError;

  @NonNull
  public final TTextView bsForgotMSNumberTvEmailSelectWarning;

  @NonNull
  public final TTextView bsForgotMSNumberTvJustMsDesc;

  @NonNull
  public final TTextView bsForgotMSNumberTvJustMsSelectError;

  @NonNull
  public final TTextView bsForgotMSNumberTvMsDesc;

  @NonNull
  public final TTextView bsForgotMSNumberTvMsNeededWarning;

  @NonNull
  public final TTextView bsForgotMSNumberTvMsSelectError;

  @NonNull
  public final TTextView bsForgotMSNumberTvPhone;

  @NonNull
  public final TTextView bsForgotMSNumberTvPhoneMasked;

  @NonNull
  public final TTextView bsForgotMSNumberTvPrefix;

  @NonNull
  public final TTextView bsForgotMSNumberTvPrefix2;

  @NonNull
  public final TTextView bsForgotMSNumberTvSelectContact;

  @NonNull
  public final TTextView bsForgotMSNumberTvTcknDesc;

  @NonNull
  public final TTextView bsForgotMSNumberTvTcknSelectError;

  @NonNull
  public final TTextView bsForgotMSNumberTvTcknSelectWarning;

  @NonNull
  public final TTextView bsForgotMSNumberTvTitle;

  @NonNull
  public final TTextView bsForgotMSNumberTvTopDesc;

  @NonNull
  public final TTextView bsForgotMSNumberTvWarningDesc;

  @NonNull
  public final TTextView bsForgotMSNumberTvWarningTitle;

  /**
   * Field names come from view ids in the layout XML, so renaming an id there renames the field
   * and breaks every caller that uses the old name.
   */
  @NonNull
  public final ImageView imageView8;

  /**
   * Plain View separators; they are held as View because nothing more specific is needed to show,
   * hide or style them.
   */
  @NonNull
  public final View itemReissuePassengerBirthSeparator;

  @NonNull
  public final View itemReissuePassengerSeparator;

  @NonNull
  public final View itemReissuePassengerSeparator2;

  @NonNull
  public final View itemReissuePassengerSeparator3;

  @NonNull
  public final View itemReissuePassengerSeparator4;

  @NonNull
  public final View itemReissuePassengerSeparator5;

  @NonNull
  public final View itemReissuePassengerSeparator6;

  /**
   * Takes every view in a fixed order that must match the field list; the library subclass fills
   * the arguments from the inflated tree, so adding or removing a view changes this signature.
   */
  public BsForgotMsNumberLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton bsForgotMSNumberBtnCancel, TButton bsForgotMSNumberBtnContinue,
      ConstraintLayout bsForgotMSNumberClBox, ConstraintLayout bsForgotMSNumberClContactSelection,
      ConstraintLayout bsForgotMSNumberClEmailBox, ConstraintLayout bsForgotMSNumberClJustMSBox,
      ConstraintLayout bsForgotMSNumberClMSBox, ConstraintLayout bsForgotMSNumberClTcknBox,
      ConstraintLayout bsForgotMSNumberClTitle, CVSpinner bsForgotMSNumberCvSelectContact,
      TEdittext bsForgotMSNumberEtBirth, EditTextRounded bsForgotMSNumberEtEmail,
      TEdittext bsForgotMSNumberEtJustMS, TEdittext bsForgotMSNumberEtMS,
      EditTextRounded bsForgotMSNumberEtTckn, AppCompatImageView bsForgotMSNumberIvCalendar,
      AppCompatImageView bsForgotMSNumberIvDeleteBirth,
      AppCompatImageView bsForgotMSNumberIvDeleteEmail,
      AppCompatImageView bsForgotMSNumberIvDeleteJustMs,
      AppCompatImageView bsForgotMSNumberIvDeleteMs, LinearLayout bsForgotMSNumberLlBirth,
      LinearLayout bsForgotMSNumberLlButtons, LinearLayout bsForgotMSNumberLlTK,
      LinearLayout bsForgotMSNumberLlTK2, RadioButton bsForgotMSNumberRbEmail,
      RadioButton bsForgotMSNumberRbPhone, RelativeLayout bsForgotMSNumberRlEmail,
      RelativeLayout bsForgotMSNumberRlEmailAll, RelativeLayout bsForgotMSNumberRlPhone,
      RelativeLayout bsForgotMSNumberRlPhoneAll, TTextView bsForgotMSNumberTvBirthDesc,
      TTextView bsForgotMSNumberTvEmail, TTextView bsForgotMSNumberTvEmailDesc,
      TTextView bsForgotMSNumberTvEmailMasked, TTextView bsForgotMSNumberTvEmailSelectError,
      TTextView bsForgotMSNumberTvEmailSelectWarning, TTextView bsForgotMSNumberTvJustMsDesc,
      TTextView bsForgotMSNumberTvJustMsSelectError, TTextView bsForgotMSNumberTvMsDesc,
      TTextView bsForgotMSNumberTvMsNeededWarning, TTextView bsForgotMSNumberTvMsSelectError,
      TTextView bsForgotMSNumberTvPhone, TTextView bsForgotMSNumberTvPhoneMasked,
      TTextView bsForgotMSNumberTvPrefix, TTextView bsForgotMSNumberTvPrefix2,
      TTextView bsForgotMSNumberTvSelectContact, TTextView bsForgotMSNumberTvTcknDesc,
      TTextView bsForgotMSNumberTvTcknSelectError, TTextView bsForgotMSNumberTvTcknSelectWarning,
      TTextView bsForgotMSNumberTvTitle, TTextView bsForgotMSNumberTvTopDesc,
      TTextView bsForgotMSNumberTvWarningDesc, TTextView bsForgotMSNumberTvWarningTitle,
      ImageView imageView8, View itemReissuePassengerBirthSeparator,
      View itemReissuePassengerSeparator, View itemReissuePassengerSeparator2,
      View itemReissuePassengerSeparator3, View itemReissuePassengerSeparator4,
      View itemReissuePassengerSeparator5, View itemReissuePassengerSeparator6) {
    // Must run first, since ViewDataBinding records the root view and the binding component before
    // any field is used; _localFieldCount is passed through unchanged to size the superclass's
    // tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the argument as given, so a field is exactly the view the subclass
    // found in the tree.
    this.bsForgotMSNumberBtnCancel = bsForgotMSNumberBtnCancel;
    this.bsForgotMSNumberBtnContinue = bsForgotMSNumberBtnContinue;
    this.bsForgotMSNumberClBox = bsForgotMSNumberClBox;
    this.bsForgotMSNumberClContactSelection = bsForgotMSNumberClContactSelection;
    this.bsForgotMSNumberClEmailBox = bsForgotMSNumberClEmailBox;
    this.bsForgotMSNumberClJustMSBox = bsForgotMSNumberClJustMSBox;
    this.bsForgotMSNumberClMSBox = bsForgotMSNumberClMSBox;
    this.bsForgotMSNumberClTcknBox = bsForgotMSNumberClTcknBox;
    this.bsForgotMSNumberClTitle = bsForgotMSNumberClTitle;
    this.bsForgotMSNumberCvSelectContact = bsForgotMSNumberCvSelectContact;
    this.bsForgotMSNumberEtBirth = bsForgotMSNumberEtBirth;
    this.bsForgotMSNumberEtEmail = bsForgotMSNumberEtEmail;
    this.bsForgotMSNumberEtJustMS = bsForgotMSNumberEtJustMS;
    this.bsForgotMSNumberEtMS = bsForgotMSNumberEtMS;
    this.bsForgotMSNumberEtTckn = bsForgotMSNumberEtTckn;
    this.bsForgotMSNumberIvCalendar = bsForgotMSNumberIvCalendar;
    this.bsForgotMSNumberIvDeleteBirth = bsForgotMSNumberIvDeleteBirth;
    this.bsForgotMSNumberIvDeleteEmail = bsForgotMSNumberIvDeleteEmail;
    this.bsForgotMSNumberIvDeleteJustMs = bsForgotMSNumberIvDeleteJustMs;
    this.bsForgotMSNumberIvDeleteMs = bsForgotMSNumberIvDeleteMs;
    this.bsForgotMSNumberLlBirth = bsForgotMSNumberLlBirth;
    this.bsForgotMSNumberLlButtons = bsForgotMSNumberLlButtons;
    this.bsForgotMSNumberLlTK = bsForgotMSNumberLlTK;
    this.bsForgotMSNumberLlTK2 = bsForgotMSNumberLlTK2;
    this.bsForgotMSNumberRbEmail = bsForgotMSNumberRbEmail;
    this.bsForgotMSNumberRbPhone = bsForgotMSNumberRbPhone;
    this.bsForgotMSNumberRlEmail = bsForgotMSNumberRlEmail;
    this.bsForgotMSNumberRlEmailAll = bsForgotMSNumberRlEmailAll;
    this.bsForgotMSNumberRlPhone = bsForgotMSNumberRlPhone;
    this.bsForgotMSNumberRlPhoneAll = bsForgotMSNumberRlPhoneAll;
    this.bsForgotMSNumberTvBirthDesc = bsForgotMSNumberTvBirthDesc;
    this.bsForgotMSNumberTvEmail = bsForgotMSNumberTvEmail;
    this.bsForgotMSNumberTvEmailDesc = bsForgotMSNumberTvEmailDesc;
    this.bsForgotMSNumberTvEmailMasked = bsForgotMSNumberTvEmailMasked;
    this.bsForgotMSNumberTvEmailSelectError = bsForgotMSNumberTvEmailSelectError;
    this.bsForgotMSNumberTvEmailSelectWarning = bsForgotMSNumberTvEmailSelectWarning;
    this.bsForgotMSNumberTvJustMsDesc = bsForgotMSNumberTvJustMsDesc;
    this.bsForgotMSNumberTvJustMsSelectError = bsForgotMSNumberTvJustMsSelectError;
    this.bsForgotMSNumberTvMsDesc = bsForgotMSNumberTvMsDesc;
    this.bsForgotMSNumberTvMsNeededWarning = bsForgotMSNumberTvMsNeededWarning;
    this.bsForgotMSNumberTvMsSelectError = bsForgotMSNumberTvMsSelectError;
    this.bsForgotMSNumberTvPhone = bsForgotMSNumberTvPhone;
    this.bsForgotMSNumberTvPhoneMasked = bsForgotMSNumberTvPhoneMasked;
    this.bsForgotMSNumberTvPrefix = bsForgotMSNumberTvPrefix;
    this.bsForgotMSNumberTvPrefix2 = bsForgotMSNumberTvPrefix2;
    this.bsForgotMSNumberTvSelectContact = bsForgotMSNumberTvSelectContact;
    this.bsForgotMSNumberTvTcknDesc = bsForgotMSNumberTvTcknDesc;
    this.bsForgotMSNumberTvTcknSelectError = bsForgotMSNumberTvTcknSelectError;
    this.bsForgotMSNumberTvTcknSelectWarning = bsForgotMSNumberTvTcknSelectWarning;
    this.bsForgotMSNumberTvTitle = bsForgotMSNumberTvTitle;
    this.bsForgotMSNumberTvTopDesc = bsForgotMSNumberTvTopDesc;
    this.bsForgotMSNumberTvWarningDesc = bsForgotMSNumberTvWarningDesc;
    this.bsForgotMSNumberTvWarningTitle = bsForgotMSNumberTvWarningTitle;
    this.imageView8 = imageView8;
    this.itemReissuePassengerBirthSeparator = itemReissuePassengerBirthSeparator;
    this.itemReissuePassengerSeparator = itemReissuePassengerSeparator;
    this.itemReissuePassengerSeparator2 = itemReissuePassengerSeparator2;
    this.itemReissuePassengerSeparator3 = itemReissuePassengerSeparator3;
    this.itemReissuePassengerSeparator4 = itemReissuePassengerSeparator4;
    this.itemReissuePassengerSeparator5 = itemReissuePassengerSeparator5;
    this.itemReissuePassengerSeparator6 = itemReissuePassengerSeparator6;
  }

  /**
   * Preferred entry point when a parent is known, for example inside an adapter or a bottom sheet
   * container.
   */
  @NonNull
  public static BsForgotMsNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, so callers that never set one get the
    // same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because callers are expected to rely on the default component rather than pass one
   * per call.
   */
  @Deprecated
  @NonNull
  public static BsForgotMsNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to the library with this class's layout id; with attachToRoot false and a non-null
    // root, the root supplies layout parameters but the new view is not added to it.
    return ViewDataBinding.<BsForgotMsNumberLayoutBinding>inflateInternal(inflater, R.layout.bs_forgot_ms_number_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, for callers that will add the returned root themselves.
   */
  @NonNull
  public static BsForgotMsNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Again fills in the default component so this path behaves like the deprecated overload with
    // that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated for the same reason as the other component-taking overload.
   */
  @Deprecated
  @NonNull
  public static BsForgotMsNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the root and false for attachToRoot, so the returned root has no parent and
    // no parent-derived layout parameters; the caller must attach it to a container before it is
    // shown.
    return ViewDataBinding.<BsForgotMsNumberLayoutBinding>inflateInternal(inflater, R.layout.bs_forgot_ms_number_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, such as one created outside data
   * binding, instead of inflating a new tree.
   */
  public static BsForgotMsNumberLayoutBinding bind(@NonNull View view) {
    // Uses the default component, matching the non-deprecated inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload kept for callers that still pass an explicit component.
   */
  @Deprecated
  public static BsForgotMsNumberLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of this layout id on the given view and casts the result;
    // if the library returns a binding of another class, the cast throws ClassCastException.
    return (BsForgotMsNumberLayoutBinding)bind(component, view, R.layout.bs_forgot_ms_number_layout);
  }
}
