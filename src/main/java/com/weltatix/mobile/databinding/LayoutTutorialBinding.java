/*
 * Gives typed access to the tutorial layout's views so callers avoid repeated lookups. Both
 * inflate overloads inflate R.layout.layout_tutorial without attaching it through the inflater,
 * optionally add the root to the parent by hand, and pass the root to bind. bind finds every
 * required child by id under the root and builds an instance only when all of them are present;
 * otherwise it throws. The root must be a RelativeLayout, and it serves both as rootView and as
 * frTutorialRlSecond. All fields are final and set once in the private constructor, so bind is the
 * only way to get a populated instance.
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
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

@SuppressWarnings("all")
public final class LayoutTutorialBinding implements ViewBinding {
  /**
   * Same object as frTutorialRlSecond, because bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TButton frTutorialBtnPermission;

  @NonNull
  public final TButton frTutorialBtnSkip;

  @NonNull
  public final ImageView frTutorialImCloud0;

  @NonNull
  public final ImageView frTutorialImCloud1;

  @NonNull
  public final ImageView frTutorialImCloud2;

  @NonNull
  public final ImageView frTutorialImCloud3;

  @NonNull
  public final ImageView frTutorialImCloud4;

  @NonNull
  public final ImageView frTutorialImCloud5;

  @NonNull
  public final ImageView frTutorialImPicture;

  @NonNull
  public final LinearLayout frTutorialLlContent;

  @NonNull
  public final RelativeLayout frTutorialRlSecond;

  @NonNull
  public final TTextView frTutorialTvContent;

  @NonNull
  public final TTextView frTutorialTvTitle;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; each argument
   * is stored as given.
   */
  private LayoutTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull TButton frTutorialBtnPermission, @NonNull TButton frTutorialBtnSkip,
      @NonNull ImageView frTutorialImCloud0, @NonNull ImageView frTutorialImCloud1,
      @NonNull ImageView frTutorialImCloud2, @NonNull ImageView frTutorialImCloud3,
      @NonNull ImageView frTutorialImCloud4, @NonNull ImageView frTutorialImCloud5,
      @NonNull ImageView frTutorialImPicture, @NonNull LinearLayout frTutorialLlContent,
      @NonNull RelativeLayout frTutorialRlSecond, @NonNull TTextView frTutorialTvContent,
      @NonNull TTextView frTutorialTvTitle) {
    this.rootView = rootView;
    this.frTutorialBtnPermission = frTutorialBtnPermission;
    this.frTutorialBtnSkip = frTutorialBtnSkip;
    this.frTutorialImCloud0 = frTutorialImCloud0;
    this.frTutorialImCloud1 = frTutorialImCloud1;
    this.frTutorialImCloud2 = frTutorialImCloud2;
    this.frTutorialImCloud3 = frTutorialImCloud3;
    this.frTutorialImCloud4 = frTutorialImCloud4;
    this.frTutorialImCloud5 = frTutorialImCloud5;
    this.frTutorialImPicture = frTutorialImPicture;
    this.frTutorialLlContent = frTutorialLlContent;
    this.frTutorialRlSecond = frTutorialRlSecond;
    this.frTutorialTvContent = frTutorialTvContent;
    this.frTutorialTvTitle = frTutorialTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the View return type of ViewBinding to RelativeLayout, the type that bind cast the
    // root to.
    return rootView;
  }

  @NonNull
  public static LayoutTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the returned view is the layout root
    // rather than the parent; the attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_tutorial, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block before the return and falls through to the exception below, so
    // the constructor runs only when all twelve lookups succeed.
    missingId: {
      id = R.id.frTutorial_btnPermission;
      // findChildViewById searches beneath rootView. The result is cast by assignment, so a view
      // of the wrong class fails with ClassCastException instead of yielding null.
      TButton frTutorialBtnPermission = ViewBindings.findChildViewById(rootView, id);
      if (frTutorialBtnPermission == null) {
        break missingId;
      }

      id = R.id.frTutorial_btnSkip;
      TButton frTutorialBtnSkip = ViewBindings.findChildViewById(rootView, id);
      if (frTutorialBtnSkip == null) {
        break missingId;
      }

      id = R.id.frTutorial_imCloud0;
      ImageView frTutorialImCloud0 = ViewBindings.findChildViewById(rootView, id);
      if (frTutorialImCloud0 == null) {
        break missingId;
      }

      id = R.id.frTutorial_imCloud1;
      ImageView frTutorialImCloud1 = ViewBindings.findChildViewById(rootView, id);
      if (frTutorialImCloud1 == null) {
        break missingId;
      }

      id = R.id.frTutorial_imCloud2;
      ImageView frTutorialImCloud2 = ViewBindings.findChildViewById(rootView, id);
      if (frTutorialImCloud2 == null) {
        break missingId;
      }

      id = R.id.frTutorial_imCloud3;
      ImageView frTutorialImCloud3 = ViewBindings.findChildViewById(rootView, id);
      if (frTutorialImCloud3 == null) {
        break missingId;
      }

      id = R.id.frTutorial_imCloud4;
      ImageView frTutorialImCloud4 = ViewBindings.findChildViewById(rootView, id);
      if (frTutorialImCloud4 == null) {
        break missingId;
      }

      id = R.id.frTutorial_imCloud5;
      ImageView frTutorialImCloud5 = ViewBindings.findChildViewById(rootView, id);
      if (frTutorialImCloud5 == null) {
        break missingId;
      }

      id = R.id.frTutorial_imPicture;
      ImageView frTutorialImPicture = ViewBindings.findChildViewById(rootView, id);
      if (frTutorialImPicture == null) {
        break missingId;
      }

      id = R.id.frTutorial_llContent;
      LinearLayout frTutorialLlContent = ViewBindings.findChildViewById(rootView, id);
      if (frTutorialLlContent == null) {
        break missingId;
      }

      // No lookup is done because this view is the root itself, so it can never be missing; the
      // cast throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout frTutorialRlSecond = (RelativeLayout) rootView;

      id = R.id.frTutorial_tvContent;
      TTextView frTutorialTvContent = ViewBindings.findChildViewById(rootView, id);
      if (frTutorialTvContent == null) {
        break missingId;
      }

      id = R.id.frTutorial_tvTitle;
      TTextView frTutorialTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (frTutorialTvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Swapping two views of the
      // same type, such as the two TButtons, would still compile but store them in the wrong
      // fields.
      return new LayoutTutorialBinding((RelativeLayout) rootView, frTutorialBtnPermission,
          frTutorialBtnSkip, frTutorialImCloud0, frTutorialImCloud1, frTutorialImCloud2,
          frTutorialImCloud3, frTutorialImCloud4, frTutorialImCloud5, frTutorialImPicture,
          frTutorialLlContent, frTutorialRlSecond, frTutorialTvContent, frTutorialTvTitle);
    }
    // id still holds the last id tried, which is the missing one. For example, a missing skip
    // button gives "Missing required view with ID:
    // com.weltatix.mobile:id/frTutorial_btnSkip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
