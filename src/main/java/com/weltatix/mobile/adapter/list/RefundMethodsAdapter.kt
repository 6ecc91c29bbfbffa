/*
 * Shows refund methods as checkbox rows in a RecyclerView, drawing each row as either a wallet
 * offer or a regular refund offer, with a price when one is given. The selected state lives on the
 * items themselves: binding reads it, and checkbox changes write it back into the same list.
 * refreshItemListForNotApplicable swaps in new items and a not-applicable message, then redraws
 * every row so wallet rows pick up the warning and disabled checkbox.
 */
package com.weltatix.mobile.adapter.list

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.ItemRefundMethodBinding
import com.weltatix.mobile.ui.reissue.util.model.RefundMethodAdapterItem
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TypeFaces
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.inflate
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.visible
import java.util.ArrayList

class RefundMethodsAdapter(
    private var methods: ArrayList<RefundMethodAdapterItem>,
    private val cbListener: CheckBoxSelectListener,
    private var walletRefundOfferNotApplicableMessage: String?,
    private val hasSpaOrCodeShareFlight: Boolean
) : RecyclerView.Adapter<RefundMethodsAdapter.ViewHolder>() {

    companion object {
        /**
         * Reassigned to this adapter's listener on every bind and read by the checkbox callback at
         * click time; because it sits in the companion, all instances share it and the last bound
         * adapter's listener is the one called.
         */
        var cbSelectListener: CheckBoxSelectListener? = null
    }

    /**
     * Called only when a checkbox turns checked, never when it is unchecked.
     */
    interface CheckBoxSelectListener {
        fun onCheckBoxSelect(item: RefundMethodAdapterItem)
    }

    class ViewHolder(val itemBinding: ItemRefundMethodBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        // The layout's own background, put back when a holder that showed a not-applicable wallet
        // row is bound to another row.
        val mainBackground = itemBinding.frRefundMethodClMain.background
    }


    @SuppressLint("NotifyDataSetChanged")
    fun refreshItemListForNotApplicable(notApplicableMessage: String, list: ArrayList<RefundMethodAdapterItem>) {
        methods.clear()
        // The message is stored before notifyDataSetChanged so the redraw of wallet rows already
        // sees it.
        walletRefundOfferNotApplicableMessage = notApplicableMessage
        methods.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = parent.inflate(ItemRefundMethodBinding::inflate)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        cbSelectListener = cbListener
        holder.itemBinding.apply {
            if (methods[position].isWallet) {
                frRefundMethodTvWalletBanner.visible()
                itemRefundMethodTvMethodHeader.text = Strings.getString(R.string.RefundWalletOfferTitle)
                itemRefundMethodTvMethodDetail.text = Strings.getString(R.string.RefundWalletOfferDescription)
                if (hasSpaOrCodeShareFlight){
                    frRefundMethodClWalletWarning.visible()
                    itemRefundMethodIvWalletWarning.setImageResource(R.drawable.ic_warning_blue)
                    itemRefundMethodTvWalletWarning.text = Strings.getString(R.string.WalletRefundHasSPAFlightWarning)
                }
                // When the SPA warning also applies, this message replaces its text in the same
                // visible container.
                if (walletRefundOfferNotApplicableMessage.isNotNullAndEmpty()) {
                    frRefundMethodClWalletWarning.visible()
                    itemRefundMethodTvWalletWarning.text = walletRefundOfferNotApplicableMessage
                    frRefundMethodTvWalletBanner.background = R.color.blue_cyan.asDrawable(root.context)
                    frRefundMethodClMain.background = R.color.white_ghost.asDrawable(root.context)
                    itemRefundMethodCbMethod.isEnabled = false
                }
            } else {
                frRefundMethodTvWalletBanner.gone()
                frRefundMethodClWalletWarning.gone()
                // Recycled holders may have carried the grey not-applicable background, so the
                // captured original is restored for non-wallet rows.
                frRefundMethodClMain.background = holder.mainBackground
                itemRefundMethodCbMethod.isEnabled = true
                itemRefundMethodTvMethodHeader.text = Strings.getString(R.string.RefundOfferTitle)
                itemRefundMethodTvMethodDetail.text = Strings.getString(R.string.RefundOfferDescription)
            }

            // Detached first so setting isChecked for the new row does not fire the listener left
            // from the holder's previous row and write into the wrong item.
            itemRefundMethodCbMethod.setOnCheckedChangeListener(null)
            // Only an exact true shows as checked; false or null both show unchecked.
            itemRefundMethodCbMethod.isChecked = methods[position].isSelectedRefundOffer == true
            itemRefundMethodCbMethod.isSelected = methods[position].isSelectedRefundOffer == true
            // The lambda captures the bind-time position, so it writes to whichever item sat there
            // when the row was bound.
            itemRefundMethodCbMethod.setOnCheckedChangeListener { _, isChecked ->
                methods[position].isSelectedRefundOffer = isChecked
                itemRefundMethodCbMethod.isSelected = isChecked
                if (isChecked) cbSelectListener?.onCheckBoxSelect(methods[position])
            }

            // The price view is hidden unless isNotNullAndEmpty holds for totalPrice.
            itemRefundMethodTvPrice.visibility = if (!methods[position].totalPrice.isNotNullAndEmpty()) View.GONE else View.VISIBLE
            itemRefundMethodTvPrice.text = methods[position].totalPrice
            itemRefundMethodTvPrice.typeface = TypeFaces.getFont(root.context, FontType.EXTRA_BOLD)
        }
    }

    /**
     * Ids equal positions, so an item keeps no stable id after the list is replaced or reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return methods.size.getOrZero()
    }
}
