/*
 * Declares typed fields for the views of the list_adapter_additional_services_baevisa layout: a
 * TCheckBox, six ConstraintLayouts, a CardView, a Guideline, three image views, seven TTextViews,
 * an AutofitTextView and a TextView. The constructor only stores what the data binding framework
 * passes in, after handing the component, root and observable field count to ViewDataBinding.
 * Every static inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this single layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Callers receive a concrete subclass created by the
 * framework, typed as this abstract class.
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

@SuppressWarnings("all")
public abstract class ListAdapterAdditionalServicesBaevisaBinding extends ViewDataBinding {
  @NonNull
  public final TCheckBox frAdditionalServicesCbBaeVisa;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClBaeVisa;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClBaeVisaBottom;

  /**
   * Kept as a view separate from frAdditionalServicesClBaeVisaBottomUnSelected; this class sets
   * the visibility of neither.
   */
  @NonNull
  public final ConstraintLayout frAdditionalServicesClBaeVisaBottomSelected;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClBaeVisaBottomUnSelected;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClBaeVisaContent;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClBaeVisaHeader;

  @NonNull
  public final CardView frAdditionalServicesCvBaeVisa;

  /**
   * A Guideline positions sibling views inside its ConstraintLayout and is not drawn itself.
   */
  @NonNull
  public final Guideline frAdditionalServicesGuideBaeVisa;

  @NonNull
  public final AppCompatImageView frAdditionalServicesImBaeVisaTitle;

  /**
   * Typed as a plain ImageView, unlike the two AppCompatImageView fields, so only ImageView
   * methods are available without a cast.
   */
  @NonNull
  public final ImageView frAdditionalServicesImgBaeVisa;

  @NonNull
  public final AppCompatImageView frAdditionalServicesIvBaeVisaDisable;

  @NonNull
  public final TTextView frAdditionalServicesTvApplyDetails;

  /**
   * The only AutofitTextView here; the other text fields are TTextView, except
   * frAdditionalServicesTvSelectedBottomLine, which is a plain TextView.
   */
  @NonNull
  public final AutofitTextView frAdditionalServicesTvBaeVisaTitle;

  @NonNull
  public final TTextView frAdditionalServicesTvBuyBaeVisa;

  @NonNull
  public final TTextView frAdditionalServicesTvOption1BaeVisa;

  @NonNull
  public final TTextView frAdditionalServicesTvOption2BaeVisa;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedBaeVisaDesc;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedBaeVisaDetails;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedBaeVisaGiveUp;

  @NonNull
  public final TextView frAdditionalServicesTvSelectedBottomLine;

  /**
   * The parameters arrive in the same alphabetical order as the fields are declared. Many share a
   * type, so a subclass passing them out of order would still compile but store views in the wrong
   * fields.
   */
  public ListAdapterAdditionalServicesBaevisaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TCheckBox frAdditionalServicesCbBaeVisa,
      ConstraintLayout frAdditionalServicesClBaeVisa,
      ConstraintLayout frAdditionalServicesClBaeVisaBottom,
      ConstraintLayout frAdditionalServicesClBaeVisaBottomSelected,
      ConstraintLayout frAdditionalServicesClBaeVisaBottomUnSelected,
      ConstraintLayout frAdditionalServicesClBaeVisaContent,
      ConstraintLayout frAdditionalServicesClBaeVisaHeader,
      CardView frAdditionalServicesCvBaeVisa, Guideline frAdditionalServicesGuideBaeVisa,
      AppCompatImageView frAdditionalServicesImBaeVisaTitle,
      ImageView frAdditionalServicesImgBaeVisa,
      AppCompatImageView frAdditionalServicesIvBaeVisaDisable,
      TTextView frAdditionalServicesTvApplyDetails,
      AutofitTextView frAdditionalServicesTvBaeVisaTitle,
      TTextView frAdditionalServicesTvBuyBaeVisa,
      TTextView frAdditionalServicesTvOption1BaeVisa,
      TTextView frAdditionalServicesTvOption2BaeVisa,
      TTextView frAdditionalServicesTvSelectedBaeVisaDesc,
      TTextView frAdditionalServicesTvSelectedBaeVisaDetails,
      TTextView frAdditionalServicesTvSelectedBaeVisaGiveUp,
      TextView frAdditionalServicesTvSelectedBottomLine) {
    // _localFieldCount sets how many observable fields ViewDataBinding tracks for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.frAdditionalServicesCbBaeVisa = frAdditionalServicesCbBaeVisa;
    this.frAdditionalServicesClBaeVisa = frAdditionalServicesClBaeVisa;
    this.frAdditionalServicesClBaeVisaBottom = frAdditionalServicesClBaeVisaBottom;
    this.frAdditionalServicesClBaeVisaBottomSelected = frAdditionalServicesClBaeVisaBottomSelected;
    this.frAdditionalServicesClBaeVisaBottomUnSelected = frAdditionalServicesClBaeVisaBottomUnSelected;
    this.frAdditionalServicesClBaeVisaContent = frAdditionalServicesClBaeVisaContent;
    this.frAdditionalServicesClBaeVisaHeader = frAdditionalServicesClBaeVisaHeader;
    this.frAdditionalServicesCvBaeVisa = frAdditionalServicesCvBaeVisa;
    this.frAdditionalServicesGuideBaeVisa = frAdditionalServicesGuideBaeVisa;
    this.frAdditionalServicesImBaeVisaTitle = frAdditionalServicesImBaeVisaTitle;
    this.frAdditionalServicesImgBaeVisa = frAdditionalServicesImgBaeVisa;
    this.frAdditionalServicesIvBaeVisaDisable = frAdditionalServicesIvBaeVisaDisable;
    this.frAdditionalServicesTvApplyDetails = frAdditionalServicesTvApplyDetails;
    this.frAdditionalServicesTvBaeVisaTitle = frAdditionalServicesTvBaeVisaTitle;
    this.frAdditionalServicesTvBuyBaeVisa = frAdditionalServicesTvBuyBaeVisa;
    this.frAdditionalServicesTvOption1BaeVisa = frAdditionalServicesTvOption1BaeVisa;
    this.frAdditionalServicesTvOption2BaeVisa = frAdditionalServicesTvOption2BaeVisa;
    this.frAdditionalServicesTvSelectedBaeVisaDesc = frAdditionalServicesTvSelectedBaeVisaDesc;
    this.frAdditionalServicesTvSelectedBaeVisaDetails = frAdditionalServicesTvSelectedBaeVisaDetails;
    this.frAdditionalServicesTvSelectedBaeVisaGiveUp = frAdditionalServicesTvSelectedBaeVisaGiveUp;
    this.frAdditionalServicesTvSelectedBottomLine = frAdditionalServicesTvSelectedBottomLine;
  }

  @NonNull
  public static ListAdapterAdditionalServicesBaevisaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListAdapterAdditionalServicesBaevisaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The three-argument overload delegates here, and inflateInternal handles attaching to the
    // parent when attachToParent is true.
    return ViewDataBinding.<ListAdapterAdditionalServicesBaevisaBinding>inflateInternal(inflater, R.layout.list_adapter_additional_services_baevisa, parent, attachToParent, component);
  }

  @NonNull
  public static ListAdapterAdditionalServicesBaevisaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below, which inflates with a null parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListAdapterAdditionalServicesBaevisaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // caller must add the root to a container itself.
    return ViewDataBinding.<ListAdapterAdditionalServicesBaevisaBinding>inflateInternal(inflater, R.layout.list_adapter_additional_services_baevisa, null, false, component);
  }

  @NonNull
  public static ListAdapterAdditionalServicesBaevisaBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListAdapterAdditionalServicesBaevisaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding that ViewDataBinding.bind creates for this layout id is of this
    // type, so the view must come from this layout.
    return (ListAdapterAdditionalServicesBaevisaBinding)bind(component, view, R.layout.list_adapter_additional_services_baevisa);
  }
}
