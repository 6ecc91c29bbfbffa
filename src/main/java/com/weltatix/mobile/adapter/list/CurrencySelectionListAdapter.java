/*
 * Lists currencies, each with a symbol, a name and a checkbox, and checks the row whose name
 * matches the selected currency string given at construction. Tapping either the row or its
 * checkbox goes through one click path, which reports the currency to the listener only when the
 * checkbox ends up checked. The adapter never changes selectedCurrency and never unchecks other
 * rows itself, so a new selection shows across the list only after the adapter's data is bound
 * again.
 */
package com.weltatix.mobile.adapter.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYCurrency;
import com.weltatix.mobile.util.TypeFaces;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

public class CurrencySelectionListAdapter extends RecyclerView.Adapter<CurrencySelectionListAdapter.ViewHolder> {

    /**
     * Receives a currency only when its row becomes checked; unchecking a row produces no call.
     */
    public interface CurrencySelectListener {
        void onCurrencySelected(THYCurrency currency);
    }

    private List<THYCurrency> currencyList;
    private CurrencySelectListener currencySelectListener;
    /**
     * Compared with each currency's name through TextUtils.equals, so a null selection checks only
     * rows whose name is also null.
     */
    private String selectedCurrency;

    public CurrencySelectionListAdapter(List<THYCurrency> currencyList, CurrencySelectListener currencySelectListener, String selectedCurrency) {

        this.currencyList = currencyList;
        this.currencySelectListener = currencySelectListener;
        this.selectedCurrency = selectedCurrency;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_adapter_currency, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bindView(currencyList.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return currencyList == null ? 0 : currencyList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TTextView tvCurrencySymbol;
        public TTextView tvCurrency;
        public TCheckBox cbSelect;
        public RelativeLayout rlCurrency;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCurrencySymbol = itemView.findViewById(R.id.itemCurrency_tvCurrencySymbol);
            tvCurrency = itemView.findViewById(R.id.itemCurrency_tvCurrency);
            cbSelect = itemView.findViewById(R.id.itemCurrency_cbSelect);
            rlCurrency = itemView.findViewById(R.id.itemCurrency_rlCurrency);
        }

        public void bindView(final THYCurrency keyValue) {
            // Only the exact names "SAR" or "sar" get the Katibeh typeface for the symbol; mixed
            // case such as "Sar" falls to the normal font. The typeface is set in both branches
            // because a recycled holder may still carry the other one.
            if (!TextUtils.isEmpty(keyValue.getName()) && (keyValue.getName().equals("SAR") ||
                    keyValue.getName().equals("SAR".toLowerCase()))) {
                tvCurrencySymbol.setTypeface(TypeFaces.getKatibehTypeface(tvCurrencySymbol.getContext()));
            } else {
                tvCurrencySymbol.setTypeface(TypeFaces.getFont(tvCurrencySymbol.getContext(),
                        FontType.parse(FontType.NORMAL.getIndex())));
            }

            tvCurrency.setText(keyValue.getName());
            tvCurrencySymbol.setText(keyValue.getCurrencySign());
            // The check state is worked out again on every bind, so a recycled row does not keep
            // the previous currency's state.
            cbSelect.setChecked(TextUtils.equals(keyValue.getName(), selectedCurrency));


            // A row tap toggles the checkbox and then calls callOnClick, which runs the checkbox
            // listener without toggling it again, so both taps share one code path.
            rlCurrency.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cbSelect.setChecked(!cbSelect.isChecked());
                    cbSelect.callOnClick();
                }
            });


            cbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the checked state is reported; a tap that unchecks the box does nothing
                    // further.
                    if (((TCheckBox) view).isChecked()) {
                        if (currencySelectListener != null)
                            currencySelectListener.onCurrencySelected(keyValue);
                    }
                }
            });
        }
    }
}
