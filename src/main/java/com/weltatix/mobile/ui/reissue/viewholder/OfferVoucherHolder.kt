/*
 * Binds one row of the offer list, which shows a flight's direction and date next to a checkbox.
 * The three views are looked up once in init and reused on each bind. bindHolder fills them only
 * when the item is a header item, taking the flights and the departure time from its segment.
 */
package com.weltatix.mobile.ui.reissue.viewholder

import android.view.View

import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.BUPOfferAdapter
import com.weltatix.mobile.widget.TCheckBox
import com.weltatix.mobile.widget.TFlightDirectionView
import com.weltatix.mobile.widget.flightdate.TFlightDateView

import java.util.Calendar

class OfferVoucherHolder(itemView: View): BaseOfferHolder(itemView) {
    private var tFlightDateView: TFlightDateView? = null
    private var tFlightDirectionView: TFlightDirectionView? = null
    private var tCheckBox: TCheckBox? = null

    init {
        tFlightDateView = itemView.findViewById(R.id.flightDateViewItemBupVoucher)
        tFlightDirectionView = itemView.findViewById(R.id.flightDirectionViewItemBupVoucher)
        tCheckBox = itemView.findViewById(R.id.cbItemBupVoucher)
    }

    override fun <T : BaseBupAdapterItem?> bindHolder(
        item: T,
        listener: BUPOfferAdapter.BUPOfferAdapterListener,
        position: Int
    ) {
        // Other item types leave the views untouched, so a recycled row keeps whatever the last
        // header item put there.
        if (item is BupAdapterHeaderItem) {
            tFlightDirectionView!!.setFlights(item.segment)
            // The date view takes a Calendar, so the departure Date is wrapped in one that uses
            // the default time zone and locale.
            val cal = Calendar.getInstance()
            cal.time = item.segment.departureDateTime
            tFlightDateView!!.setCalendar(cal)
        }
    }
}
