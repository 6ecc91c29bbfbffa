/*
 * Gives typed access to a card root and one image of the item_action_buy_baggage layout through
 * final fields. The inflate and bind factories pass the layout id to ViewDataBinding, which
 * returns the concrete binding. The overloads without a component argument supply
 * DataBindingUtil's default component to the deprecated overloads that take one explicitly.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public abstract class ItemActionBuyBaggageBinding extends ViewDataBinding {
  @NonNull
  public final CardView frBaggageOptionCvRoot;

  @NonNull
  public final ImageView frBaggageOptionIvPurchaseExtraBaggage;

  /**
   * The card is stored as a field as well as being the binding's root, per the layout's id on that
   * view.
   */
  public ItemActionBuyBaggageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView frBaggageOptionCvRoot,
      ImageView frBaggageOptionIvPurchaseExtraBaggage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frBaggageOptionCvRoot = frBaggageOptionCvRoot;
    this.frBaggageOptionIvPurchaseExtraBaggage = frBaggageOptionIvPurchaseExtraBaggage;
  }

  @NonNull
  public static ItemActionBuyBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards attachToRoot unchanged, so true adds the item to root and false only borrows root's
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActionBuyBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActionBuyBaggageBinding>inflateInternal(inflater, R.layout.item_action_buy_baggage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionBuyBaggageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActionBuyBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, leaving the item without layout params until a container adds
    // it.
    return ViewDataBinding.<ItemActionBuyBaggageBinding>inflateInternal(inflater, R.layout.item_action_buy_baggage, null, false, component);
  }

  public static ItemActionBuyBaggageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionBuyBaggageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_action_buy_baggage; the layout id
    // tells the library which binding to build.
    return (ItemActionBuyBaggageBinding)bind(component, view, R.layout.item_action_buy_baggage);
  }
}
