/*
 * Hooks the membership number field of an FREliteCard layout so each text change calls the
 * target's onTextChanged without the changed text; the before and after callbacks do nothing, and
 * unbind detaches the watcher once.
 */
package com.weltatix.mobile.ui.miles.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;

public final class FREliteCard_ViewBinding implements Unbinder {
  private FREliteCard target;

  private View etMembershipNumber;

  /**
   * Kept in a field so unbind can remove the same watcher instance it added.
   */
  private TextWatcher etMembershipNumberTextWatcher;

  public FREliteCard_ViewBinding(final FREliteCard target, View source) {
    this.target = target;

    etMembershipNumber = Utils.findRequiredView(source, R.id.frEliteCard_etMembershipNumber, "method 'onTextChanged'");
    etMembershipNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) etMembershipNumber).addTextChangedListener(etMembershipNumberTextWatcher);
  }

  @Override
  public void unbind() {
    // A second unbind throws here instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((TextView) etMembershipNumber).removeTextChangedListener(etMembershipNumberTextWatcher);
    etMembershipNumberTextWatcher = null;
    etMembershipNumber = null;
  }
}
