/*
 * Declares the typed view set of the miles calculator detail layout and the static entry points
 * that produce it. The inflate overloads all end in inflateInternal with
 * R.layout.fr_miles_calculator_detail, and the bind overloads wrap an already inflated view. In
 * both cases the concrete subclass builds the instance and passes the views into the constructor,
 * which only stores them in public final fields. The overloads without a component argument fill
 * it with DataBindingUtil.getDefaultComponent(), so a default component set beforehand applies to
 * every binding made through them.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public abstract class FrMilesCalculatorDetailBinding extends ViewDataBinding {

  @NonNull
  public final TCheckBox frCalculatorDetailCbBusiness;
  @NonNull
  public final TCheckBox frCalculatorDetailCbEconomy;
  @NonNull
  public final ConstraintLayout frCalculatorDetailClInfo;
  @NonNull
  public final ConstraintLayout frCalculatorDetailClInfo2;
  @NonNull
  public final TFlightDateView frCalculatorDetailFdvDeparture;
  @NonNull
  public final TFlightDateView frCalculatorDetailFdvReturn;
  @NonNull
  public final AppCompatImageView frCalculatorDetailImInfo;
  @NonNull
  public final AppCompatImageView frCalculatorDetailImInfo2;
  @NonNull
  public final ImageView frCalculatorDetailImPlane;
  @NonNull
  public final View frCalculatorDetailIvLine;
  @NonNull
  public final ListView frCalculatorDetailLvList;
  @NonNull
  public final TTextView frCalculatorDetailTvArrivalAirportCode;
  @NonNull
  public final AutofitTextView frCalculatorDetailTvArrivalAirportName;
  @NonNull
  public final AutofitTextView frCalculatorDetailTvDepartureAirportCode;
  @NonNull
  public final AutofitTextView frCalculatorDetailTvDepartureAirportName;
  @NonNull
  public final TTextView frCalculatorDetailTvMayVary;
  /**
   * Its id, frMilesCalculator_llPassengerImage, is the same name the calculator layout uses for
   * its passenger image row; this field holds only the view inflated from the detail layout.
   */
  @NonNull
  public final LinearLayout frMilesCalculatorLlPassengerImage;

  /**
   * Stores each view exactly as given, without null checks; _localFieldCount goes to
   * ViewDataBinding as the number of observable fields the subclass tracks.
   */
  public FrMilesCalculatorDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TCheckBox frCalculatorDetailCbBusiness,
      TCheckBox frCalculatorDetailCbEconomy, ConstraintLayout frCalculatorDetailClInfo,
      ConstraintLayout frCalculatorDetailClInfo2, TFlightDateView frCalculatorDetailFdvDeparture,
      TFlightDateView frCalculatorDetailFdvReturn, AppCompatImageView frCalculatorDetailImInfo,
      AppCompatImageView frCalculatorDetailImInfo2, ImageView frCalculatorDetailImPlane,
      View frCalculatorDetailIvLine, ListView frCalculatorDetailLvList,
      TTextView frCalculatorDetailTvArrivalAirportCode,
      AutofitTextView frCalculatorDetailTvArrivalAirportName,
      AutofitTextView frCalculatorDetailTvDepartureAirportCode,
      AutofitTextView frCalculatorDetailTvDepartureAirportName,
      TTextView frCalculatorDetailTvMayVary, LinearLayout frMilesCalculatorLlPassengerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frCalculatorDetailCbBusiness = frCalculatorDetailCbBusiness;
    this.frCalculatorDetailCbEconomy = frCalculatorDetailCbEconomy;
    this.frCalculatorDetailClInfo = frCalculatorDetailClInfo;
    this.frCalculatorDetailClInfo2 = frCalculatorDetailClInfo2;
    this.frCalculatorDetailFdvDeparture = frCalculatorDetailFdvDeparture;
    this.frCalculatorDetailFdvReturn = frCalculatorDetailFdvReturn;
    this.frCalculatorDetailImInfo = frCalculatorDetailImInfo;
    this.frCalculatorDetailImInfo2 = frCalculatorDetailImInfo2;
    this.frCalculatorDetailImPlane = frCalculatorDetailImPlane;
    this.frCalculatorDetailIvLine = frCalculatorDetailIvLine;
    this.frCalculatorDetailLvList = frCalculatorDetailLvList;
    this.frCalculatorDetailTvArrivalAirportCode = frCalculatorDetailTvArrivalAirportCode;
    this.frCalculatorDetailTvArrivalAirportName = frCalculatorDetailTvArrivalAirportName;
    this.frCalculatorDetailTvDepartureAirportCode = frCalculatorDetailTvDepartureAirportCode;
    this.frCalculatorDetailTvDepartureAirportName = frCalculatorDetailTvDepartureAirportName;
    this.frCalculatorDetailTvMayVary = frCalculatorDetailTvMayVary;
    this.frMilesCalculatorLlPassengerImage = frMilesCalculatorLlPassengerImage;
  }

  /**
   * Inflates the detail layout with root as parent; with attachToRoot true the new tree is added
   * to root, and with false root only supplies layout parameters.
   */
  @NonNull
  public static FrMilesCalculatorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component on unchanged to inflateInternal, which inflates the layout and returns
   * the binding the subclass creates for it.
   */
  @NonNull
  @Deprecated
  public static FrMilesCalculatorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrMilesCalculatorDetailBinding>inflateInternal(inflater, R.layout.fr_miles_calculator_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container until
   * it is added to one.
   */
  @NonNull
  public static FrMilesCalculatorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMilesCalculatorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument form, with a null parent and attachToRoot false.
    return ViewDataBinding.<FrMilesCalculatorDetailBinding>inflateInternal(inflater, R.layout.fr_miles_calculator_detail, null, false, component);
  }

  /**
   * For a view already inflated from fr_miles_calculator_detail; the views are found in that tree
   * instead of being inflated again.
   */
  public static FrMilesCalculatorDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrMilesCalculatorDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding produced for this layout id being this class or a subclass of
    // it.
    return (FrMilesCalculatorDetailBinding)bind(component, view, R.layout.fr_miles_calculator_detail);
  }
}
