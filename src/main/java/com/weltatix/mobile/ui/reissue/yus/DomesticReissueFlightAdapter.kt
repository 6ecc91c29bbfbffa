/*
 * Shows a list of flight search view models as data-bound rows and keeps a single selected row.
 * Each row is built as DomesticReissueFlightVH from its binding. Click events move the selection
 * by flipping isSelected on the items and sending SELECT or UNSELECT payload notifications.
 */
package com.weltatix.mobile.ui.reissue.yus

import android.view.View
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter
import com.weltatix.mobile.adapter.recycler.viewholder.DomesticReissueFlightVH
import com.weltatix.mobile.databinding.ItemDomesticReissueFlightAdapterBinding
import com.weltatix.mobile.ui.booking.util.model.EventOnClick
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel
import com.weltatix.mobile.util.enums.RecyclerItemState

class DomesticReissueFlightAdapter(list: List<FlightSearchViewModel?>?) :
    RecyclerViewBaseAdapter<FlightSearchViewModel?, DomesticReissueFlightVH?>(list) {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_domestic_reissue_flight_adapter
    }

    /**
     * Row holders come from the binding overload below, while the View overload returns null.
     */
    override fun isBindingEnable(): Boolean {
        return true
    }

    override fun getViewHolder(binding: ViewDataBinding?, viewType: Int): DomesticReissueFlightVH {
        return DomesticReissueFlightVH(binding as ItemDomesticReissueFlightAdapterBinding)
    }

    override fun getViewHolder(view: View?, viewType: Int): DomesticReissueFlightVH? {
        return null
    }
    /**
     * Index of the one selected row, or -1 before any click.
     */
    private var selectedOption = -1
    fun onEventOnClick(eventOnClick: EventOnClick) {
        if (selectedOption==-1)
        {
            selectedOption=eventOnClick.index
            getItem(selectedOption)!!.isSelected = true
            // Passing the state as payload lets the row update for the selection change instead of
            // a plain change notice.
            notifyItemChanged(selectedOption,RecyclerItemState.SELECT);
        }else{
            // Clearing the old row first keeps at most one item selected; clicking the same row
            // again unselects and then reselects it, so it stays selected.
            getItem(selectedOption)!!.isSelected = false
            notifyItemChanged(selectedOption,RecyclerItemState.UNSELECT);
            selectedOption=eventOnClick.index
            getItem(selectedOption)!!.isSelected = true
            notifyItemChanged(selectedOption,RecyclerItemState.SELECT);
        }
    }
}
