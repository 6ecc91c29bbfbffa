/*
 * Holds typed references to the twelve id-carrying views of the fr_offers_facts layout. A caller
 * gets an instance in one of two ways: an inflate overload inflates the layout, or bind wraps a
 * view that is already inflated. Both routes pass the fr_offers_facts layout id to the
 * ViewDataBinding base. The base builds the concrete subclass, which hands the views to this
 * constructor. Every field is final and set once, so the view set stays fixed for the life of the
 * binding.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.TagGroup;

/**
 * Abstract: the concrete subclass reads each view from a slot of its bindings array and passes it
 * to this constructor in the constructor's own parameter order.
 */
public abstract class FrOffersFactsBinding extends ViewDataBinding {
  /**
   * Each NonNull field receives a view that the subclass casts to this type. If an id changes or
   * is removed in the layout, the field, this constructor and the subclass mapping must all change
   * with it.
   */
  @NonNull
  public final LinearLayout frOffersActivitiesNoData;

  @NonNull
  public final LinearLayout frOffersFactsQuickInformation;

  @NonNull
  public final TTextView frOffersFactsQuickTitle;

  @NonNull
  public final RecyclerView frOffersFactsRvList;

  @NonNull
  public final TagGroup frOffersFactsTagGroup;

  @NonNull
  public final TTextView frOffersFactsTagTitle;

  @NonNull
  public final LinearLayout frOffersLlForm;

  @NonNull
  public final LinearLayout frOffersLlWeather;

  @NonNull
  public final RecyclerView frOffersRvDegree;

  @NonNull
  public final TTextView frOffersTvAvarageWeather;

  @NonNull
  public final TTextView frOffersTvMaxDegree;

  @NonNull
  public final TTextView frOffersTvMinDegree;

  public FrOffersFactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout frOffersActivitiesNoData, LinearLayout frOffersFactsQuickInformation,
      TTextView frOffersFactsQuickTitle, RecyclerView frOffersFactsRvList,
      TagGroup frOffersFactsTagGroup, TTextView frOffersFactsTagTitle, LinearLayout frOffersLlForm,
      LinearLayout frOffersLlWeather, RecyclerView frOffersRvDegree,
      TTextView frOffersTvAvarageWeather, TTextView frOffersTvMaxDegree,
      TTextView frOffersTvMinDegree) {
    // _localFieldCount is the number of observable fields the binding tracks, and the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.frOffersActivitiesNoData = frOffersActivitiesNoData;
    this.frOffersFactsQuickInformation = frOffersFactsQuickInformation;
    this.frOffersFactsQuickTitle = frOffersFactsQuickTitle;
    this.frOffersFactsRvList = frOffersFactsRvList;
    this.frOffersFactsTagGroup = frOffersFactsTagGroup;
    this.frOffersFactsTagTitle = frOffersFactsTagTitle;
    this.frOffersLlForm = frOffersLlForm;
    this.frOffersLlWeather = frOffersLlWeather;
    this.frOffersRvDegree = frOffersRvDegree;
    this.frOffersTvAvarageWeather = frOffersTvAvarageWeather;
    this.frOffersTvMaxDegree = frOffersTvMaxDegree;
    this.frOffersTvMinDegree = frOffersTvMinDegree;
  }

  @NonNull
  public static FrOffersFactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil, so
    // the caller does not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrOffersFactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and the caller attaches the view later.
    return ViewDataBinding.<FrOffersFactsBinding>inflateInternal(inflater, R.layout.fr_offers_facts, root, attachToRoot, component);
  }

  @NonNull
  public static FrOffersFactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same route as above, but the two-argument overload uses no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrOffersFactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated root gets no layout parameters from a parent and
    // is returned detached.
    return ViewDataBinding.<FrOffersFactsBinding>inflateInternal(inflater, R.layout.fr_offers_facts, null, false, component);
  }

  public static FrOffersFactsBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrOffersFactsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fr_offers_facts, because the base
    // resolves the binding by that layout id.
    return (FrOffersFactsBinding)bind(component, view, R.layout.fr_offers_facts);
  }
}
