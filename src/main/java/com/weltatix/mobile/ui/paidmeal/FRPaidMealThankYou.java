/*
 * Builds the confirmation screen shown after paid meals are bought. It fills two promo banners, a
 * list of check-in options from the reservation, and a pager of the chosen meals built from
 * pageData. Otto bus events drive the rest: a flight info tap sends a flight detail request and
 * shows its reply in a dialog. A check-in row tap stores its position in optionPosition, sends a
 * passenger search, and opens check-in from the reply. The binding is set in onBindFragment and
 * cleared in onDestroyView, so view work belongs between those two calls.
 */
package com.weltatix.mobile.ui.paidmeal;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.databinding.ViewDataBinding;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.ManageBookingCheckinRecyclerAdapter;
import com.weltatix.mobile.adapter.pager.PaidMealDetailPagerAdapter;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.databinding.FrPaidMealThankYouBinding;
import com.weltatix.mobile.network.requests.GetFlightDetailRequest;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.GetFlightDetailResponse;
import com.weltatix.mobile.network.responses.GetSearchPassengerResponse;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.baggage.model.InfoClickedEvent;
import com.weltatix.mobile.ui.checkin.ACCheckin;
import com.weltatix.mobile.ui.common.FRBaseThankYou;
import com.weltatix.mobile.ui.common.FRFlightDetailDialogNew;
import com.weltatix.mobile.ui.common.util.model.OnItemClickListener;
import com.weltatix.mobile.ui.paidmeal.model.PaidMealSelectionDetailDialogPagerVM;
import com.weltatix.mobile.ui.paidmeal.viewmodel.PaidMealLayoutMode;
import com.weltatix.mobile.ui.reissue.util.model.CheckInRecyclerItem;
import com.weltatix.mobile.ui.seat.ACSeat;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.checkin.CheckInUtil;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.paidmeal.PaidMealUtil;

import java.util.ArrayList;
import java.util.List;

public class FRPaidMealThankYou extends FRBaseThankYou implements OnItemClickListener {

    /**
     * Position of the tapped check-in row, saved by onItemClick and read later when the passenger
     * search reply arrives.
     */
    private int optionPosition;
    private FrPaidMealThankYouBinding binding;

    public static FRPaidMealThankYou newInstance(THYReservationDetailInfo reservationDetailInfo) {
        FRPaidMealThankYou fragment = new FRPaidMealThankYou();
        setBaseThankYouArguments(fragment, reservationDetailInfo);
        return fragment;
    }

    @Override
    public String getPaymentTypeText() {
        return getStrings(R.string.PaidMealSuccessful);
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        return super.getToolbarProperties();
    }

    /**
     * Back closes the whole hosting activity instead of returning to an earlier screen in the
     * flow.
     */
    @Override
    public void onBackPressed() {
        getBaseActivity().finish();
    }

    @Override
    public void onBindFragment(ViewDataBinding viewDataBinding) {
        super.onBindFragment(viewDataBinding);
        // The generic binding is cast to this layout's type and kept until onDestroyView.
        binding = (FrPaidMealThankYouBinding) viewDataBinding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The banners and the check-in list are set up whatever the reservation holds; the meal
        // pager and the banner click handlers are set only when the reservation has
        // origin-destination options.
        setBanner();

        setCheckInAdapter();

        if(getReservationDetailInfo() != null && !CollectionUtil.isNullOrEmpty(getReservationDetailInfo().getOriginDestinationOptionList())){

            // Copies the passengers into a new ArrayList before building the pager model.
            ArrayList<THYTravelerPassenger> travelerPassengerArrayList = new ArrayList<>(pageData.getPassengersByPnrType());


            PaidMealSelectionDetailDialogPagerVM paidMealSelectionDetailDialogPagerVM =
                    PaidMealUtil.getPaidMealSelectionDetailDialogPagerVM(pageData.getCurrentFlights(),
                            travelerPassengerArrayList,null, pageData.getSelectedPaidMealMap(),
                            PaidMealLayoutMode.INFO);

            // The page indicator appears only for more than one page: two pages show it, and one
            // page hides it.
            if(paidMealSelectionDetailDialogPagerVM.getPaidMealSelectionDetailPagerVMList().size()>1){
                binding.frPaidMealThankYouCpiPaidMealDetail.setVisibility(View.VISIBLE);
            } else {
                binding.frPaidMealThankYouCpiPaidMealDetail.setVisibility(View.GONE);
            }

            PaidMealDetailPagerAdapter paidMealDetailPagerAdapter = new PaidMealDetailPagerAdapter(paidMealSelectionDetailDialogPagerVM.getPaidMealSelectionDetailPagerVMList(), null);

            binding.frPaidMealThankYouVpPaidMealDetail.setAdapter(paidMealDetailPagerAdapter);

            binding.frPaidMealThankYouCpiPaidMealDetail.setViewPager(binding.frPaidMealThankYouVpPaidMealDetail);


            // These listeners are attached only inside this check, so without origin-destination
            // options the banners have no click handlers.
            binding.frPaidMealThankYouBvExitSeat.setOnClickListener(view1 -> onExitSeatClicked());
            binding.frPaidMealThankYouBvExtraBaggage.setOnClickListener(view1 -> onExtraBaggageClicked());
        }

    }
    /**
     * Sizes both banners from the screen width once layout has run, then binds each banner to the
     * web info stored under its key.
     */
    private void setBanner(){
        binding.frPaidMealThankYouClRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Half the screen width, truncated to an int: a width of 1081 gives 540.5, then
                // 540.
                float width = (float) DeviceUtil.getScreenSize(getContext())[0] / 2;
                int screenWidth = (int) width;
                binding.frPaidMealThankYouBvExitSeat.setIvBannerHeight(screenWidth);
                binding.frPaidMealThankYouBvExtraBaggage.setIvBannerHeight(screenWidth);
                // The listener removes itself, so the sizing runs only on the first global layout
                // pass.
                binding.frPaidMealThankYouClRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        THYWebInfo bannerWebInfo = THYAppData.getInstance().getWebUrl("BANNER_EXITSEAT");

        binding.frPaidMealThankYouBvExitSeat.setThyWebInfo(bannerWebInfo, "BANNER_EXITSEAT");

        THYWebInfo bannerWebInfo2 = THYAppData.getInstance().getWebUrl("BANNER_BAGGAGE");

        binding.frPaidMealThankYouBvExtraBaggage.setThyWebInfo(bannerWebInfo2, "BANNER_BAGGAGE");

    }

    @Subscribe
    public void onFlightInfoClickedEvent(InfoClickedEvent infoClickedEvent){
        if(pageData.getCurrentFlights() != null){
            THYOriginDestinationOption option = null;
            for(THYOriginDestinationOption tmpOption : pageData.getCurrentFlights()){
                // The loop does not break, so with duplicate ids the last match wins.
                if(tmpOption.getOptionId().equals(infoClickedEvent.getOptionId())){
                    option = tmpOption;
                }
            }

            if(option != null){
                GetFlightDetailRequest getFlightDetailRequest = new GetFlightDetailRequest();
                getFlightDetailRequest.setFlightSegmentList(option.getFlightSegments());

                // The reply arrives through the bus at onResponse(GetFlightDetailResponse).
                enqueue(getFlightDetailRequest);
            }
        }
    }

    @Subscribe
    public void onResponse(GetFlightDetailResponse response) {
        showFragment(FRFlightDetailDialogNew.newInstance(response.getFlightDetailInfo()));
    }

    @Subscribe
    public void onResponse(GetSearchPassengerResponse response) {
        // A reply that arrives while the activity is paused is dropped: no check-in screen opens
        // and no toast is shown.
        if (isActivityPaused()) {
            return;
        }

        // Check-in opens only when the reply has check-in info with at least one flight; a null or
        // empty reply shows a generic error toast.
        if(response != null && response.getCheckInInfo() != null && !CollectionUtil.isNullOrEmpty(response.getCheckInInfo().getOriginDestinationFlightList())){
            startActivity(ACCheckin.Companion.newIntent(getBaseActivity(),
                    pageData.getPnr(), pageData.getLastName(),
                    response.getCheckInInfo(), optionPosition,
                    new ArrayList<THYTravelerPassenger>(pageData.getPassengersByPnrType())));
        } else {
            DialogUtils.showToast(getContext(), getStrings(R.string.error_something_wrong));
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position must be stored before the request is sent, because the passenger search
        // reply reads it when it launches check-in.
        optionPosition = position;
        enqueue(CheckInUtil.Companion.getSearchPassengerRequest(pageData.getLastName(), pageData.getPnr(), pageData.getPassengerETicketInfoList()));
    }

    public void onExitSeatClicked(){
        // Agency bookings pass their passengers to the seat screen; other bookings pass null.
        ArrayList<THYTravelerPassenger> travelerPassengers = pageData.isAgency() ? new ArrayList<>(pageData.getPassengersByPnrType()) : null;

        startActivity(ACSeat.Companion.newIntentFromBanner(getContext(),
                pageData.getPnr(),
                pageData.getLastName(),
                pageData.isTicketed(),
                pageData.getContactPassenger(),
                !FlightUtil.hasInternationalFlight(pageData.getCurrentFlights()),
                travelerPassengers,
                pageData.getPassengerTypes(),
                getCurrencyByFlow(),
                pageData.getTripType(), pageData.getAncillaryPriceBreakDownPopUpText()));
    }

    public void onExtraBaggageClicked(){

    }

    @Override
    public THYFare getTotalPrice() {
        if (getReservationDetailInfo() != null && getReservationDetailInfo().getGrandTotal() != null) {
            return getReservationDetailInfo().getGrandTotal();
        } else {
            return pageData.getBaggageFare();
        }
    }

    private void setCheckInAdapter() {
        // The check-in list becomes visible only when the reservation has check-in options. The
        // fragment listens for row taps, so a tap goes to onItemClick.
        if (getReservationDetailInfo() != null && !CollectionUtil.isNullOrEmpty(getReservationDetailInfo().getCheckinOptionList())) {
            List<CheckInRecyclerItem> checkInRecyclerItemList = CheckInUtil.Companion.getCheckInViewModelList(getReservationDetailInfo().getCheckinOptionList());
            ManageBookingCheckinRecyclerAdapter checkinAdapter = new ManageBookingCheckinRecyclerAdapter(checkInRecyclerItemList);
            checkinAdapter.setOnItemClickListener(this);
            Utils.setViewVisibility(binding.frPaidMealThankYouRvCheckin, true);
            RecyclerAdapterUtil.setAdapter(binding.frPaidMealThankYouRvCheckin, checkinAdapter, null, false);
        }
    }

    @Override
    public void onDestroyView() {
        // The binding is cleared before the base teardown, so nothing still holds this view's
        // binding once the view is gone.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_paid_meal_thank_you;
    }

    @Override
    public int getLayoutThankYouHeaderId() {
        return R.id.frPaidMealThankYou_llTitle;
    }

    @Override
    public boolean isBackEnable() {
        return true;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }
}
