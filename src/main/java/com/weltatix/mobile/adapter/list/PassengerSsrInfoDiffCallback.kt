package com.weltatix.mobile.adapter.list

import androidx.recyclerview.widget.DiffUtil
import com.weltatix.mobile.ui.baggage.viewmodel.PassengerExtraBaggageVM

/**
 * Diff of the passengers' baggage rows: a row stands for one passenger, either the extra baggage
 * or the overweight offer; it shows the same content while the quantities, the chosen fare and
 * the offer state are unchanged.
 */
class PassengerSsrInfoDiffCallback : DiffUtil.ItemCallback<PassengerExtraBaggageVM>() {

    override fun areItemsTheSame(oldItem: PassengerExtraBaggageVM, newItem: PassengerExtraBaggageVM): Boolean =
        oldItem.passengerId == newItem.passengerId && oldItem.isOverWeight == newItem.isOverWeight

    override fun areContentsTheSame(oldItem: PassengerExtraBaggageVM, newItem: PassengerExtraBaggageVM): Boolean =
        oldItem.purchasedQuantity == newItem.purchasedQuantity &&
            oldItem.requestedQuantity == newItem.requestedQuantity &&
            oldItem.calculatedQuantity == newItem.calculatedQuantity &&
            oldItem.totalQuantity == newItem.totalQuantity &&
            oldItem.indexOfSelectedQuantity == newItem.indexOfSelectedQuantity &&
            oldItem.purchasedOverWeightQuantity == newItem.purchasedOverWeightQuantity &&
            oldItem.isPriceCalculated == newItem.isPriceCalculated &&
            oldItem.isOfferAdded == newItem.isOfferAdded &&
            oldItem.isShowSelection == newItem.isShowSelection
}
