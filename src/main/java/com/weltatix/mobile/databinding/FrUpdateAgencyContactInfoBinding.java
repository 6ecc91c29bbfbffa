/*
 * Holds final, typed references to the views of the fr_update_agency_contact_info layout,
 * including a save button, a close icon, a title, and a RecyclerView inside a ScrollView. The
 * static inflate methods create the tree from R.layout.fr_update_agency_contact_info, and the bind
 * methods wrap one that exists. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated versions that take one. The constructor only assigns; a
 * subclass chooses which view fills which field.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.MMaterialButton;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract so callers depend on these fields while a concrete subclass locates the views.
 */
public abstract class FrUpdateAgencyContactInfoBinding extends ViewDataBinding {
  @NonNull
  public final MMaterialButton frContactInformationUpdateBtnSave;

  @NonNull
  public final ConstraintLayout frContactInformationUpdateClBox;

  @NonNull
  public final ConstraintLayout frContactInformationUpdateClInfo;

  @NonNull
  public final ImageView frContactInformationUpdateIvClose;

  @NonNull
  public final ImageView frContactInformationUpdateIvInfo;

  @NonNull
  public final ConstraintLayout frContactInformationUpdateRlToolbar;

  /**
   * Holds the item list. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView frContactInformationUpdateRvItems;

  @NonNull
  public final ScrollView frContactInformationUpdateSvContactItems;

  @NonNull
  public final TTextView frContactInformationUpdateTvTitle;

  /**
   * Parameters follow the field names in alphabetical order, not their order in the layout. Three
   * ConstraintLayouts and two ImageViews share types, so passing two of them in swapped order
   * would compile but wire the wrong views.
   */
  public FrUpdateAgencyContactInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MMaterialButton frContactInformationUpdateBtnSave,
      ConstraintLayout frContactInformationUpdateClBox, ConstraintLayout frContactInformationUpdateClInfo,
      ImageView frContactInformationUpdateIvClose, ImageView frContactInformationUpdateIvInfo,
      ConstraintLayout frContactInformationUpdateRlToolbar,
      RecyclerView frContactInformationUpdateRvItems,
      ScrollView frContactInformationUpdateSvContactItems, TTextView frContactInformationUpdateTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frContactInformationUpdateBtnSave = frContactInformationUpdateBtnSave;
    this.frContactInformationUpdateClBox = frContactInformationUpdateClBox;
    this.frContactInformationUpdateClInfo = frContactInformationUpdateClInfo;
    this.frContactInformationUpdateIvClose = frContactInformationUpdateIvClose;
    this.frContactInformationUpdateIvInfo = frContactInformationUpdateIvInfo;
    this.frContactInformationUpdateRlToolbar = frContactInformationUpdateRlToolbar;
    this.frContactInformationUpdateRvItems = frContactInformationUpdateRvItems;
    this.frContactInformationUpdateSvContactItems = frContactInformationUpdateSvContactItems;
    this.frContactInformationUpdateTvTitle = frContactInformationUpdateTvTitle;
  }

  /**
   * Inflates under root with the default component. With attachToRoot false, root only provides
   * layout parameters.
   */
  @NonNull
  public static FrUpdateAgencyContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrUpdateAgencyContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id, and the type argument makes the result this binding
    // type.
    return ViewDataBinding.<FrUpdateAgencyContactInfoBinding>inflateInternal(inflater, R.layout.fr_update_agency_contact_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and gets no parent layout parameters.
   */
  @NonNull
  public static FrUpdateAgencyContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrUpdateAgencyContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent is consulted and nothing is attached.
    return ViewDataBinding.<FrUpdateAgencyContactInfoBinding>inflateInternal(inflater, R.layout.fr_update_agency_contact_info, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static FrUpdateAgencyContactInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrUpdateAgencyContactInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves a binding for this layout's id on the view; the cast narrows it to
    // this type.
    return (FrUpdateAgencyContactInfoBinding)bind(component, view, R.layout.fr_update_agency_contact_info);
  }
}
