/*
 * Connects an FREliteCard fragment to its views. bind looks up each view by id, casts and stores
 * six fields, and attaches a text watcher and two click listeners that call into the fragment;
 * unbind clears the six fields. It implements the binder interface directly, so neither method
 * calls a base binder.
 */
package com.weltatix.mobile.ui.miles;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltatix.mobile.R;

public class FREliteCard$$ViewBinder<T extends FREliteCard> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the onTextChanged hook, so the description names both,
    // and a missing id fails with that text.
    view = finder.findRequiredView(source, R.id.frEliteCard_etMembershipNumber, "field 'etMembershipNumber' and method 'onTextChanged'");
    target.etMembershipNumber = finder.castView(view, R.id.frEliteCard_etMembershipNumber, "field 'etMembershipNumber'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable p0) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      // Only this callback forwards to the fragment, on every edit of the membership number; the
      // before and after callbacks do nothing.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }
    });
    view = finder.findRequiredView(source, R.id.frEliteCard_tvTerms, "field 'tvTerms'");
    target.tvTerms = finder.castView(view, R.id.frEliteCard_tvTerms, "field 'tvTerms'");
    view = finder.findRequiredView(source, R.id.frEliteCard_tilMatchedMemberShip, "field 'tilMatchedMemberShip'");
    target.tilMatchedMemberShip = finder.castView(view, R.id.frEliteCard_tilMatchedMemberShip, "field 'tilMatchedMemberShip'");
    view = finder.findRequiredView(source, R.id.frEliteCard_tilMembershipNumber, "field 'tilMembershipNumber'");
    target.tilMembershipNumber = finder.castView(view, R.id.frEliteCard_tilMembershipNumber, "field 'tilMembershipNumber'");
    view = finder.findRequiredView(source, R.id.frEliteCard_etMatchedMemberShip, "field 'etMatchedMemberShip'");
    target.etMatchedMemberShip = finder.castView(view, R.id.frEliteCard_etMatchedMemberShip, "field 'etMatchedMemberShip'");
    // Clicks reach onTreatClicked through a debouncing listener, so a rapid second tap is dropped
    // instead of opening a second dialog or sending a second request.
    view = finder.findRequiredView(source, R.id.frEliteCard_btnTreat, "field 'btnTreat' and method 'onTreatClicked'");
    target.btnTreat = finder.castView(view, R.id.frEliteCard_btnTreat, "field 'btnTreat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTreatClicked();
      }
    });
    // The terms row is bound for its click only, so it gets no field and has nothing to clear in
    // unbind.
    view = finder.findRequiredView(source, R.id.frEliteCard_llTerms, "method 'onTermsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTermsClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etMembershipNumber = null;
    target.tvTerms = null;
    target.tilMatchedMemberShip = null;
    target.tilMembershipNumber = null;
    target.etMatchedMemberShip = null;
    target.btnTreat = null;
  }
}
