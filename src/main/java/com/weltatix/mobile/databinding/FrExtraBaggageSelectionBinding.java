/*
 * Exposes the views of the fr_extra_baggage_selection layout: a terms check box with its text, a
 * fee warning row, a selection list, scroll and constraint containers, and a nested layout
 * binding. It offers static factories that inflate that layout or bind to an already inflated
 * tree. Factories without a component forward with DataBindingUtil.getDefaultComponent(), and
 * every path uses the fr_extra_baggage_selection resource.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrExtraBaggageSelectionBinding extends ViewDataBinding {
  /**
   * A custom check box stored as is; nothing here reads or sets its checked state.
   */
  @NonNull
  public final TCheckBox extraBaggageCbTerms;

  @NonNull
  public final TTextView extraBaggageTvTerms;

  @NonNull
  public final LinearLayout frExtraBaggageLlFeeWarning;

  /**
   * Neither container field is marked as the layout root here; getRoot() returns the actual root
   * view.
   */
  @NonNull
  public final ConstraintLayout frExtraBaggageSelectionClRoot;

  /**
   * No adapter or layout manager is set here; the list stays empty until the caller provides both.
   */
  @NonNull
  public final RecyclerView frExtraBaggageSelectionRvSelection;

  @NonNull
  public final ScrollView frExtraBaggageSelectionSvRoot;

  /**
   * A nested binding rather than a view; the views inside it are reached through its own fields.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frManageBookingClBottom;

  @NonNull
  public final LinearLayout llExtraBaggageTerms;

  /**
   * Eight arguments are stored in order. A subclass must pass them in exactly this order, since
   * the two LinearLayout parameters would accept each other's view without a compile error.
   */
  public FrExtraBaggageSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TCheckBox extraBaggageCbTerms, TTextView extraBaggageTvTerms,
      LinearLayout frExtraBaggageLlFeeWarning, ConstraintLayout frExtraBaggageSelectionClRoot,
      RecyclerView frExtraBaggageSelectionRvSelection, ScrollView frExtraBaggageSelectionSvRoot,
      LayoutBottomPriceAndContinueBinding frManageBookingClBottom,
      LinearLayout llExtraBaggageTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extraBaggageCbTerms = extraBaggageCbTerms;
    this.extraBaggageTvTerms = extraBaggageTvTerms;
    this.frExtraBaggageLlFeeWarning = frExtraBaggageLlFeeWarning;
    this.frExtraBaggageSelectionClRoot = frExtraBaggageSelectionClRoot;
    this.frExtraBaggageSelectionRvSelection = frExtraBaggageSelectionRvSelection;
    this.frExtraBaggageSelectionSvRoot = frExtraBaggageSelectionSvRoot;
    this.frManageBookingClBottom = frManageBookingClBottom;
    this.llExtraBaggageTerms = llExtraBaggageTerms;
  }

  @NonNull
  public static FrExtraBaggageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrExtraBaggageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params, and attachToRoot decides whether the inflated tree is added
    // to it too.
    return ViewDataBinding.<FrExtraBaggageSelectionBinding>inflateInternal(inflater, R.layout.fr_extra_baggage_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FrExtraBaggageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrExtraBaggageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned tree is detached, and the caller must add
    // getRoot() to a container.
    return ViewDataBinding.<FrExtraBaggageSelectionBinding>inflateInternal(inflater, R.layout.fr_extra_baggage_selection, null, false, component);
  }

  public static FrExtraBaggageSelectionBinding bind(@NonNull View view) {
    // Forwards with the default component to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrExtraBaggageSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from fr_extra_baggage_selection and casts the looked-up binding to
    // this type.
    return (FrExtraBaggageSelectionBinding)bind(component, view, R.layout.fr_extra_baggage_selection);
  }
}
