/*
 * Shows the boarding passes saved on the device in a paged dialog and lets the user refresh them,
 * share one by SMS or email, add them to Google Wallet, and open the airport map, flight status,
 * bag drop and baggage tracking for the selected pass. onDialogViewCreated loads the saved passes
 * and narrows them by the PNR and route passed as arguments. It then builds the pager and sets the
 * buttons for the first page, and the page listener keeps selectedBoardingFlightItem in step with
 * the pager. Network results arrive through the Otto @Subscribe methods. A successful refresh
 * replaces the adapter's list and merges the flights back into saved storage, and a failed one
 * shows the failure state; in both cases a handler resets the update label after five seconds.
 */
package com.weltatix.mobile.ui.main;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.pager.BoardingPassPagerAdapter;
import com.weltatix.mobile.application.BindableBaseDialogFragment;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.databinding.FrCheckinBoardingPassBinding;
import com.weltatix.mobile.dialog.DGBoardingPassContactInfo;
import com.weltatix.mobile.dialog.DGBoardingPassMenu;
import com.weltatix.mobile.dialog.DGNoInternet;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.GetRefreshBoardingPassRequest;
import com.weltatix.mobile.network.requests.SendBoardingPassEmailRequest;
import com.weltatix.mobile.network.requests.SendBoardingPassSMSRequest;
import com.weltatix.mobile.network.responses.GetBaggageStatusResponse;
import com.weltatix.mobile.network.responses.GetBoardingPassRefreshResponse;
import com.weltatix.mobile.network.responses.SendBoardingPassEmailResponse;
import com.weltatix.mobile.network.responses.SendBoardingPassSMSResponse;
import com.weltatix.mobile.network.responses.model.BaggageStatusModel;
import com.weltatix.mobile.network.responses.model.THYBoardingFlight;
import com.weltatix.mobile.network.responses.model.THYBoardingPassenger;
import com.weltatix.mobile.ui.baggage.BSTrackBaggage;
import com.weltatix.mobile.ui.baggage.viewmodel.BaggageStatusViewPagerVM;
import com.weltatix.mobile.ui.checkin.BSBagDropShortcut;
import com.weltatix.mobile.ui.checkin.FRBoardingPassQRCode;
import com.weltatix.mobile.ui.common.FRWebPage;
import com.weltatix.mobile.ui.common.util.enums.CommunicationType;
import com.weltatix.mobile.ui.common.util.model.CommunicationTypeEvent;
import com.weltatix.mobile.ui.flightstatus.ACFlightStatus;
import com.weltatix.mobile.ui.terminalmaps.ACTerminalList;
import com.weltatix.mobile.util.BoardingPassUtil;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.Constants;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.ReissueRequestUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.TViewPagerPageListener;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.analytics.ga4.model.CheckInBoardingPassShareType;
import com.weltatix.mobile.util.checkin.CheckInUtil;
import com.weltatix.mobile.util.enums.AirlineCode;
import com.weltatix.mobile.widget.TButton;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FRBoardingPassCache extends BindableBaseDialogFragment<FrCheckinBoardingPassBinding> implements View.OnClickListener {
    private BoardingPassPagerAdapter adapter;
    /**
     * Set to true by onError when a refresh call fails, and back to false after a refresh response
     * that carries flights.
     */
    private boolean isRefreshFailed = false;
    private ArrayList<THYBoardingFlight> boardingFlights = new ArrayList<>();
    /**
     * Starts as an empty flight. onDialogViewCreated replaces it with the first pass, and the page
     * listener replaces it on each page change. The QR code, the button states, the airport map,
     * the flight status and the baggage request all read it.
     */
    private THYBoardingFlight selectedBoardingFlightItem = new THYBoardingFlight();
    /**
     * Posts the five-second reset of the update label. onDestroyView clears its pending callbacks
     * so that setDefault does not run against a destroyed binding.
     */
    private Handler dialogHandler = new Handler();
    /**
     * These three filters are read from the arguments in updateBoardingFlightsWithIntent; an empty
     * value means that filter is not applied.
     */
    private String savedBoardingPassPnr = "";
    private String savedBoardingPassDeparture = "";
    private String savedBoardingPassArrival = "";
    /**
     * The no-internet banner shown at setup. Closing the dialog and each share response dismiss it
     * if it is still showing.
     */
    public DGNoInternet dialog;

    public static FRBoardingPassCache newInstance() {
        return new FRBoardingPassCache();
    }

    /**
     * With a PNR argument, only the saved passes whose PNR equals it are shown.
     */
    public static FRBoardingPassCache newInstance(String savedBoardingPassPnr) {
        FRBoardingPassCache frBoardingPassCache = new FRBoardingPassCache();
        Bundle args = new Bundle();
        args.putString("bundleTagCacheBoardingPassPnr", savedBoardingPassPnr);
        frBoardingPassCache.setArguments(args);

        return frBoardingPassCache;
    }

    /**
     * The route filter applies only when both the departure and the arrival code are non-empty;
     * otherwise only the PNR filter can narrow the list.
     */
    public static FRBoardingPassCache newInstance(String savedBoardingPassPnr, String savedBoardingPassDeparture, String savedBoardingPassArrival) {
        FRBoardingPassCache frBoardingPassCache = new FRBoardingPassCache();
        Bundle args = new Bundle();
        args.putString("bundleTagCacheBoardingPassPnr", savedBoardingPassPnr);
        args.putString("bundleTagCacheBoardingPassDepartureCode", savedBoardingPassDeparture);
        args.putString("bundleTagCacheBoardingPassArrivalCode", savedBoardingPassArrival);
        frBoardingPassCache.setArguments(args);
        return frBoardingPassCache;
    }

    @Override
    public int getCustomLayoutId() {
        return R.layout.fr_checkin_boarding_pass;
    }

    @Override
    public void onDialogViewCreated() {
        sendGTMEvent("CI_Boarding_Pass_0");
        // Copies the stored map's values into a new list, so the removeIf filtering below does not
        // change the stored map. The page order follows the map's iteration order.
        boardingFlights = new ArrayList<>(BoardingPassUtil.Companion.getSavedBoardingPasses().values());
        updateBoardingFlightsWithIntent();
        // At least one pass must remain after filtering, or get(0) throws
        // IndexOutOfBoundsException.
        selectedBoardingFlightItem = this.boardingFlights.get(0);
        this.adapter = new BoardingPassPagerAdapter(getChildFragmentManager(), this.boardingFlights, new BoardingPassPagerAdapter.OnPagerItemClickListener() {
            @Override
            public void onIconClick(int position) {
                // Shows the QR code for selectedBoardingFlightItem rather than using position. The
                // page listener keeps the two in step for the visible page.
                FRBoardingPassQRCode.Companion.newInstance(selectedBoardingFlightItem).show(getParentFragmentManager(), getTag());
            }
        });
        // ViewPager takes the margin in pixels, so the gap between pages does not scale with
        // screen density.
        getBinding().frBoardingPassVpPager.setPageMargin(32);
        getBinding().frBoardingPassVpPager.setAdapter(this.adapter);

        getBinding().frBoardingPassVpPager.addOnPageChangeListener(new TViewPagerPageListener() {
            @Override
            public void onPageSelected(int position) {
                // The event name carries the page index, so the second page sends
                // "CI_Boarding_Pass_1", matching the "_0" sent for the first page at setup.
                sendGTMEvent("CI_Boarding_Pass_" + position);
                selectedBoardingFlightItem = boardingFlights.get(position);
                setButtons();
            }
        });

        setListeners();

        // The indicator is attached only when there is more than one page, so a single pass shows
        // no dots.
        if (boardingFlights.size() > 1) {
            getBinding().frBoardingPassIndicator.setViewPager(getBinding().frBoardingPassVpPager);
        }

        getBinding().frBoardingPassAddToGoogleWalletButton.setImageResource(CheckInUtil.Companion.getWalletButtonForLanguage());

        if(!CollectionUtil.isNullOrEmpty(boardingFlights)) {
            // Shows the saved time of the first pass; if the date formats to an empty string, a
            // placeholder string is shown instead.
            String savedDate = DateUtil.dateToString(boardingFlights.get(0).getSavedDate());
            getBinding().frBoardingPassTvLastUpdatedDate.setText(savedDate.isEmpty() ? Strings.getString(R.string.SoldOutChar) : savedDate);
        }

        // When offline, a banner appears at the bottom with a transparent background and no
        // dimming. FLAG_NOT_FOCUSABLE lets touches outside the banner reach the boarding pass
        // window behind it.
        if(!DeviceUtil.isNetworkConnected(getContext())){
            dialog = new DGNoInternet(getContext());
            Window window = dialog.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
            dialog.showBoardingPassWarning();

             // Auto-dismisses the banner after 5000 ms, but only if it is still showing and its
             // decor view is still attached to a parent. This plain Handler is separate from
             // dialogHandler, so onDestroyView does not cancel it.
             new Handler().postDelayed(() -> {
                if (dialog != null && dialog.isShowing() && dialog.getWindow() != null && dialog.getWindow().getDecorView().getParent() != null) {
                    dialog.dismiss();
                }
            }, 5000);
        }

        // The Google Wallet button is hidden when the app reports Google Wallet as inactive and
        // shown otherwise.
        if(!THYApp.getInstance().isGoogleWalletActive()){
            setLayoutForGoogleWallet();
        }
        else{
            getBinding().frBoardingPassAddToGoogleWalletButton.setVisibility(View.VISIBLE);
        }

        // Show the update button only if at least one flight has not departed yet
        for (THYBoardingFlight flight : adapter.getItems()) {
            Date currentDate = new Date();
            // after() is strict, so a flight whose departure equals the current time counts as
            // departed. At this point the adapter's items are the filtered boardingFlights list.
            Date flightDate = flight.getDepartureInformation().getDepartureDate();

            if (flightDate.after(currentDate)) {
                getBinding().frBoardingPassLvUpdate.setVisibility(View.VISIBLE);
                break;
            }
        }

        // Sets the button states for the first page, because the page listener fires only on later
        // page changes.
        setButtons();
        updateWatch();
    }

    private void updateWatch() {
        // Delegates to the application; it runs at setup and again after each successful refresh.
        THYApp.getInstance().updateWatch();
    }


    @Override
    public void onClick(View v) {
        if (v == getBinding().frBoardingPassLvUpdate) {
            onUpdateClick();
        } else if (v == getBinding().frBoardingPassIvClose) {
            onCloseClick();
        } else if (v == getBinding().frBoardingPassIvMenu) {
            onMenuClick();
        } else if (v == getBinding().frBoardingPassAddToGoogleWalletButton && getActivity() instanceof MainActivity) {
            if (!CollectionUtil.isNullOrEmpty(boardingFlights)) {
                GA4Util.sendCheckInBoardingPassSharedEvent(getContext(), CheckInBoardingPassShareType.WALLET.getValue());
                ((MainActivity) getActivity()).saveGoogleWalletPass(boardingFlights);
            }
        } else if (v == getBinding().frBoardingPassBtnAirportMap) {
            getBaseActivity().startActivity(ACTerminalList.newIntentForAirportCode(getContext(), selectedBoardingFlightItem.getDepartureInformation().getAirport()));
        } else if (v == getBinding().frBoardingPassBtnTrackYourBag) {
            // Requests the baggage status by PNR and surname of the selected pass. The result is
            // handled by onResponse(GetBaggageStatusResponse).
            enqueue(ReissueRequestUtil.Companion.getGetBaggageStatusRequest(selectedBoardingFlightItem.getPnr(), selectedBoardingFlightItem.getSurname(), Boolean.FALSE, null));
        } else if (v == getBinding().frBoardingPassBtnFlightStatus) {
            // Builds the flight designator by prefixing the airline code to the selected pass's
            // flight number, and passes the departure date formatted by DateUtil.
            getBaseActivity().startActivity(ACFlightStatus.newIntentForFlightStatusDeepLink(requireContext(), null,
                    AirlineCode.TURKISH_AIRLINES.getAirlineCode() + selectedBoardingFlightItem.getFlightCode().getFlightNumber(),
                    DateUtil.getFormatedDateTime(selectedBoardingFlightItem.getDepartureInformation().getDepartureDate())));
        } else if (v == getBinding().frBoardingPassBtnBagDrop) {
            showBagDrop();
        }
    }

    private void setLayoutForGoogleWallet() {
        getBinding().frBoardingPassAddToGoogleWalletButton.setVisibility(View.GONE);
    }


    /**
     * Only these three buttons depend on the selected pass; setButtons never changes the flight
     * status button.
     */
    private void setButtons(){
        setButtonView(getBinding().frBoardingPassBtnTrackYourBag, selectedBoardingFlightItem.isBaggageTrackingButtonActive());
        setButtonView(getBinding().frBoardingPassBtnBagDrop, selectedBoardingFlightItem.isBagDropButtonActive());
        setButtonView(getBinding().frBoardingPassBtnAirportMap, selectedBoardingFlightItem.isAirPortMapButtonActive());

    }

    private void setListeners() {
        getBinding().frBoardingPassIvClose.setOnClickListener(this);
        getBinding().frBoardingPassLvUpdate.setOnClickListener(this);
        getBinding().frBoardingPassIvMenu.setOnClickListener(this);
        getBinding().frBoardingPassAddToGoogleWalletButton.setOnClickListener(this);
        getBinding().frBoardingPassBtnAirportMap.setOnClickListener(this);
        getBinding().frBoardingPassBtnBagDrop.setOnClickListener(this);
        getBinding().frBoardingPassBtnFlightStatus.setOnClickListener(this);
        getBinding().frBoardingPassBtnTrackYourBag.setOnClickListener(this);
    }

    /**
     * A disabled button gets BOARDING_PASS_BUTTON_OPACITY and an enabled one gets
     * BOARDING_PASS_BUTTON_TRANSPARENCY, so the alpha alone shows the state.
     */
    private void setButtonView(TButton button, boolean isEnabled) {
        button.setEnabled(isEnabled);
        if (!isEnabled) {
            button.setAlpha(Constants.BOARDING_PASS_BUTTON_OPACITY);
        } else {
            button.setAlpha(Constants.BOARDING_PASS_BUTTON_TRANSPARENCY);
        }
    }

    public void onCloseClick() {
        // Dismisses the offline banner first, so it does not stay on screen after this dialog
        // closes.
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dismiss();
    }

    public void onUpdateClick() {
        updateBoardingPass();
    }

    public void onMenuClick() {
        // Each menu choice opens the contact dialog with its CommunicationType. onEventReceived
        // handles a CommunicationTypeEvent carrying that type and the entered contact info.
        new DGBoardingPassMenu(getContext(), new DGBoardingPassMenu.OnBoardingPassMenuSelectedListener() {
            @Override
            public void onSmsSelected() {
                new DGBoardingPassContactInfo(getContext(), CommunicationType.SMS).show();
            }

            @Override
            public void onMailSelected() {
                new DGBoardingPassContactInfo(getContext(), CommunicationType.EMAIL).show();
            }
        }).show();
    }


    private void updateDate() {
        // After a successful refresh, the label shows the current time instead of the saved date
        // shown at setup.
        getBinding().frBoardingPassTvLastUpdatedDate.setText(DateUtil.dateToString(new Date()));
    }

    private void updateBoardingFlightsWithIntent() {
        if (getArguments() != null) {
            savedBoardingPassPnr = getArguments().getString("bundleTagCacheBoardingPassPnr","");
            if (!savedBoardingPassPnr.isEmpty()) {
                // Objects.equals compares without failing on null, so when a PNR filter is set, a
                // flight with a null PNR is removed.
                boardingFlights.removeIf(flight -> !java.util.Objects.equals(flight.getPnr(), savedBoardingPassPnr));
            }

            savedBoardingPassDeparture = getArguments().getString("bundleTagCacheBoardingPassDepartureCode","");
            savedBoardingPassArrival = getArguments().getString("bundleTagCacheBoardingPassArrivalCode","");

            if (!savedBoardingPassDeparture.isEmpty() && !savedBoardingPassArrival.isEmpty()) {
                // A flight stays only if both airport codes match. For example, with departure IST
                // and arrival JFK, an IST to JFK pass is kept and an IST to LHR pass is removed.
                boardingFlights.removeIf(flight ->
                        !java.util.Objects.equals(flight.getArrivalInformation().getAirportCode(), savedBoardingPassArrival) ||
                                !java.util.Objects.equals(flight.getDepartureInformation().getAirportCode(), savedBoardingPassDeparture)
                );
            }
        }
    }


        @Subscribe
        public void onResponse(GetBoardingPassRefreshResponse response) {
            // A null response, a missing passenger or an empty flight list counts as a failure,
            // and nothing is stored.
            if (response == null || response.getBoardingPassInfo() == null || CollectionUtil.isNullOrEmpty(response.getBoardingPassInfo().getFlights())) {
                startTimer(false);
                return;
            }
            // The adapter takes the refreshed list for display, and updateFlights then writes the
            // same flights to saved storage. After that the spinner stops and the label shows
            // success.
            adapter.setBoardingFlights(response.getBoardingPassInfo().getFlights());
            adapter.notifyDataSetChanged();
            updateFlights(response.getBoardingPassInfo());

            startTimer(true);
            isRefreshFailed = false;
            updateDate();
            updateWatch();
        }

        // Merges the refreshed flights into the saved boarding passes and stores them again
        private void updateFlights(THYBoardingPassenger boardingResponse) {
            if(boardingResponse == null || boardingResponse.getFlights() == null)
                return;

            HashMap<String, THYBoardingFlight> map = BoardingPassUtil.Companion.getSavedBoardingPasses();

            for (THYBoardingFlight flight : boardingResponse.getFlights()) {
                // A pass with a QR code whose id is not yet stored is added, and a seat of "INF"
                // is always put. A stored pass that comes back with an empty surname gets the
                // stored surname, so the replacement below keeps it.
                if ((!TextUtils.isEmpty(flight.getQrCode()) && !map.containsKey(flight.getBoardingPassId())) || TextUtils.equals(flight.getSeat(), "INF"))
                    map.put(flight.getBoardingPassId(), flight);
                else if (map.containsKey(flight.getBoardingPassId()) && TextUtils.isEmpty(flight.getSurname())) {
                    flight.setSurname(map.get(flight.getBoardingPassId()).getSurname());
                }
            }

            // Each response flight whose id is now stored replaces the stored entry. A response
            // flight without a QR code and with no stored entry is never saved.
            for (THYBoardingFlight flight : boardingResponse.getFlights()) {
                if (map.containsKey(flight.getBoardingPassId()))
                    map.replace(flight.getBoardingPassId(), flight);
            }

            // Every stored entry gets the current time, including passes that were not in the
            // response.
            for (Map.Entry<String, THYBoardingFlight> set : map.entrySet()) {
                set.getValue().setSavedDate(new Date());
            }

            BoardingPassUtil.Companion.updateSavedFlights(map);
        }


    private void updateBoardingPass() {
        // Builds the refresh request from the adapter's items. If the request carries no flights,
        // nothing is sent and the spinner is not shown.
        if (adapter != null && !CollectionUtil.isNullOrEmpty(adapter.getItems())) {
            GetRefreshBoardingPassRequest request = CheckInUtil.Companion.getRefreshBoardingPassRequest(adapter.getItems());

            if (CollectionUtil.isNullOrEmpty(request.getFlights())) {
                return;
            }

            enqueue(request);
            // The update icon is swapped for a playing animation until startTimer stops it on a
            // response or an error.
            getBinding().frBoardingPassIvUpdate.setVisibility(View.GONE);
            getBinding().frBoardingPassLavUpdate.setVisibility(View.VISIBLE);
            getBinding().frBoardingPassLavUpdate.playAnimation();
        }
    }

    @Subscribe
    public void onError(ErrorModel error) {
        // Only refresh errors are handled here; errors from other service methods leave the update
        // label unchanged.
        if (error.getServiceMethod() == ServiceMethod.REFRESH_BOARDING_PASS.getMethodId()) {
            startTimer(false);
            isRefreshFailed = true;
        }
    }

    /**
     * Shows success or failure, stops the animation, restores the icon, and posts setDefault after
     * 5000 ms. Two quick calls post two resets, and each one sets the default label.
     */
    private void startTimer(boolean isSuccess) {
        if (isSuccess)
            setSuccess();
        else
            setFailure();

        getBinding().frBoardingPassLavUpdate.cancelAnimation();
        getBinding().frBoardingPassLavUpdate.setVisibility(View.GONE);
        getBinding().frBoardingPassIvUpdate.setVisibility(View.VISIBLE);

        if (dialogHandler == null)
            dialogHandler = new Handler();

        dialogHandler.postDelayed(() -> {
            setDefault();
        }, 5000);
    }

    /**
     * The resting state shown before any refresh and five seconds after each result.
     */
    private void setDefault() {
        getBinding().frBoardingPassTvUpdateText.setText(Strings.getString(R.string.Update));
        getBinding().frBoardingPassTvUpdateText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_blue));
        getBinding().frBoardingPassIvUpdate.setImageResource(R.drawable.ic_boarding_update);
    }

    private void setSuccess() {
        getBinding().frBoardingPassTvUpdateText.setText(Strings.getString(R.string.Updated));
        getBinding().frBoardingPassTvUpdateText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_green));
        getBinding().frBoardingPassIvUpdate.setImageResource(R.drawable.ic_boarding_updated);
    }

    private void setFailure() {
        getBinding().frBoardingPassTvUpdateText.setText(Strings.getString(R.string.Failure));
        getBinding().frBoardingPassTvUpdateText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_red));
        getBinding().frBoardingPassIvUpdate.setImageResource(R.drawable.ic_fail_red);
    }

    @Subscribe
    public void onEventReceived(CommunicationTypeEvent event) {
        // The current pager index is used against the adapter's items, the list the pager shows.
        THYBoardingFlight selectedItem = adapter.getItems().get(getBinding().frBoardingPassVpPager.getCurrentItem());
        // Both branches send the same flight fields and differ only in where the entered contact
        // info goes: msisdn for SMS and email for EMAIL. Arrival and departure fields are set only
        // when their information is non-null.
        if (event.getCommunicationType().getType() == CommunicationType.SMS.getType()) {
            SendBoardingPassSMSRequest request = new SendBoardingPassSMSRequest();
            request.setPnr(selectedItem.getPnr());
            request.setPassengerId(selectedItem.getpIndex());
            request.setMsisdn(event.getCommunicationInfo());
            if (selectedItem.getArrivalInformation() != null)
                request.setArrivalPort(selectedItem.getArrivalInformation().getAirportCode());
            if (selectedItem.getDepartureInformation() != null) {
                request.setDeparturePort(selectedItem.getDepartureInformation().getAirportCode());
                request.setDepartureDate(selectedItem.getDepartureInformation().getDepartureDate());
            }
            request.setFlightCode(selectedItem.getFlightCode());
            request.setSurname(selectedItem.getSurname());
            enqueue(request);
        } else if (event.getCommunicationType().getType() == CommunicationType.EMAIL.getType()) {
            SendBoardingPassEmailRequest request = new SendBoardingPassEmailRequest();
            request.setPnr(selectedItem.getPnr());
            request.setPassengerId(selectedItem.getpIndex());
            request.setEmail(event.getCommunicationInfo());
            if (selectedItem.getArrivalInformation() != null)
                request.setArrivalPort(selectedItem.getArrivalInformation().getAirportCode());
            if (selectedItem.getDepartureInformation() != null) {
                request.setDeparturePort(selectedItem.getDepartureInformation().getAirportCode());
                request.setDepartureDate(selectedItem.getDepartureInformation().getDepartureDate());
            }
            request.setFlightCode(selectedItem.getFlightCode());
            request.setSurname(selectedItem.getSurname());

            enqueue(request);
        }
    }

    @Subscribe
    public void onResponse(SendBoardingPassSMSResponse response) {
        // A sent SMS closes the offline banner if it is open and shows a confirmation toast; the
        // email handler below does the same.
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        DialogUtils.showToast(getContext(), getStrings(R.string.BookingOtherSms));
    }

    @Subscribe
    public void onResponse(SendBoardingPassEmailResponse response) {
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        DialogUtils.showToast(getContext(), getStrings(R.string.BookingOtherEmail));
    }

    @Subscribe
    public void onResponse(GetBaggageStatusResponse response) {
        // The baggage status map is keyed by flight number and shown as one page for the selected
        // pass.
        setTrackBaggageStatusViewPagerItems(response.getResultInfo().getBaggageStatusMapByFlightNumber());
    }

    /**
     * The bottom sheet opens expanded and cannot be dragged. Tapping a tracking link opens it in a
     * web page fragment and closes this dialog.
     */
    private void setTrackBaggageStatusViewPagerItems(HashMap<String, List<BaggageStatusModel>> segmentListForBaggageStatus) {
        ArrayList<BaggageStatusViewPagerVM> baggageStatusPagerVMList = new ArrayList<>();

        trackBaggageStatusViewPagerItems(segmentListForBaggageStatus, baggageStatusPagerVMList);

        BSTrackBaggage bs = new BSTrackBaggage(requireContext(), baggageStatusPagerVMList, -1, new BSTrackBaggage.BaggageTrackingLinkListener() {
            @Override
            public void onLinkClicked(String link) {
                getBaseActivity().showFragment(FRWebPage.newInstance(Strings.getString(R.string.BaggageTrackingWebPageTitle), link, true));
                dismiss();
            }
        });
        bs.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        bs.getBehavior().setDraggable(false);
        bs.show();
    }

    public void showBagDrop(){
        // The bag drop sheet opens expanded and cannot be dragged shut, like the baggage sheet.
        BSBagDropShortcut dialog = new BSBagDropShortcut(getContext());
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.getBehavior().setDraggable(false);
        dialog.show();
    }

    public void trackBaggageStatusViewPagerItems(HashMap<String, List<BaggageStatusModel>> segmentListForBaggageStatus, ArrayList<BaggageStatusViewPagerVM> baggageStatusPagerList) {
        // The route and date come from the selected pass. The map is looked up by flight number,
        // but the label shown is the full code.
        THYBoardingFlight selectedItem = selectedBoardingFlightItem;

        BaggageStatusViewPagerVM baggageStatusViewPagerVM = new BaggageStatusViewPagerVM();

        if (selectedItem != null) {
            baggageStatusViewPagerVM.setArrivalPort(selectedItem.getArrivalInformation().getAirport());
            baggageStatusViewPagerVM.setDeparturePort(selectedItem.getDepartureInformation().getAirport());
            baggageStatusViewPagerVM.setFlightDate(selectedItem.getDepartureInformation().getDepartureDate());
        }

        // For example, if the selected flight number is a key in the map, its segments are shown
        // and the first segment's carousel is used, or an empty string if that carousel is null.
        // If the number is not a key, an empty segment list is set.
        if (selectedItem != null && segmentListForBaggageStatus.containsKey(selectedItem.getFlightCode().getFlightNumber())) {
            baggageStatusViewPagerVM.setFlightNumber(selectedItem.getFlightCode().getFullCode());
            baggageStatusViewPagerVM.setSegmentListForBaggageStatus(segmentListForBaggageStatus.get(selectedItem.getFlightCode().getFlightNumber()));
            List<BaggageStatusModel> segment = segmentListForBaggageStatus.get(selectedItem.getFlightCode().getFlightNumber());

            if (segment != null && !segment.isEmpty()) {
                baggageStatusViewPagerVM.setArrivalCarousel(segment.get(0).getArrivalCarousel() != null ? segment.get(0).getArrivalCarousel() : "");
            }
        } else
            baggageStatusViewPagerVM.setSegmentListForBaggageStatus(new ArrayList<>());

        baggageStatusPagerList.add(baggageStatusViewPagerVM);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the pending label resets posted by startTimer; the offline banner's own Handler
        // is not cleared here.
        dialogHandler.removeCallbacksAndMessages(null);
    }
}
