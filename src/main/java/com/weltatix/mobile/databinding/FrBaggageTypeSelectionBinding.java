/*
 * Holds typed references to the views of the baggage type selection screen, including the binding
 * of an included reserved-flight layout, and offers the standard ways to create one. A subclass
 * built for the layout fills each final field once in the constructor. The inflate methods build
 * the view tree and its binding from the layout resource, while bind attaches to a tree that is
 * already inflated. Each form without a component passes DataBindingUtil's default component to
 * the deprecated form that takes it explicitly.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract because the layout-specific subclass maps the views and handles rebinding; the fields
 * and factories here are what callers use.
 */
public abstract class FrBaggageTypeSelectionBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.weltatix.mobile.widget.TButton frBaggageTypeBtnContinue;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frBaggageTypeClMain;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frBaggageTypeClPassenger;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frBaggageTypeClPassengerCount;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frBaggageTypeClPassengerImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frBaggageTypeClRoot;
    /**
     * ExpandableLayout comes from the cachapa expandablelayout library; the binding only exposes
     * it, and expanding or collapsing is left to callers.
     */
    @NonNull
    public final net.cachapa.expandablelayout.ExpandableLayout frBaggageTypeElTravelerPassenger;
    /**
     * A binding rather than a view: the header is an included layout, so its views are reached
     * through this object, and its root through getRoot().
     */
    @NonNull
    public final com.weltatix.mobile.databinding.ItemReservedFlightBinding frBaggageTypeHeader;
    @NonNull
    public final android.widget.ImageView frBaggageTypeImArrow;
    @NonNull
    public final android.widget.ImageView frBaggageTypeImPassenger;
    @NonNull
    public final androidx.core.widget.NestedScrollView frBaggageTypeNsView;
    /**
     * Both this list and the passenger list below are bare RecyclerViews; each needs its own
     * adapter and layout manager from the caller.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView frBaggageTypeRvBaggageTypes;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView frBaggageTypeRvPassengers;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frBaggageTypeTvPassengerCount;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frBaggageTypeTvPassengerList;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frBaggageTypeTvPassengerTitle;
    /**
     * Typed as plain View because the layout declares a bare view here, not a specific widget.
     */
    @NonNull
    public final android.view.View frBaggageTypeViPassengerLine;
    /**
     * Parameters mirror the field order, the included header binding among them; the subclass must
     * pass each in this order, since several share a type and a swap would not be caught.
     */
    public FrBaggageTypeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.weltatix.mobile.widget.TButton frBaggageTypeBtnContinue
        , androidx.constraintlayout.widget.ConstraintLayout frBaggageTypeClMain
        , androidx.constraintlayout.widget.ConstraintLayout frBaggageTypeClPassenger
        , androidx.constraintlayout.widget.ConstraintLayout frBaggageTypeClPassengerCount
        , androidx.constraintlayout.widget.ConstraintLayout frBaggageTypeClPassengerImage
        , androidx.constraintlayout.widget.ConstraintLayout frBaggageTypeClRoot
        , net.cachapa.expandablelayout.ExpandableLayout frBaggageTypeElTravelerPassenger
        , com.weltatix.mobile.databinding.ItemReservedFlightBinding frBaggageTypeHeader
        , android.widget.ImageView frBaggageTypeImArrow
        , android.widget.ImageView frBaggageTypeImPassenger
        , androidx.core.widget.NestedScrollView frBaggageTypeNsView
        , androidx.recyclerview.widget.RecyclerView frBaggageTypeRvBaggageTypes
        , androidx.recyclerview.widget.RecyclerView frBaggageTypeRvPassengers
        , com.weltatix.mobile.widget.TTextView frBaggageTypeTvPassengerCount
        , com.weltatix.mobile.widget.TTextView frBaggageTypeTvPassengerList
        , com.weltatix.mobile.widget.TTextView frBaggageTypeTvPassengerTitle
        , android.view.View frBaggageTypeViPassengerLine
    ) {
        // The base class is initialised before any field is set, so none of these references exist
        // yet during its constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.frBaggageTypeBtnContinue = frBaggageTypeBtnContinue;
        this.frBaggageTypeClMain = frBaggageTypeClMain;
        this.frBaggageTypeClPassenger = frBaggageTypeClPassenger;
        this.frBaggageTypeClPassengerCount = frBaggageTypeClPassengerCount;
        this.frBaggageTypeClPassengerImage = frBaggageTypeClPassengerImage;
        this.frBaggageTypeClRoot = frBaggageTypeClRoot;
        this.frBaggageTypeElTravelerPassenger = frBaggageTypeElTravelerPassenger;
        this.frBaggageTypeHeader = frBaggageTypeHeader;
        this.frBaggageTypeImArrow = frBaggageTypeImArrow;
        this.frBaggageTypeImPassenger = frBaggageTypeImPassenger;
        this.frBaggageTypeNsView = frBaggageTypeNsView;
        this.frBaggageTypeRvBaggageTypes = frBaggageTypeRvBaggageTypes;
        this.frBaggageTypeRvPassengers = frBaggageTypeRvPassengers;
        this.frBaggageTypeTvPassengerCount = frBaggageTypeTvPassengerCount;
        this.frBaggageTypeTvPassengerList = frBaggageTypeTvPassengerList;
        this.frBaggageTypeTvPassengerTitle = frBaggageTypeTvPassengerTitle;
        this.frBaggageTypeViPassengerLine = frBaggageTypeViPassengerLine;
    }
    /**
     * Delegates with the default component; when attachToRoot is true the new tree is added to
     * root, and a non-null root also gives it layout parameters.
     */
    @NonNull
    public static FrBaggageTypeSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrBaggageTypeSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout resource through DataBindingUtil and returns
        // the binding created for it with the given component.
        return ViewDataBinding.<FrBaggageTypeSelectionBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.fr_baggage_type_selection, root, attachToRoot, component);
    }
    @NonNull
    public static FrBaggageTypeSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the resulting root view is detached until the caller adds it to a
        // container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrBaggageTypeSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means the result is not attached anywhere; the caller places
        // getRoot() itself.
        return ViewDataBinding.<FrBaggageTypeSelectionBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.fr_baggage_type_selection, null, false, component);
    }
    /**
     * Use when the tree was inflated elsewhere; the view should be the root of this layout.
     */
    public static FrBaggageTypeSelectionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrBaggageTypeSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the lookup produce the binding for this layout; the cast relies on
        // the view having come from it.
        return (FrBaggageTypeSelectionBinding)bind(component, view, com.weltatix.mobile.R.layout.fr_baggage_type_selection);
    }
}
