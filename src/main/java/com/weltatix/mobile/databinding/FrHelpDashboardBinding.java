/*
 * Declares the typed handle for the help dashboard layout. It exposes five row containers, a
 * RecyclerView for menu items and a text view for the app version as public final fields, so
 * callers can wire clicks and adapters without looking views up. Every inflate and bind overload
 * resolves to ViewDataBinding with the dashboard layout resource. The overloads without a
 * component fill in DataBindingUtil's default.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrHelpDashboardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout frHelpLlFacebook;

  @NonNull
  public final LinearLayout frHelpLlTwitter;

  @NonNull
  public final LinearLayout frHelpLlVideoCall;

  @NonNull
  public final LinearLayout frHelpLlVoiceCall;

  @NonNull
  public final LinearLayout frHelpLlWhatsApp;

  @NonNull
  public final RecyclerView frHelpRvMenuItems;

  @NonNull
  public final TTextView frHelpTvAppVersion;

  public FrHelpDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout frHelpLlFacebook, LinearLayout frHelpLlTwitter,
      LinearLayout frHelpLlVideoCall, LinearLayout frHelpLlVoiceCall,
      LinearLayout frHelpLlWhatsApp, RecyclerView frHelpRvMenuItems,
      TTextView frHelpTvAppVersion) {
    // Stores the seven views in constructor order. A subclass must pass them in exactly this
    // order, because all five row containers share one type and a mix-up would compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.frHelpLlFacebook = frHelpLlFacebook;
    this.frHelpLlTwitter = frHelpLlTwitter;
    this.frHelpLlVideoCall = frHelpLlVideoCall;
    this.frHelpLlVoiceCall = frHelpLlVoiceCall;
    this.frHelpLlWhatsApp = frHelpLlWhatsApp;
    this.frHelpRvMenuItems = frHelpRvMenuItems;
    this.frHelpTvAppVersion = frHelpTvAppVersion;
  }

  @NonNull
  public static FrHelpDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component so the caller does not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrHelpDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and creates its binding. Root is used for attaching
    // only when attachToRoot is true.
    return ViewDataBinding.<FrHelpDashboardBinding>inflateInternal(inflater, R.layout.fr_help_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FrHelpDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrHelpDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the returned view carries no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<FrHelpDashboardBinding>inflateInternal(inflater, R.layout.fr_help_dashboard, null, false, component);
  }

  @NonNull
  public static FrHelpDashboardBinding bind(@NonNull View view) {
    // Uses the default component when binding an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrHelpDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the dashboard layout id. The cast fails for a view from any other
    // layout.
    return (FrHelpDashboardBinding)bind(component, view, R.layout.fr_help_dashboard);
  }
}
