/*
 * Holds direct references to the thirteen child views of the item_bs_ecoextra_brand_upgrade layout
 * so callers can set icons and texts without repeated lookups. Each inflate overload builds the
 * view tree from that layout and passes its root to bind. bind looks up every child by id and
 * builds the binding only when all of them are found, wrapping the root as a ConstraintLayout. The
 * fields are final and filled once in the private constructor, so an instance always refers to the
 * tree it was built from. A missing child makes bind throw rather than return a partly filled
 * binding.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public final class ItemBsEcoextraBrandUpgradeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root view to
   * ConstraintLayout, so the layout's top element must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCurrentPackageLayout;

  @NonNull
  public final ConstraintLayout clPackageContentLayout;

  @NonNull
  public final ConstraintLayout clUpgradePackageLayout;

  @NonNull
  public final LinearLayout cvBrandDetails;

  /**
   * Typed as plain View, so whatever view class carries this id in the layout is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivBrandItemEcoIcon;

  @NonNull
  public final AppCompatImageView ivBrandItemIcon;

  @NonNull
  public final AppCompatImageView ivExtraBrandIcon;

  @NonNull
  public final LinearLayout llBrandItemName;

  @NonNull
  public final TTextView tvBrandItemName;

  @NonNull
  public final TTextView tvBrandItemSecondText;

  @NonNull
  public final AutofitTextView tvEcoBrandText;

  @NonNull
  public final AutofitTextView tvExtraBrandText;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ItemBsEcoextraBrandUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCurrentPackageLayout,
      @NonNull ConstraintLayout clPackageContentLayout,
      @NonNull ConstraintLayout clUpgradePackageLayout, @NonNull LinearLayout cvBrandDetails,
      @NonNull View divider, @NonNull AppCompatImageView ivBrandItemEcoIcon,
      @NonNull AppCompatImageView ivBrandItemIcon, @NonNull AppCompatImageView ivExtraBrandIcon,
      @NonNull LinearLayout llBrandItemName, @NonNull TTextView tvBrandItemName,
      @NonNull TTextView tvBrandItemSecondText, @NonNull AutofitTextView tvEcoBrandText,
      @NonNull AutofitTextView tvExtraBrandText) {
    this.rootView = rootView;
    this.clCurrentPackageLayout = clCurrentPackageLayout;
    this.clPackageContentLayout = clPackageContentLayout;
    this.clUpgradePackageLayout = clUpgradePackageLayout;
    this.cvBrandDetails = cvBrandDetails;
    this.divider = divider;
    this.ivBrandItemEcoIcon = ivBrandItemEcoIcon;
    this.ivBrandItemIcon = ivBrandItemIcon;
    this.ivExtraBrandIcon = ivExtraBrandIcon;
    this.llBrandItemName = llBrandItemName;
    this.tvBrandItemName = tvBrandItemName;
    this.tvBrandItemSecondText = tvBrandItemSecondText;
    this.tvEcoBrandText = tvEcoBrandText;
    this.tvExtraBrandText = tvExtraBrandText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters declared on the root element are not
   * resolved against any container.
   */
  @NonNull
  public static ItemBsEcoextraBrandUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBsEcoextraBrandUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflater returns the layout's own root rather than the
    // parent; bind needs that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_bs_ecoextra_brand_upgrade, parent, false);
    // Passing true requires a non-null parent, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBsEcoextraBrandUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. Reaching the return skips the throw. Example: if only tvEcoBrandText is absent, the
    // first eleven lookups succeed, id holds R.id.tvEcoBrandText when the block is left, and its
    // resource name goes into the exception message.
    missingId: {
      id = R.id.clCurrentPackageLayout;
      // The result is assigned to a typed local, so a view of another class under this id fails
      // with a ClassCastException rather than returning null.
      ConstraintLayout clCurrentPackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCurrentPackageLayout == null) {
        break missingId;
      }

      id = R.id.clPackageContentLayout;
      ConstraintLayout clPackageContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPackageContentLayout == null) {
        break missingId;
      }

      id = R.id.clUpgradePackageLayout;
      ConstraintLayout clUpgradePackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (clUpgradePackageLayout == null) {
        break missingId;
      }

      id = R.id.cvBrandDetails;
      LinearLayout cvBrandDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvBrandDetails == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivBrandItemEcoIcon;
      AppCompatImageView ivBrandItemEcoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandItemEcoIcon == null) {
        break missingId;
      }

      id = R.id.ivBrandItemIcon;
      AppCompatImageView ivBrandItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandItemIcon == null) {
        break missingId;
      }

      id = R.id.ivExtraBrandIcon;
      AppCompatImageView ivExtraBrandIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExtraBrandIcon == null) {
        break missingId;
      }

      id = R.id.llBrandItemName;
      LinearLayout llBrandItemName = ViewBindings.findChildViewById(rootView, id);
      if (llBrandItemName == null) {
        break missingId;
      }

      id = R.id.tvBrandItemName;
      TTextView tvBrandItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandItemName == null) {
        break missingId;
      }

      id = R.id.tvBrandItemSecondText;
      TTextView tvBrandItemSecondText = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandItemSecondText == null) {
        break missingId;
      }

      id = R.id.tvEcoBrandText;
      AutofitTextView tvEcoBrandText = ViewBindings.findChildViewById(rootView, id);
      if (tvEcoBrandText == null) {
        break missingId;
      }

      id = R.id.tvExtraBrandText;
      AutofitTextView tvExtraBrandText = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraBrandText == null) {
        break missingId;
      }

      // All thirteen lookups succeeded here; the cast of rootView fails if the layout root is not
      // a ConstraintLayout.
      return new ItemBsEcoextraBrandUpgradeBinding((ConstraintLayout) rootView,
          clCurrentPackageLayout, clPackageContentLayout, clUpgradePackageLayout, cvBrandDetails,
          divider, ivBrandItemEcoIcon, ivBrandItemIcon, ivExtraBrandIcon, llBrandItemName,
          tvBrandItemName, tvBrandItemSecondText, tvEcoBrandText, tvExtraBrandText);
    }
    // Turns the numeric id into its full resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
