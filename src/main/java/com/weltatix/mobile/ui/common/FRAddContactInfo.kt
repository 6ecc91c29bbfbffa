/*
 * Collects a booking's contact email and phone, and a contact name when every passenger is a
 * child, checks them, then runs a chain of network calls that ends on an additional-services
 * screen or the summary. Requests are built by FRAddContactInfoViewModel and passed to enqueue.
 * Each reply comes back through an Otto @Subscribe handler, which stores results in
 * viewModel.pageData and enqueues the next step: create profile, optional SPA status check,
 * optional companion update, fares, catalog, then checkAncillary. Side paths cover quick
 * membership sign-up in a bottom sheet, a one-time password dialog for award bookings whose SMS is
 * read through SMS user consent, and phone-code picking in FRPhoneCode. State shared across these
 * steps sits in the view model and in the fields holding the country code and the open dialogs.
 */
package com.weltatix.mobile.ui.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.spinner.BookingAddContactSpinnerAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.SmsBroadcastReceiver
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrBookingAddContactInfoBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGOneTimePassword
import com.weltatix.mobile.dialog.DGSignupSuccess
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.CreateProfileRequest
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.ui.booking.DialogActionListener
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.CreateProfileResponse
import com.weltatix.mobile.network.responses.GetCatalogResponse
import com.weltatix.mobile.network.responses.GetCountryPhoneResponse
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetOneTimeAwardPasswordResponse
import com.weltatix.mobile.network.responses.GetQueryAncillaryResponse
import com.weltatix.mobile.network.responses.GetQuickMemberResponse
import com.weltatix.mobile.network.responses.GetUpdateCompanionResponse
import com.weltatix.mobile.network.responses.GetValidateSpaStatusResponse
import com.weltatix.mobile.network.responses.SaveMemberDeviceResponse
import com.weltatix.mobile.network.responses.model.THYCountryPhone
import com.weltatix.mobile.ui.booking.ACBooking
import com.weltatix.mobile.ui.booking.BSManageBookingCreateAccount
import com.weltatix.mobile.ui.booking.FRBookingAdditionalServices
import com.weltatix.mobile.ui.booking.multicity.FRSummaryMultiCity
import com.weltatix.mobile.ui.common.event.OneTimePasswordEvent
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PassengerProviderType
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.common.util.model.EventPhoneCode
import com.weltatix.mobile.ui.common.util.model.PhoneCodeItem
import com.weltatix.mobile.ui.common.viewmodel.FRAddContactInfoViewModel
import com.weltatix.mobile.ui.kyc.view.ACKyc
import com.weltatix.mobile.ui.miles.view.FRAwardTicketAdditionalServices
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.InputFilterPhoneNumber
import com.weltatix.mobile.util.InputViewUtil
import com.weltatix.mobile.util.LetterTextWatcher
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.SavedPassengerUtil
import com.weltatix.mobile.util.SpannableTextUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.busevent.CutOverEvent
import com.weltatix.mobile.util.busevent.LoginEvent
import com.weltatix.mobile.util.enums.ErrorDisplayType
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.ViewExtensions.Companion.setIntervalClickListener
import com.weltatix.mobile.util.extensions.asInt
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.isNotNullAndBlank
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.removePlusCharacter
import com.weltatix.mobile.util.extensions.removeWhiteSpaces
import com.weltatix.mobile.util.extensions.setConditionalText
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.fragment.ToolbarProperties

/**
 * Most bus handlers below return early when the fragment is not added, because replies can arrive
 * after the view is gone and binding would no longer be usable.
 */
class FRAddContactInfo : BindableBaseFragment<FrBookingAddContactInfoBinding>() {

    /**
     * Country code, taken from the code field of THYCountryPhone rather than the dial prefix shown
     * in the field. It comes from the profile, the view model default, the phone-code picker or a
     * dial-prefix match, and is sent with the create-profile and analytics requests.
     */
    private var currentCountryCode: String? = null
    /**
     * Created anew in every onStart and unregistered in onStop, so each start/stop pair owns one
     * instance.
     */
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null
    /**
     * Replaced on every call to showMessageForQuickMember. Dismissed by the create-profile and
     * quick-member replies and by quick-login errors.
     */
    private var bsManageBookingCreateAccount: BSManageBookingCreateAccount? = null
    /**
     * Built when the award one-time password reply arrives. The SMS consent result is handed to
     * it, and it is dismissed on create-profile success or on a KYC error dialog.
     */
    private var dgOneTimePassword: DGOneTimePassword? = null
    /**
     * Stays null until the user picks a code in FRPhoneCode. It is passed to every bottom sheet
     * built afterwards so the sheet shows the same code.
     */
    private var phoneCodeItem:PhoneCodeItem? = null

    /**
     * Scoped to this fragment, so its values (selected country, saved items, setUpPage) outlive
     * view recreation but not the fragment itself.
     */
    val viewModel by viewModels<FRAddContactInfoViewModel>()

    /**
     * Registered as a field initializer because activity-result callbacks must be registered
     * before the fragment is started. The SMS receiver launches the consent intent through it.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // Holds the full SMS body the user agreed to share. Null when the extra is absent,
                // which orEmpty turns into an empty string below.
                val message = data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)

                // If no OTP dialog exists yet, the message is dropped.
                dgOneTimePassword?.smsMessagePassTo?.onSuccess(message.orEmpty())
            }
        }

    companion object {
        /**
         * Gives the fragment an empty argument bundle so arguments is non-null even though nothing
         * is passed.
         */
        @JvmStatic
        fun newInstance(): FRAddContactInfo = FRAddContactInfo().apply {
            arguments = bundleOf()
        }
    }

    override fun getGAScreenName(): String = "OB-ContactInfo"

    override fun getLayoutId(): Int = R.layout.fr_booking_add_contact_info

    /**
     * True only when the fragment runs inside the BOOKING module.
     */
    override fun isRhsShow() = moduleType == ModuleType.BOOKING

    override fun getToolbarProperties(): ToolbarProperties {
        val props = super.getToolbarProperties()
        props.color = ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL
        props.title = getStrings(R.string.AddContactInfo)
        return props
    }
    /**
     * Resize mode lets the form shrink above the keyboard; onDestroyView switches back to pan. The
     * SMS receiver registered here is matched by the unregister in onStop.
     */
    override fun onStart() {
        super.onStart()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        registerBroadcastReceiver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // pageData must be a BasePage, otherwise this cast throws before any view setup runs.
        viewModel.pageData = pageData as BasePage
        // Ancillary data and the reservation flag are cleared so values from an earlier pass do
        // not carry over; the catalog and ancillary replies fill them again later in the chain.
        viewModel.pageData?.clearAncillary()
        viewModel.pageData?.setReservationSelected(false)

        binding.frAddNewPassengerCbEmail.text = getStrings(R.string.EmailNotificationAllow)
        binding.frAddNewPassengerCbSms.text = getStrings(R.string.SmsIYS)

        binding.frAddContactInfoTvRegisterForMiles.setText(
            StringsUtil.getHtmlText(R.string.RegisterforMilesAnd),
            TextView.BufferType.SPANNABLE
        )

        // Starts listening for a consent SMS; the broadcast is caught by the receiver registered
        // in onStart.
        startSmsUserConsent()

        // Runs before the phone filter and the country list request so currentCountryCode has its
        // first value when the list reply matches the dial prefix.
        setUpCountryCode()

        if (Utils.isRTL()){
            binding.frAddContactInfoEtPhoneNumber.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        }

        // Tells onItemSelected that the next selection is the first one, so a contact email
        // already stored on pageData is preferred over the passenger's own email.
        viewModel.setUpPage = true
        binding.frAddContactInfoSpnProgram.setActionOnSameItem(true)

        // Starts with the view model's default country; onEvent replaces the filter when the user
        // picks another code.
        phoneNumberFilter(viewModel.getCountryPhone())
        // When every passenger is a child, the passenger spinner and its arrow are hidden and a
        // free name field is shown instead; otherwise the reverse.
        binding.frAddContactInfoSpnProgram.visibility =
            if (!viewModel.isAllPassengersChild) View.VISIBLE else View.GONE

        binding.frAddContactInfoIvSpinnerArrow.visibility =
            if (!viewModel.isAllPassengersChild) View.VISIBLE else View.GONE

        binding.frAddContactInfoTiAddNameSurName.visibility =
            if (viewModel.isAllPassengersChild) View.VISIBLE else View.GONE

        // Child-only flow: no quick registration. A logged-in user's name, email, phone and dial
        // code fill the fields, and the dial code is shown with a leading "+".
        if (viewModel.isAllPassengersChild) {
            binding.frAddNewPassengerLlQuickRegister.gone()
            if (viewModel.isUserLoggedIn()) {
                binding.frAddContactInfoEtAddNameSurName.setText(viewModel.getUserInfo()?.name?.fullName)
                binding.frAddContactInfoEtAddEmail.setText(
                    viewModel.getUserInfo()?.personalInfo?.email
                )
                binding.frAddContactInfoEtPhoneNumber.setText(
                    viewModel.getUserInfo()?.personalInfo?.mobilePhone
                )
                binding.frAddContactInfoEtCountryCode.setText(
                    "+${viewModel.getUserInfo()?.personalInfo?.mobilePhoneCountryCode}"
                )
            }
        } else {
            // Quick registration is offered only to a guest with at most one adult and no
            // registered frequent-flyer number; any one of those three conditions hides it.
            val quickRegisterVisibility =
                if (viewModel.isUserLoggedIn() || viewModel.isMultipleAdultPassenger || viewModel.isFfNumberRegistered) View.GONE else View.VISIBLE
            binding.frAddNewPassengerLlQuickRegister.visibility = quickRegisterVisibility

            if (viewModel.isUserLoggedIn()) {
                // For logged-in users the phone field's keyboard action becomes Done.
                binding.frAddContactInfoEtPhoneNumber.imeOptions = EditorInfo.IME_ACTION_DONE
                binding.frAddContactInfoEtAddEmail.setText(
                    viewModel.getUserInfo()?.personalInfo?.email
                )
            }
            // The adapter is set only in the adult flow. In the child flow the spinner has no
            // adapter and selectedItemPosition reads as INVALID_POSITION (-1).
            setSpinnerAdapter()
        }

        // The reply arrives in onResponse(GetCountryPhoneResponse), which fills countryPhoneCodes
        // and re-derives currentCountryCode.
        enqueue(viewModel.getCountryPhoneCodeRequest())

        binding.frAddContactInfoBtnContinue.text = getStrings(R.string.Continue)

        // Password fields stay hidden here; validateQuickSignUp still reads their text, which is
        // empty unless they are shown elsewhere.
        binding.frAddContactInfoTiPassword.gone()

        binding.frAddContactInfoTiCheckPassword.gone()

        setPromotionAgreementUrl()

        setListeners()
    }

    private fun setListeners() {
        // Restricts the contact name to letters and shows the given error text on the name layout.
        binding.frAddContactInfoEtAddNameSurName.addTextChangedListener(
            LetterTextWatcher(
                binding.frAddContactInfoTiAddNameSurName,
                true,
                getStrings(R.string.CheckYourInformation)
            )
        )

        // The picked code comes back as an EventPhoneCode on the bus, handled by onEvent.
        binding.frAddContactInfoEtCountryCode.setOnClickListener {
            showFragment(FragmentFactory.Builder(
                FRPhoneCode.newInstance()
            ).build(), false)
        }

        // The sheet opens only after the phone number passes validation against the dial code in
        // the field, with the "+" removed; invalid input shows a toast instead.
        binding.frAddContactInfoLlQuickSignUp.setOnClickListener {
            if (InputViewUtil.validatePhoneNumberWithCountryCodeQuickSignUp(
                    binding.frAddContactInfoEtCountryCode.text.toString().removePlusCharacter(),
                    null,
                    binding.frAddContactInfoEtPhoneNumber,
                    null,
                    null,
                    false,
                    ErrorDisplayType.ErrorWithToast
                )
            ) {
                // Both flags false opens the sheet in its initial sign-up state rather than the
                // success or failure state.
                bsManageBookingCreateAccount = showMessageForQuickMember(false, false)
                bsManageBookingCreateAccount?.show()
            }
        }

        // Three outcomes once the form is valid: the miles checkbox triggers quick membership. An
        // award booking with the OTP switch on asks for a one-time password and waits for
        // OneTimePasswordEvent before creating the profile. Every other case logs the event and
        // sends create-profile and analytics requests at once.
        binding.frAddContactInfoBtnContinue.setIntervalClickListener {
            if (isContactInfoValid()) {
                if (binding.frAddContactInfoCbBlueCheckMilesSmiles.isChecked) {
                    validateQuickSignUp()
                } else {
                    if (viewModel.pageData?.isAward.getOrFalse() && viewModel.getCreateProfileAndUpdateMemberOtpActive()) {
                        enqueue(viewModel.getOneTimeAwardPasswordRequest())
                    } else {
                        GA4Util.passengerInfoCompleted(
                            context,
                            viewModel.pageData,
                            THYApp.getInstance().loginInfo,
                            viewModel.selectedPassenger,
                            binding.frAddContactInfoEtCountryCode.text.toString().removePlusCharacter(),
                            viewModel.countryPhoneCodes
                        )
                        sendCreateProfileRequest()
                        sendAnalyticsRecorderRequest()
                    }
                }
            }
        }

        // Selection is handled by onItemSelected(position); nothing happens when the selection is
        // cleared.
        binding.frAddContactInfoSpnProgram.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    this@FRAddContactInfo.onItemSelected(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    /**
     * Quick membership check: an empty password only shows a toast. A mismatch marks the confirm
     * field with an error. A match sends the quick-member request, whose reply arrives in
     * onResponse(GetQuickMemberResponse).
     */
    private fun validateQuickSignUp() {
        val email = binding.frAddContactInfoEtAddEmail.text.toString()
        val password = binding.frAddContactInfoEtPassword.text.toString()
        val passwordAgain = binding.frAddContactInfoEtCheckPassword.text.toString()
        if (password.isEmpty()) {
            DialogUtils.showToast(context, getStrings(R.string.FormPinCodeErrorText))
        } else {
            // The error flag is set on every pass, so fixing the mismatch clears the previous
            // error.
            binding.frAddContactInfoTiCheckPassword.isErrorEnabled = password != passwordAgain
            if (password == passwordAgain) {
                val mobilePhone = binding.frAddContactInfoEtPhoneNumber.text.toString()
                // Unlike the create-profile path, the dial code is sent as typed, "+" included.
                val mobilePhoneCountryCode = binding.frAddContactInfoEtCountryCode.text.toString()
                enqueue(
                    viewModel.getQuickMemberRequest(
                        password,
                        email,
                        mobilePhone,
                        mobilePhoneCountryCode
                    )
                )
            } else {
                binding.frAddContactInfoTiCheckPassword.error =
                    getStrings(R.string.FormDifferentPinCodeErrorText)
            }
        }
    }

    /**
     * Fills the dial-code field and picks the starting country code.
     */
    private fun setUpCountryCode() {
        // The field is set to "+" plus the phone code only when the view model has one; otherwise
        // its text stays as it is.
        binding.frAddContactInfoEtCountryCode.setConditionalText(
            viewModel.getPhoneCode().isNotNullAndEmpty(),
            "+" + viewModel.getPhoneCode()
        )
        // Priority order: a non-blank profile country code, then a non-empty default from the view
        // model, else the current value stays. For example, a blank profile country and a default
        // of "GB" give "GB".
        currentCountryCode = if (viewModel.getPersonalInfo()?.country?.code.isNotNullAndBlank()) {
            viewModel.getPersonalInfo()?.country?.code
        } else if (viewModel.getCountryCode().isNotNullAndEmpty()) {
            viewModel.getCountryCode()
        } else {
            currentCountryCode
        }
        // selectedCountryCode is written only while still null, so a code the user already picked
        // in this view model survives view recreation.
        if (currentCountryCode.isNotNullAndBlank() && viewModel.selectedCountryCode == null) {
            viewModel.selectedCountryCode = currentCountryCode
        }
    }

    /**
     * Pairs with registerBroadcastReceiver in onStart.
     */
    override fun onStop() {
        super.onStop()
        activity?.unregisterReceiver(smsBroadcastReceiver)
    }

    /**
     * Restores the pan mode that onStart replaced with resize.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * Builds the promotion text with two tappable parts. Each tap passes a key and a title
     * resource; the key is looked up as a web URL in THYAppData, and when none is found the string
     * resource named by that key is used as the address.
     */
    private fun setPromotionAgreementUrl() {
        binding.frAddNewPassengerTvPromotionMessage.setText(
            SpannableTextUtil.getSpannableStringMultiple(
                { key, value ->
                    if (key.isNotEmpty()) {
                        val url = THYAppData.getInstance().getWebUrl(key)
                        showWebFragment(
                            getStrings(value), if (url == null) Strings.getString(key)
                            .toString() else url.url, true
                        )
                    }
                },
                R.string.PromotionAgrementInformation,
                R.string.PromotionAgrementKVKKText,
                R.string.PromotionAgrementGDPRText,
                "KvkkAgreement",
                "PromotionAgrementGDPRUrl",
                R.string.PromotionAgrementKVKKTitle,
                R.string.PromotionAgrementGDPRTitle
            ),
            TextView.BufferType.SPANNABLE
        )
        // LinkMovementMethod is what makes the clickable spans respond to taps; without it the
        // text would only display.
        binding.frAddNewPassengerTvPromotionMessage.isClickable = true
        binding.frAddNewPassengerTvPromotionMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Sends the same phone data as the create-profile request, with "+" removed from the dial code
     * and the spinner index as the contact index.
     */
    private fun sendAnalyticsRecorderRequest() {
        val mobilePhoneCountryCode = binding.frAddContactInfoEtCountryCode.text.toString().removePlusCharacter()
        val mobilePhone = binding.frAddContactInfoEtPhoneNumber.text.toString()
        val contactIndex = binding.frAddContactInfoSpnProgram.selectedItemPosition
        enqueue(
            viewModel.getAnalyticsRecorderRequest(
                mobilePhoneCountryCode,
                "",
                mobilePhone,
                currentCountryCode,
                contactIndex
            )
        )
    }

    /**
     * Reads every field at send time, so the values match what isContactInfoValid just checked;
     * the email was already stripped of whitespace there. The reply is handled in
     * onResponse(CreateProfileResponse).
     */
    private fun sendCreateProfileRequest() {
        val mobilePhoneCountryCode = binding.frAddContactInfoEtCountryCode.text.toString().removePlusCharacter()
        val mobilePhone = binding.frAddContactInfoEtPhoneNumber.text.toString()
        val email = binding.frAddContactInfoEtAddEmail.text.toString()
        val alterContactName = binding.frAddContactInfoEtAddNameSurName.text.toString().trim()
        // onItemSelected always moves the chosen passenger to index 0, so this is normally 0; in
        // the child flow, with no adapter, it is -1.
        val contactIndex = binding.frAddContactInfoSpnProgram.selectedItemPosition
        val cbEmail = binding.frAddNewPassengerCbEmail.isChecked
        val cbSms = binding.frAddNewPassengerCbSms.isChecked
        enqueue(
            viewModel.sendCreateProfileRequest(
                mobilePhoneCountryCode,
                "",
                mobilePhone,
                currentCountryCode,
                email,
                alterContactName,
                contactIndex,
                cbEmail,
                cbSms
            )
        )
    }

    /**
     * Called from the bottom sheet's listener. It completes the sheet's request with the contact
     * index and the page's token, fare time, first and last departure dates and grand total, then
     * enqueues it.
     */
    internal fun sendCreateProfileRequestForQuickMember(data: CreateProfileRequest) {
        data.contactIndex = binding.frAddContactInfoSpnProgram.selectedItemPosition.toString()
        data.transactionID = viewModel.pageData?.token
        data.timeCalledFares = viewModel.pageData?.timeCalledFares
        data.setFirstDepartureDate(viewModel.pageData?.firstDepartureDate)
        data.setLastDepartureDate(viewModel.pageData?.lastFlightDate)
        data.setTotalAmount(viewModel.pageData?.grandTotal)
        // travelerPassengers must be non-null here; the !! throws otherwise.
        data.airTraveler = viewModel.updateHesCodesForInternationalFlights(
            viewModel.pageData?.travelerPassengers!!
        )

        enqueue(data)
    }

    private fun isContactInfoValid(): Boolean {
        // Whitespace is removed and written back into the field, so later reads of the field see
        // the cleaned address.
        val email = binding.frAddContactInfoEtAddEmail.text.toString().removeWhiteSpaces()
        binding.frAddContactInfoEtAddEmail.setText(email)
        val name = binding.frAddContactInfoEtAddNameSurName.text.toString().trim()
        // Minimum lengths come from integer resources, so changing them changes validation without
        // touching this code.
        val nameSurnameLength = R.integer.min_name_surname_length.asInt(context)
        val nameGlobalLength = R.integer.min_name_length.asInt(context)

        // Name rules apply only in the child flow, where the contact is not one of the passengers.
        if (viewModel.isAllPassengersChild) {
            // The trimmed name must reach the full-name minimum and contain a space, meaning at
            // least two words.
            if (name.length < nameSurnameLength || !name.contains(" ")) {
                DialogUtils.showToast(context, getStrings(R.string.ContactNameSurnameError))
                return false
            } else {
                if (!Utils.isValidName(name, true)) {
                    binding.frAddContactInfoTiAddNameSurName.error =
                        getStrings(R.string.CheckYourInformation)
                    return false
                }
                // Letters are summed across words, and the last word is checked on its own. With a
                // minimum of 2, "Al B" has 3 letters but a last word of 1, so it fails.
                name.split(" ").run {
                    var length = 0
                    forEach { word -> length += word.length }
                    if (length < nameGlobalLength || last().length < nameGlobalLength) {
                        DialogUtils.showToast(context, getStrings(R.string.ContactNameSurnameError))
                        return false
                    }
                }
            }
        }

        // An empty or malformed email fails before the phone is checked.
        if (email.isNotEmpty() && Utils.isValidEmail(email)) {
            val mobilePhoneCountryCode = binding.frAddContactInfoEtCountryCode.text.toString().removePlusCharacter()

            // Stored before phone validation, so it is updated even when the phone then fails.
            viewModel.pageData?.currentCountryCodeForPayPal = currentCountryCode

            // The result of the phone check against the dial code is the method's result; errors
            // are shown as a toast.
            return  InputViewUtil.validatePhoneNumberWithCountryCode(mobilePhoneCountryCode,
                null,
                binding.frAddContactInfoEtPhoneNumber,
                null,
                null,
                false,
                ErrorDisplayType.ErrorWithToast)

        } else {
            DialogUtils.showToast(context, getStrings(R.string.AddPassengerAlert4))
            return false
        }
    }

    /**
     * Rebuilds the saved passenger list and binds it to the spinner. If it is null, only a toast
     * is shown and the spinner keeps no adapter.
     */
    private fun setSpinnerAdapter() {
        viewModel.resetSavedItems()
        viewModel.savedItems?.let { savedItems ->
            binding.frAddContactInfoSpnProgram.adapter =
                BookingAddContactSpinnerAdapter(savedItems)

            // For a logged-in user, the saved passenger whose card type followed by FF number
            // equals the profile ffid is used to prefill the form. For example, type "AB" and
            // number "123" match an ffid of "AB123".
            val thySavedPassengerForFfNumber = if (viewModel.isUserLoggedIn()
                    && (viewModel.getPersonalInfo() != null)) {
                savedItems.find { item ->
                    "${item.getFFProgramCardType()}${item.getFFNumber()}" == viewModel.getPersonalInfo()?.ffid
                }
            } else {
                null
            }

            thySavedPassengerForFfNumber?.let {
                setUpEmailAndPhoneNumber(it)
            }
        } ?: run {
            DialogUtils.showToast(
                context,
                getStrings(R.string.CheckInNotPassengerSelectedError)
            )
        }
    }

    /**
     * Per field, the saved passenger's value wins. Otherwise the logged-in email or the profile's
     * dial code and phone are used, and a field with neither is left unchanged.
     */
    private fun setUpEmailAndPhoneNumber(
        thySavedPassengerForFfNumber: THYTravelerPassenger
    ) {
        // Profile values default to empty strings, which the conditional setters below treat as
        // absent.
        val defaultCountryCode = viewModel.getPersonalInfo()?.mobilePhoneCountryCode.orEmpty()
        val defaultPhoneNumber = viewModel.getPersonalInfo()?.mobilePhone.orEmpty()

        if (thySavedPassengerForFfNumber.email.isNotNullAndEmpty()) {
            binding.frAddContactInfoEtAddEmail.setText(thySavedPassengerForFfNumber.email)
        } else {
            binding.frAddContactInfoEtAddEmail.setConditionalText(
                loggedInUserEmail.isNotNullAndEmpty(),
                loggedInUserEmail
            )
        }

        // The passenger's dial code is written as stored, while the profile fallback gets a "+"
        // prefix.
        if (thySavedPassengerForFfNumber.mobilePhoneCountryCode.isNotNullAndEmpty()) {
            binding.frAddContactInfoEtCountryCode.setText(thySavedPassengerForFfNumber.mobilePhoneCountryCode)
        } else {
            binding.frAddContactInfoEtCountryCode.setConditionalText(
                defaultCountryCode.isNotEmpty(),
                "+$defaultCountryCode"
            )
        }

        if (thySavedPassengerForFfNumber.mobilePhone.isNotNullAndEmpty()) {
            binding.frAddContactInfoEtPhoneNumber.setText(thySavedPassengerForFfNumber.mobilePhone)
        } else {
            binding.frAddContactInfoEtPhoneNumber.setConditionalText(
                defaultPhoneNumber.isNotEmpty(),
                defaultPhoneNumber
            )
        }
    }

    /**
     * Logs the success event, then opens the summary: multicity trips use the multicity summary,
     * and other trips use FRSummary with the award-ticket or booking transaction type.
     */
    private fun showSummary() {
        GA4Util.passengerInfoSuccess(
            context,
            viewModel.pageData,
            THYApp.getInstance().loginInfo,
            viewModel.selectedPassenger,
            binding.frAddContactInfoEtCountryCode.text.toString().removePlusCharacter(),
            viewModel.countryPhoneCodes
        )
        if (viewModel.pageData?.tripType == TripType.MULTICITY) {
            showFragment(
                FRSummaryMultiCity.newInstance(
                    PaymentTransactionType.BOOKING,
                    FlowStarterModule.BOOKING, null
                )
            )
        } else {
            if (viewModel.pageData?.isAward.getOrFalse()) {
                showFragment(
                    FRSummary.newInstance(
                        PaymentTransactionType.AWARD_TICKET,
                        FlowStarterModule.AWARD_TICKET, null
                    )
                )
            } else {
                showFragment(
                    FRSummary.newInstance(
                        PaymentTransactionType.BOOKING,
                        FlowStarterModule.BOOKING, null
                    )
                )
            }
        }
    }

    /**
     * Copies the contact fields onto the selected passenger as its type requires, then moves on to
     * the fares request, either directly or after a companion update.
     */
    private fun updatePassengerAndProceed() {
        // Without saved items there is no passenger to update, so fares are requested straight
        // away.
        if (viewModel.savedItems == null) {
            enqueue(viewModel.getFaresRequest())
            return
        }

        val position = binding.frAddContactInfoSpnProgram.selectedItemPosition

        // Because onItemSelected keeps the chosen passenger first, position 0 normally gives the
        // selected one; getOrNull gives null for -1.
        viewModel.currentPassenger = viewModel.savedItems?.getOrNull(position)

        // Transient passengers are not stored anywhere, so nothing is copied.
        if (viewModel.currentPassenger?.passengerProviderType == PassengerProviderType.TRANSIENT) {
            enqueue(viewModel.getFaresRequest())
            return
        }

        when (viewModel.currentPassenger?.passengerProviderType) {
            PassengerProviderType.SERVER -> {
                // Editable server passengers are changed in place and sent to the server. The
                // companion reply then updates pageData and requests fares.
                if (viewModel.currentPassenger?.isEditable.getOrFalse()) {
                    viewModel.currentPassenger.apply {
                        this?.email = binding.frAddContactInfoEtAddEmail.text.toString()
                        this?.mobilePhoneCountryCode = binding.frAddContactInfoEtCountryCode.text.toString()
                        this?.mobilePhone = binding.frAddContactInfoEtPhoneNumber.text.toString()
                    }
                    enqueue(viewModel.getUpdateCompanionRequest())
                } else {
                    // Non-editable server passengers are left as they are; only the page data
                    // receives the new contact fields.
                    viewModel.updatePassengerOnPageData(
                        binding.frAddContactInfoEtAddEmail.text.toString(),
                        binding.frAddContactInfoEtCountryCode.text.toString(),
                        binding.frAddContactInfoEtPhoneNumber.text.toString()
                    )
                    enqueue(viewModel.getFaresRequest())
                }
            }

            // Local passengers are updated in place, saved through SavedPassengerUtil, mirrored on
            // page data, then fares are requested.
            PassengerProviderType.LOCAL -> {
                viewModel.currentPassenger.apply {
                    this?.email = binding.frAddContactInfoEtAddEmail.text.toString()
                    this?.mobilePhoneCountryCode = binding.frAddContactInfoEtCountryCode.text.toString()
                    this?.mobilePhone = binding.frAddContactInfoEtPhoneNumber.text.toString()
                }
                SavedPassengerUtil.updateLocalPassenger(viewModel.currentPassenger)
                viewModel.updatePassengerOnPageData(
                    binding.frAddContactInfoEtAddEmail.text.toString(),
                    binding.frAddContactInfoEtCountryCode.text.toString(),
                    binding.frAddContactInfoEtPhoneNumber.text.toString()
                )
                enqueue(viewModel.getFaresRequest())
            }

            else -> {}
        }
    }

    /**
     * Posted after the user picks a code in FRPhoneCode. It sets the field to "+" plus the dial
     * code, updates both country code holders, resizes the phone filter and forwards the pick to
     * an open bottom sheet.
     */
    @Subscribe
    fun onEvent(phoneCode: EventPhoneCode) {
        val country = phoneCode.phoneCodeItem.thyCountryPhone
        phoneCodeItem = phoneCode.phoneCodeItem
        currentCountryCode = country.code
        binding.frAddContactInfoEtCountryCode.setText("+${country.phone}")
        viewModel.selectedCountryCode = country.code
        phoneNumberFilter(country)
        bsManageBookingCreateAccount?.setPhoneCode(phoneCodeItem)
    }

    /**
     * Keeps the chosen passenger at the front of the list. For example, picking C at position 2 of
     * [A, B, C] gives [C, A, B] with position 0 selected.
     */
    fun onItemSelected(position: Int) {
        // Null when there is no list or the position is out of range, such as -1; the list then
        // stays in its order.
        val item = if (viewModel.savedItems != null) viewModel.savedItems?.getOrNull(position) else null
        if (item != null) {
            viewModel.savedItems?.remove(item)
            viewModel.savedItems?.add(0, item)
        }
        (binding.frAddContactInfoSpnProgram.adapter as? BookingAddContactSpinnerAdapter)?.updateList(ArrayList(viewModel.savedItems ?: emptyList()))
        // The adapter gets a copy of the list, so later changes to savedItems show only after the
        // next updateList call.
        binding.frAddContactInfoSpnProgram.updateSelectionPosition(0)
        viewModel.selectedPassenger = item
        // Identity comparison: the contact fields are touched only when a different passenger
        // object is selected.
        if (viewModel.previousPassenger !== viewModel.selectedPassenger) {
            val email = viewModel.pageData?.contactPassenger?.contactEmail
            // On the first selection after setup, a contact email already stored on pageData wins.
            // previousPassenger is not updated on that path, so later selections still go through
            // setUpContactWithSelectedPassenger.
            if (viewModel.setUpPage && email.isNotNullAndEmpty()) {
                binding.frAddContactInfoEtAddEmail.setText(email)
            } else {
                setUpContactWithSelectedPassenger()
            }
            viewModel.setUpPage = false
        }
    }

    /**
     * Overwrites each contact field with the selected passenger's value whenever that value is
     * non-empty and differs from the field. Empty passenger values leave the field alone; for
     * example, a field "a@x" with passenger email "b@y" becomes "b@y".
     */
    private fun setUpContactWithSelectedPassenger() {
        // Recorded first so onItemSelected can skip reselecting the same passenger.
        viewModel.previousPassenger = viewModel.selectedPassenger

        val email = binding.frAddContactInfoEtAddEmail.text.toString()
        val selectedPassengerEmail = viewModel.selectedPassenger?.email
        if ((email.isEmpty() && selectedPassengerEmail.isNotNullAndEmpty()) || (selectedPassengerEmail.isNotNullAndEmpty() && selectedPassengerEmail != email)) {
            binding.frAddContactInfoEtAddEmail.setText(
                viewModel.selectedPassenger?.email
            )
        }

        val countryCode = binding.frAddContactInfoEtCountryCode.text.toString()
        val selectedPassengerCountryCode = viewModel.selectedPassenger?.mobilePhoneCountryCode
        // The two conditions reduce to a non-empty passenger dial code that differs from the
        // field's text.
        if ((countryCode.isEmpty() && selectedPassengerCountryCode.isNotNullAndEmpty()) || (selectedPassengerCountryCode.isNotNullAndEmpty() && selectedPassengerCountryCode != countryCode)) {
            binding.frAddContactInfoEtCountryCode.setText(
                selectedPassengerCountryCode
            )
            // A new dial code means the country code must be found again and copied to pageData
            // for later payment steps.
            getSelectedCountryFromPhoneCode()
            viewModel.pageData?.currentCountryCodeForPayPal = currentCountryCode
        }

        val phone = binding.frAddContactInfoEtPhoneNumber.text.toString()
        val selectedPassengerPhone = viewModel.selectedPassenger?.mobilePhone
        if ((phone.isEmpty() && selectedPassengerPhone.isNotNullAndEmpty()) || (selectedPassengerPhone.isNotNullAndEmpty() && selectedPassengerPhone != phone)) {
            binding.frAddContactInfoEtPhoneNumber.setText(
                selectedPassengerPhone
            )
        }
    }

    /**
     * A country length of 0 means no fixed length, so the maximum-length resource is used with no
     * dial code. Assigning a new array replaces any earlier filters on the field.
     */
    private fun phoneNumberFilter(country: THYCountryPhone) {
        if (country.length != 0) {
            binding.frAddContactInfoEtPhoneNumber.filters = arrayOf(
                InputFilterPhoneNumber(
                    country.length,
                    country.phone
                )
            )
        } else {
            binding.frAddContactInfoEtPhoneNumber.filters = arrayOf(
                InputFilterPhoneNumber(
                    R.integer.max_phone_length.asInt(context),
                    null
                )
            )
        }
        // The country's placeholder becomes the hint when present, otherwise the generic phone
        // number label.
        if (!TextUtils.isEmpty(country.placeholder)) {
            binding.frAddContactInfoTiPhoneNumber.hint =
                (country.placeholder)
        } else {
            binding.frAddContactInfoTiPhoneNumber.hint =
                Strings.getString(R.string.PhoneNumber)
        }
    }

    /**
     * Shows a warning dialog with the given message; both buttons only close it.
     */
    private fun showDeviceNotificationPopup(message : String, isSuccess : Boolean){
        DGWarning(context).run {
            setTitle(getStrings(R.string.NotificationPermissionPopupTitle))
            setPositiveButtonText(getStrings(R.string.NotificationPermissionOkButtonTitle))
            setNegativeButtonText(getStrings(R.string.NotificationPermissionCancelButtonTitle))
            setContentText(message)
            setOnDialogListener(object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    dismiss()
                }

                override fun onNegativeClicked() {
                    dismiss()
                }
            })
            show()
        }
    }

    /**
     * Finds the country code whose phone value equals the dial-code field's raw text.
     */
    private fun getSelectedCountryFromPhoneCode() {
        // A blank field becomes an empty string, which matches a country only if its phone value
        // is empty.
        val phoneCode =
            if (StringsUtil.isNotEmpty(binding.frAddContactInfoEtCountryCode.text.toString())
            ) {
                binding.frAddContactInfoEtCountryCode.text.toString()
            } else {
                ""
            }

        // An empty countryPhoneCodes list leaves currentCountryCode unchanged.
        for (country in viewModel.countryPhoneCodes) {
            // The "90" case sets "TR" without checking the entry and does not break, so it is
            // reassigned for every entry, and the app-wide phone country code is not set.
            if (phoneCode == "90") {
                currentCountryCode = "tr".uppercase()
            } else if (country.phone == phoneCode) {
                currentCountryCode = country.code
                THYApp.getInstance().setPhoneCountryCode(country.code)
                break
            }
        }
    }

    /**
     * Starts SMS user consent for messages from the given sender. Success and failure are ignored
     * here; the message itself arrives through SmsBroadcastReceiver.
     */
    private fun startSmsUserConsent() {
        // requireContext throws if the fragment is not attached; onViewCreated and the OTP dismiss
        // listener call this while attached.
        val client = SmsRetriever.getClient(requireContext())
        client
            .startSmsUserConsent("Example Sender")
            .addOnSuccessListener {
            }
            .addOnFailureListener {
            }
    }

    /**
     * Opens the sheet in its success state, then posts LoginEvent so bus listeners can react to
     * the new login.
     */
    private fun showSuccessMessageForQuickMember()  {
        bsManageBookingCreateAccount = showMessageForQuickMember(true, false)
        bsManageBookingCreateAccount?.show()
        BusProvider.post(LoginEvent())
    }

    /**
     * Returns null when the view model has no sign-up contact person, so the callers' show() calls
     * do nothing.
     */
    private fun showMessageForQuickMember(isSuccess: Boolean, isFail: Boolean): BSManageBookingCreateAccount? {
        return viewModel.getSignUpContactPerson()?.let {
            BSManageBookingCreateAccount(
                it,
                this,
                binding.frAddContactInfoEtAddEmail.text.toString(),
                binding.frAddContactInfoEtPhoneNumber.text.toString(),
                phoneCodeItem, isSuccess, isFail,
                viewModel.pageData, viewModel.countryPhoneCodes,
                object : DialogActionListener {
                    // The sheet builds the profile request, and this fragment completes and sends
                    // it.
                    override fun onCreateProfileListener(request: CreateProfileRequest) {
                        sendCreateProfileRequestForQuickMember(request)
                    }

                    override fun onCreateAccountListener(memberDetailInfo: THYMemberDetailInfo) {
                    }

                    // The picker's reply reaches onEvent, which forwards the new code to this
                    // sheet.
                    override fun onPhoneCodeClickListener() {
                        showFragment(FRPhoneCode.newInstance())
                    }
                })
        }
    }

    /**
     * Reopens the sheet in its failure state.
     */
    private fun showFailForQuickMember(){
        bsManageBookingCreateAccount = showMessageForQuickMember(false, true)
        bsManageBookingCreateAccount?.show()
    }

    /**
     * Each call creates a fresh receiver whose success callback launches the consent intent
     * through resultLauncher.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerBroadcastReceiver() {
        smsBroadcastReceiver = SmsBroadcastReceiver()
        smsBroadcastReceiver?.setSmsBroadcastReceiverListener(object : SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent) {
                resultLauncher.launch(intent)
            }
            override fun onFailure() {
            }
        })
        // Receiver flags exist from API 33, so only those versions pass RECEIVER_EXPORTED. Older
        // ones use the overload without flags, which is why the lint warning is suppressed. Both
        // accept the broadcast only from senders holding SmsRetriever.SEND_PERMISSION.
        if (Build.VERSION.SDK_INT >= 33) {
            activity?.registerReceiver(
                smsBroadcastReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            activity?.registerReceiver(
                smsBroadcastReceiver, IntentFilter(
                    SmsRetriever.SMS_RETRIEVED_ACTION
                ),
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }

    /**
     * Opens the KYC activity with a from_profile flag set to true.
     */
    private fun startKycFlow() {
        val bundle = Bundle()
        bundle.putBoolean("from_profile", true)
        startActivity(ACKyc::class.java, bundle)
    }

    /**
     * Event Handlers
     */

    @Subscribe
    fun onResponse(response: SaveMemberDeviceResponse?) {
        // Any member-device reply, even null, posts LoginEvent.
        BusProvider.post(LoginEvent())
    }

    /**
     * Unchecks the miles checkbox, so the next Continue tap takes the normal create-profile path.
     */
    @Subscribe
    fun onResponse(event: CutOverEvent) {
        if (!isAdded) return
        binding.frAddContactInfoCbBlueCheckMilesSmiles.isChecked = false
    }

    @Subscribe
    fun onResponse(response: GetQueryAncillaryResponse?) {
        if (!isAdded) return
        // Stores the queried ancillary data and its reservation flag, then routes via
        // checkAncillary. A null response or info is ignored.
        response?.queryAncillaryInfo?.let {
            viewModel.pageData?.ancillary = it
            viewModel.pageData?.setReservationOptionExist(it.isReservationSaleAvailable)
            checkAncillary()
        }
    }

    /**
     * Follows an editable server passenger update: mirrors the fields on page data and requests
     * fares, ending where the non-editable path ends.
     */
    @Subscribe
    fun onResponse(response: GetUpdateCompanionResponse?) {
        if (!isAdded) return

        response?.let {
            viewModel.updatePassengerOnPageData(
                binding.frAddContactInfoEtAddEmail.text.toString(),
                binding.frAddContactInfoEtCountryCode.text.toString(),
                binding.frAddContactInfoEtPhoneNumber.text.toString()
            )
            enqueue(viewModel.getFaresRequest())
        }
    }

    /**
     * Builds the OTP dialog with the sequence, the user's email and the masked or returned phone,
     * all defaulting to empty. Entering the code later posts OneTimePasswordEvent.
     */
    @Subscribe
    fun onResponse(response: GetOneTimeAwardPasswordResponse) {
        if (!isAdded) return
        response.resultInfo?.let {
            dgOneTimePassword = DGOneTimePassword(
                requireContext(), it.oneTimePasswordSeq
                .orEmpty(), viewModel.getUserInfo()?.personalInfo?.email.orEmpty(), it.phoneNumber.orEmpty()
            )
            // Each dismissal restarts SMS consent, so another code can be received after the
            // dialog closes.
            dgOneTimePassword?.setOnDismissListener {
                startSmsUserConsent()
            }
            dgOneTimePassword?.show()
        }
    }

    /**
     * After profile creation, stores the PNR and related data, then either validates SPA status or
     * goes straight to the passenger update. Both paths reach updatePassengerAndProceed.
     */
    @Subscribe
    fun onResponse(response: CreateProfileResponse) {
        if (!isAdded) return
        // Closes a sign-up sheet still on screen from the quick-member path.
        if(bsManageBookingCreateAccount?.isShowing.getOrFalse()){
            bsManageBookingCreateAccount?.dismiss()
        }

        if (viewModel.pageData?.isAward.getOrFalse()) {
            dgOneTimePassword?.dismiss()
        }

        // The booking timeout starts only while no PNR is stored yet, before this reply's PNR is
        // saved below. baseActivity must be an ACBooking here or the cast throws.
        if (moduleType == ModuleType.BOOKING && viewModel.pageData?.pnr.isNullOrEmpty()) {
            (baseActivity as ACBooking).startTimeOut(
                "",
                viewModel.pageData?.departurePort,
                viewModel.pageData?.arrivalPort
            )
        }

        // Without profile info or an air traveler list the chain stops, after the dialogs are
        // closed and the timeout started.
        val updatedResponse = response.createProfileInfo ?: return
        updatedResponse.createProfileResponse?.airTraveler ?: return

        viewModel.pageData?.isSummaryPromoCodeAvailable = updatedResponse.isPromoCodeAvailable

        viewModel.pageData?.pnr = updatedResponse.createProfileResponse.referenceNo

        // Last name from the traveler list; it is used later with the PNR in the merch offer
        // request.
        viewModel.pageData?.lastName = PassengerUtil.getPnrLastnameAirTravelerList(updatedResponse.createProfileResponse.airTraveler)

        if (viewModel.pageData?.isExtraSeatSelected.getOrFalse()) {
            PassengerUtil.updateExtraSeatInfoForPassengers(
                viewModel.pageData?.travelerPassengers,
                updatedResponse.createProfileResponse.airTraveler,
                true
            )
        }

        // SPA segments need a status check first; its reply calls updatePassengerAndProceed.
        if (FlightUtil.hasSpaSegment(viewModel.pageData?.optionList)) {
            enqueue(viewModel.getValidateSpaStatusRequest())
        } else {
            updatePassengerAndProceed()
        }
    }

    /**
     * Updates prices from the fares reply, then always requests the catalog when a fares response
     * exists.
     */
    @Subscribe
    fun onResponse(response: GetFaresResponse?) {
        if (!isAdded) return

        val faresResponse = response?.faresInfo?.getFaresResponse

        faresResponse?.let { fareResponse ->

            viewModel.pageData?.isFlightHasDifferentAirline = BookingUtil.hasFlightDifferentAirline(fareResponse.originDestinationOptionList)

            // Price fields change only when the passenger fare list is non-empty; the catalog
            // request below is still sent when it is empty.
            fareResponse.priceInfo?.passengerFares?.takeIf { it.isNotEmpty() }?.let { passengerFares ->
                viewModel.pageData?.priceInfo = fareResponse.priceInfo
                viewModel.pageData?.transactionTime = fareResponse.transactionTime
                viewModel.pageData?.setPassengerFares(passengerFares)
                // Keeps the earlier fare call time when the reply has none.
                viewModel.pageData?.timeCalledFares = response.faresInfo?.timeCalledFares
                    ?: viewModel.pageData?.timeCalledFares
                // In the MILES module without AWARD_WITH_MIL, grandTotal takes the tax total,
                // grandMile takes the reply's grand total and the flight list is replaced. Every
                // other case stores the grand total only.
                if (moduleType == ModuleType.MILES && viewModel.pageData?.paymentType != PaymentType.AWARD_WITH_MIL) {
                    viewModel.pageData?.grandTotal = fareResponse.grandTaxTotal
                    viewModel.pageData?.grandMile = fareResponse.grandTotal
                    viewModel.pageData?.currentFlights = fareResponse.originDestinationOptionList
                } else {
                    viewModel.pageData?.grandTotal = fareResponse.grandTotal
                }
            }
            enqueue(viewModel.getGetCatalogRequest(moduleType))
        }
    }

    /**
     * Handles a successful quick membership. With the sheet open, it logs in through the sheet
     * flow. Otherwise, after the Continue checkbox path, it shows a success dialog, hides the
     * quick registration block and resets the checkbox and button.
     */
    @Subscribe
    fun onResponse(getQuickMemberResponse: GetQuickMemberResponse) {
        if (!isAdded) {
            return
        }

        // A reply without login info is ignored.
        getQuickMemberResponse.loginInfo?.let { loginInfo ->
            if (bsManageBookingCreateAccount?.isShowing.getOrFalse()) {
                bsManageBookingCreateAccount?.dismiss()
                // loginInfo is assigned before showSuccessMessageForQuickMember posts LoginEvent.
                THYApp.getInstance().loginInfo = loginInfo
                showSuccessMessageForQuickMember()
            } else {
                // The success dialog's callback shows a device notification popup only when member
                // devices are active and the popup type is one of the two handled values.
                DGSignupSuccess(context, true) {
                    if (THYApp.getInstance().memberDeviceActive == true) {
                        when (getQuickMemberResponse.loginInfo.memberDevicePopupType) {
                            "ALREADY_REGISTERED" -> {
                                val message = getStrings(R.string.MemberDeviceAlreadyRegistered)
                                showDeviceNotificationPopup(message, isSuccess = true)
                            }
                            "NEW_REGISTRATION" -> {
                                val message = getStrings(R.string.NotificationPermissionPopupMessage)
                                showDeviceNotificationPopup(message, isSuccess = false)
                            }
                        }
                    }
                }.show()
                // Quick registration is hidden since the user now has an account.
                binding.frAddNewPassengerLlQuickRegister.gone()

                binding.frAddContactInfoCbBlueCheckMilesSmiles.isChecked = false
                binding.frAddContactInfoBtnContinue.text = getStrings(R.string.Continue)

                // Assumes the spinner holds a THYTravelerPassenger selection; the view model then
                // updates the passenger pick with the new membership.
                val passenger = binding.frAddContactInfoSpnProgram.selectedItem as THYTravelerPassenger
                viewModel.updatePassengerPickController(getQuickMemberResponse, passenger)
            }
        }
    }

    /**
     * Whatever the SPA status reply holds, the flow goes on to the passenger update.
     */
    @Subscribe
    fun onResponse(response: GetValidateSpaStatusResponse?) {
        if (!isAdded) return
        updatePassengerAndProceed()
    }

    /**
     * The first when handles quick-login errors (sheet reopened as failed) and KYC redirects
     * (dialog whose Continue starts KYC; both buttons close the OTP dialog). The second when is
     * checked separately.
     */
    @Subscribe
    fun onError(errorModel: ErrorModel) {
        if (!isAdded) return
        when {
            errorModel.serviceMethod == ServiceMethod.GET_QUICK_MILES_LOGIN.methodId -> {
                bsManageBookingCreateAccount?.dismiss()
                showFailForQuickMember()
            }
            errorModel.statusCode == StatusCode.REDIRECT_TO_KYC_WITH_POPUP.code -> {
                DialogUtils.showMessageDialogWithResource(
                    context,
                    getStrings(R.string.Attentions),
                    errorModel.statusDesc,
                    getStrings(R.string.Continue),
                    getStrings(R.string.Cancel),
                    object : DGBase.OnDialogListener() {
                        override fun onPositiveClicked() {
                            dgOneTimePassword?.dismiss()
                            startKycFlow()
                        }

                        override fun onNegativeClicked() {
                            dgOneTimePassword?.dismiss()
                        }
                    })
            }
        }
        // Failed ancillary or catalog calls turn off the reservation option and still lead to the
        // summary.
        when (errorModel.serviceMethod) {
            ServiceMethod.GET_ANCILLARY_QUERY.methodId, ServiceMethod.GET_CATALOG.methodId -> {
                viewModel.pageData?.setReservationOptionExist(false)
                showSummary()
            }
        }
    }


    /**
     * Only a non-empty country list replaces countryPhoneCodes; after that, the country code is
     * matched again against the current dial-code field.
     */
    @Subscribe
    fun onResponse(countryPhoneCodeResponse: GetCountryPhoneResponse) {
        if (!isAdded) {
            return
        }

        val countryList = countryPhoneCodeResponse.bookingCountryInfo?.countryList
        val validCountryList = if (countryList.isNotNullAndEmpty()) countryList else null
        if (validCountryList != null) {
            viewModel.countryPhoneCodes = validCountryList
            getSelectedCountryFromPhoneCode()
        }
    }

    /**
     * A catalog reply with result info sets ancillary data, promo usability and the breakdown
     * popup text, then routes through checkAncillary; a missing result goes straight to the
     * summary.
     */
    @Subscribe
    fun onResponse(response: GetCatalogResponse?) {
        if (!isAdded) {
            return
        }

        if (response?.resultInfo != null) {
            viewModel.getQueryAncillaryInfo(response).also { ancillary ->
                viewModel.pageData?.ancillary = ancillary
                viewModel.pageData?.isPromoCodeUsable = response.resultInfo.isPromoCodeActive
                viewModel.pageData?.setReservationOptionExist(ancillary.isReservationSaleAvailable)
            }
            // checkAncillary runs after all page data fields are set, because the screens it opens
            // read them.
            viewModel.pageData?.ancillaryPriceBreakDownPopUpText = response.resultInfo.ancillaryPriceBreakDownPopUpText
            checkAncillary()
            // showSummary logs this event itself, so it is logged here only when another screen
            // follows.
            if (AncillaryUtil.isAnyAncillaryExist(viewModel.pageData?.ancillary)) {
                GA4Util.passengerInfoSuccess(
                    context,
                    viewModel.pageData,
                    THYApp.getInstance().loginInfo,
                    viewModel.selectedPassenger,
                    binding.frAddContactInfoEtCountryCode.text.toString().removePlusCharacter(),
                    viewModel.countryPhoneCodes
                )
            }
        } else {
            showSummary()
        }
    }

    /**
     * Routing: no ancillary goes to the summary. MILES goes to award additional services.
     * Otherwise, when both the shown and selected flags are true, a merch offer request is sent
     * instead of opening a screen, else booking additional services opens.
     */
    private fun checkAncillary() {
        if (AncillaryUtil.isAnyAncillaryExist(viewModel.pageData?.ancillary)) {
            if (moduleType == ModuleType.MILES) {
                showFragment(FRAwardTicketAdditionalServices.newInstance())
            } else {
                if (viewModel.pageData?.isRhsShowed.getOrFalse() && viewModel.pageData?.isRhsSelected.getOrFalse()) {
                    sendGetReservationOptionsMerchOfferRequest()
                } else {
                    showFragment(FRBookingAdditionalServices.newInstance())
                }
            }
        } else {
            showSummary()
        }
    }

    /**
     * Send get reservation options merch offer request.
     */
    private fun sendGetReservationOptionsMerchOfferRequest() {
        // PNR and last name come from the create-profile reply, so this request is valid only
        // after that step.
        val pageData = viewModel.pageData
        enqueue(
            AncillaryUtil.getReservationOptionsMerchOfferRequest(
                pageData?.pnr,
                pageData?.lastName,
                pageData?.currencyCode,
                pageData?.passengerETicketInfoList
            )
        )
    }

    /**
     * Final step of the award OTP path: the code and its sequence are stored in the view model,
     * then the create-profile request Continue held back is sent.
     */
    @Subscribe
    fun onEventReceived(oneTimePasswordEvent: OneTimePasswordEvent) {
        if (!isAdded) return
        viewModel.otp = oneTimePasswordEvent.otp
        viewModel.otpSeq = oneTimePasswordEvent.otpSeq
        sendCreateProfileRequest()
    }
}
