/*
 * Shows one RecyclerView row per PriceModel, with the price description's text and the fare
 * formatted as a spannable amount. It reuses the same row layout and view ids as the tax-code
 * list. The holder reads the adapter's details list by position during bind. The list is kept by
 * reference, so the owner must notify the adapter after changing it.
 */
package com.weltatix.mobile.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.reissue.util.model.PriceModel;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

public class TaxesAndFeesPaymentAdapter extends RecyclerView.Adapter<TaxesAndFeesPaymentAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<PriceModel> details;

    public TaxesAndFeesPaymentAdapter(Context context, List<PriceModel> details) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.details = details;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View rowView;
        // A null parent means the root's layout attributes are not applied as parent params at
        // inflate time; RecyclerView assigns defaults when it attaches the row.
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
            PriceModel detail = details.get(position);

            // The description is turned into a string with toString() before the lookup, so a null
            // description throws here during bind.
            text.setText(Strings.getString(detail.getPriceDescription().toString()));
            // The fare is formatted by PriceUtil.getSpannableAmount, as in the tax-code list.
            price.setText(PriceUtil.getSpannableAmount(detail.getFare()));
        }
    }
}
