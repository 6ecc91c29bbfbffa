/*
 * Holds typed references to the eight views of the fr_mile_statement_earned layout, among them a
 * RecyclerView, a button, an image and three text views, each set once in the constructor. The
 * static inflate overloads create the layout and its binding together, and the bind overloads
 * attach a binding to a view already inflated from that layout. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to the sibling that takes one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrMileStatementEarnedBinding extends ViewDataBinding {
  @NonNull
  public final TButton frLevelHistoryBtnClaimEarned;

  @NonNull
  public final ConstraintLayout frMileStatementEarnedClButtons;

  @NonNull
  public final ConstraintLayout frMileStatementEarnedClDownload;

  @NonNull
  public final AppCompatImageView frMileStatementEarnedIvDownload;

  /**
   * This class sets no adapter or layout manager on the list, so the caller must supply both.
   */
  @NonNull
  public final RecyclerView frMileStatementEarnedRvList;

  @NonNull
  public final TTextView frMileStatementEarnedTvMore;

  @NonNull
  public final TTextView frMileStatementEarnedTvNotHaveTransaction;

  @NonNull
  public final TTextView frMileStatementEarnedTvTitle;

  /**
   * Views arrive in field-declaration order after the three ViewDataBinding arguments. Swapping
   * same-typed arguments, such as the two ConstraintLayouts or the three TTextViews, still
   * compiles but binds the wrong view.
   */
  public FrMileStatementEarnedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frLevelHistoryBtnClaimEarned, ConstraintLayout frMileStatementEarnedClButtons,
      ConstraintLayout frMileStatementEarnedClDownload,
      AppCompatImageView frMileStatementEarnedIvDownload, RecyclerView frMileStatementEarnedRvList,
      TTextView frMileStatementEarnedTvMore, TTextView frMileStatementEarnedTvNotHaveTransaction,
      TTextView frMileStatementEarnedTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frLevelHistoryBtnClaimEarned = frLevelHistoryBtnClaimEarned;
    this.frMileStatementEarnedClButtons = frMileStatementEarnedClButtons;
    this.frMileStatementEarnedClDownload = frMileStatementEarnedClDownload;
    this.frMileStatementEarnedIvDownload = frMileStatementEarnedIvDownload;
    this.frMileStatementEarnedRvList = frMileStatementEarnedRvList;
    this.frMileStatementEarnedTvMore = frMileStatementEarnedTvMore;
    this.frMileStatementEarnedTvNotHaveTransaction = frMileStatementEarnedTvNotHaveTransaction;
    this.frMileStatementEarnedTvTitle = frMileStatementEarnedTvTitle;
  }

  /**
   * Uses the default component. With attachToRoot true the view is added to root; with false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static FrMileStatementEarnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMileStatementEarnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrMileStatementEarnedBinding>inflateInternal(inflater, R.layout.fr_mile_statement_earned, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static FrMileStatementEarnedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMileStatementEarnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrMileStatementEarnedBinding>inflateInternal(inflater, R.layout.fr_mile_statement_earned, null, false, component);
  }

  public static FrMileStatementEarnedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id so the library builds the binding for fr_mile_statement_earned; the
   * cast narrows the ViewDataBinding result.
   */
  @Deprecated
  public static FrMileStatementEarnedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrMileStatementEarnedBinding)bind(component, view, R.layout.fr_mile_statement_earned);
  }
}
