/*
 * Declares the view fields of the receipt toast layout and the static ways to get a binding for
 * it, either by inflating the layout fresh or by attaching to a view already inflated. Each
 * non-deprecated overload fills in DataBindingUtil's default component and forwards to its
 * deprecated twin. That twin calls into ViewDataBinding with R.layout.cv_receipt_custom_toast, and
 * the concrete subclass is created there, not here.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class CvReceiptCustomToastBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cvReceiptCustomToastIvSuccess;

  @NonNull
  public final ConstraintLayout cvReceiptCustomToastLrMain;

  @NonNull
  public final TTextView cvToastTvText;

  /**
   * Views must be passed in the declared order: the success image, the root ConstraintLayout, then
   * the text view; _localFieldCount is how many observable fields the subclass tracks.
   */
  public CvReceiptCustomToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cvReceiptCustomToastIvSuccess, ConstraintLayout cvReceiptCustomToastLrMain,
      TTextView cvToastTvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvReceiptCustomToastIvSuccess = cvReceiptCustomToastIvSuccess;
    this.cvReceiptCustomToastLrMain = cvReceiptCustomToastLrMain;
    this.cvToastTvText = cvToastTvText;
  }

  @NonNull
  public static CvReceiptCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater apply the root's layout_ attributes from it even when
    // attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CvReceiptCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CvReceiptCustomToastBinding>inflateInternal(inflater, R.layout.cv_receipt_custom_toast, parent, attachToParent, component);
  }

  @NonNull
  public static CvReceiptCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CvReceiptCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the toast root comes back detached and the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<CvReceiptCustomToastBinding>inflateInternal(inflater, R.layout.cv_receipt_custom_toast, null, false, component);
  }

  public static CvReceiptCustomToastBinding bind(@NonNull View view) {
    // Use this on a view tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CvReceiptCustomToastBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which subclass to create for the view, and the cast
    // narrows the ViewDataBinding it returns.
    return (CvReceiptCustomToastBinding)bind(component, view, R.layout.cv_receipt_custom_toast);
  }
}
