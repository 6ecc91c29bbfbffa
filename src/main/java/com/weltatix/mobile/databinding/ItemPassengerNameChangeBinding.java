/*
 * Exposes typed, final references to the views of the passenger name change layout, plus static
 * factories that inflate item_passenger_name_change or wrap a root that is already inflated. It
 * declares no bindable variable and no setter, so callers reach the views directly, such as the
 * name and surname edit texts and their error message texts, and fill in content themselves.
 * Factories without a component argument call the deprecated overloads with
 * DataBindingUtil.getDefaultComponent().
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.EditTextRounded;
import com.weltatix.mobile.widget.TFormCheckBox;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemPassengerNameChangeBinding extends ViewDataBinding {
  @NonNull
  public final TFormCheckBox dgBookingEditPassengerGenderFormCheckBox;

  @NonNull
  public final ConstraintLayout itemPassengerNameChangeClBox;

  @NonNull
  public final ConstraintLayout itemPassengerNameChangeClMain;

  @NonNull
  public final ConstraintLayout itemPassengerNameChangeClName;

  @NonNull
  public final EditTextRounded itemPassengerNameChangeEtName;

  @NonNull
  public final EditTextRounded itemPassengerNameChangeEtSurname;

  @NonNull
  public final View itemPassengerNameChangeSeparator;

  /**
   * The error message views sit beside the edit texts, and nothing in this class sets their text
   * or visibility, so callers handle errors themselves.
   */
  @NonNull
  public final TTextView itemPassengerNameChangeTVNameErrorMessage;

  @NonNull
  public final TTextView itemPassengerNameChangeTVSurnameErrorMessage;

  @NonNull
  public final TTextView itemPassengerNameChangeTvFullSurname;

  @NonNull
  public final TTextView itemPassengerNameChangeTvNameDesc;

  @NonNull
  public final TTextView itemPassengerNameChangeTvShortName;

  @NonNull
  public final TTextView itemPassengerNameChangeTvSurnameDesc;

  /**
   * Thirteen views follow the base-class arguments in field order; the constructor stores each one
   * as given and keeps no model.
   */
  public ItemPassengerNameChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TFormCheckBox dgBookingEditPassengerGenderFormCheckBox,
      ConstraintLayout itemPassengerNameChangeClBox, ConstraintLayout itemPassengerNameChangeClMain,
      ConstraintLayout itemPassengerNameChangeClName, EditTextRounded itemPassengerNameChangeEtName,
      EditTextRounded itemPassengerNameChangeEtSurname, View itemPassengerNameChangeSeparator,
      TTextView itemPassengerNameChangeTVNameErrorMessage,
      TTextView itemPassengerNameChangeTVSurnameErrorMessage,
      TTextView itemPassengerNameChangeTvFullSurname, TTextView itemPassengerNameChangeTvNameDesc,
      TTextView itemPassengerNameChangeTvShortName, TTextView itemPassengerNameChangeTvSurnameDesc) {
    // _localFieldCount passes through to ViewDataBinding, which uses it to size its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.dgBookingEditPassengerGenderFormCheckBox = dgBookingEditPassengerGenderFormCheckBox;
    this.itemPassengerNameChangeClBox = itemPassengerNameChangeClBox;
    this.itemPassengerNameChangeClMain = itemPassengerNameChangeClMain;
    this.itemPassengerNameChangeClName = itemPassengerNameChangeClName;
    this.itemPassengerNameChangeEtName = itemPassengerNameChangeEtName;
    this.itemPassengerNameChangeEtSurname = itemPassengerNameChangeEtSurname;
    this.itemPassengerNameChangeSeparator = itemPassengerNameChangeSeparator;
    this.itemPassengerNameChangeTVNameErrorMessage = itemPassengerNameChangeTVNameErrorMessage;
    this.itemPassengerNameChangeTVSurnameErrorMessage = itemPassengerNameChangeTVSurnameErrorMessage;
    this.itemPassengerNameChangeTvFullSurname = itemPassengerNameChangeTvFullSurname;
    this.itemPassengerNameChangeTvNameDesc = itemPassengerNameChangeTvNameDesc;
    this.itemPassengerNameChangeTvShortName = itemPassengerNameChangeTvShortName;
    this.itemPassengerNameChangeTvSurnameDesc = itemPassengerNameChangeTvSurnameDesc;
  }

  /**
   * Preferred for list rows: pass the parent and false so layout params are resolved without
   * adding the row to the parent.
   */
  @NonNull
  public static ItemPassengerNameChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through ViewDataBinding.inflateInternal with an explicit binding component; the
   * non-deprecated overloads reach here with the default one.
   */
  @NonNull
  @Deprecated
  public static ItemPassengerNameChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPassengerNameChangeBinding>inflateInternal(inflater, R.layout.item_passenger_name_change, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against.
   */
  @NonNull
  public static ItemPassengerNameChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with root null and attachToRoot false, so the returned root is not attached to any
   * parent.
   */
  @NonNull
  @Deprecated
  public static ItemPassengerNameChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPassengerNameChangeBinding>inflateInternal(inflater, R.layout.item_passenger_name_change, null, false, component);
  }

  /**
   * The view must be the root inflated from item_passenger_name_change.
   */
  public static ItemPassengerNameChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout's id and casts the returned binding to this
   * type.
   */
  @Deprecated
  public static ItemPassengerNameChangeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemPassengerNameChangeBinding)bind(component, view, R.layout.item_passenger_name_change);
  }
}
