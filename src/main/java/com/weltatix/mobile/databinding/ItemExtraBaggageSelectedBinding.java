/*
 * Holds the views of one inflated item_extra_baggage_selected layout as eight typed, non-null
 * fields, with the ConstraintLayout root available through getRoot. Both inflate overloads build
 * the tree and pass its root to bind. bind looks up each id in order and either constructs the
 * binding or throws an error naming the first id it could not find.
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
import com.weltatix.mobile.widget.TTextView;

/**
 * A view binding represents a binding between a class and a layout file (or files) in your app.
 */
public final class ItemExtraBaggageSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemExtraBaggageClAmount;

  @NonNull
  public final AppCompatImageView itemExtraBaggageIvBaggage;

  @NonNull
  public final AppCompatImageView itemExtraBaggageIvDelete;

  @NonNull
  public final AppCompatImageView itemExtraBaggageIvMLOffer;

  @NonNull
  public final TTextView itemExtraBaggageTvSelectedAmount;

  @NonNull
  public final AutofitTextView itemExtraBaggageTvSelectedPrice;

  @NonNull
  public final AutofitTextView itemExtraBaggageTvSelectedPriceInitial;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id, and callers get only
   * View methods without casting.
   */
  @NonNull
  public final View itemExtraBaggageVSeparator;

  /**
   * Only bind calls this, and only after every argument has been found, so no field of an instance
   * is null.
   */
  private ItemExtraBaggageSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemExtraBaggageClAmount,
      @NonNull AppCompatImageView itemExtraBaggageIvBaggage,
      @NonNull AppCompatImageView itemExtraBaggageIvDelete,
      @NonNull AppCompatImageView itemExtraBaggageIvMLOffer,
      @NonNull TTextView itemExtraBaggageTvSelectedAmount,
      @NonNull AutofitTextView itemExtraBaggageTvSelectedPrice,
      @NonNull AutofitTextView itemExtraBaggageTvSelectedPriceInitial,
      @NonNull View itemExtraBaggageVSeparator) {
    this.rootView = rootView;
    this.itemExtraBaggageClAmount = itemExtraBaggageClAmount;
    this.itemExtraBaggageIvBaggage = itemExtraBaggageIvBaggage;
    this.itemExtraBaggageIvDelete = itemExtraBaggageIvDelete;
    this.itemExtraBaggageIvMLOffer = itemExtraBaggageIvMLOffer;
    this.itemExtraBaggageTvSelectedAmount = itemExtraBaggageTvSelectedAmount;
    this.itemExtraBaggageTvSelectedPrice = itemExtraBaggageTvSelectedPrice;
    this.itemExtraBaggageTvSelectedPriceInitial = itemExtraBaggageTvSelectedPriceInitial;
    this.itemExtraBaggageVSeparator = itemExtraBaggageVSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root every time: the view passed to bind, which for inflate callers is the
    // inflated layout root.
    return rootView;
  }

  @NonNull
  public static ItemExtraBaggageSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached, and the layout params on the XML root are not
    // adapted to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraBaggageSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root bind needs; with true it
    // would return the parent instead.
    View root = inflater.inflate(R.layout.item_extra_baggage_selected, parent, false);
    // parent must be non-null when attachToParent is true; the root is then added as the parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraBaggageSelectedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // A break here jumps past the return to the throw, with id still holding the id that failed.
    // Lookups run in the order below, so if both ivDelete and vSeparator are absent, the message
    // names ivDelete.
    missingId: {
      id = R.id.itemExtraBaggage_clAmount;
      // findChildViewById searches below rootView; a view of the wrong class under this id throws
      // ClassCastException at the assignment instead of taking the missing-id path.
      ConstraintLayout itemExtraBaggageClAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageClAmount == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_ivBaggage;
      AppCompatImageView itemExtraBaggageIvBaggage = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageIvBaggage == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_ivDelete;
      AppCompatImageView itemExtraBaggageIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageIvDelete == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_ivMLOffer;
      AppCompatImageView itemExtraBaggageIvMLOffer = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageIvMLOffer == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_tvSelectedAmount;
      TTextView itemExtraBaggageTvSelectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageTvSelectedAmount == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_tvSelectedPrice;
      AutofitTextView itemExtraBaggageTvSelectedPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageTvSelectedPrice == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_tvSelectedPriceInitial;
      AutofitTextView itemExtraBaggageTvSelectedPriceInitial = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageTvSelectedPriceInitial == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_vSeparator;
      View itemExtraBaggageVSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageVSeparator == null) {
        break missingId;
      }

      // The root cast runs only after all eight children are found, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemExtraBaggageSelectedBinding((ConstraintLayout) rootView,
          itemExtraBaggageClAmount, itemExtraBaggageIvBaggage, itemExtraBaggageIvDelete,
          itemExtraBaggageIvMLOffer, itemExtraBaggageTvSelectedAmount,
          itemExtraBaggageTvSelectedPrice, itemExtraBaggageTvSelectedPriceInitial,
          itemExtraBaggageVSeparator);
    }
    // Converts the failing id into its resource name, for example one ending in
    // id/itemExtraBaggage_ivMLOffer, so the error names the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
