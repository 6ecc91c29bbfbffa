/*
 * Holds typed references to the views of the new credit card booking layout: card number, CVC,
 * expiry, name, surname and email inputs, the card image, scroll containers, the free promo
 * controls, and a nested binding for the bottom price-and-continue bar. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component on. Those ending in
 * inflateInternal or bind use R.layout.fr_booking_new_credit_card, and the library builds a
 * concrete subclass that supplies the views to the constructor. The bottom bar is held as its own
 * binding, so its views are reached through that binding rather than through fields here.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract because the concrete subclass supplies the view lookup and the binding lifecycle; this
 * class only fixes the field set and the factories.
 */
public abstract class FrBookingNewCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final TEdittext frNewCreditCardEtAddCardNumber;

  @NonNull
  public final TEdittext frNewCreditCardEtAddCvc;

  @NonNull
  public final TEdittext frNewCreditCardEtAddEmail;

  @NonNull
  public final TEdittext frNewCreditCardEtAddName;

  @NonNull
  public final TEdittext frNewCreditCardEtAddSurname;

  @NonNull
  public final TTextInput frNewCreditCardEtCardNumber;

  @NonNull
  public final TTextInput frNewCreditCardEtCvc;

  @NonNull
  public final TTextInput frNewCreditCardEtEmail;

  @NonNull
  public final TEdittext frNewCreditCardEtExpiryDate;

  @NonNull
  public final TTextInput frNewCreditCardEtName;

  @NonNull
  public final TTextInput frNewCreditCardEtSurname;

  @NonNull
  public final AppCompatImageView frNewCreditCardIvCreditCardPhoto;

  @NonNull
  public final AppCompatImageView frNewCreditCardIvCvc;

  /**
   * A binding for an included layout rather than a View. Its child views are reached through its
   * own fields, and its root view through getRoot().
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frNewCreditCardLlBottom;

  @NonNull
  public final LinearLayout frNewCreditCardLlLogo;

  @NonNull
  public final NestedScrollView frNewCreditCardNsvRoot;

  @NonNull
  public final HorizontalScrollView frNewCreditCardSvHorizontal;

  @NonNull
  public final TTextInput frNewCreditCardTiExpiryDate;

  @NonNull
  public final TTextView frNewCreditCardTvSeeOptions;

  @NonNull
  public final TButton frPaymentBtnFreePromo;

  @NonNull
  public final LinearLayout frPaymentLlFreePromo;

  /**
   * The concrete subclass passes values positionally in this order. Many neighbouring parameters
   * share a type (TEdittext, TTextInput), so a reorder without matching that call would compile
   * and still wire the wrong inputs.
   */
  public FrBookingNewCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TEdittext frNewCreditCardEtAddCardNumber, TEdittext frNewCreditCardEtAddCvc,
      TEdittext frNewCreditCardEtAddEmail, TEdittext frNewCreditCardEtAddName,
      TEdittext frNewCreditCardEtAddSurname, TTextInput frNewCreditCardEtCardNumber,
      TTextInput frNewCreditCardEtCvc, TTextInput frNewCreditCardEtEmail,
      TEdittext frNewCreditCardEtExpiryDate, TTextInput frNewCreditCardEtName,
      TTextInput frNewCreditCardEtSurname, AppCompatImageView frNewCreditCardIvCreditCardPhoto,
      AppCompatImageView frNewCreditCardIvCvc,
      LayoutBottomPriceAndContinueBinding frNewCreditCardLlBottom,
      LinearLayout frNewCreditCardLlLogo, NestedScrollView frNewCreditCardNsvRoot,
      HorizontalScrollView frNewCreditCardSvHorizontal, TTextInput frNewCreditCardTiExpiryDate,
      TTextView frNewCreditCardTvSeeOptions, TButton frPaymentBtnFreePromo,
      LinearLayout frPaymentLlFreePromo) {
    // The base class keeps the component and root, and _localFieldCount sets how many observable
    // fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.frNewCreditCardEtAddCardNumber = frNewCreditCardEtAddCardNumber;
    this.frNewCreditCardEtAddCvc = frNewCreditCardEtAddCvc;
    this.frNewCreditCardEtAddEmail = frNewCreditCardEtAddEmail;
    this.frNewCreditCardEtAddName = frNewCreditCardEtAddName;
    this.frNewCreditCardEtAddSurname = frNewCreditCardEtAddSurname;
    this.frNewCreditCardEtCardNumber = frNewCreditCardEtCardNumber;
    this.frNewCreditCardEtCvc = frNewCreditCardEtCvc;
    this.frNewCreditCardEtEmail = frNewCreditCardEtEmail;
    this.frNewCreditCardEtExpiryDate = frNewCreditCardEtExpiryDate;
    this.frNewCreditCardEtName = frNewCreditCardEtName;
    this.frNewCreditCardEtSurname = frNewCreditCardEtSurname;
    this.frNewCreditCardIvCreditCardPhoto = frNewCreditCardIvCreditCardPhoto;
    this.frNewCreditCardIvCvc = frNewCreditCardIvCvc;
    // The nested binding is stored as given; its lifecycle belongs to the included layout's own
    // binding class.
    this.frNewCreditCardLlBottom = frNewCreditCardLlBottom;
    this.frNewCreditCardLlLogo = frNewCreditCardLlLogo;
    this.frNewCreditCardNsvRoot = frNewCreditCardNsvRoot;
    this.frNewCreditCardSvHorizontal = frNewCreditCardSvHorizontal;
    this.frNewCreditCardTiExpiryDate = frNewCreditCardTiExpiryDate;
    this.frNewCreditCardTvSeeOptions = frNewCreditCardTvSeeOptions;
    this.frPaymentBtnFreePromo = frPaymentBtnFreePromo;
    this.frPaymentLlFreePromo = frPaymentLlFreePromo;
  }

  /**
   * Inflates detached, with no parent, by way of the component overload, so the caller must place
   * getRoot() in the view tree itself.
   */
  @NonNull
  public static FrBookingNewCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FrBookingNewCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the top-level layout params of the layout are not resolved against any
    // parent.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FrBookingNewCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the parent with attachToRoot false resolves layout params without adding the view,
    // as fragment and adapter code usually needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FrBookingNewCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, and the type argument makes the result this binding type.
    return ViewDataBinding.<FrBookingNewCreditCardBinding>inflateInternal(inflater, R.layout.fr_booking_new_credit_card, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static FrBookingNewCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FrBookingNewCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the library builds for the view, and the cast
    // narrows the result to this type.
    return (FrBookingNewCreditCardBinding)bind(component, view, R.layout.fr_booking_new_credit_card);
  }
}
