/*
 * Holds the contact-information item's root layout and its two text views, each found by ID when
 * the view is bound. Both inflate overloads end in bind. bind looks up every required child and
 * either builds the holder or throws, naming the first ID it could not find.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public final class ItemFrreissueContactInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TTextView frSummaryIcPhone;

  @NonNull
  public final TTextView frSummaryTvContactInfoEdit;

  private ItemFrreissueContactInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull TTextView frSummaryIcPhone, @NonNull TTextView frSummaryTvContactInfoEdit) {
    this.rootView = rootView;
    this.frSummaryIcPhone = frSummaryIcPhone;
    this.frSummaryTvContactInfoEdit = frSummaryTvContactInfoEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrreissueContactInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrreissueContactInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching
    // happens below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_frreissue_contact_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrreissueContactInformationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's ID, and the
    // code after the block turns that ID into a resource name for the error.
    missingId: {
      id = R.id.frSummary_icPhone;
      TTextView frSummaryIcPhone = ViewBindings.findChildViewById(rootView, id);
      if (frSummaryIcPhone == null) {
        break missingId;
      }

      // The phone view is checked first, so if both views are absent the error names the phone ID.
      id = R.id.frSummary_tvContactInfoEdit;
      TTextView frSummaryTvContactInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (frSummaryTvContactInfoEdit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ItemFrreissueContactInformationBinding((RelativeLayout) rootView, frSummaryIcPhone,
          frSummaryTvContactInfoEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
