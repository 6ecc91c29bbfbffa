/*
 * Holds typed references to the views of R.layout.bs_petc_avih_selection_calculator together with
 * the BSPetcAvihSelectionVM they display. The static inflate and bind methods create or attach an
 * instance through ViewDataBinding, which returns the layout-specific subclass. The overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent(). The subclass fills
 * the view fields through the constructor and implements setViewModel, and the model stored there
 * is what getViewModel later returns.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.petc.model.BSPetcAvihSelectionVM;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract so the layout-specific subclass supplies setViewModel and the binding logic, while
 * callers depend only on this type's fields and factories.
 */
public abstract class BsPetcAvihSelectionCalculatorBinding extends ViewDataBinding {
  /**
   * The subclass sets this button's background state from the cage validation and price status.
   */
  @NonNull
  public final TButton bsPetcAvihSelectionBtnCalculatePrice;

  @NonNull
  public final ConstraintLayout bsPetcAvihSelectionClCalculatorLine1;

  @NonNull
  public final ConstraintLayout bsPetcAvihSelectionClCalculatorLine2;

  /**
   * The four cage edit texts; the subclass enables them and makes them clickable only while no
   * price has been calculated.
   */
  @NonNull
  public final TEdittext bsPetcAvihSelectionEtHeight;

  @NonNull
  public final TEdittext bsPetcAvihSelectionEtLength;

  @NonNull
  public final TEdittext bsPetcAvihSelectionEtWeight;

  @NonNull
  public final TEdittext bsPetcAvihSelectionEtWidth;

  @NonNull
  public final ImageView bsPetcAvihSelectionIvCarryInfo;

  @NonNull
  public final LinearLayout bsPetcAvihSelectionLlCarryInfo;

  @NonNull
  public final LinearLayout bsPetcAvihSelectionLlEdit;

  /**
   * Text-input wrappers around the cage edit texts; the subclass keeps them as plain view
   * references and binds no model values to them.
   */
  @NonNull
  public final TTextInput bsPetcAvihSelectionTiHeight;

  @NonNull
  public final TTextInput bsPetcAvihSelectionTiLength;

  @NonNull
  public final TTextInput bsPetcAvihSelectionTiWeight;

  @NonNull
  public final TTextInput bsPetcAvihSelectionTiWidth;

  @NonNull
  public final TTextView bsPetcAvihSelectionTtEdit;

  @NonNull
  public final TTextView bsPetcAvihSelectionTvCarryInfo;

  /**
   * Stays null until setViewModel stores a model. The subclass reads it on every binding pass and
   * every text callback, skipping model calls while it is null.
   */
  public BSPetcAvihSelectionVM mViewModel;

  /**
   * Receives views the subclass has already looked up. _localFieldCount tells ViewDataBinding how
   * many observable slots it must track, and the subclass passes 2 for its two LiveData values.
   */
  public BsPetcAvihSelectionCalculatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton bsPetcAvihSelectionBtnCalculatePrice,
      ConstraintLayout bsPetcAvihSelectionClCalculatorLine1,
      ConstraintLayout bsPetcAvihSelectionClCalculatorLine2,
      TEdittext bsPetcAvihSelectionEtHeight, TEdittext bsPetcAvihSelectionEtLength,
      TEdittext bsPetcAvihSelectionEtWeight, TEdittext bsPetcAvihSelectionEtWidth,
      ImageView bsPetcAvihSelectionIvCarryInfo, LinearLayout bsPetcAvihSelectionLlCarryInfo,
      LinearLayout bsPetcAvihSelectionLlEdit, TTextInput bsPetcAvihSelectionTiHeight,
      TTextInput bsPetcAvihSelectionTiLength, TTextInput bsPetcAvihSelectionTiWeight,
      TTextInput bsPetcAvihSelectionTiWidth, TTextView bsPetcAvihSelectionTtEdit,
      TTextView bsPetcAvihSelectionTvCarryInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bsPetcAvihSelectionBtnCalculatePrice = bsPetcAvihSelectionBtnCalculatePrice;
    this.bsPetcAvihSelectionClCalculatorLine1 = bsPetcAvihSelectionClCalculatorLine1;
    this.bsPetcAvihSelectionClCalculatorLine2 = bsPetcAvihSelectionClCalculatorLine2;
    this.bsPetcAvihSelectionEtHeight = bsPetcAvihSelectionEtHeight;
    this.bsPetcAvihSelectionEtLength = bsPetcAvihSelectionEtLength;
    this.bsPetcAvihSelectionEtWeight = bsPetcAvihSelectionEtWeight;
    this.bsPetcAvihSelectionEtWidth = bsPetcAvihSelectionEtWidth;
    this.bsPetcAvihSelectionIvCarryInfo = bsPetcAvihSelectionIvCarryInfo;
    this.bsPetcAvihSelectionLlCarryInfo = bsPetcAvihSelectionLlCarryInfo;
    this.bsPetcAvihSelectionLlEdit = bsPetcAvihSelectionLlEdit;
    this.bsPetcAvihSelectionTiHeight = bsPetcAvihSelectionTiHeight;
    this.bsPetcAvihSelectionTiLength = bsPetcAvihSelectionTiLength;
    this.bsPetcAvihSelectionTiWeight = bsPetcAvihSelectionTiWeight;
    this.bsPetcAvihSelectionTiWidth = bsPetcAvihSelectionTiWidth;
    this.bsPetcAvihSelectionTtEdit = bsPetcAvihSelectionTtEdit;
    this.bsPetcAvihSelectionTvCarryInfo = bsPetcAvihSelectionTvCarryInfo;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind rather than
   * updating views at once.
   */
  public abstract void setViewModel(@Nullable BSPetcAvihSelectionVM viewModel);

  /**
   * Returns the model last stored, or null before any was set.
   */
  @Nullable
  public BSPetcAvihSelectionVM getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout into root, attaching it only when attachToRoot is true, and uses the
   * default binding component.
   */
  @NonNull
  public static BsPetcAvihSelectionCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller choose the binding component for the inflated views.
   */
  @NonNull
  @Deprecated
  public static BsPetcAvihSelectionCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BsPetcAvihSelectionCalculatorBinding>inflateInternal(inflater, R.layout.bs_petc_avih_selection_calculator, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is not attached anywhere.
   */
  @NonNull
  public static BsPetcAvihSelectionCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsPetcAvihSelectionCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BsPetcAvihSelectionCalculatorBinding>inflateInternal(inflater, R.layout.bs_petc_avih_selection_calculator, null, false, component);
  }

  /**
   * Wraps an already inflated root view of this layout, using the default component.
   */
  public static BsPetcAvihSelectionCalculatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout id to this binding type.
   */
  @Deprecated
  public static BsPetcAvihSelectionCalculatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BsPetcAvihSelectionCalculatorBinding)bind(component, view, R.layout.bs_petc_avih_selection_calculator);
  }
}
