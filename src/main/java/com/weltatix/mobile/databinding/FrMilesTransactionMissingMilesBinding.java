/*
 * Holds typed references to every view of the fr_miles_transaction_missing_miles layout, so
 * callers can use them without looking views up by id. The static inflate and bind methods are the
 * only ways in. The overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. The resulting binding fills the public final fields
 * through the constructor. The class is abstract; FrMilesTransactionMissingMilesBindingImpl is the
 * subclass that finds the views and passes them in.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

/**
 * ViewDataBinding keeps the root view, the binding component and the rebind scheduling; this class
 * adds only the view references and the factory methods.
 */
public abstract class FrMilesTransactionMissingMilesBinding extends ViewDataBinding {
  @NonNull
  public final TButton frMilesTransactionMissingMilesBtnCancel;

  @NonNull
  public final TButton frMilesTransactionMissingMilesBtnClaim;

  /**
   * In the subclass's id table, frMilesTransactionMissingMilesCvsProgress has slot 1, the first
   * slot after the root. The other three CVSpinner fields have slots 10, 26 and 27.
   */
  @NonNull
  public final CVSpinner frMilesTransactionMissingMilesCvsCompany;

  @NonNull
  public final CVSpinner frMilesTransactionMissingMilesCvsCompanyName;

  @NonNull
  public final CVSpinner frMilesTransactionMissingMilesCvsFlightCode;

  @NonNull
  public final CVSpinner frMilesTransactionMissingMilesCvsProgress;

  /**
   * The TEdittext and TTextInput names do not all share a suffix. EtFlightDate sits next to TiDate
   * (slots 4 and 3), and EtClass sits next to TiFlightClass (slots 17 and 16). Search by slot, not
   * only by name, when pairing them.
   */
  @NonNull
  public final TEdittext frMilesTransactionMissingMilesEtClass;

  @NonNull
  public final TEdittext frMilesTransactionMissingMilesEtFlightDate;

  @NonNull
  public final TEdittext frMilesTransactionMissingMilesEtFlightNumber;

  @NonNull
  public final TEdittext frMilesTransactionMissingMilesEtFrom;

  @NonNull
  public final TEdittext frMilesTransactionMissingMilesEtSeatNo;

  @NonNull
  public final TEdittext frMilesTransactionMissingMilesEtTicketName;

  @NonNull
  public final TEdittext frMilesTransactionMissingMilesEtTicketNumber;

  @NonNull
  public final TEdittext frMilesTransactionMissingMilesEtTicketSurname;

  @NonNull
  public final TEdittext frMilesTransactionMissingMilesEtTo;

  /**
   * This field is typed as a plain View because the subclass casts slot 11 only to
   * android.view.View. Only the View API is available on it without a further cast.
   */
  @NonNull
  public final View frMilesTransactionMissingMilesLine;

  /**
   * These six fields are typed only as LinearLayout. Layout-specific calls on them need no cast,
   * but a custom container class would need one.
   */
  @NonNull
  public final LinearLayout frMilesTransactionMissingMilesLlAllClose;

  @NonNull
  public final LinearLayout frMilesTransactionMissingMilesLlButtons;

  @NonNull
  public final LinearLayout frMilesTransactionMissingMilesLlContact;

  @NonNull
  public final LinearLayout frMilesTransactionMissingMilesLlDepartArrive;

  @NonNull
  public final LinearLayout frMilesTransactionMissingMilesLlOther;

  @NonNull
  public final LinearLayout frMilesTransactionMissingMilesLlStar;

  @NonNull
  public final TTextInput frMilesTransactionMissingMilesTiDate;

  @NonNull
  public final TTextInput frMilesTransactionMissingMilesTiFlightClass;

  @NonNull
  public final TTextInput frMilesTransactionMissingMilesTiFrom;

  @NonNull
  public final TTextInput frMilesTransactionMissingMilesTiSeatNo;

  @NonNull
  public final TTextInput frMilesTransactionMissingMilesTiTicketName;

  @NonNull
  public final TTextInput frMilesTransactionMissingMilesTiTicketNumber;

  @NonNull
  public final TTextInput frMilesTransactionMissingMilesTiTicketSurname;

  @NonNull
  public final TTextInput frMilesTransactionMissingMilesTiTo;

  /**
   * TvTerm, TvTerms and TvTermsTitle are three distinct views, at slots 33, 31 and 30. Their close
   * names make them easy to confuse when wiring text or click handling.
   */
  @NonNull
  public final TTextView frMilesTransactionMissingMilesTvEmailReport;

  @NonNull
  public final TTextView frMilesTransactionMissingMilesTvFlightCodeError;

  @NonNull
  public final TTextView frMilesTransactionMissingMilesTvTerm;

  @NonNull
  public final TTextView frMilesTransactionMissingMilesTvTerms;

  @NonNull
  public final TTextView frMilesTransactionMissingMilesTvTermsTitle;

  /**
   * The view parameters follow alphabetical field order, from BtnCancel through TvTermsTitle, not
   * layout order. Many parameters share a type, so two views passed in swapped order still compile
   * and bind the wrong views. _localFieldCount goes to ViewDataBinding to size its
   * observable-field listeners, and the subclass passes 0.
   */
  public FrMilesTransactionMissingMilesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frMilesTransactionMissingMilesBtnCancel,
      TButton frMilesTransactionMissingMilesBtnClaim, CVSpinner frMilesTransactionMissingMilesCvsCompany,
      CVSpinner frMilesTransactionMissingMilesCvsCompanyName,
      CVSpinner frMilesTransactionMissingMilesCvsFlightCode,
      CVSpinner frMilesTransactionMissingMilesCvsProgress,
      TEdittext frMilesTransactionMissingMilesEtClass,
      TEdittext frMilesTransactionMissingMilesEtFlightDate,
      TEdittext frMilesTransactionMissingMilesEtFlightNumber,
      TEdittext frMilesTransactionMissingMilesEtFrom,
      TEdittext frMilesTransactionMissingMilesEtSeatNo,
      TEdittext frMilesTransactionMissingMilesEtTicketName,
      TEdittext frMilesTransactionMissingMilesEtTicketNumber,
      TEdittext frMilesTransactionMissingMilesEtTicketSurname,
      TEdittext frMilesTransactionMissingMilesEtTo, View frMilesTransactionMissingMilesLine,
      LinearLayout frMilesTransactionMissingMilesLlAllClose,
      LinearLayout frMilesTransactionMissingMilesLlButtons,
      LinearLayout frMilesTransactionMissingMilesLlContact,
      LinearLayout frMilesTransactionMissingMilesLlDepartArrive,
      LinearLayout frMilesTransactionMissingMilesLlOther,
      LinearLayout frMilesTransactionMissingMilesLlStar,
      TTextInput frMilesTransactionMissingMilesTiDate,
      TTextInput frMilesTransactionMissingMilesTiFlightClass,
      TTextInput frMilesTransactionMissingMilesTiFrom,
      TTextInput frMilesTransactionMissingMilesTiSeatNo,
      TTextInput frMilesTransactionMissingMilesTiTicketName,
      TTextInput frMilesTransactionMissingMilesTiTicketNumber,
      TTextInput frMilesTransactionMissingMilesTiTicketSurname,
      TTextInput frMilesTransactionMissingMilesTiTo,
      TTextView frMilesTransactionMissingMilesTvEmailReport,
      TTextView frMilesTransactionMissingMilesTvFlightCodeError,
      TTextView frMilesTransactionMissingMilesTvTerm,
      TTextView frMilesTransactionMissingMilesTvTerms,
      TTextView frMilesTransactionMissingMilesTvTermsTitle) {
    // Java requires the super call first. ViewDataBinding stores the component, the root and the
    // field count before any view reference is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.frMilesTransactionMissingMilesBtnCancel = frMilesTransactionMissingMilesBtnCancel;
    this.frMilesTransactionMissingMilesBtnClaim = frMilesTransactionMissingMilesBtnClaim;
    this.frMilesTransactionMissingMilesCvsCompany = frMilesTransactionMissingMilesCvsCompany;
    this.frMilesTransactionMissingMilesCvsCompanyName = frMilesTransactionMissingMilesCvsCompanyName;
    this.frMilesTransactionMissingMilesCvsFlightCode = frMilesTransactionMissingMilesCvsFlightCode;
    this.frMilesTransactionMissingMilesCvsProgress = frMilesTransactionMissingMilesCvsProgress;
    this.frMilesTransactionMissingMilesEtClass = frMilesTransactionMissingMilesEtClass;
    this.frMilesTransactionMissingMilesEtFlightDate = frMilesTransactionMissingMilesEtFlightDate;
    this.frMilesTransactionMissingMilesEtFlightNumber = frMilesTransactionMissingMilesEtFlightNumber;
    this.frMilesTransactionMissingMilesEtFrom = frMilesTransactionMissingMilesEtFrom;
    this.frMilesTransactionMissingMilesEtSeatNo = frMilesTransactionMissingMilesEtSeatNo;
    this.frMilesTransactionMissingMilesEtTicketName = frMilesTransactionMissingMilesEtTicketName;
    this.frMilesTransactionMissingMilesEtTicketNumber = frMilesTransactionMissingMilesEtTicketNumber;
    this.frMilesTransactionMissingMilesEtTicketSurname = frMilesTransactionMissingMilesEtTicketSurname;
    this.frMilesTransactionMissingMilesEtTo = frMilesTransactionMissingMilesEtTo;
    this.frMilesTransactionMissingMilesLine = frMilesTransactionMissingMilesLine;
    this.frMilesTransactionMissingMilesLlAllClose = frMilesTransactionMissingMilesLlAllClose;
    this.frMilesTransactionMissingMilesLlButtons = frMilesTransactionMissingMilesLlButtons;
    this.frMilesTransactionMissingMilesLlContact = frMilesTransactionMissingMilesLlContact;
    this.frMilesTransactionMissingMilesLlDepartArrive = frMilesTransactionMissingMilesLlDepartArrive;
    this.frMilesTransactionMissingMilesLlOther = frMilesTransactionMissingMilesLlOther;
    this.frMilesTransactionMissingMilesLlStar = frMilesTransactionMissingMilesLlStar;
    this.frMilesTransactionMissingMilesTiDate = frMilesTransactionMissingMilesTiDate;
    this.frMilesTransactionMissingMilesTiFlightClass = frMilesTransactionMissingMilesTiFlightClass;
    this.frMilesTransactionMissingMilesTiFrom = frMilesTransactionMissingMilesTiFrom;
    this.frMilesTransactionMissingMilesTiSeatNo = frMilesTransactionMissingMilesTiSeatNo;
    this.frMilesTransactionMissingMilesTiTicketName = frMilesTransactionMissingMilesTiTicketName;
    this.frMilesTransactionMissingMilesTiTicketNumber = frMilesTransactionMissingMilesTiTicketNumber;
    this.frMilesTransactionMissingMilesTiTicketSurname = frMilesTransactionMissingMilesTiTicketSurname;
    this.frMilesTransactionMissingMilesTiTo = frMilesTransactionMissingMilesTiTo;
    this.frMilesTransactionMissingMilesTvEmailReport = frMilesTransactionMissingMilesTvEmailReport;
    this.frMilesTransactionMissingMilesTvFlightCodeError = frMilesTransactionMissingMilesTvFlightCodeError;
    this.frMilesTransactionMissingMilesTvTerm = frMilesTransactionMissingMilesTvTerm;
    this.frMilesTransactionMissingMilesTvTerms = frMilesTransactionMissingMilesTvTerms;
    this.frMilesTransactionMissingMilesTvTermsTitle = frMilesTransactionMissingMilesTvTermsTitle;
  }

  /**
   * With a non-null root, its layout params are applied to the inflated view. With attachToRoot
   * true, the inflated view is also added to root as a child.
   */
  @NonNull
  public static FrMilesTransactionMissingMilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMilesTransactionMissingMilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the call at the two-argument overload, always with
    // R.layout.fr_miles_transaction_missing_miles. The component argument may be null.
    return ViewDataBinding.<FrMilesTransactionMissingMilesBinding>inflateInternal(inflater, R.layout.fr_miles_transaction_missing_miles, root, attachToRoot, component);
  }

  /**
   * This overload has no parent, so it routes through the two-argument overload below rather than
   * the parent-taking one.
   */
  @NonNull
  public static FrMilesTransactionMissingMilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMilesTransactionMissingMilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean no parent layout params are applied and the view comes back
    // detached. The caller must add the binding's root to a container itself.
    return ViewDataBinding.<FrMilesTransactionMissingMilesBinding>inflateInternal(inflater, R.layout.fr_miles_transaction_missing_miles, null, false, component);
  }

  /**
   * This method wraps a view that was already inflated from this layout, for example one created
   * by the framework, instead of inflating a new one.
   */
  public static FrMilesTransactionMissingMilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrMilesTransactionMissingMilesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id goes to ViewDataBinding.bind so the library can match it against the view, and
    // the result is cast down to this class.
    return (FrMilesTransactionMissingMilesBinding)bind(component, view, R.layout.fr_miles_transaction_missing_miles);
  }
}
