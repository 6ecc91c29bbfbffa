/*
 * Shows a mixed list of header rows and flight segment rows built from FlightChangeItem entries.
 * getItemViewType maps isHeader to type 0 or 1, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder casts to the matching holder, so these three methods must agree on the
 * numbers. Flight rows are highlighted with a gray background and cyan accents when the segment's
 * status is WK or NO, it has a non-empty indicator, or it is flagged as a reaccommodated old
 * flight. When isNew is false, the date and leg are also recoloured by status.
 */
package com.weltatix.mobile.adapter.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.ui.reissue.util.model.FlightChangeItem;
import com.weltatix.mobile.util.enums.FlightIRRStatus;
import com.weltatix.mobile.widget.TFlightDirectionView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import java.util.Calendar;
import java.util.List;

public class RecyclerScheduleChangeFlightList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built from the constructor's context and also used as the context for every colour lookup
     * during binding.
     */
    private final LayoutInflater inflater;

    private final List<FlightChangeItem> items;

    /**
     * False turns on the extra status-based recolouring of the date and leg in
     * FlightViewHolder.bindItem.
     */
    private final boolean isNew;


    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TTextView tvHeader;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // The cast assumes the header layout's root view is itself a TTextView.
            this.tvHeader = (TTextView) itemView;
        }

        public void bindItem(int position) {
            tvHeader.setText(items.get(position).getHeaderText());
        }
    }

    public class FlightViewHolder extends RecyclerView.ViewHolder {

        public View root;

        public TFlightDirectionView flightLeg;

        public TFlightDateView flightDate;

        public View itemScheduleChangeFlightVline;

        public FlightViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            this.flightLeg = itemView.findViewById(R.id.item_schedule_change_flight);
            this.flightDate = itemView.findViewById(R.id.item_schedule_change_date);
            this.itemScheduleChangeFlightVline = itemView.findViewById(R.id.itemScheduleChangeFlight_vLine);
        }

        public void bindItem(int position) {
            // Non-header items are expected to carry a segment with a departure date, since both
            // are used without null checks.
            THYBookingFlightSegment segment = items.get(position).getSegment();
            flightLeg.setFlights(segment);

            // The date view takes a Calendar, so the segment's Date is wrapped in the default-zone
            // Calendar here.
            Calendar cal = Calendar.getInstance();
            cal.setTime(segment.getDepartureDate());
            flightDate.setCalendar(cal);

            // For example, status "WK" highlights the row, and so does any status when
            // getIndicator() returns a non-empty string; status "HK" with a null indicator and the
            // old-flight flag off falls to the white branch.
            if (TextUtils.equals(segment.getStatus(), FlightIRRStatus.WK.name()) || TextUtils.equals(segment.getStatus(), FlightIRRStatus.NO.name()) ||
                    !TextUtils.isEmpty(segment.getIndicator()) || segment.isReaccOldFlight()) {
                root.setBackgroundColor(ContextCompat.getColor(inflater.getContext(), R.color.gray_ancillary_detail_background));
                flightDate.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.blue_cyan));
                flightLeg.setColor(R.color.blue_cyan, R.drawable.circle_blue_cyan);
                itemScheduleChangeFlightVline.setBackgroundColor(ContextCompat.getColor(inflater.getContext(), R.color.blue_cyan));
            } else {
                root.setBackgroundColor(ContextCompat.getColor(inflater.getContext(), R.color.white));
            }

            // Runs after the highlight block, so for old lists the one-argument setColor calls
            // here are the last colour changes applied to the date and leg views.
            if (!isNew) {
                if (TextUtils.equals(segment.getStatus(), FlightIRRStatus.WK.name()) || TextUtils.equals(segment.getStatus(), FlightIRRStatus.NO.name())) {
                    flightDate.setColor(R.color.gray_dark);
                    flightLeg.setColor(R.color.gray_dark);
                } else {
                    flightDate.setColor(R.color.black);
                    flightLeg.setColor(R.color.black);
                }
            }
        }
    }

    public RecyclerScheduleChangeFlightList(Context context, List<FlightChangeItem> items, boolean isNew) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.isNew = isNew;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 0 = header, 1 = flight
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_schedule_change_header, parent, false);
            return new RecyclerScheduleChangeFlightList.HeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_schedule_change_flight, parent, false);
            return new RecyclerScheduleChangeFlightList.FlightViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's view type comes from getItemViewType, so the cast matches the layout chosen
        // in onCreateViewHolder.
        if (holder.getItemViewType() == 0) {
            ((HeaderViewHolder) holder).bindItem(position);
        } else {
            ((FlightViewHolder) holder).bindItem(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 0 means header and 1 means flight; these values must match the checks in
        // onCreateViewHolder and onBindViewHolder.
        if (items.get(position).isHeader()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so getItemViewType and the bind methods never index into
        // it.
        if (items == null) {
            return 0;
        }
        return items.size();
    }
}
