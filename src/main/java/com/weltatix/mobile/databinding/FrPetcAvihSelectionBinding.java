/*
 * Declares the typed view handles for the fr_petc_avih_selection layout and the static entry
 * points that produce them. Each inflate overload resolves to inflateInternal with that layout
 * resource. The bind overloads cast whatever binding the library returns for an existing view, and
 * the overloads without a component argument fill in DataBindingUtil's default component. Two
 * handles are nested bindings for included layouts rather than views, so callers reach their views
 * through those objects. Instances come from FrPetcAvihSelectionBindingImpl, which maps views into
 * the constructor's arguments.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FrPetcAvihSelectionBinding extends ViewDataBinding {

    /**
     * Binding of the included item_reserved_flight layout; that layout's own views are reached
     * through this object.
     */
    @NonNull
    public final com.weltatix.mobile.databinding.ItemReservedFlightBinding frPetcAvihFlightInfo;
    /**
     * Binding of the included layout_bottom_price_and_continue layout, which is likewise a nested
     * binding rather than a view.
     */
    @NonNull
    public final com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding frPetcAvihSelectionClBottom;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frPetcAvihSelectionClInfoRoot;
    @NonNull
    public final android.view.View frPetcAvihSelectionDivider2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frPetcAvihSelectionInfo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frPetcAvihSelectionInfo2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frPetcAvihSelectionInfo3;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frPetcAvihSelectionInfoTitle1;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frPetcAvihSelectionInfoTitle2;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frPetcAvihSelectionInfoTitle3;
    @NonNull
    public final android.widget.ImageView frPetcAvihSelectionIvDesc3Info;
    @NonNull
    public final android.widget.ImageView frPetcAvihSelectionIvDesc5Info;
    @NonNull
    public final android.widget.ImageView frPetcAvihSelectionIvDesc6Info;
    @NonNull
    public final androidx.core.widget.NestedScrollView frPetcAvihSelectionNsRoot;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView frPetcAvihSelectionRvSelection;
  /**
   * Stores each handle as passed; the subclass supplies them cast from its mapped view array.
   * _localFieldCount tells ViewDataBinding how many observed fields to track, which is two in the
   * subclass, one per included binding.
   */
  public FrPetcAvihSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.weltatix.mobile.databinding.ItemReservedFlightBinding frPetcAvihFlightInfo
        , com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding frPetcAvihSelectionClBottom
        , androidx.constraintlayout.widget.ConstraintLayout frPetcAvihSelectionClInfoRoot
        , android.view.View frPetcAvihSelectionDivider2
        , androidx.constraintlayout.widget.ConstraintLayout frPetcAvihSelectionInfo
        , androidx.constraintlayout.widget.ConstraintLayout frPetcAvihSelectionInfo2
        , androidx.constraintlayout.widget.ConstraintLayout frPetcAvihSelectionInfo3
        , com.weltatix.mobile.widget.TTextView frPetcAvihSelectionInfoTitle1
        , com.weltatix.mobile.widget.TTextView frPetcAvihSelectionInfoTitle2
        , com.weltatix.mobile.widget.TTextView frPetcAvihSelectionInfoTitle3
        , android.widget.ImageView frPetcAvihSelectionIvDesc3Info
        , android.widget.ImageView frPetcAvihSelectionIvDesc5Info
        , android.widget.ImageView frPetcAvihSelectionIvDesc6Info
        , androidx.core.widget.NestedScrollView frPetcAvihSelectionNsRoot
        , androidx.recyclerview.widget.RecyclerView frPetcAvihSelectionRvSelection
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frPetcAvihFlightInfo = frPetcAvihFlightInfo;
        this.frPetcAvihSelectionClBottom = frPetcAvihSelectionClBottom;
        this.frPetcAvihSelectionClInfoRoot = frPetcAvihSelectionClInfoRoot;
        this.frPetcAvihSelectionDivider2 = frPetcAvihSelectionDivider2;
        this.frPetcAvihSelectionInfo = frPetcAvihSelectionInfo;
        this.frPetcAvihSelectionInfo2 = frPetcAvihSelectionInfo2;
        this.frPetcAvihSelectionInfo3 = frPetcAvihSelectionInfo3;
        this.frPetcAvihSelectionInfoTitle1 = frPetcAvihSelectionInfoTitle1;
        this.frPetcAvihSelectionInfoTitle2 = frPetcAvihSelectionInfoTitle2;
        this.frPetcAvihSelectionInfoTitle3 = frPetcAvihSelectionInfoTitle3;
        this.frPetcAvihSelectionIvDesc3Info = frPetcAvihSelectionIvDesc3Info;
        this.frPetcAvihSelectionIvDesc5Info = frPetcAvihSelectionIvDesc5Info;
        this.frPetcAvihSelectionIvDesc6Info = frPetcAvihSelectionIvDesc6Info;
        this.frPetcAvihSelectionNsRoot = frPetcAvihSelectionNsRoot;
        this.frPetcAvihSelectionRvSelection = frPetcAvihSelectionRvSelection;
    }

    @NonNull
    public static FrPetcAvihSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and ends in the deprecated overload, which inflates
        // without a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrPetcAvihSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters; when it is true, the
        // inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrPetcAvihSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource id fixes which XML is inflated, and the returned binding is the
        // subtype matching that layout.
        return androidx.databinding.ViewDataBinding.<FrPetcAvihSelectionBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.fr_petc_avih_selection, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FrPetcAvihSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false inflates a detached view hierarchy that has no parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<FrPetcAvihSelectionBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.fr_petc_avih_selection, null, false, component);
    }
    
    public static FrPetcAvihSelectionBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrPetcAvihSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view's layout being fr_petc_avih_selection, which is the layout
        // id named in this call.
        return (FrPetcAvihSelectionBinding)bind(component, view, com.weltatix.mobile.R.layout.fr_petc_avih_selection);
    }
}
