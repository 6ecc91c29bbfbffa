/*
 * Shows merchants in a RecyclerView. Each row is built by MerchantViewHolder.create and then bound
 * to the merchant at its position. Every row gets the same selection listener, so a tap reports
 * that row's merchant.
 */
package com.example;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lantefen.bexandroidsdk.n.bexdomain.MerchantSTKInfo;

import java.util.List;

public class MerchantAdapter extends RecyclerView.Adapter<MerchantViewHolder> {
    public Context context;
    public List<MerchantSTKInfo> merchants;
    public MerchantSelectListener listener;

    public MerchantAdapter(Context context, List<MerchantSTKInfo> merchants, MerchantSelectListener listener) {
        this.context = context;
        this.merchants = merchants;
        this.listener = listener;
    }

    @Override
    public MerchantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MerchantViewHolder.create(context, parent);
    }

    @Override
    public void onBindViewHolder(MerchantViewHolder holder, int position) {
        holder.bind(merchants.get(position), listener);
    }

    @Override
    public int getItemCount() {
        // Reads the stored list reference on each call, so later changes the caller makes to that
        // list change the count.
        return merchants.size();
    }

    public interface MerchantSelectListener {
        void onMerchantSelected(MerchantSTKInfo merchant);
    }
}
