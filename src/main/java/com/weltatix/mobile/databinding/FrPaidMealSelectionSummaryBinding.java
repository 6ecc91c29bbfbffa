/*
 * Gives typed access to the fr_paid_meal_selection_summary layout: a RecyclerView plus two
 * included layouts, a flight row and a bottom price bar. Each included layout is exposed as its
 * own binding rather than as a view. Instances come from inflate or from bind on an existing view.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones, which call ViewDataBinding for that layout.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;

public abstract class FrPaidMealSelectionSummaryBinding extends ViewDataBinding {
  /**
   * Both included layouts are held as bindings, so their inner views are reached through those
   * bindings' own fields.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frPaidMealSelectionSummaryClBottom;

  @NonNull
  public final ItemReservedFlightBinding frPaidMealSelectionSummaryFlight;

  @NonNull
  public final RecyclerView frPaidMealSelectionSummaryRvSelection;

  /**
   * Only stores the three references. The superclass receives _localFieldCount as the count of
   * fields it observes.
   */
  public FrPaidMealSelectionSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      LayoutBottomPriceAndContinueBinding frPaidMealSelectionSummaryClBottom,
      ItemReservedFlightBinding frPaidMealSelectionSummaryFlight,
      RecyclerView frPaidMealSelectionSummaryRvSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frPaidMealSelectionSummaryClBottom = frPaidMealSelectionSummaryClBottom;
    this.frPaidMealSelectionSummaryFlight = frPaidMealSelectionSummaryFlight;
    this.frPaidMealSelectionSummaryRvSelection = frPaidMealSelectionSummaryRvSelection;
  }

  @NonNull
  public static FrPaidMealSelectionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrPaidMealSelectionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrPaidMealSelectionSummaryBinding>inflateInternal(inflater, R.layout.fr_paid_meal_selection_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FrPaidMealSelectionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrPaidMealSelectionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the root view itself.
    return ViewDataBinding.<FrPaidMealSelectionSummaryBinding>inflateInternal(inflater, R.layout.fr_paid_meal_selection_summary, null, false, component);
  }

  public static FrPaidMealSelectionSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrPaidMealSelectionSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from fr_paid_meal_selection_summary.
    return (FrPaidMealSelectionSummaryBinding)bind(component, view, R.layout.fr_paid_meal_selection_summary);
  }
}
