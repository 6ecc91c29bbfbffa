/*
 * Shows a dialog form where the user enters a new passenger, checks the entries and hands the
 * passenger to the list that opened it. onDialogViewCreated reads the passenger type and
 * PickPassengerController from the arguments, adapts the form to infant, child or other
 * passengers, requests the frequent flyer program list and wires the listeners. The checkbox
 * handlers update the one shared travelerPassenger while the user fills the form, above all its
 * provider type, which later picks the save path. savePassenger runs its checks in a fixed order
 * and stops at the first failure. It then either posts a PassengerAdditionEvent at once or
 * enqueues a flyer-number validation or add-companion request, and the bus handlers at the end
 * post the event and dismiss. Build instances through newInstance so the arguments are present.
 */
package com.weltatix.mobile.ui.common

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrAddnewpassengerBinding
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetAddCompanionResponse
import com.weltatix.mobile.network.responses.GetFFProgramDetailResponse
import com.weltatix.mobile.network.responses.ValidateFlyerNumberResponse
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYName
import com.weltatix.mobile.ui.common.util.PickPassengerController
import com.weltatix.mobile.ui.common.util.enums.PassengerProviderType
import com.weltatix.mobile.ui.common.util.model.PassengerAdditionEvent
import com.weltatix.mobile.ui.profile.model.enums.CitizienType
import com.weltatix.mobile.ui.profile.util.view.CVSpinner
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.LetterTextWatcher
import com.weltatix.mobile.util.PassengerTypeUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TTextWatcher
import com.weltatix.mobile.util.enums.AirlineCode
import com.weltatix.mobile.util.enums.GenderType
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.extensions.assignStateDescription
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrTrue
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.asInt
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.hideKeyboard
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.widget.TEdittext
import com.weltatix.mobile.widget.TFormCheckBox
import com.weltatix.mobile.widget.TFormCheckBox.TFormCheckBoxType
import com.weltatix.mobile.widget.datepickertest.DatePickerBottom
import java.io.Serializable
import java.util.Calendar
import java.util.Locale

class FRAddNewPassenger : BindableBaseDialogFragment<FrAddnewpassengerBinding>() {
    /**
     * Passenger type read from the arguments; it picks the infant or child layout, bounds the
     * birth date picker and becomes the passenger's type code on save.
     */
    private var passengerType: THYPassengerTypeReq? = null
    /**
     * Set from getPageData() in onDialogViewCreated. The non-null cast there requires the page
     * data to be a BasePage. It supplies isBeyond, the companion limit and the passenger types
     * used for birth date bounds.
     */
    private var pageData: BasePage? = null
    /**
     * Used for duplicate checks, where isPassengerExist returning -1 counts as "not in the list",
     * and for the count of editable passengers already saved to the server.
     */
    private var pickPassengerController: PickPassengerController? = null
    /**
     * Birth date currently chosen. It seeds the picker's initial day and receives the picked,
     * clamped value.
     */
    private var selectedBirtDateCalendar: Calendar = Calendar.getInstance()
    /**
     * Single mutable passenger that the checkbox handlers, the date picker and savePassenger all
     * write into before it is posted.
     */
    private var travelerPassenger: THYTravelerPassenger = THYTravelerPassenger()
    //------------------------------------------------------------------------------------------------------------------
    //                                              Override
    //------------------------------------------------------------------------------------------------------------------
    private val viewModel: FrAddPassengerViewModel by viewModels()

    /**
     * Order matters here: pageData must be set before initNationality reads it, and the passenger
     * type before the type-specific layout branch.
     */
    override fun onDialogViewCreated() {
        pageData = getPageData() as BasePage
        passengerType = arguments?.serializableOrNull<THYPassengerTypeReq>("passengerType")
        pickPassengerController =
            arguments?.serializableOrNull<PickPassengerController>("pickPassengerController")

        initNationality()

        binding.frAddNewPassengerEtAddName.addTextChangedListener(
            LetterTextWatcher(
                binding.frAddNewPassengerTiAddName,
                true,
                getStrings(R.string.CheckYourInformation)
            )
        )

        binding.frAddNewPassengerEtAddLastName.addTextChangedListener(
            LetterTextWatcher(
                binding.frAddNewPassengerTiAddLastName,
                true,
                getStrings(R.string.CheckYourInformation)
            )
        )

        // For infants the infant group is hidden and email becomes the last field, so its IME key
        // is Done. In REISSUE the flyer number and email fields are also hidden. Children only get
        // the child gender labels and keep the layout's title.
        if (passengerType?.getTypeCode() == PassengerTypeCode.INF) {
            binding.frAddNewPassengerInfantGroup.gone()
            binding.frAddNewPassengerEtAddEmail.imeOptions = EditorInfo.IME_ACTION_DONE
            if (moduleType == ModuleType.REISSUE) {
                binding.frAddNewPassengerTiAddFlyerNumber.gone()
                binding.frAddNewPassengerTiEmail.gone()
            }

            binding.frAddNewPassengerTvTitle.text =
                getStrings(R.string.AddInfant).uppercase(Locale.ROOT)
            binding.frAddNewPassengerCbGenderForm.setCheckboxLeftText(
                getStrings(R.string.Boy))
            binding.frAddNewPassengerCbGenderForm.setCheckboxRightText(
                getStrings(R.string.Girl))
        } else if (passengerType?.getTypeCode() == PassengerTypeCode.CHD) {

            binding.frAddNewPassengerCbGenderForm.setCheckboxLeftText(
                getStrings(R.string.BoyChild))
            binding.frAddNewPassengerCbGenderForm.setCheckboxRightText(
                getStrings(R.string.GirlChild))
        } else {
            binding.frAddNewPassengerTvTitle.text = getStrings(R.string.AddNewPassengers)
        }

        // The save-target area stays hidden until the save-passenger checkbox is ticked.
        binding.frAddNewPassengerSaveAreaGroup.gone()
        // TRANSIENT is the default provider type; the save checkboxes may switch it to LOCAL or
        // SERVER before savePassenger reads it.
        travelerPassenger.setPassengerProviderType(PassengerProviderType.TRANSIENT)
        // The program spinner is filled only when a GetFFProgramDetailResponse reaches the
        // onResponse handler below.
        enqueue(viewModel.getFFProgramDetailRequest())
        // Title stays empty until handleGenderCheckBox sets it from the chosen gender.
        travelerPassenger.setTitle("")
        setCheckBoxControl()
        setEditTextControl(binding.frAddNewPassengerEtAddName)
        setEditTextControl(binding.frAddNewPassengerEtAddLastName)
        setEditTextControl(binding.frAddNewPassengerEtAddEmail)
        setEditTextControl(binding.frAddNewPassengerEtAddFlyerNumber)

        binding.frAddNewPassengerEtAddName.assignStateDescription(getString(R.string.NecessaryCD))
        binding.frAddNewPassengerEtAddLastName.assignStateDescription(
            getString(R.string.NecessaryCD)
        )
        binding.frAddNewPassengerEtAddDateOfBirth.assignStateDescription(
            getString(R.string.NecessaryCD)
        )
        binding.frAddNewPassengerCbGenderForm.assignStateDescription(
            getString(R.string.NecessaryCD)
        )

        // Seeds the calendar only when the date field already holds text; otherwise it keeps the
        // current time.
        if (binding.frAddNewPassengerEtAddDateOfBirth.text.toString().isNotEmpty()) {
            selectedBirtDateCalendar.time = DateUtil.getDateWithoutTime(
                binding.frAddNewPassengerEtAddDateOfBirth.text.toString()
            )
        }

        // The asterisk marks the flyer number as required, but only for discount types that
        // PassengerTypeUtil says need a frequent flyer ID.
        if (passengerType?.isDiscount().getOrFalse() && PassengerTypeUtil.isFFidRequired(passengerType)) {
            binding.frAddNewPassengerEtAddFlyerNumber.hint =
                Strings.getString(R.string.FlyerNumber) + "*"
        }

        // Button Listeners
        binding.frAddNewPassengerIvClose.setOnClickListener {
            dismiss()
        }
        binding.frAddNewPassengerBtnAddPassenger.setOnClickListener {
           savePassenger()
        }
        binding.frAddNewPassengerEtAddDateOfBirth.setOnClickListener {
            showDatePickerDialog()
        }
    }

    override fun getCustomLayoutId(): Int = R.layout.fr_addnewpassenger

    override fun getGAScreenName(): String {
        // Reports a different analytics screen name when the dialog is opened from the REISSUE
        // module.
        return if (moduleType == ModuleType.REISSUE) {
            "My_Trips_Manage_Reservation_Manage_Menu_Add_New_Passenger"
        } else {
            "OB-SelectPassenger_AddPassenger_New"
        }
    }

    /**
     * Clears the companion-level isShowing flag, which every instance of this dialog shares.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    /**
     * Posts the form's travelerPassenger, marked editable, together with the passenger type on the
     * bus, then closes the dialog. Used by the direct save paths and after flyer-number
     * validation.
     */
    private fun sendPassengerToList() {
        travelerPassenger.setEditable(true)
        BusProvider.post(
            PassengerAdditionEvent(
                travelerPassenger,
                passengerType
            )
        )
        dismiss()
    }

    /**
     * Posts a passenger taken from the add-companion response instead of the form's own object,
     * then closes the dialog.
     */
    private fun sendPassengerToList(passenger: THYTravelerPassenger) {
        travelerPassenger.setEditable(true)
        BusProvider.post(
            PassengerAdditionEvent(
                passenger,
                passengerType
            )
        )
        dismiss()
    }
    //------------------------------------------------------------------------------------------------------------------
    //                                              Members Methods
    //------------------------------------------------------------------------------------------------------------------

    // Reads a serializable argument using the API 33 typed overload where available
    private inline fun <reified T : Serializable> Bundle.serializableOrNull(key: String): T? =
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the typed getSerializable overload is used; below it, the as? cast
            // yields null when the stored value has another type.
            getSerializable(key, T::class.java)
        } else {
            getSerializable(key) as? T
        }

    /**
     * Returns false and shows a toast when no gender side is ticked. It scrolls to the gender form
     * only if that form is not currently shown.
     */
    private fun isGenderFormSelected(): Boolean {
        return if (!binding.frAddNewPassengerCbGenderForm.isChecked()) {
            DialogUtils.showToast(context, getStrings(R.string.AddPassengerAlert2))
            if (!binding.frAddNewPassengerCbGenderForm.isShown()) scrollToErrorCausedView(binding.frAddNewPassengerCbGenderForm.top)
            false
        } else {
            true
        }
    }

    /**
     * Checks run in this order: name, surname, combined length, gender, email, birth date, flyer
     * number length, ID number, gender again, save options, duplicate. Each validator returns null
     * on failure, and the ?: return stops the save there with its error already shown. Only after
     * all of them pass is the provider type used to choose the direct post, flyer validation or
     * add-companion request.
     */
    private fun savePassenger() {
        val name: String = binding.frAddNewPassengerEtAddName.getText().toString().trim()
        // The name minimum length comes from the frManageBooking_etSurnameMinLength resource; the
        // maximum comes from max_name_length_without_space.
        val isNameStatus: Boolean? =
            viewModel.validateName(
                name,
                R.integer.frManageBooking_etSurnameMinLength.asInt(context),
                R.integer.max_name_length_without_space.asInt(context)
            ) { errorMessage, isRequestFocus ->
                when (errorMessage) {
                    null -> binding.frAddNewPassengerEtAddName.error = null
                    else -> {
                        binding.frAddNewPassengerEtAddName.error = getStrings(errorMessage)
                        if (!binding.frAddNewPassengerEtAddName.isShown) scrollToErrorCausedView(
                            binding.frAddNewPassengerEtAddName.top
                        )
                        if (isRequestFocus) binding.frAddNewPassengerEtAddName.requestFocus()
                    }
                }
            } ?: return


        val surname = binding.frAddNewPassengerEtAddLastName.text.toString().trim()
        val isSurnameStatus =
            viewModel.validateSurname(
                surname,
                R.integer.frManageBooking_etSurnameMinLength.asInt(context),
                R.integer.max_surname_length_without_space.asInt(context)
            ) { errorMessage, isRequestFocus ->
                when (errorMessage) {
                    null -> binding.frAddNewPassengerEtAddLastName.error = null
                    else -> {
                        binding.frAddNewPassengerEtAddLastName.error = getStrings(errorMessage)
                        if (!binding.frAddNewPassengerEtAddLastName.isShown) {
                            scrollToErrorCausedView(binding.frAddNewPassengerEtAddLastName.top)
                        }

                        if (isRequestFocus) binding.frAddNewPassengerEtAddLastName.requestFocus()
                    }
                }
            } ?: return


        // A length failure on the combined name and surname is shown on the name field, not on the
        // surname.
        val isNameLengthValid =
            viewModel.validateNameAndSurnameLength(
                name = name,
                surname = surname,
                maxLength = R.integer.max_name_surname_length.asInt(context),
            ) { errorMessage, isRequestFocus ->
                when (errorMessage) {
                    null -> binding.frAddNewPassengerEtAddName.error = null
                    else -> {
                        binding.frAddNewPassengerEtAddName.error = getStrings(errorMessage)
                        if (!binding.frAddNewPassengerEtAddName.isShown) {
                            scrollToErrorCausedView(binding.frAddNewPassengerEtAddName.top)
                        }

                        if (isRequestFocus) binding.frAddNewPassengerEtAddName.requestFocus()
                    }
                }
            } ?: return

        if (!isGenderFormSelected()) {
            return
        }

        // Email
        val email: String = binding.frAddNewPassengerEtAddEmail.text.toString().replace("\\s".toRegex(), "").trim()
        binding.frAddNewPassengerEtAddEmail.setText(email)
        val isEmailValid = viewModel.validateEmailAddress(email) { errorMessage ->
            when (errorMessage) {
                null -> binding.frAddNewPassengerEtAddEmail.error = null
                else -> {
                    binding.frAddNewPassengerEtAddEmail.error = getStrings(errorMessage)
                    if (!binding.frAddNewPassengerEtAddEmail.isShown) {
                        scrollToErrorCausedView(binding.frAddNewPassengerEtAddEmail.top)
                    }
                }
            }
        } ?: return

        // birthday
        val dob: String = binding.frAddNewPassengerEtAddDateOfBirth.text.toString()
        // The flyer number is taken as typed, without trimming, so its length check counts every
        // character.
        val flyerNumber: String = binding.frAddNewPassengerEtAddFlyerNumber.text.toString()
        val dBirth = DateUtil.getDateWithoutTime(dob)

        // Check if its empty
        if (dob.isEmpty()) {
            // An empty birth date is reported with a toast, not with a field error.
            DialogUtils.showToast(context, getStrings(R.string.AddPassengerAlert3))
            if (!binding.frAddNewPassengerEtAddDateOfBirth.isShown) {
                scrollToErrorCausedView(
                    binding.frAddNewPassengerEtAddDateOfBirth.top
                )
            }
            return
        }

        //cvspinner
        val spinnerValue = binding.frAddNewPassengerSpnProgram.getSelectedItem<THYKeyValue>()
        // Infants never keep a frequent flyer programme; the programme fields are nulled for them
        // in both places they are set below.
        val isInfant: Boolean = passengerType?.getTypeCode() === PassengerTypeCode.INF
        if (spinnerValue != null) {
            // With TK selected, an empty number passes. A non-empty number whose length differs
            // from the TK length resource is rejected with a field error.
            val length: Int = R.integer.frAddNewPassenger_etAddFlyerNumberLengthTK.asInt(context)
            // TK flyer numbers must have the exact TK length
            if (spinnerValue.code
                    .equals("TK") && flyerNumber.isNotEmpty() && flyerNumber.length != length
            ) {
                binding.frAddNewPassengerEtAddFlyerNumber.error =
                    getStrings(R.string.FormFfidErrorText)
                if (!binding.frAddNewPassengerEtAddFlyerNumber.isShown()) {
                    scrollToErrorCausedView(
                        binding.frAddNewPassengerEtAddFlyerNumber.getTop()
                    )
                }
                return
            }
            // These values are overwritten again after the citizenship step, so that step decides
            // the final programme fields.
            if (!isInfant) {
                travelerPassenger.setFFProgramme(spinnerValue.name)
                travelerPassenger.setFFPProgramCardType(spinnerValue.code)
            } else {
                travelerPassenger.setFFProgramme(null)
                travelerPassenger.setFFPProgramCardType(null)
            }
        }

        // TCKN
        val tckn: String = binding.frAddNewPassengerEtAddTCKN.text.toString()
        val checkedType = binding.frAddNewPassengerCbCitizenShipForm.checkedType
        // The !! requires the citizenship form to report a checked type; a null type throws here.
        val isTCKNValid =
            viewModel.validateTCKN(tckn, checkedType!!) { errorMessage ->
                errorMessage?.let {
                    DialogUtils.showToast(context, getStrings(it))
                    if (!binding.frAddNewPassengerEtAddTCKN.isShown) {
                        scrollToErrorCausedView(
                            binding.frAddNewPassengerEtAddTCKN.top
                        )
                    }
                }
            } ?: return

        // LEFT stores the ID number as the document ID with the TC type. Any other choice stores
        // the OTHER type and no document ID. These names replace the localized citizenship text
        // that handleCitizenshipCheckBox set earlier.
        when (checkedType) {
            TFormCheckBox.TFormCheckBoxType.LEFT -> {
                travelerPassenger.setTcknSelected(true)
                travelerPassenger.setDocType(CitizienType.TC.getName())
                travelerPassenger.setCitizenship(CitizienType.TC.getName())
                travelerPassenger.setDocID(tckn)
            }

            TFormCheckBox.TFormCheckBoxType.RIGHT -> {
                travelerPassenger.setTcknSelected(false)
                travelerPassenger.setDocType(CitizienType.OTHER.getName())
                travelerPassenger.setCitizenship(CitizienType.OTHER.getName())
                travelerPassenger.setDocID(null)
            }

            else -> {
                travelerPassenger.setCitizenship(CitizienType.OTHER.getName())
                travelerPassenger.setDocType(CitizienType.OTHER.getName())
                travelerPassenger.setTCKN("")
                travelerPassenger.setDocID(null)
            }

        }
        travelerPassenger.setDateOfBirth(dBirth)
        travelerPassenger.setEmail(email)
        travelerPassenger.setETicketNumbers(null)
        // Programme fields are kept only when a program is selected, a number was typed and the
        // passenger is not an infant. For example, a selected program with an empty number ends up
        // with null programme fields.
        if (spinnerValue != null && flyerNumber.isNotEmpty() && !isInfant) {
            travelerPassenger.setFFProgramme(spinnerValue.name)
            travelerPassenger.setFFPProgramCardType(spinnerValue.code)
        } else {
            travelerPassenger.setFFProgramme(null)
            travelerPassenger.setFFPProgramCardType(null)
        }

        travelerPassenger.setAccompanied(false)
        // The FF number is stored even when empty; the direct post paths below clear it to null
        // when no validation request is sent.
        travelerPassenger.setFFNumber(flyerNumber)
        travelerPassenger.setPassengerTypeCode(passengerType?.getTypeCode())

        val name_ = THYName()
        name_.setGivenName(name.uppercase(Locale.ROOT))
        name_.setLastName(surname.uppercase(Locale.ROOT))

        // Builds the name prefix from the gender side. If no side is ticked, the else branch
        // repeats the toast and scroll from isGenderFormSelected and stops.
        when (binding.frAddNewPassengerCbGenderForm.getCheckedType()) {
            TFormCheckBoxType.LEFT -> {
                name_.setNamePrefix(GenderType.MALE.genderTitle)
                travelerPassenger.setSex(GenderType.MALE)
            }

            TFormCheckBoxType.RIGHT -> {
                name_.setNamePrefix(GenderType.FEMALE.genderTitle)
                travelerPassenger.setSex(GenderType.FEMALE)
            }

            else -> {
                DialogUtils.showToast(context, getStrings(R.string.AddPassengerAlert2))
                if (!binding.frAddNewPassengerCbGenderForm.isShown) {
                    scrollToErrorCausedView(
                        binding.frAddNewPassengerCbGenderForm.top
                    )
                }

                return
            }
        }

        // True when either save target (local or server) is ticked; validateSavePassenger compares
        // this with the save-passenger checkbox.
        val isSelectSaved: Boolean = (binding.frAddNewPassengerCbSaveLocal.isChecked()
                || binding.frAddNewPassengerCbSaveMS.isChecked())

        val isSavedValid =
            viewModel.validateSavePassenger(
                binding.frAddNewPassengerCbSavePassenger.isChecked(),
                isSelectSaved
            ) { errorMessage ->
                errorMessage?.let {
                    DialogUtils.showToast(context, getStrings(it))
                }
            } ?: return

        travelerPassenger.setNameObject(name_)

        // Only a -1 result counts as a new passenger. Any other index, or a null controller, which
        // makes the left side null, shows the duplicate-identity toast instead.
        if (pickPassengerController?.isPassengerExist(travelerPassenger) == -1) {
            when (travelerPassenger.getPassengerProviderType()) {
                PassengerProviderType.TRANSIENT -> {

                    // A transient passenger is flagged temporary. With a program and number, the
                    // post waits for the flyer validation response; otherwise the FF fields are
                    // cleared and the passenger is posted at once.
                    travelerPassenger.setUserTemporary(true)
                    if (spinnerValue != null && flyerNumber.isNotEmpty()) {
                        enqueue(viewModel.getValidationRequest(travelerPassenger))
                    } else {
                        travelerPassenger.setFFNumber(null)
                        travelerPassenger.setFFPProgramCardType(null)
                        travelerPassenger.setFFProgramme(null)
                        sendPassengerToList()
                    }
                }

                PassengerProviderType.SERVER -> {
                    // Passengers saved to the server are posted from the add-companion response
                    // and are marked not editable before the request.
                    travelerPassenger.setEditable(false)
                    enqueue(viewModel.getAddCompanionRequest(travelerPassenger))
                }

                // LOCAL follows the same validation-or-post rule as TRANSIENT but is not flagged
                // temporary.
                PassengerProviderType.LOCAL -> if (spinnerValue != null && flyerNumber.isNotEmpty()) {
                    enqueue(viewModel.getValidationRequest(travelerPassenger))
                } else {
                    travelerPassenger.setFFNumber(null)
                    travelerPassenger.setFFPProgramCardType(null)
                    travelerPassenger.setFFProgramme(null)
                    sendPassengerToList()
                }

                else -> {}
            }
        } else {
            DialogUtils.showToast(
                context,
                getStrings(R.string.AddPassengerAlertIdentity2)
            )
        }

    }

    private fun initNationality() {
        // getOrTrue treats a null pageData or a null isBeyond as true, so the citizenship form is
        // hidden unless isBeyond is explicitly false.
        if (pageData?.isBeyond.getOrTrue()) {
            binding.frAddNewPassengerCbCitizenShipForm.gone()
        }
    }

    private fun scrollToErrorCausedView(causedViewPosY: Int) {
        // Posting the scroll lets it run after the current layout pass. The y value is the target
        // view's top.
        binding.frAddNewPassengerSvScroll.post {
            binding.frAddNewPassengerSvScroll.scrollTo(
                0,
                causedViewPosY
            )
        }
    }

    /**
     * The gender and citizenship forms report a TFormCheckBoxType; the three save checkboxes
     * report a plain checked state.
     */
    private fun setCheckBoxControl() {
        binding.frAddNewPassengerCbGenderForm.setOnCheckedChangeListener { type ->
            handleGenderCheckBox(
                type
            )
        }
        binding.frAddNewPassengerCbCitizenShipForm.setOnCheckedChangeListener { type ->
            handleCitizenshipCheckBox(
                type
            )
        }
        binding.frAddNewPassengerCbSavePassenger.setOnCheckedChangeListener { checkBox: CompoundButton?, isChecked: Boolean ->
            handleSavePassengerCheckBox(
                isChecked
            )
        }
        binding.frAddNewPassengerCbSaveMS.setOnCheckedChangeListener { checkBox: CompoundButton?, isChecked: Boolean ->
            handleSaveMSCheckBox(
                isChecked
            )
        }
        binding.frAddNewPassengerCbSaveLocal.setOnCheckedChangeListener { checkBox: CompoundButton?, isChecked: Boolean ->
            handleLocalSaveCheckBox(
                isChecked
            )
        }
    }

    private fun handleLocalSaveCheckBox(isChecked: Boolean) {
        // Ticking local unticks the server option and selects LOCAL. Unticking it leaves the
        // provider type as it is.
        if (isChecked) {
            binding.frAddNewPassengerCbSaveMS.setChecked(false)
            travelerPassenger.setPassengerProviderType(PassengerProviderType.LOCAL)
        }
    }

    private fun handleSaveMSCheckBox(isChecked: Boolean) {
        // While the server option is ticked the local box is disabled; unticking re-enables it but
        // does not change the provider type.
        if (isChecked) {
            binding.frAddNewPassengerCbSaveLocal.setEnabled(false)
            travelerPassenger.setPassengerProviderType(PassengerProviderType.SERVER)
        } else {
            binding.frAddNewPassengerCbSaveLocal.setEnabled(true)
        }
    }

    private fun handleSavePassengerCheckBox(isChecked: Boolean) {
        if (isChecked) {
            // Logged-in users may save to the server only while the number of editable server
            // passengers is below the page's companion limit. getOrZero turns a missing limit into
            // 0, so 0 <= count forces local saving.
            if (viewModel.isUserLoggedIn()) {
                //Eğer max companion sayısı dolmuştur
                if (pageData?.getMaxCompanionCount()
                        .getOrZero() <= pickPassengerController?.editableMSPassengersCount.getOrZero()
                ) {
                    // Ticking the local box here also fires handleLocalSaveCheckBox through its
                    // listener, which unticks the server option.
                    travelerPassenger.setPassengerProviderType(
                        PassengerProviderType.LOCAL
                    )
                    binding.frAddNewPassengerCbSaveLocal.setChecked(true)
                    binding.frAddNewPassengerSaveAreaGroup.visible()
                    binding.frAddNewPassengerLlMs.gone()
                } else {
                    travelerPassenger.setPassengerProviderType(PassengerProviderType.SERVER)
                    binding.frAddNewPassengerSaveAreaGroup.visible()
                    binding.frAddNewPassengerLlMs.visible()
                    binding.frAddNewPassengerLlMs.visible()
                    // The 100 ms delay lets the newly visible area lay out before scrolling.
                    // isAdded skips the scroll if the dialog was removed in the meantime.
                    binding.frAddNewPassengerSvScroll.postDelayed({
                        if (isAdded) {
                            binding.frAddNewPassengerSvScroll.fullScroll(View.FOCUS_DOWN)
                            binding.frAddNewPassengerLlSaveLocal.requestFocus()
                        }
                    }, 100)
                }
            } else {
                // Users who are not logged in can only save locally, so the server row stays
                // hidden.
                travelerPassenger.setPassengerProviderType(PassengerProviderType.LOCAL)
                binding.frAddNewPassengerSaveAreaGroup.visible()
                binding.frAddNewPassengerCbSaveLocal.setChecked(true)
                binding.frAddNewPassengerLlMs.gone()
            }
        } else {
            // Unticking hides the area, clears both targets and falls back to TRANSIENT, so
            // savePassenger posts without saving.
            binding.frAddNewPassengerSaveAreaGroup.gone()
            binding.frAddNewPassengerCbSaveMS.setChecked(false)
            binding.frAddNewPassengerCbSaveLocal.setChecked(false)
            travelerPassenger.setPassengerProviderType(PassengerProviderType.TRANSIENT)
        }
    }

    private fun handleCitizenshipCheckBox(type: TFormCheckBox.TFormCheckBoxType?) {
        when (type) {
            // LEFT shows the ID field and copies its current text into both TCKN and document ID.
            // It then scrolls down and focuses the field after layout.
            TFormCheckBox.TFormCheckBoxType.LEFT -> {
                travelerPassenger.setCitizenship(getString(R.string.TC))
                binding.frAddNewPassengerTiAddTCKN.visible()
                travelerPassenger.setDocType(CitizienType.TC.getName())
                travelerPassenger.setDocID(
                    binding.frAddNewPassengerEtAddTCKN.text.toString().trim()
                )
                travelerPassenger.setTCKN(binding.frAddNewPassengerEtAddTCKN.text.toString().trim())

                binding.frAddNewPassengerSvScroll.postDelayed({
                    if (isAdded) {
                        binding.frAddNewPassengerSvScroll.fullScroll(View.FOCUS_DOWN)
                        binding.frAddNewPassengerEtAddTCKN.requestFocus()
                    }
                }, 100)
            }

            TFormCheckBox.TFormCheckBoxType.RIGHT -> {
                // The localized Other text is later replaced by CitizienType.OTHER's name in
                // savePassenger.
                travelerPassenger.setCitizenship(getString(R.string.Other))
                travelerPassenger.setDocType(CitizienType.OTHER.getName())
                travelerPassenger.setTCKN("")
                travelerPassenger.setDocID("")
                binding.frAddNewPassengerTiAddTCKN.gone()
            }

            // With no citizenship chosen, the ID field is hidden and focus moves to the flyer
            // number.
            TFormCheckBox.TFormCheckBoxType.NONE -> {
                binding.frAddNewPassengerEtAddFlyerNumber.requestFocus()
                binding.frAddNewPassengerTiAddTCKN.gone()
            }

            else -> {}
        }
    }

    private fun handleGenderCheckBox(type: TFormCheckBoxType?) {
        // Keeps sex and title in step with the gender form; NONE clears the title to null.
        // savePassenger sets the name prefix separately.
        when (type) {
            TFormCheckBoxType.LEFT -> {
                travelerPassenger.setSex(GenderType.MALE)
                travelerPassenger.setTitle(GenderType.MALE.genderTitle)
            }

            TFormCheckBoxType.RIGHT -> {
                travelerPassenger.setSex(GenderType.FEMALE)
                travelerPassenger.setTitle(GenderType.FEMALE.genderTitle)
            }

            TFormCheckBoxType.NONE -> {
                travelerPassenger.setSex(GenderType.NONE)
                travelerPassenger.setTitle(null)
            }

            else -> {}
        }
    }

    private fun showDatePickerDialog() {
        binding.frAddNewPassengerEtAddDateOfBirth.hideKeyboard()
        val minBirthdayDate: Calendar
        val maxBirthdayDate: Calendar
        // Infants may be born from two years ago plus one day up to today. If today is the 10th of
        // a month, the earliest date is the 11th of that month two years back. Other types take
        // their bounds from PassengerTypeUtil and the page's passenger types.
        if (passengerType?.getTypeCode() === PassengerTypeCode.INF) {
            minBirthdayDate = Calendar.getInstance()
            minBirthdayDate.add(Calendar.YEAR, -2)
            minBirthdayDate.add(Calendar.DAY_OF_MONTH, 1)
            maxBirthdayDate = Calendar.getInstance()
        } else {
            minBirthdayDate =
                PassengerTypeUtil.getPassengerMinBirthdayDate(passengerType?.getTypeCode(), pageData?.getPassengerTypes())
            maxBirthdayDate =
                PassengerTypeUtil.getPassengerMaxBirthdayDate(passengerType?.getTypeCode(), pageData?.getPassengerTypes())
        }

        // The picker opens on the date already typed, or on the maximum (latest allowed) date when
        // the field is empty.
        if (binding.frAddNewPassengerEtAddDateOfBirth.text.toString().isNotEmpty()) {
            selectedBirtDateCalendar.time =
                DateUtil.getDateWithoutTime(binding.frAddNewPassengerEtAddDateOfBirth.text.toString())
        } else {
            selectedBirtDateCalendar.time = maxBirthdayDate.time
        }

        val birthDayDialog: DatePickerBottom = DatePickerBottom.newInstance(
            selectedBirtDateCalendar[Calendar.YEAR],
            selectedBirtDateCalendar[Calendar.MONTH],
            selectedBirtDateCalendar[Calendar.DAY_OF_MONTH],
            minBirthdayDate,
            maxBirthdayDate
        )
        // Picked dates outside the range are clamped to the nearer bound, then shown in Latin
        // format and stored as the birth date. compareTo compares full instants, including the
        // time kept in the calendar.
        birthDayDialog.setListener { year, month, dayOfMonth ->
            selectedBirtDateCalendar[Calendar.YEAR] = year
            selectedBirtDateCalendar[Calendar.MONTH] = month
            selectedBirtDateCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            if (selectedBirtDateCalendar.compareTo(minBirthdayDate) < 0) {
                selectedBirtDateCalendar = minBirthdayDate
            }
            if (selectedBirtDateCalendar.compareTo(maxBirthdayDate) > 0) {
                selectedBirtDateCalendar = maxBirthdayDate
            }
            binding.frAddNewPassengerEtAddDateOfBirth.setText(
                DateUtil.getFormattedLatinDate(selectedBirtDateCalendar.time)
            )
            travelerPassenger.setDateOfBirth(selectedBirtDateCalendar.time)
        }
        showFragment(FragmentFactory.Builder(birthDayDialog).build())
    }

    private fun setEditTextControl(edittext: TEdittext) {
        // The watcher's setText starts it again, but the trimmed text no longer starts with
        // whitespace, so it stops. Input made only of spaces becomes empty.
        edittext.addTextChangedListener(object : TTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val mText = s.toString()
                // Drop leading whitespace as soon as it is typed
                if (mText.isNotEmpty() && mText.first().isWhitespace()) {
                    edittext.setText(mText.trim())
                }
            }
        })
    }
    //------------------------------------------------------------------------------------------------------------------
    //                                              Server Response
    //------------------------------------------------------------------------------------------------------------------

    @Subscribe
    fun onResponse(response: GetFFProgramDetailResponse?) {
        // Bus events can arrive after the dialog is detached; the isAdded check keeps binding
        // untouched then.
        if (!isAdded) return

        // A null response or a missing list leaves the spinner empty and the flyer field as it
        // was.
        val detailsList = response?.resultInfo?.detailsList ?: return
        binding.frAddNewPassengerSpnProgram.refreshViewContent(detailsList)
        // Clearing the program hides the flyer number field. Picking a program shows it, except
        // for infants in REISSUE. It also clears the old number and error, and sets the input type
        // and length limit for the chosen program.
        binding.frAddNewPassengerSpnProgram.itemSelectListener =
            object : CVSpinner.ItemSelectListener() {
                override fun onItemSelected(value: THYKeyValue?) {
                    if (value == null) {
                        binding.frAddNewPassengerTiAddFlyerNumber.gone()
                        return
                    }

                    if (moduleType == ModuleType.REISSUE) {
                        if (passengerType?.getTypeCode() !== PassengerTypeCode.INF) {
                            binding.frAddNewPassengerTiAddFlyerNumber.visible()
                        }
                    } else {
                        binding.frAddNewPassengerTiAddFlyerNumber.visible()
                    }

                    binding.frAddNewPassengerEtAddFlyerNumber.error = null
                    binding.frAddNewPassengerEtAddFlyerNumber.setText("")

                    // The program whose code matches AirlineCode.TURKISH_AIRLINES gets numeric
                    // input capped at the TK length; all others get text input capped at the
                    // general length.
                    if (value.getCode() == AirlineCode.TURKISH_AIRLINES.airlineCode) {
                        binding.frAddNewPassengerEtAddFlyerNumber.setFilters(
                            arrayOf<InputFilter>(
                                InputFilter.LengthFilter(
                                    R.integer.frAddNewPassenger_etAddFlyerNumberLengthTK.asInt(
                                        context
                                    )
                                )
                            )
                        )
                        binding.frAddNewPassengerEtAddFlyerNumber.inputType = InputType.TYPE_CLASS_NUMBER

                    } else {
                        binding.frAddNewPassengerEtAddFlyerNumber.setFilters(
                            arrayOf<InputFilter>(
                                InputFilter.LengthFilter(
                                    R.integer.frAddNewPassenger_etAddFlyerNumberLength.asInt(
                                        context
                                    )
                                )
                            )
                        )
                        binding.frAddNewPassengerEtAddFlyerNumber.inputType = InputType.TYPE_CLASS_TEXT
                    }
                }
            }
        // Preselects the program by passing setSelectedItem a THYKeyValue that carries only the
        // code TK.
        val thyKeyValue = THYKeyValue()
        thyKeyValue.setCode("TK")
        binding.frAddNewPassengerSpnProgram.setSelectedItem(thyKeyValue)
    }

    @Subscribe
    fun onResponse(response: ValidateFlyerNumberResponse?) {
        // The response content is not read here: any ValidateFlyerNumberResponse that arrives
        // while the dialog is added posts the form's passenger.
        if (!isAdded) return

        sendPassengerToList()
    }

    @Subscribe
    fun onResponse(response: GetAddCompanionResponse) {
        // With no passenger list in the response, nothing is posted and the dialog stays open.
        if (!isAdded) return

        val list: MutableList<THYTravelerPassenger> =
            response.resultInfo?.passengers ?: return

        // Posts the first returned passenger that the controller does not already hold. If every
        // returned passenger already exists, nothing is posted and the dialog stays open.
        for (passenger in list) {
            if (pickPassengerController?.isPassengerExist(passenger) == -1) {
                sendPassengerToList(passenger)
                return
            }
        }
    }

    companion object {
        /**
         * Shared by all instances; onDismiss resets it to false.
         */
        var isShowing: Boolean = false

        @JvmStatic
        fun newInstance(
            passengerTypeReq: THYPassengerTypeReq?,
            pickPassengerController: PickPassengerController?
        ): FRAddNewPassenger {
            // Both arguments may be null; onDialogViewCreated reads them back under the same keys.
            val frAddNewPassenger = FRAddNewPassenger()
            frAddNewPassenger.arguments = bundleOf(
                "passengerType" to passengerTypeReq,
                "pickPassengerController" to pickPassengerController
            )
            return frAddNewPassenger
        }
    }

}
