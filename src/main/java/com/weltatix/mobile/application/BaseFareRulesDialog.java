/*
 * Shows fare rules or terms and conditions for a flight selection in a dialog, where an agree
 * checkbox gates the positive callback. The static arguments builders pack the view model and flow
 * info into a Bundle. onViewCreated finds the views and wires cancel and close.
 * onDialogViewCreated then reads page data and arguments, sets visibility and title, and attaches
 * listeners. It then posts a stored error, reposts cached fare notes narrowed to one flight, or
 * requests fare notes. Results and errors arrive through Otto bus handlers, and pageData and
 * fareRulesViewModel are shared by nearly every helper.
 */
package com.weltatix.mobile.application;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.GetFareNotesRequest;
import com.weltatix.mobile.network.requests.LogFareNotesRequest;
import com.weltatix.mobile.network.responses.GetFareNotesResponse;
import com.weltatix.mobile.network.responses.model.THYFareNotesResponse;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.booking.util.enums.BookingPriceType;
import com.weltatix.mobile.ui.booking.viewmodel.FareRulesViewModel;
import com.weltatix.mobile.ui.common.FRWebPage;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.ui.common.util.model.FareRulesInfoClick;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.OnDialogListener;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.extensions.ViewExtensions;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.flowinfo.FlowInfoManager;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Generic over the binding type, so views are looked up by id on the binding root rather than
 * through typed binding fields.
 */
public class BaseFareRulesDialog<T extends ViewDataBinding> extends BindableBaseDialogFragment<T> {
    /**
     * Mirrors the agree checkbox; the agree button only proceeds when this is true, and it is
     * reset to false on every dialog setup.
     */
    private boolean btnActive = false;
    /**
     * Filled from the parsed flow info and passed into the fare notes request; it stays null when
     * the flow info is empty.
     */
    private HashSet<AncillaryType> selectedAncillaries;
    public boolean fromSummary;
    public OnDialogListener onDialogListener;
    public boolean isDomestic;
    public List<THYOriginDestinationOption> optionList;
    public BasePage pageData;
    public FareRulesViewModel fareRulesViewModel;
    public TripType tripType;

    public TTextView tvTitle, tvTerms1, tvTerms2, tvFareRulesError;
    public AppCompatCheckBox agreeCheckBoxRule;
    public TButton btnAgree, btnCancel;
    public ImageView ivClose;
    public LinearLayout llTerms, llButtons;

    /**
     * Omits the from-summary key, so readBundleData reads false for it through getBoolean's
     * default.
     */
    public static Bundle arguments(FareRulesViewModel fareRulesViewModel, String flowInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundleTagFareRules", fareRulesViewModel);
        bundle.putString("bundleTagFlowInfo", flowInfo);
        return bundle;
    }

    public static Bundle arguments(FareRulesViewModel fareRulesViewModel, String flowInfo, boolean fromSummary) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundleTagFareRules", fareRulesViewModel);
        bundle.putString("bundleTagFlowInfo", flowInfo);
        bundle.putBoolean("bundleTagFromSummary", fromSummary);
        return bundle;
    }

    @Override
    public String getGAScreenName() {
        // Re-reads page data here so the reissue branch can build its name even when dialog setup
        // has not run; returns null while the view model is unset, since only readBundleData
        // assigns it.
        pageData = (BasePage) getBaseActivity().getPageData();
        if (fareRulesViewModel == null) {
            return null;
        }

        switch (getModuleType()) {
            case BOOKING:
                return getBookingGAScreenName();
            case REISSUE:
                return getReissueGAScreenName();
            default:
                return null;
        }
    }

    /**
     * Terms mode yields "OB-FareRules"; otherwise a one-way trip gives the "_OW" suffix and
     * anything else "_RT".
     */
    private String getBookingGAScreenName() {
        if (fareRulesViewModel.isTermConditions()) {
            return "OB-FareRules";
        } else {
            return fareRulesViewModel.isOneWay() ? "OB-PNRSummary_FareRules_OW" : "OB-PNRSummary_FareRules_RT";
        }
    }

    /**
     * Result is "My_Trips" plus the activity's reissue-type suffix, then "_TermsAndConditions" or
     * "_FareRules" by mode.
     */
    private String getReissueGAScreenName() {
        if (pageData == null) {
            return null;
        }

        String screenName = "My_Trips" + getBaseActivity().getReissueTypeForGTM(pageData);
        return fareRulesViewModel.isTermConditions()
                ? screenName + "_TermsAndConditions"
                : screenName + "_FareRules";
    }

    @Override
    public int getDialogStyle() {
        return R.style.Dialog_Fragment_Transparent;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These lookups only need the layout to contain the ids, whatever concrete binding class T
        // is.
        tvTitle = getBinding().getRoot().findViewById(R.id.dgRules_tvToolbarTitle);
        tvTerms1 = getBinding().getRoot().findViewById(R.id.dgRules_tvTerms1);
        tvTerms2 = getBinding().getRoot().findViewById(R.id.dgRules_tvTerms2);
        llTerms = getBinding().getRoot().findViewById(R.id.dgRules_llTerms);
        llButtons = getBinding().getRoot().findViewById(R.id.dgRules_llButtons);
        tvFareRulesError = getBinding().getRoot().findViewById(R.id.dgRules_tvFareRulesError);
        agreeCheckBoxRule = getBinding().getRoot().findViewById(R.id.agree_cbRule);
        btnAgree = getBinding().getRoot().findViewById(R.id.dgRules_btnAgree);

        handleClickListeners();
    }

    /**
     * The null checks let layouts without a cancel button or close icon skip wiring instead of
     * crashing.
     */
    private void handleClickListeners() {
        View btnCancel = getBinding().getRoot().findViewById(R.id.dgRules_btnCancel);
        if (btnCancel != null) {
            btnCancel.setOnClickListener(v -> dismiss());
        }
        View btnClose = getBinding().getRoot().findViewById(R.id.dgRules_ivClose);
        if (btnClose != null) {
            btnClose.setOnClickListener(v -> dismiss());
        }
    }

    @Override
    public void onDialogViewCreated() {

        // Page data and the bundle must be read first, because the visibility, title and listener
        // steps below dereference both.
        pageData = (BasePage) getBaseActivity().getPageData();
        readBundleData();

        setTermsButtonVisibility();

        // The flag starts unaccepted and changes only through the checkbox listener.
        btnActive = false;

        tvTitle.setText(getPageTitle());
        tvTerms1.setText(Strings.getStringHtml(R.string.TermsAnd));
        tvTerms2.setText(Strings.getStringHtml(R.string.ConditionsAnd));

        setListeners();

        // When the page is flagged to skip the service, its stored error is posted so
        // onErrorReceived reveals the error text, and no request is made.
        if (pageData.isDontCallGetBrandedFareNotes()) {
            BusProvider.post(pageData.getFareNotesErrorModel());
            return;
        }

        setupGetFareNotes();
    }


    private void setListeners() {
        tvTerms1.setOnClickListener(v -> {
            showTermsWebPage(true);
        });

        tvTerms2.setOnClickListener(v -> {
            showTermsWebPage(false);
        });

        ViewExtensions.Companion.setIntervalClickListener(btnAgree, 1200L, () -> {

            if (btnActive) {
                // The analytics event is sent before the callback and dismissal, and only when the
                // terms are accepted.
                GA4Util.sendAddPaymentInfoEvent(getContext(), pageData, pageData.getInstallmentCount());
                if (onDialogListener != null) {

                    // Stops the activity's timeout before handing control to the positive action.
                    if (getBaseActivity() instanceof BaseTimeoutActivity) {
                        ((BaseTimeoutActivity) getBaseActivity()).stopTimeOut();
                    }
                    onDialogListener.onPositiveClicked();
                }

                dismiss();
            } else {
                // Shake the checkbox to show that the terms must be accepted first
                ObjectAnimator.ofFloat(agreeCheckBoxRule, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(200).start();
            }

            // The listener is a value-returning function type, so the lambda has to return
            // something; null is returned.
            return null;
        });


        // The checkbox is the only writer of btnActive after setup.
        agreeCheckBoxRule.setOnCheckedChangeListener((buttonView, isChecked) -> {
            btnActive = isChecked;
        });

        btnCancel.setOnClickListener(v -> onClickedCancel());

        ivClose.setOnClickListener(v -> onClickedClose());
    }

    /**
     * A cached response is deep-cloned so that narrowing its list leaves the page's copy intact.
     * For example, with flight index 1 and three notes, the clone's list becomes [notes[1]] and is
     * posted. An index of -1 or out of range posts the whole cached response. If cloning returns
     * null, a fresh request is made instead. Without a cache, the service is always called.
     */
    private void setupGetFareNotes() {

        if (pageData.getGetFareNotesResponse() != null) {
            GetFareNotesResponse getFareNotesResponse = Utils.deepClone(pageData.getGetFareNotesResponse());
            ArrayList<THYFareNotesResponse> fareNotesList = new ArrayList<>();

            int flightIndex = fareRulesViewModel.getFlightIndex();
            ArrayList<THYFareNotesResponse> originalFareNotesList = pageData.getGetFareNotesResponse().getFareNotesInfo().getFareNotesResList();
            if (flightIndex != -1 && flightIndex < originalFareNotesList.size()) {
                fareNotesList.add(originalFareNotesList.get(flightIndex));

                if (getFareNotesResponse != null) {
                    getFareNotesResponse.getFareNotesInfo().setFareNotesResList(fareNotesList);
                    BusProvider.post(getFareNotesResponse);
                } else {
                    getFareNotes();
                }
            } else {
                BusProvider.post(pageData.getGetFareNotesResponse());
            }

            // Logs the clone asynchronously, whether narrowed or full; nothing is logged when
            // cloning returned null.
            if (getFareNotesResponse != null) {
                LogFareNotesRequest request = new LogFareNotesRequest();
                request.setGetFareNotesResponse(getFareNotesResponse);
                request.setAsync(true);
                enqueue(request);
            }
        } else {
            getFareNotes();
        }
    }


    /**
     * Copying into a fresh Bundle means missing arguments act as an empty bundle, so the getters
     * below return null or false instead of throwing.
     */
    private void readBundleData() {
        Bundle args = new Bundle();
        if (getArguments() != null) {
            args.putAll(getArguments());
        }

        fareRulesViewModel = (FareRulesViewModel) args.getSerializable("bundleTagFareRules");
        String flowInfo = args.getString("bundleTagFlowInfo");

        // Returning early leaves selectedAncillaries null and fromSummary at its current value, so
        // the from-summary flag is only read when flow info is present.
        if (StringsUtil.isEmpty(flowInfo)) {
            return;
        }
        selectedAncillaries = FlowInfoManager.parseFlowInfo(flowInfo).getSelectedAncillaries();
        fromSummary = args.getBoolean("bundleTagFromSummary");
    }

    public void onClickedCancel() {
        dismiss();
    }

    public void onClickedClose() {
        dismiss();
    }

    @Subscribe
    public void onErrorReceived(ErrorModel errorModel) {
        // Only fare notes service errors show the message; other errors on the bus are ignored by
        // this dialog.
        if (errorModel.getServiceMethod() == ServiceMethod.GET_FARE_NOTES.getMethodId()) {
            tvFareRulesError.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onInfoClick(FareRulesInfoClick fareRulesInfoClick) {
        DGWarning dgWarning = new DGWarning(getContext());
        dgWarning.setTitle(fareRulesInfoClick.getTitleRes());
        dgWarning.showCloseButton();
        dgWarning.setStringContentText(Strings.getString(fareRulesInfoClick.getContentRes()));
        dgWarning.show();
    }

    public void setOnDialogListener(OnDialogListener onPositiveClicked) {
        this.onDialogListener = onPositiveClicked;
    }

    public boolean isAwardTicket() {
        // Award tickets are identified purely by the miles module type, which changes the terms
        // URL and the title.
        return getModuleType() == ModuleType.MILES;
    }

    /**
     * In fare-rules mode the terms links and agree or cancel buttons are hidden, so only terms
     * mode offers the agreement flow.
     */
    public void setTermsButtonVisibility() {
        if (fareRulesViewModel.isTermConditions()) {
            llTerms.setVisibility(View.VISIBLE);
            llButtons.setVisibility(View.VISIBLE);
        } else {
            llTerms.setVisibility(View.GONE);
            llButtons.setVisibility(View.GONE);
        }
    }

    /**
     * The positive button label and effect depend on mode: in terms mode "Accept" forwards to the
     * listener and then dismisses, otherwise "Ok" only dismisses.
     */
    public void showFareRulesWarningDialog() {
        DGWarning dgWarning = new DGWarning(getContext());
        dgWarning.setTitle(getStrings(R.string.Warning));
        if (fareRulesViewModel.isTermConditions()) {
            dgWarning.setPositiveButtonText(Strings.getString(R.string.Accept));
        } else {
            dgWarning.setPositiveButtonText(Strings.getString(R.string.Ok));
        }
        dgWarning.setContentText(getStrings(R.string.FareRulesWarning));
        dgWarning.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                if (fareRulesViewModel.isTermConditions()) {
                    onDialogListener.onPositiveClicked();
                    dismiss();
                } else {
                    dismiss();
                }
            }
        });
        dgWarning.show();
    }

    /**
     * User agreement uses the miles terms key for award tickets and the general key otherwise; the
     * other link uses the baggage key.
     */
    public void showTermsWebPage(boolean isUserAgreement) {

        THYWebInfo webInfo;
        if (isUserAgreement) {
            String urlKey = isAwardTicket() ? "MSTermsAndConditions" : "UserAgreement";
            webInfo = THYAppData.getInstance().getWebUrl(urlKey);
        } else {
            webInfo = THYAppData.getInstance().getWebUrl("FareRulesLuggage");
        }

        // When no URL is configured for the key, nothing opens and no event is sent.
        if (webInfo == null) {
            return;
        }

        String webTitle = Strings.getString(R.string.TermsAndConditions);
        String webUrl = webInfo.getUrl();
        showWebPage(webTitle, webUrl);

        // Tracking events are sent only in terms mode, one per link.
        if (fareRulesViewModel.isTermConditions()) {
            if (isUserAgreement) {
                sendGTMEvent("OB-FareRules_TermsAndConditions");
            } else {
                sendGTMEvent("OB-FareRules_PassengerAndBaggage");
            }
        }
    }

    public void getFareNotes() {
        // The request builder may return null, in which case nothing is enqueued and no fare notes
        // response will follow from here.
        GetFareNotesRequest request = FlightUtil.createFareNotesReq(pageData, fareRulesViewModel, selectedAncillaries, getModuleType());
        if (request != null) {
            enqueue(request);
        }
    }

    /**
     * Returns a string resource id from the price type of the option at the flight index, or -1
     * when the list is empty or the index is out of range; for example, index 2 with two options
     * gives -1.
     */
    public int getFlightBookDesigCode() {
        BookingPriceType bookingPriceType = null;
        // The bounds check on the index covers both negative and too-large values before get is
        // called.
        if (!CollectionUtil.isNullOrEmpty(pageData.getOptionList()) && fareRulesViewModel.getFlightIndex() >= 0 && pageData.getOptionList().size() > fareRulesViewModel.getFlightIndex()) {
            THYOriginDestinationOption option = pageData.getOptionList().get(fareRulesViewModel.getFlightIndex());
            bookingPriceType = option.getPriceType();
        }

        return bookingPriceType == null ? -1 : bookingPriceType.getBookDesigStatusCodeType(pageData.isDomesticFlight());
    }

    /**
     * Manage-booking flows are checked first and always use the full option list, as do flows that
     * are neither reissue nor reissue exit. In reissue, change or add uses all updated flights,
     * cancel keeps only unchanged ones, and other types fall back to the full list.
     */
    public ArrayList<THYOriginDestinationOption> getOptionsByModuleType() {
        ArrayList<THYOriginDestinationOption> tempList = new ArrayList<>();

        if (fareRulesViewModel != null && fareRulesViewModel.isFromManageBooking()) {
            tempList.addAll(pageData.getOptionList());
        } else if (getModuleType() != ModuleType.REISSUE && !pageData.isReissueExitFlow()) {
            tempList.addAll(pageData.getOptionList());
        } else {
            ReissueType type = pageData.getReissueType();
            if (type == ReissueType.CHANGE_FLIGHT || type == ReissueType.ADD_FLIGHT) {
                tempList.addAll(getReissueFlights(true));
            } else if (type == ReissueType.CANCEL_FLIGHT) {
                tempList.addAll(getReissueFlights(false));
            } else {
                tempList.addAll(pageData.getOptionList());
            }
        }

        return tempList;
    }

    /**
     * Mutates and returns the same list, reduced to a single element. Multicity with a valid
     * selected index picks that leg; otherwise the view model's flight index must be within the
     * list, since it is used unchecked.
     */
    public ArrayList<THYOriginDestinationOption> getOptionsByTripType(ArrayList<THYOriginDestinationOption> tempList) {
        int selectedIndex = pageData.getSelectedMultictyIndex();
        THYOriginDestinationOption selectedOption = null;

        if (pageData.getTripType() == TripType.MULTICITY && selectedIndex < tempList.size() && selectedIndex != -1) {
            selectedOption = tempList.get(selectedIndex);
        } else {
            selectedOption = tempList.get(fareRulesViewModel.getFlightIndex());
        }
        tempList.clear();
        tempList.add(selectedOption);

        return tempList;
    }

    /**
     * Terms mode and award tickets have fixed titles. Otherwise the booking class resource is
     * prefixed to "Fare Rules" when getFlightBookDesigCode finds one, and plain "Fare Rules" is
     * used on -1.
     */
    public String getPageTitle() {
        String title = "";
        if (fareRulesViewModel.isTermConditions()) {
            title = getStrings(R.string.TermsAndConditionsTitle);
        } else if (isAwardTicket()) {
            title = String.format("%s %s", getStrings(R.string.AwardTickets), getStrings(R.string.FareRules));
        } else {
            if (getFlightBookDesigCode() != -1) {
                title = String.format("%s %s", getStrings(getFlightBookDesigCode()), getStrings(R.string.FareRules));
            } else {
                title = Strings.getString(R.string.FareRules);
            }
        }

        return title;
    }

    /**
     * true copies every updated flight; false keeps only those not marked as changed, i.e. the
     * flights that remain after a cancellation.
     */
    public ArrayList<THYOriginDestinationOption> getReissueFlights(boolean isChanged) {
        if (isChanged) {
            return new ArrayList<>(pageData.getUpdatedFlights());
        } else {
            ArrayList<THYOriginDestinationOption> options = new ArrayList<>();
            for (THYOriginDestinationOption option : pageData.getUpdatedFlights()) {
                if (!option.isChangedFlight()) {
                    options.add(option);
                }
            }
            return options;
        }
    }

    public void showWebPage(String title, String url) {
        // Opens the page as a fragment inside the hosting activity rather than in an external
        // browser.
        FRWebPage newFragment = FRWebPage.newInstance(title, url, true);
        getBaseActivity().showFragment(newFragment);
    }
}
