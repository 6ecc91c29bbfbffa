/*
 * Declares the typed handle for the bs_ancillary_detail layout under the data-binding framework,
 * with seventeen final fields, one per view with an id, including the root ConstraintLayout. The
 * class is abstract: the static inflate and bind methods hand the layout id to ViewDataBinding,
 * which creates the concrete subclass and passes the views into the constructor. Overloads without
 * a component argument delegate to the deprecated ones with DataBindingUtil's default component,
 * so each operation has a single path.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class BsAncillaryDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bsAncillaryDetailClBottom;

  @NonNull
  public final ConstraintLayout bsAncillaryDetailClContent;

  /**
   * The layout's top-level view; the subclass fills it from slot 0 of its bindings array and
   * clears its tag.
   */
  @NonNull
  public final ConstraintLayout bsAncillaryDetailClRoot;

  @NonNull
  public final ConstraintLayout bsAncillaryDetailClTitle;

  @NonNull
  public final ConstraintLayout bsAncillaryDetailClTotalPrice;

  @NonNull
  public final CardView bsAncillaryDetailCvInfo;

  @NonNull
  public final AppCompatImageView bsAncillaryDetailIvClose;

  @NonNull
  public final AppCompatImageView bsAncillaryDetailIvInfo;

  @NonNull
  public final LinearLayout bsAncillaryDetailLlClose;

  @NonNull
  public final NestedScrollView bsAncillaryDetailNsView;

  @NonNull
  public final RecyclerView bsAncillaryDetailRvItems;

  @NonNull
  public final TTextView bsAncillaryDetailTvBtn;

  @NonNull
  public final TTextView bsAncillaryDetailTvClose;

  @NonNull
  public final TTextView bsAncillaryDetailTvInfo;

  @NonNull
  public final TTextView bsAncillaryDetailTvTitle;

  @NonNull
  public final TTextView bsAncillaryDetailTvTotalPrice;

  @NonNull
  public final TTextView bsAncillaryDetailTvTotalPriceLabel;

  /**
   * Public so the concrete subclass can call it, and _localFieldCount tells ViewDataBinding how
   * many observable fields to track. The view arguments arrive in the same alphabetical order as
   * the fields. Callers must keep that order exactly, because several arguments share a type and a
   * swapped pair would still compile.
   */
  public BsAncillaryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bsAncillaryDetailClBottom, ConstraintLayout bsAncillaryDetailClContent,
      ConstraintLayout bsAncillaryDetailClRoot, ConstraintLayout bsAncillaryDetailClTitle,
      ConstraintLayout bsAncillaryDetailClTotalPrice, CardView bsAncillaryDetailCvInfo,
      AppCompatImageView bsAncillaryDetailIvClose, AppCompatImageView bsAncillaryDetailIvInfo,
      LinearLayout bsAncillaryDetailLlClose, NestedScrollView bsAncillaryDetailNsView,
      RecyclerView bsAncillaryDetailRvItems, TTextView bsAncillaryDetailTvBtn,
      TTextView bsAncillaryDetailTvClose, TTextView bsAncillaryDetailTvInfo,
      TTextView bsAncillaryDetailTvTitle, TTextView bsAncillaryDetailTvTotalPrice,
      TTextView bsAncillaryDetailTvTotalPriceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bsAncillaryDetailClBottom = bsAncillaryDetailClBottom;
    this.bsAncillaryDetailClContent = bsAncillaryDetailClContent;
    this.bsAncillaryDetailClRoot = bsAncillaryDetailClRoot;
    this.bsAncillaryDetailClTitle = bsAncillaryDetailClTitle;
    this.bsAncillaryDetailClTotalPrice = bsAncillaryDetailClTotalPrice;
    this.bsAncillaryDetailCvInfo = bsAncillaryDetailCvInfo;
    this.bsAncillaryDetailIvClose = bsAncillaryDetailIvClose;
    this.bsAncillaryDetailIvInfo = bsAncillaryDetailIvInfo;
    this.bsAncillaryDetailLlClose = bsAncillaryDetailLlClose;
    this.bsAncillaryDetailNsView = bsAncillaryDetailNsView;
    this.bsAncillaryDetailRvItems = bsAncillaryDetailRvItems;
    this.bsAncillaryDetailTvBtn = bsAncillaryDetailTvBtn;
    this.bsAncillaryDetailTvClose = bsAncillaryDetailTvClose;
    this.bsAncillaryDetailTvInfo = bsAncillaryDetailTvInfo;
    this.bsAncillaryDetailTvTitle = bsAncillaryDetailTvTitle;
    this.bsAncillaryDetailTvTotalPrice = bsAncillaryDetailTvTotalPrice;
    this.bsAncillaryDetailTvTotalPriceLabel = bsAncillaryDetailTvTotalPriceLabel;
  }

  @NonNull
  public static BsAncillaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, which stays null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsAncillaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.bs_ancillary_detail through DataBindingUtil and returns
    // its binding, so the result is the concrete subclass rather than this abstract type.
    return ViewDataBinding.<BsAncillaryDetailBinding>inflateInternal(inflater, R.layout.bs_ancillary_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BsAncillaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsAncillaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout is inflated detached and its root gets no layout params
    // from a container.
    return ViewDataBinding.<BsAncillaryDetailBinding>inflateInternal(inflater, R.layout.bs_ancillary_detail, null, false, component);
  }

  @NonNull
  public static BsAncillaryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsAncillaryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a bs_ancillary_detail layout, so the framework
    // returns the subclass registered for that layout id.
    return (BsAncillaryDetailBinding)ViewDataBinding.bind(component, view, R.layout.bs_ancillary_detail);
  }
}
