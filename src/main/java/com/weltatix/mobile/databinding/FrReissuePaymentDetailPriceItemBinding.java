/*
 * Binds the fr_reissue_payment_detail_price_item layout to a holder of four view references: a
 * RelativeLayout root, a LinearLayout and two TTextViews. The inflate and bind overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and delegate to the component-taking
 * overloads. Those pass this layout id to ViewDataBinding, and the object they return is the
 * implementation subclass, which fills every field through this class's constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrReissuePaymentDetailPriceItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout frPaymentDetailLlPriceType;

  /**
   * The layout's root, held in slot 0 of the mapped views and also stored by the superclass as the
   * root.
   */
  @NonNull
  public final RelativeLayout frPaymentDetailRlRoot;

  @NonNull
  public final TTextView frPaymentDetailTvPrice;

  @NonNull
  public final TTextView frPaymentDetailTvPriceType;

  /**
   * The parameter order differs from the slot order, and the implementation passes slots 1, 0, 3,
   * 2 to match it; swapping the two TTextView arguments would still compile but would put the
   * price text into the price-type field.
   */
  public FrReissuePaymentDetailPriceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout frPaymentDetailLlPriceType,
      RelativeLayout frPaymentDetailRlRoot, TTextView frPaymentDetailTvPrice,
      TTextView frPaymentDetailTvPriceType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frPaymentDetailLlPriceType = frPaymentDetailLlPriceType;
    this.frPaymentDetailRlRoot = frPaymentDetailRlRoot;
    this.frPaymentDetailTvPrice = frPaymentDetailTvPrice;
    this.frPaymentDetailTvPriceType = frPaymentDetailTvPriceType;
  }

  @NonNull
  public static FrReissuePaymentDetailPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrReissuePaymentDetailPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to the given parent; with false the parent
    // only sizes the root's layout params.
    return ViewDataBinding.<FrReissuePaymentDetailPriceItemBinding>inflateInternal(inflater, R.layout.fr_reissue_payment_detail_price_item, root, attachToRoot, component);
  }

  @NonNull
  public static FrReissuePaymentDetailPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrReissuePaymentDetailPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach, so the root is returned detached from any container.
    return ViewDataBinding.<FrReissuePaymentDetailPriceItemBinding>inflateInternal(inflater, R.layout.fr_reissue_payment_detail_price_item, null, false, component);
  }

  public static FrReissuePaymentDetailPriceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrReissuePaymentDetailPriceItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails unless the view was inflated from this layout and still carries its layout tag.
    return (FrReissuePaymentDetailPriceItemBinding)bind(component, view, R.layout.fr_reissue_payment_detail_price_item);
  }
}
