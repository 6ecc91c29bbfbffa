/*
 * Declares typed references to the views of the fr_booking_edit_contact_info layout, plus static
 * factories that create or attach a binding for that layout. Each field is final and set once in
 * the constructor, from views the concrete subclass has already looked up and cast. Every inflate
 * overload ends in inflateInternal with this layout, and every bind overload ends in the base bind
 * with the same layout ID. A caller can therefore start either from a LayoutInflater or from a
 * view already inflated from the layout. The forms without a component argument supply
 * DataBindingUtil's default component.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TSpinner;
import com.weltatix.mobile.widget.TTextInput;

public abstract class FrBookingEditContactInfoBinding extends ViewDataBinding {
  /**
   * Marked non-null because each field is filled from a fixed slot of the layout's view array. The
   * names follow the view IDs in the layout.
   */
  @NonNull
  public final ScrollView frAddContactInfoSvScroll;

  @NonNull
  public final TButton frEditContacInfoBtnSave;

  @NonNull
  public final TEdittext frEditContacInfoEtAddEmail;

  @NonNull
  public final TEdittext frEditContacInfoEtCountryCode;

  @NonNull
  public final TEdittext frEditContacInfoEtFullPhone;

  @NonNull
  public final TEdittext frEditContacInfoEtPhoneNumber;

  @NonNull
  public final LinearLayout frEditContacInfoLlChildArea;

  @NonNull
  public final LinearLayout frEditContacInfoLlPartialPhoneNumber;

  @NonNull
  public final ConstraintLayout frEditContacInfoLlPassengerSpinner;

  @NonNull
  public final TSpinner frEditContacInfoSpnPassenger;

  @NonNull
  public final TTextInput frEditContacInfoTiFullPhone;

  @NonNull
  public final TEdittext frEditContactInfoEtAddNameSurName;

  @NonNull
  public final ImageView frEditContactInfoIvClose;

  @NonNull
  public final TTextInput frEditContactInfoTiPhoneNumber;

  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * view arguments arrive already cast by the subclass and are stored without further checks.
   */
  public FrBookingEditContactInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView frAddContactInfoSvScroll, TButton frEditContacInfoBtnSave,
      TEdittext frEditContacInfoEtAddEmail, TEdittext frEditContacInfoEtCountryCode,
      TEdittext frEditContacInfoEtFullPhone, TEdittext frEditContacInfoEtPhoneNumber,
      LinearLayout frEditContacInfoLlChildArea, LinearLayout frEditContacInfoLlPartialPhoneNumber,
      ConstraintLayout frEditContacInfoLlPassengerSpinner, TSpinner frEditContacInfoSpnPassenger,
      TTextInput frEditContacInfoTiFullPhone, TEdittext frEditContactInfoEtAddNameSurName,
      ImageView frEditContactInfoIvClose, TTextInput frEditContactInfoTiPhoneNumber,
      RelativeLayout relativeLayout3) {
    // The base class must be set up before the fields are assigned, since the Java constructor
    // chain requires super first.
    super(_bindingComponent, _root, _localFieldCount);
    this.frAddContactInfoSvScroll = frAddContactInfoSvScroll;
    this.frEditContacInfoBtnSave = frEditContacInfoBtnSave;
    this.frEditContacInfoEtAddEmail = frEditContacInfoEtAddEmail;
    this.frEditContacInfoEtCountryCode = frEditContacInfoEtCountryCode;
    this.frEditContacInfoEtFullPhone = frEditContacInfoEtFullPhone;
    this.frEditContacInfoEtPhoneNumber = frEditContacInfoEtPhoneNumber;
    this.frEditContacInfoLlChildArea = frEditContacInfoLlChildArea;
    this.frEditContacInfoLlPartialPhoneNumber = frEditContacInfoLlPartialPhoneNumber;
    this.frEditContacInfoLlPassengerSpinner = frEditContacInfoLlPassengerSpinner;
    this.frEditContacInfoSpnPassenger = frEditContacInfoSpnPassenger;
    this.frEditContacInfoTiFullPhone = frEditContacInfoTiFullPhone;
    this.frEditContactInfoEtAddNameSurName = frEditContactInfoEtAddNameSurName;
    this.frEditContactInfoIvClose = frEditContactInfoIvClose;
    this.frEditContactInfoTiPhoneNumber = frEditContactInfoTiPhoneNumber;
    this.relativeLayout3 = relativeLayout3;
  }

  @NonNull
  public static FrBookingEditContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingEditContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only if attachToRoot is true, and returns the
    // binding the generated mapper builds for that layout. The cast holds only because the mapper
    // returns a subclass of this type for this layout ID.
    return (FrBookingEditContactInfoBinding)inflateInternal(inflater, R.layout.fr_booking_edit_contact_info, root, attachToRoot, component);
  }

  @NonNull
  public static FrBookingEditContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingEditContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root view is not attached, and the parent's layout parameters are not
    // applied to it.
    return (FrBookingEditContactInfoBinding)inflateInternal(inflater, R.layout.fr_booking_edit_contact_info, null, false, component);
  }

  @NonNull
  public static FrBookingEditContactInfoBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBookingEditContactInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflation of fr_booking_edit_contact_info. The
    // layout ID lets the base class pick the matching binding class.
    return (FrBookingEditContactInfoBinding)bind(component, view, R.layout.fr_booking_edit_contact_info);
  }
}
