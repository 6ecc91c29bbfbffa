/*
 * Gives typed access to the views of the cl_package_offers layout. These are an offer image, a
 * header that fits its text, a message, and a see-packages button in one layout, and a
 * change-offer layout with an icon and a text view in another. The static inflate and bind methods
 * are the entry points. The short overloads supply DataBindingUtil's default component and forward
 * to the deprecated overloads. Those hand the layout id to ViewDataBinding, whose construction
 * ends in ClPackageOffersBindingImpl calling the constructor here. The constructor only stores the
 * views it receives, so all eight fields are set once a factory method returns. The root layout
 * itself is not one of these fields.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class ClPackageOffersBinding extends ViewDataBinding {
  @NonNull
  public final TTextView TTextView5;

  @NonNull
  public final ImageView changeSelectedOfferIv;

  @NonNull
  public final ConstraintLayout clChangeOfferLayout;

  @NonNull
  public final TButton clPackageOffersBtnSeePackages;

  @NonNull
  public final AppCompatImageView clPackageOffersImPackageOffers;

  @NonNull
  public final AutofitTextView clPackageOffersTvPackageOffersHeader;

  @NonNull
  public final TTextView clPackageOffersTvPackageOffersMessage;

  @NonNull
  public final ConstraintLayout clSeeOfferLayout;

  /**
   * Views arrive already found and cast by the subclass. _localFieldCount is passed straight to
   * ViewDataBinding, and the subclass uses 0.
   */
  public ClPackageOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTextView TTextView5, ImageView changeSelectedOfferIv, ConstraintLayout clChangeOfferLayout,
      TButton clPackageOffersBtnSeePackages, AppCompatImageView clPackageOffersImPackageOffers,
      AutofitTextView clPackageOffersTvPackageOffersHeader,
      TTextView clPackageOffersTvPackageOffersMessage, ConstraintLayout clSeeOfferLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TTextView5 = TTextView5;
    this.changeSelectedOfferIv = changeSelectedOfferIv;
    this.clChangeOfferLayout = clChangeOfferLayout;
    this.clPackageOffersBtnSeePackages = clPackageOffersBtnSeePackages;
    this.clPackageOffersImPackageOffers = clPackageOffersImPackageOffers;
    this.clPackageOffersTvPackageOffersHeader = clPackageOffersTvPackageOffersHeader;
    this.clPackageOffersTvPackageOffersMessage = clPackageOffersTvPackageOffersMessage;
    this.clSeeOfferLayout = clSeeOfferLayout;
  }

  @NonNull
  public static ClPackageOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component set through DataBindingUtil.setDefaultComponent, which is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ClPackageOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the new tree to root. With false, root only provides layout
    // parameters for the returned view.
    return ViewDataBinding.<ClPackageOffersBinding>inflateInternal(inflater, R.layout.cl_package_offers, root, attachToRoot, component);
  }

  @NonNull
  public static ClPackageOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ClPackageOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attachToRoot is false, the caller must add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<ClPackageOffersBinding>inflateInternal(inflater, R.layout.cl_package_offers, null, false, component);
  }

  public static ClPackageOffersBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ClPackageOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under this layout id. The cast assumes the view was
    // inflated from cl_package_offers.
    return (ClPackageOffersBinding)bind(component, view, R.layout.cl_package_offers);
  }
}
