/*
 * Gives typed, final access to the nine views of the fr_advanzia_card layout, plus static ways to
 * obtain a binding. Each inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout. Each bind overload ends in ViewDataBinding.bind for a view tree already inflated from
 * it. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * class stores only the views its subclass passes to the constructor.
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

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;

/**
 * A subclass supplies the views; each field is set once in the constructor and never reassigned.
 */
public abstract class FrAdvanziaCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final TButton frAdvanziaCardBtnApplyNow;

  @NonNull
  public final TButton frAdvanziaCardBtnNotNow;

  @NonNull
  public final ConstraintLayout frAdvanziaCardClButtons;

  @NonNull
  public final AppCompatImageView frAdvanziaCardIvClose;

  @NonNull
  public final AutofitTextView frAdvanziaCardRvList;

  @NonNull
  public final AutofitTextView frAdvanziaCardSubTitleTvTitle;

  @NonNull
  public final AutofitTextView frAdvanziaCardTvMoreDesc;

  @NonNull
  public final AppCompatImageView imageView10;

  /**
   * Takes the views in field order and stores each unchanged; _localFieldCount tells the base
   * class how many observable fields to track.
   */
  public FrAdvanziaCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout7, TButton frAdvanziaCardBtnApplyNow,
      TButton frAdvanziaCardBtnNotNow, ConstraintLayout frAdvanziaCardClButtons,
      AppCompatImageView frAdvanziaCardIvClose, AutofitTextView frAdvanziaCardRvList,
      AutofitTextView frAdvanziaCardSubTitleTvTitle, AutofitTextView frAdvanziaCardTvMoreDesc,
      AppCompatImageView imageView10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout7 = constraintLayout7;
    this.frAdvanziaCardBtnApplyNow = frAdvanziaCardBtnApplyNow;
    this.frAdvanziaCardBtnNotNow = frAdvanziaCardBtnNotNow;
    this.frAdvanziaCardClButtons = frAdvanziaCardClButtons;
    this.frAdvanziaCardIvClose = frAdvanziaCardIvClose;
    this.frAdvanziaCardRvList = frAdvanziaCardRvList;
    this.frAdvanziaCardSubTitleTvTitle = frAdvanziaCardSubTitleTvTitle;
    this.frAdvanziaCardTvMoreDesc = frAdvanziaCardTvMoreDesc;
    this.imageView10 = imageView10;
  }

  /**
   * Convenience form that uses the default binding component.
   */
  @NonNull
  public static FrAdvanziaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static FrAdvanziaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrAdvanziaCardBinding>inflateInternal(inflater, R.layout.fr_advanzia_card, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, using the default component.
   */
  @NonNull
  public static FrAdvanziaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrAdvanziaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the tree is not attached to anything and gets no parent layout
    // parameters.
    return ViewDataBinding.<FrAdvanziaCardBinding>inflateInternal(inflater, R.layout.fr_advanzia_card, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static FrAdvanziaCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrAdvanziaCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result to this binding type.
    return (FrAdvanziaCardBinding)bind(component, view, R.layout.fr_advanzia_card);
  }
}
