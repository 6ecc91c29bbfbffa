/*
 * Gives typed access to the views of the bs_privacy layout through six final fields, set once in
 * the constructor, plus static factories that either inflate that layout or bind to a view already
 * inflated from it. The short inflate and bind overloads fill in DataBindingUtil's default
 * component and defer to their deprecated forms, which hand R.layout.bs_privacy to
 * ViewDataBinding. The views themselves are supplied by the subclass BsPrivacyBindingImpl, which
 * casts them out of its mapped view array.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class BsPrivacyBinding extends ViewDataBinding {
  /**
   * Comes from slot 4 of the array mapped in BsPrivacyBindingImpl.
   */
  @NonNull
  public final TButton bsPrivacyBtnAccept;

  @NonNull
  public final TButton bsPrivacyBtnChangeSettings;

  @NonNull
  public final TButton bsPrivacyBtnReject;

  /**
   * This field and the next use bsPrivacySettings ids, the same id constants that
   * BsPrivacySettingsBinding exposes for its own layout.
   */
  @NonNull
  public final ConstraintLayout bsPrivacySettingsClTitle;

  @NonNull
  public final TTextView bsPrivacySettingsTvTitle;

  @NonNull
  public final TTextView bsPrivacyTtPrivacySettings;

  /**
   * Only assigns the views; the subclass passes them in this parameter order and passes 0 for
   * _localFieldCount, since no observable fields are tracked.
   */
  public BsPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton bsPrivacyBtnAccept, TButton bsPrivacyBtnChangeSettings, TButton bsPrivacyBtnReject,
      ConstraintLayout bsPrivacySettingsClTitle, TTextView bsPrivacySettingsTvTitle,
      TTextView bsPrivacyTtPrivacySettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bsPrivacyBtnAccept = bsPrivacyBtnAccept;
    this.bsPrivacyBtnChangeSettings = bsPrivacyBtnChangeSettings;
    this.bsPrivacyBtnReject = bsPrivacyBtnReject;
    this.bsPrivacySettingsClTitle = bsPrivacySettingsClTitle;
    this.bsPrivacySettingsTvTitle = bsPrivacySettingsTvTitle;
    this.bsPrivacyTtPrivacySettings = bsPrivacyTtPrivacySettings;
  }

  @NonNull
  public static BsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, then inflates exactly as the
    // four-argument form does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout parameters and attachToRoot decides whether the
    // new view is also added to it.
    return ViewDataBinding.<BsPrivacyBinding>inflateInternal(inflater, R.layout.bs_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static BsPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<BsPrivacyBinding>inflateInternal(inflater, R.layout.bs_privacy, null, false, component);
  }

  public static BsPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from bs_privacy, since the lookup uses that layout id; the result is cast
    // to this type.
    return (BsPrivacyBinding)bind(component, view, R.layout.bs_privacy);
  }
}
