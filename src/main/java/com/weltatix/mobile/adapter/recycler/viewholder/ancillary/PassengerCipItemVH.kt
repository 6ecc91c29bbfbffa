/*
 * Recycler row holder that binds a passenger CIP view model into the CIP info detail layout; the
 * constructor cast throws if given another layout's binding.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.ancillary

import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.databinding.ItemCipInfoDetailBinding
import com.weltatix.mobile.util.cip.viewmodel.PassengerCipVm

class PassengerCipItemVH(binding: ViewDataBinding) : BaseAncillaryVH<PassengerCipVm>(binding) {

    var binding: ItemCipInfoDetailBinding = binding as ItemCipInfoDetailBinding

    override fun bind(vm: PassengerCipVm?, positionInList: Int) {

        vm?.let {
            super.bind(it, positionInList)
            binding.passengerCipViewModel = it

        }
    }
}
