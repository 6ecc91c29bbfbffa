/*
 * Holds typed references to the five id-bearing views of the fr_currency_selection layout and
 * offers the static inflate and bind entry points that produce them. The constructor stores each
 * view once in a final field. Instances come from inflateInternal or bind with
 * R.layout.fr_currency_selection, and overloads lacking a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TWarningRow;

public abstract class FrCurrencySelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView frCurrencySelectionIvClose;

  @NonNull
  public final LinearLayout frCurrencySelectionLlExitSeatInfo;

  /**
   * Only the reference is held here; adapter and layout manager are left for callers to set.
   */
  @NonNull
  public final RecyclerView frCurrencySelectionRvCurrency;

  /**
   * Custom warning-row widget; the field name keeps the frS prefix of its view id.
   */
  @NonNull
  public final TWarningRow frSCurrencySelectionTwCurrencyChangeWarning;

  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * Views arrive in field order, so the subclass must cast each slot to the matching parameter
   * type in this sequence.
   */
  public FrCurrencySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView frCurrencySelectionIvClose,
      LinearLayout frCurrencySelectionLlExitSeatInfo,
      RecyclerView frCurrencySelectionRvCurrency,
      TWarningRow frSCurrencySelectionTwCurrencyChangeWarning, RelativeLayout relativeLayout3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frCurrencySelectionIvClose = frCurrencySelectionIvClose;
    this.frCurrencySelectionLlExitSeatInfo = frCurrencySelectionLlExitSeatInfo;
    this.frCurrencySelectionRvCurrency = frCurrencySelectionRvCurrency;
    this.frSCurrencySelectionTwCurrencyChangeWarning = frSCurrencySelectionTwCurrencyChangeWarning;
    this.relativeLayout3 = relativeLayout3;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root is used only for
   * layout parameters.
   */
  @NonNull
  public static FrCurrencySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrCurrencySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrCurrencySelectionBinding>inflateInternal(inflater, R.layout.fr_currency_selection, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is detached.
   */
  @NonNull
  public static FrCurrencySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrCurrencySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag are what the two-argument overload relies on for a detached
    // tree.
    return ViewDataBinding.<FrCurrencySelectionBinding>inflateInternal(inflater, R.layout.fr_currency_selection, null, false, component);
  }

  /**
   * Wraps a view that is already the root of this layout instead of inflating a new one.
   */
  @NonNull
  public static FrCurrencySelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrCurrencySelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrCurrencySelectionBinding)bind(component, view, R.layout.fr_currency_selection);
  }
}
