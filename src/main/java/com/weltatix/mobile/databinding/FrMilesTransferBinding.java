/*
 * Holds typed references to the twelve views of the fr_miles_transfer layout and offers the same
 * four inflate and two bind entry points as other bindings of this kind. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
 * Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fr_miles_transfer. Each field is final and set only in the constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrMilesTransferBinding extends ViewDataBinding {
  /**
   * Field names here start with frTransfer rather than the class name's FrMilesTransfer. Search
   * for that prefix when matching fields to view ids.
   */
  @NonNull
  public final TButton frTransferBtnTransfer;

  @NonNull
  public final TEdittext frTransferEtAmountTransfer;

  @NonNull
  public final TEdittext frTransferEtMsNo;

  @NonNull
  public final LinearLayout frTransferLlBottom;

  @NonNull
  public final LinearLayout frTransferLlTranferAvailableArea;

  @NonNull
  public final TTextInput frTransferTiAmount;

  @NonNull
  public final TTextInput frTransferTiMsNo;

  @NonNull
  public final TTextView frTransferTvMsName;

  @NonNull
  public final TTextView frTransferTvTotal;

  @NonNull
  public final TTextView frTransferTvTotalTitle;

  @NonNull
  public final TTextView frTransferTvTransferableMilesTitle;

  @NonNull
  public final TTextView frTransferTvYourMiles;

  /**
   * The view parameters follow alphabetical field order. The six TTextView and two TEdittext
   * parameters can be swapped without a compile error, which would bind the wrong view.
   */
  public FrMilesTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frTransferBtnTransfer, TEdittext frTransferEtAmountTransfer,
      TEdittext frTransferEtMsNo, LinearLayout frTransferLlBottom,
      LinearLayout frTransferLlTranferAvailableArea, TTextInput frTransferTiAmount,
      TTextInput frTransferTiMsNo, TTextView frTransferTvMsName, TTextView frTransferTvTotal,
      TTextView frTransferTvTotalTitle, TTextView frTransferTvTransferableMilesTitle,
      TTextView frTransferTvYourMiles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frTransferBtnTransfer = frTransferBtnTransfer;
    this.frTransferEtAmountTransfer = frTransferEtAmountTransfer;
    this.frTransferEtMsNo = frTransferEtMsNo;
    this.frTransferLlBottom = frTransferLlBottom;
    this.frTransferLlTranferAvailableArea = frTransferLlTranferAvailableArea;
    this.frTransferTiAmount = frTransferTiAmount;
    this.frTransferTiMsNo = frTransferTiMsNo;
    this.frTransferTvMsName = frTransferTvMsName;
    this.frTransferTvTotal = frTransferTvTotal;
    this.frTransferTvTotalTitle = frTransferTvTotalTitle;
    this.frTransferTvTransferableMilesTitle = frTransferTvTransferableMilesTitle;
    this.frTransferTvYourMiles = frTransferTvYourMiles;
  }

  @NonNull
  public static FrMilesTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params, and attachToRoot true also adds the inflated view to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMilesTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with this layout's id. The component argument may
    // be null.
    return ViewDataBinding.<FrMilesTransferBinding>inflateInternal(inflater, R.layout.fr_miles_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static FrMilesTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMilesTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view comes back detached, so the caller must add the
    // binding's root to a container.
    return ViewDataBinding.<FrMilesTransferBinding>inflateInternal(inflater, R.layout.fr_miles_transfer, null, false, component);
  }

  public static FrMilesTransferBinding bind(@NonNull View view) {
    // This method wraps an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrMilesTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view, and the returned binding is cast to this
    // class.
    return (FrMilesTransferBinding)bind(component, view, R.layout.fr_miles_transfer);
  }
}
