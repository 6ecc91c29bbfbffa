/*
 * Lets the user edit the selected passenger's given name, surname and gender, then drives a chain
 * of service calls whose responses arrive through the event bus. Text watchers, focus listeners
 * and view-model LiveData keep one error flag per field, and those flags gate the continue button.
 * Continue copies the fields into the shared pageDataReissue passenger and sends a validate
 * request; depending on its response, that leads to a no-change dialog, an offload sheet or a
 * simulate request. The simulate response opens an approval sheet, an ApprovalCodeEvent sends the
 * reissue request, and the reissue response updates saved reservations and shows a success sheet.
 * Any ErrorModel restores the old passenger data through the view model, and setData must run
 * before setUI because setUI reads viewModel.pageDataReissue.
 */
package com.weltatix.mobile.ui.reissue

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrNameChangePassengerBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.ReissueForNameChangeResponse
import com.weltatix.mobile.network.responses.SimulateReissueForNameChangeResponse
import com.weltatix.mobile.network.responses.ValidateForNameChangeResponse
import com.weltatix.mobile.ui.common.FRManageBooking
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.common.util.model.ApprovalCodeEvent
import com.weltatix.mobile.ui.reissue.util.enums.ReasonType
import com.weltatix.mobile.ui.reissue.viewmodel.FRNameChangePassengerViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TTextWatcher
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.busevent.PassengerNameChangeSendOTPEvent
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.flight.SavedReservationPreferencesUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.widget.TFormCheckBox
import java.util.Locale

/**
 * Serves as its own click and editor-action listener, so onClick and onEditorAction work out the
 * source by comparing the view against the binding's references.
 */
class FRNameChangePassenger : FRReissueBaseNew<FrNameChangePassengerBinding>(),
    TextView.OnEditorActionListener, View.OnClickListener {

    /**
     * Scoped to this fragment; holds pageDataReissue, the name and surname error and focus flags,
     * and the snapshot of the passenger taken before editing.
     */
    private val viewModel: FRNameChangePassengerViewModel by viewModels()

    override fun getLayoutId() = R.layout.fr_name_change_passenger

    /**
     * Keeps whatever the base toolbar sets up and overrides only the title and the cancel action
     * type.
     */
    override fun getToolbarProperties(): ToolbarProperties? {
        return super.getToolbarProperties().apply {
            title = getStrings(R.string.PassengerNameChangeTitle)
            actionType = ToolbarProperties.ActionType.CANCEL
        }
    }

    /**
     * setData runs first because every step in setUI reads the page data that setData hands to the
     * view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setData()
        setUI()
    }

    /**
     * The cast throws if the base pageData is not a PageDataReissue; the same object is then
     * stored both in the base field and in the view model.
     */
    private fun setData() {
        pageDataReissue = pageData as PageDataReissue
        viewModel.setPageData(pageDataReissue)
    }

    fun setUI() {
        binding.frNameChangePassengerClMainChangeName.apply {
            itemPassengerNameChangeTvShortName.text =
                viewModel.pageDataReissue.selectedNameChangePassenger?.nameModel?.firstChars
            itemPassengerNameChangeTvFullSurname.text =
                viewModel.pageDataReissue.selectedNameChangePassenger?.fullName
            // The title style is applied once here and again after every check change, so the
            // labels keep the same style after the user toggles.
            dgBookingEditPassengerGenderFormCheckBox.apply {
                setCheckboxTitleTextStyle(
                    R.style.NewTextXSmall_Black_Dark,
                    FontType.BOLD,
                    R.color.black_dark
                )
                setOnCheckedChangeListener {
                    setCheckboxTitleTextStyle(
                        R.style.NewTextXSmall_Black_Dark,
                        FontType.BOLD,
                        R.color.black_dark
                    )
                }
                // Infants and children get their own left and right labels, and other passenger
                // types keep the widget's default labels. Male is checked on the left; every other
                // case, including no known gender, is checked on the right.
                if (viewModel.isSelectedPassengerInfant()) {
                    setCheckboxLeftText(getStrings(R.string.Boy))
                    setCheckboxRightText(getStrings(R.string.Girl))
                } else if (viewModel.isSelectedPassengerChild()) {
                    setCheckboxLeftText(getStrings(R.string.BoyChild))
                    setCheckboxRightText(getStrings(R.string.GirlChild))
                }
                if (viewModel.isSelectedPassengerMale()) {
                    setChecked(true, TFormCheckBox.TFormCheckBoxType.LEFT)
                } else {
                    setChecked(true, TFormCheckBox.TFormCheckBoxType.RIGHT)
                }
            }
            itemPassengerNameChangeEtSurname.apply {
                setOnEditorActionListener(this@FRNameChangePassenger)
                addTextChangedListener(object : TTextWatcher() {
                    override fun onTextChanged(
                        text: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        super.onTextChanged(text, start, before, count)
                        // The error flag is recomputed only while the text is non-empty, so
                        // clearing the field keeps the old flag until validateSurnameArea runs;
                        // setButtonForValidation still disables the button because it checks
                        // emptiness itself.
                        if (text.isNotEmpty()) {
                            val etSurname = itemPassengerNameChangeEtSurname.text.toString()
                            // Flags an error when the text is invalid by Utils.isValidName with
                            // true, or shorter than the integer resource
                            // frManageBooking_etSurnameMinLength; with a minimum of N, a text of
                            // N-1 valid letters sets the flag.
                            viewModel.setSurnameError(TextUtils.equals(etSurname, "")
                                    || !Utils.isValidName(etSurname, true)
                                    || etSurname.length < resources.getInteger(R.integer.frManageBooking_etSurnameMinLength))
                        }
                    }

                    // The watcher removes itself before rewriting the Editable, because s.replace
                    // would otherwise fire this same watcher again from inside itself. It is added
                    // back afterwards, and the button state is recomputed after each edit.
                    override fun afterTextChanged(s: Editable) {
                        itemPassengerNameChangeEtSurname.removeTextChangedListener(this)
                        val str = CheckInUtil.replaceTurkishChars(s.toString())
                        s.replace(0, s.length, str, 0, str.length)
                        itemPassengerNameChangeEtSurname.addTextChangedListener(this)
                        setButtonForValidation()
                    }
                })

                // When focus leaves, the field is validated and its message is shown. When focus
                // arrives, the focused flag (observed in setObservers) is set, the message is
                // hidden and the border is set to its focused, non-error state.
                setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        validateSurnameArea()
                    } else {
                        viewModel.setSurnameFocused(true)
                        itemPassengerNameChangeTVSurnameErrorMessage.gone()
                        viewModel.setBorderForValidation(false, true, itemPassengerNameChangeEtSurname)
                    }
                }
            }
            // Mirrors the surname field: the same three checks, the same self-removing watcher for
            // character replacement, and the same focus handling, applied to the name flags and
            // views.
            itemPassengerNameChangeEtName.apply {
                setOnEditorActionListener(this@FRNameChangePassenger)
                addTextChangedListener(object : TTextWatcher() {
                    override fun onTextChanged(
                        text: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        super.onTextChanged(text, start, before, count)
                        if (text.isNotEmpty()) {
                            val etName = itemPassengerNameChangeEtName.text.toString()
                            viewModel.setNameError(TextUtils.equals(etName, "")
                                    || !Utils.isValidName(etName, true)
                                    || etName.length < resources.getInteger(R.integer.frManageBooking_etSurnameMinLength))
                        }
                    }

                    override fun afterTextChanged(s: Editable) {
                        itemPassengerNameChangeEtName.removeTextChangedListener(this)
                        val str = CheckInUtil.replaceTurkishChars(s.toString())
                        s.replace(0, s.length, str, 0, str.length)
                        itemPassengerNameChangeEtName.addTextChangedListener(this)
                        setButtonForValidation()
                    }
                })
                setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        validateNameArea()
                    } else {
                        viewModel.setNameFocused(true)
                        itemPassengerNameChangeTVNameErrorMessage.gone()
                        viewModel.setBorderForValidation(false, true, itemPassengerNameChangeEtName)
                    }
                }
            }
        }
        // Snapshots the passenger before any edit. handleContinueButtonClicked later mutates
        // nameModel in place, so a deep copy is needed for setOldPassengerInfo and the success
        // sheet's old full name to keep the original values.
        viewModel.selectedPassengerOldInfo =
            Utils.deepClone(viewModel.pageDataReissue.selectedNameChangePassenger)
        setObservers()
        setListeners()
    }

    /**
     * Sends all four views to onClick, which dispatches on view identity.
     */
    fun setListeners() {
        binding.apply {
            frNameChangePassengerBtnContinue.setOnClickListener(this@FRNameChangePassenger)
            frNameChangePassengerBtnCancel.setOnClickListener(this@FRNameChangePassenger)
            frNameChangePassengerClChangeNameInfo.setOnClickListener(this@FRNameChangePassenger)
            frNameChangePassengerClMain.setOnClickListener(this@FRNameChangePassenger)
        }
    }

    /**
     * Runs full validation, with messages, whenever a focused flag becomes true; a false value
     * does nothing.
     */
    private fun setObservers() {
        viewModel.nameFocused.observe(viewLifecycleOwner) {
            if (it) {
                validateNameArea()
            }
        }
        viewModel.surnameFocused.observe(viewLifecycleOwner) {
            if (it) {
                validateSurnameArea()
            }
        }
    }

    /**
     * Tapping the background hides the keyboard and re-evaluates the continue button from the
     * current flags.
     */
    private fun onMainViewClicked() {
        Utils.hideKeyboard(context)
        setButtonForValidation()
    }

    /**
     * The checks run in order and the first failure wins: empty shows AddPassengerAlert0, invalid
     * characters show CheckYourInformation, and too short shows NameValidationError. The border is
     * then set from the resulting flag, in its unfocused state.
     */
    private fun validateNameArea() {
        binding.frNameChangePassengerClMainChangeName.apply {
            if (TextUtils.equals(itemPassengerNameChangeEtName.text.toString(), "")){
                itemPassengerNameChangeTVNameErrorMessage.visible()
                itemPassengerNameChangeTVNameErrorMessage.text =
                    getStrings(R.string.AddPassengerAlert0)
                viewModel.setNameError(true)
            } else if (!Utils.isValidName(itemPassengerNameChangeEtName.text.toString(), true)) {
                itemPassengerNameChangeTVNameErrorMessage.visible()
                itemPassengerNameChangeTVNameErrorMessage.text =
                    getStrings(R.string.CheckYourInformation)
                viewModel.setNameError(true)
            } else if (itemPassengerNameChangeEtName.text.toString().length < resources.getInteger(R.integer.frManageBooking_etSurnameMinLength)) {
                itemPassengerNameChangeTVNameErrorMessage.visible()
                itemPassengerNameChangeTVNameErrorMessage.text = getStrings(R.string.NameValidationError)
                viewModel.setNameError(true)
            } else {
                itemPassengerNameChangeTVNameErrorMessage.gone()
                viewModel.setNameError(false)
            }
            viewModel.setBorderForValidation(viewModel.getNameError(), false, itemPassengerNameChangeEtName)
        }
    }

    /**
     * Replaces the edited passenger with the server's traveler that has the same rph, so the
     * approval sheet shows the simulated result rather than the local edits.
     */
    @Subscribe
    fun onResponse(response: SimulateReissueForNameChangeResponse) {
        viewModel.pageDataReissue.selectedNameChangePassenger =
            response.resultInfo?.airTravelerList?.first {
                it.rph == viewModel.pageDataReissue.selectedNameChangePassenger?.rph
            }
        showApprovalPage()
    }

    /**
     * Same ordered checks as validateNameArea, with the surname messages AddPassengerAlert1,
     * CheckYourInformation and SurnameValidationError.
     */
    private fun validateSurnameArea() {
        binding.frNameChangePassengerClMainChangeName.apply {
            if (TextUtils.equals(itemPassengerNameChangeEtSurname.text.toString(), "")) {
                itemPassengerNameChangeTVSurnameErrorMessage.visible()
                itemPassengerNameChangeTVSurnameErrorMessage.text = getStrings(R.string.AddPassengerAlert1)
                viewModel.setSurnameError(true)
            } else if (!Utils.isValidName(itemPassengerNameChangeEtSurname.text.toString(), true)) {
                itemPassengerNameChangeTVSurnameErrorMessage.visible()
                itemPassengerNameChangeTVSurnameErrorMessage.text =
                    getStrings(R.string.CheckYourInformation)
                viewModel.setSurnameError(true)
            } else if (itemPassengerNameChangeEtSurname.text.toString().length < resources.getInteger(R.integer.frManageBooking_etSurnameMinLength)) {
                itemPassengerNameChangeTVSurnameErrorMessage.visible()
                itemPassengerNameChangeTVSurnameErrorMessage.text =
                    getStrings(R.string.SurnameValidationError)
                viewModel.setSurnameError(true)
            } else {
                itemPassengerNameChangeTVSurnameErrorMessage.gone()
                viewModel.setSurnameError(false)
            }
            viewModel.setBorderForValidation(viewModel.getSurnameError(), false, itemPassengerNameChangeEtSurname)
        }
    }

    /**
     * Enabled only when both fields contain text and neither error flag is set. For example, a
     * valid name with an empty surname leaves the button disabled with the dark blue-gray
     * background.
     */
    private fun setButtonForValidation() {
        val etName = binding.frNameChangePassengerClMainChangeName.itemPassengerNameChangeEtName.text
        val etSurname = binding.frNameChangePassengerClMainChangeName.itemPassengerNameChangeEtSurname.text
        val btnContinue = binding.frNameChangePassengerBtnContinue
        if (!etName.isNullOrEmpty() && !etSurname.isNullOrEmpty() &&
            !viewModel.getNameError() && !viewModel.getSurnameError()
        ) {
            btnContinue.isEnabled = true
            btnContinue.setBackgroundResource(R.drawable.button_red)
        } else {
            btnContinue.isEnabled = false
            btnContinue.setBackgroundResource(R.color.dark_blue_gray)
        }
    }

    /**
     * Handles the validate response. find returns the single matching "NO_CHANGE" string or null,
     * so the first branch runs only when that reason is present. Otherwise, an offload flag shows
     * the offload sheet, and in every other case the simulate request is sent directly.
     */
    @Subscribe
    fun onResponse(response: ValidateForNameChangeResponse) {
        val successReasonList =
            response.resultInfo?.successReason?.find { it == "NO_CHANGE" }
        if (successReasonList.isNotNullAndEmpty()) {
            val dialog = DialogUtils.getMessageDialog(
                baseActivity,
                getStrings(R.string.PassengerNameNoChangeInfo)
            ).apply {
                setPositiveButtonText(getStrings(R.string.PassengerNameNoChangeContinue))
                setNegativeButtonText(getStrings(R.string.PassengerNameNoChangeCancel))
                setTitle(getStrings(R.string.Attentions).uppercase(Locale.getDefault()))
                // Continue only closes the dialog and leaves the user on this page to edit again;
                // cancel leaves the flow.
                setOnDialogListener(object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        dismiss()
                    }

                    override fun onNegativeClicked() {
                        // Throws if the fragment is no longer attached to a FragmentManager when
                        // the button is pressed.
                        val fm = fragmentManager!!
                        // Pop back to the manage booking screen
                        for (i in fm.backStackEntryCount - 1 downTo 1) {
                            // Walks from the top entry down to index 1 and pops once per step
                            // until it reaches the FRManageBooking entry. For example, with
                            // entries [A, FRManageBooking, X, this], it pops at i=3 and i=2, then
                            // stops at i=1; entry 0 is never checked.
                            if (fm.getBackStackEntryAt(i).name == FRManageBooking::class.java.simpleName)
                                break
                            fm.popBackStack()
                        }
                    }
                })
                show()
            }
        } else if (response.resultInfo?.offload.getOrFalse()) {
            // The terms link opens a web page only when an OffloadTermsAndConditions URL is
            // configured, and otherwise does nothing. The last lambda continues the flow with the
            // simulate request. The sheet cannot be dragged or cancelled, so the user must choose
            // one of its actions.
            val bsOffload = BSOffload(
                this,
                viewModel.pageDataReissue.reissueType,
                object : FRManageBooking.OffloadTermsAndConditionsListener {
                    override fun onTermsClicked() {
                        val offloadTermsAndConditions =
                            THYAppData.getInstance().getWebUrl("OffloadTermsAndConditions")
                                ?: return
                        val webPage = FRWebPage.newInstance(
                            Strings.getString(R.string.OffloadTermsAndConditionsTitle),
                            offloadTermsAndConditions.url,
                            true
                        )
                        baseActivity.showFragment(webPage)
                    }
                }, {
                    sendSimulateRequest()
                }
            )
            bsOffload.behavior.isDraggable = false
            bsOffload.setCancelable(false)
            DialogUtils.onShowBsDialog(bsOffload)
            bsOffload.setCanceledOnTouchOutside(false)
            bsOffload.show()
        } else {
            sendSimulateRequest()
        }
    }

    override fun onClick(v: View?) {
        binding.apply {
            when (v) {
                frNameChangePassengerBtnContinue -> handleContinueButtonClicked()
                frNameChangePassengerBtnCancel -> handleCancelButtonClicked()
                frNameChangePassengerClChangeNameInfo -> showFragment(FRNameChangePassengerInformation.newInstance())
                frNameChangePassengerClMain -> onMainViewClicked()
            }
        }
    }

    /**
     * Writes the field texts, plus the name prefix and gender derived from the checked side, into
     * the shared passenger before validation. From here on, pageDataReissue holds the new values
     * until onError restores them.
     */
    private fun handleContinueButtonClicked() {
        binding.frNameChangePassengerClMainChangeName.apply {
            val passengerType = dgBookingEditPassengerGenderFormCheckBox.checkedType
            viewModel.pageDataReissue.selectedNameChangePassenger?.apply {
                nameModel?.givenName = itemPassengerNameChangeEtName.text.toString()
                nameModel?.lastName = itemPassengerNameChangeEtSurname.text.toString()
                nameModel?.namePrefix = viewModel.getNamePrefixForPassengerType(passengerType)
                sex = viewModel.getGenderForPassengerType(passengerType)
            }
        }
        sendValidateRequest()
    }

    /**
     * offload defaults to false when null. The result arrives in
     * onResponse(ValidateForNameChangeResponse).
     */
    private fun sendValidateRequest() {
        enqueue(
            ReissueRequestUtil.validateForNameChangeRequest(
                viewModel.pageDataReissue.pnr,
                viewModel.pageDataReissue.lastName,
                viewModel.pageDataReissue.offload.getOrFalse(),
                viewModel.pageDataReissue.selectedNameChangePassenger
            )
        )
    }

    /**
     * Takes the same arguments as the validate request; its result arrives in
     * onResponse(SimulateReissueForNameChangeResponse).
     */
    private fun sendSimulateRequest() {
        enqueue(
            ReissueRequestUtil.simulateReissueForNameChangeRequest(
                viewModel.pageDataReissue.pnr,
                viewModel.pageDataReissue.lastName,
                viewModel.pageDataReissue.offload.getOrFalse(),
                viewModel.pageDataReissue.selectedNameChangePassenger
            )
        )
    }

    /**
     * Opens fully expanded and draggable, using the passenger as returned by the simulate
     * response.
     */
    private fun showApprovalPage() {
        val bsNameChangeApproval = BSNameChangePassengerApproval(
            this,
            viewModel.pageDataReissue.selectedNameChangePassenger,
            viewModel.pageDataReissue.pnr,
            viewModel.pageDataReissue.lastName,
            viewModel.pageDataReissue.offload.getOrFalse()
        )
        bsNameChangeApproval.behavior.state = STATE_EXPANDED
        bsNameChangeApproval.behavior.isDraggable = true
        bsNameChangeApproval.show()
    }

    /**
     * Cancel behaves exactly like the system back action.
     */
    private fun handleCancelButtonClicked() {
        baseActivity.onBackPressed()
    }

    private fun startSmsUserConsent() {
        // Returns early when the fragment has no context. The success and failure listeners are
        // empty, so a failure to start is ignored.
        val client = context?.let { SmsRetriever.getClient(it) } ?: return

        client.startSmsUserConsent("THY A.O.").addOnSuccessListener {}.addOnFailureListener {}
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Acts only on this request code with an OK result and data. The SMS text goes to the view
        // model to extract the OTP, and consent is restarted so that a later SMS can also be
        // captured.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && intent != null) {
            val message = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            viewModel.getOtpFromMessage(message)
            startSmsUserConsent()
        }
    }

    @Subscribe
    fun onEvent(event: ApprovalCodeEvent) {
        // The approval code from the event triggers the final reissue request. Here, offload ==
        // true treats null as false, the same way getOrFalse does in the other requests.
        enqueue(
            ReissueRequestUtil.reissueForNameChangeRequest(
                viewModel.pageDataReissue.pnr,
                viewModel.pageDataReissue.lastName,
                viewModel.pageDataReissue.offload == true,
                viewModel.pageDataReissue.selectedNameChangePassenger,
                event.approvalCode
            )
        )
    }

    @Subscribe
    fun onEvent(event: PassengerNameChangeSendOTPEvent) {
        // The OTP dialog is opened with the passenger-name-change reason.
        DialogUtils.showSendOtpDialog(context, ReasonType.PASSENGER_NAME_CHANGE)
    }

    @Subscribe
    fun onResponse(response: ReissueForNameChangeResponse) {
        // pnr and lastName are the current booking keys, and newLastName is the edited surname.
        // The saved reservation found by the old keys is updated to the new surname.
        val pnr = viewModel.pageDataReissue.pnr
        val lastName = viewModel.pageDataReissue.lastName
        val newLastName = viewModel.pageDataReissue.selectedNameChangePassenger?.surname

        SavedReservationPreferencesUtil.updateSavedReservationForPnrNameChange(
            pnr,
            lastName,
            newLastName
        )
        // For agency bookings, the passengers stored for this PNR are updated from the first
        // traveler in the response.
        if (viewModel.pageDataReissue.isAgency) {
            response.resultInfo?.airTravelerList?.get(0)?.let {
                viewModel.pageDataReissue.pnr?.let { pnr ->
                    ReissueUtil.updatePassengersForAgencyNameChange(context, pnr, it)
                }
            }
        }

        // The old full name comes from the deep-cloned snapshot, because the live passenger
        // already holds the new name. The sheet cannot be dragged or dismissed, so the user must
        // act inside it.
        val bsSuccess = BSNameChangePassengerSuccess(
            this,
            response.resultInfo?.statusList,
            response.resultInfo?.airTravelerList,
            viewModel.pageDataReissue.selectedNameChangePassenger?.rph,
            viewModel.selectedPassengerOldInfo?.nameModel?.fullName.toString(),
            viewModel.pageDataReissue.pnr
        )
        bsSuccess.behavior.state = STATE_EXPANDED
        bsSuccess.behavior.isDraggable = false
        bsSuccess.setCancelable(false)
        bsSuccess.setCanceledOnTouchOutside(false)
        bsSuccess.show()
    }

    @Subscribe
    fun onError(error: ErrorModel?) {
        // Every error, from any request, first restores the passenger's original data. The retry
        // sheet with the server's statusDesc is shown only for the reissue method with the retry
        // status code.
        viewModel.setOldPassengerInfo()
        if (error != null && error.serviceMethod == ServiceMethod.REISSUE_FOR_NAME_CHANGE.methodId &&
            error.statusCode == StatusCode.RETRY_REISSUE_FOR_NAME_CHANGE.code) {
            val bsError = BSNameChangePassengerError(this, error.statusDesc)
            bsError.behavior.state = STATE_EXPANDED
            bsError.behavior.isDraggable = true
            bsError.show()
        }
    }

    /**
     * Returns false so the action is not consumed and the keyboard's default handling, such as
     * moving focus, still runs.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        binding.frNameChangePassengerClMainChangeName.apply {
            when (v) {
                itemPassengerNameChangeEtName -> onEtNameActionListener(actionId)
                itemPassengerNameChangeEtSurname -> onEtSurnameActionListener(actionId)
            }
        }
        return false
    }

    /**
     * Only the NEXT action validates the name; the surname is validated only on DONE, and all
     * other action IDs are ignored.
     */
    private fun onEtNameActionListener(actionId: Int) {
        when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                validateNameArea()
            }
        }
    }

    private fun onEtSurnameActionListener(actionId: Int) {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                validateSurnameArea()
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; the page data reaches the fragment through the base class's
         * pageData, which setData casts.
         */
        fun newInstance(): FRNameChangePassenger {
            return FRNameChangePassenger()
        }
    }
}
