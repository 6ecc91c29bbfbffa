/*
 * ListView adapter over a fixed array of installment options, one row per entry, with each row id
 * equal to its position. Recycled rows are rebound in getView, which builds the count text and the
 * amount text through FormatUtils. selectedIndex is fixed at construction and marks one row
 * through the view's selected state.
 */
package com.example;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexdomain.Installment;

/**
 * The installment options of the installment dialog: the count (or its label when the payment
 * offers labels) and the amount of each payment; the selected option is marked.
 */
public class InstallmentAdapter extends BaseAdapter {
    private final Context context;
    private final Installment[] installments;
    private final boolean instDescAvailable;
    /**
     * Position of the marked row; a value outside 0 to length-1, such as -1, marks no row.
     */
    private final int selectedIndex;

    public InstallmentAdapter(Context context, Installment[] installments, boolean instDescAvailable, int selectedIndex) {
        this.context = context;
        this.installments = installments;
        this.instDescAvailable = instDescAvailable;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return installments.length;
    }

    @Override
    public Installment getItem(int position) {
        return installments[position];
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so row N always reports id N.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row is rebound in full below, so no text from its earlier position remains.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.bxsdk_item_installment, parent, false);
        Installment installment = getItem(position);
        TextView countText = view.findViewById(R.id.apptxt_installment_count);
        TextView amountText = view.findViewById(R.id.apptxt_installment_amount);
        countText.setText(FormatUtils.formatInstallment(context, installment.getNofInst(), installment.getExpInst(), instDescAvailable));
        // The option's amount text is parsed first and then formatted, so the row shows the form
        // FormatUtils produces rather than the raw value.
        amountText.setText(FormatUtils.formatAmount(context, FormatUtils.parseAmount(installment.getAmountInst(), true), true, true));
        // This is set on every bind, to true or false, because a recycled view may still be
        // selected from the row it showed before.
        view.setSelected(position == selectedIndex);
        return view;
    }
}
