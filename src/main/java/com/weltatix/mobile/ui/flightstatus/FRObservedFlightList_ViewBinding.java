/*
 * Binds the ListView that FRObservedFlightList needs. The constructor finds the required view in
 * the given root and stores it on the fragment. unbind clears it again and throws if it is called
 * a second time.
 */
package com.weltatix.mobile.ui.flightstatus;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;

public class FRObservedFlightList_ViewBinding implements Unbinder {
  private FRObservedFlightList target;

  public FRObservedFlightList_ViewBinding(FRObservedFlightList target, View source) {
    this.target = target;

    target.lvFlightList = Utils.findRequiredViewAsType(source, R.id.frObservedFlightList_lvFlightList, "field 'lvFlightList'", ListView.class);
  }

  @Override
  public void unbind() {
    FRObservedFlightList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvFlightList = null;
  }
}
