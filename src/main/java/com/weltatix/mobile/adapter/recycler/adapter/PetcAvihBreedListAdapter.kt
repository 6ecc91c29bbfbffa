/*
 * Shows a single-choice list of breeds, filtered by typed text, where a tap selects one breed and
 * announces it on BusProvider. The adapter keeps a full copy of the starting items and rebuilds
 * the visible list from it on every filter. The selection is stored both as a row index, which
 * bind reads, and as the chosen object, which lets filtering find that breed's new row. When
 * isForbiddenList is true, rows are marked not selectable and taps are ignored.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.ItemPetcAvihBreedSelectionBinding
import com.weltatix.mobile.ui.petc.model.PetcAvihBreedModel
import java.io.Serializable
import java.util.Locale

class PetcAvihBreedListAdapter(
    items: ArrayList<PetcAvihBreedModel>,
    private val isForbiddenList: Boolean
) : RecyclerViewBaseAdapter<PetcAvihBreedModel, PetcAvihBreedListAdapter.PetcAvihBreedItemVH>(items) {

    /**
     * Filled once in init with the constructor items. filterBreedItem always rebuilds the visible
     * list from this copy, so clearing the filter restores every breed.
     */
    private var initialList = ArrayList<PetcAvihBreedModel>()

    // -1 means no breed has been selected yet
    private var selectedItemPosition: Int = -1

    // The breed behind selectedItemPosition, kept so filtering can find its new row
    private var selectedItem: PetcAvihBreedModel? = null

    init {
        initialList.addAll(items)
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_petc_avih_breed_selection
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    override fun getViewHolder(binding: ViewDataBinding, viewType: Int): PetcAvihBreedItemVH {
        return PetcAvihBreedItemVH(binding)
    }

    override fun getViewHolder(view: View?, viewType: Int): PetcAvihBreedItemVH? {
        return null
    }

    inner class PetcAvihBreedItemVH(binding: ViewDataBinding) : RecyclerViewBaseViewHolder<PetcAvihBreedModel>(binding) {

        val binding = binding as ItemPetcAvihBreedSelectionBinding

        override fun bind(model: PetcAvihBreedModel, position: Int) {
            super.bind(model, position)

            // Writes to the shared model on every bind, so the model's selectable flag always
            // matches this adapter's mode.
            model.selectable = !isForbiddenList

            binding.breedModel = model

            // The selection is stored as a row index. filterBreedItem moves it to the selected breed's new row.
            if (selectedItemPosition == -1) {
                binding.itemPetcAvihBreedTrButton.isChecked = false
            } else {
                binding.itemPetcAvihBreedTrButton.isChecked = selectedItemPosition == position
            }

            // The tapped row's button is checked at once. setSelection redraws the previously
            // selected row so that its button unchecks.
            binding.itemPetcAvihBreedClParent.setOnClickListener {
                if (!isForbiddenList) {
                    binding.itemPetcAvihBreedTrButton.isChecked = true
                    setSelection(model, position)
                }
            }
        }
    }

    fun filterBreedItem(filterText: String) {
        getItems().clear()
        if (filterText.isEmpty()) {
            getItems().addAll(initialList)
        } else {
            initialList.forEach {
                // This is a case-insensitive substring match using Locale.ROOT. For example, the
                // filter "lab" keeps "Labrador" and also "Black Lab".
                if (it.breedName.lowercase(Locale.ROOT).contains(filterText.lowercase(Locale.ROOT))) {
                    getItems().add(it)
                }
            }
        }
        // Matches by reference (===), not by equals. If the selected breed is filtered out, or
        // none was ever chosen, the result is -1 and no row is checked. selectedItem is kept, so
        // widening the filter checks that breed again.
        selectedItemPosition = getItems().indexOfFirst { it === selectedItem }
        notifyDataSetChanged()
    }

    /**
     * Tapping the row that is already selected changes nothing and posts no event.
     */
    private fun setSelection(model: PetcAvihBreedModel, position: Int) {
        if (selectedItemPosition != position) {
            notifyItemChanged(selectedItemPosition)
            selectedItemPosition = position
            selectedItem = model
            BusProvider.post(PetcAvihBreedItemSelectEvent(model, position))
        }
    }

    /**
     * Both events implement Serializable. SelectEvent carries the breed and the row index it had
     * in the list shown at tap time.
     */
    open class PetcAvihBreedItemSelectEvent(val selectedItem: PetcAvihBreedModel, val position: Int) : Serializable

    open class PetcAvihBreedItemApplyEvent(val selectedItem: PetcAvihBreedModel) : Serializable
}
