/*
 * Gives typed access to the views of the check-in passenger detail layout, so callers read public
 * fields instead of looking views up by id. The constructor stores one final reference per mapped
 * view, handed over by the subclass that finds them. The inflate and bind overloads without a
 * component argument fill in DataBindingUtil's default component and forward to the deprecated
 * overloads that take one. Those overloads pass R.layout.fr_checkin_passenger_detail to
 * ViewDataBinding, which creates and returns the binding for that layout.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrCheckinPassengerDetailBinding extends ViewDataBinding {
  /**
   * Every view field is final and is set once, by the constructor, from the views found when the
   * binding is created; none is reassigned later.
   */
  @NonNull
  public final TButton frPassengerDetailBtnUpdate;

  @NonNull
  public final CVSpinner frPassengerDetailCvsFfp;

  @NonNull
  public final EditText frPassengerDetailEtFlyerNumber;

  @NonNull
  public final ImageView frPassengerDetailIvClose;

  @NonNull
  public final RelativeLayout frPassengerDetailRlToolbar;

  @NonNull
  public final TTextView frPassengerDetailTvCitizenship;

  @NonNull
  public final TTextView frPassengerDetailTvDateOfBirth;

  @NonNull
  public final TTextView frPassengerDetailTvEmail;

  @NonNull
  public final TTextView frPassengerDetailTvName;

  @NonNull
  public final TTextView frPassengerDetailTvPhoneNumber;

  @NonNull
  public final TTextView frPassengerDetailTvSex;

  @NonNull
  public final TTextView frPassengerDetailTvSurname;

  @NonNull
  public final TTextView frPassengerDetailTvTckn;

  /**
   * Only stores the references it is given. _localFieldCount is the number of observable fields
   * the binding watches; the subclass in this package passes zero.
   */
  public FrCheckinPassengerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frPassengerDetailBtnUpdate, CVSpinner frPassengerDetailCvsFfp,
      EditText frPassengerDetailEtFlyerNumber, ImageView frPassengerDetailIvClose,
      RelativeLayout frPassengerDetailRlToolbar, TTextView frPassengerDetailTvCitizenship,
      TTextView frPassengerDetailTvDateOfBirth, TTextView frPassengerDetailTvEmail,
      TTextView frPassengerDetailTvName, TTextView frPassengerDetailTvPhoneNumber,
      TTextView frPassengerDetailTvSex, TTextView frPassengerDetailTvSurname,
      TTextView frPassengerDetailTvTckn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frPassengerDetailBtnUpdate = frPassengerDetailBtnUpdate;
    this.frPassengerDetailCvsFfp = frPassengerDetailCvsFfp;
    this.frPassengerDetailEtFlyerNumber = frPassengerDetailEtFlyerNumber;
    this.frPassengerDetailIvClose = frPassengerDetailIvClose;
    this.frPassengerDetailRlToolbar = frPassengerDetailRlToolbar;
    this.frPassengerDetailTvCitizenship = frPassengerDetailTvCitizenship;
    this.frPassengerDetailTvDateOfBirth = frPassengerDetailTvDateOfBirth;
    this.frPassengerDetailTvEmail = frPassengerDetailTvEmail;
    this.frPassengerDetailTvName = frPassengerDetailTvName;
    this.frPassengerDetailTvPhoneNumber = frPassengerDetailTvPhoneNumber;
    this.frPassengerDetailTvSex = frPassengerDetailTvSex;
    this.frPassengerDetailTvSurname = frPassengerDetailTvSurname;
    this.frPassengerDetailTvTckn = frPassengerDetailTvTckn;
  }

  /**
   * With attachToRoot true the inflated root is added to root at once. With false, root only
   * supplies layout parameters and the caller adds the returned root view itself.
   */
  @NonNull
  public static FrCheckinPassengerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrCheckinPassengerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the passenger detail layout through the data binding library and
    // returns the binding it creates for that layout.
    return ViewDataBinding.<FrCheckinPassengerDetailBinding>inflateInternal(inflater, R.layout.fr_checkin_passenger_detail, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no layout parameters from a container until the
   * caller adds it to one.
   */
  @NonNull
  public static FrCheckinPassengerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrCheckinPassengerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrCheckinPassengerDetailBinding>inflateInternal(inflater, R.layout.fr_checkin_passenger_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout. The cast in the overload below
   * assumes a binding for fr_checkin_passenger_detail.
   */
  @NonNull
  public static FrCheckinPassengerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrCheckinPassengerDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type.
    return (FrCheckinPassengerDetailBinding)bind(component, view, R.layout.fr_checkin_passenger_detail);
  }
}
