/*
 * Declares the view fields of the fr_account_activities layout and the static entry points that
 * produce a binding for it. The fields cover a card area with an image and balance texts, a sort
 * and filter row with a count, a no-activity block, a ScrollView holding a RecyclerView, and a
 * TButton. The root view has no field here, so callers reach it through getRoot.
 * FrAccountActivitiesBindingImpl fills the fields from the mapped view array. All inflate and bind
 * overloads funnel into ViewDataBinding's inflateInternal or bind for this layout id, with the
 * non-deprecated ones supplying DataBindingUtil.getDefaultComponent().
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract, so a binding can only come from the static methods below or from a subclass
 * constructor.
 */
public abstract class FrAccountActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final TButton frAccountActivitiesBtnMore;

  @NonNull
  public final AppCompatImageView frAccountActivitiesIvCard;

  @NonNull
  public final ConstraintLayout frAccountActivitiesLlCard;

  @NonNull
  public final LinearLayout frAccountActivitiesLlFilter;

  @NonNull
  public final RelativeLayout frAccountActivitiesRlNoActivity;

  @NonNull
  public final RelativeLayout frAccountActivitiesRlSortAndFilter;

  @NonNull
  public final RecyclerView frAccountActivitiesRvActivities;

  @NonNull
  public final ScrollView frAccountActivitiesSv;

  @NonNull
  public final TTextView frAccountActivitiesTvFilter;

  @NonNull
  public final TTextView frAccountActivitiesTvFilterCount;

  @NonNull
  public final TTextView frAccountActivitiesTvNoActivity;

  @NonNull
  public final TTextView frAccountActivitiesTvTotalBalance;

  /**
   * Both AutofitTextView fields are a different widget type from the TTextView balance field, so
   * code must not cast between them.
   */
  @NonNull
  public final AutofitTextView frAccountActivitiesTvTotalBalanceText;

  @NonNull
  public final AutofitTextView frAccountActivitiesTvTotalBalanceTry;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding tracks; the subclass
   * passes 0. The views are matched by position, so this parameter order and the subclass's casts
   * must change together.
   */
  public FrAccountActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frAccountActivitiesBtnMore, AppCompatImageView frAccountActivitiesIvCard,
      ConstraintLayout frAccountActivitiesLlCard, LinearLayout frAccountActivitiesLlFilter,
      RelativeLayout frAccountActivitiesRlNoActivity,
      RelativeLayout frAccountActivitiesRlSortAndFilter,
      RecyclerView frAccountActivitiesRvActivities, ScrollView frAccountActivitiesSv,
      TTextView frAccountActivitiesTvFilter, TTextView frAccountActivitiesTvFilterCount,
      TTextView frAccountActivitiesTvNoActivity, TTextView frAccountActivitiesTvTotalBalance,
      AutofitTextView frAccountActivitiesTvTotalBalanceText,
      AutofitTextView frAccountActivitiesTvTotalBalanceTry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAccountActivitiesBtnMore = frAccountActivitiesBtnMore;
    this.frAccountActivitiesIvCard = frAccountActivitiesIvCard;
    this.frAccountActivitiesLlCard = frAccountActivitiesLlCard;
    this.frAccountActivitiesLlFilter = frAccountActivitiesLlFilter;
    this.frAccountActivitiesRlNoActivity = frAccountActivitiesRlNoActivity;
    this.frAccountActivitiesRlSortAndFilter = frAccountActivitiesRlSortAndFilter;
    this.frAccountActivitiesRvActivities = frAccountActivitiesRvActivities;
    this.frAccountActivitiesSv = frAccountActivitiesSv;
    this.frAccountActivitiesTvFilter = frAccountActivitiesTvFilter;
    this.frAccountActivitiesTvFilterCount = frAccountActivitiesTvFilterCount;
    this.frAccountActivitiesTvNoActivity = frAccountActivitiesTvNoActivity;
    this.frAccountActivitiesTvTotalBalance = frAccountActivitiesTvTotalBalance;
    this.frAccountActivitiesTvTotalBalanceText = frAccountActivitiesTvTotalBalanceText;
    this.frAccountActivitiesTvTotalBalanceTry = frAccountActivitiesTvTotalBalanceTry;
  }

  @NonNull
  public static FrAccountActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent stored, or null when
    // nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrAccountActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id into root and returns its binding; attachToRoot
    // decides whether the view is added to root.
    return ViewDataBinding.<FrAccountActivitiesBinding>inflateInternal(inflater, R.layout.fr_account_activities, root, attachToRoot, component);
  }

  @NonNull
  public static FrAccountActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrAccountActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view comes back detached and without parent layout params.
    return ViewDataBinding.<FrAccountActivitiesBinding>inflateInternal(inflater, R.layout.fr_account_activities, null, false, component);
  }

  /**
   * Not marked NonNull, unlike the inflate overloads.
   */
  public static FrAccountActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrAccountActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // No overload declared here takes these three arguments, so this resolves to ViewDataBinding's
    // static bind; the cast is needed because that method's declared return type is the base
    // binding type.
    return (FrAccountActivitiesBinding)bind(component, view, R.layout.fr_account_activities);
  }
}
