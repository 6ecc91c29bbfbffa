/*
 * Holds typed references to every view with an id in the fr_addnewpassenger layout, plus static
 * inflate and bind entry points. Those views are text inputs with their edit texts, check boxes, a
 * program spinner, two constraint groups, a scroll container, and close and add buttons. The
 * constructor only stores the references it receives, so the view lookup and the argument order
 * belong to the concrete binding that ViewDataBinding returns. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated form, which calls
 * ViewDataBinding with the fixed layout id R.layout.fr_addnewpassenger.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TFormCheckBox;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrAddnewpassengerBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View frAddNewPassengerBgView;

  @NonNull
  public final TButton frAddNewPassengerBtnAddPassenger;

  @NonNull
  public final TFormCheckBox frAddNewPassengerCbCitizenShipForm;

  @NonNull
  public final TFormCheckBox frAddNewPassengerCbGenderForm;

  /**
   * The three save check boxes are plain CheckBox widgets, unlike the two TFormCheckBox fields
   * above. By name they match the LinearLayout fields LlSaveLocal, LlMs and LlSavePassenger below.
   */
  @NonNull
  public final CheckBox frAddNewPassengerCbSaveLocal;

  @NonNull
  public final CheckBox frAddNewPassengerCbSaveMS;

  @NonNull
  public final CheckBox frAddNewPassengerCbSavePassenger;

  /**
   * Also a plain View, like the background view above.
   */
  @NonNull
  public final View frAddNewPassengerDivider;

  /**
   * The six TEdittext fields here match the six TTextInput fields below by name. The exceptions
   * are this date-of-birth edit text, whose counterpart is TiBirthday, and EtAddEmail, whose
   * counterpart is TiEmail.
   */
  @NonNull
  public final TEdittext frAddNewPassengerEtAddDateOfBirth;

  @NonNull
  public final TEdittext frAddNewPassengerEtAddEmail;

  @NonNull
  public final TEdittext frAddNewPassengerEtAddFlyerNumber;

  @NonNull
  public final TEdittext frAddNewPassengerEtAddLastName;

  @NonNull
  public final TEdittext frAddNewPassengerEtAddName;

  @NonNull
  public final TEdittext frAddNewPassengerEtAddTCKN;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * field's visibility shows or hides that whole set of views at once.
   */
  @NonNull
  public final Group frAddNewPassengerInfantGroup;

  @NonNull
  public final ImageView frAddNewPassengerIvClose;

  @NonNull
  public final LinearLayout frAddNewPassengerLlMs;

  @NonNull
  public final LinearLayout frAddNewPassengerLlSaveLocal;

  @NonNull
  public final LinearLayout frAddNewPassengerLlSavePassenger;

  /**
   * Like the group above, setting its visibility changes all the views it references together.
   */
  @NonNull
  public final Group frAddNewPassengerSaveAreaGroup;

  /**
   * CVSpinner comes from the profile util view package rather than the widget package that the
   * other custom views come from.
   */
  @NonNull
  public final CVSpinner frAddNewPassengerSpnProgram;

  @NonNull
  public final NestedScrollView frAddNewPassengerSvScroll;

  @NonNull
  public final TTextInput frAddNewPassengerTiAddFlyerNumber;

  @NonNull
  public final TTextInput frAddNewPassengerTiAddLastName;

  @NonNull
  public final TTextInput frAddNewPassengerTiAddName;

  @NonNull
  public final TTextInput frAddNewPassengerTiAddTCKN;

  @NonNull
  public final TTextInput frAddNewPassengerTiBirthday;

  @NonNull
  public final TTextInput frAddNewPassengerTiEmail;

  @NonNull
  public final TTextView frAddNewPassengerTvProgramName;

  @NonNull
  public final TTextView frAddNewPassengerTvTitle;

  /**
   * Arguments are assigned in the order listed, which is alphabetical by field name. Many share a
   * type: six TEdittext, six TTextInput, three CheckBox, three LinearLayout, two View, two Group,
   * two TFormCheckBox and two TTextView. A misordered call therefore still compiles and binds
   * views to the wrong fields.
   */
  public FrAddnewpassengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View frAddNewPassengerBgView, TButton frAddNewPassengerBtnAddPassenger,
      TFormCheckBox frAddNewPassengerCbCitizenShipForm, TFormCheckBox frAddNewPassengerCbGenderForm,
      CheckBox frAddNewPassengerCbSaveLocal, CheckBox frAddNewPassengerCbSaveMS,
      CheckBox frAddNewPassengerCbSavePassenger, View frAddNewPassengerDivider,
      TEdittext frAddNewPassengerEtAddDateOfBirth, TEdittext frAddNewPassengerEtAddEmail,
      TEdittext frAddNewPassengerEtAddFlyerNumber, TEdittext frAddNewPassengerEtAddLastName,
      TEdittext frAddNewPassengerEtAddName, TEdittext frAddNewPassengerEtAddTCKN,
      Group frAddNewPassengerInfantGroup, ImageView frAddNewPassengerIvClose,
      LinearLayout frAddNewPassengerLlMs, LinearLayout frAddNewPassengerLlSaveLocal,
      LinearLayout frAddNewPassengerLlSavePassenger, Group frAddNewPassengerSaveAreaGroup,
      CVSpinner frAddNewPassengerSpnProgram, NestedScrollView frAddNewPassengerSvScroll,
      TTextInput frAddNewPassengerTiAddFlyerNumber, TTextInput frAddNewPassengerTiAddLastName,
      TTextInput frAddNewPassengerTiAddName, TTextInput frAddNewPassengerTiAddTCKN,
      TTextInput frAddNewPassengerTiBirthday, TTextInput frAddNewPassengerTiEmail,
      TTextView frAddNewPassengerTvProgramName, TTextView frAddNewPassengerTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAddNewPassengerBgView = frAddNewPassengerBgView;
    this.frAddNewPassengerBtnAddPassenger = frAddNewPassengerBtnAddPassenger;
    this.frAddNewPassengerCbCitizenShipForm = frAddNewPassengerCbCitizenShipForm;
    this.frAddNewPassengerCbGenderForm = frAddNewPassengerCbGenderForm;
    this.frAddNewPassengerCbSaveLocal = frAddNewPassengerCbSaveLocal;
    this.frAddNewPassengerCbSaveMS = frAddNewPassengerCbSaveMS;
    this.frAddNewPassengerCbSavePassenger = frAddNewPassengerCbSavePassenger;
    this.frAddNewPassengerDivider = frAddNewPassengerDivider;
    this.frAddNewPassengerEtAddDateOfBirth = frAddNewPassengerEtAddDateOfBirth;
    this.frAddNewPassengerEtAddEmail = frAddNewPassengerEtAddEmail;
    this.frAddNewPassengerEtAddFlyerNumber = frAddNewPassengerEtAddFlyerNumber;
    this.frAddNewPassengerEtAddLastName = frAddNewPassengerEtAddLastName;
    this.frAddNewPassengerEtAddName = frAddNewPassengerEtAddName;
    this.frAddNewPassengerEtAddTCKN = frAddNewPassengerEtAddTCKN;
    this.frAddNewPassengerInfantGroup = frAddNewPassengerInfantGroup;
    this.frAddNewPassengerIvClose = frAddNewPassengerIvClose;
    this.frAddNewPassengerLlMs = frAddNewPassengerLlMs;
    this.frAddNewPassengerLlSaveLocal = frAddNewPassengerLlSaveLocal;
    this.frAddNewPassengerLlSavePassenger = frAddNewPassengerLlSavePassenger;
    this.frAddNewPassengerSaveAreaGroup = frAddNewPassengerSaveAreaGroup;
    this.frAddNewPassengerSpnProgram = frAddNewPassengerSpnProgram;
    this.frAddNewPassengerSvScroll = frAddNewPassengerSvScroll;
    this.frAddNewPassengerTiAddFlyerNumber = frAddNewPassengerTiAddFlyerNumber;
    this.frAddNewPassengerTiAddLastName = frAddNewPassengerTiAddLastName;
    this.frAddNewPassengerTiAddName = frAddNewPassengerTiAddName;
    this.frAddNewPassengerTiAddTCKN = frAddNewPassengerTiAddTCKN;
    this.frAddNewPassengerTiBirthday = frAddNewPassengerTiBirthday;
    this.frAddNewPassengerTiEmail = frAddNewPassengerTiEmail;
    this.frAddNewPassengerTvProgramName = frAddNewPassengerTvProgramName;
    this.frAddNewPassengerTvTitle = frAddNewPassengerTvTitle;
  }

  @NonNull
  public static FrAddnewpassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, LayoutInflater gives the root the parent's layout
    // params without adding it, leaving the add to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrAddnewpassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrAddnewpassengerBinding>inflateInternal(inflater, R.layout.fr_addnewpassenger, root, attachToRoot, component);
  }

  @NonNull
  public static FrAddnewpassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrAddnewpassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false skips any parent, so the root carries no container layout params
    // until it is added to one.
    return ViewDataBinding.<FrAddnewpassengerBinding>inflateInternal(inflater, R.layout.fr_addnewpassenger, null, false, component);
  }

  public static FrAddnewpassengerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrAddnewpassengerBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from fr_addnewpassenger; the cast relies on
    // ViewDataBinding returning the binding for that layout id.
    return (FrAddnewpassengerBinding)bind(component, view, R.layout.fr_addnewpassenger);
  }
}
