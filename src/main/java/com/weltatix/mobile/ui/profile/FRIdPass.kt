/*
 * Shows and edits the member's identity details (name, surname, title, academic title and birth
 * date) on a profile screen. onCreateView builds the view model from the page data; onViewCreated
 * then sets input limits, fills the form from stored data, loads the academic title list and wires
 * the listeners. Update validates the form, builds a member detail request and enqueues it. The
 * @Subscribe handlers receive the result or an error, and both refill the form through
 * setPageInfo. Name, surname and birth date can be edited only when the stored nationality code is
 * "tr".
 */
package com.weltatix.mobile.ui.profile

import android.os.Bundle
import com.weltatix.mobile.network.responses.model.THYKeyValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrProfileIdpassBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.responses.UpdateMemberResponse
import com.weltatix.mobile.network.responses.model.THYIdentityInfo
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.ui.profile.model.FrIdPassViewModel
import com.weltatix.mobile.ui.profile.util.view.CVCheckBoxControl
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.InputViewUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.GenderType
import com.weltatix.mobile.util.enums.IDPassGenderType
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.widget.datepickertest.DatePickerBottom
import java.util.Calendar

class FRIdPass: BindableBaseFragment<FrProfileIdpassBinding>() {

    private lateinit var viewModel: FrIdPassViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The cast throws if pageData is null or not a PageDataProfile. The factory hands the page
        // data to a view model that is scoped to this fragment.
        val viewModelFactory = FrIdPassViewModel.FrIdPassViewModelFactory(pageData as PageDataProfile)
        this.viewModel = ViewModelProvider(this, viewModelFactory).get(FrIdPassViewModel::class.java)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setPageInfo(null) fills the form from the member detail already held in the page data,
        // before any request has been made.
        setEdittextRegex()
        setPageInfo(null)
        setLookup()
        setViewActionListener()
    }

    private fun setLookup() {
        viewModel.pageData?.lookup?.academicTitleList?.let {
            binding.frIdPassCvsAcademicTitle.refreshViewContent(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_profile_idpass
    }

    override fun getGAScreenName(): String? {
        return "Miles_Smiles_My_Profile_My_Personal_Information_Id_Passport"
    }

    private fun setEdittextRegex() {
        // The length limit comes from resources, and the pattern limits which characters the name
        // and surname fields accept.
        val maxLength = baseActivity.resources.getInteger(R.integer.max_name_surname_length)
        InputViewUtil.setMaxCharCheck(
            binding.frIdPassEtName,
            binding.frIdPassEtSurname,
            maxLength,
            "[a-zA-Z\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6 ]+"
        )
        InputViewUtil.setEditTextBeginSpaceControl(binding.frIdPassEtName)
        InputViewUtil.setEditTextBeginSpaceControl(binding.frIdPassEtSurname)
    }

    private fun setViewActionListener() {
        binding.frIdPassCvCheckBoxTitle.setCheckBoxText(
            getStrings(R.string.TitleReq),
            getStrings(R.string.MS),
            getStrings(R.string.MR)
        )
        binding.frIdPassCvCheckBoxTitle.setOnCheckBoxListener(object :
            CVCheckBoxControl.OnCheckBoxSelectedListener() {
            override fun onSelectedCheckBoxName(checkBoxName: String) {

            }
        })

        binding.frIdPassBtnUpdate.setOnClickListener {
            onClickUpdate()
        }

        binding.frIdPassEtDateOfBirth.setOnClickListener{
            onClickDateOfBirth()
        }

        // Typing clears the error that validate set on the matching layout, so a stale message
        // disappears as soon as the user edits the field.
        binding.frIdPassEtName.doAfterTextChanged {
            binding.frIdPassEtNameError.isErrorEnabled = false
            binding.frIdPassEtNameError.error = null
        }
        binding.frIdPassEtSurname.doAfterTextChanged {
            binding.frIdPassEtSurnameError.isErrorEnabled = false
            binding.frIdPassEtSurnameError.error = null
        }
    }

    private fun onClickDateOfBirth() {
        // This is the view model's shared calendar. Each time the picker opens it is reset to
        // maxTime, so the picker always starts at the latest allowed date, not at the last pick.
        val calendar = viewModel.selectedBirthDateCalendar
        calendar.time = viewModel.maxTime().time

        val datePickerBottom = DatePickerBottom.newInstance(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            viewModel.minDateCalendar(),
            viewModel.maxTime()
        )
        // The picker returns the month in the same zero-based form it received from
        // Calendar.MONTH. The chosen date is then written back into the shared calendar and shown
        // as formatted text.
        datePickerBottom.setListener { year, month, day ->
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month
            calendar[Calendar.DAY_OF_MONTH] = day

            binding.frIdPassEtDateOfBirth.setText(
                DateUtil.getDateWithoutTime(calendar.time)
            )

            binding.frIdPassTiDateOfBirth.let {
                it.isErrorEnabled = false
                it.error = null
            }
        }

        showFragment(
            FragmentFactory.Builder(datePickerBottom)
                .build()
        )
    }

    /**
     * Runs only when validate passes. Checkbox index 0 maps to FEMALE and 1 to MALE; any other
     * index leaves iDPassGender unset, while GenderType.parse receives the raw index.
     */
    private fun onClickUpdate() {
        if(validate()) {
            val request = THYMemberDetailInfo()

            val thyIdentityInfo = THYIdentityInfo()
            thyIdentityInfo.isModified = true
            thyIdentityInfo.gender = GenderType.parse(binding.frIdPassCvCheckBoxTitle.selectedCheckBox)

            if(binding.frIdPassCvCheckBoxTitle.selectedCheckBox == 0) {
                thyIdentityInfo.iDPassGender = IDPassGenderType.FEMALE
            } else if(binding.frIdPassCvCheckBoxTitle.selectedCheckBox == 1) {
                thyIdentityInfo.iDPassGender = IDPassGenderType.MALE
            }

            // When no academic title is selected, the field keeps its default in the request.
            if (binding.frIdPassCvsAcademicTitle.getSelectedItem<THYKeyValue>() != null) {
                thyIdentityInfo.academicTitle = binding.frIdPassCvsAcademicTitle.getSelectedItem<THYKeyValue>()
            }
            // The birth date is parsed back from the displayed text, which was written with the
            // same DateUtil formatting in the picker listener or in setPageInfo.
            thyIdentityInfo.birthDate = DateUtil.getDateWithoutTime(
                binding.frIdPassEtDateOfBirth.text.toString()
            )
            thyIdentityInfo.name = binding.frIdPassEtName.text.toString()
            thyIdentityInfo.surname = binding.frIdPassEtSurname.text.toString()

            request.identityInfo = thyIdentityInfo

            // The reply arrives through the bus in onResponse or onError, not as a return value.
            enqueue(
                viewModel.prepareUpdateMemberRequest(request)
            )
        }
    }

    @Subscribe
    fun onResponse(response: UpdateMemberResponse) {
        // Nothing changes and no dialog appears when the reply carries no identity. Otherwise the
        // page data and the app's login info both take the returned member detail before the form
        // is refilled from it.
        if (response?.resultInfo?.identityInfo != null) {
            viewModel.pageData?.memberDetail = response.resultInfo
            THYApp.getInstance().loginInfo = response.resultInfo
            setPageInfo(response.resultInfo?.identityInfo)
            DialogUtils.showInfoDialog(
                context,
                getStrings(R.string.SuccessfullTransaction),
                null
            )
        }
    }

    @Subscribe
    fun onError(model: ErrorModel?) {
        // Refilling from the page data throws away any unsaved edits in the form.
        setPageInfo(null)
    }

    private fun setPageInfo(iden: THYIdentityInfo?) {
        // Falls back to the identity stored in the page data
        val identityInfo = iden ?: viewModel.pageData?.memberDetail?.identityInfo
        // With no identity at all, the form is left untouched and the nationality rule is not
        // applied.
        if(identityInfo == null) {
            return
        }

        userNationalityControl(viewModel.pageData?.memberDetail)
        binding.frIdPassEtName.setText(identityInfo.name)
        binding.frIdPassEtSurname.setText(identityInfo.surname)

        // Box 0 is female and 1 is male, the same mapping onClickUpdate uses.
        if(identityInfo.gender.ordinal === GenderType.FEMALE.ordinal) {
            binding.frIdPassCvCheckBoxTitle.setSelectedCheckBox(0)
        } else if(identityInfo.gender.ordinal === GenderType.MALE.ordinal) {
            binding.frIdPassCvCheckBoxTitle.setSelectedCheckBox(1)
        }

        // This is called even when academicTitle is null; what the view does with null is up to
        // it.
        binding.frIdPassCvsAcademicTitle.setSelectedItem(identityInfo.academicTitle)

        // A null birth date leaves whatever text the field already shows.
        if(identityInfo.birthDate != null) {
            binding.frIdPassEtDateOfBirth.setText(
                DateUtil.getDateWithoutTime(identityInfo.birthDate)
            )
        }
    }

    private fun userNationalityControl(response: THYMemberDetailInfo?) {
        val code = response?.apisInfo?.nationality?.code
        // The comparison ignores case, so "TR" also enables editing. A missing nationality
        // disables it.
        val isEnable = code != null && code.lowercase() == "tr"

        binding.frIdPassEtName.isEnabled = isEnable
        binding.frIdPassEtSurname.isEnabled = isEnable
        binding.frIdPassEtDateOfBirth.isEnabled = isEnable

        if (!isEnable) {
            context?.let {
                val color = it.getColor(R.color.text_soft_gray)
                binding.frIdPassEtName.setTextColor(color)
                binding.frIdPassEtSurname.setTextColor(color)
                binding.frIdPassEtDateOfBirth.setTextColor(color)
            }
        } else {
            // The info panel is hidden only in this branch; the disabled branch never makes it
            // visible again.
            binding.frIdPassFrInfo.visibility = View.GONE
            context?.let {
                val color = it.getColor(R.color.black_dark)
                binding.frIdPassEtName.setTextColor(color)
                binding.frIdPassEtSurname.setTextColor(color)
                binding.frIdPassEtDateOfBirth.setTextColor(color)
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so at most one error appears per
     * tap. Emptiness is checked before Utils.isValidName for each field.
     */
    fun validate(): Boolean {
        if (binding.frIdPassEtName.text.toString().isEmpty()) {
            binding.frIdPassEtNameError.isErrorEnabled = true
            binding.frIdPassEtNameError.error = Strings.getString(R.string.NameMissingErrorText)
            return false
        }
        if (binding.frIdPassEtSurname.text.toString().isEmpty()) {
            binding.frIdPassEtSurnameError.isErrorEnabled = true
            binding.frIdPassEtSurnameError.error = Strings.getString(R.string.SurnameMissingErrorText)
            return false
        }
        if (!Utils.isValidName(binding.frIdPassEtName.text.toString(), true)) {
            binding.frIdPassEtNameError.isErrorEnabled = true
            binding.frIdPassEtNameError.error = Strings.getString(R.string.CheckYourInformation)
            return false
        }
        if (!Utils.isValidName(binding.frIdPassEtSurname.text.toString(), true)) {
            binding.frIdPassEtSurnameError.isErrorEnabled = true
            binding.frIdPassEtSurnameError.error = Strings.getString(R.string.CheckYourInformation)
            return false
        }
        // -1 means no title checkbox is selected. The title error is hidden only once every check
        // passes.
        if (binding.frIdPassCvCheckBoxTitle.selectedCheckBox === -1) {
            binding.frIdPassTvCheckBoxTitleError.visibility = View.VISIBLE
            return false
        }
        binding.frIdPassTvCheckBoxTitleError.visibility = View.GONE

        return true
    }

    companion object {
        /**
         * Creates the fragment with no arguments. pageData must already be a PageDataProfile
         * before onCreateView runs, or the cast there fails.
         */
        fun newInstance(): FRIdPass {
            return FRIdPass()
        }
    }
}
