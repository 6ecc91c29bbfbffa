/*
 * Shows and edits one passenger's special-assistance choices (hearing, visual, mobility, an
 * assistance type and a wheelchair type) in a dialog, then sends them as an update. On view
 * creation it fills the checkboxes from the passenger's stored assistance and requests the
 * assistance and wheelchair lists; each Otto response fills its spinner and preselects the
 * passenger's current code. Checking mobility sends a quota check for the itinerary's flight
 * segments, and its response either enables the wheelchair spinner or blocks mobility. Save builds
 * an update request from the checkboxes and spinner positions. The update response writes those
 * choices back into passengerAssistance, posts it on the bus and closes the dialog.
 */
package com.weltatix.mobile.ui.reissue;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.spinner.ReissueAssistanceSpinnerAdapter;
import com.weltatix.mobile.application.BindableBaseDialogFragment;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.databinding.FrAssistanceSelectionDialogBinding;
import com.weltatix.mobile.network.requests.CheckQuotaRequest;
import com.weltatix.mobile.network.requests.GetAssistanceRequest;
import com.weltatix.mobile.network.requests.GetWheelChairRequest;
import com.weltatix.mobile.network.requests.UpdatePassengerAssistanceRequest;
import com.weltatix.mobile.network.requests.model.THYMealOption;
import com.weltatix.mobile.network.requests.model.THYMealSegment;
import com.weltatix.mobile.network.requests.model.THYSpecialAssistanceUpdate;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.CheckQuotaResponse;
import com.weltatix.mobile.network.responses.GetAssistanceListResponse;
import com.weltatix.mobile.network.responses.GetUpdateAssistanceResponse;
import com.weltatix.mobile.network.responses.GetWheelChairListResponse;
import com.weltatix.mobile.network.responses.model.THYAssistanceItem;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYTravelerPassengerAssistance;
import com.weltatix.mobile.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FRAssistanceSelection extends BindableBaseDialogFragment<FrAssistanceSelectionDialogBinding> {

    /**
     * Set by newInstance and read for the initial state; it is changed in place only after the
     * update response arrives.
     */
    private THYTravelerPassengerAssistance passengerAssistance;
    /**
     * Null until the wheelchair list response arrives; spinner positions index straight into this
     * list, so it must be the same list handed to the adapter.
     */
    private ArrayList<THYAssistanceItem> wheelItems;
    /**
     * Null until the assistance list response arrives; indexed by the assistance spinner's
     * selected position in the same way as wheelItems.
     */
    private ArrayList<THYAssistanceItem> assistanceItems;
    private THYTravelerPassenger travelerPassenger;
    /**
     * Supplies the itinerary for the quota check and the PNR, last name and selected flight
     * position for the update.
     */
    private BasePage pageData;
    /**
     * Mirrors the mobility checkbox through its listener; read when the quota response arrives and
     * when the update response is written back.
     */
    private boolean isMobilityChecked;

    /**
     * The passed objects are stored directly as fields; no argument bundle is used.
     */
    public static FRAssistanceSelection newInstance(THYTravelerPassengerAssistance passengerAssistance, THYTravelerPassenger passenger) {
        FRAssistanceSelection frAssistanceSelection = new FRAssistanceSelection();
        frAssistanceSelection.passengerAssistance = passengerAssistance;
        frAssistanceSelection.travelerPassenger = passenger;

        return frAssistanceSelection;
    }

    @Override
    public int getCustomLayoutId() {
        return R.layout.fr_assistance_selection_dialog;
    }

    @Override
    public String getGAScreenName() {
        return "My_Trips_Manage_Reservation_Manage_Selected_Flight_Special_Assistance_For";
    }

    @Override
    public void onDialogViewCreated() {
        pageData = (BasePage) getPageData();
        try {
            // Builds upper-case initials, e.g. name "ada" and surname "lee" give "AL"; an empty or
            // null name throws and is swallowed, leaving the circle text unchanged.
            getBinding().frAssistanceSelectionTvCircle.setText(String.valueOf(passengerAssistance.getName().charAt(0)).toUpperCase()
                    + String.valueOf(passengerAssistance.getSurname().charAt(0)).toUpperCase());
        } catch (Exception ignore) {
        }
        getBinding().frAssistanceSelectionTvPassengerName.setText(passengerAssistance.getName() + " " + passengerAssistance.getSurname());
        // Listeners are attached before the checkboxes are set, so a stored mobility of true fires
        // the mobility listener and sends a quota check as soon as the dialog opens.
        setListeners();
        getBinding().frAssistanceSelectionCbHearing.setChecked(passengerAssistance.getAssistance().isHearingImpaired());
        getBinding().frAssistanceSelectionCbVisually.setChecked(passengerAssistance.getAssistance().isVisuallyImpaired());
        getBinding().frAssistanceSelectionCbMobility.setChecked(passengerAssistance.getAssistance().isMobility());

        // Linkify turns phone numbers, emails and web addresses in the contact text into links,
        // and LinkMovementMethod makes them tappable.
        Spannable spanText = new SpannableString(getBinding().frAssistanceSelectionTvSpecialServiceContact.getText());
        Linkify.addLinks(spanText, Linkify.ALL);
        getBinding().frAssistanceSelectionTvSpecialServiceContact.setText(spanText);
        getBinding().frAssistanceSelectionTvSpecialServiceContact.setMovementMethod(LinkMovementMethod.getInstance());
        // The two list requests run independently and their responses may arrive in either order.
        enqueue(new GetAssistanceRequest());
        enqueue(new GetWheelChairRequest());
        // The wheelchair spinner starts disabled; only a quota response that arrives while
        // mobility is checked enables it.
        setWheelChairSpinEnable(false);

    }


    private void setListeners() {
        // The arrow icons forward taps to their spinners; setWheelChairSpinEnable also switches
        // the wheel arrow's clickability.
        getBinding().frAssistanceSelectionIvSpnAssistance.setOnClickListener(v -> getBinding().frAssistanceSelectionSpnAssistance.performClick());
        getBinding().frAssistanceSelectionIvSpnWheel.setOnClickListener(v -> getBinding().frAssistanceSelectionSpnWheel.performClick());
        getBinding().frAssistanceSelectionCbMobility.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isMobilityChecked = true;
                sendCheckQuotaRequest();
            } else {
                isMobilityChecked = false;
                // Unchecking resets the wheelchair choice to position 0, which onWheelItemSelected
                // treats as no choice, before disabling the spinner.
                getBinding().frAssistanceSelectionSpnWheel.setSelection(0);
                setWheelChairSpinEnable(false);
            }
        });
        getBinding().frAssistanceSelectionIvClose.setOnClickListener(v -> onClickedClosed());
        getBinding().frAssistanceSelectionBtnSave.setOnClickListener(v -> onClickedSave());
        // Both selection listeners only recolour icons; the chosen positions are read again at
        // save time.
        getBinding().frAssistanceSelectionSpnWheel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onWheelItemSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        getBinding().frAssistanceSelectionSpnAssistance.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onAssistanceItemSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void sendCheckQuotaRequest() {
        CheckQuotaRequest checkQuotaRequest = new CheckQuotaRequest();

        ArrayList<THYBookingFlightSegment> allFlightSegment = new ArrayList<>();
        // Uses the option list when it has entries and otherwise the current flights, then
        // flattens every option's segments, e.g. two options with 2 and 1 segments give 3
        // segments. If both lists are empty, the request is sent with an empty segment list.
        ArrayList<THYOriginDestinationOption> selectedItinerary = !CollectionUtil.isNullOrEmpty(pageData.getOptionList())
                ? pageData.getOptionList() : pageData.getCurrentFlights();

        if (!CollectionUtil.isNullOrEmpty(selectedItinerary)) {
            for (THYOriginDestinationOption tmp : selectedItinerary) {
                allFlightSegment.addAll(tmp.getFlightSegments());
            }
        }

        checkQuotaRequest.setFlightSegmentList(allFlightSegment);
        enqueue(checkQuotaRequest);
    }

    public void onClickedClosed() {
        dismiss();
    }

    public void onClickedSave() {
        // Save does nothing until both lists have loaded with at least one item.
        if (CollectionUtil.isNullOrEmpty(assistanceItems) || CollectionUtil.isNullOrEmpty(wheelItems)) {
            return;
        }
        UpdatePassengerAssistanceRequest updateAssistanceRequest = new UpdatePassengerAssistanceRequest();
        updateAssistanceRequest.setPassengerIndex(travelerPassenger.getRph());

        THYSpecialAssistanceUpdate specialAssistanceUpdate = new THYSpecialAssistanceUpdate();
        specialAssistanceUpdate.setHearingImpaired(getBinding().frAssistanceSelectionCbHearing.isChecked());
        specialAssistanceUpdate.setVisuallyImpaired(getBinding().frAssistanceSelectionCbVisually.isChecked());
        // Old codes come from the stored assistance; new codes come from the item at each
        // spinner's selected position.
        specialAssistanceUpdate.setOldAssistanceCode(passengerAssistance.getAssistance().getAssistanceItem().getCode());
        specialAssistanceUpdate.setOldWheelChairCode(passengerAssistance.getAssistance().getWheelChairItem().getCode());
        specialAssistanceUpdate.setNewAssistanceCode(assistanceItems.get(getBinding().frAssistanceSelectionSpnAssistance.getSelectedItemPosition()).getCode());
        specialAssistanceUpdate.setNewWheelChairCode(wheelItems.get(getBinding().frAssistanceSelectionSpnWheel.getSelectedItemPosition()).getCode());
        updateAssistanceRequest.setSpecialAssistanceUpdate(specialAssistanceUpdate);
        updateAssistanceRequest.setPnrNumber(pageData.getPnr());
        updateAssistanceRequest.setLastName(pageData.getLastName());

        THYMealOption mealOption = new THYMealOption();
        // Unlike the quota check, this reads only the selected flight from the current flights and
        // keeps the RPH of each segment whose SSR selection is available.
        List<THYBookingFlightSegment> flightSegment = pageData.getCurrentFlights().get(pageData.getSelectedFlightPos()).getFlightSegments();
        for (THYBookingFlightSegment segment : flightSegment) {
            if (segment.isSsrSelectionAvailable()) {
                THYMealSegment mealSegment = new THYMealSegment();
                mealSegment.setRph(segment.getRph());
                mealOption.addFlightSegment(mealSegment);
            }
        }
        updateAssistanceRequest.setOriginDestinationOption(mealOption);
        enqueue(updateAssistanceRequest);
    }

    @Subscribe
    public void onResponse(GetAssistanceListResponse response) {
        // The list is replaced on every response, and the new adapter wraps this same list.
        assistanceItems = response.getInfo().getList();
        ReissueAssistanceSpinnerAdapter adapter = new ReissueAssistanceSpinnerAdapter(getContext(), assistanceItems);
        getBinding().frAssistanceSelectionSpnAssistance.setAdapter(adapter);

        String assistanceCode = passengerAssistance.getAssistance().getAssistanceItem().getCode();

        // Selects the first item whose code matches the stored code, e.g. codes [A, B, C] with
        // stored B select index 1. TextUtils.equals also treats two nulls as equal. With no match
        // the spinner keeps its default selection.
        int index = 0;
        for (THYAssistanceItem item : assistanceItems) {
            if (TextUtils.equals(item.getCode(), assistanceCode)) {
                getBinding().frAssistanceSelectionSpnAssistance.setSelection(index);
                break;
            }
            index++;
        }
    }

    @Subscribe
    public void onResponse(GetWheelChairListResponse response) {
        // Handled the same way as the assistance list, but for the wheelchair spinner and the
        // stored wheelchair code.
        wheelItems = response.getInfo().getList();
        ReissueAssistanceSpinnerAdapter adapter = new ReissueAssistanceSpinnerAdapter(getContext(), wheelItems);
        getBinding().frAssistanceSelectionSpnWheel.setAdapter(adapter);

        String wheelChairCode = passengerAssistance.getAssistance().getWheelChairItem().getCode();

        int index = 0;
        for (THYAssistanceItem item : wheelItems) {
            if (TextUtils.equals(item.getCode(), wheelChairCode)) {
                getBinding().frAssistanceSelectionSpnWheel.setSelection(index);
                break;
            }
            index++;
        }
    }

    @Subscribe
    public void onResponse(CheckQuotaResponse response) {
        // The wheelchair is blocked only when both flags are true; any other combination enables
        // the wheelchair spinner while mobility is checked. A null result info throws here.
        if (Objects.requireNonNull(response.getResultInfo()).getWheelChairQuotaParameterStatus() && Objects.requireNonNull(response.getResultInfo()).getInsufficientQuota()) {
            // Shows the quota message and an error frame around the wheelchair area.
            getBinding().frAssistanceSelectionTvInsufficientQuota.setVisibility(View.VISIBLE);
            getBinding().frAssistanceSelectionClWheel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_spinner_error_frame));
            // Unchecking fires the mobility listener, which clears isMobilityChecked and resets
            // the wheelchair spinner; disabling keeps mobility from being checked again while the
            // dialog is open.
            getBinding().frAssistanceSelectionCbMobility.setChecked(false);
            getBinding().frAssistanceSelectionCbMobility.setEnabled(false);
            setWheelChairSpinEnable(false);
        } else {
            // If the user unchecked mobility before the response arrived, the spinner stays
            // disabled.
            setWheelChairSpinEnable(isMobilityChecked);
        }
    }

    /**
     * Runs on the update response. It copies the saved choices into the same passengerAssistance
     * object given to newInstance, so the caller's reference sees the change, and then posts that
     * object on the bus.
     */
    @Subscribe
    public void onResponse(GetUpdateAssistanceResponse response) {
        passengerAssistance.getAssistance().setHearingImpaired(getBinding().frAssistanceSelectionCbHearing.isChecked());
        passengerAssistance.getAssistance().setVisuallyImpaired(getBinding().frAssistanceSelectionCbVisually.isChecked());
        passengerAssistance.getAssistance().getAssistanceItem().setCode(assistanceItems.get(getBinding().frAssistanceSelectionSpnAssistance.getSelectedItemPosition()).getCode());
        passengerAssistance.getAssistance().getAssistanceItem().setName(assistanceItems.get(getBinding().frAssistanceSelectionSpnAssistance.getSelectedItemPosition()).getName());
        passengerAssistance.getAssistance().getWheelChairItem().setCode(wheelItems.get(getBinding().frAssistanceSelectionSpnWheel.getSelectedItemPosition()).getCode());
        passengerAssistance.getAssistance().getWheelChairItem().setName(wheelItems.get(getBinding().frAssistanceSelectionSpnWheel.getSelectedItemPosition()).getName());
        // Mobility is taken from the flag rather than the checkbox; the listener keeps the two in
        // step.
        passengerAssistance.getAssistance().setMobility(isMobilityChecked);

        BusProvider.post(passengerAssistance);
        dismiss();
    }


    /**
     * Position 0 is treated as no wheelchair chosen and shows grey icons; any other position shows
     * blue ones.
     */
    public void onWheelItemSelected(int position) {
        if (position != 0) {
            getBinding().frAssistanceSelectionIvWheel.setImageResource(R.drawable.ic_wheelchair_blue);
            getBinding().frAssistanceSelectionIvSpnWheel.setImageResource(R.drawable.ic_arrow_blue_down);
        } else {
            getBinding().frAssistanceSelectionIvWheel.setImageResource(R.drawable.ic_wheelchair_gray);
            getBinding().frAssistanceSelectionIvSpnWheel.setImageResource(R.drawable.ic_arrow_grey_down);
        }
    }

    /**
     * Uses the same rule as the wheelchair spinner: position 0 gets grey icons and any other
     * position gets highlighted ones.
     */
    public void onAssistanceItemSelected(int position) {
        if (position != 0) {
            getBinding().frAssistanceSelectionIvAssistance.setImageResource(R.drawable.ic_person);
            getBinding().frAssistanceSelectionIvSpnAssistance.setImageResource(R.drawable.ic_arrow_blue_down);
        } else {
            getBinding().frAssistanceSelectionIvAssistance.setImageResource(R.drawable.ic_person_gray);
            getBinding().frAssistanceSelectionIvSpnAssistance.setImageResource(R.drawable.ic_arrow_grey_down);
        }
    }

    /**
     * Changes both the spinner and its arrow icon, so a disabled spinner cannot be opened through
     * the arrow either.
     */
    public void setWheelChairSpinEnable(boolean isEnable) {
        if (isEnable) {
            getBinding().frAssistanceSelectionSpnWheel.setEnabled(true);
            getBinding().frAssistanceSelectionSpnWheel.setClickable(true);
            getBinding().frAssistanceSelectionIvSpnWheel.setClickable(true);
        } else {
            getBinding().frAssistanceSelectionSpnWheel.setClickable(false);
            getBinding().frAssistanceSelectionSpnWheel.setEnabled(false);
            getBinding().frAssistanceSelectionIvSpnWheel.setClickable(false);
        }
    }
}
