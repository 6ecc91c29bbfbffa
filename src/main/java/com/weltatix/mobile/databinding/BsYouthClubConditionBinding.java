/*
 * Gives typed access to the views of the bs_youth_club_condition layout, which holds a title bar
 * with text and an image, a top description block, a list, and a cancel button inside an outer box
 * layout. The static inflate and bind methods are the entry points. The shorter overloads add the
 * default binding component and forward to the deprecated overloads. Those pass the layout id to
 * ViewDataBinding, which builds the tree and calls BsYouthClubConditionBindingImpl. The
 * constructor only stores the views it is given, so every field is set once a factory method
 * returns.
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
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class BsYouthClubConditionBinding extends ViewDataBinding {
  @NonNull
  public final TButton bsYouthClubBtnCancel;

  @NonNull
  public final ConstraintLayout bsYouthClubClBox;

  @NonNull
  public final ConstraintLayout bsYouthClubClTitle;

  @NonNull
  public final ConstraintLayout bsYouthClubClTopDesc;

  @NonNull
  public final RecyclerView bsYouthClubRvList;

  @NonNull
  public final TTextView bsYouthClubTvTitle;

  @NonNull
  public final AppCompatImageView imageView8;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the subclass passes 0. Each view
   * argument is assigned to its final field exactly as received.
   */
  public BsYouthClubConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton bsYouthClubBtnCancel, ConstraintLayout bsYouthClubClBox,
      ConstraintLayout bsYouthClubClTitle, ConstraintLayout bsYouthClubClTopDesc,
      RecyclerView bsYouthClubRvList, TTextView bsYouthClubTvTitle, AppCompatImageView imageView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bsYouthClubBtnCancel = bsYouthClubBtnCancel;
    this.bsYouthClubClBox = bsYouthClubClBox;
    this.bsYouthClubClTitle = bsYouthClubClTitle;
    this.bsYouthClubClTopDesc = bsYouthClubClTopDesc;
    this.bsYouthClubRvList = bsYouthClubRvList;
    this.bsYouthClubTvTitle = bsYouthClubTvTitle;
    this.imageView8 = imageView8;
  }

  @NonNull
  public static BsYouthClubConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component set through DataBindingUtil.setDefaultComponent, or null when none
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BsYouthClubConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters and the caller attaches the view later.
    return ViewDataBinding.<BsYouthClubConditionBinding>inflateInternal(inflater, R.layout.bs_youth_club_condition, root, attachToRoot, component);
  }

  @NonNull
  public static BsYouthClubConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BsYouthClubConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root has no parent-derived layout parameters and
    // must be added to a hierarchy by the caller.
    return ViewDataBinding.<BsYouthClubConditionBinding>inflateInternal(inflater, R.layout.bs_youth_club_condition, null, false, component);
  }

  public static BsYouthClubConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BsYouthClubConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that is already inflated, using this layout id. The cast
    // assumes the view tree was inflated from bs_youth_club_condition.
    return (BsYouthClubConditionBinding)bind(component, view, R.layout.bs_youth_club_condition);
  }
}
