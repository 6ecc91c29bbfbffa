/*
 * Recycler row holder that binds a PetcAvihPassengerInfoVM into its passenger layout binding.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.ancillary

import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.databinding.ItemAncillaryPassengerPetcAvihBinding
import com.weltatix.mobile.ui.petc.model.PetcAvihPassengerInfoVM

class PassengerPetcAvihItemVH(binding: ViewDataBinding) :
    BaseAncillaryVH<PetcAvihPassengerInfoVM>(binding) {

    val binding: ItemAncillaryPassengerPetcAvihBinding = (binding as ItemAncillaryPassengerPetcAvihBinding)

    override fun bind(vm: PetcAvihPassengerInfoVM?, positionInList: Int) {
        // Null view models are ignored, so a recycled row keeps whatever the previous bind set.
        vm?.let {
            super.bind(it, positionInList)
            this.binding.viewModel = it
        }
    }
}
