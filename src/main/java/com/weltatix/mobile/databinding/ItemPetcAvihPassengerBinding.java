/*
 * Declares the typed holder for the item_petc_avih_passenger layout: final references to its
 * buttons, add-pet container, divider, two text views and two nested bindings for the first and
 * second pet rows. It also holds the viewModel, position and listener variables, whose setters a
 * subclass implements. The static inflate and bind methods create an instance for that layout or
 * attach one to an existing view. Overloads without a component fall back to DataBindingUtil's
 * default component.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.PassengerSsrPetcAvihInfoAdapter;
import com.weltatix.mobile.ui.petc.model.PetcAvihPassengerVM;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemPetcAvihPassengerBinding extends ViewDataBinding {

    @NonNull
    public final TButton itemPetcAvihBtnAddAnotherPetcAvih;
    @NonNull
    public final TButton itemPetcAvihBtnSelectPet;
    @NonNull
    public final ConstraintLayout itemPetcAvihClAddPetcAvih;
    @NonNull
    public final View itemPetcAvihDivider;
    /**
     * Nested bindings for the two included selection layouts; the subclass shows or hides their
     * root views as the first and second pet rows.
     */
    @NonNull
    public final ItemPetcAvihSelectionBinding itemPetcAvihLlAddPetcAvih;
    @NonNull
    public final ItemPetcAvihAnotherSelectionBinding itemPetcAvihLlAddPetcAvih2;
    @NonNull
    public final TTextView itemPetcAvihTvNameInitials;
    @NonNull
    public final TTextView itemPetcAvihTvPassengerName;
    /**
     * Backing fields for the binding variables, read by the getters and by the subclass when it
     * binds and handles clicks.
     */
    public PetcAvihPassengerVM mViewModel;
    public int mPosition;
    public PassengerSsrPetcAvihInfoAdapter.PetcAvihSelectionEventListener mListener;

    /**
     * _localFieldCount is the number of observable slots the subclass registers, passed on to
     * ViewDataBinding.
     */
    public ItemPetcAvihPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TButton itemPetcAvihBtnAddAnotherPetcAvih, TButton itemPetcAvihBtnSelectPet,
        ConstraintLayout itemPetcAvihClAddPetcAvih, View itemPetcAvihDivider,
        ItemPetcAvihSelectionBinding itemPetcAvihLlAddPetcAvih,
        ItemPetcAvihAnotherSelectionBinding itemPetcAvihLlAddPetcAvih2,
        TTextView itemPetcAvihTvNameInitials, TTextView itemPetcAvihTvPassengerName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemPetcAvihBtnAddAnotherPetcAvih = itemPetcAvihBtnAddAnotherPetcAvih;
        this.itemPetcAvihBtnSelectPet = itemPetcAvihBtnSelectPet;
        this.itemPetcAvihClAddPetcAvih = itemPetcAvihClAddPetcAvih;
        this.itemPetcAvihDivider = itemPetcAvihDivider;
        this.itemPetcAvihLlAddPetcAvih = itemPetcAvihLlAddPetcAvih;
        this.itemPetcAvihLlAddPetcAvih2 = itemPetcAvihLlAddPetcAvih2;
        this.itemPetcAvihTvNameInitials = itemPetcAvihTvNameInitials;
        this.itemPetcAvihTvPassengerName = itemPetcAvihTvPassengerName;
    }

    /**
     * Setters are abstract so the subclass can mark its own dirty bits and schedule a rebind when
     * a value changes.
     */
    public abstract void setViewModel(@Nullable PetcAvihPassengerVM viewModel);
    @Nullable
    public PetcAvihPassengerVM getViewModel() {
        return mViewModel;
    }

    public abstract void setPosition(int position);
    public int getPosition() {
        return mPosition;
    }

    public abstract void setListener(@Nullable PassengerSsrPetcAvihInfoAdapter.PetcAvihSelectionEventListener Listener);
    @Nullable
    public PassengerSsrPetcAvihInfoAdapter.PetcAvihSelectionEventListener getListener() {
        return mListener;
    }

    @NonNull
    public static ItemPetcAvihPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPetcAvihPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_petc_avih_passenger and returns the binding
        // created for it, typed as this class.
        return ViewDataBinding.<ItemPetcAvihPassengerBinding>inflateInternal(inflater, R.layout.item_petc_avih_passenger, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPetcAvihPassengerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPetcAvihPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the view is inflated without being attached.
        return ViewDataBinding.<ItemPetcAvihPassengerBinding>inflateInternal(inflater, R.layout.item_petc_avih_passenger, null, false, component);
    }

    /**
     * Binds to a view of this layout that is already inflated instead of inflating a new one.
     */
    public static ItemPetcAvihPassengerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPetcAvihPassengerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is built for the view, and the result is cast
        // to this type.
        return (ItemPetcAvihPassengerBinding)bind(component, view, R.layout.item_petc_avih_passenger);
    }
}
