/*
 * Holds the three text views of the layout_emd_reassociate_warning layout, a description, a
 * numbers title and a numbers text, under a ConstraintLayout root. inflate builds the layout
 * unattached, attaches it only when asked, and passes the root to bind. bind looks up each text
 * view in order and either returns the holder or throws, naming the first id not found.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public final class LayoutEmdReassociateWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other fields, this is set once in the constructor and is non-null, since bind throws
   * before construction if any lookup fails.
   */
  @NonNull
  public final TTextView layoutEmdReassociateWarningTvDesc;

  @NonNull
  public final TTextView layoutEmdReassociateWarningTvEmdNumbers;

  @NonNull
  public final TTextView layoutEmdReassociateWarningTvEmdNumbersTitle;

  private LayoutEmdReassociateWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull TTextView layoutEmdReassociateWarningTvDesc,
      @NonNull TTextView layoutEmdReassociateWarningTvEmdNumbers,
      @NonNull TTextView layoutEmdReassociateWarningTvEmdNumbersTitle) {
    this.rootView = rootView;
    this.layoutEmdReassociateWarningTvDesc = layoutEmdReassociateWarningTvDesc;
    this.layoutEmdReassociateWarningTvEmdNumbers = layoutEmdReassociateWarningTvEmdNumbers;
    this.layoutEmdReassociateWarningTvEmdNumbersTitle = layoutEmdReassociateWarningTvEmdNumbersTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmdReassociateWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmdReassociateWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root, which bind
    // needs; addView then attaches it when attachToParent is true, and a null parent in that case
    // throws.
    View root = inflater.inflate(R.layout.layout_emd_reassociate_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmdReassociateWarningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in the order desc, numbers, numbers title; if both the numbers text and its title
    // are missing, only the numbers id is reported because the block exits at the first null.
    missingId: {
      id = R.id.layoutEmdReassociateWarning_tvDesc;
      TTextView layoutEmdReassociateWarningTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmdReassociateWarningTvDesc == null) {
        break missingId;
      }

      id = R.id.layoutEmdReassociateWarning_tvEmdNumbers;
      TTextView layoutEmdReassociateWarningTvEmdNumbers = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmdReassociateWarningTvEmdNumbers == null) {
        break missingId;
      }

      id = R.id.layoutEmdReassociateWarning_tvEmdNumbersTitle;
      TTextView layoutEmdReassociateWarningTvEmdNumbersTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmdReassociateWarningTvEmdNumbersTitle == null) {
        break missingId;
      }

      return new LayoutEmdReassociateWarningBinding((ConstraintLayout) rootView,
          layoutEmdReassociateWarningTvDesc, layoutEmdReassociateWarningTvEmdNumbers,
          layoutEmdReassociateWarningTvEmdNumbersTitle);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
