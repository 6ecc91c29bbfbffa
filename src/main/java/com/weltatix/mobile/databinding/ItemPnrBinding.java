/*
 * Holds typed handles to every view of the item_pnr layout, one trip booking row, plus two
 * bindable variables: the MyTripsItem model and a nullable past-flight flag. The view fields are
 * final and fixed by the constructor. The variables change only through abstract setters, so a
 * concrete subclass decides how a new value refreshes the views. Instances come from the inflate
 * or bind factories, which pass the item_pnr layout id to the data binding runtime. Callers then
 * set the model and the flag on the returned binding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.reissue.util.model.MyTripsItem;
import com.weltatix.mobile.widget.MMaterialButton;
import com.weltatix.mobile.widget.RoundedDashView;
import com.weltatix.mobile.widget.SwipeLayout;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemPnrBinding extends ViewDataBinding {
  @NonNull
  public final MMaterialButton itemPnrBtnCheckIn;

  @NonNull
  public final MMaterialButton itemPnrBtnManageBooking;

  @NonNull
  public final MMaterialButton itemPnrBtnPayAndFly;

  @NonNull
  public final MMaterialButton itemPnrBtnRequestReceipt;

  @NonNull
  public final ConstraintLayout itemPnrClFooter;

  @NonNull
  public final ConstraintLayout itemPnrClPnrType;

  @NonNull
  public final ConstraintLayout itemPnrClRemove;

  @NonNull
  public final ConstraintLayout itemPnrClWarning;

  @NonNull
  public final MaterialCardView itemPnrCvFlights;

  @NonNull
  public final MaterialCardView itemPnrCvPNR;

  /**
   * A binding for an included layout rather than a plain view. Its own views are reached through
   * the fields of that binding.
   */
  @NonNull
  public final ItemRemainingTimeBoxBinding itemPnrIncTime;

  @NonNull
  public final AppCompatImageView itemPnrIvMore;

  @NonNull
  public final ImageView itemPnrIvPnrType;

  @NonNull
  public final ImageView itemPnrIvWarning;

  @NonNull
  public final RoundedDashView itemPnrRoundedDashView;

  @NonNull
  public final RecyclerView itemPnrRvSegments;

  @NonNull
  public final SwipeLayout itemPnrSwipe;

  @NonNull
  public final TTextView itemPnrTvPnr;

  @NonNull
  public final TTextView itemPnrTvPnrTitle;

  @NonNull
  public final TTextView itemPnrTvUndo;

  @NonNull
  public final TTextView itemPnrTvWarning;

  @NonNull
  public final View itemPnrViSeperator;

  @NonNull
  public final View viewSeparatorLine;

  /**
   * Null until setModel runs, so getModel returns null before then.
   */
  @Bindable
  public MyTripsItem mModel;

  /**
   * A boxed Boolean with three states: true, false, and null when never set. Code that reads it
   * must handle null before unboxing.
   */
  @Bindable
  public Boolean mIsPastFlight;

  public ItemPnrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MMaterialButton itemPnrBtnCheckIn, MMaterialButton itemPnrBtnManageBooking,
      MMaterialButton itemPnrBtnPayAndFly, MMaterialButton itemPnrBtnRequestReceipt,
      ConstraintLayout itemPnrClFooter, ConstraintLayout itemPnrClPnrType,
      ConstraintLayout itemPnrClRemove, ConstraintLayout itemPnrClWarning,
      MaterialCardView itemPnrCvFlights, MaterialCardView itemPnrCvPNR,
      ItemRemainingTimeBoxBinding itemPnrIncTime, AppCompatImageView itemPnrIvMore,
      ImageView itemPnrIvPnrType, ImageView itemPnrIvWarning,
      RoundedDashView itemPnrRoundedDashView, RecyclerView itemPnrRvSegments,
      SwipeLayout itemPnrSwipe, TTextView itemPnrTvPnr, TTextView itemPnrTvPnrTitle,
      TTextView itemPnrTvUndo, TTextView itemPnrTvWarning, View itemPnrViSeperator,
      View viewSeparatorLine) {
    // The local field count is passed through unchanged for the base class's observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPnrBtnCheckIn = itemPnrBtnCheckIn;
    this.itemPnrBtnManageBooking = itemPnrBtnManageBooking;
    this.itemPnrBtnPayAndFly = itemPnrBtnPayAndFly;
    this.itemPnrBtnRequestReceipt = itemPnrBtnRequestReceipt;
    this.itemPnrClFooter = itemPnrClFooter;
    this.itemPnrClPnrType = itemPnrClPnrType;
    this.itemPnrClRemove = itemPnrClRemove;
    this.itemPnrClWarning = itemPnrClWarning;
    this.itemPnrCvFlights = itemPnrCvFlights;
    this.itemPnrCvPNR = itemPnrCvPNR;
    this.itemPnrIncTime = itemPnrIncTime;
    this.itemPnrIvMore = itemPnrIvMore;
    this.itemPnrIvPnrType = itemPnrIvPnrType;
    this.itemPnrIvWarning = itemPnrIvWarning;
    this.itemPnrRoundedDashView = itemPnrRoundedDashView;
    this.itemPnrRvSegments = itemPnrRvSegments;
    this.itemPnrSwipe = itemPnrSwipe;
    this.itemPnrTvPnr = itemPnrTvPnr;
    this.itemPnrTvPnrTitle = itemPnrTvPnrTitle;
    this.itemPnrTvUndo = itemPnrTvUndo;
    this.itemPnrTvWarning = itemPnrTvWarning;
    this.itemPnrViSeperator = itemPnrViSeperator;
    this.viewSeparatorLine = viewSeparatorLine;
  }

  /**
   * Implementations must store the value in mModel so getModel reflects it.
   */
  public abstract void setModel(@Nullable MyTripsItem model);

  @Nullable
  public MyTripsItem getModel() {
    return mModel;
  }

  /**
   * Implementations must store the value in mIsPastFlight. Null is allowed.
   */
  public abstract void setIsPastFlight(@Nullable Boolean isPastFlight);

  @Nullable
  public Boolean getIsPastFlight() {
    return mIsPastFlight;
  }

  @NonNull
  public static ItemPnrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters
    // and the caller attaches the row later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPnrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit component overloads are deprecated; the non-deprecated ones pass
    // DataBindingUtil.getDefaultComponent() here.
    return ViewDataBinding.<ItemPnrBinding>inflateInternal(inflater, R.layout.item_pnr, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPnrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root element that need a parent are not
    // applied until the row is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPnrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPnrBinding>inflateInternal(inflater, R.layout.item_pnr, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_pnr. The cast means a view from another layout
   * cannot yield an ItemPnrBinding.
   */
  public static ItemPnrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPnrBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPnrBinding)bind(component, view, R.layout.item_pnr);
  }
}
