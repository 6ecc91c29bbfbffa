/*
 * ButterKnife binder for the disabled option holder. The constructor finds the description view
 * and throws if it is missing or not a TTextView. unbind clears that field and then runs the base
 * binder's cleanup.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.view.View;

import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public class DisabledReservationOptionVH_ViewBinding extends BaseReservationOptionVH_ViewBinding {
  private DisabledReservationOptionVH target;

  public DisabledReservationOptionVH_ViewBinding(DisabledReservationOptionVH target, View source) {
    super(target, source);

    this.target = target;

    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.itemDisabledReservationOption_tvDesc, "field 'tvDesc'", TTextView.class);
  }

  @Override
  public void unbind() {
    DisabledReservationOptionVH target = this.target;
    // The first call nulls target, so unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;

    super.unbind();
  }
}
