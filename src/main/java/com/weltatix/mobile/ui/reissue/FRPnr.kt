/*
 * A fragment where the user enters a booking code (or a digits-only ticket number) and a surname;
 * it checks both as they are typed and then enqueues the request the view model builds. The
 * factory methods put launch flags into the arguments, and onViewCreated passes those arguments
 * and pageDataReissue to the view model before any listener is attached. Text watchers set error
 * flags in the view model, while focus loss and keyboard actions run the full checks that show
 * messages. setButtonForValidation reads those flags to enable the confirm button. onResponse
 * receives the reservation detail from the Otto bus.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrReissueDashboardBinding
import com.weltatix.mobile.network.responses.GetReservationDetailResponse
import com.weltatix.mobile.ui.reissue.viewmodel.FRReissuePnrViewModel
import com.weltatix.mobile.util.TTextWatcher
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.WidgetUtils
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.extensions.fadeIn
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.invisible
import com.weltatix.mobile.util.extensions.setDrawableBackground
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.widget.EditTextRounded
import java.util.ArrayList

class FRPnr : FRReissueBaseNew<FrReissueDashboardBinding>(), View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * Scoped to this fragment with viewModels(), so it outlives a recreated view. It holds the
     * error and focus flags, the launch flags and the request-building state.
     */
    private val viewModel: FRReissuePnrViewModel by viewModels()

    override fun getGAScreenName(): String {
        return "My_Trips_Pnr_Info_Fields"
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_reissue_dashboard
    }

    companion object {

        /**
         * Only the outbound flag is set, to false. There is no URL, PNR or surname in the
         * arguments.
         */
        @JvmStatic
        fun newInstance(): FRPnr {
            val frPnr = FRPnr()
            val bundle = Bundle()
            bundle.putBoolean("bundleKeyOutbound", false)
            frPnr.arguments = bundle
            return frPnr
        }

        @JvmStatic
        fun newDeepLinkInstance(url: String?): FRPnr {
            val frPnr = FRPnr()
            val bundle = Bundle()
            bundle.putString("bundleKeyUrl", url)
            bundle.putBoolean("bundleKeyOutbound", false)
            frPnr.arguments = bundle
            return frPnr
        }

        fun newOutboundInstance(outbound: Boolean, url: String?): FRPnr {
            val frPnr = FRPnr()
            val bundle = Bundle()
            bundle.putBoolean("bundleKeyOutbound", outbound)
            bundle.putString("bundleKeyUrl", url)
            frPnr.arguments = bundle
            return frPnr
        }

        @JvmStatic
        fun newNotificationInstance(pnr: String?, surname: String?, outbound: Boolean): FRPnr {
            val bundle = Bundle()
            bundle.putBoolean("bundleKeyOutbound", false)
            bundle.putBoolean("bundleKeyFromNotification", outbound)
            bundle.putString("bundleKeyPnr", pnr)
            bundle.putString("bundleKeySurname", surname)

            return FRPnr().apply {
                arguments = bundle
            }
        }

        @JvmStatic
        fun newWidgetInstance(pnr: String?, surname: String?): FRPnr {
            val bundle = Bundle()
            bundle.putBoolean("bundleKeyFromWidget", true)
            bundle.putString("bundleKeyPnr", pnr)
            bundle.putString("bundleKeySurname", surname)

            return FRPnr().apply {
                arguments = bundle
            }
        }
    }

    private fun loadBanner(url: String) {
        // The url argument is a lookup key into app data, not the image address. The image is
        // hidden when no entry is found or its url is empty.
        val webInfo = THYAppData.getInstance().getWebUrl(url)
        if (webInfo != null && !TextUtils.isEmpty(webInfo.url)) {
            binding.frDashboardImg.visible()
            Glide.with(requireContext()).load(webInfo.url).into(binding.frDashboardImg)
        } else {
            binding.frDashboardImg.gone()
        }
    }

    /**
     * Each observer acts only on a true value, so setting a flag to false never triggers
     * validation or navigation.
     */
    private fun setObservers() {
        viewModel.pnrFocused.observe(viewLifecycleOwner) {
            if (it) {
                validatePnrArea()
            }
        }

        viewModel.surnameFocused.observe(viewLifecycleOwner) {
            if (it) {
                validateSurnameArea()
            }
        }

        viewModel.goToExtraBaggage.observe(viewLifecycleOwner) {
            if (it) {
                goToExtraBaggage()
            }
        }

        viewModel.sendExitSellRequest.observe(viewLifecycleOwner) {
            if (it) {
                sendExitSellRequest()
            }
        }
    }

    private fun setOnClickListeners() {
        binding.frDashboardMainView.setOnClickListener(this)
        binding.frDashboardClTitle.setOnClickListener(this)
        binding.frDashboardBtnConfirm.setOnClickListener(this)
        binding.frDashboardEtPnr.setOnEditorActionListener(this)
        binding.frDashboardEtSurname.setOnEditorActionListener(this)

        // Losing focus runs the full check. Gaining focus resets the message to the neutral
        // placeholder and shows the focus border, but the view model's PNR error flag keeps its
        // last value.
        binding.frDashboardEtPnr.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                validatePnrArea()
            } else {
                viewModel.setPnrFocused(true)
                binding.frDashboardTVPnrErrorMessage.text = getStrings(R.string.ReservationPnrAndEticketPlaceHolder)
                binding.frDashboardTVPnrErrorMessage.setTextAppearance(R.style.NewTextXXSmall_Normal_Black_Dark, FontType.NORMAL)
                setBorderForValidation(false, true, binding.frDashboardEtPnr)
            }
        }

        binding.frDashboardEtSurname.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                validateSurnameArea()
            } else {
                viewModel.setSurnameFocused(true)
                binding.frDashboardTVSurnameErrorMessage.gone()
                setBorderForValidation(false, true, binding.frDashboardEtSurname)
            }
        }

        // The length filter follows the content: digits only allow up to the e-ticket length, and
        // any other character caps the field at the PNR length. With a PNR length P and e-ticket
        // length E, "12345678" can grow to E characters, while "AB1" is limited to P.
        binding.frDashboardEtPnr.addTextChangedListener(object : TTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(charSequence, start, before, count)

                // An empty field skips this step, so the old error flag stays. The button is still
                // disabled by the empty check in setButtonForValidation.
                if (charSequence.isNotEmpty()) {
                    val compareValue = binding.frDashboardEtPnr.text.toString()
                    val regex = "\\d+".toRegex()
                    // Digits only means an e-ticket number, otherwise a PNR code
                    val isDigit = compareValue.matches(regex)
                    if (isDigit) {
                        binding.frDashboardEtPnr.setFilters(arrayOf<InputFilter>(
                                InputFilter.LengthFilter(resources.getInteger(R.integer.frManageBooking_etEticketNumberLength))
                        ))
                    } else {
                        binding.frDashboardEtPnr.setFilters(arrayOf<InputFilter>(
                                InputFilter.LengthFilter(resources.getInteger(R.integer.frManageBooking_etPnrLength))
                        ))
                    }

                    // The same three-part rule as validatePnrArea: shorter than P, a non-digit
                    // value longer than P, or a digit value shorter than E. This only updates the
                    // flag and shows no message.
                    val isPnrError = (binding.frDashboardEtPnr.text.toString().length < resources.getInteger(R.integer.frManageBooking_etPnrLength))
                            || (!isDigit && binding.frDashboardEtPnr.text.toString().length > resources.getInteger(R.integer.frManageBooking_etPnrLength))
                            || (isDigit && binding.frDashboardEtPnr.text.toString().length < resources.getInteger(R.integer.frManageBooking_etEticketNumberLength))
                    viewModel.setPnrError(isPnrError)
                }
            }

            override fun afterTextChanged(editable: Editable) {
                // editable.replace would call this watcher again and loop. The watcher is
                // therefore detached during the replacement and attached again after it.
                binding.frDashboardEtPnr.removeTextChangedListener(this)

                val replaced = CheckInUtil.replaceTurkishChars(editable.toString())
                editable.replace(0, editable.length, replaced, 0, replaced.length)

                binding.frDashboardEtPnr.addTextChangedListener(this)
                // Runs after onTextChanged has already updated the error flag, so the button state
                // reflects the latest text.
                setButtonForValidation()
            }
        })

        binding.frDashboardEtSurname.addTextChangedListener(object : TTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(charSequence, start, before, count)

                if (charSequence.isNotEmpty()) {
                    // Uses the same conditions as validateSurnameArea, but only sets the flag.
                    // Messages appear only on focus loss or the done action.
                    val isSurnameError = TextUtils.equals(binding.frDashboardEtSurname.text.toString(), "")
                            || !Utils.isValidName(binding.frDashboardEtSurname.text.toString(), true) || (binding.frDashboardEtSurname.text.toString().length < resources.getInteger(R.integer.frManageBooking_etSurnameMinLength))
                    viewModel.setSurnameError(isSurnameError)
                }
            }

            override fun afterTextChanged(editable: Editable) {
                binding.frDashboardEtSurname.removeTextChangedListener(this)

                val replaced = CheckInUtil.replaceTurkishChars(editable.toString())
                editable.replace(0, editable.length, replaced, 0, replaced.length)

                binding.frDashboardEtSurname.addTextChangedListener(this)
                setButtonForValidation()
            }
        })

        // Written straight into the shared page data. onResponse reads it to decide whether the
        // reservation is saved.
        binding.frDashboardScSaveOnDevice.setOnCheckedChangeListener { _, isChecked ->
            pageDataReissue.isSaveFlightToDevice = isChecked
        }
    }

    /**
     * Returns false, so the event is not consumed and the keyboard's default next or done action
     * still happens after validation.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        when (view) {
            binding.frDashboardEtPnr -> onEtPnrActionListener(actionId)
            binding.frDashboardEtSurname -> onEtSurnameActionListener(actionId)
            else -> {}
        }
        return false
    }

    private fun onEtPnrActionListener(actionId: Int) {
        // Only the next action validates, matching the PNR field being followed by the surname
        // field.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            validatePnrArea()
        }
    }

    private fun onEtSurnameActionListener(actionId: Int) {
        // Only the done action validates the surname.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            validateSurnameArea()
        }
    }

    /**
     * Routes clicks from the three views registered in setOnClickListeners. Any other view is
     * ignored.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.frDashboardClTitle -> {
                clickTitle()
            }
            binding.frDashboardBtnConfirm -> {
                onContinueButtonClicked()
            }
            binding.frDashboardMainView -> {
                onMainButtonClicked()
            }
            else -> {}
        }
    }

    private fun clickTitle() {
        with(binding) {
            // The arrow turns 0→180 on expand and 180→360 on collapse, so each toggle continues
            // the rotation in the same direction. The short description is hidden while the full
            // text is expanded.
            if (frDashboardEldesc.isExpanded) {
                frDashboardEldesc.collapse()
                frDashboardShortDesc.fadeIn()
                Utils.rotateView(frDashboardIvTitle, 180, 360)
            } else {
                frDashboardEldesc.expand()
                frDashboardShortDesc.invisible()
                Utils.rotateView(frDashboardIvTitle, 0, 180)
            }
        }
    }

    private fun onContinueButtonClicked() {
        // Both flags are cleared first so this request is treated as typed input. The text is
        // normalised the same way the watchers do.
        viewModel.setManageBookingOpened(false)
        viewModel.setIsClickedFromSavedFlight(false)
        viewModel.setPnr(CheckInUtil.replaceTurkishChars(binding.frDashboardEtPnr.text.toString()))
        viewModel.setSurname(CheckInUtil.replaceTurkishChars(binding.frDashboardEtSurname.text.toString()))
        // enqueue is called only when getRequest returns a non-null request.
        viewModel.getRequest()?.let(::enqueue)
    }

    private fun onMainButtonClicked() {
        // A tap on the background hides the keyboard and recomputes the button state.
        Utils.hideKeyboard(context)
        setButtonForValidation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if pageData is of another type. It must run before the view model reads
        // pageDataReissue.
        pageDataReissue = pageData as PageDataReissue
        viewModel.pageDataReissue = pageDataReissue
        // requireArguments throws if the fragment was created without arguments. Every factory
        // method sets them.
        viewModel.bundle = requireArguments()
        viewModel.initialize()

        // This path returns before any listener or observer is attached, so the form stays inert
        // on this screen.
        if (viewModel.fromNotification && viewModel.outbound) {
            enqueue(viewModel.getOutboundRequest())
            return
        }

        // Receives the checkbox state before clearPageData runs. These two calls keep this order.
        viewModel.setPageData(binding.frDashboardScSaveOnDevice.isChecked)

        viewModel.clearPageData()
        setCardViewUI()
        setOnClickListeners()
        setObservers()

        // setText fires the text watchers, which set the error flags and button state.
        // performClick then runs the same path as a tap on confirm.
        if(viewModel.isNotification() || viewModel.fromWidget){
            binding.frDashboardEtPnr.setText(pageDataReissue.pnr)
            binding.frDashboardEtSurname.setText(pageDataReissue.lastName)

            binding.frDashboardBtnConfirm.performClick()

            // Cleared after use. A recreated view shares this view model, so it will not prefill
            // and submit again.
            viewModel.fromWidget = false
            viewModel.fromNotification = false
        }
    }

    private fun setCardViewUI() {
        // first is the title string id, second the description id, and third the banner lookup
        // key. Each null value hides its part of the card.
        val resources = viewModel.getCardViewResources()
        resources.first?.let {
            binding.frDashboardTitle.text = getStrings(it)
        } ?: binding.frDashboardCvMenuDesc.gone()

        resources.second?.let {
            binding.frDashboardDesc.text = getStrings(it)
            binding.frDashboardShortDesc.text = getStrings(it)
        } ?: run {
            binding.frDashboardDesc.gone()
            binding.frDashboardShortDesc.gone()
            binding.frDashboardIvTitle.gone()
        }

        resources.third?.let {
            loadBanner(it)
            binding.frDashboardDesc.setTextAppearance(R.style.NewTextXSmall_Normal_Black_Dark, FontType.NORMAL)
        }
    }

    private fun validateSurnameArea() {
        // Checks run in order and the first match picks the message: empty, then invalid name,
        // then shorter than the minimum length.
        if (TextUtils.equals(binding.frDashboardEtSurname.text.toString(), "")) {
            binding.frDashboardTVSurnameErrorMessage.visible()
            binding.frDashboardTVSurnameErrorMessage.text = getStrings(R.string.AddPassengerAlert1)
            viewModel.setSurnameError(true)
        } else if (!Utils.isValidName(binding.frDashboardEtSurname.text.toString(), true)) {
            binding.frDashboardTVSurnameErrorMessage.visible()
            binding.frDashboardTVSurnameErrorMessage.text = getStrings(R.string.CheckYourInformation)
            viewModel.setSurnameError(true)
        } else if (binding.frDashboardEtSurname.text.toString().length < resources.getInteger(R.integer.frManageBooking_etSurnameMinLength)) {
            binding.frDashboardTVSurnameErrorMessage.visible()
            binding.frDashboardTVSurnameErrorMessage.text = getStrings(R.string.FormSurnameErrorText)
            viewModel.setSurnameError(true)
        } else {
            binding.frDashboardTVSurnameErrorMessage.gone()
            viewModel.setSurnameError(false)
        }

        // Uses the flag just set. Focus is passed as false, so a valid surname gets the plain
        // frame.
        setBorderForValidation(viewModel.getSurnameError(), false, binding.frDashboardEtSurname)
    }

    private fun validatePnrArea() {
        val compareValue = binding.frDashboardEtPnr.text.toString()
        val regex = "\\d+".toRegex()
        val isDigit = compareValue.matches(regex)
        // The same rule as the PNR watcher. Example: with P = 6, "AB12" fails the first test, and
        // a digit value of length 10 fails when E is 13.
        if ((binding.frDashboardEtPnr.text.toString().length < resources.getInteger(R.integer.frManageBooking_etPnrLength))
                || (!isDigit && binding.frDashboardEtPnr.text.toString().length > resources.getInteger(R.integer.frManageBooking_etPnrLength))
                || (isDigit && binding.frDashboardEtPnr.text.toString().length < resources.getInteger(R.integer.frManageBooking_etEticketNumberLength))) {
            binding.frDashboardTVPnrErrorMessage.visible()
            binding.frDashboardTVPnrErrorMessage.text = getStrings(R.string.EnterPnrNumber)
            binding.frDashboardTVPnrErrorMessage.setTextAppearance(R.style.NewTextXXSmall_Normal_Red, FontType.NORMAL)
            viewModel.setPnrError(true)
        } else {
            // On success the message view is not hidden; it goes back to the neutral placeholder
            // text and style.
            binding.frDashboardTVPnrErrorMessage.text = getStrings(R.string.ReservationPnrAndEticketPlaceHolder)
            binding.frDashboardTVPnrErrorMessage.setTextAppearance(R.style.NewTextXXSmall_Normal_Black_Dark, FontType.NORMAL)
            viewModel.setPnrError(false)
        }
        setBorderForValidation(viewModel.getPnrError(), false, binding.frDashboardEtPnr)
    }

    private fun setButtonForValidation() {
        // Enabled only when both fields have text and neither error flag is set. Any single
        // failure disables the button and greys it out.
        if (binding.frDashboardEtPnr.text.isNullOrEmpty()
                || binding.frDashboardEtSurname.text.isNullOrEmpty()
                || viewModel.getPnrError()
                || viewModel.getSurnameError()
        ) {
            binding.frDashboardBtnConfirm.isEnabled = false
            binding.frDashboardBtnConfirm.setBackgroundResource(R.color.dark_blue_gray)
        } else {
            binding.frDashboardBtnConfirm.isEnabled = true
            binding.frDashboardBtnConfirm.setBackgroundResource(R.drawable.button_red)
        }
    }

    private fun setBorderForValidation(isError: Boolean, isFocused: Boolean, editText: EditTextRounded) {
        // An error border takes priority over the focus border, which takes priority over the
        // plain frame.
        editText.setDrawableBackground(when {
            isError -> R.drawable.bg_rounded_edit_text_error_frame
            isFocused -> R.drawable.bg_rounded_edit_text_focus_frame
            else -> R.drawable.bg_rounded_edit_text_frame
        })
    }

    /**
     * Called through the Otto bus for each posted GetReservationDetailResponse. It does nothing
     * unless save-on-device was checked.
     */
    @Subscribe
    fun onResponse(response: GetReservationDetailResponse) {
        if (pageDataReissue.isSaveFlightToDevice) {
            var surname: String? = null
            // The surname comes from the response only when a name-change passenger is selected.
            // Otherwise the typed surname is used.
            if (viewModel.getSelectedNameChangePassenger() != null) {
                surname = response.info.surname
            }
            viewModel.handleReservationDetailResponse(response, surname ?: binding.frDashboardEtSurname.text.toString())
            // Runs after the view model has handled the response, passing null and an empty list
            // to the widget save.
            WidgetUtils.saveMyFlightsForWidget(context, null, ArrayList())
        }
    }
}
