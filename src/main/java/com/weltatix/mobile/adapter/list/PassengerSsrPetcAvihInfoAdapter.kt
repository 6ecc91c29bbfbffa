/*
 * Supplies the shared recycler base adapter with one holder type for passenger view models, where
 * every row uses the same layout and gets the same optional selection listener. The binding-based
 * factory is the one that passes a real binding to the holder. Add and cancel events from a row
 * reach the host through that listener.
 */
package com.weltatix.mobile.adapter.list

import android.view.View
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYPetcAvihCatalog
import com.weltatix.mobile.ui.petc.PetcAvihPassengerSsrVH
import com.weltatix.mobile.ui.petc.model.PetcAvihPassengerVM

class PassengerSsrPetcAvihInfoAdapter(
    list: List<PetcAvihPassengerVM>,
    val listener: PetcAvihSelectionEventListener?
) : RecyclerViewBaseAdapter<PetcAvihPassengerVM, PetcAvihPassengerSsrVH<PetcAvihPassengerVM>>(
    list
) {

    override fun getViewHolder(
        binding: ViewDataBinding,
        viewType: Int
    ): PetcAvihPassengerSsrVH<PetcAvihPassengerVM> {
        return PetcAvihPassengerSsrVH(binding, listener)
    }

    override fun getViewHolder(
        view: View?,
        viewType: Int
    ): PetcAvihPassengerSsrVH<PetcAvihPassengerVM> {
        // Ignores the given view and builds the holder with a null binding, so the holder gets
        // only the listener.
        return PetcAvihPassengerSsrVH(null, listener)
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_petc_avih_passenger
    }

    override fun getItemId(position: Int): Long {
        // Each row's id is its position, so a row's id shifts when rows are inserted or removed
        // above it.
        return position.toLong()
    }

    /**
     * Implemented by the host to learn which passenger, identified by pax and countId, added a
     * catalog item or cancelled one; passenger may be null.
     */
    interface PetcAvihSelectionEventListener {
        fun onAddPetcAvihItem(pax: Int,passenger : THYTravelerPassenger?, catalog: THYPetcAvihCatalog,countId : Int)
        fun onCancelPetcAvihItem(pax: Int,passenger : THYTravelerPassenger?,countId : Int)
    }

}
