/*
 * Gives typed access to the two views of the fr_my_saved_reservations layout: a LinearLayout and a
 * RecyclerView. An instance comes either from one of the inflate overloads, which create the view
 * tree, or from bind, which wraps a tree that is already inflated. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones. Those hand the layout
 * id to ViewDataBinding, which builds the concrete subclass and calls the constructor to store the
 * views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;

public abstract class FrMySavedReservationsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout frMySavedReservationsLlEmpty;

  @NonNull
  public final RecyclerView frMySavedReservationsRvFlights;

  /**
   * The subclass passes the located views in by position, so reordering these parameters would
   * silently assign views to the wrong fields; _localFieldCount sizes the base class's table of
   * observed fields.
   */
  public FrMySavedReservationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout frMySavedReservationsLlEmpty, RecyclerView frMySavedReservationsRvFlights) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frMySavedReservationsLlEmpty = frMySavedReservationsLlEmpty;
    this.frMySavedReservationsRvFlights = frMySavedReservationsRvFlights;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static FrMySavedReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMySavedReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrMySavedReservationsBinding>inflateInternal(inflater, R.layout.fr_my_saved_reservations, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until a caller adds it to
   * a container.
   */
  @NonNull
  public static FrMySavedReservationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMySavedReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrMySavedReservationsBinding>inflateInternal(inflater, R.layout.fr_my_saved_reservations, null, false, component);
  }

  /**
   * The view must be the root of an inflated fr_my_saved_reservations layout, because the cast in
   * the overload below relies on the layout id resolving to this type.
   */
  public static FrMySavedReservationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrMySavedReservationsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrMySavedReservationsBinding)bind(component, view, R.layout.fr_my_saved_reservations);
  }
}
