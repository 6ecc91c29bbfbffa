package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

/**
 * Data binding for item_international_brandpackageinfo. It exposes an info group with a state icon
 * and text, and a loader group with a progress bar and text.
 */
public abstract class ItemInternationalBrandpackageinfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemBrandListIvBrandPackageInfoState;

  @NonNull
  public final LinearLayout itemBrandListLlBrandPackageInfo;

  @NonNull
  public final LinearLayout itemBrandListLlBrandPackageLoader;

  @NonNull
  public final ProgressBar itemBrandListProgressBar;

  @NonNull
  public final TTextView itemBrandListTvBrandPackageInfoText;

  @NonNull
  public final TTextView itemBrandListTvBrandPackageLoaderText;

  /**
   * The parameters follow the field names in alphabetical order, not the order of the layout. A
   * subclass must pass each view by name. Swapping the two LinearLayouts or the two TTextViews
   * still compiles but binds the wrong views.
   */
  public ItemInternationalBrandpackageinfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemBrandListIvBrandPackageInfoState,
      LinearLayout itemBrandListLlBrandPackageInfo, LinearLayout itemBrandListLlBrandPackageLoader,
      ProgressBar itemBrandListProgressBar, TTextView itemBrandListTvBrandPackageInfoText,
      TTextView itemBrandListTvBrandPackageLoaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBrandListIvBrandPackageInfoState = itemBrandListIvBrandPackageInfoState;
    this.itemBrandListLlBrandPackageInfo = itemBrandListLlBrandPackageInfo;
    this.itemBrandListLlBrandPackageLoader = itemBrandListLlBrandPackageLoader;
    this.itemBrandListProgressBar = itemBrandListProgressBar;
    this.itemBrandListTvBrandPackageInfoText = itemBrandListTvBrandPackageInfoText;
    this.itemBrandListTvBrandPackageLoaderText = itemBrandListTvBrandPackageLoaderText;
  }

  @NonNull
  public static ItemInternationalBrandpackageinfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use case therefore is only
   * if you are using a custom DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for default component or 
   * {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)} 
   * for custom component
   */
  @Deprecated
  @NonNull
  public static ItemInternationalBrandpackageinfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent goes straight to the inflater, so parent must not be null.
    return ViewDataBinding.<ItemInternationalBrandpackageinfoBinding>inflateInternal(inflater, R.layout.item_international_brandpackageinfo, parent, attachToParent, component);
  }

  @NonNull
  public static ItemInternationalBrandpackageinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root's layout_ attributes take effect only once it is added
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use case therefore is only
   * if you are using a custom DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)} for default component or {@link
   * DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)} for
   * custom component
   */
  @Deprecated
  @NonNull
  public static ItemInternationalBrandpackageinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInternationalBrandpackageinfoBinding>inflateInternal(inflater, R.layout.item_international_brandpackageinfo, null, false, component);
  }

  public static ItemInternationalBrandpackageinfoBinding bind(@NonNull View view) {
    // Reuses the binding if the view already has one. Otherwise the view is bound with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use case therefore is only
   * if you are using a custom DataBindingComponent.
   * @deprecated use {@link #bind(View)} for default component or {@link DataBindingUtil#bind(Object,
   * View, int)} for custom component
   */
  @Deprecated
  public static ItemInternationalBrandpackageinfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast without a check, so the view must come from
    // item_international_brandpackageinfo.
    return (ItemInternationalBrandpackageinfoBinding)bind(component, view, R.layout.item_international_brandpackageinfo);
  }
}
