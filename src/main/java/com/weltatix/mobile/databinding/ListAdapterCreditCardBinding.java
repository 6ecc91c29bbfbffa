/*
 * Holds typed references to the three views of the list_adapter_credit_card layout: a linear
 * layout and two text views for a card's name and number. Instances come from the static inflate
 * methods, which inflate that layout, or from bind, which wraps a view already inflated from it.
 * Each overload without a component argument passes DataBindingUtil's default component to the
 * deprecated overload that takes one, and the constructor only stores the views it is given.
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

public abstract class ListAdapterCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemAddCreditCardLlAddNew;

  @NonNull
  public final TTextView itemAddCreditCardTvCardName;

  @NonNull
  public final TTextView itemAddCreditCardTvCardNumber;

  /**
   * Parameters are sorted by field name, so the linear layout comes first, then the card name,
   * then the card number.
   */
  public ListAdapterCreditCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemAddCreditCardLlAddNew,
      TTextView itemAddCreditCardTvCardName, TTextView itemAddCreditCardTvCardNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAddCreditCardLlAddNew = itemAddCreditCardLlAddNew;
    this.itemAddCreditCardTvCardName = itemAddCreditCardTvCardName;
    this.itemAddCreditCardTvCardNumber = itemAddCreditCardTvCardNumber;
  }

  @NonNull
  public static ListAdapterCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null. With attachToRoot false, the caller must add getRoot() to
    // the parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListAdapterCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to this type holds only while R.layout.list_adapter_credit_card maps to this
    // binding class.
    return ViewDataBinding.<ListAdapterCreditCardBinding>inflateInternal(inflater, R.layout.list_adapter_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static ListAdapterCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's root are not resolved against
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListAdapterCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListAdapterCreditCardBinding>inflateInternal(inflater, R.layout.list_adapter_credit_card, null, false, component);
  }

  public static ListAdapterCreditCardBinding bind(@NonNull View view) {
    // The view must come from the credit card layout, for example a view inflated elsewhere
    // without data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListAdapterCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is this class.
    return (ListAdapterCreditCardBinding)bind(component, view, R.layout.list_adapter_credit_card);
  }
}
