/*
 * Maps each ancillary detail row to a layout and a data-binding view holder according to its
 * AncillaryViewModelType. getItemViewType turns a row's type into that enum's ordinal, and
 * getItemLayoutId and the binding-based getViewHolder turn the integer they receive back into the
 * enum constant, so the two when blocks must list the same cases for a row to get a matching
 * layout and holder. PAID_MEAL_FLIGHT_HEADER and FLIGHT_HEADER share one header layout and
 * OrderedFlightHeaderVH.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import android.view.View

import androidx.databinding.ViewDataBinding

import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.AncillaryHorizontalDividerVH
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.BaseAncillaryVH
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.InsuranceDetailItemVH
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.InsuranceFareItemVH
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.OrderedBaggageFlightHeaderVH
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.OrderedFlightHeaderVH
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.PassengerBaggageItemVH
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.PassengerPaidMealItemVH
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.PassengerSeatItemVH
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.TransparentDividerVH
import com.weltatix.mobile.util.ancillary.AncillaryViewModelType
import com.weltatix.mobile.util.ancillary.AncillaryViewModelType.*
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel

class AncillaryDetailAdapterNew<M : BaseAncillaryViewModel, V : BaseAncillaryVH<M>>(list: List<M>) : RecyclerViewBaseAdapter<M, V>(list) {

    override fun getItemViewType(position: Int): Int {
        // The row's item must be non-null here, since the !! throws a NullPointerException
        // otherwise.
        return getItem(position)!!.ancillaryViewModelType.ordinal
    }


    /**
     * Binding-based creation is reported as enabled, and the View-based getViewHolder overload
     * below returns null.
     */
    override fun isBindingEnable(): Boolean {
        return true
    }

    override fun getItemLayoutId(position: Int): Int {
        // A type not listed below yields layout id 0.
        return getViewModelTypeByViewType(position).let { viewModelType ->
            when (viewModelType) {
                PAID_MEAL_FLIGHT_HEADER,
                FLIGHT_HEADER -> R.layout.item_ancillary_ordered_flight_header
                PASSENGER_SEAT -> R.layout.item_ancillary_passenger_seat
                TRANSPARENT_DIVIDER -> R.layout.item_transparent_divider
                HORIZONTAL_LINE_DIVIDER -> R.layout.item_ancillary_horizontal_divider
                PASSENGER_BAGGAGE -> R.layout.item_ancillary_passenger_baggage_detail
                BAGGAGE_FLIGHT_HEADER -> R.layout.item_ancillary_detail_baggage_header
                PAID_MEAL -> R.layout.item_ancillary_passenger_paid_meal_detail
                INSURANCE_FARE -> R.layout.item_ancillary_detail_insurance_fare
                INSURANCE_DETAIL -> R.layout.item_ancillary_insurance_detail
                else -> 0
            }

        }
    }

    override fun getViewHolder(view: View, position: Int): V? {
        return null
    }

    /**
     * The holder built here is cast to V without a check, so V must be a supertype of every holder
     * this method can return.
     */
    override fun getViewHolder(binding: ViewDataBinding, position: Int): V {
        return getViewModelTypeByViewType(position).let { viewModelType ->
            when (viewModelType) {
                PAID_MEAL_FLIGHT_HEADER,
                FLIGHT_HEADER -> OrderedFlightHeaderVH(binding)
                PASSENGER_SEAT -> PassengerSeatItemVH(binding)
                TRANSPARENT_DIVIDER -> TransparentDividerVH(binding)
                HORIZONTAL_LINE_DIVIDER -> AncillaryHorizontalDividerVH(binding)
                PASSENGER_BAGGAGE -> PassengerBaggageItemVH(binding)
                BAGGAGE_FLIGHT_HEADER -> OrderedBaggageFlightHeaderVH(binding)
                PAID_MEAL -> PassengerPaidMealItemVH(binding)
                INSURANCE_FARE -> InsuranceFareItemVH(binding)
                INSURANCE_DETAIL -> InsuranceDetailItemVH(binding)
                else -> super.getViewHolder(binding, position)
            } as V
        }
    }

    /**
     * The argument is used as an index into AncillaryViewModelType.values(), so it is read as an
     * ordinal: for example, 0 gives the first declared constant. A value outside 0 until
     * values().size throws ArrayIndexOutOfBoundsException.
     */
    private fun getViewModelTypeByViewType(position: Int): AncillaryViewModelType {
        return AncillaryViewModelType.values()[position]
    }
}
