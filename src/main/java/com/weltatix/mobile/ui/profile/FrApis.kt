/*
 * Fragment that shows and edits a member's APIS passport data, built from a Bundle-free
 * newInstance and driven by the PageDataProfile page data. onCreateView builds the view model
 * before the base class inflates the binding. onViewCreated then sets input filters, fills the
 * fields from the view model's member detail, loads the country lists and wires the listeners. A
 * press on update validates the form, wraps a new THYApisInfo in THYMemberDetailInfo and enqueues
 * the view model's request. The UpdateMemberResponse comes back through an Otto @Subscribe method,
 * which stores it and refills the fields. The two Calendar fields and currentViewToScroll are
 * state shared across these callbacks.
 */
package com.weltatix.mobile.ui.profile

import android.os.Bundle
import com.weltatix.mobile.network.responses.model.THYKeyValue
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrProfileApisBinding
import com.weltatix.mobile.network.responses.UpdateMemberResponse
import com.weltatix.mobile.network.responses.model.THYApisInfo
import com.weltatix.mobile.network.responses.model.THYKeyValueCountry
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.ui.profile.model.FrApisViewModel
import com.weltatix.mobile.ui.profile.util.view.CVCheckBoxControl
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.InputViewUtil
import com.weltatix.mobile.util.UIUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.GenderType
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.widget.datepickertest.DatePickerBottom
import java.util.Calendar

class FrApis : BindableBaseFragment<FrProfileApisBinding>() {

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: FrApisViewModel
    /**
     * First invalid view found during the current onUpdateClick pass; cleared at the start of each
     * pass and set through declareViewToScroll.
     */
    private var currentViewToScroll: View? = null
    /**
     * Filled only in setPageInfo from the stored birth date; onUpdateClick sends this value back
     * whenever the birth date field has text.
     */
    private val selectedBirthDateCalendar: Calendar = Calendar.getInstance()
    /**
     * Reset to today plus four days each time the picker opens; the expiry date that is submitted
     * is parsed from the field text, not read from this calendar.
     */
    private val selectedExpiryDateCalendar: Calendar = Calendar.getInstance()

    override fun getLayoutId() = R.layout.fr_profile_apis

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Throws ClassCastException if pageData is not a PageDataProfile.
        val data = pageData as PageDataProfile
        val factory = FrApisViewModel.FrApisViewModelFactory(data)
        viewModel = ViewModelProvider(this, factory)[FrApisViewModel::class.java]

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setRegexToEdittext()
        setPageInfo()
        setLookup()
        setViewActionListener()
    }



    override fun getGAScreenName(): String {
        return "Miles_Smiles_My_Profile_My_Personal_Information_Apis"
    }

    private fun setViewActionListener() {
        // Index 0 is male and 1 is female; onUpdateClick and setPageInfo rely on this mapping.
        binding.frApisCvcGender.setCheckBoxText(
            getStrings(R.string.Gender),
            getStrings(R.string.Male),
            getStrings(R.string.Female)
        )

        binding.frApisCvcGender.setOnCheckBoxListener(object :
            CVCheckBoxControl.OnCheckBoxSelectedListener() {
            override fun onSelectedCheckBoxName(checkBoxName: String) {
                // Selection is read from the control when updating
            }
        })

        binding.frApisEtPassportExpiryDate.setOnClickListener { onExpiryDateClick() }
        binding.frApisBtnUpdate.setOnClickListener { onUpdateClick() }
    }

    private fun setRegexToEdittext() {
        // Allows one or more ASCII letters, digits, spaces or the listed extra characters.
        InputViewUtil.setRegexTEdittext(binding.frApisEtName,
            "[a-zA-Z0-9\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6 ]+")
        InputViewUtil.setRegexTEdittext(binding.frApisEtSurname,
            "[a-zA-Z0-9\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6 ]+")

        InputViewUtil.setRegexTEdittext(binding.frApisEtPassportNumber,
            "[a-zA-Z0-9\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6 ]+")

        InputViewUtil.setEditTextBeginSpaceControl(binding.frApisEtName)
        InputViewUtil.setEditTextBeginSpaceControl(binding.frApisEtSurname)
        InputViewUtil.setEditTextBeginSpaceControl(binding.frApisEtPassportNumber)

    }

    private fun declareViewToScroll(view: View) {
        // Keeps only the first view declared, so the scroll target is the earliest failure in
        // check order. For example, if citizenship and passport country are both missing, the form
        // scrolls to citizenship.
        currentViewToScroll = if (currentViewToScroll == null) view else currentViewToScroll
    }

    private fun onUpdateClick() {
        var hasErrors = false
        currentViewToScroll = null

        val apis = THYApisInfo()
        // A fresh object is built on each press, so any field left unset here is sent as empty.
        apis.isModified = true

        with(binding) {
            // The !! throws if the text is null. The birth date comes from the calendar, not from
            // parsing the text.
            if (frApisEtDateofBirth.text!!.isNotEmpty())
                apis.birthDate = selectedBirthDateCalendar.time

            // Any selection other than 0 or 1 leaves gender unset.
            if (frApisCvcGender.selectedCheckBox == 0) {
                apis.gender = GenderType.MALE
            } else if (frApisCvcGender.selectedCheckBox == 1) {
                apis.gender = GenderType.FEMALE
            }



            // The checks are nested. An invalid passport number shows only its own error and stops
            // there, with no scroll and no request. An empty expiry date does the same. Only the
            // two country checks set hasErrors.
            if (!Utils.isValidPassportNo(frApisEtPassportNumber.text.toString().trim { it <= ' ' })) {
                frApisTvPassportError.visibility = View.VISIBLE
            } else {
                frApisTvPassportError.visibility = View.GONE

                if (TextUtils.isEmpty(frApisEtPassportExpiryDate.text.toString())
                ) {
                    frApisTvExpireDateError.visibility = View.VISIBLE
                } else {
                    frApisTvExpireDateError.visibility = View.GONE
                    // Name and surname are copied without validation, apart from the input
                    // filters.
                    apis.name = frApisEtName.text.toString()

                    if (frApisCvCitizenship.getSelectedItem<THYKeyValue>() != null) {
                        // The cast throws ClassCastException if the selected item is not a
                        // THYKeyValueCountry.
                        apis.nationality = frApisCvCitizenship.getSelectedItem<THYKeyValue>() as THYKeyValueCountry
                        frApisCvCitizenshipError.visibility = View.GONE
                    } else {
                        hasErrors = true
                        frApisCvCitizenshipError.visibility = View.VISIBLE
                        declareViewToScroll(frApisCvCitizenship)
                    }

                    if (frApisCvsPassportCountry.getSelectedItem<THYKeyValue>() != null) {
                        apis.passportCountry =
                            frApisCvsPassportCountry.getSelectedItem<THYKeyValue>() as THYKeyValueCountry
                        frApisCvsPassportCountryError.visibility = View.GONE
                    } else {
                        hasErrors = true
                        frApisCvsPassportCountryError.visibility = View.VISIBLE
                        declareViewToScroll(frApisCvsPassportCountryError)
                    }

                    if (frApisEtPassportExpiryDate.text.isNotEmpty()) {
                        // The text written by the picker through getFormatedDate is parsed back
                        // here, so the two formats must agree.
                        apis.passportExpireDate = DateUtil.getDateWithoutTime(
                            frApisEtPassportExpiryDate.text.toString()
                        )
                    }

                    apis.passportNumber = frApisEtPassportNumber.text.toString()
                    apis.surname = frApisEtSurname.text.toString()
                    val memberDetailInfo = THYMemberDetailInfo()
                    memberDetailInfo.apisInfo = apis

                    // hasErrors is set only in branches that also call declareViewToScroll, so
                    // currentViewToScroll is non-null here. Posting the runnable lets the scroll
                    // run after the error views become visible.
                    if (hasErrors) {
                        currentViewToScroll?.post(
                            UIUtil.FormErrorRunnable(
                                frApisNsvScroll,
                                currentViewToScroll,
                                context
                            )
                        )
                    } else {
                        // The result arrives on the bus and is handled by onResponse.
                        enqueue(viewModel.prepareUpdateMemberRequest(memberDetailInfo))
                    }

                }
            }
        }
    }

    /**
     * Otto calls this when an UpdateMemberResponse is posted. The view model stores it, and
     * setPageInfo then refills the fields from the updated page data.
     */
    @Subscribe
    fun onResponse(response: UpdateMemberResponse) {
        viewModel.setLoginInfo(response)
        setPageInfo()
    }

    private fun setLookup() {
        // Both pickers share the same countryList; a null lookup or list leaves them unchanged.
        if (viewModel.pageData?.lookup != null) {
            val lookup = viewModel.pageData?.lookup
            binding.apply {
                lookup?.countryList?.let { frApisCvCitizenship.refreshViewContent(it) }
                lookup?.countryList?.let { frApisCvsPassportCountry.refreshViewContent(it) }
            }
        }
    }

    private fun setPageInfo() {
        // With no APIS info, the method returns and leaves every field as it is.
        val info = viewModel.pageData?.memberDetail?.apisInfo ?: return
        with(binding) {
            frApisEtPassportNumber.setText(info.passportNumber)

            // A null expiry date, nationality, passport country or birth date leaves the matching
            // view unchanged.
            if (info.passportExpireDate != null) {
                frApisEtPassportExpiryDate.setText(DateUtil.getDateWithoutTime(info.passportExpireDate))
            }

            if (info.nationality != null) {
                frApisCvCitizenship.setSelectedItem(info.nationality)
            }

            if (info.passportCountry != null) {
                frApisCvsPassportCountry.setSelectedItem(info.passportCountry)
            }

            frApisEtSurname.setText(info.surname)
            frApisEtName.setText(info.name)

            // Any gender other than FEMALE or MALE leaves the control's selection unchanged.
            if (GenderType.FEMALE == info.gender) {
                frApisCvcGender.selectedCheckBox = 1
            } else if (GenderType.MALE == info.gender) {
                frApisCvcGender.selectedCheckBox = 0
            }

            if (info.birthDate != null) {
                // Copying into the calendar is what lets onUpdateClick resend the birth date.
                selectedBirthDateCalendar.time = info.birthDate
                frApisEtDateofBirth.setText(DateUtil.getDateWithoutTime(info.birthDate))
            }
        }
    }

    private fun onExpiryDateClick() {
        // The allowed range runs from today plus four days up to today plus fifty years. For
        // example, if today is the 10th, the earliest selectable day is the 14th.
        val max = Calendar.getInstance()
        max.add(Calendar.YEAR, 50)

        val min = Calendar.getInstance()
        min.add(Calendar.DATE, 4)
        // The picker always opens at the minimum date, not at the previous choice.
        selectedExpiryDateCalendar.time = min.time

        val datePickerBottom = DatePickerBottom.newInstance(
            selectedExpiryDateCalendar.get(Calendar.YEAR),
            selectedExpiryDateCalendar.get(Calendar.MONTH),
            selectedExpiryDateCalendar.get(Calendar.DAY_OF_MONTH),
            min,
            max
        )
        datePickerBottom.setListener { year, month, dayOfMonth ->
            selectedExpiryDateCalendar[Calendar.YEAR] = year
            selectedExpiryDateCalendar[Calendar.MONTH] = month
            selectedExpiryDateCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            binding.frApisEtPassportExpiryDate.setText(
                DateUtil.getFormatedDate(
                    selectedExpiryDateCalendar.time
                )
            )
        }

        showFragment(
            FragmentFactory.Builder(datePickerBottom)
                .build()
        )
    }

    companion object {
        /**
         * Passes an empty Bundle; the page data this fragment needs comes from pageData, not from
         * these arguments.
         */
        fun newInstance(): FrApis {
            return FrApis().apply {
                arguments = Bundle()
            }
        }
    }
}
