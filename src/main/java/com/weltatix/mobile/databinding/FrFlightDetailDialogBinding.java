/*
 * Holds typed references to the nine views of the fr_flight_detail_dialog layout, among them a
 * ViewPager, a CirclePageIndicator, a TFlightDateView and a TFlightDirectionView. inflate builds a
 * new tree from the layout through ViewDataBinding.inflateInternal, and bind wraps one that
 * already exists. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate. The library picks the concrete subclass for the layout id, and the constructor stores
 * each located view once in a final field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TFlightDirectionView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;
import com.weltatix.mobile.widget.indicator.CirclePageIndicator;

/**
 * Abstract so that callers use only the view fields. Rebind handling belongs to the subclass the
 * library creates for this layout.
 */
public abstract class FrFlightDetailDialogBinding extends ViewDataBinding {
  @NonNull
  public final TButton frFlightDetailBtnDoCheckIn;

  @NonNull
  public final CirclePageIndicator frFlightDetailCpiFlightPager;

  @NonNull
  public final TFlightDateView frFlightDetailFdvDetail;

  @NonNull
  public final ImageView frFlightDetailIvClose;

  @NonNull
  public final TFlightDirectionView frFlightDetailLlFlightDirectionRoot;

  @NonNull
  public final RelativeLayout frFlightDetailRlDirection;

  @NonNull
  public final RelativeLayout frFlightDetailRlTop;

  @NonNull
  public final ViewPager frFlightDetailVpFlightPager;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * _localFieldCount goes to the base class as the number of observable fields to watch. The view
   * parameters are positional in field-name order, so a subclass must pass its views in exactly
   * this sequence.
   */
  public FrFlightDetailDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frFlightDetailBtnDoCheckIn,
      CirclePageIndicator frFlightDetailCpiFlightPager, TFlightDateView frFlightDetailFdvDetail,
      ImageView frFlightDetailIvClose, TFlightDirectionView frFlightDetailLlFlightDirectionRoot,
      RelativeLayout frFlightDetailRlDirection, RelativeLayout frFlightDetailRlTop,
      ViewPager frFlightDetailVpFlightPager, LinearLayout linearLayout4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frFlightDetailBtnDoCheckIn = frFlightDetailBtnDoCheckIn;
    this.frFlightDetailCpiFlightPager = frFlightDetailCpiFlightPager;
    this.frFlightDetailFdvDetail = frFlightDetailFdvDetail;
    this.frFlightDetailIvClose = frFlightDetailIvClose;
    this.frFlightDetailLlFlightDirectionRoot = frFlightDetailLlFlightDirectionRoot;
    this.frFlightDetailRlDirection = frFlightDetailRlDirection;
    this.frFlightDetailRlTop = frFlightDetailRlTop;
    this.frFlightDetailVpFlightPager = frFlightDetailVpFlightPager;
    this.linearLayout4 = linearLayout4;
  }

  @NonNull
  public static FrFlightDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a tree with no parent, since it delegates to the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrFlightDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root's layout_ attributes from the XML stay
    // unapplied until the view is added to a parent.
    return ViewDataBinding.<FrFlightDetailDialogBinding>inflateInternal(inflater, R.layout.fr_flight_detail_dialog, null, false, component);
  }

  @NonNull
  public static FrFlightDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying a parent lets LayoutInflater apply the root's layout_ attributes. attachToRoot
    // also controls whether the tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrFlightDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is always this binding, even when attachToRoot adds the tree to root.
    return ViewDataBinding.<FrFlightDetailDialogBinding>inflateInternal(inflater, R.layout.fr_flight_detail_dialog, root, attachToRoot, component);
  }

  public static FrFlightDetailDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrFlightDetailDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout. The cast narrows the base class's ViewDataBinding
    // result to this type.
    return (FrFlightDetailDialogBinding)bind(component, view, R.layout.fr_flight_detail_dialog);
  }
}
