/*
 * Holds typed references to the views of the fr_add_passenger_type layout and offers static entry
 * points that either inflate that layout or attach to a view that is already inflated. Each
 * inflate and bind overload without a component argument fetches DataBindingUtil's default
 * component and forwards to its deprecated counterpart. That counterpart calls ViewDataBinding
 * with the fixed layout id R.layout.fr_add_passenger_type. The constructor only stores the view
 * references it is given, so the concrete binding that ViewDataBinding returns must supply them in
 * parameter order.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrAddPassengerTypeBinding extends ViewDataBinding {
  @NonNull
  public final TButton frAddPassengerTypeACBClose;

  @NonNull
  public final TTextView frDiscountTypeTitle;

  @NonNull
  public final TTextView frDiscountTypeTitleContent;

  @NonNull
  public final RecyclerView frPassengerTypesRvTypes;

  @NonNull
  public final CardView relativeLayout;

  /**
   * Arguments are stored as given, with no checks. The two TTextView titles share a type, so a
   * subclass that swapped them would still compile and would silently bind each reference to the
   * wrong view.
   */
  public FrAddPassengerTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frAddPassengerTypeACBClose, TTextView frDiscountTypeTitle,
      TTextView frDiscountTypeTitleContent, RecyclerView frPassengerTypesRvTypes,
      CardView relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAddPassengerTypeACBClose = frAddPassengerTypeACBClose;
    this.frDiscountTypeTitle = frDiscountTypeTitle;
    this.frDiscountTypeTitleContent = frDiscountTypeTitleContent;
    this.frPassengerTypesRvTypes = frPassengerTypesRvTypes;
    this.relativeLayout = relativeLayout;
  }

  @NonNull
  public static FrAddPassengerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrAddPassengerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With LayoutInflater a null root makes attachToRoot meaningless, so a caller that wants the
    // root attached must pass a parent.
    return ViewDataBinding.<FrAddPassengerTypeBinding>inflateInternal(inflater, R.layout.fr_add_passenger_type, root, attachToRoot, component);
  }

  @NonNull
  public static FrAddPassengerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrAddPassengerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root has no layout params from a container until
    // the caller adds it to one.
    return ViewDataBinding.<FrAddPassengerTypeBinding>inflateInternal(inflater, R.layout.fr_add_passenger_type, null, false, component);
  }

  public static FrAddPassengerTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrAddPassengerTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding returning the binding for this layout id; the view is
    // expected to come from fr_add_passenger_type.
    return (FrAddPassengerTypeBinding)bind(component, view, R.layout.fr_add_passenger_type);
  }
}
