/*
 * Abstract base for binding the bs_meal_selection layout through the data binding library. It
 * holds ten final view fields, which a subclass fills through the constructor. The static inflate
 * and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those are the only methods that name the layout resource, and the library
 * decides which concrete binding they return.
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
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class BsMealSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TButton bsMealSelectionBtnClose;

  @NonNull
  public final TButton bsMealSelectionBtnSave;

  @NonNull
  public final RecyclerView bsMealSelectionRvMeals;

  @NonNull
  public final TTextView bsMealSelectionTvTitle;

  @NonNull
  public final ConstraintLayout bsPassengerMealClPassenger;

  @NonNull
  public final AppCompatImageView bsPassengerMealIvClose;

  @NonNull
  public final AutofitTextView bsPassengerMealTvFullName;

  @NonNull
  public final TTextView bsPassengerMealTvShortName;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final View view8;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The views arrive
   * already resolved, in exactly this parameter order.
   */
  public BsMealSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton bsMealSelectionBtnClose, TButton bsMealSelectionBtnSave,
      RecyclerView bsMealSelectionRvMeals, TTextView bsMealSelectionTvTitle,
      ConstraintLayout bsPassengerMealClPassenger, AppCompatImageView bsPassengerMealIvClose,
      AutofitTextView bsPassengerMealTvFullName, TTextView bsPassengerMealTvShortName,
      LinearLayout topContainer, View view8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bsMealSelectionBtnClose = bsMealSelectionBtnClose;
    this.bsMealSelectionBtnSave = bsMealSelectionBtnSave;
    this.bsMealSelectionRvMeals = bsMealSelectionRvMeals;
    this.bsMealSelectionTvTitle = bsMealSelectionTvTitle;
    this.bsPassengerMealClPassenger = bsPassengerMealClPassenger;
    this.bsPassengerMealIvClose = bsPassengerMealIvClose;
    this.bsPassengerMealTvFullName = bsPassengerMealTvFullName;
    this.bsPassengerMealTvShortName = bsPassengerMealTvShortName;
    this.topContainer = topContainer;
    this.view8 = view8;
  }

  @NonNull
  public static BsMealSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsMealSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it. The
    // type argument only fixes the return type.
    return ViewDataBinding.<BsMealSelectionBinding>inflateInternal(inflater, R.layout.bs_meal_selection, root, attachToRoot, component);
  }

  @NonNull
  public static BsMealSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsMealSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false produces a root with no parent that is not attached.
    return ViewDataBinding.<BsMealSelectionBinding>inflateInternal(inflater, R.layout.bs_meal_selection, null, false, component);
  }

  public static BsMealSelectionBinding bind(@NonNull View view) {
    // Same default-component routing as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsMealSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for this layout ID. The cast assumes that binding is
    // a BsMealSelectionBinding.
    return (BsMealSelectionBinding)bind(component, view, R.layout.bs_meal_selection);
  }
}
