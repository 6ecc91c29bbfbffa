/*
 * Holds direct references to the views of the item_price_bar_chart layout: an icon, three plain
 * bar views and a date text, with no data variables or rebinding. inflate builds the layout and
 * hands it to bind. bind looks up each child by id in a fixed order and throws as soon as one is
 * absent.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public final class ItemPriceBarChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final View priceBarBottomView;

  @NonNull
  public final View priceBarLine;

  @NonNull
  public final View priceBarView;

  @NonNull
  public final TTextView tvDate;

  private ItemPriceBarChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull View priceBarBottomView,
      @NonNull View priceBarLine, @NonNull View priceBarView, @NonNull TTextView tvDate) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.priceBarBottomView = priceBarBottomView;
    this.priceBarLine = priceBarLine;
    this.priceBarView = priceBarView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is always a ConstraintLayout because bind casts the inflated root to that type.
    return rootView;
  }

  @NonNull
  public static ItemPriceBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent's layout params still apply. The view
    // is added only when attachToParent is true, and then parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_price_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceBarChartBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block with id still holding that view's id. The
    // error below therefore names the first absent view; if priceBarLine is missing, id is
    // R.id.priceBarLine.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.priceBarBottomView;
      View priceBarBottomView = ViewBindings.findChildViewById(rootView, id);
      if (priceBarBottomView == null) {
        break missingId;
      }

      id = R.id.priceBarLine;
      View priceBarLine = ViewBindings.findChildViewById(rootView, id);
      if (priceBarLine == null) {
        break missingId;
      }

      id = R.id.priceBarView;
      View priceBarView = ViewBindings.findChildViewById(rootView, id);
      if (priceBarView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // All five views were found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemPriceBarChartBinding((ConstraintLayout) rootView, ivIcon, priceBarBottomView,
          priceBarLine, priceBarView, tvDate);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
