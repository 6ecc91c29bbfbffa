/*
 * Gives typed access to the sport equipment screen: a header and a bottom price bar that are
 * included layouts with their own bindings, a selection list, an information row and several
 * warning rows with icons. The inflate overloads create R.layout.fr_sport_equipment, and the bind
 * overloads wrap an existing tree of that layout. Overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent(). The class sets no values, so callers fill the list and
 * toggle the warnings through these fields.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

/**
 * A generated class to know how to bind layout using the data binding library.
 */
public abstract class FrSportEquipmentBinding extends ViewDataBinding {
  /**
   * The header is an included layout; its views are reached through this binding.
   */
  @NonNull
  public final ItemReservedFlightBinding frSportEquipmentHeader;

  @NonNull
  public final LinearLayout frSportEquipmentLlWarning;

  @NonNull
  public final ConstraintLayout frSportFragmentBottomInfo;

  /**
   * Despite its type, this is not a ConstraintLayout: it is the binding of the included bottom
   * price-and-continue layout, whose views are reached through it.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frSportFragmentClBottom;

  @NonNull
  public final AppCompatImageView frSportFragmentInfoIcon;

  @NonNull
  public final TTextView frSportFragmentInfoText;

  @NonNull
  public final RecyclerView frSportFragmentRvSelection;

  /**
   * The two numbered warning rows and their icons are separate views, each shown or hidden by
   * callers on its own.
   */
  @NonNull
  public final LinearLayout itemFlightSsrLlWarning1;

  @NonNull
  public final LinearLayout itemFlightSsrLlWarning2;

  @NonNull
  public final AppCompatImageView itemFlightSsrWarningIcon1;

  @NonNull
  public final AppCompatImageView itemFlightSsrWarningIcon2;

  /**
   * Forwards the component, root and local field count to ViewDataBinding and stores each
   * remaining argument once in its final field.
   */
  public FrSportEquipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemReservedFlightBinding frSportEquipmentHeader, LinearLayout frSportEquipmentLlWarning,
      ConstraintLayout frSportFragmentBottomInfo,
      LayoutBottomPriceAndContinueBinding frSportFragmentClBottom,
      AppCompatImageView frSportFragmentInfoIcon, TTextView frSportFragmentInfoText,
      RecyclerView frSportFragmentRvSelection, LinearLayout itemFlightSsrLlWarning1,
      LinearLayout itemFlightSsrLlWarning2, AppCompatImageView itemFlightSsrWarningIcon1,
      AppCompatImageView itemFlightSsrWarningIcon2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frSportEquipmentHeader = frSportEquipmentHeader;
    this.frSportEquipmentLlWarning = frSportEquipmentLlWarning;
    this.frSportFragmentBottomInfo = frSportFragmentBottomInfo;
    this.frSportFragmentClBottom = frSportFragmentClBottom;
    this.frSportFragmentInfoIcon = frSportFragmentInfoIcon;
    this.frSportFragmentInfoText = frSportFragmentInfoText;
    this.frSportFragmentRvSelection = frSportFragmentRvSelection;
    this.itemFlightSsrLlWarning1 = itemFlightSsrLlWarning1;
    this.itemFlightSsrLlWarning2 = itemFlightSsrLlWarning2;
    this.itemFlightSsrWarningIcon1 = itemFlightSsrWarningIcon1;
    this.itemFlightSsrWarningIcon2 = itemFlightSsrWarningIcon2;
  }

  @NonNull
  public static FrSportEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component filled in; the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrSportEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fr_sport_equipment and returns the binding for that tree, cast to
    // this type.
    return ViewDataBinding.<FrSportEquipmentBinding>inflateInternal(inflater, R.layout.fr_sport_equipment, root, attachToRoot, component);
  }

  @NonNull
  public static FrSportEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's declared layout params are dropped and the caller
    // must attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrSportEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same path as the overload above, with root null and attachToRoot false.
    return ViewDataBinding.<FrSportEquipmentBinding>inflateInternal(inflater, R.layout.fr_sport_equipment, null, false, component);
  }

  public static FrSportEquipmentBinding bind(@NonNull View view) {
    // The view must be the root of a fr_sport_equipment tree, because the binding is looked up by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrSportEquipmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base bind returns.
    return (FrSportEquipmentBinding)bind(component, view, R.layout.fr_sport_equipment);
  }
}
