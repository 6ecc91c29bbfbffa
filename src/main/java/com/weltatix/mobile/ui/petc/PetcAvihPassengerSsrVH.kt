/*
 * Binds one passenger row whose layout holds two nested included layouts. Each bind gives the
 * outer binding and both included bindings the same view model, position and listener, so handlers
 * in any part of the row report the same passenger and index.
 */
package com.weltatix.mobile.ui.petc

import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.adapter.list.PassengerSsrPetcAvihInfoAdapter
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder
import com.weltatix.mobile.databinding.ItemPetcAvihPassengerBinding
import com.weltatix.mobile.ui.petc.model.PetcAvihPassengerVM

class PetcAvihPassengerSsrVH<T>(
    viewDataBinding: ViewDataBinding?,
    private val itemListener: PassengerSsrPetcAvihInfoAdapter.PetcAvihSelectionEventListener?
) : RecyclerViewBaseViewHolder<PetcAvihPassengerVM>(viewDataBinding){
    /**
     * The cast throws if the holder is given a binding of another layout or null.
     */
    private val binding: ItemPetcAvihPassengerBinding = viewDataBinding as ItemPetcAvihPassengerBinding

    override fun bind(model: PetcAvihPassengerVM, position: Int) {
        super.bind(model, position)
        binding.let { binding ->
            binding.viewModel = model
            binding.itemPetcAvihLlAddPetcAvih.viewModel = model
            binding.itemPetcAvihLlAddPetcAvih2.viewModel = model
            binding.position = position
            binding.itemPetcAvihLlAddPetcAvih.position = position
            binding.itemPetcAvihLlAddPetcAvih2.position = position
            // With a null listener none are assigned, so a reused binding keeps any listener set
            // by an earlier bind.
            itemListener?.let {
                binding.listener = it
                binding.itemPetcAvihLlAddPetcAvih.listener = it
                binding.itemPetcAvihLlAddPetcAvih2.listener = it
            }
        }
    }
}
