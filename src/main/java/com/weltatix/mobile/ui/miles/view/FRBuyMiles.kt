/*
 * Lets the logged-in member buy bonus miles for their own account in two presses of one button:
 * the first calculates a price, the second continues to payment. Requests go out through enqueue,
 * and their replies come back as Otto events to the @Subscribe onResponse overloads. Those
 * handlers write into an activity-scoped FRBuyMilesViewModel, which holds the state shared between
 * steps. The sell-status reply sets the purchasable range, the text watcher formats and checks
 * typed amounts, the calculate reply switches the button to paying, and the dynamic-price reply
 * opens either the payment method picker or a campaign screen.
 */
package com.weltatix.mobile.ui.miles.view

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrBuyMilesBinding
import com.weltatix.mobile.network.responses.GetCalculateDynamicMilePriceResponse
import com.weltatix.mobile.network.responses.GetMemberNameResponse
import com.weltatix.mobile.network.responses.GetMileSellStatusResponse
import com.weltatix.mobile.network.responses.RedirectToCalculateMileServiceResponse
import com.weltatix.mobile.ui.miles.model.FRBuyMilesViewModel
import com.weltatix.mobile.ui.miles.model.MemberNameDetail
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.widget.EditTextRounded

class FRBuyMiles : BindableBaseFragment<FrBuyMilesBinding>() {

    companion object {
        fun newInstance(): FRBuyMiles {
            return FRBuyMiles()
        }
    }

    /**
     * Null until onViewCreated; every use goes through ?., so a call before then does nothing.
     */
    private var viewModel: FRBuyMilesViewModel? = null

    override fun getLayoutId() = R.layout.fr_buy_miles

    override fun getGAScreenName() = "Miles_Smiles_My_Miles_Transactions_Buy_Miles"

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            title = getStrings(R.string.BuyMiles)
            iconType = ToolbarProperties.IconType.BACK
            isUseToolbarElevation = true
            actionType = ToolbarProperties.ActionType.CANCEL
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so an existing instance is reused and the factory's pageData
        // only counts the first time; pageData must be a PageDataMiles or the cast throws.
        viewModel = ViewModelProvider(
            requireActivity(), FRBuyMilesViewModel.FRBuyMilesViewModelFactory(pageData as PageDataMiles)
        )[FRBuyMilesViewModel::class.java]
        // Fetched up front so the member name is ready if a campaign screen is opened after the
        // dynamic-price step.
        enqueue(viewModel?.prepareMemberNameRequest())
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The reply arrives in onResponse(GetMileSellStatusResponse), which fills the limits shown
        // on screen.
        enqueue(viewModel?.prepareCheckStatusMiles())

        initAmountListener(binding.etAmountOfMiles)
        initButtonActions()
    }

    private fun initButtonActions() {
        binding.btnBuy.setOnClickListener {
            // isCalculate is set true when a valid amount is typed, and the calculate reply sets
            // it false, so the next press pays.
            if (viewModel?.isCalculate.getOrFalse()) {
                // The field shows dots as thousands separators, so they are stripped before
                // sending: "12.345" is sent as "12345".
                enqueue(
                    viewModel?.calculateMiles(
                        binding.etAmountOfMiles.getText().toString().replace(".", "")
                    )
                )
            } else {
                startPayment()
            }
        }
    }

    private fun initAmountListener(etAmount: EditTextRounded) {
        // Shared by the watcher's callbacks as a re-entry guard around the rewrite in
        // afterTextChanged.
        var isUpdating = false
        etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Checks run on digits only; an empty field counts as zero and only disables the
                // button.
                if (s.toString().isNotEmpty()) {
                    val s = s.toString().replace(".", "")
                    amountControl(s)
                } else {
                    amountEntered(0)
                }
            }

            override fun afterTextChanged(s: Editable) {
                // The watcher detaches itself while it rewrites the text, so its own setText does
                // not call back into these callbacks.
                etAmount.removeTextChangedListener(this)
                if (isUpdating) return
                isUpdating = true

                val inputString = s.toString().replace(".", "")

                if (inputString.isNotEmpty()) {
                    // Text that is not a valid Int becomes 0 here and is then shown as "0".
                    val intValue = inputString.toIntOrNull() ?: 0

                    // Only values up to 999999 are rewritten: "12345" reversed is "54321", chunked
                    // into "543" and "21", joined as "543.21" and reversed to "12.345". Larger
                    // input stays as typed, with the cursor moved to its end.
                    if (intValue <= 999999L) {
                        // Group digits in threes with "." as the thousands separator
                        val formattedText = intValue.toString().reversed().chunked(3).joinToString(".").reversed()
                        etAmount.setText(formattedText)
                        etAmount.setSelection(formattedText.length)
                    } else {
                        etAmount.setSelection(s.length)
                    }
                }

                isUpdating = false
                etAmount.addTextChangedListener(this)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun setAmount() {
        viewModel?.let {
            // Only the first sell option is read; its mile count becomes maxMile and its baseFare
            // the starting grandTotal.
            val option = it.milesStatusResponse?.resultInfo?.mileSellOptionList?.get(0)
            it.maxMile = option?.mile
            it.pageData.grandTotal = option?.baseFare
            it.pageData.mileType = MileOperationType.BONUS
            it.purchasingType = MileOperationType.BONUS.ordinal
        }

        // Shows the purchasable total; the error line gets the min–max range text here, but its
        // visibility is only changed by amountControl.
        binding.tvCanBeBuyAmount.setText(
            viewModel?.amountMileTotal() + " " + getStrings(R.string.Miles)
        )

        binding.tvAmountError.setText(
            getStrings(
                R.string.BonusMileErrorTextDescAnd,
                viewModel?.minMile.toString(),
                viewModel?.maxMile.toString()
            )
        )
        // Clears the shown price until a new calculation arrives.
        binding.tvTotal.setText("0")
    }

    private fun amountControl(s: String) {
        // The upper limit is amountMileTotal without dots, so "10.000" gives 10000; a null view
        // model or total gives 0.
        val amount = viewModel?.amountMileTotal()?.replace(".", "")?.toLong() ?: 0L
        // With a limit of 10000, typing 12000 shows a red border and the "up to" message and
        // disables the button; a value below minMile does the same with the "at least" message.
        if (s.toLong() > amount) {
            manageBorderEditText(1)
            binding.tvAmountError.apply {
                text = getStrings(R.string.EnterUpToMilesAnd, amount)
                visible()
            }
            amountEntered(0)
        } else if (s.toLong() < (viewModel?.minMile ?: 0).toLong()) {
            manageBorderEditText(1)
            binding.tvAmountError.apply { text = getStrings(R.string.EnterLeastMilesAnd, viewModel?.minMile ?: 0)
                visible()
            }
            amountEntered(0)

        } else {
            // In range: gray border, hidden error, and the button becomes Calculate again.
            manageBorderEditText(0)
            amountEntered(s.toLong())
            binding.tvAmountError.gone()
        }
    }

    @Subscribe
    fun onResponse(response: GetMileSellStatusResponse) {
        // Kept in the shared view model so onResume can tell that the status is already loaded.
        viewModel?.milesStatusResponse = response
        setAmount()
    }

    override fun onResume() {
        super.onResume()
        // Asks for the status again only if no earlier reply is stored.
        if (viewModel?.milesStatusResponse == null) {
            enqueue(viewModel?.prepareCheckStatusMiles())
        }
        // Clearing the field runs the watcher with empty text, which disables the button, so each
        // return to this screen starts with no amount.
        binding.etAmountOfMiles.setText("")
    }

    private fun amountEntered(l: Long) {
        with(binding) {
            // Any valid positive amount switches back to the calculate step and zeroes the shown
            // total, so an edit after calculating needs a new calculation before payment. The
            // other branch only greys out the button and leaves isCalculate unchanged.
            if (l > 0) {
                btnBuy.apply {
                    setTextAppearance(R.style.TextNormal, FontType.BOLD)
                    setBackgroundResource(R.drawable.button_red)
                    setClickable(true)
                }
                tvTotal.setText("0")
                btnBuy.setText(getStrings(R.string.Calculate))
                viewModel?.isCalculate = true
            } else {
                btnBuy.apply {
                    setTextAppearance(R.style.TextNormal_Gray, FontType.BOLD)
                    setBackgroundResource(R.drawable.button_gray)
                    setClickable(false)
                }
            }
        }
    }

    private fun startPayment() {
        viewModel?.transferType = MileOperationType.BONUS
        viewModel?.pageData?.transactionType = TransactionType.BONUS
        // The target is the logged-in member's own number, so the miles are bought for the current
        // account.
        viewModel?.pageData?.targetFfId = THYApp.getInstance().loginInfo.msNumber
        viewModel?.pageData?.mileAmount =
            binding.etAmountOfMiles.getText().toString().replace(".", "")
        viewModel?.pageData?.mileTransaction = MileOperationType.BONUS.type

        enqueue(
            viewModel?.let {
                // The digit string is parsed as Int, or 0 if it is null; the reply comes back in
                // onResponse(GetCalculateDynamicMilePriceResponse?).
                it.prepareDynamicMilePrice(
                    it.pageData?.mileAmount?.toInt().getOrZero(),
                    MileOperationType.BONUS.type,
                    THYApp.getInstance().loginInfo.msNumber
                )
            }
        )
    }

    @Subscribe
    fun onResponse(response: GetCalculateDynamicMilePriceResponse?) {
        // A null response, or a missing or empty offer list, takes the static path: the static
        // offer id (or an empty string) is saved and the payment method picker opens with this
        // class's name.
        if (response?.resultInfo?.dynamicMileOfferList.isNullOrEmpty()) {
            viewModel?.pageData?.mileAmount =
                binding.etAmountOfMiles.getText().toString().replace(".", "")
            viewModel?.pageData?.mileOfferId = response?.resultInfo?.staticMileOffer?.offerId.orEmpty()
            showFragment(FRPickPaymentMethod.newInstance(FRBuyMiles::class.java.name))
        } else {
            // With dynamic offers, the campaign screen gets the amount saved in startPayment, the
            // enum constant's name rather than its type value, and an empty MemberNameDetail if
            // the name reply has not arrived.
            val mileAmount = viewModel?.pageData?.mileAmount?.toInt().getOrZero()
            val mileTransactionType = MileOperationType.BONUS.name
            showFragment(
                FRMilesCampaign.newInstance(
                    "",
                    buyMilesAmount = mileAmount,
                    type = mileTransactionType,
                    memberNameDetail = viewModel?.memberNameDetail ?: MemberNameDetail("",""),
                    response = response
                )
            )
        }
    }

    @Subscribe
    fun onResponse(response: GetMemberNameResponse) {
        // Without resultInfo the stored member detail is left as it was.
        if (response.resultInfo != null) {
            viewModel?.memberNameDetail = MemberNameDetail(
                    response.resultInfo.memberName,
                    THYApp.getInstance().loginInfo.msNumber
                )
        }
    }

    @Subscribe
    fun onResponse(response: RedirectToCalculateMileServiceResponse?) {
        // A reply without resultInfo changes nothing, so the button stays on its calculate step.
        response?.resultInfo?.let { resultInfo ->
            viewModel?.isCalculate = false
            binding.tvTotal.setText(PriceUtil.getSpannableAmount(resultInfo.baseFare))
            viewModel?.pageData?.grandTotal = resultInfo.baseFare
            binding.btnBuy.setText(getStrings(R.string.PayMiles))
            binding.btnBuy.requestFocus()
            sendGTMEvent("Miles_Smiles_My_Miles_Transactions_Buy_Miles_Calculated")
        }
    }

    /**
     * Draws a rounded border with a 2 px stroke: 0 is gray for a valid amount, 1 is red for out of
     * range, 2 is green, and any other value leaves the border without a stroke.
     */
    private fun manageBorderEditText(i: Int) {
        val border = GradientDrawable()
        border.cornerRadius = 16f
        when (i) {
            0 -> border.setStroke(2, R.color.gray_edge_engine.asColor(requireContext()))
            1 -> border.setStroke(2, R.color.red.asColor(requireContext()))
            2 -> border.setStroke(2, R.color.green.asColor(requireContext()))
        }
        binding.etAmountOfMiles.setBackground(border)
    }
}
