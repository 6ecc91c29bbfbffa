/*
 * Declares the typed view fields of the fr_miles_protect layout and the static ways to obtain a
 * binding for it. Each field is final and set once in the constructor from arguments a subclass
 * supplies after locating the views, so the references stay fixed for the binding's life. The
 * inflate overloads inflate the layout and build the binding, while bind builds one for a view
 * tree already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the matching overload that takes one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.CVInfoItem;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.TViewPager;
import com.weltatix.mobile.widget.indicator.CirclePageIndicator;

public abstract class FrMilesProtectBinding extends ViewDataBinding {
  @NonNull
  public final TTextView frAwardTicketTvInformation;

  @NonNull
  public final CirclePageIndicator frMileProtectCpiProtectStatus;

  @NonNull
  public final AppCompatImageView frMileProtectIvArrowLeft;

  @NonNull
  public final AppCompatImageView frMileProtectIvArrowRight;

  @NonNull
  public final ImageView frMileProtectIvArrowTransformMill;

  @NonNull
  public final TTextView frMileProtectTvProtectTitle;

  @NonNull
  public final TButton frMilesProtectBtnProtect;

  @NonNull
  public final ConstraintLayout frMilesProtectClConvert;

  @NonNull
  public final ConstraintLayout frMilesProtectClProtectStatus;

  @NonNull
  public final CVInfoItem frMilesProtectCvStatusMiles;

  @NonNull
  public final CVInfoItem frMilesProtectCvValidDate;

  /**
   * A ConstraintLayout Group, which applies visibility to all the views it references at once.
   */
  @NonNull
  public final Group frMilesProtectGroupIndicator;

  @NonNull
  public final AppCompatImageView frMilesProtectIvCardInfo;

  @NonNull
  public final AppCompatImageView frMilesProtectIvConvertMiles;

  @NonNull
  public final LinearLayout frMilesProtectLlMileInfo;

  @NonNull
  public final ProgressBar frMilesProtectProgressBar;

  @NonNull
  public final TTextView frMilesProtectTvProgressDesc;

  @NonNull
  public final TViewPager frMilesProtectVpProtectStatus;

  /**
   * Not a view but the binding of a nested layout, so that layout's views are reached through it.
   */
  @NonNull
  public final ItemMsCardBinding itemMsCardLayout;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * remaining arguments are stored as given, with no null checks.
   */
  public FrMilesProtectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTextView frAwardTicketTvInformation, CirclePageIndicator frMileProtectCpiProtectStatus,
      AppCompatImageView frMileProtectIvArrowLeft, AppCompatImageView frMileProtectIvArrowRight,
      ImageView frMileProtectIvArrowTransformMill, TTextView frMileProtectTvProtectTitle,
      TButton frMilesProtectBtnProtect, ConstraintLayout frMilesProtectClConvert,
      ConstraintLayout frMilesProtectClProtectStatus, CVInfoItem frMilesProtectCvStatusMiles,
      CVInfoItem frMilesProtectCvValidDate, Group frMilesProtectGroupIndicator,
      AppCompatImageView frMilesProtectIvCardInfo, AppCompatImageView frMilesProtectIvConvertMiles,
      LinearLayout frMilesProtectLlMileInfo, ProgressBar frMilesProtectProgressBar,
      TTextView frMilesProtectTvProgressDesc, TViewPager frMilesProtectVpProtectStatus,
      ItemMsCardBinding itemMsCardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAwardTicketTvInformation = frAwardTicketTvInformation;
    this.frMileProtectCpiProtectStatus = frMileProtectCpiProtectStatus;
    this.frMileProtectIvArrowLeft = frMileProtectIvArrowLeft;
    this.frMileProtectIvArrowRight = frMileProtectIvArrowRight;
    this.frMileProtectIvArrowTransformMill = frMileProtectIvArrowTransformMill;
    this.frMileProtectTvProtectTitle = frMileProtectTvProtectTitle;
    this.frMilesProtectBtnProtect = frMilesProtectBtnProtect;
    this.frMilesProtectClConvert = frMilesProtectClConvert;
    this.frMilesProtectClProtectStatus = frMilesProtectClProtectStatus;
    this.frMilesProtectCvStatusMiles = frMilesProtectCvStatusMiles;
    this.frMilesProtectCvValidDate = frMilesProtectCvValidDate;
    this.frMilesProtectGroupIndicator = frMilesProtectGroupIndicator;
    this.frMilesProtectIvCardInfo = frMilesProtectIvCardInfo;
    this.frMilesProtectIvConvertMiles = frMilesProtectIvConvertMiles;
    this.frMilesProtectLlMileInfo = frMilesProtectLlMileInfo;
    this.frMilesProtectProgressBar = frMilesProtectProgressBar;
    this.frMilesProtectTvProgressDesc = frMilesProtectTvProgressDesc;
    this.frMilesProtectVpProtectStatus = frMilesProtectVpProtectStatus;
    this.itemMsCardLayout = itemMsCardLayout;
  }

  /**
   * Uses the default binding component; whether the view is attached to root follows attachToRoot.
   */
  @NonNull
  public static FrMilesProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMilesProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fr_miles_protect under root and returns the binding
    // created for it, cast to this type.
    return (FrMilesProtectBinding)ViewDataBinding.<FrMilesProtectBinding>inflateInternal(inflater, R.layout.fr_miles_protect, root, attachToRoot, component);
  }

  @NonNull
  public static FrMilesProtectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by delegating to the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMilesProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the view is not attached and no parent supplies layout params.
    return (FrMilesProtectBinding)ViewDataBinding.<FrMilesProtectBinding>inflateInternal(inflater, R.layout.fr_miles_protect, null, false, component);
  }

  @NonNull
  public static FrMilesProtectBinding bind(@NonNull View view) {
    // Binds an already inflated fr_miles_protect view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMilesProtectBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an existing view tree that was inflated from
    // R.layout.fr_miles_protect.
    return (FrMilesProtectBinding)bind(component, view, R.layout.fr_miles_protect);
  }
}
