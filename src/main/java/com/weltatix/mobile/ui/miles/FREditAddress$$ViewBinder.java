/*
 * Connects an FREditAddress dialog to its inflated layout. bind first lets the base binder fill
 * the inherited fields. It then looks up seven views by id, casts each to its field's type and
 * stores it, and wires the cancel, close and save buttons to the matching target methods. unbind
 * undoes only the field half: it clears those seven references after the base binder clears its
 * own.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseDialogFragment$$ViewBinder;

public class FREditAddress$$ViewBinder<T extends FREditAddress> extends BaseDialogFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so every id named here must exist in the dialog's layout.
    view = finder.findRequiredView(source, R.id.frEditAddress_cvCheckBoxAddressType, "field 'cvAddressType'");
    target.cvAddressType = finder.castView(view, R.id.frEditAddress_cvCheckBoxAddressType, "field 'cvAddressType'");
    view = finder.findRequiredView(source, R.id.frEditAddress_tiAddress, "field 'tiAddress'");
    target.tiAddress = finder.castView(view, R.id.frEditAddress_tiAddress, "field 'tiAddress'");
    view = finder.findRequiredView(source, R.id.frEditAddress_etAddress, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.frEditAddress_etAddress, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.frEditAddress_etPostCode, "field 'etPostCode'");
    target.etPostCode = finder.castView(view, R.id.frEditAddress_etPostCode, "field 'etPostCode'");
    view = finder.findRequiredView(source, R.id.frEditAddress_cvsCountry, "field 'cvsCountry'");
    target.cvsCountry = finder.castView(view, R.id.frEditAddress_cvsCountry, "field 'cvsCountry'");
    view = finder.findRequiredView(source, R.id.frEditAddress_cvsCity, "field 'cvsCity'");
    target.cvsCity = finder.castView(view, R.id.frEditAddress_cvsCity, "field 'cvsCity'");
    view = finder.findRequiredView(source, R.id.frEditAddress_cvsArea, "field 'cvsArea'");
    target.cvsArea = finder.castView(view, R.id.frEditAddress_cvsArea, "field 'cvsArea'");
    view = finder.findRequiredView(source, R.id.frEditAddress_btnCancel, "method 'onClickedCancel'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // fast double tap on a button runs the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickedCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.frEditAddress_ivClose, "method 'onClickedClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickedClose();
      }
    });
    view = finder.findRequiredView(source, R.id.frEditAddress_btnSave, "method 'onClickedSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickedSave();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared. The click listeners stay on the views and keep the final target
    // reference until the views themselves are released.
    target.cvAddressType = null;
    target.tiAddress = null;
    target.etAddress = null;
    target.etPostCode = null;
    target.cvsCountry = null;
    target.cvsCity = null;
    target.cvsArea = null;
  }
}
