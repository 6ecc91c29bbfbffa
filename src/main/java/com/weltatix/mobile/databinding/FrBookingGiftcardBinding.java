/*
 * Gives typed, final handles to the views of a gift card booking layout. There are twenty fields:
 * two TTextInput wrappers, two TEdittext fields, two TButtons, one ProgressBar, three LinearLayout
 * containers, five TTextViews, one plain ImageView, three AppCompatImageViews, and the binding of
 * an included bottom bar. Instances come only from the static inflate and bind factories. These
 * delegate to ViewDataBinding and return the concrete subclass, which calls the constructor with
 * views it has already located by slot index. The component-free factories fill in
 * DataBindingUtil's default component and call the deprecated overloads that take one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrBookingGiftcardBinding extends ViewDataBinding {
  @NonNull
  public final TButton frGiftCardBInquire;

  @NonNull
  public final TEdittext frGiftCardEtCardNumber;

  @NonNull
  public final TEdittext frGiftCardEtPinNumber;

  @NonNull
  public final ImageView frGiftCardImMSCard;

  @NonNull
  public final AppCompatImageView frGiftCardIvDesc2Info;

  @NonNull
  public final AppCompatImageView frGiftCardIvDesc3Info;

  @NonNull
  public final AppCompatImageView frGiftCardIvDesc4Info;

  /**
   * Included bottom bar, held as its own binding object; its views are reached through this field
   * rather than directly from this class.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frGiftCardLlBottom;

  @NonNull
  public final LinearLayout frGiftCardLlCardDetail;

  @NonNull
  public final LinearLayout frGiftCardLlInquire;

  @NonNull
  public final ProgressBar frGiftCardPbInquire;

  @NonNull
  public final TTextInput frGiftCardTiCardNumber;

  @NonNull
  public final TTextInput frGiftCardTiPinNumber;

  @NonNull
  public final TTextView frGiftCardTvCardBalance;

  @NonNull
  public final TTextView frGiftCardTvCardExpireDate;

  @NonNull
  public final TTextView frGiftCardTvCardExtraCash;

  @NonNull
  public final TTextView frGiftCardTvCardNumber;

  @NonNull
  public final TTextView frGiftCardTvCardTotalCash;

  @NonNull
  public final TButton frPaymentBtnFreePromo;

  @NonNull
  public final LinearLayout frPaymentLlFreePromo;

  /**
   * Arguments follow the alphabetical order of the field names, not their order in the layout. The
   * subclass picks each view by slot, so swapping two arguments of the same type, such as the two
   * TEdittext fields, would compile and bind the wrong views.
   */
  public FrBookingGiftcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frGiftCardBInquire, TEdittext frGiftCardEtCardNumber,
      TEdittext frGiftCardEtPinNumber, ImageView frGiftCardImMSCard,
      AppCompatImageView frGiftCardIvDesc2Info, AppCompatImageView frGiftCardIvDesc3Info,
      AppCompatImageView frGiftCardIvDesc4Info, LayoutBottomPriceAndContinueBinding frGiftCardLlBottom,
      LinearLayout frGiftCardLlCardDetail, LinearLayout frGiftCardLlInquire,
      ProgressBar frGiftCardPbInquire, TTextInput frGiftCardTiCardNumber,
      TTextInput frGiftCardTiPinNumber, TTextView frGiftCardTvCardBalance,
      TTextView frGiftCardTvCardExpireDate, TTextView frGiftCardTvCardExtraCash,
      TTextView frGiftCardTvCardNumber, TTextView frGiftCardTvCardTotalCash,
      TButton frPaymentBtnFreePromo, LinearLayout frPaymentLlFreePromo) {
    // _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.frGiftCardBInquire = frGiftCardBInquire;
    this.frGiftCardEtCardNumber = frGiftCardEtCardNumber;
    this.frGiftCardEtPinNumber = frGiftCardEtPinNumber;
    this.frGiftCardImMSCard = frGiftCardImMSCard;
    this.frGiftCardIvDesc2Info = frGiftCardIvDesc2Info;
    this.frGiftCardIvDesc3Info = frGiftCardIvDesc3Info;
    this.frGiftCardIvDesc4Info = frGiftCardIvDesc4Info;
    this.frGiftCardLlBottom = frGiftCardLlBottom;
    this.frGiftCardLlCardDetail = frGiftCardLlCardDetail;
    this.frGiftCardLlInquire = frGiftCardLlInquire;
    this.frGiftCardPbInquire = frGiftCardPbInquire;
    this.frGiftCardTiCardNumber = frGiftCardTiCardNumber;
    this.frGiftCardTiPinNumber = frGiftCardTiPinNumber;
    this.frGiftCardTvCardBalance = frGiftCardTvCardBalance;
    this.frGiftCardTvCardExpireDate = frGiftCardTvCardExpireDate;
    this.frGiftCardTvCardExtraCash = frGiftCardTvCardExtraCash;
    this.frGiftCardTvCardNumber = frGiftCardTvCardNumber;
    this.frGiftCardTvCardTotalCash = frGiftCardTvCardTotalCash;
    this.frPaymentBtnFreePromo = frPaymentBtnFreePromo;
    this.frPaymentLlFreePromo = frPaymentLlFreePromo;
  }

  @NonNull
  public static FrBookingGiftcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrBookingGiftcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this class's layout; root, if given, supplies layout parameters, and the view is
    // added to it only when attachToRoot is true.
    return ViewDataBinding.<FrBookingGiftcardBinding>inflateInternal(inflater, R.layout.fr_booking_giftcard, root, attachToRoot, component);
  }

  @NonNull
  public static FrBookingGiftcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrBookingGiftcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the result is a detached view whose XML layout
    // parameters are not applied against any parent.
    return ViewDataBinding.<FrBookingGiftcardBinding>inflateInternal(inflater, R.layout.fr_booking_giftcard, null, false, component);
  }

  public static FrBookingGiftcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBookingGiftcardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view was inflated from the gift card
    // layout, so the library returns this type.
    return (FrBookingGiftcardBinding)bind(component, view, R.layout.fr_booking_giftcard);
  }
}
