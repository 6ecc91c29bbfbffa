/*
 * Lets the user reactivate expired miles in two steps driven by one ViewModel flag,
 * isCalculateEnable. Typing an amount turns calculate mode back on and resets the button. A press
 * in that mode validates the amount and enqueues a calculate request, and the Otto-delivered
 * response shows the fee and clears the flag. The next press with the flag cleared copies the
 * amount and member number into the shared PageDataMiles and opens FRPickPaymentMethod. The
 * maximum shown comes from newInstance through the arguments Bundle.
 */
package com.weltatix.mobile.ui.miles.view

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrMilesActivateBinding
import com.weltatix.mobile.network.responses.GetCalculateMileOperationResponse
import com.weltatix.mobile.ui.miles.model.FRMileActivateViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType
import com.weltatix.mobile.ui.miles.model.enums.TransactionDirectionType
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.TTextWatcher
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.fragment.ToolbarProperties

/**
 * Desc : Mile Activate Fragment
 *
 */
class FRMileActivate : BindableBaseFragment<FrMilesActivateBinding>() {

    /**
     * Set by newInstance and kept in the arguments Bundle, so it is restored when the system
     * recreates the fragment.
     */
    private var maxMileLimit : Long = 0
    /**
     * Scoped to the activity, so its pageData and calculate flag are shared with other fragments
     * of that activity that ask for this ViewModel class.
     */
    private var viewModel: FRMileActivateViewModel? = null
    /** Amount sent with the latest calculate request. */
    private var requestedMile: String? = null

    override fun getLayoutId(): Int {
        return R.layout.fr_miles_activate
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.title = getStrings(R.string.Activate)
        toolbarProperties.isUseToolbarElevation = true
        return toolbarProperties
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to the field's current value when there are no arguments or the key is
        // absent.
        maxMileLimit = arguments?.getLong(ARG_MAX_MILE_LIMIT, maxMileLimit) ?: maxMileLimit
        // The factory is used only when the activity has no instance yet; later fragments get the
        // existing ViewModel with its original pageData.
        viewModel = ViewModelProvider(
            requireActivity(),
            FRMileActivateViewModel.FRMileActivateViewModelFactory(
                pageData as PageDataMiles
            )
        )[FRMileActivateViewModel::class.java]

        initViewData()
        viewClickListener()
    }

    companion object {
        private const val ARG_MAX_MILE_LIMIT = "maxMileLimit"

        fun newInstance(maxMileLimit : Long): FRMileActivate {
            val args = Bundle()
            args.putLong(ARG_MAX_MILE_LIMIT, maxMileLimit)
            val fragment = FRMileActivate()
            fragment.arguments = args
            // Also set directly, so the value is there before onViewCreated reads the arguments.
            fragment.maxMileLimit = maxMileLimit
            return fragment
        }
    }

    private fun initViewData(){
        // Marks the shared page data as an activation before any request is prepared.
        viewModel?.pageData?.transactionDirectionType = TransactionDirectionType.ACTIVATION
        binding.frActivateEtYourMiles.setText(maxMileLimit.toString())
        // With a limit of 0 the amount field is disabled, so no amount can be typed.
        if (maxMileLimit == 0L){
            binding.frActivateEtAmount.isEnabled = false
        }
    }

    private fun viewClickListener(){
        binding.frActivateBtnPay.setOnClickListener {
            onPayClicked()
        }
        binding.frActivateEtAmount.addTextChangedListener(object : TTextWatcher() {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    // Text that does not parse as an Int, such as "99999999999", becomes
                    // Int.MAX_VALUE and so passes the 50 check here; on the press, validate then
                    // receives null for it.
                    amountEntered(s.toString().toIntOrNull() ?: Int.MAX_VALUE)
                } else {
                    amountEntered(0)
                }
            }
        })
    }

    /**
     * Each edit invalidates a previous calculation, because the flag goes back to calculate mode
     * and the label back to Calculate. For example, 49 grays out the button, makes it unclickable
     * and shows the minimum-amount error, while 50 turns it red and clears the error.
     */
    private fun amountEntered( enteredAmount : Int) {
        viewModel?.setCalculateEnable(true)
        binding.run {
            if (enteredAmount >= 50) {
                frActivateTilAmount.error = null
                frActivateBtnPay.setTextAppearance(R.style.TextNormal, FontType.BOLD)
                frActivateBtnPay.setBackgroundResource(R.drawable.button_red)
                frActivateBtnPay.isClickable = true
            } else {
                frActivateBtnPay.setTextAppearance(R.style.TextNormal_Gray, FontType.BOLD)
                frActivateBtnPay.setBackgroundResource(R.drawable.button_gray)
                frActivateBtnPay.isClickable = false
                frActivateTilAmount.isErrorEnabled = true
                frActivateTilAmount.error = getStrings(R.string.MileReactivationMinMileAmount)
            }
            binding.frActivateBtnPay.text = getStrings(R.string.Calculate)
        }
    }

    private fun onPayClicked(){
        // toIntOrNull gives null for empty or non-numeric text; a failed validation only shows a
        // toast.
        if (viewModel?.validate(binding.frActivateEtAmount.text.toString().toIntOrNull()) == true) {
            if(viewModel?.isCalculateEnable == true) {
                // Remembered so onResponse can drop a result for an amount that was edited after
                // this request.
                requestedMile = binding.frActivateEtAmount.text.toString()
                enqueue(viewModel?.prepareGetCalculateMileOperationRequest(requestedMile))
            }else{
                // run is called on the nullable pageData, so each assignment is skipped when
                // pageData is null.
                viewModel?.pageData.run {
                    this?.targetFfId = THYApp.getInstance().loginInfo.msNumber
                    this?.mileAmount = binding.frActivateEtAmount.text.toString()
                    this?.mileTransaction = MileOperationType.EXPIRE_MILE_REAKTIVATE.type
                }

                val frPickPaymentMethod = FragmentFactory.Builder(FRPickPaymentMethod.newInstance())
                    .setAnimation(AnimationType.ENTER_FROM_RIGHT).build()
                showFragment(frPickPaymentMethod)
            }
        } else {
            DialogUtils.showToast(context, getStrings(R.string.MileActivateErrorFrom))
        }
    }


    @Subscribe
    fun onResponse(response : GetCalculateMileOperationResponse?){
        response?.let{
            // A response without resultInfo, or for an amount edited since, leaves calculate mode
            // on, so the next press calculates again.
            if(it.resultInfo != null && binding.frActivateEtAmount.text.toString() == requestedMile) {
                // Clearing the flag last makes the next press take the payment branch, with this
                // grandTotal already in pageData.
                viewModel?.pageData?.grandTotal = it.resultInfo.baseFare
                binding.frPurchasingTvTotal.text =  PriceUtil.getSpannableAmount(it.resultInfo.baseFare)
                binding.frActivateBtnPay.text = getStrings(R.string.PayAndReactive)
                viewModel?.setCalculateEnable(false)
            }
        }
    }

}
