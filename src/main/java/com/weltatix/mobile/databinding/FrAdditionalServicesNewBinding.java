/*
 * Holds references to the RecyclerView of the fr_additional_services_new layout and to the nested
 * binding of its included bottom price-and-continue layout, and offers static inflate and bind
 * entry points. Overloads that take no component fetch DataBindingUtil's default one and forward
 * to the deprecated form. That form calls ViewDataBinding with the fixed layout id.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;

public abstract class FrAdditionalServicesNewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView frAdditionalServicesRvItems;

  /**
   * This is a whole binding object for the included layout, not a plain view, and its own views
   * are reached through it. The concrete subclass invalidates it, rebinds it and passes it the
   * lifecycle owner together with this binding.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frSummaryLlBottom;

  public FrAdditionalServicesNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView frAdditionalServicesRvItems,
      LayoutBottomPriceAndContinueBinding frSummaryLlBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAdditionalServicesRvItems = frAdditionalServicesRvItems;
    this.frSummaryLlBottom = frSummaryLlBottom;
  }

  @NonNull
  public static FrAdditionalServicesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so all three-argument callers share whatever DataBindingUtil
    // currently has set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrAdditionalServicesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrAdditionalServicesNewBinding>inflateInternal(inflater, R.layout.fr_additional_services_new, root, attachToRoot, component);
  }

  @NonNull
  public static FrAdditionalServicesNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrAdditionalServicesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<FrAdditionalServicesNewBinding>inflateInternal(inflater, R.layout.fr_additional_services_new, null, false, component);
  }

  public static FrAdditionalServicesNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrAdditionalServicesNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding returning the binding registered for
    // fr_additional_services_new.
    return (FrAdditionalServicesNewBinding)bind(component, view, R.layout.fr_additional_services_new);
  }
}
