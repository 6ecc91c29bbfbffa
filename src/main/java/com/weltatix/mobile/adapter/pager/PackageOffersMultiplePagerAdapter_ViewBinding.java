/*
 * Connects the adapter's three view fields to views found in a page layout, and clears them again.
 * The constructor looks up each id in source and assigns it, failing when a view is missing or has
 * another type. unbind nulls the fields and may run only once per binding.
 */
package com.weltatix.mobile.adapter.pager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public class PackageOffersMultiplePagerAdapter_ViewBinding implements Unbinder {
  private PackageOffersMultiplePagerAdapter target;

  @UiThread
  public PackageOffersMultiplePagerAdapter_ViewBinding(PackageOffersMultiplePagerAdapter target,
      View source) {
    this.target = target;

    target.tvShortName = Utils.findRequiredViewAsType(source, R.id.itemPackageOffersDetail_tvShortName, "field 'tvShortName'", TTextView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.itemPackageOffersDetail_tvFullName, "field 'tvFullName'", TTextView.class);
    target.rvPackageItems = Utils.findRequiredViewAsType(source, R.id.itemPackageOffersDetail_rvPackageItems, "field 'rvPackageItems'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageOffersMultiplePagerAdapter target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShortName = null;
    target.tvFullName = null;
    target.rvPackageItems = null;
  }
}
