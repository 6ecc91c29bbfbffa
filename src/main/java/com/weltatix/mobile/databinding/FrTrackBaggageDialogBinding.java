/*
 * Holds typed references to the parts of the fr_track_baggage_dialog layout: a view pager with its
 * circle indicator, a close image, a top text, a constraint Group, and the binding of an included
 * date-and-flight layout. Static inflate and bind overloads forward DataBindingUtil's default
 * component when none is given and pass the layout id to ViewDataBinding. The concrete subclass
 * supplies every reference through the constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.indicator.CirclePageIndicator;

public abstract class FrTrackBaggageDialogBinding extends ViewDataBinding {
  /**
   * This is the binding object of the included layout, not a view. Its own fields reach the
   * included views, and its root is the view found under this id.
   */
  @NonNull
  public final LayoutDateAndFlightBinding frTrackBaggageClDateFlight;

  @NonNull
  public final CirclePageIndicator frTrackBaggageCpiFlightPager;

  /**
   * A ConstraintLayout Group only changes the visibility of the views it references, so toggling
   * this field affects several views at once.
   */
  @NonNull
  public final Group frTrackBaggageGroupTop;

  @NonNull
  public final ImageView frTrackBaggageIvClose;

  @NonNull
  public final TTextView frTrackBaggageTvTop;

  @NonNull
  public final ViewPager frTrackBaggageVpFlightBaggagePager;

  /**
   * Each argument is stored as given, in parameter order. The included layout arrives already
   * wrapped in its own binding.
   */
  public FrTrackBaggageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDateAndFlightBinding frTrackBaggageClDateFlight,
      CirclePageIndicator frTrackBaggageCpiFlightPager, Group frTrackBaggageGroupTop,
      ImageView frTrackBaggageIvClose, TTextView frTrackBaggageTvTop,
      ViewPager frTrackBaggageVpFlightBaggagePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frTrackBaggageClDateFlight = frTrackBaggageClDateFlight;
    this.frTrackBaggageCpiFlightPager = frTrackBaggageCpiFlightPager;
    this.frTrackBaggageGroupTop = frTrackBaggageGroupTop;
    this.frTrackBaggageIvClose = frTrackBaggageIvClose;
    this.frTrackBaggageTvTop = frTrackBaggageTvTop;
    this.frTrackBaggageVpFlightBaggagePager = frTrackBaggageVpFlightBaggagePager;
  }

  /**
   * With attachToRoot false, root only provides layout parameters for the dialog's top view.
   */
  @NonNull
  public static FrTrackBaggageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrTrackBaggageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrTrackBaggageDialogBinding>inflateInternal(inflater, R.layout.fr_track_baggage_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the top view gets no container layout parameters.
   */
  @NonNull
  public static FrTrackBaggageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrTrackBaggageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrTrackBaggageDialogBinding>inflateInternal(inflater, R.layout.fr_track_baggage_dialog, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fr_track_baggage_dialog instead of inflating a new
   * one.
   */
  public static FrTrackBaggageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrTrackBaggageDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding type that ViewDataBinding.bind returns.
    return (FrTrackBaggageDialogBinding)bind(component, view, R.layout.fr_track_baggage_dialog);
  }
}
