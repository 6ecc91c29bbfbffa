/*
 * Declares the view handles and static factories for the single-row title layout: an info icon, a
 * title text and a nullable PriceBreakDownViewModel that a concrete subclass stores and binds. The
 * inflate overloads create the layout and its binding in one step, while bind attaches to a view
 * that is already inflated; each goes through the data binding library, which returns the concrete
 * subclass.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.common.util.model.PriceBreakDownViewModel;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemPriceBreakDownSingleTitleBinding extends ViewDataBinding {
  
  // variables
  @Nullable
  public PriceBreakDownViewModel mViewModel;
  
  // variable getters and setters
  
@Nullable
  public PriceBreakDownViewModel getViewModel() {
    // Returns whatever model was last stored by the subclass's setViewModel, or null before any
    // was set.
    return mViewModel;
  }
  /**
   * Implementations store the model and schedule a rebind of the icon and title.
   */
  public abstract void setViewModel(@Nullable PriceBreakDownViewModel viewModel);
  
  @NonNull
  public final AppCompatImageView itemPriceBreakDownSingleIvInfo;
  @NonNull
  public final TTextView itemPriceBreakDownSingleTvTitle;
  
  /**
   * Receives view references already located by the subclass; the local field count tells the base
   * class how many observed fields to track.
   */
  public ItemPriceBreakDownSingleTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView itemPriceBreakDownSingleIvInfo,
      TTextView itemPriceBreakDownSingleTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPriceBreakDownSingleIvInfo = itemPriceBreakDownSingleIvInfo;
    this.itemPriceBreakDownSingleTvTitle = itemPriceBreakDownSingleTvTitle;
  }
  
  // binding static methods
  @NonNull
  public static ItemPriceBreakDownSingleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot){
    // Uses the app-wide default binding component; with attachToRoot true the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil
      .getDefaultComponent());
  }
  /**
   * Variant with an explicit binding component, for callers that supply their own adapters.
   */
  @Deprecated
  @NonNull
  public static ItemPriceBreakDownSingleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent){
    return (ItemPriceBreakDownSingleTitleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_price_break_down_single_title, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemPriceBreakDownSingleTitleBinding inflate(@NonNull LayoutInflater inflater){
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemPriceBreakDownSingleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent){
    // No parent is given, so the view is inflated detached and gets no parent layout params.
    return (ItemPriceBreakDownSingleTitleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_price_break_down_single_title, null, false, bindingComponent);
  }
  @NonNull
  public static ItemPriceBreakDownSingleTitleBinding bind(@NonNull View view){
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemPriceBreakDownSingleTitleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent){
    // The view must be the root of an inflated item_price_break_down_single_title layout.
    return (ItemPriceBreakDownSingleTitleBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.item_price_break_down_single_title);
  }
}
