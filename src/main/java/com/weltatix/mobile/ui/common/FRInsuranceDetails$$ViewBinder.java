/*
 * Wires the insurance details screen's views to the target's fields and handlers, on top of the
 * bottom-price views bound by the parent binder. bind looks up each required view by id and casts
 * it into the matching field. It attaches a checked-change listener to the allowance checkbox and
 * a click listener to the continue button, each built from this binder and the target. unbind
 * clears the same seven fields after the parent's unbind, so both methods must be edited together
 * whenever a binding is added or removed.
 */
package com.weltatix.mobile.ui.common;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

import shared.app.core.ui.binding.AllowanceCheckedListener;
import shared.app.core.ui.binding.ContinueClickListener;

public class FRInsuranceDetails$$ViewBinder<T extends FRInsuranceDetails> extends FRBaseBottomPrice$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent call runs first so the inherited bottom-price views are bound before this
    // subclass adds its own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.frInsuranceDetails_ivBanner, "field 'ivBanner'");
    target.ivBanner = finder.castView(view, R.id.frInsuranceDetails_ivBanner, "field 'ivBanner'");
    view = finder.findRequiredView(source, R.id.frInsuranceDetails_tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.frInsuranceDetails_tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.frInsuranceDetails_tvInsuranceDetails, "field 'tvInsuranceDetails'");
    target.tvInsuranceDetails = finder.castView(view, R.id.frInsuranceDetails_tvInsuranceDetails, "field 'tvInsuranceDetails'");
    // The field is named clAllowance while the id says llAllowance. The description string carries
    // the field name, which is the text a missing-view error reports.
    view = finder.findRequiredView(source, R.id.frInsuranceDetails_llAllowance, "field 'clAllowance'");
    target.clAllowance = finder.castView(view, R.id.frInsuranceDetails_llAllowance, "field 'clAllowance'");
    // This one view feeds both a field and a handler, so its description names the field and
    // onAllowanceCheckChanged together.
    view = finder.findRequiredView(source, R.id.frInsuranceDetails_cbAllowance, "field 'cbAllowance' and method 'onAllowanceCheckChanged'");
    target.cbAllowance = finder.castView(view, R.id.frInsuranceDetails_cbAllowance, "field 'cbAllowance'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new AllowanceCheckedListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.frInsuranceDetails_tvAllowance, "field 'tvAllowance'");
    target.tvAllowance = finder.castView(view, R.id.frInsuranceDetails_tvAllowance, "field 'tvAllowance'");
    // The continue button's id comes from the shared generic-bottom layout rather than this
    // screen's ids, yet it is still required here.
    view = finder.findRequiredView(source, R.id.layoutGenericBottom_btnContinue, "field 'btnContinue' and method 'onClickContinue'");
    target.btnContinue = finder.castView(view, R.id.layoutGenericBottom_btnContinue, "field 'btnContinue'");
    view.setOnClickListener(
      new ContinueClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    super.unbind(target);


    // Each field bound above is cleared here, and nothing else on the target is touched.
    target.ivBanner = null;
    target.tvPrice = null;
    target.tvInsuranceDetails = null;
    target.clAllowance = null;
    target.cbAllowance = null;
    target.tvAllowance = null;
    target.btnContinue = null;
  }
}
