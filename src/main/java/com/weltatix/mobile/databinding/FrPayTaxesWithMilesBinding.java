/*
 * Gives typed access to the pay-taxes-with-miles layout: its title, categories and total-amount
 * text views, a container LinearLayout and a nested binding for the included bottom
 * price-and-continue bar. inflate builds a new tree from R.layout.fr_pay_taxes_with_miles, and
 * bind wraps one that already exists. The overloads without a component pass DataBindingUtil's
 * default component on.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrPayTaxesWithMilesBinding extends ViewDataBinding {
  /**
   * A binding for the included layout_bottom_price_and_continue, not a View. Its own fields reach
   * the bar's views, and FrPayTaxesWithMilesBindingImpl keeps it in step with this one.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frNewCreditCardLlBottom;

  @NonNull
  public final TTextView itemTvCategories;

  @NonNull
  public final TTextView itemTvTitle;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TTextView totalAmountForTaxes;

  @NonNull
  public final TTextView totalAmountText;

  /**
   * FrPayTaxesWithMilesBindingImpl passes 1 for _localFieldCount, the one slot it uses to observe
   * frNewCreditCardLlBottom.
   */
  public FrPayTaxesWithMilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBottomPriceAndContinueBinding frNewCreditCardLlBottom, TTextView itemTvCategories,
      TTextView itemTvTitle, LinearLayout linearLayout2, TTextView totalAmountForTaxes,
      TTextView totalAmountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frNewCreditCardLlBottom = frNewCreditCardLlBottom;
    this.itemTvCategories = itemTvCategories;
    this.itemTvTitle = itemTvTitle;
    this.linearLayout2 = linearLayout2;
    this.totalAmountForTaxes = totalAmountForTaxes;
    this.totalAmountText = totalAmountText;
  }

  @NonNull
  public static FrPayTaxesWithMilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrPayTaxesWithMilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater.inflate, attachToRoot decides whether the tree is added to root or
    // only takes its layout parameters.
    return ViewDataBinding.<FrPayTaxesWithMilesBinding>inflateInternal(inflater, R.layout.fr_pay_taxes_with_miles, root, attachToRoot, component);
  }

  @NonNull
  public static FrPayTaxesWithMilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrPayTaxesWithMilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller receives a detached tree.
    return ViewDataBinding.<FrPayTaxesWithMilesBinding>inflateInternal(inflater, R.layout.fr_pay_taxes_with_miles, null, false, component);
  }

  public static FrPayTaxesWithMilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrPayTaxesWithMilesBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up this layout's binding on the view and casts it down to this type.
    return (FrPayTaxesWithMilesBinding)bind(component, view, R.layout.fr_pay_taxes_with_miles);
  }
}
