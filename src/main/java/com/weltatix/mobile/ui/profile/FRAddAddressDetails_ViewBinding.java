/*
 * Butter Knife binding that fills the address-details fragment's view fields from the inflated
 * layout and wires two views to its click handlers. The constructor needs the inflated source
 * view. unbind reverses every step, nulling the fields and detaching the listeners, and may be
 * called only once.
 */
package com.weltatix.mobile.ui.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.widget.TTextInput;

public class FRAddAddressDetails_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as released.
   */
  private FRAddAddressDetails target;

  /**
   * This field and the next keep the two clickable views so that unbind can detach their
   * listeners.
   */
  private View view7f09023e;

  private View view7f09071f;

  public FRAddAddressDetails_ViewBinding(final FRAddAddressDetails target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field in its message, when the id is
    // absent from source or the view is not of the given class.
    target.cvsCountry = Utils.findRequiredViewAsType(source, R.id.frAddAddressDetails_cvsCountry, "field 'cvsCountry'", CVSpinner.class);
    target.tvCountryError = Utils.findRequiredViewAsType(source, R.id.frAddAddressDetails_tvCountryError, "field 'tvCountryError'", TextView.class);
    target.cvsState = Utils.findRequiredViewAsType(source, R.id.frAddAddressDetails_cvsState, "field 'cvsState'", CVSpinner.class);
    target.cvsTaxType = Utils.findRequiredViewAsType(source, R.id.frAddAddressDetails_cvsTaxType, "field 'cvsTaxType'", CVSpinner.class);
    target.tvStateError = Utils.findRequiredViewAsType(source, R.id.frAddAddressDetails_tvStateError, "field 'tvStateError'", TextView.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.frAddAddressDetails_etState, "field 'etState'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.frAddAddressDetails_etCity, "field 'etCity'", EditText.class);
    target.etPostCode = Utils.findRequiredViewAsType(source, R.id.frAddAddressDetails_etAddPostCode, "field 'etPostCode'", EditText.class);
    target.etAddressOne = Utils.findRequiredViewAsType(source, R.id.frAddAddressDetails_etAddressOne, "field 'etAddressOne'", EditText.class);
    target.etAddressTwo = Utils.findRequiredViewAsType(source, R.id.frAddAddressDetails_etAddressTwo, "field 'etAddressTwo'", EditText.class);
    target.etTaxId = Utils.findRequiredViewAsType(source, R.id.frAddAddressDetails_etTaxId, "field 'etTaxId'", EditText.class);
    target.tvTaxType = Utils.findRequiredViewAsType(source, R.id.frAddAddressDetails_tvTaxType, "field 'tvTaxType'", TextView.class);
    target.tvTaxTypeError = Utils.findRequiredViewAsType(source, R.id.frAddAddressDetails_tvTaxTypeError, "field 'tvTaxTypeError'", TextView.class);
    // tiState and tiCity are bound to ids ending in Error, so the text-input wrappers come from
    // those layout entries.
    target.tiState = Utils.findRequiredViewAsType(source, R.id.frAddAddressDetails_tiStateError, "field 'tiState'", TTextInput.class);
    target.tiCity = Utils.findRequiredViewAsType(source, R.id.frAddAddressDetails_tiCityError, "field 'tiCity'", TTextInput.class);
    target.tiPostCode = Utils.findRequiredViewAsType(source, R.id.frAddAddressDetails_tiPostCode, "field 'tiPostCode'", TTextInput.class);
    target.tiAddressOne = Utils.findRequiredViewAsType(source, R.id.frAddAddressDetails_tiAddressOne, "field 'tiAddressOne'", TTextInput.class);
    target.tiAddressTwo = Utils.findRequiredViewAsType(source, R.id.frAddAddressDetails_tiAddressTwo, "field 'tiAddressTwo'", TTextInput.class);
    target.tiTaxId = Utils.findRequiredViewAsType(source, R.id.frAddAddressDetails_tiTaxId, "field 'tiTaxId'", TTextInput.class);
    view7f09023e = Utils.findRequiredView(source, R.id.frAddAddressDetails_btnContinue, "method 'onClickedContinue'");
    // DebouncingOnClickListener ignores further debounced clicks until the current one has been
    // handled on the main thread, so a rapid double tap normally calls onClickedContinue once.
    view7f09023e.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedContinue();
      }
    });
    // The view with id frAddAddressDetails_llPhotoCreditCard is the one that triggers
    // onClickedLocateMe.
    view7f09071f = Utils.findRequiredView(source, R.id.frAddAddressDetails_llPhotoCreditCard, "method 'onClickedLocateMe'");
    view7f09071f.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedLocateMe();
      }
    });
  }

  @Override
  public void unbind() {
    FRAddAddressDetails target = this.target;
    // A second unbind call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so the guard above also catches a repeated call even if a later
    // step throws.
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without holding on to them.
    target.cvsCountry = null;
    target.tvCountryError = null;
    target.cvsState = null;
    target.cvsTaxType = null;
    target.tvStateError = null;
    target.etState = null;
    target.etCity = null;
    target.etPostCode = null;
    target.etAddressOne = null;
    target.etAddressTwo = null;
    target.etTaxId = null;
    target.tvTaxType = null;
    target.tvTaxTypeError = null;
    target.tiState = null;
    target.tiCity = null;
    target.tiPostCode = null;
    target.tiAddressOne = null;
    target.tiAddressTwo = null;
    target.tiTaxId = null;

    // The anonymous listeners capture the fragment, so removing them breaks the reference from
    // each view back to the fragment.
    view7f09023e.setOnClickListener(null);
    view7f09023e = null;
    view7f09071f.setOnClickListener(null);
    view7f09071f = null;
  }
}
