/*
 * Holds typed references to the views of the list_adapter_additional_services_seat layout and
 * offers static factories that return an instance, either by inflating that layout or by wrapping
 * a view that is already inflated. The abstract class only keeps the views as final public fields.
 * The subclass finds each view through the layout's ids and passes it to the constructor here.
 * Each inflate overload without a component passes DataBindingUtil.getDefaultComponent() to the
 * overload that takes one, and that overload calls ViewDataBinding.inflateInternal with the layout
 * resource. The two bind overloads follow the same route through ViewDataBinding.bind for a view
 * that already exists.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

/**
 * Callers work with this abstract type. The object they get back is whatever ViewDataBinding
 * creates for the layout resource, which the casts and generic calls below then return as this
 * type.
 */
public abstract class ListAdapterAdditionalServicesSeatBinding extends ViewDataBinding {
  /**
   * Checkbox built from the project's TCheckBox widget, not a platform CheckBox.
   */
  @NonNull
  public final TCheckBox frAdditionalServicesCbExitSeat;

  /**
   * Six ConstraintLayout fields group the row's parts: the outer seat area, header, content,
   * bottom, and the selected and unselected bottom variants.
   */
  @NonNull
  public final ConstraintLayout frAdditionalServicesClSeat;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClSeatBottom;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClSeatBottomSelected;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClSeatBottomUnSelected;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClSeatContent;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClSeatHeader;

  /**
   * Root of the layout: the subclass fills this field from bindings[0], the slot that mapBindings
   * gives the root view.
   */
  @NonNull
  public final CardView frAdditionalServicesCvSeatContainer;

  /**
   * A Guideline is an invisible positioning helper inside a ConstraintLayout, so this field is for
   * reading or moving the guide, not for display.
   */
  @NonNull
  public final Guideline frAdditionalServicesGuideSeat;

  @NonNull
  public final AppCompatImageView frAdditionalServicesImSeatTitle;

  /**
   * This is a plain ImageView, while the other image fields are AppCompatImageView, so they do not
   * share the AppCompat type.
   */
  @NonNull
  public final ImageView frAdditionalServicesImgSeat;

  @NonNull
  public final AppCompatImageView frAdditionalServicesIvCampaign;

  /**
   * A second campaign image kept alongside the first, separate in both the id table and the
   * constructor order.
   */
  @NonNull
  public final AppCompatImageView frAdditionalServicesIvCampaignRtl;

  @NonNull
  public final AppCompatImageView frAdditionalServicesIvSeatDisable;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceDescMoreSeat;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceInitial;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceInitialMile;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceMileMoreSeat;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceMoreSeat;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceSlashInitial;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceSlashMoreSeat;

  @NonNull
  public final TTextView frAdditionalServicesTvSeatCardInfantBasinet;

  @NonNull
  public final TTextView frAdditionalServicesTvSeatCardLegroom;

  @NonNull
  public final TTextView frAdditionalServicesTvSeatCardStandart;

  /**
   * The only AutofitTextView here; every other text field except one is a TTextView.
   */
  @NonNull
  public final AutofitTextView frAdditionalServicesTvSeatTitle;

  @NonNull
  public final TTextView frAdditionalServicesTvSeeAllSeats;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectSeat;

  /**
   * This is a plain TextView, unlike its TTextView neighbours.
   */
  @NonNull
  public final TextView frAdditionalServicesTvSelectedBottomLine;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedSeatDesc;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedSeatDetails;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedSeatGiveUp;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedSeatPrice;

  /**
   * Takes every view in declaration order. _bindingComponent, _root and _localFieldCount go
   * unchanged to ViewDataBinding, and the subclass passes 0 for the count. Many parameters share
   * the type TTextView, so if two of them are swapped in a caller the code still compiles but
   * binds the wrong view to the field.
   */
  public ListAdapterAdditionalServicesSeatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TCheckBox frAdditionalServicesCbExitSeat,
      ConstraintLayout frAdditionalServicesClSeat, ConstraintLayout frAdditionalServicesClSeatBottom,
      ConstraintLayout frAdditionalServicesClSeatBottomSelected,
      ConstraintLayout frAdditionalServicesClSeatBottomUnSelected,
      ConstraintLayout frAdditionalServicesClSeatContent,
      ConstraintLayout frAdditionalServicesClSeatHeader,
      CardView frAdditionalServicesCvSeatContainer, Guideline frAdditionalServicesGuideSeat,
      AppCompatImageView frAdditionalServicesImSeatTitle, ImageView frAdditionalServicesImgSeat,
      AppCompatImageView frAdditionalServicesIvCampaign,
      AppCompatImageView frAdditionalServicesIvCampaignRtl,
      AppCompatImageView frAdditionalServicesIvSeatDisable,
      TTextView frAdditionalServicesTvPriceDescMoreSeat,
      TTextView frAdditionalServicesTvPriceInitial,
      TTextView frAdditionalServicesTvPriceInitialMile,
      TTextView frAdditionalServicesTvPriceMileMoreSeat,
      TTextView frAdditionalServicesTvPriceMoreSeat,
      TTextView frAdditionalServicesTvPriceSlashInitial,
      TTextView frAdditionalServicesTvPriceSlashMoreSeat,
      TTextView frAdditionalServicesTvSeatCardInfantBasinet,
      TTextView frAdditionalServicesTvSeatCardLegroom,
      TTextView frAdditionalServicesTvSeatCardStandart,
      AutofitTextView frAdditionalServicesTvSeatTitle,
      TTextView frAdditionalServicesTvSeeAllSeats, TTextView frAdditionalServicesTvSelectSeat,
      TextView frAdditionalServicesTvSelectedBottomLine,
      TTextView frAdditionalServicesTvSelectedSeatDesc,
      TTextView frAdditionalServicesTvSelectedSeatDetails,
      TTextView frAdditionalServicesTvSelectedSeatGiveUp,
      TTextView frAdditionalServicesTvSelectedSeatPrice) {
    // The parent constructor must run first. It records the root and the component before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is set exactly once, here, so the view references never change for the life
    // of the binding.
    this.frAdditionalServicesCbExitSeat = frAdditionalServicesCbExitSeat;
    this.frAdditionalServicesClSeat = frAdditionalServicesClSeat;
    this.frAdditionalServicesClSeatBottom = frAdditionalServicesClSeatBottom;
    this.frAdditionalServicesClSeatBottomSelected = frAdditionalServicesClSeatBottomSelected;
    this.frAdditionalServicesClSeatBottomUnSelected = frAdditionalServicesClSeatBottomUnSelected;
    this.frAdditionalServicesClSeatContent = frAdditionalServicesClSeatContent;
    this.frAdditionalServicesClSeatHeader = frAdditionalServicesClSeatHeader;
    this.frAdditionalServicesCvSeatContainer = frAdditionalServicesCvSeatContainer;
    this.frAdditionalServicesGuideSeat = frAdditionalServicesGuideSeat;
    this.frAdditionalServicesImSeatTitle = frAdditionalServicesImSeatTitle;
    this.frAdditionalServicesImgSeat = frAdditionalServicesImgSeat;
    this.frAdditionalServicesIvCampaign = frAdditionalServicesIvCampaign;
    this.frAdditionalServicesIvCampaignRtl = frAdditionalServicesIvCampaignRtl;
    this.frAdditionalServicesIvSeatDisable = frAdditionalServicesIvSeatDisable;
    this.frAdditionalServicesTvPriceDescMoreSeat = frAdditionalServicesTvPriceDescMoreSeat;
    this.frAdditionalServicesTvPriceInitial = frAdditionalServicesTvPriceInitial;
    this.frAdditionalServicesTvPriceInitialMile = frAdditionalServicesTvPriceInitialMile;
    this.frAdditionalServicesTvPriceMileMoreSeat = frAdditionalServicesTvPriceMileMoreSeat;
    this.frAdditionalServicesTvPriceMoreSeat = frAdditionalServicesTvPriceMoreSeat;
    this.frAdditionalServicesTvPriceSlashInitial = frAdditionalServicesTvPriceSlashInitial;
    this.frAdditionalServicesTvPriceSlashMoreSeat = frAdditionalServicesTvPriceSlashMoreSeat;
    this.frAdditionalServicesTvSeatCardInfantBasinet = frAdditionalServicesTvSeatCardInfantBasinet;
    this.frAdditionalServicesTvSeatCardLegroom = frAdditionalServicesTvSeatCardLegroom;
    this.frAdditionalServicesTvSeatCardStandart = frAdditionalServicesTvSeatCardStandart;
    this.frAdditionalServicesTvSeatTitle = frAdditionalServicesTvSeatTitle;
    this.frAdditionalServicesTvSeeAllSeats = frAdditionalServicesTvSeeAllSeats;
    this.frAdditionalServicesTvSelectSeat = frAdditionalServicesTvSelectSeat;
    this.frAdditionalServicesTvSelectedBottomLine = frAdditionalServicesTvSelectedBottomLine;
    this.frAdditionalServicesTvSelectedSeatDesc = frAdditionalServicesTvSelectedSeatDesc;
    this.frAdditionalServicesTvSelectedSeatDetails = frAdditionalServicesTvSelectedSeatDetails;
    this.frAdditionalServicesTvSelectedSeatGiveUp = frAdditionalServicesTvSelectedSeatGiveUp;
    this.frAdditionalServicesTvSelectedSeatPrice = frAdditionalServicesTvSelectedSeatPrice;
  }

  /**
   * Inflates a new row. With attachToRoot false, root only supplies layout parameters and the new
   * view is not added to it. With true, the view is added to root at once.
   */
  @NonNull
  public static ListAdapterAdditionalServicesSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this overload and the deprecated one below share the
    // same inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated. The non-deprecated overload reaches this same body with the default component, so
   * any change here affects both.
   */
  @NonNull
  @Deprecated
  public static ListAdapterAdditionalServicesSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding for it, typed by the
    // explicit generic argument.
    return ViewDataBinding.<ListAdapterAdditionalServicesSeatBinding>inflateInternal(inflater, R.layout.list_adapter_additional_services_seat, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root CardView has no parent layout parameters until a caller
   * adds it to a container.
   */
  @NonNull
  public static ListAdapterAdditionalServicesSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListAdapterAdditionalServicesSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach match the single-argument overload.
    return ViewDataBinding.<ListAdapterAdditionalServicesSeatBinding>inflateInternal(inflater, R.layout.list_adapter_additional_services_seat, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ListAdapterAdditionalServicesSeatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListAdapterAdditionalServicesSeatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast. It is looked up by this
    // layout resource id for the given view.
    return (ListAdapterAdditionalServicesSeatBinding)bind(component, view, R.layout.list_adapter_additional_services_seat);
  }
}
