/*
 * Shows a list of payment type items, one tappable row each, and reports the tapped item to a
 * listener given at construction. onCreateViewHolder inflates a row and onBindViewHolder hands the
 * position to the row's holder. The holder then reads the item from the adapter's list and fills
 * the name, an optional description and two flag-driven icons. The holder is an inner class, so it
 * shares the adapter's list and listener directly. A null list is shown as an empty list.
 */
package com.weltatix.mobile.adapter.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYPaymentTypeItem;

import java.util.List;

public class PickPaymentMethodAdapter extends RecyclerView.Adapter<PickPaymentMethodAdapter.ViewHolder>{

    /**
     * Held as passed in and read by position on every bind, so its size must stay in step with
     * what getItemCount last reported.
     */
    private List<THYPaymentTypeItem> list;
    /**
     * Called on each row tap without a null check, so it must be non-null before any row can be
     * clicked.
     */
    private OnPaymentSelectListener listener;
    public PickPaymentMethodAdapter(List<THYPaymentTypeItem> list, OnPaymentSelectListener listener){
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself when it lays it out.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pick_payment_method, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
       holder.bindItem(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so bindItem is never reached with a null list.
        return list == null ? 0 : list.size();
    }

    /**
     * Non-static so bindItem can reach the adapter's list and listener without extra parameters.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tvPaymentMethod;

        public TextView tvPaymentMethodDesc;

        public ImageView imTick;

        public ImageView imCheck;

        public View itemView;
        /**
         * Views are looked up once here and reused on every rebind of this recycled row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvPaymentMethod = itemView.findViewById(R.id.itemPickPayment_tvPaymentMethod);

            tvPaymentMethodDesc = itemView.findViewById(R.id.itemPickPayment_tvPaymentMethodDesc);

            imTick = itemView.findViewById(R.id.itemPickPayment_imTick);

            imCheck = itemView.findViewById(R.id.itemPickPayment_imCheck);

            this.itemView = itemView;
        }

        public void bindItem(Integer position) {
            THYPaymentTypeItem item = list.get(position);
            tvPaymentMethod.setText(item.getPaymentType());

            // TextUtils.isEmpty is true for both null and "", and GONE removes the description
            // line from the layout rather than leaving a blank gap.
            if(TextUtils.isEmpty(item.getDescription())){
                tvPaymentMethodDesc.setVisibility(View.GONE);
            }
            else{
                tvPaymentMethodDesc.setVisibility(View.VISIBLE);
                tvPaymentMethodDesc.setText(item.getDescription());
            }

            // Both branches set visibility explicitly because a recycled holder keeps whatever an
            // earlier item left visible.
            if(item.isSaved()){
                imTick.setVisibility(View.VISIBLE);
            }
            else{
                imTick.setVisibility(View.GONE);
            }

            if(item.isCM()){
                imCheck.setVisibility(View.VISIBLE);
            }
            else{
                imCheck.setVisibility(View.GONE);
            }

            // The click listener is replaced on each bind, so a tap always reports the item
            // currently shown, not one from an earlier binding.
            itemView.setOnClickListener(v -> listener.onPaymentTypeSelected(item));

        }
    }
    public interface OnPaymentSelectListener {
        void onPaymentTypeSelected(THYPaymentTypeItem item);
    }
}
