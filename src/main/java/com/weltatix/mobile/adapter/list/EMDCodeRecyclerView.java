/*
 * Lists the EMD numbers from a list of THYEMDInfo items, putting each row's 1-based position in
 * parentheses before it. The inflater is built once from the given context and reused for every
 * row.
 */
package com.weltatix.mobile.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYEMDInfo;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

public class EMDCodeRecyclerView extends RecyclerView.Adapter<EMDCodeRecyclerView.EMDViewHolder> {

    private LayoutInflater inflater;
    private List<THYEMDInfo> codes;

    public EMDCodeRecyclerView(Context context, List<THYEMDInfo> codes) {
        inflater = LayoutInflater.from(context);
        this.codes = codes;
    }

    @Override
    public EMDViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.emd_code_list_item, parent, false);
        return new EMDViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EMDCodeRecyclerView.EMDViewHolder holder, int position) {
        holder.bindItem(position, codes.get(position).getEmdNumber());
    }

    @Override
    public int getItemCount() {
        // codes must be non-null whenever the list is laid out, since its size is read directly.
        return codes.size();
    }


    public class EMDViewHolder extends RecyclerView.ViewHolder {

        public TTextView tvOrder;
        public TTextView tvCode;

        public EMDViewHolder(View itemView) {
            super(itemView);
            tvOrder = itemView.findViewById(R.id.tv_emdCodeOrder);
            tvCode = itemView.findViewById(R.id.tv_emdCode);
        }

        public void bindItem(int pos, String code) {
            // Position 0 shows "(1)" and position 4 shows "(5)".
            tvOrder.setText("("+(pos+1)+")");
            tvCode.setText(code);
        }

    }

}
