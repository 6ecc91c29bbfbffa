/*
 * Gives typed, final references to the views of the fr_passenger_type layout, so code can reach
 * its title, info, warning, list and add-discount views without looking them up by id. The inflate
 * overloads create a fresh tree from that layout, and the bind overloads attach to a tree that is
 * already inflated. Overloads without a component use DataBindingUtil's default component and
 * delegate to the deprecated ones. All of them end in ViewDataBinding with
 * R.layout.fr_passenger_type. FrPassengerTypeBindingImpl locates the views and hands them to the
 * constructor, and the constructor is the only place the fields are set.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrPassengerTypeBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout inside the tree, not the root. FrPassengerTypeBindingImpl keeps the root
   * ConstraintLayout privately as mboundView0, so no public field here exposes it.
   */
  @NonNull
  public final ConstraintLayout frPassangerTypesCl;

  @NonNull
  public final View frPassengerTypesAddDiscountDivider;

  @NonNull
  public final ConstraintLayout frPassengerTypesCLAddType;

  @NonNull
  public final View frPassengerTypesDivider2;

  @NonNull
  public final AppCompatImageView frPassengerTypesIvAddDiscount;

  @NonNull
  public final AppCompatImageView frPassengerTypesIvInfo;

  @NonNull
  public final AppCompatImageView frPassengerTypesIvRightArrow;

  @NonNull
  public final RelativeLayout frPassengerTypesRlTitle;

  /**
   * Only the reference is held here. Nothing in these bindings sets an adapter or layout manager,
   * so the caller has to.
   */
  @NonNull
  public final RecyclerView frPassengerTypesRvTypes;

  @NonNull
  public final ScrollView frPassengerTypesSv;

  @NonNull
  public final TTextView frPassengerTypesTvAddDiscount;

  @NonNull
  public final TTextView frPassengerTypesTvContent;

  @NonNull
  public final TTextView frPassengerTypesTvTitle;

  @NonNull
  public final TTextView frPassengerTypesTvWarning;

  /**
   * The arguments follow the field order. FrPassengerTypeBindingImpl passes 0 for _localFieldCount
   * because it observes nothing.
   */
  public FrPassengerTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frPassangerTypesCl, View frPassengerTypesAddDiscountDivider,
      ConstraintLayout frPassengerTypesCLAddType, View frPassengerTypesDivider2,
      AppCompatImageView frPassengerTypesIvAddDiscount, AppCompatImageView frPassengerTypesIvInfo,
      AppCompatImageView frPassengerTypesIvRightArrow, RelativeLayout frPassengerTypesRlTitle,
      RecyclerView frPassengerTypesRvTypes, ScrollView frPassengerTypesSv,
      TTextView frPassengerTypesTvAddDiscount, TTextView frPassengerTypesTvContent,
      TTextView frPassengerTypesTvTitle, TTextView frPassengerTypesTvWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frPassangerTypesCl = frPassangerTypesCl;
    this.frPassengerTypesAddDiscountDivider = frPassengerTypesAddDiscountDivider;
    this.frPassengerTypesCLAddType = frPassengerTypesCLAddType;
    this.frPassengerTypesDivider2 = frPassengerTypesDivider2;
    this.frPassengerTypesIvAddDiscount = frPassengerTypesIvAddDiscount;
    this.frPassengerTypesIvInfo = frPassengerTypesIvInfo;
    this.frPassengerTypesIvRightArrow = frPassengerTypesIvRightArrow;
    this.frPassengerTypesRlTitle = frPassengerTypesRlTitle;
    this.frPassengerTypesRvTypes = frPassengerTypesRvTypes;
    this.frPassengerTypesSv = frPassengerTypesSv;
    this.frPassengerTypesTvAddDiscount = frPassengerTypesTvAddDiscount;
    this.frPassengerTypesTvContent = frPassengerTypesTvContent;
    this.frPassengerTypesTvTitle = frPassengerTypesTvTitle;
    this.frPassengerTypesTvWarning = frPassengerTypesTvWarning;
  }

  @NonNull
  public static FrPassengerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so a caller without a custom component goes
    // through the same overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrPassengerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides, as with LayoutInflater.inflate, whether the new tree is added to root
    // or only takes layout parameters from it.
    return ViewDataBinding.<FrPassengerTypeBinding>inflateInternal(inflater, R.layout.fr_passenger_type, root, attachToRoot, component);
  }

  @NonNull
  public static FrPassengerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrPassengerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned tree is detached and the caller
    // must place it into a container.
    return ViewDataBinding.<FrPassengerTypeBinding>inflateInternal(inflater, R.layout.fr_passenger_type, null, false, component);
  }

  public static FrPassengerTypeBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrPassengerTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.fr_passenger_type on the given view and casts it down to
    // this type.
    return (FrPassengerTypeBinding)bind(component, view, R.layout.fr_passenger_type);
  }
}
