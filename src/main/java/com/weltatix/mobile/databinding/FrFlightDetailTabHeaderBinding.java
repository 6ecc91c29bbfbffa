/*
 * Exposes the tab header layout's two views, an icon and a name text, as typed fields, and offers
 * factory methods that either inflate that layout or attach to a view already inflated from it.
 * Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.fr_flight_detail_tab_header. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrFlightDetailTabHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView frFlightDetailTabHeaderIvIcon;

  @NonNull
  public final TTextView frFlightDetailTabHeaderTvName;

  /**
   * Receives views that a concrete subclass has already looked up; the fields are final, so each
   * handle stays fixed for the binding's lifetime.
   */
  public FrFlightDetailTabHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView frFlightDetailTabHeaderIvIcon, TTextView frFlightDetailTabHeaderTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frFlightDetailTabHeaderIvIcon = frFlightDetailTabHeaderIvIcon;
    this.frFlightDetailTabHeaderTvName = frFlightDetailTabHeaderTvName;
  }

  @NonNull
  public static FrFlightDetailTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrFlightDetailTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only resolves the layout parameters of the inflated
    // root, and the root is not added to it; with true it is added and the parent's attributes
    // apply.
    return ViewDataBinding.<FrFlightDetailTabHeaderBinding>inflateInternal(inflater, R.layout.fr_flight_detail_tab_header, root, attachToRoot, component);
  }

  @NonNull
  public static FrFlightDetailTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrFlightDetailTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrFlightDetailTabHeaderBinding>inflateInternal(inflater, R.layout.fr_flight_detail_tab_header, null, false, component);
  }

  public static FrFlightDetailTabHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrFlightDetailTabHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from this layout; the cast relies on that layout id
    // selecting this binding type.
    return (FrFlightDetailTabHeaderBinding)bind(component, view, R.layout.fr_flight_detail_tab_header);
  }
}
