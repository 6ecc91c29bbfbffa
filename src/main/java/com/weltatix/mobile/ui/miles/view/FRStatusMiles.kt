/*
 * Lets the user buy miles of one of two kinds, status protection or upgrade, through a request,
 * calculate and pay sequence. onViewCreated gets an activity-scoped view model and enqueues the
 * status request. The mile-sell status response, delivered to an Otto @Subscribe method, stores
 * the options in the view model, and handleOptionList then enables or checks the radio buttons.
 * Checking a button sets the transfer type, limits and preset amount; typing an amount switches
 * the main button to calculate mode, and the calculation response switches it back to pay mode.
 * These steps share state only through the view model's isCalculate, minMile, maxMile,
 * transferType and pageData.
 */
package com.weltatix.mobile.ui.miles.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrStatusMilesLayoutBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.responses.GetCalculatePurchasingMileResponse
import com.weltatix.mobile.network.responses.GetMileSellStatusResponse
import com.weltatix.mobile.network.responses.model.THYMileSellOption
import com.weltatix.mobile.ui.miles.model.FRStatusMilesViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType
import com.weltatix.mobile.util.InputFilterMinMax
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRStatusMiles: BindableBaseFragment<FrStatusMilesLayoutBinding>() {
    /**
     * Null until onViewCreated; every use goes through ?., so calls made before then change
     * nothing.
     */
    private var viewModel: FRStatusMilesViewModel? = null
    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            title = getStrings(R.string.StatuMiles)
            iconType = ToolbarProperties.IconType.BACK
            isUseToolbarElevation = true
            actionType = ToolbarProperties.ActionType.CANCEL
        }
    }

    override fun getGAScreenName(): String {
        return "Miles_Smiles_My_Miles_Transactions_Buy_Miles"
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_status_miles_layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so any fragment of the same activity asking for
        // FRStatusMilesViewModel gets this instance and its pageData. The cast throws if pageData
        // is not a PageDataMiles.
        viewModel = ViewModelProvider(requireActivity(), FRStatusMilesViewModel.FRStatusMilesViewModelFactory(
            (pageData as PageDataMiles)
        ))[FRStatusMilesViewModel::class.java]
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView(){
        // Only starts the status request; its result arrives later through the @Subscribe methods
        // below.
        enqueue(viewModel?.prepareCheckStatusMiles())
        initButtonActions()
    }

    private fun initButtonActions(){
        with(binding) {
            btnBuy.setOnClickListener {
                onPayClicked()
            }
            // The listener also fires when handleOptionList sets isChecked in code, so
            // auto-selecting an option runs the same handler as a tap. Both handlers act only on
            // checking, never on unchecking.
            rbProtect.setOnCheckedChangeListener { _, isChecked ->
                onProtectCheckedChanged(isChecked)
            }
            rbUpgrade.setOnCheckedChangeListener { _, isChecked ->
                onUpgradeCheckedChanged(isChecked)
            }
        }
    }

    /**
     * setAmount runs first so limits and the input filter are in place before the amount is
     * prefilled with the full upgrade option and its fare, and the button is set to pay.
     */
    private fun onUpgradeCheckedChanged(isChecked: Boolean) {
        with(binding) {
            if (isChecked) {
                clSelectedContainer.visible()
                viewModel?.transferType = MileOperationType.UPGRADE
                viewModel?.pageData?.mileType = MileOperationType.UPGRADE
                setAmount(true)
                etAmountOfMiles.setText(viewModel?.optionUpgrade?.mile.toString())
                tvTotal.text = PriceUtil.getSpannableAmount(viewModel?.optionUpgrade?.baseFare)
                // Cleared after setText, so the prefilled amount goes straight to payment on the
                // next click even if the filter's callback turned calculate mode on while the text
                // was set.
                viewModel?.isCalculate = false
                btnBuy.text = getStrings(R.string.PayMiles)
                // The radio buttons' drawables are set by hand: each handler marks its own button
                // selected and the other unselected.
                rbUpgrade.setButtonDrawable(
                    R.drawable.ic_radio_button_selected.asDrawable(requireContext())
                )
                rbProtect.setButtonDrawable(
                    R.drawable.ic_radio_button_unselected.asDrawable(requireContext())
                )
                btnBuy.setBackgroundResource(R.drawable.button_red)
                btnBuy.isClickable = true
            }
        }
    }

    /**
     * Same steps as the upgrade handler, for the status protection option; setAmount(false) also
     * makes both radio buttons visible.
     */
    private fun onProtectCheckedChanged(isChecked: Boolean) {
        with(binding) {
            if (isChecked) {
                clSelectedContainer.visible()
                viewModel?.transferType = MileOperationType.STATU
                viewModel?.pageData?.mileType = MileOperationType.STATU
                setAmount(false)
                etAmountOfMiles.setText(viewModel?.optionProtect?.mile.toString())
                tvTotal.text = PriceUtil.getSpannableAmount(viewModel?.optionProtect?.baseFare)
                rbProtect.setButtonDrawable(
                    R.drawable.ic_radio_button_selected.asDrawable(requireContext())
                )
                rbUpgrade.setButtonDrawable(
                    R.drawable.ic_radio_button_unselected.asDrawable(requireContext())
                )
                viewModel?.isCalculate = false
                btnBuy.text = getStrings(R.string.PayMiles)
                btnBuy.setBackgroundResource(R.drawable.button_red)
                btnBuy.isClickable = true
            }
        }
    }

    /**
     * Sets the lower limit before either branch builds its filter or validate reads it; a response
     * without minMile gives 1000.
     */
    private fun setAmount(isUpgrade: Boolean) {
        with(binding) {
            etAmountOfMiles.visible()
            viewModel?.minMile = viewModel?.milesStatusResponse?.resultInfo?.minMile ?: 1000L
            if (isUpgrade) {
                handleUpgradeType()
            } else {
                handleStatusType()
            }
        }
    }

    /**
     * maxMile and grandTotal come from the upgrade option, so validate accepts amounts from
     * minMile up to that option's miles. The filter's lower bound is 1 rather than minMile, so the
     * minimum is checked only by validate on click.
     */
    private fun handleUpgradeType() {
        with(binding) {
            val optionUpgrade = viewModel?.optionUpgrade
            viewModel?.maxMile = optionUpgrade?.mile
            viewModel?.pageData?.grandTotal = optionUpgrade?.baseFare
            viewModel?.transferType = MileOperationType.UPGRADE
            viewModel?.pageData?.mileType = MileOperationType.UPGRADE
            etAmountOfMiles.filters = arrayOf(
                InputFilterMinMax(
                    1,
                    optionUpgrade?.mile ?: Long.MAX_VALUE.toLong()
                ) {
                    amountEntered(it.toLong())
                }
            )
            tvTotal.text = PriceUtil.getSpannableAmount(optionUpgrade?.baseFare)
            tvCampaignWarning.text =
                getStrings(R.string.MilesUpgradeDescAnd, viewModel?.optionUpgrade?.mile)
        }
    }

    /**
     * Limits and fare come from the protect option only while rbProtect is enabled; otherwise
     * maxMile keeps what an earlier call left, or null, which the filter and validate treat as
     * 36000.
     */
    private fun handleStatusType() {
        with(binding) {
            rbProtect.visible()
            rbUpgrade.visible()
            val optionProtect = viewModel?.optionProtect
            if(rbProtect.isEnabled) {
                viewModel?.maxMile = optionProtect?.mile
                viewModel?.statusFare = optionProtect?.baseFare
                viewModel?.pageData?.grandTotal = viewModel?.statusFare
                viewModel?.isCalculate = false
                tvTotal.text = PriceUtil.getSpannableAmount(optionProtect?.baseFare)
                tvCampaignWarning.text =
                    getCampaignWarningText(MileOperationType.parse(optionProtect?.mileType))
            }

            viewModel?.transferType = MileOperationType.STATU
            viewModel?.pageData?.mileType = MileOperationType.STATU
            etAmountOfMiles.filters = arrayOf(
                InputFilterMinMax(
                    viewModel?.minMile ?: 1000L,
                    viewModel?.maxMile ?: 36000L,
                ) {
                    amountEntered(it.toLong())
                }
            )
        }
    }

    /**
     * Used when both options have zero miles: the amount field is removed and a new-member warning
     * replaces the campaign text.
     */
    private fun displayErrorWithMessage() {
        with(binding) {
            clSelectedContainer.visible()
            etAmountOfMiles.gone()
            tvUpgradeText.gone()
            tvCampaignWarning.text = getStrings(R.string.StatuMilesWarningMessageForNewMembers)
        }
    }

    /**
     * The one-item case reads the list entry, while the two-or-more case reads the options stored
     * by onResponse, so entries of other types still count toward the size.
     */
    private fun handleOptionList(optionList: List<THYMileSellOption>) {
        with(binding) {
            when {
                optionList.isEmpty() -> {
                    rbProtect.isEnabled = false
                    rbUpgrade.isEnabled = false
                }
                // A single status option is enabled and auto-checked, which fires
                // onProtectCheckedChanged; a single option of any other type only enables upgrade
                // without checking it.
                optionList.size < 2 -> {
                    val item = optionList[0]
                    val itemType = MileOperationType.parse(item.mileType)
                    if(itemType == MileOperationType.STATU) {
                        rbUpgrade.isEnabled = false
                        rbProtect.isChecked = true
                        rbProtect.isEnabled = true
                    } else {
                        rbProtect.isEnabled = false
                        rbUpgrade.isEnabled = true
                    }

                    // Zero-mile options are disabled after the checks above, so a single status
                    // option with mile 0 has already run its handler and ends up checked yet
                    // disabled.
                    if (itemType == MileOperationType.STATU && item.mile == 0L) {
                        rbProtect.isEnabled = false
                    } else if (itemType == MileOperationType.UPGRADE && item.mile == 0L) {
                        rbUpgrade.isEnabled = false
                    }
                }
                else -> {
                    // Only exactly zero disables a button; a missing option compares unequal to 0L
                    // and leaves its button enabled.
                    rbProtect.isEnabled = viewModel?.optionProtect?.mile != 0L
                    rbUpgrade.isEnabled = viewModel?.optionUpgrade?.mile != 0L
                    // When only one kind is available, an info line names the unavailable one and
                    // the available one is checked, firing its handler. When both are available
                    // nothing is checked, so the user picks.
                    if (!rbProtect.isEnabled && rbUpgrade.isEnabled) {
                        clCampaignDisabledWarning.visible()
                        tvCampaignWarningDisabled.text =
                            getStrings(R.string.StatuMilesSelectTypeInfoProtect)
                        rbUpgrade.isChecked = true
                    } else if (rbProtect.isEnabled && !rbUpgrade.isEnabled) {
                        clCampaignDisabledWarning.visible()
                        tvCampaignWarningDisabled.text =
                            getStrings(R.string.StatuMilesSelectTypeInfoUpgrade)
                        rbProtect.isChecked = true
                    } else if(!rbProtect.isEnabled && !rbUpgrade.isEnabled) {
                        displayErrorWithMessage()
                    }
                }
            }
        }
    }

    /**
     * For a type that is not enabled it hides the warning and info icon as a side effect and
     * returns an empty string; handleStatusType calls it only while rbProtect is enabled.
     */
    private fun getCampaignWarningText(mileOperationType: MileOperationType): String {
        return if (mileOperationType == MileOperationType.STATU && binding.rbProtect.isEnabled) {
            getStrings(R.string.MilesStatuDescAnd, viewModel?.optionProtect?.mile)
        } else if (mileOperationType == MileOperationType.UPGRADE && binding.rbUpgrade.isEnabled) {
            getStrings(R.string.MilesUpgradeDescAnd, viewModel?.maxMile.toString())
        } else {
            binding.tvCampaignWarning.gone()
            binding.ivInfo.gone()
            ""
        }
    }

    /**
     * Called from the input filters' callbacks. A positive amount puts the button into calculate
     * mode; zero or less grays it and makes it unclickable but leaves isCalculate unchanged.
     */
    private fun amountEntered(amount: Long) {
        with(binding) {
            if (amount > 0) {
                btnBuy.setTextAppearance(R.style.TextNormal, FontType.BOLD)
                btnBuy.setBackgroundResource(R.drawable.button_red)
                btnBuy.isClickable = true
                btnBuy.text = getStrings(R.string.Calculate)
                viewModel?.isCalculate = true
            } else {
                btnBuy.setTextAppearance(R.style.TextNormal_Gray, FontType.BOLD)
                btnBuy.setBackgroundResource(R.drawable.button_gray)
                btnBuy.isClickable = false
            }
        }
    }

    /**
     * Any posted ErrorModel, null included, hides the amount field and locks both option buttons.
     */
    @Subscribe
    fun onError(errorModel: ErrorModel?) {
        with(binding) {
            etAmountOfMiles.gone()
            rbUpgrade.isEnabled = false
            rbUpgrade.isClickable = false
            rbProtect.isEnabled = false
            rbProtect.isClickable = false
        }
    }

    /**
     * Options are stored before handleOptionList runs, because its branches and the check handlers
     * read optionProtect and optionUpgrade. Types are matched in lower case, a later entry of the
     * same type replaces an earlier one, and other types are not stored. A missing list leaves the
     * buttons unchanged.
     */
    @Subscribe
    fun onResponse(milesStatusResponse: GetMileSellStatusResponse) {
        viewModel?.milesStatusResponse = milesStatusResponse
        milesStatusResponse.resultInfo?.mileSellOptionList?.let {
            it.forEach { option ->
                val itemType = option.mileType.lowercase()
                if (itemType == MileOperationType.STATU.type) {
                    viewModel?.optionProtect = option
                } else if (itemType == MileOperationType.UPGRADE.type) {
                    viewModel?.optionUpgrade = option
                }
            }
            handleOptionList(it)
        }
    }

    /**
     * Ends calculate mode: the calculated fare replaces the total and pageData.grandTotal, and the
     * next click pays. A null response or result changes nothing.
     */
    @Subscribe
    fun onResponse(calculateMilePrice: GetCalculatePurchasingMileResponse?) {
        calculateMilePrice?.resultInfo?.let {
            viewModel?.isCalculate = false
            binding.tvTotal.text = PriceUtil.getSpannableAmount(it.baseFare)
            viewModel?.pageData?.grandTotal = it.baseFare
            binding.btnBuy.text = getStrings(R.string.PayMiles)
            sendGTMEvent("Miles_Smiles_My_Miles_Transactions_Buy_Miles_Calculated")
        }
    }

    /**
     * In calculate mode a valid amount is sent for pricing with dots removed as in validate;
     * otherwise a valid amount starts payment. Both paths check the same limits.
     */
    private fun onPayClicked() {
        if(viewModel?.isCalculate.getOrFalse()){
            if (validate()) {
                enqueue(viewModel?.prepareCalculateMilePrice(
                    binding.etAmountOfMiles.text.toString().replace(".", "")
                ))
            }
        } else {
            if (validate()) {
                startPayment()
            }
        }
    }

    private fun validate(): Boolean {
        // Dots are stripped as separators, e.g. "12.500" becomes 12500. Empty or non-digit text
        // counts as 0, so it fails the minimum check.
        val amount = binding.etAmountOfMiles.text.toString().replace(".", "").toLongOrNull() ?: 0L
        // With the defaults, 500 fails as below 1000 and 40000 fails as above 36000. Only a
        // passing amount hides the warning and info icon. The warning is shown again first, as an
        // earlier passing amount may have hidden it.
        binding.tvCampaignWarning.visible()
        if ((viewModel?.minMile ?: 1000L) > amount) {
            binding.tvCampaignWarning.text =
                getStrings(R.string.EnterLeastMilesAnd, viewModel?.minMile)
            return false
        } else if ((viewModel?.maxMile ?: 36000L) < amount) {
            binding.tvCampaignWarning.text =
                getStrings(R.string.EnterUpToMilesAnd, viewModel?.maxMile)
            return false
        }
        binding.tvCampaignWarning.gone()
        binding.ivInfo.gone()
        return true
    }

    /**
     * The type is read from the checked radio button rather than from earlier transferType writes;
     * anything but a checked upgrade counts as status. The payment screen receives only the view
     * model's class name, with the data it needs left in pageData.
     */
    private fun startPayment(){
        viewModel?.let { viewModel ->
            viewModel.transferType = if(binding.rbUpgrade.isChecked){
                MileOperationType.UPGRADE
            } else {
                MileOperationType.STATU
            }
            viewModel.pageData?.targetFfId = THYApp.getInstance().loginInfo.msNumber
            viewModel.pageData?.mileAmount = binding.etAmountOfMiles.text.toString().replace(".", "")
            viewModel.pageData?.mileTransaction = viewModel.transferType?.type
            showFragment(FRPickPaymentMethod.newInstance(FRStatusMilesViewModel::class.java.name))
        }
    }

    companion object {
        /**
         * Takes no arguments; onViewCreated still needs pageData to be a PageDataMiles.
         */
        fun newInstance() = FRStatusMiles()
    }
}
