/*
 * Shows passengers for seat selection in a RecyclerView, each row with initials, full name, an
 * infant marker and the assigned seat if any. The adapter is generic over the passenger view model
 * type T, which rows read through each SeatPassengerViewModel wrapper. bindItem stores the
 * passenger model and its position in the holder, and a click on the row posts them on the shared
 * event bus as a SeatPassengerSelectionEvent, so listeners learn which passenger at which index
 * was picked.
 */
package com.weltatix.mobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.ui.checkin.util.event.SeatPassengerSelectionEvent;
import com.weltatix.mobile.ui.checkin.viewmodel.SeatPassengerViewModel;
import com.weltatix.mobile.ui.seat.viewmodel.base.BasePassengerViewModel;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

public class SeatPassengerSelectionAdapter<T extends BasePassengerViewModel> extends RecyclerView.Adapter<SeatPassengerSelectionAdapter<T>.PassengerViewHolder>
{
    private List<SeatPassengerViewModel<T>> viewModels;

    public SeatPassengerSelectionAdapter(List<SeatPassengerViewModel<T>> viewModels)
    {
        this.viewModels = viewModels;
    }

    @Override
    public PassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seat_passenger_selection, parent, false);
        return new PassengerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SeatPassengerSelectionAdapter<T>.PassengerViewHolder holder, int position)
    {
        holder.bindItem(viewModels.get(position), position);
    }

    @Override
    public int getItemCount()
    {
        // A null list is treated as having no rows.
        return viewModels == null ? 0 : viewModels.size();
    }

    public class PassengerViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.itemCheckInPassenger_tvPassengerInitials)
        public TTextView tvPassengerInitials;

        @BindView(R.id.itemCheckInPassenger_tvPassengerName)
        public TTextView tvPassengerName;

        @BindView(R.id.itemCheckInPassenger_ivInfant)
        public AppCompatImageView ivInfant;

        @BindView(R.id.itemCheckInPassenger_tvSeat)
        public TTextView tvSeat;

        /**
         * Set on each bind and read by onClickPassenger, so a click reports the data of the most
         * recent bind of this holder.
         */
        private T passengerViewModel;
        private int position;

        public PassengerViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(SeatPassengerViewModel<T> viewModel, int position)
        {
            this.passengerViewModel = viewModel.getPassengerViewModel();
            this.position = position;

            tvPassengerInitials.setText(passengerViewModel.getInitials());
            tvPassengerName.setText(passengerViewModel.getFullName());

            Utils.setViewVisibility(ivInfant, passengerViewModel.isWithInfant());
            // The seat view is shown only when a seat number exists; its text is set either way,
            // so a reused row never keeps an earlier passenger's seat text.
            Utils.setViewVisibility(tvSeat, viewModel.getSeatNumber() != null);
            tvSeat.setText(viewModel.getSeatNumber());
        }

        @OnClick(R.id.itemCheckInPassenger_clRoot)
        public void onClickPassenger()
        {
            // The index posted is the adapter position captured at bind time, not looked up at
            // click time.
            BusProvider.post(new SeatPassengerSelectionEvent<>(passengerViewModel, position));
        }
    }
}
