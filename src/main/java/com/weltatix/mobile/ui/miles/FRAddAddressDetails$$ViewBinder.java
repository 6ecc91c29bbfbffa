/*
 * Connects an FRAddAddressDetails instance to its inflated layout. bind looks up each required
 * view in source by resource id, casts it to the matching field's type and stores it on the
 * target, then attaches click listeners to two more views. unbind clears the same fields again.
 * ButterKnife's Finder does the lookup and cast, so a missing view or a wrong view type fails
 * during bind, and the quoted field or method description appears in the failure message.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

/**
 * Assigns the target's fields directly rather than through setters, so each bound field must stay
 * reachable from this package and have a type the cast can produce.
 */
public class FRAddAddressDetails$$ViewBinder<T extends FRAddAddressDetails> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines is one required lookup followed by a cast-and-assign, and the single view
   * variable is reused. Binding stops at the first id the layout lacks, which leaves every field
   * after it unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frAddAddressDetails_cvsCountry, "field 'cvsCountry'");
    target.cvsCountry = finder.castView(view, R.id.frAddAddressDetails_cvsCountry, "field 'cvsCountry'");
    view = finder.findRequiredView(source, R.id.frAddAddressDetails_cvsState, "field 'cvsState'");
    target.cvsState = finder.castView(view, R.id.frAddAddressDetails_cvsState, "field 'cvsState'");
    view = finder.findRequiredView(source, R.id.frAddAddressDetails_etState, "field 'etState'");
    target.etState = finder.castView(view, R.id.frAddAddressDetails_etState, "field 'etState'");
    view = finder.findRequiredView(source, R.id.frAddAddressDetails_etCity, "field 'etCity'");
    target.etCity = finder.castView(view, R.id.frAddAddressDetails_etCity, "field 'etCity'");
    // The field and id names differ here (etPostCode on etAddPostCode), and also for tiState and
    // tiCity below. Keep both sides matched with the fragment's @Bind ids.
    view = finder.findRequiredView(source, R.id.frAddAddressDetails_etAddPostCode, "field 'etPostCode'");
    target.etPostCode = finder.castView(view, R.id.frAddAddressDetails_etAddPostCode, "field 'etPostCode'");
    view = finder.findRequiredView(source, R.id.frAddAddressDetails_etAddressOne, "field 'etAddressOne'");
    target.etAddressOne = finder.castView(view, R.id.frAddAddressDetails_etAddressOne, "field 'etAddressOne'");
    view = finder.findRequiredView(source, R.id.frAddAddressDetails_etAddressTwo, "field 'etAddressTwo'");
    target.etAddressTwo = finder.castView(view, R.id.frAddAddressDetails_etAddressTwo, "field 'etAddressTwo'");
    view = finder.findRequiredView(source, R.id.frAddAddressDetails_tvCountryError, "field 'tvCountryError'");
    target.tvCountryError = finder.castView(view, R.id.frAddAddressDetails_tvCountryError, "field 'tvCountryError'");
    view = finder.findRequiredView(source, R.id.frAddAddressDetails_tvStateError, "field 'tvStateError'");
    target.tvStateError = finder.castView(view, R.id.frAddAddressDetails_tvStateError, "field 'tvStateError'");
    view = finder.findRequiredView(source, R.id.frAddAddressDetails_tiStateError, "field 'tiState'");
    target.tiState = finder.castView(view, R.id.frAddAddressDetails_tiStateError, "field 'tiState'");
    view = finder.findRequiredView(source, R.id.frAddAddressDetails_tiCityError, "field 'tiCity'");
    target.tiCity = finder.castView(view, R.id.frAddAddressDetails_tiCityError, "field 'tiCity'");
    view = finder.findRequiredView(source, R.id.frAddAddressDetails_tiPostCode, "field 'tiPostCode'");
    target.tiPostCode = finder.castView(view, R.id.frAddAddressDetails_tiPostCode, "field 'tiPostCode'");
    view = finder.findRequiredView(source, R.id.frAddAddressDetails_tiAddressOne, "field 'tiAddressOne'");
    target.tiAddressOne = finder.castView(view, R.id.frAddAddressDetails_tiAddressOne, "field 'tiAddressOne'");
    view = finder.findRequiredView(source, R.id.frAddAddressDetails_tiAddressTwo, "field 'tiAddressTwo'");
    target.tiAddressTwo = finder.castView(view, R.id.frAddAddressDetails_tiAddressTwo, "field 'tiAddressTwo'");
    // Found by a numeric id rather than an R.id constant. The quoted method name is used only in
    // the failure message. The listener receives both this binder and the target.
    view = finder.findRequiredView(source, 2131296873, "method 'onClickedContinue'");
    view.setOnClickListener(
      new shared.app.main.ui.miles.ContinueClickListener(this, target)
    );
    // Same pattern as the view above: a numeric id, a description that only names the method, and
    // a listener built from the binder and the target.
    view = finder.findRequiredView(source, 2131296884, "method 'onClickedLocateMe'");
    view.setOnClickListener(
      new shared.app.main.ui.miles.LocateMeClickListener(this, target)
    );
  }

  /**
   * Clears the fourteen fields that bind assigned, in the same order. The click listeners set in
   * bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.cvsCountry = null;
    target.cvsState = null;
    target.etState = null;
    target.etCity = null;
    target.etPostCode = null;
    target.etAddressOne = null;
    target.etAddressTwo = null;
    target.tvCountryError = null;
    target.tvStateError = null;
    target.tiState = null;
    target.tiCity = null;
    target.tiPostCode = null;
    target.tiAddressOne = null;
    target.tiAddressTwo = null;
  }
}
