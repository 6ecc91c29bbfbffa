/*
 * Gives typed, final references to every view of the passenger-meal row layout
 * list_adapter_reissue_passenger_meal, so row code reads views through fields instead of looking
 * them up by id. Each inflate overload ends in ViewDataBinding.inflateInternal with that one
 * layout id, and each bind overload ends in ViewDataBinding.bind with the same id. Overloads that
 * take no component pass DataBindingUtil.getDefaultComponent().
 * ListAdapterReissuePassengerMealBindingImpl finds the views and passes them to the constructor,
 * which only stores them. The class declares no binding variables, so the caller sets texts,
 * visibility and listeners on the fields directly.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.RoundedDashView;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public abstract class ListAdapterReissuePassengerMealBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and cannot be reassigned. The frMealOption
   * views are mapped from the same layout as the itemPassengerMeal views, so one binding instance
   * covers both groups.
   */
  @NonNull
  public final TCheckBox frMealOptionCbCheck;

  @NonNull
  public final AppCompatImageView frMealOptionIvDirection;

  @NonNull
  public final TTextView frMealOptionTvDontSelect;

  @NonNull
  public final ConstraintLayout itemPassengerMealClMeal;

  @NonNull
  public final ConstraintLayout itemPassengerMealClPassenger;

  @NonNull
  public final AppCompatImageView itemPassengerMealIcHelp;

  @NonNull
  public final AppCompatImageView itemPassengerMealIvFirstSelectedMealArrow;

  @NonNull
  public final AppCompatImageView itemPassengerMealIvSecondSelectedMealArrow;

  @NonNull
  public final LinearLayout itemPassengerMealLlFirstMeal;

  @NonNull
  public final LinearLayout itemPassengerMealLlMealSelectionNotAllowed;

  @NonNull
  public final LinearLayout itemPassengerMealLlNoMealMessage;

  @NonNull
  public final LinearLayout itemPassengerMealLlRadioButtons;

  @NonNull
  public final LinearLayout itemPassengerMealLlSecondMeal;

  /**
   * The two radio buttons are separate fields and this class holds no group for them, so whether
   * they exclude each other depends on the layout or on the caller.
   */
  @NonNull
  public final RadioButton itemPassengerMealRbAsYouWish;

  @NonNull
  public final RadioButton itemPassengerMealRbSpecialMeal;

  @NonNull
  public final RelativeLayout itemPassengerMealRlNoMeal;

  @NonNull
  public final TTextView itemPassengerMealTvAsYouWishMeal;

  @NonNull
  public final TTextView itemPassengerMealTvFirstSelectedMeal;

  @NonNull
  public final TTextView itemPassengerMealTvFirstSelectedMealChange;

  /**
   * Declared as AutofitTextView while the other labels are TTextView. The subclass casts the view
   * mapped for itemPassengerMeal_tvFullName to this type, so the layout must keep that view an
   * AutofitTextView or construction fails with a ClassCastException.
   */
  @NonNull
  public final AutofitTextView itemPassengerMealTvFullName;

  @NonNull
  public final TTextView itemPassengerMealTvMealSelectionNotAllowed;

  @NonNull
  public final TTextView itemPassengerMealTvNoMealMessage;

  @NonNull
  public final TTextView itemPassengerMealTvSecondSelectedMeal;

  @NonNull
  public final TTextView itemPassengerMealTvSecondSelectedMealChange;

  @NonNull
  public final TTextView itemPassengerMealTvShortName;

  @NonNull
  public final TTextView itemPassengerMealTvSpecialMeal;

  @NonNull
  public final RoundedDashView roundedDashView;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available on it without a
   * cast.
   */
  @NonNull
  public final View viMeal;

  /**
   * Parameters arrive in the field order of this class, not in the order of the layout's id table.
   * For example, the first view argument is the view the subclass takes from index 22, so
   * reordering parameters here needs the same change in the subclass's super call.
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0.
   */
  public ListAdapterReissuePassengerMealBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TCheckBox frMealOptionCbCheck, AppCompatImageView frMealOptionIvDirection,
      TTextView frMealOptionTvDontSelect, ConstraintLayout itemPassengerMealClMeal,
      ConstraintLayout itemPassengerMealClPassenger, AppCompatImageView itemPassengerMealIcHelp,
      AppCompatImageView itemPassengerMealIvFirstSelectedMealArrow,
      AppCompatImageView itemPassengerMealIvSecondSelectedMealArrow,
      LinearLayout itemPassengerMealLlFirstMeal,
      LinearLayout itemPassengerMealLlMealSelectionNotAllowed,
      LinearLayout itemPassengerMealLlNoMealMessage, LinearLayout itemPassengerMealLlRadioButtons,
      LinearLayout itemPassengerMealLlSecondMeal, RadioButton itemPassengerMealRbAsYouWish,
      RadioButton itemPassengerMealRbSpecialMeal, RelativeLayout itemPassengerMealRlNoMeal,
      TTextView itemPassengerMealTvAsYouWishMeal, TTextView itemPassengerMealTvFirstSelectedMeal,
      TTextView itemPassengerMealTvFirstSelectedMealChange, AutofitTextView itemPassengerMealTvFullName,
      TTextView itemPassengerMealTvMealSelectionNotAllowed,
      TTextView itemPassengerMealTvNoMealMessage, TTextView itemPassengerMealTvSecondSelectedMeal,
      TTextView itemPassengerMealTvSecondSelectedMealChange,
      TTextView itemPassengerMealTvShortName, TTextView itemPassengerMealTvSpecialMeal,
      RoundedDashView roundedDashView, View viMeal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frMealOptionCbCheck = frMealOptionCbCheck;
    this.frMealOptionIvDirection = frMealOptionIvDirection;
    this.frMealOptionTvDontSelect = frMealOptionTvDontSelect;
    this.itemPassengerMealClMeal = itemPassengerMealClMeal;
    this.itemPassengerMealClPassenger = itemPassengerMealClPassenger;
    this.itemPassengerMealIcHelp = itemPassengerMealIcHelp;
    this.itemPassengerMealIvFirstSelectedMealArrow = itemPassengerMealIvFirstSelectedMealArrow;
    this.itemPassengerMealIvSecondSelectedMealArrow = itemPassengerMealIvSecondSelectedMealArrow;
    this.itemPassengerMealLlFirstMeal = itemPassengerMealLlFirstMeal;
    this.itemPassengerMealLlMealSelectionNotAllowed = itemPassengerMealLlMealSelectionNotAllowed;
    this.itemPassengerMealLlNoMealMessage = itemPassengerMealLlNoMealMessage;
    this.itemPassengerMealLlRadioButtons = itemPassengerMealLlRadioButtons;
    this.itemPassengerMealLlSecondMeal = itemPassengerMealLlSecondMeal;
    this.itemPassengerMealRbAsYouWish = itemPassengerMealRbAsYouWish;
    this.itemPassengerMealRbSpecialMeal = itemPassengerMealRbSpecialMeal;
    this.itemPassengerMealRlNoMeal = itemPassengerMealRlNoMeal;
    this.itemPassengerMealTvAsYouWishMeal = itemPassengerMealTvAsYouWishMeal;
    this.itemPassengerMealTvFirstSelectedMeal = itemPassengerMealTvFirstSelectedMeal;
    this.itemPassengerMealTvFirstSelectedMealChange = itemPassengerMealTvFirstSelectedMealChange;
    this.itemPassengerMealTvFullName = itemPassengerMealTvFullName;
    this.itemPassengerMealTvMealSelectionNotAllowed = itemPassengerMealTvMealSelectionNotAllowed;
    this.itemPassengerMealTvNoMealMessage = itemPassengerMealTvNoMealMessage;
    this.itemPassengerMealTvSecondSelectedMeal = itemPassengerMealTvSecondSelectedMeal;
    this.itemPassengerMealTvSecondSelectedMealChange = itemPassengerMealTvSecondSelectedMealChange;
    this.itemPassengerMealTvShortName = itemPassengerMealTvShortName;
    this.itemPassengerMealTvSpecialMeal = itemPassengerMealTvSpecialMeal;
    this.roundedDashView = roundedDashView;
    this.viMeal = viMeal;
  }

  /**
   * Uses the default component. In a list adapter, root is usually the parent RecyclerView with
   * attachToRoot false, because the recycler attaches row views itself and would fail on a row
   * that already has a parent.
   */
  @NonNull
  public static ListAdapterReissuePassengerMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_adapter_reissue_passenger_meal, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListAdapterReissuePassengerMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is false, a non-null root lets the layout parameters on the layout's
    // root view be resolved against that parent.
    return ViewDataBinding.<ListAdapterReissuePassengerMealBinding>inflateInternal(inflater, R.layout.list_adapter_reissue_passenger_meal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the layout_width and layout_height
   * attributes on the layout's root view have no parent to resolve against until the view is added
   * somewhere.
   */
  @NonNull
  public static ListAdapterReissuePassengerMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_adapter_reissue_passenger_meal, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListAdapterReissuePassengerMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListAdapterReissuePassengerMealBinding>inflateInternal(inflater, R.layout.list_adapter_reissue_passenger_meal, null, false, component);
  }

  /**
   * For a view already inflated from list_adapter_reissue_passenger_meal, such as a recycled row;
   * the default component is filled in.
   */
  public static ListAdapterReissuePassengerMealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListAdapterReissuePassengerMealBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the binding up by the layout id, and the cast holds only when that id
    // maps to a subclass of this type.
    return (ListAdapterReissuePassengerMealBinding)bind(component, view, R.layout.list_adapter_reissue_passenger_meal);
  }
}
