/*
 * Shows BUP items, each a title, an offer or a voucher, in a RecyclerView. getItemViewType picks
 * one of three view types per item, onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder passes the item, the shared listener and the position to the holder's
 * bindHolder. The isMLCampaignExist flag is fixed at construction and given to offer holders when
 * they are created.
 */
package com.weltatix.mobile.adapter.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYOffer;
import com.weltatix.mobile.ui.reissue.viewholder.BaseBupAdapterItem;
import com.weltatix.mobile.ui.reissue.viewholder.BaseOfferHolder;
import com.weltatix.mobile.ui.reissue.viewholder.OfferTitleHolder;
import com.weltatix.mobile.ui.reissue.viewholder.OfferViewHolder;
import com.weltatix.mobile.ui.reissue.viewholder.OfferVoucherHolder;

import java.util.List;

public class BUPOfferAdapter<T extends BaseBupAdapterItem> extends RecyclerView.Adapter<BaseOfferHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_OFFER = 2;
    private static final int TYPE_VOUCHER = 3;

    private List<T> bupItems;
    private BUPOfferAdapterListener listener;
    /**
     * Passed only to offer holders, at creation time.
     */
    private boolean isMLCampaignExist;

    @Override
    public BaseOfferHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_HEADER: {
                return new OfferTitleHolder(inflater.inflate(R.layout.item_bup_header, parent, false));
            }
            case TYPE_VOUCHER: {
                return new OfferVoucherHolder(inflater.inflate(R.layout.item_bup_voucher, parent, false));
            }
            // TYPE_OFFER and any other type both get an offer holder.
            default: {
                return new OfferViewHolder(inflater.inflate(R.layout.item_bup_offer, parent, false), isMLCampaignExist);
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseOfferHolder holder, int position) {
        holder.bindHolder(bupItems.get(position), listener, position);
    }

    public BUPOfferAdapter(List<T> bupItems, BUPOfferAdapterListener listener, boolean isMLCampaignExist) {
        this.bupItems = bupItems;
        this.listener = listener;
        this.isMLCampaignExist = isMLCampaignExist;
    }

    @Override
    public int getItemViewType(int position) {
        // Voucher is checked first, so an item that is both voucher and title gets the voucher
        // layout.
        if (bupItems.get(position).isVoucher()) {
            return TYPE_VOUCHER;
        } else {
            return bupItems.get(position).isTitle() ? TYPE_HEADER : TYPE_OFFER;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no position is ever bound or typed.
        return bupItems == null ? 0 : bupItems.size();
    }

    public interface BUPOfferAdapterListener {
        void onOfferSelected(THYOffer offer, int position);

        void onOfferSelectionRemoved(THYOffer offer, int position);
    }
}
