/*
 * Holds final references to the views of fr_miles_campaign_layout and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, so the data
 * binding runtime picks the concrete subclass, and that subclass fills all the fields once through
 * the constructor. The included top item is exposed as its own nested binding rather than as a
 * View, so callers reach its views through campaignTopItem.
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
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrMilesCampaignLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TButton btnMilesBuy;

  /**
   * Not a View but the nested binding of the included top item layout; its own fields give access
   * to the inner views, and the subclass forwards invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final FrMilesCampaignTopItemLayoutBinding campaignTopItem;

  @NonNull
  public final ConstraintLayout clMilesBottom;

  @NonNull
  public final ConstraintLayout clMilesPrice;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final RecyclerView rvCampaignList;

  @NonNull
  public final TTextView tvCampaignSubDescription;

  @NonNull
  public final TTextView tvCampaignTitle;

  @NonNull
  public final AutofitTextView tvCampaignWarning;

  @NonNull
  public final TTextView tvMilesTotal;

  @NonNull
  public final TTextView tvMilesTotalTitle;

  /**
   * Only the subclass calls this; _localFieldCount tells the base class how many observed slots to
   * track, and each view argument is stored once, so the fields cannot change afterwards.
   */
  public FrMilesCampaignLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton btnMilesBuy, FrMilesCampaignTopItemLayoutBinding campaignTopItem,
      ConstraintLayout clMilesBottom, ConstraintLayout clMilesPrice, View dividerTop,
      AppCompatImageView ivInfo, RecyclerView rvCampaignList, TTextView tvCampaignSubDescription,
      TTextView tvCampaignTitle, AutofitTextView tvCampaignWarning, TTextView tvMilesTotal,
      TTextView tvMilesTotalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMilesBuy = btnMilesBuy;
    this.campaignTopItem = campaignTopItem;
    this.clMilesBottom = clMilesBottom;
    this.clMilesPrice = clMilesPrice;
    this.dividerTop = dividerTop;
    this.ivInfo = ivInfo;
    this.rvCampaignList = rvCampaignList;
    this.tvCampaignSubDescription = tvCampaignSubDescription;
    this.tvCampaignTitle = tvCampaignTitle;
    this.tvCampaignWarning = tvCampaignWarning;
    this.tvMilesTotal = tvMilesTotal;
    this.tvMilesTotalTitle = tvMilesTotalTitle;
  }

  @NonNull
  public static FrMilesCampaignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMilesCampaignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only supplies layout parameters and
    // the inflated view is not added to it.
    return ViewDataBinding.<FrMilesCampaignLayoutBinding>inflateInternal(inflater, R.layout.fr_miles_campaign_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FrMilesCampaignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMilesCampaignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root gets no layout parameters from a
    // container until the caller adds it to one.
    return ViewDataBinding.<FrMilesCampaignLayoutBinding>inflateInternal(inflater, R.layout.fr_miles_campaign_layout, null, false, component);
  }

  public static FrMilesCampaignLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrMilesCampaignLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fr_miles_campaign_layout; the base bind resolves the binding
    // for that layout id and the cast narrows it to this type.
    return (FrMilesCampaignLayoutBinding)bind(component, view, R.layout.fr_miles_campaign_layout);
  }
}
