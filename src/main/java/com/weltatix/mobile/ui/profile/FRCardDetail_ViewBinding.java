/*
 * Connects FRCardDetail to its inflated layout. The constructor looks up each required view by id,
 * assigns it to the fragment's public field and routes delete-button clicks to onClickedDelete.
 * unbind undoes all of it.
 */
package com.weltatix.mobile.ui.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TEdittext;

public class FRCardDetail_ViewBinding implements Unbinder {
  private FRCardDetail target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View btnDelete;

  public FRCardDetail_ViewBinding(final FRCardDetail target, View source) {
    this.target = target;

    target.imDefaultPayment = Utils.findRequiredViewAsType(source, R.id.frCardDetail_imDefaultPayment, "field 'imDefaultPayment'", ImageView.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.frCardDetail_cbDefault, "field 'cbDefault'", TCheckBox.class);
    target.etAddName = Utils.findRequiredViewAsType(source, R.id.frCardDetail_etAddName, "field 'etAddName'", TEdittext.class);
    target.etCardType = Utils.findRequiredViewAsType(source, R.id.frCardDetail_etCardType, "field 'etCardType'", TEdittext.class);
    target.etAddCardNumber = Utils.findRequiredViewAsType(source, R.id.frCardDetail_etAddCardNumber, "field 'etAddCardNumber'", TEdittext.class);
    target.etExpiryDate = Utils.findRequiredViewAsType(source, R.id.frCardDetail_etExpiryDate, "field 'etExpiryDate'", TEdittext.class);
    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is absent or the view has
    // another type, and the message names the field or method.
    view = Utils.findRequiredView(source, R.id.frCardDetail_btnDelete, "method 'onClickedDelete'");
    btnDelete = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // sends one remove request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedDelete();
      }
    });
  }

  @Override
  public void unbind() {
    FRCardDetail target = this.target;
    // A second unbind throws here. The target reference is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imDefaultPayment = null;
    target.cbDefault = null;
    target.etAddName = null;
    target.etCardType = null;
    target.etAddCardNumber = null;
    target.etExpiryDate = null;

    btnDelete.setOnClickListener(null);
    btnDelete = null;
  }
}
