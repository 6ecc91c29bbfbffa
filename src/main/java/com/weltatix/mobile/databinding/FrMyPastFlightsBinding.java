/*
 * Declares typed references to the seven id'd views of the fr_my_past_flights layout, plus the
 * static inflate and bind entry points that produce them. Both go through ViewDataBinding with a
 * given component or DataBindingUtil's default one. The constructor only stores what it receives,
 * and FrMyPastFlightsBindingImpl finds the views and passes them in parameter order.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

@SuppressWarnings("unchecked")
public abstract class FrMyPastFlightsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frMyPastFlightsClNoFlightsAvailable;

  @NonNull
  public final RecyclerView frMyPastFlightsRvPastFlights;

  @NonNull
  public final TTextView frMyPastFlightsTvDesc;

  /**
   * Filled from the view with id frMyPastFlights_tvRefresh, slot 7 in the subclass's table.
   */
  @NonNull
  public final TTextView frMyPastFlightsTvRefresh;

  /**
   * The lowercase p in Mypast here and in the two fields below matches their view ids, so these
   * names differ in case from the other frMyPastFlights fields.
   */
  @NonNull
  public final ImageView frMypastFlightsIvCircle;

  @NonNull
  public final ImageView frMypastFlightsIvIcon;

  @NonNull
  public final TTextView frMypastFlightsTvNoFlightsTitle;

  /**
   * Parameters follow the field order, which the subclass's super call matches slot by slot.
   * Several share the type TTextView, so reordering them would compile yet swap which widget a
   * field points at.
   */
  public FrMyPastFlightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frMyPastFlightsClNoFlightsAvailable,
      RecyclerView frMyPastFlightsRvPastFlights, TTextView frMyPastFlightsTvDesc,
      TTextView frMyPastFlightsTvRefresh, ImageView frMypastFlightsIvCircle,
      ImageView frMypastFlightsIvIcon, TTextView frMypastFlightsTvNoFlightsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frMyPastFlightsClNoFlightsAvailable = frMyPastFlightsClNoFlightsAvailable;
    this.frMyPastFlightsRvPastFlights = frMyPastFlightsRvPastFlights;
    this.frMyPastFlightsTvDesc = frMyPastFlightsTvDesc;
    this.frMyPastFlightsTvRefresh = frMyPastFlightsTvRefresh;
    this.frMypastFlightsIvCircle = frMypastFlightsIvCircle;
    this.frMypastFlightsIvIcon = frMypastFlightsIvIcon;
    this.frMypastFlightsTvNoFlightsTitle = frMypastFlightsTvNoFlightsTitle;
  }

  @NonNull
  public static FrMyPastFlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_my_past_flights, root, attachToRoot, component)
   *   instead.
   */
  @NonNull
  @Deprecated
  public static FrMyPastFlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fr_my_past_flights. A non-null root supplies layout params, and
    // attachToRoot decides whether the view is also added to it.
    return ViewDataBinding.<FrMyPastFlightsBinding>inflateInternal(inflater, R.layout.fr_my_past_flights, root, attachToRoot, component);
  }

  @NonNull
  public static FrMyPastFlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_my_past_flights, null, false, component)
   *   instead.
   */
  @NonNull
  @Deprecated
  public static FrMyPastFlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root to a container itself.
    return ViewDataBinding.<FrMyPastFlightsBinding>inflateInternal(inflater, R.layout.fr_my_past_flights, null, false, component);
  }

  @NonNull
  public static FrMyPastFlightsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *   instead.
   */
  @Deprecated
  public static FrMyPastFlightsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fr_my_past_flights layout for this cast to get a
    // binding of this type.
    return (FrMyPastFlightsBinding)bind(component, view, R.layout.fr_my_past_flights);
  }
}
