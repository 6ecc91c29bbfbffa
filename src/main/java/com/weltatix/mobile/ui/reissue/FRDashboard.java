/*
 * Collects a booking reference and a surname, validates them, and sends a lookup request chosen by
 * the reissue type held in pageData. onClickedConfirm validates the input and sends the request.
 * Each onResponse overload unpacks its own response type; some first copy baggage or meal data
 * into pageData. All of them then pass the reservation info to handleReservationInfo, which stores
 * it, filters the flight options, optionally saves it on the device, and opens holiday details,
 * flight selection or reservation details. onViewCreated can run this whole path at once by
 * filling in saved values and confirming.
 */
package com.weltatix.mobile.ui.reissue;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.BaseRequest;
import com.weltatix.mobile.network.requests.GetReservationDetailRequest;
import com.weltatix.mobile.network.responses.GetExitSeatSellResponse;
import com.weltatix.mobile.network.responses.GetExtraBaggageResponse;
import com.weltatix.mobile.network.responses.GetPaidMealInfoResponse;
import com.weltatix.mobile.network.responses.GetReservationDetailResponse;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextInput;

import d.g.a.k;
import app.main.core.ui.reissue.PnrTextWatcher;
import app.main.core.ui.reissue.ReservationBaseFragment;
import app.main.core.ui.reissue.ReservationPageData;
import app.main.core.ui.reissue.data.enums.ReissueType;
import app.main.core.util.AlertUtils;
import app.main.core.util.MilesFormatter;
import app.main.core.util.text.StringNormalizer;
import app.main.core.util.baggage.ExtraBaggageRequests;
import app.main.core.util.storage.SavedReservationsStore;
import app.main.core.util.meal.FlightSsrInfoMapper;
import app.main.core.util.toolbar.ToolbarProperties;

import java.util.ArrayList;
import java.util.Iterator;

public class FRDashboard extends ReservationBaseFragment {

    @Bind(R.id.frDashboard_tiPnr)
    public TTextInput tiPnr;
    @Bind(R.id.frDashboard_etPnr)
    public EditText etPnr;
    @Bind(R.id.frDashboard_tiSurname)
    public TTextInput tiSurname;
    @Bind(R.id.frDashboard_etSurname)
    public EditText etSurname;
    @Bind(R.id.frDashboard_cbSaveOnDevice)
    public TCheckBox cbSaveOnDevice;

    public static FRDashboard newInstance() {
        return new FRDashboard();
    }

    @Override
    public String getScreenName() {
        return "My_Trips_Pnr_Info_Fields";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_reissue_dashboard;
    }


    /**
     * Keeps only segments whose status is WK or SC, removing the others from each option's own
     * segment list, so the options passed in are changed in place. Options left with no segments
     * are dropped. For example, an option with segments WK, XX, SC keeps two segments and stays,
     * while an option with only XX is left out.
     */
    public final ArrayList<THYOriginDestinationOption> filterOptions(ArrayList<THYOriginDestinationOption> oldOptions) {
        ArrayList<THYOriginDestinationOption> newOptions = new ArrayList<>();

        for (THYOriginDestinationOption option : oldOptions) {

            for (Iterator<THYBookingFlightSegment> iterator = option.getFlightSegments().iterator(); iterator.hasNext(); ) {
                THYBookingFlightSegment flightSegment = iterator.next();
                if (!(flightSegment.getStatus().equals("WK") || flightSegment.getStatus().equals("SC")))
                    iterator.remove();
            }
            if (option.getFlightSegments() != null && option.getFlightSegments().size() > 0)
                newOptions.add(option);
        }

        return newOptions;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        // Assigns the shared pageData field before reading the reissue type. Both seat types share
        // one title, and any type not listed falls back to the trips title.
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        pageData = (ReservationPageData) getPageData();
        if (pageData.getReissueType() == ReissueType.REISSUE_WITH_SEAT || pageData.getReissueType() == ReissueType.SELECT_ONLY_SEAT)
            toolbarProperties.setTitle(getLocalizedString(R.string.MenuBuySeat));
        else if (pageData.getReissueType() == ReissueType.EXTRA_BAGGAGE)
            toolbarProperties.setTitle(getLocalizedString(R.string.MenuBuyExtraBaggage));
        else if (pageData.getReissueType() == ReissueType.PAID_MEAL)
            toolbarProperties.setTitle(getLocalizedString(R.string.MenuBuyPaidMeal));
        else
            toolbarProperties.setTitle(getLocalizedString(R.string.MyTrips));
        return toolbarProperties;
    }

    @OnClick(R.id.frDashboard_btnConfirm)
    public void onClickedConfirm() {
        //Validation

        boolean checkError = false;

        // Input made only of digits is treated as a ticket number and needs at least 13 digits;
        // anything else must be exactly 6 characters. For example, "1234567890123" passes,
        // "123456" fails the digit rule despite having six characters, "ABC123" passes, and an
        // empty input fails the 6-character rule.
        if (etPnr.getText().toString().matches("\\d+"))
        // Ticket number - digits only, at least 13
        {
            if (etPnr.getText().toString().length() < 13) {
                tiPnr.setErrorEnabled(true);
                tiPnr.setError(getLocalizedString(R.string.EnterPnrNumber));
                checkError = true;
            } else {
                tiPnr.setErrorEnabled(false);
                tiPnr.setError(null);
            }
        } else {
            // Booking code - exactly 6 characters
            if (etPnr.getText().toString().length() < 6 || etPnr.getText().toString().length() > 6) {
                tiPnr.setErrorEnabled(true);
                tiPnr.setError(getLocalizedString(R.string.EnterPnrNumber));
                checkError = true;
            } else {
                tiPnr.setErrorEnabled(false);
                tiPnr.setError(null);
            }
        }

        if (TextUtils.equals(etSurname.getText().toString(), "")) {
            tiSurname.setErrorEnabled(true);
            tiSurname.setError(getLocalizedString(R.string.AddPassengerAlert1));
            checkError = true;
        } else {
            tiSurname.setErrorEnabled(false);
            tiSurname.setError(null);
        }

        if (!MilesFormatter.isValid(etSurname.getText().toString(), true)) {
            tiSurname.setErrorEnabled(true);
            tiSurname.setError(getLocalizedString(R.string.CheckYourInformation));
            checkError = true;
        } else {
            tiSurname.setErrorEnabled(false);
            tiSurname.setError(null);
        }

        // Every check runs before this return, so all failing fields show their errors together.
        // pnr and surname are stored in pageData only when all checks pass.
        if (checkError)
            return;

        pageData.setPnr(etPnr.getText().toString());
        pageData.setSurname(etSurname.getText().toString());


        // The plain reservation-detail request is the default. The extra-baggage and paid-meal
        // types replace it with their own requests, built from the same normalized pnr and surname
        // and the MENU starter.
        BaseRequest getReservationDetailRequest = new GetReservationDetailRequest(StringNormalizer.normalize(etPnr.getText().toString()), StringNormalizer.normalize(etSurname.getText().toString()));

        if (pageData.getReissueType() == ReissueType.EXTRA_BAGGAGE)
            getReservationDetailRequest = ExtraBaggageRequests.createExtraBaggageRequest(StringNormalizer.normalize(etPnr.getText().toString()), StringNormalizer.normalize(etSurname.getText().toString()), FlowStarterModule.MENU);
        else if (pageData.getReissueType() == ReissueType.PAID_MEAL)
            getReservationDetailRequest = FlightSsrInfoMapper.createRequest(StringNormalizer.normalize(etPnr.getText().toString()), StringNormalizer.normalize(etSurname.getText().toString()), FlowStarterModule.MENU);

        pageData.setIsLoading(false);
        sendRequest(getReservationDetailRequest);

    }

    @OnFocusChange(R.id.frDashboard_etPnr)
    public void onFocusChangedPnr(boolean focused) {
        // Gaining or losing focus both clear the wrapper's error text. The null check covers a
        // call made while the field is not bound.
        if (tiPnr != null)
            tiPnr.setError(null);
    }

    @OnFocusChange(R.id.frDashboard_etSurname)
    public void onFocusChangedSurname(boolean focused) {
        if (tiSurname != null)
            tiSurname.setError(null);
    }

    @k
    public void onResponse(GetReservationDetailResponse response) {
        THYReservationDetailInfo thyReservationDetailInfo = response.getInfo();
        // The plain lookup passes its info on unchanged; handleReservationInfo reports a null info
        // as an error.
        handleReservationInfo(thyReservationDetailInfo);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Auto-fill runs only when it is enabled and both saved values are non-empty. It then
        // fills both fields and calls onClickedConfirm, so validation and the request happen
        // without a tap.
        etPnr.addTextChangedListener(new PnrTextWatcher(this));
        if (pageData.isAutoFill() && !TextUtils.isEmpty(pageData.getSavedPnr()) && !TextUtils.isEmpty(pageData.getSavedSurname())) {
            etPnr.setText(pageData.getSavedPnr());
            etSurname.setText(pageData.getSavedSurname());
            onClickedConfirm();
        }
    }

    @k
    public void onResponse(GetExtraBaggageResponse getExtraBaggageResponse) {
        // The baggage catalog and passenger baggage are copied into pageData before
        // handleReservationInfo runs. A missing response or info shows a generic error instead.
        if (getExtraBaggageResponse != null && getExtraBaggageResponse.getInfo() != null) {
            pageData.setExtraBaggageCatalogMap(getExtraBaggageResponse.getInfo().getExtraBaggageCatalogMap());
            pageData.setPassengerBaggageList(getExtraBaggageResponse.getInfo().getPassengerBaggageList());
            handleReservationInfo(getExtraBaggageResponse.getInfo());
        } else {
            AlertUtils.showError(getContext(), getLocalizedString(R.string.error_something_wrong));
        }
    }

    @Override
    @k
    public void onResponse(GetExitSeatSellResponse getExitSeatSellResponse) {
        super.onResponse(getExitSeatSellResponse);
    }

    @k
    public void onResponse(GetPaidMealInfoResponse getPaidMealInfoResponse) {
        // A null result returns without showing anything; otherwise the meal catalogs and options
        // are stored before the shared handling.
        if (getPaidMealInfoResponse.getResultInfo() == null)
            return;

        this.pageData.setPaidMealCatalogList(getPaidMealInfoResponse.getResultInfo().getPassengerPaidMealCatalogList());
        this.pageData.setPaidMealList(getPaidMealInfoResponse.getResultInfo().getPassengerPaidMealList());
        this.pageData.setOriginDestinationOptions(getPaidMealInfoResponse.getResultInfo().getOriginDestinationOptionList());
        handleReservationInfo(getPaidMealInfoResponse.getResultInfo());
    }


    public final void handleReservationInfo(THYReservationDetailInfo thyReservationDetailInfo) {
        // A null info shows a generic error and stops before pageData is touched.
        if (thyReservationDetailInfo == null) {
            AlertUtils.showError(getContext(), getLocalizedString(R.string.error_something_wrong));
            return;
        }

        // A holiday booking stops here with an info message when pageData already holds holiday
        // info. Otherwise the holiday flag is stored and the flow goes on.
        if (thyReservationDetailInfo.isHolidayPnr() && pageData.getHolidayPnrInfo() != null) {
            AlertUtils.showInfo(getActivity(), getLocalizedString(R.string.HolidayPnrWarningPopupMessage));
            return;
        }

        pageData.setHolidayPnr(thyReservationDetailInfo.isHolidayPnr());
        pageData.setSurname(etSurname.getText().toString());
        pageData.setReservationInfo(thyReservationDetailInfo, etSurname.getText().toString());
        pageData.setHasExtraSeat(thyReservationDetailInfo.isHasExtraSeat());
        // Options are extracted and filtered by status, and stored only when extraction yields at
        // least one. The stored list can still be empty if no segment is WK or SC.
        if (thyReservationDetailInfo.getOriginDestinationOptionList() != null && thyReservationDetailInfo.getOriginDestinationOptionList().size() > 0) {
            ArrayList<THYOriginDestinationOption> options = MilesFormatter.extractOptions(thyReservationDetailInfo.getOriginDestinationOptionList());
            if (options != null && options.size() > 0) {
                pageData.setOptions(filterOptions(options));
            }
        }
        // The reservation is saved on the device only when the checkbox is checked, using the
        // surname exactly as typed.
        if (cbSaveOnDevice.isChecked())
            SavedReservationsStore.save(thyReservationDetailInfo, etSurname.getText().toString());

        // After validation, only a ticket number can be longer than 6 characters, so a 6-character
        // booking code is never stored as the full pnr.
        if (etPnr.getText().toString().length() > 6)
            pageData.setFullPnr(etPnr.getText().toString());

        // Holiday info takes priority over everything below: the handled flag is reset and holiday
        // details open, so neither flight selection nor reservation details is reached.
        if (pageData.getHolidayPnrInfo() != null) {
            pageData.setHolidayPnrHandled(false);//controls to display holiday pnr warning
            openHolidayDetails();
            return;
        }

        // Without holiday info, pageData decides between flight selection and reservation details.
        if (pageData.isFlightSelectionNeeded())
            openFlightSelection();
        else
            openReservationDetails();


    }

}
