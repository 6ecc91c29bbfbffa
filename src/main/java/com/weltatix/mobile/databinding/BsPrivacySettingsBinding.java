/*
 * Gives typed access to the eleven id'd views of the bs_privacy_settings layout: a
 * ConstraintLayout, a ScrollView, a LinearLayout, an image, an ExpandableLayout, three Switch
 * toggles, two TTextViews and a TButton. All fields are final and set once by the constructor,
 * which BsPrivacySettingsBindingImpl calls with views cast from its mapped array. The static
 * methods follow the same pattern as BsPrivacyBinding: the short overloads add DataBindingUtil's
 * default component and defer to deprecated overloads that pass R.layout.bs_privacy_settings to
 * ViewDataBinding.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class BsPrivacySettingsBinding extends ViewDataBinding {
  /**
   * Taken from slot 11, the last slot in the mapped view array.
   */
  @NonNull
  public final TButton bsPrivacySettingsBtnAccept;

  /**
   * Slot 1; the same id constant is mapped to slot 1 in BsPrivacyBindingImpl, but each binding
   * maps only its own root view, so the two do not clash.
   */
  @NonNull
  public final ConstraintLayout bsPrivacySettingsClTitle;

  /**
   * Slot 7; a widget from the net.cachapa.expandablelayout library.
   */
  @NonNull
  public final ExpandableLayout bsPrivacySettingsElSettings;

  /**
   * Slot 6 of the mapped array.
   */
  @NonNull
  public final AppCompatImageView bsPrivacySettingsIvSettingsArrow;

  /**
   * Slot 5 of the mapped array.
   */
  @NonNull
  public final LinearLayout bsPrivacySettingsLlChangeSettings;

  /**
   * Slot 3; the TTextView in slot 4 is listed after it in the id table.
   */
  @NonNull
  public final ScrollView bsPrivacySettingsSvPrivacySettings;

  /**
   * The three switches come from slots 8, 10 and 9 in field order analytic, campaign,
   * functionality, which is not the order the id table lists them.
   */
  @NonNull
  public final Switch bsPrivacySettingsSwAnalytic;

  @NonNull
  public final Switch bsPrivacySettingsSwCampaign;

  @NonNull
  public final Switch bsPrivacySettingsSwFunctionality;

  /**
   * Slot 4; the title field below comes from slot 2.
   */
  @NonNull
  public final TTextView bsPrivacySettingsTtPrivacySettings;

  @NonNull
  public final TTextView bsPrivacySettingsTvTitle;

  public BsPrivacySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton bsPrivacySettingsBtnAccept, ConstraintLayout bsPrivacySettingsClTitle,
      ExpandableLayout bsPrivacySettingsElSettings,
      AppCompatImageView bsPrivacySettingsIvSettingsArrow,
      LinearLayout bsPrivacySettingsLlChangeSettings, ScrollView bsPrivacySettingsSvPrivacySettings,
      Switch bsPrivacySettingsSwAnalytic, Switch bsPrivacySettingsSwCampaign,
      Switch bsPrivacySettingsSwFunctionality, TTextView bsPrivacySettingsTtPrivacySettings,
      TTextView bsPrivacySettingsTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bsPrivacySettingsBtnAccept = bsPrivacySettingsBtnAccept;
    this.bsPrivacySettingsClTitle = bsPrivacySettingsClTitle;
    this.bsPrivacySettingsElSettings = bsPrivacySettingsElSettings;
    this.bsPrivacySettingsIvSettingsArrow = bsPrivacySettingsIvSettingsArrow;
    this.bsPrivacySettingsLlChangeSettings = bsPrivacySettingsLlChangeSettings;
    this.bsPrivacySettingsSvPrivacySettings = bsPrivacySettingsSvPrivacySettings;
    this.bsPrivacySettingsSwAnalytic = bsPrivacySettingsSwAnalytic;
    this.bsPrivacySettingsSwCampaign = bsPrivacySettingsSwCampaign;
    this.bsPrivacySettingsSwFunctionality = bsPrivacySettingsSwFunctionality;
    this.bsPrivacySettingsTtPrivacySettings = bsPrivacySettingsTtPrivacySettings;
    this.bsPrivacySettingsTvTitle = bsPrivacySettingsTvTitle;
  }

  @NonNull
  public static BsPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and inflates as the four-argument overload does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout parameters; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<BsPrivacySettingsBinding>inflateInternal(inflater, R.layout.bs_privacy_settings, root, attachToRoot, component);
  }

  @NonNull
  public static BsPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller places getRoot() in a view tree.
    return ViewDataBinding.<BsPrivacySettingsBinding>inflateInternal(inflater, R.layout.bs_privacy_settings, null, false, component);
  }

  public static BsPrivacySettingsBinding bind(@NonNull View view) {
    // Binds with the default component, as the two-argument overload does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsPrivacySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from bs_privacy_settings; the result is cast to this type.
    return (BsPrivacySettingsBinding)bind(component, view, R.layout.bs_privacy_settings);
  }
}
