/*
 * Gives typed access to the dg_cvc_info layout: an AppBarLayout, the toolbar inside it and an
 * image view. It has no layout variables. The inflate overloads inflate R.layout.dg_cvc_info
 * through ViewDataBinding.inflateInternal, and the bind overloads attach to a view tree that
 * already exists. Calls without a component use DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.appbar.AppBarLayout;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TToolbar;

public abstract class DgCvcInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView dgCvcInfoIvCvcInfo;

  @NonNull
  public final TToolbar frBaseToolbar;

  /**
   * The three views must be passed in field-name order (app bar, image, toolbar), because each
   * lands in the field with the same position.
   */
  public DgCvcInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatImageView dgCvcInfoIvCvcInfo, TToolbar frBaseToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.dgCvcInfoIvCvcInfo = dgCvcInfoIvCvcInfo;
    this.frBaseToolbar = frBaseToolbar;
  }

  @NonNull
  public static DgCvcInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DgCvcInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DgCvcInfoBinding>inflateInternal(inflater, R.layout.dg_cvc_info, root, attachToRoot, component);
  }

  @NonNull
  public static DgCvcInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DgCvcInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // goes.
    return ViewDataBinding.<DgCvcInfoBinding>inflateInternal(inflater, R.layout.dg_cvc_info, null, false, component);
  }

  public static DgCvcInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DgCvcInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding for this layout id, and the cast narrows it to
    // this type.
    return (DgCvcInfoBinding)bind(component, view, R.layout.dg_cvc_info);
  }
}
