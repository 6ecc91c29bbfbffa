/*
 * Gives typed access to the help-baggage layout, whose one referenced view is the
 * frBaggageRlBaggageTracking RelativeLayout. The inflate overloads build R.layout.fr_help_baggage,
 * and the bind overloads wrap an existing root view. Overloads without a component argument fill
 * in DataBindingUtil's default component and forward to the deprecated ones.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public abstract class FrHelpBaggageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout frBaggageRlBaggageTracking;

  /**
   * The subclass finds the view; this constructor stores it after the parent is set up with
   * component, root and field count.
   */
  public FrHelpBaggageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout frBaggageRlBaggageTracking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frBaggageRlBaggageTracking = frBaggageRlBaggageTracking;
  }

  @NonNull
  public static FrHelpBaggageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrHelpBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FrHelpBaggageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fr_help_baggage, null, false, bindingComponent);
  }

  @NonNull
  public static FrHelpBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the root's layout parameters come from it, and attachToRoot decides whether
    // the view is also added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrHelpBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FrHelpBaggageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fr_help_baggage, root, attachToRoot, bindingComponent);
  }

  public static FrHelpBaggageBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated fr_help_baggage layout, or the cast below
    // cannot hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrHelpBaggageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FrHelpBaggageBinding)bind(bindingComponent, view, R.layout.fr_help_baggage);
  }
}
