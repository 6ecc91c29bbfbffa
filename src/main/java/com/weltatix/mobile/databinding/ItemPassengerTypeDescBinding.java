/*
 * Holds the item_passenger_type_desc layout's root ConstraintLayout and four children. It uses the
 * same id names as the passenger type item, but with an AppCompatImageView and no list or info
 * frame. Both inflate overloads go through bind, which looks up the children in declaration order
 * and throws on the first one missing, so every field of a returned instance is set.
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
import com.weltatix.mobile.widget.TTextView;

public final class ItemPassengerTypeDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemPassengerTypeClItem;

  @NonNull
  public final View itemPassengerTypeDivider;

  @NonNull
  public final AppCompatImageView itemPassengerTypeIvItem;

  @NonNull
  public final TTextView itemPassengerTypeTvName;

  private ItemPassengerTypeDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemPassengerTypeClItem, @NonNull View itemPassengerTypeDivider,
      @NonNull AppCompatImageView itemPassengerTypeIvItem, @NonNull TTextView itemPassengerTypeTvName) {
    this.rootView = rootView;
    this.itemPassengerTypeClItem = itemPassengerTypeClItem;
    this.itemPassengerTypeDivider = itemPassengerTypeDivider;
    this.itemPassengerTypeIvItem = itemPassengerTypeIvItem;
    this.itemPassengerTypeTvName = itemPassengerTypeTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassengerTypeDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassengerTypeDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root for bind; parent only
    // supplies layout params until it is added just below, which is why attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_passenger_type_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassengerTypeDescBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that finds nothing breaks out with id still holding the missing id; if all four
    // lookups succeed, the method returns from inside the block.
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
      AppCompatImageView itemPassengerTypeIvItem = ViewBindings.findChildViewById(rootView, id);
      if (itemPassengerTypeIvItem == null) {
        break missingId;
      }

      id = R.id.itemPassengerTypeTvName;
      TTextView itemPassengerTypeTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemPassengerTypeTvName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind is given a view that is not a
      // ConstraintLayout.
      return new ItemPassengerTypeDescBinding((ConstraintLayout) rootView, itemPassengerTypeClItem,
          itemPassengerTypeDivider, itemPassengerTypeIvItem, itemPassengerTypeTvName);
    }
    // The id is resolved to its resource name so the NullPointerException names the view the
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
