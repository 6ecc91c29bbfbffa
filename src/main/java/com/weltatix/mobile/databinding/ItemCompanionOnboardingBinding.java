/*
 * Holds the views of the `item_companion_onboarding` layout: a description text, an image and a
 * title text, with no binding variables. The static `inflate` and `bind` overloads that take no
 * component supply `DataBindingUtil.getDefaultComponent()`. They then pass the layout id to
 * `ViewDataBinding.inflateInternal` or `bind`, which produce the concrete subclass. That subclass
 * finds the three views by id and writes nothing into them, so callers set the image and texts
 * themselves through these fields.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemCompanionOnboardingBinding extends ViewDataBinding {

  public final TTextView itemCompanionOnBoardingDescText;

  public final ImageView itemCompanionOnBoardingImg;

  public final TTextView itemCompanionOnBoardingTitleText;

  /**
   * The subclass passes the views in the order description, image, title, which differs from their
   * slot order in the mapped array.
   */
  public ItemCompanionOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TTextView itemCompanionOnBoardingDescText,
      ImageView itemCompanionOnBoardingImg, TTextView itemCompanionOnBoardingTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCompanionOnBoardingDescText = itemCompanionOnBoardingDescText;
    this.itemCompanionOnBoardingImg = itemCompanionOnBoardingImg;
    this.itemCompanionOnBoardingTitleText = itemCompanionOnBoardingTitleText;
  }

  @NonNull
  public static ItemCompanionOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component. Returns the binding whether or not the inflated
    // view was attached to `root`.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemCompanionOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates `R.layout.item_companion_onboarding` and returns the binding typed as this class.
    return ViewDataBinding.<ItemCompanionOnboardingBinding>inflateInternal(inflater, R.layout.item_companion_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCompanionOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated view gets no parent, so it must be added to a view hierarchy by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemCompanionOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the inflated root has no parent layout to take layout parameters from.
    return ViewDataBinding.<ItemCompanionOnboardingBinding>inflateInternal(inflater, R.layout.item_companion_onboarding, null, false, component);
  }

  public static ItemCompanionOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemCompanionOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from `item_companion_onboarding`, since that layout
    // id selects the binding class.
    return (ItemCompanionOnboardingBinding)bind(component, view, R.layout.item_companion_onboarding);
  }
}
