/*
 * Fills the three view fields of a BaseReservationOptionVH from a source view by id, and clears
 * them again on unbind.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public class BaseReservationOptionVH_ViewBinding implements Unbinder {
  private BaseReservationOptionVH target;

  public BaseReservationOptionVH_ViewBinding(BaseReservationOptionVH target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the source view
    // or the view found has another type.
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.itemReservationOption_cbCheck, "field 'cbSelect'", TCheckBox.class);
    target.tvOptionDesc = Utils.findRequiredViewAsType(source, R.id.itemReservationOption_tvOptionDesc, "field 'tvOptionDesc'", TTextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.itemReservationOption_tvFreePrice, "field 'tvFree'", TTextView.class);
  }

  @Override
  public void unbind() {
    BaseReservationOptionVH target = this.target;
    // A second unbind throws, because the first one drops the target reference before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSelect = null;
    target.tvOptionDesc = null;
    target.tvFree = null;
  }
}
