/*
 * Holds typed references to the free-cancellation sheet's root layout and its five child views.
 * inflate builds the layout, attaches it only if asked, and passes the root to bind. bind looks up
 * each child by id and constructs the binding only when all of them are found, otherwise it throws
 * with the missing view's resource name.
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

/**
 * A view binding for the bs_free_cancellation.xml layout file.
 *
 * <p>To inflate views using this binding or retrieve one from the view hierarchy, call
 * {@link #inflate(LayoutInflater)} or {@link #bind(View)} respectively.
 */
public final class BsFreeCancellationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView ivCancellationIcon;

  @NonNull
  public final TTextView tvAdditionalInfo;

  @NonNull
  public final TTextView tvMessage;

  @NonNull
  public final TTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private BsFreeCancellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView ivCancellationIcon,
      @NonNull TTextView tvAdditionalInfo, @NonNull TTextView tvMessage,
      @NonNull TTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivCancellationIcon = ivCancellationIcon;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsFreeCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the root to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsFreeCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the parent only supplies layout params.
    // Attaching is done by hand, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bs_free_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsFreeCancellationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that was missing.
    // Success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivCancellationIcon;
      AppCompatImageView ivCancellationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCancellationIcon == null) {
        break missingId;
      }

      id = R.id.tvAdditionalInfo;
      TTextView tvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even when all
      // five children were found.
      return new BsFreeCancellationBinding((ConstraintLayout) rootView, btnClose,
          ivCancellationIcon, tvAdditionalInfo, tvMessage, tvTitle);
    }
    // Turns the numeric id into its package:type/name form for the error message, for example the
    // name of tvMessage if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
