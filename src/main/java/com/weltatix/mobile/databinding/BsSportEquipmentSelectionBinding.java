/*
 * Gives callers typed access to the views of the R.layout.bs_sport_equipment_selection layout
 * through seven final view references and static factories that either inflate that layout or wrap
 * a view already inflated from it. Each factory ends in ViewDataBinding.inflateInternal or bind
 * with the same layout id. The data binding library returns the concrete subclass, and that
 * subclass locates the views and fills the fields. Overloads without a component argument
 * substitute DataBindingUtil.getDefaultComponent().
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * Abstract because the library supplies the subclass that owns rebinding state; callers only need
 * the view fields declared here.
 */
public abstract class BsSportEquipmentSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TButton bsSportEquipmentBtnContinue;

  @NonNull
  public final ConstraintLayout bsSportEquipmentClTitle;

  @NonNull
  public final AppCompatImageView bsSportEquipmentIvClose;

  @NonNull
  public final LinearLayout bsSportEquipmentLlTitle;

  /**
   * Only a reference to the list view; its adapter and layout manager are set by whoever holds
   * this binding.
   */
  @NonNull
  public final RecyclerView bsSportEquipmentRvItems;

  @NonNull
  public final TextView bsSportEquipmentTvChoose;

  @NonNull
  public final TTextView bsSportEquipmentTvTitle;

  /**
   * Stores each view once, after the subclass has located it; _localFieldCount is forwarded to
   * ViewDataBinding, which sizes its observable-field tracking from it.
   */
  public BsSportEquipmentSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton bsSportEquipmentBtnContinue, ConstraintLayout bsSportEquipmentClTitle,
      AppCompatImageView bsSportEquipmentIvClose, LinearLayout bsSportEquipmentLlTitle,
      RecyclerView bsSportEquipmentRvItems, TextView bsSportEquipmentTvChoose,
      TTextView bsSportEquipmentTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bsSportEquipmentBtnContinue = bsSportEquipmentBtnContinue;
    this.bsSportEquipmentClTitle = bsSportEquipmentClTitle;
    this.bsSportEquipmentIvClose = bsSportEquipmentIvClose;
    this.bsSportEquipmentLlTitle = bsSportEquipmentLlTitle;
    this.bsSportEquipmentRvItems = bsSportEquipmentRvItems;
    this.bsSportEquipmentTvChoose = bsSportEquipmentTvChoose;
    this.bsSportEquipmentTvTitle = bsSportEquipmentTvTitle;
  }

  /**
   * Uses the default binding component; when attachToRoot is true, the library adds the inflated
   * view to root.
   */
  @NonNull
  public static BsSportEquipmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but the caller chooses the component that is passed on to binding
   * adapters.
   */
  @Deprecated
  @NonNull
  public static BsSportEquipmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BsSportEquipmentSelectionBinding>inflateInternal(inflater, R.layout.bs_sport_equipment_selection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must add it to a
   * container.
   */
  @NonNull
  public static BsSportEquipmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsSportEquipmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BsSportEquipmentSelectionBinding>inflateInternal(inflater, R.layout.bs_sport_equipment_selection, null, false, component);
  }

  /**
   * Wraps a view that already exists; the lookup is keyed by
   * R.layout.bs_sport_equipment_selection, so the view must come from that layout.
   */
  public static BsSportEquipmentSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsSportEquipmentSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BsSportEquipmentSelectionBinding)bind(component, view, R.layout.bs_sport_equipment_selection);
  }
}
