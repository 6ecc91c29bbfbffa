/*
 * Lists traveler passengers with their initials and full name, and lets editable entries report a
 * tap. For each row the adapter reads the passenger and shows the edit label only when the
 * passenger is editable. It also attaches a click listener only in that case. Initials come from
 * the first letters of the name and surname. A tap reports the row position, stored as the root
 * view's tag, to the OnContactInfoSelectedListener given at construction.
 */
package com.weltatix.mobile.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.util.logger.L;

import java.util.List;

public class BookingTravelerPassengerListAdapter extends BaseAdapter  {
    private List<THYTravelerPassenger> list;
    private LayoutInflater                      inflater;
    private OnContactInfoSelectedListener     contactInfoSelectedListener;

    public BookingTravelerPassengerListAdapter(Context context , List<THYTravelerPassenger> list , OnContactInfoSelectedListener contactInfoSelectedListener){
        this.list = list;
        this.contactInfoSelectedListener = contactInfoSelectedListener;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        // A null list yields zero rows rather than failing, so getItem is never asked for a row in
        // that case.
        if (list == null) return 0;

        return list.size();
    }

    @Override
    public THYTravelerPassenger getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_adapter_booking_traveler_passenger, null);
        }
        TextView shortNameTV   = (TextView) convertView.findViewById(R.id.itemPassengerSelection_tvShortName);
        TextView FullNameTV    = (TextView) convertView.findViewById(R.id.itemPassengerSelection_tvFullName);
        TextView editTV        = (TextView) convertView.findViewById(R.id.itemPassengerSelection_tvEdit);
        RelativeLayout rootRL = (RelativeLayout) convertView.findViewById(R.id.itemPassengerSelection_root);
        THYTravelerPassenger passenger = getItem(position);
        // The click handler reads the position from this tag at click time, so it reports the row
        // this recycled view currently shows.
        rootRL.setTag(position);

        if (passenger.isEditable()) {
            editTV.setVisibility(View.VISIBLE);
            rootRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    if (contactInfoSelectedListener != null)
                        contactInfoSelectedListener.onContactInfoSelected(pos);
                }
            });
        } else {
            editTV.setVisibility(View.GONE);
            // Needed because views are recycled: a view last bound to an editable passenger would
            // otherwise keep its old listener and stay tappable.
            rootRL.setOnClickListener(null);
        }

        // Initials from the first letter of the name and of the surname; for example, "ali" and
        // "veli" give "AV". An empty or null name throws here and is logged. The view then shows
        // no initials.
        try {
            shortNameTV.setText(String.valueOf(passenger.getName().charAt(0)).toUpperCase() + String.valueOf(passenger.getSurname().charAt(0)).toUpperCase());
        } catch (Exception e) {
            shortNameTV.setText("");
            L.e(e);
        }
        // The full name is the name and surname joined by one space, for example "ali veli";
        // unlike the initials, no upper-casing is applied.
        FullNameTV.setText(passenger.getName() + " " + passenger.getSurname());
        return convertView;
    }

    /**
     * Callback for taps on editable passengers; it receives the position of the tapped row.
     */
    public interface OnContactInfoSelectedListener {
        void onContactInfoSelected(int position);
    }
}
