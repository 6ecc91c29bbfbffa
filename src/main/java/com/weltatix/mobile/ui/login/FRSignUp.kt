/*
 * Runs a membership sign-up form: it attaches input filters and live validators to the fields,
 * fills the dropdowns from lookup and address services, checks everything on submit, and sends a
 * create-member request. Replies arrive as bus events in the @Subscribe methods, so each request
 * passed to enqueue is answered by the matching onResponse overload. A country choice leads to a
 * state or city request, a state choice to a city request and a city choice to a district request,
 * and each reply refills the next spinner. After a successful create, the login info and token are
 * stored and an optional device-notification popup may appear. continueSignUpFlow then either
 * finishes the screen or, in the youth-club flow, runs a join request and a member-detail request
 * before opening the youth activity.
 */
package com.weltatix.mobile.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrLoginSignupBinding
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.GetCityListMSRequest
import com.weltatix.mobile.network.requests.GetCityListRequest
import com.weltatix.mobile.network.requests.GetCreateMemberRequest
import com.weltatix.mobile.network.requests.GetDistrictListRequest
import com.weltatix.mobile.network.requests.GetLookupRequest
import com.weltatix.mobile.network.requests.GetMemberDetailYouthClubRequest
import com.weltatix.mobile.network.requests.GetStateListMSRequest
import com.weltatix.mobile.network.requests.model.ConfirmationInfo
import com.weltatix.mobile.network.responses.GetCityListResponse
import com.weltatix.mobile.network.responses.GetCreateMemberResponse
import com.weltatix.mobile.network.responses.GetDistrictListResponse
import com.weltatix.mobile.network.responses.GetLookupResponse
import com.weltatix.mobile.network.responses.GetMemberDetailYouthClubResponse
import com.weltatix.mobile.network.responses.GetStateListResponse
import com.weltatix.mobile.network.responses.GetYouthClubJoinResponse
import com.weltatix.mobile.network.responses.SaveMemberDeviceResponse
import com.weltatix.mobile.network.responses.model.CommunicationsPermissionsInfo
import com.weltatix.mobile.network.responses.model.THYApisInfo
import com.weltatix.mobile.network.responses.model.THYCountryPhone
import com.weltatix.mobile.network.responses.model.THYIdentityInfo
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYKeyValueBool
import com.weltatix.mobile.network.responses.model.THYKeyValueCountry
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.network.responses.model.THYPersonalInfo
import com.weltatix.mobile.network.responses.model.THYSecurityInfo
import com.weltatix.mobile.ui.common.FRPhoneCode
import com.weltatix.mobile.ui.common.util.model.EventPhoneCode
import com.weltatix.mobile.ui.login.model.PageDataLogin
import com.weltatix.mobile.ui.login.util.enums.SignInTypes
import com.weltatix.mobile.ui.login.viewmodel.FRSignUpViewModel
import com.weltatix.mobile.ui.profile.FRBaseProfileFragment
import com.weltatix.mobile.ui.profile.util.view.CVSpinner
import com.weltatix.mobile.ui.youthclub.ACYouth
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.InputFilterPhoneNumber
import com.weltatix.mobile.util.InputViewUtil
import com.weltatix.mobile.util.LetterTextWatcher
import com.weltatix.mobile.util.MSPhoneEditTextChecker
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.SpannableTextUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TTextWatcher
import com.weltatix.mobile.util.UIUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.busevent.LoginEvent
import com.weltatix.mobile.util.enums.CountryCode
import com.weltatix.mobile.util.enums.ErrorDisplayType
import com.weltatix.mobile.util.enums.GenderType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fbcapi.CApiUtil
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.widget.TEdittext
import com.weltatix.mobile.widget.TFormCheckBox
import com.weltatix.mobile.widget.TTextInput
import com.weltatix.mobile.widget.datepickertest.DatePickerBottom
import java.util.Calendar
import java.util.Locale

/**
 * Handles the sign-up form. Form state lives in the views and in FRSignUpViewModel, and server
 * replies come back through the bus-subscribed handlers below.
 */
class FRSignUp : FRBaseProfileFragment() {
    /**
     * Assigned in onBindFragment. Because it is lateinit, any use before the base class binds the
     * layout throws.
     */
    private lateinit var binding: FrLoginSignupBinding
    /**
     * Holds the first view that failed in the current validate pass. validate resets it to null,
     * and declareViewToScroll only fills it while it is null, so later errors in the same pass do
     * not replace it.
     */
    private var currentViewToScroll: View? = null
    /**
     * Records which of the two phone-code fields opened the code picker. phoneNumberFilter reads
     * its id to decide which number field gets the new filter and hint.
     */
    private var lastSelectedEditText: TEdittext? = null

    /**
     * Created lazily on first access and scoped to this fragment through ViewModelProvider. It
     * holds the youth-club and security-question flags, the PIN error counter and the birth-date
     * calendar, so these survive configuration changes.
     */
    private val viewModel: FRSignUpViewModel by lazy {
        ViewModelProvider(this)[FRSignUpViewModel::class.java]
    }

    /**
     * The base class passes a generic binding. The cast relies on getLayoutId returning
     * fr_login_signup and on isBindingEnable returning true.
     */
    override fun onBindFragment(binding: ViewDataBinding) {
        this.binding = binding as FrLoginSignupBinding
    }

    /**
     * Starts from the base properties and only changes the icon to a back arrow and the title to
     * the sign-up string.
     */
    override fun getToolbarProperties(): ToolbarProperties? {
        val properties = super.getToolbarProperties()
        properties.iconType = ToolbarProperties.IconType.BACK
        properties.title = getStrings(R.string.Signup)
        return properties
    }

    /**
     * Builds one spannable text in which the two literal labels become links tied to their title
     * resources. The text is set as SPANNABLE so the spans are kept.
     */
    private fun setSignUpGDPRInfoUrl() {
        binding.frSingupTvSignUpGDPRInfo.setText(
            SpannableTextUtil.getSpannableStringMultiple(
                this,
                R.string.SignUpGDPRInfo,
                R.string.Kvkk,
                R.string.Gdpr,
                "KVKK",
                "GDPR",
                R.string.KvkkTitleProfile,
                R.string.GdprTitleProfile
            ),
            TextView.BufferType.SPANNABLE
        )
        binding.frSingupTvSignUpGDPRInfo.isClickable = true
        // Without LinkMovementMethod the link spans would draw but ignore taps.
        binding.frSingupTvSignUpGDPRInfo.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The setup order matters: click handlers, flags, filters and watchers are in place before the
     * lookup request goes out, so the replies find the listeners ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewActions()
        // arguments may be null. The safe call then yields null, and getOrFalse turns that into
        // false. newInstance adds no "YOUTH_CLUB" key, so the flag is true only if some other
        // caller puts it in the bundle.
        viewModel.isYouthClubFlow = arguments?.getBoolean("YOUTH_CLUB", false).getOrFalse()
        // Read once here. It later decides whether the security-question spinner is filled,
        // whether those fields are validated, and whether they are sent.
        viewModel.isSecurityQuestionIsActive =
            Preferences.getBoolean(Preferences.Keys.IS_SIGNUP_SECURITY_QUESTION_ACTIVE, false)

        setDefaultConfirmationValues(null)
        setRegexToEdittext()
        setValuesChangeListeners()

        // Masks both PIN fields like password input. The typed text is still read in full by
        // validate and signupClicked.
        binding.frSignupEtPinCode.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.frSignupEtPinCode2.transformationMethod = PasswordTransformationMethod.getInstance()

        // In right-to-left layouts, the number fields align their text to the end.
        if (Utils.isRTL()) {
            binding.frSignUpEtPhoneNumber.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            binding.frSignUpEtMobilePhoneNumber.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        }
        // The reply is handled in onResponse(GetLookupResponse). It fills the language,
        // security-question, address-type, country and citizenship spinners.
        enqueue(GetLookupRequest())

        // Scrolls to the top after layout, because the scroll is posted.
        moveToScroll()
        setCountrySpinner()
        // Links each phone-code field to its own number field, once for the landline pair and once
        // for the mobile pair.
        MSPhoneEditTextChecker.setChecker(binding.frSignupEtPhoneCode, binding.frSignUpEtPhoneNumber)
        MSPhoneEditTextChecker.setChecker(
            binding.frSignupEtMobilePhoneCode,
            binding.frSignUpEtMobilePhoneNumber
        )

        // Pre-fills both code fields from the app-wide phone code when it is non-empty. This uses
        // setText directly rather than phoneNumberFilter, so the number filters and hints stay
        // unchanged until the user picks a code from the list.
        if (!TextUtils.isEmpty(THYApp.getInstance().phoneCode)) {
            binding.frSignupEtPhoneCode.setText(THYApp.getInstance().phoneCode)
            binding.frSignupEtMobilePhoneCode.setText(THYApp.getInstance().phoneCode)
        }
        setSignUpGDPRInfoUrl()

        // The district spinner and its required marker start hidden. Only choosing the country
        // with code "TR" shows them.
        binding.frSignupCvsArea.gone()
        binding.frSignupTvAreaReq.gone()
    }

    /**
     * The birth-date field opens a bottom date picker when tapped. The two code fields open the
     * phone-code list, and the continue button starts submission.
     */
    private fun viewActions() {
        binding.frSignupEtDateOfBirth.setOnClickListener { onClick() }
        binding.frSignupEtPhoneCode.setOnClickListener { onClickedCountryCode(binding.frSignupEtPhoneCode) }
        binding.frSignupEtMobilePhoneCode.setOnClickListener { onClickedCountryCode(binding.frSignupEtMobilePhoneCode) }
        binding.frProfileBtnContinue.setOnClickListener { signupClicked() }
    }

    /**
     * Attaches the live per-field validators that show or clear error text while the user types or
     * selects. The full check on submit is done separately in validate.
     */
    private fun setValuesChangeListeners() {
        setEditTextListener(binding.frSignupEtName, binding.frSignupTiName, R.string.CheckYourInformation)
        setEditTextListener(binding.frSignupEtSurname, binding.frSignupTiSurname, R.string.CheckYourInformation)
        setEditTextListener(binding.frSignupEtAddress, binding.frSignupTiAddress, R.string.FormAddressErrorText)

        setEmailChangeListener(binding.frSignupEtEmail)
        setPhoneChangeListener(binding.frSignUpEtMobilePhoneNumber)
        setEditTextListener(
            binding.frSignupEtDateOfBirth,
            binding.frSignupTiDateOfBirth,
            R.string.FormDateOfBirthErrorText
        )
        setEditTextListener(
            binding.frSignupEtSecurityAnswer,
            binding.frSignupTiSecurityAnswer,
            R.string.FormAnswerErrorText
        )

        setPinChangeListener(
            binding.frSignupEtPinCode,
            binding.frSignupTiPinCode,
            R.string.FormPinCodeErrorText
        )
        setPinChangeListener(
            binding.frSignupEtPinCode2,
            binding.frSignupTiPinCode2,
            R.string.FormAgainPinCodeErrorText
        )
        setupCheckBoxTitleListener()
        setupLanguageSpinnerListener()
        setupAddressTypeSpinnerListener()
    }

    /**
     * Each call adds a LetterTextWatcher bound to the given input layout, with the resolved error
     * string. The null safe call skips a missing field.
     */
    private fun setEditTextListener(editText: EditText?, textInput: TTextInput, @StringRes strRes: Int) {
        editText?.addTextChangedListener(
            LetterTextWatcher(
                textInput,
                true,
                getStrings(strRes)
            )
        )
    }

    /**
     * Shows the email error whenever the text is empty or fails Utils.isValidEmail, and clears it
     * only for a valid address, on every edit.
     */
    private fun setEmailChangeListener(editText: EditText?) {
        editText?.addTextChangedListener(object : TTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val value = s.toString()
                if (!TextUtils.isEmpty(value) && Utils.isValidEmail(value)) {
                    binding.frSignupTiEmail.isErrorEnabled = false
                } else {
                    binding.frSignupTiEmail.isErrorEnabled = true
                    binding.frSignupTiEmail.error = getStrings(R.string.FormEmailValidateErrorText)
                }
            }
        })
    }

    /**
     * Shows the error for an empty PIN only after viewModel.firstOpenPinErrorCounter has dropped
     * to -1 or below. Every other change clears the error and lowers the counter by one.
     */
    private fun setPinChangeListener(editText: EditText?, inputLayout: TTextInput?, @StringRes strRes: Int) {
        editText?.addTextChangedListener(object : TTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val value = s.toString()
                // Example: if the counter starts at 0, the first non-empty input clears the error
                // and sets the counter to -1. A later deletion down to "" then shows the error.
                if (value.length == 0 && viewModel.firstOpenPinErrorCounter <= -1) {
                    inputLayout?.isErrorEnabled = true
                    inputLayout?.error = getStrings(strRes)
                } else {
                    inputLayout?.isErrorEnabled = false
                    inputLayout?.error = null
                    // The counter is shared by both PIN watchers, so edits in either field move
                    // it.
                    viewModel.firstOpenPinErrorCounter--
                }
            }
        })
    }

    /**
     * Validates the mobile number on every non-empty change. Emptying the field skips the check
     * and leaves any earlier error in place.
     */
    private fun setPhoneChangeListener(editText: EditText?) {
        editText?.addTextChangedListener(object : TTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val phone = s.toString()
                if (phone.isNotEmpty()) {
                    // The validator receives the mobile code without plus signs. For example,
                    // "+44" becomes "44".
                    val phoneString: String = binding.frSignupEtMobilePhoneCode.text.toString().replace("+", "")
                    if (!InputViewUtil.validatePhoneNumberWithCountryCode(
                            phoneString,
                            binding.frSignupTiPhoneCode,
                            binding.frSignUpEtMobilePhoneNumber,
                            binding.frSignupTilMobilePhoneNumber,
                            null, false,
                            ErrorDisplayType.ErrorWithToast
                        )
                    ) {
                        // When the validator rejects the number, its own message is replaced with
                        // the PhoneCheckMessage text on the mobile number layout.
                        binding.frSignupTilMobilePhoneNumber.isErrorEnabled = true
                        binding.frSignupTilMobilePhoneNumber.error = getStrings(R.string.PhoneCheckMessage)
                    } else {
                        binding.frSignupTilMobilePhoneNumber.isErrorEnabled = false
                    }
                }
            }
        })
    }

    /**
     * Title seçimi yapılıp yapılmadığı kontrolünü tutar
     */
    private fun setupCheckBoxTitleListener() {
        // The error is shown while the checked type's name equals NONE and hidden for any other
        // checked type.
        binding.frSignupCvCheckBoxTitle.setOnCheckedChangeListener { checkBoxType ->
            binding.frSingupTvTitleError.visibility =
                if (checkBoxType.name == TFormCheckBox.TFormCheckBoxType.NONE.toString()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Dil seçiminin yapılıp yapılmadığı kontrolünü tutar
     */
    private fun setupLanguageSpinnerListener() {
        // The language error hides as soon as the spinner reports a selected item and shows again
        // if the selection becomes null.
        binding.frSignupCvsLanguage.setItemSelectListener(object : CVSpinner.ItemSelectListener() {
            override fun onItemSelected(selectedCVSpinner: THYKeyValue?) {
                binding.frSingupTvLanguageError.visibility =
                    if (binding.frSignupCvsLanguage.getSelectedItem<THYKeyValue>() != null) View.GONE else View.VISIBLE
            }
        })
    }

    /**
     * The same rule applies to the address-type error. This spinner gets a default selection when
     * the lookup reply arrives.
     */
    private fun setupAddressTypeSpinnerListener() {
        binding.frSignupCvsAddressType.setItemSelectListener(object : CVSpinner.ItemSelectListener() {
            override fun onItemSelected(selectedCVSpinner: THYKeyValue?) {
                binding.frSignupTvAddressTypeError.visibility =
                    if (binding.frSignupCvsAddressType.getSelectedItem<THYKeyValue>() != null) View.GONE else View.VISIBLE
            }
        })
    }

    /**
     * Ülke seçildiğinde istek atan spinner
     */
    private fun setCountrySpinner() {
        // Country selection drives the address chain: it decides whether the state and district
        // rows are shown, requests the matching state or city list, and empties the dependent
        // spinners.
        binding.frSignupCvsCountry.setItemSelectListener(object : CVSpinner.ItemSelectListener() {
            override fun onItemClicked() {
                binding.frSignupCvsCountry.showList()
            }

            override fun onItemSelected(selectedCVSpinner: THYKeyValue?) {
                //Ülke seçimine göre isteklerin atılması
                if (binding.frSignupCvsCountry.getSelectedItem<THYKeyValue>() != null) {
                    // TR için mahalle/ilçe göster, aksi halde gizle
                    if (TextUtils.equals(
                            binding.frSignupCvsCountry.getSelectedItem<THYKeyValue>()?.code,
                            "tr".uppercase()
                        )
                    ) {
                        // Showing the district row is what makes validate require a district.
                        binding.frSignupCvsArea.visible()
                        binding.frSignupTvAreaReq.visible()
                    } else {
                        // For other countries, the district row is hidden and its selection
                        // cleared. validate then skips it, and signupClicked sends an empty
                        // THYKeyValueBool for the area.
                        binding.frSignupCvsArea.gone()
                        binding.frSignupTvAreaReq.gone()
                        binding.frSignupCvsArea.setSelectedItem(null)
                    }
                    // The code is lower-cased and trimmed, then compared with the United States
                    // and Malaysia codes. Only these two countries go through the state list
                    // before cities.
                    if (TextUtils.equals(
                            binding.frSignupCvsCountry.getSelectedItem<THYKeyValue>()?.code!!.lowercase(Locale.getDefault()).trim(),
                            CountryCode.UNITED_STATES.lowerCaseCode
                        ) ||
                        TextUtils.equals(
                            binding.frSignupCvsCountry.getSelectedItem<THYKeyValue>()?.code!!.lowercase(Locale.getDefault())
                                .trim(), CountryCode.MALAYSIA.lowerCaseCode
                        )
                    ) {
                        // Asks for the state list of the chosen country.
                        // onResponse(GetStateListResponse) fills the state spinner.
                        val stateListRequest = GetStateListMSRequest()
                        stateListRequest.setCountryCode(binding.frSignupCvsCountry.getSelectedItem<THYKeyValue>()?.code)
                        enqueue(stateListRequest)
                        // A visible state spinner is the signal validate uses to require a state.
                        binding.frSignupCvsState.visible()
                        binding.frSignupTvStateTitle.visible()
                    } else {
                        // Other countries skip states and request cities directly. Hiding the
                        // state row and its error keeps validate from demanding a state.
                        val cityListRequest = GetCityListRequest()
                        cityListRequest.setCountryCode(binding.frSignupCvsCountry.getSelectedItem<THYKeyValue>()?.code)
                        enqueue(cityListRequest)
                        binding.frSignupCvsState.gone()
                        binding.frSignupTvStateTitle.gone()
                        binding.frSignupTvStateError.gone()
                    }

                    // The state, city and district lists are emptied in place and redrawn, so
                    // entries from the previously chosen country cannot be picked while the new
                    // lists load.
                    binding.frSignupCvsState.let { spinner ->
                        if (spinner.items != null) {
                            spinner.items.clear()
                            spinner.refreshViewContent(spinner.items)
                        }
                    }
                    binding.frSignupCvsCity.let { spinner ->
                        if (spinner.items != null) {
                            spinner.items.clear()
                            spinner.refreshViewContent(spinner.items)
                        }
                    }
                    binding.frSignupCvsArea.let { spinner ->
                        if (spinner.items != null) {
                            spinner.items.clear()
                            spinner.refreshViewContent(spinner.items)
                        }
                    }
                    // A non-null country clears the country error. Otherwise the error is shown.
                    binding.frSignupTvCountryError.gone()
                } else {
                    binding.frSignupTvCountryError.visible()
                }
            }

            // Returns false here, while the city spinner returns true.
            override fun isPerformClickEnable(): Boolean {
                return false
            }


        })
        // State selection requests the cities of that country and state pair and empties the city
        // and district lists until the reply arrives.
        binding.frSignupCvsState.setItemSelectListener(object : CVSpinner.ItemSelectListener() {
            override fun onItemClicked() {
                binding.frSignupCvsState.showList()
            }

            override fun onItemSelected(selectedCVSpinner: THYKeyValue?) {
                //Eyalet seçimine göre isteklerin atılması
                if (binding.frSignupCvsState.getSelectedItem<THYKeyValue>() != null && binding.frSignupCvsCountry.getSelectedItem<THYKeyValue>() != null) {
                    // countryCode and stateCode are both set before the request goes out. The
                    // reply is handled by onResponse(GetCityListResponse).
                    val ms = GetCityListMSRequest()
                    ms.countryCode = binding.frSignupCvsCountry.getSelectedItem<THYKeyValue>()?.code
                    ms.stateCode = binding.frSignupCvsState.getSelectedItem<THYKeyValue>()?.code
                    enqueue(ms)
                    binding.frSignupCvsCity.let { spinner ->
                        if (spinner.items != null) {
                            spinner.items.clear()
                            spinner.refreshViewContent(spinner.items)
                        }
                    }
                    binding.frSignupCvsArea.let { spinner ->
                        if (spinner.items != null) {
                            spinner.items.clear()
                            spinner.refreshViewContent(spinner.items)
                        }
                    }
                    binding.frSignupTvStateError.gone()
                } else {
                    // The state error is shown only when a country is already chosen, so clearing
                    // the state together with the country shows no state error.
                    if (binding.frSignupCvsCountry.getSelectedItem<THYKeyValue>() != null) {
                        binding.frSignupTvStateError.visible()
                    }
                }
            }

            override fun isPerformClickEnable(): Boolean {
                return false
            }


        })
        // City selection clears the city error and requests the district list for that city code.
        binding.frSignupCvsCity.setItemSelectListener(object : CVSpinner.ItemSelectListener() {
            override fun onItemClicked() {
                binding.frSignupCvsCity.showList()
            }

            override fun onItemSelected(selectedCVSpinner: THYKeyValue?) {
                if (binding.frSignupCvsCity.getSelectedItem<THYKeyValue>() != null) {
                    binding.frSignupTvCityError.gone()

                    // onResponse(GetDistrictListResponse) fills the district spinner, which is
                    // visible only for the "TR" country code.
                    val request = GetDistrictListRequest()
                    request.setCityCode(binding.frSignupCvsCity.getSelectedItem<THYKeyValue>()?.code)
                    enqueue(request)
                } else {
                    // A null city selection shows the city error.
                    binding.frSignupTvCityError.visible()
                }
            }

            override fun isPerformClickEnable(): Boolean {
                return true
            }


        })
        // The district spinner has only click handling. Its error text is updated by validate
        // alone, not when an item is picked.
        binding.frSignupCvsArea.setItemSelectListener(object : CVSpinner.ItemSelectListener() {
            override fun onItemClicked() {
                binding.frSignupCvsArea.showList()
            }

            override fun isPerformClickEnable(): Boolean {
                return false
            }

        })
    }

    /**
     * Input filters restrict which characters each text field accepts. The live watchers and
     * validate then only check lengths and formats.
     */
    private fun setRegexToEdittext() {
        // The name and surname limit comes from resources and is applied to both fields, together
        // with a pattern of ASCII letters, the escaped extra letters and spaces.
        val maxLength = baseActivity.resources.getInteger(R.integer.max_name_surname_length)
        // Ad ve soyad için (harf ve boşluk)
        InputViewUtil.setMaxCharCheck(
            binding.frSignupEtName,
            binding.frSignupEtSurname,
            maxLength,
            "[a-zA-Z\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6 ]+"
        )
        // The address pattern also accepts digits and a set of punctuation marks such as . , / - :
        // ; & ( ) #.
        InputViewUtil.setRegexTEdittext(
            binding.frSignupEtAddress,
            "[a-zA-Z0-9 .',/\\-:;&^\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6()#]+"
        )
        // The post code and the security answer share a pattern of letters, digits and spaces.
        InputViewUtil.setRegexTEdittext(
            binding.frSignupEtPostCode,
            "[a-zA-Z0-9\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6 ]+"
        )
        InputViewUtil.setRegexTEdittext(
            binding.frSignupEtSecurityAnswer,
            "[a-zA-Z0-9\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6 ]+"
        )
        // Begin-space control is applied to six free-text fields: name, surname, email, post code,
        // address and security answer.
        InputViewUtil.setEditTextBeginSpaceControl(binding.frSignupEtName)
        InputViewUtil.setEditTextBeginSpaceControl(binding.frSignupEtSurname)
        InputViewUtil.setEditTextBeginSpaceControl(binding.frSignupEtEmail)
        InputViewUtil.setEditTextBeginSpaceControl(binding.frSignupEtPostCode)
        InputViewUtil.setEditTextBeginSpaceControl(binding.frSignupEtAddress)
        InputViewUtil.setEditTextBeginSpaceControl(binding.frSignupEtSecurityAnswer)
    }

    /**
     * Asks the parent to bring the view into focus. validate uses this only for the
     * security-answer field.
     */
    private fun showError(view: View?) {
        view?.parent?.requestChildFocus(view, view)
    }

    /**
     * Hata gösterilen ilk formu scroll edilecek view olarak işaretler
     *
     * @param view :Hata gösterilen form
     */
    private fun declareViewToScroll(view: View) {
        // Keeps the first view reported in a validation pass, so the scroll lands on the topmost
        // check that failed in the order validate runs its checks.
        if (currentViewToScroll == null) {
            currentViewToScroll = view
        }
    }

    /**
     * Scroll view nesnesini en yukarıya götürür
     */
    private fun moveToScroll() {
        // Posted so the scroll runs after the view tree has been laid out. An immediate call could
        // run before the content height is known.
        binding.frSignupSvScroll.post {
            binding.frSignupSvScroll.fullScroll(ScrollView.FOCUS_UP)
        }
    }

    /**
     * Opens the birth-date picker limited to dates from year 1900 up to two years and one day
     * before today.
     */
    fun onClick() {
        // The latest allowed birth date is today minus two years, then minus one more day. This
        // gives the upper bound passed to the picker.
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.YEAR, -2)
        endDate.add(Calendar.DATE, -1)

        val startDate = Calendar.getInstance()
        // The index setter calls Calendar.set(year, month, day) with year 1900, month index 0 and
        // day 1, which gives the lower bound.
        startDate[1900, 0] = 1

        // The shared calendar is reset to the upper bound each time the picker opens, so the
        // picker always starts at the latest allowed date rather than at an earlier choice.
        viewModel.selectedBirthDateCalendar.time = endDate.time

        val datePickerBottomDialog = DatePickerBottom.newInstance(
            viewModel.selectedBirthDateCalendar[Calendar.YEAR],
            viewModel.selectedBirthDateCalendar[Calendar.MONTH],
            viewModel.selectedBirthDateCalendar[Calendar.DAY_OF_MONTH],
            startDate,
            endDate
        )
        // The chosen year, month and day are written into the same calendar. The formatted text is
        // put into the field and its error is cleared.
        datePickerBottomDialog.setListener { year, month, day ->
            viewModel.selectedBirthDateCalendar[Calendar.YEAR] = year
            viewModel.selectedBirthDateCalendar[Calendar.MONTH] = month
            viewModel.selectedBirthDateCalendar[Calendar.DAY_OF_MONTH] = day

            // signupClicked later parses this text with DateUtil.getDateWithoutTime, so both must
            // agree on the same date format.
            binding.frSignupEtDateOfBirth.setText(DateUtil.getFormatedDate(viewModel.selectedBirthDateCalendar.time))
            binding.frSignupTiDateOfBirth.isErrorEnabled = false
            binding.frSignupTiDateOfBirth.error = null
        }
        showFragment(
            FragmentFactory.Builder(datePickerBottomDialog)
                .build()
        )
    }

    /**
     * Telefon kodu alanına basılınca ülke kodu listesini açar
     *
     * @param editText :telefon kodu seçimine basılan edittext
     */
    private fun onClickedCountryCode(editText: TEdittext) {
        // Stores which code field was tapped before opening the list. The picked code returns
        // through the bus to onEvent.
        lastSelectedEditText = editText
        showFragment(FRPhoneCode.newInstance())
    }

    /**
     * Receives the code picked in FRPhoneCode and applies it to whichever code field opened the
     * list.
     */
    @Subscribe
    fun onEvent(phoneCode: EventPhoneCode) {
        val thyCountryPhone = phoneCode.phoneCodeItem.thyCountryPhone
        phoneNumberFilter(thyCountryPhone)
    }

    /**
     * Writes the picked code into the stored field, then sets the limit and hint on its number
     * field. If no field was stored, setText does nothing and no branch of the when matches.
     */
    private fun phoneNumberFilter(phone: THYCountryPhone) {
        lastSelectedEditText?.setText(phone.phone)
        when (lastSelectedEditText?.id) {
            R.id.frSignup_etPhoneCode -> {
                // A non-zero length from the picked country builds a filter from that length and
                // code.
                if (phone.length != 0) {
                    // Assigning a new array replaces all input filters the number field had
                    // before.
                    binding.frSignUpEtPhoneNumber.filters = arrayOf<InputFilter>(InputFilterPhoneNumber(phone.length, phone.phone))
                } else {
                    // A zero length falls back to the resource maximum phone length with no code.
                    binding.frSignUpEtPhoneNumber.filters = arrayOf<InputFilter>(
                        InputFilterPhoneNumber(resources.getInteger(R.integer.max_phone_length), null)
                    )
                }
                // The country's placeholder becomes the hint. If it is empty, the generic
                // phone-number string is used.
                if (!TextUtils.isEmpty(phone.placeholder)) {
                    binding.frSignupTiPhoneNumber.hint = phone.placeholder
                } else {
                    binding.frSignupTiPhoneNumber.hint = Strings.getString(R.string.PhoneNumber)
                }
            }

            R.id.frSignup_etMobilePhoneCode -> {
                if (phone.length != 0) {
                    binding.frSignUpEtMobilePhoneNumber.filters = arrayOf<InputFilter>(InputFilterPhoneNumber(phone.length, phone.phone))
                    // Only the mobile branch clears the phone-code error, because the mobile
                    // number is the one checked by the validator against that layout.
                    binding.frSignupTiPhoneCode.isErrorEnabled = false
                    binding.frSignupTiPhoneCode.error = null
                } else {
                    binding.frSignUpEtMobilePhoneNumber.filters = arrayOf<InputFilter>(
                        InputFilterPhoneNumber(resources.getInteger(R.integer.max_phone_length), null)
                    )
                }
                if (!TextUtils.isEmpty(phone.placeholder)) {
                    binding.frSignupTilMobilePhoneNumber.hint = phone.placeholder
                } else {
                    binding.frSignupTilMobilePhoneNumber.hint = Strings.getString(R.string.PhoneNumber)
                }
            }
        }
    }

    /**
     * Kayıt olduktan sonra bildirim izni için popup gösterilir
     * @param memberDeviceType: popup içerik metni
     */
    private fun showDeviceNotificationPopup(memberDeviceType: String, isAlreadyRegistered: Boolean) {
        // Builds a warning dialog with fixed title and button texts and with the given message as
        // its body.
        val warning = DGWarning(context)
        warning.setTitle(getStrings(R.string.NotificationPermissionPopupTitle))
        warning.setPositiveButtonText(getStrings(R.string.NotificationPermissionOkButtonTitle))
        warning.setNegativeButtonText(getStrings(R.string.NotificationPermissionCancelButtonTitle))

        warning.setContentText(memberDeviceType)

        // The listener receives the dialog, the already-registered flag and this fragment.
        warning.setOnDialogListener(DeviceNotificationPopupListener(warning, isAlreadyRegistered, this))
        warning.show()
    }

    /**
     * Fills all lookup-driven spinners. It also attaches the citizenship and security-question
     * listeners here, so those spinners react only after this reply.
     */
    @Subscribe
    fun onResponse(lookupResponse: GetLookupResponse?) {
        // A null reply or null resultInfo changes nothing, and the spinners stay empty.
        if (lookupResponse?.resultInfo != null) {
            val info = lookupResponse.resultInfo
            binding.frSignupCvsLanguage.refreshViewContent(info.languageList)
            // When security questions are inactive, the whole section is hidden instead of filled.
            if (viewModel.isSecurityQuestionIsActive) {
                binding.frSignupCvsSecurityQuestion.refreshViewContent(info.securityQuestionList)
            } else {
                binding.frSingupLlSecurityQuestion.gone()
            }

            binding.frSignupCvsAddressType.refreshViewContent(info.addressTypeList)
            // İlk adres tipi varsayılan olarak seçili gelir
            binding.frSignupCvsAddressType.setSelectedItem(info.addressTypeList[0])
            // The same country list feeds both the address-country spinner and the citizenship
            // spinner.
            binding.frSignupCvsCountry.refreshViewContent(info.countryList)
            binding.frSingupCvsCitizen.refreshViewContent(info.countryList)
            binding.frSingupCvsCitizen.setItemSelectListener(object : CVSpinner.ItemSelectListener() {
                override fun onItemSelected(selectedCVSpinner: THYKeyValue?) {
                    if (binding.frSingupCvsCitizen.getSelectedItem<THYKeyValue>() != null) {
                        // The TCKN field is shown only when the chosen nationality code equals
                        // "TR", and hidden for every other code.
                        if (selectedCVSpinner?.code == "tr".uppercase()) {
                            binding.frSignupTiTCKN.visible()
                        } else binding.frSignupTiTCKN.gone()
                        // Picking any nationality clears the citizenship error.
                        binding.frSingupTvCitizenError.gone()
                    } else {
                        // A null selection hides the TCKN field but does not show the citizenship
                        // error. That error is shown only by validate.
                        binding.frSignupTiTCKN.gone()
                    }
                }

            })

            // The security-question error follows the selection: it is hidden when an item is
            // chosen and shown when the selection is null.
            binding.frSignupCvsSecurityQuestion.setItemSelectListener(object : CVSpinner.ItemSelectListener() {
                override fun onItemSelected(selectedCVSpinner: THYKeyValue?) {
                    if (binding.frSignupCvsSecurityQuestion.getSelectedItem<THYKeyValue>() != null) {
                        binding.frSignupTvSecurityQuestionError.gone()
                    } else {
                        binding.frSignupTvSecurityQuestionError.visible()
                    }
                }

            })
        }
    }

    /**
     * Replaces the state spinner contents. A reply without resultInfo is ignored.
     */
    @Subscribe
    fun onResponse(response: GetStateListResponse?) {
        if (response?.resultInfo != null) {
            binding.frSignupCvsState.refreshViewContent(response.resultInfo.stateList)
        }
    }

    /**
     * Replaces the city spinner contents. This single handler serves both the state-based and the
     * country-based city requests.
     */
    @Subscribe
    fun onResponse(response: GetCityListResponse?) {
        if (response?.resultInfo != null) {
            binding.frSignupCvsCity.refreshViewContent(response.resultInfo.addressCityList)
        }
    }

    /**
     * Replaces the district spinner contents for the chosen city.
     */
    @Subscribe
    fun onResponse(response: GetDistrictListResponse?) {
        if (response?.resultInfo != null) {
            binding.frSignupCvsArea.refreshViewContent(response.resultInfo.districtList)
        }
    }

    /**
     * Handles the create-member reply. Nothing happens unless loginInfo is present.
     */
    @Subscribe
    fun onResponse(response: GetCreateMemberResponse?) {
        // With a membership number in the reply, the page data is switched to the MS sign-in type
        // and given that number. The cast assumes pageData is a PageDataLogin.
        if (pageData != null && response?.loginInfo != null && response.loginInfo.msNumber != null) {
            (pageData as PageDataLogin).signInTypes = SignInTypes.MS
            (pageData as PageDataLogin).ffId = response.loginInfo.msNumber
        }
        if (response?.loginInfo != null) {
            // The registration-complete event is sent before the login info is stored.
            CApiUtil.Factory
                .completeRegistrationEvent(requireContext(), true)

            if (response.authenticationInfo != null) {
                // The header token is replaced only when authentication info comes back. Otherwise
                // the previous token stays.
                THYApp.getInstance().headerToken = response.authenticationInfo.token
            }
            THYApp.getInstance().setLoginInfo(response.loginInfo)

            // When the member-device feature is inactive, the flow continues at once with no
            // popup.
            val isMemberDeviceActive = THYApp.getInstance().memberDeviceActive
            if (isMemberDeviceActive) {
                // "ALREADY_REGISTERED" and "NEW_REGISTRATION" show the popup with different
                // messages and flags, and "NONE" continues directly. Any other value takes none of
                // these branches.
                if (response.loginInfo.memberDevicePopupType
                    == "ALREADY_REGISTERED"
                ) {
                    showDeviceNotificationPopup(getStrings(R.string.MemberDeviceAlreadyRegistered), true)
                } else if (response.loginInfo.memberDevicePopupType
                    == "NEW_REGISTRATION"
                ) {
                    showDeviceNotificationPopup(getStrings(R.string.NotificationPermissionPopupMessage), false)
                } else if (response.loginInfo.memberDevicePopupType
                    == "NONE"
                ) {
                    continueSignUpFlow()
                }
            } else {
                continueSignUpFlow()
            }
        }
    }

    /**
     * Only two service errors are handled here, and any other error model falls through untouched.
     */
    @Subscribe
    fun onError(errorModel: ErrorModel) {
        // A failed device save still continues the sign-up, the same as a successful save in
        // onResponse(SaveMemberDeviceResponse).
        if (errorModel.serviceMethod == ServiceMethod.SAVE_MEMBER_DEVICE.methodId) {
            continueSignUpFlow()
        } else if (errorModel.serviceMethod == ServiceMethod.GET_VERIFY_DISCOUNTED_PASSENGER_TYPE.methodId) {
            // A failed discounted-passenger check opens the youth activity in sign-up mode with
            // the error's status code, which is 0 when null, and closes this screen.
            val extras = Bundle()
            extras.putBoolean("bundleKeySignUp", true)
            extras.putInt(
                "youthClubErrorCode",
                errorModel.statusCode.getOrZero()
            )
            startActivity(
                Intent(this.baseActivity, ACYouth::class.java).putExtras(
                    extras
                )
            )
            baseActivity.finish()
        }
    }

    /**
     * A saved device always moves the flow on, whatever the reply contains.
     */
    @Subscribe
    fun onResponse(response: SaveMemberDeviceResponse?) {
        continueSignUpFlow()
    }

    /**
     * The flag is cleared before the join request, so a second call goes to the finishing branch
     * instead of joining again.
     */
    internal fun continueSignUpFlow() {
        if (viewModel.isYouthClubFlow) {
            viewModel.isYouthClubFlow = false
            // The join reply leads to a member-detail request in
            // onResponse(GetYouthClubJoinResponse).
            enqueue(viewModel.prepareJoinYouthClub())
        } else {
            // The normal path sends the sign-up analytics event with the stored login info, posts
            // LoginEvent on the bus and closes the host activity.
            GA4Util.sendSignUpEvent(context, THYApp.getInstance().loginInfo)
            BusProvider.post(LoginEvent())
            baseActivity.finish()
        }
    }

    /**
     * The join reply's content is not read. Any reply triggers the member-detail request.
     */
    @Subscribe
    fun onResponse(response: GetYouthClubJoinResponse?) {
        enqueue(GetMemberDetailYouthClubRequest())
    }

    @Subscribe
    fun onResponse(response: GetMemberDetailYouthClubResponse?) {
        // With member detail present, the login info is replaced, the youth activity opens in
        // sign-up mode, the same analytics and login events are sent, and the host activity
        // closes. A reply without resultInfo leaves the screen as it is.
        if (response?.resultInfo != null) {
            THYApp.getInstance().setLoginInfo(response.resultInfo)
            val extras = Bundle()
            extras.putBoolean("bundleKeySignUp", true)
            startActivity(
                Intent(this.baseActivity, ACYouth::class.java).putExtras(
                    extras
                )
            )
            GA4Util.sendSignUpEvent(context, THYApp.getInstance().loginInfo)
            BusProvider.post(LoginEvent())
            baseActivity.finish()
        }
    }

    /**
     * CreateMember ile eklenen member create olur
     */
    private fun signupClicked() {
        // Nothing is built or sent unless validate passes. validate also shows the errors and
        // scrolls to the first failing field.
        if (validate()) {
            // The district and country are read as their specific subtypes through
            // getSelectedKeyValue. A selection that is not of that subtype gives null.
            val area = getSelectedKeyValue<THYKeyValueBool>(binding.frSignupCvsArea)
            val city = binding.frSignupCvsCity.getSelectedItem<THYKeyValue>()
            val country = getSelectedKeyValue<THYKeyValueCountry>(binding.frSignupCvsCountry)
            val state = binding.frSignupCvsState.getSelectedItem<THYKeyValue>()
            val language = binding.frSignupCvsLanguage.getSelectedItem<THYKeyValue>()
            val selectedSecurityQuestion = binding.frSignupCvsSecurityQuestion.getSelectedItem<THYKeyValue>()

            val apisInfo = THYApisInfo()

            val identityInfo = THYIdentityInfo()
            // RIGHT maps to MALE and every other checked type maps to FEMALE. validate has already
            // required that a title is checked.
            identityInfo.gender =
                if (binding.frSignupCvCheckBoxTitle.checkedType == TFormCheckBox.TFormCheckBoxType.RIGHT)
                    GenderType.MALE
                else GenderType.FEMALE
            identityInfo.name = binding.frSignupEtName.text.toString()
            identityInfo.surname = binding.frSignupEtSurname.text.toString()
            val date = binding.frSignupEtDateOfBirth.text.toString()
            // Parses back the text written by the date picker.
            identityInfo.birthDate = DateUtil.getDateWithoutTime(date)

            val personalInfo = THYPersonalInfo()
            personalInfo.address = binding.frSignupEtAddress.text.toString()
            // Uses the address type's code, or an empty string when nothing of that type is
            // selected.
            personalInfo.addressType = getSelectedKeyValue<THYKeyValue>(binding.frSignupCvsAddressType)?.code ?: ""
            // Missing selections are replaced with new empty objects, so the request always
            // carries an area, city, country, state and language object.
            personalInfo.area =
                if (area != null) area else THYKeyValueBool()
            personalInfo.city =
                if (city != null) city else THYKeyValue()
            personalInfo.country =
                if (country != null) country else THYKeyValueCountry()
            personalInfo.state =
                if (state != null) state else THYKeyValue()
            personalInfo.email = binding.frSignupEtEmail.text.toString()
            personalInfo.language =
                if (language != null) language else THYKeyValue()
            personalInfo.mobilePhone =
                binding.frSignUpEtMobilePhoneNumber.text.toString()
            // The mobile and landline country codes are sent as typed, including any plus sign.
            // Only the validator works on the stripped form.
            personalInfo.mobilePhoneCountryCode =
                binding.frSignupEtMobilePhoneCode.text.toString()
            personalInfo.phoneCountryCode =
                binding.frSignupEtPhoneCode.text.toString()
            personalInfo.phone = binding.frSignUpEtPhoneNumber.text.toString()
            personalInfo.zipCode = binding.frSignupEtPostCode.text.toString()
            // Nationality falls back to an empty key-value when none is selected.
            personalInfo.nationality = binding.frSingupCvsCitizen.getSelectedItem() ?: THYKeyValue()
            // The TCKN text is sent only for the "TR" nationality. For others it is an empty
            // string, even if the hidden field still holds text.
            personalInfo.identityCardNo =
                if (binding.frSingupCvsCitizen.getSelectedItem<THYKeyValue>()?.code == "tr".uppercase()) binding.frSignupEtTCKN.text.toString() else ""

            val securityInfo = THYSecurityInfo()
            // Only the first PIN is sent. validate has already ensured that both PINs match.
            securityInfo.pin = binding.frSignupEtPinCode.text.toString()
            // The answer and question are set only when security questions are active. Otherwise
            // the security info carries just the PIN.
            if (viewModel.isSecurityQuestionIsActive) {
                securityInfo.securityAnswer = binding.frSignupEtSecurityAnswer.text.toString()
                securityInfo.securityQuestion = selectedSecurityQuestion ?: THYKeyValue()
            }

            val memberDetailInfo = THYMemberDetailInfo()
            memberDetailInfo.apisInfo = apisInfo
            memberDetailInfo.securityInfo = securityInfo
            memberDetailInfo.personalInfo = personalInfo
            memberDetailInfo.identityInfo = identityInfo
            // All three confirmation flags are sent as true.
            memberDetailInfo.confirmationInfo = ConfirmationInfo(true, true, true)
            // One checkbox state fills all three communication permissions.
            memberDetailInfo.communicationsPermissionsInfo = CommunicationsPermissionsInfo(
                cbConfirm.isChecked,
                cbConfirm.isChecked, cbConfirm.isChecked
            )

            val request = GetCreateMemberRequest()
            request.setMemberDetailInfo(memberDetailInfo)
            // The reply arrives in onResponse(GetCreateMemberResponse).
            enqueue(request)
        }
    }

    /**
     * reified lets the as? cast check T at runtime, so a selected item of another THYKeyValue
     * subtype gives null instead of throwing.
     */
    private inline fun <reified T : THYKeyValue> getSelectedKeyValue(spinner: CVSpinner): T? {
        val item = spinner.getSelectedItem<THYKeyValue>()
        return item as? T
    }


    /**
     * Runs every check on each call instead of stopping at the first failure, so all errors appear
     * at once. It returns true only when no check set hasError.
     */
    fun validate(): Boolean {
        var hasError = false
        // Cleared so this pass can record its own first failing view.
        currentViewToScroll = null

        // 1) Title kontrolü
        if (!binding.frSignupCvCheckBoxTitle.isChecked) {
            // The title error shows while no checkbox side is checked, and that box becomes the
            // scroll target.
            binding.frSingupTvTitleError.visible()
            declareViewToScroll(binding.frSignupCvCheckBoxTitle)
            hasError = true
        } else {
            binding.frSingupTvTitleError.gone()
        }

        // 2) Ad kontrolü
        val nameText = binding.frSignupEtName.text.toString()
        // Names shorter than two characters get the length message. For example, "A" fails here,
        // and "Al" moves on to Utils.isValidName.
        if (nameText.length < 2) {
            binding.frSignupTiName.isErrorEnabled = true
            binding.frSignupTiName.error = getStrings(R.string.FormNameErrorText)
            declareViewToScroll(binding.frSignupTiName)
            hasError = true
        } else {
            // Geçerlilik kontrolü
            if (!Utils.isValidName(nameText, true)) {
                // A name of acceptable length that isValidName rejects gets the generic
                // check-your-information message instead.
                binding.frSignupTiName.isErrorEnabled = true
                binding.frSignupTiName.error = getStrings(R.string.CheckYourInformation)
                declareViewToScroll(binding.frSignupTiName)
                hasError = true
            } else {
                binding.frSignupTiName.isErrorEnabled = false
                binding.frSignupTiName.error = null
            }
        }

        // 3) Soyad kontrolü
        val surnameText = binding.frSignupEtSurname.text.toString()
        // The surname follows the same two steps, but its length failure uses the surname-specific
        // message.
        if (surnameText.length < 2) {
            binding.frSignupTiSurname.isErrorEnabled = true
            binding.frSignupTiSurname.error = getStrings(R.string.SurnameValidationError)
            declareViewToScroll(binding.frSignupTiSurname)
            hasError = true
        } else {
            if (!Utils.isValidName(surnameText, true)) {
                binding.frSignupTiSurname.isErrorEnabled = true
                binding.frSignupTiSurname.error = getStrings(R.string.CheckYourInformation)
                declareViewToScroll(binding.frSignupTiSurname)
                hasError = true
            } else {
                binding.frSignupTiSurname.isErrorEnabled = false
                binding.frSignupTiSurname.error = null
            }
        }

        // 4) Uyruk kontrolü
        if (binding.frSingupCvsCitizen.getSelectedItem<THYKeyValue>() == null) {
            // A missing nationality is an error. The TCKN check below then finds no "TR" code and
            // is skipped.
            binding.frSingupTvCitizenError.visible()
            declareViewToScroll(binding.frSingupCvsCitizen)
            hasError = true
        } else {
            binding.frSingupTvCitizenError.gone()
        }

        // 4a) Eğer uyruk Türkiye ise, TCKN geçerli mi?
        if (binding.frSingupCvsCitizen.getSelectedItem<THYKeyValue>()?.code == "tr".uppercase()) {
            // For the "TR" nationality, an empty TCKN and one rejected by Utils.isValidTcNo both
            // show the same error text.
            val tckn = binding.frSignupEtTCKN.text.toString()
            if (TextUtils.isEmpty(tckn)) {
                binding.frSignupTiTCKN.isErrorEnabled = true
                binding.frSignupTiTCKN.error = getStrings(R.string.FormTcknErrorText)
                declareViewToScroll(binding.frSignupTiTCKN)
                hasError = true
            } else {
                if (Utils.isValidTcNo(tckn)) {
                    binding.frSignupTiTCKN.isErrorEnabled = false
                    binding.frSignupTiTCKN.error = null
                } else {
                    binding.frSignupTiTCKN.isErrorEnabled = true
                    binding.frSignupTiTCKN.error = getStrings(R.string.FormTcknErrorText)
                    declareViewToScroll(binding.frSignupTiTCKN)
                    hasError = true
                }
            }
        }

        // 5) Doğum tarihi kontrolü
        if (binding.frSignupEtDateOfBirth.text.toString().isEmpty()) {
            // Only emptiness is checked. The picker's bounds already limit which dates can be
            // entered.
            binding.frSignupTiDateOfBirth.isErrorEnabled = true
            binding.frSignupTiDateOfBirth.error = getStrings(R.string.FormDateOfBirthErrorText)
            declareViewToScroll(binding.frSignupTiDateOfBirth)
            hasError = true
        } else {
            binding.frSignupTiDateOfBirth.isErrorEnabled = false
            binding.frSignupTiDateOfBirth.error = null
        }

        // 6) Dil kontrolü
        if (binding.frSignupCvsLanguage.getSelectedItem<THYKeyValue>() == null) {
            // The language must be chosen. The live listener clears this error once it is.
            binding.frSingupTvLanguageError.visible()
            declareViewToScroll(binding.frSignupCvsLanguage)
            hasError = true
        } else {
            binding.frSingupTvLanguageError.gone()
        }

        // 7) Pin soruları güvenlik kontrolü
        val pin1 = binding.frSignupEtPinCode.text.toString()
        // Each PIN is first checked for emptiness on its own.
        if (pin1.isEmpty()) {
            binding.frSignupTiPinCode.isErrorEnabled = true
            binding.frSignupTiPinCode.error = getStrings(R.string.FormPinCodeErrorText)
            declareViewToScroll(binding.frSignupTiPinCode)
            hasError = true
        } else {
            binding.frSignupTiPinCode.isErrorEnabled = false
            binding.frSignupTiPinCode.error = null
        }
        val pin2 = binding.frSignupEtPinCode2.text.toString()
        if (pin2.isEmpty()) {
            binding.frSignupTiPinCode2.isErrorEnabled = true
            binding.frSignupTiPinCode2.error = getStrings(R.string.FormAgainPinCodeErrorText)
            declareViewToScroll(binding.frSignupTiPinCode2)
            hasError = true
        } else {
            binding.frSignupTiPinCode2.isErrorEnabled = false
            binding.frSignupTiPinCode2.error = null
        }
        // Pin farkı kontrolü
        if (pin1 != binding.frSignupEtPinCode2.text.toString()) {
            // A mismatch overwrites any earlier second-PIN message. For example, "1234" and ""
            // first set the empty-PIN text, which is then replaced by the different-PIN text.
            binding.frSignupTiPinCode2.isErrorEnabled = true
            binding.frSignupTiPinCode2.error = getStrings(R.string.FormDifferentPinCodeErrorText)
            declareViewToScroll(binding.frSignupTiPinCode2)
            hasError = true
        } else if (pin2.isNotEmpty()) {
            // The second-PIN error is cleared only when the PINs match and are non-empty. Two
            // empty PINs keep their empty-PIN errors.
            binding.frSignupTiPinCode2.isErrorEnabled = false
            binding.frSignupTiPinCode2.error = null
        }

        // The security checks run only when the preference enabled the section, which matches what
        // signupClicked sends.
        if (viewModel.isSecurityQuestionIsActive) {
            // 8) Güvenlik sorusu seçimi
            if (binding.frSignupCvsSecurityQuestion.getSelectedItem<THYKeyValue>() == null) {
                binding.frSignupTvSecurityQuestionError.visible()
                declareViewToScroll(binding.frSignupCvsSecurityQuestion)
                hasError = true
            } else {
                binding.frSignupTvSecurityQuestionError.gone()
            }

            // 9) Güvenlik sorusu cevabı
            if (binding.frSignupEtSecurityAnswer.text.toString().isEmpty()) {
                binding.frSignupTiSecurityAnswer.isErrorEnabled = true
                binding.frSignupTiSecurityAnswer.error = getStrings(R.string.FormAnswerErrorText)
                // This field is also given focus through its parent, besides becoming a scroll
                // target.
                showError(binding.frSignupTiSecurityAnswer)
                declareViewToScroll(binding.frSignupTiSecurityAnswer)
                hasError = true
            } else {
                binding.frSignupTiSecurityAnswer.isErrorEnabled = false
            }
        }

        // 10) Adres kontrolü
        if (binding.frSignupEtAddress.text.toString().isEmpty()) {
            // An empty address gets the required-field message.
            binding.frSignupTiAddress.isErrorEnabled = true
            binding.frSignupTiAddress.error = getStrings(R.string.FormAddressErrorText)
            declareViewToScroll(binding.frSignupTiAddress)
            hasError = true
        } else {
            // A non-empty address shorter than 8 characters gets a separate message. For example,
            // "Main St" has 7 characters and fails, while "Main St 1" has 9 and passes.
            if (binding.frSignupEtAddress.text.toString().length < 8) {
                binding.frSignupTiAddress.isErrorEnabled = true
                binding.frSignupTiAddress.error = getStrings(R.string.FormAddressMustErrorText)
                declareViewToScroll(binding.frSignupTiAddress)
                hasError = true
            } else {
                binding.frSignupTiAddress.isErrorEnabled = false
                binding.frSignupTiAddress.error = null
            }
        }
        // 10a) Ülke kontrolü
        if (binding.frSignupCvsCountry.getSelectedItem<THYKeyValue>() == null) {
            // The country is always required.
            binding.frSignupTvCountryError.visible()
            declareViewToScroll(binding.frSignupCvsCountry)
            hasError = true
        } else {
            binding.frSignupTvCountryError.gone()
        }

        // 11) Eyalet kontrolü
        if (binding.frSignupCvsState.visibility == View.VISIBLE) {
            // A state is required only while its spinner is visible, which happens for the United
            // States and Malaysia codes. Otherwise any state error is hidden.
            if (binding.frSignupCvsState.getSelectedItem<THYKeyValue>() == null) {
                binding.frSignupTvStateError.visible()
                declareViewToScroll(binding.frSignupCvsState)
                hasError = true
            } else {
                binding.frSignupTvStateError.gone()
            }
        } else {
            binding.frSignupTvStateError.gone()
        }
        // 12) Şehir kontrolü
        if (binding.frSignupCvsCity.getSelectedItem<THYKeyValue>() == null) {
            // The city is always required, whichever route filled the list.
            binding.frSignupTvCityError.visible()
            declareViewToScroll(binding.frSignupCvsCity)
            hasError = true
        } else {
            binding.frSignupTvCityError.gone()
        }
        // 13) Mahalle kontrolü
        if (binding.frSignupCvsArea.visibility == View.VISIBLE) {
            // A district is required only while its spinner is visible, which happens after
            // choosing the "TR" country code.
            if (binding.frSignupCvsArea.getSelectedItem<THYKeyValue>() == null) {
                binding.frSignupTvAreaError.visible()
                declareViewToScroll(binding.frSignupCvsArea)
                hasError = true
            } else {
                binding.frSignupTvAreaError.gone()
            }
        } else {
            binding.frSignupTvAreaError.gone()
        }

        // 14) Telefon kontrolü
        binding.frSignupTiPhoneCode.isErrorEnabled = false
        // Both phone layouts are cleared before the check, so they show only what the validator
        // reports in this pass.
        binding.frSignupTiPhoneCode.error = null
        binding.frSignupTilMobilePhoneNumber.isErrorEnabled = false
        binding.frSignupTilMobilePhoneNumber.error = null
        // The mobile code loses its plus signs, the same way as in the live watcher, before it
        // reaches the validator.
        val phoneCode = binding.frSignupEtMobilePhoneCode.text.toString().replace("+", "")
        if (!InputViewUtil.validatePhoneNumberWithCountryCode(
                phoneCode,
                binding.frSignupTiPhoneCode,
                binding.frSignUpEtMobilePhoneNumber,
                binding.frSignupTilMobilePhoneNumber, null, false,
                ErrorDisplayType.ErrorWithToast
            )
        ) {
            hasError = true
            // A phone failure scrolls to the mobile-phone container rather than to a single input
            // layout.
            declareViewToScroll(binding.frSignupLlMobilePhone)
        }
        // 15) E-posta kontrolü
        val emailText = binding.frSignupEtEmail.text.toString()
        // The email rule is the same as in the live watcher: empty or invalid fails.
        if (TextUtils.isEmpty(emailText) || !Utils.isValidEmail(emailText)) {
            binding.frSignupTiEmail.isErrorEnabled = true
            binding.frSignupTiEmail.error = getStrings(R.string.FormEmailValidateErrorText)
            declareViewToScroll(binding.frSignupTiEmail)
            hasError = true
        } else {
            binding.frSignupTiEmail.isErrorEnabled = false
        }

        // Eğer hata varsa ilk hatalı yere scroll
        if (hasError) {
            // The scroll to the first failing view is posted on that view, so it runs after the
            // error texts above have changed the layout.
            currentViewToScroll?.post(
                UIUtil.FormErrorRunnable(
                    binding.frSignupSvScroll,
                    currentViewToScroll,
                    context
                )
            )
            return false
        }

        return !hasError
    }

    /**
     * Must match the binding type cast in onBindFragment.
     */
    override fun getLayoutId(): Int {
        return R.layout.fr_login_signup
    }

    /**
     * Returning true makes the base class inflate through data binding and call onBindFragment.
     */
    override fun isBindingEnable(): Boolean {
        return true
    }

    companion object {
        /**
         * Creates the fragment with an empty argument bundle, so the youth-club flag reads as
         * false.
         */
        fun newInstance(): FRSignUp {
            val args = Bundle()
            val fragment = FRSignUp()
            fragment.arguments = args
            return fragment
        }
    }
}
