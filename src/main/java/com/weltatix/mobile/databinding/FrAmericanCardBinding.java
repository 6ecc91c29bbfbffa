/*
 * Holds the seven views of the fr_american_card layout as final public fields and offers static
 * inflate and bind factories. Inflation goes through ViewDataBinding.inflateInternal with that
 * layout. Binding an existing tree goes through ViewDataBinding.bind and a cast. Each overload
 * that lacks a component uses DataBindingUtil.getDefaultComponent(). Unlike the Advanzia card,
 * this class declares no field for a root ConstraintLayout, and its two images are plain
 * ImageViews.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;

public abstract class FrAmericanCardBinding extends ViewDataBinding {
  @NonNull
  public final TButton frAmericanCardBtnApplyNow;

  @NonNull
  public final TButton frAmericanCardBtnNotNow;

  @NonNull
  public final ConstraintLayout frAmericanCardClButtons;

  @NonNull
  public final ImageView frAmericanCardIvClose;

  @NonNull
  public final AutofitTextView frAmericanCardRvList;

  @NonNull
  public final AutofitTextView frAmericanCardTvTitle;

  @NonNull
  public final ImageView imageView10;

  /**
   * Stores the views in field order; a subclass maps them from its slot array.
   */
  public FrAmericanCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frAmericanCardBtnApplyNow, TButton frAmericanCardBtnNotNow,
      ConstraintLayout frAmericanCardClButtons, ImageView frAmericanCardIvClose,
      AutofitTextView frAmericanCardRvList, AutofitTextView frAmericanCardTvTitle,
      ImageView imageView10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAmericanCardBtnApplyNow = frAmericanCardBtnApplyNow;
    this.frAmericanCardBtnNotNow = frAmericanCardBtnNotNow;
    this.frAmericanCardClButtons = frAmericanCardClButtons;
    this.frAmericanCardIvClose = frAmericanCardIvClose;
    this.frAmericanCardRvList = frAmericanCardRvList;
    this.frAmericanCardTvTitle = frAmericanCardTvTitle;
    this.imageView10 = imageView10;
  }

  /**
   * Default-component form of the four-argument inflate.
   */
  @NonNull
  public static FrAmericanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the tree stays detached.
   */
  @NonNull
  @Deprecated
  public static FrAmericanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrAmericanCardBinding>inflateInternal(inflater, R.layout.fr_american_card, root, attachToRoot, component);
  }

  @NonNull
  public static FrAmericanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  @Deprecated
  public static FrAmericanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean no parent layout parameters apply and nothing is attached.
    return ViewDataBinding.<FrAmericanCardBinding>inflateInternal(inflater, R.layout.fr_american_card, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout.
   */
  public static FrAmericanCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrAmericanCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class bind result to this type.
    return (FrAmericanCardBinding)bind(component, view, R.layout.fr_american_card);
  }
}
