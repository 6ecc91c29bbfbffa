/*
 * Holds references to the activities list and its empty-state container from the offers activities
 * layout. Static entry points either inflate that layout or wrap a view that is already inflated.
 * Each overload without a component argument fills in DataBindingUtil's default component and
 * delegates to its deprecated twin, so every creation path ends in ViewDataBinding with
 * R.layout.fr_offers_activities.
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

public abstract class FrOffersActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView frActivitiesRvActivities;

  @NonNull
  public final LinearLayout frOffersActivitiesNoData;

  /**
   * The two views arrive already located and cast by the implementing subclass; they are stored
   * once and never reassigned.
   */
  public FrOffersActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView frActivitiesRvActivities, LinearLayout frOffersActivitiesNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frActivitiesRvActivities = frActivitiesRvActivities;
    this.frOffersActivitiesNoData = frOffersActivitiesNoData;
  }

  @NonNull
  public static FrOffersActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrOffersActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrOffersActivitiesBinding>inflateInternal(inflater, R.layout.fr_offers_activities, root, attachToRoot, component);
  }

  @NonNull
  public static FrOffersActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrOffersActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, attachToRoot is forced to false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<FrOffersActivitiesBinding>inflateInternal(inflater, R.layout.fr_offers_activities, null, false, component);
  }

  @NonNull
  public static FrOffersActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrOffersActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fr_offers_activities, the same layout ID passed
    // to bind.
    return (FrOffersActivitiesBinding)bind(component, view, R.layout.fr_offers_activities);
  }
}
