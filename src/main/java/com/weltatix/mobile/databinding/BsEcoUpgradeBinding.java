/*
 * Wraps the bs_eco_upgrade layout so callers reach its views through typed final fields instead of
 * repeated id lookups. The inflate overloads build the view tree and hand its root to bind. bind
 * looks up each required child by id and stops at the first one missing, reporting it by resource
 * name; when none is missing it passes all views to the private constructor. Since only bind
 * creates instances, every field of a returned binding is non-null and fixed for its lifetime. The
 * root must be a RelativeLayout, and getRoot returns it.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

/**
 * Holds only final view references, so one binding always describes one inflated tree; a new tree
 * needs a new inflate or bind call.
 */
public final class BsEcoUpgradeBinding implements ViewBinding {
  /**
   * The inflated root. The same object is also public as bsUnsubscribeDetailRoot, because bind
   * passes the one cast root into both constructor slots.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bEcoExtraClDesc;

  @NonNull
  public final TButton bsEcoExtraBtnNegative;

  @NonNull
  public final TButton bsEcoExtraBtnPositive;

  @NonNull
  public final ConstraintLayout bsEcoExtraClGrid;

  @NonNull
  public final ConstraintLayout bsEcoExtraClOfferBanner;

  /**
   * Typed as plain View, so bind accepts whatever view class the layout uses for this id without a
   * narrowing cast that could fail.
   */
  @NonNull
  public final View bsEcoExtraClOfferView;

  @NonNull
  public final TTextView bsEcoExtraGridTitle1;

  @NonNull
  public final AppCompatImageView bsEcoExtraIvBaggageBanner;

  @NonNull
  public final LinearLayout bsEcoExtraLlBrandDetailContainer;

  @NonNull
  public final LinearLayout bsEcoExtraLlGridTitles;

  @NonNull
  public final LinearLayout bsEcoExtraLlOfferContent;

  @NonNull
  public final LinearLayout bsEcoExtraLlTitle;

  @NonNull
  public final TTextView bsEcoExtraTvOfferPrice;

  @NonNull
  public final TTextView bsEcoExtraTvTitle;

  @NonNull
  public final TTextView bsEcoExtraTvTitle1;

  @NonNull
  public final TTextView bsEcoExtraTvTitle2;

  @NonNull
  public final TTextView bsEcoExtraUpgradeableTitle;

  @NonNull
  public final TTextView bsEcoExtraUpgradedTitle;

  @NonNull
  public final ConstraintLayout bsUnsubscribeDetailClTitle;

  /**
   * Both dividers are plain View references, so only their presence is checked, not their class.
   */
  @NonNull
  public final View bsUnsubscribeDetailDivider1;

  @NonNull
  public final View bsUnsubscribeDetailDivider2;

  @NonNull
  public final AppCompatImageView bsUnsubscribeDetailIvClose;

  /**
   * Not looked up by id: bind casts rootView itself into this slot, so it is always the same
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout bsUnsubscribeDetailRoot;

  @NonNull
  public final LinearLayout dgRulesLlButtons;

  /**
   * Private so instances come only from bind, which has already rejected any null lookup; the
   * constructor only stores what it is given.
   */
  private BsEcoUpgradeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bEcoExtraClDesc, @NonNull TButton bsEcoExtraBtnNegative,
      @NonNull TButton bsEcoExtraBtnPositive, @NonNull ConstraintLayout bsEcoExtraClGrid,
      @NonNull ConstraintLayout bsEcoExtraClOfferBanner, @NonNull View bsEcoExtraClOfferView,
      @NonNull TTextView bsEcoExtraGridTitle1,
      @NonNull AppCompatImageView bsEcoExtraIvBaggageBanner,
      @NonNull LinearLayout bsEcoExtraLlBrandDetailContainer,
      @NonNull LinearLayout bsEcoExtraLlGridTitles, @NonNull LinearLayout bsEcoExtraLlOfferContent,
      @NonNull LinearLayout bsEcoExtraLlTitle, @NonNull TTextView bsEcoExtraTvOfferPrice,
      @NonNull TTextView bsEcoExtraTvTitle, @NonNull TTextView bsEcoExtraTvTitle1,
      @NonNull TTextView bsEcoExtraTvTitle2, @NonNull TTextView bsEcoExtraUpgradeableTitle,
      @NonNull TTextView bsEcoExtraUpgradedTitle,
      @NonNull ConstraintLayout bsUnsubscribeDetailClTitle,
      @NonNull View bsUnsubscribeDetailDivider1, @NonNull View bsUnsubscribeDetailDivider2,
      @NonNull AppCompatImageView bsUnsubscribeDetailIvClose,
      @NonNull RelativeLayout bsUnsubscribeDetailRoot, @NonNull LinearLayout dgRulesLlButtons) {
    this.rootView = rootView;
    this.bEcoExtraClDesc = bEcoExtraClDesc;
    this.bsEcoExtraBtnNegative = bsEcoExtraBtnNegative;
    this.bsEcoExtraBtnPositive = bsEcoExtraBtnPositive;
    this.bsEcoExtraClGrid = bsEcoExtraClGrid;
    this.bsEcoExtraClOfferBanner = bsEcoExtraClOfferBanner;
    this.bsEcoExtraClOfferView = bsEcoExtraClOfferView;
    this.bsEcoExtraGridTitle1 = bsEcoExtraGridTitle1;
    this.bsEcoExtraIvBaggageBanner = bsEcoExtraIvBaggageBanner;
    this.bsEcoExtraLlBrandDetailContainer = bsEcoExtraLlBrandDetailContainer;
    this.bsEcoExtraLlGridTitles = bsEcoExtraLlGridTitles;
    this.bsEcoExtraLlOfferContent = bsEcoExtraLlOfferContent;
    this.bsEcoExtraLlTitle = bsEcoExtraLlTitle;
    this.bsEcoExtraTvOfferPrice = bsEcoExtraTvOfferPrice;
    this.bsEcoExtraTvTitle = bsEcoExtraTvTitle;
    this.bsEcoExtraTvTitle1 = bsEcoExtraTvTitle1;
    this.bsEcoExtraTvTitle2 = bsEcoExtraTvTitle2;
    this.bsEcoExtraUpgradeableTitle = bsEcoExtraUpgradeableTitle;
    this.bsEcoExtraUpgradedTitle = bsEcoExtraUpgradedTitle;
    this.bsUnsubscribeDetailClTitle = bsUnsubscribeDetailClTitle;
    this.bsUnsubscribeDetailDivider1 = bsUnsubscribeDetailDivider1;
    this.bsUnsubscribeDetailDivider2 = bsUnsubscribeDetailDivider2;
    this.bsUnsubscribeDetailIvClose = bsUnsubscribeDetailIvClose;
    this.bsUnsubscribeDetailRoot = bsUnsubscribeDetailRoot;
    this.dgRulesLlButtons = dgRulesLlButtons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout as bsUnsubscribeDetailRoot.
    return rootView;
  }

  @NonNull
  public static BsEcoUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsEcoUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root rather
    // than the parent. Passing parent still lets the inflater build layout params from it, and
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.bs_eco_upgrade, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a required view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static BsEcoUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that failed; only a full pass reaches the return. The lookups run in a fixed
    // order, so when several views are missing only the first is reported. For example, a layout
    // lacking both bsEcoExtra_btnNegative and dgRules_llButtons reports btnNegative.
    missingId: {
      id = R.id.bEcoExtra_clDesc;
      // findChildViewById searches below rootView and returns null when no view has the id. A view
      // that has the id but a different class fails the typed assignment with ClassCastException
      // instead of reaching the missing-view exception.
      ConstraintLayout bEcoExtraClDesc = ViewBindings.findChildViewById(rootView, id);
      if (bEcoExtraClDesc == null) {
        break missingId;
      }

      id = R.id.bsEcoExtra_btnNegative;
      TButton bsEcoExtraBtnNegative = ViewBindings.findChildViewById(rootView, id);
      if (bsEcoExtraBtnNegative == null) {
        break missingId;
      }

      id = R.id.bsEcoExtra_btnPositive;
      TButton bsEcoExtraBtnPositive = ViewBindings.findChildViewById(rootView, id);
      if (bsEcoExtraBtnPositive == null) {
        break missingId;
      }

      id = R.id.bsEco_Extra_clGrid;
      ConstraintLayout bsEcoExtraClGrid = ViewBindings.findChildViewById(rootView, id);
      if (bsEcoExtraClGrid == null) {
        break missingId;
      }

      id = R.id.bsEcoExtra_clOfferBanner;
      ConstraintLayout bsEcoExtraClOfferBanner = ViewBindings.findChildViewById(rootView, id);
      if (bsEcoExtraClOfferBanner == null) {
        break missingId;
      }

      id = R.id.bsEcoExtra_clOfferView;
      View bsEcoExtraClOfferView = ViewBindings.findChildViewById(rootView, id);
      if (bsEcoExtraClOfferView == null) {
        break missingId;
      }

      id = R.id.bsEcoExtra_gridTitle1;
      TTextView bsEcoExtraGridTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (bsEcoExtraGridTitle1 == null) {
        break missingId;
      }

      id = R.id.bsEcoExtra_ivBaggageBanner;
      AppCompatImageView bsEcoExtraIvBaggageBanner = ViewBindings.findChildViewById(rootView, id);
      if (bsEcoExtraIvBaggageBanner == null) {
        break missingId;
      }

      id = R.id.bsEcoExtra_llBrandDetailContainer;
      LinearLayout bsEcoExtraLlBrandDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (bsEcoExtraLlBrandDetailContainer == null) {
        break missingId;
      }

      id = R.id.bsEcoExtra_llGridTitles;
      LinearLayout bsEcoExtraLlGridTitles = ViewBindings.findChildViewById(rootView, id);
      if (bsEcoExtraLlGridTitles == null) {
        break missingId;
      }

      id = R.id.bsEcoExtra_llOfferContent;
      LinearLayout bsEcoExtraLlOfferContent = ViewBindings.findChildViewById(rootView, id);
      if (bsEcoExtraLlOfferContent == null) {
        break missingId;
      }

      id = R.id.bsEcoExtra_llTitle;
      LinearLayout bsEcoExtraLlTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsEcoExtraLlTitle == null) {
        break missingId;
      }

      id = R.id.bsEcoExtra_tvOfferPrice;
      TTextView bsEcoExtraTvOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (bsEcoExtraTvOfferPrice == null) {
        break missingId;
      }

      id = R.id.bsEcoExtra_tvTitle;
      TTextView bsEcoExtraTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsEcoExtraTvTitle == null) {
        break missingId;
      }

      id = R.id.bsEcoExtra_tvTitle1;
      TTextView bsEcoExtraTvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (bsEcoExtraTvTitle1 == null) {
        break missingId;
      }

      id = R.id.bsEcoExtra_tvTitle2;
      TTextView bsEcoExtraTvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (bsEcoExtraTvTitle2 == null) {
        break missingId;
      }

      id = R.id.bsEcoExtra_upgradeableTitle;
      TTextView bsEcoExtraUpgradeableTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsEcoExtraUpgradeableTitle == null) {
        break missingId;
      }

      id = R.id.bsEcoExtra_upgradedTitle;
      TTextView bsEcoExtraUpgradedTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsEcoExtraUpgradedTitle == null) {
        break missingId;
      }

      id = R.id.bsUnsubscribeDetail_clTitle;
      ConstraintLayout bsUnsubscribeDetailClTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailClTitle == null) {
        break missingId;
      }

      id = R.id.bsUnsubscribeDetail_divider1;
      View bsUnsubscribeDetailDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailDivider1 == null) {
        break missingId;
      }

      id = R.id.bsUnsubscribeDetail_divider2;
      View bsUnsubscribeDetailDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailDivider2 == null) {
        break missingId;
      }

      id = R.id.bsUnsubscribeDetail_ivClose;
      AppCompatImageView bsUnsubscribeDetailIvClose = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailIvClose == null) {
        break missingId;
      }

      // No lookup here, so id is not updated: the root itself fills this slot. If the root is not
      // a RelativeLayout, the cast throws ClassCastException rather than the missing-view
      // exception.
      RelativeLayout bsUnsubscribeDetailRoot = (RelativeLayout) rootView;

      id = R.id.dgRules_llButtons;
      LinearLayout dgRulesLlButtons = ViewBindings.findChildViewById(rootView, id);
      if (dgRulesLlButtons == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the private rootView
      // field.
      return new BsEcoUpgradeBinding((RelativeLayout) rootView, bEcoExtraClDesc,
          bsEcoExtraBtnNegative, bsEcoExtraBtnPositive, bsEcoExtraClGrid, bsEcoExtraClOfferBanner,
          bsEcoExtraClOfferView, bsEcoExtraGridTitle1, bsEcoExtraIvBaggageBanner,
          bsEcoExtraLlBrandDetailContainer, bsEcoExtraLlGridTitles, bsEcoExtraLlOfferContent,
          bsEcoExtraLlTitle, bsEcoExtraTvOfferPrice, bsEcoExtraTvTitle, bsEcoExtraTvTitle1,
          bsEcoExtraTvTitle2, bsEcoExtraUpgradeableTitle, bsEcoExtraUpgradedTitle,
          bsUnsubscribeDetailClTitle, bsUnsubscribeDetailDivider1, bsUnsubscribeDetailDivider2,
          bsUnsubscribeDetailIvClose, bsUnsubscribeDetailRoot, dgRulesLlButtons);
    }
    // Runs only after a break. getResourceName turns the failing id into its full resource name
    // for the message, and it throws Resources.NotFoundException itself if the id has no name in
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent required view surfaces to callers as this NullPointerException, whichever
    // lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
