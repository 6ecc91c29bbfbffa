package com.weltatix.mobile.util

import androidx.recyclerview.widget.DiffUtil
import com.weltatix.mobile.ui.reissue.util.model.MyTripsItem

/**
 * Diff of the my-trips list: a row is the same trip when its PNR is the same.
 */
class MyFlightDiffCallBack : DiffUtil.ItemCallback<MyTripsItem>() {

    override fun areItemsTheSame(oldItem: MyTripsItem, newItem: MyTripsItem): Boolean =
        oldItem.pnr == newItem.pnr

    override fun areContentsTheSame(oldItem: MyTripsItem, newItem: MyTripsItem): Boolean =
        oldItem == newItem
}
