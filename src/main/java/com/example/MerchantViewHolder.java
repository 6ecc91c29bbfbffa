/*
 * Holds one inflated merchant row and fills it on demand. create inflates the row layout without
 * attaching it, and bind sets the logo, name and click action for one merchant. The same views are
 * filled again each time the RecyclerView recycles the holder.
 */
package com.example;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexdomain.MerchantSTKInfo;

public class MerchantViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public Context context;

    public MerchantViewHolder(Context context, View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.context = context;
    }

    public static MerchantViewHolder create(Context context, ViewGroup parent) {
        // Passing false leaves attaching to the RecyclerView, which adds rows itself; the parent
        // is still used to build the row's layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.bxsdk_stk_merchant_info_view, parent, false);
        return new MerchantViewHolder(context, view);
    }

    public void bind(MerchantSTKInfo merchant, MerchantAdapter.MerchantSelectListener listener) {
        AppCompatImageView logoView = rootView.findViewById(R.id.appimg_merchant_logo);
        AppCompatTextView nameView = rootView.findViewById(R.id.apptxt_merchant_name);
        CardView cardView = rootView.findViewById(R.id.merchant_cardview);

        ImageLoader2.getInstance().loadImage(context, merchant.getLogoUrl(),
                logoView, null, R.drawable.bxsdk_ic_img_placeholder);

        nameView.setText(merchant.getName());

        // Each bind replaces the card's previous click listener, so a recycled row reports only
        // the merchant it was last bound to.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMerchantSelected(merchant);
            }
        });
    }
}
