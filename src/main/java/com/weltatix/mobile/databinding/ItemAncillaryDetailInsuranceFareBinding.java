/*
 * Declares the binding for the insurance fare item layout, which holds a single fare text view and
 * a nullable InsuranceFareViewModel. Every inflate and bind factory resolves to
 * item_ancillary_detail_insurance_fare, with the plain overloads forwarding DataBindingUtil's
 * default component to the deprecated ones. setViewModel is abstract, so a subclass decides how
 * the model reaches the fare view.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.ancillary.InsuranceFareViewModel;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemAncillaryDetailInsuranceFareBinding extends ViewDataBinding {
  @NonNull
  public final TTextView itemInsuranceDetailFareTvFare;

  /**
   * The getter returns this field as it is; setting it directly bypasses setViewModel and whatever
   * refresh the subclass performs there.
   */
  @Bindable
  public InsuranceFareViewModel mViewModel;

  public ItemAncillaryDetailInsuranceFareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TTextView itemInsuranceDetailFareTvFare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemInsuranceDetailFareTvFare = itemInsuranceDetailFareTvFare;
  }

  /**
   * Abstract, so the subclass controls whether and when the fare text is refreshed after the model
   * changes.
   */
  public abstract void setViewModel(@Nullable InsuranceFareViewModel ViewModel);

  @Nullable
  public InsuranceFareViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemAncillaryDetailInsuranceFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAncillaryDetailInsuranceFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAncillaryDetailInsuranceFareBinding>inflateInternal(inflater, R.layout.item_ancillary_detail_insurance_fare, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAncillaryDetailInsuranceFareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAncillaryDetailInsuranceFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAncillaryDetailInsuranceFareBinding>inflateInternal(inflater, R.layout.item_ancillary_detail_insurance_fare, null, false, component);
  }

  public static ItemAncillaryDetailInsuranceFareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAncillaryDetailInsuranceFareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an item_ancillary_detail_insurance_fare layout.
    return (ItemAncillaryDetailInsuranceFareBinding)bind(component, view, R.layout.item_ancillary_detail_insurance_fare);
  }
}
