/*
 * Shows the profile's payment-type list and opens the screen for the type the user taps. The view
 * model is built from the profile page data, and its observed paymentTypeList drives the list's
 * adapter. A payment-type request is queued, and its response fills the list and then queues a
 * payment-preferences request. That second response stores the saved payments in the page data,
 * rebuilds the list and records whether one of them is of the Miles and Smiles type. After any
 * pause, resuming requests the payment types again, so the whole chain reruns.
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
import com.weltatix.mobile.adapter.list.PickPaymentMethodAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrProfilePickPaymentMethodBinding
import com.weltatix.mobile.network.requests.GetPaymentPreferencesRequest
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse
import com.weltatix.mobile.network.responses.GetPaymentTypeResponse
import com.weltatix.mobile.network.responses.model.THYPaymentTypeItem
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.profile.model.FrPickPaymentMethodViewModel
import com.weltatix.mobile.ui.reissue.util.SimpleDividerItemDecoration
import com.weltatix.mobile.util.extensions.getDrawableRes
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FrPickPaymentMethod : BindableBaseFragment<FrProfilePickPaymentMethodBinding>() {

    // Set once the screen has been paused, so the payment types are reloaded on return
    private var paymentMethodIsChange = false

    private lateinit var viewModel: FrPickPaymentMethodViewModel
    companion object {
        fun newInstance(): FrPickPaymentMethod {
            return FrPickPaymentMethod()
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            setColor(ToolbarProperties.ToolbarColor.WHITE)
            setActionType(ToolbarProperties.ActionType.DONE)
            setTitle(getStrings(R.string.PickPaymentMethod))
        }
    }

    override fun getGAScreenName(): String {
        return "Miles_Smiles_My_Profile_Payment_Method"
    }

    override fun getLayoutId() = R.layout.fr_profile_pick_payment_method

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The page data must be a PageDataProfile; any other type makes this cast throw before the
        // view model exists.
        val viewModelFactory = FrPickPaymentMethodViewModel.FrPickPaymentMethodViewModelFactory(((getPageData() as PageDataProfile)))
        viewModel = ViewModelProvider(this, viewModelFactory)[FrPickPaymentMethodViewModel::class.java]
        setAdapter()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.pageData?.pspTypeInfo = null
        // Types are requested only while the list is empty, so a view recreated with a filled view
        // model reuses its list.
        if (viewModel.paymentTypeList.value.isNullOrEmpty())
            enqueue(viewModel.preparePaymentTypeRequest())

        // The list is vertical, with a divider drawn from line_recyclerview_divider between rows.
        binding.frPickPaymentMethodRvMethod.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val itemDecoration = SimpleDividerItemDecoration(
            context
        )
        itemDecoration.setDividerDrawable(
            requireActivity().getDrawableRes(
                R.drawable.line_recyclerview_divider
            )
        )
        binding.frPickPaymentMethodRvMethod.addItemDecoration(itemDecoration)
    }

    private fun setAdapter() {
        // Each new list value replaces the adapter with a fresh one instead of updating the
        // existing one.
        viewModel.paymentTypeList.observe(viewLifecycleOwner) { paymentTypeList ->
            binding.frPickPaymentMethodRvMethod.adapter = PickPaymentMethodAdapter(paymentTypeList) {
                // Taps for which the view model gives no fragment are ignored.
                val fragment = viewModel.getFragmentType(it)
                if (fragment != null) {
                    // For the Miles and Smiles type with no saved card of that type, the new
                    // credit card screen opens instead of the type's own fragment.
                    if (it.paymentTypeId == PaymentType.MILESANDSMILES.getType())
                        if (viewModel.msCreditCardIsNotEmpty.not()) {
                            showFragment(FRNewCreditCard.newInstance(false))
                            return@PickPaymentMethodAdapter
                        }
                    showFragment(fragment)
                }
            }
        }
    }

    @Subscribe
    fun onResponse(resp: GetPaymentTypeResponse) {
        // A response without a type list leaves the list as it is and queues no preferences
        // request, so the preferences depend on the types arriving first.
        if (resp.paymentTypeInfo != null && resp.paymentTypeInfo.paymentTypeList != null) {
            viewModel.prepareAdapter(resp.paymentTypeInfo.paymentTypeList)
            enqueue(GetPaymentPreferencesRequest())
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume finds the flag false, because onViewCreated already queued the initial
        // request.
        if (paymentMethodIsChange)
            enqueue(viewModel.preparePaymentTypeRequest())
    }

    override fun onPause() {
        super.onPause()
        paymentMethodIsChange = true
    }

    @Subscribe
    fun onResponse(resp: GetPaymentPreferencesResponse) {
        // A response without a payment info list changes nothing, so the Miles and Smiles flag
        // keeps its last value.
        if (resp.resultInfo != null && resp.resultInfo.paymentInfoList != null) {
            viewModel.pageData?.paymentInfoList = resp.resultInfo.paymentInfoList
            viewModel.pageData?.isCardListFull = resp.resultInfo.isFullSaved
            // The current list is rebuilt from its own value, now that the page data holds the
            // saved payments; if the list is null, an empty list is passed.
            viewModel.prepareAdapter(viewModel.paymentTypeList.value as ArrayList<THYPaymentTypeItem>? ?: ArrayList())
            viewModel.msCreditCardIsNotEmpty = false
            if (viewModel.pageData?.paymentInfoList.isNotNullAndEmpty()) {
                viewModel.pageData?.paymentInfoList?.apply {
                    forEach {
                        // The code is a string, so the type id is compared as text; the flag is
                        // cleared before the list is read and set here.
                        if (it.code == PaymentType.MILESANDSMILES.getType().toString())
                            viewModel.msCreditCardIsNotEmpty = true
                        // Each saved entry's isDefault is copied onto its card info, when that
                        // info is present.
                        it.creditCardInfo?.isDefault = it.isDefault
                        viewModel.paymentInfoItems.add(it)
                    }
                }
            }
        }
    }
}
