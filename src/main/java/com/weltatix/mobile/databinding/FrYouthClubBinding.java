/*
 * Exposes the nine views of the fr_youth_club layout as typed final fields: a ViewPager2, a
 * CirclePageIndicatorViewPager2, an AppCompatImageView, four LinearLayout containers and two text
 * views. Static factories inflate that layout or bind to a view already inflated from it. Each
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to the one that takes it. That overload passes R.layout.fr_youth_club to ViewDataBinding, whose
 * concrete subclass fills the fields through the constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.indicator.CirclePageIndicatorViewPager2;

public abstract class FrYouthClubBinding extends ViewDataBinding {
  @NonNull
  public final CirclePageIndicatorViewPager2 frYouthClubIndicator;

  @NonNull
  public final AppCompatImageView frYouthClubIvBack;

  @NonNull
  public final LinearLayout frYouthClubLlBack;

  @NonNull
  public final LinearLayout frYouthClubLlIndicator;

  @NonNull
  public final LinearLayout frYouthClubLlNavigation;

  @NonNull
  public final LinearLayout frYouthClubLlNext;

  @NonNull
  public final TTextView frYouthClubTopTtSkip;

  @NonNull
  public final AutofitTextView frYouthClubTtNext;

  @NonNull
  public final ViewPager2 frYouthClubViewPager;

  /**
   * Four parameters share the LinearLayout type. Swapping two of them in the subclass's call would
   * still compile but wire the wrong container into a field, so this list and that call must stay
   * in step.
   */
  public FrYouthClubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CirclePageIndicatorViewPager2 frYouthClubIndicator, AppCompatImageView frYouthClubIvBack,
      LinearLayout frYouthClubLlBack, LinearLayout frYouthClubLlIndicator,
      LinearLayout frYouthClubLlNavigation, LinearLayout frYouthClubLlNext,
      TTextView frYouthClubTopTtSkip, AutofitTextView frYouthClubTtNext,
      ViewPager2 frYouthClubViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frYouthClubIndicator = frYouthClubIndicator;
    this.frYouthClubIvBack = frYouthClubIvBack;
    this.frYouthClubLlBack = frYouthClubLlBack;
    this.frYouthClubLlIndicator = frYouthClubLlIndicator;
    this.frYouthClubLlNavigation = frYouthClubLlNavigation;
    this.frYouthClubLlNext = frYouthClubLlNext;
    this.frYouthClubTopTtSkip = frYouthClubTopTtSkip;
    this.frYouthClubTtNext = frYouthClubTtNext;
    this.frYouthClubViewPager = frYouthClubViewPager;
  }

  @NonNull
  public static FrYouthClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component and defers to the four-argument overload, so both routes
    // inflate the same resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_youth_club, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FrYouthClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree joins root only when attachToRoot is true; a null root means nothing is
    // attached and no parent layout params are applied.
    return ViewDataBinding.<FrYouthClubBinding>inflateInternal(inflater, R.layout.fr_youth_club, root, attachToRoot, component);
  }

  @NonNull
  public static FrYouthClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_youth_club, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FrYouthClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attachToRoot is false, the root view comes back detached, and
    // the caller must place it in a hierarchy.
    return ViewDataBinding.<FrYouthClubBinding>inflateInternal(inflater, R.layout.fr_youth_club, null, false, component);
  }

  public static FrYouthClubBinding bind(@NonNull View view) {
    // Supplies the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FrYouthClubBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.fr_youth_club; the base-typed result of
    // ViewDataBinding.bind is cast to this class.
    return (FrYouthClubBinding)bind(component, view, R.layout.fr_youth_club);
  }
}
