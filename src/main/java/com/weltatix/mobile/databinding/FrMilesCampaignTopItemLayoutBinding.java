/*
 * Exposes final references to fourteen views of fr_miles_campaign_top_item_layout, the root clMain
 * among them, and static factories that inflate the layout or attach to an existing view of it.
 * All factories call ViewDataBinding with the one layout id, and the overloads without a component
 * pass DataBindingUtil's default component. The campaign layout binding holds an instance of this
 * type as its campaignTopItem field, created while the outer layout's include is mapped.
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

public abstract class FrMilesCampaignTopItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Typed as CardView, not ConstraintLayout; the subclass casts slot 1 to CardView.
   */
  @NonNull
  public final CardView clFrameMain;

  /**
   * The root of the layout, taken from slot 0 of the mapped array rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clRootBackground;

  @NonNull
  public final CardView cvMainCard;

  /**
   * A plain platform RadioButton, so its selection is read and set through the standard checked
   * state.
   */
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
   * Called only by the subclass with views already cast from the mapped array; each field is
   * assigned once here and never reassigned.
   */
  public FrMilesCampaignTopItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout clContent, CardView clFrameMain,
      ConstraintLayout clMain, ConstraintLayout clRootBackground, CardView cvMainCard,
      RadioButton rbSelect, AutofitTextView tvCampaignComment, TTextView tvCampaignMainAmount,
      TTextView tvCampaignPriceNew, TTextView tvCampaignPriceOld, TTextView tvCampaignUpperAmount,
      TTextView tvPercentage, TTextView tvRecommendedTitle) {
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

  @NonNull
  public static FrMilesCampaignTopItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMilesCampaignTopItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters.
    return ViewDataBinding.<FrMilesCampaignTopItemLayoutBinding>inflateInternal(inflater, R.layout.fr_miles_campaign_top_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FrMilesCampaignTopItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMilesCampaignTopItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must add the returned root to a container.
    return ViewDataBinding.<FrMilesCampaignTopItemLayoutBinding>inflateInternal(inflater, R.layout.fr_miles_campaign_top_item_layout, null, false, component);
  }

  public static FrMilesCampaignTopItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrMilesCampaignTopItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from fr_miles_campaign_top_item_layout; the cast narrows the result
    // of the base bind to this type.
    return (FrMilesCampaignTopItemLayoutBinding)bind(component, view, R.layout.fr_miles_campaign_top_item_layout);
  }
}
