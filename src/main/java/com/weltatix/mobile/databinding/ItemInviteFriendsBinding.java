/*
 * Declares typed references to the views of the item_invite_friends layout for use with Android
 * data binding. The class is abstract: a concrete subclass finds the views and passes them to the
 * constructor, which stores each one once in a final field. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_invite_friends. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemInviteFriendsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemInviteFriendsClBox;

  @NonNull
  public final ConstraintLayout itemInviteFriendsClMain;

  @NonNull
  public final RelativeLayout itemInviteFriendsLlEarned;

  @NonNull
  public final View itemInviteFriendsSeparator;

  @NonNull
  public final TTextView itemInviteFriendsTvDate;

  @NonNull
  public final TTextView itemInviteFriendsTvEarnedMile;

  @NonNull
  public final TTextView itemInviteFriendsTvEarnedText;

  @NonNull
  public final TTextView itemInviteFriendsTvEmail;

  @NonNull
  public final TTextView itemInviteFriendsTvFullName;

  @NonNull
  public final TTextView itemInviteFriendsTvShortName;

  @NonNull
  public final TTextView itemInviteFriendsTvState;

  /**
   * Arguments arrive in a fixed order and are copied field by field, while the root, binding
   * component and local field count go to ViewDataBinding. A subclass must therefore pass the
   * views in exactly this order, because swapping two TTextView arguments would still compile but
   * point the fields at the wrong views.
   */
  public ItemInviteFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemInviteFriendsClBox, ConstraintLayout itemInviteFriendsClMain,
      RelativeLayout itemInviteFriendsLlEarned, View itemInviteFriendsSeparator,
      TTextView itemInviteFriendsTvDate, TTextView itemInviteFriendsTvEarnedMile,
      TTextView itemInviteFriendsTvEarnedText, TTextView itemInviteFriendsTvEmail,
      TTextView itemInviteFriendsTvFullName, TTextView itemInviteFriendsTvShortName,
      TTextView itemInviteFriendsTvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemInviteFriendsClBox = itemInviteFriendsClBox;
    this.itemInviteFriendsClMain = itemInviteFriendsClMain;
    this.itemInviteFriendsLlEarned = itemInviteFriendsLlEarned;
    this.itemInviteFriendsSeparator = itemInviteFriendsSeparator;
    this.itemInviteFriendsTvDate = itemInviteFriendsTvDate;
    this.itemInviteFriendsTvEarnedMile = itemInviteFriendsTvEarnedMile;
    this.itemInviteFriendsTvEarnedText = itemInviteFriendsTvEarnedText;
    this.itemInviteFriendsTvEmail = itemInviteFriendsTvEmail;
    this.itemInviteFriendsTvFullName = itemInviteFriendsTvFullName;
    this.itemInviteFriendsTvShortName = itemInviteFriendsTvShortName;
    this.itemInviteFriendsTvState = itemInviteFriendsTvState;
  }

  @NonNull
  public static ItemInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on whatever default component DataBindingUtil currently holds, so callers never need
    // to supply one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root and attaches it only when attachToRoot is true, then returns
    // the binding the data-binding runtime created for this layout id.
    return ViewDataBinding.<ItemInviteFriendsBinding>inflateInternal(inflater, R.layout.item_invite_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the row is inflated detached, without layout parameters taken
    // from any container.
    return ViewDataBinding.<ItemInviteFriendsBinding>inflateInternal(inflater, R.layout.item_invite_friends, null, false, component);
  }

  public static ItemInviteFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInviteFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout id, so the view passed in is expected to have been
    // inflated from item_invite_friends.
    return (ItemInviteFriendsBinding)bind(component, view, R.layout.item_invite_friends);
  }
}
