/*
 * Exposes the thirty-five id-carrying views of the fr_offers_offers layout as final, typed fields.
 * These include a NestedScrollView, two RecyclerViews, an ExpandableLayout, TTextInput and
 * TEdittext fields, a RadioGroup with TRadioButton fields, checkboxes, two TButtons and two
 * ImageViews. An instance comes from inflating the layout or from binding an inflated view. Each
 * overload ends in the ViewDataBinding base, which creates the concrete subclass and supplies the
 * views in this constructor's parameter order. The fields are set once, so the view set never
 * changes for a given binding.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TRadioButton;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Adding or removing a view means changing the layout, the fields, this constructor and the
 * subclass's slot mapping together, or the casts will fail.
 */
public abstract class FrOffersOffersBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout frOffeersLlUnsubSmsInfo;

  @NonNull
  public final TTextView frOffeersTvTerms;

  @NonNull
  public final TButton frOffersBtnSavePromotions;

  @NonNull
  public final TButton frOffersBtnUnSubscribePromotions;

  @NonNull
  public final ImageView frOffersCall;

  /**
   * frOffersCbEmail and frOffersCbSms are AppCompatCheckBox, while frOffersCbSelection is a
   * TCheckBox. Code that handles them together needs a type that both share.
   */
  @NonNull
  public final AppCompatCheckBox frOffersCbEmail;

  /**
   * A TRadioButton, as is frOffersCbOther. The RadioGroup is held separately in
   * frOffersRgIdentityNumber.
   */
  @NonNull
  public final TRadioButton frOffersCbIdentityNumber;

  @NonNull
  public final TRadioButton frOffersCbOther;

  @NonNull
  public final TCheckBox frOffersCbSelection;

  @NonNull
  public final AppCompatCheckBox frOffersCbSms;

  /**
   * The binding keeps the expandable section, its header frOffersRlRulesHeader and the arrow
   * frOffersIvCampaingDetailsArrow as separate references. Any expand or collapse behaviour has to
   * be wired by the code that uses this binding.
   */
  @NonNull
  public final ExpandableLayout frOffersElRules;

  @NonNull
  public final TEdittext frOffersEtCountryCode;

  @NonNull
  public final TEdittext frOffersEtEmail;

  @NonNull
  public final TEdittext frOffersEtIdentityNumber;

  @NonNull
  public final TEdittext frOffersEtName;

  @NonNull
  public final TEdittext frOffersEtPhoneNumber;

  @NonNull
  public final TEdittext frOffersEtSurname;

  @NonNull
  public final ImageView frOffersIvCampaingDetailsArrow;

  @NonNull
  public final LinearLayout frOffersLlContact;

  @NonNull
  public final LinearLayout frOffersLlForm;

  @NonNull
  public final LinearLayout frOffersLlRoot;

  @NonNull
  public final RadioGroup frOffersRgIdentityNumber;

  @NonNull
  public final RelativeLayout frOffersRlRulesHeader;

  @NonNull
  public final RecyclerView frOffersRvDetails;

  @NonNull
  public final RecyclerView frOffersRvRules;

  /**
   * The NestedScrollView sits in slot 1 of the concrete subclass, directly after the FrameLayout
   * root.
   */
  @NonNull
  public final NestedScrollView frOffersSvScroll;

  /**
   * The TTextInput and TEdittext fields are independent references; the binding records no link
   * between a wrapper and an edit text.
   */
  @NonNull
  public final TTextInput frOffersTiPhoneNumber;

  @NonNull
  public final TTextInput frOffersTilEmail;

  @NonNull
  public final TTextInput frOffersTilIdentityNumber;

  @NonNull
  public final TTextInput frOffersTilName;

  @NonNull
  public final TTextInput frOffersTilSurname;

  @NonNull
  public final TTextView frOffersTvCitizenshipReqHeader;

  @NonNull
  public final TTextView frOffersTvPromotionMessage;

  @NonNull
  public final TTextView frOffersTvRegisterInfo;

  /**
   * The only plain TextView field; the other text fields are TTextView.
   */
  @NonNull
  public final TextView frOffersTvUnsubscribeDetail;

  public FrOffersOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout frOffeersLlUnsubSmsInfo, TTextView frOffeersTvTerms,
      TButton frOffersBtnSavePromotions, TButton frOffersBtnUnSubscribePromotions,
      ImageView frOffersCall, AppCompatCheckBox frOffersCbEmail,
      TRadioButton frOffersCbIdentityNumber, TRadioButton frOffersCbOther,
      TCheckBox frOffersCbSelection, AppCompatCheckBox frOffersCbSms,
      ExpandableLayout frOffersElRules, TEdittext frOffersEtCountryCode,
      TEdittext frOffersEtEmail, TEdittext frOffersEtIdentityNumber, TEdittext frOffersEtName,
      TEdittext frOffersEtPhoneNumber, TEdittext frOffersEtSurname,
      ImageView frOffersIvCampaingDetailsArrow, LinearLayout frOffersLlContact,
      LinearLayout frOffersLlForm, LinearLayout frOffersLlRoot, RadioGroup frOffersRgIdentityNumber,
      RelativeLayout frOffersRlRulesHeader, RecyclerView frOffersRvDetails,
      RecyclerView frOffersRvRules, NestedScrollView frOffersSvScroll,
      TTextInput frOffersTiPhoneNumber, TTextInput frOffersTilEmail,
      TTextInput frOffersTilIdentityNumber, TTextInput frOffersTilName,
      TTextInput frOffersTilSurname, TTextView frOffersTvCitizenshipReqHeader,
      TTextView frOffersTvPromotionMessage, TTextView frOffersTvRegisterInfo,
      TextView frOffersTvUnsubscribeDetail) {
    // The base takes the binding component, the root view and the observable-field count, and the
    // concrete subclass passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.frOffeersLlUnsubSmsInfo = frOffeersLlUnsubSmsInfo;
    this.frOffeersTvTerms = frOffeersTvTerms;
    this.frOffersBtnSavePromotions = frOffersBtnSavePromotions;
    this.frOffersBtnUnSubscribePromotions = frOffersBtnUnSubscribePromotions;
    this.frOffersCall = frOffersCall;
    this.frOffersCbEmail = frOffersCbEmail;
    this.frOffersCbIdentityNumber = frOffersCbIdentityNumber;
    this.frOffersCbOther = frOffersCbOther;
    this.frOffersCbSelection = frOffersCbSelection;
    this.frOffersCbSms = frOffersCbSms;
    this.frOffersElRules = frOffersElRules;
    this.frOffersEtCountryCode = frOffersEtCountryCode;
    this.frOffersEtEmail = frOffersEtEmail;
    this.frOffersEtIdentityNumber = frOffersEtIdentityNumber;
    this.frOffersEtName = frOffersEtName;
    this.frOffersEtPhoneNumber = frOffersEtPhoneNumber;
    this.frOffersEtSurname = frOffersEtSurname;
    this.frOffersIvCampaingDetailsArrow = frOffersIvCampaingDetailsArrow;
    this.frOffersLlContact = frOffersLlContact;
    this.frOffersLlForm = frOffersLlForm;
    this.frOffersLlRoot = frOffersLlRoot;
    this.frOffersRgIdentityNumber = frOffersRgIdentityNumber;
    this.frOffersRlRulesHeader = frOffersRlRulesHeader;
    this.frOffersRvDetails = frOffersRvDetails;
    this.frOffersRvRules = frOffersRvRules;
    this.frOffersSvScroll = frOffersSvScroll;
    this.frOffersTiPhoneNumber = frOffersTiPhoneNumber;
    this.frOffersTilEmail = frOffersTilEmail;
    this.frOffersTilIdentityNumber = frOffersTilIdentityNumber;
    this.frOffersTilName = frOffersTilName;
    this.frOffersTilSurname = frOffersTilSurname;
    this.frOffersTvCitizenshipReqHeader = frOffersTvCitizenshipReqHeader;
    this.frOffersTvPromotionMessage = frOffersTvPromotionMessage;
    this.frOffersTvRegisterInfo = frOffersTvRegisterInfo;
    this.frOffersTvUnsubscribeDetail = frOffersTvUnsubscribeDetail;
  }

  @NonNull
  public static FrOffersOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrOffersOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller attaches the
    // returned view.
    return ViewDataBinding.<FrOffersOffersBinding>inflateInternal(inflater, R.layout.fr_offers_offers, root, attachToRoot, component);
  }

  @NonNull
  public static FrOffersOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrOffersOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, no layout parameters are applied to the inflated root.
    return ViewDataBinding.<FrOffersOffersBinding>inflateInternal(inflater, R.layout.fr_offers_offers, null, false, component);
  }

  public static FrOffersOffersBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrOffersOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fr_offers_fr_offers_offers, which the cast assumes.
    return (FrOffersOffersBinding)bind(component, view, R.layout.fr_offers_offers);
  }
}
