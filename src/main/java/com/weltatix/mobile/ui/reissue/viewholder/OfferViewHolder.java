/*
 * Binds one offer row with two selectable halves, a cash price and a mile price, each a container
 * with its own checkbox. bindHolder fills both halves through setPrices, enables only the halves
 * that have a fare and wires their clicks to toggleSelection. It then clears the checked state
 * and, for an already chosen item, replays the click on the selected side. toggleSelection keeps
 * at most one half checked and animates the container backgrounds. notifySelectionChanged turns
 * the two checkbox states into selection or removal callbacks and stores the selected offer on the
 * item.
 */
package com.weltatix.mobile.ui.reissue.viewholder;

import android.graphics.Paint;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.BUPOfferAdapter;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.ui.reissue.util.model.BUPOfferItem;
import com.weltatix.mobile.util.BupUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TCheckBox;

public class OfferViewHolder extends BaseOfferHolder {

    private ConstraintLayout clPrices;
    private ConstraintLayout clMiles;
    private TCheckBox cbPrice;
    private TCheckBox cbMile;
    private AutofitTextView tvPrice;
    private AutofitTextView tvInitialPrice;
    private AutofitTextView tvMiles;
    private AutofitTextView tvInitialMile;
    private AppCompatImageView icMLCampaign;
    private AppCompatImageView icMLCampaignMile;
    /**
     * Set per holder at construction; it only controls whether the campaign icons appear next to a
     * changed price.
     */
    private boolean isMLCampaignExist;

    public OfferViewHolder(View itemView, boolean isMLCampaignExist) {
        super(itemView);
        clPrices = itemView.findViewById(R.id.bupOfferItem_clPrices);
        clMiles = itemView.findViewById(R.id.bupOfferItem_clMile);
        cbPrice = itemView.findViewById(R.id.bupOfferItem_cbPrice);
        cbMile = itemView.findViewById(R.id.bupOfferItem_cbMile);
        tvPrice = itemView.findViewById(R.id.bupOfferItem_tvPrice);
        tvInitialPrice = itemView.findViewById(R.id.bupOfferItem_tvInitialPrice);
        tvMiles = itemView.findViewById(R.id.bupOfferItem_tvMiles);
        tvInitialMile = itemView.findViewById(R.id.bupOfferItem_tvInitialMiles);
        icMLCampaign = itemView.findViewById(R.id.bupOfferItem_icMLCampaign);
        icMLCampaignMile = itemView.findViewById(R.id.bupOfferItem_icMLCampaignMiles);
        this.isMLCampaignExist = isMLCampaignExist;
    }

    @Override
    public <T extends BaseBupAdapterItem> void bindHolder(T item, BUPOfferAdapter.BUPOfferAdapterListener listener, int position) {

        // Anything other than a BUPOfferItem, such as a title item, leaves the holder untouched.
        if (!(item instanceof BUPOfferItem))
            return;

        BupAdapterOfferItem bupItem = (BupAdapterOfferItem) item;

        THYFare price = bupItem.getPrice();
        THYFare milePrice = bupItem.getMilePrice();
        THYFare priceInitial = bupItem.getInitialPrice();
        THYFare milePriceInitial = bupItem.getInitialMilePrice();


        setPrices(tvPrice, clPrices, bupItem.getDiscountFare(), price, priceInitial, tvInitialPrice, icMLCampaign);
        setPrices(tvMiles, clMiles, bupItem.getMileDiscountFare(), milePrice, milePriceInitial, tvInitialMile, icMLCampaignMile);

        // A half without a fare is disabled and its checkbox hidden, so tapping it does not select
        // it.
        clPrices.setEnabled(price != null);
        clMiles.setEnabled(milePrice != null);

        cbPrice.setVisibility(price == null ? View.GONE : View.VISIBLE);

        if (milePrice == null)
            cbMile.setVisibility(View.GONE);

        cbMile.setVisibility(milePrice == null ? View.GONE : View.VISIBLE);

        // Each half passes itself first, so tapping it toggles its own checkbox and unchecks the
        // other.
        clMiles.setOnClickListener(view -> toggleSelection(listener, cbMile, clMiles, cbPrice, clPrices, bupItem, position));
        clPrices.setOnClickListener(view -> toggleSelection(listener, cbPrice, clPrices, cbMile, clMiles, bupItem, position));

        // Holders are reused, so state from a previous item is cleared before the chosen side is
        // restored.
        clearSelectionUI();

        // Restoring a choice goes through toggleSelection, so binding a chosen item also calls
        // onOfferSelected again for this position. For a single offer it also calls
        // onOfferSelectionRemoved for the other side when that side exists.
        if (bupItem.isChosen()) {
            if (BupUtil.isMileOffer(bupItem.getSelectedOffer()))
                toggleSelection(listener, cbMile, clMiles, cbPrice, clPrices, bupItem, position);
            else
                toggleSelection(listener, cbPrice, clPrices, cbMile, clMiles, bupItem, position);

        }

    }

    /**
     * Assumes both container backgrounds are TransitionDrawables; resetTransition returns them to
     * their unselected look at once.
     */
    private void clearSelectionUI() {
        cbMile.setChecked(false);
        cbPrice.setChecked(false);
        ((TransitionDrawable) clPrices.getBackground()).resetTransition();
        ((TransitionDrawable) clMiles.getBackground()).resetTransition();
    }

    /**
     * Decides from the checkbox states after a toggle. A checked cash side selects the cash offer;
     * otherwise a checked mile side selects the mile offer. With both unchecked, the box just
     * toggled tells which offer was removed. With no listener nothing happens, not even the write
     * to the item.
     */
    private void notifySelectionChanged(BUPOfferAdapter.BUPOfferAdapterListener listener, boolean mileIsChecked, boolean priceIsChecked, TCheckBox checkBox, BupAdapterOfferItem bupItem, int position) {
        if (listener == null) {
            return;
        }

        if (priceIsChecked) {
            bupItem.setSelectedOffer(bupItem.getOffer());
            listener.onOfferSelected(bupItem.getOffer(), position);

            // For a single-offer item, picking cash drops the mile offer from the selection, and
            // the mirror case below does the reverse.
            if (bupItem.getMileOffer() != null && bupItem.isSingleOffer())
                listener.onOfferSelectionRemoved(bupItem.getMileOffer(), position);
        }

        else if (mileIsChecked) {
            bupItem.setSelectedOffer(bupItem.getMileOffer());
            listener.onOfferSelected(bupItem.getMileOffer(), position);

            if (bupItem.getOffer() != null && bupItem.isSingleOffer())
                listener.onOfferSelectionRemoved(bupItem.getOffer(), position);
        }
        else if (checkBox.equals(cbMile)) {
            listener.onOfferSelectionRemoved(bupItem.getMileOffer(), position);
        }
        else {
            listener.onOfferSelectionRemoved(bupItem.getOffer(), position);
        }
    }

    /**
     * Fills one half. The initial fare is shown struck through only when it and the current fare
     * both exist and their amounts differ, for example an initial 120 against a current 100. The
     * main text prefers the discount fare, then the current fare. With no current fare it shows
     * the no-offer text, background and gray style.
     */
    private void setPrices(AutofitTextView tvPrice, ConstraintLayout clPrice, THYFare discountFare, THYFare actualFare, THYFare initialFare, AutofitTextView tvInitialPrice, AppCompatImageView icMLCampaign) {
        if (initialFare != null && actualFare != null && initialFare.getAmount() != actualFare.getAmount()) {
            if (isMLCampaignExist) {
                icMLCampaign.setVisibility(View.VISIBLE);
            }
            tvInitialPrice.setVisibility(View.VISIBLE);
            tvInitialPrice.setText(PriceUtil.getSpannableAmount(initialFare));
            tvInitialPrice.setPaintFlags(tvInitialPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        else {
            tvInitialPrice.setVisibility(View.GONE);
            icMLCampaign.setVisibility(View.GONE);
        }
        if (actualFare == null) {
            tvPrice.setText(Strings.getString(R.string.NoOffer));
            clPrice.setBackgroundResource(R.drawable.bup_offer_item_no_offer_background);
            tvPrice.setTextAppearance(clPrice.getContext(),R.style.TextSmall_Bold_Gray);
        }
        else if (discountFare == null) {
            tvPrice.setText(PriceUtil.getSpannableAmount(actualFare));
        }
        else {
            tvPrice.setText(PriceUtil.getSpannableAmount(discountFare));
        }
    }

    /**
     * cbFirst and clFirst are the tapped half, cbSecond and clSecond the other. Checking the first
     * unchecks the second and starts a 5 ms background transition on the first; unchecking just
     * resets it, so at most one half stays checked.
     */
    private void toggleSelection(BUPOfferAdapter.BUPOfferAdapterListener listener, TCheckBox cbFirst, ConstraintLayout clFirst, TCheckBox cbSecond, ConstraintLayout clSecond, BupAdapterOfferItem item, int position) {
        cbFirst.toggle();
        if (cbFirst.isChecked()) {
            if (cbSecond.isChecked()) {
                cbSecond.setChecked(false);
                ((TransitionDrawable) clSecond.getBackground()).resetTransition();
            }
            ((TransitionDrawable) clFirst.getBackground()).startTransition(5);
        }
        else {
            ((TransitionDrawable) clFirst.getBackground()).resetTransition();
        }

        // Reads the holder's own checkboxes rather than cbFirst and cbSecond. This works because
        // every caller passes cbMile and cbPrice, in one order or the other.
        notifySelectionChanged(listener, cbMile.isChecked(), cbPrice.isChecked(), cbFirst, item, position);
    }


}
