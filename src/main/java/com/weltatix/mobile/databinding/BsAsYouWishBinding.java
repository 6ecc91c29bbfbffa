/*
 * Declares the typed handle for the bs_as_you_wish layout, with thirteen final fields, one per
 * view with an id; the root is left to the concrete subclass. The static inflate and bind methods
 * pass the layout id to ViewDataBinding, which creates that subclass and hands its views to the
 * constructor. Overloads without a component delegate to the deprecated ones using
 * DataBindingUtil's default component.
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

public abstract class BsAsYouWishBinding extends ViewDataBinding {
  @NonNull
  public final TButton bsAsYouWishBtnClose;

  @NonNull
  public final TButton bsAsYouWishBtnSave;

  @NonNull
  public final AppCompatImageView bsAsYouWishIvClose;

  @NonNull
  public final AppCompatImageView bsAsYouWishIvMeal;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bsAsYouWishIvSeperator;

  @NonNull
  public final RecyclerView bsAsYouWishRvMeals;

  @NonNull
  public final TTextView bsAsYouWishTvDesc;

  @NonNull
  public final TTextView bsAsYouWishTvTitle;

  @NonNull
  public final ConstraintLayout bsPassengerMealClPassenger;

  /**
   * An AutofitTextView, unlike the TTextView text fields around it.
   */
  @NonNull
  public final AutofitTextView bsPassengerMealTvFullName;

  @NonNull
  public final TTextView bsPassengerMealTvShortName;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final View view8;

  /**
   * Several arguments share a type (two TButtons, two AppCompatImageViews, two Views, three
   * TTextViews), so a swapped pair would compile. Callers must keep the declared order.
   */
  public BsAsYouWishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton bsAsYouWishBtnClose, TButton bsAsYouWishBtnSave,
      AppCompatImageView bsAsYouWishIvClose, AppCompatImageView bsAsYouWishIvMeal,
      View bsAsYouWishIvSeperator, RecyclerView bsAsYouWishRvMeals, TTextView bsAsYouWishTvDesc,
      TTextView bsAsYouWishTvTitle, ConstraintLayout bsPassengerMealClPassenger,
      AutofitTextView bsPassengerMealTvFullName, TTextView bsPassengerMealTvShortName,
      LinearLayout topContainer, View view8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bsAsYouWishBtnClose = bsAsYouWishBtnClose;
    this.bsAsYouWishBtnSave = bsAsYouWishBtnSave;
    this.bsAsYouWishIvClose = bsAsYouWishIvClose;
    this.bsAsYouWishIvMeal = bsAsYouWishIvMeal;
    this.bsAsYouWishIvSeperator = bsAsYouWishIvSeperator;
    this.bsAsYouWishRvMeals = bsAsYouWishRvMeals;
    this.bsAsYouWishTvDesc = bsAsYouWishTvDesc;
    this.bsAsYouWishTvTitle = bsAsYouWishTvTitle;
    this.bsPassengerMealClPassenger = bsPassengerMealClPassenger;
    this.bsPassengerMealTvFullName = bsPassengerMealTvFullName;
    this.bsPassengerMealTvShortName = bsPassengerMealTvShortName;
    this.topContainer = topContainer;
    this.view8 = view8;
  }

  @NonNull
  public static BsAsYouWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the globally set component, possibly null, and it is passed
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsAsYouWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.bs_as_you_wish and returns its binding, which is the
    // concrete subclass.
    return ViewDataBinding.<BsAsYouWishBinding>inflateInternal(inflater, R.layout.bs_as_you_wish, root, attachToRoot, component);
  }

  @NonNull
  public static BsAsYouWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsAsYouWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the layout is inflated detached and its root gets no
    // container layout params.
    return ViewDataBinding.<BsAsYouWishBinding>inflateInternal(inflater, R.layout.bs_as_you_wish, null, false, component);
  }

  @NonNull
  public static BsAsYouWishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsAsYouWishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of a bs_as_you_wish layout, so the framework returns
    // the matching subclass.
    return (BsAsYouWishBinding)ViewDataBinding.bind(component, view, R.layout.bs_as_you_wish);
  }
}
