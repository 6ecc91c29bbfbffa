/*
 * Holds typed references to the views of the fr_reissue_change_flight_step_2 layout and provides
 * static entry points that either inflate that layout or attach to a view tree that is already
 * inflated. The inflate and bind overloads that take no component pass DataBindingUtil's default
 * component to the overloads that do. Those reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. A concrete subclass finds the views in the
 * inflated tree and hands them to the constructor. The constructor stores each one in a final
 * field, so every reference is set once and never changes afterwards.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.reissue.view.CVCancelFlightListItem;
import com.weltatix.mobile.widget.TTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class FrReissueChangeFlightStep2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout frChangeFlightTwoLlChangedFlights;

  @NonNull
  public final RelativeLayout frChangeFlightTwoRlPageContent;

  @NonNull
  public final LinearLayout frFlightSearchLlNoFlight;

  @NonNull
  public final RecyclerView frFlightSearchRvHistogram;

  @NonNull
  public final TTextView frFlightSearchTvNoFlightDescription;

  @NonNull
  public final CVCancelFlightListItem frIntChangeFlightTwoCvcFlightsOld;

  @NonNull
  public final ExpandableLayout frIntChangeFlightTwoElOldFlightList;

  @NonNull
  public final ImageView frIntChangeFlightTwoIvExpand;

  @NonNull
  public final LinearLayout frIntChangeFlightTwoLlOld;

  @NonNull
  public final LinearLayout frIntChangeFlightTwoLlOldHeader;

  /**
   * The subclass passes 0 for _localFieldCount because the layout observes no fields. The view
   * arguments are matched by position, so their order must agree with the order in which the
   * subclass casts its bindings array.
   */
  public FrReissueChangeFlightStep2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout frChangeFlightTwoLlChangedFlights,
      RelativeLayout frChangeFlightTwoRlPageContent, LinearLayout frFlightSearchLlNoFlight,
      RecyclerView frFlightSearchRvHistogram, TTextView frFlightSearchTvNoFlightDescription,
      CVCancelFlightListItem frIntChangeFlightTwoCvcFlightsOld,
      ExpandableLayout frIntChangeFlightTwoElOldFlightList, ImageView frIntChangeFlightTwoIvExpand,
      LinearLayout frIntChangeFlightTwoLlOld, LinearLayout frIntChangeFlightTwoLlOldHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frChangeFlightTwoLlChangedFlights = frChangeFlightTwoLlChangedFlights;
    this.frChangeFlightTwoRlPageContent = frChangeFlightTwoRlPageContent;
    this.frFlightSearchLlNoFlight = frFlightSearchLlNoFlight;
    this.frFlightSearchRvHistogram = frFlightSearchRvHistogram;
    this.frFlightSearchTvNoFlightDescription = frFlightSearchTvNoFlightDescription;
    this.frIntChangeFlightTwoCvcFlightsOld = frIntChangeFlightTwoCvcFlightsOld;
    this.frIntChangeFlightTwoElOldFlightList = frIntChangeFlightTwoElOldFlightList;
    this.frIntChangeFlightTwoIvExpand = frIntChangeFlightTwoIvExpand;
    this.frIntChangeFlightTwoLlOld = frIntChangeFlightTwoLlOld;
    this.frIntChangeFlightTwoLlOldHeader = frIntChangeFlightTwoLlOldHeader;
  }

  @NonNull
  public static FrReissueChangeFlightStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the overload below, using the process-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReissueChangeFlightStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToParent is false, so the layout root comes back detached. Its
    // layout params are not resolved against any container, and the caller must add it to a parent
    // itself.
    return ViewDataBinding.<FrReissueChangeFlightStep2Binding>inflateInternal(inflater, R.layout.fr_reissue_change_flight_step_2, null, false, component);
  }

  @NonNull
  public static FrReissueChangeFlightStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the single-argument form, but lets the caller supply a parent for layout params and
    // choose whether to attach.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReissueChangeFlightStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a non-null parent and attachToParent false, the parent is used only to build the root's
    // layout params and the root is not added to it. With attachToParent true, the root is added
    // to the parent.
    return ViewDataBinding.<FrReissueChangeFlightStep2Binding>inflateInternal(inflater, R.layout.fr_reissue_change_flight_step_2, parent, attachToParent, component);
  }

  public static FrReissueChangeFlightStep2Binding bind(@NonNull View view) {
    // Use this when the view was already inflated from this layout, for example by a fragment or
    // an adapter, instead of inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrReissueChangeFlightStep2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves a binding from the layout id. The cast assumes the view was inflated
    // from fr_reissue_change_flight_step_2, so a view from another layout would yield a binding of
    // a different type.
    return (FrReissueChangeFlightStep2Binding)bind(component, view, R.layout.fr_reissue_change_flight_step_2);
  }
}
