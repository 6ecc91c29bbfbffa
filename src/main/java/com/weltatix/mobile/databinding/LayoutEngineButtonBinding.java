/*
 * Declares the binding for layout_engine_button through the data binding library instead of plain
 * view binding. Its fields hold the image, the LinearLayout and the text view, and construction
 * goes through ViewDataBinding. Each inflate and bind overload without a component argument
 * fetches DataBindingUtil's default component and forwards to the deprecated overload that takes
 * one. That overload calls ViewDataBinding's static inflateInternal or bind with this layout's
 * resource id.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class LayoutEngineButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView engineIvDescription;

  @NonNull
  public final LinearLayout engineRoot;

  @NonNull
  public final TTextView engineTvDescription;

  /**
   * The three leading arguments go unchanged to ViewDataBinding; the view arguments are stored as
   * given.
   */
  public LayoutEngineButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView engineIvDescription, LinearLayout engineRoot, TTextView engineTvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.engineIvDescription = engineIvDescription;
    this.engineRoot = engineRoot;
    this.engineTvDescription = engineTvDescription;
  }

  @NonNull
  public static LayoutEngineButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEngineButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument types the binding that inflateInternal returns; root and
    // attachToRoot keep their LayoutInflater meaning, so a parent is used and attached only when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutEngineButtonBinding>inflateInternal(inflater, R.layout.layout_engine_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEngineButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEngineButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEngineButtonBinding>inflateInternal(inflater, R.layout.layout_engine_button, null, false, component);
  }

  public static LayoutEngineButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEngineButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind inherited from ViewDataBinding returns a ViewDataBinding for the given
    // layout id, so the result is cast to this type.
    return (LayoutEngineButtonBinding)bind(component, view, R.layout.layout_engine_button);
  }
}
