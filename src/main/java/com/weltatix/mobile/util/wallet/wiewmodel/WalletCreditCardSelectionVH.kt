/*
 * Shows one saved credit card in a selectable wallet list and lets the user edit its CVC, expiry
 * date and installment choice, writing each edit back into the bound card model. bind fills the
 * views, resets the installment stepper to the one-shot state and installs fresh listeners each
 * time the holder is bound. Selection is shared through the view model's selectPosition, so
 * checking one card records this holder's adapter position there. A valid CVC or a card click is
 * reported through onItemClicked, and the expiry dialog reports back through the
 * ExpireDateListener callback.
 */
package com.weltatix.mobile.util.wallet.wiewmodel

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View

import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder
import com.weltatix.mobile.databinding.ItemWalletCreditCardBinding
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.CreditCardFormatter
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.widget.CreditCardExpireDateDialog
import com.weltatix.mobile.widget.expriedate.ExpireDateListener

/**
 * Acts as its own ExpireDateListener, so the expiry dialog opened from this holder calls
 * onExpireDateSelected directly.
 */
class WalletCreditCardSelectionVH(var onItemClicked: (THYPreferencesPaymentInfoItem, Int) -> Unit,
                                  val itemBinding: ItemWalletCreditCardBinding):
        RecyclerViewBaseViewHolder<WalletCreditCardSelectionViewModel>(
            itemBinding
        ), ExpireDateListener {

    /**
     * Index into installmentList for the chosen installment; -1 means the one-shot (no
     * installment) state shown by default.
     */
    private var currentInstallmentIndex = -1

    /**
     * Kept so the next bind can detach the previous watcher; a recycled holder would otherwise
     * stack watchers that act on an older model.
     */
    private var cvcWatcher: TextWatcher? = null

    override fun bind(model: WalletCreditCardSelectionViewModel?, position: Int) {
        super.bind(model, position)

        val creditCard = model?.paymentInfoItems?.creditCardInfo
        itemBinding.itemWalletCreditCardTvCreditCardName.setText(creditCard?.maskedFullName)
        itemBinding.itemWalletCreditCardEtExpiryDate.setText(creditCard?.expireDate)
        itemBinding.itemWalletCreditCardTvCreditCardBank.text = creditCard?.cardDetail

        if (creditCard!!.isDefault) {
            itemBinding.itemWalletCreditCardTvDefaultCreditCard.visibility = View.VISIBLE
        } else {
            itemBinding.itemWalletCreditCardTvDefaultCreditCard.visibility = View.GONE
        }

        // Every bind restarts the stepper at one-shot: large text, minus hidden, plus shown, label
        // "OneShot".
        currentInstallmentIndex = -1
        itemBinding.itemWalletCreditCardInstallment.frPaymentContinueTvCount.setTextAppearance(R.style.TextLarge_Black, FontType.EXTRA_BOLD)
        itemBinding.itemWalletCreditCardInstallment.frPaymentContinueImMinus.visibility = View.INVISIBLE
        itemBinding.itemWalletCreditCardInstallment.frPaymentContinueTvInstallment.visibility = View.GONE
        itemBinding.itemWalletCreditCardInstallment.frPaymentContinueImPlus.visibility = View.VISIBLE
        itemBinding.itemWalletCreditCardInstallment.frPaymentContinueTvCount.text = Strings.getString(R.string.OneShot)

        // With no installment options the plus button is hidden too, so the stepper stays at
        // one-shot.
        if (model?.installmentItemList?.installmentList.isNullOrEmpty()) {
            itemBinding.itemWalletCreditCardInstallment.frPaymentContinueImPlus.visibility = View.INVISIBLE
        }

        // Keeps the model in step with the stepper reset above, so a rebind drops any earlier
        // installment choice.
        model?.paymentInfoItems?.creditCardInfo?.extPaymentCodeIndex = -1

        // The listener is cleared before isChecked is set. Otherwise the programmatic change would
        // fire it, and it would change selectPosition or rebind while binding.
        itemBinding.itemWalletCreditCardCvCreditCard.setOnCheckedChangeListener(null)
        itemBinding.itemWalletCreditCardCvCreditCard.isChecked = model?.selectPosition == position
        if (model?.selectPosition != position) {
            itemBinding.itemWalletCreditCardElDetails.collapse(true)
        }

        // Clicking expands or collapses the details. It reports the card with the model's shared
        // selectPosition, not necessarily this row's position.
        itemBinding.itemWalletCreditCardCvCreditCard.setOnClickListener {
            itemBinding.itemWalletCreditCardElDetails.toggle(true)
            model?.paymentInfoItems?.let {
                onItemClicked(it, model.selectPosition!!)
            }
        }

        // Checking stores this row's adapter position as the shared selection and rebinds. The
        // rebind resets the installment state and reinstalls listeners for the newly selected
        // card. Unchecking stores -1.
        itemBinding.itemWalletCreditCardCvCreditCard.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                model?.selectPosition = absoluteAdapterPosition
                Log.i("absoluteAdapterPosition", absoluteAdapterPosition.toString())

                this@WalletCreditCardSelectionVH.bind(model, position)
            } else {
                model?.selectPosition = -1
            }
        }

        itemBinding.itemWalletCreditCardInstallment.frPaymentContinueVwInstallmentBottom.visibility = View.GONE
        itemBinding.itemWalletCreditCardInstallment.frPaymentContinueVwInstallmentTop.visibility = View.GONE

        cvcWatcher?.let { itemBinding.itemWalletCreditCardEtAddCvc.removeTextChangedListener(it) }
        val watcher = object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val cardFormatter = CreditCardFormatter()
                val cardType = cardFormatter.parseCardType(model?.paymentInfoItems?.creditCardInfo?.cardNo)
                val stringLengthOrTag = s.toString()

                // The required CVC length depends on the card number's type. UATP and Bancontact
                // cards skip the check, Amex needs exactly 4 characters, and all others need
                // exactly 3. A valid entry clears the error and reports the CVC; any other length
                // shows the matching error text.
                when {
                    cardType == CreditCardFormatter.CardType.UATP ||
                            cardType == CreditCardFormatter.CardType.BANCONTACT16 ||
                            cardType == CreditCardFormatter.CardType.BANCONTACT17 -> {
                        // no check
                    }
                    cardType.isAmex -> if (stringLengthOrTag.length == 4) {
                        itemBinding.itemWalletCreditCardTiCvc.isErrorEnabled = false
                        itemBinding.itemWalletCreditCardTiCvc.error = null
                        doOnItemClicked(model?.selectPosition!!, s!!)
                    } else {
                        itemBinding.itemWalletCreditCardTiCvc.isErrorEnabled = true
                        itemBinding.itemWalletCreditCardTiCvc.error = Strings.getString(R.string.FormAmexCvcErrorText)
                    }
                    stringLengthOrTag.length == 3 -> {
                        itemBinding.itemWalletCreditCardTiCvc.isErrorEnabled = false
                        itemBinding.itemWalletCreditCardTiCvc.error = null
                        doOnItemClicked(model?.selectPosition!!, s!!)
                    }
                    else -> {
                        itemBinding.itemWalletCreditCardTiCvc.isErrorEnabled = true
                        itemBinding.itemWalletCreditCardTiCvc.error = Strings.getString(R.string.FormCvcErrorText)
                    }
                }
            }
        }
        cvcWatcher = watcher
        itemBinding.itemWalletCreditCardEtAddCvc.addTextChangedListener(watcher)

        // Returning false from onTouchedDatePicker leaves the touch unconsumed, so the field still
        // gets its normal touch handling.
        itemBinding.itemWalletCreditCardEtExpiryDate.setOnTouchListener { v, event ->
            v.performClick()
            onTouchedDatePicker(event!!)
        }

        // Each press moves one step forward through installmentList and shows that entry in larger
        // text. With three entries, index -1 goes to 0, then 1, then 2. At 2, (2+1) > 3-1, so plus
        // is hidden. The resulting index is always stored as extPaymentCodeIndex, even if the
        // press did not move it.
        itemBinding.itemWalletCreditCardInstallment.frPaymentContinueImPlus.setOnClickListener {
            if ((currentInstallmentIndex + 1) < model?.installmentItemList?.installmentList!!.size) {
                currentInstallmentIndex++
                val installmentCardCount = model!!.installmentItemList?.installmentList!!.get(currentInstallmentIndex)
                itemBinding.itemWalletCreditCardInstallment.frPaymentContinueTvCount.text = installmentCardCount.toString()
                itemBinding.itemWalletCreditCardInstallment.frPaymentContinueTvCount.setTextAppearance(R.style.TextXXLarge_Black, FontType.EXTRA_BOLD)

                if (((currentInstallmentIndex + 1) > (model.installmentItemList?.installmentList!!.size - 1))) {
                    itemBinding.itemWalletCreditCardInstallment.frPaymentContinueImPlus.visibility = View.INVISIBLE
                    itemBinding.itemWalletCreditCardInstallment.frPaymentContinueTvInstallment.visibility = View.GONE
                }

                itemBinding.itemWalletCreditCardInstallment.frPaymentContinueImMinus.visibility = View.VISIBLE
                itemBinding.itemWalletCreditCardInstallment.frPaymentContinueTvInstallment.visibility = View.VISIBLE
            }

            val creditCard = model?.paymentInfoItems?.creditCardInfo
            creditCard?.extPaymentCodeIndex = currentInstallmentIndex
        }

        // Stepping back from index 0 goes to the else branch. That restores the one-shot display
        // and index -1 instead of reading installmentList[-1].
        itemBinding.itemWalletCreditCardInstallment.frPaymentContinueImMinus.setOnClickListener {
            val creditCard = model?.paymentInfoItems?.creditCardInfo
            if (currentInstallmentIndex - 1 >= 0) {
                currentInstallmentIndex--

                itemBinding.itemWalletCreditCardInstallment.frPaymentContinueImPlus.visibility = View.VISIBLE
                itemBinding.itemWalletCreditCardInstallment.frPaymentContinueTvInstallment.visibility = View.VISIBLE

                val installmentCardCount = model?.installmentItemList?.installmentList!!.get(currentInstallmentIndex)
                itemBinding.itemWalletCreditCardInstallment.frPaymentContinueTvCount.text = installmentCardCount.toString()
            } else {
                currentInstallmentIndex = -1

                itemBinding.itemWalletCreditCardInstallment.frPaymentContinueTvCount.setTextAppearance(R.style.TextLarge_Black, FontType.EXTRA_BOLD)
                itemBinding.itemWalletCreditCardInstallment.frPaymentContinueTvCount.text = Strings.getString(R.string.OneShot)
                itemBinding.itemWalletCreditCardInstallment.frPaymentContinueImMinus.visibility = View.INVISIBLE
                itemBinding.itemWalletCreditCardInstallment.frPaymentContinueImPlus.visibility = View.VISIBLE
                itemBinding.itemWalletCreditCardInstallment.frPaymentContinueTvInstallment.visibility = View.GONE
            }

            // The stored value is -1 for one-shot, so the model always mirrors what the stepper
            // shows.
            creditCard?.extPaymentCodeIndex = currentInstallmentIndex
        }
    }

    /**
     * Stores the typed CVC as the card's seriesCode before notifying. The listener therefore
     * receives the card with the new value already set.
     */
    fun doOnItemClicked(position: Int, editable: Editable) {
        model.paymentInfoItems?.creditCardInfo?.seriesCode = editable.toString()
        model?.paymentInfoItems?.let { onItemClicked(it, position) }
    }

    /**
     * Only ACTION_UP opens the picker, so one tap opens one dialog rather than one per touch
     * event.
     */
    private fun onTouchedDatePicker(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                showExpireDatePicker()
            }
        }
        return false
    }

    private fun showExpireDatePicker() {
        // The current field text is parsed so the dialog opens on the date already shown; a null
        // result passes null month and year.
        val expireDate = DateUtil.getCardExpireDate(itemBinding.itemWalletCreditCardEtExpiryDate.text.toString())
        CreditCardExpireDateDialog(
                itemView.context, this, expireDate?.month, expireDate?.year
        ).showAsBottomDialog()
    }

    override fun onExpireDateSelected(month: String?, year: String?) {
        // The year is cut to its last two characters, so month "05" with year "2027" becomes
        // "05/27".
        itemBinding.itemWalletCreditCardEtExpiryDate.setText("${month}/${year?.substring(2, year.length)}")
        // The previous expiry is saved to oldExpireDate only when the new value differs.
        // Reselecting the same date therefore leaves oldExpireDate as it was.
        if (model.paymentInfoItems?.creditCardInfo?.expireDate != "${month}/${year?.substring(2, year.length)}") {
            model.paymentInfoItems?.creditCardInfo?.oldExpireDate = model.paymentInfoItems?.creditCardInfo?.expireDate
        }
        model.paymentInfoItems?.creditCardInfo?.expireDate = "${month}/${year?.substring(2, year.length)}"
    }
}
