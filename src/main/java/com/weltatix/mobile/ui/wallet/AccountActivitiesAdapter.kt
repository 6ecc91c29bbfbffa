/*
 * Fills a RecyclerView with wallet transaction rows. Each row shows a label, the date split into
 * day, month and year, and a formatted amount. Cashback-type rows get an icon and an expiration
 * line. Pending cashback rows instead show a "pending" tag and an info icon that opens a dialog.
 * updateList swaps in a new list and refreshes the view.
 */
package com.weltatix.mobile.ui.wallet

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.ItemWalletAccountDetailBinding
import com.weltatix.mobile.network.responses.model.THYWalletTransactionInfo
import com.weltatix.mobile.ui.wallet.util.enums.WalletTransactionType
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible

class AccountActivitiesAdapter(
    private var activityList: ArrayList<THYWalletTransactionInfo>?,
    private val context: Context?
) : RecyclerView.Adapter<AccountActivitiesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemWalletAccountDetailBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null list gives a null item, and every field below is then read through safe calls.
        // getItemCount returns 0 for a null list, so this is normally not reached with one.
        val thyWalletTransactionInfo = activityList?.get(position)

        with(holder.itemBinding) {
            itemWalletAccountDetailTvActivityName.text = thyWalletTransactionInfo?.typeLabel
            itemWalletAccountDetailTvDateDay.text = thyWalletTransactionInfo?.transactionDay
            itemWalletAccountDetailTvDateMonth.text = thyWalletTransactionInfo?.transactionMonth
            itemWalletAccountDetailTvDateYear.text = thyWalletTransactionInfo?.transactionYear
            itemWalletAccountDetailTvActivityPrice.text =
                PriceUtil.getSpannableAmount(thyWalletTransactionInfo?.amount)

            // The three visibility blocks run in order, and later ones override earlier ones. In
            // the end, the expiration line shows only for cashback types other than
            // CASHBACK_PENDING. Both states are always set because row views are recycled.
            if (thyWalletTransactionInfo?.cashbackExpirationDate != null) {
                itemWalletAccountDetailTvActivityLastTimeUse.visible()
                itemWalletAccountDetailTvActivityPending.gone()
                itemWalletAccountDetailTvActivityLastTimeUse.text =
                    Strings.getString(R.string.ExpirationDate)
                itemWalletAccountDetailTvActivityLastTimeUse.append(" " +
                        thyWalletTransactionInfo?.cashbackExpirationDate)

            }

            // Cashback rows put the small icon at the end of the label. Other rows clear all
            // drawables, so a recycled row does not keep an icon from a previous item.
            if (getActivityTypeCashback(thyWalletTransactionInfo?.type)) {
                itemWalletAccountDetailTvActivityName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_tk_para_small,
                    0
                )
                itemWalletAccountDetailTvActivityLastTimeUse.visible()
            } else {
                itemWalletAccountDetailTvActivityName.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0
                )
                itemWalletAccountDetailTvActivityLastTimeUse.gone()
            }

            // A pending cashback row hides the expiration line that the cashback block just
            // showed, and shows the pending tag and info icon instead.
            if (thyWalletTransactionInfo?.type == WalletTransactionType.CASHBACK_PENDING) {
                itemWalletAccountDetailIvInfo.visible()
                itemWalletAccountDetailTvActivityPending.visible()
                itemWalletAccountDetailTvActivityLastTimeUse.gone()
            } else {
                itemWalletAccountDetailIvInfo.gone()
                itemWalletAccountDetailTvActivityPending.gone()
            }

            itemWalletAccountDetailIvInfo.setOnClickListener(View.OnClickListener { showWaitingTkMoneyInfo() })
            setLineBackgroundColor(holder, position)
        }
    }

    private fun showWaitingTkMoneyInfo() {
        DialogUtils.showInfoDialog(
            context,
            Strings.getString(R.string.WaitingTkMoneyInfoMessage),
            null
        )
    }

    /**
     * This is true for nine transaction types and false for null or any other type.
     */
    private fun getActivityTypeCashback(type: WalletTransactionType?) =
        type == WalletTransactionType.CASHBACK_PENDING || type == WalletTransactionType.CASHBACK_EXPIRE || type == WalletTransactionType.CASHBACK_ACTIVE || type == WalletTransactionType.ADMIN_DEPOSIT_CASHBACK || type == WalletTransactionType.ADMIN_WITHDRAW_CASHBACK || type == WalletTransactionType.PAYMENT_NONREF || type == WalletTransactionType.REFUND_NONREF_TOPUP || type == WalletTransactionType.NONREF_EXPIRE || type == WalletTransactionType.REFUND_NONREF

    private fun setLineBackgroundColor(holder: ViewHolder, position: Int) {
        // Rows alternate by adapter position: position 0 is white, 1 is light gray, 2 is white,
        // and so on. A non-null context is required.
        if (position % 2 == 0)
            holder.itemBinding.itemWalletAccountDetailClDate.setBackgroundColor(
                ContextCompat.getColor(context!!, R.color.white))
        else
            holder.itemBinding.itemWalletAccountDetailClDate.setBackgroundColor(
                ContextCompat.getColor(context!!, R.color.gray_semi_soft))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(
        activityList: ArrayList<THYWalletTransactionInfo>?,
        startPosition: Int?,
        itemCount: Int?
    ) {
        // Both counts must be non-null or this throws. The range-insert notice is followed by a
        // full data-set refresh, so every row is rebound.
        this.activityList = activityList
        notifyItemRangeInserted(startPosition!!, itemCount!!)
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (activityList == null) 0 else activityList!!.size

    class ViewHolder(val itemBinding: ItemWalletAccountDetailBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
