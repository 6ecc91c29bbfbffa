/*
 * Connects a FRSummary fragment to the views of its inflated layout. bind looks up each required
 * view by resource id, casts it to the type of the matching field, stores it on the target, and
 * attaches click listeners to the e-bill text and the other-options button. unbind clears the same
 * fields. bind must run once the layout exists and before FRSummary touches any view field; after
 * unbind those fields are null again until the next bind.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

import app.mobile.core.ui.miles.BillClickListener;
import app.mobile.core.ui.miles.OptionsClickListener;

/**
 * The type parameter lets one binder serve FRSummary or any subclass, since it only writes fields
 * declared on FRSummary.
 */
public class FRSummary$$ViewBinder<T extends FRSummary> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup follows the same pattern. findRequiredView fails with an error that quotes the
   * description when the id is absent from source, and castView fails the same way if the view is
   * not of the field's type. So a layout change that drops or retypes a view breaks here, not
   * later as a null or a ClassCastException in the fragment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frMilesSummary_rlRoot, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, R.id.frMilesSummary_rlRoot, "field 'rlRoot'");
    view = finder.findRequiredView(source, R.id.frMilesSummary_rvFlights, "field 'rvPassenger'");
    target.rvPassenger = finder.castView(view, R.id.frMilesSummary_rvFlights, "field 'rvPassenger'");
    view = finder.findRequiredView(source, R.id.frMilesSummary_tvPnr, "field 'tvMilesNo'");
    target.tvMilesNo = finder.castView(view, R.id.frMilesSummary_tvPnr, "field 'tvMilesNo'");
    view = finder.findRequiredView(source, R.id.frMilesSummary_tvThankYouTitle, "field 'tvThankYouTitle'");
    target.tvThankYouTitle = finder.castView(view, R.id.frMilesSummary_tvThankYouTitle, "field 'tvThankYouTitle'");
    view = finder.findRequiredView(source, R.id.frMilesSummary_tvDescriptionTitle, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.frMilesSummary_tvDescriptionTitle, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.frMilesSummary_tvPaymentTitle, "field 'tvPaymentTitle'");
    target.tvPaymentTitle = finder.castView(view, R.id.frMilesSummary_tvPaymentTitle, "field 'tvPaymentTitle'");
    view = finder.findRequiredView(source, R.id.frMilesSummary_tvTransactionTitle, "field 'tvTransactionTitle'");
    target.tvTransactionTitle = finder.castView(view, R.id.frMilesSummary_tvTransactionTitle, "field 'tvTransactionTitle'");
    view = finder.findRequiredView(source, R.id.frMilesSummary_rlCardInfo, "field 'rlCardInfo'");
    target.rlCardInfo = finder.castView(view, R.id.frMilesSummary_rlCardInfo, "field 'rlCardInfo'");
    view = finder.findRequiredView(source, R.id.frMilesSummary_llAddInfo, "field 'llAddInfo'");
    target.llAddInfo = finder.castView(view, R.id.frMilesSummary_llAddInfo, "field 'llAddInfo'");
    view = finder.findRequiredView(source, R.id.frMilesSummary_tvEBill, "field 'tvBill' and method 'onClickedBill'");
    target.tvBill = finder.castView(view, R.id.frMilesSummary_tvEBill, "field 'tvBill'");
    // At this point view still holds the e-bill view, so the listener goes on the same view just
    // stored in tvBill; moving this after the next lookup would put it on the EMD number view
    // instead.
    view.setOnClickListener(new BillClickListener(this, target));
    view = finder.findRequiredView(source, R.id.frMilesSummary_tvEmdNo, "field 'tvEmdNo'");
    target.tvEmdNo = finder.castView(view, R.id.frMilesSummary_tvEmdNo, "field 'tvEmdNo'");
    view = finder.findRequiredView(source, R.id.frMilesSummary_tvCardLevel, "field 'tvCardLevel'");
    target.tvCardLevel = finder.castView(view, R.id.frMilesSummary_tvCardLevel, "field 'tvCardLevel'");
    view = finder.findRequiredView(source, R.id.frMilesSummary_tvAvailableMiles, "field 'tvAvailableMiles'");
    target.tvAvailableMiles = finder.castView(view, R.id.frMilesSummary_tvAvailableMiles, "field 'tvAvailableMiles'");
    view = finder.findRequiredView(source, R.id.frMilesSummary_imPaymentLogo, "field 'tvPaymentLogo'");
    target.tvPaymentLogo = finder.castView(view, R.id.frMilesSummary_imPaymentLogo, "field 'tvPaymentLogo'");
    view = finder.findRequiredView(source, R.id.frMilesSummary_tvCardNumber, "field 'tvCardNumber'");
    target.tvCardNumber = finder.castView(view, R.id.frMilesSummary_tvCardNumber, "field 'tvCardNumber'");
    // These three ids use the frSummary_ prefix instead of frMilesSummary_, but they must still be
    // found under the same source.
    view = finder.findRequiredView(source, R.id.frSummary_tvTotalTitle, "field 'tvTotalTitle'");
    target.tvTotalTitle = finder.castView(view, R.id.frSummary_tvTotalTitle, "field 'tvTotalTitle'");
    view = finder.findRequiredView(source, R.id.frSummary_tvTotal, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.frSummary_tvTotal, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, R.id.frSummary_btnOtherOptions, "method 'onClickedOptions'");
    target.btnOptions = finder.castView(view, R.id.frSummary_btnOtherOptions, "field 'btnOptions'");
    // Set on the options button found just above, built from this binder and the target like the
    // e-bill listener.
    view.setOnClickListener(new OptionsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.frMilesSummarry_Total_Price_View, "field 'layout'");
    target.layout = finder.castView(view, R.id.frMilesSummarry_Total_Price_View, "field 'layout'");
  }

  /**
   * Clears each of the 19 fields that bind assigned, so the fragment keeps no view references once
   * its hierarchy is gone; code reading these fields afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.rlRoot = null;
    target.rvPassenger = null;
    target.tvMilesNo = null;
    target.tvThankYouTitle = null;
    target.tvDescription = null;
    target.tvPaymentTitle = null;
    target.tvTransactionTitle = null;
    target.rlCardInfo = null;
    target.llAddInfo = null;
    target.tvBill = null;
    target.tvEmdNo = null;
    target.tvCardLevel = null;
    target.tvAvailableMiles = null;
    target.tvPaymentLogo = null;
    target.tvCardNumber = null;
    target.tvTotalTitle = null;
    target.tvTotalAmount = null;
    target.btnOptions = null;
    target.layout = null;
  }
}
