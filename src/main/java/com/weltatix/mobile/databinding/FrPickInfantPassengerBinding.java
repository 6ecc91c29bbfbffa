/*
 * Declares the typed view holder for the layout R.layout.fr_pick_infant_passenger, exposing
 * thirteen of its views as public final fields. Callers obtain an instance through the static
 * inflate overloads, which build a new view tree, or through bind, which wraps a tree that already
 * exists. Both routes end in ViewDataBinding, which constructs the concrete subclass and passes
 * each located view into the constructor. Overloads without a component argument first fetch
 * DataBindingUtil.getDefaultComponent() and then delegate to the overload that takes one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AnimatedExpandableListView;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.CVTaxLayout;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.indicator.CirclePageIndicator;

/**
 * Abstract, so instances come only from inflate or bind; the concrete subclass maps the layout's
 * ids onto the constructor arguments.
 */
public abstract class FrPickInfantPassengerBinding extends ViewDataBinding {
  /**
   * Every view field is final and set exactly once in the constructor, so a reference read after
   * construction stays the same view for the life of the binding.
   */
  @NonNull
  public final AnimatedExpandableListView frPickPassengerAelvPassenger;

  @NonNull
  public final TButton frPickPassengerBtnContinue;

  @NonNull
  public final ConstraintLayout frPickPassengerClTotal;

  @NonNull
  public final CirclePageIndicator frPickPassengerCpiFlights;

  @NonNull
  public final ImageView frPickPassengerImSignInMSLogo;

  @NonNull
  public final ImageView frPickPassengerImTaxArrow;

  @NonNull
  public final LinearLayout frPickPassengerLlBottom;

  @NonNull
  public final CVTaxLayout frPickPassengerLlTaxLayout;

  @NonNull
  public final RelativeLayout frPickPassengerRlSignInMSLogo;

  @NonNull
  public final TTextView frPickPassengerTvKVKK;

  @NonNull
  public final AutofitTextView frPickPassengerTvTotal;

  @NonNull
  public final TTextView frPickPassengerTvTotalTitle;

  @NonNull
  public final ViewPager frPickPassengerVpFlights;

  /**
   * The three leading arguments go straight to ViewDataBinding; each later argument must already
   * be the view of the matching type, because the fields are stored without checks.
   */
  public FrPickInfantPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimatedExpandableListView frPickPassengerAelvPassenger, TButton frPickPassengerBtnContinue,
      ConstraintLayout frPickPassengerClTotal, CirclePageIndicator frPickPassengerCpiFlights,
      ImageView frPickPassengerImSignInMSLogo, ImageView frPickPassengerImTaxArrow,
      LinearLayout frPickPassengerLlBottom, CVTaxLayout frPickPassengerLlTaxLayout,
      RelativeLayout frPickPassengerRlSignInMSLogo, TTextView frPickPassengerTvKVKK,
      AutofitTextView frPickPassengerTvTotal, TTextView frPickPassengerTvTotalTitle,
      ViewPager frPickPassengerVpFlights) {
    // Must run first so the base class owns the root and field-count bookkeeping before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.frPickPassengerAelvPassenger = frPickPassengerAelvPassenger;
    this.frPickPassengerBtnContinue = frPickPassengerBtnContinue;
    this.frPickPassengerClTotal = frPickPassengerClTotal;
    this.frPickPassengerCpiFlights = frPickPassengerCpiFlights;
    this.frPickPassengerImSignInMSLogo = frPickPassengerImSignInMSLogo;
    this.frPickPassengerImTaxArrow = frPickPassengerImTaxArrow;
    this.frPickPassengerLlBottom = frPickPassengerLlBottom;
    this.frPickPassengerLlTaxLayout = frPickPassengerLlTaxLayout;
    this.frPickPassengerRlSignInMSLogo = frPickPassengerRlSignInMSLogo;
    this.frPickPassengerTvKVKK = frPickPassengerTvKVKK;
    this.frPickPassengerTvTotal = frPickPassengerTvTotal;
    this.frPickPassengerTvTotalTitle = frPickPassengerTvTotalTitle;
    this.frPickPassengerVpFlights = frPickPassengerVpFlights;
  }

  @NonNull
  public static FrPickInfantPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the process-wide default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FrPickInfantPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id; when attachToRoot is true the new tree is added to root, and
    // otherwise root, if given, only supplies layout parameters.
    return ViewDataBinding.<FrPickInfantPassengerBinding>inflateInternal(inflater, R.layout.fr_pick_infant_passenger, root, attachToRoot, component);
  }

  @NonNull
  public static FrPickInfantPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FrPickInfantPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and the caller must add
    // binding.getRoot() to a container.
    return ViewDataBinding.<FrPickInfantPassengerBinding>inflateInternal(inflater, R.layout.fr_pick_infant_passenger, null, false, component);
  }

  public static FrPickInfantPassengerBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component instead of inflating anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FrPickInfantPassengerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fr_pick_infant_passenger; the base call looks up the binding
    // for that layout id, and the cast narrows its result to this type.
    return (FrPickInfantPassengerBinding)bind(component, view, R.layout.fr_pick_infant_passenger);
  }
}
