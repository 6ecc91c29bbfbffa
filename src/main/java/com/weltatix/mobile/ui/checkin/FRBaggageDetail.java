/*
 * Shows a dialog with the baggage allowance of each passenger on one check-in flight, plus links
 * to baggage web pages and a button to buy extra baggage. newInstance puts the check-in view model
 * into the arguments. When the view is created, the view model is read back and the page data is
 * fetched, and both feed the passenger list. Tapping the buy card enqueues a baggage request. The
 * Otto-delivered GetExtraBaggageResponse then opens the extra-baggage activity, using data from
 * the response and the check-in page data. An info-clicked event enqueues a flight detail request
 * for the same flight.
 */
package com.weltatix.mobile.ui.checkin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.FlightSsrInfoAdapter;
import com.weltatix.mobile.application.BindableBaseDialogFragment;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.databinding.FrCheckinBaggageOptionBinding;
import com.weltatix.mobile.network.requests.GetFlightDetailRequest;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.GetExtraBaggageResponse;
import com.weltatix.mobile.network.responses.model.THYExtraBaggageDetailInfo;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.baggage.ACExtraBaggage;
import com.weltatix.mobile.ui.baggage.model.InfoClickedEvent;
import com.weltatix.mobile.ui.baggage.viewmodel.FlightExtraBaggageSelectionVM;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInFlightViewModel;
import com.weltatix.mobile.ui.common.FRWebPage;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.util.RecyclerViewUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.ancillary.AncillaryUtil;
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil;
import com.weltatix.mobile.util.checkin.CheckInUtil;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.flowinfo.FlowInfoManager;
import com.weltatix.mobile.util.logger.RemoteLogger;

import java.util.ArrayList;

public class FRBaggageDetail extends BindableBaseDialogFragment<FrCheckinBaggageOptionBinding> implements View.OnClickListener {
    /**
     * Key under which newInstance stores the view model and readBundleData reads it back.
     */
    private static final String BUNDLE_TAG_CHECK_IN_VM = "bundleTagCheckInVM";
    /**
     * Stays null when the fragment has no arguments; onResponse returns early in that case.
     */
    private CheckInFlightViewModel viewModel;
    /**
     * Cast from getPageData() when the view is created; the PNR, last name, token, agency flag and
     * baggage parameters used below all come from it.
     */
    private PageDataCheckIn pageData;

    /**
     * Storing the view model in the arguments bundle keeps it with the fragment, so it is
     * available again if the system recreates the fragment.
     */
    public static FRBaggageDetail newInstance(CheckInFlightViewModel viewModel) {
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_TAG_CHECK_IN_VM, viewModel);
        FRBaggageDetail fragment = new FRBaggageDetail();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDialogViewCreated() {
        readBundleData();
        getBinding().frBaggageOptionTvExcessBaggage.setText(Strings.getStringHtml(R.string.ExcessBaggageChargeAnd));

        // Must be assigned before setPassengerAdapter runs, because the adapter takes its baggage
        // parameters from this page data.
        pageData = (PageDataCheckIn) getPageData();

        getBinding().frReissueTvBaggageOptionMoreInformation.setText(Strings.getStringHtml(R.string.FormoreinformationHtmlAnd));
        setPassengerAdapter();
        setOnClickListeners();
    }

    private void setOnClickListeners() {
        getBinding().frReissueTvBaggageOptionMoreInformation.setOnClickListener(this);
        getBinding().frBaggageOptionTvExcessBaggage.setOnClickListener(this);
        getBinding().frBaggageOptionIvClose.setOnClickListener(this);
        getBinding().frBaggageOptionLlForMore.setOnClickListener(this);
        getBinding().frBaggageOptionCvBuyBaggage.frBaggageOptionCvRoot.setOnClickListener(this);
    }

    private void readBundleData() {
        if (getArguments() == null) {
            return;
        }
        viewModel = (CheckInFlightViewModel) getArguments().getSerializable(BUNDLE_TAG_CHECK_IN_VM);
    }

    private void setPassengerAdapter() {
        // ExtraBaggageUtil derives the per-passenger selection view models from the check-in
        // flight view model.
        ArrayList<FlightExtraBaggageSelectionVM> infoViewModelList = ExtraBaggageUtil.getViewModelForCheckInFlights(viewModel);
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        getBinding().frBaggageOptionRvPassenger.setNestedScrollingEnabled(false);
        getBinding().frBaggageOptionRvPassenger.setLayoutManager(RecyclerViewUtil.getLayoutManager(getContext()));
        getBinding().frBaggageOptionRvPassenger.setAdapter(new FlightSsrInfoAdapter(infoViewModelList, true, pageData.getBaggageParameters(), true, false, false));
    }

    @Subscribe
    public void onResponse(GetExtraBaggageResponse response) {
        THYExtraBaggageDetailInfo info = response.getInfo();
        // Opens nothing when the response has no info or when no flight is known for this dialog.
        if (info == null || viewModel == null || viewModel.getFlight() == null) {
            return;
        }

        // Reduces the response's traveler list to the passengers that match this flight, the
        // check-in passenger list and the agency flag.
        ArrayList<THYTravelerPassenger> passengers = CheckInUtil.Companion.getPassengersByPnrType(info.getAirTravelerList(),
                viewModel,
                pageData.getCheckInInfo().getPassengerList(),
                pageData.isAgency());

        // Builds the flow key for a baggage ancillary started from check-in.
        String flowInfoKey = FlowInfoManager.createFlowInfoKeyForValues(FlowStarterModule.CHECK_IN, AncillaryUtil.getBaggageAncillaryType());

        // An empty key is only reported to Crashlytics as a non-fatal exception. The activity
        // below is still started with that key. A null source type appears as "ErrorSourceType" in
        // the report.
        if (StringsUtil.isEmpty(flowInfoKey)) {
            String sourceTypeName = pageData.getSourceType() != null ? pageData.getSourceType().name() : "ErrorSourceType";
            RemoteLogger.logToCrashlyticsAsException("FlowException - Method:getExtraBaggageResponse "
                    + "ClassName:" + getClass().getSimpleName()
                    + " isAgency:" + pageData.isAgency()
                    + " sourceType:" + sourceTypeName);
        }

        // Hands the response's segments, baggage lists and catalog to the extra-baggage activity,
        // together with the booking identifiers and pricing settings from the page data.
        startActivity(ACExtraBaggage.Companion.newIntent(getContext(),
                info.getOriginDestinationOptionList(),
                passengers,
                info.getPassengerBaggageList(),
                info.getExtraBaggageCatalogMap(),
                pageData.getLastName(),
                pageData.getPnr(),
                pageData.getToken(),
                pageData.getContactPassenger(),
                pageData.isAgency(),
                pageData.getSourceType(),
                flowInfoKey,
                false,
                pageData.getPassengerTypes(),
                pageData.getExtraBaggageBundleOffer(),
                pageData.getDefaultCurrencyCode(),
                pageData.getBaggageParameters(),
                pageData.getTripType(),
                pageData.getAncillaryPriceBreakDownPopUpText()));
    }

    @Subscribe
    public void onFlightInfoClickedEvent(InfoClickedEvent event) {
        // The request carries the view model's flight converted to booking segments; its response
        // is not handled in this fragment.
        GetFlightDetailRequest request = new GetFlightDetailRequest();
        request.setFlightSegmentList(FlightUtil.convertToBookingSegment(viewModel.getFlight()));
        enqueue(request);
    }

    @Override
    public void onClick(View v) {
        if (v == getBinding().frReissueTvBaggageOptionMoreInformation) {
            // Nothing is shown when the app data holds no "ExtraLuggage" web entry.
            THYWebInfo web = THYAppData.getInstance().getWebUrl("ExtraLuggage");
            String title = getStrings(R.string.ExtraBaggageAllowance);
            if (web == null) {
                return;
            }
            String urlStr = web.getUrl();
            getBaseActivity().showFragment(FRWebPage.newInstance(title, urlStr, true));
        } else if (v == getBinding().frBaggageOptionTvExcessBaggage) {

            THYWebInfo web = THYAppData.getInstance().getWebUrl("ExcessLuggage");

            // Opens the page only when the entry exists and its URL is non-empty. The class name
            // and key are also passed to the web page.
            if (web != null && !TextUtils.isEmpty(web.getUrl())) {
                String title = getStrings(R.string.ExcessLuggage);
                String urlStr = web.getUrl();
                getBaseActivity().showFragment(FRWebPage.newInstance(title, urlStr, true, getClass().getName(), "ExcessLuggage"));
            }
        } else if (v == getBinding().frBaggageOptionIvClose) {
            dismiss();
        } else if (v == getBinding().frBaggageOptionLlForMore) {
            // Passes the rules text from a string resource, in the argument the other branches
            // fill with a URL.
            getBaseActivity().showFragment(FRWebPage.newInstance(Strings.getString(R.string.LuggageRules),
                    String.valueOf(Strings.getStringHtmlPure(R.string.CheckinLuggageDesc, true)),
                    false));
        } else if (v == getBinding().frBaggageOptionCvBuyBaggage.frBaggageOptionCvRoot) {
            // Starts the purchase with the PNR and last name under MANAGE_FLIGHT. The e-ticket
            // list is sent only for agency bookings and is null otherwise. The reply arrives in
            // onResponse.
            enqueue(ExtraBaggageUtil.createBaggageRequest(pageData.getPnr(), pageData.getLastName(), FlowStarterModule.MANAGE_FLIGHT,
                    pageData.isAgency() ? pageData.getPassengerETicketInfoList() : null));
        }
    }

    @Override
    public int getCustomLayoutId() {
        // Layout inflated for the FrCheckinBaggageOptionBinding used throughout.
        return R.layout.fr_checkin_baggage_option;
    }
}
