/*
 * Shows a form for editing or adding one travel passenger, checks the input and hands the result
 * back over the Otto event bus. onDialogViewCreated reads the passenger from the arguments into
 * the view model, fills the form, loads the frequent flyer program list and wires the buttons. The
 * Update button runs validateAndSave, then a duplicate and citizenship check, then savePassenger.
 * Local and transient passengers are posted at once, or after a flyer number validation request.
 * Server passengers go through companion update or delete requests, whose @Subscribe handlers
 * apply the flyer data, post the event and dismiss. The view model's selectedPassenger,
 * selectedBirthDate and selectedSpnType are the state shared by all these steps.
 */
package com.weltatix.mobile.ui.common

import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.DgBookingEditPassengerBinding
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.DeleteCompanionResponse
import com.weltatix.mobile.network.responses.GetFFProgramDetailResponse
import com.weltatix.mobile.network.responses.GetUpdateCompanionResponse
import com.weltatix.mobile.network.responses.ValidateFlyerNumberResponse
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.ui.booking.util.model.EventEditPassengerModel
import com.weltatix.mobile.ui.common.util.enums.PassengerProviderType
import com.weltatix.mobile.ui.profile.model.enums.CitizienType
import com.weltatix.mobile.ui.profile.util.view.CVSpinner
import com.weltatix.mobile.ui.reissue.FRPickInfantPassenger
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.LetterTextWatcher
import com.weltatix.mobile.util.PassengerTypeUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TTextWatcher
import com.weltatix.mobile.util.enums.AirlineCode
import com.weltatix.mobile.util.enums.GenderType
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.extensions.asInt
import com.weltatix.mobile.util.extensions.deepClone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.widget.TEdittext
import com.weltatix.mobile.widget.TFormCheckBox
import com.weltatix.mobile.widget.TFormCheckBox.TFormCheckBoxType
import com.weltatix.mobile.widget.TTextView
import com.weltatix.mobile.widget.datepickertest.DatePickerBottom
import java.util.Calendar
import java.util.Locale

/**
 * Bound to DgBookingEditPassengerBinding and built through newInstance, which supplies the
 * "selectedPassenger", "fromFragment" and "isEditablePassengerDialog" arguments read throughout
 * the class.
 */
class FREditPassengerDialog : BindableBaseDialogFragment<DgBookingEditPassengerBinding>() {

    /**
     * Supplies the field validators, the frequent flyer program detail request and the flyer
     * number validation request.
     */
    private val passengerViewModel: FrAddPassengerViewModel by viewModels()
    /**
     * Holds the dialog's working state (pageData, selectedPassenger, selectedBirthDate,
     * selectedSpnType) and builds the companion update and delete requests and the bus events.
     */
    private val viewModel: FREditPassengerDialogViewModel by viewModels()

    override fun getCustomLayoutId(): Int = R.layout.dg_booking_edit_passenger

    /**
     * Order matters: pageData and selectedPassenger must be set before the form is filled, before
     * the date picker reads the passenger types and before the flyer number hint is computed.
     * setUIForSelectedPassenger also attaches the checkbox listeners before it fills the form.
     */
    override fun onDialogViewCreated() {
        // Precondition: pageData must be a non-null BasePage, otherwise this cast throws.
        viewModel.pageData = pageData as BasePage
        initPassenger()
        initDialogTitle()
        bindViewInteractions()
        setUIForSelectedPassenger(viewModel.selectedPassenger)
        requestFlyerNumber()
        initButtonListeners()
    }

    /**
     * The screen name depends on the caller's simple class name passed as "fromFragment"; a
     * missing or unknown caller gives null.
     */
    override fun getGAScreenName(): String? {
        return when (arguments?.getString("fromFragment").orEmpty()) {
            FRPickPassenger::class.java.simpleName -> "OB-SelectPassenger_AddPassenger_Edit"
            FRSummary::class.java.simpleName -> "OB-PNRSummary_PassengerEdit"
            FRPickInfantPassenger::class.java.simpleName -> "My_Trips_Manage_Reservation_Manage_Menu_Add_New_Passenger_Edit"
            else -> null
        }
    }

    private fun initPassenger() {
        // API 33 added the typed getSerializable overload; older versions use the untyped call
        // with a safe cast. Either way, a missing argument leaves selectedPassenger null.
        viewModel.selectedPassenger = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable("selectedPassenger", THYTravelerPassenger::class.java)
        } else {
            arguments?.getSerializable("selectedPassenger") as? THYTravelerPassenger
        }
    }

    private fun bindViewInteractions() {
        binding.run {
            // Both name watchers report their error text through the matching text input layout
            // rather than through the edit text itself.
            dgBookingEditPassengerEtAddName.addTextChangedListener(LetterTextWatcher(dgBookingEditPassengerTiAddName,
                true,
                getStrings(R.string.CheckYourInformation)))
            dgBookingEditPassengerEtAddLastName.addTextChangedListener(LetterTextWatcher(dgBookingEditPassengerTiAddLastName,
                true,
                getStrings(R.string.CheckYourInformation)))
            // Deleting is not offered when the dialog is opened from the summary page
            frPassengerDetailBtnDelete.isGone = arguments?.getString("fromFragment") == FRSummary::class.java.simpleName
            frPassengerDetailBtnDelete.isClickable = !(arguments?.getString("fromFragment") == FRSummary::class.java.simpleName)
        }
    }

    private fun initButtonListeners() {
        binding.run {
            // Update runs the whole validation chain. Delete is routed by provider type. The birth
            // date field opens a picker instead of taking typed input.
            frPassengerDetailBtnUpdate.setOnClickListener { validateAndSave() }
            frPassengerDetailBtnDelete.setOnClickListener { deletePassenger() }
            dgBookingEditPassengerEtAddDateOfBirth.setOnClickListener { showDatePickerDialog() }
            dgBookingEditPassengerIvClose.setOnClickListener { dismiss() }
        }
    }

    /**
     * The Edit title is used only when "isEditablePassengerDialog" is true; newInstance defaults
     * it to false, so the Add title is the default. The returned view is not used by
     * onDialogViewCreated.
     */
    private fun initDialogTitle() : TTextView {
        return binding.dgBookingEditPassengerTitle.apply {
            text = if (arguments?.getBoolean("isEditablePassengerDialog") == true) {
                getStrings(R.string.EditNewPassengers)
            } else {
                getStrings(R.string.AddNewPassengers)
            }
        }
    }

    private fun requestFlyerNumber() {
        // The hint is set in the callback, after passengerTypeReq has been resolved; an asterisk
        // marks the flyer number as required for this passenger type.
        viewModel.initPassengerTypeReq {
            binding.dgBookingEditPassengerEtAddFlyerNumber.hint =
                if (PassengerTypeUtil.isFFidRequired(viewModel.passengerTypeReq)) {
                    Strings.getString(R.string.FlyerNumber) + "*"
                } else {
                    Strings.getString(R.string.FlyerNumber)
                }
        }
        // The program list arrives later in onResponse(GetFFProgramDetailResponse), which fills
        // the program spinner.
        enqueue(passengerViewModel.getFFProgramDetailRequest())
    }

    private fun deletePassenger() {
        // Server passengers stay on screen until DeleteCompanionResponse arrives. Local and
        // transient ones are removed through the bus at once. A null passenger or any other
        // provider type does nothing.
        when (viewModel.selectedPassenger?.passengerProviderType) {
            PassengerProviderType.SERVER -> enqueue(viewModel.getCompanionDeleteReq())
            PassengerProviderType.LOCAL, PassengerProviderType.TRANSIENT -> {
                BusProvider.post(viewModel.getPassengerDeleteEvent())
                dismiss()
            }
            else -> {}
        }
    }

    private fun showDatePickerDialog() {
        val passengerType = viewModel.selectedPassenger?.passengerTypeCode
        // Both bounds come from the passenger's type code and the page's passenger type list;
        // either may be null, which leaves that side of the range open.
        val passengerMinBirthdayDate = PassengerTypeUtil.getPassengerMinBirthdayDate(passengerType,
            viewModel.pageData?.passengerTypes)
        val passengerMaxBirthdayDate = PassengerTypeUtil.getPassengerMaxBirthdayDate(passengerType,
            viewModel.pageData?.passengerTypes)

        val passengerBirthDate = binding.dgBookingEditPassengerEtAddDateOfBirth.text.toString()
        // The picker opens on the date already in the field; if the field is empty, it opens on
        // the latest allowed birth date.
        if (passengerBirthDate.isNotEmpty()) {
            viewModel.selectedBirthDate.time = DateUtil.getDateWithoutTime(passengerBirthDate)
        } else {
            viewModel.selectedBirthDate.time = passengerMaxBirthdayDate.time
        }
        val changeDateFragment = DatePickerBottom.newInstance(viewModel.selectedBirthDate[Calendar.YEAR],
            viewModel.selectedBirthDate[Calendar.MONTH],
            viewModel.selectedBirthDate[Calendar.DAY_OF_MONTH],
            passengerMinBirthdayDate,
            passengerMaxBirthdayDate)

        // Month values go in and come back in Calendar.MONTH form, so they are written back
        // without any offset.
        changeDateFragment.setListener { year, month, day ->
            viewModel.selectedBirthDate.set(Calendar.YEAR, year)
            viewModel.selectedBirthDate.set(Calendar.MONTH, month)
            viewModel.selectedBirthDate.set(Calendar.DAY_OF_MONTH, day)

            // A picked date outside the range is clamped to the nearest bound. In that case the
            // bound object itself becomes selectedBirthDate.
            passengerMinBirthdayDate?.let { minDate ->
                if (viewModel.selectedBirthDate.compareTo(minDate) < 0) {
                    viewModel.selectedBirthDate = minDate
                }
            }

            passengerMaxBirthdayDate?.let { maxDate ->
                if (viewModel.selectedBirthDate.compareTo(maxDate) > 0) {
                    viewModel.selectedBirthDate = maxDate
                }
            }

            // The field shows the date in DateUtil's Latin format, which showDatePickerDialog and
            // hasUserChangedAnyInformation later parse or compare as text.
            binding.dgBookingEditPassengerEtAddDateOfBirth.setText(
                DateUtil.getFormattedLatinDate(viewModel.selectedBirthDate.time))
        }
        showFragment(FragmentFactory.Builder(changeDateFragment).build())
    }

    private fun checkNationalityAndSavePassenger(isCheckedLeft: Boolean) {
        // The citizenship chosen on the form is applied to a deep clone, so selectedPassenger is
        // not changed before the duplicate check allows the save. A null selectedPassenger makes
        // the whole method do nothing.
        val passenger = viewModel.selectedPassenger?.deepClone<THYTravelerPassenger>()
        changeUserCitizenship(if (binding.dgBookingEditPassengerCitizenShipFormCheckBox.checkedType == TFormCheckBoxType.LEFT) {
            CitizienType.TC
        } else {
            CitizienType.OTHER
        }, passenger)

        passenger?.let { thyTravelerPassenger ->
            if (!hasUserChangedAnyInformation(thyTravelerPassenger)) {
                savePassenger()
                return
            }
            checkNationalityTCAndSavePassenger(thyTravelerPassenger, isCheckedLeft)
        }
    }

    private fun checkNationalityTCAndSavePassenger(passenger: THYTravelerPassenger, isCheckedLeft: Boolean) {
        val pickPassengerController = viewModel.pageData?.pickPassengerController
        // isPassengerExist returns -1 when no matching passenger is found. Without a controller on
        // the page, the duplicate check is skipped.
        if (pickPassengerController != null && pickPassengerController.isPassengerExist(passenger) != -1) {
            // A duplicate blocks the save; the toast text differs for a TC citizen and for any
            // other citizenship.
            if (isCheckedLeft) {
                DialogUtils.showToast(context, getStrings(R.string.AddPassengerAlertIdentity2))
            } else {
                DialogUtils.showToast(context, getStrings(R.string.AddPassengerAlert8))
            }
        } else {
            // Only after the duplicate check passes is the citizenship written to
            // selectedPassenger itself.
            changeUserCitizenship(if (isCheckedLeft) CitizienType.TC else CitizienType.OTHER, viewModel.selectedPassenger)
            savePassenger()
        }
    }

    /**
     * Returns true when any one of name, surname, birth date or TCKN differs from the passenger,
     * ignoring case. The stored birth date is turned into text by DateUtil.getDateWithoutTime and
     * compared with the field text.
     */
    private fun hasUserChangedAnyInformation(passenger: THYTravelerPassenger): Boolean {
        val passengerBirthDate = DateUtil.getDateWithoutTime(passenger.dateOfBirth)
        val name = binding.dgBookingEditPassengerEtAddName.text.toString()
        val surname = binding.dgBookingEditPassengerEtAddLastName.text.toString()
        val citizenShipId = binding.dgBookingEditPassengerEtAddTCKN.text.toString()
        val dateofBirthday = binding.dgBookingEditPassengerEtAddDateOfBirth.text.toString()

        // By the time this runs, validateAndSave has already copied the uppercased name and
        // surname into selectedPassenger. Because the comparison ignores case, those names match
        // their form fields.
        return !passenger.name.equals(name, true) || !passenger.surname.equals(surname, true) || !dateofBirthday.equals(
            passengerBirthDate,
            true) || !citizenShipId.equals(passenger.citizenship, true)
    }

    private fun savePassenger() {
        // A null passenger or an unknown provider type saves nothing.
        when (viewModel.selectedPassenger?.passengerProviderType) {
            PassengerProviderType.SERVER -> {
                // The flyer data and email are applied to the passenger before the update
                // request is built from it.
                setPassengerMSInfo(viewModel.selectedPassenger)
                // The result arrives in onResponse(GetUpdateCompanionResponse), which posts the
                // edit event and dismisses the dialog.
                enqueue(viewModel.getCompanionUpdateReq())
            }

            PassengerProviderType.LOCAL, PassengerProviderType.TRANSIENT -> {
                val spnProgramSelectedItem = binding.dgBookingEditPassengerSpnProgram.getSelectedItem<THYKeyValue>()
                val flyerNumber = binding.dgBookingEditPassengerEtAddFlyerNumber.text.toString()
                // Without both a program and a flyer number, the frequent flyer data is cleared
                // and the passenger is posted at once, without a server round trip.
                if (spnProgramSelectedItem == null || !flyerNumber.isNotEmpty()) {
                    viewModel.selectedPassenger?.apply {
                        ffNumber = null
                        setFFPProgramCardType(null)
                        ffProgramme = null
                        // The field already holds the whitespace-stripped email that
                        // validateAndSave wrote back.
                        email = binding.dgBookingEditPassengerEtAddEmail.text.toString()
                    }
                    val passengerEvent = EventEditPassengerModel().apply {
                        thyTravelerPassenger = viewModel.selectedPassenger
                    }
                    BusProvider.post(passengerEvent)
                    dismiss()
                } else {
                    // With a program and a number, the flyer number is checked on a clone.
                    // onResponse(ValidateFlyerNumberResponse) then applies the form data to
                    // selectedPassenger and posts it.
                    val requestPassenger = viewModel.selectedPassenger?.deepClone<THYTravelerPassenger>()
                    setPassengerMSInfo(requestPassenger)
                    requestPassenger?.let {
                        enqueue(passengerViewModel.getValidationRequest(it))
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Copies the program, card type, flyer number and email from the form into the given
     * passenger. A null passenger or an infant is left unchanged.
     */
    private fun setPassengerMSInfo(passenger: THYTravelerPassenger?) {
        val spnProgramSelectedItem = binding.dgBookingEditPassengerSpnProgram.getSelectedItem<THYKeyValue>()
        // Frequent flyer data is not applied to infants
        val requestPassenger = passenger?.takeIf { it.passengerTypeCode != PassengerTypeCode.INF }
        requestPassenger?.let { thyTravelerPassenger ->
            val flyerNumber = binding.dgBookingEditPassengerEtAddFlyerNumber.text.toString()
            val email = binding.dgBookingEditPassengerEtAddEmail.text.toString()
            // Without a selected program or a flyer number, the program and card type are cleared;
            // otherwise both are taken from the spinner item.
            if (spnProgramSelectedItem == null || !flyerNumber.isNotEmpty()) {
                thyTravelerPassenger.apply {
                    ffProgramme = null
                    setFFPProgramCardType(null)
                }
            } else {
                thyTravelerPassenger.apply {
                    ffProgramme = spnProgramSelectedItem.name
                    setFFPProgramCardType(spnProgramSelectedItem.code)
                }
                // This writes to selectedPassenger, which is a different object from passenger
                // when a clone was passed in.
                viewModel.selectedPassenger?.ffNumber = flyerNumber
            }
            // An empty email field keeps the passenger's previous email. The flyer number below is
            // always overwritten, even with an empty string.
            if (email.isNotEmpty()) thyTravelerPassenger.email = email
            thyTravelerPassenger.ffNumber = flyerNumber
        }
    }

    @Subscribe
    fun onResponse(event: GetFFProgramDetailResponse?) {
        if (isAdded) {
            event?.resultInfo?.let {
                binding.dgBookingEditPassengerSpnProgram.refreshViewContent(it.detailsList)
                // A stored card type is preselected together with its number. A code that is not
                // in the returned list leaves the spinner and the field as refreshed.
                if (viewModel.selectedPassenger?.ffProgramCardType.isNotNullAndEmpty()) {
                    val selectedItem = it.detailsList?.find { thyKeyValues ->
                        thyKeyValues.code == viewModel.selectedPassenger?.ffProgramCardType
                    }
                    if (selectedItem != null) {
                        binding.dgBookingEditPassengerSpnProgram.setSelectedItem(selectedItem)
                        binding.dgBookingEditPassengerEtAddFlyerNumber.setText(viewModel.selectedPassenger?.ffNumber)
                    }
                } else {
                    // With no stored card type, an item carrying only the "TK" code is selected
                    // and remembered as the current program.
                    val thyKeyValue = THYKeyValue()
                    thyKeyValue.code = "TK"
                    viewModel.selectedSpnType = "TK"
                    binding.dgBookingEditPassengerSpnProgram.setSelectedItem(thyKeyValue)
                }
                // The listener is attached after the preselection above.
                binding.dgBookingEditPassengerSpnProgram.setItemSelectListener(object : CVSpinner.ItemSelectListener() {
                    override fun onItemSelected(value: THYKeyValue?) {
                        // Clearing the program hides the flyer number input.
                        if (value == null) {
                            binding.dgBookingEditPassengerTiAddFlyerNumber.gone()
                            return
                        }

                        binding.dgBookingEditPassengerTiAddFlyerNumber.visible()
                        binding.dgBookingEditPassengerEtAddFlyerNumber.run {
                            // Switching to a different program clears the typed number.
                            // Reselecting the same code keeps it, because selectedSpnType
                            // remembers the last code.
                            if (viewModel.selectedSpnType != value.code) {
                                setText("")
                                viewModel.selectedSpnType = value.code
                            }
                            // The length limit comes from the TK length resource, whatever program
                            // is chosen.
                            val filters: Array<InputFilter> =
                                arrayOf(InputFilter.LengthFilter(R.integer.frAddNewPassenger_etAddFlyerNumberLengthTK.asInt(context)))
                            error = null
                            binding.dgBookingEditPassengerEtAddFlyerNumber.filters = filters
                            // Only the AirlineCode.TURKISH_AIRLINES code gets a numeric keyboard;
                            // every other program accepts text.
                            inputType =
                                if (value.code.equals(AirlineCode.TURKISH_AIRLINES.airlineCode)) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
                        }
                    }
                })
            }
        }
    }

    private fun setUIForSelectedPassenger(passenger: THYTravelerPassenger?) {
        // The listeners are attached even when passenger is null, in which case the form stays
        // empty.
        setCheckBoxControl()
        setDefaultControl(binding.dgBookingEditPassengerEtAddName)
        setDefaultControl(binding.dgBookingEditPassengerEtAddLastName)
        setDefaultControl(binding.dgBookingEditPassengerEtAddEmail)
        setDefaultControl(binding.dgBookingEditPassengerEtAddFlyerNumber)

        passenger ?: return
        passenger.let { thyTravelerPassenger ->
            viewModel.selectedSpnType = thyTravelerPassenger.ffProgramCardType
            viewModel.selectedBirthDate.time = passenger.dateOfBirth
            // Infants do not get the infant group.
            if (passenger.passengerTypeCode == PassengerTypeCode.INF) {
                binding.dgBookingEditPassengerInfantGroup.gone()
            }
            if (passenger.name != null) {
                binding.dgBookingEditPassengerEtAddName.setText(passenger.name)
                binding.dgBookingEditPassengerEtAddLastName.setText(passenger.surname)
            }

            // MALE checks the left option and FEMALE the right one; any other value leaves gender
            // unchecked, which isGenderFormChecked later rejects.
            if (passenger.getGender() === GenderType.MALE) {
                binding.dgBookingEditPassengerGenderFormCheckBox.setChecked(true, TFormCheckBox.TFormCheckBoxType.LEFT)
            } else if (passenger.sex == GenderType.FEMALE) {
                binding.dgBookingEditPassengerGenderFormCheckBox.setChecked(true, TFormCheckBox.TFormCheckBoxType.RIGHT)
            }

            // This first choice is overridden below by docType, which decides the final
            // citizenship side and the TCKN text.
            if (passenger.tckn.isNotNullAndEmpty()) {
                binding.dgBookingEditPassengerCitizenShipFormCheckBox.setChecked(true, TFormCheckBox.TFormCheckBoxType.LEFT)
                binding.dgBookingEditPassengerEtAddTCKN.setText(passenger.tckn)
            } else {
                binding.dgBookingEditPassengerCitizenShipFormCheckBox.setChecked(true, TFormCheckBox.TFormCheckBoxType.RIGHT)
            }
            // This number may be replaced again when the program list response preselects a
            // program.
            binding.dgBookingEditPassengerEtAddFlyerNumber.setText(passenger.ffNumber)
            binding.dgBookingEditPassengerEtAddDateOfBirth.setText(DateUtil.getFormattedLatinDate(passenger.dateOfBirth))
            binding.dgBookingEditPassengerEtAddEmail.setText(passenger.email)

            if (passenger.docType != CitizienType.TC.getName()) {
                binding.dgBookingEditPassengerCitizenShipFormCheckBox.setChecked(true, TFormCheckBox.TFormCheckBoxType.RIGHT)
            } else {
                // For a TC document the TCKN field shows docID, replacing any tckn text set above.
                binding.dgBookingEditPassengerEtAddTCKN.setText(passenger.docID)
                binding.dgBookingEditPassengerCitizenShipFormCheckBox.setChecked(true, TFormCheckBox.TFormCheckBoxType.LEFT)
            }
        }
    }

    /**
     * Checks run in a fixed order and the first failure stops the save: name, surname, combined
     * length, gender, TCKN, email, birth date, flyer number. A null result from a validator ends
     * the method after its callback has shown the error.
     */
    private fun validateAndSave() {
        val name = binding.dgBookingEditPassengerEtAddName.text.toString().trim()
        val surname = binding.dgBookingEditPassengerEtAddLastName.text.toString().trim()
        val flyerNumber = binding.dgBookingEditPassengerEtAddFlyerNumber.text.toString()
        var email = binding.dgBookingEditPassengerEtAddEmail.text.toString()
        email = email.replace("\\s".toRegex(), "").trim()
        val dateOfBirth = binding.dgBookingEditPassengerEtAddDateOfBirth.text.toString()
        val selectedFFProgramItem = binding.dgBookingEditPassengerSpnProgram.getSelectedItem<THYKeyValue>()
        binding.dgBookingEditPassengerEtAddEmail.setText(email)

        // The name check uses the same minimum length resource as the surname check. A null
        // message clears any earlier error on the field.
        passengerViewModel.validateName(name,
            R.integer.frManageBooking_etSurnameMinLength.asInt(context),
            R.integer.max_name_length_without_space.asInt(context)) { errorMsg, isFocus ->
            binding.dgBookingEditPassengerEtAddName.error = errorMsg?.let(::getStrings)
            errorMsg?.let {
                if (!binding.dgBookingEditPassengerEtAddName.isShown) {
                    scrollToTopPosition(binding.dgBookingEditPassengerEtAddName)
                }
                if (isFocus) {
                    binding.dgBookingEditPassengerEtAddName.requestFocus()
                }
            }
        } ?: return

        passengerViewModel.validateSurname(surname,
            R.integer.frManageBooking_etSurnameMinLength.asInt(context),
            R.integer.max_surname_length_without_space.asInt(context)) { errorMsg, isFocus ->
            binding.dgBookingEditPassengerEtAddLastName.error = errorMsg?.let(::getStrings)
            errorMsg?.let {
                if (!binding.dgBookingEditPassengerEtAddLastName.isShown) {
                    scrollToTopPosition(binding.dgBookingEditPassengerEtAddLastName)
                }
                if (isFocus) {
                    binding.dgBookingEditPassengerEtAddLastName.requestFocus()
                }
            }
        } ?: return

        // The combined limit is checked only after each part has passed its own limit, and its
        // error is shown on the name field.
        passengerViewModel.validateNameAndSurnameLength(name,
            surname,
            R.integer.max_name_surname_length.asInt(context)) { errorMsg, isFocus ->
            binding.dgBookingEditPassengerEtAddName.error = errorMsg?.let(::getStrings)
            errorMsg?.let {
                if (!binding.dgBookingEditPassengerEtAddName.isShown) {
                    scrollToTopPosition(binding.dgBookingEditPassengerEtAddName)
                }
                if (isFocus) {
                    binding.dgBookingEditPassengerEtAddName.requestFocus()
                }
            }
        } ?: return

        if (!isGenderFormChecked()) return

        val tckn = binding.dgBookingEditPassengerEtAddTCKN.text.toString()
        val checkedType = binding.dgBookingEditPassengerCitizenShipFormCheckBox.checkedType
        // The TCKN rule depends on the citizenship side; its error appears as a toast rather than
        // as a field error.
        passengerViewModel.validateTCKN(tckn, checkedType) {
            it?.let {
                DialogUtils.showToast(context, getStrings(it))
                if (!binding.dgBookingEditPassengerEtAddTCKN.isShown) {
                    scrollToTopPosition(binding.dgBookingEditPassengerEtAddTCKN)
                }
            }
        } ?: return

        passengerViewModel.validateEmailAddress(email) {
            binding.dgBookingEditPassengerEtAddEmail.error = it?.let(::getStrings)
            it?.run {
                scrollToTopPosition(binding.dgBookingEditPassengerEtAddEmail)
            }
        } ?: return

        // The birth date can only be set through the picker, so an empty field means no date was
        // ever picked.
        if (dateOfBirth.isEmpty()) {
            DialogUtils.showToast(context, getStrings(R.string.AddPassengerAlert3))
            scrollToTopPosition(binding.dgBookingEditPassengerEtAddDateOfBirth)
            return
        }

        // Only a non-empty number under the "TK" program must have the exact resource length; for
        // a length of N, a number with N-1 characters fails. Other programs and empty numbers
        // pass.
        if (selectedFFProgramItem != null) {
            val flyerNumberLength = R.integer.frAddNewPassenger_etAddFlyerNumberLengthTK.asInt(context)
            if (selectedFFProgramItem.code.equals("TK") && flyerNumber.isNotEmpty()) {
                if (flyerNumber.length != flyerNumberLength) {
                    binding.dgBookingEditPassengerEtAddFlyerNumber.error = getStrings(R.string.FormFfidErrorText)
                    if (!binding.dgBookingEditPassengerEtAddFlyerNumber.isShown) {
                        scrollToBottomPosition(binding.dgBookingEditPassengerEtAddFlyerNumber)
                    }
                    return
                }
            }
        }

        // Locale.ROOT keeps the uppercasing independent of the device language. These writes stay
        // on selectedPassenger even if the duplicate check later blocks the save.
        viewModel.selectedPassenger?.apply {
            this.name = name.uppercase(Locale.ROOT)
            this.surname = surname.uppercase(Locale.ROOT)
            this.dateOfBirth = DateUtil.getDateWithoutTime(dateOfBirth)
        }
        // The left citizenship option stands for a TC citizen.
        checkNationalityAndSavePassenger(checkedType == TFormCheckBox.TFormCheckBoxType.LEFT)
    }

    private fun isGenderFormChecked(): Boolean {
        if (!binding.dgBookingEditPassengerGenderFormCheckBox.isChecked) {
            DialogUtils.showToast(context, getStrings(R.string.AddPassengerAlert2))
            scrollToTopPosition(binding.dgBookingEditPassengerGenderFormCheckBox)
            return false
        }
        return true
    }

    /**
     * TC copies the trimmed TCKN into both tckn and docID. OTHER blanks both of them. A null type
     * leaves the passenger unchanged.
     */
    private fun changeUserCitizenship(type: CitizienType?, passenger: THYTravelerPassenger?) {
        when (type) {
            CitizienType.TC -> {
                passenger?.tckn = binding.dgBookingEditPassengerEtAddTCKN.text.toString().trim()
                passenger?.isTcknSelected = true
                passenger?.citizenship = getString(R.string.TC)
                passenger?.docType = CitizienType.TC.getName()
                passenger?.docID = binding.dgBookingEditPassengerEtAddTCKN.text.toString().trim()
            }

            CitizienType.OTHER -> {
                passenger?.tckn = ""
                passenger?.isTcknSelected = false
                passenger?.citizenship = getString(R.string.Other)
                passenger?.docType = CitizienType.OTHER.getName()
                passenger?.docID = ""
            }

            else -> {}
        }
    }

    private fun setCheckBoxControl() {
        // The gender choice is written straight to selectedPassenger as soon as it changes, before
        // any validation runs.
        binding.dgBookingEditPassengerGenderFormCheckBox.setOnCheckedChangeListener { leftOrRight: TFormCheckBoxType? ->
            when (leftOrRight) {
                TFormCheckBoxType.LEFT -> viewModel.selectedPassenger?.sex = GenderType.MALE
                TFormCheckBoxType.RIGHT -> viewModel.selectedPassenger?.sex = GenderType.FEMALE
                else -> {}
            }
        }

        binding.dgBookingEditPassengerCitizenShipFormCheckBox.setOnCheckedChangeListener { leftOrRight: TFormCheckBoxType? ->
            when (leftOrRight) {
                // NONE and RIGHT hide the TCKN input; NONE also moves focus to the flyer number.
                TFormCheckBoxType.NONE -> {
                    binding.dgBookingEditPassengerEtAddFlyerNumber.requestFocus()
                    binding.dgBookingEditPassengerTiAddTCKN.gone()
                }

                TFormCheckBoxType.LEFT -> {
                    binding.dgBookingEditPassengerTiAddTCKN.visible()
                    // The scroll and focus are delayed by 100 ms so they run after the now visible
                    // TCKN field is laid out.
                    binding.dgBookingEditPassengerSvScroll.postDelayed({
                        binding.dgBookingEditPassengerSvScroll.fullScroll(ScrollView.FOCUS_DOWN)
                        binding.dgBookingEditPassengerEtAddTCKN.requestFocus()
                    }, 100)
                }

                TFormCheckBoxType.RIGHT -> {
                    binding.dgBookingEditPassengerTiAddTCKN.gone()
                }

                else -> {}
            }
        }
    }

    // Trims the input when it starts with a space character
    private fun setDefaultControl(edittext: TEdittext) {
        // setText triggers afterTextChanged again, but the trimmed text no longer starts with a
        // space, so it is not trimmed twice. Trailing spaces go as well: " ali " becomes "ali".
        edittext.addTextChangedListener(object : TTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val inputString = s.toString()
                if (inputString.isNotEmpty() && Character.isSpaceChar(inputString[0])) {
                    edittext.setText(inputString.trim())
                }
            }
        })
    }

    /**
     * The scroll is posted so it runs after pending layout. view.top is measured from the view's
     * parent.
     */
    private fun scrollToTopPosition(view: View) {
        binding.dgBookingEditPassengerSvScroll.post { binding.dgBookingEditPassengerSvScroll.scrollTo(0, view.top) }
    }

    private fun scrollToBottomPosition(view: View) {
        binding.dgBookingEditPassengerSvScroll.post { binding.dgBookingEditPassengerSvScroll.scrollTo(0, view.bottom) }
    }

    @Subscribe
    fun onResponse(event: GetUpdateCompanionResponse?) {
        if (isAdded && event != null) {
            setPassengerMSInfo(viewModel.selectedPassenger)
            BusProvider.post(viewModel.getEditPassengerEvent())
            dismiss()
        }
    }

    @Subscribe
    fun onResponse(event: ValidateFlyerNumberResponse?) {
        if (isAdded) {
            setPassengerMSInfo(viewModel.selectedPassenger)
            BusProvider.post(viewModel.getEditPassengerEvent())
            dismiss()
        }
    }

    @Subscribe
    fun onResponse(event: DeleteCompanionResponse?) {
        if (isAdded && event != null) {
            setPassengerMSInfo(viewModel.selectedPassenger)
            BusProvider.post(viewModel.getPassengerDeleteEvent())
            dismiss()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(
            thyTravelerPassenger: THYTravelerPassenger?,
            fromFragment: String?,
            isEditablePassengerDialog: Boolean? = false,
        ): FREditPassengerDialog {
            return FREditPassengerDialog().apply {
                arguments = bundleOf("selectedPassenger" to thyTravelerPassenger,
                    "fromFragment" to fromFragment,
                    "isEditablePassengerDialog" to isEditablePassengerDialog)
            }
        }
    }
}
