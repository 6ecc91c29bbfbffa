/*
 * Exposes the views of layout fr_voucher_queue as typed final fields, and offers static factories
 * that inflate that layout or attach to a root already inflated from it. Each overload without a
 * component argument gets DataBindingUtil.getDefaultComponent() and hands it to its deprecated
 * twin. That twin calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fixed
 * layout id. A concrete subclass finds the views and passes them to the constructor, after which
 * the fields never change.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract, so a subclass such as FrVoucherQueueBindingImpl must find every view and call the
 * constructor below; this class only stores and exposes them.
 */
public abstract class FrVoucherQueueBinding extends ViewDataBinding {
  @NonNull
  public final TButton frVoucherQueueBtnContinue;

  @NonNull
  public final TCheckBox frVoucherQueueCbTerms;

  @NonNull
  public final ConstraintLayout frVoucherQueueClTop;

  @NonNull
  public final ConstraintLayout frVoucherQueueClTopInfo;

  @NonNull
  public final View frVoucherQueueDivider;

  @NonNull
  public final AppCompatImageView frVoucherQueueIvInfo;

  @NonNull
  public final RelativeLayout frVoucherQueueRlTerms;

  /**
   * Only the RecyclerView reference is held; nothing here sets an adapter or layout manager, so
   * the caller must.
   */
  @NonNull
  public final RecyclerView frVoucherQueueRvFlights;

  @NonNull
  public final TTextView frVoucherQueueTvFullName;

  @NonNull
  public final TTextView frVoucherQueueTvShortName;

  @NonNull
  public final TTextView frVoucherQueueTvTerms;

  /**
   * View parameters follow alphabetical field order, not layout order, so a subclass must pass
   * each view at its matching position; the first view argument always lands in
   * frVoucherQueueBtnContinue and the last in frVoucherQueueTvTerms. _localFieldCount goes
   * straight to ViewDataBinding.
   */
  public FrVoucherQueueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frVoucherQueueBtnContinue, TCheckBox frVoucherQueueCbTerms,
      ConstraintLayout frVoucherQueueClTop, ConstraintLayout frVoucherQueueClTopInfo,
      View frVoucherQueueDivider, AppCompatImageView frVoucherQueueIvInfo,
      RelativeLayout frVoucherQueueRlTerms, RecyclerView frVoucherQueueRvFlights,
      TTextView frVoucherQueueTvFullName, TTextView frVoucherQueueTvShortName,
      TTextView frVoucherQueueTvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frVoucherQueueBtnContinue = frVoucherQueueBtnContinue;
    this.frVoucherQueueCbTerms = frVoucherQueueCbTerms;
    this.frVoucherQueueClTop = frVoucherQueueClTop;
    this.frVoucherQueueClTopInfo = frVoucherQueueClTopInfo;
    this.frVoucherQueueDivider = frVoucherQueueDivider;
    this.frVoucherQueueIvInfo = frVoucherQueueIvInfo;
    this.frVoucherQueueRlTerms = frVoucherQueueRlTerms;
    this.frVoucherQueueRvFlights = frVoucherQueueRvFlights;
    this.frVoucherQueueTvFullName = frVoucherQueueTvFullName;
    this.frVoucherQueueTvShortName = frVoucherQueueTvShortName;
    this.frVoucherQueueTvTerms = frVoucherQueueTvTerms;
  }

  @NonNull
  public static FrVoucherQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout params for the inflated view but does
    // not receive it; with true the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrVoucherQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.fr_voucher_queue, so the returned binding always
    // describes that layout.
    return ViewDataBinding.<FrVoucherQueueBinding>inflateInternal(inflater, R.layout.fr_voucher_queue, root, attachToRoot, component);
  }

  @NonNull
  public static FrVoucherQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrVoucherQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root view gets no parent layout params and the
    // caller must add it to a container.
    return ViewDataBinding.<FrVoucherQueueBinding>inflateInternal(inflater, R.layout.fr_voucher_queue, null, false, component);
  }

  public static FrVoucherQueueBinding bind(@NonNull View view) {
    // For a view tree that already exists; the view passed must be the root of fr_voucher_queue.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrVoucherQueueBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the layout id explicitly, and the cast relies on the binding
    // it returns being the one for fr_voucher_queue.
    return (FrVoucherQueueBinding)bind(component, view, R.layout.fr_voucher_queue);
  }
}
