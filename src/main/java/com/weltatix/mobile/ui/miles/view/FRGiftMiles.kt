/*
 * Drives a gift-miles screen where the user enters a member number that always starts with "TK "
 * and an amount of miles. The one bottom button moves through three stages, chosen by the view
 * model flags sendGiftActionActive and isCalculated. The first press looks up the member and the
 * sell status. The second press requests a calculated price for the amount. The last press
 * validates the form and requests a dynamic price, which opens either the payment method picker or
 * a campaign screen. Replies are handled by the Otto @Subscribe methods for each response type,
 * and onResume resets the flags and replaces the member-number watcher.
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
import com.weltatix.mobile.databinding.FrGiftMilesLayoutBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.GetCalculateDynamicMilePriceResponse
import com.weltatix.mobile.network.responses.GetMemberNameResponse
import com.weltatix.mobile.network.responses.GetMileSellStatusResponse
import com.weltatix.mobile.network.responses.RedirectToCalculateMileServiceResponse
import com.weltatix.mobile.ui.common.util.model.RoundedBorderStatesType
import com.weltatix.mobile.ui.miles.model.FRGiftMilesViewModel
import com.weltatix.mobile.ui.miles.model.MemberNameDetail
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.widget.EditTextRounded
import com.weltatix.mobile.widget.TTextView

class FRGiftMiles : BindableBaseFragment<FrGiftMilesLayoutBinding>() {
    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            title = getStrings(R.string.GiftMiles)
            iconType = ToolbarProperties.IconType.BACK
            setUseToolbarElevation(true)
            actionType = ToolbarProperties.ActionType.CANCEL
        }
    }

    companion object {
        fun newInstance(): FRGiftMiles {
            return FRGiftMiles()
        }
    }

    /**
     * Scoped to the activity through ViewModelProvider(requireActivity()), so its flags and
     * pageData outlive this fragment's view; the member-number watcher reads and writes it too.
     */
    internal var viewModel: FRGiftMilesViewModel? = null

    /**
     * Keeps the last member-number watcher so initFFNumberActions can detach it before attaching a
     * new one; otherwise each onResume would stack another watcher on the field.
     */
    private var ffNumberWatcher: TextWatcher? = null

    override fun getLayoutId(): Int = R.layout.fr_gift_miles_layout
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if getPageData returns another type; because the provider is keyed by
        // the activity, the factory and its page data are used only when no instance exists yet.
        viewModel = ViewModelProvider(
            requireActivity(), FRGiftMilesViewModel.FRGiftMilesViewModelFactory(
                getPageData() as PageDataMiles
            )
        )[FRGiftMilesViewModel::class.java]

        initView()
    }

    private fun initView() {
        initButtonActions()
        initAmountListener(binding.etMilesAmount)

        // The member-number watcher is attached on first focus at most once per view model,
        // guarded by tkNumberListenerIsPrepared; onResume also attaches it directly.
        binding.etTKNumber.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (viewModel?.tkNumberListenerIsPrepared == false) {
                    initFFNumberActions()
                    viewModel?.tkNumberListenerIsPrepared = true
                }
            }
        }
    }

    private fun initAmountListener(editText: EditTextRounded) {
        var isUpdating = false

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The watcher detaches itself so the setText below does not re-enter
                // afterTextChanged, then re-attaches at the end.
                editText.removeTextChangedListener(this)

                if (isUpdating) return

                isUpdating = true
                // Example: "12345" stays "12345", parses to 12345 ≤ 999999, reversed "54321"
                // chunks to "543","21", joins to "543.21" and reverses to "12.345"; text that does
                // not fit an Int becomes Int.MAX_VALUE and is left as typed, with the caret moved
                // to the end.
                val input = s.toString().replace(".", "")
                if (input.isNotEmpty()) {
                    val number = input.toIntOrNull() ?: Int.MAX_VALUE
                    if (number <= 999999L) {
                        // Groups the digits in threes, separated by dots
                        val formatted = number.toString().reversed().chunked(3).joinToString(".")
                            .reversed()
                        editText.setText(formatted)
                        editText.setSelection(formatted.length)
                    } else {
                        editText.setSelection(s?.length ?: 0)
                    }
                }
                isUpdating = false
                editText.addTextChangedListener(this)
            }

            // Runs before afterTextChanged regroups the digits, so dots are stripped here before
            // the amount check; an empty field disables the button.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().length > 0) {
                    val input = s.toString().replace(".", "")
                    amountControl(input)
                } else
                    amountEntered(0L)
            }
        })
    }

    /**
     * Accepts amounts from 1000 up to amountMileTotal, shows the matching error otherwise and
     * disables the button. Example: total "5.000" gives 5000, so "6000" fails the maximum, "800"
     * fails the minimum and "2000" passes. A valid amount that differs from the one already priced
     * clears isCalculated and returns the button to Calculate, so a stale total cannot be paid.
     */
    private fun amountControl(input: String) {
        // With no view model the maximum is 0, so every positive amount shows the maximum error.
        val maxAmount = (viewModel?.amountMileTotal()?.replace(".", "")?.toLong() ?: 0L)
        if (input.toLong() > maxAmount) {
            manageBorderEditText(binding.etMilesAmount, RoundedBorderStatesType.ERROR)
            binding.tvSendMileAmountError.apply {
                text = getStrings(R.string.EnterUpToMilesAnd, maxAmount)

                visible()
                amountEntered(0L)
            }
        } else if (input.toLong() < 1000L) {
            manageBorderEditText(binding.etMilesAmount, RoundedBorderStatesType.ERROR)
            binding.tvSendMileAmountError.apply {
                text = getStrings(R.string.GiftMilesMinMilesError)
                visible()
                amountEntered(0L)
            }
        } else {
            manageBorderEditText(binding.etMilesAmount, RoundedBorderStatesType.DEFAULT)
            amountEntered(input.toLong())
            binding.tvSendMileAmountError.gone()
            if (viewModel?.isCalculated.getOrFalse()) {
                if (viewModel?.calculateAmount != input) {
                    viewModel?.isCalculated = false
                    calculatedMileUiPrepare()
                }
            }
        }
    }

    /**
     * Only the drawable and isClickable change here; isEnabled is left as the stage methods set
     * it.
     */
    private fun amountEntered(miles: Long) {
        if (miles > 0L) {
            binding.btnBuy.apply {
                background = R.drawable.button_red.asDrawable(this.context)
                isClickable = true
            }
        } else {
            binding.btnBuy.apply {
                background = R.drawable.button_gray.asDrawable(this.context)
                isClickable = false
            }
        }
    }

    /**
     * Builds a new rounded background on each call, with a 2px stroke coloured by state; other
     * states get no stroke. The member-number error text shows only for ERROR on etTKNumber, and
     * any other call hides it, including calls for the amount field.
     */
    internal fun manageBorderEditText(editText: EditTextRounded, type: RoundedBorderStatesType) {
        val gradientDrawable = GradientDrawable().apply {
            cornerRadius = 16f
        }

        when (type) {
            RoundedBorderStatesType.SUCCESS -> gradientDrawable.setStroke(
                2,
                R.color.green.asColor(requireContext())
            )

            RoundedBorderStatesType.ERROR -> gradientDrawable.setStroke(
                2,
                R.color.red.asColor(requireContext())
            )

            RoundedBorderStatesType.DEFAULT -> gradientDrawable.setStroke(
                2,
                R.color.gray_edge_engine.asColor(requireContext())
            )

            else -> {
            }
        }
        editText.background = gradientDrawable

        if (type == RoundedBorderStatesType.ERROR && editText == binding.etTKNumber) {
            binding.tvTKNumberError.apply {
                visible()
                text = getStrings(R.string.CheckYourMembershipNumber)
            }
        } else {
            binding.tvTKNumberError.gone()
        }
    }

    /**
     * The text is set before the new watcher is attached, so pre-filling "TK " does not trigger
     * it. A watcher from an earlier call still sees the pre-fill once, which resets the UI, and is
     * then removed. The caret is placed at 3, just after the prefix.
     */
    private fun initFFNumberActions() {
        val number = binding.etTKNumber.apply {
            setRightTextClearIconActiveForTK(true)
            setText("TK ")
            setSelection(3)
        }
        ffNumberWatcher?.let { number.removeTextChangedListener(it) }

        val prefix = "TK "

        val watcher = FRGiftMilesFfNumberWatcher(number, this@FRGiftMiles, prefix)
        ffNumberWatcher = watcher
        number.addTextChangedListener(watcher)
    }

    /**
     * Returns to the lookup stage: clears both flags, disables the button and hides the member
     * details; the watcher calls it whenever the number is invalid or edited after a lookup.
     */
    internal fun prepareDefaultUi() {
        with(binding.btnBuy) {
            background = R.drawable.button_gray.asDrawable(this.context)
            text = getStrings(R.string.Continue)
            viewModel?.isCalculateOperationCompleted = false
            viewModel?.sendGiftActionActive = false
            isClickable = false
            isEnabled = false
        }
        binding.clMainContent.gone()
    }

    /**
     * Sets sendGiftActionActive so the next press takes the calculate or pay branch; isCalculated
     * is left unchanged.
     */
    private fun calculatedMileUiPrepare() {
        with(binding.btnBuy) {
            background = R.drawable.button_red.asDrawable(this.context)
            text = getStrings(R.string.Calculate)
            isClickable = true
            isEnabled = true
            viewModel?.sendGiftActionActive = true
        }
    }

    /**
     * Enables the Continue button without touching the flags, so a press still runs the member
     * lookup.
     */
    internal fun calculateNotCompleted() {
        with(binding.btnBuy) {
            background = R.drawable.button_red.asDrawable(this.context)
            text = getStrings(R.string.Continue)
            isClickable = true
            isEnabled = true
        }
    }

    private fun initButtonActions() {
        binding.btnBuy.setOnClickListener {
            startPaymentScreen()
        }
    }

    /**
     * With neither flag set, a press runs the lookup; with only sendGiftActionActive, it
     * calculates the price; with both flags set, it validates and requests the dynamic price.
     */
    private fun startPaymentScreen() {
        if (viewModel?.sendGiftActionActive.getOrFalse()) {
            if (viewModel?.isCalculated.getOrFalse()) {
                if (validate()) {
                    enqueue(
                        viewModel?.prepareDynamicMilePrice(
                            viewModel?.amount?.toInt().getOrZero(),
                            MileOperationType.GIFT.type,
                            binding.etTKNumber.text.toString().replace(" ", "")
                        )
                    )
                }
            } else {
                // Example: an empty field becomes "0" and shows the minimum error, while "1.500"
                // becomes "1500" and is sent to calculateMiles.
                var arg =
                    binding.etMilesAmount.text.toString().replace(".", "").replace(" ", "")
                if (arg.isEmpty())
                    arg = "0"
                if (arg.toLong() < 1000L) {
                    manageBorderEditText(binding.etMilesAmount, RoundedBorderStatesType.ERROR)
                    binding.tvSendMileAmountError.apply {
                        text = getStrings(R.string.GiftMilesMinMilesError)

                        visible()
                        amountEntered(0L)
                    }
                } else {
                    calculateMiles(arg)
                }
            }
        } else {
            // Spaces are removed, so "TK 123" is sent as "TK123"; the member-name reply drives the
            // UI and the sell-status reply sets the limits.
            val tKNumber = binding.etTKNumber.text.toString().replace(" ", "")
            enqueue(viewModel?.prepareCheckStatusMiles(tKNumber))
            enqueue(viewModel?.prepareMemberNameRequest(tKNumber))
        }
    }

    /**
     * With no dynamic offers, the amount and the static offer id are stored and the payment method
     * picker opens; otherwise the campaign screen receives the offers along with the member
     * details.
     */
    @Subscribe
    fun onResponse(response: GetCalculateDynamicMilePriceResponse?) {
        if (response?.resultInfo?.dynamicMileOfferList.isNullOrEmpty()) {
            viewModel?.pageData?.mileAmount =
                binding.etMilesAmount.text.toString().replace(".", "")
            viewModel?.pageData?.mileOfferId = response?.resultInfo?.staticMileOffer?.offerId.orEmpty()
            showFragment(FRPickPaymentMethod.newInstance(FRGiftMiles::class.java.name))
        } else {
            var personId = binding.etTKNumber.text.toString().replace(" ", "")
            var milesAmount = binding.etMilesAmount.text.toString().replace(".", "").toInt()
            var purchaseType = MileOperationType.GIFT.name
            showFragment(
                FRMilesCampaign.newInstance(
                    personId, milesAmount,
                    purchaseType, viewModel?.memberNameDetail ?: MemberNameDetail("", ""),
                    response
                )
            )
        }
    }

    private fun calculateMiles(arg: String) {
        val urk = binding.etTKNumber.text.toString().replace(" ", "")
        enqueue(viewModel?.calculateMiles(arg, urk))
    }

    /**
     * Acts only when baseFare is present; otherwise nothing changes and the button stays on
     * Calculate.
     */
    @Subscribe
    fun onResponse(response: RedirectToCalculateMileServiceResponse?) {
        response?.resultInfo?.baseFare?.let { amount ->
            viewModel?.isCalculated = true
            // Stored without dots so amountControl can compare it with later input and detect an
            // edited amount.
            viewModel?.calculateAmount =
                binding.etMilesAmount.text.toString().replace(".", "").replace(" ", "")
            binding.tvTotal.text = PriceUtil.getSpannableAmount(amount)
            viewModel?.pageData?.grandTotal = amount
            binding.btnBuy.apply {
                text = getStrings(R.string.PayMiles)
                requestFocus()
            }
            viewModel?.pageData?.targetFfId = binding.etTKNumber.text.toString().replace(" ", "")
        }
    }

    /**
     * The member and amount checks always run, so their errors show at once. The min and max checks
     * share one text view, and the max check runs only when the min check passes.
     */
    private fun validate(): Boolean {
        viewModel?.amount =
            binding.etMilesAmount.text.toString().replace(".", "").replace(" ", "")

        // A length of 11 counts the "TK " prefix, so at least eight characters must follow it.
        val isMemberFulfilledVal = showError(
            binding.tvTKNumberError,
            binding.etTKNumber.text.toString().length < 11
        )

        val isMilesEnteredVal = showError(
            binding.tvSendMileAmountError,
            viewModel?.amount.orEmpty().isEmpty()
        )

        // The defaults 1000 and 36000 apply until a sell-status reply has set minMile and maxMile.
        val isMinMilesVal = showError(
            binding.tvSendMileAmountError,
            (viewModel?.minMile ?: 1000L) > viewModel?.amount.orEmpty().toLong(),
            getStrings(R.string.GiftMilesMinMilesError)
        )

        // When the minimum check fails, the short-circuit skips the maximum check, so its hide
        // step cannot clear the minimum message from the shared view; the result is still false
        // through isMinMilesVal.
        val isMaxMilesVal = !isMinMilesVal || showError(
            binding.tvSendMileAmountError,
            (viewModel?.maxMile ?: 36000L) < viewModel?.amount.orEmpty().toLong(),
            getStrings(R.string.EnterUpToMilesAnd, viewModel?.maxMile)
        )

        return isMemberFulfilledVal && isMilesEnteredVal && isMinMilesVal && isMaxMilesVal

    }

    /**
     * Returns true when there is no error; the text is replaced only when str is given and the
     * view is a TTextView, and the no-error path hides the view, even if an earlier check showed a
     * message in it.
     */
    private fun showError(view: View, hasError: Boolean, str: String? = null): Boolean {
        if (hasError) {
            str?.let {
                if (view is TTextView)
                    view.text = it
            }
            view.visible()
            return false
        } else {

            view.gone()
            return true
        }
    }

    /**
     * Reads the first sell option for maxMile and grandTotal, and marks the page data as a GIFT
     * transaction while purchasingType takes BONUS's ordinal.
     */
    @SuppressLint("SetTextI18n")
    fun setAmount() {
        viewModel?.apply {
            val milesStatusResponse: GetMileSellStatusResponse? = milesStatusResponse
            val option = milesStatusResponse?.resultInfo?.mileSellOptionList?.get(0)
            maxMile = option?.mile
            pageData.grandTotal = option?.baseFare
            pageData.mileType = MileOperationType.GIFT
            pageData.transactionType = TransactionType.GIFT
            pageData?.mileTransaction = MileOperationType.GIFT.name.uppercase()
            purchasingType = MileOperationType.BONUS.ordinal
        }
    }


    /**
     * Each resume starts again at the lookup stage, and initFFNumberActions pre-fills "TK " and
     * replaces the watcher.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.isCalculateOperationCompleted = false
        viewModel?.sendGiftActionActive = false
        viewModel?.isCalculated = false
        initFFNumberActions()
    }

    /**
     * Keeps the reply for setAmount; minMile falls back to 1000.
     */
    @Subscribe
    fun onResponse(response: GetMileSellStatusResponse) {
        viewModel?.milesStatusResponse = response
        viewModel?.minMile = response.resultInfo?.minMile ?: 1000L
        setAmount()
    }

    /**
     * Stores the name together with the raw field text, spaces included, and marks the lookup
     * complete so that later edits to the number reset the UI. It then shows the member details
     * and moves the button to Calculate.
     */
    @Subscribe
    fun onResponse(response: GetMemberNameResponse) {
        response.resultInfo?.let { result ->
            viewModel?.memberNameDetail = MemberNameDetail(
                result.memberName,
                binding.etTKNumber.text.toString())
            viewModel?.isCalculateOperationCompleted = true
            binding.etMemberName.setText(result.memberName)
            binding.etMailAdress.setText(result.memberEmail.orEmpty())
            setGrayBackgroundEditText()
            binding.clMainContent.visible()
            calculatedMileUiPrepare()
        }
    }

    /**
     * Only errors from the member-name lookup are handled; manageBorderEditText also sets the
     * error text.
     */
    @Subscribe
    fun onError(errorModel: ErrorModel?) {
        errorModel?.let {
            if (errorModel.serviceMethod == ServiceMethod.GET_MEMBER_NAME.methodId) {
                binding.tvTKNumberError.visible()
                manageBorderEditText(binding.etTKNumber, RoundedBorderStatesType.ERROR)
            }
        }
    }

    /**
     * One drawable instance is shared by both read-only fields.
     */
    private fun setGrayBackgroundEditText() {
        val gradientDrawable = GradientDrawable().apply {
            cornerRadius = 16f
        }
        gradientDrawable.setColor(
            R.color.boarding_background.asColor(
                requireContext()
            )
        )


        binding.etMemberName.background = gradientDrawable
        binding.etMailAdress.background = gradientDrawable
    }

    override fun getGAScreenName(): String? {
        return "Miles_Smiles_My_Miles_Transactions_Buy_Miles"
    }
}
