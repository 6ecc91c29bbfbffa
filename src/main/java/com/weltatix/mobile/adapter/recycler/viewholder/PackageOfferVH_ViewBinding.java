/*
 * Binds a PackageOfferVH to its initials, full-name and packet list views after the base binding
 * has filled the shared fields. unbind clears those three fields and then hands over to the base
 * unbind, which releases the shared fields.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public class PackageOfferVH_ViewBinding extends PackageOfferBaseVH_ViewBinding {
  private PackageOfferVH target;

  public PackageOfferVH_ViewBinding(PackageOfferVH target, View source) {
    super(target, source);

    this.target = target;

    target.tvShortName = Utils.findRequiredViewAsType(source, R.id.itemPackageOffersDetail_tvShortName, "field 'tvShortName'", TTextView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.itemPackageOffersDetail_tvFullName, "field 'tvFullName'", AutofitTextView.class);
    target.rvPackageItems = Utils.findRequiredViewAsType(source, R.id.itemPackageOffersDetail_rvPackageItems, "field 'rvPackageItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PackageOfferVH target = this.target;
    // A second unbind call throws here, before the base binding is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShortName = null;
    target.tvFullName = null;
    target.rvPackageItems = null;

    super.unbind();
  }
}
