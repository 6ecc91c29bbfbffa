/*
 * Binds the card detail fragment's view fields to views found by id in the source and attaches its
 * three input handlers, and unbind clears the same ten fields. bind looks up each view as
 * required, casts it into the matching field, and gives the continue button, the expiry date field
 * and the CVV field a handler built from this binder and the target. unbind is meant to run after
 * bind, when the views are released.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

import shared.mobile.core.handlers.miles.ButtonClickListener;
import shared.mobile.core.handlers.miles.DateTouchListener;
import shared.mobile.core.handlers.miles.CvvTextWatcher;

public class FRCardDetail$$ViewBinder<T extends FRCardDetail> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field, and the method where there is one, for that error.
    View view = (View) finder.findRequiredView(source, R.id.frCardDetail_imDefaultPayment, "field 'imDefaultPayment'");
    target.imDefaultPayment = finder.castView(view, R.id.frCardDetail_imDefaultPayment, "field 'imDefaultPayment'");
    // The same view serves as the continue button field and as the click source that calls
    // onClickedContinue.
    view = (View) finder.findRequiredView(source, R.id.frCardDetail_btnContinue, "field 'btnContinue' and method 'onClickedContinue'");
    target.btnContinue = finder.castView(view, R.id.frCardDetail_btnContinue, "field 'btnContinue'");
      view.setOnClickListener(new ButtonClickListener(this, target));

    view = (View) finder.findRequiredView(source, R.id.frCardDetail_etAddName, "field 'etAddName'");
    target.etAddName = finder.castView(view, R.id.frCardDetail_etAddName, "field 'etAddName'");
    view = (View) finder.findRequiredView(source, R.id.frCardDetail_etCardType, "field 'etCardType'");
    target.etCardType = finder.castView(view, R.id.frCardDetail_etCardType, "field 'etCardType'");
    view = (View) finder.findRequiredView(source, R.id.frCardDetail_etAddCardNumber, "field 'etAddCardNumber'");
    target.etAddCardNumber = finder.castView(view, R.id.frCardDetail_etAddCardNumber, "field 'etAddCardNumber'");
    // The expiry field gets a touch handler rather than a click handler, matching
    // onTouchedDatePicker, which takes the MotionEvent.
    view = (View) finder.findRequiredView(source, R.id.frCardDetail_etExpiryDate, "field 'etExpiryDate' and method 'onTouchedDatePicker'");
    target.etExpiryDate = finder.castView(view, R.id.frCardDetail_etExpiryDate, "field 'etExpiryDate'");
      view.setOnTouchListener(new DateTouchListener(this, target));

    // The CVV view is cast to TextView so a text watcher can be added, which drives
    // onCvvTextChanged on each edit.
    view = (View) finder.findRequiredView(source, R.id.frCardDetail_etCvv, "field 'etCvv' and method 'onCvvTextChanged'");
    target.etCvv = finder.castView(view, R.id.frCardDetail_etCvv, "field 'etCvv'");
    ((TextView) view).addTextChangedListener(new CvvTextWatcher(this, target));

    view = (View) finder.findRequiredView(source, R.id.frCardDetail_tiCvv, "field 'tiCvv'");
    target.tiCvv = finder.castView(view, R.id.frCardDetail_tiCvv, "field 'tiCvv'");
    view = (View) finder.findRequiredView(source, R.id.frCardDetail_tiExpiryDate, "field 'tiExpiryDate'");
    target.tiExpiryDate = finder.castView(view, R.id.frCardDetail_tiExpiryDate, "field 'tiExpiryDate'");
    // The layout id is tvTotal while the field is tpvTotal, so both names must be kept in step
    // when either changes.
    view = (View) finder.findRequiredView(source, R.id.frCardDetail_tvTotal, "field 'tpvTotal'");
    target.tpvTotal = finder.castView(view, R.id.frCardDetail_tvTotal, "field 'tpvTotal'");
  }

  @Override
  public void unbind(final T target) {
    // Nulls exactly the fields set in bind; the listeners stay attached to the views themselves.
    target.imDefaultPayment = null;
    target.btnContinue = null;
    target.etAddName = null;
    target.etCardType = null;
    target.etAddCardNumber = null;
    target.etExpiryDate = null;
    target.etCvv = null;
    target.tiCvv = null;
    target.tiExpiryDate = null;
    target.tpvTotal = null;
  }
}
