/*
 * Exposes the views of the mile-transfer form as typed final fields: an input section, a summary
 * section with a total, and a buy button. The constructor stores the 23 views that a subclass
 * supplies, ordered by field name. The static inflate overloads create the form from
 * R.layout.fr_mile_transfer_layout, and bind attaches to a view that is already inflated.
 * Overloads without a component fall back to DataBindingUtil's default component. The deprecated
 * overloads accept the component as a plain Object and pass it through unchanged.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.EditTextRounded;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrMileTransferLayoutBinding extends ViewDataBinding {
  /**
   * Filled from slot 23 of the subclass mapping, the last view listed for the layout.
   */
  @NonNull
  public final TButton btnBuy;

  /**
   * The four ConstraintLayout fields come from slots 19, 8, 20 and 2. They appear in name order,
   * not in layout order.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clMainContent;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ConstraintLayout clTransferAmount;

  /**
   * The five EditTextRounded input fields come from slots 17, 12, 10, 14 and 6, in the order the
   * fields are declared.
   */
  @NonNull
  public final EditTextRounded etInputMessage;

  @NonNull
  public final EditTextRounded etMailAddress;

  @NonNull
  public final EditTextRounded etMemberName;

  @NonNull
  public final EditTextRounded etMilesAmount;

  @NonNull
  public final EditTextRounded etTKNumber;

  /**
   * The thirteen TTextView fields that follow are titles, counters, error labels and totals. Each
   * is set only once, in the constructor.
   */
  @NonNull
  public final TTextView tvCanBeBuyTitle;

  @NonNull
  public final TTextView tvCanBeTransferAmount;

  @NonNull
  public final TTextView tvCounterOfMessage;

  @NonNull
  public final TTextView tvGiftMemberMailTitle;

  @NonNull
  public final TTextView tvGiftMemberNameTitle;

  @NonNull
  public final TTextView tvInputLabelTitle;

  @NonNull
  public final TTextView tvMileTransferDescription;

  @NonNull
  public final TTextView tvMilesSendAmountTitle;

  @NonNull
  public final TTextView tvSendMileAmountError;

  @NonNull
  public final TTextView tvTKNumberError;

  @NonNull
  public final TTextView tvTkNumberTitle;

  @NonNull
  public final TTextView tvTotal;

  @NonNull
  public final TTextView tvTotalTitle;

  /**
   * Takes the 23 views in case-sensitive name order: for example, tvMileTransferDescription comes
   * before tvMilesSendAmountTitle, and tvTKNumberError comes before tvTkNumberTitle. Any new view
   * must be inserted in the same position here and in the subclass call.
   */
  public FrMileTransferLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton btnBuy, ConstraintLayout clBottom, ConstraintLayout clMainContent,
      ConstraintLayout clPrice, ConstraintLayout clTransferAmount,
      EditTextRounded etInputMessage, EditTextRounded etMailAddress, EditTextRounded etMemberName,
      EditTextRounded etMilesAmount, EditTextRounded etTKNumber, TTextView tvCanBeBuyTitle,
      TTextView tvCanBeTransferAmount, TTextView tvCounterOfMessage,
      TTextView tvGiftMemberMailTitle, TTextView tvGiftMemberNameTitle,
      TTextView tvInputLabelTitle, TTextView tvMileTransferDescription,
      TTextView tvMilesSendAmountTitle, TTextView tvSendMileAmountError, TTextView tvTKNumberError,
      TTextView tvTkNumberTitle, TTextView tvTotal, TTextView tvTotalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.clBottom = clBottom;
    this.clMainContent = clMainContent;
    this.clPrice = clPrice;
    this.clTransferAmount = clTransferAmount;
    this.etInputMessage = etInputMessage;
    this.etMailAddress = etMailAddress;
    this.etMemberName = etMemberName;
    this.etMilesAmount = etMilesAmount;
    this.etTKNumber = etTKNumber;
    this.tvCanBeBuyTitle = tvCanBeBuyTitle;
    this.tvCanBeTransferAmount = tvCanBeTransferAmount;
    this.tvCounterOfMessage = tvCounterOfMessage;
    this.tvGiftMemberMailTitle = tvGiftMemberMailTitle;
    this.tvGiftMemberNameTitle = tvGiftMemberNameTitle;
    this.tvInputLabelTitle = tvInputLabelTitle;
    this.tvMileTransferDescription = tvMileTransferDescription;
    this.tvMilesSendAmountTitle = tvMilesSendAmountTitle;
    this.tvSendMileAmountError = tvSendMileAmountError;
    this.tvTKNumberError = tvTKNumberError;
    this.tvTkNumberTitle = tvTkNumberTitle;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
  }

  @NonNull
  public static FrMileTransferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the component through DataBindingUtil, then uses the deprecated overload to do the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMileTransferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in this call, so the layout resource is named only here and in the
    // no-parent overload.
    return ViewDataBinding.<FrMileTransferLayoutBinding>inflateInternal(inflater, R.layout.fr_mile_transfer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FrMileTransferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMileTransferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container until the
    // caller adds it to one.
    return ViewDataBinding.<FrMileTransferLayoutBinding>inflateInternal(inflater, R.layout.fr_mile_transfer_layout, null, false, component);
  }

  @NonNull
  public static FrMileTransferLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMileTransferLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of an inflated view against R.layout.fr_mile_transfer_layout and casts
    // the result to this type.
    return (FrMileTransferLayoutBinding)bind(component, view, R.layout.fr_mile_transfer_layout);
  }
}
