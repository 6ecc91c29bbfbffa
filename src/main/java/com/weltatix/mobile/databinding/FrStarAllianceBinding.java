/*
 * An abstract binding that keeps a typed, final reference to each id'd view of the
 * fr_star_alliance layout, so callers reach them without looking views up. Instances are normally
 * obtained through the static inflate and bind factories, which hand the layout id to
 * ViewDataBinding and get back the concrete subclass that fills these fields. Each field is set
 * once in the constructor, and @NonNull marks every view as always present in the layout.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrStarAllianceBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundBottom;

  @NonNull
  public final View backgroundTop;

  @NonNull
  public final TButton frStarAllianceBtnDirectToStarAlliance;

  @NonNull
  public final TCheckBox frStarAllianceCbTerms;

  @NonNull
  public final ImageView frStarAllianceIvBiometric;

  @NonNull
  public final ImageView frStarAllianceIvDataPolicy;

  @NonNull
  public final ImageView frStarAllianceIvFAQ;

  @NonNull
  public final ImageView frStarAllianceIvMoreInfo;

  @NonNull
  public final View frStarAllianceLine1;

  @NonNull
  public final View frStarAllianceLine2;

  @NonNull
  public final View frStarAllianceLine3;

  @NonNull
  public final View frStarAllianceLineSeperator;

  @NonNull
  public final TTextView frStarAllianceTvBiometric;

  @NonNull
  public final TTextView frStarAllianceTvDataPolicy;

  @NonNull
  public final TTextView frStarAllianceTvFAQ;

  @NonNull
  public final TTextView frStarAllianceTvMoreInfo;

  @NonNull
  public final TTextView frStarAllianceTvTerms;

  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * FrStarAllianceBindingImpl passes 0 because this layout observes nothing. The views arrive
   * already cast and in this exact parameter order.
   */
  public FrStarAllianceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundBottom, View backgroundTop, TButton frStarAllianceBtnDirectToStarAlliance,
      TCheckBox frStarAllianceCbTerms, ImageView frStarAllianceIvBiometric,
      ImageView frStarAllianceIvDataPolicy, ImageView frStarAllianceIvFAQ,
      ImageView frStarAllianceIvMoreInfo, View frStarAllianceLine1, View frStarAllianceLine2,
      View frStarAllianceLine3, View frStarAllianceLineSeperator,
      TTextView frStarAllianceTvBiometric, TTextView frStarAllianceTvDataPolicy,
      TTextView frStarAllianceTvFAQ, TTextView frStarAllianceTvMoreInfo,
      TTextView frStarAllianceTvTerms) {
    // The base class must be built first; each view is then stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundBottom = backgroundBottom;
    this.backgroundTop = backgroundTop;
    this.frStarAllianceBtnDirectToStarAlliance = frStarAllianceBtnDirectToStarAlliance;
    this.frStarAllianceCbTerms = frStarAllianceCbTerms;
    this.frStarAllianceIvBiometric = frStarAllianceIvBiometric;
    this.frStarAllianceIvDataPolicy = frStarAllianceIvDataPolicy;
    this.frStarAllianceIvFAQ = frStarAllianceIvFAQ;
    this.frStarAllianceIvMoreInfo = frStarAllianceIvMoreInfo;
    this.frStarAllianceLine1 = frStarAllianceLine1;
    this.frStarAllianceLine2 = frStarAllianceLine2;
    this.frStarAllianceLine3 = frStarAllianceLine3;
    this.frStarAllianceLineSeperator = frStarAllianceLineSeperator;
    this.frStarAllianceTvBiometric = frStarAllianceTvBiometric;
    this.frStarAllianceTvDataPolicy = frStarAllianceTvDataPolicy;
    this.frStarAllianceTvFAQ = frStarAllianceTvFAQ;
    this.frStarAllianceTvMoreInfo = frStarAllianceTvMoreInfo;
    this.frStarAllianceTvTerms = frStarAllianceTvTerms;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless one was registered.
   */
  @NonNull
  public static FrStarAllianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrStarAllianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fr_star_alliance. root supplies layout params, and when
    // attachToRoot is true the new view is also added to root.
    return ViewDataBinding.<FrStarAllianceBinding>inflateInternal(inflater, R.layout.fr_star_alliance, root, attachToRoot, component);
  }

  @NonNull
  public static FrStarAllianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrStarAllianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the caller must attach the returned root view itself.
    return ViewDataBinding.<FrStarAllianceBinding>inflateInternal(inflater, R.layout.fr_star_alliance, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the view must be the
   * root of fr_star_alliance.
   */
  public static FrStarAllianceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrStarAllianceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding class to build for the view, and the cast
    // relies on that class being this one.
    return (FrStarAllianceBinding)bind(component, view, R.layout.fr_star_alliance);
  }
}
