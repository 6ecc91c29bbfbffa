/*
 * Exposes the views of the fr_my_wallet layout as typed fields: buttons, text views, images, two
 * LinearLayout rows, a RecyclerView, and two included layouts that are held as their own bindings.
 * Callers either inflate the layout through an inflate overload or wrap an existing tree with
 * bind. In both cases ViewDataBinding resolves the layout id to the concrete subclass, whose
 * constructor fills these fields. The overloads without a component forward to the deprecated ones
 * with DataBindingUtil's default component.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrMyWalletBinding extends ViewDataBinding {
  @NonNull
  public final TButton frMyWalletBtnLoadBalance;

  /**
   * This field holds a binding object for an included layout rather than a view, so the views
   * inside that layout are reached through this object's own fields.
   */
  @NonNull
  public final ItemWalletInfoForegroundBinding frMyWalletInfoForeground;

  @NonNull
  public final ImageView frMyWalletIvAccountDetailArrow;

  @NonNull
  public final ImageView frMyWalletIvAddCardArrow;

  @NonNull
  public final AppCompatImageView frMyWalletIvBackground;

  @NonNull
  public final LinearLayout frMyWalletLlAccountSummary;

  @NonNull
  public final LinearLayout frMyWalletLlAddCard;

  @NonNull
  public final RecyclerView frMyWalletRvBalances;

  /**
   * This is the second included layout held as a binding. It is null when the subclass finds no
   * view in its slot.
   */
  @NonNull
  public final ItemWalletCardLoadBalanceBinding frMyWalletSelectCard;

  @NonNull
  public final TTextView frMyWalletTvAddCardText;

  @NonNull
  public final TTextView frMyWalletTvLoadBalanceText;

  /**
   * The arguments arrive positionally from the subclass, which casts each mapped slot to the
   * matching type. Changing the parameter order or types here means changing those casts too.
   */
  public FrMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frMyWalletBtnLoadBalance, ItemWalletInfoForegroundBinding frMyWalletInfoForeground,
      ImageView frMyWalletIvAccountDetailArrow, ImageView frMyWalletIvAddCardArrow,
      AppCompatImageView frMyWalletIvBackground, LinearLayout frMyWalletLlAccountSummary,
      LinearLayout frMyWalletLlAddCard, RecyclerView frMyWalletRvBalances,
      ItemWalletCardLoadBalanceBinding frMyWalletSelectCard, TTextView frMyWalletTvAddCardText,
      TTextView frMyWalletTvLoadBalanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frMyWalletBtnLoadBalance = frMyWalletBtnLoadBalance;
    this.frMyWalletInfoForeground = frMyWalletInfoForeground;
    this.frMyWalletIvAccountDetailArrow = frMyWalletIvAccountDetailArrow;
    this.frMyWalletIvAddCardArrow = frMyWalletIvAddCardArrow;
    this.frMyWalletIvBackground = frMyWalletIvBackground;
    this.frMyWalletLlAccountSummary = frMyWalletLlAccountSummary;
    this.frMyWalletLlAddCard = frMyWalletLlAddCard;
    this.frMyWalletRvBalances = frMyWalletRvBalances;
    this.frMyWalletSelectCard = frMyWalletSelectCard;
    this.frMyWalletTvAddCardText = frMyWalletTvAddCardText;
    this.frMyWalletTvLoadBalanceText = frMyWalletTvLoadBalanceText;
  }

  /**
   * The root is used for layout parameters and, if attachToRoot is true, as the parent the
   * inflated tree is added to.
   */
  @NonNull
  public static FrMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrMyWalletBinding>inflateInternal(inflater, R.layout.fr_my_wallet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the returned root unattached and without parent-derived
   * layout parameters.
   */
  @NonNull
  public static FrMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrMyWalletBinding>inflateInternal(inflater, R.layout.fr_my_wallet, null, false, component);
  }

  /**
   * Fails in the cast below unless the view is the root of an inflated fr_my_wallet layout.
   */
  public static FrMyWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrMyWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrMyWalletBinding)bind(component, view, R.layout.fr_my_wallet);
  }
}
