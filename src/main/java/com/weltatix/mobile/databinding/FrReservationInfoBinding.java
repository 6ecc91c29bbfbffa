/*
 * Holds typed references to the views of the fr_reservation_info layout: two AppCompatImageViews,
 * two TTextViews and the included bottom price-and-continue binding, so callers reach them without
 * lookups. Every static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor forwards the observed-field count to the
 * base class and stores the five references in final fields.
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

public abstract class FrReservationInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView frReservationInfoIvAttention;

  @NonNull
  public final AppCompatImageView frReservationInfoIvInfo;

  /**
   * A nested binding for the included bottom bar rather than a plain view; its own views are
   * reached through it.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frReservationInfoLlBottom;

  @NonNull
  public final TTextView frReservationInfoTvAttentionTitle;

  @NonNull
  public final TTextView frReservationInfoTvInfoTitle;

  public FrReservationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView frReservationInfoIvAttention, AppCompatImageView frReservationInfoIvInfo,
      LayoutBottomPriceAndContinueBinding frReservationInfoLlBottom, TTextView frReservationInfoTvAttentionTitle,
      TTextView frReservationInfoTvInfoTitle) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass below passes
    // 1, for the included bottom binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.frReservationInfoIvAttention = frReservationInfoIvAttention;
    this.frReservationInfoIvInfo = frReservationInfoIvInfo;
    this.frReservationInfoLlBottom = frReservationInfoLlBottom;
    this.frReservationInfoTvAttentionTitle = frReservationInfoTvAttentionTitle;
    this.frReservationInfoTvInfoTitle = frReservationInfoTvInfoTitle;
  }

  @NonNull
  public static FrReservationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so both paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReservationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrReservationInfoBinding>inflateInternal(inflater, R.layout.fr_reservation_info, root, attachToRoot, component);
  }

  @NonNull
  public static FrReservationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReservationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated root comes back detached and
    // the caller must add it to a container.
    return ViewDataBinding.<FrReservationInfoBinding>inflateInternal(inflater, R.layout.fr_reservation_info, null, false, component);
  }

  public static FrReservationInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrReservationInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an fr_reservation_info layout, because the cast
    // assumes the binding found for it has this type.
    return (FrReservationInfoBinding)bind(component, view, R.layout.fr_reservation_info);
  }
}
