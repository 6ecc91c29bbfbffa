/*
 * Binds a sale item, a LinearLayout holding an icon and a TTextView, to typed fields. The root is
 * exposed both through getRoot and through frProgramPartnershipLlRoot. inflate builds the view and
 * calls bind, which looks up the icon and then the text and throws, naming the first missing id,
 * if either is absent.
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

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

/**
 * Implements ViewBinding, so it takes no binding variables and does no rebinding, only view
 * lookup.
 */
public final class FrProgramPartnershipSaleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView frProgramPartnerShipIvSale;

  @NonNull
  public final TTextView frProgramPartnerShipTvSale;

  @NonNull
  public final LinearLayout frProgramPartnershipLlRoot;

  private FrProgramPartnershipSaleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView frProgramPartnerShipIvSale,
      @NonNull TTextView frProgramPartnerShipTvSale,
      @NonNull LinearLayout frProgramPartnershipLlRoot) {
    this.rootView = rootView;
    this.frProgramPartnerShipIvSale = frProgramPartnerShipIvSale;
    this.frProgramPartnerShipTvSale = frProgramPartnerShipTvSale;
    this.frProgramPartnershipLlRoot = frProgramPartnershipLlRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrProgramPartnershipSaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrProgramPartnershipSaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root correct layout params before
    // any manual add.
    View root = inflater.inflate(R.layout.fr_program_partnership_sale_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrProgramPartnershipSaleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked first, so when both views are missing the icon's id is reported.
      id = R.id.frProgramPartnerShip_ivSale;
      ImageView frProgramPartnerShipIvSale = ViewBindings.findChildViewById(rootView, id);
      if (frProgramPartnerShipIvSale == null) {
        break missingId;
      }

      // Reusing id keeps the error message aligned with the lookup that failed.
      id = R.id.frProgramPartnerShip_tvSale;
      TTextView frProgramPartnerShipTvSale = ViewBindings.findChildViewById(rootView, id);
      if (frProgramPartnerShipTvSale == null) {
        break missingId;
      }

      // The same object as rootView, so frProgramPartnershipLlRoot and getRoot return one view.
      LinearLayout frProgramPartnershipLlRoot = (LinearLayout) rootView;

      return new FrProgramPartnershipSaleItemBinding((LinearLayout) rootView,
          frProgramPartnerShipIvSale, frProgramPartnerShipTvSale, frProgramPartnershipLlRoot);
    }
    // Reached only through a break, so id holds the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
