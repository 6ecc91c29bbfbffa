/*
 * Holds typed references to the views of the bs_bio_consent_completed layout and provides static
 * inflate and bind factories. Each inflate overload funnels into ViewDataBinding.inflateInternal
 * with R.layout.bs_bio_consent_completed. Each bind overload funnels into ViewDataBinding.bind,
 * and both use DataBindingUtil.getDefaultComponent() when no component is given. A concrete
 * subclass supplies the views once, through the constructor, and the fields stay fixed after that.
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

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class BsBioConsentCompletedBinding extends ViewDataBinding {
  @NonNull
  public final TButton bsBioConsentBtClose;

  /**
   * The layout's root view, taken by the subclass from slot 0 of its mapped views.
   */
  @NonNull
  public final ConstraintLayout bsBioConsentClMain;

  @NonNull
  public final ConstraintLayout bsBioConsentClTitle;

  @NonNull
  public final AppCompatImageView bsBioConsentIvBioPassSuccess;

  @NonNull
  public final AppCompatImageView bsBioConsentIvTop;

  @NonNull
  public final TTextView bsBioConsentTvTitle;

  @NonNull
  public final TTextView bsBioConsentTvTopTitle;

  /**
   * Stores the views in the order the subclass passes them. Changing the parameter order without
   * changing the subclass's casts would put views into the wrong fields.
   */
  public BsBioConsentCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton bsBioConsentBtClose, ConstraintLayout bsBioConsentClMain,
      ConstraintLayout bsBioConsentClTitle, AppCompatImageView bsBioConsentIvBioPassSuccess,
      AppCompatImageView bsBioConsentIvTop, TTextView bsBioConsentTvTitle,
      TTextView bsBioConsentTvTopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bsBioConsentBtClose = bsBioConsentBtClose;
    this.bsBioConsentClMain = bsBioConsentClMain;
    this.bsBioConsentClTitle = bsBioConsentClTitle;
    this.bsBioConsentIvBioPassSuccess = bsBioConsentIvBioPassSuccess;
    this.bsBioConsentIvTop = bsBioConsentIvTop;
    this.bsBioConsentTvTitle = bsBioConsentTvTitle;
    this.bsBioConsentTvTopTitle = bsBioConsentTvTopTitle;
  }

  @NonNull
  public static BsBioConsentCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload that inflates with a null parent and attachToRoot false, so the
    // returned root is not yet in any hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsBioConsentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BsBioConsentCompletedBinding>inflateInternal(inflater, R.layout.bs_bio_consent_completed, null, false, component);
  }

  @NonNull
  public static BsBioConsentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller supply a parent for layout params and choose whether to attach; the default
    // component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsBioConsentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root during
    // the call.
    return ViewDataBinding.<BsBioConsentCompletedBinding>inflateInternal(inflater, R.layout.bs_bio_consent_completed, root, attachToRoot, component);
  }

  public static BsBioConsentCompletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsBioConsentCompletedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from bs_bio_consent_completed, the layout id
    // passed along here.
    return (BsBioConsentCompletedBinding)bind(component, view, R.layout.bs_bio_consent_completed);
  }
}
