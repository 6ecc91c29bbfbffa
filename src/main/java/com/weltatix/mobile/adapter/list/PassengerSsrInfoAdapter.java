/*
 * Shows one row per SsrBaggageInfo and lets the user step a passenger's extra baggage through the
 * ordered list of baggage fares with plus and minus icons. Each holder keeps the bound
 * SsrBaggageInfo and edits it in place. A click sets the quantity first, then looks up the fare
 * index matching that quantity, refreshes the price text, posts a BaggageUpdateEvent on the
 * EventBus and finally re-enables the buttons. Every later step reads the quantity and index
 * written by the earlier ones, so this order matters.
 */
package com.weltatix.mobile.adapter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseActivity;
import com.weltatix.mobile.network.responses.model.THYBaggageFare;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.widget.TTextView;

import app.base.core.bus.EventBus;
import app.base.core.booking.baggage.event.BaggageUpdateEvent;
import app.base.core.booking.baggage.model.SsrBaggageInfo;
import app.base.core.util.AmountFormatter;
import app.base.core.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PassengerSsrInfoAdapter extends RecyclerView.Adapter<PassengerSsrInfoAdapter.PassengerSsrViewHolder> {

    public List<SsrBaggageInfo> items;

    /**
     * Stores the given list itself rather than a copy, so changes the caller makes to it are seen
     * on the next bind.
     */
    public PassengerSsrInfoAdapter(ArrayList<SsrBaggageInfo> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(PassengerSsrViewHolder holder, int position) {
        holder.bindInfo(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public PassengerSsrViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing parent with attachToRoot false gives the row its layout params while leaving the
        // attaching to RecyclerView.
        return new PassengerSsrViewHolder(inflater.inflate(R.layout.item_extra_baggage_info, parent, false));
    }

    public class PassengerSsrViewHolder extends RecyclerView.ViewHolder {

        public SsrBaggageInfo ssrInfo;

        @Bind(R.id.itemExtraBaggage_tvBaggageIcon)
        public TTextView tvTotalBaggage;
        @Bind(R.id.itemExtraBaggage_tvQuantity)
        public TTextView tvQuantity;
        @Bind(R.id.itemExtraBaggage_tvNameInitials)
        public TTextView tvNameInitials;
        @Bind(R.id.itemExtraBaggage_tvPurchasedBaggage)
        public TTextView tvPurchasedBaggage;
        @Bind(R.id.itemExtraBaggage_tvPurchasedBaggageTitle)
        public TTextView tvPurchasedBaggageTitle;
        @Bind(R.id.itemExtraBaggage_tvStandard)
        public TTextView tvStandardBaggage;
        @Bind(R.id.itemExtraBaggage_tvStandardTitle)
        public TTextView tvStandardBaggageTitle;
        @Bind(R.id.itemExtraBaggage_llSelection)
        public LinearLayout llSelection;
        @Bind(R.id.itemExtraBaggage_tvTotalInfo)
        public TTextView tvTotalInfo;
        @Bind(R.id.itemExtraBaggage_ivMinus)
        public AppCompatImageView ivMinus;
        @Bind(R.id.itemExtraBaggage_ivPlus)
        public AppCompatImageView ivPlus;
        @Bind(R.id.itemExtraBaggage_llMinusPlus)
        public ConstraintLayout llMinusPlus;

        public PassengerSsrViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.itemExtraBaggage_ivPlus)
        public void onPlusClick () {

            // Example with fare quantities [5, 10, 20] and index 0: the next quantity is 10 and
            // findFareIndex(10) gives 1. At index 2 the quantity stays 20.
            ssrInfo.setQuantity(getNextQuantity());
            ssrInfo.setFareIndex(findFareIndex(ssrInfo.getQuantity()));
            updateTotalInfo();
            postBaggageUpdate();
            setButtonStates(ssrInfo.getQuantity());
        }

        @OnClick(R.id.itemExtraBaggage_ivMinus)
        public void onMinusClick () {
            // With fare quantities [5, 10, 20] and index 0, the previous quantity is 0.
            // findFareIndex(0) then returns null unless some fare has quantity 0.
            ssrInfo.setQuantity(getPreviousQuantity());
            ssrInfo.setFareIndex(findFareIndex(ssrInfo.getQuantity()));
            updateTotalInfo();
            postBaggageUpdate();
            setButtonStates(ssrInfo.getQuantity());
        }

        public void bindInfo(SsrBaggageInfo ssrInfo) {
            this.ssrInfo = ssrInfo;
            tvNameInitials.setText(ssrInfo.getNameInitials());

            if (ssrInfo.getStandardBaggage() == 0) {
                tvStandardBaggageTitle.setVisibility(View.GONE);
                tvStandardBaggage.setVisibility(View.GONE);
            } else {
                tvStandardBaggageTitle.setVisibility(View.VISIBLE);
                tvStandardBaggage.setText(formatQuantity(ssrInfo.getStandardBaggage(),ssrInfo.getUnit()));
                tvStandardBaggage.setVisibility(View.VISIBLE);
            }

            tvTotalBaggage.setText(formatQuantity(ssrInfo.getTotalBaggage(), ssrInfo.getQuantityUnit()));
            // For infants this unit-only text remains, because updateTotalInfo, which rewrites
            // tvQuantity, is skipped in that branch.
            tvQuantity.setText(ssrInfo.getQuantityUnit());

            if (ssrInfo.isInfant()) {
                llMinusPlus.setVisibility(View.GONE);

                // Requires the row's context to be a BaseActivity, or the cast throws.
                String descInfant =  ((BaseActivity)tvTotalInfo.getContext()).getLocalizedString(R.string.CannotPurchaseExtraBaggageInfant);
                tvTotalInfo.setText(descInfant);
            } else {
                llMinusPlus.setVisibility(View.VISIBLE);
                updateTotalInfo();
            }

            if (ssrInfo.hasPurchasedBaggage()) {
                if (ssrInfo.getPurchasedBaggage() == 0) {
                    tvPurchasedBaggageTitle.setVisibility(View.GONE);
                    tvPurchasedBaggage.setVisibility(View.GONE);
                } else {
                    tvPurchasedBaggageTitle.setVisibility(View.VISIBLE);
                    tvPurchasedBaggage.setText(formatQuantity(ssrInfo.getPurchasedBaggage(),ssrInfo.getUnit()));
                    tvPurchasedBaggage.setVisibility(View.VISIBLE);
                }
            } else {
                tvPurchasedBaggage.setVisibility(View.GONE);
                tvPurchasedBaggageTitle.setVisibility(View.GONE);
            }

           if (ssrInfo.isSelectable()) {
               llSelection.setVisibility(View.VISIBLE);
           } else {
               llSelection.setVisibility(View.GONE);
           }

           // Holders are recycled, so button enablement is recomputed on every bind rather than
           // carried over from the previous item.
           setButtonStates(ssrInfo.getQuantity());
        }

        /**
         * Returns the first index whose fare quantity equals quantity; duplicates resolve to the
         * earliest. It returns null for a null quantity, an empty fare list or no match, and fares
         * with a null quantity are skipped.
         */
        public final Integer findFareIndex(Integer quantity) {
            if (quantity == null) {
                return null;
            }

            if (CollectionUtils.isEmpty(ssrInfo.getBaggageFares())) {
                return null;
            }

            List<THYBaggageFare> fares = ssrInfo.getBaggageFares();
            for (int i = 0; i < fares.size(); i++) {
                THYBaggageFare fare = fares.get(i);

                if (fare.getQuantity() == null) {
                    continue;
                }

                if (fare.getQuantity().compareTo(quantity) == 0) {
                    return i;
                }
            }

            return null;
        }

        public final Integer getNextQuantity() {
            Integer fareIndex = ssrInfo.getFareIndex();
            List<THYBaggageFare> fares = ssrInfo.getBaggageFares();

            // With no fare chosen yet (null index), the first fare is the next one.
            int nextFareIndex = fareIndex == null ? 0 : fareIndex + 1;

            if (CollectionUtils.hasIndex(fares, nextFareIndex)) {
                return ssrInfo.getBaggageFares().get(nextFareIndex).getQuantity();
            } else {
                // Past the last fare the current quantity is kept, so plus stays on the top fare.
                return ssrInfo.getQuantity();
            }
        }

        public final void updateTotalInfo() {
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
            tvQuantity.setText(String.format(Locale.ENGLISH, "%d %s",
                    ssrInfo.getQuantity(), ssrInfo.getQuantityUnit()));


            if (CollectionUtils.isEmpty(ssrInfo.getBaggageFares())) {
                return;
            }

            THYFare fare = getFareAt(ssrInfo.getFareIndex());

            // With no matching fare, the previous total text is left in place unless the quantity
            // is back at 0.
            if (fare == null && ssrInfo.getQuantity() != 0) {
                return;
            }

            String format =  ((BaseActivity)tvTotalInfo.getContext()).getLocalizedString(R.string.BaggageWeightAndPriceDescAnd,
                    formatQuantity(ssrInfo.getQuantity(),ssrInfo.getUnit()),
                    AmountFormatter.format(fare));

            tvTotalInfo.setText(format);
        }

        public final Integer getPreviousQuantity() {
            int fareIndex = ssrInfo.getFareIndex();
            List<THYBaggageFare> fares = ssrInfo.getBaggageFares();

            // Index 0 gives -1, which hasIndex rejects, so stepping below the first fare yields
            // quantity 0.
            int nextFareIndex = fareIndex - 1;

            if (CollectionUtils.hasIndex(fares, nextFareIndex)) {
                return ssrInfo.getBaggageFares().get(nextFareIndex).getQuantity();
            } else {
                return 0;
            }

        }

        public final void setButtonStates(int currentQuantity) {
            // Minus is disabled only at quantity 0, the floor getPreviousQuantity falls back to.
            if (currentQuantity == 0) {
                ivMinus.setEnabled(false);
            }  else {
                ivMinus.setEnabled(true);
            }
            ivPlus.setEnabled(hasNextFare());
        }

        /**
         * @return whether or not traveler has another fare to switch to
         */
        public final boolean hasNextFare() {
            if (CollectionUtils.isEmpty(ssrInfo.getBaggageFares())) {
                return false;
            }

            Integer fareIndex = ssrInfo.getFareIndex();
            // True when no fare is chosen yet or one remains above the current index. With 3
            // fares: index 1 gives 2 > 1, true; index 2 gives false.
            return fareIndex == null || ssrInfo.getBaggageFares().size() - 1 > fareIndex;
        }

        public final String formatQuantity(int weight,String unit){
          return  String.format(Locale.ENGLISH, "%d %s", weight,unit);
        }

        public final void postBaggageUpdate() {
            // The event carries the fare for the current index, which is null once quantity 0 has
            // no matching fare, together with the quantity and passenger.
            EventBus.post(new BaggageUpdateEvent(getFareAt(ssrInfo.getFareIndex()), ssrInfo.getQuantity(), ssrInfo.getPassenger()));
        }

        public final THYFare getFareAt(Integer index) {
            if (index == null) {
                return null;
            }

            if (CollectionUtils.isEmpty(ssrInfo.getBaggageFares())) {
                return null;
            }

            // Null index and empty list both give null; any other index is used as is.
            return ssrInfo.getBaggageFares().get(index).getFare();
        }

    }

}
