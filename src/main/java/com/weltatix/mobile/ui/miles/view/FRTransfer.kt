/*
 * Runs a screen where the member transfers miles to another member. It shows the member's miles,
 * takes a recipient number and an amount, looks up the recipient's name, requests a fare
 * calculation and asks for confirmation before opening payment method selection. The fragment
 * shares an activity-scoped view model seeded from the page data, and a calculate flag on that
 * model decides whether the single button sends a calculation request or, once a fare has arrived,
 * waits for confirmation. Requests go out through enqueue, and results come back in the @Subscribe
 * handlers, which dismiss the loading dialog and update the recipient field, the total and the
 * button.
 */
package com.weltatix.mobile.ui.miles.view

import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrMilesTransferBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGLottieLoading
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.GetCalculateMileOperationResponse
import com.weltatix.mobile.network.responses.GetMemberNameResponse
import com.weltatix.mobile.ui.miles.model.FRTransferViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType
import com.weltatix.mobile.ui.miles.model.enums.TransactionDirectionType
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TTextWatcher
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRTransfer : BindableBaseFragment<FrMilesTransferBinding>(){

    private var viewModel: FRTransferViewModel? = null

    private var lottieLoading: DGLottieLoading? = null
    /**
     * Set only by newInstance and kept in this field rather than in the arguments Bundle;
     * onViewCreated passes it to the view model.
     */
    private var isAmountShown = false

    companion object {
        fun newInstance(isAmountShown: Boolean) = FRTransfer().also {
            val args = Bundle()
            it.isAmountShown = isAmountShown
            it.arguments = args
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.setTitle(getStrings(R.string.Transfer))
        return toolbarProperties
    }

    override fun getGAScreenName(): String {
        return "Miles_Smiles_My_Miles_Transactions_Transfer"
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_miles_transfer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the activity, so fragments that get it from the same
        // activity share this instance and see the page data written here. The factory only builds
        // it when none exists yet.
        val factory = FRTransferViewModel.FRTransferViewModelFactory(
            getPageData() as PageDataMiles
        )
        val provider = ViewModelProvider(
            requireActivity(),
            factory
        )
        viewModel = provider.get(FRTransferViewModel::class.java)
        viewModel!!.setAmountShown(isAmountShown)
        lottieLoading = DGLottieLoading(context)
        // Marks the shared page data as a transfer before anything below reads it.
        viewModel?.pageData?.transactionDirectionType = TransactionDirectionType.TRANSFER
        if (viewModel?.pageData != null) {
            if (viewModel?.pageData?.memberDetail != null) {
                if (viewModel?.pageData?.memberDetail?.myMiles != null) {
                    // A total of zero or more is shown as the member's miles. A negative total
                    // replaces the title with a no-miles message and hides the miles, the bottom
                    // bar and the transfer area.
                    if (viewModel?.pageData?.memberDetail?.myMiles?.totalMiles!! >= 0) {

                        binding.frTransferTvYourMiles.text =
                            Utils.getDotedString(viewModel?.pageData?.memberDetail?.myMiles?.totalMiles.toString())

                    } else {
                        binding.frTransferTvTransferableMilesTitle.text =
                            Strings.getString(
                                R.string.NoAvailableMilesForTransfer
                            )
                        binding.frTransferTvYourMiles.visibility = View.GONE
                        binding.frTransferLlBottom.visibility = View.GONE
                        binding.frTransferLlTranferAvailableArea.visibility = View.GONE
                    }
                }
            }
        }
        // A stored grand total is shown only when the amount-shown flag is true, for example after
        // a confirmed transfer set it to true.
        if (viewModel?.pageData!!.grandTotal != null && (viewModel!!.isAmountShown == true)) {
            binding.frTransferTvTotal.text =
                PriceUtil.getSpannableAmount(viewModel!!.pageData.grandTotal)
        }
        // Passing 0 fails the amount > 0 check, so the screen starts with an inactive button
        // labelled Calculate.
        amountEntered(0)
        // With exactly zero miles the amount field is disabled and nothing can be calculated.
        if (viewModel?.pageData?.memberDetail?.myMiles?.totalMiles == 0) {
            binding.frTransferEtAmountTransfer.isEnabled = false
        }
        // The recipient number must carry this prefix; the watcher below restores it.
        binding.frTransferEtMsNo.setText("TK")
        binding.frTransferEtMsNo.addTextChangedListener(object : TTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val msNo = s.toString()
                // If an edit removes the prefix, the text is reset to just "TK" and the cursor
                // moves to the end. That setText runs this watcher again, which sees a length of 2
                // and takes the reset branch below.
                if (!msNo.startsWith("TK")) {
                    binding.frTransferEtMsNo.setText("TK")
                    Selection.setSelection(
                        binding.frTransferEtMsNo.getText(),
                        binding.frTransferEtMsNo.getText().toString().length
                    )
                }
                // Eleven characters means "TK" plus nine more, which starts the member-name lookup
                // behind the loading dialog. Any other length clears the name, error and icon,
                // deactivates the button and makes the amount field unfocusable until a name
                // response arrives.
                if (s.length == 11) {
                    if (lottieLoading != null && lottieLoading?.isShowing == false) {
                        lottieLoading?.show()
                    }
                    enqueue(viewModel!!.prepareMemberNameRequest(binding.frTransferEtMsNo.getText().toString()))
                } else {
                    binding.frTransferTvMsName.visibility = View.GONE
                    binding.frTransferTiMsNo.isErrorEnabled = false
                    binding.frTransferTiMsNo.error = null
                    binding.frTransferEtMsNo.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                    setButtonActiveState(false)
                    binding.frTransferEtAmountTransfer.isClickable = false
                    binding.frTransferEtAmountTransfer.isFocusable = false
                    binding.frTransferEtAmountTransfer.isFocusableInTouchMode = false
                }
            }
        })
        onViewClickListener()
        binding.frTransferEtAmountTransfer.addTextChangedListener(object : TTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Every edit to the amount re-arms calculation, so a changed amount needs a new
                // calculation before it can be confirmed.
                viewModel!!.setCalculateEnable(true)
                if (s.toString().isNotEmpty())
                    amountEntered(s.toString().toInt())
                else
                    setButtonActiveState(false)
            }
        })
    }

    private fun onViewClickListener() {
        binding.frTransferBtnTransfer.setOnClickListener { onClickedTransfer() }
    }

    /**
     * A positive amount clears the amount error and activates the button. Any amount resets the
     * label to Calculate, matching the re-armed flag.
     */
    private fun amountEntered(amount: Int) {
        viewModel!!.setCalculateEnable(true)
        val isValid = amount > 0
        if (isValid) {
            binding.frTransferTiAmount.isErrorEnabled = false
            binding.frTransferTiAmount.error = null
            setButtonActiveState(true)
        } else {
            setButtonActiveState(false)
        }
        binding.frTransferBtnTransfer.text = getStrings(R.string.Calculate)
    }

    /**
     * Parses the raw amount text as an Int. Empty or unparsable text returns false through the
     * catch, and so does "0"; "1" or more passes.
     */
    private fun validate(): Boolean {
        try {
            val loadAmount = binding.frTransferEtAmountTransfer.getText().toString().toInt()
            return loadAmount >= 1
        } catch (ex: Exception) {
            return false
        }
    }

    /**
     * While the calculate flag is set, a click sends a calculation request with the amount
     * stripped of dots plus the recipient number. After a calculation has cleared the flag, a
     * click only shows a warning, and only when the recipient number equals the logged-in member's
     * own number.
     */
    private fun onClickedTransfer() {
        if (validate()) {
            if (viewModel!!.isCalculateEnable == true) {
                enqueue(
                    viewModel!!.prepareGetCalculateMileOperationRequest(
                        binding.frTransferEtAmountTransfer.getText().toString().replace(".", ""),
                        binding.frTransferEtMsNo.getText().toString()
                    )
                )
            } else {
                // Aynı üye girişi yapmış ise.
                if (TextUtils.equals(
                        binding.frTransferEtMsNo.getText(),
                        THYApp.getInstance().getLoginInfo().getMsNumber()
                    )
                ) {
                    val dgWarning = DGWarning(context)
                    dgWarning.setTitle(Strings.getString(R.string.Warning))
                    dgWarning.setPositiveButtonText(Strings.getString(R.string.Ok))
                    dgWarning.setContentText(Strings.getString(R.string.SimiliarMSNumberForBuyingAlert))
                    dgWarning.show()
                }
            }
        } else {
            // Reached whenever validate fails, including an empty amount.
            DialogUtils.showToast(context, getStrings(R.string.MileActivateErrorFrom))
        }
    }

    /**
     * Every error dismisses the loader, but the fields change only when a non-empty status
     * description is present. A failed name lookup shows the description and a red icon on the
     * recipient field; any other failure leaves that field with no error and no icon.
     */
    @Subscribe
    fun onError(response: ErrorModel?) {
        if (lottieLoading != null && lottieLoading?.isShowing == true) {
            lottieLoading?.dismiss()
        }
        if (response != null && !TextUtils.isEmpty(response.statusDesc)) {
            if (response.serviceMethod == ServiceMethod.GET_MEMBER_NAME.getMethodId()) {
                binding.frTransferTvMsName.visibility = View.GONE
                binding.frTransferTiMsNo.isErrorEnabled = true
                binding.frTransferTiMsNo.error = response.statusDesc
                binding.frTransferEtMsNo.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, getDrawableIcon(false),
                    null
                )
            } else {
                binding.frTransferEtMsNo.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, if (viewModel!!.memberName == null) null else getDrawableIcon(
                        true
                    ), null
                )
                binding.frTransferTiMsNo.isErrorEnabled = false
                binding.frTransferTiMsNo.error = null
                binding.frTransferEtMsNo.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
            }
        }
    }

    @Subscribe
    fun onResponse(response: GetMemberNameResponse?) {
        if (lottieLoading != null && lottieLoading?.isShowing == true) {
            lottieLoading?.dismiss()
        }
        if (response != null && response.resultInfo != null) {
            viewModel!!.memberName = response.resultInfo.memberName
            binding.frTransferTvMsName.visibility = View.VISIBLE
            binding.frTransferTvMsName.text = viewModel!!.memberName
            binding.frTransferTiMsNo.isErrorEnabled = false
            binding.frTransferTiMsNo.error = null
            binding.frTransferEtMsNo.setCompoundDrawablesWithIntrinsicBounds(
                null, null, getDrawableIcon(
                    true
                ), null
            )
            binding.frTransferEtAmountTransfer.isClickable = true
            binding.frTransferEtAmountTransfer.isFocusable = true
            binding.frTransferEtAmountTransfer.isFocusableInTouchMode = true
            if (!TextUtils.isEmpty(binding.frTransferEtAmountTransfer.getText().toString())) {
                setButtonActiveState(true)
            }
        }
    }

    @Subscribe
    fun onResponse(response: GetCalculateMileOperationResponse?) {
        if (response?.resultInfo != null) {
            viewModel?.setFare(response.resultInfo.baseFare)
            viewModel?.pageData?.setGrandTotal(viewModel!!.fare)
            binding.frTransferTvTotal.text = PriceUtil.getSpannableAmount(viewModel!!.fare)
            binding.frTransferBtnTransfer.text = getStrings(R.string.Transfer)
            viewModel!!.setCalculateEnable(false)
            sendGTMEvent(
                "Miles_Smiles_My_Miles_Transactions_Transfer_Calculated"
            )
            // The dialog receives the amount as typed, while the page data below stores it with
            // dots removed.
            DialogUtils.showMilesTransferConfirmation(
                context,
                binding.frTransferEtAmountTransfer.getText().toString(),
                viewModel!!.fare,
                viewModel!!.memberName,
                binding.frTransferEtMsNo.getText().toString(),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        super.onPositiveClicked()
                        // Writes the recipient, the amount and the transfer transaction type into
                        // the shared page data, so a later screen that uses the same view model
                        // can read them.
                        viewModel?.pageData?.apply {
                            this.targetFfId = binding.frTransferEtMsNo.getText().toString()
                            this.mileAmount = binding.frTransferEtAmountTransfer.getText().toString()
                                    .replace(".", "")
                            this.mileTransaction = MileOperationType.MILE_TRANSFER.getType()
                        }
                        // Sets the flag so that a rebuilt screen shows the stored grand total.
                        viewModel!!.setAmountShown(true)
                        sendGTMEvent(
                            "Miles_Smiles_My_Miles_Transactions_Transfer_Confirm"
                        )
                        // The companion class name is passed to the payment method screen as the
                        // caller identifier, and the screen enters from the right.
                        val factory = FragmentFactory
                            .Builder(
                                FRPickPaymentMethod.newInstance(FRTransfer.Companion::class.java.name)
                            ).setAnimation(AnimationType.ENTER_FROM_RIGHT)
                            .build()
                        showFragment(factory)
                    }
                }
            )
        }
    }

    /**
     * Clickability, text style and background always change together, so an inactive button looks
     * gray and an active one red.
     */
    fun setButtonActiveState(active: Boolean) {
        binding.frTransferBtnTransfer.isClickable = active
        binding.frTransferBtnTransfer.setTextAppearance(
            if (active) R.style.TextNormal else R.style.TextNormal_Gray,
            FontType.BOLD
        )
        binding.frTransferBtnTransfer.setBackgroundResource(if (active) R.drawable.button_red else R.drawable.button_gray)
    }

    /**
     * Returns a green check for success and a red close icon otherwise. requireContext throws if
     * the fragment is not attached.
     */
    private fun getDrawableIcon(isSuccess: Boolean): VectorDrawableCompat? {
        return if (isSuccess)
            VectorDrawableCompat.create(
                requireContext().getResources(),
                R.drawable.ic_vector_circle_check_green,
                null
            )
        else
            VectorDrawableCompat.create(
                requireContext().getResources(),
                R.drawable.ic_vector_circle_close_red,
                null
            )
    }
}
