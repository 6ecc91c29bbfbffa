/*
 * Abstract data-binding class for item_meal_selection that holds a RadioButton and two TTextViews
 * in final fields filled once by the constructor. All inflate and bind overloads reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_meal_selection. Where
 * no component is passed, they substitute DataBindingUtil's default component.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemMealSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton itemMealSelectionRbMeal;

  @NonNull
  public final TTextView itemMealSelectionTvDesc;

  @NonNull
  public final TTextView itemMealSelectionTvMeal;

  /**
   * A subclass must pass the radio button, then the description text, then the meal text. Swapping
   * the two TTextView arguments would compile but bind the wrong views.
   */
  public ItemMealSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton itemMealSelectionRbMeal, TTextView itemMealSelectionTvDesc,
      TTextView itemMealSelectionTvMeal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMealSelectionRbMeal = itemMealSelectionRbMeal;
    this.itemMealSelectionTvDesc = itemMealSelectionTvDesc;
    this.itemMealSelectionTvMeal = itemMealSelectionTvMeal;
  }

  @NonNull
  public static ItemMealSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMealSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters during inflation and receives the view only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemMealSelectionBinding>inflateInternal(inflater, R.layout.item_meal_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMealSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMealSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean nothing is attached and no container layout parameters are
    // used.
    return ViewDataBinding.<ItemMealSelectionBinding>inflateInternal(inflater, R.layout.item_meal_selection, null, false, component);
  }

  public static ItemMealSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMealSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by this layout id, so the view must come from
    // item_meal_selection.
    return (ItemMealSelectionBinding)bind(component, view, R.layout.item_meal_selection);
  }
}
