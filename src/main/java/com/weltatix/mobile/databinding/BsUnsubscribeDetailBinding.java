/*
 * Binds R.layout.bs_unsubscribe_detail, whose ConstraintLayout root is returned by getRoot() and
 * also exposed as bsUnsubscribeDetailRoot. inflate creates the tree unattached, adds it to parent
 * when asked, and passes the root to bind. bind resolves fifteen descendants by id in
 * field-declaration order and casts the root in between. The first id not found stops the lookups
 * and becomes the subject of a NullPointerException, so the binding is built only when every view
 * is present. The constructor takes the seventeen values positionally and only stores them.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;

/**
 * Instances are created only through bind, so every field is non-null once a binding exists.
 */
public final class BsUnsubscribeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bsUnsubscribeDetailClTitle;

  /**
   * The five dividers are typed as plain View, so any kind of view carrying these ids is accepted
   * without a cast failure.
   */
  @NonNull
  public final View bsUnsubscribeDetailDivider1;

  @NonNull
  public final View bsUnsubscribeDetailDivider2;

  @NonNull
  public final View bsUnsubscribeDetailDivider3;

  @NonNull
  public final View bsUnsubscribeDetailDivider4;

  @NonNull
  public final View bsUnsubscribeDetailDivider5;

  @NonNull
  public final FrameLayout bsUnsubscribeDetailFrameDesc;

  @NonNull
  public final FrameLayout bsUnsubscribeDetailFrameDesc2;

  @NonNull
  public final AppCompatImageView bsUnsubscribeDetailIvClose;

  @NonNull
  public final LinearLayout bsUnsubscribeDetailLlClose;

  @NonNull
  public final LinearLayout bsUnsubscribeDetailLlItem1;

  @NonNull
  public final LinearLayout bsUnsubscribeDetailLlItem2;

  @NonNull
  public final LinearLayout bsUnsubscribeDetailLlItem3;

  @NonNull
  public final LinearLayout bsUnsubscribeDetailLlItem4;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout bsUnsubscribeDetailRoot;

  @NonNull
  public final AutofitTextView bsUnsubscribeDetailTvTitle;

  /**
   * Parameters are positional and several share a type. For example, the five View dividers or the
   * four item LinearLayouts could be passed in a different order without a compile error, so the
   * call in bind must keep this order.
   */
  private BsUnsubscribeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bsUnsubscribeDetailClTitle, @NonNull View bsUnsubscribeDetailDivider1,
      @NonNull View bsUnsubscribeDetailDivider2, @NonNull View bsUnsubscribeDetailDivider3,
      @NonNull View bsUnsubscribeDetailDivider4, @NonNull View bsUnsubscribeDetailDivider5,
      @NonNull FrameLayout bsUnsubscribeDetailFrameDesc,
      @NonNull FrameLayout bsUnsubscribeDetailFrameDesc2,
      @NonNull AppCompatImageView bsUnsubscribeDetailIvClose,
      @NonNull LinearLayout bsUnsubscribeDetailLlClose,
      @NonNull LinearLayout bsUnsubscribeDetailLlItem1,
      @NonNull LinearLayout bsUnsubscribeDetailLlItem2,
      @NonNull LinearLayout bsUnsubscribeDetailLlItem3,
      @NonNull LinearLayout bsUnsubscribeDetailLlItem4,
      @NonNull ConstraintLayout bsUnsubscribeDetailRoot,
      @NonNull AutofitTextView bsUnsubscribeDetailTvTitle) {
    this.rootView = rootView;
    this.bsUnsubscribeDetailClTitle = bsUnsubscribeDetailClTitle;
    this.bsUnsubscribeDetailDivider1 = bsUnsubscribeDetailDivider1;
    this.bsUnsubscribeDetailDivider2 = bsUnsubscribeDetailDivider2;
    this.bsUnsubscribeDetailDivider3 = bsUnsubscribeDetailDivider3;
    this.bsUnsubscribeDetailDivider4 = bsUnsubscribeDetailDivider4;
    this.bsUnsubscribeDetailDivider5 = bsUnsubscribeDetailDivider5;
    this.bsUnsubscribeDetailFrameDesc = bsUnsubscribeDetailFrameDesc;
    this.bsUnsubscribeDetailFrameDesc2 = bsUnsubscribeDetailFrameDesc2;
    this.bsUnsubscribeDetailIvClose = bsUnsubscribeDetailIvClose;
    this.bsUnsubscribeDetailLlClose = bsUnsubscribeDetailLlClose;
    this.bsUnsubscribeDetailLlItem1 = bsUnsubscribeDetailLlItem1;
    this.bsUnsubscribeDetailLlItem2 = bsUnsubscribeDetailLlItem2;
    this.bsUnsubscribeDetailLlItem3 = bsUnsubscribeDetailLlItem3;
    this.bsUnsubscribeDetailLlItem4 = bsUnsubscribeDetailLlItem4;
    this.bsUnsubscribeDetailRoot = bsUnsubscribeDetailRoot;
    this.bsUnsubscribeDetailTvTitle = bsUnsubscribeDetailTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view as bsUnsubscribeDetailRoot.
    return rootView;
  }

  @NonNull
  public static BsUnsubscribeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsUnsubscribeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the new root, while
    // parent still supplies its layout params; addView then attaches it when requested.
    View root = inflater.inflate(R.layout.bs_unsubscribe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsUnsubscribeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching. A break leaves id holding the view that was missing,
    // and the code after the block uses it for the message.
    missingId: {
      id = R.id.bsUnsubscribeDetail_clTitle;
      // findChildViewById is generic, so the assignment casts to RelativeLayout; a view of another
      // type under this id throws ClassCastException here instead of the missing-view exception.
      RelativeLayout bsUnsubscribeDetailClTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailClTitle == null) {
        break missingId;
      }

      id = R.id.bsUnsubscribeDetail_divider1;
      // Lookups run in field order, not layout order. If both this divider and the title text are
      // missing, the message names bsUnsubscribeDetail_divider1, because the search stops at the
      // first failure.
      View bsUnsubscribeDetailDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailDivider1 == null) {
        break missingId;
      }

      id = R.id.bsUnsubscribeDetail_divider2;
      View bsUnsubscribeDetailDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailDivider2 == null) {
        break missingId;
      }

      id = R.id.bsUnsubscribeDetail_divider3;
      View bsUnsubscribeDetailDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailDivider3 == null) {
        break missingId;
      }

      id = R.id.bsUnsubscribeDetail_divider4;
      View bsUnsubscribeDetailDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailDivider4 == null) {
        break missingId;
      }

      id = R.id.bsUnsubscribeDetail_divider5;
      View bsUnsubscribeDetailDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailDivider5 == null) {
        break missingId;
      }

      // Two separate FrameLayout ids are required; both must be present even if one of them is
      // empty in the layout.
      id = R.id.bsUnsubscribeDetail_frameDesc;
      FrameLayout bsUnsubscribeDetailFrameDesc = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailFrameDesc == null) {
        break missingId;
      }

      id = R.id.bsUnsubscribeDetail_frameDesc2;
      FrameLayout bsUnsubscribeDetailFrameDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailFrameDesc2 == null) {
        break missingId;
      }

      id = R.id.bsUnsubscribeDetail_ivClose;
      AppCompatImageView bsUnsubscribeDetailIvClose = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailIvClose == null) {
        break missingId;
      }

      id = R.id.bsUnsubscribeDetail_llClose;
      LinearLayout bsUnsubscribeDetailLlClose = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailLlClose == null) {
        break missingId;
      }

      // The four item rows are looked up one by one; a layout that drops any single row fails
      // bind, even when the other three exist.
      id = R.id.bsUnsubscribeDetail_llItem1;
      LinearLayout bsUnsubscribeDetailLlItem1 = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailLlItem1 == null) {
        break missingId;
      }

      id = R.id.bsUnsubscribeDetail_llItem2;
      LinearLayout bsUnsubscribeDetailLlItem2 = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailLlItem2 == null) {
        break missingId;
      }

      id = R.id.bsUnsubscribeDetail_llItem3;
      LinearLayout bsUnsubscribeDetailLlItem3 = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailLlItem3 == null) {
        break missingId;
      }

      id = R.id.bsUnsubscribeDetail_llItem4;
      LinearLayout bsUnsubscribeDetailLlItem4 = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailLlItem4 == null) {
        break missingId;
      }

      // The root cast sits between lookups. A wrong root type is therefore reported only after the
      // fourteen lookups before it have succeeded, while a missing earlier view is reported as a
      // NullPointerException first.
      ConstraintLayout bsUnsubscribeDetailRoot = (ConstraintLayout) rootView;

      id = R.id.bsUnsubscribeDetail_tvTitle;
      // The last lookup: with this one found, every required view exists and the constructor call
      // below cannot see a null.
      AutofitTextView bsUnsubscribeDetailTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsUnsubscribeDetailTvTitle == null) {
        break missingId;
      }

      // Passes rootView twice in effect: once as rootView and once as bsUnsubscribeDetailRoot,
      // which is the same cast object.
      return new BsUnsubscribeDetailBinding((ConstraintLayout) rootView,
          bsUnsubscribeDetailClTitle, bsUnsubscribeDetailDivider1, bsUnsubscribeDetailDivider2,
          bsUnsubscribeDetailDivider3, bsUnsubscribeDetailDivider4, bsUnsubscribeDetailDivider5,
          bsUnsubscribeDetailFrameDesc, bsUnsubscribeDetailFrameDesc2, bsUnsubscribeDetailIvClose,
          bsUnsubscribeDetailLlClose, bsUnsubscribeDetailLlItem1, bsUnsubscribeDetailLlItem2,
          bsUnsubscribeDetailLlItem3, bsUnsubscribeDetailLlItem4, bsUnsubscribeDetailRoot,
          bsUnsubscribeDetailTvTitle);
    }
    // Runs only after a break. getResourceName converts the id into package:type/name, so a
    // missing fourth row produces a message ending in id/bsUnsubscribeDetail_llItem4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
