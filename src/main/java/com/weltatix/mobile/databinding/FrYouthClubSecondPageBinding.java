/*
 * Declares the typed handle for the fr_youth_club_second_page layout, holding seven of its views
 * as final fields. The static inflate and bind factories build instances through ViewDataBinding.
 * Overloads without a component argument supply DataBindingUtil's default component and defer to
 * the versions that take one. Those either inflate the layout and bind the new tree, or bind a
 * view already inflated from it. Subclasses resolve the views and hand them to the constructor,
 * which stores them without further work.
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

public abstract class FrYouthClubSecondPageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout frYouthClubClInfo;

  @NonNull
  public final AppCompatImageView frYouthClubIvBanner;

  @NonNull
  public final TTextView frYouthClubTtInfo;

  @NonNull
  public final TTextView frYouthClubTtMessage;

  @NonNull
  public final TTextView frYouthClubTtTitle;

  /**
   * Parameters follow field declaration order, which a subclass must reproduce. Unlike the
   * first-page handle, this one has constraintLayout8 instead of a main-layout field and has no
   * upper-question text view. _localFieldCount tells ViewDataBinding how many observable fields to
   * track.
   */
  public FrYouthClubSecondPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView3, ConstraintLayout constraintLayout8,
      ConstraintLayout frYouthClubClInfo, AppCompatImageView frYouthClubIvBanner,
      TTextView frYouthClubTtInfo, TTextView frYouthClubTtMessage, TTextView frYouthClubTtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView3 = appCompatImageView3;
    this.constraintLayout8 = constraintLayout8;
    this.frYouthClubClInfo = frYouthClubClInfo;
    this.frYouthClubIvBanner = frYouthClubIvBanner;
    this.frYouthClubTtInfo = frYouthClubTtInfo;
    this.frYouthClubTtMessage = frYouthClubTtMessage;
    this.frYouthClubTtTitle = frYouthClubTtTitle;
  }

  @NonNull
  public static FrYouthClubSecondPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root and attachToRoot false the tree stays detached; a given root supplies
    // layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_youth_club_second_page, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FrYouthClubSecondPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fr_youth_club_second_page and binds it, so the result is
    // the binding class chosen for this layout, cast to this abstract type.
    return ViewDataBinding.<FrYouthClubSecondPageBinding>inflateInternal(inflater, R.layout.fr_youth_club_second_page, root, attachToRoot, component);
  }

  @NonNull
  public static FrYouthClubSecondPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching; the caller places the
    // root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_youth_club_second_page, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FrYouthClubSecondPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the root without parent layout params until it is added to a
    // container.
    return ViewDataBinding.<FrYouthClubSecondPageBinding>inflateInternal(inflater, R.layout.fr_youth_club_second_page, null, false, component);
  }

  /**
   * Binds a view tree inflated elsewhere; the view passed in must be the root of this same layout.
   */
  public static FrYouthClubSecondPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FrYouthClubSecondPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id; the cast holds only if the
    // binding found for the view belongs to this layout.
    return (FrYouthClubSecondPageBinding)bind(component, view, R.layout.fr_youth_club_second_page);
  }
}
