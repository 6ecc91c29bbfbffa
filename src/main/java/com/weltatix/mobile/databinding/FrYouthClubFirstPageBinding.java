/*
 * Declares the typed handle for the fr_youth_club_first_page layout. Eight final fields hold its
 * views, and static inflate and bind factories build instances through ViewDataBinding. The
 * overloads without a component argument pass DataBindingUtil's default component to their
 * component-taking twins. Those twins either inflate the layout and bind it, or bind a view that
 * is already inflated. Subclasses receive the views already resolved and only store them, and the
 * class declares no binding variables.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrYouthClubFirstPageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final ConstraintLayout frYouthClubClInfo;

  @NonNull
  public final ConstraintLayout frYouthClubClMainLayout;

  @NonNull
  public final AppCompatImageView frYouthClubIvBanner;

  @NonNull
  public final TTextView frYouthClubTtInfo;

  @NonNull
  public final TTextView frYouthClubTtMessage;

  @NonNull
  public final TTextView frYouthClubTtTitle;

  @NonNull
  public final TTextView frYouthClubTtUpperQuestion;

  /**
   * Views arrive in this fixed parameter order, which any subclass must match; it is not the slot
   * order of the id table in the Impl class. _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  public FrYouthClubFirstPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView3, ConstraintLayout frYouthClubClInfo,
      ConstraintLayout frYouthClubClMainLayout, AppCompatImageView frYouthClubIvBanner,
      TTextView frYouthClubTtInfo, TTextView frYouthClubTtMessage, TTextView frYouthClubTtTitle,
      TTextView frYouthClubTtUpperQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView3 = appCompatImageView3;
    this.frYouthClubClInfo = frYouthClubClInfo;
    this.frYouthClubClMainLayout = frYouthClubClMainLayout;
    this.frYouthClubIvBanner = frYouthClubIvBanner;
    this.frYouthClubTtInfo = frYouthClubTtInfo;
    this.frYouthClubTtMessage = frYouthClubTtMessage;
    this.frYouthClubTtTitle = frYouthClubTtTitle;
    this.frYouthClubTtUpperQuestion = frYouthClubTtUpperQuestion;
  }

  @NonNull
  public static FrYouthClubFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root and attachToRoot false the result is a detached tree; when a root is given,
    // its layout params are applied to the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_youth_club_first_page, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FrYouthClubFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fr_youth_club_first_page and binds the result, so the
    // object returned is the binding class the data binding mapper picks for this layout, cast to
    // this abstract type.
    return ViewDataBinding.<FrYouthClubFirstPageBinding>inflateInternal(inflater, R.layout.fr_youth_club_first_page, root, attachToRoot, component);
  }

  @NonNull
  public static FrYouthClubFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the caller adds the
    // root to a container later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_youth_club_first_page, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FrYouthClubFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrYouthClubFirstPageBinding>inflateInternal(inflater, R.layout.fr_youth_club_first_page, null, false, component);
  }

  /**
   * Binds a view tree inflated elsewhere; the view passed in must be the root of this same layout.
   */
  public static FrYouthClubFirstPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FrYouthClubFirstPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id; the cast holds only if the
    // binding found for the view belongs to this layout.
    return (FrYouthClubFirstPageBinding)bind(component, view, R.layout.fr_youth_club_first_page);
  }
}
