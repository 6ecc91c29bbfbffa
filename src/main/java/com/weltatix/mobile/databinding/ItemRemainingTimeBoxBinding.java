/*
 * Gives typed access to the views of the item_remaining_time_box layout: a clock image and two
 * TTextView labels inside a ConstraintLayout root. Both inflate overloads inflate the layout
 * detached, add it to the parent only when asked, and hand the root to bind. bind looks up each
 * required child by ID and only then calls the private constructor. If any child is missing, bind
 * throws instead of returning a partly filled binding, so every public field of a returned
 * instance is non-null.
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

public final class ItemRemainingTimeBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind casts the root view itself, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout itemRemainingTimeBoxClBox;

  @NonNull
  public final ImageView itemRemainingTimeBoxIvClock;

  @NonNull
  public final TTextView itemRemainingTimeBoxTvInfo;

  @NonNull
  public final TTextView itemRemainingTimeBoxTvTitle;

  private ItemRemainingTimeBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRemainingTimeBoxClBox,
      @NonNull ImageView itemRemainingTimeBoxIvClock,
      @NonNull TTextView itemRemainingTimeBoxTvInfo, @NonNull TTextView itemRemainingTimeBoxTvTitle) {
    this.rootView = rootView;
    this.itemRemainingTimeBoxClBox = itemRemainingTimeBoxClBox;
    this.itemRemainingTimeBoxIvClock = itemRemainingTimeBoxIvClock;
    this.itemRemainingTimeBoxTvInfo = itemRemainingTimeBoxTvInfo;
    this.itemRemainingTimeBoxTvTitle = itemRemainingTimeBoxTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemainingTimeBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemainingTimeBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent. Attaching is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_remaining_time_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemainingTimeBoxBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found,
    // so the code after it can name that view.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
      // lookup.
      ConstraintLayout itemRemainingTimeBoxClBox = (ConstraintLayout) rootView;

      id = R.id.itemRemainingTimeBox_ivClock;
      ImageView itemRemainingTimeBoxIvClock = ViewBindings.findChildViewById(rootView, id);
      if (itemRemainingTimeBoxIvClock == null) {
        break missingId;
      }

      id = R.id.itemRemainingTimeBox_tvInfo;
      TTextView itemRemainingTimeBoxTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemRemainingTimeBoxTvInfo == null) {
        break missingId;
      }

      id = R.id.itemRemainingTimeBox_tvTitle;
      TTextView itemRemainingTimeBoxTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRemainingTimeBoxTvTitle == null) {
        break missingId;
      }

      return new ItemRemainingTimeBoxBinding((ConstraintLayout) rootView,
          itemRemainingTimeBoxClBox, itemRemainingTimeBoxIvClock, itemRemainingTimeBoxTvInfo,
          itemRemainingTimeBoxTvTitle);
    }
    // getResourceName gives the full resource name, so if only the info label is absent the
    // message names the itemRemainingTimeBox_tvInfo entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
