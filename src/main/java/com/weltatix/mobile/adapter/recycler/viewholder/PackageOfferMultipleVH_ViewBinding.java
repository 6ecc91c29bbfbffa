/*
 * Binds a PackageOfferMultipleVH to its item layout views and releases them again. The constructor
 * first lets PackageOfferBaseVH_ViewBinding fill the base holder's fields. It then looks up the
 * pager, the indicator and the price and selection views for this class's own fields. unbind
 * clears this class's fields and then hands over to the base unbind.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.view.View;

import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.TWrapViewPager;
import com.weltatix.mobile.widget.indicator.CirclePageIndicator;

public class PackageOfferMultipleVH_ViewBinding extends PackageOfferBaseVH_ViewBinding {
  private PackageOfferMultipleVH target;

  public PackageOfferMultipleVH_ViewBinding(PackageOfferMultipleVH target, View source) {
    super(target, source);

    this.target = target;

    target.vpPager = Utils.findRequiredViewAsType(source, R.id.itemPackageOffers_vpPager, "field 'vpPager'", TWrapViewPager.class);
    target.vpIndicator = Utils.findRequiredViewAsType(source, R.id.itemPackageOffers_vpIndicator, "field 'vpIndicator'", CirclePageIndicator.class);
    // PackageOfferMultipleVH declares its own fields with these names, so these lookups fill the
    // subclass fields. The super constructor has already put the same views into the base-class
    // fields.
    target.tvInitialBaseFare = Utils.findRequiredViewAsType(source, R.id.itemPackageOffers_tvInitialBaseFare, "field 'tvInitialBaseFare'", TTextView.class);
    target.tvBaseFare = Utils.findRequiredViewAsType(source, R.id.itemPackageOffers_tvBaseFare, "field 'tvBaseFare'", TTextView.class);
    target.tvInitialBaseFareMile = Utils.findRequiredViewAsType(source, R.id.itemPackageOffers_tvInitialBaseFareMile, "field 'tvInitialBaseFareMile'", TTextView.class);
    target.tvBaseFareMile = Utils.findRequiredViewAsType(source, R.id.itemPackageOffers_tvBaseFareMile, "field 'tvBaseFareMile'", TTextView.class);
    target.tvPriceSeparator = Utils.findRequiredViewAsType(source, R.id.itemPackageOffers_tvPriceSeparator, "field 'tvPriceSeparator'", TTextView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.itemPackageOffers_cbSelect, "field 'cbSelect'", TCheckBox.class);
  }

  @Override
  public void unbind() {
    PackageOfferMultipleVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This class keeps its own target, separate from the base binding's, so clearing it here does
    // not trip the base guard when super.unbind runs.
    this.target = null;

    target.vpPager = null;
    target.vpIndicator = null;
    target.tvInitialBaseFare = null;
    target.tvBaseFare = null;
    target.tvInitialBaseFareMile = null;
    target.tvBaseFareMile = null;
    target.tvPriceSeparator = null;
    target.cbSelect = null;

    super.unbind();
  }
}
