/*
 * Declares the abstract binding for the pet-cabin item layout: it holds the bindable view model
 * and six view references, each fixed once in the constructor. The static inflate and bind methods
 * create or attach an instance for R.layout.item_ancillary_passenger_petc_avih, and the overloads
 * without a component pass the default data binding component. setViewModel is left to
 * ItemAncillaryPassengerPetcAvihBindingImpl, which stores the model and schedules a rebind.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.petc.model.PetcAvihPassengerInfoVM;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemAncillaryPassengerPetcAvihBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter; getViewModel just returns it and starts no binding work.
   */
  @Bindable
  public PetcAvihPassengerInfoVM mViewModel;

  public final View frSportFragmentDivider;

  public final TTextView itemAncillaryPassengerPetcAvihTvInitials;

  public final AutofitTextView itemAncillaryPassengerPetcAvihTvPassengerFullName;

  public final AutofitTextView itemAncillaryPassengerPetcAvihTvPetcAvih1;

  public final AutofitTextView itemAncillaryPassengerPetcAvihTvPetcAvih2;

  public final AutofitTextView itemAncillaryPassengerPetcAvihTvPetcAvihPrice;

  /**
   * The subclass passes the views in this parameter order, cast from its bindings array, so the
   * order here and there must stay in step.
   */
  public ItemAncillaryPassengerPetcAvihBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View frSportFragmentDivider, TTextView itemAncillaryPassengerPetcAvihTvInitials,
      AutofitTextView itemAncillaryPassengerPetcAvihTvPassengerFullName,
      AutofitTextView itemAncillaryPassengerPetcAvihTvPetcAvih1,
      AutofitTextView itemAncillaryPassengerPetcAvihTvPetcAvih2,
      AutofitTextView itemAncillaryPassengerPetcAvihTvPetcAvihPrice) {
    // _localFieldCount sets how many observable fields the base class can track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.frSportFragmentDivider = frSportFragmentDivider;
    this.itemAncillaryPassengerPetcAvihTvInitials = itemAncillaryPassengerPetcAvihTvInitials;
    this.itemAncillaryPassengerPetcAvihTvPassengerFullName = itemAncillaryPassengerPetcAvihTvPassengerFullName;
    this.itemAncillaryPassengerPetcAvihTvPetcAvih1 = itemAncillaryPassengerPetcAvihTvPetcAvih1;
    this.itemAncillaryPassengerPetcAvihTvPetcAvih2 = itemAncillaryPassengerPetcAvihTvPetcAvih2;
    this.itemAncillaryPassengerPetcAvihTvPetcAvihPrice = itemAncillaryPassengerPetcAvihTvPetcAvihPrice;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind, since getViewModel
   * reads that field directly.
   */
  public abstract void setViewModel(@Nullable PetcAvihPassengerInfoVM viewModel);

  @Nullable
  public PetcAvihPassengerInfoVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemAncillaryPassengerPetcAvihBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default data binding component and then takes the deprecated overload's path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAncillaryPassengerPetcAvihBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the pet-cabin layout under root, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemAncillaryPassengerPetcAvihBinding>inflateInternal(inflater, R.layout.item_ancillary_passenger_petc_avih, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAncillaryPassengerPetcAvihBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAncillaryPassengerPetcAvihBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the root view
    // itself.
    return ViewDataBinding.<ItemAncillaryPassengerPetcAvihBinding>inflateInternal(inflater, R.layout.item_ancillary_passenger_petc_avih, null, false, component);
  }

  public static ItemAncillaryPassengerPetcAvihBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAncillaryPassengerPetcAvihBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists, and casts the result to this binding type for the
    // pet-cabin layout.
    return (ItemAncillaryPassengerPetcAvihBinding)bind(component, view, R.layout.item_ancillary_passenger_petc_avih);
  }
}
