/*
 * Gives typed access to the views of the fr_othello_restaurant_list_dialog layout: a close
 * ImageView, a ConstraintLayout toolbar, and a RecyclerView inside a NestedScrollView. Callers get
 * an instance in one of two ways: by inflating the layout through an inflate overload, or by
 * attaching to an already inflated view with bind. The overloads without a component argument fill
 * in DataBindingUtil's default component and pass it to the deprecated overloads, which call into
 * ViewDataBinding to do the work.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;

public abstract class FrOthelloRestaurantListDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dgQrCodeRestaurantListIvClose;

  @NonNull
  public final ConstraintLayout dgQrCodeRestaurantListRlToolbar;

  @NonNull
  public final NestedScrollView frRestaurantListNsAllCategories;

  @NonNull
  public final RecyclerView frRestaurantListRvAllCategories;

  /**
   * Each view is stored once in a final field, so a binding only ever refers to the views of the
   * one layout instance it was made for. The superclass receives _localFieldCount as the number of
   * observable fields it must track.
   */
  public FrOthelloRestaurantListDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dgQrCodeRestaurantListIvClose,
      ConstraintLayout dgQrCodeRestaurantListRlToolbar, NestedScrollView frRestaurantListNsAllCategories,
      RecyclerView frRestaurantListRvAllCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dgQrCodeRestaurantListIvClose = dgQrCodeRestaurantListIvClose;
    this.dgQrCodeRestaurantListRlToolbar = dgQrCodeRestaurantListRlToolbar;
    this.frRestaurantListNsAllCategories = frRestaurantListNsAllCategories;
    this.frRestaurantListRvAllCategories = frRestaurantListRvAllCategories;
  }

  @NonNull
  public static FrOthelloRestaurantListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrOthelloRestaurantListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrOthelloRestaurantListDialogBinding>inflateInternal(inflater, R.layout.fr_othello_restaurant_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FrOthelloRestaurantListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrOthelloRestaurantListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is not attached and takes no layout
    // params from a parent. The caller must add it to a view hierarchy itself.
    return ViewDataBinding.<FrOthelloRestaurantListDialogBinding>inflateInternal(inflater, R.layout.fr_othello_restaurant_list_dialog, null, false, component);
  }

  public static FrOthelloRestaurantListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrOthelloRestaurantListDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // fr_othello_restaurant_list_dialog.
    return (FrOthelloRestaurantListDialogBinding)bind(component, view, R.layout.fr_othello_restaurant_list_dialog);
  }
}
