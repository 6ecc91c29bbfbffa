/*
 * Binds the inflated fr_program_partnership_search layout to typed references, so callers reach
 * its views without repeated id lookups. Both inflate overloads end in bind, which looks up each
 * required child under the root in a fixed order and builds the holder only if all of them are
 * found. Two children are included layouts, so they are wrapped in their own binding classes
 * instead of being held as plain views. Any absent view stops construction with a
 * NullPointerException that names that view's resource id.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.EditTextRounded;
import com.weltatix.mobile.widget.TTextView;

/**
 * Holds only final references, so an instance stays tied to the single view tree it was bound
 * from.
 */
public final class FrProgramPartnershipSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frProgramPartnerShipClFilterBox;

  @NonNull
  public final EditTextRounded frProgramPartnerShipEtSearch;

  /**
   * Binding for the included miles item, built by FrProgramPartnershipMilesItemBinding.bind from
   * the view found under frProgramPartnerShip_ivMiles.
   */
  @NonNull
  public final FrProgramPartnershipMilesItemBinding frProgramPartnerShipIvMiles;

  @NonNull
  public final ImageView frProgramPartnerShipIvMsLogo;

  @NonNull
  public final FrProgramPartnershipSaleItemBinding frProgramPartnerShipIvSale;

  @NonNull
  public final LinearLayout frProgramPartnerShipLlFilter;

  @NonNull
  public final TTextView frProgramPartnerShipTvDesc;

  @NonNull
  public final TTextView frProgramPartnerShipTvFilterSort;

  /**
   * Private, so instances come only from bind, which has already found every argument before this
   * runs.
   */
  private FrProgramPartnershipSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frProgramPartnerShipClFilterBox,
      @NonNull EditTextRounded frProgramPartnerShipEtSearch,
      @NonNull FrProgramPartnershipMilesItemBinding frProgramPartnerShipIvMiles,
      @NonNull ImageView frProgramPartnerShipIvMsLogo,
      @NonNull FrProgramPartnershipSaleItemBinding frProgramPartnerShipIvSale,
      @NonNull LinearLayout frProgramPartnerShipLlFilter,
      @NonNull TTextView frProgramPartnerShipTvDesc,
      @NonNull TTextView frProgramPartnerShipTvFilterSort) {
    this.rootView = rootView;
    this.frProgramPartnerShipClFilterBox = frProgramPartnerShipClFilterBox;
    this.frProgramPartnerShipEtSearch = frProgramPartnerShipEtSearch;
    this.frProgramPartnerShipIvMiles = frProgramPartnerShipIvMiles;
    this.frProgramPartnerShipIvMsLogo = frProgramPartnerShipIvMsLogo;
    this.frProgramPartnerShipIvSale = frProgramPartnerShipIvSale;
    this.frProgramPartnerShipLlFilter = frProgramPartnerShipLlFilter;
    this.frProgramPartnerShipTvDesc = frProgramPartnerShipTvDesc;
    this.frProgramPartnerShipTvFilterSort = frProgramPartnerShipTvFilterSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrProgramPartnershipSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrProgramPartnershipSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attach is always false at this step;
    // attaching happens just below, so attachToParent true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.fr_program_partnership_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrProgramPartnershipSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just tried,
    // and control falls through to the error below. Reaching the return means all eight lookups
    // succeeded. For example, if the filter box is found but the search field is not, id is
    // frProgramPartnerShip_etSearch when the break runs.
    missingId: {
      id = R.id.frProgramPartnerShip_clFilterBox;
      ConstraintLayout frProgramPartnerShipClFilterBox = ViewBindings.findChildViewById(rootView, id);
      if (frProgramPartnerShipClFilterBox == null) {
        break missingId;
      }

      id = R.id.frProgramPartnerShip_etSearch;
      EditTextRounded frProgramPartnerShipEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (frProgramPartnerShipEtSearch == null) {
        break missingId;
      }

      id = R.id.frProgramPartnerShip_ivMiles;
      // The included layout is looked up as a plain View and then wrapped; the nested bind can
      // itself throw if the miles item lacks one of its own required views.
      View frProgramPartnerShipIvMiles = ViewBindings.findChildViewById(rootView, id);
      if (frProgramPartnerShipIvMiles == null) {
        break missingId;
      }
      FrProgramPartnershipMilesItemBinding binding_frProgramPartnerShipIvMiles = FrProgramPartnershipMilesItemBinding.bind(frProgramPartnerShipIvMiles);

      id = R.id.frProgramPartnerShip_ivMsLogo;
      ImageView frProgramPartnerShipIvMsLogo = ViewBindings.findChildViewById(rootView, id);
      if (frProgramPartnerShipIvMsLogo == null) {
        break missingId;
      }

      id = R.id.frProgramPartnerShip_ivSale;
      View frProgramPartnerShipIvSale = ViewBindings.findChildViewById(rootView, id);
      if (frProgramPartnerShipIvSale == null) {
        break missingId;
      }
      FrProgramPartnershipSaleItemBinding binding_frProgramPartnerShipIvSale = FrProgramPartnershipSaleItemBinding.bind(frProgramPartnerShipIvSale);

      id = R.id.frProgramPartnerShip_llFilter;
      LinearLayout frProgramPartnerShipLlFilter = ViewBindings.findChildViewById(rootView, id);
      if (frProgramPartnerShipLlFilter == null) {
        break missingId;
      }

      id = R.id.frProgramPartnerShip_tvDesc;
      TTextView frProgramPartnerShipTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (frProgramPartnerShipTvDesc == null) {
        break missingId;
      }

      id = R.id.frProgramPartnerShip_tvFilterSort;
      TTextView frProgramPartnerShipTvFilterSort = ViewBindings.findChildViewById(rootView, id);
      if (frProgramPartnerShipTvFilterSort == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a root of any other type throws
      // ClassCastException instead of the missing-view error.
      return new FrProgramPartnershipSearchBinding((ConstraintLayout) rootView,
          frProgramPartnerShipClFilterBox, frProgramPartnerShipEtSearch,
          binding_frProgramPartnerShipIvMiles, frProgramPartnerShipIvMsLogo,
          binding_frProgramPartnerShipIvSale, frProgramPartnerShipLlFilter,
          frProgramPartnerShipTvDesc, frProgramPartnerShipTvFilterSort);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // This local reuses the label's name, which Java allows because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
