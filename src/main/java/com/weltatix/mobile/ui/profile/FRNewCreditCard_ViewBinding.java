/*
 * Connects the FRNewCreditCard screen to its layout. The constructor looks up each view in the
 * given root, stores most of them in the fragment's fields, and attaches click, text and touch
 * listeners that forward to the fragment's handler methods. The binding keeps its own reference to
 * every view that got a listener, plus each TextWatcher instance, so that unbind can detach
 * exactly those listeners and then clear the fragment's fields. The constructor needs the inflated
 * layout, and unbind may run only once afterwards; a second call throws.
 */
package com.weltatix.mobile.ui.profile;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;

public class FRNewCreditCard_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private FRNewCreditCard target;

  /**
   * Views that got a listener are kept here only so unbind can remove it; the cancel button and
   * the two image views are not stored on the fragment at all.
   */
  private View btnContinueView;

  private View btnCancelView;

  private View ivCvcView;

  private View ivCreditCardPhotoView;

  private View etCvcView;

  /**
   * Each watcher is held so unbind can pass the same instance to removeTextChangedListener, which
   * removes only the listener object that was added.
   */
  private TextWatcher etCvcTextWatcher;

  private View etNameView;

  private TextWatcher etNameTextWatcher;

  private View etSurnameView;

  private TextWatcher etSurnameTextWatcher;

  private View etEmailView;

  private TextWatcher etEmailTextWatcher;

  private View etCardNumberView;

  private TextWatcher etCardNumberTextWatcher;

  private View etExpiryDateView;

  private TextWatcher etExpiryDateTextWatcher;

  /**
   * The lint suppression covers the touch listener on the expiry field, whose handler is not
   * followed by a performClick call here.
   */
  @SuppressLint("ClickableViewAccessibility")
  public FRNewCreditCard_ViewBinding(final FRNewCreditCard target, View source) {
    this.target = target;

    // Each lookup fails with the quoted description if the id is absent or the view has a
    // different type, so a layout change that drops or retypes one of these views breaks the
    // screen when it is bound instead of later through a null field.
    target.etName = Utils.findRequiredViewAsType(source, R.id.frNewCreditCard_etAddName, "field 'etName'", EditText.class);
    target.etSurname = Utils.findRequiredViewAsType(source, R.id.frNewCreditCard_etAddSurname, "field 'etSurname'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.frNewCreditCard_etAddEmail, "field 'etEmail'", EditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.frNewCreditCard_etAddCardNumber, "field 'etCardNumber'", TEdittext.class);
    target.etExpiryDate = Utils.findRequiredViewAsType(source, R.id.frNewCreditCard_etExpiryDate, "field 'etExpiryDate'", EditText.class);
    target.etCvc = Utils.findRequiredViewAsType(source, R.id.frNewCreditCard_etAddCvc, "field 'etCvc'", TEdittext.class);
    target.svLogo = Utils.findRequiredViewAsType(source, R.id.frNewCreditCard_svHorizontal, "field 'svLogo'", HorizontalScrollView.class);
    target.llLogo = Utils.findRequiredViewAsType(source, R.id.frNewCreditCard_llLogo, "field 'llLogo'", LinearLayout.class);
    target.tiName = Utils.findRequiredViewAsType(source, R.id.frNewCreditCard_etName, "field 'tiName'", TTextInput.class);
    target.tiSurname = Utils.findRequiredViewAsType(source, R.id.frNewCreditCard_etSurname, "field 'tiSurname'", TTextInput.class);
    target.tiEmail = Utils.findRequiredViewAsType(source, R.id.frNewCreditCard_etEmail, "field 'tiEmail'", TTextInput.class);
    target.tiCardNumber = Utils.findRequiredViewAsType(source, R.id.frNewCreditCard_etCardNumber, "field 'tiCardNumber'", TTextInput.class);
    target.tiExpiryDate = Utils.findRequiredViewAsType(source, R.id.frNewCreditCard_tiExpiryDate, "field 'tiExpiryDate'", TTextInput.class);
    target.tiCvc = Utils.findRequiredViewAsType(source, R.id.frNewCreditCard_etCvc, "field 'tiCvc'", TTextInput.class);
    View view;
    // The continue button needs both a field on the fragment and a click handler, so it is looked
    // up once and then cast separately for the field.
    view = Utils.findRequiredView(source, R.id.frNewCreditCard_btnContinue, "field 'btnContinue' and method 'onClickedContinue'");
    target.btnContinue = Utils.castView(view, R.id.frNewCreditCard_btnContinue, "field 'btnContinue'", TButton.class);
    btnContinueView = view;
    // The debouncing listener ignores further clicks on debounced views until the main thread has
    // posted back, so a quick double tap runs onClickedContinue once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedContinue();
      }
    });
    view = Utils.findRequiredView(source, R.id.frNewCreditCard_btnCancel, "method 'onClickedCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.frNewCreditCard_ivCvc, "method 'onClickedCvcInfo'");
    ivCvcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedCvcInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.frNewCreditCard_ivCreditCardPhoto, "method 'onClickedScanArrow'");
    ivCreditCardPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedScanArrow();
      }
    });
    // The CVC field was already stored as etCvc above; here it also gets a watcher that feeds two
    // handlers.
    view = Utils.findRequiredView(source, R.id.frNewCreditCard_etAddCvc, "method 'onTextChangedCvc' and method 'handleTextChange'");
    etCvcView = view;
    etCvcTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // On every edit onTextChangedCvc runs before handleTextChange, so swapping these lines
        // changes which handler sees the new text first.
        target.onTextChangedCvc(Utils.castParam(p0, "onTextChanged", 0, "onTextChangedCvc", 0, Editable.class));
        target.handleTextChange(Utils.castParam(p0, "onTextChanged", 0, "handleTextChange", 0, Editable.class));
      }

      // Only onTextChanged is forwarded; the before and after callbacks stay empty in every
      // watcher here.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etCvcTextWatcher);
    // Name, surname, email, card number and expiry all call the same handleTextChange, so one
    // method reacts to edits in all six text fields.
    view = Utils.findRequiredView(source, R.id.frNewCreditCard_etAddName, "method 'handleTextChange'");
    etNameView = view;
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.handleTextChange(Utils.castParam(p0, "onTextChanged", 0, "handleTextChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.frNewCreditCard_etAddSurname, "method 'handleTextChange'");
    etSurnameView = view;
    etSurnameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.handleTextChange(Utils.castParam(p0, "onTextChanged", 0, "handleTextChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etSurnameTextWatcher);
    view = Utils.findRequiredView(source, R.id.frNewCreditCard_etAddEmail, "method 'handleTextChange'");
    etEmailView = view;
    etEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.handleTextChange(Utils.castParam(p0, "onTextChanged", 0, "handleTextChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etEmailTextWatcher);
    view = Utils.findRequiredView(source, R.id.frNewCreditCard_etAddCardNumber, "method 'handleTextChange'");
    etCardNumberView = view;
    etCardNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.handleTextChange(Utils.castParam(p0, "onTextChanged", 0, "handleTextChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etCardNumberTextWatcher);
    // The expiry field gets both a text watcher and a touch listener, and unbind has to clear both
    // of them.
    view = Utils.findRequiredView(source, R.id.frNewCreditCard_etExpiryDate, "method 'handleTextChange' and method 'onTouchedDatePicker'");
    etExpiryDateView = view;
    etExpiryDateTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.handleTextChange(Utils.castParam(p0, "onTextChanged", 0, "handleTextChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etExpiryDateTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The value returned by onTouchedDatePicker decides whether the touch is consumed: true
        // stops the field's own handling of the event, while false lets it go on.
        return target.onTouchedDatePicker(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    FRNewCreditCard target = this.target;
    // The target is read and this.target cleared before anything else, so a second unbind throws
    // here instead of reaching the view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the old view tree, so the fragment no
    // longer keeps those views alive.
    target.etName = null;
    target.etSurname = null;
    target.etEmail = null;
    target.etCardNumber = null;
    target.etExpiryDate = null;
    target.etCvc = null;
    target.svLogo = null;
    target.llLogo = null;
    target.tiName = null;
    target.tiSurname = null;
    target.tiEmail = null;
    target.tiCardNumber = null;
    target.tiExpiryDate = null;
    target.tiCvc = null;
    target.btnContinue = null;

    // Each listener is detached before its view reference is dropped, because afterwards the view
    // could no longer be reached; the anonymous listeners hold the fragment, so leaving them
    // attached would keep it referenced from the views.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    ivCvcView.setOnClickListener(null);
    ivCvcView = null;
    ivCreditCardPhotoView.setOnClickListener(null);
    ivCreditCardPhotoView = null;
    ((TextView) etCvcView).removeTextChangedListener(etCvcTextWatcher);
    etCvcTextWatcher = null;
    etCvcView = null;
    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    etNameTextWatcher = null;
    etNameView = null;
    ((TextView) etSurnameView).removeTextChangedListener(etSurnameTextWatcher);
    etSurnameTextWatcher = null;
    etSurnameView = null;
    ((TextView) etEmailView).removeTextChangedListener(etEmailTextWatcher);
    etEmailTextWatcher = null;
    etEmailView = null;
    ((TextView) etCardNumberView).removeTextChangedListener(etCardNumberTextWatcher);
    etCardNumberTextWatcher = null;
    etCardNumberView = null;
    ((TextView) etExpiryDateView).removeTextChangedListener(etExpiryDateTextWatcher);
    etExpiryDateTextWatcher = null;
    // The touch listener is removed along with the watcher, matching the two listeners set on this
    // field.
    etExpiryDateView.setOnTouchListener(null);
    etExpiryDateView = null;
  }
}
