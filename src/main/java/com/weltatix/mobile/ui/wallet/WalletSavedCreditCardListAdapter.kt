/*
 * Shows a list of saved payment cards in a RecyclerView, lets the user open one card's detail
 * section, and checks the CVC typed into that card. Binding flows from onBindViewHolder through
 * initViewElements to setUpCvcListeners, which attaches a fresh TextWatcher to each holder. Every
 * CVC edit is checked against the card type, written into the item as its seriesCode and passed to
 * the item click listener with a validity flag. The index of the checked card is held in one field
 * that is shared by every row, reset when rows are rebound and adjusted by removeAt. Listeners
 * should be set before the user starts typing, or the events are dropped.
 */
package com.weltatix.mobile.ui.wallet

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.ItemSavedWalletCreditCardBinding
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem
import com.weltatix.mobile.util.CreditCardFormatter
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.visible

import java.util.ArrayList

/**
 * The list is changed in place: removeAt deletes from it and each CVC edit writes into its items.
 * baseFragment is used only for error strings, so when it is null the error text is null.
 */
class WalletSavedCreditCardListAdapter(
    private val creditCardList: ArrayList<THYPreferencesPaymentInfoItem>,
    private val baseFragment: FRMyWallet?
) : RecyclerView.Adapter<WalletSavedCreditCardListAdapter.SavedCardHolder>() {

    private var itemClickListener: OnItemClickListener? = null
    private var cvcListener: OnCVCInfoClickListener? = null
    /**
     * Index of the single checked card, or NO_POSITION when no card is checked; initViewElements
     * reads it to choose which rows are checked and which hide their details.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedCardHolder {
        return SavedCardHolder(
            ItemSavedWalletCreditCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: SavedCardHolder, position: Int) {
        if (creditCardList.size > 0) initViewElements(holder, position)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initViewElements(holder: SavedCardHolder, position: Int) {
        val item = creditCardList[position]
        // bindItem fills the name, bank and expiry, and the lines below set the name and expiry
        // again.
        holder.bindItem(item)
        holder.itemBinding.apply {
            item.creditCardInfo?.let {
                itemWalletSavedCreditCardTvCreditCardName.text = it.maskedFullName
                itemWalletSavedCreditCardEtExpiryDate.setText(it.expireDate)
            }

            itemWalletSavedCreditCardTvDefaultCreditCard.visibility =
                if (item.isDefault.getOrFalse()) View.VISIBLE else View.GONE

            // The old listener is cleared first because holders are reused: setting isChecked with
            // a previous row's listener still attached would change selectedPosition and call
            // notifyDataSetChanged during binding.
            itemWalletSavedCreditCardCvCreditCard.setOnCheckedChangeListener(null)
            itemWalletSavedCreditCardCvCreditCard.isChecked = position == selectedPosition

            // Only rows that are not selected are hidden here; the selected row keeps whatever
            // visibility its last click left.
            if (position != selectedPosition)
                itemWalletSavedCreditCardLlDetails.gone()

            itemWalletSavedCreditCardCvCreditCard.setOnClickListener {
                itemWalletSavedCreditCardLlDetails.visible()
            }

            // Example: card 0 is checked and the user checks card 2, so selectedPosition becomes 2
            // and the full redraw unchecks card 0 and hides its details.
            itemWalletSavedCreditCardCvCreditCard.setOnCheckedChangeListener { _, isChecked ->
                this@WalletSavedCreditCardListAdapter.selectedPosition = if (isChecked) {
                    // The position is read when the event happens, not taken from the bind
                    // parameter, which can be out of date after removeAt.
                    holder.absoluteAdapterPosition
                } else {
                    RecyclerView.NO_POSITION
                }
                notifyDataSetChanged()
            }

            setUpCvcListeners(holder)
        }
    }

    private fun setUpCvcListeners(holder: SavedCardHolder) {
        holder.itemBinding.apply {
            itemWalletSavedCreditCardIvCvc.setOnClickListener { cvcListener?.onInfoClicked() }
            // Without removing the earlier watcher, a reused holder would build up several
            // watchers, and each edit would be reported more than once.
            holder.cvcWatcher?.let { itemWalletSavedCreditCardEtAddCvc.removeTextChangedListener(it) }
            holder.cvcWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    holder.itemBinding.itemWalletSavedCreditCardIvCvc.visibility = View.GONE
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // The card type comes from this holder's own item.
                    val itemPosition = holder.absoluteAdapterPosition
                    // The holder is no longer tied to an item, for example while its row is being
                    // removed, so there is nothing to validate.
                    if (itemPosition == RecyclerView.NO_POSITION) return
                    val type =
                        CreditCardFormatter().parseCardType(creditCardList[itemPosition].creditCardInfo.cardNo)
                    val cvc = s.toString()
                    // For these types nothing is checked and the listener is not called, so
                    // seriesCode is left unchanged.
                    when (type) {
                        // No CVC validation for these card types
                        CreditCardFormatter.CardType.BANCONTACT16, CreditCardFormatter.CardType.BANCONTACT17, CreditCardFormatter.CardType.UATP -> {
                        }
                        else -> {
                            var isValid = false

                            // Only the number of characters is checked, not whether they are
                            // digits. Amex needs exactly 4 characters and every other type exactly
                            // 3, so "12" on a non-Amex card shows the CVC error and is reported as
                            // invalid.
                            if (type.isAmex) {
                                if (cvc.length == 4) {
                                    isValid = true
                                    holder.itemBinding.itemWalletSavedCreditCardTiCvc.isErrorEnabled = false
                                    holder.itemBinding.itemWalletSavedCreditCardTiCvc.error = null
                                } else {
                                    holder.itemBinding.itemWalletSavedCreditCardTiCvc.isErrorEnabled = true
                                    holder.itemBinding.itemWalletSavedCreditCardTiCvc.error =
                                        baseFragment?.getStrings(R.string.FormAmexCvcErrorText)
                                }
                            } else {
                                if (cvc.length == 3) {
                                    isValid = true
                                    holder.itemBinding.itemWalletSavedCreditCardTiCvc.isErrorEnabled = false
                                    holder.itemBinding.itemWalletSavedCreditCardTiCvc.error = null
                                } else {
                                    holder.itemBinding.itemWalletSavedCreditCardTiCvc.isErrorEnabled = true
                                    holder.itemBinding.itemWalletSavedCreditCardTiCvc.error =
                                        baseFragment?.getStrings(R.string.FormCvcErrorText)
                                }
                            }
                            // This runs on every edit, whether the CVC is valid or not, so the
                            // listener always receives the latest text.
                            doOnItemClicked(itemPosition, cvc, isValid)
                        }
                    }
                }
            }
            itemWalletSavedCreditCardEtAddCvc.addTextChangedListener(holder.cvcWatcher)
        }
    }

    /**
     * The typed CVC is written into the item's creditCardInfo before the listener gets the item,
     * so the listener sees it already in place.
     */
    private fun doOnItemClicked(position: Int, seriesCode: String, isValid: Boolean) {
        creditCardList[position].creditCardInfo.seriesCode = seriesCode
        itemClickListener?.onItemClicked(creditCardList[position], position, isValid)
    }

    override fun getItemCount(): Int {
        return creditCardList.size
    }

    fun setItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    fun setCvcClickListener(cvcListener: OnCVCInfoClickListener?) {
        this.cvcListener = cvcListener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeAt(position: Int) {
        // When the position is NO_POSITION the list is left unchanged, but the rows are still
        // redrawn.
        if (position != RecyclerView.NO_POSITION) {
            creditCardList.removeAt(position)
            // Example: if card 3 is selected, removing card 1 shifts the selection to 2, and
            // removing card 3 clears it.
            if (position == selectedPosition) selectedPosition = RecyclerView.NO_POSITION
            else if (position < selectedPosition) selectedPosition--
        }
        notifyDataSetChanged()
    }

    class SavedCardHolder(val itemBinding: ItemSavedWalletCreditCardBinding) : RecyclerView.ViewHolder(
        itemBinding.root
    ) {
        /**
         * The watcher is kept on the holder so the next bind can detach it before attaching a new
         * one.
         */
        var cvcWatcher: TextWatcher? = null

        fun bindItem(item: THYPreferencesPaymentInfoItem?) {
            item?.creditCardInfo?.let {
                itemBinding.itemWalletSavedCreditCardTvCreditCardName.text = it.maskedFullName
                itemBinding.itemWalletSavedCreditCardTvCreditCardBank.text = it.cardDetail
                itemBinding.itemWalletSavedCreditCardEtExpiryDate.setText(it.expireDate)
            }

        }
    }

    /**
     * Its method has an empty default body, so callers override only the callback they need.
     */
    open class OnItemClickListener {
        open fun onItemClicked(
            thyPreferencesPaymentInfoItem: THYPreferencesPaymentInfoItem,
            position: Int,
            isValid: Boolean
        ) {
        }
    }

    open class OnCVCInfoClickListener {
        open fun onInfoClicked() {}
    }
}
