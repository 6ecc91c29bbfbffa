/*
 * View binding for fr_program_partnership_big_card_item_layout. The inflate overloads inflate the
 * layout detached and then delegate to bind. bind looks up eight child views by id in a fixed
 * order and hands them, with the root cast to ConstraintLayout, to the private constructor. It
 * fails fast by throwing NullPointerException with the resource name of the first id it cannot
 * find. There is no dirty tracking; the class only holds direct view references.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public final class FrProgramPartnershipBigCardItemLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TTextView frProgramPartnerShipTvDesc;

  @NonNull public final TTextView frProgramPartnerShipTvExtraCompanyHeader;

  @NonNull public final AutofitTextView frProgramPartnerShipTvLearnMore;

  @NonNull public final TTextView frProgramPartnerShipTvLimitedDate;

  @NonNull public final AutofitTextView frProgramPartnerShipTvTitle;

  @NonNull public final ImageView frProgramPartnershipIvArrowBigCard;

  @NonNull public final ImageView frProgramPartnershipIvImage;

  @NonNull public final ImageView frProgramPartnershipIvImageMini;

  /**
   * Private, so an instance can only come from bind after every view has been found.
   */
  private FrProgramPartnershipBigCardItemLayoutBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TTextView frProgramPartnerShipTvDesc,
      @NonNull TTextView frProgramPartnerShipTvExtraCompanyHeader,
      @NonNull AutofitTextView frProgramPartnerShipTvLearnMore,
      @NonNull TTextView frProgramPartnerShipTvLimitedDate,
      @NonNull AutofitTextView frProgramPartnerShipTvTitle,
      @NonNull ImageView frProgramPartnershipIvArrowBigCard,
      @NonNull ImageView frProgramPartnershipIvImage,
      @NonNull ImageView frProgramPartnershipIvImageMini) {
    this.rootView = rootView;
    this.frProgramPartnerShipTvDesc = frProgramPartnerShipTvDesc;
    this.frProgramPartnerShipTvExtraCompanyHeader = frProgramPartnerShipTvExtraCompanyHeader;
    this.frProgramPartnerShipTvLearnMore = frProgramPartnerShipTvLearnMore;
    this.frProgramPartnerShipTvLimitedDate = frProgramPartnerShipTvLimitedDate;
    this.frProgramPartnerShipTvTitle = frProgramPartnerShipTvTitle;
    this.frProgramPartnershipIvArrowBigCard = frProgramPartnershipIvArrowBigCard;
    this.frProgramPartnershipIvImage = frProgramPartnershipIvImage;
    this.frProgramPartnershipIvImageMini = frProgramPartnershipIvImageMini;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrProgramPartnershipBigCardItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the layout is inflated without parent layout parameters and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrProgramPartnershipBigCardItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the layout's own view rather than the
    // parent, then adds it by hand. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fr_program_partnership_big_card_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup must return non-null before the next one runs, so only the first missing view is
   * reported, even if several are absent.
   */
  @NonNull
  public static FrProgramPartnershipBigCardItemLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if tvDesc is found but tvExtraCompanyHeader is not, the exception names
    // frProgramPartnerShip_tvExtraCompanyHeader.
    missingId: {
      id = R.id.frProgramPartnerShip_tvDesc;
      TTextView frProgramPartnerShipTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (frProgramPartnerShipTvDesc == null) {
        break missingId;
      }

      id = R.id.frProgramPartnerShip_tvExtraCompanyHeader;
      TTextView frProgramPartnerShipTvExtraCompanyHeader = ViewBindings.findChildViewById(rootView, id);
      if (frProgramPartnerShipTvExtraCompanyHeader == null) {
        break missingId;
      }

      id = R.id.frProgramPartnerShip_tvLearnMore;
      AutofitTextView frProgramPartnerShipTvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (frProgramPartnerShipTvLearnMore == null) {
        break missingId;
      }

      id = R.id.frProgramPartnerShip_tvLimitedDate;
      TTextView frProgramPartnerShipTvLimitedDate = ViewBindings.findChildViewById(rootView, id);
      if (frProgramPartnerShipTvLimitedDate == null) {
        break missingId;
      }

      id = R.id.frProgramPartnerShip_tvTitle;
      AutofitTextView frProgramPartnerShipTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (frProgramPartnerShipTvTitle == null) {
        break missingId;
      }

      id = R.id.frProgramPartnership_ivArrowBigCard;
      ImageView frProgramPartnershipIvArrowBigCard = ViewBindings.findChildViewById(rootView, id);
      if (frProgramPartnershipIvArrowBigCard == null) {
        break missingId;
      }

      id = R.id.frProgramPartnership_ivImage;
      ImageView frProgramPartnershipIvImage = ViewBindings.findChildViewById(rootView, id);
      if (frProgramPartnershipIvImage == null) {
        break missingId;
      }

      id = R.id.frProgramPartnership_ivImageMini;
      ImageView frProgramPartnershipIvImageMini = ViewBindings.findChildViewById(rootView, id);
      if (frProgramPartnershipIvImageMini == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; binding any other root view
      // throws ClassCastException here.
      return new FrProgramPartnershipBigCardItemLayoutBinding((ConstraintLayout) rootView,
          frProgramPartnerShipTvDesc, frProgramPartnerShipTvExtraCompanyHeader,
          frProgramPartnerShipTvLearnMore, frProgramPartnerShipTvLimitedDate,
          frProgramPartnerShipTvTitle, frProgramPartnershipIvArrowBigCard,
          frProgramPartnershipIvImage, frProgramPartnershipIvImageMini);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break out of missingId, since the block's last step is a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
