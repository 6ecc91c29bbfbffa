/*
 * Lists arrival flights as rows showing a route view, a flight code and up to three airline logos,
 * and hands the tapped THYArrivalFlight to a FlightStatusListener. Each bind reads the flight's
 * segment list. The first segment's logo goes in the first image, a second and a third segment
 * each reveal one more logo, and a second segment hides the code text. Logos load through Glide
 * using the context given at construction.
 */
package com.weltatix.mobile.adapter.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYArrivalFlight;
import com.weltatix.mobile.network.responses.model.THYFlightCode;
import com.weltatix.mobile.network.responses.model.THYFlightStatus;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.ImageUrlUtil;
import com.weltatix.mobile.widget.TFlightDirectionView;

import java.util.ArrayList;
import java.util.List;

public class FlightStatusRecyclerAdapter extends RecyclerView.Adapter<FlightStatusRecyclerAdapter.FlightStatusViewHolder> {
    /**
     * Obtained from the context's layout inflater service in the constructor.
     */
    private LayoutInflater inflater;
    private FlightStatusListener listener;
    private List<THYArrivalFlight> list;
    private Context context;

    public FlightStatusRecyclerAdapter(Context context, List<THYArrivalFlight> list, FlightStatusListener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.list = list;
    }

    @Override
    public FlightStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout_ attributes on the row's root are not resolved
        // against the RecyclerView.
        View layout = inflater.inflate(R.layout.list_adapter_flight_status, null);
        return new FlightStatusViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(FlightStatusViewHolder holder, int position) {
        holder.bindItem(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    public class FlightStatusViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCode;
        public TFlightDirectionView llFlightDirection;
        public ImageView imLogo1;
        public ImageView imLogo2;
        public ImageView imLogo3;

        public FlightStatusViewHolder(View view) {
            super(view);
            tvCode = view.findViewById(R.id.itemFlightStatus_tvCode);
            llFlightDirection = view.findViewById(R.id.itemFlightStatus_llFlightDirection);
            imLogo1 = view.findViewById(R.id.itemFlightStatus_imLogo1);
            imLogo2 = view.findViewById(R.id.itemFlightStatus_imLogo2);
            imLogo3 = view.findViewById(R.id.itemFlightStatus_imLogo3);
        }

        public void bindItem(final THYArrivalFlight result) {
            ArrayList<THYFlightStatus> arrivalFlights = result.getArrivalFlights();

            // With no segments the code and logos are cleared and the tap does nothing, as on a
            // new row: there is no flight code or date to look up.
            if (CollectionUtil.isNullOrEmpty(arrivalFlights)) {
                tvCode.setText(null);
                Glide.with(context).clear(imLogo1);
                Glide.with(context).clear(imLogo2);
                Glide.with(context).clear(imLogo3);
                itemView.setOnClickListener(null);
                return;
            }

            llFlightDirection.setFlights(result);
            if (arrivalFlights.size() > 0) {
                // Each pass overwrites tvCode, so the text ends as the last segment's airline code
                // and flight number. For example, with two segments only the second one's code is
                // set, and the text is then hidden below.
                for (THYFlightStatus flightStatus : result.getArrivalFlights()) {
                    THYFlightCode flightCode = flightStatus.getFlightCode();
                    tvCode.setText(flightCode.getAirlineCode() + " " + flightCode.getFlightNumber());
                }

                THYFlightStatus flightStatus = arrivalFlights.get(0);
                // An empty logo name clears the image, so a recycled row does not keep an earlier
                // logo.
                if (!TextUtils.isEmpty(flightStatus.getAirlineLogo())) {
                    Glide.with(context).load(ImageUrlUtil.getAirlineLogoUrl(flightStatus.getAirlineLogo())).into(imLogo1);
                } else {
                    Glide.with(context).clear(imLogo1);
                }
            }

            // Example: three segments show all three logos and hide the code. One segment shows
            // the first logo and the code, with the second and third logos gone.
            if (arrivalFlights.size() > 1) {
                imLogo2.setVisibility(View.VISIBLE);
                tvCode.setVisibility(View.GONE);
                THYFlightStatus flightStatus = arrivalFlights.get(1);
                if (!TextUtils.isEmpty(flightStatus.getAirlineLogo())) {
                    Glide.with(context).load(ImageUrlUtil.getAirlineLogoUrl(flightStatus.getAirlineLogo())).into(imLogo2);
                } else {
                    Glide.with(context).clear(imLogo2);
                }
            } else {
                tvCode.setVisibility(View.VISIBLE);
                imLogo2.setVisibility(View.GONE);
            }

            if (arrivalFlights.size() > 2) {
                imLogo3.setVisibility(View.VISIBLE);
                THYFlightStatus flightStatus = arrivalFlights.get(2);
                if (!TextUtils.isEmpty(flightStatus.getAirlineLogo())) {
                    Glide.with(context).load(ImageUrlUtil.getAirlineLogoUrl(flightStatus.getAirlineLogo())).into(imLogo3);
                } else {
                    Glide.with(context).clear(imLogo3);
                }
            } else {
                imLogo3.setVisibility(View.GONE);
            }

            handleClickListeners(result);
        }

        /**
         * The listener is checked at tap time, so with a null listener taps do nothing.
         */
        private void handleClickListeners(THYArrivalFlight result) {
            itemView.setOnClickListener(v -> {
                if (listener != null)
                    listener.onSelectedFlight(result);
            });
        }
    }

    /**
     * Receives the whole arrival flight, all segments included, not a single segment.
     */
    public interface FlightStatusListener {
        void onSelectedFlight(THYArrivalFlight flight);
    }
}
