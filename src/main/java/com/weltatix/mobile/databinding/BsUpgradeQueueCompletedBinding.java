/*
 * Holds typed references to the eleven views of the bs_upgrade_queue_completed layout, among them
 * a RecyclerView, two images and two AutofitTextView descriptions. It also provides the inflate
 * and bind factories for that layout. Each factory hands the layout id to ViewDataBinding, which
 * supplies the instance. The overloads without a component fill in DataBindingUtil's default
 * component.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
 * Each final field is set once in the constructor and names a view of the layout. The constructor
 * does no lookup or null check itself.
 */
public abstract class BsUpgradeQueueCompletedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bsUpgradeQueueRvFlights;

  @NonNull
  public final TButton btnDone;

  @NonNull
  public final ConstraintLayout clDescription;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivSuccessOrFail;

  @NonNull
  public final AppCompatImageView ivTitleLine;

  @NonNull
  public final RelativeLayout rlEmptyArea;

  @NonNull
  public final AutofitTextView tvDescription;

  @NonNull
  public final AutofitTextView tvDescriptionBottom;

  @NonNull
  public final TTextView tvTitle;

  /**
   * The view parameters follow the field order. The subclass passes them positionally, so any
   * reordering here must be mirrored there.
   */
  public BsUpgradeQueueCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView bsUpgradeQueueRvFlights, TButton btnDone,
      ConstraintLayout clDescription, ConstraintLayout clMain, ConstraintLayout clTitle,
      AppCompatImageView ivSuccessOrFail, AppCompatImageView ivTitleLine,
      RelativeLayout rlEmptyArea, AutofitTextView tvDescription,
      AutofitTextView tvDescriptionBottom, TTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bsUpgradeQueueRvFlights = bsUpgradeQueueRvFlights;
    this.btnDone = btnDone;
    this.clDescription = clDescription;
    this.clMain = clMain;
    this.clTitle = clTitle;
    this.ivSuccessOrFail = ivSuccessOrFail;
    this.ivTitleLine = ivTitleLine;
    this.rlEmptyArea = rlEmptyArea;
    this.tvDescription = tvDescription;
    this.tvDescriptionBottom = tvDescriptionBottom;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BsUpgradeQueueCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut. The layout is attached to root only when attachToRoot is true;
    // otherwise root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsUpgradeQueueCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates bs_upgrade_queue_completed and returns its binding, already typed by the type
    // argument.
    return ViewDataBinding.<BsUpgradeQueueCompletedBinding>inflateInternal(inflater, R.layout.bs_upgrade_queue_completed, root, attachToRoot, component);
  }

  @NonNull
  public static BsUpgradeQueueCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent view; forwards to the overload that inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsUpgradeQueueCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the result's root view has no parent until the
    // caller adds it.
    return ViewDataBinding.<BsUpgradeQueueCompletedBinding>inflateInternal(inflater, R.layout.bs_upgrade_queue_completed, null, false, component);
  }

  public static BsUpgradeQueueCompletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsUpgradeQueueCompletedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast narrows the base return type.
    return (BsUpgradeQueueCompletedBinding)bind(component, view, R.layout.bs_upgrade_queue_completed);
  }
}
