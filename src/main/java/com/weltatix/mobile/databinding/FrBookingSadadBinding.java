/*
 * Holds typed references to the views in the fr_booking_sadad layout and to the binding of its
 * included bottom price-and-continue layout, so callers reach them without looking them up by id.
 * The static inflate overloads build the views from R.layout.fr_booking_sadad through
 * ViewDataBinding.inflateInternal, while the bind overloads wrap a view tree that is already
 * inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its component-taking twin. The constructor sets all
 * fields once; the subclass FrBookingSadadBindingImpl supplies the matched views.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrBookingSadadBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view; its own root view sits inside this layout, and its views
   * are reached through its fields.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding FRSadadLlBottom;

  @NonNull
  public final TButton frSadadBtnFreePromo;

  @NonNull
  public final LinearLayout frSadadEtId;

  @NonNull
  public final TEdittext frSadadEtSadadId;

  @NonNull
  public final ImageView frSadadImAttention;

  @NonNull
  public final ImageView frSadadImInfo;

  @NonNull
  public final ImageView frSadadImLogo;

  @NonNull
  public final LinearLayout frSadadLlAttention;

  @NonNull
  public final LinearLayout frSadadLlFreePromo;

  @NonNull
  public final TTextView frSadadTvAttention;

  @NonNull
  public final TTextView frSadadTvInfo;

  /**
   * Each view argument is stored in the same-named final field, so the order here must match the
   * order in which the subclass passes its casts.
   */
  public FrBookingSadadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBottomPriceAndContinueBinding FRSadadLlBottom, TButton frSadadBtnFreePromo,
      LinearLayout frSadadEtId, TEdittext frSadadEtSadadId, ImageView frSadadImAttention,
      ImageView frSadadImInfo, ImageView frSadadImLogo, LinearLayout frSadadLlAttention,
      LinearLayout frSadadLlFreePromo, TTextView frSadadTvAttention, TTextView frSadadTvInfo) {
    // _localFieldCount sizes the table of observed objects kept by ViewDataBinding; the subclass
    // passes 1, for the included bottom binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.FRSadadLlBottom = FRSadadLlBottom;
    this.frSadadBtnFreePromo = frSadadBtnFreePromo;
    this.frSadadEtId = frSadadEtId;
    this.frSadadEtSadadId = frSadadEtSadadId;
    this.frSadadImAttention = frSadadImAttention;
    this.frSadadImInfo = frSadadImInfo;
    this.frSadadImLogo = frSadadImLogo;
    this.frSadadLlAttention = frSadadLlAttention;
    this.frSadadLlFreePromo = frSadadLlFreePromo;
    this.frSadadTvAttention = frSadadTvAttention;
    this.frSadadTvInfo = frSadadTvInfo;
  }

  @NonNull
  public static FrBookingSadadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root; with false, root only supplies
    // layout parameters to the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingSadadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through untyped and is handed to the inflation of this one layout
    // id.
    return ViewDataBinding.<FrBookingSadadBinding>inflateInternal(inflater, R.layout.fr_booking_sadad, root, attachToRoot, component);
  }

  @NonNull
  public static FrBookingSadadBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree, the usual choice when the caller attaches the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingSadadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<FrBookingSadadBinding>inflateInternal(inflater, R.layout.fr_booking_sadad, null, false, component);
  }

  /**
   * The view should be the root of a tree inflated from fr_booking_sadad, since the lookup uses
   * that layout id.
   */
  public static FrBookingSadadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBookingSadadBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind returns a ViewDataBinding, so the cast narrows it to this layout's binding
    // type.
    return (FrBookingSadadBinding)bind(component, view, R.layout.fr_booking_sadad);
  }
}
