/*
 * Holds typed references to five views of the fr_reissue_business_meal layout and offers static
 * ways to build or attach such a binding. The inflate overloads create a new view tree from the
 * layout, while bind wraps a tree that already exists. Overloads without a component argument
 * supply DataBindingUtil's default component before delegating.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrReissueBusinessMealBinding extends ViewDataBinding {

  @NonNull
  public final TButton btnClose;

  @NonNull
  public final TButton btnSave;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TTextView tvTitle;

  /**
   * The concrete subclass passes each view already cast to these types; the fields are final, so
   * they stay fixed for the binding's life.
   */
  public FrReissueBusinessMealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton btnClose, TButton btnSave, LinearLayout llButtonContainer, LinearLayout llContainer,
      TTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.llButtonContainer = llButtonContainer;
    this.llContainer = llContainer;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static FrReissueBusinessMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReissueBusinessMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrReissueBusinessMealBinding>inflateInternal(inflater, R.layout.fr_reissue_business_meal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout parameters declared on the layout's root element are
   * not applied.
   */
  @NonNull
  public static FrReissueBusinessMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReissueBusinessMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrReissueBusinessMealBinding>inflateInternal(inflater, R.layout.fr_reissue_business_meal, null, false, component);
  }

  /**
   * The view must come from fr_reissue_business_meal; the cast in the overload below relies on the
   * returned binding being of this type.
   */
  public static FrReissueBusinessMealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrReissueBusinessMealBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrReissueBusinessMealBinding)bind(component, view, R.layout.fr_reissue_business_meal);
  }
}
