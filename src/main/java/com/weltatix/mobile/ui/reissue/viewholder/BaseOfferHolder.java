/*
 * Base view holder for the offer list. bindHolder receives any item type, the adapter listener for
 * selection callbacks, and the adapter position.
 */
package com.weltatix.mobile.ui.reissue.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.adapter.list.BUPOfferAdapter;

public abstract class BaseOfferHolder extends RecyclerView.ViewHolder {


    public BaseOfferHolder(View itemView) {
        super(itemView);
    }

    public abstract <T extends BaseBupAdapterItem> void bindHolder(T item, BUPOfferAdapter.BUPOfferAdapterListener listener, int position);
}
