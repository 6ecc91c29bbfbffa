/*
 * Binds the item_onboarding_template_4 layout to eight typed view fields: a nested
 * ConstraintLayout, a CardView, an ImageView and five TTextViews. inflate inflates without
 * attaching, adds the view to the parent only when attachToParent is true, and passes the new root
 * to bind. bind resolves the ids one by one in a fixed order, stopping at the first one it cannot
 * find, and throws with that id's resource name. When every lookup succeeds, bind casts the root
 * to ConstraintLayout and stores everything in a holder that never changes afterwards.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

@SuppressWarnings("unused")
public final class ItemOnboardingTemplate4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id below the root; it is separate from rootView, which is only
   * reachable through getRoot.
   */
  @NonNull
  public final ConstraintLayout itemOnboardingTemplate4ClBtn2;

  @NonNull
  public final CardView itemOnboardingTemplate4CvBtn1;

  @NonNull
  public final ImageView itemOnboardingTemplate4IvBanner;

  /**
   * tt1Btn2 and tt2Btn2 are looked up under the whole root, like every other id here, not under
   * itemOnboardingTemplate4ClBtn2.
   */
  @NonNull
  public final TTextView itemOnboardingTemplate4Tt1Btn2;

  @NonNull
  public final TTextView itemOnboardingTemplate4Tt2Btn2;

  @NonNull
  public final TTextView itemOnboardingTemplate4TtBtn1;

  @NonNull
  public final TTextView itemOnboardingTemplate4TtMessage;

  @NonNull
  public final TTextView itemOnboardingTemplate4TtTitle;

  private ItemOnboardingTemplate4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemOnboardingTemplate4ClBtn2,
      @NonNull CardView itemOnboardingTemplate4CvBtn1,
      @NonNull ImageView itemOnboardingTemplate4IvBanner,
      @NonNull TTextView itemOnboardingTemplate4Tt1Btn2,
      @NonNull TTextView itemOnboardingTemplate4Tt2Btn2,
      @NonNull TTextView itemOnboardingTemplate4TtBtn1,
      @NonNull TTextView itemOnboardingTemplate4TtMessage,
      @NonNull TTextView itemOnboardingTemplate4TtTitle) {
    this.rootView = rootView;
    this.itemOnboardingTemplate4ClBtn2 = itemOnboardingTemplate4ClBtn2;
    this.itemOnboardingTemplate4CvBtn1 = itemOnboardingTemplate4CvBtn1;
    this.itemOnboardingTemplate4IvBanner = itemOnboardingTemplate4IvBanner;
    this.itemOnboardingTemplate4Tt1Btn2 = itemOnboardingTemplate4Tt1Btn2;
    this.itemOnboardingTemplate4Tt2Btn2 = itemOnboardingTemplate4Tt2Btn2;
    this.itemOnboardingTemplate4TtBtn1 = itemOnboardingTemplate4TtBtn1;
    this.itemOnboardingTemplate4TtMessage = itemOnboardingTemplate4TtMessage;
    this.itemOnboardingTemplate4TtTitle = itemOnboardingTemplate4TtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind cast and passed to the constructor.
    return rootView;
  }

  @NonNull
  public static ItemOnboardingTemplate4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and nothing is attached; the caller places
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingTemplate4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is a separate step, so the
    // returned binding always wraps this layout's root.
    View root = inflater.inflate(R.layout.item_onboarding_template_4, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingTemplate4Binding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // The first of eight lookups; id is assigned before each one, so the label break leaves
      // behind the id that failed.
      id = R.id.itemOnboardingTemplate4_clBtn2;
      ConstraintLayout itemOnboardingTemplate4ClBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardingTemplate4ClBtn2 == null) {
        break missingId;
      }

      id = R.id.itemOnboardingTemplate4_cvBtn1;
      CardView itemOnboardingTemplate4CvBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardingTemplate4CvBtn1 == null) {
        break missingId;
      }

      id = R.id.itemOnboardingTemplate4_ivBanner;
      ImageView itemOnboardingTemplate4IvBanner = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardingTemplate4IvBanner == null) {
        break missingId;
      }

      // Example trace: if tt1Btn2 and ttTitle are both absent, the first four steps pass, this one
      // breaks, and the message names itemOnboardingTemplate4_tt1Btn2. ttTitle is never checked.
      id = R.id.itemOnboardingTemplate4_tt1Btn2;
      TTextView itemOnboardingTemplate4Tt1Btn2 = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardingTemplate4Tt1Btn2 == null) {
        break missingId;
      }

      id = R.id.itemOnboardingTemplate4_tt2Btn2;
      TTextView itemOnboardingTemplate4Tt2Btn2 = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardingTemplate4Tt2Btn2 == null) {
        break missingId;
      }

      id = R.id.itemOnboardingTemplate4_ttBtn1;
      TTextView itemOnboardingTemplate4TtBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardingTemplate4TtBtn1 == null) {
        break missingId;
      }

      id = R.id.itemOnboardingTemplate4_ttMessage;
      TTextView itemOnboardingTemplate4TtMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardingTemplate4TtMessage == null) {
        break missingId;
      }

      id = R.id.itemOnboardingTemplate4_ttTitle;
      TTextView itemOnboardingTemplate4TtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardingTemplate4TtTitle == null) {
        break missingId;
      }

      // Reached only with all eight views non-null; a non-ConstraintLayout root throws
      // ClassCastException here before the constructor runs.
      return new ItemOnboardingTemplate4Binding((ConstraintLayout) rootView,
          itemOnboardingTemplate4ClBtn2, itemOnboardingTemplate4CvBtn1,
          itemOnboardingTemplate4IvBanner, itemOnboardingTemplate4Tt1Btn2,
          itemOnboardingTemplate4Tt2Btn2, itemOnboardingTemplate4TtBtn1,
          itemOnboardingTemplate4TtMessage, itemOnboardingTemplate4TtTitle);
    }
    // getResourceName gives the full package:type/entry form of the failing id, which makes the
    // thrown NullPointerException point at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
