/*
 * Abstract binding for the insurance list item layout that keeps one typed, final reference per
 * view with an id, plus static entry points that either inflate the layout or attach to a view
 * that is already inflated. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. Those twins reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.list_adapter_additional_services_insurance, so every entry point resolves to this one
 * layout. The view fields are set only through the constructor, which
 * ListAdapterAdditionalServicesInsuranceBindingImpl calls after locating the views.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public abstract class ListAdapterAdditionalServicesInsuranceBinding extends ViewDataBinding {
  /**
   * The two TCheckBox fields are filled from bindings[23] and bindings[25] in the subclass, the
   * slots mapped from the cbInsurance and cbXcoverSecondChance ids.
   */
  @NonNull
  public final TCheckBox frAdditionalServicesCbInsurance;

  @NonNull
  public final TCheckBox frAdditionalServicesCbXcoverSecondChance;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClInsurance;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClInsuranceBottom;

  /**
   * The Selected and UnSelected bottom containers are separate views, found through ids mapped to
   * slots 17 and 20, and both sit under the bottom container from slot 16.
   */
  @NonNull
  public final ConstraintLayout frAdditionalServicesClInsuranceBottomSelected;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClInsuranceBottomUnSelected;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClInsuranceContent;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClInsuranceHeader;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClXcoverSecondChance;

  /**
   * The subclass fills this field from bindings[0], the root view passed to mapBindings, so it is
   * the outermost view of the item rather than a child found by id.
   */
  @NonNull
  public final CardView frAdditionalServicesCvInsurance;

  /**
   * The Guideline is held like any other view, although it only positions siblings within the
   * ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline frAdditionalServicesGuideInsurance;

  @NonNull
  public final AppCompatImageView frAdditionalServicesImInsuranceTitle;

  @NonNull
  public final ImageView frAdditionalServicesImgInsurance;

  @NonNull
  public final AppCompatImageView frAdditionalServicesIvInsuranceDisable;

  @NonNull
  public final TTextView frAdditionalServicesTvBaggageLoss;

  @NonNull
  public final TTextView frAdditionalServicesTvBuyInsurance;

  @NonNull
  public final TTextView frAdditionalServicesTvInsuranceDelay;

  @NonNull
  public final TTextView frAdditionalServicesTvInsuranceMedicalAssistance;

  @NonNull
  public final TTextView frAdditionalServicesTvInsuranceNotIncludedTotalPrice;

  @NonNull
  public final AutofitTextView frAdditionalServicesTvInsuranceTitle;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceInsurance;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceTitleInsurance;

  /**
   * Unlike its sibling text fields, this one is typed as a plain TextView, so it offers only the
   * TextView API.
   */
  @NonNull
  public final TextView frAdditionalServicesTvSelectedBottomLine;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedInsuranceDesc;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedInsuranceDetails;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedInsuranceGiveUp;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedInsurancePrice;

  @NonNull
  public final AutofitTextView frAdditionalServicesTvXcoverSecondChance;

  /**
   * The parameter order must match the casts in the subclass constructor: each argument is taken
   * from a fixed bindings index, so swapping two parameters of the same type would silently store
   * the wrong view in a field.
   */
  public ListAdapterAdditionalServicesInsuranceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TCheckBox frAdditionalServicesCbInsurance,
      TCheckBox frAdditionalServicesCbXcoverSecondChance,
      ConstraintLayout frAdditionalServicesClInsurance,
      ConstraintLayout frAdditionalServicesClInsuranceBottom,
      ConstraintLayout frAdditionalServicesClInsuranceBottomSelected,
      ConstraintLayout frAdditionalServicesClInsuranceBottomUnSelected,
      ConstraintLayout frAdditionalServicesClInsuranceContent,
      ConstraintLayout frAdditionalServicesClInsuranceHeader,
      ConstraintLayout frAdditionalServicesClXcoverSecondChance,
      CardView frAdditionalServicesCvInsurance, Guideline frAdditionalServicesGuideInsurance,
      AppCompatImageView frAdditionalServicesImInsuranceTitle, ImageView frAdditionalServicesImgInsurance,
      AppCompatImageView frAdditionalServicesIvInsuranceDisable,
      TTextView frAdditionalServicesTvBaggageLoss, TTextView frAdditionalServicesTvBuyInsurance,
      TTextView frAdditionalServicesTvInsuranceDelay,
      TTextView frAdditionalServicesTvInsuranceMedicalAssistance,
      TTextView frAdditionalServicesTvInsuranceNotIncludedTotalPrice,
      AutofitTextView frAdditionalServicesTvInsuranceTitle,
      TTextView frAdditionalServicesTvPriceInsurance, TTextView frAdditionalServicesTvPriceTitleInsurance,
      TextView frAdditionalServicesTvSelectedBottomLine,
      TTextView frAdditionalServicesTvSelectedInsuranceDesc,
      TTextView frAdditionalServicesTvSelectedInsuranceDetails,
      TTextView frAdditionalServicesTvSelectedInsuranceGiveUp,
      TTextView frAdditionalServicesTvSelectedInsurancePrice,
      AutofitTextView frAdditionalServicesTvXcoverSecondChance) {
    // _localFieldCount sizes the base class's table of observed fields, and the subclass passes 0
    // because no observable variables exist for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.frAdditionalServicesCbInsurance = frAdditionalServicesCbInsurance;
    this.frAdditionalServicesCbXcoverSecondChance = frAdditionalServicesCbXcoverSecondChance;
    this.frAdditionalServicesClInsurance = frAdditionalServicesClInsurance;
    this.frAdditionalServicesClInsuranceBottom = frAdditionalServicesClInsuranceBottom;
    this.frAdditionalServicesClInsuranceBottomSelected = frAdditionalServicesClInsuranceBottomSelected;
    this.frAdditionalServicesClInsuranceBottomUnSelected = frAdditionalServicesClInsuranceBottomUnSelected;
    this.frAdditionalServicesClInsuranceContent = frAdditionalServicesClInsuranceContent;
    this.frAdditionalServicesClInsuranceHeader = frAdditionalServicesClInsuranceHeader;
    this.frAdditionalServicesClXcoverSecondChance = frAdditionalServicesClXcoverSecondChance;
    this.frAdditionalServicesCvInsurance = frAdditionalServicesCvInsurance;
    this.frAdditionalServicesGuideInsurance = frAdditionalServicesGuideInsurance;
    this.frAdditionalServicesImInsuranceTitle = frAdditionalServicesImInsuranceTitle;
    this.frAdditionalServicesImgInsurance = frAdditionalServicesImgInsurance;
    this.frAdditionalServicesIvInsuranceDisable = frAdditionalServicesIvInsuranceDisable;
    this.frAdditionalServicesTvBaggageLoss = frAdditionalServicesTvBaggageLoss;
    this.frAdditionalServicesTvBuyInsurance = frAdditionalServicesTvBuyInsurance;
    this.frAdditionalServicesTvInsuranceDelay = frAdditionalServicesTvInsuranceDelay;
    this.frAdditionalServicesTvInsuranceMedicalAssistance = frAdditionalServicesTvInsuranceMedicalAssistance;
    this.frAdditionalServicesTvInsuranceNotIncludedTotalPrice = frAdditionalServicesTvInsuranceNotIncludedTotalPrice;
    this.frAdditionalServicesTvInsuranceTitle = frAdditionalServicesTvInsuranceTitle;
    this.frAdditionalServicesTvPriceInsurance = frAdditionalServicesTvPriceInsurance;
    this.frAdditionalServicesTvPriceTitleInsurance = frAdditionalServicesTvPriceTitleInsurance;
    this.frAdditionalServicesTvSelectedBottomLine = frAdditionalServicesTvSelectedBottomLine;
    this.frAdditionalServicesTvSelectedInsuranceDesc = frAdditionalServicesTvSelectedInsuranceDesc;
    this.frAdditionalServicesTvSelectedInsuranceDetails = frAdditionalServicesTvSelectedInsuranceDetails;
    this.frAdditionalServicesTvSelectedInsuranceGiveUp = frAdditionalServicesTvSelectedInsuranceGiveUp;
    this.frAdditionalServicesTvSelectedInsurancePrice = frAdditionalServicesTvSelectedInsurancePrice;
    this.frAdditionalServicesTvXcoverSecondChance = frAdditionalServicesTvXcoverSecondChance;
  }

  /**
   * With attachToRoot true the inflated item is added to root, and with false root only supplies
   * layout params; a null root gives no parent params at all.
   */
  @NonNull
  public static ListAdapterAdditionalServicesInsuranceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ListAdapterAdditionalServicesInsuranceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and then binds the resulting view, so the object
    // returned is the concrete subclass created for this layout id.
    return ViewDataBinding.<ListAdapterAdditionalServicesInsuranceBinding>inflateInternal(inflater, R.layout.list_adapter_additional_services_insurance, root, attachToRoot, component);
  }

  @NonNull
  public static ListAdapterAdditionalServicesInsuranceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ListAdapterAdditionalServicesInsuranceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the view is detached and carries no parent layout
    // params, which suits callers that add it themselves later.
    return ViewDataBinding.<ListAdapterAdditionalServicesInsuranceBinding>inflateInternal(inflater, R.layout.list_adapter_additional_services_insurance, null, false, component);
  }

  /**
   * Use for a view already inflated from this layout, such as a recycled item view, instead of
   * inflating again.
   */
  public static ListAdapterAdditionalServicesInsuranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ListAdapterAdditionalServicesInsuranceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type; the
    // layout id tells the base which binding class to build.
    return (ListAdapterAdditionalServicesInsuranceBinding)bind(component, view, R.layout.list_adapter_additional_services_insurance);
  }
}
