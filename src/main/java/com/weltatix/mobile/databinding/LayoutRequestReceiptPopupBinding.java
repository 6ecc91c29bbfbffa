/*
 * Declares the binding for the request-receipt popup and exposes its image and text views as final
 * fields. Every inflate and bind factory ends in the data binding library with this layout's fixed
 * resource id. The library supplies the concrete subclass that fills the fields.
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

public abstract class LayoutRequestReceiptPopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dgRequestReceiptIvMenu;

  @NonNull
  public final TTextView dgRequestReceiptTvMenu;

  public LayoutRequestReceiptPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dgRequestReceiptIvMenu, TTextView dgRequestReceiptTvMenu) {
    // The fields are assigned exactly as passed, and nothing here checks them against their
    // @NonNull annotations.
    super(_bindingComponent, _root, _localFieldCount);
    this.dgRequestReceiptIvMenu = dgRequestReceiptIvMenu;
    this.dgRequestReceiptTvMenu = dgRequestReceiptTvMenu;
  }

  @NonNull
  public static LayoutRequestReceiptPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component set through DataBindingUtil, which may be null; attachToRoot
    // decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRequestReceiptPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRequestReceiptPopupBinding>inflateInternal(inflater, R.layout.layout_request_receipt_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRequestReceiptPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the layout's own layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRequestReceiptPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRequestReceiptPopupBinding>inflateInternal(inflater, R.layout.layout_request_receipt_popup, null, false, component);
  }

  public static LayoutRequestReceiptPopupBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component; the cast assumes the
    // view came from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRequestReceiptPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRequestReceiptPopupBinding)bind(component, view, R.layout.layout_request_receipt_popup);
  }
}
