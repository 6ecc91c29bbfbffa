/*
 * Gives typed access to the views of the list_adapter_additional_services_reservation layout, with
 * one final field per view that has an id, so adapter code can read them without findViewById. The
 * static inflate overloads build the view tree from the layout resource, and the bind overloads
 * wrap a tree that already exists. Both routes end in ViewDataBinding helpers, which create the
 * concrete subclass and fill every field through the constructor. Overloads without a component
 * argument pass DataBindingUtil's default component on to the deprecated overloads that take one.
 * The fields are set once and never reassigned, so a binding stays tied to a single inflated row.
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
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract, so the constructor is reached only through a subclass; here
 * ListAdapterAdditionalServicesReservationBindingImpl pulls each view out of its mapped binding
 * array and hands it over.
 */
public abstract class ListAdapterAdditionalServicesReservationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frAdditionalServicesClReservation;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClReservationBottom;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClReservationBottomSelected;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClReservationBottomUnSelected;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClReservationContent;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClReservationHeader;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClReservationPrice;

  /**
   * The only field filled from slot 0 of the binding array, which holds the layout's root, and the
   * view whose plain tag the subclass clears.
   */
  @NonNull
  public final CardView frAdditionalServicesCvReservation;

  /**
   * A Guideline is a constraint helper that draws nothing; it has a field here only because it
   * carries an id.
   */
  @NonNull
  public final Guideline frAdditionalServicesGuideReservation;

  @NonNull
  public final AppCompatImageView frAdditionalServicesImReservationTitle;

  @NonNull
  public final ImageView frAdditionalServicesImgReservation;

  @NonNull
  public final AppCompatImageView frAdditionalServicesIvReservationDisable;

  @NonNull
  public final TTextView frAdditionalServicesTvBuyReservation;

  @NonNull
  public final TTextView frAdditionalServicesTvOptionCardDuration;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceDescMoreSeat;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceMileMoreReservation;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceMoreReservation;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceReservation;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceSlashMoreReservation;

  @NonNull
  public final TTextView frAdditionalServicesTvRefundAfterTicketing;

  @NonNull
  public final TTextView frAdditionalServicesTvReservationMaxDayMinPriceInfo;

  @NonNull
  public final AutofitTextView frAdditionalServicesTvReservationTitle;

  @NonNull
  public final TextView frAdditionalServicesTvSelectedBottomLine;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedReservationDesc;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedReservationDetails;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedReservationGiveUp;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedReservationPrice;

  /**
   * Takes every view in a fixed order that must match the argument order used by the subclass;
   * swapping two parameters of the same type there would still compile and quietly put the wrong
   * view into a field. _localFieldCount goes to ViewDataBinding, which sizes its tracking of
   * observed fields from it.
   */
  public ListAdapterAdditionalServicesReservationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout frAdditionalServicesClReservation,
      ConstraintLayout frAdditionalServicesClReservationBottom,
      ConstraintLayout frAdditionalServicesClReservationBottomSelected,
      ConstraintLayout frAdditionalServicesClReservationBottomUnSelected,
      ConstraintLayout frAdditionalServicesClReservationContent,
      ConstraintLayout frAdditionalServicesClReservationHeader,
      ConstraintLayout frAdditionalServicesClReservationPrice,
      CardView frAdditionalServicesCvReservation, Guideline frAdditionalServicesGuideReservation,
      AppCompatImageView frAdditionalServicesImReservationTitle,
      ImageView frAdditionalServicesImgReservation,
      AppCompatImageView frAdditionalServicesIvReservationDisable,
      TTextView frAdditionalServicesTvBuyReservation,
      TTextView frAdditionalServicesTvOptionCardDuration,
      TTextView frAdditionalServicesTvPriceDescMoreSeat,
      TTextView frAdditionalServicesTvPriceMileMoreReservation,
      TTextView frAdditionalServicesTvPriceMoreReservation,
      TTextView frAdditionalServicesTvPriceReservation,
      TTextView frAdditionalServicesTvPriceSlashMoreReservation,
      TTextView frAdditionalServicesTvRefundAfterTicketing,
      TTextView frAdditionalServicesTvReservationMaxDayMinPriceInfo,
      AutofitTextView frAdditionalServicesTvReservationTitle,
      TextView frAdditionalServicesTvSelectedBottomLine,
      TTextView frAdditionalServicesTvSelectedReservationDesc,
      TTextView frAdditionalServicesTvSelectedReservationDetails,
      TTextView frAdditionalServicesTvSelectedReservationGiveUp,
      TTextView frAdditionalServicesTvSelectedReservationPrice) {
    // Java requires super to run first; it records the root view and the local field count before
    // any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.frAdditionalServicesClReservation = frAdditionalServicesClReservation;
    this.frAdditionalServicesClReservationBottom = frAdditionalServicesClReservationBottom;
    this.frAdditionalServicesClReservationBottomSelected = frAdditionalServicesClReservationBottomSelected;
    this.frAdditionalServicesClReservationBottomUnSelected = frAdditionalServicesClReservationBottomUnSelected;
    this.frAdditionalServicesClReservationContent = frAdditionalServicesClReservationContent;
    this.frAdditionalServicesClReservationHeader = frAdditionalServicesClReservationHeader;
    this.frAdditionalServicesClReservationPrice = frAdditionalServicesClReservationPrice;
    this.frAdditionalServicesCvReservation = frAdditionalServicesCvReservation;
    this.frAdditionalServicesGuideReservation = frAdditionalServicesGuideReservation;
    this.frAdditionalServicesImReservationTitle = frAdditionalServicesImReservationTitle;
    this.frAdditionalServicesImgReservation = frAdditionalServicesImgReservation;
    this.frAdditionalServicesIvReservationDisable = frAdditionalServicesIvReservationDisable;
    this.frAdditionalServicesTvBuyReservation = frAdditionalServicesTvBuyReservation;
    this.frAdditionalServicesTvOptionCardDuration = frAdditionalServicesTvOptionCardDuration;
    this.frAdditionalServicesTvPriceDescMoreSeat = frAdditionalServicesTvPriceDescMoreSeat;
    this.frAdditionalServicesTvPriceMileMoreReservation = frAdditionalServicesTvPriceMileMoreReservation;
    this.frAdditionalServicesTvPriceMoreReservation = frAdditionalServicesTvPriceMoreReservation;
    this.frAdditionalServicesTvPriceReservation = frAdditionalServicesTvPriceReservation;
    this.frAdditionalServicesTvPriceSlashMoreReservation = frAdditionalServicesTvPriceSlashMoreReservation;
    this.frAdditionalServicesTvRefundAfterTicketing = frAdditionalServicesTvRefundAfterTicketing;
    this.frAdditionalServicesTvReservationMaxDayMinPriceInfo = frAdditionalServicesTvReservationMaxDayMinPriceInfo;
    this.frAdditionalServicesTvReservationTitle = frAdditionalServicesTvReservationTitle;
    this.frAdditionalServicesTvSelectedBottomLine = frAdditionalServicesTvSelectedBottomLine;
    this.frAdditionalServicesTvSelectedReservationDesc = frAdditionalServicesTvSelectedReservationDesc;
    this.frAdditionalServicesTvSelectedReservationDetails = frAdditionalServicesTvSelectedReservationDetails;
    this.frAdditionalServicesTvSelectedReservationGiveUp = frAdditionalServicesTvSelectedReservationGiveUp;
    this.frAdditionalServicesTvSelectedReservationPrice = frAdditionalServicesTvSelectedReservationPrice;
  }

  /**
   * Inflates with no parent, so the root's XML layout width and height are not turned into layout
   * params, which matters when the row is placed inside a list.
   */
  @NonNull
  public static ListAdapterAdditionalServicesReservationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed to inflateInternal unchanged; null is allowed by the annotation and
   * reaches DataBindingUtil as given.
   */
  @NonNull
  @Deprecated
  public static ListAdapterAdditionalServicesReservationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false flag mean LayoutInflater attaches nothing, and inflateInternal
    // returns the subclass instance bound to the new root.
    return ViewDataBinding.<ListAdapterAdditionalServicesReservationBinding>inflateInternal(inflater, R.layout.list_adapter_additional_services_reservation, null, false, component);
  }

  /**
   * With a non-null root, the layout's own layout params are built for that parent; with
   * attachToRoot true the row is also added to root at once, which a RecyclerView adapter must not
   * do because the list adds rows itself.
   */
  @NonNull
  public static ListAdapterAdditionalServicesReservationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListAdapterAdditionalServicesReservationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The caller's root and attach flag go straight through inflateInternal to LayoutInflater.
    return ViewDataBinding.<ListAdapterAdditionalServicesReservationBinding>inflateInternal(inflater, R.layout.list_adapter_additional_services_reservation, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that was inflated elsewhere, for example by a holder that inflated the
   * layout itself.
   */
  public static ListAdapterAdditionalServicesReservationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListAdapterAdditionalServicesReservationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding class to create for the view, so the view
    // should be the root of this layout; the cast holds because the class created is this type's
    // subclass.
    return (ListAdapterAdditionalServicesReservationBinding)bind(component, view, R.layout.list_adapter_additional_services_reservation);
  }
}
