/*
 * Binds a title row of the offer list: the flight direction view and the date view. When the item
 * carries an option, both views are filled from it, using its first departure date. Otherwise both
 * come from the segment and its departure time, so a header item must provide at least one of the
 * two. Items that are not header items are ignored, and the listener and position are not used.
 */
package com.weltatix.mobile.ui.reissue.viewholder;

import android.view.View;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.BUPOfferAdapter;
import com.weltatix.mobile.widget.TFlightDirectionWithStopView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import java.util.Calendar;

public class OfferTitleHolder extends BaseOfferHolder {
    private TFlightDateView tFlightDateView;
    private TFlightDirectionWithStopView tFlightDirectionView;


    public OfferTitleHolder(View itemView) {

        super(itemView);
        tFlightDateView = itemView.findViewById(R.id.item_schedule_change_date);
        tFlightDirectionView = itemView.findViewById(R.id.item_schedule_change_flight);

    }

    @Override
    public <T extends BaseBupAdapterItem> void bindHolder(T item, BUPOfferAdapter.BUPOfferAdapterListener listener, int position) {
        if (!(item instanceof BupAdapterHeaderItem))
            return;

        BupAdapterHeaderItem titleItem = ( BupAdapterHeaderItem) item;
        if (titleItem.getOption() != null) {
            tFlightDirectionView.setFlights(titleItem.getOption());
            Calendar c = Calendar.getInstance();
            c.setTime(titleItem.getOption().getFirstDepartureDate());
            tFlightDateView.setCalendar(c);
        } else {
            tFlightDirectionView.setFlights(titleItem.getSegment());
            Calendar c = Calendar.getInstance();
            c.setTime(titleItem.getSegment().getDepartureDateTime());
            tFlightDateView.setCalendar(c);
        }
    }

}
