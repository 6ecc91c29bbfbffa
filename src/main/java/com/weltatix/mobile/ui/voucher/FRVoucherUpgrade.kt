/*
 * Drives a voucher upgrade screen that fetches the upgrade info, lists the flight options and lets
 * the user pick segments, accept the terms, validate and then issue the upgrade. Each request goes
 * out through enqueue with a request built by VoucherUpgradeViewModel, and the @Subscribe handlers
 * receive the replies by parameter type. The view model holds all shared state, such as the
 * selected option and PNR, the RPH list, the terms flag and the queue data. The flow runs info
 * response, then option observer and adapter, then segment selection and terms, then validate,
 * then the About sheet, then issue, then the Thank You sheet. Closing the Thank You sheet fetches
 * the info again.
 */
package com.weltatix.mobile.ui.voucher

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrVoucherUpgradeBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.GetVoucherBUPInfoResponse
import com.weltatix.mobile.network.responses.IssueVoucherBUPResponse
import com.weltatix.mobile.network.responses.ValidateVoucherBUPResponse
import com.weltatix.mobile.network.responses.model.THYName
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.voucher.adapter.VoucherUpgradeFlightAdapter
import com.weltatix.mobile.ui.voucher.viewmodel.VoucherUpgradeViewModel
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.busevent.LoginEvent
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRVoucherUpgrade : BindableBaseFragment<FrVoucherUpgradeBinding>(),
    SelectedRphListener {
    private var flightAdapter: VoucherUpgradeFlightAdapter? = null
    private var bsVoucherUpgradeAbout: BSVoucherUpgradeAbout? = null
    private var bsVoucherUpgradeThankYou: BSVoucherUpgradeThankYou? = null
    private var bsVoucherUpgradeError: BSVoucherUpgradeError? = null
    /**
     * Obtained in onViewCreated before any request or observer uses it, so every other method
     * depends on that call having run first.
     */
    private lateinit var viewModel: VoucherUpgradeViewModel

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.setTitle(getStrings(R.string.VoucherUpgrade))
        return toolbarProperties
    }

    companion object {
        @JvmStatic
        fun newInstance(): FRVoucherUpgrade {
            return FRVoucherUpgrade()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so the selection and RPH state persist while
        // the fragment exists even when the view is rebuilt.
        viewModel = ViewModelProvider(
            this,
            VoucherUpgradeViewModel.VoucherUpgradeViewModelFactory()
        ).get(VoucherUpgradeViewModel::class.java)

        sendVoucherUpgradeBupInfoReq()
        setOnClickListeners()
        setUI()
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_voucher_upgrade
    }

    private fun setOnClickListeners() {
        with(binding) {
            // The upgrade button is enabled only when the terms are checked and at least one
            // segment RPH is selected. onSelected and onDeleted check the same rule, so either
            // order of actions can enable it.
            frVoucherUpgradeCbTerms.setOnCheckedChangeListener { _, isChecked ->
                viewModel.termsChecked = isChecked
                val isMandatoriesFilled = isChecked && viewModel.getFlightSegmentRPHList().value?.isNotEmpty()!!
                setConfirmButtonLogic(isMandatoriesFilled)
            }

            frVoucherUpgradeBtnUpgrade.setOnClickListener {
                // This flag lets the validate response show the connected-segments warning first.
                // It is cleared when the user continues from the About sheet.
                viewModel.fromMainUpgradeButton = true
                sendValidateVoucherBUPReq()
            }

            frVoucherUpgradeTvTerms.setOnClickListener {
                onTermsClicked()
            }

            // Opens the queue screen with the option and queueable RPH list captured during the
            // last validate response that returned queueable segments.
            frVoucherUpgradeClQueue.setOnClickListener {
                val fullName = frVoucherUpgradeTvFullName.text.toString()
                val shortName = frVoucherUpgradeTvShortName.text.toString()
                val email = viewModel.email
                val option = viewModel.queueOriginDestinationOption
                val rphList = viewModel.queueFlightSegmentRPHList

                showFragment(
                    FRVoucherQueue.newInstance(
                        fullName,
                        shortName,
                        email,
                        option,
                        rphList,
                    )
                )
            }
        }
    }

    private fun onTermsClicked() {
        // If no URL is configured under this key, the click does nothing.
        val webUrl = THYAppData.getInstance().getWebUrl("VoucherBUPTermsAndConditions") ?: return
        val title = Strings.getString(R.string.VoucherUpgradeConditionsUnderlined)

        baseActivity.showFragment(FRWebPage.newInstance(title, webUrl.url, true))
    }

    private fun showThankYouBottomSheetDialog() {
        val flightSegmentList = viewModel.getFlightSegmentList().value
        val bundle = viewModel.bundle
        bsVoucherUpgradeThankYou = BSVoucherUpgradeThankYou(
            flightSegmentList, bundle
        ).also {
            it.setContinueClickListener(object :
                BSVoucherUpgradeThankYou.OnBottomSheetDialogListener() {
                override fun closeClicked() {
                    // Fetching the info again refreshes the remaining count and the option list
                    // after a successful issue.
                    sendVoucherUpgradeBupInfoReq()
                }
            })
            it.show(parentFragmentManager, tag)
        }
    }

    /**
     * A requiredCouponCount of -2 is passed only from the connected-segments warning branch of the
     * validate response. It makes Continue validate again instead of issuing.
     */
    private fun showAboutBottomSheetDialog(requiredCouponCount: Int?) {
        val remainingVoucherCount = viewModel.remainingVouchers
        val connectedSegmentsWarningMessage = viewModel.connectedSegmentsWarningMessage
        val fromMainUpgradeButton = viewModel.fromMainUpgradeButton
        bsVoucherUpgradeAbout = BSVoucherUpgradeAbout(
            requireContext(),
            requiredCouponCount,
            remainingVoucherCount,
            connectedSegmentsWarningMessage,
            fromMainUpgradeButton,
        ).also {
            it.setContinueClickListener(object :
                BSVoucherUpgradeAbout.OnBottomSheetDialogListener() {
                override fun continueClicked() {
                    // Clearing the flag before validating again means the second validate response
                    // skips the warning branch and falls through to the rejected-segment checks.
                    // For example, a warning yields About(-2), Continue sends validate again, and
                    // an empty rejected list then yields About with the real coupon count.
                    viewModel.fromMainUpgradeButton = false

                    if (requiredCouponCount == null || requiredCouponCount != -2)
                        sendIssueVoucherBUPReq()
                    else
                        sendValidateVoucherBUPReq()
                }
            })
            it.show()
        }
    }

    private fun showErrorBottomSheetDialog(
        rejectedFlightSegmentList: ArrayList<String>?,
        pnr: String?
    ) {
        bsVoucherUpgradeError = BSVoucherUpgradeError(requireContext()).also {
            it.setContinueClickListener(object :
                BSVoucherUpgradeError.OnBottomSheetDialogListener() {
                override fun continueClicked() {
                    // The adapter receives the rejected segment list and the PNR that was selected
                    // when validation ran.
                    flightAdapter?.updateOption(rejectedFlightSegmentList, pnr)
                }
            })
            it.show()
        }
    }

    private fun setConfirmButtonLogic(isEnabled: Boolean) {
        with(binding) {
            if (isEnabled) {
                frVoucherUpgradeBtnUpgrade.also {
                    it.isEnabled = true
                    it.isClickable = true
                    it.setBackgroundResource(R.drawable.button_red)
                }
            } else {
                frVoucherUpgradeBtnUpgrade.also {
                    it.isEnabled = false
                    it.isClickable = false
                    it.setBackgroundResource(R.drawable.button_gray)
                }
            }
        }
    }

    private fun sendValidateVoucherBUPReq() {
        enqueue(viewModel.getValidateVoucherBUPRequest())
    }

    private fun sendVoucherUpgradeBupInfoReq() {
        enqueue(viewModel.getVoucherBUPInfoRequest())
    }

    private fun sendIssueVoucherBUPReq() {
        enqueue(viewModel.getIssueVoucherBUPRequest())
    }

    private fun setUI() {
        setVoucherOptionListObserver()
        setFlightSegmentRphListObserver()
    }

    private fun setVoucherOptionListObserver() {
        // remainingVouchers is set before the list in the info response, so the count shown here
        // is already current when this observer fires. An empty list leaves the existing adapter
        // in place but still updates the count.
        viewModel.getOriginDestinationOptionList().observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                setFlightAdapter(it)
            }

            setRightNumbers()
        }
    }

    private fun setFlightSegmentRphListObserver() {
        // An empty RPH list hides the terms row and unchecks the box. Unchecking fires the
        // checkbox listener, which stores termsChecked as false and disables the button.
        viewModel.getFlightSegmentRPHList().observe(viewLifecycleOwner) {
            with(binding) {
                val isListNotEmpty = it.isNullOrEmpty().not()

                val row = if (isListNotEmpty) View.VISIBLE else View.GONE
                frVoucherUpgradeRlTerms.visibility = row

                if (isListNotEmpty.not())
                    frVoucherUpgradeCbTerms.isChecked = false
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setRightNumbers() {
        with(binding) {
            frVoucherUpgradeTvRemainingCount.text = ": ${viewModel.remainingVouchers}"
        }
    }

    /**
     * Runs on every info response. It resets the button and terms row, because any earlier
     * selection no longer applies to the refreshed list.
     */
    private fun setPersonalAndUIInfo(name: String?, surname: String?) {
        setConfirmButtonLogic(false)
        with(binding) {
            frVoucherUpgradeRlTerms.visibility = View.GONE
            frVoucherUpgradeTvFullName.text = ""
            frVoucherUpgradeTvFullName.append("$name $surname")

            // The initials are set only when both name parts are present. Otherwise the short-name
            // view keeps its previous text.
            if (name.isNullOrEmpty().not() && surname.isNullOrEmpty().not()) {
                frVoucherUpgradeTvShortName.text = THYName(name, surname).getFirstChars()
            }
        }
    }

    private fun setFlightAdapter(originDestinationOptionList: ArrayList<THYOriginDestinationOption>) {
        with(binding.frVoucherUpgradeRvFlights) {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            // Picking an option stores its PNR and the option itself, or clears both when the
            // callback returns null. It also clears the RPH list and disables the button, so
            // segments from another option never carry over.
            flightAdapter = VoucherUpgradeFlightAdapter(baseActivity.baseContext,
                originDestinationOptionList, false) {
                    if (it != null) {
                        viewModel.selectedPnr = it.pnr
                        viewModel.selectedOption = it
                    } else {
                        viewModel.selectedPnr = ""
                        viewModel.selectedOption = null
                    }
                    setConfirmButtonLogic(false)
                    viewModel.resetRphList()
                }.also {
                it.setOnRphSelectedListener(this@FRVoucherUpgrade)
                this@FRVoucherUpgrade.binding.frVoucherUpgradeRvFlights.adapter = it
            }

            setSelectedItemInList(originDestinationOptionList)
        }
    }

    /**
     * Restores the previous selection after the adapter is rebuilt, matching by PNR. If the stored
     * option is no longer in the list (index -1), nothing is selected.
     */
    private fun setSelectedItemInList(originDestinationOptionList: ArrayList<THYOriginDestinationOption>) {
        viewModel.selectedOption?.also {
            val index = originDestinationOptionList.indexOfFirst { item -> item.pnr == it.pnr }

            if (index != -1) {
                flightAdapter?.selectItem(index)
                binding.frVoucherUpgradeRvFlights.scrollToPosition(index)
            }
        }
    }

    override fun onSelected(rph: String?) {
        viewModel.addToRphList(rph)
        val isMandatoriesFilled =
            viewModel.termsChecked && viewModel.getFlightSegmentRPHList().value?.isNotEmpty()!!

        setConfirmButtonLogic(isMandatoriesFilled)
    }

    override fun onDeleted(rph: String?) {
        viewModel.deleteFromRphList(rph)

        val isMandatoriesFilled =
            viewModel.termsChecked && viewModel.getFlightSegmentRPHList().value?.isNotEmpty()!!

        setConfirmButtonLogic(isMandatoriesFilled)
    }

    @Subscribe
    fun onLoginEvent(loginEvent: LoginEvent?) {
        sendVoucherUpgradeBupInfoReq()
    }

    @Subscribe
    fun onResponse(voucherBUPInfoResponse: GetVoucherBUPInfoResponse?) {
        val info = voucherBUPInfoResponse?.resultInfo
        // Must run before setOriginDestinationOptionList, because posting the list triggers the
        // observer that displays remainingVouchers.
        viewModel.remainingVouchers = info?.remainingVouchers.toString()
        viewModel.setOriginDestinationOptionList(info?.voucherApplicableOriginDestinationOptionList)
        viewModel.email = info?.email.orEmpty()
        setPersonalAndUIInfo(info?.name, info?.surname)
    }

    @Subscribe
    fun onResponse(validateVoucherBUPResponse: ValidateVoucherBUPResponse?) {
        with(binding) {
            // Clears the warning and queue views from any earlier validation before the new result
            // decides what to show.
            frVoucherUpgradeRlUpgradeWarning.gone()
            frVoucherUpgradeClQueue.gone()
        }

        validateVoucherBUPResponse?.resultInfo?.also { info ->
            viewModel.connectedSegmentsWarningMessage = info.connectedSegmentsWarningMessage
            // The warning interrupts only a validation started from the main button. It opens the
            // About sheet in -2 mode and skips the rejected-segment handling.
            if (info.connectedSegmentsWarningMessage?.isNotEmpty() == true
                && viewModel.fromMainUpgradeButton
            ) {
                showAboutBottomSheetDialog(-2)
                return
            }

            /*
            RejectedFlightSegmentList
            - boş -> uygun
            - dolu -> uygun değil
            QueueableFlightSegmentList
            - nullOrEmpty -> queue değil
            - dolu -> queue
             */

            if (info.rejectedFlightSegmentList?.isEmpty() == true) {
                showAboutBottomSheetDialog(info.requiredCouponCount)
            } else if (info.rejectedFlightSegmentList?.isNotEmpty() == true) {
                if (info.queueableFlightSegmentList?.isNotNullAndEmpty() == true) {
                    with(binding) {
                        frVoucherUpgradeClQueue.visible()
                        frVoucherUpgradeRlUpgradeWarning.gone()
                        setConfirmButtonLogic(false)

                        viewModel.queueOriginDestinationOption = viewModel.selectedOption
                        viewModel.queueFlightSegmentRPHList = info.queueableFlightSegmentList
                    }
                } else binding.frVoucherUpgradeClQueue.gone()

                showErrorBottomSheetDialog(info.rejectedFlightSegmentList, viewModel.selectedPnr)
                viewModel.resetRphList()
            }
        }
    }

    @Subscribe
    fun onResponse(issueVoucherBUPResponse: IssueVoucherBUPResponse?) {
        val info = issueVoucherBUPResponse?.resultInfo
        // Both the segment list and the arguments are stored before the Thank You sheet reads them
        // from the view model.
        viewModel.setFlightSegmentList(info?.upgradedFlightSegmentList)
        viewModel.setArguments(info)
        showThankYouBottomSheetDialog()
    }

    @Subscribe
    fun onError(errorModel: ErrorModel?) {
        errorModel?.run {
            // Only a failed info request ends the screen: it clears the option list and finishes
            // the activity. Errors from the other requests are ignored here.
            if (serviceMethod == ServiceMethod.GET_VOUCHER_BUP_INFO.methodId) {
                viewModel.setOriginDestinationOptionList(null)
                activity?.finish()
            }
        }
    }
}
