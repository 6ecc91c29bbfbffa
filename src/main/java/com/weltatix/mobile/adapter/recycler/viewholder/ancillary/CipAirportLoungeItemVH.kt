/*
 * Recycler row holder that pushes an ordered CIP lounge header view model into its header layout
 * binding.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.ancillary

import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.databinding.ItemAirportLoungeHeaderBinding
import com.weltatix.mobile.util.cip.viewmodel.OrderedCipAirportLoungeHeaderViewModel

class CipAirportLoungeItemVH(binding: ViewDataBinding) :
    BaseAncillaryVH<OrderedCipAirportLoungeHeaderViewModel>(binding) {

    var binding: ItemAirportLoungeHeaderBinding = binding as ItemAirportLoungeHeaderBinding

    override fun bind(model: OrderedCipAirportLoungeHeaderViewModel?, positionInList: Int) {
        // A null model skips both the base bind and the assignment, so a recycled row keeps its
        // previous content.
        model?.let {
            super.bind(it, positionInList)

            binding.passengerCipAirportLoungeHeaderViewModel = it
        }
    }
}
