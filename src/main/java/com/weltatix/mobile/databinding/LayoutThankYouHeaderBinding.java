/*
 * Declares the binding for the thank-you header layout and exposes five TTextView fields named
 * after the header's texts. The inflate and bind factories each resolve through the data binding
 * library with the fixed layout resource. The library supplies the subclass that passes the views
 * in.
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

public abstract class LayoutThankYouHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TTextView layoutGenericThankYouTvPaymentCompleted;

  @NonNull
  public final TTextView layoutGenericThankYouTvPaymentType;

  @NonNull
  public final TTextView layoutGenericThankYouTvPnr;

  @NonNull
  public final TTextView layoutGenericThankYouTvThankYouTitle;

  @NonNull
  public final TTextView layoutGenericThankYouTvTransactionTitle;

  /**
   * All five parameters share one type, so passing them in the wrong order still compiles and runs
   * but wires text to the wrong field. The order here is payment completed, payment type, Pnr,
   * thank-you title, transaction title.
   */
  public LayoutThankYouHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTextView layoutGenericThankYouTvPaymentCompleted,
      TTextView layoutGenericThankYouTvPaymentType, TTextView layoutGenericThankYouTvPnr,
      TTextView layoutGenericThankYouTvThankYouTitle,
      TTextView layoutGenericThankYouTvTransactionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGenericThankYouTvPaymentCompleted = layoutGenericThankYouTvPaymentCompleted;
    this.layoutGenericThankYouTvPaymentType = layoutGenericThankYouTvPaymentType;
    this.layoutGenericThankYouTvPnr = layoutGenericThankYouTvPnr;
    this.layoutGenericThankYouTvThankYouTitle = layoutGenericThankYouTvThankYouTitle;
    this.layoutGenericThankYouTvTransactionTitle = layoutGenericThankYouTvTransactionTitle;
  }

  @NonNull
  public static LayoutThankYouHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null; root, when given, supplies layout
    // params, and attachToRoot decides whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutThankYouHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutThankYouHeaderBinding>inflateInternal(inflater, R.layout.layout_thank_you_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutThankYouHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: nothing is attached and no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutThankYouHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutThankYouHeaderBinding>inflateInternal(inflater, R.layout.layout_thank_you_header, null, false, component);
  }

  public static LayoutThankYouHeaderBinding bind(@NonNull View view) {
    // Binds an existing view with the default component; the result is cast to this type, so the
    // view must have been inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutThankYouHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutThankYouHeaderBinding)bind(component, view, R.layout.layout_thank_you_header);
  }
}
