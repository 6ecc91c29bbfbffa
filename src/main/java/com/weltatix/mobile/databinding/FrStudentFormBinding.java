/*
 * Gives typed access to the sixteen views of the fr_student_form layout and the static ways to
 * obtain that access. The form views are seven EditTextRounded inputs, three TTextView labels, the
 * TButton frStudentBtnSubmitForm and the image mailClearText. The rest are the layouts and plain
 * views around them. inflate creates the view tree from the layout resource, either attached to a
 * parent or detached, while bind wraps a tree that already exists. Both go through ViewDataBinding
 * with R.layout.fr_student_form, and the overloads without a component argument use the default
 * component. The fields are final, so the view references set at construction never change.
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

/**
 * Abstract; callers get the concrete subclass from inflate or bind and read the input fields, such
 * as studentsEtMail or studentEtName, directly.
 */
public abstract class FrStudentFormBinding extends ViewDataBinding {
  @NonNull
  public final TButton frStudentBtnSubmitForm;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ImageView mailClearText;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final EditTextRounded studentEtCountry;

  @NonNull
  public final EditTextRounded studentEtName;

  @NonNull
  public final EditTextRounded studentEtSchoolName;

  @NonNull
  public final EditTextRounded studentEtSurname;

  @NonNull
  public final TTextView studentFormTitleContext;

  @NonNull
  public final TTextView studentTvClerifactionText;

  @NonNull
  public final EditTextRounded studentsEtBirthDate;

  @NonNull
  public final EditTextRounded studentsEtMail;

  @NonNull
  public final TTextView studentsFormTitle;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  /**
   * The root and _localFieldCount go to the base class; each view argument is stored under the
   * field with the same name, so the argument order must match the subclass's call.
   */
  public FrStudentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frStudentBtnSubmitForm, LinearLayout linearLayout3, LinearLayout linearLayout7,
      ImageView mailClearText, RelativeLayout relativeLayout2, EditTextRounded studentEtCountry,
      EditTextRounded studentEtName, EditTextRounded studentEtSchoolName,
      EditTextRounded studentEtSurname, TTextView studentFormTitleContext,
      TTextView studentTvClerifactionText, EditTextRounded studentsEtBirthDate,
      EditTextRounded studentsEtMail, TTextView studentsFormTitle, View view11, View view12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frStudentBtnSubmitForm = frStudentBtnSubmitForm;
    this.linearLayout3 = linearLayout3;
    this.linearLayout7 = linearLayout7;
    this.mailClearText = mailClearText;
    this.relativeLayout2 = relativeLayout2;
    this.studentEtCountry = studentEtCountry;
    this.studentEtName = studentEtName;
    this.studentEtSchoolName = studentEtSchoolName;
    this.studentEtSurname = studentEtSurname;
    this.studentFormTitleContext = studentFormTitleContext;
    this.studentTvClerifactionText = studentTvClerifactionText;
    this.studentsEtBirthDate = studentsEtBirthDate;
    this.studentsEtMail = studentsEtMail;
    this.studentsFormTitle = studentsFormTitle;
    this.view11 = view11;
    this.view12 = view12;
  }

  @NonNull
  public static FrStudentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules: true adds the new tree under root, while
    // false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrStudentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fr_student_form and returns a binding whose fields already
    // point at the new views.
    return ViewDataBinding.<FrStudentFormBinding>inflateInternal(inflater, R.layout.fr_student_form, root, attachToRoot, component);
  }

  @NonNull
  public static FrStudentFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, like the other overloads that take no component argument.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrStudentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree is created detached, and no parent layout parameters
    // are applied.
    return ViewDataBinding.<FrStudentFormBinding>inflateInternal(inflater, R.layout.fr_student_form, null, false, component);
  }

  public static FrStudentFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrStudentFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fr_student_form tree; the layout id selects the
    // binding class the library returns.
    return (FrStudentFormBinding)bind(component, view, R.layout.fr_student_form);
  }
}
