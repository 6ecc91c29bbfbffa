/*
 * Shows passengers' seat assignments in two modes chosen per item. Plain mode has seat rows and
 * headers. Manage-booking mode has headers, refund warnings and seat rows. After the base bind,
 * manage-mode seat cards are shaped by their neighbours so that each run of seats between headers
 * looks like one rounded block. Every holder reports edit and refund clicks back to the adapter,
 * which passes them on to listeners set from outside.
 */
package com.weltatix.mobile.adapter.recycler.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.BaseSeatDetailVH;
import com.weltatix.mobile.adapter.recycler.viewholder.PassengerSeatDetailManageVH;
import com.weltatix.mobile.adapter.recycler.viewholder.PassengerSeatDetailVH;
import com.weltatix.mobile.adapter.recycler.viewholder.SeatOptionManageTitleVH;
import com.weltatix.mobile.adapter.recycler.viewholder.SeatOptionRefundWarningVH;
import com.weltatix.mobile.adapter.recycler.viewholder.SeatOptionTitleVH;
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem;
import com.weltatix.mobile.util.MaterialCardViewUtil;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.interfaces.OnPassengerSeatEditListener;
import com.weltatix.mobile.util.interfaces.OnPassengerSeatRefundListener;

import java.util.List;

public class PassengerDetailSeatOptionAdapter extends RecyclerViewBaseAdapter<FlightDetailSeatItem, BaseSeatDetailVH> implements OnPassengerSeatEditListener, OnPassengerSeatRefundListener {

    /**
     * Returned for the position one past the last item; onBindViewHolder uses it to detect the end
     * of the list.
     */
    private static final int NONE = -1;
    private static final int VIEW_TYPE_SEAT = 1;
    private static final int VIEW_TYPE_SEAT_HEADER = 2;
    private static final int VIEW_TYPE_SEAT_MANAGE_FLIGHT = 3;
    private static final int VIEW_TYPE_SEAT_HEADER_MANAGE_FLIGHT = 4;
    private static final int VIEW_TYPE_SEAT_WARNING_MANAGE_FLIGHT = 5;

    /**
     * Kept here so getItemViewType can read items directly, including the check against the list's
     * end.
     */
    private final List<FlightDetailSeatItem> items;

    private OnPassengerSeatEditListener listener;
    private OnPassengerSeatRefundListener refundListener;

    public PassengerDetailSeatOptionAdapter(List<FlightDetailSeatItem> items) {
        super(items);
        this.items = items;
    }

    /**
     * cornerSize comes from getDimension, so it is in pixels. For a manage-mode seat row, the
     * first seat after a header or warning rounds its top corners when more seats follow. It
     * rounds all four corners when it stands alone, meaning the next row is a header or the list
     * ends. The last seat of a run hides its separator, gets a bottom margin of unit2 and rounds
     * its bottom corners. Middle seats are not reshaped here.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseSeatDetailVH holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        float cornerSize = holder.itemView.getResources().getDimension(R.dimen.unit24);
        if (getItemViewType(position) == VIEW_TYPE_SEAT_MANAGE_FLIGHT){
            View rootView = holder.itemView.findViewById(R.id.seatOptionItem_cvContainer);
            View separator = holder.itemView.findViewById(R.id.seatOptionItem_vSeparator);

            // Neighbour view types are used to find where this row sits in its run; position + 1
            // on the last row yields NONE.
            int previous = getItemViewType(position - 1);
            int next = getItemViewType(position + 1);

            if (previous == VIEW_TYPE_SEAT_WARNING_MANAGE_FLIGHT || previous == VIEW_TYPE_SEAT_HEADER_MANAGE_FLIGHT) {
                if (next == VIEW_TYPE_SEAT_MANAGE_FLIGHT)
                    MaterialCardViewUtil.Companion.setRoundingTopCorners((MaterialCardView) rootView, cornerSize);
                else if (next == NONE || next == VIEW_TYPE_SEAT_HEADER_MANAGE_FLIGHT)
                    MaterialCardViewUtil.Companion.setRoundingAllCorners(((MaterialCardView) rootView), cornerSize);

            }else if(previous==VIEW_TYPE_SEAT_MANAGE_FLIGHT && (next ==NONE || next== VIEW_TYPE_SEAT_HEADER_MANAGE_FLIGHT)){
                Utils.setViewVisibility(separator, false);

                MaterialCardViewUtil.Companion.setMargin((MaterialCardView) rootView, 0, 0, 0, holder.itemView.getResources().getDimensionPixelSize(R.dimen.unit2));
                MaterialCardViewUtil.Companion.setRoundingBottomCorners(((MaterialCardView) rootView), cornerSize);
            }
        }else if(getItemViewType(position)==VIEW_TYPE_SEAT_WARNING_MANAGE_FLIGHT){
            View rootView = holder.itemView.findViewById(R.id.itemAccessibilityFlightWarning_cvWarning);
            MaterialCardViewUtil.Companion.setRoundingAllCorners(((MaterialCardView) rootView), cornerSize);
        }
    }

    /**
     * In manage mode a header flag outranks the refund-warning flag. Plain mode has only header
     * and seat types. For example, a manage-booking item that is neither header nor warning yields
     * 3. A position equal to the list size yields NONE.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (items.size() != position) {
            if(items.get(position).isManageBooking()) {
                if (items.get(position).isHeader()) {
                    viewType = VIEW_TYPE_SEAT_HEADER_MANAGE_FLIGHT;
                } else if (items.get(position).isRefundWarning()) {
                    viewType = VIEW_TYPE_SEAT_WARNING_MANAGE_FLIGHT;
                } else {
                    viewType = VIEW_TYPE_SEAT_MANAGE_FLIGHT;
                }
            } else {
                if (items.get(position).isHeader()) {
                    viewType = VIEW_TYPE_SEAT_HEADER;
                } else {
                    viewType = VIEW_TYPE_SEAT;
                }
            }
        } else {
            viewType = NONE;
        }
        return viewType;
    }

    /**
     * NONE and any unknown value map to -1, which is not a layout resource.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        int res;
        if (viewType == VIEW_TYPE_SEAT) {
            res = R.layout.item_passenger_seat_detail;
        } else if (viewType == VIEW_TYPE_SEAT_HEADER) {
            res = R.layout.item_seat_flight_header;
        } else if(viewType==VIEW_TYPE_SEAT_HEADER_MANAGE_FLIGHT){
            res = R.layout.item_seat_flight_manage_header;
        } else if(viewType==VIEW_TYPE_SEAT_MANAGE_FLIGHT){
            res = R.layout.item_seat_flight_manage;
        } else if(viewType==VIEW_TYPE_SEAT_WARNING_MANAGE_FLIGHT){
            res = R.layout.item_seat_flight_manage_warning;
        } else {
            res = -1;
        }
        return res;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    @Override
    public BaseSeatDetailVH getViewHolder(View view, int viewType) {
        return null;
    }

    /**
     * Each holder gets the adapter itself as its listener, so clicks in any row end up in
     * onSeatEditClicked or onRefundClicked below. Both manage-mode title and warning holders are
     * built with true as their extra argument. Unknown types return null.
     */
    @Override
    public BaseSeatDetailVH getViewHolder(ViewDataBinding binding, int viewType) {
        if (viewType == VIEW_TYPE_SEAT) {
            BaseSeatDetailVH vh2 = new PassengerSeatDetailVH(binding);
            vh2.setListener(this);
            return vh2;
        } else if (viewType == VIEW_TYPE_SEAT_HEADER) {
            BaseSeatDetailVH vh2 = new SeatOptionTitleVH(binding);
            vh2.setListener(this);
            return vh2;
        } else if(viewType==VIEW_TYPE_SEAT_HEADER_MANAGE_FLIGHT){
                BaseSeatDetailVH vh2 = new SeatOptionManageTitleVH(binding, true);
            vh2.setListener(this);
            return vh2;
        } else if(viewType==VIEW_TYPE_SEAT_MANAGE_FLIGHT){
            BaseSeatDetailVH vh2 = new PassengerSeatDetailManageVH(binding);
            vh2.setListener(this);
            return vh2;
        }else if(viewType==VIEW_TYPE_SEAT_WARNING_MANAGE_FLIGHT){
            BaseSeatDetailVH vh2 = new SeatOptionRefundWarningVH(binding,true);
            vh2.setListener(this);
            return vh2;
        } else {
            return null;
        }
    }

    /**
     * A click is dropped when no edit listener has been set.
     */
    @Override
    public void onSeatEditClicked(String flightSegmentRph, String seat, int passengerIndex) {
        if (listener != null)
            listener.onSeatEditClicked(flightSegmentRph, seat, passengerIndex);
    }

    public void setListener(OnPassengerSeatEditListener listener) {
        this.listener = listener;
    }

    public void setRefundListener(OnPassengerSeatRefundListener listener){
        this.refundListener=listener;
    }

    /**
     * A refund click is dropped when no refund listener has been set.
     */
    @Override
    public void onRefundClicked(String flightSegmentRph, String warningComment){
        if (refundListener != null)
            refundListener.onRefundClicked(flightSegmentRph, warningComment);
    }
}
