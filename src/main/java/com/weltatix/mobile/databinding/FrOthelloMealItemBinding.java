/*
 * Exposes the views of the fr_othello_meal_item layout as final public fields, so code that fills
 * the layout reaches them directly. The views are three ConstraintLayout sections, text views, a
 * QR code image, two separators and a warning icon. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fr_othello_meal_item, and every bind overload ends
 * in ViewDataBinding.bind with the same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The constructor stores views that a concrete subclass has
 * already located.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.RoundedDashView;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract: the field types are declared here, while mapping views and tracking rebinds is left to
 * a subclass that the static factories produce.
 */
public abstract class FrOthelloMealItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frOthelloMealClFooter;

  @NonNull
  public final ConstraintLayout frOthelloMealItemClBody;

  @NonNull
  public final ConstraintLayout frOthelloMealItemClHeader;

  @NonNull
  public final AppCompatImageView frOthelloMealItemIvQrCode;

  /**
   * The text fields are typed as TTextView, so that class's own methods are callable without a
   * cast.
   */
  @NonNull
  public final TTextView frOthelloMealItemTvPassengerFlightNumber;

  @NonNull
  public final TTextView frOthelloMealItemTvPassengerFlightNumberTitle;

  @NonNull
  public final TTextView frOthelloMealItemTvPassengerName;

  @NonNull
  public final TTextView frOthelloMealItemTvPassengerNameTitle;

  @NonNull
  public final TTextView frOthelloMealItemTvQrCodeInfoText;

  @NonNull
  public final TTextView frOthelloMealItemTvQrCodeText;

  @NonNull
  public final TTextView frOthelloMealItemTvRestaurantList;

  /**
   * The first separator is typed only as View, while the second is a RoundedDashView, so only the
   * second exposes that widget's own methods.
   */
  @NonNull
  public final View frOthelloMealItemVSeparator1;

  @NonNull
  public final RoundedDashView frOthelloMealItemVSeparator2;

  @NonNull
  public final ImageView frOthelloMealIvExclamationView;

  @NonNull
  public final TTextView frOthelloMealTvOthelloCouponQRWarningText;

  /**
   * Assigns all fifteen views once, in parameter order; the subclass must pass its arguments in
   * this order, not in layout order.
   */
  public FrOthelloMealItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frOthelloMealClFooter, ConstraintLayout frOthelloMealItemClBody,
      ConstraintLayout frOthelloMealItemClHeader, AppCompatImageView frOthelloMealItemIvQrCode,
      TTextView frOthelloMealItemTvPassengerFlightNumber,
      TTextView frOthelloMealItemTvPassengerFlightNumberTitle,
      TTextView frOthelloMealItemTvPassengerName, TTextView frOthelloMealItemTvPassengerNameTitle,
      TTextView frOthelloMealItemTvQrCodeInfoText, TTextView frOthelloMealItemTvQrCodeText,
      TTextView frOthelloMealItemTvRestaurantList, View frOthelloMealItemVSeparator1,
      RoundedDashView frOthelloMealItemVSeparator2, ImageView frOthelloMealIvExclamationView,
      TTextView frOthelloMealTvOthelloCouponQRWarningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frOthelloMealClFooter = frOthelloMealClFooter;
    this.frOthelloMealItemClBody = frOthelloMealItemClBody;
    this.frOthelloMealItemClHeader = frOthelloMealItemClHeader;
    this.frOthelloMealItemIvQrCode = frOthelloMealItemIvQrCode;
    this.frOthelloMealItemTvPassengerFlightNumber = frOthelloMealItemTvPassengerFlightNumber;
    this.frOthelloMealItemTvPassengerFlightNumberTitle = frOthelloMealItemTvPassengerFlightNumberTitle;
    this.frOthelloMealItemTvPassengerName = frOthelloMealItemTvPassengerName;
    this.frOthelloMealItemTvPassengerNameTitle = frOthelloMealItemTvPassengerNameTitle;
    this.frOthelloMealItemTvQrCodeInfoText = frOthelloMealItemTvQrCodeInfoText;
    this.frOthelloMealItemTvQrCodeText = frOthelloMealItemTvQrCodeText;
    this.frOthelloMealItemTvRestaurantList = frOthelloMealItemTvRestaurantList;
    this.frOthelloMealItemVSeparator1 = frOthelloMealItemVSeparator1;
    this.frOthelloMealItemVSeparator2 = frOthelloMealItemVSeparator2;
    this.frOthelloMealIvExclamationView = frOthelloMealIvExclamationView;
    this.frOthelloMealTvOthelloCouponQRWarningText = frOthelloMealTvOthelloCouponQRWarningText;
  }

  @NonNull
  public static FrOthelloMealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so adapters registered through DataBindingUtil still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_othello_meal_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FrOthelloMealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller adds the
    // view.
    return ViewDataBinding.<FrOthelloMealItemBinding>inflateInternal(inflater, R.layout.fr_othello_meal_item, root, attachToRoot, component);
  }

  @NonNull
  public static FrOthelloMealItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_othello_meal_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FrOthelloMealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root stays detached until the caller adds it to a parent.
    return ViewDataBinding.<FrOthelloMealItemBinding>inflateInternal(inflater, R.layout.fr_othello_meal_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from fr_othello_meal_item without inflating it again.
   */
  public static FrOthelloMealItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FrOthelloMealItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from R.layout.fr_othello_meal_item.
    return (FrOthelloMealItemBinding)bind(component, view, R.layout.fr_othello_meal_item);
  }
}
