/*
 * Binds a PackageOfferBaseVH to the views of one package-offer item layout, and later releases
 * them. The constructor looks up each required view in the source view by id through ButterKnife's
 * Utils.findRequiredViewAsType, which also checks the view's class, and stores it in the matching
 * holder field. unbind clears those fields so the holder no longer points at the views. The holder
 * stays in target until unbind, and the subclass bindings chain to both the constructor and
 * unbind.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public class PackageOfferBaseVH_ViewBinding implements Unbinder {
  private PackageOfferBaseVH target;

  public PackageOfferBaseVH_ViewBinding(PackageOfferBaseVH target, View source) {
    this.target = target;

    // If a view is missing from source or has another class, the lookup fails here and names the
    // quoted field in the error, so the layout ids and the holder fields must stay in step.
    target.tvInitialBaseFare = Utils.findRequiredViewAsType(source, R.id.itemPackageOffers_tvInitialBaseFare, "field 'tvInitialBaseFare'", TTextView.class);
    target.tvBaseFare = Utils.findRequiredViewAsType(source, R.id.itemPackageOffers_tvBaseFare, "field 'tvBaseFare'", TTextView.class);
    target.tvInitialBaseFareMile = Utils.findRequiredViewAsType(source, R.id.itemPackageOffers_tvInitialBaseFareMile, "field 'tvInitialBaseFareMile'", TTextView.class);
    target.tvBaseFareMile = Utils.findRequiredViewAsType(source, R.id.itemPackageOffers_tvBaseFareMile, "field 'tvBaseFareMile'", TTextView.class);
    target.tvPriceSeparator = Utils.findRequiredViewAsType(source, R.id.itemPackageOffers_tvPriceSeparator, "field 'tvPriceSeparator'", TTextView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.itemPackageOffers_cbSelect, "field 'cbSelect'", TCheckBox.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.itemPackageOffers_DescriptionText, "field 'tvDescription'", TTextView.class);
    target.clPackageOfferParent = Utils.findRequiredViewAsType(source, R.id.itemPackageOffers_clParent, "field 'clPackageOfferParent'", ConstraintLayout.class);
    target.cvPackageOffersContainer = Utils.findRequiredViewAsType(source, R.id.itemPackageOffers_cvContainer, "field 'cvPackageOffersContainer'", CardView.class);
  }

  @Override
  public void unbind() {
    PackageOfferBaseVH target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInitialBaseFare = null;
    target.tvBaseFare = null;
    target.tvInitialBaseFareMile = null;
    target.tvBaseFareMile = null;
    target.tvPriceSeparator = null;
    target.cbSelect = null;
    target.tvDescription = null;
    target.clPackageOfferParent = null;
    target.cvPackageOffersContainer = null;
  }
}
