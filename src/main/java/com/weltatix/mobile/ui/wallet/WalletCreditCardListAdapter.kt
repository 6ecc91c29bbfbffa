/*
 * RecyclerView adapter that shows WalletCreditCardSelectionViewModel items as
 * item_wallet_credit_card rows through data binding. Each view holder receives onItemClicked,
 * which is called with the card and its position.
 */
package com.weltatix.mobile.ui.wallet

import android.view.View
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter
import com.weltatix.mobile.databinding.ItemWalletCreditCardBinding
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem
import com.weltatix.mobile.util.wallet.wiewmodel.WalletCreditCardSelectionVH
import com.weltatix.mobile.util.wallet.wiewmodel.WalletCreditCardSelectionViewModel
import java.util.ArrayList

class WalletCreditCardListAdapter(
        list: ArrayList<WalletCreditCardSelectionViewModel>,
        private val onItemClicked: (card: THYPreferencesPaymentInfoItem, position: Int) -> Unit
) : RecyclerViewBaseAdapter<WalletCreditCardSelectionViewModel, WalletCreditCardSelectionVH>(list) {

    override fun isBindingEnable(): Boolean = true

    /**
     * The cast holds only because getItemLayoutId always returns item_wallet_credit_card; any
     * other layout would throw ClassCastException.
     */
    override fun getViewHolder(binding: ViewDataBinding?, type: Int) = WalletCreditCardSelectionVH(onItemClicked, binding as ItemWalletCreditCardBinding)

    /**
     * Returns null because binding is enabled, so the view-based path is not expected to be used.
     */
    override fun getViewHolder(view: View?, type: Int): WalletCreditCardSelectionVH? = null

    override fun getItemCount(): Int = items.size

    /**
     * Ids equal positions, so an item's id changes when items are inserted or removed before it.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemLayoutId(position: Int): Int = R.layout.item_wallet_credit_card
}
