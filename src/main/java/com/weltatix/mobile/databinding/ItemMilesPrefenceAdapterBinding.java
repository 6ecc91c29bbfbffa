/*
 * View binding for item_miles_prefence_adapter, a RelativeLayout root holding a TCheckBox and an
 * AutofitTextView. Both inflate overloads inflate the layout unattached and pass the result to
 * bind. bind looks up each child by id and builds the binding, or throws an error naming the first
 * id it cannot find.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TCheckBox;

public final class ItemMilesPrefenceAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TCheckBox itemPreferenceAdapterCbSelect;

  @NonNull
  public final AutofitTextView itemPreferenceAdapterTvContent;

  private ItemMilesPrefenceAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TCheckBox itemPreferenceAdapterCbSelect,
      @NonNull AutofitTextView itemPreferenceAdapterTvContent) {
    this.rootView = rootView;
    this.itemPreferenceAdapterCbSelect = itemPreferenceAdapterCbSelect;
    this.itemPreferenceAdapterTvContent = itemPreferenceAdapterTvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMilesPrefenceAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMilesPrefenceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself. When attachToParent is true, the root is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_miles_prefence_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMilesPrefenceAdapterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of the labeled block with id still set, so the code after the
    // block names that view. Reaching the return means both views were found.
    missingId: {
      id = R.id.itemPreferenceAdapter_cbSelect;
      TCheckBox itemPreferenceAdapterCbSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemPreferenceAdapterCbSelect == null) {
        break missingId;
      }

      id = R.id.itemPreferenceAdapter_tvContent;
      AutofitTextView itemPreferenceAdapterTvContent = ViewBindings.findChildViewById(rootView, id);
      if (itemPreferenceAdapterTvContent == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // here.
      return new ItemMilesPrefenceAdapterBinding((RelativeLayout) rootView,
          itemPreferenceAdapterCbSelect, itemPreferenceAdapterTvContent);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
