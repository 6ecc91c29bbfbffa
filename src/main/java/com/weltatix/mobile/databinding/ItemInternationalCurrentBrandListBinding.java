/*
 * Holds a RelativeLayout root and the RecyclerView inside it, found by ID when bound. Both inflate
 * overloads create the view tree and pass it to bind. bind throws a NullPointerException naming
 * the ID when the list is absent.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;

public final class ItemInternationalCurrentBrandListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView frFlightSearchRvFlightChange;

  private ItemInternationalCurrentBrandListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView frFlightSearchRvFlightChange) {
    this.rootView = rootView;
    this.frFlightSearchRvFlightChange = frFlightSearchRvFlightChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternationalCurrentBrandListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternationalCurrentBrandListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_international_current_brand_list, parent, false);
    // With attachToParent true the parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternationalCurrentBrandListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the constructor and fall through to the error,
    // with id left at the missing view's ID.
    missingId: {
      id = R.id.frFlightSearch_rvFlightChange;
      RecyclerView frFlightSearchRvFlightChange = ViewBindings.findChildViewById(rootView, id);
      if (frFlightSearchRvFlightChange == null) {
        break missingId;
      }

      return new ItemInternationalCurrentBrandListBinding((RelativeLayout) rootView,
          frFlightSearchRvFlightChange);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
