/*
 * Connects the transfer fragment's six view fields to the inflated layout and releases them again.
 * bind looks up each id with findRequiredView, casts the view to the field's declared type through
 * castView and assigns it to the target, passing a description string that names the field. The
 * transfer button's view also gets a TransferButtonClickListener built from this binder and the
 * target. unbind clears the same six fields so the fragment holds no view references afterwards.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

import app.shared.core.ui.miles.TransferButtonClickListener;

public class FRTransfer$$ViewBinder<T extends FRTransfer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frTransfer_etAmountTransfer, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.frTransfer_etAmountTransfer, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.frTransfer_etYourMiles, "field 'etYourMiles'");
    target.etYourMiles = finder.castView(view, R.id.frTransfer_etYourMiles, "field 'etYourMiles'");
    view = finder.findRequiredView(source, R.id.frTransfer_btnTransfer, "field 'btnTransfer' and method 'onClickedTransfer'");
    target.btnTransfer = finder.castView(view, R.id.frTransfer_btnTransfer, "field 'btnTransfer'");
    // The listener goes on the raw view found just above, which is the same view stored in
    // btnTransfer.
    view.setOnClickListener(new TransferButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.frTransfer_tvTotal, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.frTransfer_tvTotal, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.frTransfer_etMsNo, "field 'etMsNo'");
    target.etMsNo = finder.castView(view, R.id.frTransfer_etMsNo, "field 'etMsNo'");
    view = finder.findRequiredView(source, R.id.frTransfer_tiAmount, "field 'tilAmount'");
    target.tilAmount = finder.castView(view, R.id.frTransfer_tiAmount, "field 'tilAmount'");
  }

  @Override public void unbind(T target) {
    target.etAmount = null;
    target.etYourMiles = null;
    target.btnTransfer = null;
    target.tvTotal = null;
    target.etMsNo = null;
    target.tilAmount = null;
  }
}
