/*
 * Holds typed references to the views of the fr_stop_over_details layout and offers the static
 * entry points that create or attach a binding for it. The inflate overloads inflate the layout
 * resource into a new view tree, with or without a parent, while bind attaches to a tree that
 * already exists. Every path ends in the library's ViewDataBinding machinery, which returns the
 * concrete binding class for this layout. The shorter overloads pass the default binding
 * component, so callers never handle components themselves. All view fields are final and set once
 * in the constructor, so a binding's references stay fixed for its lifetime.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract, so callers only ever receive a subclass from inflate or bind; they read the public
 * view fields directly, for example frStopOverRv for the RecyclerView or frStopOverTvCount for the
 * count text.
 */
public abstract class FrStopOverDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TButton frStopOverBtnDone;

  @NonNull
  public final ImageView frStopOverDetailIcon;

  @NonNull
  public final ImageView frStopOverDetailsIvLogo;

  @NonNull
  public final ImageView frStopOverImMinus;

  @NonNull
  public final ImageView frStopOverImPlus;

  @NonNull
  public final RecyclerView frStopOverRv;

  @NonNull
  public final TTextView frStopOverTvCount;

  @NonNull
  public final TTextView frStopOverTvName;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout lnrSeeMoreDetail;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final View vwItem;

  @NonNull
  public final View vwItem2;

  @NonNull
  public final View vwItem3;

  /**
   * The root view and _localFieldCount go to the base class, which uses the count to size its
   * tracking of observable fields; each remaining argument is stored in the field of the same
   * name.
   */
  public FrStopOverDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frStopOverBtnDone, ImageView frStopOverDetailIcon, ImageView frStopOverDetailsIvLogo,
      ImageView frStopOverImMinus, ImageView frStopOverImPlus, RecyclerView frStopOverRv,
      TTextView frStopOverTvCount, TTextView frStopOverTvName, LinearLayout linearLayout3,
      LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout lnrSeeMoreDetail,
      RelativeLayout relativeLayout2, View vwItem, View vwItem2, View vwItem3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frStopOverBtnDone = frStopOverBtnDone;
    this.frStopOverDetailIcon = frStopOverDetailIcon;
    this.frStopOverDetailsIvLogo = frStopOverDetailsIvLogo;
    this.frStopOverImMinus = frStopOverImMinus;
    this.frStopOverImPlus = frStopOverImPlus;
    this.frStopOverRv = frStopOverRv;
    this.frStopOverTvCount = frStopOverTvCount;
    this.frStopOverTvName = frStopOverTvName;
    this.linearLayout3 = linearLayout3;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.lnrSeeMoreDetail = lnrSeeMoreDetail;
    this.relativeLayout2 = relativeLayout2;
    this.vwItem = vwItem;
    this.vwItem2 = vwItem2;
    this.vwItem3 = vwItem3;
  }

  @NonNull
  public static FrStopOverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules: when attachToRoot is true the new tree is
    // added under root, and when it is false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrStopOverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fr_stop_over_details through the data binding path, so the
    // object returned already holds the new views in its fields.
    return ViewDataBinding.<FrStopOverDetailsBinding>inflateInternal(inflater, R.layout.fr_stop_over_details, root, attachToRoot, component);
  }

  @NonNull
  public static FrStopOverDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrStopOverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false creates a detached tree, so no parent layout parameters are applied
    // to the root view.
    return ViewDataBinding.<FrStopOverDetailsBinding>inflateInternal(inflater, R.layout.fr_stop_over_details, null, false, component);
  }

  public static FrStopOverDetailsBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without a component argument do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrStopOverDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fr_stop_over_details tree; the layout id tells the
    // library which binding class to return for it.
    return (FrStopOverDetailsBinding)bind(component, view, R.layout.fr_stop_over_details);
  }
}
