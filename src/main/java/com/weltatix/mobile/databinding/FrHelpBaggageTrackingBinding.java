/*
 * Gives typed access to the baggage tracking form: a check button, two TEdittext views and two
 * TTextInput views for the reference number and the surname. The static inflate overloads build
 * R.layout.fr_help_baggage_tracking, and the bind overloads wrap an existing root view. Overloads
 * without a component argument forward with DataBindingUtil's default component to the deprecated
 * ones that take it explicitly.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;

public abstract class FrHelpBaggageTrackingBinding extends ViewDataBinding {
  @NonNull
  public final TButton frBaggageTrackingBtnCheck;

  @NonNull
  public final TEdittext frBaggageTrackingEtReferanceNumber;

  @NonNull
  public final TEdittext frBaggageTrackingEtSurname;

  @NonNull
  public final TTextInput frBaggageTrackingTilReferanceNumber;

  @NonNull
  public final TTextInput frBaggageTrackingTilSurname;

  /**
   * Stores the views the subclass has already found and forwards the field count to the parent,
   * which must be set up first.
   */
  public FrHelpBaggageTrackingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frBaggageTrackingBtnCheck,
      TEdittext frBaggageTrackingEtReferanceNumber, TEdittext frBaggageTrackingEtSurname,
      TTextInput frBaggageTrackingTilReferanceNumber, TTextInput frBaggageTrackingTilSurname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frBaggageTrackingBtnCheck = frBaggageTrackingBtnCheck;
    this.frBaggageTrackingEtReferanceNumber = frBaggageTrackingEtReferanceNumber;
    this.frBaggageTrackingEtSurname = frBaggageTrackingEtSurname;
    this.frBaggageTrackingTilReferanceNumber = frBaggageTrackingTilReferanceNumber;
    this.frBaggageTrackingTilSurname = frBaggageTrackingTilSurname;
  }

  @NonNull
  public static FrHelpBaggageTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrHelpBaggageTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FrHelpBaggageTrackingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fr_help_baggage_tracking, null, false, bindingComponent);
  }

  @NonNull
  public static FrHelpBaggageTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the root's layout parameters come from it, and attachToRoot decides whether
    // the view is also added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrHelpBaggageTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal returns the binding made for this layout id, which is then cast to this
    // type.
    return (FrHelpBaggageTrackingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fr_help_baggage_tracking, root, attachToRoot, bindingComponent);
  }

  public static FrHelpBaggageTrackingBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated fr_help_baggage_tracking layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrHelpBaggageTrackingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view came from R.layout.fr_help_baggage_tracking, whose id is
    // passed along.
    return (FrHelpBaggageTrackingBinding)bind(bindingComponent, view, R.layout.fr_help_baggage_tracking);
  }
}
