/*
 * Declares typed, non-null references to the views of the fr_checkin_boarding_pass layout, with
 * static factories that either inflate that layout or bind to a view already inflated from it. The
 * fields are filled once by the constructor, which a concrete subclass calls after locating each
 * view. Every factory ends in the library's inflateInternal or bind, which pick that subclass. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.indicator.CirclePageIndicator;

public abstract class FrCheckinBoardingPassBinding extends ViewDataBinding {
  /**
   * Fields are declared alphabetically, matching the constructor's parameter order, which is the
   * order a subclass must pass the views in.
   */
  @NonNull
  public final AppCompatImageView frBoardingPassAddToGoogleWalletButton;

  @NonNull
  public final TButton frBoardingPassBtnAirportMap;

  @NonNull
  public final TButton frBoardingPassBtnBagDrop;

  @NonNull
  public final TButton frBoardingPassBtnFlightStatus;

  @NonNull
  public final TButton frBoardingPassBtnTrackYourBag;

  @NonNull
  public final ConstraintLayout frBoardingPassClActionButtons;

  @NonNull
  public final CirclePageIndicator frBoardingPassIndicator;

  @NonNull
  public final AppCompatImageView frBoardingPassIvClose;

  @NonNull
  public final AppCompatImageView frBoardingPassIvMenu;

  @NonNull
  public final ImageView frBoardingPassIvUpdate;

  @NonNull
  public final LottieAnimationView frBoardingPassLavUpdate;

  @NonNull
  public final LinearLayout frBoardingPassLvUpdate;

  @NonNull
  public final ConstraintLayout frBoardingPassRlLastUpdated;

  @NonNull
  public final ConstraintLayout frBoardingPassRlTitle;

  @NonNull
  public final RelativeLayout frBoardingPassRlUpdate;

  @NonNull
  public final TTextView frBoardingPassTvLastUpdated;

  @NonNull
  public final TTextView frBoardingPassTvLastUpdatedDate;

  @NonNull
  public final TTextView frBoardingPassTvUpdateText;

  @NonNull
  public final ViewPager frBoardingPassVpPager;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it goes to
   * ViewDataBinding; each view argument is stored as given.
   */
  public FrCheckinBoardingPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView frBoardingPassAddToGoogleWalletButton, TButton frBoardingPassBtnAirportMap,
      TButton frBoardingPassBtnBagDrop, TButton frBoardingPassBtnFlightStatus,
      TButton frBoardingPassBtnTrackYourBag, ConstraintLayout frBoardingPassClActionButtons,
      CirclePageIndicator frBoardingPassIndicator, AppCompatImageView frBoardingPassIvClose,
      AppCompatImageView frBoardingPassIvMenu, ImageView frBoardingPassIvUpdate,
      LottieAnimationView frBoardingPassLavUpdate, LinearLayout frBoardingPassLvUpdate,
      ConstraintLayout frBoardingPassRlLastUpdated, ConstraintLayout frBoardingPassRlTitle,
      RelativeLayout frBoardingPassRlUpdate, TTextView frBoardingPassTvLastUpdated,
      TTextView frBoardingPassTvLastUpdatedDate, TTextView frBoardingPassTvUpdateText,
      ViewPager frBoardingPassVpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frBoardingPassAddToGoogleWalletButton = frBoardingPassAddToGoogleWalletButton;
    this.frBoardingPassBtnAirportMap = frBoardingPassBtnAirportMap;
    this.frBoardingPassBtnBagDrop = frBoardingPassBtnBagDrop;
    this.frBoardingPassBtnFlightStatus = frBoardingPassBtnFlightStatus;
    this.frBoardingPassBtnTrackYourBag = frBoardingPassBtnTrackYourBag;
    this.frBoardingPassClActionButtons = frBoardingPassClActionButtons;
    this.frBoardingPassIndicator = frBoardingPassIndicator;
    this.frBoardingPassIvClose = frBoardingPassIvClose;
    this.frBoardingPassIvMenu = frBoardingPassIvMenu;
    this.frBoardingPassIvUpdate = frBoardingPassIvUpdate;
    this.frBoardingPassLavUpdate = frBoardingPassLavUpdate;
    this.frBoardingPassLvUpdate = frBoardingPassLvUpdate;
    this.frBoardingPassRlLastUpdated = frBoardingPassRlLastUpdated;
    this.frBoardingPassRlTitle = frBoardingPassRlTitle;
    this.frBoardingPassRlUpdate = frBoardingPassRlUpdate;
    this.frBoardingPassTvLastUpdated = frBoardingPassTvLastUpdated;
    this.frBoardingPassTvLastUpdatedDate = frBoardingPassTvLastUpdatedDate;
    this.frBoardingPassTvUpdateText = frBoardingPassTvUpdateText;
    this.frBoardingPassVpPager = frBoardingPassVpPager;
  }

  @NonNull
  public static FrCheckinBoardingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result behaves as if DataBindingUtil had inflated the
    // layout. With attachToRoot true, the new hierarchy is added to root; otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrCheckinBoardingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fr_checkin_boarding_pass and returns the binding created
    // for it, cast to this type.
    return ViewDataBinding.<FrCheckinBoardingPassBinding>inflateInternal(inflater, R.layout.fr_checkin_boarding_pass, root, attachToRoot, component);
  }

  @NonNull
  public static FrCheckinBoardingPassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, and its root layout parameters are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrCheckinBoardingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the caller must attach the returned root view itself.
    return ViewDataBinding.<FrCheckinBoardingPassBinding>inflateInternal(inflater, R.layout.fr_checkin_boarding_pass, null, false, component);
  }

  public static FrCheckinBoardingPassBinding bind(@NonNull View view) {
    // Binds to a view the caller already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrCheckinBoardingPassBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view; the cast relies
    // on that class extending this one.
    return (FrCheckinBoardingPassBinding)bind(component, view, R.layout.fr_checkin_boarding_pass);
  }
}
