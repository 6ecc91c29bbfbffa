/*
 * Offers close and withdraw options for a wallet and posts a WalletDetailModifyEvent carrying the
 * tapped view's id, so subscribers decide what to do. The dialog never dismisses itself. Withdraw
 * is hidden when the fare amount converts to integer zero.
 */
package com.weltatix.mobile.dialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.util.wallet.WalletDetailModifyEvent

class DGModifyWallet(context: Context, fare: THYFare?) : DGBase(context) {

    private var closeFl: FrameLayout? = null
    private var withDrawFl: FrameLayout? = null

    init {
        setTitle(R.string.WalletDetailsButton)
        closeFl = findViewById(R.id.dgModifyWalletFlClose)
        withDrawFl = findViewById(R.id.dgModifyWalletFlWithdraw)

        // A null fare leaves withdraw visible; only a fare whose amount converts to 0 hides it.
        if (fare != null && fare.amount.toInt() == 0) {
            withDrawFl?.visibility = View.GONE
        }

        setOnClickListeners()
    }

    private fun setOnClickListeners() {
        // Each event carries the layout id of the option tapped, which lets subscribers tell the
        // two options apart.
        closeFl?.setOnClickListener {
            BusProvider.post(WalletDetailModifyEvent(R.id.dgModifyWalletFlClose))
        }
        withDrawFl?.setOnClickListener {
            BusProvider.post(WalletDetailModifyEvent(R.id.dgModifyWalletFlWithdraw))
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dg_modify_wallet
    }
}
