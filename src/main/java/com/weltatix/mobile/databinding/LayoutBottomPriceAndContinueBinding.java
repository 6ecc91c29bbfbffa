/*
 * Abstract data binding for a bottom bar showing a price and a continue button. Its ten views are
 * stored as final fields, including a promo-code view, an expandable tax section with its arrow, a
 * price breakdown list, a total text with its title and progress bar, and the continue button.
 * Static factories inflate R.layout.layout_bottom_price_and_continue or bind an already inflated
 * view through ViewDataBinding, which builds the concrete subclass. Each overload without a
 * component passes DataBindingUtil.getDefaultComponent() to the overload that takes one. Callers
 * reach the views through the public fields.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.booking.view.CVPromoLayout;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.MaxHeightRecyclerView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class LayoutBottomPriceAndContinueBinding extends ViewDataBinding {

  @NonNull
  public final TButton layoutGenericBottomBtnContinue;

  @NonNull
  public final ConstraintLayout layoutGenericBottomClPrice;

  /**
   * Collapsible container from the expandablelayout library, holding the tax-related content.
   */
  @NonNull
  public final ExpandableLayout layoutGenericBottomElTaxLayout;

  @NonNull
  public final ImageView layoutGenericBottomImTaxArrow;

  @NonNull
  public final LinearLayout layoutGenericBottomLlPrice;

  @NonNull
  public final CVPromoLayout layoutGenericBottomLlPromoCode;

  @NonNull
  public final ProgressBar layoutGenericBottomPbTotal;

  /**
   * Price breakdown list; its view type caps how tall the list can grow.
   */
  @NonNull
  public final MaxHeightRecyclerView layoutGenericBottomRvPriceBreakDown;

  /**
   * Total text that shrinks its font to fit its width.
   */
  @NonNull
  public final AutofitTextView layoutGenericBottomTvTotal;

  @NonNull
  public final TTextView layoutGenericBottomTvTotalTitle;

  /**
   * The concrete subclass finds these views in the layout and passes them here in this order;
   * _localFieldCount is the number of observable fields, 0 in the shown implementation.
   */
  public LayoutBottomPriceAndContinueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton layoutGenericBottomBtnContinue,
      ConstraintLayout layoutGenericBottomClPrice, ExpandableLayout layoutGenericBottomElTaxLayout,
      ImageView layoutGenericBottomImTaxArrow, LinearLayout layoutGenericBottomLlPrice,
      CVPromoLayout layoutGenericBottomLlPromoCode, ProgressBar layoutGenericBottomPbTotal,
      MaxHeightRecyclerView layoutGenericBottomRvPriceBreakDown,
      AutofitTextView layoutGenericBottomTvTotal, TTextView layoutGenericBottomTvTotalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGenericBottomBtnContinue = layoutGenericBottomBtnContinue;
    this.layoutGenericBottomClPrice = layoutGenericBottomClPrice;
    this.layoutGenericBottomElTaxLayout = layoutGenericBottomElTaxLayout;
    this.layoutGenericBottomImTaxArrow = layoutGenericBottomImTaxArrow;
    this.layoutGenericBottomLlPrice = layoutGenericBottomLlPrice;
    this.layoutGenericBottomLlPromoCode = layoutGenericBottomLlPromoCode;
    this.layoutGenericBottomPbTotal = layoutGenericBottomPbTotal;
    this.layoutGenericBottomRvPriceBreakDown = layoutGenericBottomRvPriceBreakDown;
    this.layoutGenericBottomTvTotal = layoutGenericBottomTvTotal;
    this.layoutGenericBottomTvTotalTitle = layoutGenericBottomTvTotalTitle;
  }

  @NonNull
  public static LayoutBottomPriceAndContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomPriceAndContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding for its root; attachToRoot
    // controls whether the root is added to root.
    return ViewDataBinding.<LayoutBottomPriceAndContinueBinding>inflateInternal(inflater, R.layout.layout_bottom_price_and_continue, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomPriceAndContinueBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for inflating a detached bar that the caller adds to a parent later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomPriceAndContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attach false, so the view's layout params come only from the
    // layout's own root attributes.
    return ViewDataBinding.<LayoutBottomPriceAndContinueBinding>inflateInternal(inflater, R.layout.layout_bottom_price_and_continue, null, false, component);
  }

  public static LayoutBottomPriceAndContinueBinding bind(@NonNull View view) {
    // Wraps a view that already exists, such as the root of an include, instead of inflating it
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomPriceAndContinueBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout; a view from a different layout does not
    // produce this binding type.
    return (LayoutBottomPriceAndContinueBinding)bind(component, view, R.layout.layout_bottom_price_and_continue);
  }
}
