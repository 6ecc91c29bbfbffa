/*
 * Shows the available wallet balance in a bottom sheet and asks the user to approve withdrawing
 * it. The balance is given at construction and formatted in onCreate. The continue button notifies
 * the withdraw listener, which is looked up at click time, and the close icon dismisses the sheet.
 */
package com.weltatix.mobile.ui.wallet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.BsWalletWithdrawBinding
import com.weltatix.mobile.dialog.BSBaseForVB
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.PriceUtil

class BSWalletWithdraw(context: Context, private var availableTotal: THYFare?) : BSBaseForVB(context) {
    private var binding = BsWalletWithdrawBinding.inflate(LayoutInflater.from(context))
    private var withdrawClickListener: OnApproveWithdrawListener? = null

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.bsWalletWithdrawClTitleIvClose.setOnClickListener { dismiss() }
        binding.bsWalletWithdrawBtnContinue.setOnClickListener { withdrawClickListener?.onWithdrawClicked() }

        // Both texts show the same amount, so the withdrawal offered is always the whole available
        // total.
        binding.bsWalletWithdrawTvTotalBalance.text = PriceUtil.getSpannableAmount(availableTotal)
        binding.bsWalletWithdrawTvWithdrawTotalBalance.text = PriceUtil.getSpannableAmount(availableTotal)

        setOnShowListener { dialogInterface -> setDialogExpanded(dialogInterface) }

        // Loads the banner image for the fixed key, with the local wallet_balance_card drawable
        // passed as the default.
        ImageUrlUtil.loadBannerImageIntoViewWithDefaultWithoutCrop(context, "BANNER_TKWALLET_CARD", binding.bsWalletWithdrawIvCard, R.drawable.wallet_balance_card)

    }

    fun setOnWithdrawClickListener(withdrawClickListener: OnApproveWithdrawListener?) {
        this.withdrawClickListener = withdrawClickListener
    }

    /**
     * Its default body is empty, so an unset or non-overriding listener makes continue do nothing.
     */
    open class OnApproveWithdrawListener {
        open fun onWithdrawClicked() {}
    }
}
