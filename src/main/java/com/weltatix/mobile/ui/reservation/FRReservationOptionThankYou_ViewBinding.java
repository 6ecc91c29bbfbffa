/*
 * Binds FRReservationOptionThankYou's thirteen view fields by id and checks each one's type. It
 * attaches debounced click listeners to four views: the hotel banner, the rent-a-car banner, the
 * passenger header and the bottom button. Each listener forwards to the matching fragment method.
 * unbind, allowed once, nulls every field and detaches every listener.
 */
package com.weltatix.mobile.ui.reservation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.BannerCardView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.TWarningRow;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FRReservationOptionThankYou_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private FRReservationOptionThankYou target;

  /**
   * The four view fields keep each clickable view so unbind can remove its listener.
   */
  private View view7f0a0bee;

  private View view7f0a0bfc;

  private View view7f0a0c03;

  private View view7f0a0341;

  @UiThread
  public FRReservationOptionThankYou_ViewBinding(final FRReservationOptionThankYou target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type; the
    // quoted text only names the field in the error.
    target.nsvRoot = Utils.findRequiredViewAsType(source, R.id.frReservationOptionThankYou_nsvRoot, "field 'nsvRoot'", NestedScrollView.class);
    target.rvFlights = Utils.findRequiredViewAsType(source, R.id.frReservationOptionThankYou_rvFlights, "field 'rvFlights'", RecyclerView.class);
    target.tvConfirmAndPayDesc = Utils.findRequiredViewAsType(source, R.id.frReservationOptionThankYou_tvConfirmAndPayDesc, "field 'tvConfirmAndPayDesc'", TTextView.class);
    target.clTicketing = Utils.findRequiredViewAsType(source, R.id.frReservationOptionThankYou_clTicketing, "field 'clTicketing'", ConstraintLayout.class);
    target.tvTicketingPrice = Utils.findRequiredViewAsType(source, R.id.frReservationOptionThankYou_tvTicketingPrice, "field 'tvTicketingPrice'", TTextView.class);
    target.twRefund = Utils.findRequiredViewAsType(source, R.id.frReservationOptionThankYou_clRefund, "field 'twRefund'", TWarningRow.class);
    target.elPassengers = Utils.findRequiredViewAsType(source, R.id.itemExpandablePassenger_elTravelerPassenger, "field 'elPassengers'", ExpandableLayout.class);
    target.tvPassengerCount = Utils.findRequiredViewAsType(source, R.id.itemExpandablePassenger_tvPassengerCount, "field 'tvPassengerCount'", TTextView.class);
    target.tvPassengerList = Utils.findRequiredViewAsType(source, R.id.itemExpandablePassenger_tvPassengerList, "field 'tvPassengerList'", TTextView.class);
    target.ivPassengerArrow = Utils.findRequiredViewAsType(source, R.id.itemExpandablePassenger_ivArrow, "field 'ivPassengerArrow'", AppCompatImageView.class);
    target.rvPassengers = Utils.findRequiredViewAsType(source, R.id.itemExpandablePassenger_rvPassengers, "field 'rvPassengers'", RecyclerView.class);
    // The banner is looked up once and then cast for the field, so the same view serves both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.frReservationOptionThankYou_cvHotelBanner, "field 'cvHotelBanner' and method 'onClickBookHotel'");
    target.cvHotelBanner = Utils.castView(view, R.id.frReservationOptionThankYou_cvHotelBanner, "field 'cvHotelBanner'", BannerCardView.class);
    view7f0a0bee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBookHotel();
      }
    });
    view = Utils.findRequiredView(source, R.id.frReservationOptionThankYou_cvRentACarBanner, "field 'cvRentACarBanner' and method 'onClickedRentACar'");
    target.cvRentACarBanner = Utils.castView(view, R.id.frReservationOptionThankYou_cvRentACarBanner, "field 'cvRentACarBanner'", BannerCardView.class);
    view7f0a0bfc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedRentACar();
      }
    });
    // The passenger header gets no fragment field; it is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.itemExpandablePassenger_clTitle, "method 'onClickPassengerTitle'");
    view7f0a0c03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPassengerTitle();
      }
    });
    // The bottom button routes to onClickOtherOptions.
    view = Utils.findRequiredView(source, R.id.layoutGenericBottom_btnContinue, "method 'onClickOtherOptions'");
    view7f0a0341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOtherOptions();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fragment's fields be cleared after this.target is nulled, and a repeat
    // call throws.
    FRReservationOptionThankYou target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it keeps no views after unbinding.
    target.nsvRoot = null;
    target.rvFlights = null;
    target.tvConfirmAndPayDesc = null;
    target.clTicketing = null;
    target.tvTicketingPrice = null;
    target.twRefund = null;
    target.elPassengers = null;
    target.tvPassengerCount = null;
    target.tvPassengerList = null;
    target.ivPassengerArrow = null;
    target.rvPassengers = null;
    target.cvHotelBanner = null;
    target.cvRentACarBanner = null;

    // Detaching listeners stops the views from still calling into the fragment.
    view7f0a0bee.setOnClickListener(null);
    view7f0a0bee = null;
    view7f0a0bfc.setOnClickListener(null);
    view7f0a0bfc = null;
    view7f0a0c03.setOnClickListener(null);
    view7f0a0c03 = null;
    view7f0a0341.setOnClickListener(null);
    view7f0a0341 = null;
  }
}
