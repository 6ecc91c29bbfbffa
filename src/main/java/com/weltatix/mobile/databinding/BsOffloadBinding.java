/*
 * Wraps the offload layout so its ten named child views can be used through typed fields instead
 * of repeated lookups. Either inflate overload builds the view tree from R.layout.bs_offload and
 * passes the root to bind, which looks up every child and fails at once if any is absent. The
 * binding keeps no state beyond the final view references, which the private constructor sets
 * once.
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
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public final class BsOffloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TButton bsOffloadBtnClose;

  @NonNull
  public final TButton bsOffloadBtnContinue;

  @NonNull
  public final TCheckBox bsOffloadCbTerms;

  @NonNull
  public final ConstraintLayout bsOffloadClTerms;

  @NonNull
  public final CardView bsOffloadCvLine;

  @NonNull
  public final ImageView bsOffloadIvWarning;

  @NonNull
  public final LinearLayout bsOffloadLlBottom;

  @NonNull
  public final TTextView bsOffloadTvTerms;

  @NonNull
  public final TTextView bsOffloadTvTitle;

  @NonNull
  public final TTextView bsOffloadTvWarning;

  private BsOffloadBinding(@NonNull ConstraintLayout rootView, @NonNull TButton bsOffloadBtnClose,
      @NonNull TButton bsOffloadBtnContinue, @NonNull TCheckBox bsOffloadCbTerms,
      @NonNull ConstraintLayout bsOffloadClTerms, @NonNull CardView bsOffloadCvLine,
      @NonNull ImageView bsOffloadIvWarning, @NonNull LinearLayout bsOffloadLlBottom,
      @NonNull TTextView bsOffloadTvTerms, @NonNull TTextView bsOffloadTvTitle,
      @NonNull TTextView bsOffloadTvWarning) {
    this.rootView = rootView;
    this.bsOffloadBtnClose = bsOffloadBtnClose;
    this.bsOffloadBtnContinue = bsOffloadBtnContinue;
    this.bsOffloadCbTerms = bsOffloadCbTerms;
    this.bsOffloadClTerms = bsOffloadClTerms;
    this.bsOffloadCvLine = bsOffloadCvLine;
    this.bsOffloadIvWarning = bsOffloadIvWarning;
    this.bsOffloadLlBottom = bsOffloadLlBottom;
    this.bsOffloadTvTerms = bsOffloadTvTerms;
    this.bsOffloadTvTitle = bsOffloadTvTitle;
    this.bsOffloadTvWarning = bsOffloadTvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsOffloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsOffloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and always false for attaching, because with true
    // inflate would return the parent instead of the inflated root. The attach is done by hand
    // below, so bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.bs_offload, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsOffloadBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Each lookup searches the descendants of rootView by id in a fixed order, and the first null
    // result breaks out of this block and skips the return. Example: if bsOffload_cvLine is
    // absent, the first four views are found, id is left as R.id.bsOffload_cvLine and the later
    // five are never searched.
    missingId: {
      id = R.id.bsOffload_btnClose;
      TButton bsOffloadBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (bsOffloadBtnClose == null) {
        break missingId;
      }

      id = R.id.bsOffload_btnContinue;
      TButton bsOffloadBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (bsOffloadBtnContinue == null) {
        break missingId;
      }

      id = R.id.bsOffload_cbTerms;
      TCheckBox bsOffloadCbTerms = ViewBindings.findChildViewById(rootView, id);
      if (bsOffloadCbTerms == null) {
        break missingId;
      }

      id = R.id.bsOffload_clTerms;
      ConstraintLayout bsOffloadClTerms = ViewBindings.findChildViewById(rootView, id);
      if (bsOffloadClTerms == null) {
        break missingId;
      }

      id = R.id.bsOffload_cvLine;
      CardView bsOffloadCvLine = ViewBindings.findChildViewById(rootView, id);
      if (bsOffloadCvLine == null) {
        break missingId;
      }

      id = R.id.bsOffload_ivWarning;
      ImageView bsOffloadIvWarning = ViewBindings.findChildViewById(rootView, id);
      if (bsOffloadIvWarning == null) {
        break missingId;
      }

      id = R.id.bsOffload_llBottom;
      LinearLayout bsOffloadLlBottom = ViewBindings.findChildViewById(rootView, id);
      if (bsOffloadLlBottom == null) {
        break missingId;
      }

      id = R.id.bsOffload_tvTerms;
      TTextView bsOffloadTvTerms = ViewBindings.findChildViewById(rootView, id);
      if (bsOffloadTvTerms == null) {
        break missingId;
      }

      id = R.id.bsOffload_tvTitle;
      TTextView bsOffloadTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsOffloadTvTitle == null) {
        break missingId;
      }

      id = R.id.bsOffload_tvWarning;
      TTextView bsOffloadTvWarning = ViewBindings.findChildViewById(rootView, id);
      if (bsOffloadTvWarning == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout whose root is another type fails here with
      // a ClassCastException even when all ten children exist.
      return new BsOffloadBinding((ConstraintLayout) rootView, bsOffloadBtnClose,
          bsOffloadBtnContinue, bsOffloadCbTerms, bsOffloadClTerms, bsOffloadCvLine,
          bsOffloadIvWarning, bsOffloadLlBottom, bsOffloadTvTerms, bsOffloadTvTitle,
          bsOffloadTvWarning);
    }
    // This is reached only when a lookup returned null. getResourceName turns the id into the
    // package:type/entry form for the message, such as one ending in id/bsOffload_cvLine in the
    // example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
