/*
 * Wraps one inflated boarding pass item layout and exposes its views as public final fields,
 * together with a slot for the pager item view model that feeds it. The static inflate methods
 * create the views from R.layout.fr_checkin_boarding_pass_item, and the bind methods attach to a
 * view that already exists; both go through ViewDataBinding and return an instance of this type.
 * The constructor takes the root and every child view in a fixed order and stores each one once. A
 * concrete subclass must implement setViewModel, and getViewModel reads back the shared mViewModel
 * field.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.checkin.viewmodel.FRBoardingPassPagerItemViewModel;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract because setViewModel has no body here, so only a subclass that supplies it can be
 * created; callers get instances through inflate or bind rather than the constructor.
 */
public abstract class FrCheckinBoardingPassItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout boardingPassItemClGate;

  @NonNull
  public final View frBoardingPassBottomSeperator;

  @NonNull
  public final ConstraintLayout frBoardingPassClApi;

  @NonNull
  public final ConstraintLayout frBoardingPassClArrivalAirport;

  @NonNull
  public final ConstraintLayout frBoardingPassClCenterAirport;

  @NonNull
  public final ConstraintLayout frBoardingPassClDepAirport;

  @NonNull
  public final ConstraintLayout frBoardingPassClFlightDateDetail;

  @NonNull
  public final ConstraintLayout frBoardingPassClFlightDetail;

  @NonNull
  public final ConstraintLayout frBoardingPassClFlightDetailAndBarcode;

  @NonNull
  public final ConstraintLayout frBoardingPassClGateWarning;

  @NonNull
  public final ConstraintLayout frBoardingPassClMain;

  @NonNull
  public final ConstraintLayout frBoardingPassClPassenger;

  @NonNull
  public final ConstraintLayout frBoardingPassClSecurity;

  @NonNull
  public final ConstraintLayout frBoardingPassClSecurityMain;

  @NonNull
  public final ConstraintLayout frBoardingPassClTerminal;

  /**
   * The AppCompatImageView fields hold the icon and barcode images; setting their content is left
   * to the code that binds the view model, since nothing here touches them after construction.
   */
  @NonNull
  public final AppCompatImageView frBoardingPassIvApisCheck;

  @NonNull
  public final AppCompatImageView frBoardingPassIvBarcode;

  @NonNull
  public final AppCompatImageView frBoardingPassIvFlightIcon;

  @NonNull
  public final AppCompatImageView frBoardingPassIvGateWarning;

  @NonNull
  public final AppCompatImageView frBoardingPassIvPassTitle;

  @NonNull
  public final AppCompatImageView frBoardingPassIvTsaPreCheck;

  /**
   * AutofitTextView and TTextView fields are the text slots of the pass; the Title variants sit
   * beside the matching value fields, for example frBoardingPassTvSeatTitle next to
   * frBoardingPassTvSeat.
   */
  @NonNull
  public final AutofitTextView frBoardingPassTvApi;

  @NonNull
  public final AutofitTextView frBoardingPassTvApiTitle;

  @NonNull
  public final AutofitTextView frBoardingPassTvArrivalAirPortCode;

  @NonNull
  public final TTextView frBoardingPassTvArrivalAirPortName;

  @NonNull
  public final TTextView frBoardingPassTvArrivalAirPortTime;

  @NonNull
  public final AutofitTextView frBoardingPassTvBoarding;

  @NonNull
  public final AutofitTextView frBoardingPassTvBoardingTitle;

  @NonNull
  public final AutofitTextView frBoardingPassTvCabin;

  @NonNull
  public final AutofitTextView frBoardingPassTvCheckInFlightArrival;

  @NonNull
  public final AutofitTextView frBoardingPassTvCheckInFlightDeparture;

  @NonNull
  public final AutofitTextView frBoardingPassTvDepAirPortCode;

  @NonNull
  public final TTextView frBoardingPassTvDepAirPortName;

  @NonNull
  public final TTextView frBoardingPassTvDepAirPortTime;

  @NonNull
  public final AutofitTextView frBoardingPassTvFastTrack;

  @NonNull
  public final AutofitTextView frBoardingPassTvFlight;

  @NonNull
  public final TTextView frBoardingPassTvFrequentFlyer;

  @NonNull
  public final AutofitTextView frBoardingPassTvGate;

  @NonNull
  public final AutofitTextView frBoardingPassTvGateTitle;

  @NonNull
  public final AutofitTextView frBoardingPassTvGateWarning;

  @NonNull
  public final TTextView frBoardingPassTvName;

  @NonNull
  public final TTextView frBoardingPassTvNameTitle;

  @NonNull
  public final AutofitTextView frBoardingPassTvSeat;

  @NonNull
  public final AutofitTextView frBoardingPassTvSeatTitle;

  @NonNull
  public final AutofitTextView frBoardingPassTvSecurity;

  @NonNull
  public final AutofitTextView frBoardingPassTvSecurityTitle;

  @NonNull
  public final AutofitTextView frBoardingPassTvTerminal;

  @NonNull
  public final AutofitTextView frBoardingPassTvTerminalTitle;

  @NonNull
  public final AutofitTextView frBoardingPassTvTicketNumber;

  @NonNull
  public final AutofitTextView frBoardingPassTvTicketNumberTitle;

  @NonNull
  public final AutofitTextView frBoardingPassTvTripDuration;

  /**
   * Despite the ll prefix these two gate and seat containers are declared as ConstraintLayout, so
   * code that casts or adds children must treat them as that type.
   */
  @NonNull
  public final ConstraintLayout llBoardingPassGate;

  @NonNull
  public final ConstraintLayout llBoardingPassSeat;

  /**
   * Plain View references for the line and circle decorations, typed only as View, so callers can
   * change visibility or layout params but get no widget-specific methods.
   */
  @NonNull
  public final View vwLineLeft;

  @NonNull
  public final View vwLineRight;

  @NonNull
  public final View vwRedCircleLeft;

  @NonNull
  public final View vwRedCircleRight;

  /**
   * Nullable and public; nothing in this class assigns it, so getViewModel returns null until a
   * subclass's setViewModel has stored a model.
   */
  @Nullable
  public FRBoardingPassPagerItemViewModel mViewModel;

  /**
   * Arguments are positional and many share a type, so swapping two ConstraintLayout or
   * AutofitTextView arguments would still compile but wire the wrong view into a field; the order
   * must match the field list exactly.
   */
  public FrCheckinBoardingPassItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout boardingPassItemClGate,
      View frBoardingPassBottomSeperator, ConstraintLayout frBoardingPassClApi,
      ConstraintLayout frBoardingPassClArrivalAirport,
      ConstraintLayout frBoardingPassClCenterAirport,
      ConstraintLayout frBoardingPassClDepAirport,
      ConstraintLayout frBoardingPassClFlightDateDetail,
      ConstraintLayout frBoardingPassClFlightDetail,
      ConstraintLayout frBoardingPassClFlightDetailAndBarcode,
      ConstraintLayout frBoardingPassClGateWarning, ConstraintLayout frBoardingPassClMain,
      ConstraintLayout frBoardingPassClPassenger, ConstraintLayout frBoardingPassClSecurity,
      ConstraintLayout frBoardingPassClSecurityMain, ConstraintLayout frBoardingPassClTerminal,
      AppCompatImageView frBoardingPassIvApisCheck, AppCompatImageView frBoardingPassIvBarcode,
      AppCompatImageView frBoardingPassIvFlightIcon, AppCompatImageView frBoardingPassIvGateWarning,
      AppCompatImageView frBoardingPassIvPassTitle, AppCompatImageView frBoardingPassIvTsaPreCheck,
      AutofitTextView frBoardingPassTvApi, AutofitTextView frBoardingPassTvApiTitle,
      AutofitTextView frBoardingPassTvArrivalAirPortCode, TTextView frBoardingPassTvArrivalAirPortName,
      TTextView frBoardingPassTvArrivalAirPortTime, AutofitTextView frBoardingPassTvBoarding,
      AutofitTextView frBoardingPassTvBoardingTitle, AutofitTextView frBoardingPassTvCabin,
      AutofitTextView frBoardingPassTvCheckInFlightArrival,
      AutofitTextView frBoardingPassTvCheckInFlightDeparture, AutofitTextView frBoardingPassTvDepAirPortCode,
      TTextView frBoardingPassTvDepAirPortName, TTextView frBoardingPassTvDepAirPortTime,
      AutofitTextView frBoardingPassTvFastTrack, AutofitTextView frBoardingPassTvFlight,
      TTextView frBoardingPassTvFrequentFlyer, AutofitTextView frBoardingPassTvGate,
      AutofitTextView frBoardingPassTvGateTitle, AutofitTextView frBoardingPassTvGateWarning,
      TTextView frBoardingPassTvName, TTextView frBoardingPassTvNameTitle,
      AutofitTextView frBoardingPassTvSeat, AutofitTextView frBoardingPassTvSeatTitle,
      AutofitTextView frBoardingPassTvSecurity, AutofitTextView frBoardingPassTvSecurityTitle,
      AutofitTextView frBoardingPassTvTerminal, AutofitTextView frBoardingPassTvTerminalTitle,
      AutofitTextView frBoardingPassTvTicketNumber, AutofitTextView frBoardingPassTvTicketNumberTitle,
      AutofitTextView frBoardingPassTvTripDuration, ConstraintLayout llBoardingPassGate,
      ConstraintLayout llBoardingPassSeat, View vwLineLeft, View vwLineRight,
      View vwRedCircleLeft, View vwRedCircleRight) {
    // The binding component, root view and local field count go to ViewDataBinding first, as Java
    // requires the super call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments store each argument as given with no null check, so the @NonNull annotations
    // are a promise the caller must keep rather than something enforced here.
    this.boardingPassItemClGate = boardingPassItemClGate;
    this.frBoardingPassBottomSeperator = frBoardingPassBottomSeperator;
    this.frBoardingPassClApi = frBoardingPassClApi;
    this.frBoardingPassClArrivalAirport = frBoardingPassClArrivalAirport;
    this.frBoardingPassClCenterAirport = frBoardingPassClCenterAirport;
    this.frBoardingPassClDepAirport = frBoardingPassClDepAirport;
    this.frBoardingPassClFlightDateDetail = frBoardingPassClFlightDateDetail;
    this.frBoardingPassClFlightDetail = frBoardingPassClFlightDetail;
    this.frBoardingPassClFlightDetailAndBarcode = frBoardingPassClFlightDetailAndBarcode;
    this.frBoardingPassClGateWarning = frBoardingPassClGateWarning;
    this.frBoardingPassClMain = frBoardingPassClMain;
    this.frBoardingPassClPassenger = frBoardingPassClPassenger;
    this.frBoardingPassClSecurity = frBoardingPassClSecurity;
    this.frBoardingPassClSecurityMain = frBoardingPassClSecurityMain;
    this.frBoardingPassClTerminal = frBoardingPassClTerminal;
    this.frBoardingPassIvApisCheck = frBoardingPassIvApisCheck;
    this.frBoardingPassIvBarcode = frBoardingPassIvBarcode;
    this.frBoardingPassIvFlightIcon = frBoardingPassIvFlightIcon;
    this.frBoardingPassIvGateWarning = frBoardingPassIvGateWarning;
    this.frBoardingPassIvPassTitle = frBoardingPassIvPassTitle;
    this.frBoardingPassIvTsaPreCheck = frBoardingPassIvTsaPreCheck;
    this.frBoardingPassTvApi = frBoardingPassTvApi;
    this.frBoardingPassTvApiTitle = frBoardingPassTvApiTitle;
    this.frBoardingPassTvArrivalAirPortCode = frBoardingPassTvArrivalAirPortCode;
    this.frBoardingPassTvArrivalAirPortName = frBoardingPassTvArrivalAirPortName;
    this.frBoardingPassTvArrivalAirPortTime = frBoardingPassTvArrivalAirPortTime;
    this.frBoardingPassTvBoarding = frBoardingPassTvBoarding;
    this.frBoardingPassTvBoardingTitle = frBoardingPassTvBoardingTitle;
    this.frBoardingPassTvCabin = frBoardingPassTvCabin;
    this.frBoardingPassTvCheckInFlightArrival = frBoardingPassTvCheckInFlightArrival;
    this.frBoardingPassTvCheckInFlightDeparture = frBoardingPassTvCheckInFlightDeparture;
    this.frBoardingPassTvDepAirPortCode = frBoardingPassTvDepAirPortCode;
    this.frBoardingPassTvDepAirPortName = frBoardingPassTvDepAirPortName;
    this.frBoardingPassTvDepAirPortTime = frBoardingPassTvDepAirPortTime;
    this.frBoardingPassTvFastTrack = frBoardingPassTvFastTrack;
    this.frBoardingPassTvFlight = frBoardingPassTvFlight;
    this.frBoardingPassTvFrequentFlyer = frBoardingPassTvFrequentFlyer;
    this.frBoardingPassTvGate = frBoardingPassTvGate;
    this.frBoardingPassTvGateTitle = frBoardingPassTvGateTitle;
    this.frBoardingPassTvGateWarning = frBoardingPassTvGateWarning;
    this.frBoardingPassTvName = frBoardingPassTvName;
    this.frBoardingPassTvNameTitle = frBoardingPassTvNameTitle;
    this.frBoardingPassTvSeat = frBoardingPassTvSeat;
    this.frBoardingPassTvSeatTitle = frBoardingPassTvSeatTitle;
    this.frBoardingPassTvSecurity = frBoardingPassTvSecurity;
    this.frBoardingPassTvSecurityTitle = frBoardingPassTvSecurityTitle;
    this.frBoardingPassTvTerminal = frBoardingPassTvTerminal;
    this.frBoardingPassTvTerminalTitle = frBoardingPassTvTerminalTitle;
    this.frBoardingPassTvTicketNumber = frBoardingPassTvTicketNumber;
    this.frBoardingPassTvTicketNumberTitle = frBoardingPassTvTicketNumberTitle;
    this.frBoardingPassTvTripDuration = frBoardingPassTvTripDuration;
    this.llBoardingPassGate = llBoardingPassGate;
    this.llBoardingPassSeat = llBoardingPassSeat;
    this.vwLineLeft = vwLineLeft;
    this.vwLineRight = vwLineRight;
    this.vwRedCircleLeft = vwRedCircleLeft;
    this.vwRedCircleRight = vwRedCircleRight;
  }

  /**
   * Left abstract so the subclass decides how a new model (or null, which the parameter allows) is
   * stored and how the views are refreshed from it.
   */
  public abstract void setViewModel(@Nullable FRBoardingPassPagerItemViewModel viewModel);

  @Nullable
  public FRBoardingPassPagerItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FrCheckinBoardingPassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses the default binding component from DataBindingUtil, so most callers only choose the
    // parent and whether to attach to it.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrCheckinBoardingPassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns it typed as this binding; with
    // attachToParent true and a non-null root, the new view is added to root, while a root with
    // false is only used to build layout params.
    return ViewDataBinding.<FrCheckinBoardingPassItemBinding>inflateInternal(inflater, R.layout.fr_checkin_boarding_pass_item, root, attachToParent, component);
  }

  @NonNull
  public static FrCheckinBoardingPassItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, again with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrCheckinBoardingPassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with false means the inflated view has no parent to resolve its root
    // layout params against, so the caller must supply params when adding it somewhere.
    return ViewDataBinding.<FrCheckinBoardingPassItemBinding>inflateInternal(inflater, R.layout.fr_checkin_boarding_pass_item, null, false, component);
  }

  public static FrCheckinBoardingPassItemBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrCheckinBoardingPassItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind returns a ViewDataBinding, so the result is cast to this type; the
    // layout id tells it which layout the view is expected to come from.
    return (FrCheckinBoardingPassItemBinding)bind(component, view, R.layout.fr_checkin_boarding_pass_item);
  }
}
