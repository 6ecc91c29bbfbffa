/*
 * Abstract data binding for the payment detail item: it holds the card logo image and two
 * auto-fitting text views from layout item_payment_detail, plus a bindable PaymentDetailViewModel.
 * The inflate and bind overloads all pass that layout id to ViewDataBinding. The overloads without
 * a component use DataBindingUtil.getDefaultComponent(). A concrete subclass must implement
 * setPaymentDetailModel to push model values into the views.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.seat.viewmodel.PaymentDetailViewModel;
import com.weltatix.mobile.widget.AutofitTextView;

public abstract class ItemPaymentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView paymentItemImCardLogo;

  @NonNull
  public final AutofitTextView paymentItemTvCardDescription;

  @NonNull
  public final AutofitTextView paymentItemTvCardNumber;

  /**
   * Stays null until setPaymentDetailModel runs, and getPaymentDetailModel returns whatever was
   * last stored here.
   */
  @Bindable
  public PaymentDetailViewModel mPaymentDetailModel;

  public ItemPaymentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView paymentItemImCardLogo, AutofitTextView paymentItemTvCardDescription,
      AutofitTextView paymentItemTvCardNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentItemImCardLogo = paymentItemImCardLogo;
    this.paymentItemTvCardDescription = paymentItemTvCardDescription;
    this.paymentItemTvCardNumber = paymentItemTvCardNumber;
  }

  /**
   * Accepts null, so callers can clear the model; what the views then show depends on the
   * implementing subclass.
   */
  public abstract void setPaymentDetailModel(@Nullable PaymentDetailViewModel paymentDetailModel);

  @Nullable
  public PaymentDetailViewModel getPaymentDetailModel() {
    return mPaymentDetailModel;
  }

  @NonNull
  public static ItemPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the item is added to root; otherwise root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentDetailBinding>inflateInternal(inflater, R.layout.item_payment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned binding's root has no parent
    // layout params.
    return ViewDataBinding.<ItemPaymentDetailBinding>inflateInternal(inflater, R.layout.item_payment_detail, null, false, component);
  }

  public static ItemPaymentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_payment_detail, because that layout id
    // decides which binding bind creates.
    return (ItemPaymentDetailBinding)bind(component, view, R.layout.item_payment_detail);
  }
}
