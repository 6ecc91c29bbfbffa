/*
 * Gives typed access to the views of the fr_domestic_baggage_questions layout. These are two pairs
 * of Yes and No radio buttons for Q1 and Q2, each pair with an ExpandableLayout warning, two
 * RecyclerView lists of forbidden items, a terms row with checkbox and text, a continue button and
 * a NestedScrollView. The inflate overloads create a new tree, and bind wraps an existing one. In
 * both, ViewDataBinding creates the concrete subclass and passes the thirteen views to the
 * constructor, after which callers only read the final fields.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TRadioButton;
import com.weltatix.mobile.widget.TTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Abstract; instances come only from inflate or bind, which yield the layout's concrete subclass.
 */
public abstract class FrDomesticBaggageQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final TButton frDomesticBaggageQuestionsBtnContinue;

  @NonNull
  public final TCheckBox frDomesticBaggageQuestionsCbTerms;

  @NonNull
  public final ExpandableLayout frDomesticBaggageQuestionsElQ1Warning;

  @NonNull
  public final ExpandableLayout frDomesticBaggageQuestionsElQ2Warning;

  @NonNull
  public final LinearLayout frDomesticBaggageQuestionsLlTerms;

  @NonNull
  public final NestedScrollView frDomesticBaggageQuestionsNsvRoot;

  @NonNull
  public final TRadioButton frDomesticBaggageQuestionsRbBaggageQ1No;

  @NonNull
  public final TRadioButton frDomesticBaggageQuestionsRbBaggageQ1Yes;

  @NonNull
  public final TRadioButton frDomesticBaggageQuestionsRbBaggageQ2No;

  @NonNull
  public final TRadioButton frDomesticBaggageQuestionsRbBaggageQ2Yes;

  /**
   * The two lists are distinct RecyclerViews; each needs its own adapter and layout manager before
   * it shows items.
   */
  @NonNull
  public final RecyclerView frDomesticBaggageQuestionsRvForbiddenCabinItems;

  @NonNull
  public final RecyclerView frDomesticBaggageQuestionsRvForbiddenHandBaggageItems;

  @NonNull
  public final TTextView frDomesticBaggageQuestionsTvTerms;

  /**
   * Parameters are ordered by field name, not by position in the layout, and the subclass must
   * pass each view in exactly this order.
   */
  public FrDomesticBaggageQuestionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frDomesticBaggageQuestionsBtnContinue,
      TCheckBox frDomesticBaggageQuestionsCbTerms,
      ExpandableLayout frDomesticBaggageQuestionsElQ1Warning,
      ExpandableLayout frDomesticBaggageQuestionsElQ2Warning,
      LinearLayout frDomesticBaggageQuestionsLlTerms,
      NestedScrollView frDomesticBaggageQuestionsNsvRoot,
      TRadioButton frDomesticBaggageQuestionsRbBaggageQ1No,
      TRadioButton frDomesticBaggageQuestionsRbBaggageQ1Yes,
      TRadioButton frDomesticBaggageQuestionsRbBaggageQ2No,
      TRadioButton frDomesticBaggageQuestionsRbBaggageQ2Yes,
      RecyclerView frDomesticBaggageQuestionsRvForbiddenCabinItems,
      RecyclerView frDomesticBaggageQuestionsRvForbiddenHandBaggageItems,
      TTextView frDomesticBaggageQuestionsTvTerms) {
    // _localFieldCount sizes the base class's table of watched observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.frDomesticBaggageQuestionsBtnContinue = frDomesticBaggageQuestionsBtnContinue;
    this.frDomesticBaggageQuestionsCbTerms = frDomesticBaggageQuestionsCbTerms;
    this.frDomesticBaggageQuestionsElQ1Warning = frDomesticBaggageQuestionsElQ1Warning;
    this.frDomesticBaggageQuestionsElQ2Warning = frDomesticBaggageQuestionsElQ2Warning;
    this.frDomesticBaggageQuestionsLlTerms = frDomesticBaggageQuestionsLlTerms;
    this.frDomesticBaggageQuestionsNsvRoot = frDomesticBaggageQuestionsNsvRoot;
    this.frDomesticBaggageQuestionsRbBaggageQ1No = frDomesticBaggageQuestionsRbBaggageQ1No;
    this.frDomesticBaggageQuestionsRbBaggageQ1Yes = frDomesticBaggageQuestionsRbBaggageQ1Yes;
    this.frDomesticBaggageQuestionsRbBaggageQ2No = frDomesticBaggageQuestionsRbBaggageQ2No;
    this.frDomesticBaggageQuestionsRbBaggageQ2Yes = frDomesticBaggageQuestionsRbBaggageQ2Yes;
    this.frDomesticBaggageQuestionsRvForbiddenCabinItems = frDomesticBaggageQuestionsRvForbiddenCabinItems;
    this.frDomesticBaggageQuestionsRvForbiddenHandBaggageItems = frDomesticBaggageQuestionsRvForbiddenHandBaggageItems;
    this.frDomesticBaggageQuestionsTvTerms = frDomesticBaggageQuestionsTvTerms;
  }

  @NonNull
  public static FrDomesticBaggageQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrDomesticBaggageQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root and still returns this binding; false
    // leaves it detached, with root's layout parameters.
    return (FrDomesticBaggageQuestionsBinding)ViewDataBinding.<FrDomesticBaggageQuestionsBinding>inflateInternal(inflater, R.layout.fr_domestic_baggage_questions, root, attachToRoot, component);
  }

  @NonNull
  public static FrDomesticBaggageQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrDomesticBaggageQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the caller must add the returned root view to a
    // parent itself.
    return (FrDomesticBaggageQuestionsBinding)ViewDataBinding.<FrDomesticBaggageQuestionsBinding>inflateInternal(inflater, R.layout.fr_domestic_baggage_questions, null, false, component);
  }

  public static FrDomesticBaggageQuestionsBinding bind(@NonNull View view) {
    // Wraps an already inflated tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrDomesticBaggageQuestionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a tree inflated from fr_domestic_baggage_questions for this cast to
    // hold.
    return (FrDomesticBaggageQuestionsBinding)bind(component, view, R.layout.fr_domestic_baggage_questions);
  }
}
