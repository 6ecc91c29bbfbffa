/*
 * Runs a screen for sending miles to another member, in three steps driven by one button. On the
 * first press, the member number typed after a "TK " prefix goes out as a member-name request. The
 * GetMemberNameResponse subscriber fills in the name and email, shows the content section and
 * turns the button into Calculate. The second press checks the amount and requests a calculation,
 * whose response records the price. The third press asks for dynamic mile offers and opens either
 * payment selection or a campaign screen. The flags that pick the step live in an activity-scoped
 * view model; onResume and edits to the number field clear them.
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
import com.weltatix.mobile.databinding.FrMileTransferLayoutBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.GetCalculateDynamicMilePriceResponse
import com.weltatix.mobile.network.responses.GetMemberNameResponse
import com.weltatix.mobile.network.responses.RedirectToCalculateMileServiceResponse
import com.weltatix.mobile.ui.common.util.model.RoundedBorderStatesType
import com.weltatix.mobile.ui.miles.model.FRMileTransferViewModel
import com.weltatix.mobile.ui.miles.model.MemberNameDetail
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.widget.EditTextRounded

class FRMileTransfer : BindableBaseFragment<FrMileTransferLayoutBinding>() {

    /**
     * Scoped to the activity, so the flags here are kept while the fragment's view is rebuilt. It
     * stays null until onViewCreated, which is why every access is null-safe.
     */
    private var viewModel: FRMileTransferViewModel? = null

    /**
     * Holds the watcher that initFFNumberActions added last. onResume and the first focus can both
     * run initFFNumberActions, and each run removes this one before attaching a new one.
     */
    private var tkNumberWatcher: TextWatcher? = null

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().also {
            it.title = getStrings(R.string.Transfer)
            it.iconType = ToolbarProperties.IconType.BACK
            it.isUseToolbarElevation = true
            it.actionType = ToolbarProperties.ActionType.CANCEL
        }
    }

    override fun getLayoutId(): Int = R.layout.fr_mile_transfer_layout

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The factory is used only when the activity has no instance yet. The `as` cast throws if
        // pageData is not a PageDataMiles.
        viewModel = ViewModelProvider(requireActivity(), FRMileTransferViewModel.FRMileTransferViewModelFactory(
            pageData as PageDataMiles))[FRMileTransferViewModel::class.java]
        initView()
    }

    /**
     * Builds a new drawable on every call, with a 2px stroke in the colour for the state; any
     * other state gets no stroke. The number error label is shown only for ERROR on etTKNumber, so
     * any call, including one for the amount field, hides that label otherwise.
     */
    private fun manageBorderEditText(rounded: EditTextRounded, type: RoundedBorderStatesType) {
        val shape = GradientDrawable()
        shape.cornerRadius = 16f
        when (type) {
            RoundedBorderStatesType.DEFAULT -> {
                shape.setStroke(2, R.color.gray_edge_engine.asColor(requireContext()))
            }
            RoundedBorderStatesType.ERROR -> {
                shape.setStroke(2, R.color.red.asColor(requireContext()))
            }
            RoundedBorderStatesType.SUCCESS -> {
                shape.setStroke(2, R.color.green.asColor(requireContext()))
            }
            else -> {
                // Do not action
            }
        }
        rounded.background = shape
        if (type == RoundedBorderStatesType.ERROR && rounded == binding.etTKNumber) {
            binding.tvTKNumberError.visible()
            binding.tvTKNumberError.text = getStrings(R.string.CheckYourMembershipNumber)
        } else {
            binding.tvTKNumberError.gone()
        }
    }

    private fun setGrayBackgroundEditText() {
        // Both fields get one shared drawable instance.
        val shape = GradientDrawable()
        shape.cornerRadius = 16f
        shape.setColor(R.color.boarding_background.asColor(requireContext()))

        binding.etMemberName.background = shape
        binding.etMailAddress.background = shape
    }

    private fun initView() {
        binding.tvCanBeTransferAmount.text =
            Utils.getDotedString(viewModel?.pageDataMiles?.memberDetail?.myMiles?.totalMiles.toString())
        initButtonActions()
        initViewActions()
    }

    @SuppressLint("SetTextI18n")
    private fun initViewActions() {
        // The flag sits in the view model, so this listener runs initFFNumberActions at most once
        // per flag lifetime. onResume calls initFFNumberActions directly anyway.
        binding.etTKNumber.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                if (viewModel?.tkNumberListenerIsPrepared == false) {
                    initFFNumberActions()
                    viewModel?.tkNumberListenerIsPrepared = true
                }
            }
        }
        initAmountListener(binding.etMilesAmount)
    }

    private fun initFFNumberActions() {
        binding.etTKNumber.also {
            val tk = "TK "
            it.setRightTextClearIconActiveForTK(true)
            it.setText(tk)
            // Puts the cursor right after the three-character prefix.
            it.setSelection(3)
            // A watcher from an earlier call has seen the pre-fill and reset the UI; it is replaced
            // below, so only one watcher stays attached.
            tkNumberWatcher?.let { old -> it.removeTextChangedListener(old) }
            val watcher = object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Text shorter than 2 characters is replaced with "TK", which fires this
                    // watcher again. afterTextChanged then sees "TK" without the trailing space
                    // and rewrites it to "TK ".
                    if (binding.etTKNumber.length() < 2) {
                        binding.etTKNumber.setText("TK")
                        binding.etTKNumber.setSelection(binding.etTKNumber.length())
                    }
                    // Before a member lookup has finished, a number that controlMemberNumber
                    // accepts enables the button; otherwise the UI drops back to default. After a
                    // lookup has finished, any edit resets to default, so the changed number must
                    // be looked up again.
                    if (!viewModel?.isCalculateOperationCompleted.getOrFalse()) {
                        if (viewModel?.controlMemberNumber(s.toString()).getOrFalse()) {
                            calculateNotCompleted()
                        } else {
                            prepareDefaultUi()
                        }
                    } else {
                        prepareDefaultUi()
                    }
                    manageBorderEditText(it, RoundedBorderStatesType.DEFAULT)
                    binding.tvTKNumberError.gone()
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Stops afterTextChanged from reacting to the setText calls it makes itself.
                private var isUpdating = false
                override fun afterTextChanged(editable: Editable) {
                    if (isUpdating) {
                        return
                    }

                    val currentText = editable.toString()

                    // Restore the prefix if it was removed or shortened
                    if (!currentText.startsWith(tk)) {
                        isUpdating = true
                        it.setText(tk)
                        it.setSelection(tk.length)
                        isUpdating = false
                    } else if (currentText.length < tk.length) {
                        isUpdating = true
                        it.setText(tk)
                        it.setSelection(tk.length)
                        isUpdating = false
                    }
                    // Spaces are removed before the check. For example, "TK 123" becomes "TK123"
                    // and shows the clear icon, while "TK " becomes "TK" and hides it.
                    binding.etTKNumber.setRightTextClearIconActiveForTK(!(editable.toString()
                        .replace(" ", "") == "TK"))
                }
            }
            tkNumberWatcher = watcher
            it.addTextChangedListener(watcher)
        }
    }

    private fun initButtonActions() {
        binding.btnBuy.setOnClickListener {
            startPaymentScreen()
        }
    }

    private fun initAmountListener(editText: EditTextRounded) {
        editText.also {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                    // Dots are the grouping separators, so "12.500" is checked as "12500". An
                    // empty field only disables the button.
                    if (charSequence.toString().isNotEmpty()) {
                        val last = charSequence.toString().replace(".", "")
                        amountControl(last)
                    } else {
                        amountEntered(0)
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                    // Removing this watcher before setText keeps the reformatting from running the
                    // validation and formatting again. It is added back at the end of this method.
                    it.removeTextChangedListener(this)

                    if (isUpdating) {
                        return
                    }

                    isUpdating = true

                    val input = editable.toString().replace(".", "")
                    if (input.isNotEmpty()) {
                        // Digits beyond the Int range parse as null and are treated as 0.
                        val intValue = input.toIntOrNull() ?: 0

                        // Group the digits in threes, separated by dots
                        if (intValue <= 999_999) {
                            // Example: 12500 reversed is "00521", chunked into "005" and "21",
                            // joined as "005.21" and reversed to "12.500". Values above 999,999
                            // are left as typed, with the cursor moved to the end.
                            val formattedText =
                                intValue.toString().reversed().chunked(3).joinToString(".")
                                    .reversed()
                            it.setText(formattedText)
                            it.setSelection(formattedText.length)
                        } else {
                            it.setSelection(editable.length)
                        }
                    }

                    isUpdating = false
                    it.addTextChangedListener(this)
                }

                private var isUpdating = false
            })
        }
    }

    /**
     * Checks the dot-free amount against the member's total miles. When getDotedString gives null,
     * only the view model's minMile is enforced. Otherwise, an amount above the total shows the
     * formatted maximum, and an amount under 1 shows the minimum error.
     */
    private fun amountControl(last: String) {
        val miles = viewModel?.pageDataMiles?.memberDetail?.myMiles?.totalMiles
        val dotedAmountStr = Utils.getDotedString(miles.toString())
        // Strips the grouping dots so the total can be compared as a number. For example, "5.000"
        // becomes 5000, so an entry of 6000 is rejected.
        val dotedAmount = dotedAmountStr?.replace(".", "")?.toLong() ?: 0L
        if (dotedAmountStr == null) {
            val lastDoted = last.toLong()
            val min = viewModel?.minMile?.toLong() ?: 0L
            if (lastDoted < min) {
                manageBorderEditText(binding.etMilesAmount, RoundedBorderStatesType.ERROR)
                amountEntered(0)
            } else {
                manageBorderEditText(binding.etMilesAmount, RoundedBorderStatesType.DEFAULT)
                amountEntered(last.toLong())
                binding.tvSendMileAmountError.gone()

                // A price calculated for another amount no longer holds. For example, after
                // calculating 5000 and then typing 5001, isCalculated is cleared and the button
                // goes back to Calculate.
                if (viewModel?.isCalculated.getOrFalse()) {
                    if (viewModel?.calculateAmount != last) {
                        viewModel?.isCalculated = false
                        calculatedMileUiPrepare()
                    }
                }
            }
        } else if (last.toLong() > dotedAmount) {
            manageBorderEditText(binding.etMilesAmount, RoundedBorderStatesType.ERROR)
            binding.tvSendMileAmountError.text =
                getStrings(R.string.EnterMaxMileAnd, dotedAmountStr)

            binding.tvSendMileAmountError.visible()
            amountEntered(0)
        } else if (last.toLong() < 1L) {
            manageBorderEditText(binding.etMilesAmount, RoundedBorderStatesType.ERROR)
            binding.tvSendMileAmountError.text =
                getStrings(R.string.TransferMilesMinMilesError)
            binding.tvSendMileAmountError.visible()
            amountEntered(0)
        } else {
            manageBorderEditText(binding.etMilesAmount, RoundedBorderStatesType.DEFAULT)
            amountEntered(last.toLong())
            binding.tvSendMileAmountError.gone()
            if (viewModel?.isCalculated.getOrFalse()) {
                if (viewModel?.calculateAmount != last) {
                    viewModel?.isCalculated = false
                    calculatedMileUiPrepare()
                }
            }
        }
    }

    /**
     * Changes only the button's background and clickability. The label, isEnabled and the view
     * model flags stay as they are.
     */
    private fun amountEntered(it: Long) {
        binding.run {
            if (it > 0L) {
                btnBuy.background = R.drawable.button_red.asDrawable(btnBuy.context)
                btnBuy.isClickable = true
            } else {
                btnBuy.background = R.drawable.button_gray.asDrawable(btnBuy.context)
                btnBuy.isClickable = false
            }
        }
    }


    /**
     * Reacts only to errors from the member-name service. It shows the number error text and red
     * border that manageBorderEditText sets.
     */
    @Subscribe
    fun onError(errorModel: ErrorModel?) {
        if (errorModel != null && errorModel.serviceMethod == ServiceMethod.GET_MEMBER_NAME.methodId) {
            binding.tvTKNumberError.visible()
            manageBorderEditText(binding.etTKNumber, RoundedBorderStatesType.ERROR)
        }
    }

    /**
     * Clears all three flags, so the next press starts over with a member-name lookup. It also
     * hides the section that shows the name, email and total.
     */
    fun prepareDefaultUi() {
        binding.run {
            btnBuy.background = R.drawable.button_gray.asDrawable(btnBuy.context)
            btnBuy.text = getStrings(R.string.Transfer)
            viewModel?.isCalculateOperationCompleted = false
            viewModel?.sendTransferActionActive = false
            viewModel?.isCalculated = false
            btnBuy.isClickable = false
            btnBuy.isEnabled = false
            clMainContent.gone()
        }
    }

    /**
     * Setting sendTransferActionActive sends the next press to the calculation branch of
     * startPaymentScreen.
     */
    private fun calculatedMileUiPrepare() {
        binding.btnBuy.run {
            background = R.drawable.button_red.asDrawable(context)
            text = getStrings(R.string.Calculate)
            isClickable = true
            isEnabled = true
            viewModel?.sendTransferActionActive = true
        }
    }

    @Subscribe
    fun onResponse(response: GetMemberNameResponse) {
        // A response without resultInfo changes nothing. The stored member number is the field
        // text as typed, including the "TK " prefix.
        response.resultInfo?.let {
            viewModel?.memberNameDetail = MemberNameDetail(it.memberName, binding.etTKNumber.text.toString())
            binding.run {
                // With this set, a later edit to the number field resets the screen through
                // prepareDefaultUi.
                viewModel?.isCalculateOperationCompleted = true
                etMemberName.setText(it.memberName)
                etMailAddress.setText(it.memberEmail.orEmpty())
                setGrayBackgroundEditText()
                clMainContent.visible()

                calculatedMileUiPrepare()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume clears the flags and re-runs initFFNumberActions. Its setText replaces any
        // typed number with the bare prefix, so returning to this screen starts the flow again.
        viewModel?.isCalculateOperationCompleted = false
        viewModel?.sendTransferActionActive = false
        viewModel?.isCalculated = false
        initFFNumberActions()
    }

    private fun startPaymentScreen() {
        // Before a member lookup has enabled the transfer action, the press sends the member-name
        // request in the else branch.
        if (viewModel?.sendTransferActionActive.getOrFalse()) {
            // Only a finished calculation for the current amount leads on to the dynamic price
            // request.
            if (viewModel?.isCalculated.getOrFalse()) {
                if (validate()) {
                    viewModel?.pageDataMiles?.let {
                        it.mileType = MileOperationType.TRANSFER
                        it.transactionType = TransactionType.TRANSFER
                        viewModel?.pageDataMiles?.mileTransaction = MileOperationType.MILE_TRANSFER.type
                    }
                    // validate has ensured the amount is not empty. Dots and spaces are stripped
                    // before converting to Int, and the member number is sent without spaces.
                    enqueue(
                        viewModel?.prepareDynamicMilePrice(
                            binding.etMilesAmount.text.toString().replace(".", "")
                                .replace(" ", "")
                                .toInt(), MileOperationType.MILE_TRANSFER.type,
                            binding.etTKNumber.text.toString().replace(" ", "")
                        )
                    )
                }
            } else {
                var amountStr = binding.etMilesAmount.text.toString().replace(".", "").replace(" ", "")
                // An empty field counts as 0 and so gets the minimum-amount error instead of a
                // calculation.
                if (amountStr.isEmpty()) {
                    amountStr = "0"
                }
                if (amountStr.toLong() < 1L) {
                    manageBorderEditText(binding.etMilesAmount, RoundedBorderStatesType.ERROR)
                    binding.tvSendMileAmountError.text =
                        getStrings(R.string.TransferMilesMinMilesError)
                    binding.tvSendMileAmountError.visible()
                    amountEntered(0)
                } else {
                    calculateMiles(amountStr)
                }
            }
        } else {
            enqueue(
                viewModel?.prepareMemberNameRequest(
                    binding.etTKNumber.text.toString().replace(" ", "")
                )
            )
        }
    }

    /**
     * With no dynamic offers, the amount and the static offer id are stored in the page data and
     * payment selection opens. Otherwise the campaign screen gets the number, the amount, the
     * upper-cased operation type, the member detail (empty if none was stored) and the whole
     * response.
     */
    @Subscribe
    fun onResponse(response: GetCalculateDynamicMilePriceResponse?) {
        val dynamicMileList =
            response?.resultInfo?.dynamicMileOfferList
        if (dynamicMileList.isNullOrEmpty()) {
            viewModel?.pageDataMiles?.mileAmount = binding.etMilesAmount.text.toString().replace(".", "")
            viewModel?.pageDataMiles?.mileOfferId =
                response?.resultInfo?.staticMileOffer?.offerId.orEmpty()
            showFragment(
                FRPickPaymentMethod.newInstance(
                    FRMileTransfer::class.java.name
                )
            )
        } else {
            showFragment(
                FRMilesCampaign.newInstance(
                    binding.etTKNumber.text.toString().replace(" ", ""),
                    binding.etMilesAmount.text.toString().replace(".", "").toInt(),
                    MileOperationType.TRANSFER.type.uppercase(),
                    viewModel?.memberNameDetail ?: MemberNameDetail("", ""),
                    response
                )
            )
        }
    }

    /**
     * The server reply arrives in the RedirectToCalculateMileServiceResponse subscriber.
     */
    private fun calculateMiles(amount: String) {
        enqueue(viewModel?.calculateMiles(
            amount,
            binding.etTKNumber.text.toString().replace(" ", "")
        ))
    }

    @Subscribe
    fun onResponse(response: RedirectToCalculateMileServiceResponse?) {
        // Nothing happens without a baseFare. With one, isCalculated and the amount it was
        // calculated for are recorded, so amountControl can spot a later change.
        // sendTransferActionActive stays true, so the next press requests the dynamic price.
        response?.resultInfo?.baseFare?.let {
            viewModel?.isCalculated = true
            viewModel?.calculateAmount = binding.etMilesAmount.text.toString().replace(".", "").replace(" ", "")
            binding.run {
                tvTotal.text = PriceUtil.getSpannableAmount(it)
                viewModel?.pageDataMiles?.grandTotal = it
                btnBuy.text = getStrings(R.string.Transfer)
                btnBuy.requestFocus()
                viewModel?.pageDataMiles?.targetFfId =
                    binding.etTKNumber.text.toString().replace(" ", "")
            }
        }
    }

    /**
     * Enables the button with the Transfer label while sendTransferActionActive stays false, so
     * pressing it sends the member-name request.
     */
    fun calculateNotCompleted() {
        binding.btnBuy.run {
            background = R.drawable.button_red.asDrawable(context)
            text = getStrings(R.string.Transfer)
            isClickable = true
            isEnabled = true
        }
    }

    /**
     * Checks only that the amount field is not empty. Range checks happen in amountControl as the
     * user types.
     */
    private fun validate(): Boolean {
        return binding.etMilesAmount.text?.toString().orEmpty().isNotEmpty()
    }

    override fun getGAScreenName(): String {
        // Fixed name handed to the base fragment for this screen.
        return "Miles_Smiles_My_Miles_Transactions_Buy_Miles"
    }

    companion object {
        /**
         * Takes no arguments, but onViewCreated still expects pageData to be a PageDataMiles.
         */
        fun newInstance(): FRMileTransfer {
            return FRMileTransfer()
        }
    }

}
