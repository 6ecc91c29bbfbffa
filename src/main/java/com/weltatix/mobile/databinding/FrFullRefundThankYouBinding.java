/*
 * Holds typed references to the views of the fr_full_refund_thank_you layout, plus the binding of
 * one nested layout, and provides static factories that inflate or bind that layout. The inflate
 * overloads all reach ViewDataBinding.inflateInternal with R.layout.fr_full_refund_thank_you, and
 * the bind overloads reach ViewDataBinding.bind with the same id. The constructor takes every view
 * and the nested LayoutBottomPriceAndContinueBinding as arguments and stores them in public final
 * fields, so callers use the fields directly instead of searching by id. By id prefix, the views
 * fall into a cancelled-flights block, four parallel ticketing rows, card and EMD info blocks and
 * generic thank-you texts.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Abstract; a subclass supplies the looked-up views through the constructor, and the static
 * methods return that subclass typed as this class.
 */
public abstract class FrFullRefundThankYouBinding extends ViewDataBinding {
  @NonNull
  public final TButton frFullRefundThankYouBtnOtherOptions;

  @NonNull
  public final ConstraintLayout frFullRefundThankYouClTicketing;

  /**
   * The frRefundMethods fields together with frReissueIvCancelledFlightExpander make up the
   * cancelled-flights block: a header, a container, an ExpandableLayout around the list, the
   * RecyclerView itself, an image and a title text.
   */
  @NonNull
  public final ConstraintLayout frRefundMethodsClCancelledFlightHeader;

  @NonNull
  public final ConstraintLayout frRefundMethodsClCancelledFlights;

  /**
   * Written with the fully qualified name even though ExpandableLayout is imported; both refer to
   * the same net.cachapa.expandablelayout type.
   */
  @NonNull
  public final net.cachapa.expandablelayout.ExpandableLayout frRefundMethodsElCancelledFlightList;

  @NonNull
  public final AppCompatImageView frRefundMethodsIvCancelledFlight;

  /**
   * Only the view is held; no adapter is attached by this class, so whoever owns the binding
   * supplies one before any rows appear.
   */
  @NonNull
  public final RecyclerView frRefundMethodsRvCancelledFlights;

  @NonNull
  public final TTextView frRefundMethodsTvOldFlights;

  @NonNull
  public final AppCompatImageView frReissueIvCancelledFlightExpander;

  @NonNull
  public final LinearLayout frReissueLlPaymentItemHolder;

  @NonNull
  public final ConstraintLayout frReservationOptionThankYouClCancelEmdInfo;

  @NonNull
  public final ConstraintLayout frReservationOptionThankYouClCardInfo;

  /**
   * Ticketing, Ticketing1, Ticketing2 and Ticketing3 are parallel rows: each suffix has a
   * ConstraintLayout, an AppCompatImageView and a TTextView info field, so one row is addressed by
   * matching that suffix across the three field groups.
   */
  @NonNull
  public final ConstraintLayout frReservationOptionThankYouClTicketing;

  @NonNull
  public final ConstraintLayout frReservationOptionThankYouClTicketing1;

  @NonNull
  public final ConstraintLayout frReservationOptionThankYouClTicketing2;

  @NonNull
  public final ConstraintLayout frReservationOptionThankYouClTicketing3;

  @NonNull
  public final AppCompatImageView frReservationOptionThankYouIvCancelEmdInfo;

  @NonNull
  public final AppCompatImageView frReservationOptionThankYouIvTicketing;

  @NonNull
  public final AppCompatImageView frReservationOptionThankYouIvTicketing1;

  @NonNull
  public final AppCompatImageView frReservationOptionThankYouIvTicketing2;

  @NonNull
  public final AppCompatImageView frReservationOptionThankYouIvTicketing3;

  /**
   * Not a view but the binding of a nested layout; its views are reached through its own fields,
   * and its root view through its getRoot().
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frReservationOptionThankYouLlBottom;

  @NonNull
  public final NestedScrollView frReservationOptionThankYouNsvRoot;

  @NonNull
  public final TTextView frReservationOptionThankYouTvCancelEmdInfoText;

  @NonNull
  public final TTextView frReservationOptionThankYouTvRefundPriceTitle;

  @NonNull
  public final TTextView frReservationOptionThankYouTvTicketingInfo;

  @NonNull
  public final TTextView frReservationOptionThankYouTvTicketingInfo1;

  @NonNull
  public final TTextView frReservationOptionThankYouTvTicketingInfo2;

  @NonNull
  public final TTextView frReservationOptionThankYouTvTicketingInfo3;

  /**
   * The ticketing price text is a separate field from the refund price title above it, so each can
   * be set on its own.
   */
  @NonNull
  public final TTextView frReservationOptionThankYouTvTicketingPrice;

  /**
   * The layoutGenericThankYou fields carry a different prefix from the rest, yet they are passed
   * to and stored by this same constructor like the others.
   */
  @NonNull
  public final TTextView layoutGenericThankYouTvPaymentType;

  @NonNull
  public final TTextView layoutGenericThankYouTvPnr;

  @NonNull
  public final TTextView layoutGenericThankYouTvThankYouTitle;

  @NonNull
  public final TTextView layoutGenericThankYouTvTransactionTitle;

  /**
   * Parameters follow field order; neighbours of the same type, such as the four Ticketing
   * ConstraintLayouts or the long TTextView run at the end, still compile when swapped, so an
   * order mistake only shows up as the wrong view on screen.
   */
  public FrFullRefundThankYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frFullRefundThankYouBtnOtherOptions,
      ConstraintLayout frFullRefundThankYouClTicketing,
      ConstraintLayout frRefundMethodsClCancelledFlightHeader,
      ConstraintLayout frRefundMethodsClCancelledFlights,
      ExpandableLayout frRefundMethodsElCancelledFlightList,
      AppCompatImageView frRefundMethodsIvCancelledFlight, RecyclerView frRefundMethodsRvCancelledFlights,
      TTextView frRefundMethodsTvOldFlights, AppCompatImageView frReissueIvCancelledFlightExpander,
      LinearLayout frReissueLlPaymentItemHolder,
      ConstraintLayout frReservationOptionThankYouClCancelEmdInfo,
      ConstraintLayout frReservationOptionThankYouClCardInfo,
      ConstraintLayout frReservationOptionThankYouClTicketing,
      ConstraintLayout frReservationOptionThankYouClTicketing1,
      ConstraintLayout frReservationOptionThankYouClTicketing2,
      ConstraintLayout frReservationOptionThankYouClTicketing3,
      AppCompatImageView frReservationOptionThankYouIvCancelEmdInfo,
      AppCompatImageView frReservationOptionThankYouIvTicketing,
      AppCompatImageView frReservationOptionThankYouIvTicketing1,
      AppCompatImageView frReservationOptionThankYouIvTicketing2,
      AppCompatImageView frReservationOptionThankYouIvTicketing3,
      LayoutBottomPriceAndContinueBinding frReservationOptionThankYouLlBottom,
      NestedScrollView frReservationOptionThankYouNsvRoot,
      TTextView frReservationOptionThankYouTvCancelEmdInfoText,
      TTextView frReservationOptionThankYouTvRefundPriceTitle,
      TTextView frReservationOptionThankYouTvTicketingInfo,
      TTextView frReservationOptionThankYouTvTicketingInfo1,
      TTextView frReservationOptionThankYouTvTicketingInfo2,
      TTextView frReservationOptionThankYouTvTicketingInfo3,
      TTextView frReservationOptionThankYouTvTicketingPrice,
      TTextView layoutGenericThankYouTvPaymentType, TTextView layoutGenericThankYouTvPnr,
      TTextView layoutGenericThankYouTvThankYouTitle,
      TTextView layoutGenericThankYouTvTransactionTitle) {
    // Hands the observed local field count and root to ViewDataBinding before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.frFullRefundThankYouBtnOtherOptions = frFullRefundThankYouBtnOtherOptions;
    this.frFullRefundThankYouClTicketing = frFullRefundThankYouClTicketing;
    this.frRefundMethodsClCancelledFlightHeader = frRefundMethodsClCancelledFlightHeader;
    this.frRefundMethodsClCancelledFlights = frRefundMethodsClCancelledFlights;
    this.frRefundMethodsElCancelledFlightList = frRefundMethodsElCancelledFlightList;
    this.frRefundMethodsIvCancelledFlight = frRefundMethodsIvCancelledFlight;
    this.frRefundMethodsRvCancelledFlights = frRefundMethodsRvCancelledFlights;
    this.frRefundMethodsTvOldFlights = frRefundMethodsTvOldFlights;
    this.frReissueIvCancelledFlightExpander = frReissueIvCancelledFlightExpander;
    this.frReissueLlPaymentItemHolder = frReissueLlPaymentItemHolder;
    this.frReservationOptionThankYouClCancelEmdInfo = frReservationOptionThankYouClCancelEmdInfo;
    this.frReservationOptionThankYouClCardInfo = frReservationOptionThankYouClCardInfo;
    this.frReservationOptionThankYouClTicketing = frReservationOptionThankYouClTicketing;
    this.frReservationOptionThankYouClTicketing1 = frReservationOptionThankYouClTicketing1;
    this.frReservationOptionThankYouClTicketing2 = frReservationOptionThankYouClTicketing2;
    this.frReservationOptionThankYouClTicketing3 = frReservationOptionThankYouClTicketing3;
    this.frReservationOptionThankYouIvCancelEmdInfo = frReservationOptionThankYouIvCancelEmdInfo;
    this.frReservationOptionThankYouIvTicketing = frReservationOptionThankYouIvTicketing;
    this.frReservationOptionThankYouIvTicketing1 = frReservationOptionThankYouIvTicketing1;
    this.frReservationOptionThankYouIvTicketing2 = frReservationOptionThankYouIvTicketing2;
    this.frReservationOptionThankYouIvTicketing3 = frReservationOptionThankYouIvTicketing3;
    this.frReservationOptionThankYouLlBottom = frReservationOptionThankYouLlBottom;
    this.frReservationOptionThankYouNsvRoot = frReservationOptionThankYouNsvRoot;
    this.frReservationOptionThankYouTvCancelEmdInfoText = frReservationOptionThankYouTvCancelEmdInfoText;
    this.frReservationOptionThankYouTvRefundPriceTitle = frReservationOptionThankYouTvRefundPriceTitle;
    this.frReservationOptionThankYouTvTicketingInfo = frReservationOptionThankYouTvTicketingInfo;
    this.frReservationOptionThankYouTvTicketingInfo1 = frReservationOptionThankYouTvTicketingInfo1;
    this.frReservationOptionThankYouTvTicketingInfo2 = frReservationOptionThankYouTvTicketingInfo2;
    this.frReservationOptionThankYouTvTicketingInfo3 = frReservationOptionThankYouTvTicketingInfo3;
    this.frReservationOptionThankYouTvTicketingPrice = frReservationOptionThankYouTvTicketingPrice;
    this.layoutGenericThankYouTvPaymentType = layoutGenericThankYouTvPaymentType;
    this.layoutGenericThankYouTvPnr = layoutGenericThankYouTvPnr;
    this.layoutGenericThankYouTvThankYouTitle = layoutGenericThankYouTvThankYouTitle;
    this.layoutGenericThankYouTvTransactionTitle = layoutGenericThankYouTvTransactionTitle;
  }

  /**
   * Uses DataBindingUtil's default component; attachToRoot decides whether the inflated tree is
   * added to root or root only supplies layout parameters.
   */
  @NonNull
  public static FrFullRefundThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; the three-argument inflate delegates here.
   */
  @NonNull
  @Deprecated
  public static FrFullRefundThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrFullRefundThankYouBinding>inflateInternal(inflater, R.layout.fr_full_refund_thank_you, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the resulting root has no parent layout parameters until it is
   * placed into a container.
   */
  @NonNull
  public static FrFullRefundThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null as parent and false for attaching, which matches the single-argument inflate
   * above.
   */
  @NonNull
  @Deprecated
  public static FrFullRefundThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrFullRefundThankYouBinding>inflateInternal(inflater, R.layout.fr_full_refund_thank_you, null, false, component);
  }

  /**
   * Wraps a view tree that already holds fr_full_refund_thank_you, using the default component.
   */
  public static FrFullRefundThankYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrFullRefundThankYouBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast depends on the layout id resolving
    // to a subclass of this class.
    return (FrFullRefundThankYouBinding)bind(component, view, R.layout.fr_full_refund_thank_you);
  }
}
