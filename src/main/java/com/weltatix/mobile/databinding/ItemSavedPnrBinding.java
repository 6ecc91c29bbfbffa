/*
 * Declares the data-binding view holder for a saved reservation row. Its fields hold the row's
 * views, including a nested binding for the remaining-time box, plus two variables, model and
 * swipe listener, that a concrete subclass turns into view updates. Every inflate overload funnels
 * into ViewDataBinding.inflateInternal with the item_saved_pnr layout, and every bind overload
 * funnels into the inherited static bind, with the result cast to this type. Overloads that take
 * no component fill in DataBindingUtil's default one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYSavedReservation;
import com.weltatix.mobile.widget.MMaterialButton;
import com.weltatix.mobile.widget.RoundedDashView;
import com.weltatix.mobile.widget.SwipeLayout;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemSavedPnrBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemPnrClPnrType;

  @NonNull
  public final MaterialCardView itemPnrCvFlights;

  @NonNull
  public final MaterialCardView itemPnrCvPNR;

  @NonNull
  public final ImageView itemPnrIvPnrType;

  @NonNull
  public final RoundedDashView itemPnrRoundedDashView;

  @NonNull
  public final RecyclerView itemPnrRvSegments;

  @NonNull
  public final TTextView itemPnrTvPnr;

  @NonNull
  public final TTextView itemPnrTvPnrTitle;

  @NonNull
  public final MMaterialButton itemSavedPnrBtnCheckIn;

  @NonNull
  public final MMaterialButton itemSavedPnrBtnManageBooking;

  @NonNull
  public final ConstraintLayout itemSavedPnrClRemove;

  @NonNull
  public final ConstraintLayout itemSavedPnrClRoot;

  @NonNull
  public final ConstraintLayout itemSavedPnrClWarning;

  /**
   * A binding for an included layout rather than a plain view, giving access to that layout's own
   * views.
   */
  @NonNull
  public final ItemRemainingTimeBoxBinding itemSavedPnrIncTime;

  @NonNull
  public final AppCompatImageView itemSavedPnrIvMore;

  @NonNull
  public final ImageView itemSavedPnrIvWarning;

  @NonNull
  public final SwipeLayout itemSavedPnrSwipe;

  @NonNull
  public final TTextView itemSavedPnrTvUndo;

  @NonNull
  public final TTextView itemSavedPnrTvWarning;

  @NonNull
  public final View itemSavedPnrViSeperator;

  @NonNull
  public final View vDividerBottom;

  /**
   * The reservation last passed to setModel. Subclasses write it there and getModel only returns
   * it, so it stays null until setModel runs.
   */
  public THYSavedReservation mModel;

  /**
   * Holds whatever was given to setSwipeListener; it has the same type as the model.
   */
  public THYSavedReservation mSwipeListener;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks, and the
   * subclass passes 0. The remaining arguments are stored one-to-one into the public view fields.
   */
  public ItemSavedPnrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemPnrClPnrType, MaterialCardView itemPnrCvFlights,
      MaterialCardView itemPnrCvPNR, ImageView itemPnrIvPnrType,
      RoundedDashView itemPnrRoundedDashView, RecyclerView itemPnrRvSegments,
      TTextView itemPnrTvPnr, TTextView itemPnrTvPnrTitle, MMaterialButton itemSavedPnrBtnCheckIn,
      MMaterialButton itemSavedPnrBtnManageBooking, ConstraintLayout itemSavedPnrClRemove,
      ConstraintLayout itemSavedPnrClRoot, ConstraintLayout itemSavedPnrClWarning,
      ItemRemainingTimeBoxBinding itemSavedPnrIncTime, AppCompatImageView itemSavedPnrIvMore,
      ImageView itemSavedPnrIvWarning, SwipeLayout itemSavedPnrSwipe, TTextView itemSavedPnrTvUndo,
      TTextView itemSavedPnrTvWarning, View itemSavedPnrViSeperator, View vDividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPnrClPnrType = itemPnrClPnrType;
    this.itemPnrCvFlights = itemPnrCvFlights;
    this.itemPnrCvPNR = itemPnrCvPNR;
    this.itemPnrIvPnrType = itemPnrIvPnrType;
    this.itemPnrRoundedDashView = itemPnrRoundedDashView;
    this.itemPnrRvSegments = itemPnrRvSegments;
    this.itemPnrTvPnr = itemPnrTvPnr;
    this.itemPnrTvPnrTitle = itemPnrTvPnrTitle;
    this.itemSavedPnrBtnCheckIn = itemSavedPnrBtnCheckIn;
    this.itemSavedPnrBtnManageBooking = itemSavedPnrBtnManageBooking;
    this.itemSavedPnrClRemove = itemSavedPnrClRemove;
    this.itemSavedPnrClRoot = itemSavedPnrClRoot;
    this.itemSavedPnrClWarning = itemSavedPnrClWarning;
    this.itemSavedPnrIncTime = itemSavedPnrIncTime;
    this.itemSavedPnrIvMore = itemSavedPnrIvMore;
    this.itemSavedPnrIvWarning = itemSavedPnrIvWarning;
    this.itemSavedPnrSwipe = itemSavedPnrSwipe;
    this.itemSavedPnrTvUndo = itemSavedPnrTvUndo;
    this.itemSavedPnrTvWarning = itemSavedPnrTvWarning;
    this.itemSavedPnrViSeperator = itemSavedPnrViSeperator;
    this.vDividerBottom = vDividerBottom;
  }

  /**
   * Implementations store the reservation and decide which views refresh from it.
   */
  public abstract void setModel(@Nullable THYSavedReservation model);

  @Nullable
  public THYSavedReservation getModel() {
    return mModel;
  }

  /**
   * Implementations record the value in mSwipeListener; what, if anything, reacts to it is left to
   * the subclass.
   */
  public abstract void setSwipeListener(@Nullable THYSavedReservation swipeListener);

  @Nullable
  public THYSavedReservation getSwipeListener() {
    return mSwipeListener;
  }

  @NonNull
  public static ItemSavedPnrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSavedPnrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_saved_pnr and attaches it to root only when attachToRoot is
    // true. The explicit type argument fixes the return type without a cast here.
    return ViewDataBinding.<ItemSavedPnrBinding>inflateInternal(inflater, R.layout.item_saved_pnr, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSavedPnrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSavedPnrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, because root is null and attachToRoot is false, so the caller adds
    // the view to a parent itself.
    return ViewDataBinding.<ItemSavedPnrBinding>inflateInternal(inflater, R.layout.item_saved_pnr, null, false, component);
  }

  public static ItemSavedPnrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSavedPnrBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates with item_saved_pnr as the layout id, so the view passed must be the root of that
    // layout.
    return (ItemSavedPnrBinding)bind(component, view, R.layout.item_saved_pnr);
  }
}
