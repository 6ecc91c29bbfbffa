/*
 * Holds typed references to the views of the item_reissue_passenger layout, a passenger card with
 * a select checkbox, short and full name, a contact section with email and phone rows, and an edit
 * text. The static inflate and bind methods give the layout id to ViewDataBinding, which builds
 * the concrete subclass. That subclass resolves the views and hands them to the constructor, which
 * stores each in a final field. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking overload, so all
 * inflation and binding paths use the same layout id.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract; instances come from the layout-specific subclass that inflateInternal or bind returns,
 * such as ItemReissuePassengerBindingImpl.
 */
public abstract class ItemReissuePassengerBinding extends ViewDataBinding {
  /**
   * One of two checkboxes in the card; the other, itemReissuePassengerCbSelectContact, is a
   * separate view with its own id.
   */
  @NonNull
  public final TCheckBox itemReissuePassengerCbSelect;

  @NonNull
  public final TCheckBox itemReissuePassengerCbSelectContact;

  @NonNull
  public final ConstraintLayout itemReissuePassengerClBox;

  @NonNull
  public final ConstraintLayout itemReissuePassengerClContactInformation;

  @NonNull
  public final ImageView itemReissuePassengerIvEmail;

  @NonNull
  public final ImageView itemReissuePassengerIvPhone;

  /**
   * A plain View, so only its generic View properties such as visibility are reachable here.
   */
  @NonNull
  public final View itemReissuePassengerTopSeparator;

  @NonNull
  public final TTextView itemReissuePassengerTvContactInformationHeader;

  @NonNull
  public final TTextView itemReissuePassengerTvEdit;

  @NonNull
  public final TTextView itemReissuePassengerTvEmail;

  @NonNull
  public final TTextView itemReissuePassengerTvName;

  @NonNull
  public final TTextView itemReissuePassengerTvPhone;

  @NonNull
  public final TTextView itemReissuePassengerTvShortName;

  /**
   * The views come in this parameter order, which differs from the slot order of the layout ids,
   * so a subclass must match each position. _localFieldCount goes unchanged to ViewDataBinding.
   */
  public ItemReissuePassengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TCheckBox itemReissuePassengerCbSelect, TCheckBox itemReissuePassengerCbSelectContact,
      ConstraintLayout itemReissuePassengerClBox,
      ConstraintLayout itemReissuePassengerClContactInformation,
      ImageView itemReissuePassengerIvEmail, ImageView itemReissuePassengerIvPhone,
      View itemReissuePassengerTopSeparator, TTextView itemReissuePassengerTvContactInformationHeader,
      TTextView itemReissuePassengerTvEdit, TTextView itemReissuePassengerTvEmail,
      TTextView itemReissuePassengerTvName, TTextView itemReissuePassengerTvPhone,
      TTextView itemReissuePassengerTvShortName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemReissuePassengerCbSelect = itemReissuePassengerCbSelect;
    this.itemReissuePassengerCbSelectContact = itemReissuePassengerCbSelectContact;
    this.itemReissuePassengerClBox = itemReissuePassengerClBox;
    this.itemReissuePassengerClContactInformation = itemReissuePassengerClContactInformation;
    this.itemReissuePassengerIvEmail = itemReissuePassengerIvEmail;
    this.itemReissuePassengerIvPhone = itemReissuePassengerIvPhone;
    this.itemReissuePassengerTopSeparator = itemReissuePassengerTopSeparator;
    this.itemReissuePassengerTvContactInformationHeader = itemReissuePassengerTvContactInformationHeader;
    this.itemReissuePassengerTvEdit = itemReissuePassengerTvEdit;
    this.itemReissuePassengerTvEmail = itemReissuePassengerTvEmail;
    this.itemReissuePassengerTvName = itemReissuePassengerTvName;
    this.itemReissuePassengerTvPhone = itemReissuePassengerTvPhone;
    this.itemReissuePassengerTvShortName = itemReissuePassengerTvShortName;
  }

  /**
   * With attachToRoot true the inflated card is added to root; root may also supply its layout
   * parameters.
   */
  @NonNull
  public static ItemReissuePassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReissuePassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type; the layout id decides which binding is
    // built.
    return ViewDataBinding.<ItemReissuePassengerBinding>inflateInternal(inflater, R.layout.item_reissue_passenger, root, attachToRoot, component);
  }

  /**
   * Detached inflation: the returned root view has no parent until the caller adds it.
   */
  @NonNull
  public static ItemReissuePassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReissuePassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReissuePassengerBinding>inflateInternal(inflater, R.layout.item_reissue_passenger, null, false, component);
  }

  /**
   * Only for a view inflated from item_reissue_passenger, because the binding that comes back is
   * chosen by that layout id.
   */
  public static ItemReissuePassengerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReissuePassengerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding found for the view belongs to this layout.
    return (ItemReissuePassengerBinding)bind(component, view, R.layout.item_reissue_passenger);
  }
}
