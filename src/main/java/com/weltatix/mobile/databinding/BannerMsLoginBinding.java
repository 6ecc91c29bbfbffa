/*
 * Holds typed references to a login banner's arrow, two logo images and description text inside a
 * CardView root. Both inflate overloads end in bind. bind looks up each child by id and either
 * builds the binding with all four or throws, naming the first id it could not find.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public final class BannerMsLoginBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView bannerMSLoginIvArrow;

  @NonNull
  public final AppCompatImageView bannerMSLoginIvLogo;

  @NonNull
  public final AppCompatImageView bannerMSLoginLogo;

  @NonNull
  public final TTextView bannerMSLoginTvDescription;

  private BannerMsLoginBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView bannerMSLoginIvArrow,
      @NonNull AppCompatImageView bannerMSLoginIvLogo,
      @NonNull AppCompatImageView bannerMSLoginLogo,
      @NonNull TTextView bannerMSLoginTvDescription) {
    this.rootView = rootView;
    this.bannerMSLoginIvArrow = bannerMSLoginIvArrow;
    this.bannerMSLoginIvLogo = bannerMSLoginIvLogo;
    this.bannerMSLoginLogo = bannerMSLoginLogo;
    this.bannerMSLoginTvDescription = bannerMSLoginTvDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerMsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerMsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the binding is built before the view joins the parent.
    View root = inflater.inflate(R.layout.banner_ms_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerMsLoginBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id reported in the exception.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id already
    // set. Lookups run in field order. If ivArrow and ivLogo are found but bannerMSLogin_logo is
    // not, id is R.id.bannerMSLogin_logo and the description is never searched.
    missingId: {
      id = R.id.bannerMSLogin_ivArrow;
      // findChildViewById searches below the root, not the root itself, and returns null rather
      // than throwing when nothing matches.
      AppCompatImageView bannerMSLoginIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (bannerMSLoginIvArrow == null) {
        break missingId;
      }

      id = R.id.bannerMSLogin_ivLogo;
      AppCompatImageView bannerMSLoginIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (bannerMSLoginIvLogo == null) {
        break missingId;
      }

      id = R.id.bannerMSLogin_logo;
      AppCompatImageView bannerMSLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (bannerMSLoginLogo == null) {
        break missingId;
      }

      id = R.id.bannerMSLogin_tvDescription;
      TTextView bannerMSLoginTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (bannerMSLoginTvDescription == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a CardView fails at this
      // cast.
      return new BannerMsLoginBinding((CardView) rootView, bannerMSLoginIvArrow, bannerMSLoginIvLogo,
          bannerMSLoginLogo, bannerMSLoginTvDescription);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The local
    // String reuses the label's name, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
