/*
 * Plain view binding for item_baggage_row that looks up fifteen child views by id and exposes them
 * as final fields alongside the root layout. Both inflate overloads end in bind. bind resolves
 * each id in a fixed order and either returns a fully populated instance or throws on the first id
 * it cannot find, so a returned binding never holds a null view. Nothing is cached between
 * instances, and each call to bind searches the view tree again.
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

public final class ItemBaggageRowBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemBaggageRowClLeftBox;

  @NonNull
  public final ConstraintLayout itemBaggageRowClMain;

  @NonNull
  public final ConstraintLayout itemBaggageRowClRightBox;

  @NonNull
  public final ConstraintLayout itemBaggageRowClStatusInfo;

  @NonNull
  public final AppCompatImageView itemBaggageRowIvBaggageTag;

  @NonNull
  public final AppCompatImageView itemBaggageRowIvStatus;

  @NonNull
  public final AppCompatImageView itemBaggageRowIvStatusInfo;

  @NonNull
  public final TTextView itemBaggageRowTvBaggageStatus;

  @NonNull
  public final TTextView itemBaggageRowTvBaggageStatusTitle;

  @NonNull
  public final TTextView itemBaggageRowTvBaggageTag;

  @NonNull
  public final TTextView itemBaggageRowTvBaggageTitle;

  @NonNull
  public final TTextView itemBaggageRowTvStatusInfo;

  @NonNull
  public final View itemBaggageRowVDivider;

  @NonNull
  public final View itemBaggageRowVSeparator;

  @NonNull
  public final View itemBaggageRowVSeparator2;

  /**
   * Private, so instances come only from bind, which checks every view for null before calling it.
   */
  private ItemBaggageRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemBaggageRowClLeftBox,
      @NonNull ConstraintLayout itemBaggageRowClMain,
      @NonNull ConstraintLayout itemBaggageRowClRightBox,
      @NonNull ConstraintLayout itemBaggageRowClStatusInfo,
      @NonNull AppCompatImageView itemBaggageRowIvBaggageTag,
      @NonNull AppCompatImageView itemBaggageRowIvStatus,
      @NonNull AppCompatImageView itemBaggageRowIvStatusInfo,
      @NonNull TTextView itemBaggageRowTvBaggageStatus,
      @NonNull TTextView itemBaggageRowTvBaggageStatusTitle,
      @NonNull TTextView itemBaggageRowTvBaggageTag, @NonNull TTextView itemBaggageRowTvBaggageTitle,
      @NonNull TTextView itemBaggageRowTvStatusInfo, @NonNull View itemBaggageRowVDivider,
      @NonNull View itemBaggageRowVSeparator, @NonNull View itemBaggageRowVSeparator2) {
    this.rootView = rootView;
    this.itemBaggageRowClLeftBox = itemBaggageRowClLeftBox;
    this.itemBaggageRowClMain = itemBaggageRowClMain;
    this.itemBaggageRowClRightBox = itemBaggageRowClRightBox;
    this.itemBaggageRowClStatusInfo = itemBaggageRowClStatusInfo;
    this.itemBaggageRowIvBaggageTag = itemBaggageRowIvBaggageTag;
    this.itemBaggageRowIvStatus = itemBaggageRowIvStatus;
    this.itemBaggageRowIvStatusInfo = itemBaggageRowIvStatusInfo;
    this.itemBaggageRowTvBaggageStatus = itemBaggageRowTvBaggageStatus;
    this.itemBaggageRowTvBaggageStatusTitle = itemBaggageRowTvBaggageStatusTitle;
    this.itemBaggageRowTvBaggageTag = itemBaggageRowTvBaggageTag;
    this.itemBaggageRowTvBaggageTitle = itemBaggageRowTvBaggageTitle;
    this.itemBaggageRowTvStatusInfo = itemBaggageRowTvStatusInfo;
    this.itemBaggageRowVDivider = itemBaggageRowVDivider;
    this.itemBaggageRowVSeparator = itemBaggageRowVSeparator;
    this.itemBaggageRowVSeparator2 = itemBaggageRowVSeparator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemBaggageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls addView on it.
   */
  @NonNull
  public static ItemBaggageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // parent, and that root is the view bind needs. Attaching, when requested, happens on the next
    // lines instead.
    View root = inflater.inflate(R.layout.item_baggage_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaggageRowBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still names the view that was missing. For
    // example, if clLeftBox and clMain are found but clRightBox is not, id holds
    // R.id.itemBaggageRow_clRightBox when the block is left.
    int id;
    // Any failed lookup can jump straight to the error path below with break missingId. The block
    // can't finish normally, because it ends in a return.
    missingId: {
      id = R.id.itemBaggageRow_clLeftBox;
      // findChildViewById returns the type of the variable it is assigned to. If a view under this
      // id has another class, the assignment throws ClassCastException instead of yielding null.
      ConstraintLayout itemBaggageRowClLeftBox = ViewBindings.findChildViewById(rootView, id);
      if (itemBaggageRowClLeftBox == null) {
        break missingId;
      }

      id = R.id.itemBaggageRow_clMain;
      ConstraintLayout itemBaggageRowClMain = ViewBindings.findChildViewById(rootView, id);
      if (itemBaggageRowClMain == null) {
        break missingId;
      }

      id = R.id.itemBaggageRow_clRightBox;
      ConstraintLayout itemBaggageRowClRightBox = ViewBindings.findChildViewById(rootView, id);
      if (itemBaggageRowClRightBox == null) {
        break missingId;
      }

      id = R.id.itemBaggageRow_clStatusInfo;
      ConstraintLayout itemBaggageRowClStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemBaggageRowClStatusInfo == null) {
        break missingId;
      }

      id = R.id.itemBaggageRow_ivBaggageTag;
      AppCompatImageView itemBaggageRowIvBaggageTag = ViewBindings.findChildViewById(rootView, id);
      if (itemBaggageRowIvBaggageTag == null) {
        break missingId;
      }

      id = R.id.itemBaggageRow_ivStatus;
      AppCompatImageView itemBaggageRowIvStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemBaggageRowIvStatus == null) {
        break missingId;
      }

      id = R.id.itemBaggageRow_ivStatusInfo;
      AppCompatImageView itemBaggageRowIvStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemBaggageRowIvStatusInfo == null) {
        break missingId;
      }

      id = R.id.itemBaggageRow_tvBaggageStatus;
      TTextView itemBaggageRowTvBaggageStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemBaggageRowTvBaggageStatus == null) {
        break missingId;
      }

      id = R.id.itemBaggageRow_tvBaggageStatusTitle;
      TTextView itemBaggageRowTvBaggageStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemBaggageRowTvBaggageStatusTitle == null) {
        break missingId;
      }

      id = R.id.itemBaggageRow_tvBaggageTag;
      TTextView itemBaggageRowTvBaggageTag = ViewBindings.findChildViewById(rootView, id);
      if (itemBaggageRowTvBaggageTag == null) {
        break missingId;
      }

      id = R.id.itemBaggageRow_tvBaggageTitle;
      TTextView itemBaggageRowTvBaggageTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemBaggageRowTvBaggageTitle == null) {
        break missingId;
      }

      id = R.id.itemBaggageRow_tvStatusInfo;
      TTextView itemBaggageRowTvStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemBaggageRowTvStatusInfo == null) {
        break missingId;
      }

      id = R.id.itemBaggageRow_vDivider;
      View itemBaggageRowVDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemBaggageRowVDivider == null) {
        break missingId;
      }

      id = R.id.itemBaggageRow_vSeparator;
      View itemBaggageRowVSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemBaggageRowVSeparator == null) {
        break missingId;
      }

      // Last of the fifteen lookups. A new view must get its own check before the constructor call
      // and be passed in the matching position.
      id = R.id.itemBaggageRow_vSeparator2;
      View itemBaggageRowVSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (itemBaggageRowVSeparator2 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as the
      // four ConstraintLayouts, so a swap would still compile and store a view in the wrong field.
      return new ItemBaggageRowBinding((ConstraintLayout) rootView, itemBaggageRowClLeftBox,
          itemBaggageRowClMain, itemBaggageRowClRightBox, itemBaggageRowClStatusInfo,
          itemBaggageRowIvBaggageTag, itemBaggageRowIvStatus, itemBaggageRowIvStatusInfo,
          itemBaggageRowTvBaggageStatus, itemBaggageRowTvBaggageStatusTitle,
          itemBaggageRowTvBaggageTag, itemBaggageRowTvBaggageTitle, itemBaggageRowTvStatusInfo,
          itemBaggageRowVDivider, itemBaggageRowVSeparator, itemBaggageRowVSeparator2);
    }
    // Reached only through a break, so id belongs to the first view not found. Missing views
    // surface as a NullPointerException, never as a null return, so callers don't have to check
    // the binding.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name, so the message reads, for example, "Missing required
    // view with ID: com.weltatix.mobile:id/itemBaggageRow_clMain".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
