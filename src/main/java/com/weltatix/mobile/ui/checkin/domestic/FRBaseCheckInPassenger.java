/*
 * Abstract base for the domestic check-in passenger screens. It binds one of two layouts depending
 * on the concrete subclass, restores the flight view model and selected passenger index from
 * arguments or saved state, and turns passenger actions (APIS entry, frequent flyer update,
 * boarding pass generation, seat change, contact edit, extra baggage) into fragments, dialogs or
 * enqueued requests. The response handlers write results back into pageDataCheckIn and call the
 * abstract updatePassenger so the subclass can refresh its list. Click handlers set
 * selectedPassengerIndex, and the response and error handlers later read it to find the passenger
 * they act on. The boarding pass click also stores its passenger so onError and onMBPEvent can
 * replay it.
 */
package com.weltatix.mobile.ui.checkin.domestic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.CheckInPassengerListAdapter;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.databinding.FrCheckInSummaryBinding;
import com.weltatix.mobile.databinding.FrDomesticPassengerSelectionBinding;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGCheckInUpdate;
import com.weltatix.mobile.dialog.DGSuccessDialog;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.requests.GetBoardingPassRequest;
import com.weltatix.mobile.network.requests.GetFFProgramDetailRequest;
import com.weltatix.mobile.network.requests.UpdateFqtvRequest;
import com.weltatix.mobile.network.requests.UpdatePassengerInformationRequest;
import com.weltatix.mobile.network.requests.ValidateFQTVPassengerRequest;
import com.weltatix.mobile.network.requests.model.AirTraveler;
import com.weltatix.mobile.network.requests.model.THYContactPhonePassenger;
import com.weltatix.mobile.network.requests.model.THYPhoneNumber;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.EnterApisResponse;
import com.weltatix.mobile.network.responses.GenerateAllBoardingPassesResponse;
import com.weltatix.mobile.network.responses.GetBoardingPassResponse;
import com.weltatix.mobile.network.responses.GetExtraBaggageAdditionalResponse;
import com.weltatix.mobile.network.responses.GetFFProgramDetailResponse;
import com.weltatix.mobile.network.responses.GetReservationDetailResponse;
import com.weltatix.mobile.network.responses.UpdateFqtvResponse;
import com.weltatix.mobile.network.responses.ValidateFQTVPassengerResponse;
import com.weltatix.mobile.network.responses.model.THYBoardingFlight;
import com.weltatix.mobile.network.responses.model.THYContactInfo;
import com.weltatix.mobile.network.responses.model.THYExtraBaggageDetailInfo;
import com.weltatix.mobile.network.responses.model.THYFqtv;
import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationFlight;
import com.weltatix.mobile.network.responses.model.THYPassenger;
import com.weltatix.mobile.network.responses.model.THYPassengerFlight;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.baggage.ACExtraBaggage;
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger;
import com.weltatix.mobile.ui.booking.util.model.EventEditContactModel;
import com.weltatix.mobile.ui.checkin.FRBaseCheckIn;
import com.weltatix.mobile.ui.checkin.FRBoardingPass;
import com.weltatix.mobile.ui.checkin.PageDataCheckIn;
import com.weltatix.mobile.ui.checkin.apis.FRApisPassengerInfo;
import com.weltatix.mobile.ui.checkin.util.enums.BoardingPassState;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInFlightViewModel;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel;
import com.weltatix.mobile.ui.common.FREditContactInfo;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.reissue.FRUpdateAgencyPassengerContactInfo;
import com.weltatix.mobile.ui.reissue.util.enums.DocumentType;
import com.weltatix.mobile.ui.reissue.util.enums.ReasonType;
import com.weltatix.mobile.ui.seat.viewmodel.base.BasePassengerViewModel;
import com.weltatix.mobile.util.BoardingPassUtil;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.ImageUrlUtil;
import com.weltatix.mobile.util.PassengerUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.ancillary.AncillaryUtil;
import com.weltatix.mobile.util.checkin.CheckInUtil;
import com.weltatix.mobile.util.enums.SourceType;
import com.weltatix.mobile.util.enums.StatusCode;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.flowinfo.FlowInfoManager;
import com.weltatix.mobile.util.logger.RemoteLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

/**
 * Subclasses must implement updatePassenger, which receives the passenger index and the kind of
 * change after APIS or boarding pass updates. The OnClickListener role serves only the contact
 * edit view of the summary layout.
 */
public abstract class FRBaseCheckInPassenger extends FRBaseCheckIn implements View.OnClickListener {
    /**
     * Key under which packArguments stores the flight view model. readBundleData reads it back.
     */
    private static final String BUNDLE_TAG_VIEW_MODEL = "bundleTagViewModel";
    /**
     * Key for the selected passenger index. Only onSaveInstanceState writes it, so on first
     * creation the index is read as null.
     */
    private static final String BUNDLE_TAG_PASSENGER_INDEX = "bundleTagPassengerIndex";
    /**
     * Flight and its passenger view models for this screen. It is restored from the bundle, and
     * seat selection, APIS and boarding pass logic read it.
     */
    public CheckInFlightViewModel flightViewModel;
    /**
     * Boxed so it can be null. Click handlers set it before starting a request, and response
     * handlers use it to find the passenger. onBoardingPassResponse derives it from the response
     * when it is still null.
     */
    public Integer selectedPassengerIndex;
    /**
     * Set from the frequent flyer dialog's positive button together with
     * selectedPassengerEnteredInfo. sendValidateFQTVRequest reads both.
     */
    public THYPassenger selectedPassengerForFfpNumber;
    public THYFqtv selectedPassengerEnteredInfo;
    /**
     * Cached frequent flyer program list. It stays null until the first
     * GetFFProgramDetailResponse, and onMemberInfoClick only requests it while it is null or
     * empty.
     */
    private ArrayList<THYKeyValue> ffProgramList;
    /**
     * Last passenger whose boarding pass was requested. onError reuses it to retry with medical
     * status accepted.
     */
    private CheckInPassengerViewModel passengerViewModelForCokStatus;
    /**
     * Same passenger as the field above, kept so onMBPEvent can replay the boarding pass click.
     */
    private CheckInPassengerViewModel passengerToPrintMBP;
    /**
     * Only one of these two bindings is set, chosen by subclass type in onBindFragment.
     * setContact, onResponse for reservation detail, and onClick use this one without a null
     * check, so they need the summary layout.
     */
    private FrCheckInSummaryBinding binding = null;
    private FrDomesticPassengerSelectionBinding passengerBinding = null;

    /**
     * Stores only the flight view model. The passenger index is not included, so a new fragment
     * starts with no selection.
     */
    public static Bundle packArguments(CheckInFlightViewModel flightViewModel) {
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_TAG_VIEW_MODEL, flightViewModel);
        return args;
    }

    /**
     * Picks the binding field from the runtime subclass. Any other subclass leaves both fields
     * null, which turns the null-guarded banner and listener setup into no-ops.
     */
    @Override
    public void onBindFragment(ViewDataBinding binding) {
        super.onBindFragment(binding);
        if (FRBaseCheckInPassenger.this instanceof FRDomesticPassengerSelection) {
            this.passengerBinding = (FrDomesticPassengerSelectionBinding) binding;
        } else if (FRBaseCheckInPassenger.this instanceof FRCheckInSummary) {
            this.binding = (FrCheckInSummaryBinding) binding;
        }

    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The bundle is read before anything else so flightViewModel and selectedPassengerIndex
        // are ready. pageDataCheckIn is assigned next, because nearly every handler below
        // dereferences it.
        readBundleData(savedInstanceState);
        pageDataCheckIn = (PageDataCheckIn) getPageData();
        setBanners();
        setOnClickListeners();
    }

    /**
     * Only the summary layout has a contact edit view, so nothing is registered when binding is
     * null.
     */
    private void setOnClickListeners() {

        if (binding != null) {
            binding.frCheckInSummaryTvContactEdit.setOnClickListener(this);
        }
    }

    /**
     * Saves the selected index so it survives recreation. readBundleData prefers this saved value
     * over the arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(BUNDLE_TAG_PASSENGER_INDEX, selectedPassengerIndex);
        super.onSaveInstanceState(outState);
    }

    /**
     * Shows boarding passes for one passenger. It first collects the check-in flight indexes for
     * that passenger on this flight, then looks for stored passes matching the PNR, the passenger
     * index and one of those flight ids. If any stored passes exist they are shown directly.
     * Otherwise it sends a boarding pass request, with medical status accepted when
     * isMedicalStatusCok is true. Example: for flight indexes [0, 1] with a saved pass for flight
     * "1", only that one pass is shown and no request is made.
     */
    private void generateBoardingPassForPassenger(CheckInPassengerViewModel passengerViewModel, boolean isMedicalStatusCok) {
        // Recorded first so onBoardingPassResponse and onError refer to this passenger even if the
        // lookup below returns early.
        selectedPassengerIndex = passengerViewModel.getPassengerIndex();
        THYPassenger passengerClicked = getPassengerByIndex(passengerViewModel.getPassengerIndex());
        if (passengerClicked == null) {
            return;
        }
        ArrayList<Integer> flightIdList = FlightUtil.getCheckInFlightIndexes(PassengerUtil.getPassengerFlights(passengerClicked, flightViewModel.getFlight()));

        ArrayList<THYBoardingFlight> savedBoardingPasses = BoardingPassUtil.Companion.getSavedBoardingPassesAsArraylist();
        ArrayList<THYBoardingFlight> boardingFlightsForPrint = new ArrayList<>();

        for (THYBoardingFlight flight : savedBoardingPasses) {
            // All three conditions must hold. A stored pass for the same passenger under another
            // PNR, or for a flight outside flightIdList, is skipped. The flight id is stored as a
            // string and is parsed before the membership test.
            if (flight.getPnr().equals(pageDataCheckIn.getPnr()) &&
                    flight.getpIndex() == passengerClicked.getIndex() &&
                    flightIdList.contains(Integer.parseInt(flight.getFlightId()))) {
                boardingFlightsForPrint.add(flight);
            }
        }

        if (!boardingFlightsForPrint.isEmpty()) {
            showFragment(FRBoardingPass.Companion.newInstance(boardingFlightsForPrint, null, false));
        } else if (!isMedicalStatusCok) {
            sendBoardingPassRequest(pageDataCheckIn.getPnr(), passengerViewModel.getPassengerIndex(), flightIdList, passengerClicked.getSurname());
        } else {
            sendBoardingPassRequestForMedicalStatusCok(pageDataCheckIn.getPnr(), passengerViewModel.getPassengerIndex(), flightIdList, true, passengerClicked.getSurname());
        }
    }

    /**
     * The response is handled by onFfpListResponse, which fills the cache and opens the member
     * info dialog.
     */
    private void getFFProgramList() {
        GetFFProgramDetailRequest request = new GetFFProgramDetailRequest();
        request.setFfId("1");
        enqueue(request);
    }

    /**
     * Records the index so the APIS fragment and the later onApisUpdate both target the same
     * passenger. isBoardingPassError is true only when this is reached from the boarding pass
     * warning.
     */
    private void onApisInfoClick(Integer passengerIndex, boolean isBoardingPassError) {
        selectedPassengerIndex = passengerIndex;
        showApisDialog(passengerIndex, false, isBoardingPassError);
    }

    public void onApisInfoClick(Integer passengerIndex) {
        onApisInfoClick(passengerIndex, false);
    }

    /**
     * Builds a flight view model holding just this one passenger, so seat selection works on the
     * clicked passenger alone.
     */
    private CheckInFlightViewModel prepareModelBySelectedPassenger(CheckInPassengerViewModel passengerViewModel) {
        ArrayList<CheckInPassengerViewModel> selectedPassengerViewModel = new ArrayList<>(Collections.singletonList(passengerViewModel));
        return new CheckInFlightViewModel(flightViewModel, selectedPassengerViewModel);
    }

    /**
     * The fragment is tagged with the seat selection class name. When setReturnTag is true, the
     * same tag is saved in the page data as the point the flow returns to.
     */
    private void proceedToSeatSelection(CheckInFlightViewModel passengerViewModel, boolean setReturnTag) {
        showFragment(FRDomesticSeatSelection.newInstance(passengerViewModel, 0), FRDomesticSeatSelection.class.getSimpleName());
        if (setReturnTag) {
            pageDataCheckIn.setTagToReturnBeginningOfFlow(FRDomesticSeatSelection.class.getSimpleName());
        }
    }

    /**
     * Merges the arguments first and the saved state second. putAll overwrites matching keys, so
     * saved values win. Example: arguments holding only the view model plus saved state holding
     * index 2 yield both values. With neither source, both fields stay null.
     */
    private void readBundleData(Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        if (getArguments() != null) {
            bundle.putAll(getArguments());
        }
        if (savedInstanceState != null) {
            bundle.putAll(savedInstanceState);
        }
        flightViewModel = (CheckInFlightViewModel) bundle.getSerializable(BUNDLE_TAG_VIEW_MODEL);
        selectedPassengerIndex = (Integer) bundle.getSerializable(BUNDLE_TAG_PASSENGER_INDEX);

    }


    /**
     * Plain boarding pass request. Its result is handled by onBoardingPassResponse, and failures
     * reach onError, which can retry through the medical-status variant.
     */
    private void sendBoardingPassRequest(String pnr, Integer passengerId, ArrayList<Integer> flightIdList, String surname) {
        GetBoardingPassRequest getBoardingPassRequest = new GetBoardingPassRequest();
        getBoardingPassRequest.setPnr(pnr);
        getBoardingPassRequest.setPassengerId(passengerId);
        getBoardingPassRequest.setFlightIdList(flightIdList);
        getBoardingPassRequest.setSurname(surname);
        enqueue(getBoardingPassRequest);
    }

    /**
     * Same as sendBoardingPassRequest, except it also sets the medical status accepted flag. Its
     * only caller here passes true.
     */
    private void sendBoardingPassRequestForMedicalStatusCok(String pnr, Integer passengerId, ArrayList<Integer> flightIdList, boolean medicalStatusCok, String surname) {
        GetBoardingPassRequest getBoardingPassRequest = new GetBoardingPassRequest();
        getBoardingPassRequest.setPnr(pnr);
        getBoardingPassRequest.setPassengerId(passengerId);
        getBoardingPassRequest.setFlightIdList(flightIdList);
        getBoardingPassRequest.setMedicalStatusAccepted(medicalStatusCok);
        getBoardingPassRequest.setSurname(surname);
        enqueue(getBoardingPassRequest);
    }

    /**
     * The approval code is set only when one is given. The passenger index goes out as a string
     * and the PNR comes from page data.
     */
    public void sendUpdateMemberInfoRequest(THYFqtv thyFqtvInfo, Integer passengerIndex, String surname, String approvalCode) {
        UpdateFqtvRequest updateFqtvRequest = new UpdateFqtvRequest();
        updateFqtvRequest.setPassengerIndex(String.valueOf(passengerIndex));
        updateFqtvRequest.setPnr(pageDataCheckIn.getPnr());
        updateFqtvRequest.setCardNumber(thyFqtvInfo.getCardNumber());
        updateFqtvRequest.setAirlineCode(thyFqtvInfo.getAirlineCode());
        updateFqtvRequest.setSurname(surname);
        if (approvalCode != null) {
            updateFqtvRequest.setApprovalCode(approvalCode);
        }
        enqueue(updateFqtvRequest);
    }

    /**
     * Resolves the passenger and any linked infant and stores them, together with the flight, in
     * page data before opening the APIS fragment. It does nothing when the index matches no
     * passenger. onError passes true for both flags when extra documents are mandatory.
     */
    private void showApisDialog(Integer passengerIndex, boolean additionalDocMandatory, boolean isBoardingPassError) {
        THYPassenger passenger = getPassengerByIndex(passengerIndex);
        if (passenger == null) {
            return;
        }
        THYPassenger infantPassenger = CheckInUtil.Companion.getInfantPassenger(passenger, pageDataCheckIn.getCheckInInfo().getPassengerList());
        pageDataCheckIn.setFlight((THYOriginDestinationFlight) flightViewModel.getFlight());
        pageDataCheckIn.setApisPassenger(passenger);
        pageDataCheckIn.setApisInfantPassenger(infantPassenger);
        showFragment(FRApisPassengerInfo.newInstance(passenger, infantPassenger, additionalDocMandatory, isBoardingPassError));
    }

    /**
     * Shown when security details are incomplete. OK reopens APIS for that passenger with the
     * boarding pass error flag set.
     */
    private void showApisNotCompletedDialogForBoardingPass(Integer passengerIndex) {
        DGWarning dialogWarning = new DGWarning(getContext());
        dialogWarning.setTitle(getStrings(R.string.Warning));
        dialogWarning.setPositiveButtonText(getStrings(R.string.Ok));
        dialogWarning.setContentText(getStrings(R.string.ComplateYourMissingInfos));
        dialogWarning.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                onApisInfoClick(passengerIndex, true);
            }
        });

        dialogWarning.show();
    }

    private void showSeatChangeNotAllowedPopUp() {
        DGWarning warningDialog = new DGWarning(getBaseActivity());
        warningDialog.setTitle(R.string.Warning);
        warningDialog.setContentText(Strings.getString(R.string.CannotChangeSeatAfterPurchasingCompleted));
        warningDialog.setPositiveButtonText(Strings.getString(R.string.Ok));
        warningDialog.show();
    }

    /**
     * Prefills the dialog with the FQTV info of the passenger's first flight entry, so the
     * passenger needs at least one flight entry. Saving stores the passenger and the entered card,
     * then starts validation rather than updating right away.
     */
    private void showUpdateMemberInfoDialog() {
        THYPassenger passenger = getPassengerByIndex(selectedPassengerIndex);
        if (passenger == null) {
            return;
        }

        THYFqtv fqtvInfo = passenger.getPassengerFlightList().get(0).getFqtvInfo();
        DGBase memberInfoDialog = new DGCheckInUpdate(getContext(), fqtvInfo, ffProgramList) {
            @Override
            public void onPositiveClicked(THYFqtv thyFqtv) {
                selectedPassengerForFfpNumber = passenger;
                selectedPassengerEnteredInfo = thyFqtv;
                sendValidateFQTVRequest();
            }
        };
        memberInfoDialog.setTitle(getStrings(R.string.EditFrequentlyFlyerNumber));
        memberInfoDialog.setPositiveButtonText(getStrings(R.string.Save));
        memberInfoDialog.setNegativeButtonText(getStrings(R.string.Cancel));
        memberInfoDialog.show();
    }

    /**
     * Builds the validation request using today's date in yyyy-MM-dd format as the issue date and
     * the PNR as both document type and number. The passenger data comes from the fields set by
     * the member info dialog. A non-null response opens the one-time code dialog in
     * onResponse(ValidateFQTVPassengerResponse).
     */
    private void sendValidateFQTVRequest() {
        String todaysDate = DateUtil.getDateWithoutTimeAsDefaultEn(Calendar.getInstance().getTime(), "yyyy-MM-dd");
        ValidateFQTVPassengerRequest request = new ValidateFQTVPassengerRequest();
        request.setPnr(pageDataCheckIn.getPnr());
        request.setDocIssueDate(todaysDate);
        request.setReason(ReasonType.MS_UPDATE.getValue());
        request.setDocType(DocumentType.PNR.getType());
        request.setDocNumber(pageDataCheckIn.getPnr());
        request.setReasonCode("OTP");
        request.setName(selectedPassengerForFfpNumber.getName());
        request.setLastName(selectedPassengerForFfpNumber.getSurname());

        // The air traveler block carries the passenger type code, the selected index and the
        // entered program, card and airline code.
        if (selectedPassengerForFfpNumber != null && selectedPassengerEnteredInfo != null) {
            AirTraveler airTraveler =
                    new AirTraveler(selectedPassengerForFfpNumber.getPassengerTypeCode().toString(), selectedPassengerIndex.toString(),
                            selectedPassengerEnteredInfo.getProgramName(),
                            selectedPassengerEnteredInfo.getCardNumber(), selectedPassengerEnteredInfo.getAirlineCode());
            request.setAirTraveler(airTraveler);
        }

        enqueue(request);
    }


    /**
     * "BANNER_ANCILLARY" matches none of the named cases in setBannerByType, so its image URL
     * comes from the app-wide web URL lookup under that same key.
     */
    public void setBanners() {
        if (binding != null) {
            setBannerByType("BANNER_ANCILLARY", binding.frCheckInSummaryIvAdditionalServicesBanner, binding.frCheckInSummaryLlAdditionalServicesBanner);
        }
    }

    /**
     * Shows the contact section only for an agency booking where shouldSkipAgencyAddPassenger
     * returns true. Otherwise both contact views are hidden. When shown, the filtered booking
     * travelers are stored and the first agency passenger's contact fills the views. If email or
     * phone is missing, both views show NotAvailable in red and no contact passenger is stored.
     */
    public void setContact() {
        if (!pageDataCheckIn.isAgency() || !CheckInUtil.Companion.shouldSkipAgencyAddPassenger(pageDataCheckIn.getCheckInInfo().getPassengerList())) {
            binding.frCheckInSummaryCvContact.setVisibility(View.GONE);
            binding.frCheckInSummaryClContactInfo.setVisibility(View.GONE);
            return;
        }
        ArrayList<THYTravelerPassenger> bookingTravelerPassengers = CheckInUtil.Companion.filterPassengers(flightViewModel.getPassengerViewModels(), pageDataCheckIn.getTravelerPassengers(), pageDataCheckIn.getCheckInInfo().getPassengerList());
        pageDataCheckIn.setBookingTravelerPassengers(bookingTravelerPassengers);
        binding.frCheckInSummaryCvContact.setVisibility(View.VISIBLE);
        binding.frCheckInSummaryClContactInfo.setVisibility(View.VISIBLE);
        // The first agency passenger is the contact source, so the agency passenger list must not
        // be empty on this path.
        THYPassenger thyAgencyPassenger = (THYPassenger) pageDataCheckIn.getAgencyPassengers().get(0);
        THYContactInfo thyContactInfo = thyAgencyPassenger.getContactInfo();
        if (thyContactInfo.getEmail() == null || thyContactInfo.getPhone() == null) {
            binding.frCheckInSummaryTvMail.setText(Strings.getString(R.string.NotAvailable));
            binding.frCheckInSummaryTvMail.setTextColor(ContextCompat.getColor(getContext(), R.color.text_red));
            binding.frCheckInSummaryTvPhone.setText(Strings.getString(R.string.NotAvailable));
            binding.frCheckInSummaryTvPhone.setTextColor(ContextCompat.getColor(getContext(), R.color.text_red));
        } else {
            binding.frCheckInSummaryTvMail.setText(thyContactInfo.getEmail());
            binding.frCheckInSummaryTvPhone.setText(thyContactInfo.getPhone());
            // The contact passenger is built here so that onEventReceived and the extra baggage
            // screen can read it from page data later.
            ContactPassenger contactPassenger = new ContactPassenger();
            contactPassenger.setContactName(((THYPassenger) pageDataCheckIn.getAgencyPassengers().get(0)).getFullName());
            contactPassenger.setContactEmail(thyContactInfo.getEmail());
            THYContactPhonePassenger thyContactPhonePassenger = new THYContactPhonePassenger();
            thyContactPhonePassenger.setPhone(thyContactInfo.getPhone());
            thyContactPhonePassenger.setPhoneCountryCode(thyContactInfo.getPhoneCountryCode());
            contactPassenger.setContactPhonePassenger(thyContactPhonePassenger);
            // The contact index is optional. When absent, the contact passenger keeps no index,
            // and onEventReceived then omits the passenger index from its request.
            if (thyAgencyPassenger.getIndex() != null) {
                contactPassenger.setContactIndex(String.valueOf(thyAgencyPassenger.getIndex()));
            }
            pageDataCheckIn.setContactPassenger(contactPassenger);
        }
    }

    /**
     * A null container means the layout has no slot for this banner, so nothing happens. The three
     * named types take their image from page data, and any other type is treated as a web URL key.
     */
    public void setBannerByType(String bannerType, AppCompatImageView appCompatImageView, LinearLayout linearLayout) {
        if (linearLayout == null) {
            return;
        }
        switch (bannerType) {
            case "BANNER_INSURANCE":
                setBannerFromInsurance(linearLayout, appCompatImageView);
                break;
            case "BANNER_HOTEL":
                setBannerFromHotel(linearLayout, appCompatImageView);
                break;
            case "BANNER_CARBONOFFSET":
                setBannerFromCarbonOffset(linearLayout, appCompatImageView);
                break;
            default:
                setBannerFromWebUrl(bannerType, linearLayout, appCompatImageView);
                break;
        }
    }

    /**
     * Shows the banner only when the app data has a non-empty URL for the key. Otherwise the whole
     * container is hidden.
     */
    private void setBannerFromWebUrl(String bannerType, LinearLayout linearLayout, AppCompatImageView appCompatImageView) {
        THYWebInfo webInfo = THYAppData.getInstance().getWebUrl(bannerType);
        if (webInfo != null && !TextUtils.isEmpty(webInfo.getUrl())) {
            linearLayout.setVisibility(View.VISIBLE);
            ImageUrlUtil.loadImageIntoView(getContext(), appCompatImageView, webInfo.getUrl(), false);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * All three conditions are required: ancillary data must exist, the sale image URL must be
     * non-empty, and insurance sale must be available.
     */
    private void setBannerFromInsurance(LinearLayout linearLayout, AppCompatImageView bannerImageView) {
        if (pageDataCheckIn.getAncillary() != null
                && !TextUtils.isEmpty(pageDataCheckIn.getAncillary().getInsuranceSaleImageUrl())
                && pageDataCheckIn.getAncillary().isxCoverInsuranceSaleAvailable()) {
            linearLayout.setVisibility(View.VISIBLE);
            ImageUrlUtil.loadImageIntoView(requireContext(), bannerImageView, pageDataCheckIn.getAncillary().getInsuranceSaleImageUrl(), false);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Visible only when carbon offset info and its banner image are both present.
     */
    private void setBannerFromCarbonOffset(LinearLayout linearLayout, AppCompatImageView bannerImageView) {
        if (pageDataCheckIn.getCarbonOffsetInfo() != null && pageDataCheckIn.getCarbonOffsetInfo().getCarbonOffsetBanner() != null) {
            linearLayout.setVisibility(View.VISIBLE);
            ImageUrlUtil.loadImageIntoView(requireContext(), bannerImageView, pageDataCheckIn.getCarbonOffsetInfo().getCarbonOffsetBanner(), false);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads hotel reservation info from the check-in info in page data. The banner must be
     * non-null for the container to show.
     */
    private void setBannerFromHotel(LinearLayout linearLayout, AppCompatImageView bannerImageView) {
        if (pageDataCheckIn.getCheckInInfo().getHotelReservationInfo() != null &&
                pageDataCheckIn.getCheckInInfo().getHotelReservationInfo().getHotelReservationBanner() != null) {
            linearLayout.setVisibility(View.VISIBLE);
            ImageUrlUtil.loadImageIntoView(getContext(), bannerImageView, pageDataCheckIn.getCheckInInfo().getHotelReservationInfo().getHotelReservationBanner(), false);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the edited contact stored in page data together with the approval code carried by the
     * event. The phone is sent as country code, city code and number joined without separators
     * when the event reports the full phone as empty. Otherwise only the number is sent. Example:
     * "90", "212" and "5550000" become "902125550000".
     */
    public void onEventReceived(EventEditContactModel eventEditPassenger) {
        UpdatePassengerInformationRequest updatePassengerInformationRequest = new UpdatePassengerInformationRequest();

        ContactPassenger contactPassenger = pageDataCheckIn.getContactPassenger();
        String contactPhone = (eventEditPassenger.isFullPhoneEmpty()) ? contactPassenger.getContactPhonePassenger().getPhoneCountryCode() + contactPassenger.getContactPhonePassenger().getPhoneCityCode() +
                contactPassenger.getContactPhonePassenger().getPhone() :
                contactPassenger.getContactPhonePassenger().getPhone();

        updatePassengerInformationRequest.setSendMail(contactPassenger.isSendMail());
        updatePassengerInformationRequest.setEmail(contactPassenger.getContactEmail());
        // The name is the first and last name joined by one space.
        updatePassengerInformationRequest.setName(contactPassenger.getFirstName() + " " + contactPassenger.getLastName());
        updatePassengerInformationRequest.setFullPhone(contactPhone);
        updatePassengerInformationRequest.setPnr(pageDataCheckIn.getPnr());

        // Both last-name fields take the page data last name, not the contact's own last name.
        updatePassengerInformationRequest.setLastName(pageDataCheckIn.getLastName());
        updatePassengerInformationRequest.setPassengerLastName(pageDataCheckIn.getLastName());
        updatePassengerInformationRequest.setContactPhone(contactPassenger.getContactPhonePassenger());
        updatePassengerInformationRequest.setApprovalCode(eventEditPassenger.getCode());
        updatePassengerInformationRequest.setAgency(pageDataCheckIn.isAgency());
        // The passenger index is only sent when the contact has one, as set in setContact.
        if (!TextUtils.isEmpty(contactPassenger.getContactIndex())) {
            updatePassengerInformationRequest.setPassengerIndex(contactPassenger.getContactIndex());
        }
        enqueue(updatePassengerInformationRequest);
    }

    /**
     * Updates offload state and hotel info in page data and shows the reservation contact in the
     * summary views. Nothing changes when the response or its info is null.
     */
    public void onResponse(GetReservationDetailResponse response) {
        if (response != null) {
            if (response.getInfo() != null) {
                pageDataCheckIn.setOffload(response.getInfo().getOffload());
                THYPhoneNumber thyPhoneNumber = response.getInfo().getContact();
                binding.frCheckInSummaryTvMail.setText(thyPhoneNumber.getContactEmail());
                binding.frCheckInSummaryTvPhone.setText(thyPhoneNumber.getContactPhone().getPhone());
                pageDataCheckIn.setHotelReservationInfo(response.getInfo().getHotelReservationInfo());
            }
        }
    }

    /**
     * Falls back to finding the passenger from the response when no index was selected. For a
     * found passenger with flights, it marks every flight's boarding pass info as printed, shows
     * the returned passes with the response surname, and tells the subclass the boarding pass
     * state changed. Nothing happens when the passenger is missing or has no flights.
     */
    public void onBoardingPassResponse(GetBoardingPassResponse response) {
        if (selectedPassengerIndex == null) {
            selectedPassengerIndex = CheckInUtil.Companion.findPassengerIndex(response, pageDataCheckIn.getCheckInInfo().getPassengerList());
        }
        THYPassenger pass = CheckInUtil.Companion.getPassengerByIndex(selectedPassengerIndex, pageDataCheckIn.getCheckInInfo().getPassengerList());
        if (pass != null && !CollectionUtil.isNullOrEmpty(pass.getPassengerFlightList())) {
            for (THYPassengerFlight passengerFlight : pass.getPassengerFlightList()) {
                if (passengerFlight.getCheckinReference() != null && passengerFlight.getCheckinReference().getBoardingPassInfo() != null) {
                    passengerFlight.getCheckinReference().getBoardingPassInfo().setStatus(BoardingPassState.PRINTED.name());
                }
            }
            showFragment(FRBoardingPass.Companion.newInstance(response.getBoardingPassInfo().getFlights(), response.getBoardingPassInfo().getSurname(), false));
            updatePassenger(CheckInUtil.Companion.setBoardingPassPrinted(flightViewModel, selectedPassengerIndex), CheckInPassengerListAdapter.PassengerStateChange.BOARDING_PASS_CHANGE);
        }
    }

    /**
     * Replaces the page data check-in info with the info carried by the frequent flyer update
     * response.
     */
    public void onFQTVResponse(UpdateFqtvResponse response) {
        pageDataCheckIn.setCheckInInfo(response.getCheckInInfo());
    }

    /**
     * Stores the index first, because the dialog opens either now or after the program list
     * response, and both paths read it from the field.
     */
    public void onMemberInfoClick(Integer passengerIndex) {
        selectedPassengerIndex = passengerIndex;

        //check if we already have list. otherwise call it to get list.
        if (CollectionUtil.isNullOrEmpty(ffProgramList)) {
            getFFProgramList();
        } else {
            showUpdateMemberInfoDialog();
        }
    }

    public THYPassenger getPassengerByIndex(Integer passengerIndex) {
        return CheckInUtil.Companion.getPassengerByIndex(passengerIndex, pageDataCheckIn.getCheckInInfo().getPassengerList());
    }

    /**
     * The dialog opens only when result info is present. On success the cached list is replaced.
     */
    public void onFfpListResponse(GetFFProgramDetailResponse response) {
        if (response.getResultInfo() != null) {
            ffProgramList = response.getResultInfo().getDetailsList();
            showUpdateMemberInfoDialog();
        }
    }

    /**
     * Called with the index returned by CheckInUtil's state setters. The update data is a
     * PassengerStateChange value so the subclass knows which part changed.
     */
    public abstract void updatePassenger(int passengerIndex, Object updateData);

    /**
     * Replaces the check-in info only when the response carries one. The view model is refreshed
     * from page data in either case before the selected passenger is marked APIS complete.
     */
    public void onApisUpdate(EnterApisResponse response) {
        if (response != null && response.getCheckInInfo() != null) {
            pageDataCheckIn.setCheckInInfo(response.getCheckInInfo());
        }
        flightViewModel.updatePassengerData(pageDataCheckIn.getCheckInInfo());
        updatePassenger(CheckInUtil.Companion.setViewModelApisCompleted(flightViewModel, selectedPassengerIndex), CheckInPassengerListAdapter.PassengerStateChange.APIS_CHANGE);
    }

    /**
     * Remembers the passenger for a medical status retry and for onMBPEvent. Incomplete security
     * details lead to the APIS warning. An already printed pass is shown without confirmation.
     * Otherwise the user must confirm generation first.
     */
    public void onGenerateBoardingPassClick(final CheckInPassengerViewModel passengerViewModel) {
        passengerViewModelForCokStatus = passengerViewModel;
        passengerToPrintMBP = passengerViewModel;
        if (!passengerViewModel.isSecurityDetailsCompleted()) {
            showApisNotCompletedDialogForBoardingPass(passengerViewModel.getPassengerIndex());
            return;
        }
        if (passengerViewModel.isBoardingPassPrinted()) {
            generateBoardingPassForPassenger(passengerViewModel, false);
        } else {
            DGWarning dialogWarning = new DGWarning(getContext());
            dialogWarning.setTitle(getStrings(R.string.BoardingPass));
            dialogWarning.setNegativeButtonText(getStrings(R.string.Cancel));
            dialogWarning.setPositiveButtonText(getStrings(R.string.GenerateIt));
            dialogWarning.setContentText(getStrings(R.string.BoardingPassAlert));
            dialogWarning.setOnDialogListener(new DGBase.OnDialogListener() {
                @Override
                public void onPositiveClicked() {
                    generateBoardingPassForPassenger(passengerViewModel, false);
                }
            });
            dialogWarning.show();
        }
    }

    /**
     * Only two status codes are handled here. A mandatory additional document reopens APIS with
     * both flags true. A medical status response repeats generation for the remembered passenger
     * with medical status accepted. Any other code does nothing in this method.
     */
    public void onError(ErrorModel errorModel) {
        if (errorModel.getStatusCode() == StatusCode.REDIRECT_ADDITIONAL_DOC_MANDOTARY.getCode()) {
            showApisDialog(selectedPassengerIndex, true, true);
        } else if (errorModel.getStatusCode() == StatusCode.MEDICAL_STATUS_COK.getCode()) {
            generateBoardingPassForPassenger(passengerViewModelForCokStatus, true);
        }
    }

    /**
     * Shows success, stores the new check-in info, then reports a boarding pass change for each
     * passenger view model of the flight.
     */
    public void onGenerateAllBoardingPassesResponse(GenerateAllBoardingPassesResponse response) {
        new DGSuccessDialog(getContext()).show();
        pageDataCheckIn.setCheckInInfo(response.getCheckInInfo());
        for (BasePassengerViewModel passengerViewModel : flightViewModel.getPassengerViewModels()) {
            updatePassenger(CheckInUtil.Companion.setBoardingPassPrinted(flightViewModel, passengerViewModel.getPassengerIndex()), CheckInPassengerListAdapter.PassengerStateChange.BOARDING_PASS_CHANGE);
        }
    }

    public void onClickContactInfoEdit(CheckInPassengerViewModel viewModel) {
        showFragment(FRUpdateAgencyPassengerContactInfo.Companion.newInstance(flightViewModel, viewModel.getPassengerIndex()));
    }

    public void onClickChangeSeat(CheckInPassengerViewModel viewModel) {
        onClickChangeSeat(viewModel, false);
    }

    /**
     * Seat change is refused once a boarding pass exists. The loop stops at the first segment
     * where a seat can be selected or bought. Example: with three segments and only the second
     * allowed, it stops at i = 1 and opens seat selection. If no segment qualifies, including when
     * there are no segments, the not-allowed popup is shown instead.
     */
    public void onClickChangeSeat(CheckInPassengerViewModel viewModel, boolean setReturnTag) {
        if (viewModel.isBoardingPassPrinted()) {
            DialogUtils.showMessageDialog(getContext(), Strings.getString(R.string.CannotChangeSeatAfterBoardingPassCreated));
            return;
        }

        boolean hasRemainingFlightWithSeatAdd = false;
        for (int i = 0; i < flightViewModel.getFlight().getSegments().size(); i++) {
            hasRemainingFlightWithSeatAdd = CheckInUtil.Companion.canSelectOrBuyNewSeat(flightViewModel, viewModel, i);
            if (hasRemainingFlightWithSeatAdd) {
                break;
            }
        }

        if (hasRemainingFlightWithSeatAdd) {
            proceedToSeatSelection(prepareModelBySelectedPassenger(viewModel), setReturnTag);
        } else {
            showSeatChangeNotAllowedPopUp();
        }
    }

    /**
     * Replays the last boarding pass click. Nothing happens if no passenger has been clicked yet.
     */
    public void onMBPEvent() {
        if (passengerToPrintMBP != null) {
            onGenerateBoardingPassClick(passengerToPrintMBP);
        }
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    /**
     * Only the summary's contact edit view is registered, so this compares against binding and
     * opens the contact editor.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.frCheckInSummaryTvContactEdit) {
            showFragment(FREditContactInfo.newInstance(false));
        }
    }

    public void onResponse(ValidateFQTVPassengerResponse response) {
        if (response != null) {
            DialogUtils.showSendOtpDialog(getActivity(), ReasonType.MS_UPDATE);
        }
    }

    /**
     * Returns early when the response has no baggage info. An empty flow info key is reported to
     * Crashlytics as an exception, but the extra baggage screen still starts with that key. Most
     * of the screen's inputs come from page data, and the source is CHECKIN_BANNER.
     */
    public void onResponse(GetExtraBaggageAdditionalResponse response, boolean isCheckInSummary) {
        if (response.getInfo() == null) {
            return;
        }
        THYExtraBaggageDetailInfo extraBaggageDetailInfo = response.getInfo();
        String flowInfoKey = FlowInfoManager.createFlowInfoKeyForValues(FlowStarterModule.CHECK_IN,
                AncillaryUtil.getBaggageAncillaryType());

        if (StringsUtil.isEmpty(flowInfoKey)) {
            RemoteLogger.logToCrashlyticsAsException("FlowException - Method:getExtraBaggageAddResponse ClassName:" +
                    FRBaseCheckInPassenger.this.getClass().getSimpleName() +
                    " isAgency:" + pageDataCheckIn.isAgency() +
                    " sourceType:" + SourceType.CHECKIN_BANNER.name());
        }

        Intent intent = ACExtraBaggage.Companion.newIntent(getContext(), extraBaggageDetailInfo.getOriginDestinationOptionList(),
                extraBaggageDetailInfo.getAirTravelerList(), extraBaggageDetailInfo.getPassengerBaggageList(),
                extraBaggageDetailInfo.getExtraBaggageCatalogMap(),
                pageDataCheckIn.getLastName(), pageDataCheckIn.getPnr(), pageDataCheckIn.getToken(),
                pageDataCheckIn.getContactPassenger(), pageDataCheckIn.isAgency(), SourceType.CHECKIN_BANNER, flowInfoKey, isCheckInSummary
                , pageDataCheckIn.getPassengerTypes(), null
                , pageDataCheckIn.getDefaultCurrencyCode(), pageDataCheckIn.getBaggageParameters(), pageDataCheckIn.getTripType(),
                pageDataCheckIn.getAncillaryPriceBreakDownPopUpText());
        startActivity(intent);
    }

}
