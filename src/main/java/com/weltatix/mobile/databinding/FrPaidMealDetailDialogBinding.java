/*
 * Gives typed access to the fr_paid_meal_detail_dialog layout: a RelativeLayout top bar with a
 * close ImageView, and a ViewPager paired with a CirclePageIndicator. An instance comes from
 * inflating that layout through inflate, or from bind on a view already inflated from it. The
 * short overloads pass DataBindingUtil's default component to the deprecated ones, which call into
 * ViewDataBinding.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.indicator.CirclePageIndicator;

public abstract class FrPaidMealDetailDialogBinding extends ViewDataBinding {
  @NonNull
  public final CirclePageIndicator frPaidMealDetailDialogCpiPaidMealDetail;

  @NonNull
  public final ImageView frPaidMealDetailDialogIvClose;

  @NonNull
  public final RelativeLayout frPaidMealDetailDialogRlTop;

  @NonNull
  public final ViewPager frPaidMealDetailDialogVpPaidMealDetail;

  /**
   * Only copies the four views into final fields. The concrete subclass decides which mapped slot
   * each argument comes from.
   */
  public FrPaidMealDetailDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CirclePageIndicator frPaidMealDetailDialogCpiPaidMealDetail,
      ImageView frPaidMealDetailDialogIvClose, RelativeLayout frPaidMealDetailDialogRlTop,
      ViewPager frPaidMealDetailDialogVpPaidMealDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frPaidMealDetailDialogCpiPaidMealDetail = frPaidMealDetailDialogCpiPaidMealDetail;
    this.frPaidMealDetailDialogIvClose = frPaidMealDetailDialogIvClose;
    this.frPaidMealDetailDialogRlTop = frPaidMealDetailDialogRlTop;
    this.frPaidMealDetailDialogVpPaidMealDetail = frPaidMealDetailDialogVpPaidMealDetail;
  }

  @NonNull
  public static FrPaidMealDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component. Root may be null, in which
    // case nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrPaidMealDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrPaidMealDetailDialogBinding>inflateInternal(inflater, R.layout.fr_paid_meal_detail_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FrPaidMealDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrPaidMealDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FrPaidMealDetailDialogBinding>inflateInternal(inflater, R.layout.fr_paid_meal_detail_dialog, null, false, component);
  }

  public static FrPaidMealDetailDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrPaidMealDetailDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, so the view must come from
    // fr_paid_meal_detail_dialog.
    return (FrPaidMealDetailDialogBinding)bind(component, view, R.layout.fr_paid_meal_detail_dialog);
  }
}
