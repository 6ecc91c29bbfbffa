/*
 * Gives typed access to the views of the ac_main layout: two TButtons, ConstraintLayout groups,
 * acMainVpPager with its acMainCpiPager indicator, a FragmentContainer, a media3 PlayerView,
 * acMainStorylyView with its FrameLayout container, text views and many Guidelines. A subclass
 * fills the final fields through the constructor with the views found in the inflated tree. The
 * static inflate methods build the R.layout.ac_main tree and the binding together, while bind
 * attaches a binding to a tree that already exists.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.viewpager.widget.ViewPager;

import com.fentavio.storyly.StorylyView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.FragmentContainer;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.indicator.CirclePageIndicator;

public abstract class AcMainBinding extends ViewDataBinding {
  @NonNull
  public final TButton acMainBtnBooking;

  @NonNull
  public final TButton acMainBtnCheckin;

  /**
   * acMainClLogin and acMainClNotLogin are separate groups. This class sets no visibility, so
   * choosing which one is shown is left to the caller.
   */
  @NonNull
  public final ConstraintLayout acMainClLogin;

  @NonNull
  public final ConstraintLayout acMainClNotLogin;

  /**
   * Stored next to acMainVpPager, but this class does not connect the indicator to the pager.
   */
  @NonNull
  public final CirclePageIndicator acMainCpiPager;

  @NonNull
  public final FragmentContainer acMainFc;

  @NonNull
  public final AppCompatImageView acMainIm;

  @NonNull
  public final ImageView acMainImArrow;

  @NonNull
  public final LinearLayout acMainLlArrow;

  @NonNull
  public final LinearLayout acMainLlBoardingPass;

  /**
   * Typed like the other Cl fields. This class does not tie it to getRoot, which returns whatever
   * root view the parent class was given.
   */
  @NonNull
  public final ConstraintLayout acMainRoot;

  /**
   * acMainStorylyView and acMainStorylyViewContainer are independent references, so changing one
   * through this class does not touch the other.
   */
  @NonNull
  public final StorylyView acMainStorylyView;

  @NonNull
  public final FrameLayout acMainStorylyViewContainer;

  @NonNull
  public final TTextView acMainTvBoardingPass;

  /**
   * The three AutofitTextView fields use a different project widget from acMainTvBoardingPass.
   * Their text has to be set directly, since this class declares no bindable variables.
   */
  @NonNull
  public final AutofitTextView acMainTvContent;

  @NonNull
  public final AutofitTextView acMainTvNotAMember;

  @NonNull
  public final AutofitTextView acMainTvTitle;

  @NonNull
  public final ConstraintLayout acMainViAction;

  /**
   * A media3 PlayerView renders nothing until a Player is attached with setPlayer, and this
   * binding attaches none.
   */
  @NonNull
  public final PlayerView acMainVideoView;

  @NonNull
  public final ViewPager acMainVpPager;

  /**
   * Every field from here to the end is a ConstraintLayout Guideline, which draws nothing. Moving
   * one, for example with Guideline.setGuidelinePercent, shifts every view constrained to it.
   */
  @NonNull
  public final Guideline boardingPassBottomGuideWithoutstoryly;

  @NonNull
  public final Guideline boardingPassTopGuide;

  @NonNull
  public final Guideline bookingBottomGuide;

  /**
   * Pairs such as bookingTopGuide and bookingTopGuideWithoutstoryly are distinct views that are
   * both present in the tree. Switching a view from one to the other means changing its
   * constraints or the guides' positions in code.
   */
  @NonNull
  public final Guideline bookingBottomGuideWithoutstoryly;

  @NonNull
  public final Guideline bookingTopGuide;

  @NonNull
  public final Guideline bookingTopGuideWithoutstoryly;

  @NonNull
  public final Guideline buttonLeftGuide;

  @NonNull
  public final Guideline buttonRightGuide;

  @NonNull
  public final Guideline checkinBottomGuide;

  @NonNull
  public final Guideline checkinBottomGuideWithoutstoryly;

  @NonNull
  public final Guideline checkinTopGuide;

  @NonNull
  public final Guideline checkinTopGuideWithoutstoryly;

  @NonNull
  public final Guideline loginGuide;

  @NonNull
  public final Guideline loginWithoutStorylyGuide;

  @NonNull
  public final Guideline storylyGuide;

  @NonNull
  public final Guideline textGuideLogin;

  @NonNull
  public final Guideline textGuideNotlogin;

  @NonNull
  public final Guideline topGuide;

  /**
   * The four viActionGuide fields are named after edges, but which views they constrain is set in
   * the layout, not in this class.
   */
  @NonNull
  public final Guideline viActionGuideBottom;

  @NonNull
  public final Guideline viActionGuideLeft;

  @NonNull
  public final Guideline viActionGuideRight;

  @NonNull
  public final Guideline viActionGuideTop;

  @NonNull
  public final Guideline withoutStorylyGuide;

  /**
   * The parameters are sorted by name, with the acMain views before the Guidelines. A subclass
   * must pass the views in exactly this order, because many neighbouring parameters share the
   * Guideline type and a swap would compile yet bind the wrong view.
   */
  public AcMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton acMainBtnBooking, TButton acMainBtnCheckin, ConstraintLayout acMainClLogin,
      ConstraintLayout acMainClNotLogin, CirclePageIndicator acMainCpiPager,
      FragmentContainer acMainFc, AppCompatImageView acMainIm, ImageView acMainImArrow,
      LinearLayout acMainLlArrow, LinearLayout acMainLlBoardingPass, ConstraintLayout acMainRoot,
      StorylyView acMainStorylyView, FrameLayout acMainStorylyViewContainer,
      TTextView acMainTvBoardingPass, AutofitTextView acMainTvContent,
      AutofitTextView acMainTvNotAMember, AutofitTextView acMainTvTitle,
      ConstraintLayout acMainViAction, PlayerView acMainVideoView, ViewPager acMainVpPager,
      Guideline boardingPassBottomGuideWithoutstoryly, Guideline boardingPassTopGuide,
      Guideline bookingBottomGuide, Guideline bookingBottomGuideWithoutstoryly,
      Guideline bookingTopGuide, Guideline bookingTopGuideWithoutstoryly, Guideline buttonLeftGuide,
      Guideline buttonRightGuide, Guideline checkinBottomGuide,
      Guideline checkinBottomGuideWithoutstoryly, Guideline checkinTopGuide,
      Guideline checkinTopGuideWithoutstoryly, Guideline loginGuide,
      Guideline loginWithoutStorylyGuide, Guideline storylyGuide, Guideline textGuideLogin,
      Guideline textGuideNotlogin, Guideline topGuide, Guideline viActionGuideBottom,
      Guideline viActionGuideLeft, Guideline viActionGuideRight, Guideline viActionGuideTop,
      Guideline withoutStorylyGuide) {
    // _localFieldCount sizes the parent's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.acMainBtnBooking = acMainBtnBooking;
    this.acMainBtnCheckin = acMainBtnCheckin;
    this.acMainClLogin = acMainClLogin;
    this.acMainClNotLogin = acMainClNotLogin;
    this.acMainCpiPager = acMainCpiPager;
    this.acMainFc = acMainFc;
    this.acMainIm = acMainIm;
    this.acMainImArrow = acMainImArrow;
    this.acMainLlArrow = acMainLlArrow;
    this.acMainLlBoardingPass = acMainLlBoardingPass;
    this.acMainRoot = acMainRoot;
    this.acMainStorylyView = acMainStorylyView;
    this.acMainStorylyViewContainer = acMainStorylyViewContainer;
    this.acMainTvBoardingPass = acMainTvBoardingPass;
    this.acMainTvContent = acMainTvContent;
    this.acMainTvNotAMember = acMainTvNotAMember;
    this.acMainTvTitle = acMainTvTitle;
    this.acMainViAction = acMainViAction;
    this.acMainVideoView = acMainVideoView;
    this.acMainVpPager = acMainVpPager;
    this.boardingPassBottomGuideWithoutstoryly = boardingPassBottomGuideWithoutstoryly;
    this.boardingPassTopGuide = boardingPassTopGuide;
    this.bookingBottomGuide = bookingBottomGuide;
    this.bookingBottomGuideWithoutstoryly = bookingBottomGuideWithoutstoryly;
    this.bookingTopGuide = bookingTopGuide;
    this.bookingTopGuideWithoutstoryly = bookingTopGuideWithoutstoryly;
    this.buttonLeftGuide = buttonLeftGuide;
    this.buttonRightGuide = buttonRightGuide;
    this.checkinBottomGuide = checkinBottomGuide;
    this.checkinBottomGuideWithoutstoryly = checkinBottomGuideWithoutstoryly;
    this.checkinTopGuide = checkinTopGuide;
    this.checkinTopGuideWithoutstoryly = checkinTopGuideWithoutstoryly;
    this.loginGuide = loginGuide;
    this.loginWithoutStorylyGuide = loginWithoutStorylyGuide;
    this.storylyGuide = storylyGuide;
    this.textGuideLogin = textGuideLogin;
    this.textGuideNotlogin = textGuideNotlogin;
    this.topGuide = topGuide;
    this.viActionGuideBottom = viActionGuideBottom;
    this.viActionGuideLeft = viActionGuideLeft;
    this.viActionGuideRight = viActionGuideRight;
    this.viActionGuideTop = viActionGuideTop;
    this.withoutStorylyGuide = withoutStorylyGuide;
  }

  @NonNull
  public static AcMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null. With attachToRoot true
    // the tree is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static AcMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.ac_main and creates the binding in one step, passing the component through
    // to binding adapters.
    return ViewDataBinding.<AcMainBinding>inflateInternal(inflater, R.layout.ac_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static AcMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false mean the returned root is detached and has to be added to a
    // hierarchy by the caller.
    return ViewDataBinding.<AcMainBinding>inflateInternal(inflater, R.layout.ac_main, null, false, bindingComponent);
  }

  @NonNull
  public static AcMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static AcMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a tree that is already inflated instead of inflating; the view must be the root of an
    // ac_main layout, and the result is cast to this type.
    return (AcMainBinding)bind(bindingComponent, view, R.layout.ac_main);
  }
}
