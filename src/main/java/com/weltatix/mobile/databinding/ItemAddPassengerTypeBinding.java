/*
 * Wraps one inflated instance of the item_add_passenger_type layout and keeps direct references to
 * eight of its child views, so callers avoid repeated id lookups. Both inflate overloads end in
 * bind. Bind resolves every child by id and throws an exception naming the first absent id; only
 * when all eight are found does it build the object through the private constructor. The root
 * stays private behind getRoot, while the child references are public and fixed after
 * construction.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public final class ItemAddPassengerTypeBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the view it receives to ConstraintLayout, so a root
   * of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemPassengerTypeDivider;

  @NonNull
  public final AppCompatImageView itemPassengerTypeIvItem;

  @NonNull
  public final RecyclerView itemPassengerTypeRvDesc;

  @NonNull
  public final TTextView itemPassengerTypeTvInfoFrame;

  @NonNull
  public final TTextView itemPassengerTypeTvName;

  @NonNull
  public final TTextView itemPassengerTyperTvVerifyButton;

  @NonNull
  public final ConstraintLayout itemTitleContainerCL;

  @NonNull
  public final TTextView resetApplication;

  private ItemAddPassengerTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemPassengerTypeDivider, @NonNull AppCompatImageView itemPassengerTypeIvItem,
      @NonNull RecyclerView itemPassengerTypeRvDesc,
      @NonNull TTextView itemPassengerTypeTvInfoFrame, @NonNull TTextView itemPassengerTypeTvName,
      @NonNull TTextView itemPassengerTyperTvVerifyButton,
      @NonNull ConstraintLayout itemTitleContainerCL, @NonNull TTextView resetApplication) {
    this.rootView = rootView;
    this.itemPassengerTypeDivider = itemPassengerTypeDivider;
    this.itemPassengerTypeIvItem = itemPassengerTypeIvItem;
    this.itemPassengerTypeRvDesc = itemPassengerTypeRvDesc;
    this.itemPassengerTypeTvInfoFrame = itemPassengerTypeTvInfoFrame;
    this.itemPassengerTypeTvName = itemPassengerTypeTvName;
    this.itemPassengerTyperTvVerifyButton = itemPassengerTyperTvVerifyButton;
    this.itemTitleContainerCL = itemTitleContainerCL;
    this.resetApplication = resetApplication;
  }

  /**
   * Returns the same root on every call, narrowed to ConstraintLayout from the View type that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so no parent layout params are applied and the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ItemAddPassengerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPassengerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout root rather than
    // the parent, which is the view bind needs as its starting point.
    View root = inflater.inflate(R.layout.item_add_passenger_type, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in a fixed order (divider, image, list, info text, name text, verify text,
   * title container, then resetApplication); views in the layout without one of these ids are
   * ignored.
   */
  @NonNull
  public static ItemAddPassengerTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each break leaves the block with id still holding the lookup that failed. If the divider and
    // image are found but the list is not, id equals R.id.itemPassengerTypeRvDesc when control
    // reaches the throw.
    missingId: {
      id = R.id.itemPassengerTypeDivider;
      View itemPassengerTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemPassengerTypeDivider == null) {
        break missingId;
      }

      id = R.id.itemPassengerTypeIvItem;
      AppCompatImageView itemPassengerTypeIvItem = ViewBindings.findChildViewById(rootView, id);
      if (itemPassengerTypeIvItem == null) {
        break missingId;
      }

      id = R.id.itemPassengerTypeRvDesc;
      RecyclerView itemPassengerTypeRvDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemPassengerTypeRvDesc == null) {
        break missingId;
      }

      id = R.id.itemPassengerTypeTvInfoFrame;
      TTextView itemPassengerTypeTvInfoFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemPassengerTypeTvInfoFrame == null) {
        break missingId;
      }

      id = R.id.itemPassengerTypeTvName;
      TTextView itemPassengerTypeTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemPassengerTypeTvName == null) {
        break missingId;
      }

      id = R.id.itemPassengerTyperTvVerifyButton;
      TTextView itemPassengerTyperTvVerifyButton = ViewBindings.findChildViewById(rootView, id);
      if (itemPassengerTyperTvVerifyButton == null) {
        break missingId;
      }

      id = R.id.itemTitleContainerCL;
      ConstraintLayout itemTitleContainerCL = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleContainerCL == null) {
        break missingId;
      }

      id = R.id.resetApplication;
      TTextView resetApplication = ViewBindings.findChildViewById(rootView, id);
      if (resetApplication == null) {
        break missingId;
      }

      return new ItemAddPassengerTypeBinding((ConstraintLayout) rootView, itemPassengerTypeDivider,
          itemPassengerTypeIvItem, itemPassengerTypeRvDesc, itemPassengerTypeTvInfoFrame,
          itemPassengerTypeTvName, itemPassengerTyperTvVerifyButton, itemTitleContainerCL,
          resetApplication);
    }
    // Converts the numeric id into its full resource name for the message; this runs only after a
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
