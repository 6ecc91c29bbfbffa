/*
 * Holds the views of the list_adapter_notification_item layout in final fields: a selection
 * checkbox, title and description text, a divider view and two linear-layout containers. Static
 * methods either inflate the layout or bind to a view tree already inflated from it. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and forward to the
 * overloads that accept one. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's id and cast the subclass instance they return. The fields are assigned once
 * in the constructor and stay fixed for the binding's lifetime.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class ListAdapterNotificationItemBinding extends ViewDataBinding {

  /**
   * A CheckBox keeps its own checked state. When a list reuses this row, a caller has to set the
   * state explicitly or the previous item's check carries over.
   */
  @NonNull
  public final CheckBox frNotificationListItemCbSelected;

  @NonNull
  public final LinearLayout frNotificationListItemLlRoot;

  @NonNull
  public final TTextView frNotificationListItemTvDescription;

  @NonNull
  public final TTextView frNotificationListItemTvTitle;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View frNotificationListItemVLine;

  /**
   * The name is used exactly as the layout id defines it. Changing the id in the XML renames this
   * field.
   */
  @NonNull
  public final LinearLayout rNotificationListItemLlcbRoot;

  /**
   * Receives the six views in this order from the subclass, which has already located them in the
   * tree. _localFieldCount sizes the base class's observable-field tracking.
   */
  public ListAdapterNotificationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox frNotificationListItemCbSelected,
      LinearLayout frNotificationListItemLlRoot,
      TTextView frNotificationListItemTvDescription, TTextView frNotificationListItemTvTitle,
      View frNotificationListItemVLine, LinearLayout rNotificationListItemLlcbRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frNotificationListItemCbSelected = frNotificationListItemCbSelected;
    this.frNotificationListItemLlRoot = frNotificationListItemLlRoot;
    this.frNotificationListItemTvDescription = frNotificationListItemTvDescription;
    this.frNotificationListItemTvTitle = frNotificationListItemTvTitle;
    this.frNotificationListItemVLine = frNotificationListItemVLine;
    this.rNotificationListItemLlcbRoot = rNotificationListItemLlcbRoot;
  }

  @NonNull
  public static ListAdapterNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the row gets LayoutParams from that parent but is left
    // for the list to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListAdapterNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which XML is inflated and which subclass is created.
    return ViewDataBinding.<ListAdapterNotificationItemBinding>inflateInternal(inflater, R.layout.list_adapter_notification_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListAdapterNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so no LayoutParams are built from the root's layout_ attributes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListAdapterNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false return a tree not connected to any container.
    return ViewDataBinding.<ListAdapterNotificationItemBinding>inflateInternal(inflater, R.layout.list_adapter_notification_item, null, false, component);
  }

  public static ListAdapterNotificationItemBinding bind(@NonNull View view) {
    // Only valid for a view inflated from list_adapter_notification_item, because the lookup uses
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListAdapterNotificationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding returned by the library to this class.
    return (ListAdapterNotificationItemBinding)bind(component, view, R.layout.list_adapter_notification_item);
  }
}
