/*
 * Binds the spinner widget layout by looking up its views by ID, with no data binding, observables
 * or dirty flags. inflate always inflates without attaching, adds the root to the parent itself if
 * asked, and then hands the root to bind. bind checks each required child in turn and either
 * builds the binding from all of them or throws, naming the first ID not found.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TSpinner;
import com.weltatix.mobile.widget.TTextView;

public final class CvSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View spinnerWidgetBottomLine;

  @NonNull
  public final ImageView spinnerWidgetIvArrow;

  @NonNull
  public final ImageView spinnerWidgetIvCustomIcon;

  @NonNull
  public final LinearLayout spinnerWidgetLlArrow;

  /**
   * Holds the same object as rootView, because bind casts the root into this field instead of
   * looking it up.
   */
  @NonNull
  public final RelativeLayout spinnerWidgetRlRoot;

  @NonNull
  public final LinearLayout spinnerWidgetRlTextPart;

  @NonNull
  public final TSpinner spinnerWidgetSpnItems;

  @NonNull
  public final TTextView spinnerWidgetTvHeader;

  @NonNull
  public final TTextView spinnerWidgetTvSelected;

  private CvSpinnerBinding(@NonNull RelativeLayout rootView, @NonNull View spinnerWidgetBottomLine,
      @NonNull ImageView spinnerWidgetIvArrow, @NonNull ImageView spinnerWidgetIvCustomIcon,
      @NonNull LinearLayout spinnerWidgetLlArrow, @NonNull RelativeLayout spinnerWidgetRlRoot,
      @NonNull LinearLayout spinnerWidgetRlTextPart, @NonNull TSpinner spinnerWidgetSpnItems,
      @NonNull TTextView spinnerWidgetTvHeader, @NonNull TTextView spinnerWidgetTvSelected) {
    this.rootView = rootView;
    this.spinnerWidgetBottomLine = spinnerWidgetBottomLine;
    this.spinnerWidgetIvArrow = spinnerWidgetIvArrow;
    this.spinnerWidgetIvCustomIcon = spinnerWidgetIvCustomIcon;
    this.spinnerWidgetLlArrow = spinnerWidgetLlArrow;
    this.spinnerWidgetRlRoot = spinnerWidgetRlRoot;
    this.spinnerWidgetRlTextPart = spinnerWidgetRlTextPart;
    this.spinnerWidgetSpnItems = spinnerWidgetSpnItems;
    this.spinnerWidgetTvHeader = spinnerWidgetTvHeader;
    this.spinnerWidgetTvSelected = spinnerWidgetTvSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that bind received, which is also spinnerWidgetRlRoot.
    return rootView;
  }

  @NonNull
  public static CvSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToParent false, so the inflated root itself is returned and
    // not the parent. An attachToParent of true therefore needs a non-null parent, since
    // parent.addView is called directly.
    View root = inflater.inflate(R.layout.cv_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvSpinnerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // The labelled block is left by break on the first missing view, which skips the constructor,
    // so falling out of it always ends in the exception below.
    missingId: {
      id = R.id.spinnerWidget_bottomLine;
      View spinnerWidgetBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWidgetBottomLine == null) {
        break missingId;
      }

      id = R.id.spinnerWidget_ivArrow;
      ImageView spinnerWidgetIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWidgetIvArrow == null) {
        break missingId;
      }

      id = R.id.spinnerWidget_ivCustomIcon;
      ImageView spinnerWidgetIvCustomIcon = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWidgetIvCustomIcon == null) {
        break missingId;
      }

      id = R.id.spinnerWidget_llArrow;
      LinearLayout spinnerWidgetLlArrow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWidgetLlArrow == null) {
        break missingId;
      }

      // There is no lookup here: the root view is this field, and a root that is not a
      // RelativeLayout fails with ClassCastException rather than with the missing-view exception.
      RelativeLayout spinnerWidgetRlRoot = (RelativeLayout) rootView;

      id = R.id.spinnerWidget_rlTextPart;
      LinearLayout spinnerWidgetRlTextPart = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWidgetRlTextPart == null) {
        break missingId;
      }

      id = R.id.spinnerWidget_spnItems;
      TSpinner spinnerWidgetSpnItems = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWidgetSpnItems == null) {
        break missingId;
      }

      id = R.id.spinnerWidget_tvHeader;
      TTextView spinnerWidgetTvHeader = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWidgetTvHeader == null) {
        break missingId;
      }

      id = R.id.spinnerWidget_tvSelected;
      TTextView spinnerWidgetTvSelected = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWidgetTvSelected == null) {
        break missingId;
      }

      // This is reached only when all eight lookups found a view; rootView is passed twice, as the
      // root and as spinnerWidgetRlRoot.
      return new CvSpinnerBinding((RelativeLayout) rootView, spinnerWidgetBottomLine,
          spinnerWidgetIvArrow, spinnerWidgetIvCustomIcon, spinnerWidgetLlArrow,
          spinnerWidgetRlRoot, spinnerWidgetRlTextPart, spinnerWidgetSpnItems,
          spinnerWidgetTvHeader, spinnerWidgetTvSelected);
    }
    // id still holds the ID tried last, which is the one that failed; for example, if
    // spinnerWidget_tvHeader is absent, the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
