/*
 * Wraps the views of layout fr_voucher_upgrade in 27 typed final fields, and supplies static
 * factories that inflate that layout or bind to a root already inflated from it. Each overload
 * that omits a component fetches DataBindingUtil.getDefaultComponent() and delegates to its
 * deprecated twin. That twin calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the fixed layout id. A concrete subclass looks up every view and passes them to the constructor
 * in its parameter order, after which the fields never change.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract, so a subclass such as FrVoucherUpgradeBindingImpl must locate every view and call the
 * constructor below; this class only stores and exposes them.
 */
public abstract class FrVoucherUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final TButton frVoucherUpgradeBtnUpgrade;

  @NonNull
  public final TCheckBox frVoucherUpgradeCbTerms;

  @NonNull
  public final ConstraintLayout frVoucherUpgradeClQueue;

  /**
   * ClRoot1 and ClRoot2 are two distinct containers; FrVoucherUpgradeBindingImpl fills them from
   * bindings[1] and bindings[7].
   */
  @NonNull
  public final ConstraintLayout frVoucherUpgradeClRoot1;

  @NonNull
  public final ConstraintLayout frVoucherUpgradeClRoot2;

  @NonNull
  public final ConstraintLayout frVoucherUpgradeClWarning;

  @NonNull
  public final View frVoucherUpgradeDivider;

  @NonNull
  public final AppCompatImageView frVoucherUpgradeIvArrow;

  @NonNull
  public final AppCompatImageView frVoucherUpgradeIvInfo;

  /**
   * IvQueue, RlQueue and TvQueue are separate views, filled from bindings[20], bindings[22] and
   * bindings[21] in FrVoucherUpgradeBindingImpl, so each must be changed on its own.
   */
  @NonNull
  public final AppCompatImageView frVoucherUpgradeIvQueue;

  @NonNull
  public final AppCompatImageView frVoucherUpgradeIvUpgradeWarningInfo;

  @NonNull
  public final AppCompatImageView frVoucherUpgradeIvWarning;

  @NonNull
  public final RelativeLayout frVoucherUpgradeRlQueue;

  @NonNull
  public final RelativeLayout frVoucherUpgradeRlTerms;

  @NonNull
  public final RelativeLayout frVoucherUpgradeRlTopInfo;

  @NonNull
  public final RelativeLayout frVoucherUpgradeRlUpgradeWarning;

  /**
   * Only the RecyclerView reference is held; nothing here sets its adapter or layout manager, so
   * the caller must.
   */
  @NonNull
  public final RecyclerView frVoucherUpgradeRvFlights;

  @NonNull
  public final TTextView frVoucherUpgradeTvDesc;

  @NonNull
  public final TTextView frVoucherUpgradeTvFullName;

  @NonNull
  public final TTextView frVoucherUpgradeTvQueue;

  /**
   * TvRemaining and TvRemainingCount are separate views, filled from bindings[10] and bindings[11]
   * in the subclass; their text is set by callers, not by this binding.
   */
  @NonNull
  public final TTextView frVoucherUpgradeTvRemaining;

  @NonNull
  public final TTextView frVoucherUpgradeTvRemainingCount;

  @NonNull
  public final TTextView frVoucherUpgradeTvShortName;

  @NonNull
  public final TTextView frVoucherUpgradeTvTerms;

  @NonNull
  public final TTextView frVoucherUpgradeTvTitle;

  /**
   * TvUpgradeWarning and TvWarning are different views, filled from bindings[18] and bindings[14],
   * so writing one leaves the other unchanged.
   */
  @NonNull
  public final TTextView frVoucherUpgradeTvUpgradeWarning;

  @NonNull
  public final TTextView frVoucherUpgradeTvWarning;

  /**
   * View parameters follow alphabetical field order, not the order views appear in the layout, so
   * a subclass must pass each view at its matching position. The first view argument always lands
   * in frVoucherUpgradeBtnUpgrade and the last in frVoucherUpgradeTvWarning. _localFieldCount is
   * passed straight to ViewDataBinding.
   */
  public FrVoucherUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frVoucherUpgradeBtnUpgrade, TCheckBox frVoucherUpgradeCbTerms,
      ConstraintLayout frVoucherUpgradeClQueue, ConstraintLayout frVoucherUpgradeClRoot1,
      ConstraintLayout frVoucherUpgradeClRoot2, ConstraintLayout frVoucherUpgradeClWarning,
      View frVoucherUpgradeDivider, AppCompatImageView frVoucherUpgradeIvArrow,
      AppCompatImageView frVoucherUpgradeIvInfo, AppCompatImageView frVoucherUpgradeIvQueue,
      AppCompatImageView frVoucherUpgradeIvUpgradeWarningInfo,
      AppCompatImageView frVoucherUpgradeIvWarning, RelativeLayout frVoucherUpgradeRlQueue,
      RelativeLayout frVoucherUpgradeRlTerms, RelativeLayout frVoucherUpgradeRlTopInfo,
      RelativeLayout frVoucherUpgradeRlUpgradeWarning, RecyclerView frVoucherUpgradeRvFlights,
      TTextView frVoucherUpgradeTvDesc, TTextView frVoucherUpgradeTvFullName,
      TTextView frVoucherUpgradeTvQueue, TTextView frVoucherUpgradeTvRemaining,
      TTextView frVoucherUpgradeTvRemainingCount, TTextView frVoucherUpgradeTvShortName,
      TTextView frVoucherUpgradeTvTerms, TTextView frVoucherUpgradeTvTitle,
      TTextView frVoucherUpgradeTvUpgradeWarning, TTextView frVoucherUpgradeTvWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frVoucherUpgradeBtnUpgrade = frVoucherUpgradeBtnUpgrade;
    this.frVoucherUpgradeCbTerms = frVoucherUpgradeCbTerms;
    this.frVoucherUpgradeClQueue = frVoucherUpgradeClQueue;
    this.frVoucherUpgradeClRoot1 = frVoucherUpgradeClRoot1;
    this.frVoucherUpgradeClRoot2 = frVoucherUpgradeClRoot2;
    this.frVoucherUpgradeClWarning = frVoucherUpgradeClWarning;
    this.frVoucherUpgradeDivider = frVoucherUpgradeDivider;
    this.frVoucherUpgradeIvArrow = frVoucherUpgradeIvArrow;
    this.frVoucherUpgradeIvInfo = frVoucherUpgradeIvInfo;
    this.frVoucherUpgradeIvQueue = frVoucherUpgradeIvQueue;
    this.frVoucherUpgradeIvUpgradeWarningInfo = frVoucherUpgradeIvUpgradeWarningInfo;
    this.frVoucherUpgradeIvWarning = frVoucherUpgradeIvWarning;
    this.frVoucherUpgradeRlQueue = frVoucherUpgradeRlQueue;
    this.frVoucherUpgradeRlTerms = frVoucherUpgradeRlTerms;
    this.frVoucherUpgradeRlTopInfo = frVoucherUpgradeRlTopInfo;
    this.frVoucherUpgradeRlUpgradeWarning = frVoucherUpgradeRlUpgradeWarning;
    this.frVoucherUpgradeRvFlights = frVoucherUpgradeRvFlights;
    this.frVoucherUpgradeTvDesc = frVoucherUpgradeTvDesc;
    this.frVoucherUpgradeTvFullName = frVoucherUpgradeTvFullName;
    this.frVoucherUpgradeTvQueue = frVoucherUpgradeTvQueue;
    this.frVoucherUpgradeTvRemaining = frVoucherUpgradeTvRemaining;
    this.frVoucherUpgradeTvRemainingCount = frVoucherUpgradeTvRemainingCount;
    this.frVoucherUpgradeTvShortName = frVoucherUpgradeTvShortName;
    this.frVoucherUpgradeTvTerms = frVoucherUpgradeTvTerms;
    this.frVoucherUpgradeTvTitle = frVoucherUpgradeTvTitle;
    this.frVoucherUpgradeTvUpgradeWarning = frVoucherUpgradeTvUpgradeWarning;
    this.frVoucherUpgradeTvWarning = frVoucherUpgradeTvWarning;
  }

  @NonNull
  public static FrVoucherUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout params for the inflated view but does
    // not receive it; with true the view is added to root and the binding still describes the
    // inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrVoucherUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path funnels here with R.layout.fr_voucher_upgrade, so the binding type and
    // the layout always match.
    return ViewDataBinding.<FrVoucherUpgradeBinding>inflateInternal(inflater, R.layout.fr_voucher_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static FrVoucherUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrVoucherUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root view gets no parent layout params and the
    // caller must add it to a container.
    return ViewDataBinding.<FrVoucherUpgradeBinding>inflateInternal(inflater, R.layout.fr_voucher_upgrade, null, false, component);
  }

  public static FrVoucherUpgradeBinding bind(@NonNull View view) {
    // For a view tree that already exists; the view passed must be the root of fr_voucher_upgrade.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrVoucherUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the layout id explicitly, and the cast relies on the binding
    // it returns being the one for fr_voucher_upgrade.
    return (FrVoucherUpgradeBinding)bind(component, view, R.layout.fr_voucher_upgrade);
  }
}
