/*
 * Gives callers typed, final references to the six id-bearing views of the fr_profile_preference
 * layout, along with static entry points that create them. Every inflate overload ends in
 * inflateInternal with R.layout.fr_profile_preference, and both bind overloads end in the base
 * class bind with the same layout id. The base class then builds whatever binding class is
 * registered for that layout, and the result is cast back to this type. Overloads without a
 * component argument fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overload that takes one. A subclass fills the fields once, from its constructor, after it has
 * located the views.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrProfilePreferenceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView frMilesPreferenceRvCategories;

  @NonNull
  public final TTextView frProfilePreferenceTvBioPassDetail;

  @NonNull
  public final ConstraintLayout frProfilePreferencesClBioPass;

  @NonNull
  public final AppCompatImageView frProfilePreferencesIvArrow;

  @NonNull
  public final LinearLayout frProfilePreferencesLlBioPass;

  @NonNull
  public final TTextView frProfilePreferencesTvBioPassTitle;

  /**
   * Each view argument is assigned to the field of the same name, so a subclass must pass them in
   * exactly this parameter order; _localFieldCount is handed on untouched to ViewDataBinding.
   */
  public FrProfilePreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView frMilesPreferenceRvCategories, TTextView frProfilePreferenceTvBioPassDetail,
      ConstraintLayout frProfilePreferencesClBioPass,
      AppCompatImageView frProfilePreferencesIvArrow, LinearLayout frProfilePreferencesLlBioPass,
      TTextView frProfilePreferencesTvBioPassTitle) {
    // Java requires the base constructor to run first, and it records the root view that getRoot()
    // later returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.frMilesPreferenceRvCategories = frMilesPreferenceRvCategories;
    this.frProfilePreferenceTvBioPassDetail = frProfilePreferenceTvBioPassDetail;
    this.frProfilePreferencesClBioPass = frProfilePreferencesClBioPass;
    this.frProfilePreferencesIvArrow = frProfilePreferencesIvArrow;
    this.frProfilePreferencesLlBioPass = frProfilePreferencesLlBioPass;
    this.frProfilePreferencesTvBioPassTitle = frProfilePreferencesTvBioPassTitle;
  }

  @NonNull
  public static FrProfilePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) builds the tree with parent's layout params but
    // leaves it unattached, while passing true also adds it to parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} to get default Component
   */
  @Deprecated
  @NonNull
  public static FrProfilePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while the class registered for fr_profile_preference extends this one.
    return ((FrProfilePreferenceBinding)inflateInternal(inflater, R.layout.fr_profile_preference, root, attachToRoot, component));
  }

  @NonNull
  public static FrProfilePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params until the caller adds it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} to get default Component
   */
  @Deprecated
  @NonNull
  public static FrProfilePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the caller must add getRoot() to a parent itself.
    return ((FrProfilePreferenceBinding)inflateInternal(inflater, R.layout.fr_profile_preference, null, false, component));
  }

  @NonNull
  public static FrProfilePreferenceBinding bind(@NonNull View view) {
    // The view should come from fr_profile_preference, since the layout id passed further on
    // decides which binding is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} to get default Component
   */
  @Deprecated
  @NonNull
  public static FrProfilePreferenceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component comes first and the view second here, following the base class signature
    // rather than this method's own parameter order.
    return (FrProfilePreferenceBinding)bind(component, view, R.layout.fr_profile_preference);
  }
}
