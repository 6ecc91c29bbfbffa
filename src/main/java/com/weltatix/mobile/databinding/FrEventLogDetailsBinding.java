/*
 * Holds direct references to the three text views of the fr_event_log_details layout. It also
 * offers static factories that build the binding either by inflating that layout or by attaching
 * to a view tree already inflated from it. Each factory without a component argument forwards to
 * its sibling with DataBindingUtil.getDefaultComponent(), so every path reaches inflateInternal or
 * bind with the same layout resource.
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
import com.weltatix.mobile.widget.TTextView;

public abstract class FrEventLogDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TTextView frEventLogsTvDetail;

  @NonNull
  public final TTextView frEventLogsTvTitle;

  @NonNull
  public final TTextView frPhoneCodeTvEvents;

  /**
   * The three views are resolved by the caller and only stored here, so a subclass must pass them
   * in exactly this order: detail, title, events.
   */
  public FrEventLogDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTextView frEventLogsTvDetail, TTextView frEventLogsTvTitle, TTextView frPhoneCodeTvEvents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frEventLogsTvDetail = frEventLogsTvDetail;
    this.frEventLogsTvTitle = frEventLogsTvTitle;
    this.frPhoneCodeTvEvents = frPhoneCodeTvEvents;
  }

  @NonNull
  public static FrEventLogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrEventLogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is used for the new tree's layout params; with attachToRoot false the caller must
    // still add getRoot() to a parent itself.
    return ViewDataBinding.<FrEventLogDetailsBinding>inflateInternal(inflater, R.layout.fr_event_log_details, root, attachToRoot, component);
  }

  @NonNull
  public static FrEventLogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrEventLogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return ViewDataBinding.<FrEventLogDetailsBinding>inflateInternal(inflater, R.layout.fr_event_log_details, null, false, component);
  }

  public static FrEventLogDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrEventLogDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from fr_event_log_details and casts the result to this
    // type.
    return (FrEventLogDetailsBinding)bind(component, view, R.layout.fr_event_log_details);
  }
}
