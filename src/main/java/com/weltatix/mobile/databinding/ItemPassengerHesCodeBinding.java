/*
 * Holds typed references to the views of the passenger Hes code row and one bindable
 * PassengerHesVM, with static factories that inflate item_passenger_hes_code or wrap a root that
 * is already inflated. The view fields are final and are filled once by the constructor. The
 * implementing subclass decides how setViewModel pushes model values to the views. Factories
 * without a component argument use DataBindingUtil.getDefaultComponent().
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
import com.weltatix.mobile.util.PassengerHesVM;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TFormCheckBox;
import com.weltatix.mobile.widget.TTextInput;

public abstract class ItemPassengerHesCodeBinding extends ViewDataBinding {
  @NonNull
  public final TFormCheckBox itemPassengerHesCbDocId;

  @NonNull
  public final TEdittext itemPassengerHesEtDocId;

  @NonNull
  public final TEdittext itemPassengerHesEtHesCode;

  @NonNull
  public final TTextInput itemPassengerHesTiDocId;

  @NonNull
  public final TTextInput itemPassengerHesTiHesCode;

  @NonNull
  public final AutofitTextView itemPassengerHesTvName;

  /**
   * Last model passed to setViewModel; it is null until one is set and is read back by
   * getViewModel.
   */
  @Bindable
  public PassengerHesVM mViewModel;

  /**
   * The arguments fill the fields in declaration order, and _localFieldCount is how many
   * observable fields the base class will track.
   */
  public ItemPassengerHesCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TFormCheckBox itemPassengerHesCbDocId, TEdittext itemPassengerHesEtDocId,
      TEdittext itemPassengerHesEtHesCode, TTextInput itemPassengerHesTiDocId,
      TTextInput itemPassengerHesTiHesCode, AutofitTextView itemPassengerHesTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPassengerHesCbDocId = itemPassengerHesCbDocId;
    this.itemPassengerHesEtDocId = itemPassengerHesEtDocId;
    this.itemPassengerHesEtHesCode = itemPassengerHesEtHesCode;
    this.itemPassengerHesTiDocId = itemPassengerHesTiDocId;
    this.itemPassengerHesTiHesCode = itemPassengerHesTiHesCode;
    this.itemPassengerHesTvName = itemPassengerHesTvName;
  }

  /**
   * Implementations store the model and queue a rebind rather than writing the views straight
   * away.
   */
  public abstract void setViewModel(@Nullable PassengerHesVM viewModel);

  @Nullable
  public PassengerHesVM getViewModel() {
    return mViewModel;
  }

  /**
   * For list rows, pass the parent with attachToRoot false so layout params resolve without the
   * view being added to the parent.
   */
  @NonNull
  public static ItemPassengerHesCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPassengerHesCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPassengerHesCodeBinding>inflateInternal(inflater, R.layout.item_passenger_hes_code, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against.
   */
  @NonNull
  public static ItemPassengerHesCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPassengerHesCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPassengerHesCodeBinding>inflateInternal(inflater, R.layout.item_passenger_hes_code, null, false, component);
  }

  /**
   * Wraps a view that is already the root of item_passenger_hes_code.
   */
  public static ItemPassengerHesCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPassengerHesCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPassengerHesCodeBinding)bind(component, view, R.layout.item_passenger_hes_code);
  }
}
