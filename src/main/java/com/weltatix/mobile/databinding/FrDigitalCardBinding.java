/*
 * Gives typed access to the views of the fr_digital_card layout: an included card layout, banner
 * and QR images, a description text, and a row holding a number text with a copy icon. inflate
 * builds a new tree from the layout, and bind wraps an existing one. In both cases ViewDataBinding
 * creates the concrete subclass and passes the views to the constructor here.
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
import com.weltatix.mobile.widget.TTextView;

public abstract class FrDigitalCardBinding extends ViewDataBinding {
  /**
   * The included layout is exposed as its own ItemMsCardBinding, so its inner views are reached
   * through this field rather than directly.
   */
  @NonNull
  public final ItemMsCardBinding frDigitalCardFrCard;

  @NonNull
  public final AppCompatImageView frDigitalCardIvBanner;

  @NonNull
  public final AppCompatImageView frDigitalCardIvMsNoCopy;

  @NonNull
  public final AppCompatImageView frDigitalCardIvQr;

  @NonNull
  public final LinearLayout frDigitalCardLlMsNoCopy;

  @NonNull
  public final TTextView frDigitalCardTvDesc;

  @NonNull
  public final TTextView frDigitalCardTvMsNo;

  /**
   * Takes seven views in this order; the concrete subclass supplies them together with its count
   * of local fields to watch.
   */
  public FrDigitalCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemMsCardBinding frDigitalCardFrCard, AppCompatImageView frDigitalCardIvBanner,
      AppCompatImageView frDigitalCardIvMsNoCopy, AppCompatImageView frDigitalCardIvQr,
      LinearLayout frDigitalCardLlMsNoCopy, TTextView frDigitalCardTvDesc,
      TTextView frDigitalCardTvMsNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frDigitalCardFrCard = frDigitalCardFrCard;
    this.frDigitalCardIvBanner = frDigitalCardIvBanner;
    this.frDigitalCardIvMsNoCopy = frDigitalCardIvMsNoCopy;
    this.frDigitalCardIvQr = frDigitalCardIvQr;
    this.frDigitalCardLlMsNoCopy = frDigitalCardLlMsNoCopy;
    this.frDigitalCardTvDesc = frDigitalCardTvDesc;
    this.frDigitalCardTvMsNo = frDigitalCardTvMsNo;
  }

  @NonNull
  public static FrDigitalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrDigitalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FrDigitalCardBinding)ViewDataBinding.<FrDigitalCardBinding>inflateInternal(inflater, R.layout.fr_digital_card, root, attachToRoot, component);
  }

  @NonNull
  public static FrDigitalCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is detached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrDigitalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FrDigitalCardBinding)ViewDataBinding.<FrDigitalCardBinding>inflateInternal(inflater, R.layout.fr_digital_card, null, false, component);
  }

  public static FrDigitalCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrDigitalCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when view is the root of a tree inflated from fr_digital_card.
    return (FrDigitalCardBinding)bind(component, view, R.layout.fr_digital_card);
  }
}
