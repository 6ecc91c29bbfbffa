/*
 * Binds the item_onboarding_template_2 layout: a ConstraintLayout root plus one image view and two
 * text views found by id. inflate never lets the inflater attach the view; it adds the view to the
 * parent itself when asked, then calls bind. bind either returns a holder whose fields are all
 * non-null or throws NullPointerException naming the missing id.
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
import com.weltatix.mobile.widget.TTextView;

@SuppressWarnings("unused")
public final class ItemOnboardingTemplate2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemOnboardingTemplate2IvBanner;

  @NonNull
  public final TTextView itemOnboardingTemplate2TtMessage;

  @NonNull
  public final TTextView itemOnboardingTemplate2TtTitle;

  private ItemOnboardingTemplate2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemOnboardingTemplate2IvBanner,
      @NonNull TTextView itemOnboardingTemplate2TtMessage,
      @NonNull TTextView itemOnboardingTemplate2TtTitle) {
    this.rootView = rootView;
    this.itemOnboardingTemplate2IvBanner = itemOnboardingTemplate2IvBanner;
    this.itemOnboardingTemplate2TtMessage = itemOnboardingTemplate2TtMessage;
    this.itemOnboardingTemplate2TtTitle = itemOnboardingTemplate2TtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingTemplate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingTemplate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below so that bind always receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_onboarding_template_2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingTemplate2Binding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Order matters for the error message: with the banner and the title both missing, the
      // exception names the banner, because that lookup runs first.
      id = R.id.itemOnboardingTemplate2_ivBanner;
      ImageView itemOnboardingTemplate2IvBanner = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardingTemplate2IvBanner == null) {
        break missingId;
      }

      id = R.id.itemOnboardingTemplate2_ttMessage;
      TTextView itemOnboardingTemplate2TtMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardingTemplate2TtMessage == null) {
        break missingId;
      }

      id = R.id.itemOnboardingTemplate2_ttTitle;
      TTextView itemOnboardingTemplate2TtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardingTemplate2TtTitle == null) {
        break missingId;
      }

      // Only reached once all three views were found; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ItemOnboardingTemplate2Binding((ConstraintLayout) rootView,
          itemOnboardingTemplate2IvBanner, itemOnboardingTemplate2TtMessage,
          itemOnboardingTemplate2TtTitle);
    }
    // Turns the numeric id held at the break into its resource name, so the message shows
    // something like package:id/name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
