/*
 * Exposes typed handles for the fr_multicity_cabin_option layout: a search button, two images, a
 * list, a description row with its text and a second RelativeLayout. The constructor takes these
 * views from a subclass and stores them in final fields, so each handle is fixed for the binding's
 * lifetime. The inflate overloads create a new view tree from R.layout.fr_multicity_cabin_option
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap one that already exists.
 * Overloads lacking a component argument forward DataBindingUtil.getDefaultComponent().
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrMulticityCabinOptionBinding extends ViewDataBinding {
  @NonNull
  public final TButton frCabinOptionBtnSearch;

  @NonNull
  public final ImageView frCabinOptionIvClose;

  @NonNull
  public final ImageView frCabinOptionIvDescription;

  @NonNull
  public final ListView frCabinOptionLvFlight;

  @NonNull
  public final RelativeLayout frCabinOptionRlDescription;

  @NonNull
  public final TTextView frCabinOptionTvDescription;

  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * Views must arrive in this parameter order, which matches the field declarations;
   * _localFieldCount sets how many observable fields the base class tracks.
   */
  public FrMulticityCabinOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frCabinOptionBtnSearch, ImageView frCabinOptionIvClose,
      ImageView frCabinOptionIvDescription, ListView frCabinOptionLvFlight,
      RelativeLayout frCabinOptionRlDescription, TTextView frCabinOptionTvDescription,
      RelativeLayout relativeLayout3) {
    // The base constructor records component and root before the fields below are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.frCabinOptionBtnSearch = frCabinOptionBtnSearch;
    this.frCabinOptionIvClose = frCabinOptionIvClose;
    this.frCabinOptionIvDescription = frCabinOptionIvDescription;
    this.frCabinOptionLvFlight = frCabinOptionLvFlight;
    this.frCabinOptionRlDescription = frCabinOptionRlDescription;
    this.frCabinOptionTvDescription = frCabinOptionTvDescription;
    this.relativeLayout3 = relativeLayout3;
  }

  @NonNull
  public static FrMulticityCabinOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMulticityCabinOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrMulticityCabinOptionBinding>inflateInternal(inflater, R.layout.fr_multicity_cabin_option, root, attachToRoot, component);
  }

  @NonNull
  public static FrMulticityCabinOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMulticityCabinOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null root and false, so the caller must attach the returned tree itself.
    return ViewDataBinding.<FrMulticityCabinOptionBinding>inflateInternal(inflater, R.layout.fr_multicity_cabin_option, null, false, component);
  }

  /**
   * For a tree already inflated from this layout; only the default component is used.
   */
  public static FrMulticityCabinOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrMulticityCabinOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library builds the binding class registered for this layout id.
    return (FrMulticityCabinOptionBinding)bind(component, view, R.layout.fr_multicity_cabin_option);
  }
}
