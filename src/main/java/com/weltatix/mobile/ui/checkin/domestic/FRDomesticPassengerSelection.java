/*
 * A domestic check-in screen that shows the PNR and flight, lists the booking's passengers for
 * selection and sends the selected ones on to the baggage questions. When the view is created it
 * may first enqueue a quick APIS form entry request. The passenger list is then built from the
 * response, built after an error from that same service, or built at once when no request is sent.
 * Otto @Subscribe handlers take row clicks and network responses and pass most of them to
 * base-class handlers. The inherited flightViewModel and pageDataCheckIn hold the shared state:
 * selection flags live on the passenger view models, and the selected indexes are written back to
 * pageDataCheckIn before navigating.
 */
package com.weltatix.mobile.ui.checkin.domestic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.CheckInPassengerListAdapter;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.databinding.FrDomesticPassengerSelectionBinding;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.QuickApisFormEntryRequest;
import com.weltatix.mobile.network.responses.EnterApisResponse;
import com.weltatix.mobile.network.responses.GetBoardingPassResponse;
import com.weltatix.mobile.network.responses.GetExtraBaggageAdditionalResponse;
import com.weltatix.mobile.network.responses.GetFFProgramDetailResponse;
import com.weltatix.mobile.network.responses.GetFlightDetailResponse;
import com.weltatix.mobile.network.responses.GetReservationDetailResponse;
import com.weltatix.mobile.network.responses.QuickApisFormEntryResponse;
import com.weltatix.mobile.network.responses.UpdateFqtvResponse;
import com.weltatix.mobile.network.responses.ValidateFQTVPassengerResponse;
import com.weltatix.mobile.network.responses.model.THYReservationIdentifier;
import com.weltatix.mobile.ui.booking.util.model.EventEditContactModel;
import com.weltatix.mobile.ui.checkin.util.event.PassengerApisInfoClick;
import com.weltatix.mobile.ui.checkin.util.event.PassengerBoardingPassClick;
import com.weltatix.mobile.ui.checkin.util.event.PassengerCheckChange;
import com.weltatix.mobile.ui.checkin.util.event.PassengerMemberInfoClick;
import com.weltatix.mobile.ui.checkin.util.event.PassengerSeatChangeClick;
import com.weltatix.mobile.ui.checkin.util.model.AgencyContactInfoSaveClick;
import com.weltatix.mobile.ui.checkin.util.model.PassengerContactInfoEditClick;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInFlightViewModel;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel;
import com.weltatix.mobile.ui.common.util.model.ApprovalCodeEvent;
import com.weltatix.mobile.ui.reissue.FRUpdateAgencyPassengerContactInfo;
import com.weltatix.mobile.ui.reissue.util.enums.ReasonType;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.RecyclerViewUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.TypeFaces;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.busevent.MBKEvent;
import com.weltatix.mobile.util.checkin.CheckInUtil;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.flight.FlightRouteViewUtil;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

import java.util.ArrayList;

/**
 * Builds on FRBaseCheckInPassenger, which supplies the page data, the flight view model and the
 * handlers that most subscribers here forward to.
 */
public class FRDomesticPassengerSelection extends FRBaseCheckInPassenger {

    /**
     * Assigned only in onBindFragment; every view access in this class reads it, so they all
     * assume binding has already happened.
     */
    private FrDomesticPassengerSelectionBinding binding;

    /**
     * Tag given to showFragment on both routes into FRDomesticBaggageQuestions, whether reached
     * directly from Continue or through the random seating dialog.
     */
    public static final String TAG_CHECK_IN_BACK_NAV_TO_PASSENGER_SELECTION = "checkInBagNavToPassengerSelection";

    /**
     * The view model reaches the fragment only through the arguments Bundle, packed by the base
     * class's packArguments.
     */
    public static FRDomesticPassengerSelection newInstance(CheckInFlightViewModel viewModel) {
        FRDomesticPassengerSelection f = new FRDomesticPassengerSelection();
        f.setArguments(FRBaseCheckInPassenger.packArguments(viewModel));
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_domestic_passenger_selection;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    @Override
    public void onBindFragment(ViewDataBinding binding) {
        super.onBindFragment(binding);
        // The cast holds because getLayoutId returns the layout that generates
        // FrDomesticPassengerSelectionBinding.
        this.binding = (FrDomesticPassengerSelectionBinding) binding;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        // Starts from the base properties and overrides colour, action, icon, elevation and title
        // for standalone check-in.
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.BLACK_NORMAL_CANCEL);
        toolbarProperties.setActionType(ToolbarProperties.ActionType.CANCEL);
        toolbarProperties.setIconType(ToolbarProperties.IconType.BACK);
        toolbarProperties.setUseToolbarElevation(false);
        toolbarProperties.setTitle(getStrings(R.string.StandaloneCheckIn));
        return toolbarProperties;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Steps run in order. setFlight and setUIForSelection use the flightViewModel already
        // present, and the quick APIS check goes last because it either starts a request, leaving
        // the list empty until a reply, or fills the list right away.
        binding.frDomesticPassengerSelectionTvPnr.setText(pageDataCheckIn.getPnr());
        setFlight();
        setUIForSelection();
        setClickListeners();
        checkQuickApisForm();
    }

    private void checkQuickApisForm() {
        // All three must hold: the app-level quick APIS flag, a domestic booking, and the util's
        // verdict on the current passenger list. Otherwise the list is built without a network
        // call.
        if (THYApp.getInstance().isQuickApisFormEntryActive()
                && pageDataCheckIn.getCheckInInfo().isDomestic()
                && CheckInUtil.Companion.shouldCallQuickApis(pageDataCheckIn.getCheckInInfo().getPassengerList())) {
            QuickApisFormEntryRequest request = new QuickApisFormEntryRequest();
            request.setAgency(pageDataCheckIn.isAgency());
            request.setReservationIdentifier(new THYReservationIdentifier(pageDataCheckIn.getPnr(), pageDataCheckIn.getLastName()));
            // When adding passengers is open, the ticket list already stored on the page data is
            // sent; otherwise ticket numbers are derived from the check-in info.
            request.setPassengerETicketInfoList(pageDataCheckIn.getCheckInInfo().isOpenAddPassenger() ? pageDataCheckIn.getPassengerETicketInfoList() : CheckInUtil.Companion.getTicketNumbers(pageDataCheckIn.getCheckInInfo()));
            // Agency flows send the passengers filtered by PNR type rather than the full list from
            // the check-in info.
            request.setPassengerList(pageDataCheckIn.isAgency() ? pageDataCheckIn.getCheckInPassengersByPnrType() : pageDataCheckIn.getCheckInInfo().getPassengerList());
            // The reply arrives in onResponse(QuickApisFormEntryResponse) and a failure in
            // onError. Both end in setPassengers, so the list appears either way.
            enqueue(request);
        } else {
            setPassengers();
        }
    }

    private void setClickListeners() {
        binding.frDomesticPassengerSelectionIvBaggage.setOnClickListener(this);
        binding.frDomesticPassengerSelectionBtnContinue.setOnClickListener(this);
        binding.frDomesticPassengerSelectionClFlight.setOnClickListener(this);
    }

    @Override
    public void updatePassenger(int position, Object payload) {
        // Passes a payload so the adapter can do a partial rebind of one row instead of a full
        // redraw.
        binding.frDomesticPassengerSelectionRvPassengers.getAdapter().notifyItemChanged(position, payload);
    }

    private boolean allPassengerCheckedIn() {
        // Delegates to the util with the flight, the current passenger view models and the raw
        // passenger list from the check-in info.
        return CheckInUtil.Companion.allPassengerCheckedIn(flightViewModel.getFlight(), flightViewModel.getPassengerViewModels(), pageDataCheckIn.getCheckInInfo().getPassengerList());
    }

    private void notifyAdapterForSelectionChanges() {
        // Notifies every row, not only the toggled one, so each row can react to the new selection
        // state.
        for (int i = 0; i < flightViewModel.getPassengerViewModels().size(); i++) {
            updatePassenger(i, CheckInPassengerListAdapter.PassengerStateChange.CHECK_CHANGE);
        }
    }

    private void parsePassengerModels() {
        // Replaces flightViewModel with one rebuilt from the current check-in info and stored
        // selected indexes. It carries over the old model's surname and list index, so it must run
        // after an earlier model exists. The false flag differs from the baggage icon path, which
        // passes true.
        flightViewModel = CheckInUtil.Companion.getViewModelForFlight(pageDataCheckIn.getCheckInInfo(),
                pageDataCheckIn.getCheckInPassengersByPnrType(),
                false,
                pageDataCheckIn.getSelectedPassengerIndex(),
                flightViewModel.getSurname(),
                flightViewModel.getListIndex());
    }

    private CheckInFlightViewModel prepareModelBySelectedPassengers() {
        // Has a side effect: every call overwrites the selected indexes in pageDataCheckIn before
        // returning a new model that holds only the selected passengers.
        pageDataCheckIn.setSelectedPassengerIndex(CheckInUtil.Companion.getSelectedPassengerIndexes(flightViewModel));
        return new CheckInFlightViewModel(flightViewModel, CheckInUtil.Companion.getSelectedPassengers(flightViewModel));
    }

    private void proceedBaggageQuestion() {
        // Recomputes the selected model at the moment it is called, so a dialog confirmation
        // navigates with the selection current at that point.
        showFragment(FRDomesticBaggageQuestions.newInstance(prepareModelBySelectedPassengers()), TAG_CHECK_IN_BACK_NAV_TO_PASSENGER_SELECTION);
    }

    private void setFlight() {
        binding.itemCheckInFlightTfdvFlightDate.setCalendar(flightViewModel.getFlightDate());
        // The route view is configured through a builder chain and only redrawn at the end, so
        // every setter must come before reDrawView.
        binding.itemCheckInFlightTfdRoute.setTimeTypeFace(TypeFaces.getFont(getContext(), FontType.EXTRA_BOLD))
                .setPortTypeFace(TypeFaces.getFont(getContext(), FontType.NORMAL))
                .setViewModel(FlightRouteViewUtil.getViewModelForFlights(flightViewModel.getFlight()))
                .setCircleColor(Utils.getColor(getContext(), R.color.gray_dark))
                .setTextColor(Utils.getColor(getContext(), R.color.white))
                .setInnerTextSize(getResources().getDimension(R.dimen.text_x_small_size))
                .setMainTextSize(getResources().getDimension(R.dimen.text_small_size)).reDrawView();
    }

    private void setPassengers() {
        // Rebuilding the models first means the adapter below gets fresh view models, and their
        // selection flags come from the stored selected indexes.
        parsePassengerModels();
        CheckInUtil.Companion.hasMoreThanOneSelectablePassenger(flightViewModel);
        allPassengerCheckedIn();
        binding.frDomesticPassengerSelectionRvPassengers.setLayoutManager(
                RecyclerViewUtil.getLayoutManager(getContext()));
        // Fixed size and disabled nested scrolling suit a list embedded in an outer scrolling
        // layout.
        binding.frDomesticPassengerSelectionRvPassengers.setHasFixedSize(true);
        binding.frDomesticPassengerSelectionRvPassengers.setNestedScrollingEnabled(false);

        // setPassengers runs again after FQTV updates, agency contact saves and quick APIS
        // results, so the divider is added only once instead of stacking a new decoration on each
        // call.
        if (binding.frDomesticPassengerSelectionRvPassengers.getItemDecorationCount() == 0) {
            binding.frDomesticPassengerSelectionRvPassengers.addItemDecoration(
                    RecyclerViewUtil.getDivider(
                            binding.frDomesticPassengerSelectionRvPassengers.getContext(),
                            R.drawable.divider_transparent));
        }

        // A new adapter is set on each call, replacing the previous one along with its old view
        // model list.
        binding.frDomesticPassengerSelectionRvPassengers.setAdapter(new CheckInPassengerListAdapter(
                flightViewModel.getPassengerViewModels(),
                false,
                pageDataCheckIn.isAgency(),
                pageDataCheckIn.getCheckInInfo().isShowContactInfo()));
    }

    private void setUIForSelection() {
        // Continue is enabled exactly when at least one passenger is selected; with zero selected
        // it is disabled.
        if (CheckInUtil.Companion.isAtLeastOnePassengerSelected(flightViewModel)) {
            binding.frDomesticPassengerSelectionBtnContinue.setEnabled(true);
        } else {
            binding.frDomesticPassengerSelectionBtnContinue.setEnabled(false);
        }
    }

    private void showRandomSeatingConfirmPopUp(String message) {
        // Only the positive button has a handler here, so Cancel just dismisses and the user stays
        // on this screen.
        DGWarning dgWarning = new DGWarning(getBaseActivity());
        dgWarning.setTitle(R.string.Warning);
        dgWarning.setContentText(message);
        dgWarning.setPositiveButtonText(Strings.getString(R.string.Continue));
        dgWarning.setNegativeButtonText(Strings.getString(R.string.Cancel));
        dgWarning.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                proceedBaggageQuestion();
            }
        });
        dgWarning.show();
    }


    private void proceedPassengerSelection(PassengerCheckChange passengerCheckChange, boolean isChecked) {
        // Sets the flag on the event's view model, then refreshes rows and the Continue button so
        // both reflect the change.
        passengerCheckChange.viewModel.setSelected(isChecked);
        notifyAdapterForSelectionChanges();
        setUIForSelection();
    }

    @Subscribe
    public void onClickApisInfo(PassengerApisInfoClick passengerApisInfoClick) {
        // Passes the passenger index, not the view model, to the base handler.
        onApisInfoClick(passengerApisInfoClick.viewModel.getPassengerIndex());
    }

    @Subscribe
    public void onClickBoardingPass(PassengerBoardingPassClick passengerBoardingPassClick) {
        super.onGenerateBoardingPassClick(passengerBoardingPassClick.viewModel);
    }

    @Subscribe
    public void onClickChangeSeat(PassengerSeatChangeClick passengerSeatChangeClick) {
        super.onClickChangeSeat(passengerSeatChangeClick.viewModel);
    }

    @Subscribe
    public void onClickContactInfoEdit(PassengerContactInfoEditClick passengerContactInfoEditClick) {
        super.onClickContactInfoEdit(passengerContactInfoEditClick.getViewModel());
    }

    @Subscribe
    public void onClickAgencyContactInfoSave(AgencyContactInfoSaveClick agencyContactInfoSaveClick) {
        // Reloads the list only when the event says contacts were updated; other saves leave it
        // untouched.
        if (agencyContactInfoSaveClick.getUpdateContacts()) {
            setPassengers();
        }
    }

    @Subscribe
    public void onClickMemberInfo(PassengerMemberInfoClick passengerMemberInfoClick) {
        super.onMemberInfoClick(passengerMemberInfoClick.viewModel.getPassengerIndex());
    }

    @Subscribe
    public void onMBPEvent(MBKEvent mbkEvent) {
        super.onMBPEvent();
    }

    @Subscribe
    public void onPassengerCheckChange(PassengerCheckChange passengerCheckChange) {
        // A warning appears only when a passenger is being unchecked and their view model asks for
        // it. Checking, or unchecking an unflagged passenger, applies at once.
        if (!passengerCheckChange.isChecked() && passengerCheckChange.viewModel.isShowUnCheckPassengerWarning()) {
            DGWarning dgWarning = new DGWarning(getBaseActivity());
            dgWarning.setTitle(R.string.Warning);
            dgWarning.setContentText(Strings.getString(R.string.CheckInUnSelectPassengerWarning));
            dgWarning.setPositiveButtonText(Strings.getString(R.string.Continue));
            dgWarning.setNegativeButtonText(Strings.getString(R.string.Cancel));
            dgWarning
                    .setOnDialogListener(new DGBase.OnDialogListener() {
                        @Override
                        public void onPositiveClicked() {
                            // Continue confirms the unselect.
                            proceedPassengerSelection(passengerCheckChange, false);
                        }

                        @Override
                        public void onNegativeClicked() {
                            // Cancel restores the selection to true. Rows are re-notified so the
                            // row shown as unchecked is redrawn checked again.
                            proceedPassengerSelection(passengerCheckChange, true);
                        }

                        @Override
                        public void onClosedDialog() {
                            // Dismissing the dialog counts as cancel and keeps the passenger
                            // selected.
                            proceedPassengerSelection(passengerCheckChange, true);
                        }
                    });
            dgWarning.show();
        } else {
            // No dialog is needed, so the event's own checked state is applied directly.
            proceedPassengerSelection(passengerCheckChange, passengerCheckChange.isChecked());
        }
    }

    @Subscribe
    public void onResponse(UpdateFqtvResponse response) {
        // After the base handles the FQTV update, the list is rebuilt so rows show the changed
        // data.
        super.onFQTVResponse(response);
        setPassengers();
    }

    @Subscribe
    public void onResponse(EnterApisResponse enterApisResponse) {
        super.onApisUpdate(enterApisResponse);
    }

    @Subscribe
    public void onResponse(GetFFProgramDetailResponse getFFProgramDetailResponse) {
        super.onFfpListResponse(getFFProgramDetailResponse);
    }

    @Subscribe
    public void onResponse(GetFlightDetailResponse getFlightDetailResponse) {
        onFlightInfoResponse(getFlightDetailResponse);
    }

    @Subscribe
    public void onResponse(GetBoardingPassResponse getBoardingPassResponse) {
        super.onBoardingPassResponse(getBoardingPassResponse);
    }

    @Override
    @Subscribe
    public void onError(ErrorModel errorModel) {
        // Only a failed quick APIS call is handled: it falls back to building the list from the
        // existing passenger data so the screen is not left empty. Super is not called, so other
        // errors get no handling in this override.
        if (errorModel.getServiceMethod() == ServiceMethod.QUICK_APIS_FORM_ENTRY.getMethodId()) {
            setPassengers();
        }
    }

    @Override
    @Subscribe
    public void onResponse(GetReservationDetailResponse pnrDetailResponse) {
        super.onResponse(pnrDetailResponse);
    }

    @Override
    @Subscribe
    public void onResponse(ValidateFQTVPassengerResponse validateFQTVPassengerResponse) {
        super.onResponse(validateFQTVPassengerResponse);
    }

    @Subscribe
    public void onResponse(GetExtraBaggageAdditionalResponse response) {
        // Forwards with a false flag to the two-argument base overload.
        super.onResponse(response, false);
    }

    @Override
    @Subscribe
    public void onEventReceived(EventEditContactModel eventEditContactModel) {
        super.onEventReceived(eventEditContactModel);
    }

    @Subscribe
    public void onEventReceived(ApprovalCodeEvent event) {
        // Only MS_UPDATE approvals resend the member info update. The request uses the passenger
        // info, index and FFP passenger stored as base-class state when member info editing
        // started.
        if (event.getReasonType() == ReasonType.MS_UPDATE) {
            sendUpdateMemberInfoRequest(selectedPassengerEnteredInfo, selectedPassengerIndex, selectedPassengerForFfpNumber.getSurname(), event.getApprovalCode());
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.frDomesticPassengerSelectionIvBaggage) {
            // Builds a separate view model with the true flag for the baggage detail, leaving
            // flightViewModel and the current selection unchanged.
            onClickBaggageDetail(CheckInUtil.Companion.getViewModelForFlight(pageDataCheckIn.getCheckInInfo(),
                    pageDataCheckIn.getCheckInPassengersByPnrType(),
                    true,
                    pageDataCheckIn.getSelectedPassengerIndex(),
                    flightViewModel.getSurname(),
                    flightViewModel.getListIndex()));
        } else if (view == binding.frDomesticPassengerSelectionBtnContinue) {
            // Also writes the selected indexes into pageDataCheckIn, even when one of the checks
            // below stops navigation.
            CheckInFlightViewModel selectedPassengerModel = prepareModelBySelectedPassengers();
            // Applies only to agency bookings with the non-ITT contact flag on. The first selected
            // passenger whose contact info is missing, or whose email, national phone number or
            // phone country code is null or empty, triggers the contact update screen.
            if (pageDataCheckIn.isAgency() && THYApp.getInstance().getNonIttContactInfoMobileActive()) {
                boolean contactInfoRequired = false;
                for (CheckInPassengerViewModel passengerViewModel : selectedPassengerModel.getPassengerViewModels()) {
                    if (passengerViewModel.getContactInfo() == null
                            || passengerViewModel.getContactInfo().getEmail() == null
                            || passengerViewModel.getContactInfo().getNationalPhoneNumber() == null
                            || passengerViewModel.getContactInfo().getPhoneCountryCode() == null
                            || passengerViewModel.getContactInfo().getEmail().isEmpty()
                            || passengerViewModel.getContactInfo().getNationalPhoneNumber().isEmpty()
                            || passengerViewModel.getContactInfo().getPhoneCountryCode().isEmpty()) {
                        contactInfoRequired = true;
                        break;
                    }
                }

                if (contactInfoRequired) {
                    // Show the UpdateAgencyPassengerContactInfo fragment
                    showFragment(FRUpdateAgencyPassengerContactInfo.Companion.newInstance(selectedPassengerModel, -1));
                    return;
                }
            }

            // Runs only after the contact check passes. If any selected passenger lacks the APIS
            // data the util requires, a message is shown and navigation stops.
            if (!CheckInUtil.Companion.allPassengersCompletedApisForCheckIn(selectedPassengerModel, pageDataCheckIn.getCheckInInfo().getPassengerList())) {
                DialogUtils.showMessageDialog(getContext(), getStrings(R.string.ComplateYourMissingInfos));
                return;
            }

            // Indexes are read from the selected-only model and sent with the check-in passenger
            // completed analytics event.
            ArrayList<Integer> list = CheckInUtil.Companion.getSelectedPassengerIndexes(selectedPassengerModel);
            GA4Util.sendCheckInPassengerCompletedEvent(getContext(), pageDataCheckIn, getLoginUserInfo(), list);
            // With a null or empty seating message the screen moves straight to baggage questions.
            // Otherwise the message is shown first, and Continue in that dialog recomputes the
            // selected model.
            if (TextUtils.isEmpty(selectedPassengerModel.getFlight().getSeatingMessage())) {
                showFragment(FRDomesticBaggageQuestions.newInstance(selectedPassengerModel), TAG_CHECK_IN_BACK_NAV_TO_PASSENGER_SELECTION);
            } else {
                showRandomSeatingConfirmPopUp(selectedPassengerModel.getFlight().getSeatingMessage());
            }
        } else if (view == binding.frDomesticPassengerSelectionClFlight) {
            // Opens flight info for the full flight of the current view model.
            onFlightInfoClick(flightViewModel.getFlight());
        }
    }

    @Subscribe
    public void onResponse(QuickApisFormEntryResponse response) {
        // Replaces the stored passenger list with the one returned by quick APIS before building
        // rows, so later checks such as APIS completeness read the updated passengers.
        pageDataCheckIn.getCheckInInfo().setPassengerList(response.getCheckInInfo().getPassengerList());
        setPassengers();
    }
}
