/*
 * Collects the passengers of one PNR for an agency or group check-in and hands the selection on to
 * flight selection. Passengers come from a saved reissue item, from the check-in info's passenger
 * list, or from CheckAirTravelerForCheckinResponse events. Those responses are requested from the
 * bundle arguments or from the add button's surname and e-ticket fields, and arrive in onResponse.
 * Every accepted passenger goes into addedPassengers and gets a row view that keeps the passenger
 * in its tag, so deleting a row removes both. Focus, editor-action and text listeners keep the
 * error flags current, and setButtonForValidation reads them to enable the add button. Confirm
 * checks that infants and adults are paired, saves the selection through ReissueUtil, writes it
 * into pageDataCheckIn and then calls proceedToFlightSelectionByPnrType.
 */
package com.weltatix.mobile.ui.checkin

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrCheckinAgencyPnrBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.THYAirTravelerCheckin
import com.weltatix.mobile.network.requests.model.AirPassengerModel
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.CheckAirTravelerForCheckinResponse
import com.weltatix.mobile.network.responses.model.THYName
import com.weltatix.mobile.network.responses.model.THYOriginDestinationFlight
import com.weltatix.mobile.network.responses.model.THYPassenger
import com.weltatix.mobile.util.AgencySavedItem
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TTextWatcher
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrTrue
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.setDrawableBackground
import com.weltatix.mobile.util.extensions.toColorStateList
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.widget.EditTextRounded

class FRAgencyPnr : FRBaseCheckIn() {

    private lateinit var binding: FrCheckinAgencyPnrBinding
    /**
     * Set to true the first time the field gains focus and never reset here; a background tap only
     * validates fields that have been focused at least once.
     */
    private var surnameFocused = false
    private var eTicketFocused = false
    /**
     * Written both by the text watchers (silently) and by the validate methods (with messages),
     * and read only by setButtonForValidation.
     */
    private var isSurnameHasError = false
    private var isETicketHasError = false
    private var passengers: List<THYPassenger>? = null
    /**
     * The working selection: duplicates are detected with contains, so THYPassenger equality
     * decides what counts as the same passenger.
     */
    private val addedPassengers = arrayListOf<THYPassenger>()
    /**
     * Rebuilt from scratch on every successful confirm and then shared with pageDataCheckIn.
     */
    private val eTicketInfoList = arrayListOf<AirPassengerModel>()

    override fun getLayoutId(): Int {
        return R.layout.fr_checkin_agency_pnr
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    override fun onBindFragment(binding: ViewDataBinding) {
        // The cast throws ClassCastException if the base class passes any other binding type for
        // this layout.
        binding as FrCheckinAgencyPnrBinding
        val frCheckinAgencyPnrBinding: FrCheckinAgencyPnrBinding = binding
        this.binding = frCheckinAgencyPnrBinding
        // Lets LiveData-bound expressions in the layout follow this fragment's lifecycle.
        this.binding.lifecycleOwner = this
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()

        toolbarProperties?.iconType = ToolbarProperties.IconType.MENU
        toolbarProperties?.title = getStrings(R.string.CheckIn)
        toolbarProperties?.isUseToolbarElevation = true

        return toolbarProperties
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Precondition: pageData must be a PageDataCheckIn, or this cast throws.
        pageDataCheckIn = pageData as PageDataCheckIn
        binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtSurname.setText(pageDataCheckIn.lastName)
        binding.frAgencyPnrEtPnr.setText(pageDataCheckIn.checkInInfo.pnrCode)
        // The PNR is shown with the disabled background because it comes from the check-in info
        // and is not entered on this screen.
        binding.frAgencyPnrEtPnr.setBackgroundResource(R.drawable.bg_disable_rounded_edittext)

        // -------- Reissue ---------
        var savedObject: AgencySavedItem? = ReissueUtil.getSavedPassengersForAgency(requireContext(), pageDataCheckIn.pnr)
        // A saved item that ReissueUtil judges stale for the current flights is deleted and
        // nulled, so control falls through to the fresh-load branch below.
        if (ReissueUtil.shouldDeleteSavedItem(pageDataCheckIn.checkInInfo.originDestinationFlightList, savedObject)) {
            ReissueUtil.removeSavedAgencyItem(requireContext(), savedObject!!)
            savedObject = null
        }

        // Restores a previous selection for this PNR, adding each saved passenger only once and
        // reporting any repeats in a dialog.
        if (savedObject != null) {
            val savedItems = savedObject.addedPassengersForCheckin
            if (savedItems != null) {
                for (passenger in savedItems) {
                    if (!addedPassengers.contains(passenger).getOrTrue()) {
                        addedPassengers.add(passenger)
                        addPassengerViewRow(passenger)
                    } else {
                        DialogUtils.showMessageDialog(context, getStrings(R.string.AgentaUserAlreadyAdded))
                    }
                }
            }
            Utils.hideKeyboard(context)
        } else {
            // The list is empty on a new instance; it is non-empty when the view is recreated for
            // the same fragment instance, so rows are rebuilt from it without new requests.
            if (addedPassengers.isEmpty()) {

                // Both keys exist only when newInstance received a non-null surname and e-ticket;
                // the enqueued request's result is handled in onResponse.
                if (arguments != null && requireArguments().containsKey(BUNDLE_ADDED_PASSENGER_SURNAME) &&
                    requireArguments().containsKey(BUNDLE_ADDED_PASSENGER_ETICKET)
                ) {

                    val addedPassengerItemSurname = requireArguments().getString(BUNDLE_ADDED_PASSENGER_SURNAME)!!
                    val addedPassengerItemETicket = requireArguments().getString(BUNDLE_ADDED_PASSENGER_ETICKET)!!
                    if (addedPassengerItemSurname.isNotEmpty() && addedPassengerItemETicket.isNotEmpty()) {
                        enqueue(
                            CheckInUtil.getCheckAirTravelerForCheckinRequest(
                                addedPassengerItemSurname,
                                addedPassengerItemETicket,
                                pageDataCheckIn.pnr,
                                SourceType.MENU,
                                moduleType = ModuleType.CHECK_IN
                            )
                        )
                    }
                }
                // These passengers are added without a duplicate check, so if the argument-driven
                // response returns one of them, onResponse reports it as already added.
                if (pageDataCheckIn.checkInInfo?.passengerList?.isNotNullAndEmpty().getOrFalse()) {
                    for (passenger in pageDataCheckIn.checkInInfo.passengerList) {
                        addPassengerViewRow(passenger)
                        addedPassengers.add(passenger)
                    }
                }
            } else {
                addedPassengers.forEach { addPassengerViewRow(it) }
            }
        }

        // Tapping the background closes the keyboard and shows errors only for touched fields,
        // then refreshes the add button.
        binding.frAgencyPnrMainView.setOnClickListener {
            Utils.hideKeyboard(context)
            if (eTicketFocused) {
                validateETicketArea()
            }

            if (surnameFocused) {
                validateSurnameArea()
            }

            setButtonForValidation()
        }

        // Returning false keeps the keyboard's default Next handling, so focus still moves on
        // after validation.
        binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtETicket.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                validateETicketArea()
            }
            false
        }

        binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtSurname.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validateSurnameArea()
            }
            false
        }

        // Gaining focus swaps any red error text back to the neutral placeholder and uses the
        // focus frame; losing focus runs full validation.
        binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtETicket.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validateETicketArea()
            } else {
                this.eTicketFocused = true
                binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerTvETicketErrorMessage.text = getStrings(R.string.ReservationEticketPlaceHolder)
                binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerTvETicketErrorMessage.setTextAppearance(
                    R.style.NewTextXXSmall_Normal_Black_Dark,
                    FontType.NORMAL
                )
                setBorderForValidation(false, true, binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtETicket)
            }
        }

        // The surname error label is hidden while the user is editing and shown again only by
        // validateSurnameArea.
        binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtSurname.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                validateSurnameArea()
            } else {
                this.surnameFocused = true
                binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerTvSurnameErrorMessage.visibility = View.GONE
                setBorderForValidation(false, true, binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtSurname)
            }
        }

        // Updates isSurnameHasError on each change without showing a message; an empty field
        // leaves the flag unchanged, but setButtonForValidation still disables the button because
        // the text is empty.
        binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtSurname.addTextChangedListener(object : TTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                if (s.isNotEmpty()) {
                    val layoutAgencyAddPassengerTvETicketErrorMessageText = binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtSurname.text.toString()
                    if (!TextUtils.equals(layoutAgencyAddPassengerTvETicketErrorMessageText, "")) {
                        if (Utils.isValidName(layoutAgencyAddPassengerTvETicketErrorMessageText, true)) {
                            if (layoutAgencyAddPassengerTvETicketErrorMessageText.length < resources.getInteger(R.integer.frManageBooking_etSurnameMinLength)) {
                                isSurnameHasError = true
                            } else {
                                isSurnameHasError = false
                            }
                        } else {
                            isSurnameHasError = true
                        }
                    } else {
                        isSurnameHasError = true
                    }
                }
            }

            // The watcher removes itself before replacing the text, because replace fires the
            // watchers again and would recurse without end.
            override fun afterTextChanged(constraint: Editable) {
                binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtSurname.removeTextChangedListener(this)
                val convertedText = CheckInUtil.replaceTurkishChars(constraint.toString())
                constraint.replace(0, constraint.length, convertedText, 0, convertedText.length)
                binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtSurname.addTextChangedListener(this)
                setButtonForValidation()
            }
        })

        binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtETicket.addTextChangedListener(object : TTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                if (s.isNotEmpty()) {
                    val layoutAgencyAddPassengerTvETicketErrorMessageText = binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtETicket.text.toString()
                    // The check is on length only; for example, if the resource were 13, "1234"
                    // would set the flag and a 13-character entry would clear it.
                    isETicketHasError = layoutAgencyAddPassengerTvETicketErrorMessageText.length < resources.getInteger(R.integer.frManageBooking_etEticketNumberLength)
                }
            }

            // Same self-removal as the surname watcher, so the character conversion does not
            // retrigger this watcher.
            override fun afterTextChanged(constraint: Editable) {
                binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtETicket.removeTextChangedListener(this)
                val fixedText = CheckInUtil.replaceTurkishChars(constraint.toString())
                constraint.replace(0, constraint.length, fixedText, 0, fixedText.length)
                binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtETicket.addTextChangedListener(this)
                setButtonForValidation()
            }
        })

        // Confirm works only with at least one passenger; controlContinue also makes the button
        // unclickable while the list is empty.
        binding.frAgencyPnrBtnConfirm.setOnClickListener {
            if (addedPassengers.isNotEmpty()) {
                var isAvailable = true
                var infantHasError = false
                for (passenger in addedPassengers) {
                    // A passenger travelling with an infant needs that infant in the selection,
                    // and an infant needs its adult; if both checks fail, the infant message takes
                    // precedence.
                    if (passenger.isTravellingWithInfant()) {
                        val infantPassenger =
                            CheckInUtil.getInfantPassenger(passenger, addedPassengers.toList())
                        if (infantPassenger == null) {
                            isAvailable = false
                            infantHasError = true
                        }
                    }
                    // An infant can only be checked in together with its adult
                    if (passenger.passengerTypeCode == PassengerTypeCode.INF) {
                        val adultInfant = CheckInUtil.getAdultPassenger(passenger, addedPassengers.toList())
                        if (adultInfant == null) {
                            isAvailable = false
                        }
                    }
                }

                if (!isAvailable) {
                    val dgWaring = DGWarning(baseActivity)
                    dgWaring.setTitle(getStrings(R.string.Information))
                    if (infantHasError) {
                        dgWaring.setContentText(Strings.getString(R.string.InfantPassengerNotFound))
                    } else {
                        dgWaring.setContentText(Strings.getString(R.string.AdultPassengerForInfantNotFound))
                    }
                    dgWaring.setPositiveButtonText(getStrings(R.string.Ok))
                    dgWaring.setOnDialogListener(object : DGBase.OnDialogListener() {
                        override fun onPositiveClicked() {
                            dgWaring.dismiss()
                        }
                    })
                    dgWaring.show()
                } else {
                    // Cleared first so that repeated confirms do not pile up duplicate entries.
                    eTicketInfoList.clear()
                    addedPassengers.forEach {
                        eTicketInfoList.add(
                            AirPassengerModel(
                                it?.surname.orEmpty(),
                                it?.passengerFlightList?.first()?.bookingInfo?.ticketingInfo?.ticketNumber.orEmpty()
                            )
                        )
                    }
                    // Saving under the PNR lets onViewCreated restore this selection next time,
                    // unless shouldDeleteSavedItem later rejects it.
                    ReissueUtil.savePassengersForAgency(
                        requireContext(),
                        AgencySavedItem(
                            pageDataCheckIn.pnr,
                            pageDataCheckIn.firstDepartureDate,
                            ArrayList<THYTravelerPassenger>(),
                            addedPassengers,
                            eTicketInfoList,
                            pageDataCheckIn.checkInInfo.originDestinationFlightList as ArrayList<THYOriginDestinationFlight>
                        )
                    )
                    // Indices are collected in selection order from each passenger's getIndex.
                    pageDataCheckIn.selectedPassengerIndex = arrayListOf<Int>()
                    addedPassengers.forEach { passenger: THYPassenger ->
                        pageDataCheckIn.selectedPassengerIndex.add(passenger.getIndex())
                    }
                    // agencyPassengers and passengerList now point to the same ArrayList as
                    // addedPassengers, so any later change to it shows through both.
                    pageDataCheckIn.agencyPassengers = addedPassengers
                    pageDataCheckIn.checkInInfo.passengerList = addedPassengers
                    pageDataCheckIn.passengerETicketInfoList = eTicketInfoList

                    proceedToFlightSelectionByPnrType()
                }
            } else {
                DialogUtils.showToast(context, getStrings(R.string.AgencyPnrNoAddedPassenger))
            }
        }

        // The request goes out only under the cap, and the passenger is added later in onResponse.
        binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerBtnAddPassenger.setOnClickListener {
            if (canAddMorePassengers()) {
                enqueue(
                    CheckInUtil.getCheckAirTravelerForCheckinRequest(
                        row_ticketSurname,
                        row_ticketNumber,
                        pageDataCheckIn.pnr,
                        SourceType.MENU,
                        moduleType = ModuleType.CHECK_IN
                    )
                )
            }
            // Visibility is computed before the response arrives, so it reflects the count before
            // this request's passengers are added.
            binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerBtnAddPassenger.visibility = if (canAddMorePassengers()) View.VISIBLE else View.GONE
        }

        binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtSurname.setOnClickListener {
            binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtSurname.requestFocus()
        }

        binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtETicket.setOnClickListener {
            binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtETicket.requestFocus()
        }
        controlContinue()
    }

    /**
     * Builds one row for a passenger: the row's tag holds the passenger and the delete view's tag
     * holds the row, so the delete handler can find both. It also clears the input fields.
     */
    private fun addPassengerViewRow(passenger: THYPassenger?) {
        val nameModel: THYName? = passenger?.getNameModel()

        val paxView = LayoutInflater.from(context).inflate(R.layout.cv_agency_passenger_item, null)
        paxView.tag = passenger

        val itemAgencyPassenger_tvShortName = paxView.findViewById<TextView>(R.id.itemAgencyPassenger_tvShortName)
        val itemAgencyPassenger_tvFullName = paxView.findViewById<TextView>(R.id.itemAgencyPassenger_tvFullName)
        itemAgencyPassenger_tvShortName.text = nameModel?.getFirstChars().orEmpty()
        itemAgencyPassenger_tvFullName.text = nameModel?.getFullName().orEmpty()
        binding.frAgencyPnrLlPassengerContainer.addView(paxView)
        binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtETicket.setText("")
        binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtSurname.setText("")

        val itemAgencyPassenger_tvDelete = paxView.findViewById<TextView>(R.id.itemAgencyPassenger_tvDelete)
        itemAgencyPassenger_tvDelete.tag = paxView
        itemAgencyPassenger_tvDelete.setOnClickListener {
            val view: View? = it.tag as View?
            val paxToDelete = view?.tag as THYPassenger
            // The view and the list entry are removed together so the rows and addedPassengers
            // stay in step.
            binding.frAgencyPnrLlPassengerContainer.removeView(view)
            addedPassengers.remove(paxToDelete)
            binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerBtnAddPassenger.visibility = if (canAddMorePassengers()) View.VISIBLE else View.GONE
            controlContinue()
        }
        // The count depends on call order: onResponse adds to the list first, so one new passenger
        // gives its size; the passengerList loop adds afterwards, so the count leaves out the new
        // row.
        sendGTMEvent("CI_Agency_And_Group_ Pnr_Passenger_Adding_" + addedPassengers.size)
        controlContinue()
    }

    /**
     * Only the background and clickability depend on the selection; the text is Continue in both
     * branches.
     */
    private fun controlContinue() {
        if (addedPassengers.isNotEmpty()) {
            binding.frAgencyPnrBtnConfirm.text = getStrings(R.string.Continue)
            binding.frAgencyPnrBtnConfirm.setBackgroundResource(R.drawable.button_red)
            binding.frAgencyPnrBtnConfirm.isClickable = true
        } else {
            binding.frAgencyPnrBtnConfirm.text = getStrings(R.string.Continue)
            binding.frAgencyPnrBtnConfirm.setBackgroundResource(R.drawable.button_gray)
            binding.frAgencyPnrBtnConfirm.isClickable = false
        }
    }

    /**
     * Checks run in order: empty, then invalid characters, then minimum length; the first failure
     * sets the message and the flag, and the border follows the flag.
     */
    private fun validateSurnameArea() {
        val tvEtSurname = binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtSurname
        val tvSurnameErrorMessage = binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerTvSurnameErrorMessage

        if (TextUtils.equals(tvEtSurname.text.toString(), "")) {
            tvSurnameErrorMessage.visibility = View.VISIBLE
            tvSurnameErrorMessage.text = getStrings(R.string.AddPassengerAlert1)
            isSurnameHasError = true
        } else {
            if (!Utils.isValidName(tvEtSurname.text.toString(), true)) {
                tvSurnameErrorMessage.visibility = View.VISIBLE
                tvSurnameErrorMessage.text = getStrings(R.string.CheckYourInformation)
                isSurnameHasError = true
            } else {
                if (tvEtSurname.text.toString().length < resources.getInteger(R.integer.frManageBooking_etSurnameMinLength)) {
                    tvSurnameErrorMessage.visibility = View.VISIBLE
                    tvSurnameErrorMessage.text = getStrings(R.string.FormSurnameErrorText)
                    isSurnameHasError = true
                } else {
                    tvSurnameErrorMessage.visibility = View.GONE
                    isSurnameHasError = false
                }
            }
        }
        setBorderForValidation(isSurnameHasError, false, binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtSurname)
    }

    /**
     * Short input turns the label red with the error text; otherwise the label goes back to the
     * neutral placeholder style.
     */
    private fun validateETicketArea() {
        val tvEtTicket = binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtETicket
        val tvTicketErrorMessage = binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerTvETicketErrorMessage

        if (tvEtTicket.text.toString().length < resources.getInteger(R.integer.frManageBooking_etEticketNumberLength)) {
            tvTicketErrorMessage.visibility = View.VISIBLE
            tvTicketErrorMessage.setTextAppearance(R.style.NewTextXXSmall_Light_Red, FontType.LIGHT)
            tvTicketErrorMessage.text = getStrings(R.string.EticketNumberValidationError)
            isETicketHasError = true
        } else {
            tvTicketErrorMessage.text = getStrings(R.string.ReservationEticketPlaceHolder)
            tvTicketErrorMessage.setTextAppearance(R.style.NewTextXXSmall_Normal_Black_Dark, FontType.NORMAL)
            isETicketHasError = false
        }
        setBorderForValidation(isETicketHasError, false, binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtETicket)
    }

    /**
     * The add button is enabled only when both fields have text and neither error flag is set.
     */
    private fun setButtonForValidation() {
        if (binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtSurname.text.isNullOrEmpty() ||
            binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtETicket.text.isNullOrEmpty() || isETicketHasError || isSurnameHasError) {
            binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerBtnAddPassenger.isEnabled = false
            binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerBtnAddPassenger.backgroundTintList =
                R.color.dark_blue_gray.toColorStateList(requireContext())
        } else {
            binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerBtnAddPassenger.isEnabled = true
            binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerBtnAddPassenger.backgroundTintList =
                R.color.blue_button_text.toColorStateList(requireContext())
        }
    }

    /**
     * Priority: the error frame wins over the focus frame, and the plain frame is used otherwise.
     */
    private fun setBorderForValidation(hasError: Boolean, isFocused: Boolean, view: EditTextRounded) {
        view.setDrawableBackground(
            when {
                hasError -> {
                    R.drawable.bg_rounded_edit_text_error_frame
                }

                isFocused -> {
                    R.drawable.bg_rounded_edit_text_focus_frame
                }

                else -> {
                    R.drawable.bg_rounded_edit_text_frame
                }
            }
        )
    }

    /**
     * Read fresh from the field on each access; the watcher has already converted its characters.
     */
    private val row_ticketNumber: String
        get() = binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtETicket.text.toString()

    /**
     * The surname is converted again here, so the request gets the replaced characters even if the
     * field still held unconverted text.
     */
    private val row_ticketSurname: String
        get() = CheckInUtil.replaceTurkishChars(binding.frAgencyPnrCvAddPassenger.layoutAgencyAddPassengerEtSurname.text.toString())

    /**
     * With 8 passengers this returns true and with 9 it returns false. The add button's request is
     * only sent below the cap. The saved item, the passenger list and multi-passenger responses do
     * not check the cap, so the total can go above 9.
     */
    private fun canAddMorePassengers(): Boolean {
        if (addedPassengers.size < 9) {
            return true
        }
        return false
    }

    @Subscribe
    fun onResponse(response: CheckAirTravelerForCheckinResponse) {
        val item: THYAirTravelerCheckin = response.info!!
        var isError = false
        val passengerList = item.checkinPassengerList
        // Every new passenger in the response is added, and any number of repeats produces a
        // single dialog.
        for (passenger in passengerList) {
            if (!addedPassengers.contains(passenger)) {
                addedPassengers.add(passenger)
                addPassengerViewRow(passenger)
            } else {
                isError = true
            }
        }
        if (isError) {
            DialogUtils.showMessageDialog(context, getStrings(R.string.AgentaUserAlreadyAdded))
        }
        Utils.hideKeyboard(context)

        // The 500 ms delay gives the new rows time to be laid out before scrolling to the bottom,
        // so the last row ends up in view.
        binding.frAgencyPnrSvScroll.postDelayed(
            {
                binding.frAgencyPnrSvScroll.fullScroll(
                    View.FOCUS_DOWN
                )
            }, 500
        )
    }

    companion object {
        private const val BUNDLE_ADDED_PASSENGER_SURNAME = "addedPassengerItemSurname"
        private const val BUNDLE_ADDED_PASSENGER_ETICKET = "addedPassengerItemETicket"

        @JvmStatic
        fun newInstance(passengerItemSurname: String?, passengerItemETicket: String?): FRAgencyPnr {
            val fragment = FRAgencyPnr()
            // Arguments are attached only when both values are non-null; otherwise onViewCreated
            // skips the initial request.
            if (passengerItemSurname != null && passengerItemETicket != null) {
                val bundle = Bundle()
                bundle.putString(BUNDLE_ADDED_PASSENGER_SURNAME, passengerItemSurname)
                bundle.putString(BUNDLE_ADDED_PASSENGER_ETICKET, passengerItemETicket)
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
