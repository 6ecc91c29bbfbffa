/*
 * Gives typed access to the twelve id'd views of the bs_reservation_detail layout: two buttons,
 * two ConstraintLayouts, two images, a LinearLayout, four AutofitTextViews and a TTextView. All
 * fields are final and set once by the constructor, which BsReservationDetailBindingImpl calls
 * with views cast from its mapped array. The short inflate and bind overloads add
 * DataBindingUtil's default component and defer to deprecated overloads that pass
 * R.layout.bs_reservation_detail to ViewDataBinding, either inflating a new tree or wrapping one
 * already inflated from that layout.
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

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class BsReservationDetailBinding extends ViewDataBinding {
  /**
   * Slot 11; the positive button below is slot 12, the last slot.
   */
  @NonNull
  public final TButton bsReservationDetailBtnNegative;

  @NonNull
  public final TButton bsReservationDetailBtnPositive;

  /**
   * Slot 4; the title ConstraintLayout below is slot 1.
   */
  @NonNull
  public final ConstraintLayout bsReservationDetailClDescription;

  @NonNull
  public final ConstraintLayout bsReservationDetailClTitle;

  /**
   * Slot 8; the field keeps the Im prefix of its id, bsReservationDetail_imAncillaryInfo.
   */
  @NonNull
  public final AppCompatImageView bsReservationDetailImAncillaryInfo;

  /**
   * Slot 3 of the mapped array.
   */
  @NonNull
  public final AppCompatImageView bsReservationDetailIvRhs;

  /**
   * Slot 10 of the mapped array.
   */
  @NonNull
  public final LinearLayout bsReservationDetailLlButtons;

  /**
   * The four AutofitTextView fields come from slots 9, 6, 5 and 7 in field order ancillary,
   * content, description, items.
   */
  @NonNull
  public final AutofitTextView bsReservationDetailTvAncillary;

  @NonNull
  public final AutofitTextView bsReservationDetailTvContent;

  @NonNull
  public final AutofitTextView bsReservationDetailTvDescription;

  @NonNull
  public final AutofitTextView bsReservationDetailTvItems;

  /**
   * Slot 2; unlike the four fields above, this one is a plain TTextView.
   */
  @NonNull
  public final TTextView bsReservationDetailTvTitle;

  /**
   * Only assigns; the subclass passes views in this parameter order and 0 for _localFieldCount.
   */
  public BsReservationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton bsReservationDetailBtnNegative, TButton bsReservationDetailBtnPositive,
      ConstraintLayout bsReservationDetailClDescription,
      ConstraintLayout bsReservationDetailClTitle,
      AppCompatImageView bsReservationDetailImAncillaryInfo,
      AppCompatImageView bsReservationDetailIvRhs, LinearLayout bsReservationDetailLlButtons,
      AutofitTextView bsReservationDetailTvAncillary, AutofitTextView bsReservationDetailTvContent,
      AutofitTextView bsReservationDetailTvDescription, AutofitTextView bsReservationDetailTvItems,
      TTextView bsReservationDetailTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bsReservationDetailBtnNegative = bsReservationDetailBtnNegative;
    this.bsReservationDetailBtnPositive = bsReservationDetailBtnPositive;
    this.bsReservationDetailClDescription = bsReservationDetailClDescription;
    this.bsReservationDetailClTitle = bsReservationDetailClTitle;
    this.bsReservationDetailImAncillaryInfo = bsReservationDetailImAncillaryInfo;
    this.bsReservationDetailIvRhs = bsReservationDetailIvRhs;
    this.bsReservationDetailLlButtons = bsReservationDetailLlButtons;
    this.bsReservationDetailTvAncillary = bsReservationDetailTvAncillary;
    this.bsReservationDetailTvContent = bsReservationDetailTvContent;
    this.bsReservationDetailTvDescription = bsReservationDetailTvDescription;
    this.bsReservationDetailTvItems = bsReservationDetailTvItems;
    this.bsReservationDetailTvTitle = bsReservationDetailTvTitle;
  }

  @NonNull
  public static BsReservationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and inflates as the four-argument overload does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsReservationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout parameters; the new view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<BsReservationDetailBinding>inflateInternal(inflater, R.layout.bs_reservation_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BsReservationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsReservationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller adds getRoot() to a view tree.
    return ViewDataBinding.<BsReservationDetailBinding>inflateInternal(inflater, R.layout.bs_reservation_detail, null, false, component);
  }

  public static BsReservationDetailBinding bind(@NonNull View view) {
    // Binds with the default component, as the two-argument overload does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsReservationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from bs_reservation_detail; the lookup uses that layout id and the result
    // is cast to this type.
    return (BsReservationDetailBinding)bind(component, view, R.layout.bs_reservation_detail);
  }
}
