/*
 * Holds typed references to the eight views of the spent-miles statement layout, plus the static
 * factories that produce them. Every inflate overload ends in inflateInternal with
 * R.layout.fr_mile_statement_spent; they differ only in parent, attach flag and component. The
 * bind overloads resolve an already inflated view against the same layout. Overloads without a
 * component pass DataBindingUtil's default component, and the overloads that take one are
 * deprecated. All fields are final and set once in the constructor, so a subclass must supply
 * every view when it is built.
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

public abstract class FrMileStatementSpentBinding extends ViewDataBinding {
  @NonNull
  public final TButton frLevelHistoryBtnClaimSpent;

  @NonNull
  public final ConstraintLayout frMileStatementSpentClButtons;

  @NonNull
  public final ConstraintLayout frMileStatementSpentClDownload;

  @NonNull
  public final AppCompatImageView frMileStatementSpentIvDownload;

  @NonNull
  public final RecyclerView frMileStatementSpentRvList;

  @NonNull
  public final TTextView frMileStatementSpentTvMore;

  @NonNull
  public final TTextView frMileStatementSpentTvNotHaveTransaction;

  @NonNull
  public final TTextView frMileStatementSpentTvTitle;

  /**
   * Receives views already cast by the subclass, which maps its layout slots onto this parameter
   * order. Swapping two arguments of the same type, such as two of the three text views, still
   * compiles but attaches the wrong view to a field.
   */
  public FrMileStatementSpentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frLevelHistoryBtnClaimSpent, ConstraintLayout frMileStatementSpentClButtons,
      ConstraintLayout frMileStatementSpentClDownload,
      AppCompatImageView frMileStatementSpentIvDownload, RecyclerView frMileStatementSpentRvList,
      TTextView frMileStatementSpentTvMore, TTextView frMileStatementSpentTvNotHaveTransaction,
      TTextView frMileStatementSpentTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frLevelHistoryBtnClaimSpent = frLevelHistoryBtnClaimSpent;
    this.frMileStatementSpentClButtons = frMileStatementSpentClButtons;
    this.frMileStatementSpentClDownload = frMileStatementSpentClDownload;
    this.frMileStatementSpentIvDownload = frMileStatementSpentIvDownload;
    this.frMileStatementSpentRvList = frMileStatementSpentRvList;
    this.frMileStatementSpentTvMore = frMileStatementSpentTvMore;
    this.frMileStatementSpentTvNotHaveTransaction = frMileStatementSpentTvNotHaveTransaction;
    this.frMileStatementSpentTvTitle = frMileStatementSpentTvTitle;
  }

  @NonNull
  public static FrMileStatementSpentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using the default component. When attachToRoot is
    // false, the parent only supplies layout parameters and the inflated root is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMileStatementSpentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrMileStatementSpentBinding>inflateInternal(inflater, R.layout.fr_mile_statement_spent, root, attachToRoot, component);
  }

  @NonNull
  public static FrMileStatementSpentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMileStatementSpentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FrMileStatementSpentBinding>inflateInternal(inflater, R.layout.fr_mile_statement_spent, null, false, component);
  }

  @NonNull
  public static FrMileStatementSpentBinding bind(@NonNull View view) {
    // Uses the default component, in the same way as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMileStatementSpentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view against R.layout.fr_mile_statement_spent and
    // narrows the result to this type.
    return (FrMileStatementSpentBinding)bind(component, view, R.layout.fr_mile_statement_spent);
  }
}
