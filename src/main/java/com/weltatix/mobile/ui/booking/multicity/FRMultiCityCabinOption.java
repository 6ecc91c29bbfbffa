/*
 * Dialog that lets the user pick a cabin fare family for a multi-city search and then runs the
 * availability search again with it. newInstance stores the incoming availability response in the
 * arguments. setupViews reads it back together with the page's MultiCityPageData, writes a
 * description based on the passenger types and lists the response's multi-city entries. Choosing a
 * row stores its fare family and makes search clickable. Search builds one origin-destination
 * entry per flight item and sends a new availability request, and the dialog closes when that
 * response arrives.
 */
package com.weltatix.mobile.ui.booking.multicity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseDialogFragment;
import com.weltatix.mobile.network.requests.GetAvailabilityBaseRequest;
import com.weltatix.mobile.network.requests.GetAvailabilityRequest;
import com.weltatix.mobile.network.requests.model.THYDepartureDateTimeReq;
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.responses.GetAvailabilityResponse;
import com.weltatix.mobile.network.responses.model.THYInternationalMulticities;
import com.weltatix.mobile.ui.booking.util.enums.BookingPriceType;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;
import com.weltatix.mobile.ui.common.FRFlightSearchFareRules;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

import com.squareup.otto.Subscribe;
import app.mobile.core.adapter.list.MultiCityCabinAdapter;
import app.mobile.core.data.module.ModuleType;
import app.mobile.core.ui.booking.MultiCityPageData;
import app.mobile.core.ui.booking.multicity.CabinSelectListener;
import app.mobile.core.util.ValidationUtil;
import app.mobile.core.util.enums.PassengerType;
import app.mobile.core.util.enums.TransitionType;
import app.mobile.core.util.page.Page;

import java.util.ArrayList;

public class FRMultiCityCabinOption extends BaseDialogFragment {

    @Bind(R.id.frCabinOption_lvFlight)
    public ListView lvFlight;
    @Bind(R.id.frCabinOption_btnSearch)
    public TButton btnSearch;
    @Bind(R.id.frCabinOption_ivDescription)
    public ImageView ivDescription;
    @Bind(R.id.frCabinOption_tvDescription)
    public TTextView tvDescription;
    @Bind(R.id.frCabinOption_tvFareRules)
    public TTextView tvFareRules;
    @Bind(R.id.frCabinOption_llFareRules)
    public LinearLayout llFareRules;
    @Bind(R.id.frCabinOption_rlDescription)
    public RelativeLayout rlDescription;

    /**
     * Fare family chosen in the list. It is null until the adapter reports a selection, and
     * onClickedSearch searches only once ValidationUtil accepts it.
     */
    public String fareFamily;
    public MultiCityCabinAdapter adapter;
    /**
     * Copy of the response's multi-city entries that backs the adapter.
     */
    public ArrayList<THYInternationalMulticities> multiCities;
    public GetAvailabilityResponse availabilityResponse;
    /**
     * Assigned in setupViews and read by searchFares, so setupViews must run before any search.
     */
    public MultiCityPageData pageData;

    public static FRMultiCityCabinOption newInstance(GetAvailabilityResponse availabilityResponse) {
        Bundle bundle = new Bundle();
        // A null response leaves the key out; setupViews then reads null and shows the no-flights
        // description.
        if (availabilityResponse != null)
            bundle.putSerializable("response", availabilityResponse);
        FRMultiCityCabinOption fragment = new FRMultiCityCabinOption();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void setupViews() {
        // The page data must be a MultiCityPageData, or this cast throws.
        pageData = (MultiCityPageData) getPageData();
        availabilityResponse = (GetAvailabilityResponse) getArguments().getSerializable("response");
        boolean isAtFRoS = false;
        boolean isCHD = false;

        // Example: a non-child entry with quantity 1 plus a CHD entry with quantity 2 sets both
        // flags; the CHD entry alone sets only isCHD; entries with quantity 0 set neither flag.
        for (THYPassengerTypeReq passengerTypeReq : pageData.getPassengerTypes()) {
            if (passengerTypeReq.getTypeCode() != PassengerType.CHD && passengerTypeReq.getQuantity() >= 1)
                isAtFRoS = true;
            if (passengerTypeReq.getTypeCode() == PassengerType.CHD && passengerTypeReq.getQuantity() >= 1)
                isCHD = true;
        }

        // No flights: the description switches to the no-flight text with an attention icon and
        // the fare rules row is hidden. No adapter is created, so the list stays empty.
        if (availabilityResponse == null || availabilityResponse.getAvailabilityInfo() == null ||
                availabilityResponse.getAvailabilityInfo().getInternationalMulticities() == null ||
                availabilityResponse.getAvailabilityInfo().getInternationalMulticities().isEmpty()) {
            tvDescription.setText(getStrings(R.string.NoFlightDesc));
            ivDescription.setImageResource(R.drawable.ic_attention_grey);
            llFareRules.setVisibility(View.GONE);
        } else {
            // The non-child text takes precedence. With both flags set, the ADT wording is shown;
            // the Child wording appears only for child-only searches; the description box is
            // hidden when neither flag is set.
            if (isAtFRoS) {
                tvDescription.setText(getStrings(R.string.MultiCityCabinDescAnd, getStrings(R.string.ADT)));
                rlDescription.setVisibility(View.VISIBLE);
            } else if (isCHD) {
                tvDescription.setText(getStrings(R.string.MultiCityCabinDescAnd, getStrings(R.string.Child)));
                rlDescription.setVisibility(View.VISIBLE);
            } else {
                rlDescription.setVisibility(View.GONE);
            }

            ivDescription.setImageResource(R.drawable.ic_kabin_adult);
            // Search stays unclickable until a row is selected in the adapter callback below.
            btnSearch.setClickable(false);

            multiCities = new ArrayList<>();

            // Copies the entries in order; add(i, …) with i equal to the current size appends at
            // the end.
            for (int i = 0; i < availabilityResponse.getAvailabilityInfo().getInternationalMulticities().size(); i++) {
                multiCities.add(i, availabilityResponse.getAvailabilityInfo().getInternationalMulticities().get(i));
            }

            adapter = new MultiCityCabinAdapter(getContext(), multiCities, new CabinSelectListener() {
                @Override
                public void onItemSelected(int position, String fareFamily1) {
                    FRMultiCityCabinOption.this.fareFamily = fareFamily1;
                    // Each selection overwrites the stored fare family, so the latest tap decides
                    // the search.
                    btnSearch.setClickable(true);
                }
            });
            lvFlight.setAdapter(adapter);
        }
    }

    @OnClick(R.id.frCabinOption_ivClose)
    public void onClickedCloss() {
        dismiss();
    }

    @OnClick(R.id.frCabinOption_llFareRules)
    public void onClickedFareRules() {

        // Opens the fare rules screen, created with false, as a page that enters from the right.
        Page.PageBuilder builder = new Page.PageBuilder(FRFlightSearchFareRules.newInstance(false));
        builder.setTransition(TransitionType.ENTER_FROM_RIGHT);
        Page page = builder.build();

        navigateTo(page);
    }

    @OnClick(R.id.frCabinOption_btnSearch)
    public void onClickedSearch() {
        // A search without a valid fare family is silently ignored.
        if (ValidationUtil.areValid(fareFamily)) {
            searchFares();
        }
    }

    public final void searchFares() {
        ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList = new ArrayList<THYOriginDestinationInformationReq>();
        // One request entry per flight item, in the page's order. Each entry takes its date,
        // airport codes, city country codes and multiport flags from the selected origin and
        // destination.
        for (FlightItem item : pageData.getFlightItems()) {
            THYOriginDestinationInformationReq originDestinationInformation = new THYOriginDestinationInformationReq();
            originDestinationInformation.setDepartureDateTime(new THYDepartureDateTimeReq(item.getDepartureDate()));
            originDestinationInformation.setDepartureAirportCode(item.getSelectedFrom().getCode());
            originDestinationInformation.setArrivalAirportCode(item.getSelectedTo().getCode());
            originDestinationInformation.setOriginCountryCode(item.getSelectedFrom().getCity().getCountry().getCode());
            originDestinationInformation.setDestinationCountryCode(item.getSelectedTo().getCity().getCountry().getCode());
            originDestinationInformation.setOriginMultiport(item.getSelectedFrom().isMultiple());
            originDestinationInformation.setDestinationMultiport(item.getSelectedTo().isMultiple());
            originDestinationInformationList.add(originDestinationInformation);
        }

        // The page's price type is updated from the same fare family string that goes into the
        // request.
        pageData.setPriceType(BookingPriceType.parse(fareFamily));
        GetAvailabilityBaseRequest getAvailabilityRequest = new GetAvailabilityRequest();

        // spa is set for every module type except REISSUE.
        getAvailabilityRequest.setSpa(getModuleType() != ModuleType.REISSUE);
        getAvailabilityRequest.setPassengerTypeList(pageData.getPassengerTypes());
        getAvailabilityRequest.setOriginDestinationInformationList(originDestinationInformationList);
        getAvailabilityRequest.setFareFamily(fareFamily);
        getAvailabilityRequest.setTripType(pageData.getTripType().getValue());
        getAvailabilityRequest.setDomestic(pageData.isDomestic());

        sendRequest(getAvailabilityRequest);
    }


    @Subscribe
    public void onResponse(GetAvailabilityResponse response) {
        // The dialog closes as soon as any availability response reaches this subscriber; the
        // response itself is not read here.
        dismiss();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_booking_multi_city_cabin_option;
    }

    @Override
    public String getScreenName() {
        return "OB-MC_SelectPaxType";
    }
}
