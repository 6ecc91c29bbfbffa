/*
 * Wraps one inflated item_extra_baggage_info_header layout and exposes nineteen of its child views
 * as typed, non-null fields, so callers read them without repeating id lookups. Both inflate
 * overloads build the view tree from the layout and pass its root to bind. bind is the only caller
 * of the private constructor. It looks up each required id in a fixed order and throws as soon as
 * one is absent, so every instance that exists holds every view. The layout root must be a
 * ConstraintLayout, because bind casts it to one and getRoot returns it with that type.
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
public final class ItemExtraBaggageInfoHeaderBinding implements ViewBinding {
  /**
   * Root of the layout, the same View object that was passed to bind, kept with the
   * ConstraintLayout type that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public view fields such as this one are final and assigned once in the constructor. bind
   * throws before construction when any lookup fails, so none of them is null on a live instance.
   */
  @NonNull
  public final ConstraintLayout itemExtraBaggageClPurchasedOverWeight;

  @NonNull
  public final ConstraintLayout itemExtraBaggageClSelectedOverWeight;

  @NonNull
  public final AppCompatImageView itemExtraBaggageIvPurchasedOverWeight;

  @NonNull
  public final AppCompatImageView itemExtraBaggageIvSelectedOverWeight;

  @NonNull
  public final TTextView itemExtraBaggageTvBaggageIcon;

  @NonNull
  public final TTextView itemExtraBaggageTvBundle;

  /**
   * Some fields, this one included, are typed AutofitTextView and others TTextView. Each field's
   * type is the class bind asked for under its id, so callers reach each widget's own methods
   * without a cast.
   */
  @NonNull
  public final AutofitTextView itemExtraBaggageTvBundleTitle;

  @NonNull
  public final TTextView itemExtraBaggageTvMixPackage;

  @NonNull
  public final AutofitTextView itemExtraBaggageTvMixPackageTitle;

  @NonNull
  public final TTextView itemExtraBaggageTvNameInitials;

  @NonNull
  public final AutofitTextView itemExtraBaggageTvPassengerName;

  @NonNull
  public final TTextView itemExtraBaggageTvPurchasedBaggage;

  @NonNull
  public final AutofitTextView itemExtraBaggageTvPurchasedBaggageTitle;

  @NonNull
  public final AutofitTextView itemExtraBaggageTvPurchasedOverWeight;

  @NonNull
  public final TTextView itemExtraBaggageTvSeatPackage;

  @NonNull
  public final AutofitTextView itemExtraBaggageTvSeatPackageTitle;

  @NonNull
  public final AutofitTextView itemExtraBaggageTvSelectedOverWeight;

  @NonNull
  public final TTextView itemExtraBaggageTvStandard;

  @NonNull
  public final AutofitTextView itemExtraBaggageTvStandardTitle;

  /**
   * Private, so instances come only from bind, which passes every argument only after checking it
   * is non-null; the constructor stores the references without further checks.
   */
  private ItemExtraBaggageInfoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemExtraBaggageClPurchasedOverWeight,
      @NonNull ConstraintLayout itemExtraBaggageClSelectedOverWeight,
      @NonNull AppCompatImageView itemExtraBaggageIvPurchasedOverWeight,
      @NonNull AppCompatImageView itemExtraBaggageIvSelectedOverWeight,
      @NonNull TTextView itemExtraBaggageTvBaggageIcon, @NonNull TTextView itemExtraBaggageTvBundle,
      @NonNull AutofitTextView itemExtraBaggageTvBundleTitle,
      @NonNull TTextView itemExtraBaggageTvMixPackage,
      @NonNull AutofitTextView itemExtraBaggageTvMixPackageTitle,
      @NonNull TTextView itemExtraBaggageTvNameInitials,
      @NonNull AutofitTextView itemExtraBaggageTvPassengerName,
      @NonNull TTextView itemExtraBaggageTvPurchasedBaggage,
      @NonNull AutofitTextView itemExtraBaggageTvPurchasedBaggageTitle,
      @NonNull AutofitTextView itemExtraBaggageTvPurchasedOverWeight,
      @NonNull TTextView itemExtraBaggageTvSeatPackage,
      @NonNull AutofitTextView itemExtraBaggageTvSeatPackageTitle,
      @NonNull AutofitTextView itemExtraBaggageTvSelectedOverWeight,
      @NonNull TTextView itemExtraBaggageTvStandard,
      @NonNull AutofitTextView itemExtraBaggageTvStandardTitle) {
    this.rootView = rootView;
    this.itemExtraBaggageClPurchasedOverWeight = itemExtraBaggageClPurchasedOverWeight;
    this.itemExtraBaggageClSelectedOverWeight = itemExtraBaggageClSelectedOverWeight;
    this.itemExtraBaggageIvPurchasedOverWeight = itemExtraBaggageIvPurchasedOverWeight;
    this.itemExtraBaggageIvSelectedOverWeight = itemExtraBaggageIvSelectedOverWeight;
    this.itemExtraBaggageTvBaggageIcon = itemExtraBaggageTvBaggageIcon;
    this.itemExtraBaggageTvBundle = itemExtraBaggageTvBundle;
    this.itemExtraBaggageTvBundleTitle = itemExtraBaggageTvBundleTitle;
    this.itemExtraBaggageTvMixPackage = itemExtraBaggageTvMixPackage;
    this.itemExtraBaggageTvMixPackageTitle = itemExtraBaggageTvMixPackageTitle;
    this.itemExtraBaggageTvNameInitials = itemExtraBaggageTvNameInitials;
    this.itemExtraBaggageTvPassengerName = itemExtraBaggageTvPassengerName;
    this.itemExtraBaggageTvPurchasedBaggage = itemExtraBaggageTvPurchasedBaggage;
    this.itemExtraBaggageTvPurchasedBaggageTitle = itemExtraBaggageTvPurchasedBaggageTitle;
    this.itemExtraBaggageTvPurchasedOverWeight = itemExtraBaggageTvPurchasedOverWeight;
    this.itemExtraBaggageTvSeatPackage = itemExtraBaggageTvSeatPackage;
    this.itemExtraBaggageTvSeatPackageTitle = itemExtraBaggageTvSeatPackageTitle;
    this.itemExtraBaggageTvSelectedOverWeight = itemExtraBaggageTvSelectedOverWeight;
    this.itemExtraBaggageTvStandard = itemExtraBaggageTvStandard;
    this.itemExtraBaggageTvStandardTitle = itemExtraBaggageTvStandardTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout. For callers of inflate, the value is
   * the freshly inflated layout root, and every call returns that same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and the layout params on the XML root are
   * not turned into params for a particular parent; the caller adds the view to a hierarchy
   * itself.
   */
  @NonNull
  public static ItemExtraBaggageInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraBaggageInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because with true LayoutInflater
    // returns the parent instead of the inflated view, and bind needs the layout root. Passing the
    // parent still lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.item_extra_baggage_info_header, parent, false);
    // parent must be non-null when attachToParent is true; the root is then added as the parent's
    // last child before the binding is built.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with all nineteen ids somewhere below it; otherwise the
   * missing-view check or the root cast throws. It never returns null.
   */
  @NonNull
  public static ItemExtraBaggageInfoHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Each break skips the return at the end of the block and lands on the throw below, with id
    // still holding the id just tried. Because the checks run in a fixed order, the message names
    // tvBundle if both tvBundle and tvStandard are missing, since tvBundle is checked first.
    missingId: {
      id = R.id.itemExtraBaggage_clPurchasedOverWeight;
      // findChildViewById searches the views below rootView and returns the match as the declared
      // type. A view of another class under this id fails with ClassCastException at this
      // assignment instead of reaching the missing-id path.
      ConstraintLayout itemExtraBaggageClPurchasedOverWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageClPurchasedOverWeight == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_clSelectedOverWeight;
      ConstraintLayout itemExtraBaggageClSelectedOverWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageClSelectedOverWeight == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_ivPurchasedOverWeight;
      AppCompatImageView itemExtraBaggageIvPurchasedOverWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageIvPurchasedOverWeight == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_ivSelectedOverWeight;
      AppCompatImageView itemExtraBaggageIvSelectedOverWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageIvSelectedOverWeight == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_tvBaggageIcon;
      TTextView itemExtraBaggageTvBaggageIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageTvBaggageIcon == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_tvBundle;
      TTextView itemExtraBaggageTvBundle = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageTvBundle == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_tvBundleTitle;
      AutofitTextView itemExtraBaggageTvBundleTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageTvBundleTitle == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_tvMixPackage;
      TTextView itemExtraBaggageTvMixPackage = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageTvMixPackage == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_tvMixPackageTitle;
      AutofitTextView itemExtraBaggageTvMixPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageTvMixPackageTitle == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_tvNameInitials;
      TTextView itemExtraBaggageTvNameInitials = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageTvNameInitials == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_tvPassengerName;
      AutofitTextView itemExtraBaggageTvPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageTvPassengerName == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_tvPurchasedBaggage;
      TTextView itemExtraBaggageTvPurchasedBaggage = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageTvPurchasedBaggage == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_tvPurchasedBaggageTitle;
      AutofitTextView itemExtraBaggageTvPurchasedBaggageTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageTvPurchasedBaggageTitle == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_tvPurchasedOverWeight;
      AutofitTextView itemExtraBaggageTvPurchasedOverWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageTvPurchasedOverWeight == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_tvSeatPackage;
      TTextView itemExtraBaggageTvSeatPackage = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageTvSeatPackage == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_tvSeatPackageTitle;
      AutofitTextView itemExtraBaggageTvSeatPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageTvSeatPackageTitle == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_tvSelectedOverWeight;
      AutofitTextView itemExtraBaggageTvSelectedOverWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageTvSelectedOverWeight == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_tvStandard;
      TTextView itemExtraBaggageTvStandard = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageTvStandard == null) {
        break missingId;
      }

      id = R.id.itemExtraBaggage_tvStandardTitle;
      AutofitTextView itemExtraBaggageTvStandardTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraBaggageTvStandardTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root cast comes after the children
      // are checked, so a root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemExtraBaggageInfoHeaderBinding((ConstraintLayout) rootView,
          itemExtraBaggageClPurchasedOverWeight, itemExtraBaggageClSelectedOverWeight,
          itemExtraBaggageIvPurchasedOverWeight, itemExtraBaggageIvSelectedOverWeight,
          itemExtraBaggageTvBaggageIcon, itemExtraBaggageTvBundle, itemExtraBaggageTvBundleTitle,
          itemExtraBaggageTvMixPackage, itemExtraBaggageTvMixPackageTitle,
          itemExtraBaggageTvNameInitials, itemExtraBaggageTvPassengerName,
          itemExtraBaggageTvPurchasedBaggage, itemExtraBaggageTvPurchasedBaggageTitle,
          itemExtraBaggageTvPurchasedOverWeight, itemExtraBaggageTvSeatPackage,
          itemExtraBaggageTvSeatPackageTitle, itemExtraBaggageTvSelectedOverWeight,
          itemExtraBaggageTvStandard, itemExtraBaggageTvStandardTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example one ending in id/itemExtraBaggage_tvBundle when that view is absent. The message
    // then points at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException so the caller fails at once instead of receiving a binding with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
