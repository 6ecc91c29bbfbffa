/*
 * Exposes the fifteen parts of the fr_youth_club_card_advantage_page layout as typed final fields.
 * These are buttons, constraint and linear layouts, an image view, a RecyclerView and six text
 * views. One field holds a nested YouthClubCardMiniBinding for the card view rather than a plain
 * view. Static inflate and bind factories reach the concrete subclass through ViewDataBinding.
 * Each overload without a component argument supplies DataBindingUtil's default component and
 * forwards to the one that takes it. The subclass maps the views and passes them through the
 * constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrYouthClubCardAdvantagePageBinding extends ViewDataBinding {
  @NonNull
  public final TButton frYouthClubBtnCouponCodes;

  @NonNull
  public final TButton frYouthClubBtnSeeOpportunities;

  @NonNull
  public final LinearLayout frYouthClubClButtons;

  @NonNull
  public final ConstraintLayout frYouthClubClDates;

  @NonNull
  public final ConstraintLayout frYouthClubClInfoFirst;

  @NonNull
  public final ConstraintLayout frYouthClubClInfoSecond;

  /**
   * Holds a binding, not a view; the subclass builds it by calling YouthClubCardMiniBinding.bind
   * on the view at that slot, and the card's own views are reached through it.
   */
  @NonNull
  public final YouthClubCardMiniBinding frYouthClubIvCard;

  @NonNull
  public final AppCompatImageView frYouthClubIvOptions;

  @NonNull
  public final RecyclerView frYouthClubRvList;

  @NonNull
  public final TTextView frYouthClubTvAdvantageTitle;

  @NonNull
  public final TTextView frYouthClubTvEndDate;

  @NonNull
  public final TTextView frYouthClubTvEndTitle;

  @NonNull
  public final TTextView frYouthClubTvStartDate;

  @NonNull
  public final TTextView frYouthClubTvStartTitle;

  @NonNull
  public final TTextView frYouthClubTvTerms;

  /**
   * The subclass passes arguments in exactly this order. Two TButton, three ConstraintLayout and
   * six TTextView parameters share types, so a swap among them still compiles but puts the wrong
   * view in a field; change this list and that call together.
   */
  public FrYouthClubCardAdvantagePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frYouthClubBtnCouponCodes, TButton frYouthClubBtnSeeOpportunities,
      LinearLayout frYouthClubClButtons, ConstraintLayout frYouthClubClDates,
      ConstraintLayout frYouthClubClInfoFirst, ConstraintLayout frYouthClubClInfoSecond,
      YouthClubCardMiniBinding frYouthClubIvCard, AppCompatImageView frYouthClubIvOptions,
      RecyclerView frYouthClubRvList, TTextView frYouthClubTvAdvantageTitle,
      TTextView frYouthClubTvEndDate, TTextView frYouthClubTvEndTitle,
      TTextView frYouthClubTvStartDate, TTextView frYouthClubTvStartTitle,
      TTextView frYouthClubTvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frYouthClubBtnCouponCodes = frYouthClubBtnCouponCodes;
    this.frYouthClubBtnSeeOpportunities = frYouthClubBtnSeeOpportunities;
    this.frYouthClubClButtons = frYouthClubClButtons;
    this.frYouthClubClDates = frYouthClubClDates;
    this.frYouthClubClInfoFirst = frYouthClubClInfoFirst;
    this.frYouthClubClInfoSecond = frYouthClubClInfoSecond;
    this.frYouthClubIvCard = frYouthClubIvCard;
    this.frYouthClubIvOptions = frYouthClubIvOptions;
    this.frYouthClubRvList = frYouthClubRvList;
    this.frYouthClubTvAdvantageTitle = frYouthClubTvAdvantageTitle;
    this.frYouthClubTvEndDate = frYouthClubTvEndDate;
    this.frYouthClubTvEndTitle = frYouthClubTvEndTitle;
    this.frYouthClubTvStartDate = frYouthClubTvStartDate;
    this.frYouthClubTvStartTitle = frYouthClubTvStartTitle;
    this.frYouthClubTvTerms = frYouthClubTvTerms;
  }

  @NonNull
  public static FrYouthClubCardAdvantagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_youth_club_card_advantage_page, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FrYouthClubCardAdvantagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is attached to root only when attachToRoot is true; with a null root nothing is
    // attached and no parent layout params are applied.
    return ViewDataBinding.<FrYouthClubCardAdvantagePageBinding>inflateInternal(inflater, R.layout.fr_youth_club_card_advantage_page, root, attachToRoot, component);
  }

  @NonNull
  public static FrYouthClubCardAdvantagePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_youth_club_card_advantage_page, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FrYouthClubCardAdvantagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root view, and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<FrYouthClubCardAdvantagePageBinding>inflateInternal(inflater, R.layout.fr_youth_club_card_advantage_page, null, false, component);
  }

  public static FrYouthClubCardAdvantagePageBinding bind(@NonNull View view) {
    // Supplies the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FrYouthClubCardAdvantagePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from fr_youth_club_card_advantage_page; ViewDataBinding.bind returns
    // the base type, so the result is cast here.
    return (FrYouthClubCardAdvantagePageBinding)bind(component, view, R.layout.fr_youth_club_card_advantage_page);
  }
}
