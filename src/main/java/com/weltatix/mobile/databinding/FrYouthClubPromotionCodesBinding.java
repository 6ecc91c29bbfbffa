/*
 * Declares the typed handle for the fr_youth_club_promotion_codes layout, exposing its apply
 * button and its list as final fields. The static inflate and bind factories create instances
 * through ViewDataBinding. Overloads without a component fill in DataBindingUtil's default
 * component and defer to the component-taking versions.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;

public abstract class FrYouthClubPromotionCodesBinding extends ViewDataBinding {
  @NonNull
  public final TButton frYouthClubBtnApply;

  @NonNull
  public final RecyclerView frYouthClubRvList;

  /**
   * A subclass passes the resolved button first and the RecyclerView second; _localFieldCount
   * tells ViewDataBinding how many observable fields to track.
   */
  public FrYouthClubPromotionCodesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frYouthClubBtnApply, RecyclerView frYouthClubRvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frYouthClubBtnApply = frYouthClubBtnApply;
    this.frYouthClubRvList = frYouthClubRvList;
  }

  @NonNull
  public static FrYouthClubPromotionCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root and attachToRoot false the tree stays detached; a given root supplies
    // layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_youth_club_promotion_codes, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FrYouthClubPromotionCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fr_youth_club_promotion_codes and binds the tree, casting
    // the binding chosen for that layout to this type.
    return ViewDataBinding.<FrYouthClubPromotionCodesBinding>inflateInternal(inflater, R.layout.fr_youth_club_promotion_codes, root, attachToRoot, component);
  }

  @NonNull
  public static FrYouthClubPromotionCodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_youth_club_promotion_codes, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FrYouthClubPromotionCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrYouthClubPromotionCodesBinding>inflateInternal(inflater, R.layout.fr_youth_club_promotion_codes, null, false, component);
  }

  /**
   * Binds a tree inflated elsewhere; the view must be the root of this layout.
   */
  public static FrYouthClubPromotionCodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FrYouthClubPromotionCodesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the binding found for the view was made for this layout id.
    return (FrYouthClubPromotionCodesBinding)bind(component, view, R.layout.fr_youth_club_promotion_codes);
  }
}
