/*
 * Exposes the views of the check-in PNR form as public final fields: two EditTextRounded inputs,
 * several TTextView labels, a divider View, a SwitchCompat, a TButton and the root
 * ConstraintLayout. The inflate overloads load fr_checkin_pnr, and the bind overloads wrap an
 * already inflated root. Overloads without a component argument supply DataBindingUtil's default
 * component and forward to the deprecated ones, which call into ViewDataBinding with the layout
 * id.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.EditTextRounded;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrCheckinPnrBinding extends ViewDataBinding {
  /**
   * Its id carries a different prefix from the others, yet it is mapped as a view of this layout
   * like the rest.
   */
  @NonNull
  public final TTextView cvPromoTvPromoCode;

  @NonNull
  public final TButton frPnrBtnConfirm;

  @NonNull
  public final View frPnrDividerView;

  @NonNull
  public final EditTextRounded frPnrEtPnr;

  @NonNull
  public final EditTextRounded frPnrEtSurname;

  /**
   * Is the binding's root view itself: the subclass fills it from slot 0, which holds the root.
   */
  @NonNull
  public final ConstraintLayout frPnrMainView;

  @NonNull
  public final SwitchCompat frPnrScSaveOnDevice;

  @NonNull
  public final TTextView frPnrTVPnrErrorMessage;

  @NonNull
  public final TTextView frPnrTVSurnameErrorMessage;

  @NonNull
  public final TTextView frPnrTiPnrHint;

  @NonNull
  public final TTextView frPnrTiSurnameHint;

  /**
   * Only stores the references. The views arrive already cast, in this parameter order, from the
   * subclass.
   */
  public FrCheckinPnrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTextView cvPromoTvPromoCode, TButton frPnrBtnConfirm, View frPnrDividerView,
      EditTextRounded frPnrEtPnr, EditTextRounded frPnrEtSurname,
      ConstraintLayout frPnrMainView, SwitchCompat frPnrScSaveOnDevice,
      TTextView frPnrTVPnrErrorMessage, TTextView frPnrTVSurnameErrorMessage,
      TTextView frPnrTiPnrHint, TTextView frPnrTiSurnameHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvPromoTvPromoCode = cvPromoTvPromoCode;
    this.frPnrBtnConfirm = frPnrBtnConfirm;
    this.frPnrDividerView = frPnrDividerView;
    this.frPnrEtPnr = frPnrEtPnr;
    this.frPnrEtSurname = frPnrEtSurname;
    this.frPnrMainView = frPnrMainView;
    this.frPnrScSaveOnDevice = frPnrScSaveOnDevice;
    this.frPnrTVPnrErrorMessage = frPnrTVPnrErrorMessage;
    this.frPnrTVSurnameErrorMessage = frPnrTVSurnameErrorMessage;
    this.frPnrTiPnrHint = frPnrTiPnrHint;
    this.frPnrTiSurnameHint = frPnrTiSurnameHint;
  }

  /**
   * With attachToRoot false, root only provides layout parameters; with true, the inflated view is
   * added to it immediately.
   */
  @NonNull
  public static FrCheckinPnrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrCheckinPnrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fr_checkin_pnr and returns the binding the library creates
    // for it.
    return ViewDataBinding.<FrCheckinPnrBinding>inflateInternal(inflater, R.layout.fr_checkin_pnr, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root ConstraintLayout gets layout parameters only when the caller
   * adds it to a container.
   */
  @NonNull
  public static FrCheckinPnrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrCheckinPnrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrCheckinPnrBinding>inflateInternal(inflater, R.layout.fr_checkin_pnr, null, false, component);
  }

  /**
   * Expects a view already inflated from fr_checkin_pnr, because the overload below casts the
   * result to this binding type.
   */
  @NonNull
  public static FrCheckinPnrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrCheckinPnrBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrCheckinPnrBinding)bind(component, view, R.layout.fr_checkin_pnr);
  }
}
