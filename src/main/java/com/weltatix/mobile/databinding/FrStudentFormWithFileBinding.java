/*
 * Holds typed references to the views of the fr_student_form_with_file layout, along with static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * inflate and bind overloads that take no component pass DataBindingUtil's default component to
 * the overloads that take one. Those overloads hand the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete subclass passes every view
 * into the constructor, so each field is assigned once and never changes afterwards. The fields
 * are the form's rounded text inputs, text views, buttons, image and layout containers, each typed
 * as the layout declares it.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.EditTextRounded;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrStudentFormWithFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearDocument;

  @NonNull
  public final RelativeLayout documentDone;

  @NonNull
  public final LinearLayout documentNotDone;

  @NonNull
  public final TButton frStudentBtnSubmitForm;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TTextView studentBrowseFilesButton;

  @NonNull
  public final EditTextRounded studentDocument;

  @NonNull
  public final EditTextRounded studentEtName;

  @NonNull
  public final EditTextRounded studentEtSurname;

  @NonNull
  public final TTextView studentFormTitleContext;

  @NonNull
  public final TTextView studentSelectedFileNameTv;

  @NonNull
  public final TTextView studentTvClerifactionText;

  @NonNull
  public final TTextView studentsFormTitle;

  @NonNull
  public final View view11;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which uses it to track observed fields. Each
   * view argument is stored as given, so a caller must supply the views in exactly this parameter
   * order. A view of the wrong type in a slot is a compile error here, but a misplaced view of the
   * same type would silently land in the wrong field.
   */
  public FrStudentFormWithFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearDocument, RelativeLayout documentDone, LinearLayout documentNotDone,
      TButton frStudentBtnSubmitForm, LinearLayout linearLayout3, RelativeLayout relativeLayout2,
      TTextView studentBrowseFilesButton, EditTextRounded studentDocument,
      EditTextRounded studentEtName, EditTextRounded studentEtSurname,
      TTextView studentFormTitleContext, TTextView studentSelectedFileNameTv,
      TTextView studentTvClerifactionText, TTextView studentsFormTitle, View view11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearDocument = clearDocument;
    this.documentDone = documentDone;
    this.documentNotDone = documentNotDone;
    this.frStudentBtnSubmitForm = frStudentBtnSubmitForm;
    this.linearLayout3 = linearLayout3;
    this.relativeLayout2 = relativeLayout2;
    this.studentBrowseFilesButton = studentBrowseFilesButton;
    this.studentDocument = studentDocument;
    this.studentEtName = studentEtName;
    this.studentEtSurname = studentEtSurname;
    this.studentFormTitleContext = studentFormTitleContext;
    this.studentSelectedFileNameTv = studentSelectedFileNameTv;
    this.studentTvClerifactionText = studentTvClerifactionText;
    this.studentsFormTitle = studentsFormTitle;
    this.view11 = view11;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
   * layout parameters for the new top view and may be null.
   */
  @NonNull
  public static FrStudentFormWithFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrStudentFormWithFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fr_student_form_with_file and returns the binding the data binding
    // mapper creates for that layout id, typed here through the generic argument.
    return ViewDataBinding.<FrStudentFormWithFileBinding>inflateInternal(inflater, R.layout.fr_student_form_with_file, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FrStudentFormWithFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrStudentFormWithFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false explicitly, which matches inflating without a parent.
    return ViewDataBinding.<FrStudentFormWithFileBinding>inflateInternal(inflater, R.layout.fr_student_form_with_file, null, false, component);
  }

  /**
   * Use this when the view tree already exists, for example when it was inflated elsewhere,
   * instead of inflating a second copy.
   */
  public static FrStudentFormWithFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrStudentFormWithFileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type, so the cast narrows it to this layout's
    // class.
    return (FrStudentFormWithFileBinding)bind(component, view, R.layout.fr_student_form_with_file);
  }
}
