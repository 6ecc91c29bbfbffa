/*
 * Declares typed handles to the nine id-bearing views of the credit-card picker layout, plus the
 * factory methods that create a binding or attach one to an existing view. Every inflate overload
 * ends in inflateInternal with the fr_profile_pick_credit_card layout. bind goes through
 * ViewDataBinding's lookup for the same layout id. The fields are final and are set only by the
 * constructor, which a subclass calls with views already cast.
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
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.CVTaxLayout;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrProfilePickCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frPickCreditCardClPrice;

  @NonNull
  public final ImageView frPickCreditCardImTaxArrow;

  @NonNull
  public final LinearLayout frPickCreditCardLlAddNew;

  @NonNull
  public final LinearLayout frPickCreditCardLlBottom;

  @NonNull
  public final LinearLayout frPickCreditCardLlCreditCard;

  @NonNull
  public final CVTaxLayout frPickCreditCardLlTaxLayout;

  @NonNull
  public final LinearLayout frPickCreditCardLlWarning;

  @NonNull
  public final AutofitTextView frPickCreditCardTvTotal;

  @NonNull
  public final TTextView frPickCreditCardTvTotalTitle;

  /**
   * The implementation calls this with views already cast from its slot array. Parameter order is
   * the contract between the two classes, so adding a view means changing both.
   */
  public FrProfilePickCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frPickCreditCardClPrice, ImageView frPickCreditCardImTaxArrow,
      LinearLayout frPickCreditCardLlAddNew, LinearLayout frPickCreditCardLlBottom,
      LinearLayout frPickCreditCardLlCreditCard, CVTaxLayout frPickCreditCardLlTaxLayout,
      LinearLayout frPickCreditCardLlWarning, AutofitTextView frPickCreditCardTvTotal,
      TTextView frPickCreditCardTvTotalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frPickCreditCardClPrice = frPickCreditCardClPrice;
    this.frPickCreditCardImTaxArrow = frPickCreditCardImTaxArrow;
    this.frPickCreditCardLlAddNew = frPickCreditCardLlAddNew;
    this.frPickCreditCardLlBottom = frPickCreditCardLlBottom;
    this.frPickCreditCardLlCreditCard = frPickCreditCardLlCreditCard;
    this.frPickCreditCardLlTaxLayout = frPickCreditCardLlTaxLayout;
    this.frPickCreditCardLlWarning = frPickCreditCardLlWarning;
    this.frPickCreditCardTvTotal = frPickCreditCardTvTotal;
    this.frPickCreditCardTvTotalTitle = frPickCreditCardTvTotalTitle;
  }

  @NonNull
  public static FrProfilePickCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrProfilePickCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater, root supplies only layout parameters when attachToRoot is false;
    // when it is true, the new view is also added to root.
    return ViewDataBinding.<FrProfilePickCreditCardBinding>inflateInternal(inflater, R.layout.fr_profile_pick_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static FrProfilePickCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrProfilePickCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the view to a hierarchy
    // themselves.
    return ViewDataBinding.<FrProfilePickCreditCardBinding>inflateInternal(inflater, R.layout.fr_profile_pick_credit_card, null, false, component);
  }

  public static FrProfilePickCreditCardBinding bind(@NonNull View view) {
    // For a view already inflated from fr_profile_pick_credit_card; binds it using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrProfilePickCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from fr_profile_pick_credit_card.
    return (FrProfilePickCreditCardBinding)bind(component, view, R.layout.fr_profile_pick_credit_card);
  }
}
