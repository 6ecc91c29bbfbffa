/*
 * Holds typed references to the views of the fr_miles_you_and_friends layout, a form of three
 * rounded text inputs, three error labels, a terms checkbox with its label and container, and an
 * invite button. Each field is final and filled once by the constructor, which subclasses feed
 * with views resolved from the layout. The inflate overloads build a new tree from
 * R.layout.fr_miles_you_and_friends through ViewDataBinding.inflateInternal, while the bind
 * overloads wrap an existing tree. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() to the deprecated versions that accept a component.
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

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.EditTextRounded;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrMilesYouAndFriendsBinding extends ViewDataBinding {
  @NonNull
  public final EditTextRounded frMilesYouAndFriendsEtEmail;

  @NonNull
  public final EditTextRounded frMilesYouAndFriendsEtName;

  @NonNull
  public final EditTextRounded frMilesYouAndFriendsEtSurname;

  @NonNull
  public final TTextView frMilesYouAndFriendsTvEmailError;

  @NonNull
  public final TTextView frMilesYouAndFriendsTvNameError;

  @NonNull
  public final TTextView frMilesYouAndFriendsTvSurnameError;

  @NonNull
  public final TButton frYouAndFriendsBtnInvite;

  @NonNull
  public final TCheckBox frYouAndFriendsCbTerms;

  @NonNull
  public final LinearLayout frYouAndFriendsLlTerms;

  @NonNull
  public final TTextView frYouAndFriendsTvTerms;

  /**
   * Parameter positions match the field declarations, sorted by name, so the email input comes
   * first even though it is not first in the layout; subclasses must keep this order.
   */
  public FrMilesYouAndFriendsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditTextRounded frMilesYouAndFriendsEtEmail,
      EditTextRounded frMilesYouAndFriendsEtName, EditTextRounded frMilesYouAndFriendsEtSurname,
      TTextView frMilesYouAndFriendsTvEmailError, TTextView frMilesYouAndFriendsTvNameError,
      TTextView frMilesYouAndFriendsTvSurnameError, TButton frYouAndFriendsBtnInvite,
      TCheckBox frYouAndFriendsCbTerms, LinearLayout frYouAndFriendsLlTerms,
      TTextView frYouAndFriendsTvTerms) {
    // Must run before field assignment; it stores the component, root and local field count in the
    // base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.frMilesYouAndFriendsEtEmail = frMilesYouAndFriendsEtEmail;
    this.frMilesYouAndFriendsEtName = frMilesYouAndFriendsEtName;
    this.frMilesYouAndFriendsEtSurname = frMilesYouAndFriendsEtSurname;
    this.frMilesYouAndFriendsTvEmailError = frMilesYouAndFriendsTvEmailError;
    this.frMilesYouAndFriendsTvNameError = frMilesYouAndFriendsTvNameError;
    this.frMilesYouAndFriendsTvSurnameError = frMilesYouAndFriendsTvSurnameError;
    this.frYouAndFriendsBtnInvite = frYouAndFriendsBtnInvite;
    this.frYouAndFriendsCbTerms = frYouAndFriendsCbTerms;
    this.frYouAndFriendsLlTerms = frYouAndFriendsLlTerms;
    this.frYouAndFriendsTvTerms = frYouAndFriendsTvTerms;
  }

  @NonNull
  public static FrMilesYouAndFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMilesYouAndFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrMilesYouAndFriendsBinding>inflateInternal(inflater, R.layout.fr_miles_you_and_friends, root, attachToRoot, component);
  }

  @NonNull
  public static FrMilesYouAndFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMilesYouAndFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false yields a detached tree owned by the caller.
    return ViewDataBinding.<FrMilesYouAndFriendsBinding>inflateInternal(inflater, R.layout.fr_miles_you_and_friends, null, false, component);
  }

  /**
   * Use when the layout was inflated elsewhere and only the typed view references are needed.
   */
  public static FrMilesYouAndFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrMilesYouAndFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast relies on the library choosing the binding class by layout id, which for this id is a
    // subclass of this type.
    return (FrMilesYouAndFriendsBinding)bind(component, view, R.layout.fr_miles_you_and_friends);
  }
}
