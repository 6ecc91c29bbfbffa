/*
 * Binds the views of layout_installment into final public fields. These are a LinearLayout root
 * holding minus and plus images, a count text, installment, logo and tax info rows, a horizontal
 * scroll view, an installment text, a tax warning text and two plain View children. inflate builds
 * the layout unattached, attaches it on request and passes the root to bind. bind looks up eleven
 * children in order, stops at the first missing one to throw with its name, and otherwise builds
 * the holder. installmentContainer is not looked up: it is the root itself, so it and getRoot
 * always return the same LinearLayout.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public final class LayoutInstallmentBinding implements ViewBinding {
  /**
   * Same object as installmentContainer; bind casts the passed view to LinearLayout for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView frPaymentContinueImMinus;

  @NonNull
  public final ImageView frPaymentContinueImPlus;

  @NonNull
  public final LinearLayout frPaymentContinueLlInstallment;

  @NonNull
  public final LinearLayout frPaymentContinueLlLogo;

  @NonNull
  public final LinearLayout frPaymentContinueLlTaxInfo;

  @NonNull
  public final HorizontalScrollView frPaymentContinueSvHorizontal;

  @NonNull
  public final TTextView frPaymentContinueTvCount;

  @NonNull
  public final TTextView frPaymentContinueTvInstallment;

  @NonNull
  public final TTextView frPaymentContinueTvTaxWarning;

  @NonNull
  public final View frPaymentContinueVwInstallmentBottom;

  @NonNull
  public final View frPaymentContinueVwInstallmentTop;

  /**
   * Aliases rootView rather than a child, because bind assigns it the cast root, so changes made
   * through it, such as visibility, apply to the whole layout.
   */
  @NonNull
  public final LinearLayout installmentContainer;

  /**
   * Private so every instance comes from bind with all eleven looked-up children non-null.
   */
  private LayoutInstallmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView frPaymentContinueImMinus, @NonNull ImageView frPaymentContinueImPlus,
      @NonNull LinearLayout frPaymentContinueLlInstallment,
      @NonNull LinearLayout frPaymentContinueLlLogo,
      @NonNull LinearLayout frPaymentContinueLlTaxInfo,
      @NonNull HorizontalScrollView frPaymentContinueSvHorizontal,
      @NonNull TTextView frPaymentContinueTvCount,
      @NonNull TTextView frPaymentContinueTvInstallment,
      @NonNull TTextView frPaymentContinueTvTaxWarning,
      @NonNull View frPaymentContinueVwInstallmentBottom,
      @NonNull View frPaymentContinueVwInstallmentTop,
      @NonNull LinearLayout installmentContainer) {
    this.rootView = rootView;
    this.frPaymentContinueImMinus = frPaymentContinueImMinus;
    this.frPaymentContinueImPlus = frPaymentContinueImPlus;
    this.frPaymentContinueLlInstallment = frPaymentContinueLlInstallment;
    this.frPaymentContinueLlLogo = frPaymentContinueLlLogo;
    this.frPaymentContinueLlTaxInfo = frPaymentContinueLlTaxInfo;
    this.frPaymentContinueSvHorizontal = frPaymentContinueSvHorizontal;
    this.frPaymentContinueTvCount = frPaymentContinueTvCount;
    this.frPaymentContinueTvInstallment = frPaymentContinueTvInstallment;
    this.frPaymentContinueTvTaxWarning = frPaymentContinueTvTaxWarning;
    this.frPaymentContinueVwInstallmentBottom = frPaymentContinueVwInstallmentBottom;
    this.frPaymentContinueVwInstallmentTop = frPaymentContinueVwInstallmentTop;
    this.installmentContainer = installmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no container to build params from;
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the inflater returns the layout root, not the parent, and
    // bind receives the view it expects.
    View root = inflater.inflate(R.layout.layout_installment, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInstallmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and the block is left at the first null. For example, if
    // only frPaymentContinue_tvCount and frPaymentContinue_vwInstallmentTop are missing, six
    // lookups succeed, the seventh breaks out with id set to tvCount, and vwInstallmentTop is
    // never looked at.
    missingId: {
      id = R.id.frPaymentContinue_imMinus;
      ImageView frPaymentContinueImMinus = ViewBindings.findChildViewById(rootView, id);
      if (frPaymentContinueImMinus == null) {
        break missingId;
      }

      id = R.id.frPaymentContinue_imPlus;
      ImageView frPaymentContinueImPlus = ViewBindings.findChildViewById(rootView, id);
      if (frPaymentContinueImPlus == null) {
        break missingId;
      }

      id = R.id.frPaymentContinue_llInstallment;
      LinearLayout frPaymentContinueLlInstallment = ViewBindings.findChildViewById(rootView, id);
      if (frPaymentContinueLlInstallment == null) {
        break missingId;
      }

      id = R.id.frPaymentContinue_llLogo;
      LinearLayout frPaymentContinueLlLogo = ViewBindings.findChildViewById(rootView, id);
      if (frPaymentContinueLlLogo == null) {
        break missingId;
      }

      id = R.id.frPaymentContinue_llTaxInfo;
      LinearLayout frPaymentContinueLlTaxInfo = ViewBindings.findChildViewById(rootView, id);
      if (frPaymentContinueLlTaxInfo == null) {
        break missingId;
      }

      id = R.id.frPaymentContinue_svHorizontal;
      // The search covers the whole subtree under rootView, so views nested inside other
      // containers of this layout are found as well.
      HorizontalScrollView frPaymentContinueSvHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (frPaymentContinueSvHorizontal == null) {
        break missingId;
      }

      id = R.id.frPaymentContinue_tvCount;
      TTextView frPaymentContinueTvCount = ViewBindings.findChildViewById(rootView, id);
      if (frPaymentContinueTvCount == null) {
        break missingId;
      }

      id = R.id.frPaymentContinue_tvInstallment;
      TTextView frPaymentContinueTvInstallment = ViewBindings.findChildViewById(rootView, id);
      if (frPaymentContinueTvInstallment == null) {
        break missingId;
      }

      id = R.id.frPaymentContinue_tvTaxWarning;
      TTextView frPaymentContinueTvTaxWarning = ViewBindings.findChildViewById(rootView, id);
      if (frPaymentContinueTvTaxWarning == null) {
        break missingId;
      }

      id = R.id.frPaymentContinue_vwInstallmentBottom;
      View frPaymentContinueVwInstallmentBottom = ViewBindings.findChildViewById(rootView, id);
      if (frPaymentContinueVwInstallmentBottom == null) {
        break missingId;
      }

      id = R.id.frPaymentContinue_vwInstallmentTop;
      View frPaymentContinueVwInstallmentTop = ViewBindings.findChildViewById(rootView, id);
      if (frPaymentContinueVwInstallmentTop == null) {
        break missingId;
      }

      // This field gets no lookup because the root is reused; a layout whose root is not a
      // LinearLayout throws ClassCastException here, after all children were found.
      LinearLayout installmentContainer = (LinearLayout) rootView;

      return new LayoutInstallmentBinding((LinearLayout) rootView, frPaymentContinueImMinus,
          frPaymentContinueImPlus, frPaymentContinueLlInstallment, frPaymentContinueLlLogo,
          frPaymentContinueLlTaxInfo, frPaymentContinueSvHorizontal, frPaymentContinueTvCount,
          frPaymentContinueTvInstallment, frPaymentContinueTvTaxWarning,
          frPaymentContinueVwInstallmentBottom, frPaymentContinueVwInstallmentTop,
          installmentContainer);
    }
    // Reached only through break, with id naming the first missing child; getResourceName gives
    // the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
