/*
 * Lists installment options, one row per THYInstallmentOption, with bank name, card name and the
 * offered installment counts joined by hyphens. The inflater is fetched once from the
 * constructor's Context and reused for every row. The view holder reads the adapter's list by
 * position each time it is bound.
 */
package com.weltatix.mobile.adapter.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYInstallmentOption;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

public class InstallmentOptionsListAdapter extends RecyclerView.Adapter<InstallmentOptionsListAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<THYInstallmentOption> list;

    public InstallmentOptionsListAdapter(Context mContext,  List<THYInstallmentOption> list) {
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it. Its layout params are then replaced so
        // each row fills the width and wraps its height.
        View v =  inflater.inflate(R.layout.list_adapter_booking_add_installment_options,parent,false);
        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindItem(position);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    //---------------------- VIEW HOLDERS -----------------------
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TTextView tvBankName;
        public TTextView tvCardName;
        public TTextView tvInstallmentSize;


        public ViewHolder(View itemView) {
            super(itemView);
            tvBankName = itemView.findViewById(R.id.listAdaperInstallmentOptions_tvBankName);
            tvCardName = itemView.findViewById(R.id.listAdaperInstallmentOptions_tvCardName);
            tvInstallmentSize = itemView.findViewById(R.id.listAdaperInstallmentOptions_tvInstallmentSize);
        }
        public void bindItem(int position) {
            // Reads the adapter's list. The local variable named list a few lines down shadows
            // that field for the rest of this method.
            THYInstallmentOption fareItem =list.get(position);

            tvBankName.setText(fareItem.getBankName());
            tvCardName.setText(fareItem.getCardName());
            StringBuilder sb = new StringBuilder();
            List<Integer> list = fareItem.getInstallmentList();
            // A null installment list leaves the count text empty rather than failing.
            if (list != null) {
                for (Integer integer : list) {
                    // A hyphen goes in only once the builder already holds text, so [2, 3, 6]
                    // becomes "2-3-6" and [9] stays "9".
                    if (!TextUtils.isEmpty(sb)) {
                        sb.append("-");
                    }
                    sb.append(integer);
                }
            }
            tvInstallmentSize.setText(sb.toString());
        }
    }
}
