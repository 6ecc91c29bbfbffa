/*
 * Holds typed references to the views of the gift-miles form layout and offers static ways to
 * create or attach that layout. The inflate overloads build the view tree from
 * R.layout.fr_gift_miles_layout, and the bind overloads wrap a view that already exists. Overloads
 * without a component argument supply DataBindingUtil's default component and forward to the
 * deprecated ones that take it explicitly. A subclass finds the actual views and hands them to the
 * constructor, which stores each in a final field.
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

public abstract class FrGiftMilesLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TButton btnBuy;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clMainContent;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final EditTextRounded etInputMessage;

  @NonNull
  public final EditTextRounded etMailAdress;

  @NonNull
  public final EditTextRounded etMemberName;

  @NonNull
  public final EditTextRounded etMilesAmount;

  @NonNull
  public final EditTextRounded etTKNumber;

  @NonNull
  public final TTextView tvCounterOfMessage;

  @NonNull
  public final TTextView tvGiftMemberMailTitle;

  @NonNull
  public final TTextView tvGiftMemberNameTitle;

  @NonNull
  public final TTextView tvGiftMileDescription;

  @NonNull
  public final TTextView tvInputLabelTitle;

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
   * The views arrive already found by the subclass, and this constructor only stores them.
   * _localFieldCount tells the parent how many observed fields to track.
   */
  public FrGiftMilesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton btnBuy, ConstraintLayout clBottom, ConstraintLayout clMainContent,
      ConstraintLayout clPrice, EditTextRounded etInputMessage, EditTextRounded etMailAdress,
      EditTextRounded etMemberName, EditTextRounded etMilesAmount, EditTextRounded etTKNumber,
      TTextView tvCounterOfMessage, TTextView tvGiftMemberMailTitle,
      TTextView tvGiftMemberNameTitle, TTextView tvGiftMileDescription,
      TTextView tvInputLabelTitle, TTextView tvMilesSendAmountTitle, TTextView tvSendMileAmountError,
      TTextView tvTKNumberError, TTextView tvTkNumberTitle, TTextView tvTotal, TTextView tvTotalTitle) {
    // The parent must be set up with component, root and field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.clBottom = clBottom;
    this.clMainContent = clMainContent;
    this.clPrice = clPrice;
    this.etInputMessage = etInputMessage;
    this.etMailAdress = etMailAdress;
    this.etMemberName = etMemberName;
    this.etMilesAmount = etMilesAmount;
    this.etTKNumber = etTKNumber;
    this.tvCounterOfMessage = tvCounterOfMessage;
    this.tvGiftMemberMailTitle = tvGiftMemberMailTitle;
    this.tvGiftMemberNameTitle = tvGiftMemberNameTitle;
    this.tvGiftMileDescription = tvGiftMileDescription;
    this.tvInputLabelTitle = tvInputLabelTitle;
    this.tvMilesSendAmountTitle = tvMilesSendAmountTitle;
    this.tvSendMileAmountError = tvSendMileAmountError;
    this.tvTKNumberError = tvTKNumberError;
    this.tvTkNumberTitle = tvTkNumberTitle;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
  }

  @NonNull
  public static FrGiftMilesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated detached, and the root's layout_ attributes have
    // no parent to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrGiftMilesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout id and returns the binding made for it; the cast assumes
    // that binding is of this type.
    return (FrGiftMilesLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fr_gift_miles_layout, null, false, bindingComponent);
  }

  @NonNull
  public static FrGiftMilesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the root's layout parameters are created from it, and attachToRoot decides
    // whether the new view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrGiftMilesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Same path as the detached overload, with the caller's parent and attach choice passed
    // through unchanged.
    return (FrGiftMilesLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fr_gift_miles_layout, root, attachToRoot, bindingComponent);
  }

  public static FrGiftMilesLayoutBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated fr_gift_miles_layout; the default
    // component is filled in here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrGiftMilesLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when the view came from R.layout.fr_gift_miles_layout, whose id is
    // passed along.
    return (FrGiftMilesLayoutBinding)bind(bindingComponent, view, R.layout.fr_gift_miles_layout);
  }
}
