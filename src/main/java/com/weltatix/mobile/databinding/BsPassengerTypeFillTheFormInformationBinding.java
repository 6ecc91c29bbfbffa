/*
 * Wraps the layout bs_passenger_type_fill_the_form_information so that its RelativeLayout root and
 * five named children are reachable through final typed fields. inflate builds the view tree and
 * hands the root to bind, which resolves each child by id and throws if any is missing. The
 * private constructor only stores the references, and nothing changes after construction.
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

public final class BsPassengerTypeFillTheFormInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TButton bsDiscountedPassangerTypeBtnGoToPage;

  @NonNull
  public final ConstraintLayout bsDiscountedPassangerTypeclTitle;

  @NonNull
  public final AppCompatImageView bsDiscountedPassangerTypeivClose;

  @NonNull
  public final LinearLayout bsDiscountedPassangerTypellClose;

  @NonNull
  public final TTextView bsDiscountedPassangerTypetvTitle;

  private BsPassengerTypeFillTheFormInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull TButton bsDiscountedPassangerTypeBtnGoToPage,
      @NonNull ConstraintLayout bsDiscountedPassangerTypeclTitle,
      @NonNull AppCompatImageView bsDiscountedPassangerTypeivClose,
      @NonNull LinearLayout bsDiscountedPassangerTypellClose,
      @NonNull TTextView bsDiscountedPassangerTypetvTitle) {
    this.rootView = rootView;
    this.bsDiscountedPassangerTypeBtnGoToPage = bsDiscountedPassangerTypeBtnGoToPage;
    this.bsDiscountedPassangerTypeclTitle = bsDiscountedPassangerTypeclTitle;
    this.bsDiscountedPassangerTypeivClose = bsDiscountedPassangerTypeivClose;
    this.bsDiscountedPassangerTypellClose = bsDiscountedPassangerTypellClose;
    this.bsDiscountedPassangerTypetvTitle = bsDiscountedPassangerTypetvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsPassengerTypeFillTheFormInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsPassengerTypeFillTheFormInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated root rather than
    // parent. Attaching is done separately, so bind still gets that root.
    View root = inflater.inflate(R.layout.bs_passenger_type_fill_the_form_information, parent,
        false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsPassengerTypeFillTheFormInformationBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the view that was missing.
    int id;
    // Children are searched among rootView's descendants in a fixed order, and the first null
    // breaks out, so only the first missing id is reported. Example: if
    // bsDiscountedPassangerTypellClose is absent, three lookups succeed, id is left at
    // R.id.bsDiscountedPassangerTypellClose and the title lookup never runs.
    missingId: {
      id = R.id.bsDiscountedPassangerTypeBtnGoToPage;
      TButton bsDiscountedPassangerTypeBtnGoToPage = ViewBindings.findChildViewById(rootView, id);
      if (bsDiscountedPassangerTypeBtnGoToPage == null) {
        break missingId;
      }

      id = R.id.bsDiscountedPassangerTypeclTitle;
      ConstraintLayout bsDiscountedPassangerTypeclTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsDiscountedPassangerTypeclTitle == null) {
        break missingId;
      }

      id = R.id.bsDiscountedPassangerTypeivClose;
      AppCompatImageView bsDiscountedPassangerTypeivClose = ViewBindings.findChildViewById(rootView, id);
      if (bsDiscountedPassangerTypeivClose == null) {
        break missingId;
      }

      id = R.id.bsDiscountedPassangerTypellClose;
      LinearLayout bsDiscountedPassangerTypellClose = ViewBindings.findChildViewById(rootView, id);
      if (bsDiscountedPassangerTypellClose == null) {
        break missingId;
      }

      id = R.id.bsDiscountedPassangerTypetvTitle;
      TTextView bsDiscountedPassangerTypetvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsDiscountedPassangerTypetvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // here after all five lookups pass.
      return new BsPassengerTypeFillTheFormInformationBinding((RelativeLayout) rootView,
          bsDiscountedPassangerTypeBtnGoToPage, bsDiscountedPassangerTypeclTitle,
          bsDiscountedPassangerTypeivClose, bsDiscountedPassangerTypellClose,
          bsDiscountedPassangerTypetvTitle);
    }
    // getResourceName gives the package:type/entry form of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
