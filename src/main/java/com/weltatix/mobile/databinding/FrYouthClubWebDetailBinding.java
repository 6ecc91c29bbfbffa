/*
 * Gives typed access to a button and a WebView of the fr_youth_club_web_detail layout through
 * final fields. Static inflate and bind factories route through ViewDataBinding with that layout
 * id. The overloads without a component argument fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads that accept one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;

public abstract class FrYouthClubWebDetailBinding extends ViewDataBinding {
  @NonNull
  public final TButton youthClubBtnGetCoupon;

  @NonNull
  public final WebView youthClubWvCouponDetail;

  /**
   * Takes the button before the WebView; a subclass passing them in the other order would not
   * compile, since the types differ.
   */
  public FrYouthClubWebDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton youthClubBtnGetCoupon, WebView youthClubWvCouponDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.youthClubBtnGetCoupon = youthClubBtnGetCoupon;
    this.youthClubWvCouponDetail = youthClubWvCouponDetail;
  }

  @NonNull
  public static FrYouthClubWebDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrYouthClubWebDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library creates the concrete binding for this layout; with attachToRoot false, root only
    // provides layout params.
    return ViewDataBinding.<FrYouthClubWebDetailBinding>inflateInternal(inflater, R.layout.fr_youth_club_web_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FrYouthClubWebDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrYouthClubWebDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root carries no container layout params.
    return ViewDataBinding.<FrYouthClubWebDetailBinding>inflateInternal(inflater, R.layout.fr_youth_club_web_detail, null, false, component);
  }

  public static FrYouthClubWebDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrYouthClubWebDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fr_youth_club_web_detail, because that layout id decides which
    // binding is built before the cast.
    return (FrYouthClubWebDetailBinding)bind(component, view, R.layout.fr_youth_club_web_detail);
  }
}
