/*
 * Exposes the four views of the fr_seat_passengers_list layout as public final fields: a root
 * ConstraintLayout, a passenger RecyclerView and two TTextViews. Instances come from inflate,
 * which builds R.layout.fr_seat_passengers_list, or from bind on an existing tree. The overloads
 * without a component forward to the deprecated ones with DataBindingUtil's default component. No
 * bindable variables are declared, so the object carries only view references.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

/**
 * Declared abstract so that ViewDataBinding can return the implementation registered for this
 * layout.
 */
public abstract class FrSeatPassengersListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frSeatPassengersListClRoot;

  @NonNull
  public final RecyclerView frSeatPassengersListRvPassengers;

  @NonNull
  public final TTextView frSeatPassengersListTvClearAll;

  @NonNull
  public final TTextView frSeatPassengersListTvSelectPassengerDesc;

  /**
   * Only stores the views it receives. Their order must match the order in which the
   * implementation passes its slots.
   */
  public FrSeatPassengersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frSeatPassengersListClRoot,
      RecyclerView frSeatPassengersListRvPassengers, TTextView frSeatPassengersListTvClearAll,
      TTextView frSeatPassengersListTvSelectPassengerDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frSeatPassengersListClRoot = frSeatPassengersListClRoot;
    this.frSeatPassengersListRvPassengers = frSeatPassengersListRvPassengers;
    this.frSeatPassengersListTvClearAll = frSeatPassengersListTvClearAll;
    this.frSeatPassengersListTvSelectPassengerDesc = frSeatPassengersListTvSelectPassengerDesc;
  }

  @NonNull
  public static FrSeatPassengersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrSeatPassengersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrSeatPassengersListBinding>inflateInternal(inflater, R.layout.fr_seat_passengers_list, root, attachToRoot, component);
  }

  @NonNull
  public static FrSeatPassengersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrSeatPassengersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrSeatPassengersListBinding>inflateInternal(inflater, R.layout.fr_seat_passengers_list, null, false, component);
  }

  public static FrSeatPassengersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrSeatPassengersListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id; the view must be the root of
    // this layout.
    return (FrSeatPassengersListBinding)bind(component, view, R.layout.fr_seat_passengers_list);
  }
}
