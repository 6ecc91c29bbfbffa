/*
 * Holds typed references to the promo row and button, the country spinner, the logo image and the
 * included bottom price-and-continue binding of the fr_booking_sofort layout. The static inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a tree that is already inflated. Each overload without a component argument uses
 * DataBindingUtil.getDefaultComponent(), and FrBookingSofortBindingImpl passes the matched views
 * to the constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.widget.TButton;

public abstract class FrBookingSofortBinding extends ViewDataBinding {
  @NonNull
  public final TButton frPaymentBtnFreePromo;

  @NonNull
  public final LinearLayout frPaymentLlFreePromo;

  @NonNull
  public final CVSpinner frSofortCvsCountry;

  @NonNull
  public final ImageView frSofortImLogo;

  /**
   * A nested binding whose fields reach the views of the included layout.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frSofortLlBottom;

  /**
   * Arguments are stored in the same-named fields, so the subclass must pass its casts in this
   * order.
   */
  public FrBookingSofortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frPaymentBtnFreePromo, LinearLayout frPaymentLlFreePromo,
      CVSpinner frSofortCvsCountry, ImageView frSofortImLogo,
      LayoutBottomPriceAndContinueBinding frSofortLlBottom) {
    // The subclass passes 1 here, the single observed slot for frSofortLlBottom.
    super(_bindingComponent, _root, _localFieldCount);
    this.frPaymentBtnFreePromo = frPaymentBtnFreePromo;
    this.frPaymentLlFreePromo = frPaymentLlFreePromo;
    this.frSofortCvsCountry = frSofortCvsCountry;
    this.frSofortImLogo = frSofortImLogo;
    this.frSofortLlBottom = frSofortLlBottom;
  }

  @NonNull
  public static FrBookingSofortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the root to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingSofortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrBookingSofortBinding>inflateInternal(inflater, R.layout.fr_booking_sofort, root, attachToRoot, component);
  }

  @NonNull
  public static FrBookingSofortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingSofortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the root view detached.
    return ViewDataBinding.<FrBookingSofortBinding>inflateInternal(inflater, R.layout.fr_booking_sofort, null, false, component);
  }

  public static FrBookingSofortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBookingSofortBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a tree inflated from fr_booking_sofort, since that layout id
    // selects the binding.
    return (FrBookingSofortBinding)bind(component, view, R.layout.fr_booking_sofort);
  }
}
