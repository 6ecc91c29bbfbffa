/*
 * Holds typed handles to the views of the fr_miles_upgrade layout and offers the static ways to
 * obtain them. Every public final field is assigned once in the constructor from views a subclass
 * resolves, so callers reach widgets without id lookups. The inflate overloads create a new view
 * tree through ViewDataBinding.inflateInternal with R.layout.fr_miles_upgrade. The bind overloads
 * wrap a tree that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it, and the data binding
 * library picks the concrete subclass from the layout id, so callers only see this abstract type.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrMilesUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView frMilesSvScroll;

  @NonNull
  public final TButton frUpgradeBtnBuyMiles;

  @NonNull
  public final ConstraintLayout frUpgradeClMileTransform;

  @NonNull
  public final ConstraintLayout frUpgradeClRequiredFlightCount;

  @NonNull
  public final ConstraintLayout frUpgradeClUpgrade;

  @NonNull
  public final ImageView frUpgradeImCard;

  @NonNull
  public final ImageView frUpgradeIvArrow;

  @NonNull
  public final AppCompatImageView frUpgradeIvMileTransform;

  @NonNull
  public final AppCompatImageView frUpgradeIvPlane;

  @NonNull
  public final LinearLayout frUpgradeLlUpgrade;

  @NonNull
  public final TTextView frUpgradeTvMileTransform;

  @NonNull
  public final TTextView frUpgradeTvNeededStatuMiles;

  @NonNull
  public final TTextView frUpgradeTvPurchasableMiles;

  @NonNull
  public final TTextView frUpgradeTvRequiredFlightCount;

  @NonNull
  public final TTextView frUpgradeTvTierAdvantage;

  @NonNull
  public final TTextView frUpgradeTvUpgradeMember;

  /**
   * Parameters follow the field order, which is alphabetical by name, so a subclass must pass each
   * view in exactly this position; _localFieldCount tells the base class how many observable
   * fields to track.
   */
  public FrMilesUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView frMilesSvScroll, TButton frUpgradeBtnBuyMiles,
      ConstraintLayout frUpgradeClMileTransform, ConstraintLayout frUpgradeClRequiredFlightCount,
      ConstraintLayout frUpgradeClUpgrade, ImageView frUpgradeImCard, ImageView frUpgradeIvArrow,
      AppCompatImageView frUpgradeIvMileTransform, AppCompatImageView frUpgradeIvPlane,
      LinearLayout frUpgradeLlUpgrade, TTextView frUpgradeTvMileTransform,
      TTextView frUpgradeTvNeededStatuMiles, TTextView frUpgradeTvPurchasableMiles,
      TTextView frUpgradeTvRequiredFlightCount, TTextView frUpgradeTvTierAdvantage,
      TTextView frUpgradeTvUpgradeMember) {
    // The base constructor runs first and records the component and root before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.frMilesSvScroll = frMilesSvScroll;
    this.frUpgradeBtnBuyMiles = frUpgradeBtnBuyMiles;
    this.frUpgradeClMileTransform = frUpgradeClMileTransform;
    this.frUpgradeClRequiredFlightCount = frUpgradeClRequiredFlightCount;
    this.frUpgradeClUpgrade = frUpgradeClUpgrade;
    this.frUpgradeImCard = frUpgradeImCard;
    this.frUpgradeIvArrow = frUpgradeIvArrow;
    this.frUpgradeIvMileTransform = frUpgradeIvMileTransform;
    this.frUpgradeIvPlane = frUpgradeIvPlane;
    this.frUpgradeLlUpgrade = frUpgradeLlUpgrade;
    this.frUpgradeTvMileTransform = frUpgradeTvMileTransform;
    this.frUpgradeTvNeededStatuMiles = frUpgradeTvNeededStatuMiles;
    this.frUpgradeTvPurchasableMiles = frUpgradeTvPurchasableMiles;
    this.frUpgradeTvRequiredFlightCount = frUpgradeTvRequiredFlightCount;
    this.frUpgradeTvTierAdvantage = frUpgradeTvTierAdvantage;
    this.frUpgradeTvUpgradeMember = frUpgradeTvUpgradeMember;
  }

  @NonNull
  public static FrMilesUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMilesUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrMilesUpgradeBinding>inflateInternal(inflater, R.layout.fr_miles_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static FrMilesUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMilesUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach mean the new tree stands alone until the caller adds it
    // somewhere.
    return ViewDataBinding.<FrMilesUpgradeBinding>inflateInternal(inflater, R.layout.fr_miles_upgrade, null, false, component);
  }

  /**
   * For a view tree already inflated from fr_miles_upgrade, such as a fragment's view, instead of
   * inflating a new one.
   */
  public static FrMilesUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrMilesUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds, which is what makes this cast
    // hold for a view of this layout.
    return (FrMilesUpgradeBinding)bind(component, view, R.layout.fr_miles_upgrade);
  }
}
