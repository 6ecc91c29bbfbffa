/*
 * Shows one RecyclerView row per THYDetail, with the tax code's text on the left and the fare as a
 * spannable amount on the right. The inflater comes once from the constructor's context.
 * onBindViewHolder hands the position to the holder, which reads the adapter's details list
 * directly. The list is kept by reference, so the owner must notify the adapter after changing it.
 */
package com.weltatix.mobile.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYDetail;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

public class TaxesAndFeesAdapter extends RecyclerView.Adapter<TaxesAndFeesAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<THYDetail> details;

    public TaxesAndFeesAdapter(Context context, List<THYDetail> details) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.details = details;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View rowView;
        // With a null parent the row root's layout attributes are not turned into params here, and
        // RecyclerView supplies default ones when it adds the row.
        rowView = inflater.inflate(R.layout.list_adapter_taxes_and_fees, null);
        return new ViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bindItem(position);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TTextView text;
        public TTextView price;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.dgTaxesAndFeesAdapter_tvFirstTaxCode);
            price = itemView.findViewById(R.id.dgTaxesAndFeesAdapter_tvFirst);
        }

        //BIND ITEM TO AN ATTRIBUTE
        public void bindItem(final int position) {
            THYDetail detail = details.get(position);

            // The tax code is passed to Strings.getString as a key rather than shown as is.
            text.setText(Strings.getString(detail.getTaxCode()));
            // The fare goes through PriceUtil.getSpannableAmount so the amount is shown with its
            // styled formatting.
            price.setText(PriceUtil.getSpannableAmount(detail.getFare()));
        }
    }
}
