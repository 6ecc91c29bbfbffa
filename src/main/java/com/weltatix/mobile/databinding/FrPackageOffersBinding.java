/*
 * Gives typed access to the fr_package_offers layout: a RecyclerView, a terms row of a
 * LinearLayout holding a TCheckBox and a TTextView, and an included bottom bar. The bottom bar is
 * exposed as its own LayoutBottomPriceAndContinueBinding rather than as a view. Instances come
 * from inflate, which inflates fr_package_offers, or from bind on an existing view. The short
 * overloads supply DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrPackageOffersBinding extends ViewDataBinding {
  /**
   * This field is a nested binding, not a view, so its views are reached through its own fields.
   * The concrete subclass forwards invalidation, lifecycle and pending-binding calls to it.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frPackageOffersClBottom;

  @NonNull
  public final RecyclerView frPackageOffersRvSelection;

  @NonNull
  public final LinearLayout llPackageOffersTerms;

  @NonNull
  public final TCheckBox packageOffersCbTerms;

  @NonNull
  public final TTextView packageOffersTvTerms;

  public FrPackageOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBottomPriceAndContinueBinding frPackageOffersClBottom,
      RecyclerView frPackageOffersRvSelection, LinearLayout llPackageOffersTerms,
      TCheckBox packageOffersCbTerms, TTextView packageOffersTvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frPackageOffersClBottom = frPackageOffersClBottom;
    this.frPackageOffersRvSelection = frPackageOffersRvSelection;
    this.llPackageOffersTerms = llPackageOffersTerms;
    this.packageOffersCbTerms = packageOffersCbTerms;
    this.packageOffersTvTerms = packageOffersTvTerms;
  }

  @NonNull
  public static FrPackageOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrPackageOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is given, the inflated views are added to root. In either
    // case the returned binding refers to the fr_package_offers views.
    return ViewDataBinding.<FrPackageOffersBinding>inflateInternal(inflater, R.layout.fr_package_offers, root, attachToRoot, component);
  }

  @NonNull
  public static FrPackageOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrPackageOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrPackageOffersBinding>inflateInternal(inflater, R.layout.fr_package_offers, null, false, component);
  }

  public static FrPackageOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrPackageOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // Ties the binding to a view already inflated from fr_package_offers and casts the result to
    // this type.
    return (FrPackageOffersBinding)bind(component, view, R.layout.fr_package_offers);
  }
}
