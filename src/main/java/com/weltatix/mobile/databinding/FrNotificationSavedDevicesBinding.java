/*
 * Gives typed access to the thirteen views of the fr_notification_saved_devices layout: a scroll
 * view, a session list, a refresh text and several relative-layout panels with title and message
 * texts for active-session and no-session states. Static inflate overloads create the tree from
 * the layout id and bind overloads wrap an existing tree, all through ViewDataBinding helpers.
 * Each view reference is final and set once by the constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract; instances come from a subclass that locates the views and passes them to the
 * constructor.
 */
public abstract class FrNotificationSavedDevicesBinding extends ViewDataBinding {
  /**
   * Fields with the NoSavedDevices prefix sit alongside SavedDevices fields with matching suffixes
   * such as RlActiveSession; both share a type, so a caller must pick the prefix for the view it
   * means.
   */
  @NonNull
  public final RelativeLayout frNotificationNoSavedDevicesRlActiveSession;

  @NonNull
  public final TTextView frNotificationNoSavedDevicesTvActiveSessionTitle;

  @NonNull
  public final TTextView frNotificationNoSavedDevicesTvNoActiveSessionMessage;

  @NonNull
  public final RelativeLayout frNotificationSavedDevicesRlActiveSession;

  @NonNull
  public final RelativeLayout frNotificationSavedDevicesRlNoSessionDueToSystem;

  @NonNull
  public final RecyclerView frNotificationSavedDevicesRvSessions;

  @NonNull
  public final ScrollView frNotificationSavedDevicesSv;

  @NonNull
  public final TTextView frNotificationSavedDevicesTvActiveSessionMessage;

  @NonNull
  public final TTextView frNotificationSavedDevicesTvActiveSessionTitle;

  @NonNull
  public final TTextView frNotificationSavedDevicesTvNoActiveSessionMessage;

  @NonNull
  public final TTextView frNotificationSavedDevicesTvNoSessionMessage;

  @NonNull
  public final TTextView frNotificationSavedDevicesTvNoSessionTitle;

  @NonNull
  public final TTextView frNotificationSavedDevicesTvRefresh;

  /**
   * Eleven of the thirteen view arguments are TTextView or RelativeLayout, so their order, which
   * follows the alphabetical field order, is checked only by position and not by the compiler.
   */
  public FrNotificationSavedDevicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout frNotificationNoSavedDevicesRlActiveSession,
      TTextView frNotificationNoSavedDevicesTvActiveSessionTitle,
      TTextView frNotificationNoSavedDevicesTvNoActiveSessionMessage,
      RelativeLayout frNotificationSavedDevicesRlActiveSession,
      RelativeLayout frNotificationSavedDevicesRlNoSessionDueToSystem,
      RecyclerView frNotificationSavedDevicesRvSessions, ScrollView frNotificationSavedDevicesSv,
      TTextView frNotificationSavedDevicesTvActiveSessionMessage,
      TTextView frNotificationSavedDevicesTvActiveSessionTitle,
      TTextView frNotificationSavedDevicesTvNoActiveSessionMessage,
      TTextView frNotificationSavedDevicesTvNoSessionMessage,
      TTextView frNotificationSavedDevicesTvNoSessionTitle,
      TTextView frNotificationSavedDevicesTvRefresh) {
    // The superclass receives the component, root and observed-field count before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.frNotificationNoSavedDevicesRlActiveSession = frNotificationNoSavedDevicesRlActiveSession;
    this.frNotificationNoSavedDevicesTvActiveSessionTitle = frNotificationNoSavedDevicesTvActiveSessionTitle;
    this.frNotificationNoSavedDevicesTvNoActiveSessionMessage = frNotificationNoSavedDevicesTvNoActiveSessionMessage;
    this.frNotificationSavedDevicesRlActiveSession = frNotificationSavedDevicesRlActiveSession;
    this.frNotificationSavedDevicesRlNoSessionDueToSystem = frNotificationSavedDevicesRlNoSessionDueToSystem;
    this.frNotificationSavedDevicesRvSessions = frNotificationSavedDevicesRvSessions;
    this.frNotificationSavedDevicesSv = frNotificationSavedDevicesSv;
    this.frNotificationSavedDevicesTvActiveSessionMessage = frNotificationSavedDevicesTvActiveSessionMessage;
    this.frNotificationSavedDevicesTvActiveSessionTitle = frNotificationSavedDevicesTvActiveSessionTitle;
    this.frNotificationSavedDevicesTvNoActiveSessionMessage = frNotificationSavedDevicesTvNoActiveSessionMessage;
    this.frNotificationSavedDevicesTvNoSessionMessage = frNotificationSavedDevicesTvNoSessionMessage;
    this.frNotificationSavedDevicesTvNoSessionTitle = frNotificationSavedDevicesTvNoSessionTitle;
    this.frNotificationSavedDevicesTvRefresh = frNotificationSavedDevicesTvRefresh;
  }

  @NonNull
  public static FrNotificationSavedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrNotificationSavedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only takes its layout
    // parameters from it.
    return ViewDataBinding.<FrNotificationSavedDevicesBinding>inflateInternal(inflater, R.layout.fr_notification_saved_devices, root, attachToRoot, component);
  }

  @NonNull
  public static FrNotificationSavedDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view's layout attributes are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrNotificationSavedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrNotificationSavedDevicesBinding>inflateInternal(inflater, R.layout.fr_notification_saved_devices, null, false, component);
  }

  /**
   * Wraps an existing tree with the default component instead of inflating a new one.
   */
  public static FrNotificationSavedDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrNotificationSavedDevicesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup uses this layout's id, and the result is cast down to this binding type.
    return (FrNotificationSavedDevicesBinding)bind(component, view, R.layout.fr_notification_saved_devices);
  }
}
