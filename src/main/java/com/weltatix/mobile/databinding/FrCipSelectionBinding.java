/*
 * Binding for the fr_cip_selection layout, with two fields: a RecyclerView and a nested binding
 * for the bottom area. The inflate and bind overloads work as in the other bindings of this
 * package. Those without a component supply DataBindingUtil's default component and forward to the
 * ones that pass the layout id to ViewDataBinding.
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

public abstract class FrCipSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView frCipSelectionRvSelection;

  /**
   * Holds another binding rather than a view, so the bottom area's views are reached through that
   * object's own fields.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frManageBookingClBottom;

  /**
   * Stores the RecyclerView and the nested binding; both arrive from the subclass and are not
   * reassigned.
   */
  public FrCipSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView frCipSelectionRvSelection,
      LayoutBottomPriceAndContinueBinding frManageBookingClBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frCipSelectionRvSelection = frCipSelectionRvSelection;
    this.frManageBookingClBottom = frManageBookingClBottom;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters, and the caller adds the
   * root itself.
   */
  @NonNull
  public static FrCipSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrCipSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrCipSelectionBinding>inflateInternal(inflater, R.layout.fr_cip_selection, root, attachToRoot, component);
  }

  /**
   * No parent is given, so no container layout parameters apply to the root.
   */
  @NonNull
  public static FrCipSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrCipSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrCipSelectionBinding>inflateInternal(inflater, R.layout.fr_cip_selection, null, false, component);
  }

  /**
   * Expects a root inflated from fr_cip_selection, because the result is cast to this binding
   * type.
   */
  @NonNull
  public static FrCipSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrCipSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrCipSelectionBinding)bind(component, view, R.layout.fr_cip_selection);
  }
}
