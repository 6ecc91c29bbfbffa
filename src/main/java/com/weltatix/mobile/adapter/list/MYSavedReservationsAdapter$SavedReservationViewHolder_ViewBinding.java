/*
 * Butter Knife binder for SavedReservationViewHolder. On construction it looks up the holder's
 * four TTextView fields in the source view and assigns them, and unbind sets them back to null.
 * Each lookup is required, so a missing id or a view of another type throws, and the message
 * carries the quoted field name. An instance can be unbound only once.
 */
package com.weltatix.mobile.adapter.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public class MYSavedReservationsAdapter$SavedReservationViewHolder_ViewBinding implements Unbinder {
  private MYSavedReservationsAdapter.SavedReservationViewHolder target;

  public MYSavedReservationsAdapter$SavedReservationViewHolder_ViewBinding(
      MYSavedReservationsAdapter.SavedReservationViewHolder target, View source) {
    this.target = target;

    // The id, the field description and the expected class must all match the layout, or
    // findRequiredViewAsType fails for that field.
    target.showReservation = Utils.findRequiredViewAsType(source, R.id.frMySavedReservations_tvShowReservation, "field 'showReservation'", TTextView.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.frMySavedReservations_tvLastName, "field 'lastName'", TTextView.class);
    target.pnr = Utils.findRequiredViewAsType(source, R.id.frMySavedReservations_tvPnr, "field 'pnr'", TTextView.class);
    target.remove = Utils.findRequiredViewAsType(source, R.id.frMySavedReservations_tvRemove, "field 'remove'", TTextView.class);
  }

  @Override
  public void unbind() {
    MYSavedReservationsAdapter.SavedReservationViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showReservation = null;
    target.lastName = null;
    target.pnr = null;
    target.remove = null;
  }
}
