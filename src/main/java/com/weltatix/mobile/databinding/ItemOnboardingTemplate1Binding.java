/*
 * Gives typed, null-checked access to the views of the item_onboarding_template_1 layout. inflate
 * always inflates without attaching, optionally adds the result to the parent, then hands the root
 * to bind. bind looks up seven views by id under the root. It then either builds the immutable
 * holder or throws, naming the first id in its lookup order that was not found. The root itself
 * must be a ConstraintLayout, because bind casts it before calling the private constructor.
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
import com.weltatix.mobile.widget.TTextView;

@SuppressWarnings("unused")
public final class ItemOnboardingTemplate1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView itemOnboardingTemplate1CvBtn1;

  @NonNull
  public final ImageView itemOnboardingTemplate1IvBanner;

  @NonNull
  public final LinearLayout itemOnboardingTemplate1LlBtn2;

  @NonNull
  public final TTextView itemOnboardingTemplate1TtBtn1;

  @NonNull
  public final TTextView itemOnboardingTemplate1TtBtn2;

  @NonNull
  public final TTextView itemOnboardingTemplate1TtMessage;

  @NonNull
  public final TTextView itemOnboardingTemplate1TtTitle;

  private ItemOnboardingTemplate1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView itemOnboardingTemplate1CvBtn1, @NonNull ImageView itemOnboardingTemplate1IvBanner,
      @NonNull LinearLayout itemOnboardingTemplate1LlBtn2,
      @NonNull TTextView itemOnboardingTemplate1TtBtn1,
      @NonNull TTextView itemOnboardingTemplate1TtBtn2,
      @NonNull TTextView itemOnboardingTemplate1TtMessage,
      @NonNull TTextView itemOnboardingTemplate1TtTitle) {
    this.rootView = rootView;
    this.itemOnboardingTemplate1CvBtn1 = itemOnboardingTemplate1CvBtn1;
    this.itemOnboardingTemplate1IvBanner = itemOnboardingTemplate1IvBanner;
    this.itemOnboardingTemplate1LlBtn2 = itemOnboardingTemplate1LlBtn2;
    this.itemOnboardingTemplate1TtBtn1 = itemOnboardingTemplate1TtBtn1;
    this.itemOnboardingTemplate1TtBtn2 = itemOnboardingTemplate1TtBtn2;
    this.itemOnboardingTemplate1TtMessage = itemOnboardingTemplate1TtMessage;
    this.itemOnboardingTemplate1TtTitle = itemOnboardingTemplate1TtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's top view exactly as it was passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemOnboardingTemplate1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent: the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingTemplate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while forcing attach to false lets it build layout params for
    // the parent's type without adding the view. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_onboarding_template_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflating means a layout file lacking any of the seven ids fails here
    // instead of at first use of a field.
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingTemplate1Binding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      // Lookups run in this fixed order and stop at the first gap.
      id = R.id.itemOnboardingTemplate1_cvBtn1;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none carries the id.
      CardView itemOnboardingTemplate1CvBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardingTemplate1CvBtn1 == null) {
        break missingId;
      }

      id = R.id.itemOnboardingTemplate1_ivBanner;
      ImageView itemOnboardingTemplate1IvBanner = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardingTemplate1IvBanner == null) {
        break missingId;
      }

      id = R.id.itemOnboardingTemplate1_llBtn2;
      LinearLayout itemOnboardingTemplate1LlBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardingTemplate1LlBtn2 == null) {
        break missingId;
      }

      id = R.id.itemOnboardingTemplate1_ttBtn1;
      TTextView itemOnboardingTemplate1TtBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardingTemplate1TtBtn1 == null) {
        break missingId;
      }

      id = R.id.itemOnboardingTemplate1_ttBtn2;
      TTextView itemOnboardingTemplate1TtBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardingTemplate1TtBtn2 == null) {
        break missingId;
      }

      id = R.id.itemOnboardingTemplate1_ttMessage;
      TTextView itemOnboardingTemplate1TtMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardingTemplate1TtMessage == null) {
        break missingId;
      }

      id = R.id.itemOnboardingTemplate1_ttTitle;
      TTextView itemOnboardingTemplate1TtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardingTemplate1TtTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemOnboardingTemplate1Binding((ConstraintLayout) rootView,
          itemOnboardingTemplate1CvBtn1, itemOnboardingTemplate1IvBanner,
          itemOnboardingTemplate1LlBtn2, itemOnboardingTemplate1TtBtn1,
          itemOnboardingTemplate1TtBtn2, itemOnboardingTemplate1TtMessage,
          itemOnboardingTemplate1TtTitle);
    }
    // Example: if both ivBanner and ttTitle are absent, the block breaks at ivBanner first. The
    // message then names only that id, in the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
