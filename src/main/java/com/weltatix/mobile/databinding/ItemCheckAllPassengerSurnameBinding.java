/*
 * Abstract data binding for the item_check_all_passenger_surname layout, exposing its surname edit
 * text and the text input that wraps it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id. Those calls pick the concrete
 * binding for that id, and the result is cast to this type. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent, so all entry points share the same path.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;

public abstract class ItemCheckAllPassengerSurnameBinding extends ViewDataBinding {
  @NonNull
  public final TEdittext frCheckAllPassengerEtSurname;

  @NonNull
  public final TTextInput frCheckAllPassengerTiSurname;

  /**
   * _localFieldCount is handed to the base class, which uses it to size the table of observed
   * fields for this binding.
   */
  public ItemCheckAllPassengerSurnameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TEdittext frCheckAllPassengerEtSurname,
      TTextInput frCheckAllPassengerTiSurname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frCheckAllPassengerEtSurname = frCheckAllPassengerEtSurname;
    this.frCheckAllPassengerTiSurname = frCheckAllPassengerTiSurname;
  }

  @NonNull
  public static ItemCheckAllPassengerSurnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckAllPassengerSurnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; root may be null only
    // when it is false.
    return ViewDataBinding.<ItemCheckAllPassengerSurnameBinding>inflateInternal(inflater, R.layout.item_check_all_passenger_surname, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckAllPassengerSurnameBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached layout with no parent, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckAllPassengerSurnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCheckAllPassengerSurnameBinding>inflateInternal(inflater, R.layout.item_check_all_passenger_surname, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from item_check_all_passenger_surname, because the
   * layout id passed on is fixed.
   */
  public static ItemCheckAllPassengerSurnameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckAllPassengerSurnameBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCheckAllPassengerSurnameBinding)bind(component, view, R.layout.item_check_all_passenger_surname);
  }
}
