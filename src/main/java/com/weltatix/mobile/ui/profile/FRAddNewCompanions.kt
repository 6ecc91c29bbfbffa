/*
 * Shows a dialog form for adding a travel companion: title, name, surname, email, birth date,
 * frequent-flyer program and number, citizenship with an ID number and a HES code, and a
 * confirmation checkbox. When the view is created, it enqueues a request for frequent-flyer
 * program details. The reply arrives through an Otto @Subscribe handler, which fills the program
 * spinner. Save runs checks in a fixed order, most of them delegated to the view model, and stops
 * at the first one that fails. Only when every check passes and the confirmation box is ticked
 * does it enqueue the add-companion request. That request's reply shows a toast, posts a
 * CompanionEvent on the bus and dismisses the dialog.
 */
package com.weltatix.mobile.ui.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.FrProfileAddNewCompanionsBinding
import com.weltatix.mobile.network.responses.GetAddCompanionResponse
import com.weltatix.mobile.network.responses.GetFFProgramDetailResponse
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.ui.profile.model.CompanionEvent
import com.weltatix.mobile.ui.profile.model.FRAddNewCompanionsViewModel
import com.weltatix.mobile.ui.profile.util.view.CVCheckBoxControl
import com.weltatix.mobile.ui.profile.util.view.CVSpinner
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.HesCodeFormatTextWatcher
import com.weltatix.mobile.util.LetterTextWatcher
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.AirlineCode
import com.weltatix.mobile.util.enums.GenderType
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.widget.datepickertest.DatePickerBottom
import java.util.Calendar

class FRAddNewCompanions : BindableBaseDialogFragment<FrProfileAddNewCompanionsBinding>() {

    companion object {

        /**
         * No values are passed in; the arguments bundle is attached empty.
         */
        fun newInstance(): FRAddNewCompanions {
            val bundle = Bundle()
            val fragment = FRAddNewCompanions()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.fr_profile_add_new_companions
    }

    /**
     * Assigned in onCreateView, so onViewCreated, the click handlers and the bus handlers all
     * depend on onCreateView having run first.
     */
    private lateinit var viewModel: FRAddNewCompanionsViewModel

    override fun getGAScreenName(): String {
        return "Miles_Smiles_My_Profile_My_Companions_Add_New"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base return value is ignored; the view handed back is binding.root.
        super.onCreateView(inflater, container, savedInstanceState)

        val dataSourceFactory = FRAddNewCompanionsViewModel.FRAddNewCompanionsViewModelFactory()
        // A ViewModelProvider scoped to this fragment returns the same instance across
        // configuration changes, so the birth date calendar and passenger data kept in the view
        // model survive a rotation.
        viewModel = ViewModelProvider(
            this,
            dataSourceFactory
        ).get(FRAddNewCompanionsViewModel::class.java)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The program-detail request goes out before the form is wired. Its reply lands later in
        // onResponse(GetFFProgramDetailResponse), which fills the spinner.
        enqueue(viewModel.prepareFFProgramDetailRequest())
        loadPage()
    }

    private fun loadPage() {

        viewActionListener()

        // onClickedSave maps selected index 0 to female and index 1 to male. The order of the MS
        // and MR strings must therefore match that mapping.
        binding.frAddNewCompanionsCvCheckBoxTitle.setCheckBoxText(
            getStrings(R.string.TitleReq),
            getStrings(R.string.MS),
            getStrings(R.string.MR)
        )
        // -1 means nothing is selected. Save rejects -1 with the title toast before any other
        // check.
        binding.frAddNewCompanionsCvCheckBoxTitle.setSelectedCheckBox(-1)
        binding.frAddNewCompanionsCvCheckBoxCitizen.setSelectedCheckBox(-1)
        binding.frAddNewCompanionsCvCheckBoxCitizen.setCheckBoxTextIsRequired(true)
        // The ID/HES row starts visible even though no citizenship option is selected. The HES
        // field inside it appears only when the preference flag is on, which defaults to false.
        binding.frAddNewCompanionsLlTcknHes.visibility = View.VISIBLE
        if (Preferences.getBoolean(Preferences.Keys.IS_HES_CODE_CONTROL_ENABLED, false)) {
            binding.frAddNewCompanionsTiHES.visibility = View.VISIBLE
        } else {
            binding.frAddNewCompanionsTiHES.visibility = View.GONE
        }

        binding.frAddNewCompanionsEtName.addTextChangedListener(
            LetterTextWatcher(
                binding.frAddNewCompanionsTiName,
                true,
                getStrings(R.string.CheckYourInformation)
            )
        )
        binding.frAddNewCompanionsEtSurname.addTextChangedListener(
            LetterTextWatcher(
                binding.frAddNewCompanionsTiSurname,
                true,
                getStrings(R.string.CheckYourInformation)
            )
        )
        // Selecting index 0 shows the ID/HES row and re-applies the HES flag. Any other index
        // hides the row, and unselecting index 0 also hides it.
        binding.frAddNewCompanionsCvCheckBoxCitizen.setOnCheckBoxListener(object :
            CVCheckBoxControl.OnCheckBoxSelectedListener() {
            override fun onSelectedCheckBoxName(integer: Int) {
                if (integer == 0) {
                    binding.frAddNewCompanionsLlTcknHes.visibility = View.VISIBLE
                    if (Preferences.getBoolean(Preferences.Keys.IS_HES_CODE_CONTROL_ENABLED, false)) {
                        binding.frAddNewCompanionsTiHES.visibility = View.VISIBLE
                    } else {
                        binding.frAddNewCompanionsTiHES.visibility = View.GONE
                    }

                    // post defers the scroll until after the next layout pass. This lets the newly
                    // shown row be measured before the view scrolls to the bottom.
                    binding.frAddNewCompanionsSvScroll.post {
                        binding.frAddNewCompanionsSvScroll.fullScroll(View.FOCUS_DOWN)
                    }

                } else {
                    binding.frAddNewCompanionsLlTcknHes.visibility = View.GONE
                }
            }

            override fun onUnSelectedCheckBoxName(integer: Int) {
                if (integer == 0) {
                    binding.frAddNewCompanionsLlTcknHes.visibility = View.GONE
                }
            }

        })

        // Save starts gray and turns red only while the confirmation box is ticked. The button
        // stays clickable either way, and onClickedSave checks the confirmation itself.
        binding.frAddNewCompanionsBtnSave.background = resources.getDrawable(R.drawable.button_gray)

        binding.frAddNewCompanionsEtHES.addTextChangedListener(HesCodeFormatTextWatcher())

        binding.frAddNewCompanionsCbCompanionConfirm.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.frAddNewCompanionsBtnSave.background =
                    resources.getDrawable(R.drawable.button_red)
            } else {
                binding.frAddNewCompanionsBtnSave.background =
                    resources.getDrawable(R.drawable.button_gray)
            }
        }

        binding.frAddNewCompanionsEtName.requestFocus()
    }

    /**
     * All setup happens in loadPage, which is called from onViewCreated, so this hook is left
     * empty.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onDialogViewCreated() {


    }

    private fun viewActionListener() {
        binding.frAddNewCompanionsEtDateOfBirth.setOnClickListener {
            clickDateOfBirth()
        }
        binding.frAddNewCompanionsIvClose.setOnClickListener {
            dismiss()
        }
        binding.frAddNewCompanionsBtnSave.setOnClickListener {
            onClickedSave()
        }
    }

    private fun clickDateOfBirth() {
        // The picker opens on the date held in the view model's calendar. Calendar.MONTH is
        // zero-based, so January arrives as 0.
        val selectedYear = viewModel.selectedBirtDateCalendar.get(Calendar.YEAR)
        val selectedMonth = viewModel.selectedBirtDateCalendar.get(Calendar.MONTH)
        val selectedDay = viewModel.selectedBirtDateCalendar.get(Calendar.DAY_OF_MONTH)

        val datePickerBottom =
            DatePickerBottom.newInstance(
                selectedYear,
                selectedMonth,
                selectedDay,
                null,
                Calendar.getInstance()
            )
        // The chosen date is written back into the same calendar, so reopening the picker starts
        // from it. The formatted text is what save later validates.
        datePickerBottom.setListener { year, month, day ->
            viewModel.selectedBirtDateCalendar.set(Calendar.YEAR, year)
            viewModel.selectedBirtDateCalendar.set(Calendar.MONTH, month)
            viewModel.selectedBirtDateCalendar.set(Calendar.DATE, day)

            binding.frAddNewCompanionsEtDateOfBirth.setText(
                DateUtil.getFormatedDate(viewModel.selectedBirtDateCalendar.time)
            )
        }
        showFragment(FragmentFactory.Builder(datePickerBottom).build())
    }

    /**
     * Each view-model check returns an errorString and an isContinueTheFlow flag. Each errorString
     * is assigned to its field before the flag is tested, so a passing value replaces any earlier
     * field error with whatever the check returns.
     */
    fun onClickedSave() {
        val sName = binding.frAddNewCompanionsEtName.text.toString().trim()
        // Matches any whitespace. It is used to count letters without spaces, so "Ann Marie"
        // counts as 8.
        val rx = Regex("\\s")
        val nameWithoutSpace = rx.replace(sName, "")

        // Title is checked first, so a missing title shows its toast before any field errors are
        // set.
        when (binding.frAddNewCompanionsCvCheckBoxTitle.selectedCheckBox) {
            -1 -> {
                DialogUtils.showToast(context, getStrings(R.string.FormTitleErrorText))
                return
            }
        }

        val controlName =
            viewModel.getNameWithControl(sName, resources.getInteger(R.integer.max_name_length_without_space))
        binding.frAddNewCompanionsEtName.error = controlName.errorString
        if (!controlName.isContinueTheFlow) {
            return
        }

        val surname = binding.frAddNewCompanionsEtSurname.text.toString().trim()
        val controlSurname =
            viewModel.getSurnameWithControl(surname, resources.getInteger(R.integer.max_surname_length_without_space))
        val surnameWithoutSpace = rx.replace(surname, "")
        binding.frAddNewCompanionsEtSurname.error = controlSurname.errorString
        if (!controlSurname.isContinueTheFlow) {
            return
        }

        // For example, name "Ann Marie" (8) plus surname "Lee" (3) gives 11, which is compared
        // with the max_name_surname_length resource. On overflow, the error is shown on the name
        // field and focus moves there.
        if (nameWithoutSpace.length + surnameWithoutSpace.length > resources.getInteger(R.integer.max_name_surname_length)) {
            binding.frAddNewCompanionsEtName.error = getStrings(R.string.NameSurnameMaxCharacterError);
            binding.frAddNewCompanionsEtName.requestFocus()
            return
        }


        val mail = binding.frAddNewCompanionsEtEmail.text.toString()
        val controlMail = viewModel.getMailWithControl(mail)
        binding.frAddNewCompanionsEtEmail.error = controlMail.errorString
        if (!controlMail.isContinueTheFlow) {
            return
        }

        // The birthday is read from the text field, not the calendar. A failure is reported by
        // toast rather than as a field error.
        val birthday = binding.frAddNewCompanionsEtDateOfBirth.text.toString()
        val controlBirthday = viewModel.getBirthdayWithControl(birthday)
        if (!controlBirthday.isContinueTheFlow) {
            DialogUtils.showToast(context, getStrings(R.string.AddPassengerAlert3))
            return
        }
        binding.frAddNewCompanionsEtDateOfBirth.error = null

        val ffNumber = binding.frAddNewCompanionsEtFFPNumber.text.toString()
        // The number is validated against the program currently selected in the spinner.
        val controlFFPNumber = viewModel.getFFNumberWithControl(
            binding.frAddNewCompanionsCvsFfpPrograme.getSelectedItem<THYKeyValue>(),
            ffNumber
        )
        binding.frAddNewCompanionsEtFFPNumber.error = controlFFPNumber.errorString
        if (!controlFFPNumber.isContinueTheFlow) {
            return
        }

        val tckn = binding.frAddNewCompanionsEtTCKN.text.toString()
        val controlCitizenAndTC = viewModel.getTcNoAndCitizenWithControl(
            binding.frAddNewCompanionsCvCheckBoxCitizen.selectedCheckBox,
            tckn
        )
        // This check can pass while still carrying a non-empty message. In that case the message
        // is toasted and save carries on.
        if (!controlCitizenAndTC.isContinueTheFlow) {
            DialogUtils.showToast(context, controlCitizenAndTC.errorString)
            return
        } else if (controlCitizenAndTC.errorString != null && controlCitizenAndTC.errorString!!.isNotEmpty()) {
            DialogUtils.showToast(context, controlCitizenAndTC.errorString)
        }

        // The HES code is validated only when citizenship index 0 is selected and the field is
        // non-empty, so an empty HES code is accepted.
        if (binding.frAddNewCompanionsCvCheckBoxCitizen.selectedCheckBox == 0 && !TextUtils.isEmpty(
                binding.frAddNewCompanionsEtHES.text.toString()
            ) && !Utils.isValidHesCode(
                binding.frAddNewCompanionsEtHES.text.toString()
            )
        ) {
            DialogUtils.showToast(context, getStrings(R.string.HesCodeValidateError));
            return
        }

        // Index 0 sets the female prefix and sex, and index 1 sets the male ones. Any other index
        // stops with the title toast.
        when (binding.frAddNewCompanionsCvCheckBoxTitle.selectedCheckBox) {
            0 -> {
                viewModel.thyName.setNamePrefix(GenderType.FEMALE.genderTitle)
                viewModel.passenger.setSex(GenderType.FEMALE)
            }
            1 -> {
                viewModel.thyName.setNamePrefix(GenderType.MALE.genderTitle)
                viewModel.passenger.setSex(GenderType.MALE)
            }
            else -> {
                DialogUtils.showToast(context, getStrings(R.string.FormTitleErrorText))
                return
            }
        }

        // The passenger is assembled before the confirmation check. It is therefore rebuilt on
        // every save attempt, including attempts that stop for an unticked box.
        viewModel.preparePassengerForRequest(
            binding.frAddNewCompanionsCvCheckBoxCitizen.selectedCheckBox,
            binding.frAddNewCompanionsEtHES.text.toString(),
            binding.frAddNewCompanionsCvsFfpPrograme.getSelectedItem<THYKeyValue>()
        )

        // Confirmation is the last gate before the request is sent.
        if (!binding.frAddNewCompanionsCbCompanionConfirm.isChecked) {
            DialogUtils.showToast(
                context,
                getStrings(R.string.CompanionConfirmUncheckedAlert)
            )
            return
        }
        // The reply is handled by onResponse(GetAddCompanionResponse).
        enqueue(viewModel.prepareAddCompanionRequest())
    }

    /**
     * Otto routes events by parameter type, so the two onResponse handlers are told apart by their
     * argument type. Nothing happens unless both the response and its resultInfo are non-null.
     */
    @Subscribe
    fun onResponse(response: GetFFProgramDetailResponse?) {
        response?.resultInfo?.let {
            binding.frAddNewCompanionsCvsFfpPrograme.refreshViewContent(it.detailsList)
            // The listener is installed only after the program list has loaded. Each selection
            // clears the typed number, because the expected format depends on the program.
            binding.frAddNewCompanionsCvsFfpPrograme.setItemSelectListener(object :
                CVSpinner.ItemSelectListener() {
                override fun onItemSelected(value: THYKeyValue?) {
                    binding.frAddNewCompanionsEtFFPNumber.text?.clear()
                    value?.let {
                        // The Turkish Airlines code gets a numeric keyboard and any other program
                        // gets text. A null selection falls back to numeric below.
                        if (it.code == AirlineCode.TURKISH_AIRLINES.airlineCode) {
                            binding.frAddNewCompanionsEtFFPNumber.inputType =
                                InputType.TYPE_CLASS_NUMBER
                        } else {
                            binding.frAddNewCompanionsEtFFPNumber.inputType =
                                InputType.TYPE_CLASS_TEXT
                        }

                    } ?: kotlin.run {
                        binding.frAddNewCompanionsEtFFPNumber.inputType =
                            InputType.TYPE_CLASS_NUMBER
                    }
                }

            })
        }
    }

    @Subscribe
    fun onResponse(response: GetAddCompanionResponse?) {
        // Any non-null reply is treated as success. It shows the toast, posts a CompanionEvent for
        // other bus subscribers, then dismisses the dialog.
        response?.let {
            DialogUtils.showToast(context, Strings.getString(R.string.UpdatedYourPersonalInfo));

            BusProvider.post(CompanionEvent())
            dismiss()
        }
    }
}
