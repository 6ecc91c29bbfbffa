/*
 * Typed access to the views of the fr_reissue_meal_option layout, which holds a passenger
 * RecyclerView, special-meal rows and meal text views, some of them AutofitTextView. The inflate
 * overloads create the view tree from the layout resource and bind it, and the bind overloads
 * attach to a tree that already exists. In both cases the library builds a concrete subclass that
 * looks up the ten views and stores them in the final fields through the constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

/**
 * Callers reach views through these fields; nothing is observed, because the class declares no
 * variables.
 */
public abstract class FrReissueMealOptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView frMealOptionImSpecialMeal;

  @NonNull
  public final AppCompatImageView frMealOptionIvDirection;

  @NonNull
  public final AppCompatImageView frMealOptionIvInfo;

  @NonNull
  public final RelativeLayout frMealOptionRlMealSelectionRules;

  @NonNull
  public final RelativeLayout frMealOptionRlSpecialMeal;

  @NonNull
  public final RecyclerView frMealOptionRvPassenger;

  @NonNull
  public final TTextView frMealOptionTvAsYouWishMeal;

  @NonNull
  public final TTextView frMealOptionTvMuslimMeal;

  /**
   * Both special-meal text views are AutofitTextView, a widget type in this app, while the other
   * two text views are TTextView.
   */
  @NonNull
  public final AutofitTextView frMealOptionTvSpecialMeal;

  @NonNull
  public final AutofitTextView frMealOptionTvSpecialMealTitle;

  /**
   * The order runs alphabetically by field name. The three AppCompatImageView and two
   * RelativeLayout parameters share types, so a reordered call would still compile but bind the
   * wrong views.
   */
  public FrReissueMealOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView frMealOptionImSpecialMeal, AppCompatImageView frMealOptionIvDirection,
      AppCompatImageView frMealOptionIvInfo, RelativeLayout frMealOptionRlMealSelectionRules,
      RelativeLayout frMealOptionRlSpecialMeal, RecyclerView frMealOptionRvPassenger,
      TTextView frMealOptionTvAsYouWishMeal, TTextView frMealOptionTvMuslimMeal,
      AutofitTextView frMealOptionTvSpecialMeal, AutofitTextView frMealOptionTvSpecialMealTitle) {
    // _localFieldCount tells the base class how many observable fields to listen to.
    super(_bindingComponent, _root, _localFieldCount);
    this.frMealOptionImSpecialMeal = frMealOptionImSpecialMeal;
    this.frMealOptionIvDirection = frMealOptionIvDirection;
    this.frMealOptionIvInfo = frMealOptionIvInfo;
    this.frMealOptionRlMealSelectionRules = frMealOptionRlMealSelectionRules;
    this.frMealOptionRlSpecialMeal = frMealOptionRlSpecialMeal;
    this.frMealOptionRvPassenger = frMealOptionRvPassenger;
    this.frMealOptionTvAsYouWishMeal = frMealOptionTvAsYouWishMeal;
    this.frMealOptionTvMuslimMeal = frMealOptionTvMuslimMeal;
    this.frMealOptionTvSpecialMeal = frMealOptionTvSpecialMeal;
    this.frMealOptionTvSpecialMealTitle = frMealOptionTvSpecialMealTitle;
  }

  @NonNull
  public static FrReissueMealOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReissueMealOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fr_reissue_meal_option under root, and attaches the result only when
    // attachToRoot is true.
    return ViewDataBinding.<FrReissueMealOptionBinding>inflateInternal(inflater, R.layout.fr_reissue_meal_option, root, attachToRoot, component);
  }

  @NonNull
  public static FrReissueMealOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view has no container layout parameters until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReissueMealOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached.
    return ViewDataBinding.<FrReissueMealOptionBinding>inflateInternal(inflater, R.layout.fr_reissue_meal_option, null, false, component);
  }

  public static FrReissueMealOptionBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrReissueMealOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, and the result is cast to this type.
    return (FrReissueMealOptionBinding)bind(component, view, R.layout.fr_reissue_meal_option);
  }
}
