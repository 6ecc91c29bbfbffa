/*
 * Typed holder for the views of the fr_domestic_seat_selection layout. Each view is exposed as a
 * public final field, so callers reach views without findViewById. The static inflate and bind
 * factories pass the layout id to ViewDataBinding. The subclass FrDomesticSeatSelectionBindingImpl
 * fills the fields through this constructor by casting the slots of the mapped view tree. The
 * included bottom price bar and special-offer layouts are exposed as their own binding objects
 * rather than as raw views. Callers either inflate a new tree or bind an existing view inflated
 * from this same layout, and the fields do not change after construction.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.GridRecyclerView;
import com.weltatix.mobile.widget.PackageOffersView;
import com.weltatix.mobile.widget.RoundedDashView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TFlightRouteView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Declared abstract: instances come from the subclass, which also implements the rebind hooks that
 * this class leaves to ViewDataBinding.
 */
public abstract class FrDomesticSeatSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frDomesticBaggageQuestionsClPassenger;

  @NonNull
  public final CardView frDomesticBaggageQuestionsCvPassenger;

  @NonNull
  public final AppCompatImageView frDomesticBaggageQuestionsIvExpandPassenger;

  @NonNull
  public final NestedScrollView frDomesticBaggageQuestionsNsvRoot;

  @NonNull
  public final RecyclerView frDomesticBaggageQuestionsRvSeatPrices;

  @NonNull
  public final TTextView frDomesticBaggageQuestionsTvPassengerInitials;

  @NonNull
  public final AutofitTextView frDomesticBaggageQuestionsTvPassengerName;

  @NonNull
  public final AutofitTextView frDomesticBaggageQuestionsTvPosition;

  @NonNull
  public final TTextView frDomesticBaggageQuestionsTvSeat;

  @NonNull
  public final TButton frDomesticSeatSelectionBtnRefund;

  @NonNull
  public final ConstraintLayout frDomesticSeatSelectionClFlightInfo;

  @NonNull
  public final ConstraintLayout frDomesticSeatSelectionClSeatRefund;

  @NonNull
  public final ConstraintLayout frDomesticSeatSelectionClSeatRefundTitle;

  @NonNull
  public final AppCompatImageView frDomesticSeatSelectionIcTitleExclamation;

  @NonNull
  public final ImageView frDomesticSeatSelectionIvExpand;

  /**
   * Nullable because the subclass passes null when slot 3 of the mapped tree holds no view, so
   * callers must null-check before reaching the special-offer views.
   */
  @Nullable
  public final LayoutSpecialOfferBinding frDomesticSeatSelectionLayoutSpecialOffer;

  /**
   * Filled from slot 1, which has no entry in the subclass's view-id table. The view is located
   * through its binding tag, and the subclass clears that tag afterwards.
   */
  @NonNull
  public final LinearLayout frDomesticSeatSelectionLlHeader;

  @NonNull
  public final LinearLayout frDomesticSeatSelectionLlSeatRefund;

  @NonNull
  public final PackageOffersView frDomesticSeatSelectionPackageOffersView;

  @NonNull
  public final GridRecyclerView frDomesticSeatSelectionRvSeats;

  @NonNull
  public final TTextView frDomesticSeatSelectionTvSelectPassenger;

  @NonNull
  public final TTextView frDomesticSeatSelectionTvWarning;

  @NonNull
  public final TTextView frDomesticSeatSelectionTvWarningTitle;

  @NonNull
  public final ExpandableLayout frIntChangeFlightTwoElSeatRefund;

  /**
   * Nested binding for the included bottom price bar rather than a view. The subclass registers it
   * as a contained binding and forwards invalidation, lifecycle owner and pending-binding checks
   * to it.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frManageBookingClBottom;

  @NonNull
  public final TFlightRouteView itemCheckInFlightTfdRoute;

  @NonNull
  public final TFlightDateView itemCheckInFlightTfdvFlightDate;

  @NonNull
  public final View itemCheckInFlightViLine;

  @NonNull
  public final RoundedDashView roundedDashView;

  /**
   * _localFieldCount is the number of observed local fields. The subclass passes 1, for the
   * included bottom binding, whose change callbacks then arrive as local field id 0. Arguments are
   * stored as given with no null checks, so the NonNull annotations hold only if the mapping finds
   * every view.
   */
  public FrDomesticSeatSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frDomesticBaggageQuestionsClPassenger,
      CardView frDomesticBaggageQuestionsCvPassenger,
      AppCompatImageView frDomesticBaggageQuestionsIvExpandPassenger,
      NestedScrollView frDomesticBaggageQuestionsNsvRoot,
      RecyclerView frDomesticBaggageQuestionsRvSeatPrices,
      TTextView frDomesticBaggageQuestionsTvPassengerInitials,
      AutofitTextView frDomesticBaggageQuestionsTvPassengerName,
      AutofitTextView frDomesticBaggageQuestionsTvPosition,
      TTextView frDomesticBaggageQuestionsTvSeat, TButton frDomesticSeatSelectionBtnRefund,
      ConstraintLayout frDomesticSeatSelectionClFlightInfo,
      ConstraintLayout frDomesticSeatSelectionClSeatRefund,
      ConstraintLayout frDomesticSeatSelectionClSeatRefundTitle,
      AppCompatImageView frDomesticSeatSelectionIcTitleExclamation,
      ImageView frDomesticSeatSelectionIvExpand,
      LayoutSpecialOfferBinding frDomesticSeatSelectionLayoutSpecialOffer,
      LinearLayout frDomesticSeatSelectionLlHeader,
      LinearLayout frDomesticSeatSelectionLlSeatRefund,
      PackageOffersView frDomesticSeatSelectionPackageOffersView,
      GridRecyclerView frDomesticSeatSelectionRvSeats,
      TTextView frDomesticSeatSelectionTvSelectPassenger,
      TTextView frDomesticSeatSelectionTvWarning, TTextView frDomesticSeatSelectionTvWarningTitle,
      ExpandableLayout frIntChangeFlightTwoElSeatRefund,
      LayoutBottomPriceAndContinueBinding frManageBookingClBottom,
      TFlightRouteView itemCheckInFlightTfdRoute,
      TFlightDateView itemCheckInFlightTfdvFlightDate, View itemCheckInFlightViLine,
      RoundedDashView roundedDashView) {
    // The base class keeps the root view and sizes its listener array from _localFieldCount before
    // the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.frDomesticBaggageQuestionsClPassenger = frDomesticBaggageQuestionsClPassenger;
    this.frDomesticBaggageQuestionsCvPassenger = frDomesticBaggageQuestionsCvPassenger;
    this.frDomesticBaggageQuestionsIvExpandPassenger = frDomesticBaggageQuestionsIvExpandPassenger;
    this.frDomesticBaggageQuestionsNsvRoot = frDomesticBaggageQuestionsNsvRoot;
    this.frDomesticBaggageQuestionsRvSeatPrices = frDomesticBaggageQuestionsRvSeatPrices;
    this.frDomesticBaggageQuestionsTvPassengerInitials = frDomesticBaggageQuestionsTvPassengerInitials;
    this.frDomesticBaggageQuestionsTvPassengerName = frDomesticBaggageQuestionsTvPassengerName;
    this.frDomesticBaggageQuestionsTvPosition = frDomesticBaggageQuestionsTvPosition;
    this.frDomesticBaggageQuestionsTvSeat = frDomesticBaggageQuestionsTvSeat;
    this.frDomesticSeatSelectionBtnRefund = frDomesticSeatSelectionBtnRefund;
    this.frDomesticSeatSelectionClFlightInfo = frDomesticSeatSelectionClFlightInfo;
    this.frDomesticSeatSelectionClSeatRefund = frDomesticSeatSelectionClSeatRefund;
    this.frDomesticSeatSelectionClSeatRefundTitle = frDomesticSeatSelectionClSeatRefundTitle;
    this.frDomesticSeatSelectionIcTitleExclamation = frDomesticSeatSelectionIcTitleExclamation;
    this.frDomesticSeatSelectionIvExpand = frDomesticSeatSelectionIvExpand;
    this.frDomesticSeatSelectionLayoutSpecialOffer = frDomesticSeatSelectionLayoutSpecialOffer;
    this.frDomesticSeatSelectionLlHeader = frDomesticSeatSelectionLlHeader;
    this.frDomesticSeatSelectionLlSeatRefund = frDomesticSeatSelectionLlSeatRefund;
    this.frDomesticSeatSelectionPackageOffersView = frDomesticSeatSelectionPackageOffersView;
    this.frDomesticSeatSelectionRvSeats = frDomesticSeatSelectionRvSeats;
    this.frDomesticSeatSelectionTvSelectPassenger = frDomesticSeatSelectionTvSelectPassenger;
    this.frDomesticSeatSelectionTvWarning = frDomesticSeatSelectionTvWarning;
    this.frDomesticSeatSelectionTvWarningTitle = frDomesticSeatSelectionTvWarningTitle;
    this.frIntChangeFlightTwoElSeatRefund = frIntChangeFlightTwoElSeatRefund;
    this.frManageBookingClBottom = frManageBookingClBottom;
    this.itemCheckInFlightTfdRoute = itemCheckInFlightTfdRoute;
    this.itemCheckInFlightTfdvFlightDate = itemCheckInFlightTfdvFlightDate;
    this.itemCheckInFlightViLine = itemCheckInFlightViLine;
    this.roundedDashView = roundedDashView;
  }

  /**
   * Uses the default component held by DataBindingUtil. With attachToRoot false, root only
   * supplies layout params and the new tree is not added to it; with true, the tree is added to
   * root.
   */
  @NonNull
  public static FrDomesticSeatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrDomesticSeatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fr_domestic_seat_selection and binds the resulting tree in
    // one step, returning the binding typed by the explicit type argument.
    return ViewDataBinding.<FrDomesticSeatSelectionBinding>inflateInternal(inflater, R.layout.fr_domestic_seat_selection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root element get no
   * LayoutParams until the caller adds the view to a container.
   */
  @NonNull
  public static FrDomesticSeatSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrDomesticSeatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the new tree detached; the caller must add binding.getRoot() to
    // a parent itself.
    return ViewDataBinding.<FrDomesticSeatSelectionBinding>inflateInternal(inflater, R.layout.fr_domestic_seat_selection, null, false, component);
  }

  /**
   * Binds an already-inflated view. The view must come from fr_domestic_seat_selection, since that
   * layout id drives the lookup and the result is cast to this type.
   */
  @NonNull
  public static FrDomesticSeatSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrDomesticSeatSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast narrows it to this layout's
    // binding type.
    return (FrDomesticSeatSelectionBinding)bind(component, view, R.layout.fr_domestic_seat_selection);
  }
}
