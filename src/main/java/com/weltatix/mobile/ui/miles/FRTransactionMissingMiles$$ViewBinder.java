/*
 * Binds the missing-miles form's views to the fragment's fields, and routes six of their clicks to
 * its handler methods. bind runs the same two steps for each id: findRequiredView looks the view
 * up in source, and castView stores it in the matching field of target. Where a handler is needed,
 * bind also attaches a DebouncingOnClickListener that calls one no-argument method on target.
 * unbind then nulls every field that bind assigned, so the fragment keeps no references to views
 * after that point. The description strings ("field 'x' and method 'y'") only feed the message
 * ButterKnife raises when an id cannot be found.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;

import com.weltatix.mobile.R;

/**
 * The type bound T lets one binder serve FRTransactionMissingMiles and any subclass of it. Every
 * field it touches must stay non-private there, because the binder assigns them directly.
 */
public class FRTransactionMissingMiles$$ViewBinder<T extends com.weltatix.mobile.ui.miles.FRTransactionMissingMiles> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * target is final because each anonymous click listener captures it and calls back into it after
   * bind has returned.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, instead of returning null, when the layout lacks the id, so every id
    // listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_cvsFlightCode, "field 'cvsFlightCode'");
    target.cvsFlightCode = finder.castView(view, R.id.frMilesTransactionMissingMiles_cvsFlightCode, "field 'cvsFlightCode'");
    // llOther, llAllClose and llStar are the sections that the fragment's progress spinner shows
    // and hides.
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_llOther, "field 'llOther'");
    target.llOther = finder.castView(view, R.id.frMilesTransactionMissingMiles_llOther, "field 'llOther'");
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_llAllClose, "field 'llAllClose'");
    target.llAllClose = finder.castView(view, R.id.frMilesTransactionMissingMiles_llAllClose, "field 'llAllClose'");
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_llStar, "field 'llStar'");
    target.llStar = finder.castView(view, R.id.frMilesTransactionMissingMiles_llStar, "field 'llStar'");
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_tiDate, "field 'tiDate'");
    target.tiDate = finder.castView(view, R.id.frMilesTransactionMissingMiles_tiDate, "field 'tiDate'");
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_llDepartArrive, "field 'llDepartArrive'");
    target.llDepartArrive = finder.castView(view, R.id.frMilesTransactionMissingMiles_llDepartArrive, "field 'llDepartArrive'");
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_tiFrom, "field 'tiFrom'");
    target.tiFrom = finder.castView(view, R.id.frMilesTransactionMissingMiles_tiFrom, "field 'tiFrom'");
    // This id gets both a field and a click handler, so the description names the two, and the
    // cast happens before the listener is attached.
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_etFrom, "field 'etFrom' and method 'onClickedFrom'");
    target.etFrom = finder.castView(view, R.id.frMilesTransactionMissingMiles_etFrom, "field 'etFrom'");
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // opens the airport picker only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClickedFrom();
      }
    });
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_tiTo, "field 'tiTo'");
    target.tiTo = finder.castView(view, R.id.frMilesTransactionMissingMiles_tiTo, "field 'tiTo'");
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_etTo, "field 'etTo' and method 'onClickedTo'");
    target.etTo = finder.castView(view, R.id.frMilesTransactionMissingMiles_etTo, "field 'etTo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClickedTo();
      }
    });
    // The ti* views wrap the et* inputs, and the fragment sets errors on them rather than on the
    // inputs themselves.
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_tiFlightClass, "field 'tiFlightClass'");
    target.tiFlightClass = finder.castView(view, R.id.frMilesTransactionMissingMiles_tiFlightClass, "field 'tiFlightClass'");
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_tiTicketName, "field 'tiTicketName'");
    target.tiTicketName = finder.castView(view, R.id.frMilesTransactionMissingMiles_tiTicketName, "field 'tiTicketName'");
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_tiTicketNumber, "field 'tiTicketNumber'");
    target.tiTicketNumber = finder.castView(view, R.id.frMilesTransactionMissingMiles_tiTicketNumber, "field 'tiTicketNumber'");
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_tiTicketSurname, "field 'tiTicketSurname'");
    target.tiTicketSurname = finder.castView(view, R.id.frMilesTransactionMissingMiles_tiTicketSurname, "field 'tiTicketSurname'");
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_tiSeatNo, "field 'tiSeatNo'");
    target.tiSeatNo = finder.castView(view, R.id.frMilesTransactionMissingMiles_tiSeatNo, "field 'tiSeatNo'");
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_tiCouponNo, "field 'tiCouponNo'");
    target.tiCouponNo = finder.castView(view, R.id.frMilesTransactionMissingMiles_tiCouponNo, "field 'tiCouponNo'");
    // Here the id name and the field name differ: etFlightDate fills the field etDate. Renaming
    // either one means updating this binder as well as the @Bind annotation.
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_etFlightDate, "field 'etDate' and method 'onClick'");
    target.etDate = finder.castView(view, R.id.frMilesTransactionMissingMiles_etFlightDate, "field 'etDate'");
    // A tap on the date field opens the date picker through onClick instead of taking typed input.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_etFlightNumber, "field 'etFlightNumber'");
    target.etFlightNumber = finder.castView(view, R.id.frMilesTransactionMissingMiles_etFlightNumber, "field 'etFlightNumber'");
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_etTicketNumber, "field 'etTicketNumber'");
    target.etTicketNumber = finder.castView(view, R.id.frMilesTransactionMissingMiles_etTicketNumber, "field 'etTicketNumber'");
    // etClass is stored in etFlightClass, a second case where the id and the field name differ.
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_etClass, "field 'etFlightClass'");
    target.etFlightClass = finder.castView(view, R.id.frMilesTransactionMissingMiles_etClass, "field 'etFlightClass'");
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_etTicketName, "field 'etTicketName'");
    target.etTicketName = finder.castView(view, R.id.frMilesTransactionMissingMiles_etTicketName, "field 'etTicketName'");
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_etTicketSurname, "field 'etTicketSurname'");
    target.etTicketSurname = finder.castView(view, R.id.frMilesTransactionMissingMiles_etTicketSurname, "field 'etTicketSurname'");
    // etCouponNo fills the field etCoupon. The fragment later puts a resource number in front of
    // this text.
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_etCouponNo, "field 'etCoupon'");
    target.etCoupon = finder.castView(view, R.id.frMilesTransactionMissingMiles_etCouponNo, "field 'etCoupon'");
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_etSeatNo, "field 'etSeatNo'");
    target.etSeatNo = finder.castView(view, R.id.frMilesTransactionMissingMiles_etSeatNo, "field 'etSeatNo'");
    // cvsProgress is the spinner whose selection decides which validation branch and which request
    // the fragment uses.
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_cvsProgress, "field 'cvsProgress'");
    target.cvsProgress = finder.castView(view, R.id.frMilesTransactionMissingMiles_cvsProgress, "field 'cvsProgress'");
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_tvFlightCodeError, "field 'tvFLightCodeError'");
    target.tvFLightCodeError = finder.castView(view, R.id.frMilesTransactionMissingMiles_tvFlightCodeError, "field 'tvFLightCodeError'");
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_cvsCompany, "field 'cvsCompany'");
    target.cvsCompany = finder.castView(view, R.id.frMilesTransactionMissingMiles_cvsCompany, "field 'cvsCompany'");
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_cvsCompanyName, "field 'cvsCompanyName'");
    target.cvsCompanyName = finder.castView(view, R.id.frMilesTransactionMissingMiles_cvsCompanyName, "field 'cvsCompanyName'");
    // tvTerms is both a field and a click target. Tapping it opens the partner's email or web page
    // through onClickedEmail.
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_tvTerms, "field 'tvTerms' and method 'onClickedEmail'");
    target.tvTerms = finder.castView(view, R.id.frMilesTransactionMissingMiles_tvTerms, "field 'tvTerms'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClickedEmail();
      }
    });
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_llButtons, "field 'llButtons'");
    target.llButtons = finder.castView(view, R.id.frMilesTransactionMissingMiles_llButtons, "field 'llButtons'");
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_tvEmailReport, "field 'tvEmailReport'");
    target.tvEmailReport = finder.castView(view, R.id.frMilesTransactionMissingMiles_tvEmailReport, "field 'tvEmailReport'");
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_tvTermsTitle, "field 'tvTermsTitle'");
    target.tvTermsTitle = finder.castView(view, R.id.frMilesTransactionMissingMiles_tvTermsTitle, "field 'tvTermsTitle'");
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_llContact, "field 'llContact'");
    target.llContact = finder.castView(view, R.id.frMilesTransactionMissingMiles_llContact, "field 'llContact'");
    // The claim and cancel buttons only get listeners, with no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_btnClaim, "method 'onClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClicked();
      }
    });
    // Cancel routes to onClickedCancel, which returns to the transactions page without validating.
    view = finder.findRequiredView(source, R.id.frMilesTransactionMissingMiles_btnCancel, "method 'onClickedCancel'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClickedCancel();
      }
    });
  }

  /**
   * unbind clears the same set of fields, field for field, that bind assigned. The fragment must
   * not touch these views after this call.
   */
  @Override public void unbind(T target) {
    target.cvsFlightCode = null;
    target.llOther = null;
    target.llAllClose = null;
    target.llStar = null;
    target.tiDate = null;
    target.llDepartArrive = null;
    target.tiFrom = null;
    target.etFrom = null;
    target.tiTo = null;
    target.etTo = null;
    target.tiFlightClass = null;
    target.tiTicketName = null;
    target.tiTicketNumber = null;
    target.tiTicketSurname = null;
    target.tiSeatNo = null;
    target.tiCouponNo = null;
    target.etDate = null;
    target.etFlightNumber = null;
    target.etTicketNumber = null;
    target.etFlightClass = null;
    target.etTicketName = null;
    target.etTicketSurname = null;
    target.etCoupon = null;
    target.etSeatNo = null;
    target.cvsProgress = null;
    target.tvFLightCodeError = null;
    target.cvsCompany = null;
    target.cvsCompanyName = null;
    target.tvTerms = null;
    target.llButtons = null;
    target.tvEmailReport = null;
    target.tvTermsTitle = null;
    target.llContact = null;
  }
}
