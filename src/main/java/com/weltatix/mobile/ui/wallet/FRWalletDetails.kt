/*
 * Shows one wallet's balances and runs its withdraw and close flows as a chain of dialogs and
 * network requests, whose results come back through Otto `@Subscribe` handlers. On start it either
 * fetches wallet info or renders the page data it was given. Closing goes from the option dialog
 * to a warning, then a can-close check, then a one-time-password request and dialog, then the
 * close request, and finally a success dialog that finishes the activity. If the check fails
 * because the wallet still has a balance, the user is offered a withdraw. The shared `isClose`
 * flag then makes a successful withdraw resume the close check instead of refreshing the balances.
 */
package com.weltatix.mobile.ui.wallet

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrWalletDetailsBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGModifyWallet
import com.weltatix.mobile.dialog.DGOneTimePassword
import com.weltatix.mobile.dialog.DGWalletSuccessDialog
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.GetCheckCanCloseWalletRequest
import com.weltatix.mobile.network.requests.GetCloseWalletRequest
import com.weltatix.mobile.network.requests.GetOneTimeAwardPasswordRequest
import com.weltatix.mobile.network.requests.GetWalletInfoRequest
import com.weltatix.mobile.network.requests.GetWithdrawRequest
import com.weltatix.mobile.network.responses.CloseWalletResponse
import com.weltatix.mobile.network.responses.GetCheckCanCloseWalletResponse
import com.weltatix.mobile.network.responses.GetOneTimeAwardPasswordResponse
import com.weltatix.mobile.network.responses.GetWalletInfoResponse
import com.weltatix.mobile.network.responses.WithdrawResponse
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.getOrTrue
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.invisible
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.wallet.WalletDetailModifyEvent

class FRWalletDetails : BindableBaseFragment<FrWalletDetailsBinding>() {

    /**
     * Holds the wallet id and balance detail. Every request builder and `setBalanceUI` read it,
     * and the wallet-info handler overwrites it in place.
     */
    private var pageDataWallet: PageDataWallet? = null
    /**
     * Kept so that approving a withdraw or hitting the balance error can dismiss the option dialog
     * from outside `showOptionDialog`.
     */
    private var optionDialog: DGModifyWallet? = null
    /**
     * Kept so that a successful close, or any error, can dismiss the password dialog.
     */
    private var dgOneTimePassword: DGOneTimePassword? = null
    /**
     * Set by the option the user picked. `onWithdrawResponse` reads it to choose between
     * continuing the close flow and refreshing the balances.
     */
    private var isClose = false
    /**
     * Drives the initial fetch, back-button enabling and finishing the activity on back.
     */
    private var closeAccount = false

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.setTitle(getStrings(R.string.WalletDetails))
        return toolbarProperties
    }

    override fun getLayoutId() = R.layout.fr_wallet_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the page data given to this fragment to be a `PageDataWallet`.
        pageDataWallet = pageData as PageDataWallet
        // Only a missing arguments bundle yields null here, which `getOrTrue` turns into true. A
        // bundle without the key gives false from `getBoolean`.
        closeAccount = arguments?.getBoolean(BUNDLE_KEY_CLOSE_ACCOUNT).getOrTrue()

        // In close-account mode the balances are rendered later, by the wallet-info response
        // handler. Otherwise the page data is shown as is.
        if (closeAccount)
            sendGetWalletInfoRequest()
        else
            setBalanceUI()
        binding.frMyWalletDetailsBtnWalletDetail.setOnClickListener {
            showOptionDialog()
        }

        ImageUrlUtil.loadBannerImageIntoViewWithDefaultWithoutCrop(
            view.context,
            "BANNER_TKWALLET_CARD",
            binding.frMyWalletDetailsIvBackground,R.drawable.wallet_balance_card
        )
    }

    private fun showOptionDialog() {
        optionDialog = DGModifyWallet(
            requireContext(),
            pageDataWallet?.walletDetail?.availableDepositedMoney
        )
        optionDialog?.setOnDismissListener(DialogInterface.OnDismissListener {
            optionDialog?.dismiss()
        })
        optionDialog?.show()
    }

    private fun closeWallet(otp: String?, otpSeq: String?) {
        // Null ids or codes are sent as empty strings rather than dropped.
        val request = GetCloseWalletRequest(pageDataWallet?.walletId.orEmpty(), otp.orEmpty(), otpSeq.orEmpty())
        enqueue(request)
    }

    internal fun checkCanCloseWallet() {
        // The response to this check arrives in `onResponse(GetCheckCanCloseWalletResponse)`, and
        // failures arrive in `onError`.
        val getCheckCanCloseWalletRequest = GetCheckCanCloseWalletRequest(pageDataWallet?.walletId)
        enqueue(getCheckCanCloseWalletRequest)
    }

    private fun openWithDrawDialog() {
        val withdrawDialog = BSWalletWithdraw(
            requireContext(),
            pageDataWallet?.walletDetail?.availableDepositedMoney
        )

        // Approving sends the withdraw and closes both the sheet and the option dialog beneath it.
        withdrawDialog.setOnWithdrawClickListener(object : BSWalletWithdraw.OnApproveWithdrawListener() {
            override fun onWithdrawClicked() {
                sendWithdrawRequest()
                withdrawDialog.dismiss()
                optionDialog?.dismiss()
            }
        })

        // The sheet opens fully expanded and cannot be dragged, so it can't be swiped half-closed.
        withdrawDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        withdrawDialog.behavior.isDraggable = false
        withdrawDialog.show()
    }

    internal fun sendWithdrawRequest() {
        val withdrawRequest = GetWithdrawRequest(pageDataWallet?.walletId)
        enqueue(withdrawRequest)
    }

    fun sendGetWalletInfoRequest() {
        val request = GetWalletInfoRequest()
        enqueue(request)
    }

    /**
     * `closePopup` picks which button acts. When true, the positive button runs the can-close
     * check and the negative button only dismisses. When false, the negative button sends a
     * withdraw and the positive button only dismisses.
     */
    private fun showCloseWalletWarning(title: Int, content: Int, negative: Int, positive: Int, closePopup: Boolean) {
        val warning = DGWarning(context)
        warning.setTitle(getStrings(title))
        warning.setContentText(getStrings(content))
        warning.setPositiveButtonText(getStrings(positive))
        warning.setNegativeButtonText(getStrings(negative))
        warning.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onNegativeClicked() {
                if (!closePopup) {
                    sendWithdrawRequest()
                }
                warning.dismiss()
            }

            override fun onPositiveClicked() {
                if (closePopup) {
                    checkCanCloseWallet()
                }
                warning.dismiss()
            }
        })
        warning.show()
    }

    /**
     * When `isCloseFlow` is true, acknowledging the success re-runs the can-close check so the
     * close can proceed now that the balance is withdrawn. Otherwise it reloads the wallet info to
     * show the new balances.
     */
    private fun showWithdrawSuccessDialog(isCloseFlow: Boolean) {
        val dialog = DGWalletSuccessDialog(requireContext(), R.string.WithDrawSuccessPopupMessage)
        dialog.setTitle(getStrings(R.string.WithDrawSuccessPopupTitle))
        dialog.setContent()
        dialog.setPositiveButtonText(getStrings(R.string.Ok))
        dialog.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onPositiveClicked() {
                dialog.dismiss()
                if (isCloseFlow)
                    checkCanCloseWallet()
                else
                    sendGetWalletInfoRequest()
            }
        })
        dialog.show()
    }

    private fun showCloseSuccessDialog() {
        val dialog = DGWalletSuccessDialog(requireContext(), R.string.CloseWalletSuccessMessage)
        dialog.setTitle(getStrings(R.string.CloseWalletSuccessTitle))
        dialog.setContent()
        dialog.setPositiveButtonText(getStrings(R.string.Ok))
        dialog.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onPositiveClicked() {
                dialog.dismiss()
                // The wallet is gone after closing, so the hosting activity is ended instead of
                // returning to this screen.
                activity?.finish()
            }
        })
        dialog.show()
    }

    private fun showErrorAndDismiss() {
        DialogUtils.showToast(context, getStrings(R.string.Error))
    }

    @SuppressLint("SetTextI18n")
    private fun setBalanceUI() {
        // Missing amounts are passed through to `PriceUtil` as null, so how they display depends
        // on that utility.
        binding.frMyWalletInfoForeground.ivAddCardArrow.invisible()
        binding.frMyWalletInfoForeground.tvTotalBalance.text =
            PriceUtil.getSpannableAmount(pageDataWallet?.walletDetail?.availableTotal)
        binding.frMyWalletInfoForeground.tvDetailTotalBalance.gone()
        binding.itemWalletAccountDetailTvLeft.text =
            PriceUtil.getSpannableAmount(pageDataWallet?.walletDetail?.availableTkMoney)
        binding.itemWalletAccountDetailTvRight.text =
            PriceUtil.getSpannableAmount(pageDataWallet?.walletDetail?.availableDepositedMoney)
        binding.frWalletDetailsTvWaitingBalance.text =
            PriceUtil.getSpannableAmount(pageDataWallet?.walletDetail?.pendingTkMoney)

        binding.frWalletDetailsTvWaitingInfo.setOnClickListener {
            DialogUtils.showInfoDialog(
                context,
                Strings.getString(R.string.WaitingTkMoneyInfoMessage),
                null
            )
        }
    }

    /**
     * The password is requested for the logged-in member's number, tagged with the WALLET module
     * name as its reason.
     */
    private fun getOneTimeAwardPasswordRequest(): GetOneTimeAwardPasswordRequest {
        return GetOneTimeAwardPasswordRequest().apply {
            flyerID = THYApp.getInstance().loginInfo.msNumber
            otpReason = ModuleType.WALLET.name
        }
    }

    private fun sendOneTimeAwardPasswordRequest() {
        enqueue(getOneTimeAwardPasswordRequest())
    }

    @Subscribe
    fun onWalletDetailClicked(event: WalletDetailModifyEvent) {
        // Only the close and withdraw option ids are handled. Any other view id in the event is
        // ignored.
        when (event.viewId) {
            R.id.dgModifyWalletFlClose -> {
                isClose = true
                showCloseWalletWarning(
                    R.string.CloseWalletWarningTitle,
                    R.string.CloseWalletWarningMessage,
                    R.string.WalletDeclineText,
                    R.string.WalletApproveText,
                    true
                )
            }

            R.id.dgModifyWalletFlWithdraw -> {
                isClose = false
                openWithDrawDialog()
            }
        }
    }

    @Subscribe
    fun onResponse(getOneTimeAwardPasswordResponse: GetOneTimeAwardPasswordResponse) {
        // A null result shows no dialog, which leaves the close flow stopped at this step.
        val resultInfo = getOneTimeAwardPasswordResponse.resultInfo
        if (resultInfo != null) {
            // The password sequence must be present here, because it is forced non-null when
            // building the dialog.
            dgOneTimePassword = DGOneTimePassword(
                            requireContext(),
                            resultInfo.oneTimePasswordSeq!!,
                            resultInfo.email.orEmpty(),
                            resultInfo.phoneNumber.orEmpty(),
                            "",
                            "",
                            false,
                            false,
                            true,
                            false,
                            null
                )
            dgOneTimePassword?.show()
        }
    }

    @SuppressLint("CheckResult")
    @Subscribe
    fun onEventReceived(oneTimePasswordEvent: CloseWalletOneTimeEvent) {
        // Receives the entered code and its sequence from the password dialog and sends the actual
        // close request.
        closeWallet(oneTimePasswordEvent.otp, oneTimePasswordEvent.otpSeq)
    }

    @Subscribe
    fun onWithdrawResponse(withdrawResponse: WithdrawResponse?) {
        // A withdraw counts as done only if the success flag is true and the withdraw detail list
        // is non-empty. Anything else, including a null response, shows the generic error toast.
        if (withdrawResponse?.resultInfo?.success == true) {
            if (!CollectionUtil.isNullOrEmpty(withdrawResponse.resultInfo!!.withdrawDetailList))
                showWithdrawSuccessDialog(isClose)
            else
                showErrorAndDismiss()
        } else {
            showErrorAndDismiss()
        }
    }

    @Subscribe
    fun onResponse(response: GetWalletInfoResponse?) {
        // Only the first wallet detail is used. A null or empty list leaves both the page data and
        // the UI untouched.
        response?.resultInfo?.let { resultInfo ->
            if (resultInfo.walletDetailList.isNotNullAndEmpty()) {
                val detail = resultInfo.walletDetailList?.firstOrNull()
                pageDataWallet?.apply {
                    walletId = detail?.walletId
                    walletPaymentOptions = detail?.walletPaymentOptions
                    walletDetail = detail
                    totalEarnedTkMoney = detail?.totalEarnedTkMoney
                }
                setBalanceUI()
            }
        }
    }

    @Subscribe
    fun onResponse(closeWalletResponse: CloseWalletResponse?) {
        // Only an explicit true closure flag proceeds. Any other result leaves the password dialog
        // open.
        if (closeWalletResponse?.resultInfo?.walletClosureSuccessful == true) {
            dgOneTimePassword?.dismiss()
            showCloseSuccessDialog()
        }
    }

    @Subscribe
    fun onResponse(response: GetCheckCanCloseWalletResponse?) {
        // The response body is not inspected. Any delivered check response is treated as
        // permission to close, and refusals are expected to arrive through `onError`.
        sendOneTimeAwardPasswordRequest()
    }

    @Subscribe
    fun onError(errorModel: ErrorModel?) {
        if (errorModel != null) {
            // The only error acted on is the can-close check failing with `WALLET_HAS_BALANCE`.
            // That case swaps the option dialog for a withdraw offer.
            if (errorModel.serviceMethod == ServiceMethod.GET_CHECK_CAN_CLOSE_WALLET.methodId) {
                if (errorModel.statusCode == StatusCode.WALLET_HAS_BALANCE.code) {
                    optionDialog?.dismiss()
                    // With `closePopup` false, the withdraw-approve label goes on the negative
                    // button, because that is the button that sends the withdraw, and the decline
                    // label goes on the positive one.
                    showCloseWalletWarning(
                        R.string.WithdrawWarningTitle,
                        R.string.WalletWithdrawWarningMessage,
                        R.string.WalletWithdrawApproveButton,
                        R.string.WalletDeclineText,
                        false
                    )
                }
            }
        }
        // Runs for every error, including a null model or unrelated services, so the password
        // dialog never stays open after a failure.
        dgOneTimePassword?.dismiss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // In close-account mode, going back ends the whole activity rather than just popping this
        // fragment.
        if (closeAccount)
            activity?.finish()
    }

    override fun isBackEnable() = closeAccount

    companion object {
        private const val BUNDLE_KEY_CLOSE_ACCOUNT = "bundleKeyCloseAccount"

        @JvmStatic
        fun newInstance(closeAccount: Boolean): FRWalletDetails {
            return FRWalletDetails().apply {
                arguments = Bundle().apply {
                    putBoolean(BUNDLE_KEY_CLOSE_ACCOUNT, closeAccount)
                }
            }
        }
    }
}
