/*
 * Declares the typed view holder for the fr_profile_bkmexpress layout, with five final fields: two
 * TButtons, a TCheckBox and two LinearLayouts. The constructor stores them in order after the
 * superclass setup. The static inflate and bind overloads resolve a binding for
 * R.layout.fr_profile_bkmexpress through ViewDataBinding, and the overloads without a component
 * use DataBindingUtil's default one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;

public abstract class FrProfileBkmexpressBinding extends ViewDataBinding {
  @NonNull
  public final TButton frProfileBkmBtnContinue;

  @NonNull
  public final TButton frProfileBkmBtnDelete;

  @NonNull
  public final TCheckBox frProfileBkmCbSelection;

  @NonNull
  public final LinearLayout frProfileBkmLlBottom;

  @NonNull
  public final LinearLayout frProfileBkmLlDefaultPayment;

  /**
   * A subclass passes the views in exactly this order; swapping two views of the same type would
   * compile but bind the wrong view.
   */
  public FrProfileBkmexpressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frProfileBkmBtnContinue, TButton frProfileBkmBtnDelete,
      TCheckBox frProfileBkmCbSelection, LinearLayout frProfileBkmLlBottom,
      LinearLayout frProfileBkmLlDefaultPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frProfileBkmBtnContinue = frProfileBkmBtnContinue;
    this.frProfileBkmBtnDelete = frProfileBkmBtnDelete;
    this.frProfileBkmCbSelection = frProfileBkmCbSelection;
    this.frProfileBkmLlBottom = frProfileBkmLlBottom;
    this.frProfileBkmLlDefaultPayment = frProfileBkmLlDefaultPayment;
  }

  @NonNull
  public static FrProfileBkmexpressBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component stays null unless one was set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrProfileBkmexpressBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Inflating with a null parent and attachToRoot false returns a detached root whose layout
    // params are not resolved.
    return (FrProfileBkmexpressBinding) ViewDataBinding.<FrProfileBkmexpressBinding>inflateInternal(inflater, R.layout.fr_profile_bkmexpress, null, false, bindingComponent);
  }

  @NonNull
  public static FrProfileBkmexpressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrProfileBkmexpressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // root supplies layout params, and attachToRoot decides whether the tree is added to it.
    return (FrProfileBkmexpressBinding) ViewDataBinding.<FrProfileBkmexpressBinding>inflateInternal(inflater, R.layout.fr_profile_bkmexpress, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FrProfileBkmexpressBinding bind(@NonNull View view) {
    // For a view already inflated from fr_profile_bkmexpress.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrProfileBkmexpressBinding bind(@NonNull View view, Object bindingComponent) {
    // The cast assumes the layout id maps to this binding type.
    return (FrProfileBkmexpressBinding)bind(bindingComponent, view, R.layout.fr_profile_bkmexpress);
  }
}
