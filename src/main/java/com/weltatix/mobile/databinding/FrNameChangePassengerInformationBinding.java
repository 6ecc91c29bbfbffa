/*
 * Gives typed access to the single RecyclerView of the fr_name_change_passenger_information
 * layout. Callers either inflate the layout with an inflate overload or wrap an existing tree with
 * bind. In both cases ViewDataBinding resolves the layout id to the concrete subclass, which
 * passes the located RecyclerView to the constructor. Overloads without a component forward
 * DataBindingUtil's default component to the deprecated ones.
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

public abstract class FrNameChangePassengerInformationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView frNameChangePassengerInformationRvInformation;

  /**
   * The subclass supplies the RecyclerView found in the inflated tree; _localFieldCount sizes the
   * base class's table of observed fields.
   */
  public FrNameChangePassengerInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView frNameChangePassengerInformationRvInformation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frNameChangePassengerInformationRvInformation = frNameChangePassengerInformationRvInformation;
  }

  /**
   * If attachToRoot is true, the tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FrNameChangePassengerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrNameChangePassengerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrNameChangePassengerInformationBinding>inflateInternal(inflater, R.layout.fr_name_change_passenger_information, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is unattached and has no container layout
   * parameters.
   */
  @NonNull
  public static FrNameChangePassengerInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrNameChangePassengerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrNameChangePassengerInformationBinding>inflateInternal(inflater, R.layout.fr_name_change_passenger_information, null, false, component);
  }

  /**
   * The view must be the root of an inflated fr_name_change_passenger_information layout, or the
   * cast in the overload below fails.
   */
  public static FrNameChangePassengerInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrNameChangePassengerInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FrNameChangePassengerInformationBinding)bind(component, view, R.layout.fr_name_change_passenger_information);
  }
}
