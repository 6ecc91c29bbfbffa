/*
 * Holds the typed view references of a campaign item layout and the static factories for it. Each
 * inflate overload ends in inflateInternal with R.layout.fr_miles_campaign_item_layout, and each
 * bind overload ends in the superclass bind with the same id. The subclass built there passes its
 * views to the constructor, which only stores them. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrMilesCampaignItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;
  @NonNull
  public final ConstraintLayout clContent;
  /**
   * A CardView despite the cl prefix, so callers must treat it as a card, not a ConstraintLayout.
   */
  @NonNull
  public final CardView clFrameMain;
  /**
   * Also the root view of the layout, since the subclass passes slot 0 here.
   */
  @NonNull
  public final ConstraintLayout clMain;
  @NonNull
  public final ConstraintLayout clRootBackground;
  @NonNull
  public final CardView cvMainCard;
  @NonNull
  public final RadioButton rbSelect;
  @NonNull
  public final AutofitTextView tvCampaignComment;
  @NonNull
  public final TTextView tvCampaignMainAmount;
  @NonNull
  public final TTextView tvCampaignPriceNew;
  @NonNull
  public final TTextView tvCampaignPriceOld;
  @NonNull
  public final TTextView tvCampaignUpperAmount;
  @NonNull
  public final TTextView tvPercentage;
  @NonNull
  public final TTextView tvRecommendedTitle;

  /**
   * Views are stored as passed, in the order given; _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  public FrMilesCampaignItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout clContent, CardView clFrameMain,
      ConstraintLayout clMain, ConstraintLayout clRootBackground, CardView cvMainCard,
      RadioButton rbSelect, AutofitTextView tvCampaignComment, TTextView tvCampaignMainAmount,
      TTextView tvCampaignPriceNew, TTextView tvCampaignPriceOld,
      TTextView tvCampaignUpperAmount, TTextView tvPercentage, TTextView tvRecommendedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clContent = clContent;
    this.clFrameMain = clFrameMain;
    this.clMain = clMain;
    this.clRootBackground = clRootBackground;
    this.cvMainCard = cvMainCard;
    this.rbSelect = rbSelect;
    this.tvCampaignComment = tvCampaignComment;
    this.tvCampaignMainAmount = tvCampaignMainAmount;
    this.tvCampaignPriceNew = tvCampaignPriceNew;
    this.tvCampaignPriceOld = tvCampaignPriceOld;
    this.tvCampaignUpperAmount = tvCampaignUpperAmount;
    this.tvPercentage = tvPercentage;
    this.tvRecommendedTitle = tvRecommendedTitle;
  }

  /**
   * With attachToRoot true the inflated item is added to root; with false root is used only for
   * layout parameters.
   */
  @NonNull
  public static FrMilesCampaignItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMilesCampaignItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed on untouched; inflateInternal inflates the layout and returns its
    // binding.
    return ViewDataBinding.<FrMilesCampaignItemLayoutBinding>inflateInternal(inflater, R.layout.fr_miles_campaign_item_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the item gets no container layout parameters at inflation.
   */
  @NonNull
  public static FrMilesCampaignItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMilesCampaignItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrMilesCampaignItemLayoutBinding>inflateInternal(inflater, R.layout.fr_miles_campaign_item_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FrMilesCampaignItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrMilesCampaignItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id is this class.
    return (FrMilesCampaignItemLayoutBinding)bind(component, view, R.layout.fr_miles_campaign_item_layout);
  }
}
