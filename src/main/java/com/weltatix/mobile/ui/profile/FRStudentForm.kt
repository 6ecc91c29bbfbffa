/*
 * Collects a student's details and sends them for student validation. Name, surname and birth date
 * are prefilled from the profile page data, and the user types a mail and picks a country and then
 * a school through dialogs. The fragment-scoped view model holds the country list, the picked
 * country and school, the dialog-open flags and an all-filled flag. Text watchers feed
 * checkFields, and the all-filled flag enables or disables the submit button. Otto @Subscribe
 * handlers take the country list, the validation result and error codes, and then navigate or
 * enqueue follow-up requests.
 */
package com.weltatix.mobile.ui.profile

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrStudentFormBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.requests.model.StudentSchoolInfo
import com.weltatix.mobile.network.responses.model.StudentCountryInfo
import com.weltatix.mobile.network.responses.model.StudentCountryListResponse
import com.weltatix.mobile.network.responses.model.StudentValidateStudentResponse
import com.weltatix.mobile.network.responses.model.THYDiscountedPassengerTypeDetail
import com.weltatix.mobile.ui.profile.viewmodel.FRStudentFormViewModel
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.enums.RangedStatusCode
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.fragment.ToolbarProperties
import java.util.Locale

class FRStudentForm : BindableBaseFragment<FrStudentFormBinding>() {

    companion object {
        private const val BUNDLE_TAG_APPLICABLE_TYPE = "bundleTagApplicableType"

        @JvmStatic
        fun newInstance(applicableType: THYDiscountedPassengerTypeDetail?): FRStudentForm {
            val fragment = FRStudentForm()
            // applicableType travels in the arguments bundle, and onCreate reads it back.
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_TAG_APPLICABLE_TYPE, applicableType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read from the arguments in onCreate. It is forwarded to FrAddPassengerType after success, or
     * to FRStudentFormWithFile when documents are needed.
     */
    private var applicableType: THYDiscountedPassengerTypeDetail? = null

    /**
     * Both dialogs are rebuilt on each open, so these hold only the most recent instance.
     */
    private lateinit var selectCountry: FRSelectCountry
    private lateinit var selectUniversity: FRSelectUniversity

    private lateinit var countrySelectedListener: CountrySelectedListener
    private lateinit var universitySelectedListener: UniversitySelectedListener

    private lateinit var viewModel: FRStudentFormViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applicableType = arguments?.getSerializable(BUNDLE_TAG_APPLICABLE_TYPE) as THYDiscountedPassengerTypeDetail?
        val factory: FRStudentFormViewModel.FRStudentFormViewModelFactory =
            FRStudentFormViewModel.FRStudentFormViewModelFactory(pageData as PageDataProfile)
        viewModel = ViewModelProvider(this, factory).get(FRStudentFormViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadUI must run first: prepareListener inside it assigns the lateinit listeners that the
        // touch handlers pass to the dialogs.
        loadUI()
        setButtonClickListener()
    }

    private fun loadUI() {
        prepareRequireInformation()
        prepareListener()
        manageBorderEditText(binding.studentEtName)
        manageBorderEditText(binding.studentEtSurname)
        manageBorderEditText(binding.studentsEtBirthDate)
        manageBorderEditText(binding.studentsEtMail)

        binding.studentTvClerifactionText.let {
            it.text = StringsUtil.getHtmlText(R.string.StudentFormComment)
            it.movementMethod = LinkMovementMethod.getInstance()
        }

        binding.studentEtName.setText(viewModel.pageData.memberDetail.identityInfo.name)
        binding.studentEtSurname.setText(viewModel.pageData.memberDetail.identityInfo.surname)
        // Dots in the formatted date become slashes; for example, "01.02.2000" would be shown as
        // "01/02/2000".
        binding.studentsEtBirthDate.setText(
            DateUtil.getDateWithoutTimeWithDot(viewModel.pageData.memberDetail.identityInfo.birthDate)
                .toString().replace(".", "/")
        )

        // School, country and mail edits re-check the fields.
        binding.studentsEtMail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                checkFields()
            }
        })

        binding.studentEtSchoolName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                checkFields()
            }
        })

        binding.studentEtCountry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                checkFields()
            }
        })

        // Observed with viewLifecycleOwner, so the observer goes away with the view. When true,
        // the button turns red_soft_dark and is enabled; when false, it turns gray_line and cannot
        // be clicked.
        viewModel.isAllFieldsFilled().observe(viewLifecycleOwner, Observer {
            if (it) {
                binding.frStudentBtnSubmitForm.apply {
                    setBackgroundColor(context.getColor(R.color.red_soft_dark))
                    isEnabled = true
                    isClickable = true
                }
            } else {
                binding.frStudentBtnSubmitForm.apply {
                    setBackgroundColor(context.getColor(R.color.gray_line))
                    isEnabled = false
                    isClickable = false

                }
            }
        })
    }

    private fun prepareRequireInformation() {
        // True only when the profile has a non-empty identity card number.
        viewModel.setUserHaveIDNumber(!viewModel.pageData.memberDetail?.personalInfo?.identityCardNo.isNullOrEmpty())
        enqueue(viewModel.prepareCountryListRequest())
    }

    private fun prepareListener() {
        // A null or empty profile mail leaves the field untouched, so the user must type one.
        viewModel.pageData.memberDetail?.personalInfo?.email.let {
            if (!it.isNullOrEmpty())
                binding.studentsEtMail.setText(it)
        }

        countrySelectedListener = object : CountrySelectedListener {
            override fun onSelectedCountry(info: StudentCountryInfo?) {
                binding.studentEtCountry.setText(info?.countryName)
                // Picking a country clears the school, since schools are listed per country.
                // Clearing also fires the school watcher, so checkFields runs again and the submit
                // button can switch off.
                binding.studentEtSchoolName.let {
                    it.textDirection = View.TEXT_DIRECTION_LOCALE
                    it.setText("")
                }
                viewModel.setCountryCode(info)
                // Locale.ROOT keeps the lowercase result independent of the device locale, so "TR"
                // always becomes "tr". The message appears only for that country and only when an
                // identity number already exists.
                if (info?.countryCode?.lowercase(Locale.ROOT) == "tr") {
                    if (!viewModel.pageData.memberDetail?.personalInfo?.identityCardNo.isNullOrEmpty()) {
                        DialogUtils.showMessageDialog(
                            context,
                            Strings.getString(R.string.StudentUserAlreadyHaveIDNumber)
                        )
                    }
                }
            }

            override fun onClosed() {
                // Clearing the flag lets the next touch open the country dialog again.
                viewModel.setCountryDialogIsOpen(false)
            }
        }
        universitySelectedListener = object : UniversitySelectedListener {
            override fun onSelectedUniversity(info: StudentSchoolInfo?) {
                viewModel.setSchoolInfo(info)
                binding.studentEtSchoolName.let {
                    it.textDirection = View.TEXT_DIRECTION_LTR
                    it.setText(info?.name)
                }
            }

            override fun onClosed() {
                viewModel.setSchoolDialogIsOpen(false)
            }
        }
    }

    private fun openSelectCountry() {
        // If the country list has not arrived yet, the dialog gets an empty list.
        selectCountry = FRSelectCountry(
            this,
            countrySelectedListener,
            (viewModel.countryList.value ?: ArrayList()) as java.util.ArrayList<StudentCountryInfo>
        )
        if (!selectCountry.isShowing) {
            // A new instance is never showing, so the view model flag is the real guard. The touch
            // listener fires for every motion event of one tap, and without this flag several
            // dialogs would stack.
            if (!viewModel.countryDialogIsOpened) {
                viewModel.setCountryDialogIsOpen(true)
                selectCountry.show()
            }
        }
    }

    private fun openSelectUniversity() {
        // An empty country field blocks the school dialog. A null text skips this check and the
        // dialog opens with the stored country code, or "" when none is set.
        if (binding.studentEtCountry.text != null && binding.studentEtCountry.text?.length == 0) {
            DialogUtils.showMessageDialog(
                context,
                Strings.getString(R.string.PleaseFirstlySelectCountry)
            )
            return
        }

        selectUniversity = FRSelectUniversity(
            this,
            viewModel.studentCountry?.countryCode ?: "",
            universitySelectedListener
        )
        if (!selectUniversity.isShowing) {
            if (!viewModel.universityDialogIsOpened) {
                viewModel.setSchoolDialogIsOpen(true)
                selectUniversity.show()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setButtonClickListener() {
        // Runs on every touch event and returns false, so the field still handles the touch
        // itself.
        binding.studentEtCountry.setOnTouchListener { _, _ ->
            openSelectCountry()
            return@setOnTouchListener false
        }

        binding.frStudentBtnSubmitForm.setOnClickListener {
            submitForm()
        }

        // Only ACTION_DOWN opens the dialog. Returning true consumes every event, so the field
        // does not handle the touch itself and serves only as a picker.
        binding.studentEtSchoolName.setOnTouchListener { _, motionEvent ->
            if (motionEvent?.action == MotionEvent.ACTION_DOWN) {
                openSelectUniversity()
            }
            return@setOnTouchListener true
        }
    }

    private fun submitForm() {
        // Only the mail text is read from the view here; the request is built by the view model.
        enqueue(viewModel.prepareValidateStudentRequest(binding.studentsEtMail.text.toString()))
    }

    /**
     * Gives the field a rounded background: a 16px corner radius, a dark_blue_7 tint and a 2px
     * stroke in the same color.
     */
    private fun manageBorderEditText(editText: AppCompatEditText) {
        // Default border
        val defaultBorderDrawable = GradientDrawable()
        defaultBorderDrawable.cornerRadius = 16f

        // Set the background color of the drawable
        defaultBorderDrawable.setTint(
            ContextCompat.getColor(
                requireContext(),
                R.color.dark_blue_7
            )
        )

        // Set the border color and width of the drawable
        defaultBorderDrawable.setStroke(
            2,
            ContextCompat.getColor(requireContext(), R.color.dark_blue_7)
        )
        editText.background = defaultBorderDrawable
    }

    @Subscribe
    fun onResponse(response: StudentCountryListResponse?) {
        if (response != null) {
            // A missing or empty list is ignored, so any list already held is kept.
            if (response?.resultInfo?.countryList?.isNotEmpty() == true) {
                viewModel.setCountryList(response.resultInfo!!.countryList)
            }
        }
    }

    @Subscribe
    fun onResponse(response: StudentValidateStudentResponse?) {
        if (response != null) {
            // Only a status code in the success range reacts; other codes do nothing here. An
            // empty statusDesc falls back to the generic success text.
            if (RangedStatusCode.SUCCESS.isInRange(response.statusCode)) {
                DialogUtils.showMessageDialog(
                    requireContext(),
                    if (response.statusDesc.isNullOrEmpty()) Strings.getString(R.string.Success) else response.statusDesc,
                    object : DGBase.OnDialogListener() {
                        override fun onPositiveClicked() {
                            // Moving on happens only when the positive button is clicked; closing
                            // the dialog does nothing.
                            showFragment(
                                FrAddPassengerType.newInstance(prepareApplicableTypeList(), true),
                                false,
                                true
                            )
                        }

                        override fun onClosedDialog() {

                        }
                    })
            }
        }
    }

    /**
     * Returns one element when applicableType is set and an empty list otherwise.
     */
    private fun prepareApplicableTypeList(): ArrayList<THYDiscountedPassengerTypeDetail> {
        val list = ArrayList<THYDiscountedPassengerTypeDetail>()
        if (applicableType != null) {
            list.add(applicableType!!)
        }
        return list
    }

    @Subscribe
    fun onError(errorModel: ErrorModel?) {
        if (errorModel != null) {
            // Only these two codes are handled. The first enqueues an SSO cancel request, and the
            // second opens the form that takes a document upload.
            if (errorModel.statusCode == StatusCode.REDIRECT_FEEDBACK_FORM_EMBEDDED_ERROR.code) {
                enqueue(viewModel.prepareCancelSSORequest())
            } else if (errorModel.statusCode == StatusCode.STUDENT_VALIDATION_NEED_DOCUMENT.code) {
                showFragment(FRStudentFormWithFile.newInstance(applicableType))
            }
        }
    }

    private fun checkFields() {
        // The view model decides from these three texts whether everything is filled, and updates
        // the flag that the submit-button observer reads.
        viewModel.checkFields(
            binding.studentsEtMail.text.toString(),
            binding.studentEtCountry.text.toString(),
            binding.studentEtSchoolName.text.toString(),
        )
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            // The toolbar shows a cancel action with the student form title.
            this.actionType = ToolbarProperties.ActionType.CANCEL
            title = getStrings(R.string.StudentFormTitle)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_student_form
    }

    /**
     * Implemented in prepareListener and passed to FRSelectCountry. onClosed must clear the
     * country dialog flag, or the dialog never opens again.
     */
    interface CountrySelectedListener {
        fun onSelectedCountry(info: StudentCountryInfo?)
        fun onClosed()
    }

    /**
     * Implemented in prepareListener and passed to FRSelectUniversity. A selection stores the
     * school in the view model, and onClosed clears the school dialog flag.
     */
    interface UniversitySelectedListener {
        fun onSelectedUniversity(info: StudentSchoolInfo?)
        fun onClosed()
    }
}
