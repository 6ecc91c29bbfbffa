/*
 * Connects FRFlightDetailDialog's annotated fields and click methods to the views of an inflated
 * layout, and later undoes that connection. The constructor looks up each view by id and casts it
 * to the field's type. It also attaches debouncing click listeners that call onClickedCheckIn and
 * onCloseClick on the dialog. unbind clears those fields and listeners once, and a second call
 * throws.
 */
package com.weltatix.mobile.ui.common;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseDialogFragment_ViewBinding;
import com.weltatix.mobile.widget.TFlightDirectionView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;
import com.weltatix.mobile.widget.indicator.CirclePageIndicator;

public class FRFlightDetailDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private FRFlightDetailDialog target;

  /**
   * The views that carry listeners are kept so unbind can detach them.
   */
  private View view2131232005;
  private View view2131232016;

  public FRFlightDetailDialog_ViewBinding(final FRFlightDetailDialog target, View source) {
    // The superclass binding runs first with the same target and source.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type.
    target.fdvDetail = Utils.findRequiredViewAsType(source, R.id.frFlightDetail_fdvDetail, "field 'fdvDetail'", TFlightDateView.class);
    target.llFlightDirection = Utils.findRequiredViewAsType(source, R.id.frFlightDetail_llFlightDirectionRoot, "field 'llFlightDirection'", TFlightDirectionView.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.frFlightDetail_vpFlightPager, "field 'vpPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.frFlightDetail_cpiFlightPager, "field 'indicator'", CirclePageIndicator.class);

    // The check-in button is both a field and a click target, so it is found once and then cast
    // instead of being looked up twice.
    View view = Utils.findRequiredView(source, R.id.frFlightDetail_btnDoCheckIn, "field 'btnDoCheckIn' and method 'onClickedCheckIn'");
    target.btnDoCheckIn = Utils.castView(view, R.id.frFlightDetail_btnDoCheckIn, "field 'btnDoCheckIn'", Button.class);
    view2131232016 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one.
    view2131232016.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedCheckIn();
      }
    });

    view2131232005 = Utils.findRequiredView(source, R.id.frFlightDetail_ivClose, "method 'onCloseClick'");
    view2131232005.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    FRFlightDetailDialog target = this.target;
    // Clearing target first is what makes a second unbind call detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Nulling the fields stops the dialog from holding on to the old views.
    target.fdvDetail = null;
    target.llFlightDirection = null;
    target.vpPager = null;
    target.indicator = null;
    target.btnDoCheckIn = null;

    view2131232016.setOnClickListener(null);
    view2131232016 = null;
    view2131232005.setOnClickListener(null);
    view2131232005 = null;

    super.unbind();

  }
}
