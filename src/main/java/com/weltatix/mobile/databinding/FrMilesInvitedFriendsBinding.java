/*
 * Gives typed, non-null handles to the three views of fr_miles_invited_friends: an invite button,
 * a warning container and the friends list. The short inflate and bind forms supply
 * DataBindingUtil's default component and delegate to the component forms. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.fr_miles_invited_friends. The fields are
 * set once in the constructor by the subclass that locates the views.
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
import com.weltatix.mobile.widget.MMaterialButton;

public abstract class FrMilesInvitedFriendsBinding extends ViewDataBinding {
  @NonNull
  public final MMaterialButton frInvitedFriendsBtnInvite;

  @NonNull
  public final LinearLayout frInvitedFriendsLlWarning;

  @NonNull
  public final RecyclerView frInvitedFriendsRvFriends;

  /**
   * Views must be passed in the declared order; the subclass supplies 0 for _localFieldCount.
   */
  public FrMilesInvitedFriendsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MMaterialButton frInvitedFriendsBtnInvite,
      LinearLayout frInvitedFriendsLlWarning, RecyclerView frInvitedFriendsRvFriends) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frInvitedFriendsBtnInvite = frInvitedFriendsBtnInvite;
    this.frInvitedFriendsLlWarning = frInvitedFriendsLlWarning;
    this.frInvitedFriendsRvFriends = frInvitedFriendsRvFriends;
  }

  /**
   * Creates a detached tree with no parent, not attached, using the default component.
   */
  @NonNull
  public static FrMilesInvitedFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrMilesInvitedFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMilesInvitedFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it, cast to this class;
    // when root is non-null and attachToRoot is true, the tree is added to root.
    return ViewDataBinding.<FrMilesInvitedFriendsBinding>inflateInternal(inflater, R.layout.fr_miles_invited_friends, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FrMilesInvitedFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrMilesInvitedFriendsBinding>inflateInternal(inflater, R.layout.fr_miles_invited_friends, null, false, component);
  }

  /**
   * Wraps an existing tree of this layout rather than inflating a new one.
   */
  public static FrMilesInvitedFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrMilesInvitedFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrMilesInvitedFriendsBinding)bind(component, view, R.layout.fr_miles_invited_friends);
  }
}
