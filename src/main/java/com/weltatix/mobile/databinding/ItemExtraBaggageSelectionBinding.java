/*
 * Keeps references to the nine child views of an inflated item_extra_baggage_selection layout,
 * plus its ConstraintLayout root. The views include an EditText, its TextInputLayout and a
 * TButton. inflate builds the tree and hands the root to bind. bind resolves each id in a fixed
 * order, constructs the binding only when all are found, and otherwise throws with the name of the
 * first missing id.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

/**
 * A view binding represents a binding between a class and a layout file (or files) in your app.
 */
public final class ItemExtraBaggageSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TButton itemExtraBaggageBtnSeePrice;

  @NonNull
  public final ConstraintLayout itemExtraBaggageClAmount;

  /**
   * The EditText and the TextInputLayout below are found under separate ids and stored as separate
   * fields, so code can reach the text field directly.
   */
  @NonNull
  public final EditText itemExtraBaggageEtAmount;

  @NonNull
  public final TextInputLayout itemExtraBaggageEtAmountLayout;

  @NonNull
  public final TTextView itemExtraBaggageEtAmountSuffix;

  @NonNull
  public final AppCompatImageView itemExtraBaggageIvBaggage;

  @NonNull
  public final AppCompatImageView itemExtraBaggageIvClear;

  @NonNull
  public final TTextView itemExtraBaggageTvWarning;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View itemExtraBaggageVSeparator;

  /**
   * Private, so bind is the only source of instances, and it passes each view only after
   * confirming it was found.
   */
  private ItemExtraBaggageSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TButton itemExtraBaggageBtnSeePrice,
      @NonNull ConstraintLayout itemExtraBaggageClAmount, @NonNull EditText itemExtraBaggageEtAmount,
      @NonNull TextInputLayout itemExtraBaggageEtAmountLayout,
      @NonNull TTextView itemExtraBaggageEtAmountSuffix,
      @NonNull AppCompatImageView itemExtraBaggageIvBaggage,
      @NonNull AppCompatImageView itemExtraBaggageIvClear,
      @NonNull TTextView itemExtraBaggageTvWarning, @NonNull View itemExtraBaggageVSeparator) {
    this.rootView = rootView;
    this.itemExtraBaggageBtnSeePrice = itemExtraBaggageBtnSeePrice;
    this.itemExtraBaggageClAmount = itemExtraBaggageClAmount;
    this.itemExtraBaggageEtAmount = itemExtraBaggageEtAmount;
    this.itemExtraBaggageEtAmountLayout = itemExtraBaggageEtAmountLayout;
    this.itemExtraBaggageEtAmountSuffix = itemExtraBaggageEtAmountSuffix;
    this.itemExtraBaggageIvBaggage = itemExtraBaggageIvBaggage;
    this.itemExtraBaggageIvClear = itemExtraBaggageIvClear;
    this.itemExtraBaggageTvWarning = itemExtraBaggageTvWarning;
    this.itemExtraBaggageVSeparator = itemExtraBaggageVSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraBaggageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, and its XML layout params are not adapted to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraBaggageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind needs; with true
    // LayoutInflater would return the parent.
    View root = inflater.inflate(R.layout.item_extra_baggage_selection, parent, false);
    // parent must be non-null when attachToParent is true; the root is added as its last child
    // before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraBaggageSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Any failed lookup breaks to the throw with id still set to the failing id. If several ids
    // are absent, only the first in this order is reported: with etAmount and tvWarning both
    // missing, the message names etAmount.
    missingId: {
      id = R.id.itemExtraBaggage_btnSeePrice;
      TButton itemExtraBaggageBtnSeePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageBtnSeePrice == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_clAmount;
      ConstraintLayout itemExtraBaggageClAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageClAmount == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_etAmount;
      // findChildViewById searches only below rootView. The result is cast to EditText at this
      // assignment, so a view of another class under this id throws ClassCastException instead of
      // reaching the missing-id path.
      EditText itemExtraBaggageEtAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageEtAmount == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_etAmountLayout;
      TextInputLayout itemExtraBaggageEtAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageEtAmountLayout == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_etAmountSuffix;
      TTextView itemExtraBaggageEtAmountSuffix = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageEtAmountSuffix == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_ivBaggage;
      AppCompatImageView itemExtraBaggageIvBaggage = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageIvBaggage == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_ivClear;
      AppCompatImageView itemExtraBaggageIvClear = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageIvClear == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_tvWarning;
      TTextView itemExtraBaggageTvWarning = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageTvWarning == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_vSeparator;
      View itemExtraBaggageVSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageVSeparator == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemExtraBaggageSelectionBinding((ConstraintLayout) rootView,
          itemExtraBaggageBtnSeePrice, itemExtraBaggageClAmount, itemExtraBaggageEtAmount,
          itemExtraBaggageEtAmountLayout, itemExtraBaggageEtAmountSuffix, itemExtraBaggageIvBaggage,
          itemExtraBaggageIvClear, itemExtraBaggageTvWarning, itemExtraBaggageVSeparator);
    }
    // getResourceName gives a name of the form package:id/entry, for example one ending in
    // id/itemExtraBaggage_btnSeePrice, so the thrown message identifies the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
