/*
 * Gives typed access to the fr_paid_meal_selection_dialog layout: a RelativeLayout top bar, a
 * close ImageView and a RecyclerView. Instances come from inflate, which inflates that layout, or
 * from bind on a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which call ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;

public abstract class FrPaidMealSelectionDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView frPaidMealSelectionDialogIvClose;

  @NonNull
  public final RelativeLayout frPaidMealSelectionDialogRlTop;

  @NonNull
  public final RecyclerView frPaidMealSelectionDialogRvPaidMealSelection;

  /**
   * Assigns each view once into a final field. The superclass receives _localFieldCount as the
   * number of observable fields to track.
   */
  public FrPaidMealSelectionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView frPaidMealSelectionDialogIvClose,
      RelativeLayout frPaidMealSelectionDialogRlTop,
      RecyclerView frPaidMealSelectionDialogRvPaidMealSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frPaidMealSelectionDialogIvClose = frPaidMealSelectionDialogIvClose;
    this.frPaidMealSelectionDialogRlTop = frPaidMealSelectionDialogRlTop;
    this.frPaidMealSelectionDialogRvPaidMealSelection = frPaidMealSelectionDialogRvPaidMealSelection;
  }

  @NonNull
  public static FrPaidMealSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrPaidMealSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fr_paid_meal_selection_dialog and returns an instance typed to this class. When
    // attachToRoot is true and root is given, the new views are added to root.
    return ViewDataBinding.<FrPaidMealSelectionDialogBinding>inflateInternal(inflater, R.layout.fr_paid_meal_selection_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FrPaidMealSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrPaidMealSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must add the root view to a hierarchy
    // itself.
    return ViewDataBinding.<FrPaidMealSelectionDialogBinding>inflateInternal(inflater, R.layout.fr_paid_meal_selection_dialog, null, false, component);
  }

  public static FrPaidMealSelectionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrPaidMealSelectionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // fr_paid_meal_selection_dialog.
    return (FrPaidMealSelectionDialogBinding)bind(component, view, R.layout.fr_paid_meal_selection_dialog);
  }
}
