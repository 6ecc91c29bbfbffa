/*
 * Declares the typed view fields for the fr_receipt_request data binding layout and the static
 * methods that inflate or bind it. Each call ends in a ViewDataBinding method given
 * R.layout.fr_receipt_request. That method creates the concrete subclass
 * (FrReceiptRequestBindingImpl here) and passes the views into this constructor. Overloads without
 * a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrReceiptRequestBinding extends ViewDataBinding {
  @NonNull
  public final TButton frReceiptRequestBtnContinue;

  @NonNull
  public final ConstraintLayout frReceiptRequestClHeader;

  @NonNull
  public final RecyclerView frReceiptRequestRvPassengerInfos;

  @NonNull
  public final RecyclerView frReceiptRequestRvSegments;

  @NonNull
  public final NestedScrollView frReceiptRequestSvPassengerInfos;

  @NonNull
  public final TTextView frReceiptRequestTvInfo;

  @NonNull
  public final TTextView frReceiptRequestTvPnr;

  @NonNull
  public final TTextView frReceiptRequestTvPnrTitle;

  /**
   * Each view arrives already cast by the subclass. _localFieldCount is forwarded unchanged, and
   * FrReceiptRequestBindingImpl sends 0 because nothing is observed.
   */
  public FrReceiptRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frReceiptRequestBtnContinue, ConstraintLayout frReceiptRequestClHeader,
      RecyclerView frReceiptRequestRvPassengerInfos, RecyclerView frReceiptRequestRvSegments,
      NestedScrollView frReceiptRequestSvPassengerInfos, TTextView frReceiptRequestTvInfo,
      TTextView frReceiptRequestTvPnr, TTextView frReceiptRequestTvPnrTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frReceiptRequestBtnContinue = frReceiptRequestBtnContinue;
    this.frReceiptRequestClHeader = frReceiptRequestClHeader;
    this.frReceiptRequestRvPassengerInfos = frReceiptRequestRvPassengerInfos;
    this.frReceiptRequestRvSegments = frReceiptRequestRvSegments;
    this.frReceiptRequestSvPassengerInfos = frReceiptRequestSvPassengerInfos;
    this.frReceiptRequestTvInfo = frReceiptRequestTvInfo;
    this.frReceiptRequestTvPnr = frReceiptRequestTvPnr;
    this.frReceiptRequestTvPnrTitle = frReceiptRequestTvPnrTitle;
  }

  @NonNull
  public static FrReceiptRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params; with true, the
    // inflated tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrReceiptRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; the type argument avoids a
    // cast.
    return ViewDataBinding.<FrReceiptRequestBinding>inflateInternal(inflater, R.layout.fr_receipt_request, root, attachToRoot, component);
  }

  @NonNull
  public static FrReceiptRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrReceiptRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrReceiptRequestBinding>inflateInternal(inflater, R.layout.fr_receipt_request, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static FrReceiptRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrReceiptRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The library method is typed as ViewDataBinding, so the result is cast back to this class.
    return (FrReceiptRequestBinding)bind(component, view, R.layout.fr_receipt_request);
  }
}
