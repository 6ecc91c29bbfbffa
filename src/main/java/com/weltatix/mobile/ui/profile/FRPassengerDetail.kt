/*
 * Shows a saved travel companion in a dialog where the user can edit or delete it, and reports
 * success on the event bus. newInstance puts the passenger in a field. onViewCreated then copies
 * it into the view model through prepareData and fills the form from viewModel.data. At the same
 * time it sends an FF program request, whose response fills the program spinner. Update runs the
 * checks in onClickedUpdate before companionUpdateReq sends the field texts, and delete goes
 * through a confirmation dialog first. Each success response shows a toast, posts CompanionEvent
 * and dismisses the dialog.
 */
package com.weltatix.mobile.ui.profile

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
import com.weltatix.mobile.databinding.FrProfilePassengerDetailBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGCompanionDeleteInfo
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.DeleteCompanionResponse
import com.weltatix.mobile.network.responses.GetFFProgramDetailResponse
import com.weltatix.mobile.network.responses.GetUpdateCompanionResponse
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.ui.profile.model.CompanionEvent
import com.weltatix.mobile.ui.profile.model.FrPassengerDetailViewModel
import com.weltatix.mobile.ui.profile.model.enums.CitizienType
import com.weltatix.mobile.ui.profile.util.view.CVCheckBoxControl
import com.weltatix.mobile.ui.profile.util.view.CVSpinner
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.HesCodeFormatTextWatcher
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.AirlineCode
import com.weltatix.mobile.util.enums.GenderType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.setDrawableBackground
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.widget.datepickertest.DatePickerBottom

import java.util.Calendar
import java.util.Locale

class FRPassengerDetail : BindableBaseDialogFragment<FrProfilePassengerDetailBinding>() {


    /**
     * Set only by newInstance; when it is null the whole prefill block in onViewCreated is skipped
     * and the form opens empty.
     */
    private var passenger: THYTravelerPassenger? = null

    /**
     * Holds data, companionId, docType, gender and the birth date calendar, which the request
     * builders read; it is assigned in onCreateView so onViewCreated can use it.
     */
    private lateinit var viewModel: FrPassengerDetailViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel = ViewModelProvider(this, FrPassengerDetailViewModel.FrPassengerDetailViewModelFactory()).get(FrPassengerDetailViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setViewActionListener()
        // Sent whether or not a passenger is set; the result arrives in
        // onResponse(GetFFProgramDetailResponse).
        enqueue(viewModel.prepareFFProgramDetailRequest())
        passenger?.let {
            // prepareData fills viewModel.data, which every following line in this block reads.
            viewModel.prepareData(it)
            binding.frPassengerDetailEtEmail.setText(viewModel.data?.email)
            binding.frPassengerDetailEtDateOfBirth.setText(DateUtil.dateToString(viewModel.data?.dateOfBirth, "dd-MM-yyyy"))

            // Elvis binds tighter than >, so a null name counts as length 0 and leaves the field
            // untouched.
            if (viewModel.data?.name?.length ?: 0 > 0) {
                binding.frPassengerDetailEtName.setText(viewModel.data?.name)
            }
            if (viewModel.data?.surname?.length ?: 0 > 0) {
                binding.frPassengerDetailEtSurname.setText(viewModel.data?.surname)
            }
            // A null or empty companionId leaves viewModel.companionId unchanged.
            if (viewModel.data?.companionId?.length ?: 0 > 0) {
                viewModel.companionId = viewModel.data?.companionId
            }


            binding.frPassengerDetailEtFFNumber.setText(viewModel.data?.getFFNumber())

            // HesCode
            binding.frPassengerDetailEtHES.addTextChangedListener(HesCodeFormatTextWatcher())

            // A null docType stays null, so TextUtils.equals returns false and the non-TC branch
            // runs.
            val docType = viewModel.data?.docType?.uppercase(Locale.getDefault())
            // Index 0 of the citizen checkbox means TC and index 1 means other, the same mapping
            // companionUpdateReq uses.
            if (TextUtils.equals(docType, CitizienType.TC.getName())) {
                binding.frPassengerDetailEtTckn.setText(viewModel.data?.docID)

                if(viewModel.data?.hesCode?.length?:0>0){
                    binding.frPassengerDetailEtHES.setText(viewModel.data?.hesCode)
                }
                binding.frPassengerDetailLlTcknHes.visibility = View.VISIBLE

                // if HesCodeControl is enabled, show HesCode else hide HesCode

                if (Preferences.getBoolean(Preferences.Keys.IS_HES_CODE_CONTROL_ENABLED, false)) {
                    binding.frPassengerDetailTiHES.visibility = View.VISIBLE
                } else {
                    binding.frPassengerDetailTiHES.visibility = View.GONE
                }

                binding.frPassengerDetailCvCheckBoxCitizen.setSelectedCheckBox(0)
            } else {
                binding.frPassengerDetailLlTcknHes.visibility = View.GONE
                binding.frPassengerDetailCvCheckBoxCitizen.setSelectedCheckBox(1)
            }

            // MALE and MALE2 both select index 1 and store MALE; any other value, null included,
            // selects index 0 and stores FEMALE.
            when (viewModel.data?.getGender()) {
                GenderType.MALE -> {
                    binding.frPassengerDetailCvCheckBoxTitle.setSelectedCheckBox(1)
                    viewModel.gender = GenderType.MALE
                }
                GenderType.MALE2 -> {
                    binding.frPassengerDetailCvCheckBoxTitle.setSelectedCheckBox(1)
                    viewModel.gender = GenderType.MALE
                }
                else -> {
                    binding.frPassengerDetailCvCheckBoxTitle.setSelectedCheckBox(0)
                    viewModel.gender = GenderType.FEMALE
                }
            }

            // The MS label comes before MR, matching index 0 for female and 1 for male in this
            // file.
            binding.frPassengerDetailCvCheckBoxTitle.setCheckBoxText(getStrings(R.string.TitleReq), getStrings(R.string.MS), getStrings(R.string.MR))
        }

        // This listener is registered after the prefill, so the setSelectedCheckBox calls above
        // cannot reach it; viewModel.docType changes here only on user selection.
        binding.frPassengerDetailCvCheckBoxCitizen.setOnCheckBoxListener(object : CVCheckBoxControl.OnCheckBoxSelectedListener() {
            override fun onSelectedCheckBoxName(name: Int?) {
                if (name == 0) {
                    binding.frPassengerDetailLlTcknHes.visibility = View.VISIBLE

                    if (Preferences.getBoolean(Preferences.Keys.IS_HES_CODE_CONTROL_ENABLED, false)) {
                        binding.frPassengerDetailTiHES.visibility = View.VISIBLE
                    } else {
                        binding.frPassengerDetailTiHES.visibility = View.GONE
                    }

                    viewModel.docType = CitizienType.TC.getName()

                    // Posting defers the scroll until after the newly visible block is laid out,
                    // so fullScroll reaches the real bottom.
                    binding.frPassengerDetailSvScroll.post(Runnable { binding.frPassengerDetailSvScroll.fullScroll(View.FOCUS_DOWN) })
                }else{
                    binding.frPassengerDetailLlTcknHes.visibility = View.GONE
                    viewModel.docType = CitizienType.OTHER.getName()
                }
            }
            // Only deselecting index 0 hides the TCKN/HES block; deselecting index 1 does nothing
            // here.
            override fun onUnSelectedCheckBoxName(name: Int?) {
                if (name == 0) {
                    binding.frPassengerDetailLlTcknHes.visibility = View.GONE
                }
            }
        })

        binding.frPassengerDetailCvCheckBoxTitle.setOnCheckBoxListener(object : CVCheckBoxControl.OnCheckBoxSelectedListener() {
            override fun onSelectedCheckBoxName(name: Int?) {
                // Index 0 gives FEMALE; any other value, null included, gives MALE.
                viewModel.gender = if (name == 0) GenderType.FEMALE else GenderType.MALE 

            }
        })
        // The colour only signals the confirm box state; the click listener stays active and
        // onClickedUpdate checks isChecked again.
        binding.frPassengerDetailBtnUpdate.setDrawableBackground(R.drawable.button_gray)

        binding.frPassengerDetailCbCompanionConfirm.setOnCheckedChangeListener { _, b ->
            binding.frPassengerDetailBtnUpdate.setDrawableBackground(if (b) R.drawable.button_red else R.drawable.button_gray)
        }
    }

    private fun setViewActionListener() {
        binding.frPassengerDetailEtDateOfBirth.setOnClickListener { onClick() }
        binding.frPassengerDetailIvClose.setOnClickListener { dismiss() }
        binding.frPassengerDetailBtnDelete.setOnClickListener { onClickedDelete() }
        binding.frPassengerDetailBtnUpdate.setOnClickListener { onClickedUpdate() }
    }

    /**
     * The delete request is built from the current field texts rather than viewModel.data; its
     * reply is handled by onResponse(DeleteCompanionResponse).
     */
    private fun companionDeleteReq() {
        enqueue(
            viewModel.prepareDeleteCompanionRequest(
                binding.frPassengerDetailEtName.text.toString(),
                binding.frPassengerDetailEtSurname.text.toString(),
                binding.frPassengerDetailEtDateOfBirth.text.toString(),
                binding.frPassengerDetailEtTckn.text.toString(),
                binding.frPassengerDetailEtEmail.text.toString(),
                binding.frPassengerDetailEtFFNumber.text.toString(),
                binding.frPassengerDetailEtHES.text.toString()
            )
        )
    }

    private fun companionUpdateReq() {
        // docType is recomputed from the checkbox at submit time, overriding whatever the listener
        // last stored; -1 cannot reach here because onClickedUpdate rejects it.
        val docType = if (binding.frPassengerDetailCvCheckBoxCitizen.getSelectedCheckBox() == 0) CitizienType.TC else CitizienType.OTHER
        viewModel.docType = docType.getName()

        // The selected program can be null, but only when the FF number is also empty, as enforced
        // in onClickedUpdate.
        enqueue(
            viewModel.prepareUpdateCompanionRequest(
                binding.frPassengerDetailEtName.text.toString(),
                binding.frPassengerDetailEtSurname.text.toString(),
                binding.frPassengerDetailEtDateOfBirth.text.toString(),
                binding.frPassengerDetailEtTckn.text.toString(),
                binding.frPassengerDetailEtEmail.text.toString(),
                binding.frPassengerDetailEtFFNumber.text.toString(),
                binding.frPassengerDetailEtHES.text.toString(),
                binding.frProfileDetailCvsFfpPrograme.getSelectedItem<THYKeyValue>())
        )
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.fr_profile_passenger_detail
    }

    override fun onDialogViewCreated() {

    }

    /**
     * Opens a bottom date picker at the view model's calendar date; when that calendar is null,
     * the fixed fallback numbers are passed instead.
     */
    fun onClick() {
        val datePicker = DatePickerBottom.newInstance(
            viewModel.selectedBirtDateCalendar?.get(Calendar.YEAR) ?: 1,
            viewModel.selectedBirtDateCalendar?.get(Calendar.MONTH) ?: 2,
            viewModel.selectedBirtDateCalendar?.get(Calendar.DAY_OF_MONTH) ?: 5,
            null,
            Calendar.getInstance()
        )
        // Picked values go into the view model's calendar, and its time is formatted into the
        // field; with a null calendar the ?. calls do nothing and a null time is formatted.
        datePicker.setListener { year, month, dayOfMonth ->
            viewModel.selectedBirtDateCalendar?.set(Calendar.YEAR, year)
            viewModel.selectedBirtDateCalendar?.set(Calendar.MONTH, month)
            viewModel.selectedBirtDateCalendar?.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            binding.frPassengerDetailEtDateOfBirth.setText(DateUtil.getFormatedDate(viewModel.selectedBirtDateCalendar?.time))
        }
        showFragment(FragmentFactory.Builder(datePicker).build())
    }

    override fun getGAScreenName(): String {
        return "Miles_Smiles_My_Profile_My_Companions_Details"
    }

    /**
     * Negative closes the confirmation; positive only sends the delete request and leaves closing
     * to the delete response handler.
     */
    private fun onClickedDelete(){
        val dgCompanionDeleteInfo = DGCompanionDeleteInfo(context)

        dgCompanionDeleteInfo.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onNegativeClicked() {
                dgCompanionDeleteInfo.dismiss()
            }

            override fun onPositiveClicked() {
                companionDeleteReq()
            }
        })

        dgCompanionDeleteInfo.show()
    }

    /**
     * Checks run in a fixed order: title, name, surname, combined length, FF pair, email, birth
     * date, citizenship, TCKN/HES, confirm box. The first failure sets an error or shows a toast
     * and returns, and later fields keep any error they had before.
     */
    private fun onClickedUpdate(){
        val name = binding.frPassengerDetailEtName.text.toString().trim()
        // Whitespace is removed only for the length limits; the format checks use the trimmed
        // name, e.g. "Ab Cd" is 5 long but 4 without spaces.
        val nameWithoutSpace = name.replace("\\s".toRegex(), "")

        if (binding.frPassengerDetailCvCheckBoxTitle.getSelectedCheckBox() == -1) {
            DialogUtils.showToast(context, getStrings(R.string.AddPassengerAlert2))
            return
        } else if (name.isEmpty()) {
            binding.frPassengerDetailEtName.error = getStrings(R.string.AddPassengerAlert0)
            return
        } else if (!Utils.isValidName(name, true)) {
            binding.frPassengerDetailEtName.error = getStrings(R.string.CheckYourInformation)
            return
        } else if (name.length < 2) {
            binding.frPassengerDetailEtName.error = getStrings(R.string.FormNameErrorText)
            return
        }

        // An overlong name marks the field and stops submission here.
        if (nameWithoutSpace.length > resources.getInteger(R.integer.max_name_length_without_space)) {
            binding.frPassengerDetailEtName.error = getStrings(R.string.FormNameLengthErrorText)
            return
        } else {
            binding.frPassengerDetailEtName.error = null
        }

        val surname = binding.frPassengerDetailEtSurname.text.toString().trim()
        val surnameWithoutSpace = surname.replace("\\s".toRegex(), "")

        if (surname.isEmpty()) {
            binding.frPassengerDetailEtSurname.error = getStrings(R.string.AddPassengerAlert1)
            return
        } else if(!Utils.isValidName(surname, true)) {
            binding.frPassengerDetailEtSurname.error = getStrings(R.string.CheckYourInformation)
            return
        } else if (surname.length < 2) {
            binding.frPassengerDetailEtSurname.error = getStrings(R.string.FormSurnameErrorText)
            return
        }

        if (surnameWithoutSpace.length > resources.getInteger(R.integer.max_surname_length_without_space)) {
            binding.frPassengerDetailEtSurname.error = getStrings(R.string.FormSurnameLengthErrorText)
            return
        } else {
            binding.frPassengerDetailEtSurname.error = null
        }

        // The limit applies to both parts without spaces, e.g. "Ab Cd" (4) plus "Ef Gh" (4) gives
        // 8. The error goes on the name field, and focus moves there.
        if (nameWithoutSpace.length + surnameWithoutSpace.length > resources.getInteger(R.integer.max_name_surname_length)) {
            binding.frPassengerDetailEtName.error = getStrings(R.string.NameSurnameMaxCharacterError)
            binding.frPassengerDetailEtName.requestFocus()
            return
        }

        val ffpNumber = binding.frPassengerDetailEtFFNumber.text.toString()


        // The FF program and number must both be set or both be empty. A program with an empty
        // number, or no program with a number, shows the hint and the field error.
        if ((binding.frProfileDetailCvsFfpPrograme.getSelectedItem<THYKeyValue>() != null && ffpNumber.isEmpty()) || (binding.frProfileDetailCvsFfpPrograme.getSelectedItem<THYKeyValue>() == null && ffpNumber.isNotNullAndEmpty())) {
            binding.pleaseSelectFFProgram.visibility = View.VISIBLE
            binding.frPassengerDetailEtFFNumber.error = getStrings(R.string.FromErrorAnd, getStrings(R.string.FFPNumber))
            return
        } else {
            binding.frPassengerDetailEtFFNumber.error = null
            binding.pleaseSelectFFProgram.visibility = View.GONE
        }

        val email = binding.frPassengerDetailEtEmail.text.toString()

        // An empty email is allowed; only a non-empty one must pass isValidEmail.
        if(email.isNotEmpty() && !Utils.isValidEmail(email)) {
            binding.frPassengerDetailEtEmail.error = getStrings(R.string.AddPassengerAlert4)
            return
        } else {
            binding.frPassengerDetailEtEmail.error = null
        }

        // Only presence is checked here, because the field is filled from the picker or the
        // prefill.
        if(binding.frPassengerDetailEtDateOfBirth.text.toString().isEmpty()) {
            DialogUtils.showToast(context, getStrings(R.string.FormFlightDateErrorText))
            return
        }

        // -1 means no citizenship option is chosen.
        if(binding.frPassengerDetailCvCheckBoxCitizen.getSelectedCheckBox() == -1) {
            DialogUtils.showToast(context, getStrings(R.string.FormGenderErrorText))
            return
        }

        // TCKN and HES are validated only for TC; HES is optional, but a value that has been
        // entered must pass isValidHesCode.
        if(binding.frPassengerDetailCvCheckBoxCitizen.getSelectedCheckBox() == 0) {
            if (binding.frPassengerDetailEtTckn.text.toString().isEmpty() || !Utils.isValidTcNo(binding.frPassengerDetailEtTckn.text.toString())) {
                DialogUtils.showToast(context, getStrings(R.string.FormTcknErrorText))
                return
            }

            if (binding.frPassengerDetailEtHES.text.toString().isNotEmpty() && !Utils.isValidHesCode(binding.frPassengerDetailEtHES.text.toString())) {
                // HesCode Validate Error
                DialogUtils.showToast(context, getStrings(R.string.HesCodeValidateError))
                return
            }
        }

        // The confirm box is the last gate, which makes it the real guard behind the button
        // colour.
        if (!binding.frPassengerDetailCbCompanionConfirm.isChecked) {
            DialogUtils.showToast(context, getStrings(R.string.CompanionConfirmUncheckedAlert))
            return
        }

        companionUpdateReq()
    }

    /**
     * The Otto bus calls this for a posted GetUpdateCompanionResponse; a null response is ignored.
     * CompanionEvent is posted before dismiss, so other subscribers hear of the change while the
     * dialog closes.
     */
    @Subscribe
    fun onResponse(response: GetUpdateCompanionResponse?){
        response?.let {

            DialogUtils.showToast(context, Strings.getString(R.string.UpdatedYourPersonalInfo))
            BusProvider.post(CompanionEvent())
            dismiss()

        }
    }

    /**
     * Delete success shows the same toast text as update, then follows the same post-and-dismiss
     * path.
     */
    @Subscribe
    fun onResponse(response: DeleteCompanionResponse?){
        response?.let {

            DialogUtils.showToast(context, Strings.getString(R.string.UpdatedYourPersonalInfo))
            BusProvider.post(CompanionEvent())
            dismiss()
        }
    }

    /**
     * Each list entry whose code equals the passenger's stored card type is selected, and with
     * duplicates the last match wins. An empty or null card type selects nothing.
     */
    @Subscribe
    fun onResponse(response: GetFFProgramDetailResponse?){
        response?.let {
            response.resultInfo?.let { ffResponse ->
                for(i in 0 until ffResponse.detailsList.size){
                    if(!viewModel.data?.getFFProgramCardType().isNullOrEmpty() && TextUtils.equals(viewModel.data?.getFFProgramCardType(), ffResponse.detailsList[i].code)){
                        binding.frProfileDetailCvsFfpPrograme.setSelectedItem(ffResponse.detailsList[i])
                    }
                }
                binding.frProfileDetailCvsFfpPrograme.refreshViewContent(ffResponse.detailsList)
                // The input type changes only after a selection: the Turkish Airlines code or no
                // selection gives numeric input, and any other program allows text.
                binding.frProfileDetailCvsFfpPrograme.setItemSelectListener(object : CVSpinner.ItemSelectListener() {
                    override fun onItemSelected(thyKeyValue: THYKeyValue?) {
                        thyKeyValue?.let {
                           if(thyKeyValue.code == AirlineCode.TURKISH_AIRLINES.airlineCode){
                               binding.frPassengerDetailEtFFNumber.inputType =  InputType.TYPE_CLASS_NUMBER
                           }else{
                               binding.frPassengerDetailEtFFNumber.inputType = InputType.TYPE_CLASS_TEXT
                           }
                        } ?: run {
                            binding.frPassengerDetailEtFFNumber.inputType = InputType.TYPE_CLASS_NUMBER
                        }
                    }
                })
            }
        }
    }

    companion object {
        /**
         * The passenger goes straight into the field, and the arguments bundle stays empty.
         */
        fun newInstance(passengerValue: THYTravelerPassenger): FRPassengerDetail {
            val args = Bundle()
            val fragment = FRPassengerDetail()
            fragment.arguments = args
            fragment.passenger = passengerValue
            return fragment
        }
    }


}
