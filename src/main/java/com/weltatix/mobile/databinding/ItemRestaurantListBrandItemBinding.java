/*
 * Gives typed access to the two views of the item_restaurant_list_brand_item layout: a brand view
 * and a brand name TextView under a ConstraintLayout root. The inflate overloads inflate the
 * layout detached, add it to the parent when asked, and pass the root to bind. bind requires both
 * children and throws naming the first missing ID. The constructor is private, so bind is the only
 * way an instance is made.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;

public final class ItemRestaurantListBrandItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View itemRestaurantListIvBrandName;

  @NonNull
  public final TextView itemRestaurantListTvBrandName;

  private ItemRestaurantListBrandItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemRestaurantListIvBrandName,
      @NonNull TextView itemRestaurantListTvBrandName) {
    this.rootView = rootView;
    this.itemRestaurantListIvBrandName = itemRestaurantListIvBrandName;
    this.itemRestaurantListTvBrandName = itemRestaurantListTvBrandName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantListBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantListBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it directly.
    View root = inflater.inflate(R.layout.item_restaurant_list_brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantListBrandItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemRestaurantList_ivBrandName;
      View itemRestaurantListIvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (itemRestaurantListIvBrandName == null) {
        break missingId;
      }

      id = R.id.itemRestaurantList_tvBrandName;
      TextView itemRestaurantListTvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (itemRestaurantListTvBrandName == null) {
        break missingId;
      }

      // The root itself is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemRestaurantListBrandItemBinding((ConstraintLayout) rootView,
          itemRestaurantListIvBrandName, itemRestaurantListTvBrandName);
    }
    // id holds whichever lookup failed. If the brand view is present but the TextView is not, the
    // message names itemRestaurantList_tvBrandName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
