/*
 * Declares the binding for the item_petc_avih_breed_selection layout. It exposes a
 * ConstraintLayout parent, a RadioButton and a TTextView for the breed name, plus one bindable
 * PetcAvihBreedModel. setBreedModel is abstract, so the concrete subclass controls how setting the
 * model updates the views, and getBreedModel simply returns the stored field. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id, using the default component when none is passed.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.petc.model.PetcAvihBreedModel;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemPetcAvihBreedSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemPetcAvihBreedClParent;

  @NonNull
  public final RadioButton itemPetcAvihBreedTrButton;

  @NonNull
  public final TTextView itemPetcAvihBreedTtBreedName;

  /**
   * Stays null until setBreedModel runs. Writing it directly stores the value without any rebind
   * request.
   */
  @Bindable
  public PetcAvihBreedModel mBreedModel;

  /**
   * The three view references must be the matching views of this layout, and _localFieldCount is
   * forwarded to ViewDataBinding.
   */
  public ItemPetcAvihBreedSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemPetcAvihBreedClParent,
      RadioButton itemPetcAvihBreedTrButton, TTextView itemPetcAvihBreedTtBreedName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPetcAvihBreedClParent = itemPetcAvihBreedClParent;
    this.itemPetcAvihBreedTrButton = itemPetcAvihBreedTrButton;
    this.itemPetcAvihBreedTtBreedName = itemPetcAvihBreedTtBreedName;
  }

  public abstract void setBreedModel(@Nullable PetcAvihBreedModel breedModel);

  @Nullable
  public PetcAvihBreedModel getBreedModel() {
    return mBreedModel;
  }

  @NonNull
  public static ItemPetcAvihBreedSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPetcAvihBreedSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPetcAvihBreedSelectionBinding>inflateInternal(inflater, R.layout.item_petc_avih_breed_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPetcAvihBreedSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPetcAvihBreedSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemPetcAvihBreedSelectionBinding>inflateInternal(inflater, R.layout.item_petc_avih_breed_selection, null, false, component);
  }

  @NonNull
  public static ItemPetcAvihBreedSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPetcAvihBreedSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires that the view was inflated from item_petc_avih_breed_selection.
    return (ItemPetcAvihBreedSelectionBinding)bind(component, view, R.layout.item_petc_avih_breed_selection);
  }
}
