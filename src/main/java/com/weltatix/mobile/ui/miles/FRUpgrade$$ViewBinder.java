/*
 * Connects the upgrade fragment's nine view fields to the inflated layout and wires three click
 * listeners. bind finds each required view by id, casts it to its field type and assigns it to the
 * target. The buy button, the upgrade card area and the mile-transform area each get a listener
 * built from this binder and the target. unbind nulls the nine fields again.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

import app.shared.core.ui.miles.BuyMilesClickListener;
import app.shared.core.ui.miles.LevelBenefitsClickListener;
import app.shared.core.ui.miles.MileTransClickListener;

public class FRUpgrade$$ViewBinder<T extends FRUpgrade> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frUpgrade_tvUpgradeMember, "field 'tvUpgradeMember'");
    target.tvUpgradeMember = finder.castView(view, R.id.frUpgrade_tvUpgradeMember, "field 'tvUpgradeMember'");
    view = finder.findRequiredView(source, R.id.frUpgrade_tvTierAdvantage, "field 'tvTierAdvantage'");
    target.tvTierAdvantage = finder.castView(view, R.id.frUpgrade_tvTierAdvantage, "field 'tvTierAdvantage'");
    view = finder.findRequiredView(source, R.id.frUpgrade_tvNeededStatuMiles, "field 'tvNeededStatuMiles'");
    target.tvNeededStatuMiles = finder.castView(view, R.id.frUpgrade_tvNeededStatuMiles, "field 'tvNeededStatuMiles'");
    view = finder.findRequiredView(source, R.id.frUpgrade_tvPurchasableMiles, "field 'tvPurchasableMiles'");
    target.tvPurchasableMiles = finder.castView(view, R.id.frUpgrade_tvPurchasableMiles, "field 'tvPurchasableMiles'");
    view = finder.findRequiredView(source, R.id.frUpgrade_imCard, "field 'imCard'");
    target.imCard = finder.castView(view, R.id.frUpgrade_imCard, "field 'imCard'");
    view = finder.findRequiredView(source, R.id.frUpgrade_btnBuyMiles, "field 'btnBuyMiles' and method 'buyMiles'");
    target.btnBuyMiles = finder.castView(view, R.id.frUpgrade_btnBuyMiles, "field 'btnBuyMiles'");
    // The listener is set on the current value of view, which the next lookup overwrites, so each
    // listener must directly follow its own lookup.
    view.setOnClickListener(new BuyMilesClickListener(this, target));
    view = finder.findRequiredView(source, R.id.frUpgrade_clUpgrade, "field 'clUpgrade' and method 'openLevelBenefits'");
    target.clUpgrade = finder.castView(view, R.id.frUpgrade_clUpgrade, "field 'clUpgrade'");
    view.setOnClickListener(new LevelBenefitsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.frUpgrade_clRequiredFlightCount, "field 'clRequiredFlightCount'");
    target.clRequiredFlightCount = finder.castView(view, R.id.frUpgrade_clRequiredFlightCount, "field 'clRequiredFlightCount'");
    view = finder.findRequiredView(source, R.id.frUpgrade_tvRequiredFlightCount, "field 'tvRequiredFlightCount'");
    target.tvRequiredFlightCount = finder.castView(view, R.id.frUpgrade_tvRequiredFlightCount, "field 'tvRequiredFlightCount'");
    // The mile-transform area gets a listener but no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.frUpgrade_clMileTransform, "method 'mileTrans'");
    view.setOnClickListener(new MileTransClickListener(this, target));
  }

  /**
   * Clears exactly the fields assigned in bind; the listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvUpgradeMember = null;
    target.tvTierAdvantage = null;
    target.tvNeededStatuMiles = null;
    target.tvPurchasableMiles = null;
    target.imCard = null;
    target.btnBuyMiles = null;
    target.clUpgrade = null;
    target.clRequiredFlightCount = null;
    target.tvRequiredFlightCount = null;
  }
}
