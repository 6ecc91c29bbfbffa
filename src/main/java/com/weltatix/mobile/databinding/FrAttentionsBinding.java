/*
 * Exposes the five views of the attentions layout, a close icon, three text views and a
 * RelativeLayout, as final fields, with static inflate and bind entry points for
 * R.layout.fr_attentions. Overloads without a component use DataBindingUtil's default one and
 * delegate to the deprecated forms that take it.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrAttentionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView frAttentionsIvClose;

  @NonNull
  public final TTextView frAttentionsTvAttention;

  @NonNull
  public final TTextView frAttentionsTvAttentionTitle;

  @NonNull
  public final TTextView frAttentionsTvDescription;

  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * Stores the view references in parameter order as a subclass supplies them; _localFieldCount
   * goes straight to ViewDataBinding.
   */
  public FrAttentionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView frAttentionsIvClose, TTextView frAttentionsTvAttention,
      TTextView frAttentionsTvAttentionTitle, TTextView frAttentionsTvDescription,
      RelativeLayout relativeLayout3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAttentionsIvClose = frAttentionsIvClose;
    this.frAttentionsTvAttention = frAttentionsTvAttention;
    this.frAttentionsTvAttentionTitle = frAttentionsTvAttentionTitle;
    this.frAttentionsTvDescription = frAttentionsTvDescription;
    this.relativeLayout3 = relativeLayout3;
  }

  @NonNull
  public static FrAttentionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrAttentionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrAttentionsBinding>inflateInternal(inflater, R.layout.fr_attentions, root, attachToRoot, component);
  }

  @NonNull
  public static FrAttentionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrAttentionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a detached tree with no layout parameters from a
    // container.
    return ViewDataBinding.<FrAttentionsBinding>inflateInternal(inflater, R.layout.fr_attentions, null, false, component);
  }

  public static FrAttentionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrAttentionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the library builds for an already-inflated view; the
    // cast narrows the general return type.
    return (FrAttentionsBinding)bind(component, view, R.layout.fr_attentions);
  }
}
