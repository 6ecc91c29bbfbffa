/*
 * Exposes the ten views of the offers-and-destinations screen as final fields: the sort and filter
 * button, the reset and empty-list images, the from and to port sections, the result list and its
 * empty-list text. Static factories create bindings for that layout. The inflate overloads without
 * a component pass DataBindingUtil's default component to their deprecated counterparts, which
 * call ViewDataBinding.inflateInternal with R.layout.fr_offers_and_destinations. bind wraps a view
 * already inflated from the same layout.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrOffersAndDestinationsBinding extends ViewDataBinding {
  @NonNull
  public final TButton frOffersAndDestinationsBtnSortAndFilter;

  @NonNull
  public final ImageView frOffersAndDestinationsImNoList;

  @NonNull
  public final ImageView frOffersAndDestinationsIvReset;

  @NonNull
  public final LinearLayout frOffersAndDestinationsLlFromSection;

  /**
   * This LinearLayout sits below the binding's own root, which is a RelativeLayout in slot 0 of
   * the implementing class, so getRoot() and this field are different views.
   */
  @NonNull
  public final LinearLayout frOffersAndDestinationsLlRoot;

  @NonNull
  public final LinearLayout frOffersAndDestinationsLlToSection;

  @NonNull
  public final RecyclerView frOffersAndDestinationsRvList;

  @NonNull
  public final AutofitTextView frOffersAndDestinationsTvFromPort;

  @NonNull
  public final TTextView frOffersAndDestinationsTvNoList;

  @NonNull
  public final AutofitTextView frOffersAndDestinationsTvToPort;

  /**
   * The parameter order here fixes the order in which the implementing class passes its cast
   * slots. Reordering either side without the other would put the wrong view into a field.
   */
  public FrOffersAndDestinationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frOffersAndDestinationsBtnSortAndFilter,
      ImageView frOffersAndDestinationsImNoList, ImageView frOffersAndDestinationsIvReset,
      LinearLayout frOffersAndDestinationsLlFromSection,
      LinearLayout frOffersAndDestinationsLlRoot,
      LinearLayout frOffersAndDestinationsLlToSection,
      RecyclerView frOffersAndDestinationsRvList,
      AutofitTextView frOffersAndDestinationsTvFromPort,
      TTextView frOffersAndDestinationsTvNoList, AutofitTextView frOffersAndDestinationsTvToPort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frOffersAndDestinationsBtnSortAndFilter = frOffersAndDestinationsBtnSortAndFilter;
    this.frOffersAndDestinationsImNoList = frOffersAndDestinationsImNoList;
    this.frOffersAndDestinationsIvReset = frOffersAndDestinationsIvReset;
    this.frOffersAndDestinationsLlFromSection = frOffersAndDestinationsLlFromSection;
    this.frOffersAndDestinationsLlRoot = frOffersAndDestinationsLlRoot;
    this.frOffersAndDestinationsLlToSection = frOffersAndDestinationsLlToSection;
    this.frOffersAndDestinationsRvList = frOffersAndDestinationsRvList;
    this.frOffersAndDestinationsTvFromPort = frOffersAndDestinationsTvFromPort;
    this.frOffersAndDestinationsTvNoList = frOffersAndDestinationsTvNoList;
    this.frOffersAndDestinationsTvToPort = frOffersAndDestinationsTvToPort;
  }

  @NonNull
  public static FrOffersAndDestinationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrOffersAndDestinationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument supplies layout parameters, and when attachToRoot is true the inflated
    // view is also added to it.
    return ViewDataBinding.<FrOffersAndDestinationsBinding>inflateInternal(inflater, R.layout.fr_offers_and_destinations, root, attachToRoot, component);
  }

  @NonNull
  public static FrOffersAndDestinationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrOffersAndDestinationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent with attachToRoot false leaves adding the view to a container up to the
    // caller.
    return ViewDataBinding.<FrOffersAndDestinationsBinding>inflateInternal(inflater, R.layout.fr_offers_and_destinations, null, false, component);
  }

  @NonNull
  public static FrOffersAndDestinationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrOffersAndDestinationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fr_offers_and_destinations, matching the layout
    // ID passed here.
    return (FrOffersAndDestinationsBinding)bind(component, view, R.layout.fr_offers_and_destinations);
  }
}
