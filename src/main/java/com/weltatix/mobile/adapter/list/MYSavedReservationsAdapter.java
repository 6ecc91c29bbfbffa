/*
 * Shows saved reservations as swipeable rows, each with surname, booking reference and a nested
 * list of its flights. The adapter and its holders share the savedReservations list. Binding reads
 * an entry by position, and a bottom click reports the entry, removes it from that list and
 * notifies the removal. A content click reports the reservation and smoothly closes the row if it
 * is open. Butter Knife fills the holder's annotated fields in its constructor.
 */
package com.weltatix.mobile.adapter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYSavedReservation;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.widget.SwipeLayout;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

public class MYSavedReservationsAdapter extends RecyclerView.Adapter {

    /**
     * This is the list the caller passed in, so a removal in onBottomClicked also removes the
     * entry from the caller's list.
     */
    private List<THYSavedReservation> savedReservations;
    private ReservationListener listener;

    public interface ReservationListener {
        void onReservationRemoved(THYSavedReservation savedReservation);

        void onReservationClicked(THYSavedReservation savedReservation);
    }

    public MYSavedReservationsAdapter(List<THYSavedReservation> savedReservations, ReservationListener listener) {
        this.savedReservations = savedReservations;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SavedReservationViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_saved_reservation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only SavedReservationViewHolder is ever created, so this cast always matches the holders
        // this adapter makes.
        SavedReservationViewHolder savedReservationViewHolder = ((SavedReservationViewHolder) holder);
        savedReservationViewHolder.bind(savedReservations.get(position));
    }

    @Override
    public int getItemCount() {
        return savedReservations.size();
    }

    public class SavedReservationViewHolder extends RecyclerView.ViewHolder implements SwipeLayout.OnViewsClickedListener {

        @BindView(R.id.frMySavedReservations_tvShowReservation)
        public TTextView showReservation;

        @BindView(R.id.frMySavedReservations_tvLastName)
        public TTextView lastName;

        @BindView(R.id.frMySavedReservations_tvPnr)
        public TTextView pnr;

        @BindView(R.id.frMySavedReservations_tvRemove)
        public TTextView remove;

        public SwipeLayout swipeLayout;
        private THYSavedReservation reservation;
        public RecyclerView rvFlights;
        public LinearLayout root;

        public SavedReservationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The inflated item root must itself be a SwipeLayout, or this cast throws.
            swipeLayout = (SwipeLayout) view;
            swipeLayout.setSwipable(true);
            swipeLayout.setOnViewsClickedListener(this);
            root = itemView.findViewById(R.id.saved_res_ll);
            rvFlights = itemView.findViewById(R.id.rv_saved_flights);
        }

        public void bind(THYSavedReservation item) {
            reservation = item;
            lastName.setText(Strings.getString(R.string.SurnameSemiColonAnd, item.getLastName()));
            pnr.setText(Strings.getString(R.string.BookingReferanceAnd, item.getPnr()));
            // A new layout manager and a new MyBookingsFlightsAdapter are set on every bind, so a
            // recycled holder shows the flights of the reservation now bound.
            rvFlights.setLayoutManager(new LinearLayoutManager(root.getContext(),RecyclerView.VERTICAL,false));
            rvFlights.setAdapter(new MyBookingsFlightsAdapter(reservation.getFlights()));
            // The decoration stays on a recycled holder's inner list, so it is added only when
            // none exists. Without this check each rebind would stack another divider.
            if (rvFlights.getItemDecorationCount() == 0) {
                DividerItemDecoration divider = new DividerItemDecoration(root.getContext(), DividerItemDecoration.VERTICAL);
                rvFlights.addItemDecoration(divider);
            }

            // Closes a row left open by its previous item, so rows always start closed after
            // binding.
            if (swipeLayout.isOpen()) {
                swipeLayout.close();
            }
        }

        @Override
        public void onContentClicked() {
            // reservation is whatever bind last stored, so clicks always report the entry
            // currently shown.
            listener.onReservationClicked(reservation);
            if (swipeLayout.isOpen()) {
                swipeLayout.closeSmooth();
            }
        }

        @Override
        public void onBottomClicked() {
            // The listener hears about the removal first. The entry at the holder's current
            // adapter position is then removed from the shared list, and that position is
            // notified.
            listener.onReservationRemoved(reservation);
            savedReservations.remove(getAdapterPosition());
            notifyItemRemoved(getAdapterPosition());
        }
    }
}
