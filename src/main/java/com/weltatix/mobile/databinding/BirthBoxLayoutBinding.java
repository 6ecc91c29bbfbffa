/*
 * Binds a birth-date input box. Its ConstraintLayout root holds a text field, calendar and delete
 * icons, a LinearLayout, a description text and a separator view. bind fills every field from the
 * view tree in declaration order. It stops at the first absent id with a NullPointerException
 * naming it, so a caller gets all seven references or none.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextView;

public final class BirthBoxLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind casts the root for it instead of searching.
   */
  @NonNull
  public final ConstraintLayout birthBoxLayoutClBox;

  @NonNull
  public final TEdittext birthBoxLayoutEtBirth;

  @NonNull
  public final AppCompatImageView birthBoxLayoutIvCalendar;

  @NonNull
  public final AppCompatImageView birthBoxLayoutIvDeleteBirth;

  @NonNull
  public final LinearLayout birthBoxLayoutLlBirth;

  @NonNull
  public final TTextView birthBoxLayoutTvBirthDesc;

  /**
   * Typed as a plain View, so any view class under this id satisfies the binding.
   */
  @NonNull
  public final View itemReissuePassengerBirthSeparator;

  private BirthBoxLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout birthBoxLayoutClBox, @NonNull TEdittext birthBoxLayoutEtBirth,
      @NonNull AppCompatImageView birthBoxLayoutIvCalendar,
      @NonNull AppCompatImageView birthBoxLayoutIvDeleteBirth,
      @NonNull LinearLayout birthBoxLayoutLlBirth, @NonNull TTextView birthBoxLayoutTvBirthDesc,
      @NonNull View itemReissuePassengerBirthSeparator) {
    this.rootView = rootView;
    this.birthBoxLayoutClBox = birthBoxLayoutClBox;
    this.birthBoxLayoutEtBirth = birthBoxLayoutEtBirth;
    this.birthBoxLayoutIvCalendar = birthBoxLayoutIvCalendar;
    this.birthBoxLayoutIvDeleteBirth = birthBoxLayoutIvDeleteBirth;
    this.birthBoxLayoutLlBirth = birthBoxLayoutLlBirth;
    this.birthBoxLayoutTvBirthDesc = birthBoxLayoutTvBirthDesc;
    this.itemReissuePassengerBirthSeparator = itemReissuePassengerBirthSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. Attaching is done by addView only when asked, and then the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.birth_box_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthBoxLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id reported in the exception.
    int id;
    missingId: {
      // The box is the root itself, so this step has no lookup and cannot break out. A root that
      // is not a ConstraintLayout fails with ClassCastException before any child is searched.
      ConstraintLayout birthBoxLayoutClBox = (ConstraintLayout) rootView;

      id = R.id.birthBoxLayout_etBirth;
      // Child lookups search beneath the root and return null, not an exception, when the id is
      // absent.
      TEdittext birthBoxLayoutEtBirth = ViewBindings.findChildViewById(rootView, id);
      if (birthBoxLayoutEtBirth == null) {
        break missingId;
      }

      id = R.id.birthBoxLayout_ivCalendar;
      AppCompatImageView birthBoxLayoutIvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (birthBoxLayoutIvCalendar == null) {
        break missingId;
      }

      id = R.id.birthBoxLayout_ivDeleteBirth;
      AppCompatImageView birthBoxLayoutIvDeleteBirth = ViewBindings.findChildViewById(rootView, id);
      if (birthBoxLayoutIvDeleteBirth == null) {
        break missingId;
      }

      id = R.id.birthBoxLayout_llBirth;
      LinearLayout birthBoxLayoutLlBirth = ViewBindings.findChildViewById(rootView, id);
      if (birthBoxLayoutLlBirth == null) {
        break missingId;
      }

      id = R.id.birthBoxLayout_tvBirthDesc;
      TTextView birthBoxLayoutTvBirthDesc = ViewBindings.findChildViewById(rootView, id);
      if (birthBoxLayoutTvBirthDesc == null) {
        break missingId;
      }

      // Checked last. If both the description and this separator are absent, the message names
      // birthBoxLayout_tvBirthDesc.
      id = R.id.itemReissuePassenger_birthSeparator;
      View itemReissuePassengerBirthSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemReissuePassengerBirthSeparator == null) {
        break missingId;
      }

      // All six lookups succeeded; the root is passed twice, once as rootView and once as the box
      // field.
      return new BirthBoxLayoutBinding((ConstraintLayout) rootView, birthBoxLayoutClBox,
          birthBoxLayoutEtBirth, birthBoxLayoutIvCalendar, birthBoxLayoutIvDeleteBirth,
          birthBoxLayoutLlBirth, birthBoxLayoutTvBirthDesc, itemReissuePassengerBirthSeparator);
    }
    // Resolves the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
