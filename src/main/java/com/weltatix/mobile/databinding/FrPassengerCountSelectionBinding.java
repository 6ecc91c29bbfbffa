/*
 * Gives typed, final references to the views of the fr_passenger_count_selection layout, so a
 * screen can use them without looking each one up by id. The static inflate overloads build a new
 * view tree from that layout, and the bind overloads wrap a tree that already exists. The
 * overloads without a component argument fill in DataBindingUtil's default component and pass on
 * to the deprecated ones. Every path ends in ViewDataBinding with
 * R.layout.fr_passenger_count_selection. The view references arrive only through the constructor,
 * which FrPassengerCountSelectionBindingImpl calls with the views it has found.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrPassengerCountSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TButton frDashboardBtnSearch;

  @NonNull
  public final ImageView frDashboardImPassenger;

  @NonNull
  public final LinearLayout frDashboardLlPassengerCabin;

  @NonNull
  public final LinearLayout frDashboardLlPassengerContainer;

  @NonNull
  public final RelativeLayout frDashboardRlCabinSelection;

  /**
   * Holds the layout's root view: FrPassengerCountSelectionBindingImpl fills it from slot 0 of its
   * bindings array, which is the slot the root lands in.
   */
  @NonNull
  public final RelativeLayout frDashboardRlPassenger;

  @NonNull
  public final RelativeLayout frDashboardRlPassengerImage;

  @NonNull
  public final ScrollView frDashboardSvPassengerContainer;

  @NonNull
  public final TTextView frDashboardTvCabinType;

  @NonNull
  public final TTextView frDashboardTvPassengerCount;

  @NonNull
  public final TTextView frDashboardTvPassengerTitle;

  @NonNull
  public final View frDashboardViCabinType;

  @NonNull
  public final View frDashboardViPassengerLine;

  /**
   * The view parameters come in the same order as the fields. _localFieldCount is how many
   * observable fields the subclass tracks, and FrPassengerCountSelectionBindingImpl passes 0.
   */
  public FrPassengerCountSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frDashboardBtnSearch, ImageView frDashboardImPassenger,
      LinearLayout frDashboardLlPassengerCabin, LinearLayout frDashboardLlPassengerContainer,
      RelativeLayout frDashboardRlCabinSelection, RelativeLayout frDashboardRlPassenger,
      RelativeLayout frDashboardRlPassengerImage, ScrollView frDashboardSvPassengerContainer,
      TTextView frDashboardTvCabinType, TTextView frDashboardTvPassengerCount,
      TTextView frDashboardTvPassengerTitle, View frDashboardViCabinType,
      View frDashboardViPassengerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frDashboardBtnSearch = frDashboardBtnSearch;
    this.frDashboardImPassenger = frDashboardImPassenger;
    this.frDashboardLlPassengerCabin = frDashboardLlPassengerCabin;
    this.frDashboardLlPassengerContainer = frDashboardLlPassengerContainer;
    this.frDashboardRlCabinSelection = frDashboardRlCabinSelection;
    this.frDashboardRlPassenger = frDashboardRlPassenger;
    this.frDashboardRlPassengerImage = frDashboardRlPassengerImage;
    this.frDashboardSvPassengerContainer = frDashboardSvPassengerContainer;
    this.frDashboardTvCabinType = frDashboardTvCabinType;
    this.frDashboardTvPassengerCount = frDashboardTvPassengerCount;
    this.frDashboardTvPassengerTitle = frDashboardTvPassengerTitle;
    this.frDashboardViCabinType = frDashboardViCabinType;
    this.frDashboardViPassengerLine = frDashboardViPassengerLine;
  }

  @NonNull
  public static FrPassengerCountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers that never set one still take the
    // same inflation path as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrPassengerCountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters, as with LayoutInflater.inflate.
    return ViewDataBinding.<FrPassengerCountSelectionBinding>inflateInternal(inflater, R.layout.fr_passenger_count_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FrPassengerCountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrPassengerCountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back detached and without parent layout
    // parameters, and the caller has to add it to a container itself.
    return ViewDataBinding.<FrPassengerCountSelectionBinding>inflateInternal(inflater, R.layout.fr_passenger_count_selection, null, false, component);
  }

  public static FrPassengerCountSelectionBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with DataBindingUtil's default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrPassengerCountSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so ViewDataBinding can look up the binding for this layout on the given
    // view. The result is then cast down to this type.
    return (FrPassengerCountSelectionBinding)bind(component, view, R.layout.fr_passenger_count_selection);
  }
}
