/*
 * Holds typed references to the views of the list_adapter_additional_services_paidmeal layout and
 * provides static factories that inflate that layout or wrap an already inflated view. The
 * constructor hands the component, root and observed-field count to ViewDataBinding, then stores
 * each view passed in by a concrete subclass. The inflate overloads build a new view tree from the
 * layout resource, and the bind overloads reuse an existing one. Each overload without a component
 * argument uses DataBindingUtil's default component.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public abstract class ListAdapterAdditionalServicesPaidmealBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor. The non-null annotation states that
   * every view must be supplied, so callers can use these references without findViewById or null
   * checks.
   */
  @NonNull
  public final TCheckBox frAdditionalServicesCbPaidMeal;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClPaidMeal;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClPaidMealBottom;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClPaidMealBottomSelected;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClPaidMealBottomUnSelected;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClPaidMealContent;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClPaidMealHeader;

  @NonNull
  public final CardView frAdditionalServicesCvPaidMeal;

  /**
   * A Guideline only positions other views through constraints; it is kept here as a reference
   * like the other views.
   */
  @NonNull
  public final Guideline frAdditionalServicesGuidePaidMeal;

  @NonNull
  public final AppCompatImageView frAdditionalServicesImPaidMealTitle;

  @NonNull
  public final ImageView frAdditionalServicesImgPaidMeal;

  @NonNull
  public final AppCompatImageView frAdditionalServicesIvPaidMealDisable;

  @NonNull
  public final TTextView frAdditionalServicesTvBuyPaidMeal;

  @NonNull
  public final TTextView frAdditionalServicesTvEconomicMenus;

  /**
   * Typed as AutofitTextView rather than TTextView, so callers reach this view through that
   * widget's own type.
   */
  @NonNull
  public final AutofitTextView frAdditionalServicesTvPaidMealTitle;

  @NonNull
  public final TTextView frAdditionalServicesTvSeeAllPaidMeals;

  /**
   * Declared as a plain TextView, unlike most text fields here, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView frAdditionalServicesTvSelectedBottomLine;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedPaidMealDesc;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedPaidMealDetails;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedPaidMealGiveUp;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedPaidMealPrice;

  @NonNull
  public final TTextView frAdditionalServicesTvWorldCuisines;

  /**
   * Parameters follow the same order as the fields. Because there are eight TTextView and six
   * ConstraintLayout parameters, a subclass passing them out of order would compile but wire the
   * wrong views.
   */
  public ListAdapterAdditionalServicesPaidmealBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TCheckBox frAdditionalServicesCbPaidMeal,
      ConstraintLayout frAdditionalServicesClPaidMeal,
      ConstraintLayout frAdditionalServicesClPaidMealBottom,
      ConstraintLayout frAdditionalServicesClPaidMealBottomSelected,
      ConstraintLayout frAdditionalServicesClPaidMealBottomUnSelected,
      ConstraintLayout frAdditionalServicesClPaidMealContent,
      ConstraintLayout frAdditionalServicesClPaidMealHeader,
      CardView frAdditionalServicesCvPaidMeal, Guideline frAdditionalServicesGuidePaidMeal,
      AppCompatImageView frAdditionalServicesImPaidMealTitle, ImageView frAdditionalServicesImgPaidMeal,
      AppCompatImageView frAdditionalServicesIvPaidMealDisable,
      TTextView frAdditionalServicesTvBuyPaidMeal, TTextView frAdditionalServicesTvEconomicMenus,
      AutofitTextView frAdditionalServicesTvPaidMealTitle,
      TTextView frAdditionalServicesTvSeeAllPaidMeals, TextView frAdditionalServicesTvSelectedBottomLine,
      TTextView frAdditionalServicesTvSelectedPaidMealDesc,
      TTextView frAdditionalServicesTvSelectedPaidMealDetails,
      TTextView frAdditionalServicesTvSelectedPaidMealGiveUp,
      TTextView frAdditionalServicesTvSelectedPaidMealPrice,
      TTextView frAdditionalServicesTvWorldCuisines) {
    // Must come first: ViewDataBinding keeps the root view and sizes its observer storage from
    // _localFieldCount before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.frAdditionalServicesCbPaidMeal = frAdditionalServicesCbPaidMeal;
    this.frAdditionalServicesClPaidMeal = frAdditionalServicesClPaidMeal;
    this.frAdditionalServicesClPaidMealBottom = frAdditionalServicesClPaidMealBottom;
    this.frAdditionalServicesClPaidMealBottomSelected = frAdditionalServicesClPaidMealBottomSelected;
    this.frAdditionalServicesClPaidMealBottomUnSelected = frAdditionalServicesClPaidMealBottomUnSelected;
    this.frAdditionalServicesClPaidMealContent = frAdditionalServicesClPaidMealContent;
    this.frAdditionalServicesClPaidMealHeader = frAdditionalServicesClPaidMealHeader;
    this.frAdditionalServicesCvPaidMeal = frAdditionalServicesCvPaidMeal;
    this.frAdditionalServicesGuidePaidMeal = frAdditionalServicesGuidePaidMeal;
    this.frAdditionalServicesImPaidMealTitle = frAdditionalServicesImPaidMealTitle;
    this.frAdditionalServicesImgPaidMeal = frAdditionalServicesImgPaidMeal;
    this.frAdditionalServicesIvPaidMealDisable = frAdditionalServicesIvPaidMealDisable;
    this.frAdditionalServicesTvBuyPaidMeal = frAdditionalServicesTvBuyPaidMeal;
    this.frAdditionalServicesTvEconomicMenus = frAdditionalServicesTvEconomicMenus;
    this.frAdditionalServicesTvPaidMealTitle = frAdditionalServicesTvPaidMealTitle;
    this.frAdditionalServicesTvSeeAllPaidMeals = frAdditionalServicesTvSeeAllPaidMeals;
    this.frAdditionalServicesTvSelectedBottomLine = frAdditionalServicesTvSelectedBottomLine;
    this.frAdditionalServicesTvSelectedPaidMealDesc = frAdditionalServicesTvSelectedPaidMealDesc;
    this.frAdditionalServicesTvSelectedPaidMealDetails = frAdditionalServicesTvSelectedPaidMealDetails;
    this.frAdditionalServicesTvSelectedPaidMealGiveUp = frAdditionalServicesTvSelectedPaidMealGiveUp;
    this.frAdditionalServicesTvSelectedPaidMealPrice = frAdditionalServicesTvSelectedPaidMealPrice;
    this.frAdditionalServicesTvWorldCuisines = frAdditionalServicesTvWorldCuisines;
  }

  /**
   * Inflates into root with the default component. attachToRoot decides whether the new view is
   * added to root or root only provides layout parameters.
   */
  @NonNull
  public static ListAdapterAdditionalServicesPaidmealBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the binding component. inflateInternal inflates the fixed layout id and
   * returns the binding created for that tree.
   */
  @NonNull
  @Deprecated
  public static ListAdapterAdditionalServicesPaidmealBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ListAdapterAdditionalServicesPaidmealBinding>inflateInternal(inflater, R.layout.list_adapter_additional_services_paidmeal, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached and the caller must add it to a
   * container.
   */
  @NonNull
  public static ListAdapterAdditionalServicesPaidmealBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListAdapterAdditionalServicesPaidmealBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false here means no parent layout parameters are applied to the new root.
    return ViewDataBinding.<ListAdapterAdditionalServicesPaidmealBinding>inflateInternal(inflater, R.layout.list_adapter_additional_services_paidmeal, null, false, component);
  }

  /**
   * Wraps a view previously inflated from this layout, using the default component.
   */
  public static ListAdapterAdditionalServicesPaidmealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListAdapterAdditionalServicesPaidmealBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast; the view should come from
    // this layout for the cast to hold.
    return (ListAdapterAdditionalServicesPaidmealBinding)bind(component, view, R.layout.list_adapter_additional_services_paidmeal);
  }
}
