/*
 * Lists booking flight details. Each ManageBookingFlightVH is created with the listener held at
 * the moment the holder is built. The adapter is also an OnManageDetailListener itself and
 * forwards every callback to that same listener.
 */
package com.weltatix.mobile.adapter.list

import android.view.View
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter
import com.weltatix.mobile.adapter.recycler.viewholder.ManageBookingFlightVH
import com.weltatix.mobile.ui.booking.viewmodel.FlightDetailViewModel
import com.weltatix.mobile.util.interfaces.OnManageDetailListener

class ManageBookingFlightList(items:List<FlightDetailViewModel>) : RecyclerViewBaseAdapter<FlightDetailViewModel, ManageBookingFlightVH>(items),
    OnManageDetailListener {
    private var listener: OnManageDetailListener?=null

    /**
     * Only holders created after this call get the new listener, because getViewHolder passes the
     * field's current value; callbacks that go through the adapter itself always use the latest
     * listener.
     */
    fun setListener(listener: OnManageDetailListener?) {
        this.listener = listener
    }

    override fun getViewHolder(binding: ViewDataBinding, viewType: Int): ManageBookingFlightVH {
        return ManageBookingFlightVH(binding,
            listener
        )
    }

    override fun getViewHolder(view: View, viewType: Int): ManageBookingFlightVH? {
        return null
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.list_adapter_reissue_flight_detail
    }

    /**
     * Each override forwards its arguments unchanged and does nothing while no listener is set.
     */
    override fun onClickedFlightDetail(position: Int) {
        listener?.onClickedFlightDetail(position)
    }

    override fun onClickedFlightDetails(position: Int) {
        listener?.onClickedFlightDetails(position)
    }

    override fun onClickedFlightStatus(flightNumber: String, departureDate: String) {
        listener?.onClickedFlightStatus(flightNumber,departureDate)
    }

    override fun onClickedFareNotes(position: Int) {
        listener?.onClickedFareNotes(position)
    }
}
