/*
 * Gives typed access to the views of the fr_delete_account layout: a delete button, a terms
 * checkbox with its text, an info icon and two RelativeLayout rows. The inflate overloads build a
 * new view tree from that layout, and bind wraps a tree that already exists. On each path
 * ViewDataBinding creates the concrete subclass and passes the found views to the constructor
 * here, so callers read the fields instead of calling findViewById.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract, so an instance is only obtained from the static factories, which return the layout's
 * concrete subclass.
 */
public abstract class FrDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final TButton frDeleteAccountBtnDelete;

  @NonNull
  public final TCheckBox frDeleteAccountCbTerms;

  @NonNull
  public final AppCompatImageView frDeleteAccountIvInfo;

  @NonNull
  public final RelativeLayout frDeleteAccountRlAccount;

  @NonNull
  public final RelativeLayout frDeleteAccountRlTerms;

  @NonNull
  public final TTextView frDeleteAccountTvTerms;

  /**
   * Called once by the concrete subclass with views already found in the tree; _localFieldCount is
   * the number of observable fields the base class must watch.
   */
  public FrDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frDeleteAccountBtnDelete, TCheckBox frDeleteAccountCbTerms,
      AppCompatImageView frDeleteAccountIvInfo, RelativeLayout frDeleteAccountRlAccount,
      RelativeLayout frDeleteAccountRlTerms, TTextView frDeleteAccountTvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frDeleteAccountBtnDelete = frDeleteAccountBtnDelete;
    this.frDeleteAccountCbTerms = frDeleteAccountCbTerms;
    this.frDeleteAccountIvInfo = frDeleteAccountIvInfo;
    this.frDeleteAccountRlAccount = frDeleteAccountRlAccount;
    this.frDeleteAccountRlTerms = frDeleteAccountRlTerms;
    this.frDeleteAccountTvTerms = frDeleteAccountTvTerms;
  }

  @NonNull
  public static FrDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the app-wide default component, which is null
    // unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return (FrDeleteAccountBinding)ViewDataBinding.<FrDeleteAccountBinding>inflateInternal(inflater, R.layout.fr_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static FrDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FrDeleteAccountBinding)ViewDataBinding.<FrDeleteAccountBinding>inflateInternal(inflater, R.layout.fr_delete_account, null, false, component);
  }

  public static FrDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from fr_delete_account.
    return (FrDeleteAccountBinding)bind(component, view, R.layout.fr_delete_account);
  }
}
