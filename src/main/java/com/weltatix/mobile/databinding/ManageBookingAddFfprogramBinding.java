/*
 * Gives typed, non-null references to the seventeen child views of the
 * manage_booking_add_ffprogram layout plus its RelativeLayout root. Both inflate overloads inflate
 * the layout and pass the result to bind. bind looks up each child by id and hands them all to the
 * private constructor, so instances come only from bind. It throws NullPointerException with the
 * resource name of the first id it cannot find, so a layout change that drops or renames a view
 * fails at bind time instead of at first use of the field.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public final class ManageBookingAddFfprogramBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), unlike the child views.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TTextView autoCompleteTextView;

  @NonNull
  public final AutofitTextView autofitTextView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final RelativeLayout errorRoot;

  @NonNull
  public final TTextView errorText;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TButton manageBookingAddFfProgramBtnCancel;

  @NonNull
  public final TButton manageBookingAddFfProgramBtnConfirm;

  @NonNull
  public final EditText manageBookingAddFfProgramEtNumber;

  @NonNull
  public final LinearLayout manageBookingAddFfProgramEtNumberRoot;

  @NonNull
  public final LinearLayout manageBookingAddFfProgramLlAddFlyerNumber;

  @NonNull
  public final TTextView manageBookingAddFfProgramProgramShortName;

  @NonNull
  public final CVSpinner manageBookingAddFfProgramSpPrograms;

  @NonNull
  public final TTextView textView;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final View view8;

  /**
   * Private so that every instance comes from bind, after each argument has been checked for null.
   */
  private ManageBookingAddFfprogramBinding(@NonNull RelativeLayout rootView,
      @NonNull TTextView autoCompleteTextView, @NonNull AutofitTextView autofitTextView,
      @NonNull LinearLayout bottomContainer, @NonNull ImageView errorIcon,
      @NonNull RelativeLayout errorRoot, @NonNull TTextView errorText,
      @NonNull LinearLayout llButtons, @NonNull TButton manageBookingAddFfProgramBtnCancel,
      @NonNull TButton manageBookingAddFfProgramBtnConfirm,
      @NonNull EditText manageBookingAddFfProgramEtNumber,
      @NonNull LinearLayout manageBookingAddFfProgramEtNumberRoot,
      @NonNull LinearLayout manageBookingAddFfProgramLlAddFlyerNumber,
      @NonNull TTextView manageBookingAddFfProgramProgramShortName,
      @NonNull CVSpinner manageBookingAddFfProgramSpPrograms, @NonNull TTextView textView,
      @NonNull LinearLayout topContainer, @NonNull View view8) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.autofitTextView = autofitTextView;
    this.bottomContainer = bottomContainer;
    this.errorIcon = errorIcon;
    this.errorRoot = errorRoot;
    this.errorText = errorText;
    this.llButtons = llButtons;
    this.manageBookingAddFfProgramBtnCancel = manageBookingAddFfProgramBtnCancel;
    this.manageBookingAddFfProgramBtnConfirm = manageBookingAddFfProgramBtnConfirm;
    this.manageBookingAddFfProgramEtNumber = manageBookingAddFfProgramEtNumber;
    this.manageBookingAddFfProgramEtNumberRoot = manageBookingAddFfProgramEtNumberRoot;
    this.manageBookingAddFfProgramLlAddFlyerNumber = manageBookingAddFfProgramLlAddFlyerNumber;
    this.manageBookingAddFfProgramProgramShortName = manageBookingAddFfProgramProgramShortName;
    this.manageBookingAddFfProgramSpPrograms = manageBookingAddFfProgramSpPrograms;
    this.textView = textView;
    this.topContainer = topContainer;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout because bind casts the root to that type.
    return rootView;
  }

  @NonNull
  public static ManageBookingAddFfprogramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageBookingAddFfprogramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, because
    // LayoutInflater would then return the parent instead of the inflated root, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.manage_booking_add_ffprogram, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageBookingAddFfprogramBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing id is reported below.
    int id;
    // The labeled block is left early by break on the first missing view; falling out of it means
    // failure, and the only successful exit is the return inside it.
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that was
      // not found; for example, if errorRoot is missing, id is R.id.errorRoot when control reaches
      // the message below.
      id = R.id.autoCompleteTextView;
      // findChildViewById searches the children of rootView and returns null when no view has that
      // id; the target type is inferred from the local variable.
      TTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      // Checks run in alphabetical order of id name, so the id reported is the first missing one
      // in that order, not in layout order.
      id = R.id.autofitTextView;
      AutofitTextView autofitTextView = ViewBindings.findChildViewById(rootView, id);
      if (autofitTextView == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorRoot;
      RelativeLayout errorRoot = ViewBindings.findChildViewById(rootView, id);
      if (errorRoot == null) {
        break missingId;
      }

      id = R.id.errorText;
      TTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.manageBookingAddFfProgram_btnCancel;
      TButton manageBookingAddFfProgramBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingAddFfProgramBtnCancel == null) {
        break missingId;
      }

      id = R.id.manageBookingAddFfProgram_btnConfirm;
      TButton manageBookingAddFfProgramBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingAddFfProgramBtnConfirm == null) {
        break missingId;
      }

      id = R.id.manageBookingAddFfProgram_etNumber;
      // A view of a different class under this id throws ClassCastException on this assignment
      // instead of yielding null.
      EditText manageBookingAddFfProgramEtNumber = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingAddFfProgramEtNumber == null) {
        break missingId;
      }

      id = R.id.manageBookingAddFfProgram_etNumberRoot;
      LinearLayout manageBookingAddFfProgramEtNumberRoot = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingAddFfProgramEtNumberRoot == null) {
        break missingId;
      }

      id = R.id.manageBookingAddFfProgram_llAddFlyerNumber;
      LinearLayout manageBookingAddFfProgramLlAddFlyerNumber = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingAddFfProgramLlAddFlyerNumber == null) {
        break missingId;
      }

      id = R.id.manageBookingAddFfProgram_programShortName;
      TTextView manageBookingAddFfProgramProgramShortName = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingAddFfProgramProgramShortName == null) {
        break missingId;
      }

      id = R.id.manageBookingAddFfProgram_spPrograms;
      CVSpinner manageBookingAddFfProgramSpPrograms = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingAddFfProgramSpPrograms == null) {
        break missingId;
      }

      id = R.id.textView;
      TTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.view8;
      // view8 is typed as plain View, so any view class under that id passes.
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ManageBookingAddFfprogramBinding((RelativeLayout) rootView,
          autoCompleteTextView, autofitTextView, bottomContainer, errorIcon, errorRoot, errorText,
          llButtons, manageBookingAddFfProgramBtnCancel, manageBookingAddFfProgramBtnConfirm,
          manageBookingAddFfProgramEtNumber, manageBookingAddFfProgramEtNumberRoot,
          manageBookingAddFfProgramLlAddFlyerNumber, manageBookingAddFfProgramProgramShortName,
          manageBookingAddFfProgramSpPrograms, textView, topContainer, view8);
    }
    // Reached only after a break; getResourceName turns the numeric id into its full resource name
    // for the message, and itself throws if the id names no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
