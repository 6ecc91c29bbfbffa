/*
 * Holds typed references to the views of the fr_offers_sort_and_filter layout, so callers can
 * reach its buttons, check boxes, switch, list and expandable panel without looking them up by id.
 * The static inflate methods inflate that layout, and the bind methods wrap a view already
 * inflated from it. Both paths go through ViewDataBinding, which builds the concrete subclass and
 * runs its constructor with the views it found. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so a component set globally through DataBindingUtil
 * reaches instances made through them.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.CustomCheckBox;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Abstract, so an instance exists only through a subclass that supplies the located views. Every
 * field is final, so each view reference is fixed for the life of the binding and is set only in
 * the constructor.
 */
public abstract class FrOffersSortAndFilterBinding extends ViewDataBinding {
  @NonNull
  public final View centeredView;

  @NonNull
  public final TButton frFilterAndSortBtnApply;

  /**
   * Expanding and collapsing this panel is left to callers; nothing in the binding changes its
   * state.
   */
  @NonNull
  public final ExpandableLayout frFilterAndSortElFilter;

  @NonNull
  public final AppCompatImageView frFilterAndSortIvExpand;

  /**
   * The binding attaches no adapter or layout manager, so a caller must set them before the list
   * can show items.
   */
  @NonNull
  public final RecyclerView frFilterAndSortRvFilter;

  @NonNull
  public final SwitchCompat frFilterAndSortSVisaRequired;

  @NonNull
  public final NestedScrollView frFilterAndSortScrollView;

  @NonNull
  public final TTextView frFilterAndSortTvClose;

  @NonNull
  public final CustomCheckBox frPromosyonlarCbAfrica;

  @NonNull
  public final CustomCheckBox frPromosyonlarCbAsia;

  @NonNull
  public final CustomCheckBox frPromosyonlarCbAtoZ;

  @NonNull
  public final CustomCheckBox frPromosyonlarCbAustralia;

  @NonNull
  public final CustomCheckBox frPromosyonlarCbEurope;

  @NonNull
  public final CustomCheckBox frPromosyonlarCbNorthAmerica;

  @NonNull
  public final CustomCheckBox frPromosyonlarCbPopular;

  @NonNull
  public final CustomCheckBox frPromosyonlarCbSouthAmerica;

  @NonNull
  public final CustomCheckBox frPromosyonlarCbZtoA;

  @NonNull
  public final CardView frPromosyonlarCvInterestContainer;

  @NonNull
  public final ImageButton frPromosyonlarIbPriceHighToLow;

  @NonNull
  public final ImageButton frPromosyonlarIbPriceLowToHigh;

  @NonNull
  public final ImageView frPromosyonlarIvWorld;

  @NonNull
  public final TTextView frPromosyonlarTvInterest;

  @NonNull
  public final ImageView frSortAndFilterIvReset;

  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * The parameter order is the contract the subclass follows when it casts its mapped array slots
   * into these arguments. _localFieldCount is handed to ViewDataBinding to size its listener slots
   * for observable fields; the subclass passes 0.
   */
  public FrOffersSortAndFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View centeredView, TButton frFilterAndSortBtnApply, ExpandableLayout frFilterAndSortElFilter,
      AppCompatImageView frFilterAndSortIvExpand, RecyclerView frFilterAndSortRvFilter,
      SwitchCompat frFilterAndSortSVisaRequired, NestedScrollView frFilterAndSortScrollView,
      TTextView frFilterAndSortTvClose, CustomCheckBox frPromosyonlarCbAfrica,
      CustomCheckBox frPromosyonlarCbAsia, CustomCheckBox frPromosyonlarCbAtoZ,
      CustomCheckBox frPromosyonlarCbAustralia, CustomCheckBox frPromosyonlarCbEurope,
      CustomCheckBox frPromosyonlarCbNorthAmerica, CustomCheckBox frPromosyonlarCbPopular,
      CustomCheckBox frPromosyonlarCbSouthAmerica, CustomCheckBox frPromosyonlarCbZtoA,
      CardView frPromosyonlarCvInterestContainer, ImageButton frPromosyonlarIbPriceHighToLow,
      ImageButton frPromosyonlarIbPriceLowToHigh, ImageView frPromosyonlarIvWorld,
      TTextView frPromosyonlarTvInterest, ImageView frSortAndFilterIvReset,
      RelativeLayout relativeLayout3) {
    // The superclass must be initialised first. The assignments that follow only copy references
    // and do no lookups, so a null argument would be stored as is.
    super(_bindingComponent, _root, _localFieldCount);
    this.centeredView = centeredView;
    this.frFilterAndSortBtnApply = frFilterAndSortBtnApply;
    this.frFilterAndSortElFilter = frFilterAndSortElFilter;
    this.frFilterAndSortIvExpand = frFilterAndSortIvExpand;
    this.frFilterAndSortRvFilter = frFilterAndSortRvFilter;
    this.frFilterAndSortSVisaRequired = frFilterAndSortSVisaRequired;
    this.frFilterAndSortScrollView = frFilterAndSortScrollView;
    this.frFilterAndSortTvClose = frFilterAndSortTvClose;
    this.frPromosyonlarCbAfrica = frPromosyonlarCbAfrica;
    this.frPromosyonlarCbAsia = frPromosyonlarCbAsia;
    this.frPromosyonlarCbAtoZ = frPromosyonlarCbAtoZ;
    this.frPromosyonlarCbAustralia = frPromosyonlarCbAustralia;
    this.frPromosyonlarCbEurope = frPromosyonlarCbEurope;
    this.frPromosyonlarCbNorthAmerica = frPromosyonlarCbNorthAmerica;
    this.frPromosyonlarCbPopular = frPromosyonlarCbPopular;
    this.frPromosyonlarCbSouthAmerica = frPromosyonlarCbSouthAmerica;
    this.frPromosyonlarCbZtoA = frPromosyonlarCbZtoA;
    this.frPromosyonlarCvInterestContainer = frPromosyonlarCvInterestContainer;
    this.frPromosyonlarIbPriceHighToLow = frPromosyonlarIbPriceHighToLow;
    this.frPromosyonlarIbPriceLowToHigh = frPromosyonlarIbPriceLowToHigh;
    this.frPromosyonlarIvWorld = frPromosyonlarIvWorld;
    this.frPromosyonlarTvInterest = frPromosyonlarTvInterest;
    this.frSortAndFilterIvReset = frSortAndFilterIvReset;
    this.relativeLayout3 = relativeLayout3;
  }

  /**
   * Inflates fr_offers_sort_and_filter under root. With attachToRoot false, root only supplies
   * layout params and the caller adds the view later, as a Fragment's onCreateView expects.
   */
  @NonNull
  public static FrOffersSortAndFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component. inflateInternal inflates the layout, binds the resulting tree and
   * returns the typed binding.
   */
  @Deprecated
  @NonNull
  public static FrOffersSortAndFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrOffersSortAndFilterBinding>inflateInternal(inflater, R.layout.fr_offers_sort_and_filter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the XML root are not applied until the view
   * is added to a container.
   */
  @NonNull
  public static FrOffersSortAndFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrOffersSortAndFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag are what the one-argument overload relies on, so the
    // view comes back detached.
    return ViewDataBinding.<FrOffersSortAndFilterBinding>inflateInternal(inflater, R.layout.fr_offers_sort_and_filter, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static FrOffersSortAndFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrOffersSortAndFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fr_offers_sort_and_filter, because
    // ViewDataBinding picks the subclass from that layout id.
    return (FrOffersSortAndFilterBinding)bind(component, view, R.layout.fr_offers_sort_and_filter);
  }
}
