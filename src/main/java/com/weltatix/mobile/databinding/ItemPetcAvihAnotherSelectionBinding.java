/*
 * Declares the binding for the item_petc_avih_another_selection layout. It exposes nine views as
 * final fields and holds three bindable variables: a selection event listener, a list position and
 * a PetcAvihPassengerVM. The setters are abstract, so a concrete subclass decides how setting a
 * variable marks views for update, and the getters here only return the stored fields. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's resource id, using the default DataBindingComponent when none is passed.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.PassengerSsrPetcAvihInfoAdapter;
import com.weltatix.mobile.ui.petc.model.PetcAvihPassengerVM;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemPetcAvihAnotherSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemPetcAvihSelectionIvCancel2;

  @NonNull
  public final ImageView itemPetcAvihSelectionIvPetKind2;

  @NonNull
  public final LinearLayout itemPetcAvihSelectionLlDetailInfo2;

  @NonNull
  public final LinearLayout itemPetcAvihSelectionLlMainInfo2;

  @NonNull
  public final LinearLayout itemPetcAvihSelectionLlPriceAndCancel2;

  @NonNull
  public final TTextView itemPetcAvihSelectionTvBreed2;

  @NonNull
  public final TTextView itemPetcAvihSelectionTvCarryInfo2;

  @NonNull
  public final TTextView itemPetcAvihSelectionTvPetKind2;

  @NonNull
  public final TTextView itemPetcAvihSelectionTvPrice2;

  /**
   * These public fields are written by the subclass setters. Assigning one directly stores the
   * value but skips the dirty marking and rebind request that the setters perform.
   */
  @Bindable
  public PassengerSsrPetcAvihInfoAdapter.PetcAvihSelectionEventListener mListener;

  /**
   * Holds 0 until setPosition is called.
   */
  @Bindable
  public int mPosition;

  @Bindable
  public PetcAvihPassengerVM mViewModel;

  /**
   * _localFieldCount is the number of observable objects that the subclass may register, and it is
   * forwarded unchanged to ViewDataBinding.
   */
  public ItemPetcAvihAnotherSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemPetcAvihSelectionIvCancel2,
      ImageView itemPetcAvihSelectionIvPetKind2, LinearLayout itemPetcAvihSelectionLlDetailInfo2,
      LinearLayout itemPetcAvihSelectionLlMainInfo2,
      LinearLayout itemPetcAvihSelectionLlPriceAndCancel2,
      TTextView itemPetcAvihSelectionTvBreed2, TTextView itemPetcAvihSelectionTvCarryInfo2,
      TTextView itemPetcAvihSelectionTvPetKind2, TTextView itemPetcAvihSelectionTvPrice2) {
    // The superclass must be initialized before the view fields can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPetcAvihSelectionIvCancel2 = itemPetcAvihSelectionIvCancel2;
    this.itemPetcAvihSelectionIvPetKind2 = itemPetcAvihSelectionIvPetKind2;
    this.itemPetcAvihSelectionLlDetailInfo2 = itemPetcAvihSelectionLlDetailInfo2;
    this.itemPetcAvihSelectionLlMainInfo2 = itemPetcAvihSelectionLlMainInfo2;
    this.itemPetcAvihSelectionLlPriceAndCancel2 = itemPetcAvihSelectionLlPriceAndCancel2;
    this.itemPetcAvihSelectionTvBreed2 = itemPetcAvihSelectionTvBreed2;
    this.itemPetcAvihSelectionTvCarryInfo2 = itemPetcAvihSelectionTvCarryInfo2;
    this.itemPetcAvihSelectionTvPetKind2 = itemPetcAvihSelectionTvPetKind2;
    this.itemPetcAvihSelectionTvPrice2 = itemPetcAvihSelectionTvPrice2;
  }

  public abstract void setListener(
      @Nullable PassengerSsrPetcAvihInfoAdapter.PetcAvihSelectionEventListener listener);

  public abstract void setPosition(int position);

  public abstract void setViewModel(@Nullable PetcAvihPassengerVM viewModel);

  @Nullable
  public PetcAvihPassengerVM getViewModel() {
    return mViewModel;
  }

  public int getPosition() {
    return mPosition;
  }

  @Nullable
  public PassengerSsrPetcAvihInfoAdapter.PetcAvihSelectionEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemPetcAvihAnotherSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPetcAvihAnotherSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed as this class, so the resource id must stay
    // item_petc_avih_another_selection.
    return ViewDataBinding.<ItemPetcAvihAnotherSelectionBinding>inflateInternal(inflater, R.layout.item_petc_avih_another_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPetcAvihAnotherSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPetcAvihAnotherSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller must add the returned root to a view
    // hierarchy itself.
    return ViewDataBinding.<ItemPetcAvihAnotherSelectionBinding>inflateInternal(inflater, R.layout.item_petc_avih_another_selection, null, false, component);
  }

  @NonNull
  public static ItemPetcAvihAnotherSelectionBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPetcAvihAnotherSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from
    // item_petc_avih_another_selection.
    return (ItemPetcAvihAnotherSelectionBinding)bind(component, view, R.layout.item_petc_avih_another_selection);
  }
}
