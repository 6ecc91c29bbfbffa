/*
 * Renders the thank-you screen shown after a reservation is created. Its data is the
 * THYReservationDetailInfo handed in at creation plus the shared pageData. onViewCreated fills the
 * flight list, the expandable passenger list, the ticketing price, the refund warning and the
 * hotel and rent-a-car banners. It then sends a hold-purchase analytics event when a reservation
 * with an RHS token is selected. The passenger header toggles the list open and closed, and the
 * bottom button opens the other-options dialog.
 */
package com.weltatix.mobile.ui.reservation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.ManageBookingFlightList;
import com.weltatix.mobile.adapter.list.ReissueTravelerPassengersAdapter;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.THYFareSummary;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo;
import com.weltatix.mobile.network.responses.model.THYReservationOptionDetail;
import com.weltatix.mobile.ui.booking.viewmodel.FlightDetailViewModel;
import com.weltatix.mobile.ui.common.FRBaseBottomPrice;
import com.weltatix.mobile.ui.common.FRBaseThankYou;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.ReservationUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.booking.BookingViewModelCreator;
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.widget.BannerCardView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.TWarningRow;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FRReservationOptionThankYou extends FRBaseThankYou {
    /**
     * Also returned by getViewForScreenShot, so the whole scrollable content is what gets
     * captured.
     */
    @BindView(R.id.frReservationOptionThankYou_nsvRoot)
    public NestedScrollView nsvRoot;

    @BindView(R.id.frReservationOptionThankYou_rvFlights)
    public RecyclerView rvFlights;
    @BindView(R.id.frReservationOptionThankYou_tvConfirmAndPayDesc)
    public TTextView tvConfirmAndPayDesc;

    @BindView(R.id.frReservationOptionThankYou_clTicketing)
    public ConstraintLayout clTicketing;
    @BindView(R.id.frReservationOptionThankYou_tvTicketingPrice)
    public TTextView tvTicketingPrice;
    @BindView(R.id.frReservationOptionThankYou_clRefund)
    public TWarningRow twRefund;


    @BindView(R.id.itemExpandablePassenger_elTravelerPassenger)
    public ExpandableLayout elPassengers;
    @BindView(R.id.itemExpandablePassenger_tvPassengerCount)
    public TTextView tvPassengerCount;
    @BindView(R.id.itemExpandablePassenger_tvPassengerList)
    public TTextView tvPassengerList;
    @BindView(R.id.itemExpandablePassenger_ivArrow)
    public AppCompatImageView ivPassengerArrow;
    @BindView(R.id.itemExpandablePassenger_rvPassengers)
    public RecyclerView rvPassengers;
    @BindView(R.id.frReservationOptionThankYou_cvHotelBanner)
    public BannerCardView cvHotelBanner;

    @BindView(R.id.frReservationOptionThankYou_cvRentACarBanner)
    public BannerCardView cvRentACarBanner;


    /**
     * The detail info is passed to the base helper only; the getters below reach it through
     * getReservationDetailInfo.
     */
    public static FRReservationOptionThankYou newInstance(THYReservationDetailInfo reservationDetailInfo) {
        FRReservationOptionThankYou instance = new FRReservationOptionThankYou();
        setBaseThankYouArguments(instance, reservationDetailInfo);
        return instance;
    }

    @Override
    public View getViewForScreenShot() {
        return nsvRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setFlights(getFlights());
        setPassengers(getPassengers());

        setReservationInfo();

        setBanners();

        // For mile payments the bottom price is replaced by the selected option's base fare.
        if (pageData.isReservationPaymentMile()) {
            setPrice(pageData.getSelectedReservationOption().getTotalFare().getBaseFare());
        }

        sendGA4RhsPurchaseEvent();
    }

    private void sendGA4RhsPurchaseEvent() {

        // TextUtils.isEmpty treats a null token and an empty token alike, so either one skips the
        // event.
        if (pageData.isReservationSelected() && !TextUtils.isEmpty(pageData.getRhsToken())) {

            THYMemberDetailInfo memberInfo = THYApp.getInstance().getLoginInfo();
            GA4Util.sendRhsHoldPurchaseEvent(getContext(), pageData, memberInfo, getTransactionDate());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_reservation_option_thank_you;
    }

    @Override
    public PaymentTransactionType getPaymentTransactionType() {
        return PaymentTransactionType.RESERVATION;
    }

    /**
     * May hand back null; setPassengers returns early on a null or empty list.
     */
    public ArrayList<THYTravelerPassenger> getPassengers() {
        return getReservationDetailInfo().getAirTravelerList();
    }

    private void setBanners() {
        // Each banner is filled by its type key through the base class.
        setBannerByType("BANNER_HOTEL", cvHotelBanner);
        setBannerByType("BANNER_RENTACAR", cvRentACarBanner);
    }

    private void setReservationInfo() {
        tvConfirmAndPayDesc.setText(getLastDateReservation());

        // showTicketingInfoLayout always returns true, so the block is shown. Its price is written
        // only when a fare summary exists; otherwise the layout's own text stays.
        Utils.setViewVisibility(clTicketing, showTicketingInfoLayout());
        if (showTicketingInfoLayout() && getFareSummary() != null)
            tvTicketingPrice.setText(PriceUtil.getSpannableAmount(getFareSummary().getGrandTotal()));

        // Visibility depends only on whether the offer is free, independent of which branch below
        // supplies the text.
        Utils.setViewVisibility(twRefund, showOptionRefundInfoLayout());

        // The paid amount from the response's option detail wins. The selected option's base fare
        // is used only when that detail is null. With neither, the warning text is left unchanged.
        if (getReservationOptionDetail() != null)
            twRefund.setWarningText(getStrings(R.string.ReservationOptionTicketingRefundInfo, PriceUtil.getSpannableAmount(getReservationOptionDetail().getPaidAmount())));
        else if (pageData.getSelectedReservationOption() != null && pageData.getSelectedReservationOption().getTotalFare() != null)
            twRefund.setWarningText(getStrings(R.string.ReservationOptionTicketingRefundInfo, PriceUtil.getSpannableAmount(pageData.getSelectedReservationOption().getTotalFare().getBaseFare())));
    }

    @OnClick(R.id.itemExpandablePassenger_clTitle)
    public void onClickPassengerTitle() {
        // The label and arrow follow the state before the toggle. An expanded list is about to
        // close, so it shows the "view" text and rotates the arrow from 180 to 360. A collapsed
        // list shows the "close" text and rotates from 0 to 180.
        if (elPassengers.isExpanded()) {
            tvPassengerList.setText(Strings.getString(R.string.ViewPassengerList));
            Utils.rotateView(ivPassengerArrow, 180, 360);
        } else {
            tvPassengerList.setText(Strings.getString(R.string.ClosePassengerList));
            Utils.rotateView(ivPassengerArrow, 0, 180);
        }

        // Passing true makes the expand or collapse animate.
        elPassengers.toggle(true);
    }

    @OnClick(R.id.frReservationOptionThankYou_cvRentACarBanner)
    public void onClickedRentACar() {
        onClickRentACarBanner();
    }

    @OnClick(R.id.frReservationOptionThankYou_cvHotelBanner)
    public void onClickBookHotel() {
        onClickBookHotelBanner();
    }

    private void setFlights(ArrayList<THYOriginDestinationOption> flightList) {
        // A null or empty list leaves rvFlights without an adapter.
        if (CollectionUtil.isNullOrEmpty(flightList)) {
            return;
        }

        List<FlightDetailViewModel> flightsViewModels =
                BookingViewModelCreator.getFlightDetailsForReservationOption(flightList);
        ManageBookingFlightList flightsAdapter = new ManageBookingFlightList(flightsViewModels);

        RecyclerAdapterUtil.setAdapter(rvFlights, flightsAdapter, null, new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL), false);
    }

    private void setPassengers(List<THYTravelerPassenger> travelerList) {
        if (CollectionUtil.isNullOrEmpty(travelerList)) {
            return;
        }

        // The count is the list size; for example, three travelers show "3".
        tvPassengerCount.setText(String.valueOf(travelerList.size()));

        ReissueTravelerPassengersAdapter adapter = new ReissueTravelerPassengersAdapter(travelerList);
        RecyclerAdapterUtil.setAdapter(rvPassengers, adapter, null, null, false);
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        return super.getToolbarProperties();
    }

    public THYFareSummary getFareSummary() {
        return getReservationDetailInfo().getFareSummary();
    }

    /**
     * Public hook that always returns true here; setReservationInfo reads it for both visibility
     * and price.
     */
    public boolean showTicketingInfoLayout() {
        return true;
    }

    public String getLastDateReservation() {
        return getReservationDetailInfo().getLastDateReservation();
    }

    public THYReservationOptionDetail getReservationOptionDetail() {
        return getReservationDetailInfo().getReservationOptionDetail();
    }

    /**
     * Checks the offer selected in pageData, while showPaymentCompletedText checks the option
     * detail from the response.
     */
    public boolean showOptionRefundInfoLayout() {
        return !ReservationUtil.isFreeOffer(pageData.getSelectedReservationOption());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean isBackEnable() {
        return super.isBackEnable();
    }

    /**
     * Same button id as the info screen's Continue, but here it opens the other-options dialog,
     * matching the OTHER_OPTIONS action type.
     */
    @OnClick(R.id.layoutGenericBottom_btnContinue)
    public void onClickOtherOptions() {
        showOtherOptionDialog();
    }

    @Override
    public boolean showPaymentCompletedText() {
        return !ReservationUtil.isFreeOffer(getReservationOptionDetail());
    }

    @Override
    public int getLayoutThankYouHeaderId() {
        return R.id.layoutThankYouHeader;
    }

    @Override
    public FRBaseBottomPrice.ButtonActionType getButtonActionType() {
        return FRBaseBottomPrice.ButtonActionType.OTHER_OPTIONS;
    }
}
