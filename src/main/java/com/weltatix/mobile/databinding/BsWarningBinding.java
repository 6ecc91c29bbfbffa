/*
 * Declares the typed view fields of the bs_warning data-binding layout and the static entry points
 * that create a binding for it. The inflate overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal with R.layout.bs_warning, and the bind pair follows the same
 * pattern. The class is abstract, so the object returned is a subclass whose constructor supplies
 * these fields.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class BsWarningBinding extends ViewDataBinding {
  @NonNull
  public final TButton bsWarningBtnClose;

  @NonNull
  public final AppCompatImageView bsWarningIvClose;

  @NonNull
  public final TTextView bsWarningTvContent;

  @NonNull
  public final TTextView bsWarningTvTitle;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final View view8;

  /**
   * A subclass passes the views it found here. _localFieldCount goes to ViewDataBinding as the
   * number of observed fields.
   */
  public BsWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton bsWarningBtnClose, AppCompatImageView bsWarningIvClose, TTextView bsWarningTvContent,
      TTextView bsWarningTvTitle, LinearLayout topContainer, View view8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bsWarningBtnClose = bsWarningBtnClose;
    this.bsWarningIvClose = bsWarningIvClose;
    this.bsWarningTvContent = bsWarningTvContent;
    this.bsWarningTvTitle = bsWarningTvTitle;
    this.topContainer = topContainer;
    this.view8 = view8;
  }

  @NonNull
  public static BsWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both inflate routes end in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, unlike the ViewBinding classes above that add the
    // root by hand.
    return ViewDataBinding.<BsWarningBinding>inflateInternal(inflater, R.layout.bs_warning, root, attachToRoot, component);
  }

  @NonNull
  public static BsWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root is created detached.
    return ViewDataBinding.<BsWarningBinding>inflateInternal(inflater, R.layout.bs_warning, null, false, component);
  }

  public static BsWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsWarningBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.bs_warning. The layout id tells
    // ViewDataBinding.bind which layout's binding to build.
    return (BsWarningBinding)bind(component, view, R.layout.bs_warning);
  }
}
