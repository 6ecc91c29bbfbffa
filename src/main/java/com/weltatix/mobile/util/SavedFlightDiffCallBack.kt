package com.weltatix.mobile.util

import androidx.recyclerview.widget.DiffUtil
import com.weltatix.mobile.network.responses.model.THYSavedReservation

/**
 * Diff of the saved reservations list: a row is the same reservation when its PNR is the same.
 */
class SavedFlightDiffCallBack : DiffUtil.ItemCallback<THYSavedReservation>() {

    override fun areItemsTheSame(oldItem: THYSavedReservation, newItem: THYSavedReservation): Boolean =
        oldItem.pnr == newItem.pnr

    override fun areContentsTheSame(oldItem: THYSavedReservation, newItem: THYSavedReservation): Boolean =
        oldItem.pnr == newItem.pnr && oldItem.lastName == newItem.lastName
}
