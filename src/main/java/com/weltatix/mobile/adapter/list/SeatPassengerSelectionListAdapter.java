/*
 * Shows travellers in a ListView with a checkbox for each, and tracks which are checked so the
 * screen can enable its continue action and fetch the chosen passengers. The checked state lives
 * in a map keyed by position, which getView fills and reads as rows are drawn; a checkbox change
 * writes to it, toggles continue through the listener and redraws the list. Tapping the row itself
 * asks the listener to show that passenger's detail. Rows whose seat cannot be bought hide the
 * checkbox and turn gray.
 */
package com.weltatix.mobile.adapter.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.THYPassengerIdentifier;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.seat.SeatViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeatPassengerSelectionListAdapter extends BaseAdapter {

    private List<THYTravelerPassenger> list;
    /**
     * Keyed by list position, so the map stays valid only while the list keeps its order; a
     * position gets an entry the first time its row is drawn.
     */
    private Map<Integer, Boolean> selections; // position -> checked
    private OnPassengerSelectionListener listener;

    public SeatPassengerSelectionListAdapter(List<THYTravelerPassenger> list, OnPassengerSelectionListener listener) {
        selections = new HashMap<>();
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Collects the passengers whose entry is true; the result follows the map's iteration order,
     * not the list order.
     */
    public ArrayList<THYTravelerPassenger> getSelectedPassengers() {
        ArrayList<THYTravelerPassenger> selectedPassengers = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> booleanEntry : selections.entrySet()) {
            Boolean value = booleanEntry.getValue();
            if (value != null && value) {
                selectedPassengers.add(list.get(booleanEntry.getKey()));
            }
        }

        return selectedPassengers;
    }

    @Override
    public THYTravelerPassenger getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater vi = LayoutInflater.from(parent.getContext());
            convertView = vi.inflate(R.layout.list_adapter_exit_seat_passenger_selection, parent, false);
        }

        convertView.setTag(position);
        convertView.setOnClickListener(view -> {
            int pos = (int) view.getTag();
            if (listener != null) {
                listener.onShowPassengerDetail(pos);
            }
        });
        TextView tvShortName = convertView.findViewById(R.id.itemAgencyPassenger_tvShortName);
        TextView tvFullName = convertView.findViewById(R.id.itemPassengerSelection_tvFullName);
        TextView tvExtraSeatMessage = convertView.findViewById(R.id.itemPassengerSelection_tvExtraSeatMessage);

        CheckBox checkBox = convertView.findViewById(R.id.itemPassengerSelection_cbSelection);
        // The old listener is removed before setLayoutBySelection restores the checked state;
        // otherwise restoring it would fire onPassengerSelectionChanged, which redraws the list
        // from inside getView.
        checkBox.setOnCheckedChangeListener(null);

        THYTravelerPassenger passenger = getItem(position);

        tvShortName.setText(passenger.getFirstChars());
        tvFullName.setText(passenger.getFullName());
        checkBox.setVisibility(View.VISIBLE);
        // Runs before setSeatDetailsForPassenger, so the gray background and hidden checkbox for
        // seats that cannot be bought override the selection color.
        setLayoutBySelection(convertView, position, checkBox);

        TextView tvSeat = convertView.findViewById(R.id.itemPassengerSelection_tvSeat);
        TextView tvSeatType = convertView.findViewById(R.id.itemPassengerSelection_tvSeatType);
        // Seat and seat type start hidden on every bind and are shown only when seat data exists,
        // so recycled rows do not keep another passenger's seat.
        tvSeat.setVisibility(View.GONE);
        tvSeatType.setVisibility(View.GONE);

        checkBox.setVisibility(View.VISIBLE);

        setSeatDetailsForPassenger(passenger, tvSeat, tvSeatType, checkBox, convertView);


        checkBox.setTag(position);
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> onPassengerSelectionChanged((Integer) compoundButton.getTag(), b));

        if (passenger.isHasExtraSeat()) {
            tvExtraSeatMessage.setVisibility(View.VISIBLE);
        } else {
            tvExtraSeatMessage.setVisibility(View.GONE);
        }

        return convertView;
    }

    private void setLayoutBySelection(View convertView, int position, CheckBox checkBox) {
        Context context = convertView.getContext();
        // With a single passenger, the row is checked, entry 0 is set to true and continue is
        // enabled on every draw, so the user never has to tick it.
        if (list.size() == 1) {
            checkBox.setChecked(true);
            selections.put(0, true);
            listener.enableContinue();
        } else if (selections.containsKey(position)) {
            checkBox.setChecked(selections.get(position));
            if (Boolean.TRUE.equals(selections.get(position))) {
                convertView.setBackgroundColor(context.getResources().getColor(R.color.blue_soft));
            } else {
                convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        } else {
            // The first draw of a position records false, so isEnabled and getSelectedPassengers
            // see an explicit unchecked entry.
            selections.put(position, false);
            checkBox.setChecked(false);
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    private void onPassengerSelectionChanged(int pos, boolean checkBoxChecked) {
        // notifyDataSetChanged redraws the rows so the background switches between blue_soft for
        // checked and white for unchecked. Continue stays enabled while any entry is true.
        selections.put(pos, checkBoxChecked);
        if(isEnabled()) {
            listener.enableContinue();
        } else {
            listener.disableContinue();
        }
        notifyDataSetChanged();
    }

    private void setSeatDetailsForPassenger(THYTravelerPassenger thyTravelerPassenger, TextView tvSeat, TextView tvSeatType, CheckBox checkBox, View convertView) {
        THYPassengerIdentifier identifier = thyTravelerPassenger.getIdentifier();
        THYPassengerIdentifier extraSeatPassengerIdentifier = thyTravelerPassenger.getExtraSeatPassengerIdentifier();

        if (identifier != null && !TextUtils.isEmpty(identifier.getSeatNumber())) {
            // Example: seat "12A" with an extra-seat passenger on "12B" shows "12A-12B"; without
            // an extra seat number it shows just "12A".
            String seatText = !TextUtils.isEmpty(identifier.getSeatNumber()) ? identifier.getSeatNumber() : "";

            if (extraSeatPassengerIdentifier != null && !TextUtils.isEmpty(extraSeatPassengerIdentifier.getSeatNumber())) {
                seatText += "-" + extraSeatPassengerIdentifier.getSeatNumber();
            }

            if (!TextUtils.isEmpty(seatText)) {
                tvSeat.setText(seatText);
                tvSeat.setVisibility(View.VISIBLE);
            }

            List<String> seatProperties = SeatViewUtil.getSeatPropertiesFromCabinElement(identifier.getCabinElement());

            if (!CollectionUtil.isNullOrEmpty(seatProperties)) {
                StringBuilder seatPropertiesString = new StringBuilder();

                // Properties are joined with line breaks and no trailing break, so two properties
                // show as exactly two lines.
                for (int i = 0; i < seatProperties.size(); i++) {
                    seatPropertiesString.append(seatProperties.get(i));

                    if (i != seatProperties.size() - 1) {
                        seatPropertiesString.append("\n");
                    }
                }

                tvSeatType.setVisibility(View.VISIBLE);
                tvSeatType.setText(seatPropertiesString);
            }

            // Reached only when the passenger has a seat number; without one, the checkbox stays
            // visible and the row keeps its selection color.
            if (!identifier.isCanBuySeat()) {
                checkBox.setVisibility(View.GONE);
                convertView.setBackgroundColor(convertView.getContext().getResources().getColor(R.color.gray_soft));
            }
        }
    }

    /**
     * True as soon as any recorded entry is checked; an empty map gives false.
     */
    private boolean isEnabled() {
        for (Map.Entry<Integer, Boolean> booleanEntry : selections.entrySet()) {
            if (Boolean.TRUE.equals(booleanEntry.getValue())) {
                return true;
            }
        }

        return false;
    }

    public static interface OnPassengerSelectionListener {
        void onShowPassengerDetail(int position);
        void disableContinue();
        void enableContinue();
    }
}
