/*
 * Holds typed references to the views of the item_domestic_reissue_flight_adapter layout and
 * provides static entry points that either inflate that layout or attach to a view already
 * inflated from it. The overloads without a component argument delegate to the deprecated ones,
 * passing DataBindingUtil.getDefaultComponent(). Inflation goes through
 * ViewDataBinding.inflateInternal and attaching goes through ViewDataBinding.bind, both keyed by
 * the same layout id. A concrete subclass looks the views up and hands them to the constructor, so
 * every field is assigned exactly once.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TFlightDirectionView;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemDomesticReissueFlightAdapterBinding extends ViewDataBinding {
    /**
     * Every field is final and assigned only in the constructor, so a binding keeps the same view
     * objects for its whole life and callers read them directly instead of searching the tree.
     */
    @NonNull
    public final ConstraintLayout itemFlightSearchClFlightInfoView;

    @NonNull
    public final ConstraintLayout itemFlightSearchClPrice;

    @NonNull
    public final ImageView itemFlightSearchImBestPrice;

    @NonNull
    public final ImageView itemFlightSearchImInfo;

    /**
     * The three logo views are held as separate fields numbered 1 to 3, not as a list.
     */
    @NonNull
    public final ImageView itemFlightSearchImPlaneLogo1;

    @NonNull
    public final ImageView itemFlightSearchImPlaneLogo2;

    @NonNull
    public final ImageView itemFlightSearchImPlaneLogo3;

    @NonNull
    public final TFlightDirectionView itemFlightSearchLlFlightDirectionView;

    /**
     * Refers to the layout's root view; the subclass fills it from binding slot 0.
     */
    @NonNull
    public final ConstraintLayout itemFlightSearchParentRlRoot;

    @NonNull
    public final RadioButton itemFlightSearchRbCheck;

    @NonNull
    public final TTextView itemFlightSearchTvNoAvailableSeat;

    /**
     * Stores each passed view in its field in argument order. _localFieldCount is the number of
     * observable fields ViewDataBinding should track, and the subclass passes 0.
     */
    public ItemDomesticReissueFlightAdapterBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout itemFlightSearchClFlightInfoView,
            ConstraintLayout itemFlightSearchClPrice, ImageView itemFlightSearchImBestPrice,
            ImageView itemFlightSearchImInfo, ImageView itemFlightSearchImPlaneLogo1,
            ImageView itemFlightSearchImPlaneLogo2, ImageView itemFlightSearchImPlaneLogo3,
            TFlightDirectionView itemFlightSearchLlFlightDirectionView,
            ConstraintLayout itemFlightSearchParentRlRoot, RadioButton itemFlightSearchRbCheck,
            TTextView itemFlightSearchTvNoAvailableSeat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemFlightSearchClFlightInfoView = itemFlightSearchClFlightInfoView;
        this.itemFlightSearchClPrice = itemFlightSearchClPrice;
        this.itemFlightSearchImBestPrice = itemFlightSearchImBestPrice;
        this.itemFlightSearchImInfo = itemFlightSearchImInfo;
        this.itemFlightSearchImPlaneLogo1 = itemFlightSearchImPlaneLogo1;
        this.itemFlightSearchImPlaneLogo2 = itemFlightSearchImPlaneLogo2;
        this.itemFlightSearchImPlaneLogo3 = itemFlightSearchImPlaneLogo3;
        this.itemFlightSearchLlFlightDirectionView = itemFlightSearchLlFlightDirectionView;
        this.itemFlightSearchParentRlRoot = itemFlightSearchParentRlRoot;
        this.itemFlightSearchRbCheck = itemFlightSearchRbCheck;
        this.itemFlightSearchTvNoAvailableSeat = itemFlightSearchTvNoAvailableSeat;
    }

    @NonNull
    public static ItemDomesticReissueFlightAdapterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one; with attachToRoot true the
        // inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDomesticReissueFlightAdapterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates the layout by its resource id and returns the binding created for it, typed
        // through the generic argument.
        return ViewDataBinding.<ItemDomesticReissueFlightAdapterBinding>inflateInternal(inflater, R.layout.item_domestic_reissue_flight_adapter, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDomesticReissueFlightAdapterBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as the three-argument form but with no parent, via the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDomesticReissueFlightAdapterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view, so LayoutInflater does
        // not apply the XML layout params until the view is added to a parent.
        return ViewDataBinding.<ItemDomesticReissueFlightAdapterBinding>inflateInternal(inflater, R.layout.item_domestic_reissue_flight_adapter, null, false, component);
    }

    @NonNull
    public static ItemDomesticReissueFlightAdapterBinding bind(@NonNull View view) {
        // Binds to a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDomesticReissueFlightAdapterBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id is passed so bind creates the binding for this layout; the cast assumes
        // the view really came from it.
        return (ItemDomesticReissueFlightAdapterBinding)bind(component, view, R.layout.item_domestic_reissue_flight_adapter);
    }
}
