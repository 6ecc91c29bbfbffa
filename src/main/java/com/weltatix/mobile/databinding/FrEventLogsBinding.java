/*
 * Holds references to the list, the two text views and the image view of the fr_event_logs layout.
 * It offers static factories that inflate that layout or bind to an already inflated view, all
 * using the fr_event_logs resource. Overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(); the deprecated ones are those taking an explicit
 * component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrEventLogsBinding extends ViewDataBinding {
  /**
   * No adapter or layout manager is attached here; the list shows no rows until the caller
   * supplies both.
   */
  @NonNull
  public final RecyclerView frEventLogsRvLogs;

  @NonNull
  public final TTextView frEventLogsTvClear;

  @NonNull
  public final TTextView frEventLogsTvTitle;

  @NonNull
  public final AppCompatImageView frPhoneCodeIvClose;

  /**
   * The parameter order fixes how a subclass must pass its mapped views: list, clear text, title,
   * then close image.
   */
  public FrEventLogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView frEventLogsRvLogs, TTextView frEventLogsTvClear, TTextView frEventLogsTvTitle,
      AppCompatImageView frPhoneCodeIvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frEventLogsRvLogs = frEventLogsRvLogs;
    this.frEventLogsTvClear = frEventLogsTvClear;
    this.frEventLogsTvTitle = frEventLogsTvTitle;
    this.frPhoneCodeIvClose = frPhoneCodeIvClose;
  }

  @NonNull
  public static FrEventLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrEventLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params; with attachToRoot true the inflated tree is also added to
    // it.
    return ViewDataBinding.<FrEventLogsBinding>inflateInternal(inflater, R.layout.fr_event_logs, root, attachToRoot, component);
  }

  @NonNull
  public static FrEventLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrEventLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned tree is detached and has no container layout
    // params.
    return ViewDataBinding.<FrEventLogsBinding>inflateInternal(inflater, R.layout.fr_event_logs, null, false, component);
  }

  public static FrEventLogsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrEventLogsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from fr_event_logs and casts it to this
    // type.
    return (FrEventLogsBinding)bind(component, view, R.layout.fr_event_logs);
  }
}
