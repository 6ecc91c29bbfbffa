/*
 * Declares typed handles for the five views of the row inflated from
 * list_adapter_passenger_change_name_informations, which include an ExpandableLayout and an
 * AppCompatImageView. It also declares static methods that inflate that layout or attach to an
 * existing view. The constructor lets the base class take the component, root and observed-field
 * count, then stores the views it is given. The inflate and bind overloads without a component
 * fill in DataBindingUtil's default component and delegate to the overloads that take one, which
 * pass the layout id to the base class.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class ListAdapterPassengerChangeNameInformationsBinding extends ViewDataBinding {

    /**
     * The handles are final and assigned only here, so each is fixed for the binding's lifetime. A
     * subclass must pass the views in this parameter order. The two TTextView parameters could be
     * swapped without a type error, which would attach the question and answer handles to the
     * wrong views.
     */
    public ListAdapterPassengerChangeNameInformationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout itemExpandableChangePassengerInformationClQuestion
        , ExpandableLayout itemExpandableChangePassengerInformationElAnswer
        , AppCompatImageView itemExpandableChangePassengerInformationIvArrow
        , TTextView itemExpandableChangePassengerInformationTvAnswer
        , TTextView itemExpandableChangePassengerInformationTvQuestion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemExpandableChangePassengerInformationClQuestion = itemExpandableChangePassengerInformationClQuestion;
        this.itemExpandableChangePassengerInformationElAnswer = itemExpandableChangePassengerInformationElAnswer;
        this.itemExpandableChangePassengerInformationIvArrow = itemExpandableChangePassengerInformationIvArrow;
        this.itemExpandableChangePassengerInformationTvAnswer = itemExpandableChangePassengerInformationTvAnswer;
        this.itemExpandableChangePassengerInformationTvQuestion = itemExpandableChangePassengerInformationTvQuestion;
    }

    @NonNull
    public final ConstraintLayout itemExpandableChangePassengerInformationClQuestion;
    @NonNull
    public final ExpandableLayout itemExpandableChangePassengerInformationElAnswer;
    @NonNull
    public final AppCompatImageView itemExpandableChangePassengerInformationIvArrow;
    @NonNull
    public final TTextView itemExpandableChangePassengerInformationTvAnswer;
    @NonNull
    public final TTextView itemExpandableChangePassengerInformationTvQuestion;

    @NonNull
    public static ListAdapterPassengerChangeNameInformationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaching follows LayoutInflater's usual rule: with attachToRoot true the row is added
        // to root, and with false root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListAdapterPassengerChangeNameInformationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListAdapterPassengerChangeNameInformationsBinding>inflateInternal(inflater, R.layout.list_adapter_passenger_change_name_informations, root, attachToRoot, component);
    }
    @NonNull
    public static ListAdapterPassengerChangeNameInformationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListAdapterPassengerChangeNameInformationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the row is inflated detached, with no parent layout params,
        // so the caller must add it to a container.
        return ViewDataBinding.<ListAdapterPassengerChangeNameInformationsBinding>inflateInternal(inflater, R.layout.list_adapter_passenger_change_name_informations, null, false, component);
    }
    public static ListAdapterPassengerChangeNameInformationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListAdapterPassengerChangeNameInformationsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the base bind returns a binding of this type for the given component,
        // view and layout id.
        return (ListAdapterPassengerChangeNameInformationsBinding)bind(component, view, R.layout.list_adapter_passenger_change_name_informations);
    }
}
