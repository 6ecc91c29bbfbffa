/*
 * Declares typed handles to the views of one selection row in the item_petc_avih_selection layout,
 * plus three bindable variables: view model, position and listener. The view handles are final and
 * fixed by the constructor. The variables change only through abstract setters, so a concrete
 * subclass decides how a new value schedules a view refresh. Callers get an instance from inflate
 * or bind, which pass the layout id to the data binding runtime, and then set the variables. Each
 * getter returns whatever its setter last stored and does no work of its own.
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

public abstract class ItemPetcAvihSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemPetcAvihSelectionIvCancel;

  @NonNull
  public final ImageView itemPetcAvihSelectionIvPetKind;

  @NonNull
  public final LinearLayout itemPetcAvihSelectionLlDetailInfo;

  @NonNull
  public final LinearLayout itemPetcAvihSelectionLlMainInfo;

  @NonNull
  public final LinearLayout itemPetcAvihSelectionLlPriceAndCancel;

  @NonNull
  public final TTextView itemPetcAvihSelectionTvBreed;

  @NonNull
  public final TTextView itemPetcAvihSelectionTvCarryInfo;

  @NonNull
  public final TTextView itemPetcAvihSelectionTvPetKind;

  @NonNull
  public final TTextView itemPetcAvihSelectionTvPrice;

  /**
   * Source of everything the row displays. It is null until setViewModel runs, so getViewModel
   * returns null before then.
   */
  @Bindable
  public PetcAvihPassengerVM mViewModel;

  /**
   * Row index handed on to the listener. It defaults to 0, so a row bound without setPosition
   * reports position 0.
   */
  @Bindable
  public int mPosition;

  /**
   * Target for row events such as the cancel action. It may be null.
   */
  @Bindable
  public PassengerSsrPetcAvihInfoAdapter.PetcAvihSelectionEventListener mListener;

  public ItemPetcAvihSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemPetcAvihSelectionIvCancel, ImageView itemPetcAvihSelectionIvPetKind,
      LinearLayout itemPetcAvihSelectionLlDetailInfo, LinearLayout itemPetcAvihSelectionLlMainInfo,
      LinearLayout itemPetcAvihSelectionLlPriceAndCancel,
      TTextView itemPetcAvihSelectionTvBreed, TTextView itemPetcAvihSelectionTvCarryInfo,
      TTextView itemPetcAvihSelectionTvPetKind, TTextView itemPetcAvihSelectionTvPrice) {
    // The local field count tells the base class how many observable slots to track for change
    // notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPetcAvihSelectionIvCancel = itemPetcAvihSelectionIvCancel;
    this.itemPetcAvihSelectionIvPetKind = itemPetcAvihSelectionIvPetKind;
    this.itemPetcAvihSelectionLlDetailInfo = itemPetcAvihSelectionLlDetailInfo;
    this.itemPetcAvihSelectionLlMainInfo = itemPetcAvihSelectionLlMainInfo;
    this.itemPetcAvihSelectionLlPriceAndCancel = itemPetcAvihSelectionLlPriceAndCancel;
    this.itemPetcAvihSelectionTvBreed = itemPetcAvihSelectionTvBreed;
    this.itemPetcAvihSelectionTvCarryInfo = itemPetcAvihSelectionTvCarryInfo;
    this.itemPetcAvihSelectionTvPetKind = itemPetcAvihSelectionTvPetKind;
    this.itemPetcAvihSelectionTvPrice = itemPetcAvihSelectionTvPrice;
  }

  /**
   * Implementations must store the value in mViewModel so that getViewModel sees it.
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

  public abstract void setListener(
      @Nullable PassengerSsrPetcAvihInfoAdapter.PetcAvihSelectionEventListener listener);

  @Nullable
  public PassengerSsrPetcAvihInfoAdapter.PetcAvihSelectionEventListener getListener() {
    return mListener;
  }

  /**
   * Uses the default data binding component. With attachToRoot true and a non-null root, the
   * inflated row is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemPetcAvihSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPetcAvihSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPetcAvihSelectionBinding>inflateInternal(inflater, R.layout.item_petc_avih_selection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout attributes on the root element that need a parent are not
   * applied until the row is added to one.
   */
  @NonNull
  public static ItemPetcAvihSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPetcAvihSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPetcAvihSelectionBinding>inflateInternal(inflater, R.layout.item_petc_avih_selection, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_petc_avih_selection. The result is cast, so the view
   * must come from that layout.
   */
  public static ItemPetcAvihSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPetcAvihSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPetcAvihSelectionBinding)bind(component, view, R.layout.item_petc_avih_selection);
  }
}
