/*
 * Declares the typed handle for the fr_youth_club_info_screen layout, holding ten of its views as
 * final fields. Instances come from static inflate and bind factories that work through
 * ViewDataBinding. The overloads without a component argument pass DataBindingUtil's default
 * component to their component-taking twins. Those twins either inflate the layout and bind the
 * new tree, or bind a view inflated earlier. Subclasses resolve the views and hand them to the
 * constructor, which only stores them, and no binding variables are declared here.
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

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrYouthClubInfoScreenBinding extends ViewDataBinding {
  @NonNull
  public final TTextView TTextView8;

  @NonNull
  public final TButton frYouthClubBtnDone;

  @NonNull
  public final TButton frYouthClubBtnSeeInfo;

  @NonNull
  public final AppCompatImageView frYouthClubIvInfoIconType;

  @NonNull
  public final LinearLayout frYouthClubLlButtons;

  @NonNull
  public final TTextView frYouthClubTvInfoDescription;

  @NonNull
  public final TTextView frYouthClubTvInfoDescriptionTitle;

  @NonNull
  public final TTextView frYouthClubTvInfoHeaderTitle;

  @NonNull
  public final View frYouthClubVLine;

  @NonNull
  public final LinearLayout linearLayout10;

  /**
   * Parameters follow field declaration order, which a subclass must reproduce exactly.
   * frYouthClubVLine is typed as a plain View, so any view type in the layout can fill it.
   */
  public FrYouthClubInfoScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TTextView TTextView8, TButton frYouthClubBtnDone,
      TButton frYouthClubBtnSeeInfo, AppCompatImageView frYouthClubIvInfoIconType,
      LinearLayout frYouthClubLlButtons, TTextView frYouthClubTvInfoDescription,
      TTextView frYouthClubTvInfoDescriptionTitle, TTextView frYouthClubTvInfoHeaderTitle,
      View frYouthClubVLine, LinearLayout linearLayout10) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.TTextView8 = TTextView8;
    this.frYouthClubBtnDone = frYouthClubBtnDone;
    this.frYouthClubBtnSeeInfo = frYouthClubBtnSeeInfo;
    this.frYouthClubIvInfoIconType = frYouthClubIvInfoIconType;
    this.frYouthClubLlButtons = frYouthClubLlButtons;
    this.frYouthClubTvInfoDescription = frYouthClubTvInfoDescription;
    this.frYouthClubTvInfoDescriptionTitle = frYouthClubTvInfoDescriptionTitle;
    this.frYouthClubTvInfoHeaderTitle = frYouthClubTvInfoHeaderTitle;
    this.frYouthClubVLine = frYouthClubVLine;
    this.linearLayout10 = linearLayout10;
  }

  @NonNull
  public static FrYouthClubInfoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root and attachToRoot false the tree stays detached; a given root supplies the
    // layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_youth_club_info_screen, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FrYouthClubInfoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fr_youth_club_info_screen and binds it, so the result is
    // the binding class the mapper chooses for this layout, cast to this abstract type.
    return ViewDataBinding.<FrYouthClubInfoScreenBinding>inflateInternal(inflater, R.layout.fr_youth_club_info_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FrYouthClubInfoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching; the caller places the
    // returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_youth_club_info_screen, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FrYouthClubInfoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the root gets no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<FrYouthClubInfoScreenBinding>inflateInternal(inflater, R.layout.fr_youth_club_info_screen, null, false, component);
  }

  public static FrYouthClubInfoScreenBinding bind(@NonNull View view) {
    // Binds a view tree inflated elsewhere; the view passed in must be the root of this same
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FrYouthClubInfoScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id; the cast holds only if the
    // binding found for the view belongs to this layout.
    return (FrYouthClubInfoScreenBinding)bind(component, view, R.layout.fr_youth_club_info_screen);
  }
}
