/*
 * Declares the abstract data binding for the member list screen, which exposes only a
 * RecyclerView. Inflation routes through inflateInternal with the
 * fr_program_partnership_member_layout resource, and the overloads without a component use
 * DataBindingUtil's default. bind attaches a binding to a view already inflated from that layout.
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

/**
 * Callers reach the list through frProgramPartnerShipRvMembers, for example to set its adapter and
 * layout manager.
 */
public abstract class FrProgramPartnershipMemberLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView frProgramPartnerShipRvMembers;

  public FrProgramPartnershipMemberLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView frProgramPartnerShipRvMembers) {
    // The RecyclerView reference is stored as given, with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.frProgramPartnerShipRvMembers = frProgramPartnerShipRvMembers;
  }

  @NonNull
  public static FrProgramPartnershipMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller adds the returned root to a parent, because no container is passed in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrProgramPartnershipMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The deprecated overloads are the ones that pass the component on, so every inflate path ends
    // in one of these two calls.
    return ViewDataBinding.<FrProgramPartnershipMemberLayoutBinding>inflateInternal(inflater, R.layout.fr_program_partnership_member_layout, null, false, component);
  }

  @NonNull
  public static FrProgramPartnershipMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrProgramPartnershipMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only measured against its
    // layout params.
    return ViewDataBinding.<FrProgramPartnershipMemberLayoutBinding>inflateInternal(inflater, R.layout.fr_program_partnership_member_layout, root, attachToRoot, component);
  }

  public static FrProgramPartnershipMemberLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrProgramPartnershipMemberLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns null-safe only if the view came from this layout; any other layout makes the cast
    // fail.
    return (FrProgramPartnershipMemberLayoutBinding)bind(component, view, R.layout.fr_program_partnership_member_layout);
  }
}
