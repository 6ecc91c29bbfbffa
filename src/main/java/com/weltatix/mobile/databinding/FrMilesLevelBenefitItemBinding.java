/*
 * Gives typed, non-null handles for fr_miles_level_benefit_item: a description text view, plus the
 * binding of a nested layout (ItemMsCardBinding) rather than a plain view. The short inflate and
 * bind forms supply DataBindingUtil's default component and delegate to the component forms. Those
 * call ViewDataBinding.inflateInternal or bind with R.layout.fr_miles_level_benefit_item. Both
 * fields are assigned once in the constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrMilesLevelBenefitItemBinding extends ViewDataBinding {
  /**
   * This is a binding object, not a View; its views are reached through its own fields.
   */
  @NonNull
  public final ItemMsCardBinding frmilesLevelBenefitItemMsCard;

  @NonNull
  public final TTextView frmilesLevelBenefitItemTvDescription;

  /**
   * The nested binding is passed in like the views, so it must already exist when this constructor
   * runs; _localFieldCount sizes the superclass's table of observed objects.
   */
  public FrMilesLevelBenefitItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemMsCardBinding frmilesLevelBenefitItemMsCard,
      TTextView frmilesLevelBenefitItemTvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frmilesLevelBenefitItemMsCard = frmilesLevelBenefitItemMsCard;
    this.frmilesLevelBenefitItemTvDescription = frmilesLevelBenefitItemTvDescription;
  }

  @NonNull
  public static FrMilesLevelBenefitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is non-null and attachToRoot is true, the tree is added to root; the default
   * component is filled in here.
   */
  @NonNull
  public static FrMilesLevelBenefitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMilesLevelBenefitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrMilesLevelBenefitItemBinding>inflateInternal(inflater, R.layout.fr_miles_level_benefit_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FrMilesLevelBenefitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrMilesLevelBenefitItemBinding>inflateInternal(inflater, R.layout.fr_miles_level_benefit_item, null, false, component);
  }

  /**
   * Wraps an existing tree of this layout instead of inflating a new one.
   */
  public static FrMilesLevelBenefitItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrMilesLevelBenefitItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FrMilesLevelBenefitItemBinding)bind(component, view, R.layout.fr_miles_level_benefit_item);
  }
}
