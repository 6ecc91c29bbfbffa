/*
 * Binds the views of the manage_booking_create_ms_account layout to typed final fields, so callers
 * can reach each widget without looking it up themselves. Callers either call inflate, which
 * inflates the layout and hands its root to bind, or call bind directly on a root they already
 * hold. bind looks up every child id in a fixed order, stops at the first one that is absent, and
 * throws an exception naming that id. Only when every lookup succeeds does it call the private
 * constructor. After that, the fields and getRoot return the same view objects for the life of the
 * instance, with no further lookups.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.EditTextRounded;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

/**
 * Holds one reference per view of the layout. An instance exists only after bind has found every
 * one of them, so no field read through this class is ever null. The class sets no text, listeners
 * or visibility itself; it only keeps references for callers to use.
 */
public final class ManageBookingCreateMsAccountBinding implements ViewBinding {
  /**
   * The root view given to bind, narrowed to RelativeLayout. It is private, so callers reach it
   * only through getRoot, which returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed TTextView despite its name. The phone error message field further down is
   * the only one typed AutofitTextView.
   */
  @NonNull
  public final TTextView autofitTextView;

  /**
   * The six divider fields are typed as plain View. Without a cast, only View members such as
   * visibility or layout params are available on them.
   */
  @NonNull
  public final View bsUnsubscribeDetailDivider1;

  @NonNull
  public final View bsUnsubscribeDetailDivider2;

  @NonNull
  public final View bsUnsubscribeDetailDivider3;

  @NonNull
  public final View bsUnsubscribeDetailDivider4;

  @NonNull
  public final View bsUnsubscribeDetailDivider5;

  @NonNull
  public final View bsUnsubscribeDetailDivider6;

  /**
   * Resolved by its own id in bind as a ConstraintLayout, independently of the similarly named
   * field below.
   */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Typed LinearLayout, not ConstraintLayout. The lookup in bind assigns to this type, so the
   * layout must place a LinearLayout or a subclass of it under this id, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout constraintLayout4;

  /**
   * constraintLayoutFail and constraintLayoutSuccess are distinct ConstraintLayout references,
   * each found under its own id. Changing one has no effect on the other through this class.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutFail;

  @NonNull
  public final ConstraintLayout constraintLayoutSuccess;

  /**
   * A TTextView that sits alongside the errorEmbedded RelativeLayout below; each is a separate
   * lookup and a separate required id.
   */
  @NonNull
  public final TTextView embeddedErrorText;

  @NonNull
  public final RelativeLayout errorEmbedded;

  /**
   * flag and imageView are plain ImageView fields, unlike the AppCompatImageView fields further
   * down, so AppCompat-only members are not available on them without a cast.
   */
  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout itemPassengerSelectionRoot;

  /**
   * The three LinearLayout button rows are separate references from the TButton fields, so a row
   * and the button inside it are found by different ids.
   */
  @NonNull
  public final LinearLayout llButtonClose;

  @NonNull
  public final LinearLayout llButtonContinue;

  @NonNull
  public final LinearLayout llButtons;

  /**
   * The four TButton fields are each required. A layout lacking any one of them makes bind throw,
   * even if a caller never uses that button.
   */
  @NonNull
  public final TButton manageBookingCreateAccBtnCancel;

  @NonNull
  public final TButton manageBookingCreateAccBtnClose;

  @NonNull
  public final TButton manageBookingCreateAccBtnConfirm;

  @NonNull
  public final TButton manageBookingCreateAccBtnContinue;

  @NonNull
  public final TTextView manageBookingCreateAccEmailErrorMessage;

  /**
   * The four EditTextRounded inputs cover mail, password, repeated password and phone. The phone
   * code shown beside them is a separate, plain TextView field.
   */
  @NonNull
  public final EditTextRounded manageBookingCreateAccEtMail;

  @NonNull
  public final EditTextRounded manageBookingCreateAccEtPassword;

  @NonNull
  public final EditTextRounded manageBookingCreateAccEtPasswordAgain;

  @NonNull
  public final EditTextRounded manageBookingCreateAccEtPhone;

  /**
   * Typed TextView rather than EditTextRounded, so it does not expose the EditTextRounded API, and
   * any TextView subclass under this id satisfies bind.
   */
  @NonNull
  public final TextView manageBookingCreateAccEtPhoneCode;

  /**
   * The five AppCompatImageView fields are each looked up under their own id and assigned with a
   * cast to this type.
   */
  @NonNull
  public final AppCompatImageView manageBookingCreateAccImCheck;

  @NonNull
  public final AppCompatImageView manageBookingCreateAccImCross;

  @NonNull
  public final AppCompatImageView manageBookingCreateAccImPage;

  @NonNull
  public final AppCompatImageView manageBookingCreateAccImPerson;

  @NonNull
  public final AppCompatImageView manageBookingCreateAccImPlus;

  /**
   * These three LinearLayout containers are required like every other field. The "PLus" spelling
   * in the next field's name matches the id it is bound to in bind.
   */
  @NonNull
  public final LinearLayout manageBookingCreateAccLlInfoError;

  @NonNull
  public final LinearLayout manageBookingCreateAccLlPLus;

  @NonNull
  public final LinearLayout manageBookingCreateAccLlPerson;

  /**
   * The two password error texts are TTextView. The phone error text right after them is the only
   * AutofitTextView, so code that sets text on all three cannot assume one shared type below
   * TextView.
   */
  @NonNull
  public final TTextView manageBookingCreateAccPasswordErrorMessage;

  @NonNull
  public final TTextView manageBookingCreateAccPasswordErrorMessageRepeatedNumber;

  @NonNull
  public final AutofitTextView manageBookingCreateAccPhoneErrorMessage;

  /**
   * The four TTextView fields here are looked up in the same order as they are declared, which
   * decides which id is reported first when several are absent.
   */
  @NonNull
  public final TTextView manageBookingCreateAccTvErrorText;

  @NonNull
  public final TTextView manageBookingCreateAccTvFullName;

  @NonNull
  public final TTextView manageBookingCreateAccTvShortName;

  @NonNull
  public final TTextView manageBookingCreateAccTvSuccess;

  /**
   * A required TTextView, bound like the message fields above.
   */
  @NonNull
  public final TTextView passwordDescription;

  /**
   * The last field, and also the last lookup in bind; it is typed as plain View.
   */
  @NonNull
  public final View view8;

  /**
   * Private, so only bind creates instances, and only after every argument has been checked
   * non-null. The constructor just stores each reference. Its parameter order must match the call
   * in bind: many parameters share a type (seven View, many TTextView), so swapping two of them
   * would still compile and would silently bind the wrong view.
   */
  private ManageBookingCreateMsAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull TTextView autofitTextView, @NonNull View bsUnsubscribeDetailDivider1,
      @NonNull View bsUnsubscribeDetailDivider2, @NonNull View bsUnsubscribeDetailDivider3,
      @NonNull View bsUnsubscribeDetailDivider4, @NonNull View bsUnsubscribeDetailDivider5,
      @NonNull View bsUnsubscribeDetailDivider6, @NonNull ConstraintLayout constraintLayout3,
      @NonNull LinearLayout constraintLayout4, @NonNull ConstraintLayout constraintLayoutFail,
      @NonNull ConstraintLayout constraintLayoutSuccess, @NonNull TTextView embeddedErrorText,
      @NonNull RelativeLayout errorEmbedded, @NonNull ImageView flag, @NonNull ImageView imageView,
      @NonNull ConstraintLayout itemPassengerSelectionRoot, @NonNull LinearLayout llButtonClose,
      @NonNull LinearLayout llButtonContinue, @NonNull LinearLayout llButtons,
      @NonNull TButton manageBookingCreateAccBtnCancel,
      @NonNull TButton manageBookingCreateAccBtnClose,
      @NonNull TButton manageBookingCreateAccBtnConfirm,
      @NonNull TButton manageBookingCreateAccBtnContinue,
      @NonNull TTextView manageBookingCreateAccEmailErrorMessage,
      @NonNull EditTextRounded manageBookingCreateAccEtMail,
      @NonNull EditTextRounded manageBookingCreateAccEtPassword,
      @NonNull EditTextRounded manageBookingCreateAccEtPasswordAgain,
      @NonNull EditTextRounded manageBookingCreateAccEtPhone,
      @NonNull TextView manageBookingCreateAccEtPhoneCode,
      @NonNull AppCompatImageView manageBookingCreateAccImCheck,
      @NonNull AppCompatImageView manageBookingCreateAccImCross,
      @NonNull AppCompatImageView manageBookingCreateAccImPage,
      @NonNull AppCompatImageView manageBookingCreateAccImPerson,
      @NonNull AppCompatImageView manageBookingCreateAccImPlus,
      @NonNull LinearLayout manageBookingCreateAccLlInfoError,
      @NonNull LinearLayout manageBookingCreateAccLlPLus,
      @NonNull LinearLayout manageBookingCreateAccLlPerson,
      @NonNull TTextView manageBookingCreateAccPasswordErrorMessage,
      @NonNull TTextView manageBookingCreateAccPasswordErrorMessageRepeatedNumber,
      @NonNull AutofitTextView manageBookingCreateAccPhoneErrorMessage,
      @NonNull TTextView manageBookingCreateAccTvErrorText,
      @NonNull TTextView manageBookingCreateAccTvFullName,
      @NonNull TTextView manageBookingCreateAccTvShortName,
      @NonNull TTextView manageBookingCreateAccTvSuccess, @NonNull TTextView passwordDescription,
      @NonNull View view8) {
    this.rootView = rootView;
    this.autofitTextView = autofitTextView;
    this.bsUnsubscribeDetailDivider1 = bsUnsubscribeDetailDivider1;
    this.bsUnsubscribeDetailDivider2 = bsUnsubscribeDetailDivider2;
    this.bsUnsubscribeDetailDivider3 = bsUnsubscribeDetailDivider3;
    this.bsUnsubscribeDetailDivider4 = bsUnsubscribeDetailDivider4;
    this.bsUnsubscribeDetailDivider5 = bsUnsubscribeDetailDivider5;
    this.bsUnsubscribeDetailDivider6 = bsUnsubscribeDetailDivider6;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayoutFail = constraintLayoutFail;
    this.constraintLayoutSuccess = constraintLayoutSuccess;
    this.embeddedErrorText = embeddedErrorText;
    this.errorEmbedded = errorEmbedded;
    this.flag = flag;
    this.imageView = imageView;
    this.itemPassengerSelectionRoot = itemPassengerSelectionRoot;
    this.llButtonClose = llButtonClose;
    this.llButtonContinue = llButtonContinue;
    this.llButtons = llButtons;
    this.manageBookingCreateAccBtnCancel = manageBookingCreateAccBtnCancel;
    this.manageBookingCreateAccBtnClose = manageBookingCreateAccBtnClose;
    this.manageBookingCreateAccBtnConfirm = manageBookingCreateAccBtnConfirm;
    this.manageBookingCreateAccBtnContinue = manageBookingCreateAccBtnContinue;
    this.manageBookingCreateAccEmailErrorMessage = manageBookingCreateAccEmailErrorMessage;
    this.manageBookingCreateAccEtMail = manageBookingCreateAccEtMail;
    this.manageBookingCreateAccEtPassword = manageBookingCreateAccEtPassword;
    this.manageBookingCreateAccEtPasswordAgain = manageBookingCreateAccEtPasswordAgain;
    this.manageBookingCreateAccEtPhone = manageBookingCreateAccEtPhone;
    this.manageBookingCreateAccEtPhoneCode = manageBookingCreateAccEtPhoneCode;
    this.manageBookingCreateAccImCheck = manageBookingCreateAccImCheck;
    this.manageBookingCreateAccImCross = manageBookingCreateAccImCross;
    this.manageBookingCreateAccImPage = manageBookingCreateAccImPage;
    this.manageBookingCreateAccImPerson = manageBookingCreateAccImPerson;
    this.manageBookingCreateAccImPlus = manageBookingCreateAccImPlus;
    this.manageBookingCreateAccLlInfoError = manageBookingCreateAccLlInfoError;
    this.manageBookingCreateAccLlPLus = manageBookingCreateAccLlPLus;
    this.manageBookingCreateAccLlPerson = manageBookingCreateAccLlPerson;
    this.manageBookingCreateAccPasswordErrorMessage = manageBookingCreateAccPasswordErrorMessage;
    this.manageBookingCreateAccPasswordErrorMessageRepeatedNumber = manageBookingCreateAccPasswordErrorMessageRepeatedNumber;
    this.manageBookingCreateAccPhoneErrorMessage = manageBookingCreateAccPhoneErrorMessage;
    this.manageBookingCreateAccTvErrorText = manageBookingCreateAccTvErrorText;
    this.manageBookingCreateAccTvFullName = manageBookingCreateAccTvFullName;
    this.manageBookingCreateAccTvShortName = manageBookingCreateAccTvShortName;
    this.manageBookingCreateAccTvSuccess = manageBookingCreateAccTvSuccess;
    this.passwordDescription = passwordDescription;
    this.view8 = view8;
  }

  /**
   * Satisfies ViewBinding by returning the root passed to bind. When inflate was used, this is the
   * view returned by the inflater.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored object itself, so callers can add it to a container or set it as content.
    // Repeated calls give the same instance.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container, and the result is detached until a caller adds it somewhere.
   */
  @NonNull
  public static ManageBookingCreateMsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with a null parent and attachToParent false, so the
    // addView branch there is never taken for this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it; a layout lacking any required id makes this call throw
   * the exception from bind.
   */
  @NonNull
  public static ManageBookingCreateMsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build the root's layout params
    // from parent, but leaves attaching to the explicit step that follows.
    View root = inflater.inflate(R.layout.manage_booking_create_ms_account, parent, false);
    // attachToParent true requires a non-null parent, because parent.addView is called directly on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was attached, so the returned
    // binding looks the same in both cases.
    return bind(root);
  }

  /**
   * Also usable on a root that was inflated elsewhere, as long as it is a RelativeLayout that
   * contains every required id.
   */
  @NonNull
  public static ManageBookingCreateMsAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break leaves this labeled block and skips the constructor call, continuing at the throw
    // below. The block cannot complete normally, because its only other exit is the return.
    missingId: {
      id = R.id.autofitTextView;
      // findChildViewById is generic, so this assignment casts to TTextView. A view of another
      // type under this id throws ClassCastException here instead of being reported as missing.
      TTextView autofitTextView = ViewBindings.findChildViewById(rootView, id);
      if (autofitTextView == null) {
        break missingId;
      }

      // The six divider lookups follow the same pattern. For example, if divider1 exists and
      // divider2 is absent, id holds R.id.bsUnsubscribeDetail_divider2 at the break, and that name
      // is the one reported.
      id = R.id.bsUnsubscribeDetail_divider1;
      View bsUnsubscribeDetailDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailDivider1 == null) {
        break missingId;
      }

      id = R.id.bsUnsubscribeDetail_divider2;
      View bsUnsubscribeDetailDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailDivider2 == null) {
        break missingId;
      }

      id = R.id.bsUnsubscribeDetail_divider3;
      View bsUnsubscribeDetailDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailDivider3 == null) {
        break missingId;
      }

      id = R.id.bsUnsubscribeDetail_divider4;
      View bsUnsubscribeDetailDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailDivider4 == null) {
        break missingId;
      }

      id = R.id.bsUnsubscribeDetail_divider5;
      View bsUnsubscribeDetailDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailDivider5 == null) {
        break missingId;
      }

      id = R.id.bsUnsubscribeDetail_divider6;
      View bsUnsubscribeDetailDivider6 = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailDivider6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      // Assigning to LinearLayout means the view under R.id.constraintLayout4 must be a
      // LinearLayout or a subclass of it, whatever its id suggests.
      LinearLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout_fail;
      ConstraintLayout constraintLayoutFail = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFail == null) {
        break missingId;
      }

      id = R.id.constraintLayout_success;
      ConstraintLayout constraintLayoutSuccess = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSuccess == null) {
        break missingId;
      }

      id = R.id.embeddedErrorText;
      TTextView embeddedErrorText = ViewBindings.findChildViewById(rootView, id);
      if (embeddedErrorText == null) {
        break missingId;
      }

      id = R.id.errorEmbedded;
      RelativeLayout errorEmbedded = ViewBindings.findChildViewById(rootView, id);
      if (errorEmbedded == null) {
        break missingId;
      }

      // Cast to ImageView, so an AppCompatImageView under this id would also satisfy the lookup.
      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.itemPassengerSelection_root;
      ConstraintLayout itemPassengerSelectionRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemPassengerSelectionRoot == null) {
        break missingId;
      }

      id = R.id.llButtonClose;
      LinearLayout llButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (llButtonClose == null) {
        break missingId;
      }

      id = R.id.llButtonContinue;
      LinearLayout llButtonContinue = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContinue == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      // The four button lookups run in the order cancel, close, confirm, continue. If both close
      // and confirm are absent, only the close id is reported, because the first break ends the
      // search.
      id = R.id.manageBookingCreateAcc_btnCancel;
      TButton manageBookingCreateAccBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccBtnCancel == null) {
        break missingId;
      }

      id = R.id.manageBookingCreateAcc_btnClose;
      TButton manageBookingCreateAccBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccBtnClose == null) {
        break missingId;
      }

      id = R.id.manageBookingCreateAcc_btnConfirm;
      TButton manageBookingCreateAccBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccBtnConfirm == null) {
        break missingId;
      }

      id = R.id.manageBookingCreateAcc_btnContinue;
      TButton manageBookingCreateAccBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccBtnContinue == null) {
        break missingId;
      }

      id = R.id.manageBookingCreateAcc_emailErrorMessage;
      TTextView manageBookingCreateAccEmailErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccEmailErrorMessage == null) {
        break missingId;
      }

      id = R.id.manageBookingCreateAcc_etMail;
      EditTextRounded manageBookingCreateAccEtMail = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccEtMail == null) {
        break missingId;
      }

      id = R.id.manageBookingCreateAcc_etPassword;
      EditTextRounded manageBookingCreateAccEtPassword = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccEtPassword == null) {
        break missingId;
      }

      id = R.id.manageBookingCreateAcc_etPasswordAgain;
      EditTextRounded manageBookingCreateAccEtPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccEtPasswordAgain == null) {
        break missingId;
      }

      id = R.id.manageBookingCreateAcc_etPhone;
      EditTextRounded manageBookingCreateAccEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccEtPhone == null) {
        break missingId;
      }

      id = R.id.manageBookingCreateAcc_etPhoneCode;
      // Accepts any TextView subclass under this id, which is looser than the EditTextRounded
      // lookups just above.
      TextView manageBookingCreateAccEtPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccEtPhoneCode == null) {
        break missingId;
      }

      id = R.id.manageBookingCreateAcc_imCheck;
      AppCompatImageView manageBookingCreateAccImCheck = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccImCheck == null) {
        break missingId;
      }

      id = R.id.manageBookingCreateAcc_imCross;
      AppCompatImageView manageBookingCreateAccImCross = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccImCross == null) {
        break missingId;
      }

      id = R.id.manageBookingCreateAcc_imPage;
      AppCompatImageView manageBookingCreateAccImPage = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccImPage == null) {
        break missingId;
      }

      id = R.id.manageBookingCreateAcc_imPerson;
      AppCompatImageView manageBookingCreateAccImPerson = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccImPerson == null) {
        break missingId;
      }

      id = R.id.manageBookingCreateAcc_imPlus;
      AppCompatImageView manageBookingCreateAccImPlus = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccImPlus == null) {
        break missingId;
      }

      id = R.id.manageBookingCreateAcc_llInfoError;
      LinearLayout manageBookingCreateAccLlInfoError = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccLlInfoError == null) {
        break missingId;
      }

      id = R.id.manageBookingCreateAcc_llPLus;
      LinearLayout manageBookingCreateAccLlPLus = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccLlPLus == null) {
        break missingId;
      }

      id = R.id.manageBookingCreateAcc_llPerson;
      LinearLayout manageBookingCreateAccLlPerson = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccLlPerson == null) {
        break missingId;
      }

      id = R.id.manageBookingCreateAcc_passwordErrorMessage;
      TTextView manageBookingCreateAccPasswordErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccPasswordErrorMessage == null) {
        break missingId;
      }

      id = R.id.manageBookingCreateAcc_passwordErrorMessageRepeatedNumber;
      TTextView manageBookingCreateAccPasswordErrorMessageRepeatedNumber = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccPasswordErrorMessageRepeatedNumber == null) {
        break missingId;
      }

      id = R.id.manageBookingCreateAcc_phoneErrorMessage;
      // The only lookup cast to AutofitTextView. A plain TTextView under this id would fail the
      // cast rather than be reported as missing.
      AutofitTextView manageBookingCreateAccPhoneErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccPhoneErrorMessage == null) {
        break missingId;
      }

      id = R.id.manageBookingCreateAcc_tvErrorText;
      TTextView manageBookingCreateAccTvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccTvErrorText == null) {
        break missingId;
      }

      id = R.id.manageBookingCreateAcc_tvFullName;
      TTextView manageBookingCreateAccTvFullName = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccTvFullName == null) {
        break missingId;
      }

      id = R.id.manageBookingCreateAcc_tvShortName;
      TTextView manageBookingCreateAccTvShortName = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccTvShortName == null) {
        break missingId;
      }

      id = R.id.manageBookingCreateAcc_tvSuccess;
      TTextView manageBookingCreateAccTvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCreateAccTvSuccess == null) {
        break missingId;
      }

      id = R.id.passwordDescription;
      TTextView passwordDescription = ViewBindings.findChildViewById(rootView, id);
      if (passwordDescription == null) {
        break missingId;
      }

      id = R.id.view8;
      // This is the last of 46 lookups. Reaching the return below means every required view was
      // found and cast to its field type.
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every child has been found. A root of another
      // type then throws ClassCastException, not the missing-view exception.
      return new ManageBookingCreateMsAccountBinding((RelativeLayout) rootView, autofitTextView,
          bsUnsubscribeDetailDivider1, bsUnsubscribeDetailDivider2, bsUnsubscribeDetailDivider3,
          bsUnsubscribeDetailDivider4, bsUnsubscribeDetailDivider5, bsUnsubscribeDetailDivider6,
          constraintLayout3, constraintLayout4, constraintLayoutFail, constraintLayoutSuccess,
          embeddedErrorText, errorEmbedded, flag, imageView, itemPassengerSelectionRoot,
          llButtonClose, llButtonContinue, llButtons, manageBookingCreateAccBtnCancel,
          manageBookingCreateAccBtnClose, manageBookingCreateAccBtnConfirm,
          manageBookingCreateAccBtnContinue, manageBookingCreateAccEmailErrorMessage,
          manageBookingCreateAccEtMail, manageBookingCreateAccEtPassword,
          manageBookingCreateAccEtPasswordAgain, manageBookingCreateAccEtPhone,
          manageBookingCreateAccEtPhoneCode, manageBookingCreateAccImCheck,
          manageBookingCreateAccImCross, manageBookingCreateAccImPage,
          manageBookingCreateAccImPerson, manageBookingCreateAccImPlus,
          manageBookingCreateAccLlInfoError, manageBookingCreateAccLlPLus,
          manageBookingCreateAccLlPerson, manageBookingCreateAccPasswordErrorMessage,
          manageBookingCreateAccPasswordErrorMessageRepeatedNumber,
          manageBookingCreateAccPhoneErrorMessage, manageBookingCreateAccTvErrorText,
          manageBookingCreateAccTvFullName, manageBookingCreateAccTvShortName,
          manageBookingCreateAccTvSuccess, passwordDescription, view8);
    }
    // After a break, id holds the id assigned just before the failed lookup. getResourceName turns
    // it into "package:type/entry" form, so a missing flag view gives a name ending in ":id/flag".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message carries that resource name, so callers of
    // inflate or bind see which id was absent from the inflated root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
