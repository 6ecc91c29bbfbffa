/*
 * Binds a partnership member list item, a ConstraintLayout root holding a logo ImageView, to typed
 * fields by looking up views by id. inflate creates the view tree and passes it to bind. bind
 * throws a NullPointerException naming the missing id when the logo cannot be found.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;

public final class FrProgramPartnershipMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frProgramPartnershipClRoot;

  @NonNull
  public final ImageView frProgramPartnershipIvLogo;

  private FrProgramPartnershipMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frProgramPartnershipClRoot,
      @NonNull ImageView frProgramPartnershipIvLogo) {
    this.rootView = rootView;
    this.frProgramPartnershipClRoot = frProgramPartnershipClRoot;
    this.frProgramPartnershipIvLogo = frProgramPartnershipIvLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrProgramPartnershipMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrProgramPartnershipMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but attach is false, so the parent shapes the layout params while adding
    // the view stays under this method's control.
    View root = inflater.inflate(R.layout.fr_program_partnership_member_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrProgramPartnershipMemberItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is used as the frProgramPartnershipClRoot field, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout frProgramPartnershipClRoot = (ConstraintLayout) rootView;

      id = R.id.frProgramPartnership_ivLogo;
      // The search covers only the descendants of rootView, not the rest of the screen.
      ImageView frProgramPartnershipIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (frProgramPartnershipIvLogo == null) {
        // Leaving the block with id still set to the logo id lets the code after it name that view
        // in the error.
        break missingId;
      }

      return new FrProgramPartnershipMemberItemBinding((ConstraintLayout) rootView,
          frProgramPartnershipClRoot, frProgramPartnershipIvLogo);
    }
    // Converts the numeric id into its resource name, so the message shows a readable name instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
