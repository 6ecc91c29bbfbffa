/*
 * Collects an infant's travel document details (names, nationality, gender, birth date, document
 * type and number, country of issue, expiry date) and fills them from saved page data, the
 * passenger record, a passport scan or mernisData. onViewCreated builds the view model, wires
 * listeners and enqueues a country list request. The Otto subscriber onResponse stores the list
 * and sets a loaded flag. The country list observer then fills both country spinners and either
 * starts the scanner once or fills the form from saved data. Scan results arrive in
 * onActivityResult and lock each field they fill; validated() checks the fields in a fixed order,
 * and the public getters expose the entered values.
 */
package com.weltatix.mobile.ui.checkin.apis

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.FrApisInfantInfoBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.responses.GetCountryListResponse
import com.weltatix.mobile.network.responses.model.THYKeyValueCountry
import com.weltatix.mobile.network.responses.model.THYPassenger
import com.weltatix.mobile.smartengines.SmartEngineResultStore
import com.weltatix.mobile.ui.checkin.PageDataCheckIn
import com.weltatix.mobile.ui.checkin.util.enums.ApisFormTypeCode
import com.weltatix.mobile.ui.checkin.viewmodel.FRInfantInfoViewModel
import com.weltatix.mobile.ui.reissue.util.enums.ApisDocumentType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.LetterTextWatcher
import com.weltatix.mobile.util.PermissionsUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.analytics.common.MernisGenderEnum
import com.weltatix.mobile.util.busevent.ApisAdditionalInfoInfantEvent
import com.weltatix.mobile.util.busevent.ApisNationalityInfantEvent
import com.weltatix.mobile.util.busevent.DataLoadedEvent
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.enums.GenderType
import com.weltatix.mobile.util.enums.SmartEngineResultKey
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.widget.TFormCheckBox
import com.weltatix.mobile.widget.datepickertest.DatePickerBottom
import java.util.Calendar
import java.util.Date
import java.util.Locale

open class FRInfantInfo : BindableBaseFragment<FrApisInfantInfoBinding>() {

    /**
     * Mirrors the additional info checkbox. When it is already true as setUI runs, the box is
     * shown checked and made unclickable. Each user toggle afterwards updates it and posts
     * ApisAdditionalInfoInfantEvent.
     */
    var isAdditionalEnable = false

    /**
     * Assigned in onViewCreated. The getters, validated() and every fill method read it, so
     * calling any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FRInfantInfoViewModel

    companion object {

        /**
         * The passenger goes in as a Serializable under "bundleTagPassengers" and the form type as
         * an int under "formTypeCode". onViewCreated passes this whole bundle unchanged to the
         * view model factory.
         */
        fun newInstance(
            formTypeCode: ApisFormTypeCode,
            passenger: THYPassenger?
        ): FRInfantInfo {

            val bundle = Bundle()
            bundle.putSerializable("bundleTagPassengers", passenger)
            bundle.putInt("formTypeCode", formTypeCode.formType)

            val frInfantInfo = FRInfantInfo()
            frInfantInfo.arguments = bundle
            return frInfantInfo
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to this fragment. pageData is cast to PageDataCheckIn here, so
        // any other page data type throws ClassCastException.
        viewModel = ViewModelProvider(
            this,
            FRInfantInfoViewModel.FRInfantInfoViewModelFactory(
                pageData as PageDataCheckIn,
                requireArguments()
            )
        )[FRInfantInfoViewModel::class.java]

        // setUI reads the form type and attaches the spinner listeners before the observers can
        // fill the spinners. The request is enqueued last, so its response finds the observers
        // already registered.
        setUI()
        setObservers()
        enqueue(CheckInUtil.getCountryListRequest())
    }

    fun setObservers() {

        // Acts only when the flag is true, so the observer's first emission with a false or unset
        // value posts nothing.
        val showUIContent = {
            if (viewModel.isLoadedLookupRequest.value == true) {
                showUI()
            }
        }

        viewModel.isLoadedLookupRequest.observe(viewLifecycleOwner) {
            showUIContent()
        }

        // A null or empty list is ignored. The spinners then stay empty and setApisForm is never
        // reached, so no saved data is filled in.
        viewModel.countryList.observe(viewLifecycleOwner) {
            if (it.isNotNullAndEmpty()) {
                binding.frInfantInfoTsNationality.addContents(it)
                binding.frInfantInfoTsCountryOfIssue.addContents(it)
                // Runs only after both spinners have items, because fillApisForm selects
                // nationality and country of issue only when getItems() is non-null.
                setApisForm()
            }
        }
    }

    private fun showUI() {
        BusProvider.post(DataLoadedEvent(true))
    }

    private fun setApisForm() {
        // The scanner opens automatically only when it is requested, has not been opened yet and
        // nothing has been scanned. openScanner sets smartEngineOpened, so any later emission of
        // the country list fills the form instead.
        if (viewModel.isOpenScanner && !viewModel.smartEngineOpened && !viewModel.isScanned) {
            onSmartEngineClick()
        } else {
            fillApisForm()
        }
    }

    private fun fillApisForm() {
        // When pageDataApisInfo is null, this whole block is skipped and only the prefill and
        // mernisData steps below run.
        viewModel.pageDataApisInfo?.run {
            // For an infant, both names come from viewModel.passenger. Otherwise the saved names
            // are used only when non-empty, so an empty saved name leaves the field as it is.
            if (viewModel.isInfant()) {
                binding.frInfantInfoEtFirstName.setText(viewModel.passenger?.name)
            } else if (!TextUtils.isEmpty(name)) {
                binding.frInfantInfoEtFirstName.setText(name)
            }

            if (viewModel.isInfant()) {
                binding.frInfantInfoEtSurname.setText(viewModel.passenger?.surname)
            } else if (!TextUtils.isEmpty(lastName)) {
                binding.frInfantInfoEtSurname.setText(lastName)
            }

            if (nationality != null && binding.frInfantInfoTsNationality.getItems() != null) {
                viewModel.nationality = nationality
                binding.frInfantInfoTsNationality.setSelectedItem(viewModel.nationality)
            }

            binding.frInfantInfoEtDateofBirth.setText(DateUtil.getStringDateWithoutTime(birthday))

            if (GenderType.FEMALE == gender) {
                binding.frInfantInfoTfcGenderType.setChecked(
                    true,
                    TFormCheckBox.TFormCheckBoxType.RIGHT
                )
            } else if (GenderType.MALE == gender) {
                binding.frInfantInfoTfcGenderType.setChecked(
                    true,
                    TFormCheckBox.TFormCheckBoxType.LEFT
                )
            }

            // A non-blank saved type wins. Without one, non-domestic forms default to passport.
            // Domestic forms keep whatever type the view model already holds, for example null
            // when nothing was saved.
            if (documentType != null && documentType.toString().trim().isNotEmpty())
                viewModel.documentTypeCode = documentType
            else if (!ApisFormTypeCode.isDomesticFormType(viewModel.formTypeCode?.formType.getOrZero()))
                viewModel.documentTypeCode = ApisDocumentType.PASSPORT.type

            binding.frInfantInfoEtDocumentNumber.setText(passportNo)

            // countryOfIssuance only gates this step: setCountryIssue in the view model resolves
            // countryOfIssue, and that value is then selected in the spinner.
            if (countryOfIssuance != null && binding.frInfantInfoTsCountryOfIssue.getItems() != null) {
                viewModel.setCountryIssue()
                binding.frInfantInfoTsCountryOfIssue.setSelectedItem(
                    viewModel.countryOfIssue
                )
            }
            binding.frInfantInfoEtExpiryDate.setText(DateUtil.getStringDateWithoutTime(dateOfDocumentExpiration))
            // The type counts as passport only when it is non-numeric and, after trim and
            // default-locale uppercasing, equals the passport code, so a lowercase code with
            // spaces around it still matches. Any other value, including null or a digits-only
            // code, takes the else branch: the left toggle and numeric input capped at 11
            // characters. Passport allows 30 characters of text.
            val typeCode = viewModel.documentTypeCode
            if (typeCode != null && !TextUtils.isDigitsOnly(typeCode)
                && TextUtils.equals(
                    typeCode.trim().uppercase(Locale.getDefault()), ApisDocumentType.PASSPORT.type
                )
            ) {
                binding.frInfantInfoTfcDocumentType.setChecked(
                    true,
                    TFormCheckBox.TFormCheckBoxType.RIGHT
                )
                binding.frInfantInfoTiDocumentNumber.hint =
                    getStrings(R.string.PassportNumberReq)
                binding.frInfantInfoEtDocumentNumber.filters = arrayOf(InputFilter.LengthFilter(30))
                binding.frInfantInfoEtDocumentNumber.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                binding.frInfantInfoTfcDocumentType.setChecked(
                    true,
                    TFormCheckBox.TFormCheckBoxType.LEFT
                )
                binding.frInfantInfoTiDocumentNumber.hint =
                    getStrings(R.string.TcknReq)
                binding.frInfantInfoEtDocumentNumber.filters = arrayOf(InputFilter.LengthFilter(11))
                binding.frInfantInfoEtDocumentNumber.inputType = InputType.TYPE_CLASS_NUMBER
            }
        }

        // For non-domestic forms, preFillForm runs after the saved data and so overrides it. It
        // always sets gender, sets the birth date when the passenger has one, and selects Turkey
        // for Turkish passengers.
        if (!viewModel.isDomestic) {
            preFillForm()
        }

        // mernisData is applied last, so its names, nationality, gender, birth date and document
        // number win over both earlier sources.
        if (viewModel.mernisData != null) {
            fillFromMernisResponse()
        }
    }

    /**
     * Applies one scanned field, matched case-insensitively against the SmartEngineResultKey keys.
     * Each matched field is filled and then disabled, and dimmed with gray text or 0.5 alpha, so
     * the scanned value cannot be edited. Names with no match are ignored. DOCTYPECODE ignores its
     * value and always selects the right (passport) toggle.
     */
    private fun setPassportInfo(name: String?, value: String) {
        with(binding) {
            when {
                name.equals(SmartEngineResultKey.DOCTYPECODE.key, true) -> {
                    frInfantInfoTfcDocumentType.setChecked(
                        true,
                        TFormCheckBox.TFormCheckBoxType.RIGHT
                    )
                    frInfantInfoTfcDocumentType.isEnabled = false
                    frInfantInfoTfcDocumentType.alpha = 0.5f
                }
                name.equals(SmartEngineResultKey.BIRTDATEFORMATTED.key, true) -> {
                    frInfantInfoEtDateofBirth.setText(DateUtil.stringDateToString(value))
                    frInfantInfoEtDateofBirth.isEnabled = false
                    frInfantInfoEtDateofBirth.setTextColor(
                        R.color.text_soft_gray.asColor(requireContext())
                    )
                }
                name.equals(SmartEngineResultKey.EXPIRYDATEFORMATTED.key, true) -> {
                    frInfantInfoEtExpiryDate.setText(DateUtil.stringDateToString(value))
                    frInfantInfoEtExpiryDate.isEnabled = false
                    frInfantInfoEtExpiryDate.setTextColor(
                        R.color.text_soft_gray.asColor(requireContext())
                    )
                }
                name.equals(SmartEngineResultKey.FIRSTNAME.key, true) -> {
                    frInfantInfoEtFirstName.setText(value)
                    frInfantInfoEtFirstName.isEnabled = false
                    frInfantInfoEtFirstName.setTextColor(
                        R.color.text_soft_gray.asColor(requireContext())
                    )
                }
                name.equals(SmartEngineResultKey.SECONDNAME.key, true) -> {
                    frInfantInfoEtSurname.setText(value)
                    frInfantInfoEtSurname.isEnabled = false
                }
                name.equals(SmartEngineResultKey.GENDER.key, true) -> {
                    // Only the exact string "F" selects the right (female) toggle. Any other
                    // value, including "f" or an empty string, selects the left one.
                    if(value == "F") {
                        frInfantInfoTfcGenderType.setChecked(
                            true,
                            TFormCheckBox.TFormCheckBoxType.RIGHT
                        )
                    }else{
                        frInfantInfoTfcGenderType.setChecked(
                            true,
                            TFormCheckBox.TFormCheckBoxType.LEFT
                        )
                    }
                    frInfantInfoTfcGenderType.isEnabled = false
                    frInfantInfoTfcGenderType.alpha = 0.5f
                }
                name.equals(SmartEngineResultKey.NATIONALITY.key, true) -> {
                    // Searches the nationality items for an apisCode equal to the value, ignoring
                    // case. The return on a match leaves setPassportInfo entirely, because forEach
                    // is inline. With no match, nationality stays unchanged and editable.
                    if (binding.frInfantInfoTsNationality.getItems() != null) {
                        binding.frInfantInfoTsNationality.getItems().forEach {
                            it as THYKeyValueCountry
                            if (it.apisCode.equals(value, true)) {
                                viewModel.nationality = it
                                binding.frInfantInfoTsNationality.setSelectedItem(viewModel.nationality)
                                binding.frInfantInfoTsNationality.isEnabled = false
                                binding.frInfantInfoTsNationality.alpha = 0.5f
                                return
                            }
                        }
                    }
                }
                name.equals(SmartEngineResultKey.NUMBERFORMATTED.key, true) -> {
                    frInfantInfoEtDocumentNumber.setText(value)
                    frInfantInfoEtDocumentNumber.isEnabled = false
                    frInfantInfoEtDocumentNumber.setTextColor(
                        R.color.text_soft_gray.asColor(requireContext())
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the shared SCAN_RESULT request code from FRApisPassengerInfo is handled. RESULT_OK
        // marks the form scanned and replays the stored fields. Any other result code falls back
        // to the saved data.
        if (requestCode == FRApisPassengerInfo.SCAN_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.setIsScanned(true)

                val list = SmartEngineResultStore.instance.fieldNames

                // Index 0 is skipped. Each remaining name is looked up in the store and passed to
                // setPassportInfo in list order.
                for (i in 0 until list.size) {
                    if (i != 0) {
                        val name = list[i]
                        val result =
                            SmartEngineResultStore.instance.getStringValue(name)
                        setPassportInfo(name, result)
                    }
                }
            } else {
                fillApisForm()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach because registerForActivityResult must be called before the
        // fragment is created. onSmartEngineClick launches this request.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                permissions.entries.forEach {
                    val isGranted = it.value

                    // Only the camera entry is acted on. Denial shows a toast, and the saved data
                    // is shown.
                    if (it.key == Manifest.permission.CAMERA) {
                        if (isGranted) {
                            // Uses the context captured in onAttach, not a fresh lookup.
                            openScanner(context)
                        } else {
                            DialogUtils.showToast(
                                context,
                                getStrings(R.string.ApisCameraPermission)
                            )
                            fillApisForm()
                        }
                    }
                }
            }
    }

    private fun openScanner(context: Context?) {
        // Setting the flag before the dialog shows keeps setApisForm from opening the scanner
        // again. When the scan animation dialog is closed, the saved data is filled into the form.
        viewModel.setEngineOpened(true)
        DialogUtils.showDGPassportScanAnimation(context, this, object :
            DGBase.OnDialogListener() {
            override fun onClosedDialog() {
                super.onClosedDialog()
                fillApisForm()
            }
        })
    }

    private fun onSmartEngineClick() {
        // With the permission already granted, the scanner opens at once. Otherwise the same
        // camera request is launched whether or not a rationale applies, and the launcher from
        // onAttach then opens the scanner or falls back to the saved data.
        if (PermissionsUtil.isPermissionGranted(context, Manifest.permission.CAMERA)) {
            openScanner(context)
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                requestPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            } else {
                requestPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            }
        }
    }

    private fun setUI() {

        binding.frInfantInfoEtDateofBirth.setOnClickListener { onBirthDateClick() }
        binding.frInfantInfoEtExpiryDate.setOnClickListener { onExpiryDateClick() }
        binding.frPersonalInfoLlPassport.root.setOnClickListener { onSmartEngineClick() }

        binding.frInfantInfoEtFirstName.addTextChangedListener(
            LetterTextWatcher(
                binding.frInfantInfoTiFirstName,
                true,
                getStrings(R.string.CheckYourInformation)
            )
        )
        binding.frInfantInfoEtSurname.addTextChangedListener(
            LetterTextWatcher(
                binding.frInfantInfoTiSurname,
                true,
                getStrings(R.string.CheckYourInformation)
            )
        )

        // Domestic forms hide country of issue, additional info and the passport title, and show
        // the document type toggle. Other forms do the reverse. validated() requires country of
        // issue only while that spinner is visible.
        if (ApisFormTypeCode.isDomesticFormType(viewModel.formTypeCode?.formType.getOrZero())) {

            binding.frInfantInfoTvCountryOfIssue.visibility = View.GONE
            binding.frInfantInfoTsCountryOfIssue.visibility = View.GONE
            binding.viewCountryOfIssue.visibility = View.GONE
            binding.frInfantInfoClAdditionalInfo.visibility = View.GONE
            binding.frInfantInfoClDocumentType.visibility = View.VISIBLE
            binding.frInfantInfoTvPassportInformationTitle.visibility = View.GONE
        } else {
            binding.frInfantInfoTvCountryOfIssue.visibility = View.VISIBLE
            binding.frInfantInfoTsCountryOfIssue.visibility = View.VISIBLE
            binding.viewCountryOfIssue.visibility = View.VISIBLE
            binding.frInfantInfoClAdditionalInfo.visibility = View.VISIBLE
            binding.frInfantInfoClDocumentType.visibility = View.GONE
            binding.frInfantInfoTvPassportInformationTitle.visibility = View.VISIBLE
        }

        // The left toggle means TCKN: it hides expiry and allows 11 numeric characters. The right
        // toggle means passport: it shows expiry and allows 30 characters of text. Hiding expiry
        // also drops the expiry check in validated().
        binding.frInfantInfoTfcDocumentType.setOnCheckedChangeListener { checkedType ->
            if (checkedType === TFormCheckBox.TFormCheckBoxType.LEFT) {
                viewModel.documentTypeCode = ApisDocumentType.TCKN.type
                binding.frInfantInfoTiDocumentNumber.hint = getStrings(R.string.TcknReq)
                binding.frInfantInfoTiExpiryDate.visibility = View.GONE
                binding.frInfantInfoEtDocumentNumber.filters = arrayOf(InputFilter.LengthFilter(11))
                binding.frInfantInfoEtDocumentNumber.inputType = InputType.TYPE_CLASS_NUMBER
            } else {
                viewModel.documentTypeCode = ApisDocumentType.PASSPORT.type
                binding.frInfantInfoTiDocumentNumber.hint =
                    getStrings(R.string.PassportNumberReq)
                binding.frInfantInfoTiExpiryDate.visibility = View.VISIBLE
                binding.frInfantInfoEtDocumentNumber.filters = arrayOf(InputFilter.LengthFilter(30))
                binding.frInfantInfoEtDocumentNumber.inputType = InputType.TYPE_CLASS_TEXT
            }
        }

        // This shows the section even on domestic forms, overriding the GONE set above. The
        // listener is cleared first so that setting isChecked here posts no event. For example, a
        // mandatory document with isAdditionalEnable false gives a visible, unchecked, clickable
        // box.
        if (viewModel.pageDataApisInfo?.isAdditonalDocumentMandatory == true || isAdditionalEnable) {
            binding.frInfantInfoClAdditionalInfo.visibility = View.VISIBLE
            binding.frInfantInfoCbAdditionalInfo.setOnCheckedChangeListener(null)
            binding.frInfantInfoCbAdditionalInfo.isChecked = isAdditionalEnable
            binding.frInfantInfoCbAdditionalInfo.isClickable = !isAdditionalEnable
        }
        binding.frInfantInfoCbAdditionalInfo.setOnCheckedChangeListener { _, isChecked ->
            isAdditionalEnable = isChecked
            val event = ApisAdditionalInfoInfantEvent()
            event.isAdditional = isAdditionalEnable
            BusProvider.post(event)
        }

        with(binding.frInfantInfoTsCountryOfIssue) {
            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    i: Int,
                    l: Long
                ) {
                    // Position 0 is the empty choice and maps to null. Position i maps to
                    // getItems()[i - 1], so position 3 reads item index 2.
                    viewModel.countryOfIssue = if (i == 0) null else binding.frInfantInfoTsCountryOfIssue.getItems()[i - 1] as THYKeyValueCountry
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            })
        }

        // Nationality
        with(binding.frInfantInfoTsNationality) {
            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                    viewModel.nationality =
                        if (i == 0) null else binding.frInfantInfoTsNationality.getItems()[i - 1]
                                as THYKeyValueCountry

                    // isNationalityTR is true only for a code equal to "tr", ignoring case. A null
                    // nationality becomes an empty string and posts false.
                    BusProvider.post(ApisNationalityInfantEvent().apply {
                        isNationalityTR = "tr".equals(viewModel.nationality?.code.orEmpty(), ignoreCase = true)
                    })
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            })
        }
    }

    private fun onBirthDateClick() {
        // The minimum is two years before the departure of the last segment of the last
        // origin-destination flight, or two years before now when there is no departure date. The
        // maximum is now. For example, a departure day D allows birth dates from D minus two years
        // up to today.
        var departureDate: Date? = null
        val flightCheckinInfoList =
            viewModel.pageDataCheckinInfo?.originDestinationFlightList
        val destination = flightCheckinInfoList?.get(flightCheckinInfoList.size - 1)
        val goingWithFLightSegmentList = destination?.segmentList
        if (goingWithFLightSegmentList != null) departureDate =
            goingWithFLightSegmentList[goingWithFLightSegmentList.size - 1]?.departureDate

        val min: Calendar = Calendar.getInstance()
        val max: Calendar = Calendar.getInstance()
        if (departureDate != null) min.time = departureDate
        min.add(Calendar.YEAR, -2)

        val birthDate = binding.frInfantInfoEtDateofBirth.text.toString().trim()
        // The picker opens on the date already in the field, or on today when the field is empty.
        if (!TextUtils.isEmpty(birthDate)) {
            viewModel.selectedBirthDateCalendar.time = DateUtil.getDateWithoutTime(birthDate)
        } else {
            viewModel.selectedBirthDateCalendar.time = max.time
        }

        val datePickerBottom = DatePickerBottom.newInstance(
            viewModel.selectedBirthDateCalendar.get(Calendar.YEAR),
            viewModel.selectedBirthDateCalendar.get(Calendar.MONTH),
            viewModel.selectedBirthDateCalendar.get(Calendar.DAY_OF_MONTH),
            min,
            max
        )

        // Writes the picked year, month and day into the shared calendar and shows the result in
        // the field through getFormatedDate.
        datePickerBottom.setListener { startYear, startMonth, startDay ->
            viewModel.selectedBirthDateCalendar.set(Calendar.YEAR, startYear)
            viewModel.selectedBirthDateCalendar.set(Calendar.MONTH, startMonth)
            viewModel.selectedBirthDateCalendar.set(
                Calendar.DAY_OF_MONTH,
                startDay
            )

            binding.frInfantInfoEtDateofBirth.setText(DateUtil.getFormatedDate(viewModel.selectedBirthDateCalendar.time))
        }

        showFragment(FragmentFactory.Builder(datePickerBottom).build())
    }

    private fun onExpiryDateClick() {
        // newInstance receives max as its lower bound and min as its upper bound, so selectable
        // expiry dates run from four days ahead to fifty years ahead.
        val min: Calendar = Calendar.getInstance()
        min.add(Calendar.YEAR, 50)

        val max: Calendar = Calendar.getInstance()
        max.add(Calendar.DAY_OF_MONTH, 4)

        // The picker always opens on the earliest allowed expiry date, whatever text the field
        // already holds.
        viewModel.selectedExpiryDateCalendar.time = max.time

        val datePickerBottom = DatePickerBottom.newInstance(
            viewModel.selectedExpiryDateCalendar.get(Calendar.YEAR),
            viewModel.selectedExpiryDateCalendar.get(Calendar.MONTH),
            viewModel.selectedExpiryDateCalendar.get(Calendar.DAY_OF_MONTH),
            max,
            min
        )

        datePickerBottom.setListener { startYear, startMonth, startDay ->
            viewModel.selectedExpiryDateCalendar.set(Calendar.YEAR, startYear)
            viewModel.selectedExpiryDateCalendar.set(Calendar.MONTH, startMonth)
            viewModel.selectedExpiryDateCalendar.set(
                Calendar.DAY_OF_MONTH,
                startDay
            )

            binding.frInfantInfoEtExpiryDate.setText(DateUtil.getFormatedDate(viewModel.selectedExpiryDateCalendar.time))
        }

        showFragment(FragmentFactory.Builder(datePickerBottom).build())
    }

    /**
     * Checks the fields in order and stops at the first failure, showing that field's error. It
     * returns true only when every check passes. Name length is measured after trimming and must
     * be 2 to 50, so "A" or a 51-character name fails; the name validity check then runs on the
     * untrimmed text.
     */
    fun validated(): Boolean {
        val firsName = binding.frInfantInfoEtFirstName.text.toString().trim()
        if (firsName.length < 2 || firsName.length > 50) {
            binding.frInfantInfoTiFirstName.isErrorEnabled = true
            binding.frInfantInfoTiFirstName.error = getStrings(R.string.FormNameErrorText)
            return false
        } else
            if (!Utils.isValidName(binding.frInfantInfoEtFirstName.text.toString(), true)) {
            binding.frInfantInfoTiFirstName.error =
                getStrings(R.string.CheckYourInformation)
            return false
        } else binding.frInfantInfoTiFirstName.isErrorEnabled = false

        val lastName = binding.frInfantInfoEtSurname.text.toString().trim()
        if (lastName.length < 2 || lastName.length > 50) {
            binding.frInfantInfoTiSurname.isErrorEnabled = true
            binding.frInfantInfoTiSurname.error = getStrings(R.string.FormSurnameErrorText)
            return false
        } else
            if (!Utils.isValidName(binding.frInfantInfoEtSurname.text.toString(), true)) {
            binding.frInfantInfoTiSurname.error =
                getStrings(R.string.CheckYourInformation)
            return false
        } else binding.frInfantInfoTiSurname.isErrorEnabled = false

        // Null means the placeholder row is selected or nothing was ever picked.
        if (viewModel.nationality == null) {
            binding.frInfantInfoTvNationalityError.visibility = View.VISIBLE
            binding.frInfantInfoTvNationalityError.text =
                getStrings(R.string.FormCitizenshipErrorText)
            return false
        } else binding.frInfantInfoTvNationalityError.visibility = View.GONE

        if (!binding.frInfantInfoTfcGenderType.isChecked) {
            binding.frInfantInfoTvGenderTypeError.visibility = View.VISIBLE
            binding.frInfantInfoTvGenderTypeError.text =
                getStrings(R.string.AddPassengerAlert2)
            return false
        } else binding.frInfantInfoTvGenderTypeError.visibility = View.GONE

        val documentNumber = binding.frInfantInfoEtDocumentNumber.text.toString().trim()
        // These are exact comparisons, unlike the trimmed and uppercased one in fillApisForm. Any
        // other type, including the empty string that documentTypeCode returns for null, fails
        // with the blank fields error.
        if (documentTypeCode == ApisDocumentType.TCKN.type) {
            if (!Utils.isValidTcNo(documentNumber)) {
                binding.frInfantInfoTiDocumentNumber.isErrorEnabled = true
                binding.frInfantInfoTiDocumentNumber.error =
                    getStrings(R.string.FormTcknErrorText)
                return false
            } else {
                binding.frInfantInfoTiDocumentNumber.isErrorEnabled = false
                binding.frInfantInfoTiDocumentNumber.error = null
            }
        } else if (documentTypeCode == ApisDocumentType.PASSPORT.type) {
            if (!Utils.isValidPassportNo(documentNumber)) {
                binding.frInfantInfoTiDocumentNumber.isErrorEnabled = true
                binding.frInfantInfoTiDocumentNumber.error =
                    getStrings(R.string.FormPassportNumberErrorText)
                return false
            } else {
                binding.frInfantInfoTiDocumentNumber.isErrorEnabled = false
                binding.frInfantInfoTiDocumentNumber.error = null
            }
        } else {
            binding.frInfantInfoTiDocumentNumber.isErrorEnabled = true
            binding.frInfantInfoTiDocumentNumber.error =
                getStrings(R.string.ErrorBlankFields)
            return false
        }

        // Visibility was set in setUI, so only non-domestic forms require a country of issue.
        if (binding.frInfantInfoTsCountryOfIssue.visibility == View.VISIBLE && viewModel.countryOfIssue == null) {
            binding.frInfantInfoTvCountryOfIssueError.visibility = View.VISIBLE
            binding.frInfantInfoTvCountryOfIssueError.text =
                getStrings(R.string.FormPassportCountryOfIssueErrorText)
            return false
        } else binding.frInfantInfoTvCountryOfIssueError.visibility = View.GONE

        if (TextUtils.isEmpty(binding.frInfantInfoEtDateofBirth.text.toString())) {
            binding.frInfantInfoTiDateofBirth.isErrorEnabled = true
            binding.frInfantInfoTiDateofBirth.error =
                getStrings(R.string.FormDateOfBirthErrorText)
            return false
        } else {
            binding.frInfantInfoTiDateofBirth.isErrorEnabled = false
            binding.frInfantInfoTiDateofBirth.error = null
        }

        val expireDateValue = binding.frInfantInfoEtExpiryDate.text.toString()
        // Expiry is required only while its layout is visible, which the TCKN toggle turns off. On
        // failure the view scrolls to the bottom.
        if (binding.frInfantInfoTiExpiryDate.visibility == View.VISIBLE && TextUtils.isEmpty(
                expireDateValue
            )
        ) {
            binding.frInfantInfoTiExpiryDate.isErrorEnabled = true
            binding.frInfantInfoTiExpiryDate.error =
                getStrings(R.string.FormPassportExpiryDateErrorText)
            moveToScroll()
            return false
        } else {
            binding.frInfantInfoTiExpiryDate.isErrorEnabled = false
            binding.frInfantInfoTiExpiryDate.error = null
        }

        return true
    }

    private fun moveToScroll() {
        // post queues the scroll on the view's message queue, so it runs after the pending layout
        // changes.
        binding.frInfantInfoNsvScroll.post {
            run { binding.frInfantInfoNsvScroll.fullScroll(View.FOCUS_DOWN) }
        }
    }

    val dateOfBirth: Date?
        get() = if (binding.frInfantInfoEtDateofBirth.text != null) DateUtil.getDateWithoutTime(
            binding.frInfantInfoEtDateofBirth.text.toString()
        ) else null

    /**
     * Returns null whenever the type is TCKN (trimmed and uppercased) or the field is empty.
     * Otherwise it parses the field text.
     */
    val expiryDate: Date?
        get() {
            var expiryDate: Date? = null
            val typeCode = viewModel.documentTypeCode
            if (typeCode != null && !TextUtils.isEmpty(typeCode) && TextUtils.equals(
                    typeCode.trim().uppercase(Locale.getDefault()), ApisDocumentType.TCKN.type
                )
            ) return null
            else if (!TextUtils.isEmpty(binding.frInfantInfoEtExpiryDate.text.toString())) expiryDate =
                DateUtil.getDateWithoutTime(binding.frInfantInfoEtExpiryDate.text.toString())

            return expiryDate
        }

    val documentNumber: String
        get() = binding.frInfantInfoEtDocumentNumber.text.toString()

    /**
     * Never null: a missing type in the view model reads as an empty string, which validated()
     * rejects.
     */
    val documentTypeCode: String
        get() = viewModel.documentTypeCode.orEmpty()

    val firstName: String
        get() = binding.frInfantInfoEtFirstName.text.toString()

    /**
     * The left toggle reads as MALE and the right as FEMALE. With no toggle checked it stays NONE.
     */
    val genderType: GenderType
        get() {
            var genderType = GenderType.NONE
            if (binding.frInfantInfoTfcGenderType.checkedType === TFormCheckBox.TFormCheckBoxType.LEFT) genderType =
                GenderType.MALE
            else if (binding.frInfantInfoTfcGenderType.checkedType === TFormCheckBox.TFormCheckBoxType.RIGHT) genderType =
                GenderType.FEMALE
            return genderType
        }

    /**
     * All spaces are removed, so "Van Dam" returns "VanDam". firstName keeps its spaces.
     */
    val surname: String
        get() = binding.frInfantInfoEtSurname.text.toString().replace(" ", "")

    @Subscribe
    fun onResponse(response: GetCountryListResponse?) {
        // The list is stored only when the response, its info and the list are all non-null. The
        // loaded flag is set regardless, so DataLoadedEvent goes out even after a null response.
        if (response != null && response.info != null && response.info!!.countryList != null) {
            viewModel.setCountryList(response.info!!.countryList ?: arrayListOf())
        }

        viewModel.setIsLoadedLookupRequest(true)
    }

    private fun preFillForm() {
        // Turkey is looked up in the view model's country list and selected only when found.
        if (viewModel.isTurkishPassenger()) {
            val country = CheckInUtil.getTurkeyAsKeyValue(viewModel.countryListAsArrayList)
            country?.let { binding.frInfantInfoTsNationality.setSelectedItem(country) }
        }

        // FEMALE or FEMALE2 selects the right toggle. Every other value, NONE included, selects
        // the left one, so gender is always checked after this runs.
        if (viewModel.getPassengerGender() == GenderType.FEMALE || viewModel.getPassengerGender() == GenderType.FEMALE2) {
            binding.frInfantInfoTfcGenderType.setChecked(
                true,
                TFormCheckBox.TFormCheckBoxType.RIGHT
            )
        } else {
            binding.frInfantInfoTfcGenderType.setChecked(
                true,
                TFormCheckBox.TFormCheckBoxType.LEFT
            )
        }

        val passengerDateOfBirth = viewModel.getPassengerDateOfBirth()
        if (passengerDateOfBirth != null) {
            // The calendar is updated together with the field, so the birth date picker opens on
            // this date.
            viewModel.selectedBirthDateCalendar.time = passengerDateOfBirth
            binding.frInfantInfoEtDateofBirth.setText(
                DateUtil.getFormatedDate(
                    passengerDateOfBirth
                )
            )
        }
    }

    fun fillFromMernisResponse() {
        viewModel.mernisData?.let { mernisData ->

            binding.frInfantInfoEtFirstName.setText(mernisData.name)
            binding.frInfantInfoEtSurname.setText(mernisData.surname)
            // Only the exact string "Türkiye" selects Turkey. Any other nationality leaves the
            // spinner untouched.
            if (mernisData.nationality != null && mernisData.nationality == "Türkiye") {
                val country =
                    CheckInUtil.getTurkeyAsKeyValue(viewModel.countryListAsArrayList)
                country?.let { binding.frInfantInfoTsNationality.setSelectedItem(country) }
            }
            // A gender equal to MernisGenderEnum.MALE selects the left toggle. Anything else,
            // including null, selects the right one.
            if (mernisData.gender == MernisGenderEnum.MALE.gender) {
                binding.frInfantInfoTfcGenderType.setChecked(
                    true,
                    TFormCheckBox.TFormCheckBoxType.LEFT
                )
            } else {
                binding.frInfantInfoTfcGenderType.setChecked(
                    true,
                    TFormCheckBox.TFormCheckBoxType.RIGHT
                )
            }
            // The parsed date feeds both the picker's calendar and the field, which is re-rendered
            // with getFormatedDate.
            val dateOfBirth =
                DateUtil.getDateWithoutTime(mernisData.birthDate)

            viewModel.selectedBirthDateCalendar.time = dateOfBirth

            binding.frInfantInfoEtDateofBirth.setText(DateUtil.getFormatedDate(dateOfBirth))
            binding.frInfantInfoEtDocumentNumber.setText(mernisData.tckn)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_apis_infant_info
    }
}
