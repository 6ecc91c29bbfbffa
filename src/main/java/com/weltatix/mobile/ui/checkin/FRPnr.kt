/*
 * Runs the check-in entry screen, where the user types a reservation code or an all-digit e-ticket
 * number plus a surname. Text watchers, focus listeners and editor actions validate both fields,
 * store error flags in the view model, and enable the confirm button only when both fields are
 * filled and neither flag is set. Confirm enqueues a passenger search, and the bus-delivered
 * search response may save the reservation for the device and widget. When saving, it chains a
 * check-in info request and then a flight status request before continueToCheckin. Each link falls
 * through to continueToCheckin when its request can't be built, its response is empty, or an error
 * arrives for one of those two service methods.
 */
package com.weltatix.mobile.ui.checkin

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrCheckinPnrBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.GetCheckinInfoResponse
import com.weltatix.mobile.network.responses.GetFlightStatusByFlightNumberResponse
import com.weltatix.mobile.network.responses.GetSearchPassengerResponse
import com.weltatix.mobile.network.responses.model.THYFlightStatus
import com.weltatix.mobile.ui.checkin.viewmodel.FRCheckinPnrViewModel
import com.weltatix.mobile.ui.flightstatus.util.ObservedFlightsController
import com.weltatix.mobile.ui.flightstatus.util.model.ObservedFlightItem
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.TTextWatcher
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.WidgetUtils
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.flight.SavedReservationPreferencesUtil
import com.weltatix.mobile.widget.EditTextRounded

class FRPnr : FRBaseCheckIn() {

    /**
     * Assigned in onBindFragment, so any use before binding throws.
     */
    private lateinit var binding: FrCheckinPnrBinding
    private val viewModel by viewModels<FRCheckinPnrViewModel>()

    override fun getGAScreenName(): String {
        return "CI_Main"
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_checkin_pnr
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    override fun onBindFragment(binding: ViewDataBinding) {
        // The cast relies on getLayoutId inflating fr_checkin_pnr; the lifecycle owner lets
        // LiveData expressions in the layout update.
        this.binding = binding as FrCheckinPnrBinding
        this.binding.lifecycleOwner = this
    }

    /**
     * Tapping the background hides the keyboard and recomputes the button state from the current
     * flags.
     */
    fun setOnClickListeners() {
        binding.frPnrMainView.setOnClickListener {
            Utils.hideKeyboard(context)
            setButtonForValidation()
        }
        binding.frPnrBtnConfirm.setOnClickListener {
            // When saved agency data exists for the entered code, its e-ticket list is copied into
            // the check-in page data before the search is sent.
            ReissueUtil.getSavedPassengersForAgency(requireContext(), binding.frPnrEtPnr.text.toString())
                .also { pageDataReissue ->
                    pageDataReissue?.let {
                        viewModel.pageDataCheckIn.passengerETicketInfoList = pageDataReissue.passengerETicketInfoList
                    }
                }
            // The search result comes back through the @Subscribe
            // onResponse(GetSearchPassengerResponse) handler, not as a return value.
            enqueue(
                viewModel.getSearchPassengerRequest(
                    binding.frPnrEtSurname.text.toString(),
                    binding.frPnrEtPnr.text.toString()
                )
            )
        }
    }

    private fun setObservers(){
        // Each one-shot flag is reset to false after it is handled, because LiveData hands its
        // last value to new observers and a stale true would repeat the navigation or warning.
        viewModel.proceedByPnrType.observe(viewLifecycleOwner) { isProceedByPnrType ->
            if (isProceedByPnrType) {
                // GA send
                GA4Util.sendCheckInStartEvent(
                    context,
                    viewModel.pageDataCheckIn,
                    THYApp.getInstance().loginInfo,
                    "Manage Booking"
                )
                proceedToFlightSelectionByPnrType()
                viewModel.setProceedByPnrType(false)
            }
        }
        viewModel.showAgencyPage.observe(viewLifecycleOwner) { showAgencyPage ->
            if (showAgencyPage) {
                showAgencyWarning(binding.frPnrEtPnr.text.toString(), binding.frPnrEtSurname.text.toString())
                viewModel.setShowAgencyPage(false)
            }
        }
        viewModel.pnrFocused.observe(viewLifecycleOwner) { pnrFocused ->
            if (pnrFocused) {
                validatePnrArea()
            }
        }
        viewModel.surnameFocused.observe(viewLifecycleOwner) { surnameFocused ->
            if (surnameFocused) {
                validateSurnameArea()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setObservers and setUI, since setUI reads viewModel.pnr and
        // viewModel.surname.
        viewModel.initialize(pageData as PageDataCheckIn, requireArguments())

        setObservers()
        setOnClickListeners()
        setOnEditorActionListener()
        setEdittextListeners()
        setUI()

        viewModel.setNotificationData()
    }

    private fun setUI() {
        // Prefill happens only when both values exist; if one is missing, both fields stay empty.
        if(!viewModel.pnr.isNullOrEmpty() && !viewModel.surname.isNullOrEmpty()){
            binding.frPnrEtPnr.setText(viewModel.pnr)
            binding.frPnrEtSurname.setText(viewModel.surname)
        }
    }

    private fun setEdittextListeners() {
        // Losing focus validates the field; gaining focus restores the neutral hint text and the
        // focus border, replacing any red error styling.
        binding.frPnrEtPnr.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validatePnrArea()
            } else {
                binding.frPnrTVPnrErrorMessage.text = getStrings(R.string.ReservationPnrAndEticketPlaceHolder)
                binding.frPnrTVPnrErrorMessage.setTextAppearance(R.style.NewTextXXSmall_Normal_Black_Dark, FontType.NORMAL)
                setBorderForValidation(isError = false, hasFocus = true, binding.frPnrEtPnr)
            }
        }

        binding.frPnrEtSurname.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validateSurnameArea()
            } else {
                // Setting this flag also drives the surnameFocused observer, which runs
                // validateSurnameArea.
                viewModel.setSurnameFocused(true)
                binding.frPnrTVSurnameErrorMessage.visibility = View.GONE
                setBorderForValidation(isError = false, hasFocus = true, binding.frPnrEtSurname)
            }
        }

        // An all-digit value is treated as an e-ticket number and gets the e-ticket length limit;
        // anything else gets the shorter code limit. The new filter applies to later edits.
        addTextWatcher(binding.frPnrEtPnr) {
            if (it.isNotEmpty()) {
                val pnr = binding.frPnrEtPnr.text.toString()
                val isPnrConfirm = pnr.matches(Regex("\\d+"))
                if (isPnrConfirm) {
                        binding.frPnrEtPnr.filters = arrayOf(InputFilter.LengthFilter(resources.getInteger(R.integer.frManageBooking_etEticketNumberLength)))
                } else {
                        binding.frPnrEtPnr.filters = arrayOf(InputFilter.LengthFilter(resources.getInteger(R.integer.frManageBooking_etPnrLength)))
                }
                // The flag clears only when length ≥ P (the code length), text with a non-digit is
                // no longer than P, and digit-only text reaches E (the e-ticket length). With P=6
                // and E=13 as an example, "AB12CD" passes, while "123456" fails until it has 13
                // digits. An empty field skips this, leaving the old flag, but the button stays
                // off because it checks emptiness.
                viewModel.pnrError = (
                    !(pnr.length >= resources.getInteger(R.integer.frManageBooking_etPnrLength)
                            && (isPnrConfirm || pnr.length <= resources.getInteger(R.integer.frManageBooking_etPnrLength))
                            && (!isPnrConfirm || pnr.length >= resources.getInteger(R.integer.frManageBooking_etEticketNumberLength)))
                )
            }
        }
        addTextWatcher(binding.frPnrEtSurname) {
            if (it.isNotEmpty()) {
                // Same three conditions as validateSurnameArea, but only the flag is updated here;
                // the message text and border are left alone.
                viewModel.surnameError = (
                        TextUtils.equals(binding.frPnrEtSurname.text.toString(), "")
                                || !Utils.isValidName(binding.frPnrEtSurname.text.toString(), true)
                                || binding.frPnrEtSurname.text.toString().length < resources.getInteger(R.integer.frManageBooking_etSurnameMinLength)
                )
            }
        }
    }

    /**
     * The lambda runs in onTextChanged, so it reads the text before afterTextChanged swaps
     * characters; the button refresh runs after that swap.
     */
    private fun addTextWatcher(text: EditText, onTextChanged: (CharSequence) -> Unit){
        text.addTextChangedListener(object : TTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                onTextChanged(s)
            }

            override fun afterTextChanged(s: Editable) {
                // Detach while replacing so the edit doesn't retrigger this watcher
                text.removeTextChangedListener(this)
                val edited = CheckInUtil.replaceTurkishChars(s.toString())
                // Replaces the whole content, so text typed anywhere in the field is converted.
                s.replace(0, s.length, edited, 0, edited.length)
                text.addTextChangedListener(this)
                // Recomputed on every edit, using the flags the lambda just set in onTextChanged.
                setButtonForValidation()
            }
        })
    }

    private fun setOnEditorActionListener() {
        // Returning false leaves the action unconsumed, so the keyboard's default next or done
        // behavior still runs after validation.
        binding.frPnrEtPnr.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                validatePnrArea()
            }
            false
        }
        binding.frPnrEtSurname.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validateSurnameArea()
            }
            false
        }
    }

    /**
     * Check order decides the message: empty first, then Utils.isValidName, then minimum length. A
     * name that passes isValidName but is too short gets FormSurnameErrorText.
     */
    private fun validateSurnameArea() {
        if (TextUtils.equals(binding.frPnrEtSurname.text.toString(), "")) {
                binding.frPnrTVSurnameErrorMessage.visibility = View.VISIBLE
                binding.frPnrTVSurnameErrorMessage.text = getStrings(R.string.AddPassengerAlert1)
                viewModel.surnameError = true
        } else if (!Utils.isValidName(binding.frPnrEtSurname.text.toString(), true)) {
                binding.frPnrTVSurnameErrorMessage.visibility = View.VISIBLE
                binding.frPnrTVSurnameErrorMessage.text = getStrings(R.string.CheckYourInformation)
                viewModel.surnameError = true
        } else if (binding.frPnrEtSurname.text.toString().length < resources.getInteger(R.integer.frManageBooking_etSurnameMinLength)) {
            binding.frPnrTVSurnameErrorMessage.visibility = View.VISIBLE
            binding.frPnrTVSurnameErrorMessage.text = getStrings(R.string.FormSurnameErrorText)
            viewModel.surnameError = true
        } else {
            binding.frPnrTVSurnameErrorMessage.visibility = View.GONE
            viewModel.surnameError = false
        }
        // Passes hasFocus false, so the field shows either the error frame or the plain frame,
        // never the focus frame.
        setBorderForValidation(viewModel.surnameError, false, binding.frPnrEtSurname)
    }

    private fun validatePnrArea(){
        val pnr = binding.frPnrEtPnr.text.toString()
        val isEticket = pnr.matches(Regex("\\d+")) // eticket or pnr
        val pnrLength = pnr.length
        val minPnrLength = resources.getInteger(R.integer.frManageBooking_etPnrLength)
        val etickerNumberMinLength = resources.getInteger(R.integer.frManageBooking_etEticketNumberLength)
        // Fails if the text is shorter than P, if non-digit text is longer than P, or if
        // digit-only text is shorter than E. So a mixed value must be exactly P characters long.
        if (pnrLength < minPnrLength || (!isEticket && pnrLength > minPnrLength) || (isEticket && pnrLength < etickerNumberMinLength)) {
            binding.frPnrTVPnrErrorMessage.visibility = View.VISIBLE
            binding.frPnrTVPnrErrorMessage.text = getStrings(R.string.EnterPnrNumber)
            binding.frPnrTVPnrErrorMessage.setTextAppearance(R.style.NewTextXXSmall_Normal_Red, FontType.NORMAL)

            viewModel.pnrError = true
        } else {
            // On success the message stays as a black hint; visibility is not changed, so a
            // message shown earlier remains visible.
            binding.frPnrTVPnrErrorMessage.text = getStrings(R.string.ReservationPnrAndEticketPlaceHolder)
            binding.frPnrTVPnrErrorMessage.setTextAppearance(R.style.NewTextXXSmall_Normal_Black_Dark, FontType.NORMAL)

            viewModel.pnrError = false
        }
        setBorderForValidation(viewModel.pnrError, false, binding.frPnrEtPnr)
    }

    private fun setButtonForValidation(){
        // Requires both fields to be non-empty and both view model error flags to be false.
        if (!binding.frPnrEtPnr.text.isNullOrEmpty() && !binding.frPnrEtSurname.text.isNullOrEmpty() && !viewModel.pnrError && !viewModel.surnameError) {
            binding.frPnrBtnConfirm.isEnabled = true
            binding.frPnrBtnConfirm.setBackgroundResource(R.drawable.button_red)
        } else {
            binding.frPnrBtnConfirm.isEnabled = false
            binding.frPnrBtnConfirm.setBackgroundResource(R.color.dark_blue_gray)
        }
    }

    /**
     * Precedence: error frame, then focus frame, then plain frame.
     */
    private fun setBorderForValidation(isError: Boolean, hasFocus: Boolean, rounded: EditTextRounded){
        if(isError){
            rounded.setBackgroundResource(R.drawable.bg_rounded_edit_text_error_frame)
        }
        else if(hasFocus){
            rounded.setBackgroundResource(R.drawable.bg_rounded_edit_text_focus_frame)
        }
        else {
            rounded.setBackgroundResource(R.drawable.bg_rounded_edit_text_frame)
        }
    }

    /**
     * Does nothing until a search response has been stored by
     * onResponse(GetSearchPassengerResponse).
     */
    private fun continueToCheckin() {
        viewModel.getSearchPassengerResponse?.let {
            val searchPassengerResponse = it
            // Baggage data on the check-in info is updated before the view model handles the
            // response.
            CheckInUtil.updateCheckInInfoForPurchasedBaggage(searchPassengerResponse.getCheckInInfo())
            pageData = pageDataCheckIn
            viewModel.handleSearchPassengerResponse(searchPassengerResponse)
            (pageData as PageDataCheckIn).primaryContact = pageDataCheckIn.primaryContact
        }
    }

    @Subscribe
    fun onResponse(response: GetSearchPassengerResponse) {
        // The base class check gets the typed surname; when it returns false, nothing is stored or
        // saved.
        if (!super.onSearchPassengerResponse(response, binding.frPnrEtSurname.text.toString())) {
            return
        }

        viewModel.setSearchPassengerResponse(response)
        val dbSurname = binding.frPnrEtSurname.text.toString()

        // The save switch writes the reservation for the device and for the widget. If a widget
        // check-in info request can be built, the chain continues in
        // onResponse(GetCheckinInfoResponse); otherwise check-in proceeds immediately.
        if (binding.frPnrScSaveOnDevice.isChecked) {
            SavedReservationPreferencesUtil.saveReservationOnDevice(
                CheckInUtil.getReservationInfoFromCheckinInfo(
                    response.checkInInfo,
                    dbSurname
                ), dbSurname, true
            )

            WidgetUtils.saveMyFlightsForWidget(
                context,
                CheckInUtil.getReservationInfoFromCheckinInfo(response.checkInInfo, dbSurname), null
            )

            val updateRequest = WidgetUtils.getCheckinInfoRequest(context)
            if (updateRequest != null) {
                updateRequest.setAsync(false)
                updateRequest.setHideLoading(false)
                enqueue(updateRequest)
            } else {
                continueToCheckin()
            }
        } else {
            continueToCheckin()
        }
    }

    @Subscribe
    fun onResponse(response: GetCheckinInfoResponse?) {
        // A null response or null resultInfo goes straight to continueToCheckin through the elvis
        // branch.
        response?.resultInfo?.let {
            WidgetUtils.updateClosestFlight(context, it)

            val closestFlight = WidgetUtils.getClosestFlight(context)
            val checkFlightStatusRequest = WidgetUtils.createFlightStatusRequest(closestFlight)

            // When no flight status request can be built from the closest flight, the chain ends
            // here.
            if (checkFlightStatusRequest != null) {
                checkFlightStatusRequest.setAsync(false)
                checkFlightStatusRequest.setHideLoading(false)
                enqueue(checkFlightStatusRequest)
            } else {
                continueToCheckin()
            }
        } ?: continueToCheckin()
    }

    @Subscribe
    fun onResponse(getFlightStatusByFlightNumberResponse: GetFlightStatusByFlightNumberResponse?) {
        // A null or non-ArrayList flight list ends the chain at once with continueToCheckin.
        val flightList = getFlightStatusByFlightNumberResponse?.responseInfo?.flightList as? ArrayList<THYFlightStatus>
            ?: run { continueToCheckin(); return }
        val observedFlightItem = WidgetUtils.createObservedFlightItem(flightList)
        // The observed-flights store is only added to when this item is not already there.
        if (!ObservedFlightsController.getInstance()
                .isItemAlreadyAddedBefore(observedFlightItem)
        ) {
            ObservedFlightsController.getInstance().addItemAndSave(observedFlightItem)
        }
        // The widget gets a list with just this item, or an empty list when
        // createObservedFlightItem returns null.
        val observedFlights = ArrayList<ObservedFlightItem>()
        observedFlightItem?.let {
            observedFlights.add(it)
        }
        WidgetUtils.saveTrackedFlightsForWidget(context, observedFlights)
        continueToCheckin()
    }

    @Subscribe
    fun onError(errorModel: ErrorModel?) {
        // Only failures of the two chained widget requests resume check-in; errors from other
        // service methods, including the search, are not handled here.
        errorModel?.let { error ->
            if (error.serviceMethod == ServiceMethod.GET_CHECKIN_INFO.getMethodId() ||
                error.serviceMethod == ServiceMethod.GET_FLIGHT_STATUS_BY_FLIGHT_NUMBER.getMethodId()
            ) {
                continueToCheckin()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): FRPnr {
            val frPnr = FRPnr()
            // An empty Bundle is still set so requireArguments in onViewCreated does not throw.
            frPnr.arguments = Bundle()

            return frPnr
        }

        @JvmStatic
        fun newInstance(fromNotification: Boolean, pnr: String?, surname: String?): FRPnr {
            val frPnr = FRPnr()
            val bundle = Bundle()
            // These keys are part of the arguments passed to viewModel.initialize, which prefills
            // the fields through setUI.
            bundle.putBoolean("bundleKeyFromNotification", fromNotification)
            bundle.putString("bundleKeyPnr", pnr)
            bundle.putString("bundleKeySurname", surname)
            frPnr.arguments = bundle

            return frPnr
        }
    }
}
