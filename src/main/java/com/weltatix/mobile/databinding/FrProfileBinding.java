/*
 * Declares the typed view holder for the fr_profile layout, with nine final view fields: two
 * ImageViews, a ProgressBar, a RelativeLayout, a RecyclerView, an AutofitTextView and three
 * TTextViews. The constructor stores each view unchanged after the superclass setup. The static
 * inflate and bind methods get a concrete binding through ViewDataBinding for R.layout.fr_profile,
 * and the overloads without a component pass DataBindingUtil's default one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView frMilesProfileImProfileBack;

  @NonNull
  public final ProgressBar frMilesProfilePrgProfileComplete;

  @NonNull
  public final RelativeLayout frMilesProfileRlLogout;

  @NonNull
  public final RecyclerView frMilesProfileRvCategories;

  @NonNull
  public final TTextView frMilesProfileTvCompleteArea;

  /**
   * Typed as AutofitTextView, unlike the other text fields, so its own methods are reachable
   * without a cast.
   */
  @NonNull
  public final AutofitTextView frMilesProfileTvFullName;

  @NonNull
  public final TTextView frMilesProfileTvShortName;

  @NonNull
  public final ImageView itemImLogout;

  @NonNull
  public final TTextView itemTvTitle;

  /**
   * Views are taken in this fixed order; the implementation passes its mapped slots to match, so
   * reordering these parameters means changing that call as well.
   */
  public FrProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView frMilesProfileImProfileBack, ProgressBar frMilesProfilePrgProfileComplete,
      RelativeLayout frMilesProfileRlLogout, RecyclerView frMilesProfileRvCategories,
      TTextView frMilesProfileTvCompleteArea, AutofitTextView frMilesProfileTvFullName,
      TTextView frMilesProfileTvShortName, ImageView itemImLogout, TTextView itemTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frMilesProfileImProfileBack = frMilesProfileImProfileBack;
    this.frMilesProfilePrgProfileComplete = frMilesProfilePrgProfileComplete;
    this.frMilesProfileRlLogout = frMilesProfileRlLogout;
    this.frMilesProfileRvCategories = frMilesProfileRvCategories;
    this.frMilesProfileTvCompleteArea = frMilesProfileTvCompleteArea;
    this.frMilesProfileTvFullName = frMilesProfileTvFullName;
    this.frMilesProfileTvShortName = frMilesProfileTvShortName;
    this.itemImLogout = itemImLogout;
    this.itemTvTitle = itemTvTitle;
  }

  @NonNull
  public static FrProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless the app set one through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrProfileBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // With no parent and attachToRoot false, the returned root is detached and its layout params
    // are not resolved against a container.
    return (FrProfileBinding) ViewDataBinding.<FrProfileBinding>inflateInternal(inflater, R.layout.fr_profile, null, false, bindingComponent);
  }

  @NonNull
  public static FrProfileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrProfileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // root provides the layout params, and attachToRoot decides whether the inflated tree is added
    // to it.
    return (FrProfileBinding) ViewDataBinding.<FrProfileBinding>inflateInternal(inflater, R.layout.fr_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FrProfileBinding bind(@NonNull View view) {
    // For a view already inflated from fr_profile, so nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrProfileBinding bind(@NonNull View view, Object bindingComponent) {
    // The cast depends on R.layout.fr_profile resolving to this binding type.
    return (FrProfileBinding)bind(bindingComponent, view, R.layout.fr_profile);
  }
}
