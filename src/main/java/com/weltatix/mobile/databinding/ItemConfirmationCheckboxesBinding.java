/*
 * Holds the views of the `item_confirmation_checkboxes` layout: a root `LinearLayout` and, for
 * each of three options (confirm, GdprAndKvkk and terms), a checkbox, a row layout and a text
 * view. `inflate` always inflates without attaching and adds the root to the parent only when
 * asked. It then calls `bind`, which looks up the nine ids in order below the root. The first id
 * that is not found stops the lookup with a `NullPointerException` naming that id. There are no
 * variables or rebinding; the fields are fixed references set once in the private constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public final class ItemConfirmationCheckboxesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TCheckBox frProfileCbConfirm;

  @NonNull
  public final TCheckBox frProfileCbGdprAndKvkk;

  @NonNull
  public final TCheckBox frProfileCbTerms;

  @NonNull
  public final LinearLayout frProfileLlConfirm;

  @NonNull
  public final LinearLayout frProfileLlGdpr;

  @NonNull
  public final LinearLayout frProfileLlTerms;

  @NonNull
  public final TTextView frProfileTvConfirmCheck;

  @NonNull
  public final TTextView frProfileTvGdprAndKvkk;

  @NonNull
  public final TTextView frProfileTvTerms;

  private ItemConfirmationCheckboxesBinding(@NonNull LinearLayout rootView,
      @NonNull TCheckBox frProfileCbConfirm, @NonNull TCheckBox frProfileCbGdprAndKvkk,
      @NonNull TCheckBox frProfileCbTerms, @NonNull LinearLayout frProfileLlConfirm,
      @NonNull LinearLayout frProfileLlGdpr, @NonNull LinearLayout frProfileLlTerms,
      @NonNull TTextView frProfileTvConfirmCheck, @NonNull TTextView frProfileTvGdprAndKvkk,
      @NonNull TTextView frProfileTvTerms) {
    this.rootView = rootView;
    this.frProfileCbConfirm = frProfileCbConfirm;
    this.frProfileCbGdprAndKvkk = frProfileCbGdprAndKvkk;
    this.frProfileCbTerms = frProfileCbTerms;
    this.frProfileLlConfirm = frProfileLlConfirm;
    this.frProfileLlGdpr = frProfileLlGdpr;
    this.frProfileLlTerms = frProfileLlTerms;
    this.frProfileTvConfirmCheck = frProfileTvConfirmCheck;
    this.frProfileTvGdprAndKvkk = frProfileTvGdprAndKvkk;
    this.frProfileTvTerms = frProfileTvTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmationCheckboxesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmationCheckboxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the root is added at most once, by the next
    // step. If `attachToParent` is true while `parent` is null, `addView` throws a
    // `NullPointerException`.
    View root = inflater.inflate(R.layout.item_confirmation_checkboxes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both `inflate` paths end here, so an inflated layout that lacks any of the nine ids fails in
    // the same way as a direct `bind` call.
    return bind(root);
  }

  @NonNull
  public static ItemConfirmationCheckboxesBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block. Only when all nine views are found does
    // control reach the `return` inside it.
    missingId: {
      id = R.id.frProfile_cbConfirm;
      // Searches the descendants of `rootView` for the id and returns null when none matches,
      // which triggers the break below.
      TCheckBox frProfileCbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (frProfileCbConfirm == null) {
        break missingId;
      }

      id = R.id.frProfile_cbGdprAndKvkk;
      TCheckBox frProfileCbGdprAndKvkk = ViewBindings.findChildViewById(rootView, id);
      if (frProfileCbGdprAndKvkk == null) {
        break missingId;
      }

      id = R.id.frProfile_cbTerms;
      TCheckBox frProfileCbTerms = ViewBindings.findChildViewById(rootView, id);
      if (frProfileCbTerms == null) {
        break missingId;
      }

      id = R.id.frProfile_llConfirm;
      LinearLayout frProfileLlConfirm = ViewBindings.findChildViewById(rootView, id);
      if (frProfileLlConfirm == null) {
        break missingId;
      }

      id = R.id.frProfile_llGdpr;
      LinearLayout frProfileLlGdpr = ViewBindings.findChildViewById(rootView, id);
      if (frProfileLlGdpr == null) {
        break missingId;
      }

      id = R.id.frProfile_llTerms;
      LinearLayout frProfileLlTerms = ViewBindings.findChildViewById(rootView, id);
      if (frProfileLlTerms == null) {
        break missingId;
      }

      id = R.id.frProfile_tvConfirmCheck;
      TTextView frProfileTvConfirmCheck = ViewBindings.findChildViewById(rootView, id);
      if (frProfileTvConfirmCheck == null) {
        break missingId;
      }

      id = R.id.frProfile_tvGdprAndKvkk;
      TTextView frProfileTvGdprAndKvkk = ViewBindings.findChildViewById(rootView, id);
      if (frProfileTvGdprAndKvkk == null) {
        break missingId;
      }

      id = R.id.frProfile_tvTerms;
      TTextView frProfileTvTerms = ViewBindings.findChildViewById(rootView, id);
      if (frProfileTvTerms == null) {
        break missingId;
      }

      // Casts `rootView` to `LinearLayout`, so a view with a root of another type throws a
      // `ClassCastException` here, even after all nine ids were found.
      return new ItemConfirmationCheckboxesBinding((LinearLayout) rootView, frProfileCbConfirm,
          frProfileCbGdprAndKvkk, frProfileCbTerms, frProfileLlConfirm, frProfileLlGdpr,
          frProfileLlTerms, frProfileTvConfirmCheck, frProfileTvGdprAndKvkk, frProfileTvTerms);
    }
    // Turns the failing id into its full resource name. For example, a missing terms checkbox
    // gives `com.weltatix.mobile:id/frProfile_cbTerms`.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the missing id in the message instead of returning a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
