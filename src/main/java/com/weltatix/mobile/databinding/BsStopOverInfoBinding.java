/*
 * Binds the views of R.layout.bs_stop_over_info, whose root is a MaterialCardView. inflate creates
 * the tree without attaching it, adds it to parent itself when asked, and then passes the root to
 * bind. bind looks up four child views by id and throws on the first one that is absent. The root
 * also serves as bsStopOverCvContainer, so getRoot() and that field return the same view.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public final class BsStopOverInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind passes the same object as bsStopOverCvContainer.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TButton bsStopOverBtnClose;

  @NonNull
  public final MaterialCardView bsStopOverCvContainer;

  @NonNull
  public final ImageView bsStopOverIvStopOver;

  @NonNull
  public final LinearLayout bsStopOverLlButtonsForShow;

  @NonNull
  public final TTextView bsStopOverTvInfo;

  private BsStopOverInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull TButton bsStopOverBtnClose, @NonNull MaterialCardView bsStopOverCvContainer,
      @NonNull ImageView bsStopOverIvStopOver, @NonNull LinearLayout bsStopOverLlButtonsForShow,
      @NonNull TTextView bsStopOverTvInfo) {
    this.rootView = rootView;
    this.bsStopOverBtnClose = bsStopOverBtnClose;
    this.bsStopOverCvContainer = bsStopOverCvContainer;
    this.bsStopOverIvStopOver = bsStopOverIvStopOver;
    this.bsStopOverLlButtonsForShow = bsStopOverLlButtonsForShow;
    this.bsStopOverTvInfo = bsStopOverTvInfo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BsStopOverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsStopOverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the root's layout params.
    // Attaching through addView afterwards means bind always receives the inflated root, never
    // parent.
    View root = inflater.inflate(R.layout.bs_stop_over_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsStopOverInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break out of this labeled block
    // leaves id naming the view that was not found.
    missingId: {
      id = R.id.bsStopOver_btnClose;
      TButton bsStopOverBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (bsStopOverBtnClose == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a MaterialCardView throws
      // ClassCastException here, after the button lookup has succeeded.
      MaterialCardView bsStopOverCvContainer = (MaterialCardView) rootView;

      id = R.id.bsStopOver_ivStopOver;
      ImageView bsStopOverIvStopOver = ViewBindings.findChildViewById(rootView, id);
      if (bsStopOverIvStopOver == null) {
        break missingId;
      }

      id = R.id.bsStopOver_llButtonsForShow;
      LinearLayout bsStopOverLlButtonsForShow = ViewBindings.findChildViewById(rootView, id);
      if (bsStopOverLlButtonsForShow == null) {
        break missingId;
      }

      id = R.id.bsStopOver_tvInfo;
      TTextView bsStopOverTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (bsStopOverTvInfo == null) {
        break missingId;
      }

      return new BsStopOverInfoBinding((MaterialCardView) rootView, bsStopOverBtnClose,
          bsStopOverCvContainer, bsStopOverIvStopOver, bsStopOverLlButtonsForShow, bsStopOverTvInfo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a missing info text view yields a message ending in
    // id/bsStopOver_tvInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
