/*
 * Shows check-in flights in a RecyclerView, each row holding a route, a date, a selection checkbox
 * and an optional prevention notice. Rows do not change their models when tapped: the holder posts
 * a FlightCheckChange or FlightInfoClick event on the bus and carries the bound view model with
 * it. A partial update that carries the CHECK_CHANGE payload refreshes only the checkbox from the
 * model's isSelected state and leaves the rest of the row as it is.
 */
package com.weltatix.mobile.adapter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.ui.checkin.util.event.FlightCheckChange;
import com.weltatix.mobile.ui.checkin.util.event.FlightInfoClick;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInFlightViewModel;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.widget.TFlightDirectionView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import java.util.List;

public class CheckInFlightListAdapter extends RecyclerView.Adapter<CheckInFlightListAdapter.FlightViewHolder> {

    /**
     * Payload token for notifyItemChanged; it limits the rebind to the selection state and avoids
     * redrawing route, date and prevention views.
     */
    public static final String CHECK_CHANGE = "checkChange";
    private List<CheckInFlightViewModel> viewModels;

    public CheckInFlightListAdapter(List<CheckInFlightViewModel> viewModels) {
        this.viewModels = viewModels;
    }


    @Override
    public FlightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_in_flight, parent, false);
        return new FlightViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FlightViewHolder holder, int position) {
        holder.bindItem(viewModels.get(position));
    }

    @Override
    public void onBindViewHolder(FlightViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind, and super passes it on to the two-argument
        // onBindViewHolder. Only the first payload is examined, and a first payload other than
        // CHECK_CHANGE leaves the row unchanged.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (payloads.get(0).equals(CHECK_CHANGE)) {
            holder.setSelected(viewModels.get(position).isSelected());
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list instead of throwing.
        return viewModels == null ? 0 : viewModels.size();
    }

    public class FlightViewHolder extends RecyclerView.ViewHolder {


        /**
         * Assigned on every bind from the same id that cbCheck is bound to, so both fields refer
         * to one checkbox.
         */
        public CheckBox cbBlueCheck;
        /**
         * The model most recently bound to this row; the info-click handler reads it.
         */
        private CheckInFlightViewModel viewModel;
        @BindView(R.id.itemCheckInFlight_tfdvFlightDate)
        public TFlightDateView tfvdFlightDate;
        @BindView(R.id.itemCheckInFlight_tfdRoute)
        public TFlightDirectionView tdfRoute;
        @BindView(R.id.itemCheckInFlight_cbBlueCheck)
        public CheckBox cbCheck;
        @BindView(R.id.itemCheckInPrevention_clPrevention)
        public ConstraintLayout clPrevention;
        @BindView(R.id.itemCheckInPrevention_tvPrevention)
        public TTextView tvPrevention;


        public FlightViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(CheckInFlightViewModel viewModel) {

            this.viewModel = viewModel;
            tdfRoute.setFlights(viewModel.getFlight());
            tfvdFlightDate.setCalendar(viewModel.getFlightDate());
            cbCheck.setChecked(viewModel.isSelected());

            // The notice panel appears only when the model has a prevention, and a fully prevented
            // flight gets a disabled checkbox so it cannot be selected.
            Utils.setViewVisibility(clPrevention, viewModel.hasPrevention());
            tvPrevention.setText(viewModel.getPreventionText());
            cbCheck.setEnabled(!viewModel.isFullyPrevented());

            cbBlueCheck = itemView.findViewById(R.id.itemCheckInFlight_cbBlueCheck);
            // By the time onClick runs the checkbox has already toggled, so isChecked gives the
            // new state. The listener is replaced on every bind, so a recycled row posts its
            // current model and not an earlier one.
            cbBlueCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BusProvider.post(new FlightCheckChange(viewModel, cbBlueCheck.isChecked()));
                }
            });
        }

        @OnClick(R.id.itemCheckInFlight_ivInfo)
        public void onClickFlightInfo() {
            // Posts the flight of whichever model was bound last; the ButterKnife binding calls
            // this method when the info icon is clicked.
            BusProvider.post(new FlightInfoClick(viewModel.getFlight()));
        }


        /**
         * Called for CHECK_CHANGE payloads; setChecked does not trigger the click listener, so no
         * FlightCheckChange event is posted back.
         */
        public void setSelected(boolean selected) {
            cbCheck.setChecked(selected);
        }
    }

}
