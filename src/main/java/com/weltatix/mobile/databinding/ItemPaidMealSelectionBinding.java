/*
 * Gives typed, final references to six views of the item_paid_meal_selection layout: a TButton, an
 * inner ConstraintLayout, an ImageView and three TTextViews. Its static inflate and bind factories
 * resolve that layout through the data binding library. Each overload without a component argument
 * looks up DataBindingUtil's default component and forwards to a deprecated twin taking it as
 * Object, which supplies R.layout.item_paid_meal_selection to ViewDataBinding. No binding
 * variables are declared here, so a caller fills the views itself after obtaining the binding.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemPaidMealSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TButton itemPaidMealSelectionBtnSelect;

  @NonNull
  public final ConstraintLayout itemPaidMealSelectionClMain;

  @NonNull
  public final ImageView itemPaidMealSelectionIvPaidMeal;

  @NonNull
  public final TTextView itemPaidMealSelectionTvPaidMealDescription;

  @NonNull
  public final TTextView itemPaidMealSelectionTvPaidMealPrice;

  @NonNull
  public final TTextView itemPaidMealSelectionTvPaidMealTitle;

  /**
   * Views arrive already resolved and are assigned once, so the final fields cannot change
   * afterwards; _localFieldCount goes unchanged to ViewDataBinding.
   */
  public ItemPaidMealSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton itemPaidMealSelectionBtnSelect,
      ConstraintLayout itemPaidMealSelectionClMain, ImageView itemPaidMealSelectionIvPaidMeal,
      TTextView itemPaidMealSelectionTvPaidMealDescription,
      TTextView itemPaidMealSelectionTvPaidMealPrice, TTextView itemPaidMealSelectionTvPaidMealTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPaidMealSelectionBtnSelect = itemPaidMealSelectionBtnSelect;
    this.itemPaidMealSelectionClMain = itemPaidMealSelectionClMain;
    this.itemPaidMealSelectionIvPaidMeal = itemPaidMealSelectionIvPaidMeal;
    this.itemPaidMealSelectionTvPaidMealDescription = itemPaidMealSelectionTvPaidMealDescription;
    this.itemPaidMealSelectionTvPaidMealPrice = itemPaidMealSelectionTvPaidMealPrice;
    this.itemPaidMealSelectionTvPaidMealTitle = itemPaidMealSelectionTvPaidMealTitle;
  }

  /**
   * When root is non-null it provides layout parameters, and attachToRoot true also adds the
   * inflated tree to it.
   */
  @NonNull
  public static ItemPaidMealSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * androidx.databinding.DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemPaidMealSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic cast to this type relies on the library mapping
    // R.layout.item_paid_meal_selection to a binding of this class.
    return ViewDataBinding.<ItemPaidMealSelectionBinding>inflateInternal(inflater, R.layout.item_paid_meal_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaidMealSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * androidx.databinding.DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemPaidMealSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached tree that gets no layout parameters from a parent.
    return ViewDataBinding.<ItemPaidMealSelectionBinding>inflateInternal(inflater, R.layout.item_paid_meal_selection, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, without inflating anew, using the default
   * component.
   */
  public static ItemPaidMealSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * androidx.databinding.DataBindingComponent.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemPaidMealSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a tree inflated from item_paid_meal_selection.
    return (ItemPaidMealSelectionBinding)bind(component, view, R.layout.item_paid_meal_selection);
  }
}
