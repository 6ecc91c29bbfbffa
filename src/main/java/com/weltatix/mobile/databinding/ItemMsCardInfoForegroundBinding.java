/*
 * Gives typed access to the views of the item_ms_card_info_foreground data binding layout. Each
 * public final field holds one view that has an id, and the constructor fills each field once.
 * Every static factory ends in either ViewDataBinding.inflateInternal or the three-argument bind,
 * always with R.layout.item_ms_card_info_foreground. The class has no binding logic itself: a
 * concrete subclass such as ItemMsCardInfoForegroundBindingImpl supplies the views and runs the
 * dirty-flag cycle. Overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated overloads that take one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;

@SuppressWarnings("unused")
public abstract class ItemMsCardInfoForegroundBinding extends ViewDataBinding {
  @NonNull
  public final Guideline itemMsCardGlBottom;

  @NonNull
  public final Guideline itemMsCardGlEnd;

  @NonNull
  public final Guideline itemMsCardGlStart;

  @NonNull
  public final Guideline itemMsCardGlTop;

  @NonNull
  public final AppCompatImageView itemMsCardIvQr;

  @NonNull
  public final AutofitTextView itemMsCardTvMsMemberName;

  @NonNull
  public final AutofitTextView itemMsCardTvMsMemberNameLarge;

  @NonNull
  public final AutofitTextView itemMsCardTvMsNumber;

  @NonNull
  public final AutofitTextView itemMsCardTvMsNumberLarge;

  @NonNull
  public final AutofitTextView itemMsCardTvMsValidDate;

  @NonNull
  public final AutofitTextView itemMsCardTvMsValidName;

  public ItemMsCardInfoForegroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline itemMsCardGlBottom, Guideline itemMsCardGlEnd,
      Guideline itemMsCardGlStart, Guideline itemMsCardGlTop, AppCompatImageView itemMsCardIvQr,
      AutofitTextView itemMsCardTvMsMemberName, AutofitTextView itemMsCardTvMsMemberNameLarge,
      AutofitTextView itemMsCardTvMsNumber, AutofitTextView itemMsCardTvMsNumberLarge,
      AutofitTextView itemMsCardTvMsValidDate, AutofitTextView itemMsCardTvMsValidName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMsCardGlBottom = itemMsCardGlBottom;
    this.itemMsCardGlEnd = itemMsCardGlEnd;
    this.itemMsCardGlStart = itemMsCardGlStart;
    this.itemMsCardGlTop = itemMsCardGlTop;
    this.itemMsCardIvQr = itemMsCardIvQr;
    this.itemMsCardTvMsMemberName = itemMsCardTvMsMemberName;
    this.itemMsCardTvMsMemberNameLarge = itemMsCardTvMsMemberNameLarge;
    this.itemMsCardTvMsNumber = itemMsCardTvMsNumber;
    this.itemMsCardTvMsNumberLarge = itemMsCardTvMsNumberLarge;
    this.itemMsCardTvMsValidDate = itemMsCardTvMsValidDate;
    this.itemMsCardTvMsValidName = itemMsCardTvMsValidName;
  }

  @NonNull
  public static ItemMsCardInfoForegroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingUtil holds as the default component, which may be null, and
    // delegates to the four-argument overload with the same root and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsCardInfoForegroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, honouring attachToRoot, and returns the
    // binding object the data binding runtime built for the inflated views.
    return ViewDataBinding.<ItemMsCardInfoForegroundBinding>inflateInternal(inflater, R.layout.item_ms_card_info_foreground, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsCardInfoForegroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsCardInfoForegroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root has no parent and no layout params taken from
    // one; the caller must add it to a container itself.
    return ViewDataBinding.<ItemMsCardInfoForegroundBinding>inflateInternal(inflater, R.layout.item_ms_card_info_foreground, null, false, component);
  }

  public static ItemMsCardInfoForegroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsCardInfoForegroundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the data binding runtime to build the binding for an existing view as this layout id,
    // so view should have been inflated from item_ms_card_info_foreground for the cast to hold.
    return (ItemMsCardInfoForegroundBinding)bind(component, view, R.layout.item_ms_card_info_foreground);
  }
}
