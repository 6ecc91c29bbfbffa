/*
 * Holds typed references to the views of the item_extra_baggage_selection_offer layout: an add
 * button, two constraint containers, an image and two auto-fitting price texts. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up each
 * child id in a fixed order and either returns a fully populated instance or throws. Every field
 * is final and set only in the private constructor, so an instance can only come from bind.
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
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;

public final class ItemExtraBaggageSelectionOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TButton itemExtraBaggageBtnAdd;

  @NonNull
  public final ConstraintLayout itemExtraBaggageClContent;

  @NonNull
  public final ConstraintLayout itemExtraBaggageClPrices;

  @NonNull
  public final AppCompatImageView itemExtraBaggageIvMLOffer;

  @NonNull
  public final AutofitTextView itemExtraBaggageTvBaggageInitialPrice;

  @NonNull
  public final AutofitTextView itemExtraBaggageTvBaggagePrice;

  /**
   * Private, so every instance comes from bind, which has already checked that each view exists;
   * this is what makes the non-null marks on the fields hold.
   */
  private ItemExtraBaggageSelectionOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull TButton itemExtraBaggageBtnAdd,
      @NonNull ConstraintLayout itemExtraBaggageClContent,
      @NonNull ConstraintLayout itemExtraBaggageClPrices,
      @NonNull AppCompatImageView itemExtraBaggageIvMLOffer,
      @NonNull AutofitTextView itemExtraBaggageTvBaggageInitialPrice,
      @NonNull AutofitTextView itemExtraBaggageTvBaggagePrice) {
    this.rootView = rootView;
    this.itemExtraBaggageBtnAdd = itemExtraBaggageBtnAdd;
    this.itemExtraBaggageClContent = itemExtraBaggageClContent;
    this.itemExtraBaggageClPrices = itemExtraBaggageClPrices;
    this.itemExtraBaggageIvMLOffer = itemExtraBaggageIvMLOffer;
    this.itemExtraBaggageTvBaggageInitialPrice = itemExtraBaggageTvBaggageInitialPrice;
    this.itemExtraBaggageTvBaggagePrice = itemExtraBaggageTvBaggagePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraBaggageSelectionOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; the caller must
    // add the returned root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraBaggageSelectionOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards still lets the parent supply
    // layout params, and keeps the inflated view, not the parent, as the root handed to bind.
    View root = inflater.inflate(R.layout.item_extra_baggage_selection_offer, parent, false);
    if (attachToParent) {
      // parent is nullable, but passing attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraBaggageSelectionOfferBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the code after the block can name the view that failed.
    int id;
    // A null lookup breaks out of this labeled block and skips the return, so reaching the code
    // after it always means a required view is missing.
    missingId: {
      id = R.id.itemExtraBaggage_btnAdd;
      // Only the first missing id in this order is reported: if both the button and a price text
      // are absent, the message names the button alone.
      TButton itemExtraBaggageBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageBtnAdd == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_clContent;
      ConstraintLayout itemExtraBaggageClContent = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageClContent == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_clPrices;
      ConstraintLayout itemExtraBaggageClPrices = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageClPrices == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_ivMLOffer;
      AppCompatImageView itemExtraBaggageIvMLOffer = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageIvMLOffer == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_tvBaggageInitialPrice;
      AutofitTextView itemExtraBaggageTvBaggageInitialPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageTvBaggageInitialPrice == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_tvBaggagePrice;
      AutofitTextView itemExtraBaggageTvBaggagePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageTvBaggagePrice == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; binding any other view that
      // contains these ids ends in a ClassCastException.
      return new ItemExtraBaggageSelectionOfferBinding((ConstraintLayout) rootView,
          itemExtraBaggageBtnAdd, itemExtraBaggageClContent, itemExtraBaggageClPrices,
          itemExtraBaggageIvMLOffer, itemExtraBaggageTvBaggageInitialPrice,
          itemExtraBaggageTvBaggagePrice);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
