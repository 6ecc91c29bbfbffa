/*
 * Recycler row holder that shows one passenger's package offer by handing its view model to the
 * package offer layout binding.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.ancillary

import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.databinding.ItemAncillaryDetailPackageOfferBinding
import com.weltatix.mobile.ui.packageoffers.viewmodel.PassengerPackageOfferViewModel

class PassengerPackageOfferVH(binding: ViewDataBinding) :
    BaseAncillaryVH<PassengerPackageOfferViewModel>(binding) {

    val binding: ItemAncillaryDetailPackageOfferBinding =
        (binding as ItemAncillaryDetailPackageOfferBinding)

    override fun bind(model: PassengerPackageOfferViewModel?, positionInList: Int) {
        model?.let {
            super.bind(it, positionInList)
            // The explicit this. points at the typed property rather than the untyped constructor
            // parameter of the same name.
            this.binding.viewModel = it
        }
    }
}
