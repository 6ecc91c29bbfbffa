/*
 * Fragment in the check-in flow that shows the flights of the current PNR and lets the user pick
 * exactly one before checking in. On view creation it reads PageDataCheckIn, builds one view model
 * per flight for the list, and shows the optional medical status text and route restriction
 * messages. Selection changes arrive as Otto bus events and update selectedFlight, which in turn
 * enables or disables the check-in button. The button leads to the completed-check-in summary, or
 * to a passenger request (after a warning for spa segments) whose response opens passenger
 * selection.
 */
package com.weltatix.mobile.ui.checkin.domestic;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.CheckInFlightListAdapter;
import com.weltatix.mobile.adapter.recycler.adapter.RestrictionsAdapter;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.databinding.FrDomesticFlightSelectionBinding;
import com.weltatix.mobile.db.entities.RouteRestriction;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.requests.GetFlightPassengerRequest;
import com.weltatix.mobile.network.responses.GetFlightDetailResponse;
import com.weltatix.mobile.network.responses.GetFlightPassengerResponse;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationFlight;
import com.weltatix.mobile.network.responses.model.THYSegment;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.checkin.FRBaseCheckIn;
import com.weltatix.mobile.ui.checkin.PageDataCheckIn;
import com.weltatix.mobile.ui.checkin.util.event.FlightCheckChange;
import com.weltatix.mobile.ui.checkin.util.event.FlightInfoClick;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInFlightViewModel;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.RecyclerViewUtil;
import com.weltatix.mobile.util.SpannableTextUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.checkin.CheckInUtil;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.interfaces.CheckInFlightWrapper;

import java.util.ArrayList;
import java.util.List;

public class FRDomesticFlightSelection extends FRBaseCheckIn implements SpannableTextUtil.OnSpannableTextClickListener, View.OnClickListener {

    /**
     * Assigned in onBindFragment, which runs before onViewCreated uses it.
     */
    private FrDomesticFlightSelectionBinding binding;

    /**
     * Rebuilt by setFlights on every view creation; a model's position here is expected to equal
     * its getListIndex().
     */
    private List<CheckInFlightViewModel> viewModels;
    /**
     * The single chosen flight or null; the check-in button is enabled only while it is non-null,
     * so proceedToNextPage never receives null from the button.
     */
    private CheckInFlightViewModel selectedFlight;
    private RestrictionsAdapter adapter;

    /**
     * Creates the fragment with an empty argument bundle; all input comes from the page data.
     */
    public static FRDomesticFlightSelection newInstance() {
        Bundle bundle = new Bundle();
        FRDomesticFlightSelection fragment = new FRDomesticFlightSelection();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBindFragment(ViewDataBinding viewDataBinding) {
        super.onBindFragment(viewDataBinding);
        this.binding = (FrDomesticFlightSelectionBinding) viewDataBinding;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.BLACK_NORMAL_CANCEL);
        toolbarProperties.setActionType(ToolbarProperties.ActionType.CANCEL);
        toolbarProperties.setIconType(ToolbarProperties.IconType.BACK);
        toolbarProperties.setUseToolbarElevation(false);
        toolbarProperties.setTitle(getStrings(R.string.StandaloneCheckIn));
        return toolbarProperties;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every later step reads pageDataCheckIn, so it must be set first.
        pageDataCheckIn = (PageDataCheckIn) getPageData();
        pageDataCheckIn.setTagToReturnBeginningOfFlow(getClass().getSimpleName());

        binding.frDomesticFlightSelectionTvPnr.setText(pageDataCheckIn.getPnr());

        setFlights();
        if (pageDataCheckIn.getCheckInInfo() != null
                && !TextUtils.isEmpty(pageDataCheckIn.getCheckInInfo().getMedicalStatusMessage()))
            showMedicalStatus();

        // Runs after setFlights, because setSelectedFlightInViewModels may have cleared a stale
        // selection that would otherwise leave the button enabled.
        setButtonByChoice(selectedFlight);
        checkRestrictions();

        setOnClickListeners();

        sendViewEvent();
    }

    private void sendViewEvent(){
        THYMemberDetailInfo memberDetailInfo = THYApp.getInstance().getLoginInfo();
        GA4Util.sendCheckInPassengerView(getContext(), pageDataCheckIn, memberDetailInfo);
    }


    private void setOnClickListeners() {
        binding.frDomesticFlightSelectionBtnCheckIn.setOnClickListener(this);
    }

    /**
     * Compares the flight's passengers with the PNR-type passenger list; true means nothing
     * remains to check in on this flight.
     */
    private boolean allPassengerCheckedInForSelectedFlight(CheckInFlightViewModel flightViewModel) {
        return CheckInUtil.Companion.allPassengerCheckedIn(flightViewModel.getFlight(),
                flightViewModel.getPassengerViewModels(), pageDataCheckIn.getCheckInPassengersByPnrType());
    }

    /**
     * The "checkChange" payload lets the adapter rebind only that row's check state in its
     * payload-aware bind.
     */
    private void notifyItemChange(int index) {
        binding.frDomesticFlightSelectionRvFlights.getAdapter().notifyItemChanged(index, "checkChange");
    }

    /**
     * The flight is stored in the page data before branching so the next screens can read it. The
     * completed check comes first, so a fully checked-in flight goes to the summary even if it has
     * a spa segment.
     */
    private void proceedToNextPage(CheckInFlightViewModel selectedFlight) {
        pageDataCheckIn.setFlight((THYOriginDestinationFlight) selectedFlight.getFlight());

        if (allPassengerCheckedInForSelectedFlight(selectedFlight))
            showFragment(FRCheckInSummary.newInstanceCompletedCheckIn(selectedFlight));
        else if (FlightUtil.hasSpaSegment(selectedFlight.getFlight()))
            showSpaFlightWarning(selectedFlight.getFlight());
        else
            sendPassengerFlightRequest(selectedFlight.getFlight());
    }

    /**
     * Reads the field rather than a parameter because it runs later, from the response handler.
     */
    private void proceedToPassengerSelection() {
        showFragment(FRDomesticPassengerSelection.newInstance(selectedFlight));
    }

    private void sendPassengerFlightRequest(CheckInFlightWrapper selectedFlight) {
        // Index and departure airport come from the first segment only.
        THYSegment segment = (THYSegment) selectedFlight.getSegments().get(0);

        GetFlightPassengerRequest request = new GetFlightPassengerRequest();
        request.setPnr(pageDataCheckIn.getPnr());
        request.setFlightIndex(segment.getIndex());
        request.setAirportCode(segment.getDepartureInformation().getAirportCode());
        request.setAgency(pageDataCheckIn.isAgency());

        // The matching GetFlightPassengerResponse is delivered to onResponse, which advances the
        // flow.
        enqueue(request);
    }

    private void setButtonByChoice(CheckInFlightViewModel selectedFlight) {
        boolean enable = selectedFlight != null;

        binding.frDomesticFlightSelectionBtnCheckIn.setEnabled(enable);
    }

    /**
     * Keeps single selection: the clicked row is selected, all others deselected, and only rows
     * whose state flips are notified. Example with three rows, row 0 selected and row 1 clicked:
     * row 0 goes from true to false and row 1 from false to true, so both are notified; row 2 is
     * unchanged and not notified. An index outside the list selects nothing and leaves
     * selectedFlight null.
     */
    private void setFlightSelectedAndNotifyAdapter(int clickedFlightIndex) {
        selectedFlight = null;
        for (int i = 0; i < viewModels.size(); i++) {
            boolean willSelect = i == clickedFlightIndex ? true : false;
            if (viewModels.get(i).isSelected() != willSelect)
                notifyItemChange(i);

            viewModels.get(i).setSelected(willSelect);
            if (willSelect)
                selectedFlight = viewModels.get(i);
        }
    }

    private void setFlights() {
        binding.frDomesticFlightSelectionRvFlights.setHasFixedSize(true);
        binding.frDomesticFlightSelectionRvFlights.setLayoutManager(RecyclerViewUtil.getLayoutManager(getContext()));
        binding.frDomesticFlightSelectionRvFlights.setNestedScrollingEnabled(false);

        // The selection flags of these fresh models start from the helper's result; a previous
        // choice is reapplied just below.
        viewModels = CheckInUtil.Companion.getViewModelsForFlights(pageDataCheckIn.getCheckInInfo().getOriginDestinationFlightList(),
                pageDataCheckIn.getCheckInPassengersByPnrType(), pageDataCheckIn.getCheckInInfo().isRequiredApis(),
                pageDataCheckIn.getPnr(), pageDataCheckIn.getLastName());


        // Must run before the adapter is attached so the first bind already shows the restored
        // selection.
        setSelectedFlightInViewModels(viewModels);
        binding.frDomesticFlightSelectionRvFlights.setAdapter(new CheckInFlightListAdapter(viewModels));
    }

    /**
     * Restores a choice kept from an earlier view, by index, into the rebuilt list. Example:
     * selectedFlight has listIndex 2 but the new list holds two flights, so the index is missing
     * and the selection is dropped.
     */
    private void setSelectedFlightInViewModels(List<CheckInFlightViewModel> viewModels) {
        if (selectedFlight != null && !CollectionUtil.isNullOrEmpty(viewModels)) {
            if (CollectionUtil.listContainsIndex(viewModels, selectedFlight.getListIndex()))
                viewModels.get(selectedFlight.getListIndex()).setSelected(true);
            else
                selectedFlight = null;
        }
    }

    /**
     * The request is sent only from the positive button; closing the dialog any other way leaves
     * the user on this screen.
     */
    private void showSpaFlightWarning(final CheckInFlightWrapper selectedFlight) {
        DGWarning dgWarning = new DGWarning(getContext());
        dgWarning.setTitle(Strings.getString(R.string.Attentions));
        dgWarning.setPositiveButtonText(Strings.getString(R.string.Ok));
        dgWarning.setContentText(Strings.getString(R.string.IATCICheckInWarningMessage));
        dgWarning.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                sendPassengerFlightRequest(selectedFlight);
            }
        });
        dgWarning.show();

    }

    /**
     * Flight info taps from list rows are handled by the base check-in fragment.
     */
    @Subscribe
    public void onClickFlightInfo(FlightInfoClick flightInfoClick) {
        onFlightInfoClick(flightInfoClick.flightWrapper);
    }

    /**
     * Unchecking only clears the field; the models' selected flags are left as they are. The
     * button state is refreshed in both branches.
     */
    @Subscribe
    public void onFlightCheckChanged(FlightCheckChange flightCheckChange) {
        if (flightCheckChange.isChecked)
            setFlightSelectedAndNotifyAdapter(flightCheckChange.viewModel.getListIndex());
        else
            selectedFlight = null;

        setButtonByChoice(selectedFlight);
    }

    /**
     * The response body is not read here; its arrival alone moves to passenger selection.
     */
    @Subscribe
    public void onResponse(GetFlightPassengerResponse getFlightPassengerResponse) {
        proceedToPassengerSelection();
    }

    @Subscribe
    public void onResponse(GetFlightDetailResponse response) {
        onFlightInfoResponse(response);
    }

    /**
     * The url argument is a key into the app's web info table; an unknown key opens nothing.
     */
    @Override
    public void onSpannableTextClickListener(String url, int title) {
        THYWebInfo webInfo = THYAppData.getInstance().getWebUrl(url);

        if (webInfo == null) {
            return;
        }

        showWebFragment(getStrings(title), webInfo.getUrl(), true);
    }

    /**
     * LinkMovementMethod makes link spans inside the message respond to taps.
     */
    private void showMedicalStatus() {
        binding.frDomesticFlightSelectionTvMedicalStatusMessage.setText(pageDataCheckIn.getCheckInInfo().getMedicalStatusMessage());
        binding.frDomesticFlightSelectionTvMedicalStatusMessage.setVisibility(View.VISIBLE);
        binding.frDomesticFlightSelectionTvMedicalStatusMessage.setClickable(true);
        binding.frDomesticFlightSelectionTvMedicalStatusMessage.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Each availability message becomes a RouteRestriction that carries only that text; nothing is
     * shown when the list is null or empty.
     */
    private void checkRestrictions() {
        if (pageDataCheckIn.getCheckInInfo().getAvailabilityInfoByOndMessageList() != null && !pageDataCheckIn.getCheckInInfo().getAvailabilityInfoByOndMessageList().isEmpty()) {
            ArrayList<RouteRestriction> restrictionList = new ArrayList<>();
            for (String i : pageDataCheckIn.getCheckInInfo().getAvailabilityInfoByOndMessageList()) {
                RouteRestriction routeRestriction = new RouteRestriction(null, null, i, null, null);
                restrictionList.add(routeRestriction);
            }

            if (restrictionList.size() > 0) {
                showRestrictions(restrictionList);
            }
        }
    }

    /**
     * The check-in button is the only view registered with this listener.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.frDomesticFlightSelectionBtnCheckIn) {
            proceedToNextPage(selectedFlight);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_domestic_flight_selection;
    }

    /**
     * Returning true makes the base fragment inflate the layout with data binding and pass the
     * binding to onBindFragment.
     */
    @Override
    public boolean isBindingEnable() {
        return true;
    }
}
