/*
 * Shows a list of promotions as RecyclerView rows, one THYPromotion per row. onCreateViewHolder
 * inflates a row, and its ViewHolder binds the views and sets the barrier sides. onBindViewHolder
 * then passes the promotion at that position to bindItem, which fills every text field and wires
 * the buy button. A tap on that button hands the bound promotion to BusProvider.post rather than
 * acting on it here. The caller's list is read directly for every count and bind.
 */
package com.weltatix.mobile.adapter.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.network.responses.model.THYPromotion;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OffersDetailRecyclerAdapter extends RecyclerView.Adapter<OffersDetailRecyclerAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; it must be non-null because getItemCount calls size on it.
     */
    private List<THYPromotion> offers;

    public OffersDetailRecyclerAdapter(List<THYPromotion> offers) {
        this.offers = offers;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_adapter_offers_detail_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindItem(offers.get(position));
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public static final String CABIN_TYPE_BUSINESS = "Business";
        @BindView(R.id.itemOffersDetail_tvFlightWay)
        public TTextView tvFlightWay;
        @BindView(R.id.itemOffersDetail_tvFlightEndDate)
        public TTextView tvFlightEndDate;
        @BindView(R.id.itemOffersDetail_tvPrice)
        public TTextView tvPrice;
        @BindView(R.id.itemOffersDetail_tvDeparturePort)
        public TTextView tvDeparturePort;
        @BindView(R.id.itemOffersDetail_tvArrivalPort)
        public TTextView tvArrivalPort;
        @BindView(R.id.itemOffersDetail_tvCabinType)
        public TTextView tvCabinType;
        @BindView(R.id.itemOffersDetail_tvDepartureDateInterval)
        public TTextView tvDeparturePeriodInterval;
        @BindView(R.id.itemOffersDetail_tvTicketPeriodInterval)
        public TTextView tvTicketPeriodInterval;
        @BindView(R.id.itemOffersDetail_tvFlightDays)
        public TTextView tvFlightDays;

        @BindView(R.id.itemOffersDetail_btBuyTicket)
        public TButton btBuyPromotion;

        @BindView(R.id.portBarrier)
        public Barrier portBarrier;

        @BindView(R.id.detailBarrier)
        public Barrier detailBarrier;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through
            // OffersDetailRecyclerAdapter$ViewHolder_ViewBinding, so the barrier calls below must
            // come after it.
            ButterKnife.bind(this, itemView);
            // Barriers follow the layout direction
            portBarrier.setType(Utils.isRTL() ? Barrier.LEFT : Barrier.RIGHT);

            // The side is chosen once per holder, and recycled holders keep it.
            detailBarrier.setType(Utils.isRTL() ? Barrier.LEFT : Barrier.RIGHT);

        }

        /**
         * Sets every view on each call, so nothing from a promotion shown earlier in a recycled
         * holder survives.
         */
        public void bindItem(final THYPromotion item) {

            // The first part is a localized string and the second is the ticket type, joined as
            // "first | second".
            tvFlightWay.setText(String.format("%s | %s",
                    Strings.getString(R.string.AllInclussive), item.getTicketType()));
            tvCabinType.setText(item.getCabin());
            // Null or empty remaining-day text hides the line. The else branch must set VISIBLE
            // again because a recycled holder may have been hidden for a previous promotion.
            if (TextUtils.isEmpty(item.getRemainingDay())) {
                tvFlightEndDate.setVisibility(View.GONE);
            } else {
                tvFlightEndDate.setVisibility(View.VISIBLE);
                tvFlightEndDate.setText(Strings.getString(R.string.PromotionLastDateAnd,
                        item.getRemainingDay()));
            }

            tvDeparturePort.setText(getPortName(item.getDepartureAirport()));
            tvArrivalPort.setText(getPortName(item.getArrivalAirport()));

            tvPrice.setText(PriceUtil.getSpannableAmount(item.getBaseFare()));

            tvDeparturePeriodInterval.setText(timePeriodIntervalOf(item.getDepartureStartDate(),
                    item.getDepartureEndDate()));
            tvTicketPeriodInterval.setText(timePeriodIntervalOf(item.getTicketingStartDate(),
                    item.getTicketingEndDate()));

            tvFlightDays.setText(item.getFlightDays());

            // Each bind replaces the old listener with one that captures this item, so a tap
            // always posts the promotion currently shown.
            btBuyPromotion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BusProvider.post(item);
                }
            });

        }

        /**
         * Formats the name followed by the code in parentheses, e.g. a port named Istanbul with
         * code IST gives "Istanbul (IST)".
         */
        private String getPortName(THYPort port) {
            return (String.format("%s (%s)", port.getName(), port.getCode()));
        }

        /**
         * Prints each date as two-digit day, two-digit month and four-digit year separated by
         * dashes, and joins the two results with " - ". A new formatter is built on every call.
         */
        private String timePeriodIntervalOf(Date loStartDate, Date loEndDate) {
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            dateFormat.format(loStartDate);
            return String.format(("%s - %s"), dateFormat.format(loStartDate),
                    dateFormat.format(loEndDate));
        }

    }

}
