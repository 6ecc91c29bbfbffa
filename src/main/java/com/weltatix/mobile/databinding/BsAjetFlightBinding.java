/*
 * Wraps the inflated bs_ajet_flight layout so callers reach its child views through typed final
 * fields instead of repeated id lookups. Both inflate overloads end in bind, which resolves each
 * required view under the root and builds the instance only when all are present. If one is
 * missing, bind throws and names the first missing id. The instance holds no other state, and
 * getRoot returns the same ConstraintLayout that bind received.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

@SuppressWarnings("unused")
public final class BsAjetFlightBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same object as bsAjetFlightRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TButton bsAjetFlightBtnNegative;

  @NonNull
  public final TButton bsAjetFlightBtnPositive;

  @NonNull
  public final CardView bsAjetFlightCvLine;

  @NonNull
  public final ImageView bsAjetFlightIvBanner;

  @NonNull
  public final LinearLayout bsAjetFlightLlButtons;

  @NonNull
  public final ConstraintLayout bsAjetFlightRoot;

  @NonNull
  public final TTextView bsAjetFlightTvText;

  @NonNull
  public final TTextView bsAjetFlightTvTextTitle;

  @NonNull
  public final TTextView bsAjetFlightTvTitle;

  /**
   * Private so instances come only through bind, which has already checked that each view argument
   * is non-null.
   */
  private BsAjetFlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TButton bsAjetFlightBtnNegative, @NonNull TButton bsAjetFlightBtnPositive,
      @NonNull CardView bsAjetFlightCvLine, @NonNull ImageView bsAjetFlightIvBanner,
      @NonNull LinearLayout bsAjetFlightLlButtons, @NonNull ConstraintLayout bsAjetFlightRoot,
      @NonNull TTextView bsAjetFlightTvText, @NonNull TTextView bsAjetFlightTvTextTitle,
      @NonNull TTextView bsAjetFlightTvTitle) {
    this.rootView = rootView;
    this.bsAjetFlightBtnNegative = bsAjetFlightBtnNegative;
    this.bsAjetFlightBtnPositive = bsAjetFlightBtnPositive;
    this.bsAjetFlightCvLine = bsAjetFlightCvLine;
    this.bsAjetFlightIvBanner = bsAjetFlightIvBanner;
    this.bsAjetFlightLlButtons = bsAjetFlightLlButtons;
    this.bsAjetFlightRoot = bsAjetFlightRoot;
    this.bsAjetFlightTvText = bsAjetFlightTvText;
    this.bsAjetFlightTvTextTitle = bsAjetFlightTvTextTitle;
    this.bsAjetFlightTvTitle = bsAjetFlightTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsAjetFlightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, so its layout attributes get no container to
    // apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsAjetFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps root pointing at the
    // layout's own top view. With true, LayoutInflater would return the parent instead, and bind
    // would cast the wrong view. Passing parent still lets the inflater build layout params for
    // the root.
    View root = inflater.inflate(R.layout.bs_ajet_flight, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsAjetFlightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that, when a lookup fails and the block is left, it still
      // holds the id of the missing view.
      id = R.id.bsAjetFlight_btnNegative;
      // findChildViewById searches only beneath rootView and returns null when nothing matches.
      // Views are checked in this order, so only the first missing one is reported.
      TButton bsAjetFlightBtnNegative = ViewBindings.findChildViewById(rootView, id);
      if (bsAjetFlightBtnNegative == null) {
        break missingId;
      }

      id = R.id.bsAjetFlight_btnPositive;
      TButton bsAjetFlightBtnPositive = ViewBindings.findChildViewById(rootView, id);
      if (bsAjetFlightBtnPositive == null) {
        break missingId;
      }

      id = R.id.bsAjetFlight_cvLine;
      CardView bsAjetFlightCvLine = ViewBindings.findChildViewById(rootView, id);
      if (bsAjetFlightCvLine == null) {
        break missingId;
      }

      id = R.id.bsAjetFlight_ivBanner;
      ImageView bsAjetFlightIvBanner = ViewBindings.findChildViewById(rootView, id);
      if (bsAjetFlightIvBanner == null) {
        break missingId;
      }

      id = R.id.bsAjetFlight_llButtons;
      LinearLayout bsAjetFlightLlButtons = ViewBindings.findChildViewById(rootView, id);
      if (bsAjetFlightLlButtons == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById never matches rootView
      // itself. A root that is not a ConstraintLayout raises ClassCastException here.
      ConstraintLayout bsAjetFlightRoot = (ConstraintLayout) rootView;

      id = R.id.bsAjetFlight_tvText;
      TTextView bsAjetFlightTvText = ViewBindings.findChildViewById(rootView, id);
      if (bsAjetFlightTvText == null) {
        break missingId;
      }

      id = R.id.bsAjetFlight_tvTextTitle;
      TTextView bsAjetFlightTvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsAjetFlightTvTextTitle == null) {
        break missingId;
      }

      id = R.id.bsAjetFlight_tvTitle;
      TTextView bsAjetFlightTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsAjetFlightTvTitle == null) {
        break missingId;
      }

      return new BsAjetFlightBinding((ConstraintLayout) rootView, bsAjetFlightBtnNegative,
          bsAjetFlightBtnPositive, bsAjetFlightCvLine, bsAjetFlightIvBanner, bsAjetFlightLlButtons,
          bsAjetFlightRoot, bsAjetFlightTvText, bsAjetFlightTvTextTitle, bsAjetFlightTvTitle);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/entry
    // name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
