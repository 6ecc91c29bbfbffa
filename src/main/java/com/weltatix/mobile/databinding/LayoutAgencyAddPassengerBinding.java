/*
 * Abstract data binding for the agency add-passenger layout. It holds seven views as final fields:
 * two rounded text inputs, each with a hint text and an error-message text, plus an add button.
 * Its static factories inflate R.layout.layout_agency_add_passenger or bind an existing view
 * through ViewDataBinding, which returns the concrete subclass. Each overload that takes no
 * component fills in DataBindingUtil.getDefaultComponent() and delegates to the overload that
 * takes one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.EditTextRounded;
import com.weltatix.mobile.widget.MMaterialButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class LayoutAgencyAddPassengerBinding extends ViewDataBinding {

  @NonNull
  public final MMaterialButton layoutAgencyAddPassengerBtnAddPassenger;

  @NonNull
  public final EditTextRounded layoutAgencyAddPassengerEtETicket;

  @NonNull
  public final EditTextRounded layoutAgencyAddPassengerEtSurname;

  @NonNull
  public final TTextView layoutAgencyAddPassengerTiETicketHint;

  @NonNull
  public final TTextView layoutAgencyAddPassengerTiSurnameHint;

  @NonNull
  public final TTextView layoutAgencyAddPassengerTvETicketErrorMessage;

  @NonNull
  public final TTextView layoutAgencyAddPassengerTvSurnameErrorMessage;

  /**
   * Subclasses supply the views already found in the layout; _localFieldCount is the number of
   * observable fields the subclass tracks, and the shown implementation passes 0.
   */
  public LayoutAgencyAddPassengerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MMaterialButton layoutAgencyAddPassengerBtnAddPassenger,
      EditTextRounded layoutAgencyAddPassengerEtETicket,
      EditTextRounded layoutAgencyAddPassengerEtSurname,
      TTextView layoutAgencyAddPassengerTiETicketHint,
      TTextView layoutAgencyAddPassengerTiSurnameHint,
      TTextView layoutAgencyAddPassengerTvETicketErrorMessage,
      TTextView layoutAgencyAddPassengerTvSurnameErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAgencyAddPassengerBtnAddPassenger = layoutAgencyAddPassengerBtnAddPassenger;
    this.layoutAgencyAddPassengerEtETicket = layoutAgencyAddPassengerEtETicket;
    this.layoutAgencyAddPassengerEtSurname = layoutAgencyAddPassengerEtSurname;
    this.layoutAgencyAddPassengerTiETicketHint = layoutAgencyAddPassengerTiETicketHint;
    this.layoutAgencyAddPassengerTiSurnameHint = layoutAgencyAddPassengerTiSurnameHint;
    this.layoutAgencyAddPassengerTvETicketErrorMessage = layoutAgencyAddPassengerTvETicketErrorMessage;
    this.layoutAgencyAddPassengerTvSurnameErrorMessage = layoutAgencyAddPassengerTvSurnameErrorMessage;
  }

  @NonNull
  public static LayoutAgencyAddPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAgencyAddPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and builds the binding for its root; attachToRoot
    // decides whether the view is added to root.
    return ViewDataBinding.<LayoutAgencyAddPassengerBinding>inflateInternal(inflater, R.layout.layout_agency_add_passenger, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAgencyAddPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a view the caller will add to a parent later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAgencyAddPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attach false returns a detached view, so its layout params come
    // only from the layout's own root attributes.
    return ViewDataBinding.<LayoutAgencyAddPassengerBinding>inflateInternal(inflater, R.layout.layout_agency_add_passenger, null, false, component);
  }

  public static LayoutAgencyAddPassengerBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, for example by a RecyclerView or an include, instead
    // of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAgencyAddPassengerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; binding a view from another layout
    // does not yield this type.
    return (LayoutAgencyAddPassengerBinding)bind(component, view, R.layout.layout_agency_add_passenger);
  }
}
