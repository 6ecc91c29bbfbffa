/*
 * Gives typed access to the four views of the no-internet layout under its LinearLayout root.
 * inflate builds the view tree and passes its root to bind. bind looks up each required view below
 * that root and throws a NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public final class DgNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvRestriction;

  @NonNull
  public final ImageView ivNoInternetImage;

  @NonNull
  public final TTextView tvNoInternetDesc;

  @NonNull
  public final TTextView tvNoInternetText;

  private DgNoInternetBinding(@NonNull LinearLayout rootView, @NonNull CardView cvRestriction,
      @NonNull ImageView ivNoInternetImage, @NonNull TTextView tvNoInternetDesc,
      @NonNull TTextView tvNoInternetText) {
    this.rootView = rootView;
    this.cvRestriction = cvRestriction;
    this.ivNoInternetImage = ivNoInternetImage;
    this.tvNoInternetDesc = tvNoInternetDesc;
    this.tvNoInternetText = tvNoInternetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DgNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DgNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the new root rather than
    // the parent, and then adds it by hand. A true attachToParent therefore needs a non-null
    // parent, because parent.addView is called on it directly.
    View root = inflater.inflate(R.layout.dg_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DgNoInternetBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so when a view is missing and the labelled block is left,
    // id still holds the failing id. The lookups stop at the first null, so only one missing view
    // is ever reported.
    int id;
    missingId: {
      id = R.id.cv_restriction;
      CardView cvRestriction = ViewBindings.findChildViewById(rootView, id);
      if (cvRestriction == null) {
        break missingId;
      }

      id = R.id.iv_no_internet_image;
      ImageView ivNoInternetImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternetImage == null) {
        break missingId;
      }

      id = R.id.tv_no_internet_desc;
      TTextView tvNoInternetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternetDesc == null) {
        break missingId;
      }

      id = R.id.tv_no_internet_text;
      TTextView tvNoInternetText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternetText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view tree whose root is another type throws
      // ClassCastException.
      return new DgNoInternetBinding((LinearLayout) rootView, cvRestriction, ivNoInternetImage,
          tvNoInternetDesc, tvNoInternetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
