/*
 * Holds typed references to the views of the fr_apis_passenger_info layout, so screen code can
 * reach them directly instead of searching the view tree. The static inflate methods build the
 * view tree from the layout resource and return the binding. The bind methods wrap a view tree
 * that already exists. Each overload without a component argument passes DataBindingUtil's default
 * component to the deprecated overload. Those deprecated overloads end in ViewDataBinding's
 * inflateInternal or bind with the same layout id. Every field is final and set once in the
 * constructor, so a binding keeps the views it was built with.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrApisPassengerInfoBinding extends ViewDataBinding {
  @NonNull
  public final TButton frApisPassengerInfoBtnNext;

  @NonNull
  public final TCheckBox frApisPassengerInfoCbTerms;

  @NonNull
  public final ConstraintLayout frApisPassengerInfoClContainer;

  @NonNull
  public final ConstraintLayout frApisPassengerInfoClTerms;

  @NonNull
  public final ConstraintLayout frApisPassengerInfoClTitle;

  @NonNull
  public final FrameLayout frApisPassengerInfoFlContainer;

  /**
   * This is a nested binding for the header, not a View, so its views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final LayoutApisHeaderThreeStepBinding frApisPassengerInfoHeaderView;

  @NonNull
  public final ImageView frApisPassengerInfoIvClose;

  @NonNull
  public final TTextView frApisPassengerInfoTvTerms;

  /**
   * The constructor only stores its arguments, so every view must already be located by the
   * caller. Argument order matters: the three ConstraintLayout parameters share a type, so
   * swapping two of them still compiles but binds the wrong views.
   */
  public FrApisPassengerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frApisPassengerInfoBtnNext, TCheckBox frApisPassengerInfoCbTerms,
      ConstraintLayout frApisPassengerInfoClContainer, ConstraintLayout frApisPassengerInfoClTerms,
      ConstraintLayout frApisPassengerInfoClTitle, FrameLayout frApisPassengerInfoFlContainer,
      LayoutApisHeaderThreeStepBinding frApisPassengerInfoHeaderView,
      ImageView frApisPassengerInfoIvClose, TTextView frApisPassengerInfoTvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frApisPassengerInfoBtnNext = frApisPassengerInfoBtnNext;
    this.frApisPassengerInfoCbTerms = frApisPassengerInfoCbTerms;
    this.frApisPassengerInfoClContainer = frApisPassengerInfoClContainer;
    this.frApisPassengerInfoClTerms = frApisPassengerInfoClTerms;
    this.frApisPassengerInfoClTitle = frApisPassengerInfoClTitle;
    this.frApisPassengerInfoFlContainer = frApisPassengerInfoFlContainer;
    this.frApisPassengerInfoHeaderView = frApisPassengerInfoHeaderView;
    this.frApisPassengerInfoIvClose = frApisPassengerInfoIvClose;
    this.frApisPassengerInfoTvTerms = frApisPassengerInfoTvTerms;
  }

  @NonNull
  public static FrApisPassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrApisPassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the new top view.
    return ViewDataBinding.<FrApisPassengerInfoBinding>inflateInternal(inflater, R.layout.fr_apis_passenger_info, root, attachToRoot, component);
  }

  @NonNull
  public static FrApisPassengerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrApisPassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false create a detached tree, so the caller must add the root
    // view to a container itself.
    return ViewDataBinding.<FrApisPassengerInfoBinding>inflateInternal(inflater, R.layout.fr_apis_passenger_info, null, false, component);
  }

  public static FrApisPassengerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrApisPassengerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fr_apis_passenger_info layout. The
    // layout id lets the library pick the matching binding.
    return (FrApisPassengerInfoBinding)bind(component, view, R.layout.fr_apis_passenger_info);
  }
}
