/*
 * Holds a final reference to each id'd view of layout list_adapter_additional_services_petc and
 * offers static ways to get a binding for it. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it;
 * each overload without a component passes DataBindingUtil.getDefaultComponent() to its deprecated
 * twin that takes one. ListAdapterAdditionalServicesPetcBindingImpl finds the views and hands them
 * to the constructor, which only stores them. Fields are sorted by name and the constructor takes
 * them in that same order.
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

public abstract class ListAdapterAdditionalServicesPetcBinding extends ViewDataBinding {

  /**
   * Set from slot 23 of the Impl's bindings array, the view with id frAdditionalServices_cbPetc;
   * like every field here it is non-null only while the layout keeps that id.
   */
  @NonNull
  public final TCheckBox frAdditionalServicesCbPetc;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClPetc;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClPetcBottom;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClPetcBottomSelected;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClPetcBottomUnSelected;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClPetcContent;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClPetcHeader;

  /**
   * The layout's root: the Impl passes slot 0, which mapBindings fills with the root view itself
   * rather than by id.
   */
  @NonNull
  public final CardView frAdditionalServicesCvPetc;

  /**
   * A Guideline only positions other views in its ConstraintLayout and draws nothing.
   */
  @NonNull
  public final Guideline frAdditionalServicesGuidePetc;

  @NonNull
  public final AppCompatImageView frAdditionalServicesImPetcTitle;

  @NonNull
  public final ImageView frAdditionalServicesImgPetc;

  /**
   * This view comes from slot 10 and the _rtl one below from slot 11; they are two separate views,
   * each with its own state.
   */
  @NonNull
  public final AppCompatImageView frAdditionalServicesIvCampaign;

  @NonNull
  public final AppCompatImageView frAdditionalServicesIvCampaignRtl;

  @NonNull
  public final AppCompatImageView frAdditionalServicesIvPetcDisable;

  @NonNull
  public final TTextView frAdditionalServicesTvBuyPetc;

  @NonNull
  public final TTextView frAdditionalServicesTvEasyOperation;

  /**
   * The only AutofitTextView field; the other text fields are TTextView except the plain TextView
   * for the selected bottom line.
   */
  @NonNull
  public final AutofitTextView frAdditionalServicesTvPetcTitle;

  @NonNull
  public final TTextView frAdditionalServicesTvSecureTravel;

  @NonNull
  public final TTextView frAdditionalServicesTvSeeAllPetcs;

  @NonNull
  public final TextView frAdditionalServicesTvSelectedBottomLine;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedPetcDesc;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedPetcDetails;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedPetcGiveUp;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedPetcPrice;

  @NonNull
  public final TTextView frAdditionalServicesTvTimeSaving;

  /**
   * Each argument must be the view for the field of the same name, in this order; several
   * parameters share a type, so a swapped pair in the Impl's casts would still compile and bind
   * the wrong views. _localFieldCount goes straight to ViewDataBinding, and the Impl passes 0.
   */
  public ListAdapterAdditionalServicesPetcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TCheckBox frAdditionalServicesCbPetc,
      ConstraintLayout frAdditionalServicesClPetc, ConstraintLayout frAdditionalServicesClPetcBottom,
      ConstraintLayout frAdditionalServicesClPetcBottomSelected,
      ConstraintLayout frAdditionalServicesClPetcBottomUnSelected,
      ConstraintLayout frAdditionalServicesClPetcContent,
      ConstraintLayout frAdditionalServicesClPetcHeader, CardView frAdditionalServicesCvPetc,
      Guideline frAdditionalServicesGuidePetc, AppCompatImageView frAdditionalServicesImPetcTitle,
      ImageView frAdditionalServicesImgPetc, AppCompatImageView frAdditionalServicesIvCampaign,
      AppCompatImageView frAdditionalServicesIvCampaignRtl,
      AppCompatImageView frAdditionalServicesIvPetcDisable,
      TTextView frAdditionalServicesTvBuyPetc, TTextView frAdditionalServicesTvEasyOperation,
      AutofitTextView frAdditionalServicesTvPetcTitle,
      TTextView frAdditionalServicesTvSecureTravel, TTextView frAdditionalServicesTvSeeAllPetcs,
      TextView frAdditionalServicesTvSelectedBottomLine,
      TTextView frAdditionalServicesTvSelectedPetcDesc,
      TTextView frAdditionalServicesTvSelectedPetcDetails,
      TTextView frAdditionalServicesTvSelectedPetcGiveUp,
      TTextView frAdditionalServicesTvSelectedPetcPrice,
      TTextView frAdditionalServicesTvTimeSaving) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAdditionalServicesCbPetc = frAdditionalServicesCbPetc;
    this.frAdditionalServicesClPetc = frAdditionalServicesClPetc;
    this.frAdditionalServicesClPetcBottom = frAdditionalServicesClPetcBottom;
    this.frAdditionalServicesClPetcBottomSelected = frAdditionalServicesClPetcBottomSelected;
    this.frAdditionalServicesClPetcBottomUnSelected = frAdditionalServicesClPetcBottomUnSelected;
    this.frAdditionalServicesClPetcContent = frAdditionalServicesClPetcContent;
    this.frAdditionalServicesClPetcHeader = frAdditionalServicesClPetcHeader;
    this.frAdditionalServicesCvPetc = frAdditionalServicesCvPetc;
    this.frAdditionalServicesGuidePetc = frAdditionalServicesGuidePetc;
    this.frAdditionalServicesImPetcTitle = frAdditionalServicesImPetcTitle;
    this.frAdditionalServicesImgPetc = frAdditionalServicesImgPetc;
    this.frAdditionalServicesIvCampaign = frAdditionalServicesIvCampaign;
    this.frAdditionalServicesIvCampaignRtl = frAdditionalServicesIvCampaignRtl;
    this.frAdditionalServicesIvPetcDisable = frAdditionalServicesIvPetcDisable;
    this.frAdditionalServicesTvBuyPetc = frAdditionalServicesTvBuyPetc;
    this.frAdditionalServicesTvEasyOperation = frAdditionalServicesTvEasyOperation;
    this.frAdditionalServicesTvPetcTitle = frAdditionalServicesTvPetcTitle;
    this.frAdditionalServicesTvSecureTravel = frAdditionalServicesTvSecureTravel;
    this.frAdditionalServicesTvSeeAllPetcs = frAdditionalServicesTvSeeAllPetcs;
    this.frAdditionalServicesTvSelectedBottomLine = frAdditionalServicesTvSelectedBottomLine;
    this.frAdditionalServicesTvSelectedPetcDesc = frAdditionalServicesTvSelectedPetcDesc;
    this.frAdditionalServicesTvSelectedPetcDetails = frAdditionalServicesTvSelectedPetcDetails;
    this.frAdditionalServicesTvSelectedPetcGiveUp = frAdditionalServicesTvSelectedPetcGiveUp;
    this.frAdditionalServicesTvSelectedPetcPrice = frAdditionalServicesTvSelectedPetcPrice;
    this.frAdditionalServicesTvTimeSaving = frAdditionalServicesTvTimeSaving;
  }

  /**
   * With a parent and attachToRoot false, LayoutInflater uses the parent only to build layout
   * params; with attachToRoot true the new view is also added to it.
   */
  @NonNull
  public static ListAdapterAdditionalServicesPetcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout resource under the given component and returns the binding
   * made for its root.
   */
  @NonNull
  @Deprecated
  public static ListAdapterAdditionalServicesPetcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListAdapterAdditionalServicesPetcBinding>inflateInternal(inflater, R.layout.list_adapter_additional_services_petc, root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater has nothing to build params from, so the root's layout_
   * attributes are dropped until the view is added to a parent.
   */
  @NonNull
  public static ListAdapterAdditionalServicesPetcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListAdapterAdditionalServicesPetcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached view, as in the parentless overload above.
    return ViewDataBinding.<ListAdapterAdditionalServicesPetcBinding>inflateInternal(inflater, R.layout.list_adapter_additional_services_petc, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static ListAdapterAdditionalServicesPetcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListAdapterAdditionalServicesPetcBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind receives the expected layout id, and its result is cast to this type.
    return (ListAdapterAdditionalServicesPetcBinding)bind(component, view, R.layout.list_adapter_additional_services_petc);
  }
}
