/*
 * Holds typed references to the views of the seat refund thank-you layout, and they are set once
 * through the constructor. The static inflate overloads build R.layout.fr_seat_refund_thank_you,
 * and the bind overloads attach to a view tree already inflated from it. Each overload that takes
 * no component passes DataBindingUtil.getDefaultComponent() to the one that does. Two fields are
 * bindings of included layouts, so their child views are reached through those objects rather than
 * through fields here.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

/**
 * A generated class to know how to bind layout using the data binding library.
 */
public abstract class FrSeatRefundThankYouBinding extends ViewDataBinding {
  @NonNull
  public final TButton frSeatRefundThankYouBtnClose;

  /**
   * Binding of an included layout; its inner views are reached through this object rather than as
   * fields of this class.
   */
  @NonNull
  public final ItemSeatRefundThankYouStatusBinding frSeatRefundThankYouIncStatus;

  /**
   * A second included layout, wrapped in its own binding type in the same way as the status
   * include above.
   */
  @NonNull
  public final ItemSeatRefundThankYouWarningBinding frSeatRefundThankYouInclude2;

  @NonNull
  public final RecyclerView frSeatRefundThankYouRvPassengers;

  @NonNull
  public final AutofitTextView frSeatRefundThankYouTvAmount;

  @NonNull
  public final TTextView frSeatRefundThankYouTvRefunding;

  @NonNull
  public final View frSeatRefundThankYouView8;

  @NonNull
  public final Guideline itemFlightSearchParentGl1;

  /**
   * Passes the component, root and local field count to ViewDataBinding and keeps every view
   * argument as a final field, so no reference can be swapped after construction.
   */
  public FrSeatRefundThankYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frSeatRefundThankYouBtnClose,
      ItemSeatRefundThankYouStatusBinding frSeatRefundThankYouIncStatus,
      ItemSeatRefundThankYouWarningBinding frSeatRefundThankYouInclude2,
      RecyclerView frSeatRefundThankYouRvPassengers, AutofitTextView frSeatRefundThankYouTvAmount,
      TTextView frSeatRefundThankYouTvRefunding, View frSeatRefundThankYouView8,
      Guideline itemFlightSearchParentGl1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frSeatRefundThankYouBtnClose = frSeatRefundThankYouBtnClose;
    this.frSeatRefundThankYouIncStatus = frSeatRefundThankYouIncStatus;
    this.frSeatRefundThankYouInclude2 = frSeatRefundThankYouInclude2;
    this.frSeatRefundThankYouRvPassengers = frSeatRefundThankYouRvPassengers;
    this.frSeatRefundThankYouTvAmount = frSeatRefundThankYouTvAmount;
    this.frSeatRefundThankYouTvRefunding = frSeatRefundThankYouTvRefunding;
    this.frSeatRefundThankYouView8 = frSeatRefundThankYouView8;
    this.itemFlightSearchParentGl1 = itemFlightSearchParentGl1;
  }

  @NonNull
  public static FrSeatRefundThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the new view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrSeatRefundThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding made for it, cast to
    // this type.
    return ViewDataBinding.<FrSeatRefundThankYouBinding>inflateInternal(inflater, R.layout.fr_seat_refund_thank_you, root, attachToRoot, component);
  }

  @NonNull
  public static FrSeatRefundThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params declared on the layout's root are not applied
    // and the view is attached nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrSeatRefundThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrSeatRefundThankYouBinding>inflateInternal(inflater, R.layout.fr_seat_refund_thank_you, null, false, component);
  }

  /**
   * The view must come from fr_seat_refund_thank_you, because the binding is looked up by that
   * layout id.
   */
  public static FrSeatRefundThankYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrSeatRefundThankYouBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (FrSeatRefundThankYouBinding)bind(component, view, R.layout.fr_seat_refund_thank_you);
  }
}
