/*
 * Gives typed access to the seven views of the fr_notification layout: a bell icon with a title,
 * the notification list and a row holding share, delete and delete-all buttons. The inflate
 * overloads create the view tree from the layout and the bind overloads wrap a tree that already
 * exists; both end in a ViewDataBinding helper given this layout's id, and the constructor stores
 * each view once in a final field.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract; a subclass finds the views and supplies them to the constructor.
 */
public abstract class FrNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TButton frNotificationsBtnDelete;

  @NonNull
  public final TButton frNotificationsBtnDeleteAll;

  @NonNull
  public final TButton frNotificationsBtnShare;

  @NonNull
  public final ImageView frNotificationsIvBell;

  @NonNull
  public final LinearLayout frNotificationsLlButtons;

  @NonNull
  public final RecyclerView frNotificationsRvNotifications;

  @NonNull
  public final TTextView frNotificationsTvNotifications;

  /**
   * The three TButton arguments come first, delete before delete-all before share, so a subclass
   * must pass them in that order or the button fields get swapped without a compile error.
   */
  public FrNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frNotificationsBtnDelete, TButton frNotificationsBtnDeleteAll,
      TButton frNotificationsBtnShare, ImageView frNotificationsIvBell,
      LinearLayout frNotificationsLlButtons, RecyclerView frNotificationsRvNotifications,
      TTextView frNotificationsTvNotifications) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frNotificationsBtnDelete = frNotificationsBtnDelete;
    this.frNotificationsBtnDeleteAll = frNotificationsBtnDeleteAll;
    this.frNotificationsBtnShare = frNotificationsBtnShare;
    this.frNotificationsIvBell = frNotificationsIvBell;
    this.frNotificationsLlButtons = frNotificationsLlButtons;
    this.frNotificationsRvNotifications = frNotificationsRvNotifications;
    this.frNotificationsTvNotifications = frNotificationsTvNotifications;
  }

  @NonNull
  public static FrNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component for callers that do not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrNotificationBinding>inflateInternal(inflater, R.layout.fr_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FrNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag return a detached tree for the caller to place.
    return ViewDataBinding.<FrNotificationBinding>inflateInternal(inflater, R.layout.fr_notification, null, false, component);
  }

  public static FrNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout's id; the view passed in should be the root of an
    // fr_notification tree.
    return (FrNotificationBinding)bind(component, view, R.layout.fr_notification);
  }
}
