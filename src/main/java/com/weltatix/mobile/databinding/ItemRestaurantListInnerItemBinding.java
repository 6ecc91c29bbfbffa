/*
 * Gives typed access to the item_restaurant_list_inner_item layout: a RecyclerView for brands and
 * a location TextView under a ConstraintLayout root. The inflate overloads inflate it without
 * attaching, add it to the parent on request, and hand the root to bind. bind looks up both
 * children by ID and throws naming the first absent one, so a returned binding never holds a null
 * view.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;

public final class ItemRestaurantListInnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemOthelloRestaurantListRvBrandList;

  @NonNull
  public final TextView itemRestaurantListTvBrandLocation;

  private ItemRestaurantListInnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemOthelloRestaurantListRvBrandList,
      @NonNull TextView itemRestaurantListTvBrandLocation) {
    this.rootView = rootView;
    this.itemOthelloRestaurantListRvBrandList = itemOthelloRestaurantListRvBrandList;
    this.itemRestaurantListTvBrandLocation = itemRestaurantListTvBrandLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantListInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and callers must add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantListInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to inflate so the layout root, not the parent, is returned. Attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_restaurant_list_inner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantListInnerItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id at the ID that failed and jumps past the return to the error path.
    missingId: {
      id = R.id.itemOthelloRestaurantList_rvBrandList;
      RecyclerView itemOthelloRestaurantListRvBrandList = ViewBindings.findChildViewById(rootView, id);
      if (itemOthelloRestaurantListRvBrandList == null) {
        break missingId;
      }

      id = R.id.itemRestaurantList_tvBrandLocation;
      TextView itemRestaurantListTvBrandLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemRestaurantListTvBrandLocation == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a ConstraintLayout.
      return new ItemRestaurantListInnerItemBinding((ConstraintLayout) rootView,
          itemOthelloRestaurantListRvBrandList, itemRestaurantListTvBrandLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
