/*
 * Wraps the special-offer layout: a ConstraintLayout root with a line image, a percentage icon and
 * a title text view. inflate builds the view tree and passes it to bind. bind looks up the three
 * children by id and either returns a binding holding all of them or throws, naming the first id
 * it could not find.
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

public final class LayoutSpecialOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView layoutSpecialOfferIvLine;

  @NonNull
  public final AppCompatImageView layoutSpecialOfferIvPercentageIcon;

  @NonNull
  public final TTextView layoutSpecialOfferTvTitle;

  private LayoutSpecialOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView layoutSpecialOfferIvLine,
      @NonNull AppCompatImageView layoutSpecialOfferIvPercentageIcon,
      @NonNull TTextView layoutSpecialOfferTvTitle) {
    this.rootView = rootView;
    this.layoutSpecialOfferIvLine = layoutSpecialOfferIvLine;
    this.layoutSpecialOfferIvPercentageIcon = layoutSpecialOfferIvPercentageIcon;
    this.layoutSpecialOfferTvTitle = layoutSpecialOfferTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params; the view is added by hand only
    // on request, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_special_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialOfferBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the single error path below, with id still holding the id that
    // failed. For example, a missing percentage icon leaves id at
    // layoutSpecialOffer_ivPercentageIcon, and the title is never searched.
    missingId: {
      id = R.id.layoutSpecialOffer_ivLine;
      // The generic result is cast on assignment, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      AppCompatImageView layoutSpecialOfferIvLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialOfferIvLine == null) {
        break missingId;
      }

      id = R.id.layoutSpecialOffer_ivPercentageIcon;
      AppCompatImageView layoutSpecialOfferIvPercentageIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialOfferIvPercentageIcon == null) {
        break missingId;
      }

      id = R.id.layoutSpecialOffer_tvTitle;
      TTextView layoutSpecialOfferTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialOfferTvTitle == null) {
        break missingId;
      }

      return new LayoutSpecialOfferBinding((ConstraintLayout) rootView, layoutSpecialOfferIvLine,
          layoutSpecialOfferIvPercentageIcon, layoutSpecialOfferTvTitle);
    }
    // Reached only by a break; the resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
