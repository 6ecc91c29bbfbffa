/*
 * Declares the data-binding contract for the item_baggage_type_selection layout: three typed view
 * fields for a radio button and two text views, plus one bindable BaggageTypeModel slot that a
 * concrete subclass fills through setBaggageModel. The static inflate overloads create the view
 * tree from that layout, and the bind overloads wrap a view tree that is already inflated. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the ones
 * that take it.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.baggage.model.BaggageTypeModel;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemBaggageTypeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton itemBaggageTypeRbSelect;

  @NonNull
  public final TTextView itemBaggageTypeTvDescription;

  @NonNull
  public final TTextView itemBaggageTypeTvTitle;

  /**
   * Holds the model last passed to setBaggageModel, and getBaggageModel returns it as is; it stays
   * null until a model is set.
   */
  @Bindable
  public BaggageTypeModel mBaggageModel;

  public ItemBaggageTypeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton itemBaggageTypeRbSelect, TTextView itemBaggageTypeTvDescription,
      TTextView itemBaggageTypeTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBaggageTypeRbSelect = itemBaggageTypeRbSelect;
    this.itemBaggageTypeTvDescription = itemBaggageTypeTvDescription;
    this.itemBaggageTypeTvTitle = itemBaggageTypeTvTitle;
  }

  /**
   * Implementations must store the model in mBaggageModel and schedule a rebind so the views show
   * it.
   */
  public abstract void setBaggageModel(@Nullable BaggageTypeModel baggageModel);

  @Nullable
  public BaggageTypeModel getBaggageModel() {
    return mBaggageModel;
  }

  @NonNull
  public static ItemBaggageTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaggageTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_baggage_type_selection with the given root and attachToRoot, and returns the
    // binding the base class creates for that layout.
    return ViewDataBinding.<ItemBaggageTypeSelectionBinding>inflateInternal(inflater, R.layout.item_baggage_type_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBaggageTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaggageTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBaggageTypeSelectionBinding>inflateInternal(inflater, R.layout.item_baggage_type_selection, null, false, component);
  }

  public static ItemBaggageTypeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBaggageTypeSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of item_baggage_type_selection; the base bind resolves the binding
    // for that layout id, and the result is cast to this type.
    return (ItemBaggageTypeSelectionBinding)bind(component, view, R.layout.item_baggage_type_selection);
  }
}
