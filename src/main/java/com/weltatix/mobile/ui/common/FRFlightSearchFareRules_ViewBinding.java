/*
 * Wires FRFlightSearchFareRules to its layout. Each annotated field gets its view looked up by id
 * and cast to the field's type. The three tab buttons and the close icon get debouncing listeners
 * that call the matching dialog method. These four clickable views are remembered so unbind can
 * detach their listeners, clear every bound field and refuse a second call.
 */
package com.weltatix.mobile.ui.common;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseDialogFragment_ViewBinding;
import com.weltatix.mobile.widget.TButton;

public class FRFlightSearchFareRules_ViewBinding extends BaseDialogFragment_ViewBinding {
  private FRFlightSearchFareRules target;

  /**
   * One field per view that has a listener, because unbind needs them to remove the listeners.
   */
  private View view2131231228;
  private View view2131231227;
  private View view2131231230;
  private View view2131230801;

  public FRFlightSearchFareRules_ViewBinding(final FRFlightSearchFareRules target, View source) {
    super(target, source);

    this.target = target;

    // A single local is reused for each lookup, and each value is copied to its own field before
    // the next lookup overwrites it.
    View view;
    // The button is found as a plain view and then cast, because the same view also receives a
    // click listener.
    view = Utils.findRequiredView(source, R.id.frFlightSearchInternationalRules_btnEconomy, "field 'btnEconomy' and method 'onClickedEconomy'");
    target.btnEconomy = Utils.castView(view, R.id.frFlightSearchInternationalRules_btnEconomy, "field 'btnEconomy'", TButton.class);
    view2131231228 = view;
    // Calls onClickedEconomy, and debouncing ignores a click that lands right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedEconomy();
      }
    });
    view = Utils.findRequiredView(source, R.id.frFlightSearchInternationalRules_btnBusiness, "field 'btnBusiness' and method 'onClickedBusiness'");
    target.btnBusiness = Utils.castView(view, R.id.frFlightSearchInternationalRules_btnBusiness, "field 'btnBusiness'", TButton.class);
    view2131231227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBusiness();
      }
    });
    // The rule panels and the tab row have no click handlers, so one typed lookup is enough; a
    // missing id or a wrong type makes the lookup fail with the field's name.
    target.cvEconomy = Utils.findRequiredViewAsType(source, R.id.frFlightSearchInternationalRules_cvEconomy, "field 'cvEconomy'", CVFareInternationalRules.class);
    target.cvBusiness = Utils.findRequiredViewAsType(source, R.id.frFlightSearchInternationalRules_cvBusiness, "field 'cvBusiness'", CVFareInternationalRules.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.frFlightSearchDomesticRules_cv, "field 'cv'", CVFareInternationalRules.class);
    target.llTabs = Utils.findRequiredViewAsType(source, R.id.dgRules_llTabs, "field 'llTabs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.frFlightSearchInternationalRules_btnAJet, "field 'btnAjet' and method 'onClickedAJet'");
    target.btnAjet = Utils.castView(view, R.id.frFlightSearchInternationalRules_btnAJet, "field 'btnAjet'", TButton.class);
    view2131231230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedAJet();
      }
    });
    target.cvAJet = Utils.findRequiredViewAsType(source, R.id.frFlightSearchInternationalRules_cvAJet, "field 'cvAJet'", CVFareInternationalRules.class);

    // The close icon has no field, only a listener, so its view is kept only here.
    view = Utils.findRequiredView(source, R.id.dgRules_ivClose, "method 'onClickedClose'");
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedClose();
      }
    });
  }

  @Override
  public void unbind() {
    FRFlightSearchFareRules target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Clearing every bound field drops the dialog's references to the old views.
    target.btnEconomy = null;
    target.btnBusiness = null;
    target.cvEconomy = null;
    target.cvBusiness = null;
    target.cv = null;
    target.llTabs = null;
    target.btnAjet = null;
    target.cvAJet = null;

    // Listeners are removed before the view references are dropped, so the views can no longer
    // call into the dialog.
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
    view2131231227.setOnClickListener(null);
    view2131231227 = null;
    view2131231230.setOnClickListener(null);
    view2131231230 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;

    // The parent's bindings are cleared last.
    super.unbind();
  }
}
