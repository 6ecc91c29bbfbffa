/*
 * Declares the data-binding type for the package-offer layout: six typed view fields plus static
 * factories that inflate or bind R.layout.bs_package_offer. Every factory ends in the library's
 * ViewDataBinding support, which builds the concrete subclass registered for that layout id and
 * returns it as this abstract type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones take the component directly.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class BsPackageOfferBinding extends ViewDataBinding {
  @NonNull
  public final TButton bsPackageOfferApplyButton;

  @NonNull
  public final ConstraintLayout bsPackageOfferClTitle;

  @NonNull
  public final AppCompatImageView bsPackageOfferIvClose;

  @NonNull
  public final LinearLayout bsPackageOfferLlClose;

  @NonNull
  public final RecyclerView bsPackageOfferRvSelection;

  @NonNull
  public final TTextView bsPackageOfferTvTitle;

  /**
   * Called by the concrete subclass with views it has already looked up. _localFieldCount sizes
   * the base class's tracking of observed fields, and BsPackageOfferBindingImpl passes 0.
   */
  public BsPackageOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton bsPackageOfferApplyButton, ConstraintLayout bsPackageOfferClTitle,
      AppCompatImageView bsPackageOfferIvClose, LinearLayout bsPackageOfferLlClose,
      RecyclerView bsPackageOfferRvSelection, TTextView bsPackageOfferTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bsPackageOfferApplyButton = bsPackageOfferApplyButton;
    this.bsPackageOfferClTitle = bsPackageOfferClTitle;
    this.bsPackageOfferIvClose = bsPackageOfferIvClose;
    this.bsPackageOfferLlClose = bsPackageOfferLlClose;
    this.bsPackageOfferRvSelection = bsPackageOfferRvSelection;
    this.bsPackageOfferTvTitle = bsPackageOfferTvTitle;
  }

  @NonNull
  public static BsPackageOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsPackageOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BsPackageOfferBinding>inflateInternal(inflater, R.layout.bs_package_offer, root, attachToRoot, component);
  }

  @NonNull
  public static BsPackageOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsPackageOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no container layout params.
    return ViewDataBinding.<BsPackageOfferBinding>inflateInternal(inflater, R.layout.bs_package_offer, null, false, component);
  }

  public static BsPackageOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsPackageOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from bs_package_offer, since the layout id tells
    // the library which binding class to build.
    return (BsPackageOfferBinding)bind(component, view, R.layout.bs_package_offer);
  }
}
