/*
 * View binding for item_ms_card, whose ConstraintLayout root holds two image views, a shadow line
 * view and an included layout with its own binding. inflate always inflates unattached and hands
 * the root to bind. bind checks the children one by one in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first missing id. The included layout's view
 * is wrapped by ItemMsCardInfoForegroundBinding.bind before the later lookups run.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;

public final class ItemMsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout iteMsCardClRoot;

  @NonNull
  public final ItemMsCardInfoForegroundBinding itemMsCardInfoForegroundLayout;

  @NonNull
  public final AppCompatImageView itemMsCardIvBackground;

  @NonNull
  public final AppCompatImageView itemMsCardIvCardShadow;

  @NonNull
  public final View itemMsCardViCardShadowLine;

  private ItemMsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout iteMsCardClRoot,
      @NonNull ItemMsCardInfoForegroundBinding itemMsCardInfoForegroundLayout,
      @NonNull AppCompatImageView itemMsCardIvBackground,
      @NonNull AppCompatImageView itemMsCardIvCardShadow, @NonNull View itemMsCardViCardShadowLine) {
    this.rootView = rootView;
    this.iteMsCardClRoot = iteMsCardClRoot;
    this.itemMsCardInfoForegroundLayout = itemMsCardInfoForegroundLayout;
    this.itemMsCardIvBackground = itemMsCardIvBackground;
    this.itemMsCardIvCardShadow = itemMsCardIvCardShadow;
    this.itemMsCardViCardShadowLine = itemMsCardViCardShadowLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ms_card, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, and needs a non-null parent when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsCardBinding bind(@NonNull View rootView) {
    // The root itself is exposed as iteMsCardClRoot, so that field and getRoot() return the same
    // object. The cast fails unless the root is a ConstraintLayout.
    ConstraintLayout iteMsCardClRoot = (ConstraintLayout) rootView;

    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.item_ms_card_info_foreground_layout;
      View itemMsCardInfoForegroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMsCardInfoForegroundLayout == null) {
        break missingId;
      }
      // The included layout is wrapped by its own binding class before the next lookup, so
      // anything that call throws happens before the background image is checked.
      ItemMsCardInfoForegroundBinding binding_itemMsCardInfoForegroundLayout = ItemMsCardInfoForegroundBinding.bind(itemMsCardInfoForegroundLayout);

      id = R.id.itemMsCard_ivBackground;
      AppCompatImageView itemMsCardIvBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemMsCardIvBackground == null) {
        break missingId;
      }

      id = R.id.itemMsCard_ivCardShadow;
      AppCompatImageView itemMsCardIvCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (itemMsCardIvCardShadow == null) {
        break missingId;
      }

      // Lookups run in this order, so if several views are missing, the error names only the first
      // one reached.
      id = R.id.itemMsCard_viCardShadowLine;
      View itemMsCardViCardShadowLine = ViewBindings.findChildViewById(rootView, id);
      if (itemMsCardViCardShadowLine == null) {
        break missingId;
      }

      return new ItemMsCardBinding((ConstraintLayout) rootView, iteMsCardClRoot,
          binding_itemMsCardInfoForegroundLayout, itemMsCardIvBackground, itemMsCardIvCardShadow,
          itemMsCardViCardShadowLine);
    }
    // Reached only through a break, with id holding the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
