/*
 * Wraps the fr_offers_hotels layout, whose only id-carrying view is a WebView exposed as a final
 * field. An instance comes from an inflate overload or from binding an existing view. Every
 * overload passes the fr_offers_hotels layout id to the ViewDataBinding base, which builds the
 * concrete binding and supplies the WebView to this constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public abstract class FrOffersHotelsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final WebView frOffersHotelsWeb;

  public FrOffersHotelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView frOffersHotelsWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frOffersHotelsWeb = frOffersHotelsWeb;
  }

  @NonNull
  public static FrOffersHotelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrOffersHotelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated root is returned detached and root only supplies
    // layout parameters.
    return ViewDataBinding.<FrOffersHotelsBinding>inflateInternal(inflater, R.layout.fr_offers_hotels, root, attachToRoot, component);
  }

  @NonNull
  public static FrOffersHotelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrOffersHotelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout parameters are applied to the inflated root.
    return ViewDataBinding.<FrOffersHotelsBinding>inflateInternal(inflater, R.layout.fr_offers_hotels, null, false, component);
  }

  public static FrOffersHotelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrOffersHotelsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fr_offers_hotels.
    return (FrOffersHotelsBinding)bind(component, view, R.layout.fr_offers_hotels);
  }
}
