/*
 * Holds typed references to the views of the fr_payment_manage_booking layout, so screen code
 * reads and updates them as fields instead of looking each one up. The class is abstract, so
 * instances come only from the static inflate and bind methods. Those methods pass
 * R.layout.fr_payment_manage_booking to the data binding library, which creates the implementation
 * for that layout id and hands the located views to the constructor, where each is stored once in
 * a final field. Every field is marked @NonNull, and four fields hold binding objects of other
 * layouts rather than views. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.BannerCardView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Extends ViewDataBinding, which supplies getRoot(), executePendingBindings() and
 * setLifecycleOwner(). This class adds only the field set and the factory methods, and because it
 * is abstract it cannot be created with new.
 */
public abstract class FrPaymentManageBookingBinding extends ViewDataBinding {
  /**
   * Every field below is final and assigned exactly once in the constructor, so a reference stays
   * fixed for the life of this binding. Replacing a view in the hierarchy at runtime leaves the
   * field pointing at the old instance.
   */
  @NonNull
  public final TButton frManageBookingBtnPay;

  @NonNull
  public final TButton frManageBookingBtnWkscNoIndicatorAlert;

  /**
   * ConstraintLayout fields position their children by constraints. Setting a constrained child to
   * GONE shrinks it to a point, so siblings attached to it move according to their gone margins.
   */
  @NonNull
  public final ConstraintLayout frManageBookingClAddTCKNWarning;

  /**
   * Holds the binding of another layout, not a view. Its views are reached through that binding's
   * own fields and its outer view through frManageBookingClBottom.getRoot(), so View methods
   * cannot be called on this field directly.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frManageBookingClBottom;

  @NonNull
  public final ConstraintLayout frManageBookingClFlightNotSavedToDevice;

  @NonNull
  public final ConstraintLayout frManageBookingClFlightSavedToDevice;

  @NonNull
  public final ConstraintLayout frManageBookingClPassenger;

  @NonNull
  public final ConstraintLayout frManageBookingClPassengerCount;

  @NonNull
  public final ConstraintLayout frManageBookingClPassengerImage;

  @NonNull
  public final ConstraintLayout frManageBookingClPnrUpdateFail;

  @NonNull
  public final ConstraintLayout frManageBookingClReissueEmdFailInfo;

  @NonNull
  public final ConstraintLayout frManageBookingClRelocateSuccess;

  @NonNull
  public final ConstraintLayout frManageBookingClWkscNoIndicatorAlert;

  /**
   * The nine BannerCardView fields from here on are separate objects. This class stores each one
   * independently and links none of their state, so showing or filling one banner has no effect on
   * the others.
   */
  @NonNull
  public final BannerCardView frManageBookingCvAncillaryBanner;

  @NonNull
  public final BannerCardView frManageBookingCvBaeVisaBanner;

  @NonNull
  public final BannerCardView frManageBookingCvBupBanner;

  @NonNull
  public final BannerCardView frManageBookingCvCarbonOffsetBanner;

  @NonNull
  public final BannerCardView frManageBookingCvCovid19InsuranceBanner;

  @NonNull
  public final BannerCardView frManageBookingCvHotelBanner;

  @NonNull
  public final BannerCardView frManageBookingCvInsuranceBanner;

  @NonNull
  public final BannerCardView frManageBookingCvMsCardBanner;

  @NonNull
  public final BannerCardView frManageBookingCvRentACarBanner;

  /**
   * ExpandableLayout, from the net.cachapa library, animates its content between collapsed and
   * expanded heights. This field and the next are the only two containers of that type in the
   * binding.
   */
  @NonNull
  public final ExpandableLayout frManageBookingElReissueEmdFailInfoDesc;

  @NonNull
  public final ExpandableLayout frManageBookingElTravelerPassenger;

  /**
   * ImageView and AppCompatImageView fields are mixed in this group. AppCompatImageView extends
   * ImageView, so a helper that accepts an ImageView can work on any of them.
   */
  @NonNull
  public final ImageView frManageBookingImArrow;

  @NonNull
  public final ImageView frManageBookingImPassenger;

  @NonNull
  public final ImageView frManageBookingIvAddTCKNWarning;

  @NonNull
  public final AppCompatImageView frManageBookingIvAlert;

  @NonNull
  public final AppCompatImageView frManageBookingIvFlightNotSavedToDevice;

  @NonNull
  public final AppCompatImageView frManageBookingIvFlightSavedToDevice;

  @NonNull
  public final AppCompatImageView frManageBookingIvOthelloExclamation;

  /**
   * Declared as a LinearLayout, so it offers container methods and no ImageView methods. The
   * declared type, not the name, decides what can be called on it.
   */
  @NonNull
  public final LinearLayout frManageBookingIvOthelloView;

  @NonNull
  public final ImageView frManageBookingIvPnrUpdateFail;

  /**
   * Typed as plain View, so only generic View operations such as visibility, background and layout
   * params apply to it.
   */
  @NonNull
  public final View frManageBookingIvReissueEmdFailDivider;

  @NonNull
  public final AppCompatImageView frManageBookingIvReissueEmdFailInfo;

  @NonNull
  public final AppCompatImageView frManageBookingIvReissueEmdFailInfoArrow;

  @NonNull
  public final ImageView frManageBookingIvRelocateSuccess;

  @NonNull
  public final ImageView frManageBookingIvStopover;

  @NonNull
  public final ImageView frManageBookingIvStopoverLogo;

  @NonNull
  public final AppCompatImageView frManageBookingIvWkscNoIndicatorAlert;

  /**
   * The LinearLayout fields from here on stack their children in a single direction. Setting one
   * of them to GONE removes its whole block from layout, and the following siblings in its parent
   * close the gap.
   */
  @NonNull
  public final LinearLayout frManageBookingLlAddTCKNWarning;

  @NonNull
  public final LinearLayout frManageBookingLlAirportMap;

  @NonNull
  public final LinearLayout frManageBookingLlAttention;

  @NonNull
  public final LinearLayout frManageBookingLlAttentionRomania;

  @NonNull
  public final LinearLayout frManageBookingLlAvailableMiles;

  @NonNull
  public final LinearLayout frManageBookingLlBaggageTracking;

  @NonNull
  public final LinearLayout frManageBookingLlBill;

  @NonNull
  public final LinearLayout frManageBookingLlBupSuccess;

  @NonNull
  public final LinearLayout frManageBookingLlEftDetail;

  @NonNull
  public final LinearLayout frManageBookingLlEftTime;

  @NonNull
  public final LinearLayout frManageBookingLlInsuranceLoading;

  @NonNull
  public final LinearLayout frManageBookingLlMilesEarned;

  @NonNull
  public final LinearLayout frManageBookingLlPassengerNameChange;

  @NonNull
  public final LinearLayout frManageBookingLlPaymentItemHolder;

  @NonNull
  public final LinearLayout frManageBookingLlPaymentItemMLeHolder;

  /**
   * Uses the same binding class as frManageBookingLlVolReissueEmdFailInfo below. These are two
   * separate instances, each with its own views, so updating one leaves the other untouched.
   */
  @NonNull
  public final LayoutEmdReassociateWarningBinding frManageBookingLlReissueEmdFailInfo;

  @NonNull
  public final LinearLayout frManageBookingLlRoot;

  @NonNull
  public final LayoutEmdReassociateWarningBinding frManageBookingLlVolReissueEmdFailInfo;

  @NonNull
  public final LinearLayout frManageBookingLlWarningBar;

  /**
   * This class attaches no adapter to any of its six RecyclerView fields, and a RecyclerView
   * displays no items until an adapter is set on it.
   */
  @NonNull
  public final RecyclerView frManageBookingLvFlights;

  /**
   * A NestedScrollView accepts only one direct child, so views added at runtime must go inside
   * that child, not into this container.
   */
  @NonNull
  public final NestedScrollView frManageBookingNsRoot;

  @NonNull
  public final ConstraintLayout frManageBookingOthelloRoot;

  @NonNull
  public final RelativeLayout frManageBookingRlOhalAlert;

  @NonNull
  public final RecyclerView frManageBookingRvAdditionalServices;

  @NonNull
  public final RecyclerView frManageBookingRvCheckin;

  @NonNull
  public final RecyclerView frManageBookingRvPassengers;

  @NonNull
  public final RecyclerView frManageBookingRvPaymentItems;

  /**
   * Another plain View. As with the divider above, only generic View properties are available
   * through this field.
   */
  @NonNull
  public final View frManageBookingStopOverLine;

  @NonNull
  public final ConstraintLayout frManageBookingStopOverRightRoot;

  @NonNull
  public final ImageView frManageBookingStopOverivArrow;

  @NonNull
  public final AutofitTextView frManageBookingTvAccountDesc;

  @NonNull
  public final TTextView frManageBookingTvAccountName;

  @NonNull
  public final TTextView frManageBookingTvAddTCKNButton;

  @NonNull
  public final TTextView frManageBookingTvAddTCKNWarning;

  /**
   * These two fields are android.widget.TextView, while the neighbouring text fields are
   * TTextView. Code that handles them together has to use a type both share.
   */
  @NonNull
  public final TextView frManageBookingTvAdditionalServiceDetailText;

  @NonNull
  public final TextView frManageBookingTvAdditionalServiceTitleText;

  @NonNull
  public final TTextView frManageBookingTvAirportMap;

  @NonNull
  public final TTextView frManageBookingTvAttentionRomania;

  @NonNull
  public final TTextView frManageBookingTvAvailableMiles;

  @NonNull
  public final TTextView frManageBookingTvBaggageTracking;

  @NonNull
  public final TTextView frManageBookingTvBill;

  @NonNull
  public final TTextView frManageBookingTvDescriptionTitle;

  @NonNull
  public final TTextView frManageBookingTvEftCode;

  @NonNull
  public final TTextView frManageBookingTvFlightNotSavedToDeviceContent;

  @NonNull
  public final TTextView frManageBookingTvFlightNotSavedToDeviceTitle;

  @NonNull
  public final TTextView frManageBookingTvFlightSavedToDeviceTitle;

  @NonNull
  public final TTextView frManageBookingTvLocalTime;

  @NonNull
  public final TTextView frManageBookingTvMilesEarned;

  @NonNull
  public final AutofitTextView frManageBookingTvOhalAlert;

  /**
   * Declared as TButton, the same type as frManageBookingBtnPay and
   * frManageBookingBtnWkscNoIndicatorAlert, so callers treat it by that type whatever its name
   * suggests.
   */
  @NonNull
  public final TButton frManageBookingTvOk;

  @NonNull
  public final TTextView frManageBookingTvOthelloInfoMessage;

  @NonNull
  public final TTextView frManageBookingTvOthelloView;

  @NonNull
  public final TTextView frManageBookingTvPassengerCount;

  @NonNull
  public final TTextView frManageBookingTvPassengerList;

  @NonNull
  public final TTextView frManageBookingTvPassengerTitle;

  @NonNull
  public final TTextView frManageBookingTvPaymentTitle;

  @NonNull
  public final TTextView frManageBookingTvPnr;

  @NonNull
  public final TTextView frManageBookingTvPnrUpdateFail;

  @NonNull
  public final TTextView frManageBookingTvReceiverName;

  @NonNull
  public final TTextView frManageBookingTvReceiverNameDesc;

  @NonNull
  public final TTextView frManageBookingTvReissueEmdFailInfo;

  @NonNull
  public final TTextView frManageBookingTvStopOverRightDesc;

  @NonNull
  public final TTextView frManageBookingTvStopOverRightTitle;

  @NonNull
  public final TTextView frManageBookingTvStopOverTvMakeReservation;

  @NonNull
  public final TTextView frManageBookingTvThankYouTitle;

  @NonNull
  public final TTextView frManageBookingTvTicketPrice;

  @NonNull
  public final TTextView frManageBookingTvWarningBar;

  @NonNull
  public final AutofitTextView frManageBookingTvWkscNoIndicatorAlert;

  @NonNull
  public final View frManageBookingViPassengerLine;

  /**
   * Another nested binding. The views of the included layout are reached through this object's
   * fields, and its getRoot() returns that layout's outer view.
   */
  @NonNull
  public final ItemFrreissueContactInformationBinding frManageBookingViewEditContact;

  /**
   * This is the only field without the frManageBooking prefix. It is still a RecyclerView in this
   * same layout, and it is the last constructor argument.
   */
  @NonNull
  public final RecyclerView rvRestrictionsPopupsManage;

  /**
   * Takes the binding component, the root view and the count of local observable fields for
   * ViewDataBinding, then one argument per field in the order the fields are declared. Long runs
   * of neighbouring parameters share a type, such as the LinearLayout and TTextView arguments. A
   * caller that passes two of them in the wrong order still compiles but stores the views in the
   * wrong fields.
   */
  public FrPaymentManageBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frManageBookingBtnPay, TButton frManageBookingBtnWkscNoIndicatorAlert,
      ConstraintLayout frManageBookingClAddTCKNWarning,
      LayoutBottomPriceAndContinueBinding frManageBookingClBottom,
      ConstraintLayout frManageBookingClFlightNotSavedToDevice,
      ConstraintLayout frManageBookingClFlightSavedToDevice,
      ConstraintLayout frManageBookingClPassenger,
      ConstraintLayout frManageBookingClPassengerCount,
      ConstraintLayout frManageBookingClPassengerImage,
      ConstraintLayout frManageBookingClPnrUpdateFail,
      ConstraintLayout frManageBookingClReissueEmdFailInfo,
      ConstraintLayout frManageBookingClRelocateSuccess,
      ConstraintLayout frManageBookingClWkscNoIndicatorAlert,
      BannerCardView frManageBookingCvAncillaryBanner, BannerCardView frManageBookingCvBaeVisaBanner,
      BannerCardView frManageBookingCvBupBanner, BannerCardView frManageBookingCvCarbonOffsetBanner,
      BannerCardView frManageBookingCvCovid19InsuranceBanner,
      BannerCardView frManageBookingCvHotelBanner,
      BannerCardView frManageBookingCvInsuranceBanner,
      BannerCardView frManageBookingCvMsCardBanner,
      BannerCardView frManageBookingCvRentACarBanner,
      ExpandableLayout frManageBookingElReissueEmdFailInfoDesc,
      ExpandableLayout frManageBookingElTravelerPassenger, ImageView frManageBookingImArrow,
      ImageView frManageBookingImPassenger, ImageView frManageBookingIvAddTCKNWarning,
      AppCompatImageView frManageBookingIvAlert,
      AppCompatImageView frManageBookingIvFlightNotSavedToDevice,
      AppCompatImageView frManageBookingIvFlightSavedToDevice,
      AppCompatImageView frManageBookingIvOthelloExclamation,
      LinearLayout frManageBookingIvOthelloView, ImageView frManageBookingIvPnrUpdateFail,
      View frManageBookingIvReissueEmdFailDivider,
      AppCompatImageView frManageBookingIvReissueEmdFailInfo,
      AppCompatImageView frManageBookingIvReissueEmdFailInfoArrow,
      ImageView frManageBookingIvRelocateSuccess, ImageView frManageBookingIvStopover,
      ImageView frManageBookingIvStopoverLogo,
      AppCompatImageView frManageBookingIvWkscNoIndicatorAlert,
      LinearLayout frManageBookingLlAddTCKNWarning, LinearLayout frManageBookingLlAirportMap,
      LinearLayout frManageBookingLlAttention, LinearLayout frManageBookingLlAttentionRomania,
      LinearLayout frManageBookingLlAvailableMiles,
      LinearLayout frManageBookingLlBaggageTracking, LinearLayout frManageBookingLlBill,
      LinearLayout frManageBookingLlBupSuccess, LinearLayout frManageBookingLlEftDetail,
      LinearLayout frManageBookingLlEftTime, LinearLayout frManageBookingLlInsuranceLoading,
      LinearLayout frManageBookingLlMilesEarned, LinearLayout frManageBookingLlPassengerNameChange,
      LinearLayout frManageBookingLlPaymentItemHolder,
      LinearLayout frManageBookingLlPaymentItemMLeHolder,
      LayoutEmdReassociateWarningBinding frManageBookingLlReissueEmdFailInfo,
      LinearLayout frManageBookingLlRoot,
      LayoutEmdReassociateWarningBinding frManageBookingLlVolReissueEmdFailInfo,
      LinearLayout frManageBookingLlWarningBar, RecyclerView frManageBookingLvFlights,
      NestedScrollView frManageBookingNsRoot, ConstraintLayout frManageBookingOthelloRoot,
      RelativeLayout frManageBookingRlOhalAlert,
      RecyclerView frManageBookingRvAdditionalServices, RecyclerView frManageBookingRvCheckin,
      RecyclerView frManageBookingRvPassengers, RecyclerView frManageBookingRvPaymentItems,
      View frManageBookingStopOverLine,
      ConstraintLayout frManageBookingStopOverRightRoot,
      ImageView frManageBookingStopOverivArrow, AutofitTextView frManageBookingTvAccountDesc,
      TTextView frManageBookingTvAccountName, TTextView frManageBookingTvAddTCKNButton,
      TTextView frManageBookingTvAddTCKNWarning,
      TextView frManageBookingTvAdditionalServiceDetailText,
      TextView frManageBookingTvAdditionalServiceTitleText, TTextView frManageBookingTvAirportMap,
      TTextView frManageBookingTvAttentionRomania, TTextView frManageBookingTvAvailableMiles,
      TTextView frManageBookingTvBaggageTracking, TTextView frManageBookingTvBill,
      TTextView frManageBookingTvDescriptionTitle, TTextView frManageBookingTvEftCode,
      TTextView frManageBookingTvFlightNotSavedToDeviceContent,
      TTextView frManageBookingTvFlightNotSavedToDeviceTitle,
      TTextView frManageBookingTvFlightSavedToDeviceTitle, TTextView frManageBookingTvLocalTime,
      TTextView frManageBookingTvMilesEarned, AutofitTextView frManageBookingTvOhalAlert,
      TButton frManageBookingTvOk, TTextView frManageBookingTvOthelloInfoMessage,
      TTextView frManageBookingTvOthelloView, TTextView frManageBookingTvPassengerCount,
      TTextView frManageBookingTvPassengerList, TTextView frManageBookingTvPassengerTitle,
      TTextView frManageBookingTvPaymentTitle, TTextView frManageBookingTvPnr,
      TTextView frManageBookingTvPnrUpdateFail, TTextView frManageBookingTvReceiverName,
      TTextView frManageBookingTvReceiverNameDesc,
      TTextView frManageBookingTvReissueEmdFailInfo,
      TTextView frManageBookingTvStopOverRightDesc,
      TTextView frManageBookingTvStopOverRightTitle,
      TTextView frManageBookingTvStopOverTvMakeReservation, TTextView frManageBookingTvThankYouTitle,
      TTextView frManageBookingTvTicketPrice, TTextView frManageBookingTvWarningBar,
      AutofitTextView frManageBookingTvWkscNoIndicatorAlert, View frManageBookingViPassengerLine,
      ItemFrreissueContactInformationBinding frManageBookingViewEditContact,
      RecyclerView rvRestrictionsPopupsManage) {
    // Java requires this call to come first. ViewDataBinding sizes its array of local field
    // observers from _localFieldCount and keeps _root as the view later returned by getRoot().
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one argument into its matching final field. There is no null check
    // here, so the @NonNull promise on every field depends on the caller supplying a real object
    // for each argument.
    this.frManageBookingBtnPay = frManageBookingBtnPay;
    this.frManageBookingBtnWkscNoIndicatorAlert = frManageBookingBtnWkscNoIndicatorAlert;
    this.frManageBookingClAddTCKNWarning = frManageBookingClAddTCKNWarning;
    // Stores the nested binding object itself. It arrives as an argument, so it was already
    // created before this constructor ran.
    this.frManageBookingClBottom = frManageBookingClBottom;
    this.frManageBookingClFlightNotSavedToDevice = frManageBookingClFlightNotSavedToDevice;
    this.frManageBookingClFlightSavedToDevice = frManageBookingClFlightSavedToDevice;
    this.frManageBookingClPassenger = frManageBookingClPassenger;
    this.frManageBookingClPassengerCount = frManageBookingClPassengerCount;
    this.frManageBookingClPassengerImage = frManageBookingClPassengerImage;
    this.frManageBookingClPnrUpdateFail = frManageBookingClPnrUpdateFail;
    this.frManageBookingClReissueEmdFailInfo = frManageBookingClReissueEmdFailInfo;
    this.frManageBookingClRelocateSuccess = frManageBookingClRelocateSuccess;
    this.frManageBookingClWkscNoIndicatorAlert = frManageBookingClWkscNoIndicatorAlert;
    this.frManageBookingCvAncillaryBanner = frManageBookingCvAncillaryBanner;
    this.frManageBookingCvBaeVisaBanner = frManageBookingCvBaeVisaBanner;
    this.frManageBookingCvBupBanner = frManageBookingCvBupBanner;
    this.frManageBookingCvCarbonOffsetBanner = frManageBookingCvCarbonOffsetBanner;
    this.frManageBookingCvCovid19InsuranceBanner = frManageBookingCvCovid19InsuranceBanner;
    this.frManageBookingCvHotelBanner = frManageBookingCvHotelBanner;
    this.frManageBookingCvInsuranceBanner = frManageBookingCvInsuranceBanner;
    this.frManageBookingCvMsCardBanner = frManageBookingCvMsCardBanner;
    this.frManageBookingCvRentACarBanner = frManageBookingCvRentACarBanner;
    this.frManageBookingElReissueEmdFailInfoDesc = frManageBookingElReissueEmdFailInfoDesc;
    this.frManageBookingElTravelerPassenger = frManageBookingElTravelerPassenger;
    this.frManageBookingImArrow = frManageBookingImArrow;
    this.frManageBookingImPassenger = frManageBookingImPassenger;
    this.frManageBookingIvAddTCKNWarning = frManageBookingIvAddTCKNWarning;
    this.frManageBookingIvAlert = frManageBookingIvAlert;
    this.frManageBookingIvFlightNotSavedToDevice = frManageBookingIvFlightNotSavedToDevice;
    this.frManageBookingIvFlightSavedToDevice = frManageBookingIvFlightSavedToDevice;
    this.frManageBookingIvOthelloExclamation = frManageBookingIvOthelloExclamation;
    this.frManageBookingIvOthelloView = frManageBookingIvOthelloView;
    this.frManageBookingIvPnrUpdateFail = frManageBookingIvPnrUpdateFail;
    this.frManageBookingIvReissueEmdFailDivider = frManageBookingIvReissueEmdFailDivider;
    this.frManageBookingIvReissueEmdFailInfo = frManageBookingIvReissueEmdFailInfo;
    this.frManageBookingIvReissueEmdFailInfoArrow = frManageBookingIvReissueEmdFailInfoArrow;
    this.frManageBookingIvRelocateSuccess = frManageBookingIvRelocateSuccess;
    this.frManageBookingIvStopover = frManageBookingIvStopover;
    this.frManageBookingIvStopoverLogo = frManageBookingIvStopoverLogo;
    this.frManageBookingIvWkscNoIndicatorAlert = frManageBookingIvWkscNoIndicatorAlert;
    this.frManageBookingLlAddTCKNWarning = frManageBookingLlAddTCKNWarning;
    this.frManageBookingLlAirportMap = frManageBookingLlAirportMap;
    this.frManageBookingLlAttention = frManageBookingLlAttention;
    this.frManageBookingLlAttentionRomania = frManageBookingLlAttentionRomania;
    this.frManageBookingLlAvailableMiles = frManageBookingLlAvailableMiles;
    this.frManageBookingLlBaggageTracking = frManageBookingLlBaggageTracking;
    this.frManageBookingLlBill = frManageBookingLlBill;
    this.frManageBookingLlBupSuccess = frManageBookingLlBupSuccess;
    this.frManageBookingLlEftDetail = frManageBookingLlEftDetail;
    this.frManageBookingLlEftTime = frManageBookingLlEftTime;
    this.frManageBookingLlInsuranceLoading = frManageBookingLlInsuranceLoading;
    this.frManageBookingLlMilesEarned = frManageBookingLlMilesEarned;
    this.frManageBookingLlPassengerNameChange = frManageBookingLlPassengerNameChange;
    this.frManageBookingLlPaymentItemHolder = frManageBookingLlPaymentItemHolder;
    this.frManageBookingLlPaymentItemMLeHolder = frManageBookingLlPaymentItemMLeHolder;
    // Holds the first of the two LayoutEmdReassociateWarningBinding instances; the second is
    // assigned two lines below, and swapping the two arguments would swap which included block
    // each field controls.
    this.frManageBookingLlReissueEmdFailInfo = frManageBookingLlReissueEmdFailInfo;
    this.frManageBookingLlRoot = frManageBookingLlRoot;
    this.frManageBookingLlVolReissueEmdFailInfo = frManageBookingLlVolReissueEmdFailInfo;
    this.frManageBookingLlWarningBar = frManageBookingLlWarningBar;
    this.frManageBookingLvFlights = frManageBookingLvFlights;
    this.frManageBookingNsRoot = frManageBookingNsRoot;
    this.frManageBookingOthelloRoot = frManageBookingOthelloRoot;
    this.frManageBookingRlOhalAlert = frManageBookingRlOhalAlert;
    this.frManageBookingRvAdditionalServices = frManageBookingRvAdditionalServices;
    this.frManageBookingRvCheckin = frManageBookingRvCheckin;
    this.frManageBookingRvPassengers = frManageBookingRvPassengers;
    this.frManageBookingRvPaymentItems = frManageBookingRvPaymentItems;
    this.frManageBookingStopOverLine = frManageBookingStopOverLine;
    this.frManageBookingStopOverRightRoot = frManageBookingStopOverRightRoot;
    this.frManageBookingStopOverivArrow = frManageBookingStopOverivArrow;
    this.frManageBookingTvAccountDesc = frManageBookingTvAccountDesc;
    this.frManageBookingTvAccountName = frManageBookingTvAccountName;
    this.frManageBookingTvAddTCKNButton = frManageBookingTvAddTCKNButton;
    this.frManageBookingTvAddTCKNWarning = frManageBookingTvAddTCKNWarning;
    this.frManageBookingTvAdditionalServiceDetailText = frManageBookingTvAdditionalServiceDetailText;
    this.frManageBookingTvAdditionalServiceTitleText = frManageBookingTvAdditionalServiceTitleText;
    this.frManageBookingTvAirportMap = frManageBookingTvAirportMap;
    this.frManageBookingTvAttentionRomania = frManageBookingTvAttentionRomania;
    this.frManageBookingTvAvailableMiles = frManageBookingTvAvailableMiles;
    this.frManageBookingTvBaggageTracking = frManageBookingTvBaggageTracking;
    this.frManageBookingTvBill = frManageBookingTvBill;
    this.frManageBookingTvDescriptionTitle = frManageBookingTvDescriptionTitle;
    this.frManageBookingTvEftCode = frManageBookingTvEftCode;
    this.frManageBookingTvFlightNotSavedToDeviceContent = frManageBookingTvFlightNotSavedToDeviceContent;
    this.frManageBookingTvFlightNotSavedToDeviceTitle = frManageBookingTvFlightNotSavedToDeviceTitle;
    this.frManageBookingTvFlightSavedToDeviceTitle = frManageBookingTvFlightSavedToDeviceTitle;
    this.frManageBookingTvLocalTime = frManageBookingTvLocalTime;
    this.frManageBookingTvMilesEarned = frManageBookingTvMilesEarned;
    this.frManageBookingTvOhalAlert = frManageBookingTvOhalAlert;
    this.frManageBookingTvOk = frManageBookingTvOk;
    this.frManageBookingTvOthelloInfoMessage = frManageBookingTvOthelloInfoMessage;
    this.frManageBookingTvOthelloView = frManageBookingTvOthelloView;
    this.frManageBookingTvPassengerCount = frManageBookingTvPassengerCount;
    this.frManageBookingTvPassengerList = frManageBookingTvPassengerList;
    this.frManageBookingTvPassengerTitle = frManageBookingTvPassengerTitle;
    this.frManageBookingTvPaymentTitle = frManageBookingTvPaymentTitle;
    this.frManageBookingTvPnr = frManageBookingTvPnr;
    this.frManageBookingTvPnrUpdateFail = frManageBookingTvPnrUpdateFail;
    this.frManageBookingTvReceiverName = frManageBookingTvReceiverName;
    this.frManageBookingTvReceiverNameDesc = frManageBookingTvReceiverNameDesc;
    this.frManageBookingTvReissueEmdFailInfo = frManageBookingTvReissueEmdFailInfo;
    this.frManageBookingTvStopOverRightDesc = frManageBookingTvStopOverRightDesc;
    this.frManageBookingTvStopOverRightTitle = frManageBookingTvStopOverRightTitle;
    this.frManageBookingTvStopOverTvMakeReservation = frManageBookingTvStopOverTvMakeReservation;
    this.frManageBookingTvThankYouTitle = frManageBookingTvThankYouTitle;
    this.frManageBookingTvTicketPrice = frManageBookingTvTicketPrice;
    this.frManageBookingTvWarningBar = frManageBookingTvWarningBar;
    this.frManageBookingTvWkscNoIndicatorAlert = frManageBookingTvWkscNoIndicatorAlert;
    this.frManageBookingViPassengerLine = frManageBookingViPassengerLine;
    // Stores the nested binding of the included contact layout. Like the other binding-typed
    // fields, it is an object with its own views, not a View.
    this.frManageBookingViewEditContact = frManageBookingViewEditContact;
    this.rvRestrictionsPopupsManage = rvRestrictionsPopupsManage;
  }

  /**
   * Use this form when a parent is known. Passing it as root lets the inflater build layout params
   * from the root element's XML width and height, and attachToRoot decides whether the new view is
   * also added to that parent. With attachToRoot false, the caller adds getRoot() to the hierarchy
   * itself.
   */
  @NonNull
  public static FrPaymentManageBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component set through DataBindingUtil.setDefaultComponent and forwards
    // to the four-argument overload. That value is null if no default component was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrPaymentManageBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil with the given component, and
    // the library picks the implementation class registered for that layout id. The explicit type
    // argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<FrPaymentManageBookingBinding>inflateInternal(inflater, R.layout.fr_payment_manage_booking, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment. The layout params from the root element's width and
   * height then have no parent to resolve against, so use the three-argument form when a parent
   * exists.
   */
  @NonNull
  public static FrPaymentManageBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component, which may be null, and forwards to the two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated like the other component overload. It differs from the four-argument form only in
   * fixing root to null and attachToRoot to false.
   */
  @Deprecated
  @NonNull
  public static FrPaymentManageBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the returned binding's root is detached. It keeps only the
    // layout params the inflater can build without a parent.
    return ViewDataBinding.<FrPaymentManageBookingBinding>inflateInternal(inflater, R.layout.fr_payment_manage_booking, null, false, component);
  }

  /**
   * Binds a view tree that already exists instead of inflating a new one. The view must be the
   * root of an inflated fr_payment_manage_booking layout, because the layout id passed below is
   * fixed to that layout.
   */
  public static FrPaymentManageBookingBinding bind(@NonNull View view) {
    // Fills in the default component, which may be null, before delegating to the deprecated
    // overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated like the component inflate overloads. Unlike them, this path inflates nothing and
   * only attaches a binding to the given view.
   */
  @Deprecated
  public static FrPaymentManageBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this class's layout id. It returns the general
    // ViewDataBinding type, so the cast narrows it, and the cast matches because the requested
    // layout is this class's own. Unlike the inflate methods, the return value carries no @NonNull
    // annotation.
    return (FrPaymentManageBookingBinding)bind(component, view, R.layout.fr_payment_manage_booking);
  }
}
