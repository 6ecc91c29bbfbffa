/*
 * Lists saved payment cards, showing each card's masked name and number and colouring the card
 * whose isSelected flag is set. The adapter does not change selection itself. A tap only passes
 * the row position to onItemClick, so the caller must update isSelected on the items and refresh
 * the list to move the highlight. Rows are always built through data binding.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import android.view.Gravity
import android.view.View
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder
import com.weltatix.mobile.databinding.ListAdapterCreditCardBinding
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getOrFalse

/**
 * viewModels may be null when passed to the base adapter, but getItems requires it to be non-null.
 */
class PickCreditCardAdapter(val viewModels: ArrayList<THYPreferencesPaymentInfoItem>?, var onItemClick: (Int) -> Unit) :
    RecyclerViewBaseAdapter<THYPreferencesPaymentInfoItem, PickCreditCardAdapter.CreditCardVM>(viewModels) {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.list_adapter_credit_card
    }

    /**
     * Precondition: viewModels must not be null whenever the base adapter asks for its items, or
     * the !! throws.
     */
    override fun getItems(): List<THYPreferencesPaymentInfoItem> {
        return viewModels!!
    }

    /**
     * This cast relies on R.layout.list_adapter_credit_card producing a
     * ListAdapterCreditCardBinding.
     */
    override fun getViewHolder(binding: ViewDataBinding?, viewType: Int): CreditCardVM {
        return CreditCardVM(binding as ListAdapterCreditCardBinding)
    }

    override fun getViewHolder(view: View?, viewType: Int): CreditCardVM? {
        return null
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    inner class CreditCardVM(
        private val binding: ListAdapterCreditCardBinding
    ) :
        RecyclerViewBaseViewHolder<THYPreferencesPaymentInfoItem>(binding) {
        override fun bind(model: THYPreferencesPaymentInfoItem?, position: Int) {
            super.bind(model, position)

            // START in right-to-left layouts and END otherwise both resolve to the right-hand
            // edge, so the card number is right-aligned in either direction.
            binding.itemAddCreditCardTvCardNumber.gravity =
                if (Utils.isRTL()) Gravity.START else Gravity.END

            // The name and number are written only when both the model and its creditCardInfo are
            // present.
            model?.creditCardInfo?.let { creditCardInfo ->
                binding.itemAddCreditCardTvCardName.text = creditCardInfo.maskedFullName
                binding.itemAddCreditCardTvCardNumber.text = creditCardInfo.maskedCardNo
            }

            // The selected colours are used only when getOrFalse yields true for isSelected.
            setCardBackground(model?.isSelected, binding)

            // The listener reports the position captured at bind time, not the holder's current
            // adapter position.
            binding.itemAddCreditCardLlAddNew.setOnClickListener {
                onItemClick.invoke(position)
            }
        }

        /**
         * Both branches set the background and both text colours. A recycled row therefore never
         * keeps a colour from the other state.
         */
        private fun setCardBackground(isSelected: Boolean?, binding: ListAdapterCreditCardBinding) {
            if (isSelected.getOrFalse()) {
                binding.itemAddCreditCardLlAddNew.setBackgroundColor(
                    R.color.blueish.asColor(
                        binding.root.context
                    )
                )
                binding.itemAddCreditCardTvCardName.setTextColor(
                    R.color.blue.asColor(
                        binding.itemAddCreditCardTvCardName.context
                    )
                )
                binding.itemAddCreditCardTvCardNumber.setTextColor(
                    R.color.black_dark.asColor(
                        binding.itemAddCreditCardTvCardNumber.context
                    )
                )

            } else {
                binding.itemAddCreditCardLlAddNew.setBackgroundColor(
                    R.color.white.asColor(
                        binding.itemAddCreditCardLlAddNew.context
                    )
                )
                binding.itemAddCreditCardTvCardName.setTextColor(
                    R.color.black_dark.asColor(
                        binding.itemAddCreditCardTvCardName.context
                    )
                )
                binding.itemAddCreditCardTvCardNumber.setTextColor(
                    R.color.gray_dark.asColor(
                        binding.itemAddCreditCardTvCardNumber.context
                    )
                )
            }
        }
    }
}
