/*
 * Shows a dialog, titled with the TaxesAndFees string, that lists the given price models in a
 * vertical RecyclerView. The constructor copies the caller's models into its own list, looks up
 * the list view, then attaches an adapter and a layout manager to it.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.TaxesAndFeesPaymentAdapter;
import com.weltatix.mobile.ui.reissue.util.model.PriceModel;

import java.util.ArrayList;
import java.util.List;

public class DGTaxesAndFeesPaymentList extends DGBase {

    /**
     * Filled once in the constructor, in the caller's order. The adapter is built over this list,
     * not over the caller's list.
     */
    private ArrayList<PriceModel> details = new ArrayList<>();
    private RecyclerView lvTaxes;
    private TaxesAndFeesPaymentAdapter adapter;

    public DGTaxesAndFeesPaymentList(Context context, List<PriceModel> details) {
        super(context);

        setTitle(R.string.TaxesAndFees);

        // Must run before the RecyclerView is configured below, since it is what assigns lvTaxes.
        setUI();
        // The details argument must be non-null, because size() is called on it.
        for (int i = 0; i < details.size(); i++) {
            this.details.add(i,details.get(i));
        }
        adapter = new TaxesAndFeesPaymentAdapter(getContext(), this.details);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        lvTaxes.setNestedScrollingEnabled(false);
        lvTaxes.setLayoutManager(layoutManager);
        lvTaxes.setAdapter(adapter);
    }

    private void setUI() {
        lvTaxes = findViewById(R.id.dgTaxesAndFees_lvTaxes);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dg_taxes_and_fees;
    }
}
