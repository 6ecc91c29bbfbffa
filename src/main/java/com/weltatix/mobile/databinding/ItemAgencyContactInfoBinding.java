/*
 * Declares typed, public references to sixteen views of the item_agency_contact_info layout, plus
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * factory hands the layout id to ViewDataBinding, whose concrete subclass resolves the views and
 * passes them to this constructor in parameter order. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(); those that take a component are deprecated and accept it
 * as a plain Object.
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
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemAgencyContactInfoBinding extends ViewDataBinding {
  /**
   * A Guideline positions other views inside a ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TCheckBox itemContactInformationUpdateCbSelectContact;

  @NonNull
  public final ConstraintLayout itemContactInformationUpdateClBox;

  @NonNull
  public final ConstraintLayout itemContactInformationUpdateClPhoneCodeBox;

  @NonNull
  public final EditTextRounded itemContactInformationUpdateEtEmail;

  @NonNull
  public final EditTextRounded itemContactInformationUpdateEtPhone;

  @NonNull
  public final ImageView itemContactInformationUpdateIvFlag;

  @NonNull
  public final ImageView itemContactInformationUpdateIvPhoneCodeArrow;

  @NonNull
  public final View itemContactInformationUpdateSeparator;

  @NonNull
  public final TTextView itemContactInformationUpdateTVEmailErrorMessage;

  @NonNull
  public final TTextView itemContactInformationUpdateTVPhoneErrorMessage;

  @NonNull
  public final TTextView itemContactInformationUpdateTvEmailDesc;

  @NonNull
  public final TTextView itemContactInformationUpdateTvName;

  /**
   * Typed as a plain TextView, unlike the TTextView fields around it, so members declared only on
   * TTextView cannot be called through this field.
   */
  @NonNull
  public final TextView itemContactInformationUpdateTvPhoneCode;

  @NonNull
  public final TTextView itemContactInformationUpdateTvPhoneCodeDesc;

  @NonNull
  public final TTextView itemContactInformationUpdateTvShortName;

  /**
   * Parameter order must match the order in which the subclass passes its array slots. Parameters
   * of the same type, such as the two EditTextRounded or the two ConstraintLayout ones, would swap
   * silently if reordered, because the compiler cannot tell them apart.
   */
  public ItemAgencyContactInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline1,
      TCheckBox itemContactInformationUpdateCbSelectContact,
      ConstraintLayout itemContactInformationUpdateClBox,
      ConstraintLayout itemContactInformationUpdateClPhoneCodeBox,
      EditTextRounded itemContactInformationUpdateEtEmail,
      EditTextRounded itemContactInformationUpdateEtPhone,
      ImageView itemContactInformationUpdateIvFlag,
      ImageView itemContactInformationUpdateIvPhoneCodeArrow,
      View itemContactInformationUpdateSeparator,
      TTextView itemContactInformationUpdateTVEmailErrorMessage,
      TTextView itemContactInformationUpdateTVPhoneErrorMessage,
      TTextView itemContactInformationUpdateTvEmailDesc, TTextView itemContactInformationUpdateTvName,
      TextView itemContactInformationUpdateTvPhoneCode,
      TTextView itemContactInformationUpdateTvPhoneCodeDesc,
      TTextView itemContactInformationUpdateTvShortName) {
    // Hands the component, root and number of observed local fields to ViewDataBinding before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline1 = guideline1;
    this.itemContactInformationUpdateCbSelectContact = itemContactInformationUpdateCbSelectContact;
    this.itemContactInformationUpdateClBox = itemContactInformationUpdateClBox;
    this.itemContactInformationUpdateClPhoneCodeBox = itemContactInformationUpdateClPhoneCodeBox;
    this.itemContactInformationUpdateEtEmail = itemContactInformationUpdateEtEmail;
    this.itemContactInformationUpdateEtPhone = itemContactInformationUpdateEtPhone;
    this.itemContactInformationUpdateIvFlag = itemContactInformationUpdateIvFlag;
    this.itemContactInformationUpdateIvPhoneCodeArrow = itemContactInformationUpdateIvPhoneCodeArrow;
    this.itemContactInformationUpdateSeparator = itemContactInformationUpdateSeparator;
    this.itemContactInformationUpdateTVEmailErrorMessage = itemContactInformationUpdateTVEmailErrorMessage;
    this.itemContactInformationUpdateTVPhoneErrorMessage = itemContactInformationUpdateTVPhoneErrorMessage;
    this.itemContactInformationUpdateTvEmailDesc = itemContactInformationUpdateTvEmailDesc;
    this.itemContactInformationUpdateTvName = itemContactInformationUpdateTvName;
    this.itemContactInformationUpdateTvPhoneCode = itemContactInformationUpdateTvPhoneCode;
    this.itemContactInformationUpdateTvPhoneCodeDesc = itemContactInformationUpdateTvPhoneCodeDesc;
    this.itemContactInformationUpdateTvShortName = itemContactInformationUpdateTvShortName;
  }

  @NonNull
  public static ItemAgencyContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgencyContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and builds its binding; root and attachToRoot are passed
    // through unchanged.
    return ViewDataBinding.<ItemAgencyContactInfoBinding>inflateInternal(inflater, R.layout.item_agency_contact_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgencyContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgencyContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAgencyContactInfoBinding>inflateInternal(inflater, R.layout.item_agency_contact_info, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating one; the view must have been inflated
   * from this layout.
   */
  public static ItemAgencyContactInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgencyContactInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding for that layout, and the cast narrows its
    // ViewDataBinding result.
    return (ItemAgencyContactInfoBinding)bind(component, view, R.layout.item_agency_contact_info);
  }
}
