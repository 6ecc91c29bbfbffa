/*
 * Gives typed access to the five views of the item_sport_equipment layout, a selection radio
 * button, the root container, a name and two price texts, and holds the model a concrete subclass
 * renders into them. Instances come from the static inflate methods or from bind on an existing
 * view, each routed through ViewDataBinding with the default component unless one is passed.
 * setSpeqModel then supplies the data that the subclass applies on its next rebind.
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

import com.weltatix.mobile.network.responses.model.THYSpeq;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemSportEquipmentBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton itemCbSelection;

  @NonNull
  public final ConstraintLayout itemSportEquipmentClRoot;

  @NonNull
  public final TTextView itemSportEquipmentTvName;

  @NonNull
  public final TTextView itemSportEquipmentTvSpeqPrice;

  @NonNull
  public final AutofitTextView itemSportEquipmentTvSpeqPriceInitial;

  /**
   * Assigning this field directly schedules no rebind; the views follow it only after setSpeqModel
   * or an invalidation.
   */
  @Bindable
  public THYSpeq mSpeqModel;

  /**
   * Each view is stored unchanged in its final field, so the argument order must match the
   * parameter list exactly.
   */
  public ItemSportEquipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton itemCbSelection, ConstraintLayout itemSportEquipmentClRoot,
      TTextView itemSportEquipmentTvName, TTextView itemSportEquipmentTvSpeqPrice,
      AutofitTextView itemSportEquipmentTvSpeqPriceInitial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCbSelection = itemCbSelection;
    this.itemSportEquipmentClRoot = itemSportEquipmentClRoot;
    this.itemSportEquipmentTvName = itemSportEquipmentTvName;
    this.itemSportEquipmentTvSpeqPrice = itemSportEquipmentTvSpeqPrice;
    this.itemSportEquipmentTvSpeqPriceInitial = itemSportEquipmentTvSpeqPriceInitial;
  }

  /**
   * The implementation stores the model, sets its dirty bit and requests a rebind; a null model
   * leaves the row unchecked, white and without text.
   */
  public abstract void setSpeqModel(@Nullable THYSpeq speqModel);

  @Nullable
  public THYSpeq getSpeqModel() {
    return mSpeqModel;
  }

  /**
   * With attachToRoot true the row is added to root; otherwise root only supplies layout params.
   */
  @NonNull
  public static ItemSportEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSportEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSportEquipmentBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.item_sport_equipment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row gets no container layout params and is attached nowhere.
   */
  @NonNull
  public static ItemSportEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSportEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSportEquipmentBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.item_sport_equipment, null, false, component);
  }

  /**
   * Expects view to be the root of an already inflated item_sport_equipment hierarchy.
   */
  public static ItemSportEquipmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSportEquipmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding from ViewDataBinding.bind for this layout id and casts it to this type.
    return (ItemSportEquipmentBinding)bind(component, view, com.weltatix.mobile.R.layout.item_sport_equipment);
  }
}
