/*
 * View binding for a three-step header, with a RelativeLayout root holding three line images and
 * four tick images. inflate creates the layout without attaching it, adds it to the parent itself
 * when asked, and then calls bind. bind looks up each id in turn and builds the binding only when
 * all seven are found. At the first missing view it throws NullPointerException with that id's
 * resource name.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;

public final class LayoutApisHeaderThreeStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dgApisIvLine1;

  @NonNull
  public final ImageView dgApisIvLine2;

  @NonNull
  public final ImageView dgApisIvLine3;

  @NonNull
  public final ImageView dgApisIvTick1;

  @NonNull
  public final ImageView dgApisIvTick2;

  @NonNull
  public final ImageView dgApisIvTick3;

  @NonNull
  public final ImageView dgApisIvTick4;

  /**
   * Private, so instances come only from bind after every child view has been found.
   */
  private LayoutApisHeaderThreeStepBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dgApisIvLine1, @NonNull ImageView dgApisIvLine2,
      @NonNull ImageView dgApisIvLine3, @NonNull ImageView dgApisIvTick1,
      @NonNull ImageView dgApisIvTick2, @NonNull ImageView dgApisIvTick3,
      @NonNull ImageView dgApisIvTick4) {
    this.rootView = rootView;
    this.dgApisIvLine1 = dgApisIvLine1;
    this.dgApisIvLine2 = dgApisIvLine2;
    this.dgApisIvLine3 = dgApisIvLine3;
    this.dgApisIvTick1 = dgApisIvTick1;
    this.dgApisIvTick2 = dgApisIvTick2;
    this.dgApisIvTick3 = dgApisIvTick3;
    this.dgApisIvTick4 = dgApisIvTick4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received as rootView.
    return rootView;
  }

  @NonNull
  public static LayoutApisHeaderThreeStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApisHeaderThreeStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because attaching would make inflate return the parent,
    // and bind must run on the layout's own root.
    View root = inflater.inflate(R.layout.layout_apis_header_three_step, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApisHeaderThreeStepBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      // id is set before each lookup so that a break carries the id of the view that was missing.
      id = R.id.dgApis_ivLine1;
      ImageView dgApisIvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dgApisIvLine1 == null) {
        break missingId;
      }

      id = R.id.dgApis_ivLine2;
      ImageView dgApisIvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dgApisIvLine2 == null) {
        break missingId;
      }

      id = R.id.dgApis_ivLine3;
      ImageView dgApisIvLine3 = ViewBindings.findChildViewById(rootView, id);
      if (dgApisIvLine3 == null) {
        break missingId;
      }

      id = R.id.dgApis_ivTick1;
      ImageView dgApisIvTick1 = ViewBindings.findChildViewById(rootView, id);
      if (dgApisIvTick1 == null) {
        break missingId;
      }

      id = R.id.dgApis_ivTick2;
      ImageView dgApisIvTick2 = ViewBindings.findChildViewById(rootView, id);
      if (dgApisIvTick2 == null) {
        break missingId;
      }

      id = R.id.dgApis_ivTick3;
      ImageView dgApisIvTick3 = ViewBindings.findChildViewById(rootView, id);
      if (dgApisIvTick3 == null) {
        break missingId;
      }

      id = R.id.dgApis_ivTick4;
      ImageView dgApisIvTick4 = ViewBindings.findChildViewById(rootView, id);
      if (dgApisIvTick4 == null) {
        break missingId;
      }

      // Casting assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new LayoutApisHeaderThreeStepBinding((RelativeLayout) rootView, dgApisIvLine1,
          dgApisIvLine2, dgApisIvLine3, dgApisIvTick1, dgApisIvTick2, dgApisIvTick3, dgApisIvTick4);
    }
    // getResourceName gives the full package:type/name form, which makes the error message point
    // to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException rather than by returning null, so callers
    // never receive a partly bound header.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
