/*
 * Holds typed references to the views of the bs_contact_information_update layout and gives static
 * factories that inflate or bind that layout into such an object. Each overload that takes no
 * component fills in DataBindingUtil.getDefaultComponent() and calls the overload that does. Those
 * overloads either inflate R.layout.bs_contact_information_update through
 * ViewDataBinding.inflateInternal or wrap an existing view through ViewDataBinding.bind, so the
 * layout id lives in three calls. A concrete subclass's constructor supplies every view at once,
 * and the final fields then keep those references for the life of the object.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.EditTextRounded;
import com.weltatix.mobile.widget.MMaterialButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract, so callers get an instance only from the inflate or bind factories below. The returned
 * subclass object supplies the views and the rebinding logic.
 */
public abstract class BsContactInformationUpdateBinding extends ViewDataBinding {
  @NonNull
  public final MMaterialButton bsContactInformationUpdateBtnSave;

  @NonNull
  public final TCheckBox bsContactInformationUpdateCbSelect;

  @NonNull
  public final TCheckBox bsContactInformationUpdateCbSelectContact;

  @NonNull
  public final TCheckBox bsContactInformationUpdateCbTerms;

  /**
   * BsContactInformationUpdateBindingImpl passes the layout's root view (mapped slot 0) into this
   * field, so it is the top-level container of the whole sheet.
   */
  @NonNull
  public final ConstraintLayout bsContactInformationUpdateClBox;

  @NonNull
  public final ConstraintLayout bsContactInformationUpdateClPhoneCodeBox;

  @NonNull
  public final ConstraintLayout bsContactInformationUpdateClTerms;

  @NonNull
  public final ConstraintLayout bsContactInformationUpdateClTitle;

  @NonNull
  public final EditTextRounded bsContactInformationUpdateEtEmail;

  @NonNull
  public final EditTextRounded bsContactInformationUpdateEtPhone;

  @NonNull
  public final ImageView bsContactInformationUpdateIvFlag;

  @NonNull
  public final ImageView bsContactInformationUpdateIvPhoneCodeArrow;

  @NonNull
  public final TTextView bsContactInformationUpdateTvEmailDesc;

  @NonNull
  public final TTextView bsContactInformationUpdateTvName;

  /**
   * Typed as a plain TextView, unlike the neighbouring TTextView fields, so only the standard
   * TextView API is available on it without a cast.
   */
  @NonNull
  public final TextView bsContactInformationUpdateTvPhoneCode;

  @NonNull
  public final TTextView bsContactInformationUpdateTvPhoneCodeDesc;

  @NonNull
  public final TTextView bsContactInformationUpdateTvShortName;

  @NonNull
  public final TTextView bsContactInformationUpdateTvTerms;

  @NonNull
  public final TTextView bsContactInformationUpdateTvTitle;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final View itemReissuePassengerSeparator;

  /**
   * Views arrive by position, so the caller must pass them in exactly this parameter order.
   * Swapping two arguments of the same type, such as two TCheckBox or two ConstraintLayout views,
   * still compiles but leaves the fields pointing at the wrong views.
   */
  public BsContactInformationUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MMaterialButton bsContactInformationUpdateBtnSave, TCheckBox bsContactInformationUpdateCbSelect,
      TCheckBox bsContactInformationUpdateCbSelectContact, TCheckBox bsContactInformationUpdateCbTerms,
      ConstraintLayout bsContactInformationUpdateClBox, ConstraintLayout bsContactInformationUpdateClPhoneCodeBox,
      ConstraintLayout bsContactInformationUpdateClTerms, ConstraintLayout bsContactInformationUpdateClTitle,
      EditTextRounded bsContactInformationUpdateEtEmail, EditTextRounded bsContactInformationUpdateEtPhone,
      ImageView bsContactInformationUpdateIvFlag, ImageView bsContactInformationUpdateIvPhoneCodeArrow,
      TTextView bsContactInformationUpdateTvEmailDesc, TTextView bsContactInformationUpdateTvName,
      TextView bsContactInformationUpdateTvPhoneCode, TTextView bsContactInformationUpdateTvPhoneCodeDesc,
      TTextView bsContactInformationUpdateTvShortName, TTextView bsContactInformationUpdateTvTerms,
      TTextView bsContactInformationUpdateTvTitle, Guideline guideline1, ImageView imageView8, View itemReissuePassengerSeparator) {
    // Hands the component, the root and the count of observed local fields to ViewDataBinding
    // before any field is stored. Java requires the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.bsContactInformationUpdateBtnSave = bsContactInformationUpdateBtnSave;
    this.bsContactInformationUpdateCbSelect = bsContactInformationUpdateCbSelect;
    this.bsContactInformationUpdateCbSelectContact = bsContactInformationUpdateCbSelectContact;
    this.bsContactInformationUpdateCbTerms = bsContactInformationUpdateCbTerms;
    this.bsContactInformationUpdateClBox = bsContactInformationUpdateClBox;
    this.bsContactInformationUpdateClPhoneCodeBox = bsContactInformationUpdateClPhoneCodeBox;
    this.bsContactInformationUpdateClTerms = bsContactInformationUpdateClTerms;
    this.bsContactInformationUpdateClTitle = bsContactInformationUpdateClTitle;
    this.bsContactInformationUpdateEtEmail = bsContactInformationUpdateEtEmail;
    this.bsContactInformationUpdateEtPhone = bsContactInformationUpdateEtPhone;
    this.bsContactInformationUpdateIvFlag = bsContactInformationUpdateIvFlag;
    this.bsContactInformationUpdateIvPhoneCodeArrow = bsContactInformationUpdateIvPhoneCodeArrow;
    this.bsContactInformationUpdateTvEmailDesc = bsContactInformationUpdateTvEmailDesc;
    this.bsContactInformationUpdateTvName = bsContactInformationUpdateTvName;
    this.bsContactInformationUpdateTvPhoneCode = bsContactInformationUpdateTvPhoneCode;
    this.bsContactInformationUpdateTvPhoneCodeDesc = bsContactInformationUpdateTvPhoneCodeDesc;
    this.bsContactInformationUpdateTvShortName = bsContactInformationUpdateTvShortName;
    this.bsContactInformationUpdateTvTerms = bsContactInformationUpdateTvTerms;
    this.bsContactInformationUpdateTvTitle = bsContactInformationUpdateTvTitle;
    this.guideline1 = guideline1;
    this.imageView8 = imageView8;
    this.itemReissuePassengerSeparator = itemReissuePassengerSeparator;
  }

  /**
   * Inflates into root with attachToRoot as given, using the process-wide default binding
   * component.
   */
  @NonNull
  public static BsContactInformationUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.bs_contact_information_update, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BsContactInformationUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns the binding for its root. When attachToRoot is
    // false, root is not made the parent of the new views.
    return ViewDataBinding.<BsContactInformationUpdateBinding>inflateInternal(inflater, R.layout.bs_contact_information_update, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is detached and the caller must add it to
   * a container.
   */
  @NonNull
  public static BsContactInformationUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.bs_contact_information_update, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BsContactInformationUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means no parent layout params are applied at inflation.
    return ViewDataBinding.<BsContactInformationUpdateBinding>inflateInternal(inflater, R.layout.bs_contact_information_update, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of creating new views.
   */
  @NonNull
  public static BsContactInformationUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static BsContactInformationUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, so the cast narrows it to this
    // layout's binding.
    return (BsContactInformationUpdateBinding)bind(component, view, R.layout.bs_contact_information_update);
  }
}
