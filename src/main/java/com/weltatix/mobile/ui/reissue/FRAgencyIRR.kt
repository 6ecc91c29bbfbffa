/*
 * Lets an agency user build the list of passengers for a reissue by entering an e-ticket number
 * and a surname, which starts a traveller lookup over the network. On creation the list is first
 * filled from a list saved locally for the PNR. If no such list exists, it is filled from the page
 * data instead. Each added passenger gets a row with a delete button. All list state, error flags
 * and focus flags live in the view model and are shared by the listeners, the validators and the
 * Otto @Subscribe handlers. On confirm, the adult and infant pairing is checked and the list is
 * saved locally. The screen then either posts the e-tickets to the baggage tracking flow and
 * closes the activity, or moves on by IRR type or by flow.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.FrReissueAgencyBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.requests.model.AirPassengerModel
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.CheckAirTravelerResponse
import com.weltatix.mobile.network.responses.GetBupOffersResponse
import com.weltatix.mobile.network.responses.GetSeatSellResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.reissue.util.enums.PassengerActionForIRREventLog
import com.weltatix.mobile.ui.reissue.viewmodel.FRAgencyIRRViewModel
import com.weltatix.mobile.util.AgencySavedItem
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TTextWatcher
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.busevent.BaggageTrackingEvent
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrTrue
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.setDrawableBackground
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.widget.EditTextRounded

class FRAgencyIRR : FRReissueBaseNew<FrReissueAgencyBinding>() {

    /**
     * viewModels() scopes the view model to this fragment, so the passenger list and flags outlive
     * view recreation and configuration changes. This is why onViewCreated can find passengers
     * already present and only redraw their rows.
     */
    private val viewModel: FRAgencyIRRViewModel by viewModels()
    /**
     * The cast needs pageData to be a PageDataReissue; the toolbar title is chosen from its
     * flowType, with a back icon and elevation.
     */
    override fun getToolbarProperties(): ToolbarProperties {
        val tProperties = super.getToolbarProperties()
        tProperties.setIconType(ToolbarProperties.IconType.BACK)
        tProperties.setTitle(ReissueUtil.getFlowTypeToolbarTitle((pageData as PageDataReissue).flowType))
        tProperties.setUseToolbarElevation(true)
        return tProperties
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before anything reads viewModel.getPnr(), because the saved-passenger lookup just
        // below is keyed by that PNR.
        readBundleData()
        // The page data is handed to the view model before any counting or lookup below runs on
        // it.
        pageDataReissue = pageData as PageDataReissue
        viewModel.pageDataReissue = pageDataReissue
        viewModel.getPassengerTypeCount()
        // Passengers come from one of three sources, tried in this order: the list saved for this
        // PNR by the confirm button, then the bundle match plus the reservation travellers when
        // the view model has none, and otherwise the passengers the view model already holds. The
        // saved item is fetched twice, once for the null test and once to read addedPassengers.
        if (ReissueUtil.getSavedPassengersForAgency(
                requireContext(),
                viewModel.getPnr()
            ) != null
        ) {
            val savedPassengers =
                ReissueUtil.getSavedPassengersForAgency(
                    requireContext(),
                    viewModel.getPnr()
                )?.addedPassengers
            savedPassengers?.let {
                for (passenger in savedPassengers) {
                    // Duplicates are found with contains, so they depend on THYTravelerPassenger
                    // equality; each duplicate shows its own "already added" dialog.
                    if (!viewModel.addedPassengersValue!!.contains(passenger)) {
                        viewModel.addPassenger(passenger)
                        // Each entry pairs the surname with the first e-ticket number, or with
                        // null when the passenger has none.
                        viewModel.addToETicketList(
                            AirPassengerModel(
                                passenger.surname,
                                passenger.eTicketNumbers.firstOrNull()
                            )
                        )
                        addPassengerViewRow(passenger)
                    } else {
                        DialogUtils.showMessageDialog(
                            context,
                            getStrings(R.string.AgentaUserAlreadyAdded)
                        )
                    }
                }
            }
            // Only the restore-from-saved path scrolls to the last row and closes the keyboard.
            scrollToBottom()
            Utils.hideKeyboard(context)
        } else {
            if (viewModel.addedPassengersValue?.isEmpty().getOrTrue()) {
                // The list at this point holds whatever lookUpAndAddPassengerInBundle added, and
                // each of those passengers gets an e-ticket entry below.
                lookUpAndAddPassengerInBundle()
                viewModel.addedPassengersValue!!.forEach { passenger ->
                    viewModel.addPassengerETicket(
                        AirPassengerModel(
                            passenger.surname,
                            passenger.eTicketNumbers.firstOrNull()
                        )
                    )
                }
                if (
                    pageDataReissue?.reservationDetailInfo?.airTravelerList?.isNotNullAndEmpty()
                        .getOrFalse()
                ) {
                    // Each traveller from the reservation details not already in the list is added
                    // and drawn as a row, after any passenger found from the bundle.
                    pageDataReissue?.reservationDetailInfo?.airTravelerList!!.forEach {
                        // This skips travellers already listed, such as the one just matched from
                        // the bundle, so no passenger is drawn or ticketed twice.
                        if (viewModel.addedPassengersValue!!.contains(it)) return@forEach
                        viewModel.addPassengerETicket(
                            AirPassengerModel(
                                it.surname,
                                it.eTicketNumbers.firstOrNull()
                            )
                        )
                        viewModel.addedPassengersValue!!.add(it)
                        addPassengerViewRow(it)
                    }
                }
            } else {
                // Here the view model survived while the view was rebuilt, so only the rows are
                // redrawn and nothing is added or ticketed again.
                viewModel.addedPassengersValue!!.forEach {
                    addPassengerViewRow(it)
                }
            }
        }

        // The request builder may return null, in which case no log request is queued; the same
        // pattern is used for every IRR event log below.
        viewModel.sendIRREventLogRequest(
            PassengerActionForIRREventLog.DefaultAction
        )?.let { enqueue(it) }

        // controlContinue runs after the list is settled so the confirm button reflects the final
        // count.
        setOnClickListeners()

        controlContinue()

        // When no source produced a passenger but the view model holds an e-ticket number, the
        // traveller is fetched remotely. The reply goes through
        // onResponse(CheckAirTravelerResponse), which adds the passengers and their rows.
        if (viewModel.addedPassengersValue!!.isEmpty() && viewModel.getETicketNumber() != null) {
            enqueue(
                viewModel.getAirTravelerRequest(
                    viewModel.getETicketNumber()!!,
                    viewModel.getLastname().orEmpty(), getModuleType()
                )
            )
        }
        // The PNR is only shown here, with the disabled field background.
        val tvPnr = binding.frAgencyIRREtPnr
        tvPnr.setText(viewModel.mPnr)
        tvPnr.setBackgroundResource(R.drawable.bg_disable_rounded_edittext)
    }

    /**
     * Each key is read only when present, so missing keys leave the view model's defaults in
     * place. The keys match the three-argument newInstance; the no-argument newInstance leaves
     * arguments null, so nothing is read.
     */
    private fun readBundleData() {
        arguments?.let {
            if (it.containsKey("bundleKeyIsBaggageTrackingFlow")) {
                viewModel.setBaggageTrackingFlow(it.getBoolean("bundleKeyIsBaggageTrackingFlow"))
            }
            if (it.containsKey("keyPnr")) {
                viewModel.setPnr(it.getString("keyPnr").orEmpty())
            }
            if (it.containsKey("keySurname")) {
                viewModel.setSurname(it.getString("keySurname").orEmpty())
            }
        }
    }

    private fun setOnClickListeners() {
        // A tap on the background closes the keyboard and validates each field whose focused flag
        // the focus listeners below have set. It then recomputes the add button from the resulting
        // error flags.
        binding.frAgencyIRRMainView.setOnClickListener {
            Utils.hideKeyboard(context)
            if (viewModel.getETicketFocused()) {
                validateETicketArea()
            }
            if (viewModel.getSurnameFocused()) {
                validateSurnameArea()
            }
            setButtonForValidation()
        }

        // Returning false leaves the event unconsumed, so the keyboard's own Next handling still
        // runs after validation.
        binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtETicket.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                validateETicketArea()
            }
            false
        }

        binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtSurname.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validateSurnameArea()
            }
            false
        }

        // Losing focus shows the e-ticket error or the hint at once. Gaining focus restores the
        // hint text in its normal style and the focus border, hiding any earlier error while the
        // user edits.
        binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtETicket.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    validateETicketArea()
                } else {
                    viewModel.setETicketFocused(true)
                    binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerTvETicketErrorMessage.text =
                        getStrings(R.string.ReservationEticketPlaceHolder)
                    binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerTvETicketErrorMessage.setTextAppearance(
                        R.style.NewTextXXSmall_Normal_Black_Dark, FontType.NORMAL
                    )
                    setBorderForValidation(
                        false,
                        true,
                        binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtETicket
                    )
                }
            }

        // Only gaining focus is handled here: it hides the surname error and shows the focus
        // border. The surname is validated on Done or on a background tap, not on focus loss.
        binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtSurname.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    viewModel.setSurnameFocused(true)
                    binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerTvSurnameErrorMessage.setVisibility(
                        View.GONE
                    )
                    setBorderForValidation(
                        false,
                        true,
                        binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtSurname
                    )
                }
            }

        binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtSurname.addTextChangedListener(
            object : TTextWatcher() {
                // This sets the surname error flag silently, without showing a message, so the add
                // button follows the text while the user types. Empty text leaves the flag
                // untouched. The rules match validateSurnameArea, so with a minimum length of 2,
                // "A" sets the flag and "Al" clears it if the name is valid.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    if (s.isNotEmpty()) {
                        if (binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtSurname.text.toString().length == 0) {
                            viewModel.setSurnameHasError(true)
                        } else if (!Utils.isValidName(
                                binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtSurname.text.toString(),
                                true
                            )
                        ) {
                            viewModel.setSurnameHasError(true)
                        } else {
                            viewModel.setSurnameHasError(
                                binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtSurname.text.toString().length < resources.getInteger(
                                    R.integer.frManageBooking_etSurnameMinLength
                                ))
                        }
                    }
                }

                // The watcher detaches itself before replacing the text, because s.replace would
                // call it again and recurse without end; it is attached again right after. The
                // whole content is swapped for the output of CheckInUtil.replaceTurkishChars.
                override fun afterTextChanged(s: Editable) {
                    binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtSurname.removeTextChangedListener(
                        this
                    )
                    val newString = CheckInUtil.replaceTurkishChars(s.toString())
                    s.replace(0, s.length, newString, 0, newString.length)
                    binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtSurname.addTextChangedListener(
                        this
                    )
                    setButtonForValidation()
                }
            })

        binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtETicket.addTextChangedListener(
            object : TTextWatcher() {
                // This flags the e-ticket as erroneous while it is shorter than the configured
                // length, and shows no message until validateETicketArea runs. Empty text leaves
                // the flag as it was, but setButtonForValidation disables the button on empty text
                // anyway.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    if (s.isNotEmpty()) {
                        viewModel.setETicketHasError(binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtETicket.text.toString().length <
                                    resources.getInteger(R.integer.frManageBooking_etEticketNumberLength))
                    }
                }

                override fun afterTextChanged(s: Editable) {
                    setButtonForValidation()
                }
            })

        // Both click listeners only request focus, which sends control to the focus listeners
        // above.
        binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtSurname.setOnClickListener {
            binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtSurname.requestFocus()
        }

        binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtETicket.setOnClickListener {
            binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtETicket.requestFocus()
        }

        // The surname is converted again here because the field's text may not have passed through
        // the watcher. A lookup is queued only when both fields are non-empty, and its reply adds
        // the passengers in onResponse(CheckAirTravelerResponse).
        binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerBtnAddPassenger.setOnClickListener {
            if (viewModel.canAddMorePassengers()) {
                val etTicketNumber =
                    binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtETicket.text.toString()
                val surname =
                    CheckInUtil.replaceTurkishChars(binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtSurname.text.toString())

                if (!TextUtils.isEmpty(etTicketNumber) && !TextUtils.isEmpty(surname)) {
                    val request = viewModel.getAirTravelerRequest(
                        etTicketNumber, surname,
                        getModuleType()
                    )
                    enqueue(request)
                }
            }
            // Visibility is decided at click time, before the lookup reply has added anyone, so it
            // reflects the count without the new passenger.
            binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerBtnAddPassenger.setVisibility(
                if (viewModel.canAddMorePassengers()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )
        }

        binding.frAgencyIRRBtnConfirm.setOnClickListener {
            // The continue action is logged on every tap, even when the checks below stop the
            // flow.
            viewModel.sendIRREventLogRequest(
                PassengerActionForIRREventLog.ContinueFlow
            )?.let { enqueue(it) }
            // Nothing beyond the log happens with an empty list.
            if (viewModel.addedPassengersValue != null && viewModel.addedPassengersValue!!.size > 0) {
                if (checkInfantStatus()) {
                    // Once the checks pass, the entered passengers are stored locally
                    if (pageDataReissue?.isPurge != true && pageDataReissue?.isNoitin != true && pageDataReissue?.isSegmentInequality != true) {
                        // The saved item is what onViewCreated reads back for this PNR when the
                        // screen opens again. The cast and get(0) need at least one
                        // origin-destination option in the reservation details.
                        ReissueUtil.savePassengersForAgency(
                            requireContext(),
                            AgencySavedItem(
                                pageDataReissue?.pnr,
                                (pageDataReissue?.reservationDetailInfo?.originDestinationOptionList?.get(
                                    0
                                ) as THYOriginDestinationOption).firstDepartureDate,
                                viewModel.addedPassengersValue!!,
                                ArrayList(),
                                viewModel.eTicketList
                            )
                        )
                    }

                    viewModel.setPageData()
                    // In the baggage tracking flow, a copy of the e-ticket list (empty when it is
                    // null) is posted on the bus and the activity closes. The remaining confirm
                    // steps do not run.
                    if (viewModel.getBaggageTrackingFlow()) {
                        val eTicketList =
                            ArrayList(viewModel.eTicketList ?: listOf())
                        BusProvider.post(BaggageTrackingEvent(eTicketList))
                        activity?.finish()
                    } else {
                    // Infants are left out of the count. For example, two adults and one infant
                    // added with a passenger count of 2 give 2 == 2, which marks all passengers as
                    // controlled. This branch only ever sets the flag to true.
                    checkNonITTAllPassengersEntered()
                    viewModel.addedPassengersValue?.let { addedPassengers ->
                        if (addedPassengers.isNotNullAndEmpty()) {
                            if (addedPassengers.count { it.passengerTypeCode != PassengerTypeCode.INF }
                                    .getOrZero() == viewModel.getPassengerCount().value
                            ) {
                                viewModel.setAllPassengersControlled(true)
                            }
                        }
                    }
                    // A known IRR type decides the next step through directByIRRType; without one,
                    // proceedByFlow is used.
                    viewModel.getIrrType()?.let {
                        directByIRRType(it)
                    } ?: run {
                        proceedByFlow()
                    }
                    }
                }
            }
        }
    }

    /**
     * Runs the view model's passenger check. When the result blocks progress, it shows a dialog
     * whose listener overrides nothing, so OK only closes it, and it returns false so confirm
     * stops.
     */
    private fun checkInfantStatus(): Boolean {
        viewModel.checkPassengers()
        if (!viewModel.canProceed()) {
            // Flag true ise adult var infant yok ama flag false ise infant var adult yok
            val message =
                if (viewModel.isAdultWithoutInfant()) Strings.getString(R.string.InfantPassengerNotFoundReissue)
                else Strings.getString(R.string.AdultPassengerForInfantNotFoundReissue)
            DialogUtils.showMessageDialogWithOKButton(context,
                getStrings(R.string.Information),
                message,
                getStrings(R.string.Ok),
                object : DGBase.OnDialogListener() {
                })
            return false
        }
        return true
    }

    /**
     * A null passenger adds nothing. The row carries its passenger as a tag and the delete button
     * carries the row as a tag, so the click handler gets both back from the clicked view. An
     * AddPassenger event is logged for every row drawn, including rows restored when the view is
     * created.
     */
    private fun addPassengerViewRow(passenger: THYTravelerPassenger?) {
        if (passenger == null) return
        val displayPassenger = passenger.nameModel
        val inflatedView = LayoutInflater.from(context)
            .inflate(R.layout.cv_agency_passenger_item, null)

        inflatedView.tag = passenger
        val tvShortName =
            inflatedView.findViewById<TextView>(R.id.itemAgencyPassenger_tvShortName)
        val tvFullName = inflatedView.findViewById<TextView>(R.id.itemAgencyPassenger_tvFullName)

        tvShortName.text = passenger.getFirstChars()
        tvFullName.text = displayPassenger.fullName

        binding.frAgencyIRRLlPassengerContainer.addView(inflatedView)

        val btnDelete = inflatedView.findViewById<TextView>(R.id.itemAgencyPassenger_tvDelete)
        btnDelete.tag = inflatedView

        viewModel.sendIRREventLogRequest(
            PassengerActionForIRREventLog.AddPassenger
        )?.let { enqueue(it) }
        btnDelete.setOnClickListener {
            val inflatedRow = it.tag as View
            val rowPassenger = inflatedRow.tag as THYTravelerPassenger
            removePassengerViewRow(inflatedRow, rowPassenger)
            binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerBtnAddPassenger.setVisibility(
                if (viewModel.canAddMorePassengers()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )
        }
        controlContinue()

        // Clearing both fields fires the text watchers, which call setButtonForValidation and
        // disable the add button for the now-empty inputs.
        binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtETicket.setText("")
        binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtSurname.setText("")
    }

    /**
     * For a business upgrade, every passenger must be entered. For example, a passenger count of 3
     * with 2 added leaves the button gray and not clickable. Other flows need at least one added
     * passenger.
     */
    private fun controlContinue() {
        val btnConfirm = binding.frAgencyIRRBtnConfirm
        btnConfirm.text = getStrings(R.string.Continue)

        if (viewModel.isBusinessUpgrade()) {
            if (viewModel.addedPassengersValue == null || viewModel.addedPassengersValue!!.size < viewModel.getPassengerCount().value!!) {
                btnConfirm.setBackgroundResource(R.drawable.button_gray)
                btnConfirm.isClickable = false
            } else {
                btnConfirm.setBackgroundResource(R.drawable.button_red)
                btnConfirm.isClickable = true
            }
        } else {
            if (viewModel.addedPassengersValue == null || viewModel.addedPassengersValue!!.size == 0) {
                btnConfirm.setBackgroundResource(R.drawable.button_gray)
                btnConfirm.isClickable = false
            } else {
                btnConfirm.setBackgroundResource(R.drawable.button_red)
                btnConfirm.isClickable = true
            }
        }
    }


    /**
     * The e-ticket number wins over the surname. Only the surname path fills the surname field,
     * which fires its watcher. When neither value is set or no passenger matches, nothing is
     * added.
     */
    private fun lookUpAndAddPassengerInBundle() {
        var passenger: THYTravelerPassenger? = null

        if (!TextUtils.isEmpty(viewModel.getETicketNumber())) {
            passenger = ReissueUtil.findPassengerByETicket(
                viewModel.getPassengers().value,
                viewModel.getETicketNumber()
            )
        } else if (!TextUtils.isEmpty(viewModel.getLastname())) {
            passenger =
                ReissueUtil.findPassengerBySurname(viewModel.getPassengers().value, viewModel.getLastname())
            binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtSurname.setText(viewModel.getLastname())
        }

        if (passenger != null) {
            viewModel.addPassenger(passenger)
            addPassengerViewRow(passenger)
        }
    }

    /**
     * With a null passenger, the row stays on screen and the list is unchanged. Otherwise the row
     * and the view model entry are removed together and the confirm state is recomputed.
     */
    private fun removePassengerViewRow(inflatedRow: View, passenger: THYTravelerPassenger?) {
        if (passenger != null) {
            binding.frAgencyIRRLlPassengerContainer.removeView(inflatedRow)

            viewModel.removePassenger(passenger)
            viewModel.sendIRREventLogRequest(
                PassengerActionForIRREventLog.RemovePassenger
            )?.let { enqueue(it) }


            controlContinue()
        }
    }

    /**
     * The surname is checked in this order: empty, failing Utils.isValidName, then shorter than
     * the configured minimum. Only the first failing rule's message is shown. The border shows the
     * error or the plain frame, never the focus frame.
     */
    private fun validateSurnameArea() {
        val areaAdd = binding.frAgencyIRRCvAddPassenger
        if (areaAdd.layoutAgencyAddPassengerEtSurname.text.toString().length == 0) {
            areaAdd.layoutAgencyAddPassengerTvSurnameErrorMessage.visible()
            areaAdd.layoutAgencyAddPassengerTvSurnameErrorMessage.text =
                getStrings(R.string.AddPassengerAlert1)
            viewModel.setSurnameHasError(true)
        } else if (!Utils.isValidName(
                areaAdd.layoutAgencyAddPassengerEtSurname.text.toString(),
                true
            )
        ) {
            areaAdd.layoutAgencyAddPassengerTvSurnameErrorMessage.visible()
            areaAdd.layoutAgencyAddPassengerTvSurnameErrorMessage.text =
                getStrings(
                    R.string.CheckYourInformation
                )
            viewModel.setSurnameHasError(true)
        } else if (areaAdd.layoutAgencyAddPassengerEtSurname.text.toString().length < resources.getInteger(
                R.integer.frManageBooking_etSurnameMinLength
            )
        ) {
            areaAdd.layoutAgencyAddPassengerTvSurnameErrorMessage.visible()
            areaAdd.layoutAgencyAddPassengerTvSurnameErrorMessage.text =
                getStrings(
                    R.string.FormSurnameErrorText
                )
            viewModel.setSurnameHasError(true)
        } else {
            areaAdd.layoutAgencyAddPassengerTvSurnameErrorMessage.gone()
            viewModel.setSurnameHasError(false)
        }
        setBorderForValidation(
            viewModel.isSurnameHasError(),
            false,
            binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtSurname
        )
    }

    /**
     * Only length is tested: any text at least the configured e-ticket length passes, and passing
     * restores the hint text in the normal style.
     */
    private fun validateETicketArea() {
        val areaAdd = binding.frAgencyIRRCvAddPassenger
        if (areaAdd.layoutAgencyAddPassengerEtETicket.text.toString().length < resources.getInteger(
                R.integer.frManageBooking_etEticketNumberLength
            )
        ) {
            areaAdd.layoutAgencyAddPassengerTvETicketErrorMessage.visible()
            areaAdd.layoutAgencyAddPassengerTvETicketErrorMessage.setTextAppearance(
                R.style.NewTextXXSmall_Light_Red,
                FontType.LIGHT
            )
            areaAdd.layoutAgencyAddPassengerTvETicketErrorMessage.text =
                getStrings(
                    R.string.EticketNumberValidationError
                )
            viewModel.setETicketHasError(true)
        } else {
            areaAdd.layoutAgencyAddPassengerTvETicketErrorMessage.text =
                getStrings(R.string.ReservationEticketPlaceHolder)
            areaAdd.layoutAgencyAddPassengerTvETicketErrorMessage.setTextAppearance(
                R.style.NewTextXXSmall_Normal_Black_Dark,
                FontType.NORMAL
            )
            viewModel.setETicketHasError(false)
        }
        setBorderForValidation(
            viewModel.isETicketHasError(),
            false,
            binding.frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtETicket
        )
    }

    /**
     * The add button is enabled only when both fields have text and neither error flag is set. The
     * flags come from the watchers and the validate methods, and the tint follows the enabled
     * state.
     */
    private fun setButtonForValidation() {
        val frAgencyIRRCvAddPassenger = binding.frAgencyIRRCvAddPassenger
        if (frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtSurname.text.isNullOrEmpty()
            || frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerEtETicket.text.isNullOrEmpty()
            || viewModel.isETicketHasError()
            || viewModel.isSurnameHasError()
        ) {
            frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerBtnAddPassenger.isEnabled = false
            frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerBtnAddPassenger.backgroundTintList =
                resources.getColorStateList(R.color.dark_blue_gray)
        } else {
            frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerBtnAddPassenger.isEnabled = true
            frAgencyIRRCvAddPassenger.layoutAgencyAddPassengerBtnAddPassenger.backgroundTintList =
                resources.getColorStateList(R.color.blue_button_text)
        }
    }

    /**
     * The error frame takes priority over the focus frame, which takes priority over the plain
     * frame; a null field is left alone.
     */
    private fun setBorderForValidation(
        hasError: Boolean,
        focus: Boolean,
        rounded: EditTextRounded?
    ) {
        if (hasError) {
            rounded?.setDrawableBackground(R.drawable.bg_rounded_edit_text_error_frame)
        } else {
            if (focus) {
                rounded?.setDrawableBackground(R.drawable.bg_rounded_edit_text_focus_frame)
            } else {
                rounded?.setDrawableBackground(R.drawable.bg_rounded_edit_text_frame)
            }
        }
    }

    /**
     * Waits 500 ms so the rows just added can be laid out before jumping to the end. The isAdded
     * check skips the scroll if the fragment was detached during the delay.
     */
    private fun scrollToBottom() {
        binding.frAgencyIRRSvScroll.postDelayed({
            if (isAdded) {
                binding.frAgencyIRRSvScroll.fullScroll(View.FOCUS_DOWN)
            }
        }, 500)
    }

    // With more than one passenger type, marks whether enough passengers were entered to cover them
    private fun checkNonITTAllPassengersEntered() {
        // A null list leaves the flag as it was.
        if (viewModel.addedPassengersValue != null) {
            // This is only set when there is more than one passenger type. Infants are not counted,
            // so two types and two added non-infant passengers gives 2 >= 2, which is true.
            if (viewModel.addedPassengersValue!!.isNotEmpty() && viewModel.getPassengerTypeCount() > 1) {
                viewModel.setITTAllPassengersEntered(
                    viewModel.addedPassengersValue!!.count { it.passengerTypeCode != PassengerTypeCode.INF } >= viewModel.getPassengerTypeCount()
                )
            }
        }
    }

    @Subscribe
    override fun onResponse(response: GetSeatSellResponse) {
        super.onResponse(response)
    }

    /**
     * Handles replies to the lookups started by the add button and by onViewCreated. The reply's
     * info must be non-null. Each traveller is added, ticketed and drawn unless already listed,
     * and each duplicate shows its own dialog.
     */
    @Subscribe
    fun onResponse(response: CheckAirTravelerResponse) {
        for (passenger in response.info!!.bookingAirTraveler) {
            if (!viewModel.addedPassengersValue!!.contains(passenger)) {
                viewModel.addPassenger(passenger)
                viewModel.addToETicketList(
                    AirPassengerModel(
                        passenger.surname,
                        passenger.eTicketNumbers.firstOrNull()
                    )
                )
                addPassengerViewRow(passenger)
            } else {
                DialogUtils.showMessageDialog(
                    context,
                    getStrings(R.string.AgentaUserAlreadyAdded)
                )
            }
        }
        scrollToBottom()
        Utils.hideKeyboard(context)

    }

    @Subscribe
    override fun onResponse(response: GetBupOffersResponse) {
        super.onResponse(response)
    }

    /**
     * Back is enabled only in the baggage tracking flow, where pressing it closes the activity;
     * otherwise onBackPressed does nothing.
     */
    override fun isBackEnable() = viewModel.getBaggageTrackingFlow()

    override fun onBackPressed() {
        if (viewModel.getBaggageTrackingFlow()) {
            activity?.finish()
        }
    }

    companion object {
        fun newInstance(): FRAgencyIRR {
            return FRAgencyIRR()
        }

        /**
         * The keys written here are the ones readBundleData looks for.
         */
        fun newInstance(
            pnr: String,
            surname: String,
            isBaggageTrackingFlow: Boolean
        ): FRAgencyIRR {
            return FRAgencyIRR().apply {
                arguments = Bundle().apply {
                    putString("keyPnr", pnr)
                    putString("keySurname", surname)
                    putBoolean("bundleKeyIsBaggageTrackingFlow", isBaggageTrackingFlow)
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.fr_reissue_agency
}
