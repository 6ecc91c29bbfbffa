/*
 * Holds final, typed references to the views of the fr_update_passenger_info layout: a toolbar
 * with a close icon, four TTextInput and TEdittext pairs for name, surname, mobile phone and mail,
 * and a continue button. The static inflate methods build the tree from
 * R.layout.fr_update_passenger_info, and bind wraps a tree that exists. The component-free
 * overloads fetch DataBindingUtil's default component and forward to the deprecated ones. The root
 * RelativeLayout has no field here.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;

/**
 * Abstract so callers depend on these fields while a concrete subclass finds the views.
 */
public abstract class FrUpdatePassengerInfoBinding extends ViewDataBinding {
  @NonNull
  public final TButton frReissueUpdateInfoBtnContinue;

  @NonNull
  public final TEdittext frReissueUpdateInfoEtMail;

  @NonNull
  public final TEdittext frReissueUpdateInfoEtMobilePhone;

  @NonNull
  public final TEdittext frReissueUpdateInfoEtName;

  @NonNull
  public final TEdittext frReissueUpdateInfoEtSurname;

  @NonNull
  public final ImageView frReissueUpdateInfoIvClose;

  @NonNull
  public final RelativeLayout frReissueUpdateInfoRlToolbar;

  /**
   * One of the four TTextInputs. Each has a matching TEdittext field, and that pairing rests on
   * the names alone.
   */
  @NonNull
  public final TTextInput frReissueUpdateInfoTiMail;

  @NonNull
  public final TTextInput frReissueUpdateInfoTiMobilePhone;

  @NonNull
  public final TTextInput frReissueUpdateInfoTiName;

  @NonNull
  public final TTextInput frReissueUpdateInfoTiSurname;

  /**
   * Parameters are in alphabetical field order. There are four TEdittexts and four TTextInputs, so
   * a subclass that passes two of them in swapped order compiles but puts the wrong field in the
   * wrong place.
   */
  public FrUpdatePassengerInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frReissueUpdateInfoBtnContinue,
      TEdittext frReissueUpdateInfoEtMail, TEdittext frReissueUpdateInfoEtMobilePhone,
      TEdittext frReissueUpdateInfoEtName, TEdittext frReissueUpdateInfoEtSurname,
      ImageView frReissueUpdateInfoIvClose, RelativeLayout frReissueUpdateInfoRlToolbar,
      TTextInput frReissueUpdateInfoTiMail, TTextInput frReissueUpdateInfoTiMobilePhone,
      TTextInput frReissueUpdateInfoTiName, TTextInput frReissueUpdateInfoTiSurname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frReissueUpdateInfoBtnContinue = frReissueUpdateInfoBtnContinue;
    this.frReissueUpdateInfoEtMail = frReissueUpdateInfoEtMail;
    this.frReissueUpdateInfoEtMobilePhone = frReissueUpdateInfoEtMobilePhone;
    this.frReissueUpdateInfoEtName = frReissueUpdateInfoEtName;
    this.frReissueUpdateInfoEtSurname = frReissueUpdateInfoEtSurname;
    this.frReissueUpdateInfoIvClose = frReissueUpdateInfoIvClose;
    this.frReissueUpdateInfoRlToolbar = frReissueUpdateInfoRlToolbar;
    this.frReissueUpdateInfoTiMail = frReissueUpdateInfoTiMail;
    this.frReissueUpdateInfoTiMobilePhone = frReissueUpdateInfoTiMobilePhone;
    this.frReissueUpdateInfoTiName = frReissueUpdateInfoTiName;
    this.frReissueUpdateInfoTiSurname = frReissueUpdateInfoTiSurname;
  }

  /**
   * Inflates under root with the default component. With attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FrUpdatePassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrUpdatePassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id, and the type argument makes the result this binding
    // type.
    return ViewDataBinding.<FrUpdatePassengerInfoBinding>inflateInternal(inflater, R.layout.fr_update_passenger_info, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the tree is detached.
   */
  @NonNull
  public static FrUpdatePassengerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrUpdatePassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no parent is consulted and nothing is attached.
    return ViewDataBinding.<FrUpdatePassengerInfoBinding>inflateInternal(inflater, R.layout.fr_update_passenger_info, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout.
   */
  public static FrUpdatePassengerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrUpdatePassengerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for this layout id on the view; the cast narrows it.
    return (FrUpdatePassengerInfoBinding)bind(component, view, R.layout.fr_update_passenger_info);
  }
}
