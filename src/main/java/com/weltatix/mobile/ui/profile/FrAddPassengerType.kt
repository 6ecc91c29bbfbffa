/*
 * Shows the discounted passenger types a member can apply for, and lets them verify a type or open
 * a form for it. onCreate builds the view model from the profile page data and seeds it with the
 * constructor list. onCreateView then does one of two things. Normally it builds the list straight
 * away. In StudentValidate mode it first requests member detail and builds the list only when the
 * Otto response arrives. A verify tap records the row position and sends a request, and the
 * success or error handler writes its status onto that row and redraws only that row.
 */
package com.weltatix.mobile.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.PassengerTypeListAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrAddPassengerTypeBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.requests.GetMemberDetailRequest
import com.weltatix.mobile.network.requests.GetVerifyNewDiscountedPassengerTypeRequest
import com.weltatix.mobile.network.responses.GetMemberDetailResponse
import com.weltatix.mobile.network.responses.GetVerifyNewDiscountedPassengerTypeResponse
import com.weltatix.mobile.network.responses.model.THYDiscountedPassengerTypeDetail
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.common.util.model.OnPassengerDiscountedTypeVerifyListener
import com.weltatix.mobile.ui.profile.viewmodel.FRAddPassengerTypeViewModel
import com.weltatix.mobile.ui.profile.viewmodel.FRAddPassengerTypeViewModelFactory
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.fragment.ToolbarProperties

/**
 * The list is given through the constructor, not the arguments bundle, and newInstance is where
 * the StudentValidate flag is also set; the default is an empty list.
 */
class FrAddPassengerType(private val responseForApplicablePassengerTypeList: ArrayList<THYDiscountedPassengerTypeDetail> = ArrayList()) :
    BindableBaseFragment<FrAddPassengerTypeBinding>() {
    /**
     * Assigned in onCreate, so touching it earlier throws an uninitialized lateinit error.
     */
    internal lateinit var viewModel: FRAddPassengerTypeViewModel
    /**
     * Stays null until onCreateView runs setWebPageListener; the fill-form sheet reads it when a
     * row's form button is tapped.
     */
    internal var goToPageWebViewListener: OnBSDiscountedPassengerButtonListener? = null

    /**
     * Kept so the verify handlers can refresh one row; while it is null the refresh is skipped.
     */
    private var typeAdapter: PassengerTypeListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails at run time if pageData is not a PageDataProfile.
        viewModel =
            ViewModelProvider(
                this,
                FRAddPassengerTypeViewModelFactory(pageData as PageDataProfile)
            ).get(
                FRAddPassengerTypeViewModel::class.java
            )
        // The list from the constructor is pushed into the view model on the first onCreate only.
        if (savedInstanceState == null)
            viewModel.setApplicableTypeList(responseForApplicablePassengerTypeList)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Set before the list is built so form taps can open the feedback page.
        setWebPageListener()
        // In student mode the list waits for member detail, because the adapter reads ptcTypeList
        // and the age check reads the birth date from it.
        if (arguments?.getBoolean("StudentValidate", false) == true) {
            prepareStudentValidate()
        } else {
            setAdapter()
        }
        setButtonClickListener()
        return binding.root
    }

    /**
     * Eğer öğrenci ise üye detayı için request atılır.
     */
    private fun prepareStudentValidate() {
        enqueue(GetMemberDetailRequest())
    }

    @Subscribe
    fun onResponse(memberDetailResponse: GetMemberDetailResponse?) {
        // A null response or missing info leaves the list unbuilt; otherwise the detail is stored
        // in page data before the adapter reads it.
        memberDetailResponse?.memberDetailInfo?.let { memberDetailInfo ->
            viewModel.pageData?.memberDetail = memberDetailInfo
            setAdapter()
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties: ToolbarProperties = super.getToolbarProperties()
        toolbarProperties.actionType = ToolbarProperties.ActionType.CANCEL
        toolbarProperties.title = getStrings(R.string.PassengerTypeTitle)
        return toolbarProperties
    }

    private fun setButtonClickListener() {
        // Pops a second back stack entry when the screen was opened in StudentValidate mode.
        binding.frAddPassengerTypeACBClose.setOnClickListener {
            fragmentManager?.popBackStack()
            if (arguments?.getBoolean("StudentValidate", false) == true)
                fragmentManager?.popBackStack()
        }
    }

    private fun setAdapter() {
        // A null list builds nothing; a non-null value is cast to ArrayList, which assumes the
        // view model stores that type.
        if (viewModel.applicablePassengerTypeList.value != null)
            setPassengerTypeListAdapter(viewModel.applicablePassengerTypeList.value as ArrayList<THYDiscountedPassengerTypeDetail>)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            responseForApplicablePassengerTypeList: ArrayList<THYDiscountedPassengerTypeDetail>,
            studentValidate: Boolean,
        ): FrAddPassengerType {
            val frAddCreditCardBonus =
                FrAddPassengerType(responseForApplicablePassengerTypeList)
            val bundle = Bundle()
            // The flag is only written when true; every reader defaults to false, so a missing key
            // means normal mode.
            if (studentValidate)
                bundle.putBoolean("StudentValidate", true)
            frAddCreditCardBonus.arguments = bundle
            return frAddCreditCardBonus
        }
    }

    private fun setWebPageListener() {
        goToPageWebViewListener = object : OnBSDiscountedPassengerButtonListener {
            override fun goToWebPage() {
                val feedbackFormModel =
                    THYAppData.getInstance().getWebUrl("FeedbackForm")

                // If the FeedbackForm entry or its url is missing, the tap does nothing.
                if (feedbackFormModel != null && feedbackFormModel.url != null) {
                    showFragment(
                        FRWebPage.newInstance(
                            getStrings(R.string.FeedbackForm),
                            feedbackFormModel.url,
                            true
                        )
                    )
                }
            }
        }
    }

    private fun setPassengerTypeListAdapter(passengerType: java.util.ArrayList<THYDiscountedPassengerTypeDetail>?) {
        // Each call replaces the layout manager and the adapter, so a repeated member-detail
        // response rebuilds the list from scratch.
        binding.frPassengerTypesRvTypes.layoutManager = LinearLayoutManager(context)
        binding.frPassengerTypesRvTypes.setHasFixedSize(true)

        typeAdapter = PassengerTypeListAdapter(
            context,
            arguments?.getBoolean("StudentValidate", false) ?: false,
            viewModel.pageData?.memberDetail?.personalInfo?.ptcTypeList,
            passengerType,
            PassengerListType.Applicable_Discounted_Passenger,
            object : OnPassengerDiscountedTypeVerifyListener {
                override fun onVerifyTypeClickListener(position: Int) {
                    passengerType?.get(position)?.let {
                        // The position is stored before the request goes out, so the response
                        // handlers know which row to mark; a null code stores the position but
                        // sends nothing.
                        viewModel.setVerifyItemPosition(position)
                        it.code?.let { code ->
                            sendVerifyNewDiscountedPassengerTypeRequest(code)
                        }
                    }
                }

                override fun onFillTheFormTypeClickListener(ptcType: String, position: Int) {
                    // An app-wide switch chooses between the age-checked student forms and the
                    // generic info sheet.
                    if (THYApp.getInstance().isStudentValidationActive()) {
                        initStudentValidate(passengerType, ptcType, position)
                    } else {
                        BSDiscountedPassengerFillFormInfo(
                            requireContext(),
                            goToPageWebViewListener
                        ).show()
                    }
                }
            }
        )

        binding.frPassengerTypesRvTypes.adapter = typeAdapter
    }

    /**
     * Kullanıcının yaşı 16-35 arasındaysa seçilen tipe göre öğrenci formu açılır,
     * aksi durumda uyarı gösterilir.
     * @param type öğrenci validate edilmek için seçilen tip
     */
    internal fun initStudentValidate(
        passengerType: java.util.ArrayList<THYDiscountedPassengerTypeDetail>?,
        type: String,
        position: Int
    ) {
        val userAge = DateUtil.getUserCurrentAge(viewModel.pageData?.memberDetail?.identityInfo?.birthDate)
        // The range is inclusive: ages 16 and 35 open a form, while 15 or 36 show the warning.
        if (userAge in 16..35) {
            // The "IMG" type opens the form that takes a file; every other type opens the plain
            // student form.
            if (type == "IMG")
                showFragment(FRStudentFormWithFile.newInstance(passengerType?.get(position)))
            else
                showFragment(FRStudentForm.newInstance(passengerType?.get(position)))
        } else {
            DialogUtils.showWarningDialogSpanned(
                context,
                getStrings(R.string.Warning),
                getStrings(R.string.Done),
                Strings.getStringHtml(R.string.StudentAgeIsOlder)
            )
        }
    }

    fun sendVerifyNewDiscountedPassengerTypeRequest(discountedPassengerTypeCode: String) {
        // The result comes back through the onResponse or onError handler below.
        enqueue(
            GetVerifyNewDiscountedPassengerTypeRequest(
                true,
                discountedPassengerTypeCode
            )
        )
    }

    @Subscribe
    fun onResponse(verifyNewDiscountedPassengerTypeResponse: GetVerifyNewDiscountedPassengerTypeResponse) {
        // On success the response's statusDesc is stored with an empty embeddedErrorType.
        initEmbeddedErrorFromResponse(verifyNewDiscountedPassengerTypeResponse.statusDesc, "")
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        // Network and server errors carry their own embeddedErrorType, which is shown on the row
        // being verified.
        initEmbeddedErrorFromResponse(errorModel.statusDesc, errorModel.embeddedErrorType)
    }

    private fun initEmbeddedErrorFromResponse(
        statusDesc: String,
        embeddedErrorType: String
    ) {
        // -1 means no row is being verified; getOrZero turns a null position into 0. Example: with
        // position 2, item 2 gets both fields and notifyItemChanged(2) redraws it. If the index is
        // beyond the list, getOrNull skips the update but the row is still notified.
        if (viewModel.verifyItemPoisition.value != -1) {
            val item = viewModel.verifyItemPoisition.value.getOrZero()
            (viewModel.applicablePassengerTypeList.value as ArrayList<THYDiscountedPassengerTypeDetail>?)?.getOrNull(
                item
            )?.apply {
                this.embeddedErrorType = embeddedErrorType
                this.statusDesc = statusDesc
            }
            typeAdapter?.notifyItemChanged(item)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_add_passenger_type
    }

    /**
     * Implemented in setWebPageListener and passed to the fill-form info sheet, which calls it to
     * open the feedback web page.
     */
    interface OnBSDiscountedPassengerButtonListener {
        fun goToWebPage()
    }
}
