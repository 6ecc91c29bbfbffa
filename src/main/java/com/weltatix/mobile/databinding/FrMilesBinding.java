/*
 * Gives typed final references to the views of the fr_miles layout, along with static factories
 * that inflate or attach that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fr_miles. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(), and the deprecated ones take the
 * component as a raw Object. bind wraps a view tree that was already inflated. FrMilesBindingImpl
 * locates each view and calls the constructor, so its positional argument list must follow this
 * constructor's parameter order exactly.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.ExpandableLayout;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract, so the concrete subclass does the view lookup and rebinding. Callers depend only on
 * this type and reach views through its public final fields, which are set once in the constructor
 * and never reassigned.
 */
public abstract class FrMilesBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvTop;

  @NonNull
  public final TButton frMilesBtnBuyMiles;

  @NonNull
  public final ConstraintLayout frMilesClFlightCount;

  @NonNull
  public final ImageView frMilesImCard1;

  @NonNull
  public final ImageView frMilesImCard2;

  @NonNull
  public final AppCompatImageView frMilesIvArrow;

  /**
   * A nested binding object rather than a View, built from the included view. The views inside
   * that include are reached through its own fields.
   */
  @NonNull
  public final ItemFlightProgressBinding frMilesLFlightProgress;

  @NonNull
  public final View frMilesLine;

  @NonNull
  public final LinearLayout frMilesLlCard;

  @NonNull
  public final LinearLayout frMilesLlClickableLayoutBottom;

  @NonNull
  public final LinearLayout frMilesLlClickableLayoutTop;

  @NonNull
  public final LinearLayout frMilesLlElitePlus;

  @NonNull
  public final RelativeLayout frMilesLlTotalMiles;

  @NonNull
  public final ProgressBar frMilesPbMiles;

  @NonNull
  public final RecyclerView frMilesRvOptions;

  @NonNull
  public final NestedScrollView frMilesSvScroll;

  @NonNull
  public final TTextView frMilesTvCard1Text;

  @NonNull
  public final TTextView frMilesTvCard2Text;

  @NonNull
  public final TTextView frMilesTvCardElitePlus;

  @NonNull
  public final TTextView frMilesTvRequiredFlightCount;

  /**
   * Typed as LinearLayout, not as a text view, so code that treats it as text must go through its
   * children.
   */
  @NonNull
  public final LinearLayout frMilesTvSinceTotalMiles;

  @NonNull
  public final TTextView frMilesTvSinceTotalMilesMile;

  @NonNull
  public final TTextView frMilesTvSinceTotalMilesTitle;

  @NonNull
  public final TTextView frMilesTvTotalFlightCount;

  @NonNull
  public final TTextView frMilesTvTotalMilesAmount;

  @NonNull
  public final ImageView imArrowBottom;

  @NonNull
  public final ImageView imArrowTop;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final ExpandableLayout llExpiredMiles;

  @NonNull
  public final AutofitTextView tvDateText;

  @NonNull
  public final TTextView tvTotal;

  @NonNull
  public final View viLine;

  @NonNull
  public final View viLine2;

  /**
   * Stores each argument in the field of the same name, with no null check. Nine parameters are
   * TTextView and several are LinearLayout or ImageView, so a swapped argument in the subclass
   * would still compile but bind the wrong view. _localFieldCount goes straight to
   * ViewDataBinding; FrMilesBindingImpl passes 0.
   */
  public FrMilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           CardView cvTop, TButton frMilesBtnBuyMiles,
                           ConstraintLayout frMilesClFlightCount, ImageView frMilesImCard1,
                           ImageView frMilesImCard2, AppCompatImageView frMilesIvArrow,
                           ItemFlightProgressBinding frMilesLFlightProgress, View frMilesLine,
                           LinearLayout frMilesLlCard, LinearLayout frMilesLlClickableLayoutBottom,
                           LinearLayout frMilesLlClickableLayoutTop, LinearLayout frMilesLlElitePlus,
                           RelativeLayout frMilesLlTotalMiles, ProgressBar frMilesPbMiles,
                           RecyclerView frMilesRvOptions, NestedScrollView frMilesSvScroll,
                           TTextView frMilesTvCard1Text, TTextView frMilesTvCard2Text,
                           TTextView frMilesTvCardElitePlus, TTextView frMilesTvRequiredFlightCount,
                           LinearLayout frMilesTvSinceTotalMiles,
                           TTextView frMilesTvSinceTotalMilesMile,
                           TTextView frMilesTvSinceTotalMilesTitle, TTextView frMilesTvTotalFlightCount,
                           TTextView frMilesTvTotalMilesAmount, ImageView imArrowBottom,
                           ImageView imArrowTop, LinearLayout llCard, ExpandableLayout llExpiredMiles,
                           AutofitTextView tvDateText, TTextView tvTotal, View viLine, View viLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvTop = cvTop;
    this.frMilesBtnBuyMiles = frMilesBtnBuyMiles;
    this.frMilesClFlightCount = frMilesClFlightCount;
    this.frMilesImCard1 = frMilesImCard1;
    this.frMilesImCard2 = frMilesImCard2;
    this.frMilesIvArrow = frMilesIvArrow;
    this.frMilesLFlightProgress = frMilesLFlightProgress;
    this.frMilesLine = frMilesLine;
    this.frMilesLlCard = frMilesLlCard;
    this.frMilesLlClickableLayoutBottom = frMilesLlClickableLayoutBottom;
    this.frMilesLlClickableLayoutTop = frMilesLlClickableLayoutTop;
    this.frMilesLlElitePlus = frMilesLlElitePlus;
    this.frMilesLlTotalMiles = frMilesLlTotalMiles;
    this.frMilesPbMiles = frMilesPbMiles;
    this.frMilesRvOptions = frMilesRvOptions;
    this.frMilesSvScroll = frMilesSvScroll;
    this.frMilesTvCard1Text = frMilesTvCard1Text;
    this.frMilesTvCard2Text = frMilesTvCard2Text;
    this.frMilesTvCardElitePlus = frMilesTvCardElitePlus;
    this.frMilesTvRequiredFlightCount = frMilesTvRequiredFlightCount;
    this.frMilesTvSinceTotalMiles = frMilesTvSinceTotalMiles;
    this.frMilesTvSinceTotalMilesMile = frMilesTvSinceTotalMilesMile;
    this.frMilesTvSinceTotalMilesTitle = frMilesTvSinceTotalMilesTitle;
    this.frMilesTvTotalFlightCount = frMilesTvTotalFlightCount;
    this.frMilesTvTotalMilesAmount = frMilesTvTotalMilesAmount;
    this.imArrowBottom = imArrowBottom;
    this.imArrowTop = imArrowTop;
    this.llCard = llCard;
    this.llExpiredMiles = llExpiredMiles;
    this.tvDateText = tvDateText;
    this.tvTotal = tvTotal;
    this.viLine = viLine;
    this.viLine2 = viLine2;
  }

  @NonNull
  public static FrMilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is whatever the app installed with setDefaultComponent,
    // and it is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Standard LayoutInflater semantics apply. With attachToRoot true, the inflated tree is added
    // to root. With false, root only supplies layout params and the caller adds the returned root
    // view itself.
    return ViewDataBinding.<FrMilesBinding>inflateInternal(inflater, R.layout.fr_miles, root, attachToRoot, component);
  }

  @NonNull
  public static FrMilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the root view gets no parent layout params until
    // the caller adds it to a container.
    return ViewDataBinding.<FrMilesBinding>inflateInternal(inflater, R.layout.fr_miles, null, false, component);
  }

  /**
   * Used for a view tree already inflated from fr_miles. No inflation happens here, only lookup of
   * the binding for that view.
   */
  public static FrMilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrMilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding keyed by R.layout.fr_miles, so the cast narrows it
    // to this type.
    return (FrMilesBinding)bind(component, view, R.layout.fr_miles);
  }
}
