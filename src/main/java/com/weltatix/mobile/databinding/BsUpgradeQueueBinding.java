/*
 * Exposes the views of the bs_upgrade_queue layout as public final fields and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * funnels into ViewDataBinding, through inflateInternal or bind with the layout id, and gets back
 * a binding object for that layout. The constructor only stores the views it is handed. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that take one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.EditTextRounded;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class BsUpgradeQueueBinding extends ViewDataBinding {
  @NonNull
  public final TButton bsUpgradeQueueBtnContinue;

  @NonNull
  public final ConstraintLayout bsUpgradeQueueClEmailBox;

  @NonNull
  public final ConstraintLayout bsUpgradeQueueClMain;

  @NonNull
  public final ConstraintLayout bsUpgradeQueueClPhoneBox;

  @NonNull
  public final ConstraintLayout bsUpgradeQueueClTitle;

  @NonNull
  public final ConstraintLayout bsUpgradeQueueClTopDesc;

  @NonNull
  public final EditTextRounded bsUpgradeQueueEtPhone;

  /**
   * Typed as TTextView rather than EditTextRounded, so only text-view methods are available on it.
   */
  @NonNull
  public final TTextView bsUpgradeQueueEtPhoneCode;

  @NonNull
  public final AppCompatImageView bsUpgradeQueueIvTitleLine;

  @NonNull
  public final LinearLayout bsUpgradeQueueLlPhoneBox;

  @NonNull
  public final LinearLayout bsUpgradeQueueLlPhoneCode;

  @NonNull
  public final TTextView bsUpgradeQueueTvEmail;

  @NonNull
  public final TTextView bsUpgradeQueueTvEmailDesc;

  @NonNull
  public final TTextView bsUpgradeQueueTvPhoneReq;

  @NonNull
  public final TTextView bsUpgradeQueueTvTitle;

  @NonNull
  public final TTextView bsUpgradeQueueTvTopDesc;

  @NonNull
  public final AppCompatImageView ivFlag;

  /**
   * _localFieldCount tells the base class how many observable fields it must track. The view
   * arguments are assigned to the fields of the same name, so their order must match the
   * subclass's positional call.
   */
  public BsUpgradeQueueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton bsUpgradeQueueBtnContinue, ConstraintLayout bsUpgradeQueueClEmailBox,
      ConstraintLayout bsUpgradeQueueClMain, ConstraintLayout bsUpgradeQueueClPhoneBox,
      ConstraintLayout bsUpgradeQueueClTitle, ConstraintLayout bsUpgradeQueueClTopDesc,
      EditTextRounded bsUpgradeQueueEtPhone, TTextView bsUpgradeQueueEtPhoneCode,
      AppCompatImageView bsUpgradeQueueIvTitleLine, LinearLayout bsUpgradeQueueLlPhoneBox,
      LinearLayout bsUpgradeQueueLlPhoneCode, TTextView bsUpgradeQueueTvEmail,
      TTextView bsUpgradeQueueTvEmailDesc, TTextView bsUpgradeQueueTvPhoneReq,
      TTextView bsUpgradeQueueTvTitle, TTextView bsUpgradeQueueTvTopDesc,
      AppCompatImageView ivFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bsUpgradeQueueBtnContinue = bsUpgradeQueueBtnContinue;
    this.bsUpgradeQueueClEmailBox = bsUpgradeQueueClEmailBox;
    this.bsUpgradeQueueClMain = bsUpgradeQueueClMain;
    this.bsUpgradeQueueClPhoneBox = bsUpgradeQueueClPhoneBox;
    this.bsUpgradeQueueClTitle = bsUpgradeQueueClTitle;
    this.bsUpgradeQueueClTopDesc = bsUpgradeQueueClTopDesc;
    this.bsUpgradeQueueEtPhone = bsUpgradeQueueEtPhone;
    this.bsUpgradeQueueEtPhoneCode = bsUpgradeQueueEtPhoneCode;
    this.bsUpgradeQueueIvTitleLine = bsUpgradeQueueIvTitleLine;
    this.bsUpgradeQueueLlPhoneBox = bsUpgradeQueueLlPhoneBox;
    this.bsUpgradeQueueLlPhoneCode = bsUpgradeQueueLlPhoneCode;
    this.bsUpgradeQueueTvEmail = bsUpgradeQueueTvEmail;
    this.bsUpgradeQueueTvEmailDesc = bsUpgradeQueueTvEmailDesc;
    this.bsUpgradeQueueTvPhoneReq = bsUpgradeQueueTvPhoneReq;
    this.bsUpgradeQueueTvTitle = bsUpgradeQueueTvTitle;
    this.bsUpgradeQueueTvTopDesc = bsUpgradeQueueTvTopDesc;
    this.ivFlag = ivFlag;
  }

  @NonNull
  public static BsUpgradeQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsUpgradeQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, so no cast is needed here, unlike in bind.
    return ViewDataBinding.<BsUpgradeQueueBinding>inflateInternal(inflater, R.layout.bs_upgrade_queue, root, attachToRoot, component);
  }

  @NonNull
  public static BsUpgradeQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsUpgradeQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<BsUpgradeQueueBinding>inflateInternal(inflater, R.layout.bs_upgrade_queue, null, false, component);
  }

  public static BsUpgradeQueueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsUpgradeQueueBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is called with this layout's id and returns ViewDataBinding, hence the cast to
    // this type.
    return (BsUpgradeQueueBinding)bind(component, view, R.layout.bs_upgrade_queue);
  }
}
