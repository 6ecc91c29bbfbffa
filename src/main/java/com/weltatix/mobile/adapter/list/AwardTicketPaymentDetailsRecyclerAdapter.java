/*
 * Shows origin-destination options as award payment detail cards in a RecyclerView. Each row
 * inflates one card layout, hands its option to the card view through refreshViewContent, and
 * sends taps on the card to OnFlightDetailClickListenerToFragment with the row's position and the
 * whole list.
 */
package com.weltatix.mobile.adapter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.miles.view.CVAwardPaymentDetailFlightListItem;

import java.util.List;

/**
 * manage list of awardticketpaymentdetails cards optimized by recyclerview
 */
public class AwardTicketPaymentDetailsRecyclerAdapter extends RecyclerView.Adapter<AwardTicketPaymentDetailsRecyclerAdapter.AwardTicketPaymentDetailsFlightViewHolder> {
    /**
     * The constructor stores the caller's list itself, and getItemCount reads its size on each
     * call, so changes to it appear once the adapter is notified.
     */
    private List<THYOriginDestinationOption> list;
    public OnFlightDetailClickListenerToFragment listenerToFragment;

    public AwardTicketPaymentDetailsRecyclerAdapter(List<THYOriginDestinationOption> list, OnFlightDetailClickListenerToFragment listener) {
        this.list = list;
        this.listenerToFragment = listener;
    }

    @Override
    public AwardTicketPaymentDetailsFlightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent keeps the layout_ attributes on the item's root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fr_award_payment_detail_flight_item, parent, false);
        return new AwardTicketPaymentDetailsFlightViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AwardTicketPaymentDetailsFlightViewHolder holder, int position) {
        holder.bindItem(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class AwardTicketPaymentDetailsFlightViewHolder extends RecyclerView.ViewHolder {

        public CVAwardPaymentDetailFlightListItem cvPaymentDetailFlightListItem;

        public AwardTicketPaymentDetailsFlightViewHolder(View itemView) {
            super(itemView);
            cvPaymentDetailFlightListItem = itemView.findViewById(R.id.cvAwardPaymentDetails_root);
        }

        public void bindItem(THYOriginDestinationOption item, final Integer position) {
            // The callback is replaced on each bind, so a recycled card reports the position it
            // now shows.
            cvPaymentDetailFlightListItem.setListener(() -> listenerToFragment.onClickedFlightDetail(position, list));
            cvPaymentDetailFlightListItem.refreshViewContent(item);
        }
    }

    public interface OnFlightDetailClickListenerToFragment {
        /**
         * Receives the tapped position together with the adapter's whole list rather than a single
         * option.
         */
        void onClickedFlightDetail(int position, List<THYOriginDestinationOption> list);
    }
}
