/*
 * Holds typed references to the views of the bs_emd_info layout: a continue button, a card, a
 * recycler view and a title text. Both inflate overloads end in bind. bind resolves each child by
 * ID and builds an instance only when all four are found. getRoot returns the view given to bind,
 * cast to ConstraintLayout.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public final class BsEmdInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TButton bsEmdInfoBtnContinue;

  @NonNull
  public final CardView bsEmdInfoCvLine;

  @NonNull
  public final RecyclerView bsEmdInfoRvEmds;

  @NonNull
  public final TTextView bsEmdInfoTvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private BsEmdInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TButton bsEmdInfoBtnContinue, @NonNull CardView bsEmdInfoCvLine,
      @NonNull RecyclerView bsEmdInfoRvEmds, @NonNull TTextView bsEmdInfoTvTitle) {
    this.rootView = rootView;
    this.bsEmdInfoBtnContinue = bsEmdInfoBtnContinue;
    this.bsEmdInfoCvLine = bsEmdInfoCvLine;
    this.bsEmdInfoRvEmds = bsEmdInfoRvEmds;
    this.bsEmdInfoTvTitle = bsEmdInfoTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsEmdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsEmdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent. Passing the parent still lets the inflater build layout params for
    // that root.
    View root = inflater.inflate(R.layout.bs_emd_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite its annotation, or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsEmdInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break leaves id holding the lookup that failed, which the code after the block turns into
    // a resource name.
    missingId: {
      id = R.id.bsEmdInfo_btnContinue;
      TButton bsEmdInfoBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (bsEmdInfoBtnContinue == null) {
        break missingId;
      }

      id = R.id.bsEmdInfo_cvLine;
      CardView bsEmdInfoCvLine = ViewBindings.findChildViewById(rootView, id);
      if (bsEmdInfoCvLine == null) {
        break missingId;
      }

      id = R.id.bsEmdInfo_rvEmds;
      RecyclerView bsEmdInfoRvEmds = ViewBindings.findChildViewById(rootView, id);
      if (bsEmdInfoRvEmds == null) {
        break missingId;
      }

      id = R.id.bsEmdInfo_tvTitle;
      TTextView bsEmdInfoTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsEmdInfoTvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BsEmdInfoBinding((ConstraintLayout) rootView, bsEmdInfoBtnContinue,
          bsEmdInfoCvLine, bsEmdInfoRvEmds, bsEmdInfoTvTitle);
    }
    // getResourceName gives the full package:type/entry name, which makes the error message easy
    // to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
