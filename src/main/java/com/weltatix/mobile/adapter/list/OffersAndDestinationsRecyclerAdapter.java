/*
 * Lists promotions as cards showing an image, the cabin, the arrival city and, for promotions that
 * carry a code, a price and a fare note. Each bind loads the large image with Glide. It also sets
 * a click listener on the card's root that sends the bound position to the
 * OffersAndDestinationsListener. Promotions without a code show only the image, cabin and city,
 * with the price and detail views hidden.
 */
package com.weltatix.mobile.adapter.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYPromotion;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

public class OffersAndDestinationsRecyclerAdapter extends RecyclerView.Adapter<OffersAndDestinationsRecyclerAdapter.ViewHolder> {

    /**
     * The list is held by reference, and positions sent to the listener index into it as it stood
     * when the row was bound.
     */
    private List<THYPromotion> list;
    private OffersAndDestinationsListener listener;

    public OffersAndDestinationsRecyclerAdapter(List<THYPromotion> list, OffersAndDestinationsListener listener){
        this.listener = listener;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cv_offersanddestinations_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindItem(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout root;
        public ImageView ivImage;
        public TTextView tvClass;
        public TTextView tvCity;
        public TTextView pvPrice;
        public TTextView tvDetail;

        public ViewHolder(View itemView) {
            super(itemView);

            root     = itemView.findViewById(R.id.root);
            ivImage  = itemView.findViewById(R.id.frOffersAndDestinationsPage_ivImage);
            tvClass  = itemView.findViewById(R.id.frOffersAndDestinationsPage_tvClass);
            tvCity   = itemView.findViewById(R.id.frOffersAndDestinationsPage_tvCity);
            pvPrice  = itemView.findViewById(R.id.frOffersAndDestinationsPage_pvPrice);
            tvDetail = itemView.findViewById(R.id.frOffersAndDestinationsPage_tvDetail);
        }

        /**
         * Both branches set the visibility and text of every view, because a recycled card may
         * have shown the other kind of promotion. Both also read getImages() without a null check,
         * so each promotion must have an images object.
         */
        public void bindItem(THYPromotion thyPromotion, final int position){

            // A non-null code selects the priced card with detail text, and a null code selects
            // the card with image, cabin and city only.
            if (thyPromotion.getCode() != null){

                // Glide.with(ivImage) ties the request to this view, so a later load into the same
                // recycled view replaces this one.
                Glide.with(ivImage).load(thyPromotion.getImages().getImageLarge()).into(ivImage);
                pvPrice.setVisibility(View.VISIBLE);
                tvDetail.setVisibility(View.VISIBLE);
                tvClass.setText(thyPromotion.getCabin());

                // With no arrival airport the city text is cleared, as rows are reused.
                if (thyPromotion.getArrivalAirport() != null)
                    tvCity.setText(thyPromotion.getArrivalAirport().getCityName());
                else
                    tvCity.setText("");

                // PriceUtil formats the base fare as styled spannable text rather than a plain
                // string.
                pvPrice.setText(PriceUtil.getSpannableAmount(thyPromotion.getBaseFare()));
                // setText resets the detail before the optional append, so rebinding never adds
                // the ticket type twice. For example, ticket type "Flex" gives the all-inclusive
                // text followed by ", Flex", while a null or empty type leaves the text as it is.
                tvDetail.setText(Strings.getString(R.string.AllInclussive));

                if(!TextUtils.isEmpty(thyPromotion.getTicketType()))
                    tvDetail.append(", "+ thyPromotion.getTicketType());

                // The position is captured at bind time and stays unchanged until the row is bound
                // again.
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onPromotionSelected(position);
                    }
                });

            } else {

                Glide.with(ivImage).load(thyPromotion.getImages().getImageLarge()).into(ivImage);
                // GONE is used rather than INVISIBLE, so the hidden price and detail take no space
                // in the card.
                pvPrice.setVisibility(View.GONE);
                tvDetail.setVisibility(View.GONE);
                tvClass.setText(thyPromotion.getCabin());

                if (thyPromotion.getArrivalAirport() != null)
                    tvCity.setText(thyPromotion.getArrivalAirport().getCityName());
                else
                    tvCity.setText("");

                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onPromotionSelected(position);
                    }
                });

            }
        }
    }


    /**
     * The callback receives only the adapter position, not the promotion itself, so the receiver
     * must look up the promotion from that position.
     */
    public interface OffersAndDestinationsListener{

        void onPromotionSelected(int position);
    }
}
