/*
 * Lists booked flights, one row per MyFlightsItem, each showing the departure date and the
 * flight's direction. The adapter reads items by position from the list it was given.
 * onBindViewHolder casts each holder to VHItem and passes it the item.
 */
package com.weltatix.mobile.adapter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.miles.model.MyFlightsItem;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.widget.TFlightDirectionView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import java.util.List;

public class MyBookingsFlightsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MyFlightsItem> list;

    public MyBookingsFlightsAdapter(List<MyFlightsItem> list) {
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_adapter_my_bookings, parent, false);
        return new VHItem(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast to VHItem below holds because onCreateViewHolder returns a VHItem for every
        // view type.
        MyFlightsItem item = getItem(position);

        ((VHItem) holder).bindItem(item);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private MyFlightsItem getItem(int position) {
        return list.get(position);
    }

    public class VHItem extends RecyclerView.ViewHolder {

        public TFlightDateView flightDateView;
        public TFlightDirectionView tvDirection;

        public VHItem(View itemView) {
            super(itemView);
            flightDateView = itemView.findViewById(R.id.myBookingsAdapter_tDate);
            tvDirection = itemView.findViewById(R.id.myBookingsAdapter_tDirection);
        }

        public void bindItem(MyFlightsItem items) {
            // DateUtil turns the departure date into a Calendar before the date view gets it. The
            // direction view receives the whole item and reads its own fields from it.
            flightDateView.setCalendar(DateUtil.getCalendarFromDate(items.getDepartureDateTime()));
            tvDirection.setFlights(items);
        }

    }
}
