/*
 * Shows and checks a passenger's personal and travel-document form, filling it from stored
 * check-in data, the passenger record, a camera document scan or a Mernis response. onViewCreated
 * hands the page data and arguments to FRPersonalInfoViewModel, which holds the selections
 * (nationality, countries, document type, dates, purpose of visit) and the load flags that every
 * method here reads. The country-list and document-type requests are answered through Otto
 * @Subscribe handlers. Each handler calls setApisForm, which opens the scanner or fills the form,
 * and sets a loaded flag; the flag observers post DataLoadedEvent once both flags are true. A
 * caller then reads the entries through validated() and the getters.
 */
package com.weltatix.mobile.ui.checkin.apis

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.CompoundButton
import android.widget.ScrollView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.FrApisPersonalInfoBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.responses.GetApisDocumentTypesResponse
import com.weltatix.mobile.network.responses.GetCountryListResponse
import com.weltatix.mobile.network.responses.model.THYAdc
import com.weltatix.mobile.network.responses.model.THYApisCheckinInfo
import com.weltatix.mobile.network.responses.model.THYContactInfo
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYKeyValueCountry
import com.weltatix.mobile.network.responses.model.THYPassenger
import com.weltatix.mobile.smartengines.SmartEngineResultStore
import com.weltatix.mobile.ui.checkin.PageDataCheckIn
import com.weltatix.mobile.ui.checkin.util.enums.ApisFormTypeCode
import com.weltatix.mobile.ui.checkin.viewmodel.FRPersonalInfoViewModel
import com.weltatix.mobile.ui.reissue.util.enums.ApisDocumentType
import com.weltatix.mobile.ui.reissue.util.enums.ApisVisitPurposeType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.InputViewUtil
import com.weltatix.mobile.util.LetterTextWatcher
import com.weltatix.mobile.util.PermissionsUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.analytics.common.MernisGenderEnum
import com.weltatix.mobile.util.busevent.ApisAdditionalInfoEvent
import com.weltatix.mobile.util.busevent.ApisNationalityPersonalEvent
import com.weltatix.mobile.util.busevent.DataLoadedEvent
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.enums.GenderType
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.enums.SmartEngineResultKey
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.selectedItemOrNull
import com.weltatix.mobile.util.extensions.setConditionalText
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.widget.TFormCheckBox
import com.weltatix.mobile.widget.datepickertest.DatePickerBottom
import java.util.Calendar
import java.util.Date
import java.util.Locale

open class FRPersonalInfo : BindableBaseFragment<FrApisPersonalInfoBinding>() {

    /**
     * Holds the form state; viewModels() scopes it to this fragment, so it outlives configuration
     * changes but not the fragment itself.
     */
    val viewModel: FRPersonalInfoViewModel by viewModels()

    /**
     * Purpose-of-visit choices in a fixed order: index 0 is business and index 1 is tourist.
     * setPurposeOfVisitListAndListener preselects by these indices.
     */
    private val purposeOfVisitList = java.util.ArrayList<THYKeyValue>()

    /**
     * Public and read in setUI, so a value set before the view is created decides whether the
     * additional-info box starts checked and locked. The box's listener keeps it in step with user
     * changes afterwards.
     */
    var isAdditionalEnable = false

    companion object {
        /**
         * Puts the passenger in as a Serializable and the form type as its int code. onViewCreated
         * passes these arguments to viewModel.readDataBundle, so renaming a key here changes what
         * that method receives.
         */
        fun newInstance(
            formTypeCode: ApisFormTypeCode, passenger: THYPassenger?
        ): FRPersonalInfo {
            val fragment = FRPersonalInfo()
            val bundle = Bundle()
            bundle.putSerializable("bundleTagPassengers", passenger)
            bundle.putInt("formTypeCode", formTypeCode.formType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_apis_personal_info
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Page data and arguments must reach the view model first, because setUI and the date
        // pickers read formTypeCode, passenger and lastFlightDepartureDate from it.
        viewModel.setPageData(pageData as PageDataCheckIn)
        viewModel.readDataBundle(requireArguments())

        // In right-to-left layouts both phone number fields are aligned to the text end.
        if (Utils.isRTL()) {
            binding.frPersonalInfoEtPrimaryPhoneNumber.textAlignment =
                View.TEXT_ALIGNMENT_TEXT_END
            binding.frPersonalInfoEtSecondaryPhoneNumber.textAlignment =
                View.TEXT_ALIGNMENT_TEXT_END
        }
        // Both date pickers read lastFlightDepartureDate with !!, so this must run before any
        // picker can open.
        viewModel.setLastFlightDeparture()

        // Observers are attached before the requests are queued, so the loaded flags set by the
        // response handlers are not missed.
        setObservers()
        setDocumentTypeCheckedChangeListener()
        callRequest()
        setUI()
    }

    fun setObservers() {
        // Each flag observer tests both flags, so whichever request finishes second posts
        // DataLoadedEvent. A flag that never turns true, such as after a response with no country
        // list, keeps the event from ever being posted.
        viewModel.isLoadedLookupRequest.observe(viewLifecycleOwner) {
            if (viewModel.isLoadedLookupRequest.value == true && viewModel.isLoadedApisDocumentTypesRequest.value == true) showUI()
        }

        viewModel.isLoadedApisDocumentTypesRequest.observe(viewLifecycleOwner) {
            if (viewModel.isLoadedLookupRequest.value == true && viewModel.isLoadedApisDocumentTypesRequest.value == true) showUI()
        }

        // A non-empty country list is added to all three country selectors, and the selection
        // listeners are then attached again. An empty or null list leaves the selectors as they
        // were.
        viewModel.countryList.observe(viewLifecycleOwner) {
            if (it.isNotNullAndEmpty()) {
                binding.frPersonalInfoTsNationality.addContents(it)
                binding.frPersonalInfoTsCountryOfResidence.addContents(it)
                binding.frPersonalInfoTsCountryOfIssue.addContents(it)
                setOnItemSelectListeners()
            }
        }
    }

    /**
     * Both lookups are only queued here; their results come back through the onResponse
     * subscribers, not as return values.
     */
    private fun callRequest() {
        enqueue(viewModel.countryListRequest)
        enqueue(viewModel.documentTypeRequest)
    }

    private fun setDocumentTypeCheckedChangeListener() {
        binding.run {
            // LEFT is the TCKN side and any other type the passport side. updateDocumentUI always
            // shows the expiry field, so gone() must stay after it for the TCKN side to hide that
            // field.
            frPersonalInfoTfcDocumentType.setOnCheckedChangeListener { type ->
                if (type == TFormCheckBox.TFormCheckBoxType.LEFT) {
                    updateDocumentUI(ApisDocumentType.TCKN)
                    frPersonalInfoTiExpiryDate.gone()
                } else {
                    updateDocumentUI(ApisDocumentType.PASSPORT)
                    frPersonalInfoTiExpiryDate.visible()
                }
            }
        }
    }

    /**
     * Opens the expiry picker bounded by the last flight departure D: the earliest date is D and
     * the latest is D plus 50 years. The picker starts at the date parsed from the field text, or
     * at D when the field is blank. lastFlightDepartureDate must be non-null because it is read
     * with !!.
     */
    private fun onExpiryDateClick() {
        val minDate = Calendar.getInstance()
        val maxDate = Calendar.getInstance()
        maxDate.time = viewModel.lastFlightDepartureDate!!
        maxDate.add(Calendar.YEAR, 50)
        minDate.time = viewModel.lastFlightDepartureDate!!
        if (binding.frPersonalInfoEtExpiryDate.text.toString().trim { it <= ' ' }.isNotEmpty()) {
            viewModel.selectedExpiryDateCalendar.time =
                DateUtil.getDateWithoutTime(
                    binding.frPersonalInfoEtExpiryDate.text.toString().trim { it <= ' ' })
        } else {
            viewModel.selectedExpiryDateCalendar.time = minDate.time
        }
        val datePickerDialog = DatePickerBottom.newInstance(
            viewModel.selectedExpiryDateCalendar[Calendar.YEAR],
            viewModel.selectedExpiryDateCalendar[Calendar.MONTH],
            viewModel.selectedExpiryDateCalendar[Calendar.DAY_OF_MONTH], minDate, maxDate
        )

        // The picker's month goes straight into Calendar.MONTH, so both must use the same
        // zero-based numbering. The text written here is what the next opening parses back with
        // DateUtil.getDateWithoutTime.
        datePickerDialog.setListener { year, monthOfYear, dayOfMonth ->
            viewModel.selectedExpiryDateCalendar[Calendar.YEAR] = year
            viewModel.selectedExpiryDateCalendar[Calendar.MONTH] = monthOfYear
            viewModel.selectedExpiryDateCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            binding.frPersonalInfoEtExpiryDate.setText(
                DateUtil.getFormatedDate(
                    viewModel.selectedExpiryDateCalendar.time
                )
            )
        }

        // The picker is shown as a fragment through FragmentFactory; the field changes only inside
        // the listener above.
        showFragment(FragmentFactory.Builder(datePickerDialog).build())
    }


    /**
     * The birth date range is relative to the last flight departure D. Passengers typed INF get D
     * minus 2 years up to D; everyone else gets D minus 130 years up to D minus 2 years. A blank
     * field starts the picker at the latest allowed date.
     */
    private fun onBirthDateClick() {
        val minDate = Calendar.getInstance()
        val maxDate = Calendar.getInstance()

        // === compares the enum constant by identity, which for enum constants is the same as
        // equality.
        if (viewModel.passenger?.passengerTypeCode === PassengerTypeCode.INF) {
            maxDate.time = viewModel.lastFlightDepartureDate!!
            minDate.time = viewModel.lastFlightDepartureDate!!
            minDate.add(
                Calendar.YEAR, -2
            )
        } else {
            maxDate.time = viewModel.lastFlightDepartureDate!!
            maxDate.add(Calendar.YEAR, -2)
            minDate.time = viewModel.lastFlightDepartureDate!!
            minDate.add(
                Calendar.YEAR, -130
            )
        }
        if (binding.frPersonalInfoEtDateofBirth.text.toString().trim { it <= ' ' }.isNotEmpty()) {
            viewModel.selectedBirthDateCalendar.time =
                DateUtil.getDateWithoutTime(
                    binding.frPersonalInfoEtDateofBirth.text.toString().trim { it <= ' ' })
        } else {
            viewModel.selectedBirthDateCalendar.time = maxDate.time
        }

        val datePickerDialog = DatePickerBottom.newInstance(
            viewModel.selectedBirthDateCalendar[Calendar.YEAR],
            viewModel.selectedBirthDateCalendar[Calendar.MONTH],
            viewModel.selectedBirthDateCalendar[Calendar.DAY_OF_MONTH], minDate, maxDate
        )

        // Month handling matches the expiry picker: the chosen day is stored in
        // selectedBirthDateCalendar and shown through DateUtil.getFormatedDate.
        datePickerDialog.setListener { year, monthOfYear, dayOfMonth ->
            viewModel.selectedBirthDateCalendar[Calendar.YEAR] = year
            viewModel.selectedBirthDateCalendar[Calendar.MONTH] = monthOfYear
            viewModel.selectedBirthDateCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            binding.frPersonalInfoEtDateofBirth.setText(
                DateUtil.getFormatedDate(
                    viewModel.selectedBirthDateCalendar.time
                )
            )
        }

        showFragment(FragmentFactory.Builder(datePickerDialog).build())
    }

    /**
     * Synchronized on this fragment instance, and both response handlers call it. When
     * firstSetApisCall is false it only calls setApisCall(true), and nothing is filled from that
     * call. When the flag is true, the scanner opens if scanning was requested, no scan has
     * finished and the engine is not yet opened; otherwise the form is filled from stored data.
     */
    @Synchronized
    private fun setApisForm() {

        if (viewModel.firstSetApisCall) {
            if (viewModel.isOpenScanner && !viewModel.isScanned && !viewModel.smartEngineOpened) {
                onSmartEngineClick()
            } else {
                fillApisForm()
            }

        } else {
            viewModel.setApisCall(true)
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure: it returns false with only
     * that field's error shown. True means every applicable check passed. Some failures also
     * scroll the form to the top or bottom, toward the failing field.
     */
    fun validated(): Boolean {

        binding.run {
            // Names are trimmed with trim { it <= ' ' } and must then be 2 to 50 characters long;
            // for example "  A " trims to length 1 and fails. Text that passes the length check
            // then goes, untrimmed, through Utils.isValidName.
            if (frPersonalInfoEtFirstName.text.toString().trim { it <= ' ' }.length < 2 ||
                frPersonalInfoEtFirstName.text.toString().trim { it <= ' ' }.length > 50
            ) {

                frPersonalInfoTiFirstName.isErrorEnabled = true
                frPersonalInfoTiFirstName.error =
                    getStrings(R.string.FormNameErrorText)
                return false
            } else {
                if (!Utils.isValidName(
                        frPersonalInfoEtFirstName.text.toString(), true
                    )
                ) {
                    frPersonalInfoTiFirstName.error =
                        getStrings(R.string.CheckYourInformation)

                    return false
                }

                frPersonalInfoTiFirstName.isErrorEnabled = false
                frPersonalInfoTiFirstName.error = null
            }

            if (frPersonalInfoEtSurname.text.toString().trim { it <= ' ' }.length < 2 || frPersonalInfoEtSurname.text.toString().trim { it <= ' ' }.length > 50) {
                frPersonalInfoTiSurname.isErrorEnabled = true
                frPersonalInfoTiSurname.error = getStrings(R.string.FormSurnameErrorText)
                return false
            } else {
                if (!Utils.isValidName(
                        frPersonalInfoEtSurname.text.toString(), true
                    )
                ) {
                    frPersonalInfoTiSurname.error =
                        getStrings(R.string.CheckYourInformation)
                    return false
                }
                frPersonalInfoTiSurname.isErrorEnabled = false
                frPersonalInfoTiSurname.error = null
            }

            // Nationality comes from the view model, which the selector listener, the scan and
            // fillApisForm set.
            if (viewModel.nationality == null) {
                frPersonalTvNationalityError.visible()
                frPersonalTvNationalityError.text =
                    getStrings(R.string.FormCitizenshipErrorText)
                scrollUp()
                return false
            } else {
                frPersonalTvNationalityError.gone()
            }

            if (frPersonalInfoEtDateofBirth.text.toString().isEmpty()) {
                frPersonalInfoTiDateofBirth.isErrorEnabled = true
                frPersonalInfoTiDateofBirth.error =
                    getStrings(R.string.FormDateOfBirthErrorText)
                scrollUp()
                return false
            } else {
                frPersonalInfoTiDateofBirth.isErrorEnabled = false
                frPersonalInfoTiDateofBirth.error = null
            }

            // Gender passes as soon as either side of the checkbox is checked.
            if (!frPersonalInfoTfcGenderType.isChecked) {
                frPersonalInfoTvGenderTypeError.visible()
                frPersonalInfoTvGenderTypeError.text = getStrings(R.string.AddPassengerAlert2)
                scrollUp()
                return false
            } else {
                frPersonalInfoTvGenderTypeError.gone()
            }

            // Country of residence is required only for non-domestic form types. A null
            // formTypeCode becomes 0 through getOrZero before the type check.
            if (!ApisFormTypeCode.isDomesticFormType(
                    viewModel.formTypeCode?.formType.getOrZero()
                )
            ) {
                if (viewModel.countryOfResidence == null) {
                    frPersonalInfoTvCountryOfResidenceError.visible()
                    frPersonalInfoTvCountryOfResidenceError.text =
                        getStrings(R.string.FormSelectErrorText)
                    return false
                } else {
                    frPersonalInfoTvCountryOfResidenceError.gone()
                }
            }

            val documentNumber =
                frPersonalInfoEtDocumentNumber.text.toString().trim { it <= ' ' }

            // The number rule follows the document type code: the TCKN and passport codes each
            // have their own validator. Any other code, including the empty string from a null
            // documentTypeCode, fails with the blank-fields error.
            if (getDocumentTypeCode() == ApisDocumentType.TCKN.type) {
                if (!Utils.isValidTcNo(documentNumber)) {
                    frPersonalInfoTiDocumentNumber.isErrorEnabled = true
                    frPersonalInfoTiDocumentNumber.error =
                        getStrings(R.string.FormTcknErrorText)
                    scrollDown()
                    return false
                } else {
                    frPersonalInfoTiDocumentNumber.isErrorEnabled = false
                    frPersonalInfoTiDocumentNumber.error = null
                }
            } else if (getDocumentTypeCode() == ApisDocumentType.PASSPORT.type) {
                if (!Utils.isValidPassportNo(documentNumber)) {
                    frPersonalInfoTiDocumentNumber.isErrorEnabled = true
                    frPersonalInfoTiDocumentNumber.error =
                        getStrings(R.string.FormPassportNumberErrorText)
                    scrollDown()
                    return false
                } else {
                    frPersonalInfoTiDocumentNumber.isErrorEnabled = false
                    frPersonalInfoTiDocumentNumber.error = null
                }

                val expiryDate = frPersonalInfoEtExpiryDate.text.toString()

                // The expiry date is required only while its field is visible; choosing the TCKN
                // side of the document-type checkbox hides that field.
                if (frPersonalInfoTiExpiryDate.visibility == View.VISIBLE && expiryDate.isEmpty()) {
                    frPersonalInfoTiExpiryDate.isErrorEnabled = true
                    frPersonalInfoTiExpiryDate.error =
                        getStrings(R.string.FormPassportExpiryDateErrorText)
                    scrollDown()
                    return false
                } else {
                    frPersonalInfoTiExpiryDate.isErrorEnabled = false
                    frPersonalInfoTiExpiryDate.error = null
                }
            } else {
                frPersonalInfoTiDocumentNumber.isErrorEnabled = true
                frPersonalInfoTiDocumentNumber.error = getStrings(R.string.ErrorBlankFields)
                scrollDown()
                return false
            }

            if (!ApisFormTypeCode.isDomesticFormType(
                    viewModel.formTypeCode?.formType.getOrZero()
                )
            ) {
                if (viewModel.countryOfIssue == null) {
                    frPersonalInfoTvCountryOfIssueError.visible()
                    frPersonalInfoTvCountryOfIssueError.text =
                        getStrings(R.string.FormSelectErrorText)
                    return false
                } else {
                    frPersonalInfoTvCountryOfIssueError.gone()
                }
            }

            // For America form types, both phones and the email are required only when the flight
            // is not an America departure. This matches
            // configureContactFieldsVisibilityForApisForm, which hides those fields on America
            // departures.
            if (ApisFormTypeCode.isAmericaFormType(viewModel.formTypeCode?.formType.getOrZero())) {
                if (!viewModel.isAmericaDepartureFlight) {
                    if (binding.frPersonalInfoEtPrimaryPhoneNumber.text.toString()
                            .isEmpty()
                    ) {
                        DialogUtils.showToast(
                            activity,
                            Strings.getString(R.string.PhoneCheckMessage)
                        )
                        return false
                    }

                    if (binding.frPersonalInfoEtSecondaryPhoneNumber.text.toString()
                            .isEmpty()
                    ) {
                        DialogUtils.showToast(
                            activity,
                            Strings.getString(R.string.PhoneCheckMessage)
                        )
                        return false
                    }

                    if (!InputViewUtil.validateEmail(
                            binding.frPersonalInfoEtEmail,
                            binding.frPersonalInfoTiEmail,
                            true
                        )
                    ) {
                        return false
                    }
                }
            }

            // Purpose of visit is required only when the document-types response has made its
            // section visible.
            if (frPersonalInfoClPurposeofVisit.visibility == View.VISIBLE && viewModel.purposeOfVisit == null) {
                frPersonalInfoTvPurposeOfVisitError.visible()
                return false
            } else {
                frPersonalInfoTvPurposeOfVisitError.gone()
            }

            return true
        }

    }

    /**
     * Fills the form from viewModel.pageDataApisInfo when it is present; otherwise it only puts in
     * the passenger's surname. Afterwards, non-domestic passengers go through preFillForm, and
     * when Mernis data exists fillFromMernisResponse runs last, so its values replace anything
     * written earlier.
     */
    private fun fillApisForm() {
        if (viewModel.pageDataApisInfo != null) {

            binding.run {
                // setConditionalText receives whether the stored value is non-empty, so a blank
                // stored name is passed with that flag set to false.
                frPersonalInfoEtFirstName.setConditionalText(
                    !viewModel.pageDataApisInfo?.name.isNullOrEmpty(),
                    viewModel.pageDataApisInfo?.name.orEmpty()
                )
                frPersonalInfoEtSurname.setConditionalText(
                    !viewModel.pageDataApisInfo?.lastName.isNullOrEmpty(),
                    viewModel.pageDataApisInfo?.lastName.orEmpty()
                )

                // Selectors are set only when their items exist, that is, after the country list
                // has been added to them.
                if (viewModel.pageDataApisInfo?.nationality != null && frPersonalInfoTsNationality.items != null) {
                    viewModel.nationality = viewModel.pageDataApisInfo?.nationality
                    frPersonalInfoTsNationality.setSelectedItem(viewModel.nationality)
                }

                val birthDate = viewModel.pageDataApisInfo?.birthday
                frPersonalInfoEtDateofBirth.setText(DateUtil.getStringDateWithoutTime(birthDate))

                // FEMALE checks the right side and MALE the left side; any other value leaves the
                // gender checkbox untouched.
                when (viewModel.pageDataApisInfo?.gender) {
                    GenderType.FEMALE -> frPersonalInfoTfcGenderType.setChecked(
                        true, TFormCheckBox.TFormCheckBoxType.RIGHT
                    )

                    GenderType.MALE -> frPersonalInfoTfcGenderType.setChecked(
                        true, TFormCheckBox.TFormCheckBoxType.LEFT
                    )

                    else -> {

                    }
                }

                if (viewModel.pageDataApisInfo?.countryOfResidence != null && frPersonalInfoTsCountryOfResidence.items != null) {
                    viewModel.countryOfResidence = viewModel.pageDataApisInfo?.countryOfResidence
                    frPersonalInfoTsCountryOfResidence.setSelectedItem(viewModel.countryOfResidence)
                }
                // A stored document type is used unless it is blank or equals NEW_TCKN. Otherwise,
                // non-domestic forms default to PASSPORT and domestic forms keep their current
                // documentTypeCode.
                if (viewModel.pageDataApisInfo?.documentType != null && viewModel.pageDataApisInfo?.documentType!!.trim { it <= ' ' }.length > 0 && viewModel.pageDataApisInfo?.documentType!!.trim { it <= ' ' } != ApisDocumentType.NEW_TCKN.type) {
                    viewModel.documentTypeCode = viewModel.pageDataApisInfo?.documentType
                } else if (!ApisFormTypeCode.isDomesticFormType(
                        viewModel.formTypeCode?.formType.getOrZero()
                    )
                ) {
                    viewModel.documentTypeCode = ApisDocumentType.PASSPORT.type
                }

                // The number is written before the document-type branch below, which may replace
                // it with the passenger's tckn.
                frPersonalInfoEtDocumentNumber.setText(viewModel.pageDataApisInfo?.passportNo)

                if (viewModel.pageDataApisInfo?.countryOfIssuance != null && frPersonalInfoTsCountryOfIssue.items != null) {
                    viewModel.setCountryIssue()
                    frPersonalInfoTsCountryOfIssue.setSelectedItem(viewModel.countryOfIssue)
                }
                frPersonalInfoEtExpiryDate.setText(
                    DateUtil.getStringDateWithoutTime(viewModel.pageDataApisInfo?.dateOfDocumentExpiration)
                )
                // The PASSPORT comparison trims the code and upper-cases it with the default
                // locale, so stored codes in another case or with padding still match. The
                // passport side allows 30 characters of text input; the other side allows 11
                // characters of numeric input.
                if (viewModel.documentTypeCode != null && viewModel.documentTypeCode.toString().isNotEmpty() && TextUtils.equals(
                        viewModel.documentTypeCode.toString().trim { it <= ' ' }
                            .uppercase(Locale.getDefault()), ApisDocumentType.PASSPORT.type
                    )
                ) {
                    frPersonalInfoTfcDocumentType.setChecked(
                        true, TFormCheckBox.TFormCheckBoxType.RIGHT
                    )
                    frPersonalInfoTiDocumentNumber.hint =
                        getStrings(R.string.PassportNumberReq)
                    frPersonalInfoEtDocumentNumber.filters =
                        arrayOf<InputFilter>(LengthFilter(30))
                    frPersonalInfoEtDocumentNumber.inputType = InputType.TYPE_CLASS_TEXT
                } else {
                    frPersonalInfoTfcDocumentType.setChecked(
                        true, TFormCheckBox.TFormCheckBoxType.LEFT
                    )
                    frPersonalInfoTiDocumentNumber.hint =
                        getStrings(R.string.TcknReq)
                    frPersonalInfoEtDocumentNumber.filters =
                        arrayOf<InputFilter>(LengthFilter(11))
                    frPersonalInfoEtDocumentNumber.inputType = InputType.TYPE_CLASS_NUMBER
                    // On the TCKN side, a known passenger tckn replaces the stored document number
                    // written above.
                    if (viewModel.passenger != null && viewModel.passenger?.tckn != null) {
                        frPersonalInfoEtDocumentNumber.setText(viewModel.passenger?.tckn)
                    }
                }


                // Contact fields are filled from the passenger only for America form types, and
                // only when the stored record is marked completed.
                if (ApisFormTypeCode.isAmericaFormType(viewModel.formTypeCode?.formType.getOrZero())) {
                    val contactInfo = viewModel.passenger?.contactInfo
                    if (contactInfo != null && viewModel.pageDataApisInfo?.isCompleted == true) {
                        frPersonalInfoEtEmail.setConditionalText(
                            contactInfo.email != null, contactInfo.email.orEmpty()
                        )
                        frPersonalInfoEtPrimaryPhoneNumber.setConditionalText(
                            contactInfo.phone != null, contactInfo.phone.orEmpty()
                        )
                        frPersonalInfoEtSecondaryPhoneNumber.setText(contactInfo.additionalPhone)
                    }
                }
            }

        } else {
            binding.frPersonalInfoEtSurname.setText(viewModel.passenger?.surname)//apis didn't return any info
        }
        // isDomestic decides the pre-fill here, while the branches above test formTypeCode.
        if (!viewModel.isDomestic) preFillForm()
        if (viewModel.mernisData != null) fillFromMernisResponse()
    }


    /**
     * Returns null unless the stored page data carries adcDocInfo. purposeOfVisit is overwritten
     * on the object returned by Utils.deepClone, and only when the purpose selector has a
     * selection; its value is the code of viewModel.purposeOfVisit.
     */
    fun getAdcInfo(): THYAdc? {
        if (viewModel.pageDataApisInfo != null && viewModel.pageDataApisInfo?.adcDocInfo != null) {
            val adc =
                Utils.deepClone(viewModel.pageDataApisInfo?.adcDocInfo)
            if (binding.frPersonalInfoTsPurposeOfVisit.selectedItem != null) {
                adc?.purposeOfVisit = viewModel.purposeOfVisit?.code
            }

            return adc
        }

        return null
    }

    /**
     * Parses the field text with DateUtil.getDateWithoutTime. An empty field is still passed to
     * the parser, so what comes back for it is up to DateUtil.
     */
    fun getDateOfBirth(): Date? {
        return if (binding.frPersonalInfoEtDateofBirth.text != null) {
            DateUtil.getDateWithoutTime(binding.frPersonalInfoEtDateofBirth.text.toString())
        } else {
            null
        }
    }


    /**
     * Returns null for the TCKN document type whatever the expiry field shows, and null when the
     * field is empty. Otherwise the field text is parsed by DateUtil.getDateWithoutTime. The code
     * is trimmed and upper-cased first, as in fillApisForm.
     */
    fun getExpiryDate() : Date? {

        val documentTypeCode = viewModel.documentTypeCode
        if (documentTypeCode != null && documentTypeCode.toString().isNotEmpty() && TextUtils.equals(
                documentTypeCode.toString().trim { it <= ' ' }
                    .uppercase(Locale.getDefault()), ApisDocumentType.TCKN.type
            )
        ) {
            return null
        }

        val expiryDate =
            binding.frPersonalInfoEtExpiryDate.text.toString()

        return if (expiryDate.isNotEmpty()) {
            DateUtil.getDateWithoutTime(expiryDate)
        } else {
            null
        }

    }

    /**
     * Returned untrimmed; validated() trims the number before checking it, but this getter does
     * not.
     */
    fun getDocumentNumber(): String {
        return binding.frPersonalInfoEtDocumentNumber.text.toString()
    }


    /**
     * Gives the empty string when no document type has been chosen, which validated() reports as a
     * blank-fields error.
     */
    fun getDocumentTypeCode(): String {
        return viewModel.documentTypeCode.orEmpty()
    }

    fun getFirstName(): String {
        return if (binding.frPersonalInfoEtFirstName.text != null) {
            binding.frPersonalInfoEtFirstName.text.toString()
        } else {
            ""
        }
    }

    /**
     * LEFT maps to MALE and RIGHT to FEMALE, the same sides that fillApisForm, preFillForm, the
     * scan and the Mernis fill use. The result is NONE when neither side is checked.
     */
    fun getGenderType(): GenderType {
        var gender = GenderType.NONE
        if (binding.frPersonalInfoTfcGenderType.checkedType == TFormCheckBox.TFormCheckBoxType.LEFT) {
            gender = GenderType.MALE
        } else if (binding.frPersonalInfoTfcGenderType.checkedType == TFormCheckBox.TFormCheckBoxType.RIGHT) {
            gender = GenderType.FEMALE
        }
        return gender
    }

    /**
     * Reads all three fields even when they are hidden, so for forms that hide them the values are
     * whatever the fields hold, possibly empty strings.
     */
    fun getContactInfo(): THYContactInfo {
        val contactInfo = THYContactInfo()
        contactInfo.email = binding.frPersonalInfoEtEmail.text.toString()
        contactInfo.phone = binding.frPersonalInfoEtPrimaryPhoneNumber.text.toString()
        contactInfo.additionalPhone = binding.frPersonalInfoEtSecondaryPhoneNumber.text.toString()
        return contactInfo
    }

    /**
     * Every space is removed, so "ab cd" comes back as "abcd"; getFirstName keeps its spaces.
     */
    fun getSurname(): String {
        return if (binding.frPersonalInfoEtSurname.text != null) {
            binding.frPersonalInfoEtSurname.text.toString().replace(" ", "")
        } else {
            ""
        }
    }


    /**
     * Otto delivers the country list here. Responses are ignored while the fragment is not
     * visible, and a response without a country list never sets the lookup flag. The list is
     * stored before setApisForm so the form can select countries, and the flag is set only after
     * that.
     */
    @Subscribe
    fun onResponse(response: GetCountryListResponse?) {
        if (isVisible) {
            if (response?.info?.countryList != null) {
                viewModel.setCountryList(response.info?.countryList ?: ArrayList())
                setApisForm()
                viewModel.setIsLoadedLookupRequest(true)
            }
        }
    }

    /**
     * Shows the purpose-of-visit section when the response asks for it, before setApisForm runs
     * and the flag is set, so validated() sees the section as visible. Like the country handler,
     * it does nothing while the fragment is invisible or when docTypeInfo is missing.
     */
    @Subscribe
    fun onResponse(response: GetApisDocumentTypesResponse?) {
        if (isVisible) {
            if (response != null && response.docTypeInfo != null) {
                if (response.docTypeInfo?.isShowPurposeOfVisit == true) {
                    binding.frPersonalInfoClPurposeofVisit.visible()
                }

                setApisForm()
                viewModel.setIsLoadedApisDocumentTypesRequest(true)
            }
        }
    }

    /**
     * Tells other bus subscribers that both lookups have finished.
     */
    private fun showUI() {
        BusProvider.post(DataLoadedEvent(true))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code SCAN_RESULT is handled here. A result other than RESULT_OK falls back to
        // filling the form from stored data.
        if (requestCode == FRApisPassengerInfo.SCAN_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                // setApisForm checks isScanned before it opens the scanner.
                viewModel.setIsScanned(true)

                // Every field name listed by the scan result store except index 0 is handed to
                // setPassportInfo along with its string value. Names that setPassportInfo does not
                // recognise are ignored there.
                val fieldNames: Array<String> = SmartEngineResultStore.instance.fieldNames

                run {
                    var i = 0
                    val length = fieldNames.size
                    while (i < length) {
                        if (i != 0) {
                            val key = fieldNames[i]
                            val `val` =
                                SmartEngineResultStore.instance.getStringValue(key)
                            setPassportInfo(key, `val`)
                        }
                        i++
                    }
                }


            } else {
                fillApisForm()
            }
        }
    }

    /**
     * Picks Turkey as nationality for Turkish passengers when Turkey is in the country list. It
     * sets gender from the passenger record: FEMALE or FEMALE2 checks the right side, and anything
     * else, unknown included, checks the left side. It also fills the birth date when the
     * passenger has one. It runs after the stored data in fillApisForm, so these values replace
     * the stored ones.
     */
    private fun preFillForm() {
        if (viewModel.isTurkishPassenger()) {
            val turkey =
                CheckInUtil.getTurkeyAsKeyValue(viewModel.countryListAsArrayList)
            if (turkey != null) {
                binding.frPersonalInfoTsNationality.setSelectedItem(turkey)
            }
        }
        if (viewModel.getPassengerGender() === GenderType.FEMALE || viewModel.getPassengerGender() === GenderType.FEMALE2) {
            binding.frPersonalInfoTfcGenderType.setChecked(
                true, TFormCheckBox.TFormCheckBoxType.RIGHT
            )

        } else {
            binding.frPersonalInfoTfcGenderType.setChecked(
                true, TFormCheckBox.TFormCheckBoxType.LEFT
            )
        }

        viewModel.getPassengerDateOfBirth()?.let {
            viewModel.selectedBirthDateCalendar.time = it
            binding.frPersonalInfoEtDateofBirth.setText(
                DateUtil.getFormatedDate(
                    it
                )
            )
        }
    }

    /**
     * The launcher is registered in onAttach because AndroidX requires registerForActivityResult
     * to be called before the fragment is started. Only the CAMERA entry is acted on: granted
     * opens the scanner, and denied shows a toast and fills the form from stored data instead.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            for ((key, value) in permissions.entries) {
                if (key == Manifest.permission.CAMERA) {
                    if (value) openScanner(context)
                    else {
                        DialogUtils.showToast(
                            context, getStrings(R.string.ApisCameraPermission)
                        )
                        fillApisForm()
                    }
                }
            }
        }
    }

    /**
     * Calls setEngineOpened(true) before showing the scan animation dialog; setApisForm opens the
     * scanner only while smartEngineOpened is false. Closing the dialog fills the form from stored
     * data.
     */
    private fun openScanner(context: Context) {
        viewModel.setEngineOpened(true)
        DialogUtils.showDGPassportScanAnimation(context, this,
            object : DGBase.OnDialogListener() {
                override fun onClosedDialog() {
                    super.onClosedDialog()
                    fillApisForm()
                }
            })
    }

    /**
     * With camera permission already granted, the scanner opens at once. Otherwise the camera
     * permission request is launched, and the callback registered in onAttach takes over.
     * context!! requires the fragment to be attached.
     */
    private fun onSmartEngineClick() {
        if (PermissionsUtil.isPermissionGranted(context, Manifest.permission.CAMERA)) {
            openScanner(context!!)
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                requestPermissionLauncher?.launch(
                    arrayOf(Manifest.permission.CAMERA)
                )
            } else {
                requestPermissionLauncher?.launch(
                    arrayOf(Manifest.permission.CAMERA)
                )
            }
        }
    }

    /**
     * Applies one scanned field. Each recognised key fills its control and disables it, either
     * greying the text or halving the alpha, so the scanned value cannot be edited. Any other key,
     * or a null key, changes nothing.
     */
    private fun setPassportInfo(key: String?, value: String?) {
        if (key == null) return
        binding.run {
            // Any document-type key selects the passport side, whatever its value.
            if (key.equals(SmartEngineResultKey.DOCTYPECODE.key, ignoreCase = true)) {
                frPersonalInfoTfcDocumentType.setChecked(
                    true, TFormCheckBox.TFormCheckBoxType.RIGHT
                )
                frPersonalInfoTfcDocumentType.isEnabled = false
                frPersonalInfoTfcDocumentType.alpha = 0.5f
            } else if (key.equals(SmartEngineResultKey.BIRTDATEFORMATTED.key, ignoreCase = true)) {
                frPersonalInfoEtDateofBirth.setText(DateUtil.stringDateToString(value))
                frPersonalInfoEtDateofBirth.isEnabled = false
                frPersonalInfoEtDateofBirth.setTextColor(R.color.text_soft_gray.asColor(requireContext()))
            } else if (key.equals(SmartEngineResultKey.EXPIRYDATEFORMATTED.key, ignoreCase = true)) {
                frPersonalInfoEtExpiryDate.setText(DateUtil.stringDateToString(value))
                frPersonalInfoEtExpiryDate.isEnabled = false
                frPersonalInfoEtExpiryDate.setTextColor(R.color.text_soft_gray.asColor(requireContext()))
            } else if (key.equals(SmartEngineResultKey.FIRSTNAME.key, ignoreCase = true)) {
                frPersonalInfoEtFirstName.setText(value)
                frPersonalInfoEtFirstName.isEnabled = false
                frPersonalInfoEtFirstName.setTextColor(R.color.text_soft_gray.asColor(requireContext()))
            } else if (key.equals(SmartEngineResultKey.SECONDNAME.key, ignoreCase = true)) {
                frPersonalInfoEtSurname.setText(value)
                frPersonalInfoEtSurname.isEnabled = false
            } else if (key.equals(SmartEngineResultKey.GENDER.key, ignoreCase = true)) {
                // Only exactly "F" selects the right side; every other value, null included,
                // selects the left side.
                if (value == "F") {
                    frPersonalInfoTfcGenderType.setChecked(
                        true, TFormCheckBox.TFormCheckBoxType.RIGHT
                    )
                } else {
                    frPersonalInfoTfcGenderType.setChecked(
                        true, TFormCheckBox.TFormCheckBoxType.LEFT
                    )
                }
                frPersonalInfoTfcGenderType.isEnabled = false
                frPersonalInfoTfcGenderType.alpha = 0.5f
            } else if (key.equals(SmartEngineResultKey.NATIONALITY.key, ignoreCase = true)) {
                // The scanned value is compared with each country's apisCode, ignoring case. With
                // no match, the selector stays editable and the view model keeps its previous
                // nationality. The cast requires the selector to hold THYKeyValueCountry items.
                if (frPersonalInfoTsNationality.items != null) {
                    for (thyKeyValueCountry in frPersonalInfoTsNationality.items as ArrayList<THYKeyValueCountry>) {
                        if (thyKeyValueCountry.apisCode.equals(value, ignoreCase = true)) {
                            viewModel.nationality = (thyKeyValueCountry)
                            frPersonalInfoTsNationality.setSelectedItem(viewModel.nationality)
                            frPersonalInfoTsNationality.isEnabled = false
                            frPersonalInfoTsNationality.alpha = 0.5f
                            break
                        }
                    }
                }
            } else if (key.equals(SmartEngineResultKey.NUMBERFORMATTED.key, ignoreCase = true)) {
                frPersonalInfoEtDocumentNumber.setText(value)
                frPersonalInfoEtDocumentNumber.isEnabled = false
                frPersonalInfoEtDocumentNumber.setTextColor(R.color.text_soft_gray.asColor(requireContext()))
            } else if (key.equals(SmartEngineResultKey.COUNTRY.key, ignoreCase = true)) {
                // Uses the same apisCode matching for the issuing country; with no match the
                // selector stays editable.
                if (frPersonalInfoTsCountryOfIssue.items != null) {
                    for (thyKeyValueCountry in frPersonalInfoTsCountryOfIssue.items as ArrayList<THYKeyValueCountry>) {
                        if (thyKeyValueCountry.apisCode.equals(value, ignoreCase = true)) {
                            viewModel.countryOfIssue = (thyKeyValueCountry)
                            frPersonalInfoTsCountryOfIssue.setSelectedItem(viewModel.countryOfIssue)
                            frPersonalInfoTsCountryOfIssue.isEnabled = false
                            frPersonalInfoTsCountryOfIssue.alpha = 0.5f
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles three cases. An America form on an America departure hides the phones and email and
     * shows the redress and pre-check fields. Other America forms show all five fields and mark
     * the phones and email with *. Any other form hides the phones and email and leaves the
     * redress and pre-check fields as the layout sets them.
     */
    private fun configureContactFieldsVisibilityForApisForm() {
        binding.run {
            if (ApisFormTypeCode.isAmericaFormType(viewModel.formTypeCode?.formType.getOrZero()) && viewModel.isAmericaDepartureFlight) {
                frPersonalInfoTiPrimaryPhoneNumber.gone()
                frPersonalInfoTiSecondaryPhoneNumber.gone()
                frPersonalInfoTiEmail.gone()
                frPersonalInfoTiRedressNumber.visible()
                frPersonalInfoTiPreCheckNo.visible()
            } else if (ApisFormTypeCode.isAmericaFormType(viewModel.formTypeCode?.formType.getOrZero())) {
                frPersonalInfoTiPrimaryPhoneNumber.visible()
                frPersonalInfoTiPrimaryPhoneNumber.hint =
                    getStrings(R.string.ApisPrimaryPhoneNumber) + "*"
                frPersonalInfoTiSecondaryPhoneNumber.visible()
                frPersonalInfoTiSecondaryPhoneNumber.hint =
                    getStrings(R.string.ApisSecondaryPhoneNumber) + "*"
                frPersonalInfoTiEmail.visible()
                frPersonalInfoEtEmail.hint = getStrings(R.string.Email) + "*"
                frPersonalInfoTiRedressNumber.visible()
                frPersonalInfoTiPreCheckNo.visible()
            } else {
                frPersonalInfoTiPrimaryPhoneNumber.gone()
                frPersonalInfoTiSecondaryPhoneNumber.gone()
                frPersonalInfoTiEmail.gone()
            }
        }


    }

    /**
     * Sets up the controls that do not depend on the lookups; formTypeCode must already have been
     * read from the arguments.
     */
    private fun setUI() {
        binding.run {

            // Non-domestic forms start on the passport side of the document-type checkbox.
            if (!ApisFormTypeCode.isDomesticFormType(
                    viewModel.formTypeCode?.formType.getOrZero()
                )
            ) {
                frPersonalInfoTfcDocumentType.setChecked(
                    true, TFormCheckBox.TFormCheckBoxType.RIGHT
                )
            }

            configureContactFieldsVisibilityForApisForm()


            frPersonalInfoEtExpiryDate.setOnClickListener { onExpiryDateClick() }
            frPersonalInfoEtDateofBirth.setOnClickListener { onBirthDateClick() }
            frPersonalInfoLlPassport.root.setOnClickListener { onSmartEngineClick() }


            // Each name field gets a LetterTextWatcher with its input layout and the
            // CheckYourInformation message.
            frPersonalInfoEtFirstName.addTextChangedListener(
                LetterTextWatcher(
                    frPersonalInfoTiFirstName, true, getStrings(
                        R.string.CheckYourInformation
                    )
                )
            )

            frPersonalInfoEtSurname.addTextChangedListener(
                LetterTextWatcher(
                    frPersonalInfoTiSurname, true, getStrings(
                        R.string.CheckYourInformation
                    )
                )
            )

            // Domestic forms hide the country sections and the additional info and show the
            // document-type group; non-domestic forms do the opposite. The passport title is
            // hidden in both cases.
            if (ApisFormTypeCode.isDomesticFormType(
                    viewModel.formTypeCode?.formType.getOrZero()
                )
            ) {
                frPersonalInfoClCountryOfResidence.gone()
                frPersonalInfoClCountryOfIssue.gone()
                frPersonalInfoClAdditionalInfo.gone()
                groupDocumentType.visible()
                frPersonalInfoTvPassportInformationTitle.gone()
            } else {
                frPersonalInfoClCountryOfResidence.visible()
                frPersonalInfoClCountryOfIssue.visible()
                frPersonalInfoClAdditionalInfo.visible()
                groupDocumentType.gone()
                frPersonalInfoTvPassportInformationTitle.gone()
            }

            // When the additional document is mandatory or already enabled, the section is shown
            // and the box is set with its listener removed, so setting isChecked posts no event.
            // If isAdditionalEnable is true, the box is locked checked; if only the mandatory flag
            // holds, it is set unchecked and stays clickable.
            if (viewModel.pageDataApisInfo?.isAdditonalDocumentMandatory == true || isAdditionalEnable) {
                frPersonalInfoClAdditionalInfo.visible()
                frPersonalInfoCbAdditionalInfo.setOnCheckedChangeListener(null)
                frPersonalInfoCbAdditionalInfo.isChecked = isAdditionalEnable
                frPersonalInfoCbAdditionalInfo.isClickable = !isAdditionalEnable
            }
            // From here on, each user change updates isAdditionalEnable and posts
            // ApisAdditionalInfoEvent when pageDataCheckIn.apisPassenger is set.
            frPersonalInfoCbAdditionalInfo.setOnCheckedChangeListener(
                CompoundButton.OnCheckedChangeListener { _, b ->
                    isAdditionalEnable = b
                    if (viewModel.pageDataCheckIn.apisPassenger != null) {
                        val event = ApisAdditionalInfoEvent()
                        event.isAdditional = isAdditionalEnable
                        BusProvider.post(event)
                    }
                })



            setPurposeOfVisitListAndListener(viewModel.pageDataApisInfo)

        }

    }

    /**
     * Rebuilds the two options; clearing the list first stops repeated calls from adding
     * duplicates.
     */
    private fun createPurposeOfVisitOptions() {
        val isBusiness = THYKeyValue().apply {
            code = ApisVisitPurposeType.BUSINESS.type
            name = getStrings(R.string.PurposeOfVisitBusiness)
        }

        val isTourist = THYKeyValue().apply {
            code = ApisVisitPurposeType.TOURIST.type
            name = getStrings(R.string.PurposeOfVisitTourist)
        }


        purposeOfVisitList.clear()
        purposeOfVisitList.add(isBusiness)
        purposeOfVisitList.add(isTourist)

    }

    /**
     * Adds the options and a listener that copies the selection into viewModel.purposeOfVisit.
     * With stored adcDocInfo, a TOURIST purpose selects index 1, and any other value, null
     * included, selects index 0. Without adcDocInfo nothing is preselected, and validated() then
     * asks for a choice if the section is visible.
     */
    private fun setPurposeOfVisitListAndListener(apisInfo: THYApisCheckinInfo?) {
        binding.run {
            createPurposeOfVisitOptions()
            frPersonalInfoTsPurposeOfVisit.addContents(purposeOfVisitList)
            frPersonalInfoTsPurposeOfVisit.setOnItemSelectedListener(object :
                OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    viewModel.purposeOfVisit =
                        frPersonalInfoTsPurposeOfVisit.selectedItemOrNull() as THYKeyValue?
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            })


            if (apisInfo != null && apisInfo.adcDocInfo != null) {
                if (!TextUtils.equals(
                        apisInfo.adcDocInfo?.purposeOfVisit, ApisVisitPurposeType.TOURIST.type
                    )
                ) {
                    viewModel.purposeOfVisit = purposeOfVisitList[0]
                    frPersonalInfoTsPurposeOfVisit.setSelectedItem(viewModel.purposeOfVisit)
                } else {
                    viewModel.purposeOfVisit = purposeOfVisitList[1]
                    frPersonalInfoTsPurposeOfVisit.setSelectedItem(viewModel.purposeOfVisit)
                }
            }
        }


    }

    /**
     * Runs for each non-empty country list emission and replaces the earlier listeners. Each
     * listener writes its selector's current choice into the matching view model field, or null
     * when nothing is selected.
     */
    private fun setOnItemSelectListeners() {
        binding.run {
            frPersonalInfoTsCountryOfIssue.setOnItemSelectedListener(object :
                OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    viewModel.countryOfIssue =
                        frPersonalInfoTsCountryOfIssue.selectedItemOrNull() as THYKeyValueCountry?
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            })
            frPersonalInfoTsCountryOfResidence.setOnItemSelectedListener(object :
                OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    viewModel.countryOfResidence =
                        frPersonalInfoTsCountryOfResidence.selectedItemOrNull() as THYKeyValueCountry?
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            })
            frPersonalInfoTsNationality.setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    viewModel.nationality =
                        frPersonalInfoTsNationality.selectedItemOrNull() as THYKeyValueCountry?
                    val nationalityPersonalEvent = ApisNationalityPersonalEvent()
                    // isNationalityTR is true when the selected code equals "tr" in any case. With
                    // no selection it is false, because equals with a null argument returns false.
                    nationalityPersonalEvent.isNationalityTR = ("tr".equals(
                        viewModel.nationality?.code,
                        ignoreCase = true
                    )
                    )
                    BusProvider.post(nationalityPersonalEvent)

                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            })


        }
    }

    /**
     * Sets documentTypeCode and adapts the number field: TCKN gets an 11-character numeric field
     * and passport a 30-character text field. It always shows the expiry field, so the TCKN caller
     * hides it afterwards.
     */
    private fun updateDocumentUI(type: ApisDocumentType) {
        val isTckn = type == ApisDocumentType.TCKN
        val hintRes = if (isTckn) R.string.TcknReq else R.string.PassportNumberReq
        val filterSize = if (isTckn) 11 else 30
        val inputType =
            if (isTckn) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT

        viewModel.documentTypeCode = type.type

        binding.run {
            frPersonalInfoTiDocumentNumber.hint = getStrings(hintRes)
            frPersonalInfoTiExpiryDate.visible()
            frPersonalInfoEtDocumentNumber.apply {
                filters = arrayOf<InputFilter>(LengthFilter(filterSize))
                setInputType(inputType)
            }
        }
    }


    /**
     * The scroll is posted to the scroll view's queue so it runs after pending layout, for example
     * after an error text has just been made visible.
     */
    private fun scrollDown() {
        binding.frPersonalInfoSvScroll.post {
            binding.frPersonalInfoSvScroll.fullScroll(ScrollView.FOCUS_DOWN)
        }
    }

    private fun scrollUp() {
        binding.frPersonalInfoSvScroll.post {
            binding.frPersonalInfoSvScroll.fullScroll(ScrollView.FOCUS_UP)
        }
    }

    /**
     * Overwrites the name, surname, document number and birth date with the Mernis data.
     * Nationality becomes Turkey only when the value is exactly "Türkiye" and Turkey is in the
     * country list. Gender MALE selects the left side, and any other value selects the right side.
     */
    fun fillFromMernisResponse() {
        viewModel.mernisData?.let { response ->
            binding.frPersonalInfoEtFirstName.setText(response.name)
            binding.frPersonalInfoEtSurname.setText(response.surname)
            if (response.nationality != null && response.nationality == "Türkiye") {
                val turkey =
                    CheckInUtil.getTurkeyAsKeyValue(viewModel.countryListAsArrayList)
                if (turkey != null) {
                    binding.frPersonalInfoTsNationality.setSelectedItem(turkey)
                }
            }
            if (response.gender == MernisGenderEnum.MALE.gender) {
                binding.frPersonalInfoTfcGenderType.setChecked(
                    true, TFormCheckBox.TFormCheckBoxType.LEFT
                )
            } else {
                binding.frPersonalInfoTfcGenderType.setChecked(
                    true, TFormCheckBox.TFormCheckBoxType.RIGHT
                )
            }

            binding.frPersonalInfoEtDocumentNumber.setText(response.tckn)

            // The parsed date is kept in selectedBirthDateCalendar as well as shown formatted in
            // the field.
            val parsedDate = DateUtil.getDateWithoutTime(response.birthDate)
            viewModel.selectedBirthDateCalendar.time = parsedDate
            binding.frPersonalInfoEtDateofBirth.setText(DateUtil.getFormatedDate(parsedDate))
        }

    }

    /**
     * This getter and getRedressNumber both return their field text as typed, with no trimming and
     * no check on whether the field is visible.
     */
    fun getPreCheckNo(): String {
        return binding.frPersonalInfoEtPreCheckNo.text.toString()
    }

    fun getRedressNumber(): String {
        return binding.frPersonalInfoEtRedressNumber.text.toString()
    }

}
