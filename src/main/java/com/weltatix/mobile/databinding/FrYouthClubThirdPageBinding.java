/*
 * Gives typed access to seven views of the fr_youth_club_third_page layout through final fields,
 * plus static factories that either inflate that layout or wrap a view already inflated from it.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads that take one. Those call into ViewDataBinding with the layout id, and the
 * library builds the concrete subclass, which resolves the views and hands them to this
 * constructor.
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
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrYouthClubThirdPageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final TButton frYouthClubBtnDiscover;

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
   * Only stores references. The parameters are ordered by field name, not by slot number, so the
   * subclass must cast each slot into the matching position: the button comes second here but sits
   * in slot 7.
   */
  public FrYouthClubThirdPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout8, TButton frYouthClubBtnDiscover,
      ConstraintLayout frYouthClubClInfo, AppCompatImageView frYouthClubIvBanner,
      TTextView frYouthClubTtInfo, TTextView frYouthClubTtMessage, TTextView frYouthClubTtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout8 = constraintLayout8;
    this.frYouthClubBtnDiscover = frYouthClubBtnDiscover;
    this.frYouthClubClInfo = frYouthClubClInfo;
    this.frYouthClubIvBanner = frYouthClubIvBanner;
    this.frYouthClubTtInfo = frYouthClubTtInfo;
    this.frYouthClubTtMessage = frYouthClubTtMessage;
    this.frYouthClubTtTitle = frYouthClubTtTitle;
  }

  @NonNull
  public static FrYouthClubThirdPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any component set through DataBindingUtil applies to this
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrYouthClubThirdPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the new view is not added
    // to it; root may be null.
    return ViewDataBinding.<FrYouthClubThirdPageBinding>inflateInternal(inflater, R.layout.fr_youth_club_third_page, root, attachToRoot, component);
  }

  @NonNull
  public static FrYouthClubThirdPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrYouthClubThirdPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container until it is
    // added somewhere.
    return ViewDataBinding.<FrYouthClubThirdPageBinding>inflateInternal(inflater, R.layout.fr_youth_club_third_page, null, false, component);
  }

  public static FrYouthClubThirdPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrYouthClubThirdPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view. The cast assumes view was
    // inflated from this same layout.
    return (FrYouthClubThirdPageBinding)bind(component, view, R.layout.fr_youth_club_third_page);
  }
}
