/*
 * Holds references to the views of the fr_reissue_domestic_change_flight_step_2 layout, together
 * with the binding of an included FrBookingDomesticFlightSearchBinding layout. Every reference is
 * final and set once by the constructor, which a generated subclass calls with already cast views.
 * The static inflate and bind methods create the binding from this layout's id, using either the
 * default binding component or a supplied one.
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

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.reissue.view.CVCancelFlightListItem;
import com.weltatix.mobile.widget.ExpandableNonHeightLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class FrReissueDomesticChangeFlightStep2Binding extends ViewDataBinding {
    /**
     * A CVCancelFlightListItem custom view from the reissue view package, stored as given.
     */
    @NonNull
    public final CVCancelFlightListItem frChangeFlightTwoCvcFlightsOld;
    /**
     * Uses the project's ExpandableNonHeightLayout, while the field below uses the library
     * ExpandableLayout; the two types are not interchangeable in the constructor.
     */
    @NonNull
    public final ExpandableNonHeightLayout frChangeFlightTwoElChangedFlight;
    @NonNull
    public final ExpandableLayout frChangeFlightTwoElOldFlightList;
    /**
     * Passed in as a plain ImageView; nothing in this class links it to either expandable layout.
     */
    @NonNull
    public final ImageView frChangeFlightTwoIvExpand;
    @NonNull
    public final LinearLayout frChangeFlightTwoLlChangedFlights;
    @NonNull
    public final LinearLayout frChangeFlightTwoLlNew;
    @NonNull
    public final LinearLayout frChangeFlightTwoLlOld;
    @NonNull
    public final LinearLayout frChangeFlightTwoLlOldHeader;
    /**
     * A nested binding rather than a View: its views are reached through this object's own fields.
     */
    @NonNull
    public final FrBookingDomesticFlightSearchBinding frChangeFlightTwoLlincluded;

    /**
     * Arguments are stored in parameter order without checks, so the subclass must pass each view
     * in the matching position.
     */
    public FrReissueDomesticChangeFlightStep2Binding(Object _bindingComponent, View _root,
        int _localFieldCount, CVCancelFlightListItem frChangeFlightTwoCvcFlightsOld,
        ExpandableNonHeightLayout frChangeFlightTwoElChangedFlight,
        ExpandableLayout frChangeFlightTwoElOldFlightList, ImageView frChangeFlightTwoIvExpand,
        LinearLayout frChangeFlightTwoLlChangedFlights, LinearLayout frChangeFlightTwoLlNew,
        LinearLayout frChangeFlightTwoLlOld, LinearLayout frChangeFlightTwoLlOldHeader,
        FrBookingDomesticFlightSearchBinding frChangeFlightTwoLlincluded) {
        // The parent must be initialised before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.frChangeFlightTwoCvcFlightsOld = frChangeFlightTwoCvcFlightsOld;
        this.frChangeFlightTwoElChangedFlight = frChangeFlightTwoElChangedFlight;
        this.frChangeFlightTwoElOldFlightList = frChangeFlightTwoElOldFlightList;
        this.frChangeFlightTwoIvExpand = frChangeFlightTwoIvExpand;
        this.frChangeFlightTwoLlChangedFlights = frChangeFlightTwoLlChangedFlights;
        this.frChangeFlightTwoLlNew = frChangeFlightTwoLlNew;
        this.frChangeFlightTwoLlOld = frChangeFlightTwoLlOld;
        this.frChangeFlightTwoLlOldHeader = frChangeFlightTwoLlOldHeader;
        this.frChangeFlightTwoLlincluded = frChangeFlightTwoLlincluded;
    }

  @NonNull
    public static FrReissueDomesticChangeFlightStep2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil.getDefaultComponent() and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrReissueDomesticChangeFlightStep2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
        // inflateInternal inflates R.layout.fr_reissue_domestic_change_flight_step_2 under root,
        // attaching only if attachToRoot is true, and returns the typed binding.
        return ViewDataBinding.<FrReissueDomesticChangeFlightStep2Binding>inflateInternal(inflater, R.layout.fr_reissue_domestic_change_flight_step_2, root, attachToRoot, component);
    }

  @NonNull
    public static FrReissueDomesticChangeFlightStep2Binding inflate(
      @NonNull LayoutInflater inflater) {
        // Parentless variant that uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrReissueDomesticChangeFlightStep2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false for attachment mean the root view is returned detached, without
        // layout params from a parent.
        return ViewDataBinding.<FrReissueDomesticChangeFlightStep2Binding>inflateInternal(inflater, R.layout.fr_reissue_domestic_change_flight_step_2, null, false, component);
    }

  /**
   * Attaches a binding to a view that is already inflated, using the default component.
   */
  public static FrReissueDomesticChangeFlightStep2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
  @Deprecated
    public static FrReissueDomesticChangeFlightStep2Binding bind(@NonNull View view,
      @Nullable Object component) {
        // Passing the layout id lets the framework build the right generated class, and the cast
        // assumes the view came from this layout.
        return (FrReissueDomesticChangeFlightStep2Binding)bind(component, view, R.layout.fr_reissue_domestic_change_flight_step_2);
    }
  }
