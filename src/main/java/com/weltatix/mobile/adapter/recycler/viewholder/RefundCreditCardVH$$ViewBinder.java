/*
 * Looks up the four views of a refund card row by id, casts each to the matching
 * RefundCreditCardVH field and assigns it; unbind nulls the same four fields. Each lookup fails
 * with its quoted field description if the id is absent from the source, so binding stops at the
 * first missing view.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

public class RefundCreditCardVH$$ViewBinder<T extends RefundCreditCardVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itemRefundCreditCard_tvCardName, "field 'tvCardName'");
    target.tvCardName = finder.castView(view, R.id.itemRefundCreditCard_tvCardName, "field 'tvCardName'");
    view = finder.findRequiredView(source, R.id.itemRefundCreditCard_tvCardNumber, "field 'tvCardNumber'");
    target.tvCardNumber = finder.castView(view, R.id.itemRefundCreditCard_tvCardNumber, "field 'tvCardNumber'");
    view = finder.findRequiredView(source, R.id.itemRefundCreditCard_rlPriceContainer, "field 'rlPriceContainer'");
    target.rlPriceContainer = finder.castView(view, R.id.itemRefundCreditCard_rlPriceContainer, "field 'rlPriceContainer'");
    view = finder.findRequiredView(source, R.id.itemRefundCreditCard_pvPrice, "field 'pvPrice'");
    target.pvPrice = finder.castView(view, R.id.itemRefundCreditCard_pvPrice, "field 'pvPrice'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, leaving the holder without view references.
    target.tvCardName = null;
    target.tvCardNumber = null;
    target.rlPriceContainer = null;
    target.pvPrice = null;
  }
}
