/*
 * Gives typed access to the views of the dg_booking_edit_passenger layout, with one public final
 * reference for each of 23 views that have an id. It has no layout variables. The static inflate
 * overloads inflate the layout through ViewDataBinding.inflateInternal. The bind overloads attach
 * to a view tree that already exists. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent() and then delegate to the overload that takes one. The view
 * references are set once, in the constructor, by a concrete subclass that has already found each
 * view in the inflated tree.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public abstract class DgBookingEditPassengerBinding extends ViewDataBinding {
  @NonNull
  public final TFormCheckBox dgBookingEditPassengerCitizenShipFormCheckBox;

  @NonNull
  public final TEdittext dgBookingEditPassengerEtAddDateOfBirth;

  @NonNull
  public final TEdittext dgBookingEditPassengerEtAddEmail;

  @NonNull
  public final TEdittext dgBookingEditPassengerEtAddFlyerNumber;

  @NonNull
  public final TEdittext dgBookingEditPassengerEtAddLastName;

  @NonNull
  public final TEdittext dgBookingEditPassengerEtAddName;

  @NonNull
  public final TEdittext dgBookingEditPassengerEtAddTCKN;

  @NonNull
  public final TFormCheckBox dgBookingEditPassengerGenderFormCheckBox;

  /**
   * A ConstraintLayout Group, so changing its visibility shows or hides every view it references
   * together, rather than each view being toggled one by one.
   */
  @NonNull
  public final Group dgBookingEditPassengerInfantGroup;

  @NonNull
  public final ImageView dgBookingEditPassengerIvClose;

  @NonNull
  public final CVSpinner dgBookingEditPassengerSpnProgram;

  @NonNull
  public final NestedScrollView dgBookingEditPassengerSvScroll;

  @NonNull
  public final TTextInput dgBookingEditPassengerTiAddDateOfBirth;

  @NonNull
  public final TTextInput dgBookingEditPassengerTiAddEmail;

  @NonNull
  public final TTextInput dgBookingEditPassengerTiAddFlyerNumber;

  @NonNull
  public final TTextInput dgBookingEditPassengerTiAddLastName;

  @NonNull
  public final TTextInput dgBookingEditPassengerTiAddName;

  @NonNull
  public final TTextInput dgBookingEditPassengerTiAddTCKN;

  @NonNull
  public final TTextView dgBookingEditPassengerTitle;

  @NonNull
  public final TTextView dgBookingEditPassengerTvCitizenship;

  @NonNull
  public final View dgBookingEditPassengerVToolbar;

  @NonNull
  public final TButton frPassengerDetailBtnDelete;

  @NonNull
  public final TButton frPassengerDetailBtnUpdate;

  /**
   * Parameters are ordered by field name, not by position in the layout. A subclass must pass each
   * view in exactly this order, because each one lands in the field with the same name and a swap
   * of two same-typed views would compile silently. _localFieldCount is handed to ViewDataBinding
   * as the number of observable fields it should track.
   */
  public DgBookingEditPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TFormCheckBox dgBookingEditPassengerCitizenShipFormCheckBox,
      TEdittext dgBookingEditPassengerEtAddDateOfBirth, TEdittext dgBookingEditPassengerEtAddEmail,
      TEdittext dgBookingEditPassengerEtAddFlyerNumber,
      TEdittext dgBookingEditPassengerEtAddLastName, TEdittext dgBookingEditPassengerEtAddName,
      TEdittext dgBookingEditPassengerEtAddTCKN,
      TFormCheckBox dgBookingEditPassengerGenderFormCheckBox,
      Group dgBookingEditPassengerInfantGroup, ImageView dgBookingEditPassengerIvClose,
      CVSpinner dgBookingEditPassengerSpnProgram, NestedScrollView dgBookingEditPassengerSvScroll,
      TTextInput dgBookingEditPassengerTiAddDateOfBirth,
      TTextInput dgBookingEditPassengerTiAddEmail,
      TTextInput dgBookingEditPassengerTiAddFlyerNumber,
      TTextInput dgBookingEditPassengerTiAddLastName,
      TTextInput dgBookingEditPassengerTiAddName, TTextInput dgBookingEditPassengerTiAddTCKN,
      TTextView dgBookingEditPassengerTitle, TTextView dgBookingEditPassengerTvCitizenship,
      View dgBookingEditPassengerVToolbar, TButton frPassengerDetailBtnDelete,
      TButton frPassengerDetailBtnUpdate) {
    // Must run first: ViewDataBinding records the binding component and root view before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.dgBookingEditPassengerCitizenShipFormCheckBox = dgBookingEditPassengerCitizenShipFormCheckBox;
    this.dgBookingEditPassengerEtAddDateOfBirth = dgBookingEditPassengerEtAddDateOfBirth;
    this.dgBookingEditPassengerEtAddEmail = dgBookingEditPassengerEtAddEmail;
    this.dgBookingEditPassengerEtAddFlyerNumber = dgBookingEditPassengerEtAddFlyerNumber;
    this.dgBookingEditPassengerEtAddLastName = dgBookingEditPassengerEtAddLastName;
    this.dgBookingEditPassengerEtAddName = dgBookingEditPassengerEtAddName;
    this.dgBookingEditPassengerEtAddTCKN = dgBookingEditPassengerEtAddTCKN;
    this.dgBookingEditPassengerGenderFormCheckBox = dgBookingEditPassengerGenderFormCheckBox;
    this.dgBookingEditPassengerInfantGroup = dgBookingEditPassengerInfantGroup;
    this.dgBookingEditPassengerIvClose = dgBookingEditPassengerIvClose;
    this.dgBookingEditPassengerSpnProgram = dgBookingEditPassengerSpnProgram;
    this.dgBookingEditPassengerSvScroll = dgBookingEditPassengerSvScroll;
    this.dgBookingEditPassengerTiAddDateOfBirth = dgBookingEditPassengerTiAddDateOfBirth;
    this.dgBookingEditPassengerTiAddEmail = dgBookingEditPassengerTiAddEmail;
    this.dgBookingEditPassengerTiAddFlyerNumber = dgBookingEditPassengerTiAddFlyerNumber;
    this.dgBookingEditPassengerTiAddLastName = dgBookingEditPassengerTiAddLastName;
    this.dgBookingEditPassengerTiAddName = dgBookingEditPassengerTiAddName;
    this.dgBookingEditPassengerTiAddTCKN = dgBookingEditPassengerTiAddTCKN;
    this.dgBookingEditPassengerTitle = dgBookingEditPassengerTitle;
    this.dgBookingEditPassengerTvCitizenship = dgBookingEditPassengerTvCitizenship;
    this.dgBookingEditPassengerVToolbar = dgBookingEditPassengerVToolbar;
    this.frPassengerDetailBtnDelete = frPassengerDetailBtnDelete;
    this.frPassengerDetailBtnUpdate = frPassengerDetailBtnUpdate;
  }

  /**
   * Inflates a fresh copy of the layout under the default component. When attachToRoot is true the
   * inflated tree is added to root, and root also supplies layout params for the top view.
   */
  @NonNull
  public static DgBookingEditPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DgBookingEditPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dg_booking_edit_passenger and returns the binding created
    // for it. The generic type argument only fixes the return type, so a layout id that maps to
    // another binding class would fail at runtime, not at compile time.
    return ViewDataBinding.<DgBookingEditPassengerBinding>inflateInternal(inflater, R.layout.dg_booking_edit_passenger, root, attachToRoot, component);
  }

  @NonNull
  public static DgBookingEditPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: root is null and attachToRoot is false, so the layout's top-level layout
    // params are not applied until the caller adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DgBookingEditPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation path as the four-argument overload, with a null parent and no attachment.
    return ViewDataBinding.<DgBookingEditPassengerBinding>inflateInternal(inflater, R.layout.dg_booking_edit_passenger, null, false, component);
  }

  /**
   * Use on a view that is already inflated from this layout, for example one found inside a larger
   * tree; no new views are created.
   */
  public static DgBookingEditPassengerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DgBookingEditPassengerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind looks up the binding for this layout id and returns it typed as
    // ViewDataBinding, which is why the result is cast back to this class.
    return (DgBookingEditPassengerBinding)bind(component, view, R.layout.dg_booking_edit_passenger);
  }
}
