/*
 * Connects FRPaypal to its layout. The constructor looks up the four views the fragment uses and
 * stores them in its fields, and it routes taps on the delete and continue buttons to
 * onClickedDelete and onClickedContinue through debouncing listeners. unbind clears those fields
 * and detaches both click listeners, and it throws if called again.
 */
package com.weltatix.mobile.ui.profile;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;

public class FRPaypal_ViewBinding implements Unbinder {
  private FRPaypal target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View btnDeleteView;

  private View btnSaveView;

  public FRPaypal_ViewBinding(final FRPaypal target, View source) {
    this.target = target;

    target.llDefaultPayment = Utils.findRequiredViewAsType(source, R.id.frMilesPaypal_llDefaultPayment, "field 'llDefaultPayment'", LinearLayout.class);
    View view;
    // If the id is missing or the view is not a TButton, binding fails with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.frMilesPaypal_btnDelete, "field 'btnDelete' and method 'onClickedDelete'");
    target.btnDelete = Utils.castView(view, R.id.frMilesPaypal_btnDelete, "field 'btnDelete'", TButton.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.frMilesPaypal_btnContinue, "field 'btnSave' and method 'onClickedContinue'");
    target.btnSave = Utils.castView(view, R.id.frMilesPaypal_btnContinue, "field 'btnSave'", TButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedContinue();
      }
    });
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.frMilesPaypal_cbSelection, "field 'cbDefault'", TCheckBox.class);
  }

  @Override
  public void unbind() {
    FRPaypal target = this.target;
    // this.target is cleared right after this check, so a repeated call throws here before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDefaultPayment = null;
    target.btnDelete = null;
    target.btnSave = null;
    target.cbDefault = null;

    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
