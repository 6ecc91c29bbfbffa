/*
 * Holds typed references to the views of the baggage-tracking pager page, including a nested
 * binding for an included date-and-flight layout. inflate creates
 * R.layout.item_track_baggage_view_pager_layout and hands the root to bind. bind looks up each
 * required view by id in a fixed order, wraps the included view in LayoutDateAndFlightBinding, and
 * constructs the binding only if every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first id not found. All fields are final and set once by the private constructor, so
 * the binding always refers to the views of the root it was built from.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public final class ItemTrackBaggageViewPagerLayoutBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot; every public field is a view found inside it, except
   * frTrackBaggageClDateFlight, which is a binding over one of them.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bsBaggageTrackingClDisruptionForm;

  @NonNull
  public final AppCompatImageView bsBaggageTrackingIvInfo;

  @NonNull
  public final ConstraintLayout frTrackBaggageClBaggageStatus;

  /**
   * A binding object rather than a View, built from the view found at
   * R.id.frTrackBaggage_clDateFlight; the included layout's own views are reached through it.
   */
  @NonNull
  public final LayoutDateAndFlightBinding frTrackBaggageClDateFlight;

  @NonNull
  public final ConstraintLayout frTrackBaggageClFlightNumber;

  @NonNull
  public final ConstraintLayout frTrackBaggageClNoBaggageDetail;

  @NonNull
  public final AppCompatImageView frTrackBaggageIvLossBaggageInfo;

  @NonNull
  public final AppCompatImageView frTrackBaggageIvNoBaggageDetail;

  @NonNull
  public final NestedScrollView frTrackBaggageNsBaggageStatus;

  @NonNull
  public final RecyclerView frTrackBaggageRvBaggageStatus;

  @NonNull
  public final TTextView frTrackBaggageTvLossBaggageInfo;

  @NonNull
  public final TTextView frTrackBaggageTvNoBaggageDetail;

  /**
   * Its id carries the itemBaggageStatus prefix even though it belongs to this layout, so lookups
   * and XML edits must use R.id.itemBaggageStatus_vBottomShadowFlightNumber.
   */
  @NonNull
  public final View itemBaggageStatusVBottomShadowFlightNumber;

  @NonNull
  public final TTextView itemTrackBaggageViewPagerLayoutTvBaggageDisruptionForm;

  @NonNull
  public final AppCompatImageView ivBaggageIcon;

  @NonNull
  public final AppCompatImageView ivFlightIcon;

  @NonNull
  public final ConstraintLayout leftColumn;

  @NonNull
  public final ConstraintLayout rightColumn;

  @NonNull
  public final TTextView tvBeltNumber;

  @NonNull
  public final TTextView tvBeltNumberLabel;

  @NonNull
  public final TTextView tvFlightNumber;

  @NonNull
  public final TTextView tvFlightNumberLabel;

  @NonNull
  public final View viewDivider;

  private ItemTrackBaggageViewPagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bsBaggageTrackingClDisruptionForm,
      @NonNull AppCompatImageView bsBaggageTrackingIvInfo,
      @NonNull ConstraintLayout frTrackBaggageClBaggageStatus,
      @NonNull LayoutDateAndFlightBinding frTrackBaggageClDateFlight,
      @NonNull ConstraintLayout frTrackBaggageClFlightNumber,
      @NonNull ConstraintLayout frTrackBaggageClNoBaggageDetail,
      @NonNull AppCompatImageView frTrackBaggageIvLossBaggageInfo,
      @NonNull AppCompatImageView frTrackBaggageIvNoBaggageDetail,
      @NonNull NestedScrollView frTrackBaggageNsBaggageStatus,
      @NonNull RecyclerView frTrackBaggageRvBaggageStatus,
      @NonNull TTextView frTrackBaggageTvLossBaggageInfo,
      @NonNull TTextView frTrackBaggageTvNoBaggageDetail,
      @NonNull View itemBaggageStatusVBottomShadowFlightNumber,
      @NonNull TTextView itemTrackBaggageViewPagerLayoutTvBaggageDisruptionForm,
      @NonNull AppCompatImageView ivBaggageIcon, @NonNull AppCompatImageView ivFlightIcon,
      @NonNull ConstraintLayout leftColumn, @NonNull ConstraintLayout rightColumn,
      @NonNull TTextView tvBeltNumber, @NonNull TTextView tvBeltNumberLabel,
      @NonNull TTextView tvFlightNumber, @NonNull TTextView tvFlightNumberLabel,
      @NonNull View viewDivider) {
    // Plain field copies; nothing is inflated, looked up or changed here.
    this.rootView = rootView;
    this.bsBaggageTrackingClDisruptionForm = bsBaggageTrackingClDisruptionForm;
    this.bsBaggageTrackingIvInfo = bsBaggageTrackingIvInfo;
    this.frTrackBaggageClBaggageStatus = frTrackBaggageClBaggageStatus;
    this.frTrackBaggageClDateFlight = frTrackBaggageClDateFlight;
    this.frTrackBaggageClFlightNumber = frTrackBaggageClFlightNumber;
    this.frTrackBaggageClNoBaggageDetail = frTrackBaggageClNoBaggageDetail;
    this.frTrackBaggageIvLossBaggageInfo = frTrackBaggageIvLossBaggageInfo;
    this.frTrackBaggageIvNoBaggageDetail = frTrackBaggageIvNoBaggageDetail;
    this.frTrackBaggageNsBaggageStatus = frTrackBaggageNsBaggageStatus;
    this.frTrackBaggageRvBaggageStatus = frTrackBaggageRvBaggageStatus;
    this.frTrackBaggageTvLossBaggageInfo = frTrackBaggageTvLossBaggageInfo;
    this.frTrackBaggageTvNoBaggageDetail = frTrackBaggageTvNoBaggageDetail;
    this.itemBaggageStatusVBottomShadowFlightNumber = itemBaggageStatusVBottomShadowFlightNumber;
    this.itemTrackBaggageViewPagerLayoutTvBaggageDisruptionForm = itemTrackBaggageViewPagerLayoutTvBaggageDisruptionForm;
    this.ivBaggageIcon = ivBaggageIcon;
    this.ivFlightIcon = ivFlightIcon;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.tvBeltNumber = tvBeltNumber;
    this.tvBeltNumberLabel = tvBeltNumberLabel;
    this.tvFlightNumber = tvFlightNumber;
    this.tvFlightNumberLabel = tvFlightNumberLabel;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackBaggageViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so attributes on the layout root that depend on a parent's
    // layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackBaggageViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for that
    // parent without adding the view; addView below attaches it only on request and needs parent
    // to be non-null then.
    View root = inflater.inflate(R.layout.item_track_baggage_view_pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view throws here even after addView has already put the root into parent.
    return bind(root);
  }

  @NonNull
  public static ItemTrackBaggageViewPagerLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Labeled block as the single failure exit: each break jumps past the return to the throw, and
    // id still holds the id of the view just tried.
    missingId: {
      id = R.id.bsBaggageTracking_clDisruptionForm;
      // findChildViewById searches the views inside rootView and returns null when no view has the
      // id.
      ConstraintLayout bsBaggageTrackingClDisruptionForm = ViewBindings.findChildViewById(rootView, id);
      if (bsBaggageTrackingClDisruptionForm == null) {
        break missingId;
      }

      id = R.id.bsBaggageTracking_ivInfo;
      AppCompatImageView bsBaggageTrackingIvInfo = ViewBindings.findChildViewById(rootView, id);
      if (bsBaggageTrackingIvInfo == null) {
        break missingId;
      }

      id = R.id.frTrackBaggage_clBaggageStatus;
      ConstraintLayout frTrackBaggageClBaggageStatus = ViewBindings.findChildViewById(rootView, id);
      if (frTrackBaggageClBaggageStatus == null) {
        break missingId;
      }

      id = R.id.frTrackBaggage_clDateFlight;
      // The included layout is first found as a plain View under its include id; a null here
      // reports frTrackBaggage_clDateFlight as the missing id.
      View frTrackBaggageClDateFlight = ViewBindings.findChildViewById(rootView, id);
      if (frTrackBaggageClDateFlight == null) {
        break missingId;
      }
      // The found view goes to LayoutDateAndFlightBinding.bind for the nested binding; the local
      // has a 1 suffix because the View variable already uses the plain name.
      LayoutDateAndFlightBinding frTrackBaggageClDateFlight1 = LayoutDateAndFlightBinding.bind(frTrackBaggageClDateFlight);

      // Any exception thrown by the nested bind leaves this method as is, before the views below
      // are checked.
      id = R.id.frTrackBaggage_clFlightNumber;
      ConstraintLayout frTrackBaggageClFlightNumber = ViewBindings.findChildViewById(rootView, id);
      if (frTrackBaggageClFlightNumber == null) {
        break missingId;
      }

      id = R.id.frTrackBaggage_clNoBaggageDetail;
      ConstraintLayout frTrackBaggageClNoBaggageDetail = ViewBindings.findChildViewById(rootView, id);
      if (frTrackBaggageClNoBaggageDetail == null) {
        break missingId;
      }

      id = R.id.frTrackBaggage_ivLossBaggageInfo;
      AppCompatImageView frTrackBaggageIvLossBaggageInfo = ViewBindings.findChildViewById(rootView, id);
      if (frTrackBaggageIvLossBaggageInfo == null) {
        break missingId;
      }

      id = R.id.frTrackBaggage_ivNoBaggageDetail;
      AppCompatImageView frTrackBaggageIvNoBaggageDetail = ViewBindings.findChildViewById(rootView, id);
      if (frTrackBaggageIvNoBaggageDetail == null) {
        break missingId;
      }

      id = R.id.frTrackBaggage_nsBaggageStatus;
      NestedScrollView frTrackBaggageNsBaggageStatus = ViewBindings.findChildViewById(rootView, id);
      if (frTrackBaggageNsBaggageStatus == null) {
        break missingId;
      }

      id = R.id.frTrackBaggage_rvBaggageStatus;
      RecyclerView frTrackBaggageRvBaggageStatus = ViewBindings.findChildViewById(rootView, id);
      if (frTrackBaggageRvBaggageStatus == null) {
        break missingId;
      }

      id = R.id.frTrackBaggage_tvLossBaggageInfo;
      TTextView frTrackBaggageTvLossBaggageInfo = ViewBindings.findChildViewById(rootView, id);
      if (frTrackBaggageTvLossBaggageInfo == null) {
        break missingId;
      }

      id = R.id.frTrackBaggage_tvNoBaggageDetail;
      TTextView frTrackBaggageTvNoBaggageDetail = ViewBindings.findChildViewById(rootView, id);
      if (frTrackBaggageTvNoBaggageDetail == null) {
        break missingId;
      }

      id = R.id.itemBaggageStatus_vBottomShadowFlightNumber;
      View itemBaggageStatusVBottomShadowFlightNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemBaggageStatusVBottomShadowFlightNumber == null) {
        break missingId;
      }

      id = R.id.itemTrackBaggageViewPagerLayout_tvBaggageDisruptionForm;
      TTextView itemTrackBaggageViewPagerLayoutTvBaggageDisruptionForm = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackBaggageViewPagerLayoutTvBaggageDisruptionForm == null) {
        break missingId;
      }

      // From here on the ids use snake_case while the fields are camelCase, e.g. iv_baggage_icon
      // becomes ivBaggageIcon, so search for the id form when editing the layout.
      id = R.id.iv_baggage_icon;
      AppCompatImageView ivBaggageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBaggageIcon == null) {
        break missingId;
      }

      id = R.id.iv_flight_icon;
      AppCompatImageView ivFlightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFlightIcon == null) {
        break missingId;
      }

      id = R.id.left_column;
      ConstraintLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = R.id.right_column;
      ConstraintLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      id = R.id.tv_belt_number;
      TTextView tvBeltNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBeltNumber == null) {
        break missingId;
      }

      id = R.id.tv_belt_number_label;
      TTextView tvBeltNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBeltNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_flight_number;
      TTextView tvFlightNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightNumber == null) {
        break missingId;
      }

      id = R.id.tv_flight_number_label;
      TTextView tvFlightNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightNumberLabel == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown instead of the missing-view error; the nested binding, not the raw View, fills the
      // frTrackBaggageClDateFlight slot.
      return new ItemTrackBaggageViewPagerLayoutBinding((ConstraintLayout) rootView,
          bsBaggageTrackingClDisruptionForm, bsBaggageTrackingIvInfo,
          frTrackBaggageClBaggageStatus, frTrackBaggageClDateFlight1, frTrackBaggageClFlightNumber,
          frTrackBaggageClNoBaggageDetail, frTrackBaggageIvLossBaggageInfo,
          frTrackBaggageIvNoBaggageDetail, frTrackBaggageNsBaggageStatus,
          frTrackBaggageRvBaggageStatus, frTrackBaggageTvLossBaggageInfo,
          frTrackBaggageTvNoBaggageDetail, itemBaggageStatusVBottomShadowFlightNumber,
          itemTrackBaggageViewPagerLayoutTvBaggageDisruptionForm, ivBaggageIcon, ivFlightIcon,
          leftColumn, rightColumn, tvBeltNumber, tvBeltNumberLabel, tvFlightNumber,
          tvFlightNumberLabel, viewDivider);
    }
    // Example: if tv_belt_number is the first view not found, id equals R.id.tv_belt_number and
    // the message ends with the full name getResourceName returns, of the form
    // package:id/tv_belt_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
