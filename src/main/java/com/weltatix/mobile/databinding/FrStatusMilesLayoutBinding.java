/*
 * An abstract binding that exposes a typed, final reference to each id'd view of
 * fr_status_miles_layout: the buy button, the miles input, the protect and upgrade radio buttons,
 * the warning and total texts, and their containers. Callers normally get an instance from the
 * static inflate or bind factories, which pass the layout id to ViewDataBinding and receive the
 * concrete subclass that supplies these views. The constructor stores every view once, and
 * @NonNull marks each as always present in the layout.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.EditTextRounded;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TRadioButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrStatusMilesLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TButton btnBuy;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCampaignDisabledWarning;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ConstraintLayout clSelectedContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final EditTextRounded etAmountOfMiles;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivInfoDisabled;

  /**
   * The group that holds rbProtect and rbUpgrade, so it is the place to read or change which
   * option is checked.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TRadioButton rbProtect;

  @NonNull
  public final TRadioButton rbUpgrade;

  @NonNull
  public final TTextView tvBuyMilesDescription;

  @NonNull
  public final TTextView tvCampaignWarning;

  @NonNull
  public final TTextView tvCampaignWarningDisabled;

  @NonNull
  public final TTextView tvQuestion;

  @NonNull
  public final TTextView tvTotal;

  @NonNull
  public final TTextView tvTotalTitle;

  @NonNull
  public final TTextView tvUpgradeText;

  /**
   * _localFieldCount goes straight to ViewDataBinding; FrStatusMilesLayoutBindingImpl passes 0
   * because nothing in this layout is observed. The views arrive already cast and in this exact
   * order.
   */
  public FrStatusMilesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton btnBuy, ConstraintLayout clBottom, ConstraintLayout clCampaignDisabledWarning,
      ConstraintLayout clPrice, ConstraintLayout clSelectedContainer, View divider,
      EditTextRounded etAmountOfMiles, AppCompatImageView ivInfo, AppCompatImageView ivInfoDisabled,
      RadioGroup radioGroup, TRadioButton rbProtect, TRadioButton rbUpgrade,
      TTextView tvBuyMilesDescription, TTextView tvCampaignWarning,
      TTextView tvCampaignWarningDisabled, TTextView tvQuestion, TTextView tvTotal,
      TTextView tvTotalTitle, TTextView tvUpgradeText) {
    // The base class is built before any view is stored; the fields are final and are never
    // reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.clBottom = clBottom;
    this.clCampaignDisabledWarning = clCampaignDisabledWarning;
    this.clPrice = clPrice;
    this.clSelectedContainer = clSelectedContainer;
    this.divider = divider;
    this.etAmountOfMiles = etAmountOfMiles;
    this.ivInfo = ivInfo;
    this.ivInfoDisabled = ivInfoDisabled;
    this.radioGroup = radioGroup;
    this.rbProtect = rbProtect;
    this.rbUpgrade = rbUpgrade;
    this.tvBuyMilesDescription = tvBuyMilesDescription;
    this.tvCampaignWarning = tvCampaignWarning;
    this.tvCampaignWarningDisabled = tvCampaignWarningDisabled;
    this.tvQuestion = tvQuestion;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
    this.tvUpgradeText = tvUpgradeText;
  }

  /**
   * Delegates using DataBindingUtil's default component, which is null unless one was set.
   */
  @NonNull
  public static FrStatusMilesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrStatusMilesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fr_status_miles_layout with root providing layout params. When attachToRoot is true
    // the inflated view is added to root and the binding still refers to the layout's own root.
    return ViewDataBinding.<FrStatusMilesLayoutBinding>inflateInternal(inflater, R.layout.fr_status_miles_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FrStatusMilesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrStatusMilesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false leave attaching the root view to the caller.
    return ViewDataBinding.<FrStatusMilesLayoutBinding>inflateInternal(inflater, R.layout.fr_status_miles_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from fr_status_miles_layout; it does not inflate anything new.
   */
  public static FrStatusMilesLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrStatusMilesLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the cast expects the view to have come from
    // this layout.
    return (FrStatusMilesLayoutBinding)bind(component, view, R.layout.fr_status_miles_layout);
  }
}
