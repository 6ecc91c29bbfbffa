/*
 * Holds references to the passenger type item's root ConstraintLayout and six of its named
 * children from layout item_passenger_type. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order and stops at the first missing one by throwing. A returned
 * instance therefore has every field filled, and getRoot gives back the layout's top view.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.CircleImageView;
import com.weltatix.mobile.widget.TTextView;

public final class ItemPassengerTypeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemPassengerTypeClItem;

  @NonNull
  public final View itemPassengerTypeDivider;

  @NonNull
  public final CircleImageView itemPassengerTypeIvItem;

  @NonNull
  public final RecyclerView itemPassengerTypeRvDesc;

  @NonNull
  public final TTextView itemPassengerTypeTvInfoFrame;

  @NonNull
  public final TTextView itemPassengerTypeTvName;

  private ItemPassengerTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemPassengerTypeClItem, @NonNull View itemPassengerTypeDivider,
      @NonNull CircleImageView itemPassengerTypeIvItem, @NonNull RecyclerView itemPassengerTypeRvDesc,
      @NonNull TTextView itemPassengerTypeTvInfoFrame, @NonNull TTextView itemPassengerTypeTvName) {
    this.rootView = rootView;
    this.itemPassengerTypeClItem = itemPassengerTypeClItem;
    this.itemPassengerTypeDivider = itemPassengerTypeDivider;
    this.itemPassengerTypeIvItem = itemPassengerTypeIvItem;
    this.itemPassengerTypeRvDesc = itemPassengerTypeRvDesc;
    this.itemPassengerTypeTvInfoFrame = itemPassengerTypeTvInfoFrame;
    this.itemPassengerTypeTvName = itemPassengerTypeTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassengerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassengerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets parent still supply layout params while bind
    // always gets the item's own root. Because addView is called on parent, attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_passenger_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassengerTypeBinding bind(@NonNull View rootView) {
    int id;
    // In the labeled block, each failed lookup breaks out while id still holds the id that was
    // just searched, so the message below names the first missing view. Only a complete set of
    // views reaches the constructor.
    missingId: {
      id = R.id.itemPassengerTypeClItem;
      ConstraintLayout itemPassengerTypeClItem = ViewBindings.findChildViewById(rootView, id);
      if (itemPassengerTypeClItem == null) {
        break missingId;
      }

      id = R.id.itemPassengerTypeDivider;
      View itemPassengerTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemPassengerTypeDivider == null) {
        break missingId;
      }

      id = R.id.itemPassengerTypeIvItem;
      CircleImageView itemPassengerTypeIvItem = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new ItemPassengerTypeBinding((ConstraintLayout) rootView, itemPassengerTypeClItem,
          itemPassengerTypeDivider, itemPassengerTypeIvItem, itemPassengerTypeRvDesc,
          itemPassengerTypeTvInfoFrame, itemPassengerTypeTvName);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
