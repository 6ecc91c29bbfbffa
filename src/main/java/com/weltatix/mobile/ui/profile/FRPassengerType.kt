/*
 * Lists the member's current discounted passenger types and lets them add applicable ones. When
 * the view is created, it either requests the discounted types straight away or, if the arguments
 * ask for student validation, first fetches the member detail, stores it in the view model's page
 * data and then requests the types. Responses arrive through the @Subscribe handlers. The types
 * handler reshapes the response, fills either the list or an empty-state text, and keeps the
 * applicable types in the view model for the add-type button. The loading dialog is created in
 * onCreateView and is shown only while the types request runs.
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
import com.weltatix.mobile.databinding.FrPassengerTypeBinding
import com.weltatix.mobile.dialog.DGLottieLoading
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.requests.GetMemberDetailRequest
import com.weltatix.mobile.network.responses.GetDiscountedPassengerTypesResponse
import com.weltatix.mobile.network.responses.GetMemberDetailResponse
import com.weltatix.mobile.network.responses.model.THYDiscountedPassengerTypeDetail
import com.weltatix.mobile.ui.profile.viewmodel.FRPassengerTypeViewModel
import com.weltatix.mobile.ui.profile.viewmodel.FRPassengerTypeViewModelFactory
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.milesandsmiles.MilesAndSmilesUtil

class FRPassengerType : BindableBaseFragment<FrPassengerTypeBinding>() {
    /**
     * Created in onCreateView, shown when the types request is enqueued, and hidden by both the
     * types response handler and the error handler.
     */
    private var screenDialog: DGLottieLoading? = null
    private var typeAdapter: PassengerTypeListAdapter? = null
    private lateinit var viewModel: FRPassengerTypeViewModel

    companion object {
        @JvmStatic
        fun newInstance(isStudentValidateProfile: Boolean): FRPassengerType {
            val fragment = FRPassengerType()
            val args = Bundle()
            // setPassengerTypeListAdapter reads the flag back under the same key and uses false
            // when the arguments are missing.
            args.putBoolean("StudentValidateProfile", isStudentValidateProfile)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fr_passenger_type
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory receives pageData cast to PageDataProfile, so this fragment must be given
        // page data of that type or the cast throws ClassCastException.
        viewModel = ViewModelProvider(
            this,
            FRPassengerTypeViewModelFactory(pageData as PageDataProfile)
        ).get(FRPassengerTypeViewModel::class.java)
    }

    private fun sendPassengerTypeListRequest() {
        screenDialog?.show()
        enqueue(viewModel.prepareGetDiscountedPassengerTypesRequest())
    }

    private fun setPassengerTypeListAdapter(typeList: ArrayList<THYDiscountedPassengerTypeDetail>?) {
        // The layout manager and adapter are rebuilt on every call, so a repeated response
        // replaces the list rather than adding to it.
        binding.frPassengerTypesRvTypes.layoutManager = LinearLayoutManager(context)
        binding.frPassengerTypesRvTypes.setHasFixedSize(true)
        val isStudentValidateProfile: Boolean = arguments?.getBoolean("StudentValidateProfile", false) ?: false
        // In the student-validation path, page data already holds the freshly fetched member
        // detail by the time this runs, so these PTC types are current.
        val ptcTypeList = viewModel.pageData?.memberDetail?.personalInfo?.ptcTypeList
        typeAdapter = PassengerTypeListAdapter(context, isStudentValidateProfile, ptcTypeList, typeList, PassengerListType.Current_Discounted_Passenger, null)
        binding.frPassengerTypesRvTypes.adapter = typeAdapter
    }

    @Subscribe
    fun onResponse(response: GetDiscountedPassengerTypesResponse?) {
        screenDialog?.hide()

        // Must run before the checks below, so that an INT_STU type moved for an HLD member counts
        // as current and may leave the applicable list empty.
        moveApplicableTypeToCurrentTypeForValidation(response)

        if (!response?.resultInfo?.currentDiscountedPassengerTypeList.isNullOrEmpty()) {
            setPassengerTypeListAdapter(response?.resultInfo?.currentDiscountedPassengerTypeList)
            binding.frPassangerTypesCl.visibility = View.VISIBLE
            binding.frPassengerTypesRvTypes.visibility = View.VISIBLE
            // The add-type button is hidden here and shown again below only if applicable types
            // exist, so its final visibility depends on this order.
            binding.frPassengerTypesCLAddType.visibility = View.GONE
        } else {
            // This branch leaves the add-type button's visibility unchanged; only the check below
            // makes it visible.
            binding.frPassengerTypesTvContent.visibility = View.VISIBLE
            binding.frPassangerTypesCl.visibility = View.GONE
            binding.frPassengerTypesTvContent.text = Strings.getString(R.string.PassengerTypeNoDiscountType)
        }

        if (!response?.resultInfo?.applicableDiscountedPassengerTypeList.isNullOrEmpty()) {
            binding.frPassengerTypesCLAddType.visibility = View.VISIBLE
            // The list stored here is the one the add-type click handler later passes to
            // FrAddPassengerType.
            viewModel.setApplicableTypeList(response?.resultInfo?.applicableDiscountedPassengerTypeList!!)
        }
    }

    // For members whose first PTC type is HLD, the INT_STU type is listed among the current types
    private fun moveApplicableTypeToCurrentTypeForValidation(response: GetDiscountedPassengerTypesResponse?) {
        val ptcTypeList = viewModel.pageData?.memberDetail?.personalInfo?.ptcTypeList
        if (ptcTypeList != null && ptcTypeList.isNotEmpty() && ptcTypeList[0].equals("HLD")) {
            val applicableTypeList = response?.resultInfo?.applicableDiscountedPassengerTypeList
            if (applicableTypeList != null && applicableTypeList.isNotEmpty()) {
                // Iterates over a copy because the loop removes matches from the original list.
                // Example: first PTC type HLD and applicable [A, INT_STU] ends with applicable [A]
                // and INT_STU appended to the current list.
                applicableTypeList.toList().forEach {
                    if (it.code == "INT_STU") {
                        response?.resultInfo?.let { info ->
                            // A response without a current list gets an empty one to hold the type.
                            if (info.currentDiscountedPassengerTypeList == null) {
                                info.currentDiscountedPassengerTypeList = ArrayList()
                            }
                            info.currentDiscountedPassengerTypeList?.add(it)
                            info.applicableDiscountedPassengerTypeList?.remove(it)
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    fun onError(response: ErrorModel) {
        // Only the dialog is hidden; the list and empty-state views keep whatever state they had.
        screenDialog?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.frPassengerTypesCLAddType.setOnClickListener {
            // Does nothing until a types response has stored a non-empty applicable list in the
            // view model.
            if (viewModel.responseForApplicablePassengerTypeList.value?.isNotEmpty() == true) {
                showFragment(
                    FrAddPassengerType.newInstance(
                        viewModel.responseForApplicablePassengerTypeList.value ?: arrayListOf(), false
                    )
                )
            }
        }
        val isStudent = MilesAndSmilesUtil.isStudentValidate(arguments)
        // In the student path the loading dialog appears only once the member detail has arrived
        // and the types request is sent.
        if (isStudent) prepareStudentValidate() else sendPassengerTypeListRequest()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        screenDialog = DGLottieLoading(context)

        return binding.root
    }

    private fun prepareStudentValidate() {
        enqueue(GetMemberDetailRequest())
    }

    @Subscribe
    fun onResponse(response: GetMemberDetailResponse?) {
        // A response without member detail info neither updates page data nor sends the types
        // request, so the screen stays empty.
        response?.memberDetailInfo?.let {
            viewModel.pageData?.memberDetail = it
            sendPassengerTypeListRequest()
        }
    }
}
