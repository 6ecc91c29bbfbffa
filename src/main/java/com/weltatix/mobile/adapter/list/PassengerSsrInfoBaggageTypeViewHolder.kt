/*
 * Fills one list row with a passenger's baggage: initials, name, free allowance and, when present,
 * purchased and overweight extras. The adapter supplies the binding, the flight-wide
 * baggageParameters and the accessibility flag at construction. bind then reads one
 * PassengerExtraBaggageVM and sets the row's views directly. The purchased and overweight sections
 * are filled by two private helpers, which build their text with formatValues or ExtraBaggageUtil.
 */
package com.weltatix.mobile.adapter.list

import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.ItemBaggageTypeInfoBinding
import com.weltatix.mobile.network.responses.model.BaggageParameters
import com.weltatix.mobile.ui.baggage.viewmodel.PassengerExtraBaggageVM
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.visible

import java.util.Locale

class PassengerSsrInfoBaggageTypeViewHolder(
    private val binding: ItemBaggageTypeInfoBinding,
    private val baggageParameters: BaggageParameters?,
    private val isAccessibilityFlow: Boolean,
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(model: PassengerExtraBaggageVM) {
        binding.run {
            itemBaggageTypeInfoTvNameInitials.text = model.passengerNameInitials
            // The free allowance is hidden only when it is zero outside the accessibility flow;
            // with accessibility on, a zero allowance still shows, for example as "0 kg".
            val shouldDisplayStandardBaggage =
                !(model.freeQuantity == 0 && !isAccessibilityFlow)

            itemBaggageTypeInfoTvStandardTitle.visibility =
                if (shouldDisplayStandardBaggage) View.VISIBLE else View.GONE
            itemBaggageTypeInfoTvStandard.visibility =
                if (shouldDisplayStandardBaggage) View.VISIBLE else View.GONE

            itemBaggageTypeInfoTvStandard.text =
                formatValues(model.freeQuantity, model.unitName.orEmpty())
            itemBaggageTypeInfoTvPassengerName.text = model.passengerName
            // Purchased extras need both the model flag and a positive count; a count of 0 leaves
            // those views untouched.
            if (model.isShowPurchasedBaggage && model.purchasedQuantity > 0) {
                setPurchasedBaggageItems(this, model.purchasedQuantity, model.unitName.orEmpty())
            }
            if (model.purchasedOverWeightQuantity > 0)
                setOverWeightItemText(
                    this,
                    model.purchasedOverWeightQuantity,
                    model.unitName.orEmpty()
                )
        }
    }

    private fun formatValues(value: Int, unit: String): String {
        // Locale.ENGLISH keeps the digits in ASCII whatever the device locale, so (23, "kg") gives
        // "23 kg".
        return String.format(Locale.ENGLISH, "%d %s", value, unit)
    }

    private fun setOverWeightItemText(
        binding: ItemBaggageTypeInfoBinding,
        quantity: Int,
        unitName: String,
    ) {
        // bind calls this only when quantity is above 0, so here it makes the overweight block
        // visible.
        binding.itemBaggageTypeInfoClOverWeight.isVisible = quantity > 0
        // The per-piece overweight limit comes from the constructor's baggageParameters as text,
        // and ExtraBaggageUtil combines it with two string resources into one line.
        binding.itemBaggageTypeInfoTvOverWeight.text =
            ExtraBaggageUtil.formatOverWeightBaggageText(
                quantity,
                unitName,
                baggageParameters?.overweightKgForPiece.getOrZero().toString(),
                Strings.getString(R.string.OverWeightKg),
                Strings.getString(R.string.OverWeightBaggage)
            )
    }

    private fun setPurchasedBaggageItems(
        binding: ItemBaggageTypeInfoBinding,
        quantity: Int,
        unitName: String,
    ) {
        binding.itemBaggageTypeInfoTvPurchasedBaggage.visible()
        binding.itemBaggageTypeInfoTvPurchasedBaggageTitle.visible()
        binding.itemBaggageTypeInfoTvPurchasedBaggage.text = formatValues(quantity, unitName)
    }
}
