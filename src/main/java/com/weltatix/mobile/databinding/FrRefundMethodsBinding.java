/*
 * Holds typed references to the views of the fr_refund_methods layout as final fields, plus the
 * binding of its included bottom price-and-continue layout, so a screen can reach them without
 * looking them up. The static inflate and bind overloads are how instances are obtained. The
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * Object-typed versions, which hand the layout id to ViewDataBinding to get the binding for that
 * layout. The view instances arrive through the constructor and are only stored here; this class
 * declares no variables and no binding logic of its own.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.ExpandableNonHeightLayout;
import com.weltatix.mobile.widget.TTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Abstract, so instances come from a subclass, reached through the static inflate and bind methods
 * below rather than by calling the constructor.
 */
public abstract class FrRefundMethodsBinding extends ViewDataBinding {
  /**
   * A nested binding object for the included bottom layout, not a View; its own views are reached
   * through that binding's fields.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frRefundMethodLlBottom;

  @NonNull
  public final RecyclerView frRefundMethodRvMethods;

  @NonNull
  public final TTextView frRefundMethodTvMethodsHeader;

  @NonNull
  public final ConstraintLayout frRefundMethodsClMethods;

  @NonNull
  public final ExpandableLayout frRefundMethodsElNewFlightList;

  @NonNull
  public final ImageView frRefundMethodsImArrow;

  @NonNull
  public final ImageView frRefundMethodsIvOldFlight;

  @NonNull
  public final ConstraintLayout frRefundMethodsLlNew;

  @NonNull
  public final ConstraintLayout frRefundMethodsLlOldHeader;

  @NonNull
  public final ConstraintLayout frRefundMethodsLlPassenger;

  @NonNull
  public final LinearLayout frRefundMethodsLlPassengerCount;

  @NonNull
  public final ExpandableNonHeightLayout frRefundMethodsLlTravelerPassenger;

  @NonNull
  public final RelativeLayout frRefundMethodsRlPassengerCount;

  @NonNull
  public final RecyclerView frRefundMethodsRvFlightsNew;

  @NonNull
  public final RecyclerView frRefundMethodsRvTravelerPassenger;

  @NonNull
  public final View frRefundMethodsSeperator;

  @NonNull
  public final TTextView frRefundMethodsTvOldFlights;

  @NonNull
  public final TTextView frRefundMethodsTvPassengerCount;

  @NonNull
  public final TTextView frRefundMethodsTvPassengerTitle;

  /**
   * Typed as an ImageView even though its name carries Tv, so treat it as an image view, not a
   * text view.
   */
  @NonNull
  public final ImageView frRefundMethodsTvPassengerView;

  @NonNull
  public final TTextView frRefundMethodsTvViewPassengerList;

  @NonNull
  public final ImageView frReissueIvOldFlightExpander;

  public FrRefundMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBottomPriceAndContinueBinding frRefundMethodLlBottom,
      RecyclerView frRefundMethodRvMethods, TTextView frRefundMethodTvMethodsHeader,
      ConstraintLayout frRefundMethodsClMethods, ExpandableLayout frRefundMethodsElNewFlightList,
      ImageView frRefundMethodsImArrow, ImageView frRefundMethodsIvOldFlight,
      ConstraintLayout frRefundMethodsLlNew, ConstraintLayout frRefundMethodsLlOldHeader,
      ConstraintLayout frRefundMethodsLlPassenger, LinearLayout frRefundMethodsLlPassengerCount,
      ExpandableNonHeightLayout frRefundMethodsLlTravelerPassenger,
      RelativeLayout frRefundMethodsRlPassengerCount, RecyclerView frRefundMethodsRvFlightsNew,
      RecyclerView frRefundMethodsRvTravelerPassenger, View frRefundMethodsSeperator,
      TTextView frRefundMethodsTvOldFlights, TTextView frRefundMethodsTvPassengerCount,
      TTextView frRefundMethodsTvPassengerTitle, ImageView frRefundMethodsTvPassengerView,
      TTextView frRefundMethodsTvViewPassengerList, ImageView frReissueIvOldFlightExpander) {
    // Java requires the super call first; it records the component and root view and sets up the
    // observer slots from _localFieldCount before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.frRefundMethodLlBottom = frRefundMethodLlBottom;
    this.frRefundMethodRvMethods = frRefundMethodRvMethods;
    this.frRefundMethodTvMethodsHeader = frRefundMethodTvMethodsHeader;
    this.frRefundMethodsClMethods = frRefundMethodsClMethods;
    this.frRefundMethodsElNewFlightList = frRefundMethodsElNewFlightList;
    this.frRefundMethodsImArrow = frRefundMethodsImArrow;
    this.frRefundMethodsIvOldFlight = frRefundMethodsIvOldFlight;
    this.frRefundMethodsLlNew = frRefundMethodsLlNew;
    this.frRefundMethodsLlOldHeader = frRefundMethodsLlOldHeader;
    this.frRefundMethodsLlPassenger = frRefundMethodsLlPassenger;
    this.frRefundMethodsLlPassengerCount = frRefundMethodsLlPassengerCount;
    this.frRefundMethodsLlTravelerPassenger = frRefundMethodsLlTravelerPassenger;
    this.frRefundMethodsRlPassengerCount = frRefundMethodsRlPassengerCount;
    this.frRefundMethodsRvFlightsNew = frRefundMethodsRvFlightsNew;
    this.frRefundMethodsRvTravelerPassenger = frRefundMethodsRvTravelerPassenger;
    this.frRefundMethodsSeperator = frRefundMethodsSeperator;
    this.frRefundMethodsTvOldFlights = frRefundMethodsTvOldFlights;
    this.frRefundMethodsTvPassengerCount = frRefundMethodsTvPassengerCount;
    this.frRefundMethodsTvPassengerTitle = frRefundMethodsTvPassengerTitle;
    this.frRefundMethodsTvPassengerView = frRefundMethodsTvPassengerView;
    this.frRefundMethodsTvViewPassengerList = frRefundMethodsTvViewPassengerList;
    this.frReissueIvOldFlightExpander = frReissueIvOldFlightExpander;
  }

  /**
   * With attachToRoot false, root only supplies layout params for the inflated root view and the
   * view is not added to it; the default component from DataBindingUtil is filled in.
   */
  @NonNull
  public static FrRefundMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_refund_methods, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FrRefundMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fr_refund_methods and returns the binding that
    // ViewDataBinding resolves for that layout id; the type argument only fixes the return type.
    return ViewDataBinding.<FrRefundMethodsBinding>inflateInternal(inflater, R.layout.fr_refund_methods, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params written on the layout's root view are not applied
   * until the view is added to a parent.
   */
  @NonNull
  public static FrRefundMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_refund_methods, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FrRefundMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrRefundMethodsBinding>inflateInternal(inflater, R.layout.fr_refund_methods, null, false, component);
  }

  /**
   * For a view already inflated from fr_refund_methods, such as a fragment's root; the default
   * component is supplied.
   */
  public static FrRefundMethodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FrRefundMethodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the matching binding class; the cast holds only when
    // view was inflated from this layout.
    return (FrRefundMethodsBinding)bind(component, view, R.layout.fr_refund_methods);
  }
}
