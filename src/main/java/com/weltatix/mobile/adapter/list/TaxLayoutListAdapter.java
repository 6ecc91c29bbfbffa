/*
 * Renders a list of price breakdown rows in a ListView, with each row showing a formatted price
 * and a label. The label acts as a tappable link only for tax-and-fees rows. The adapter reads the
 * list passed to its constructor directly, so its count and items follow that list. One listener,
 * set through setListener, receives the position of the tapped row. Views are reused, so getView
 * resets the click handler, clickable and enabled state, and text style on every bind.
 */
package com.weltatix.mobile.adapter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.common.util.model.PriceBreakDownViewModel;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

public class TaxLayoutListAdapter extends BaseAdapter {

    private List<PriceBreakDownViewModel> list;
    private TaxAndFeesClickListener listener;

    public TaxLayoutListAdapter(List<PriceBreakDownViewModel> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflating with a null parent means the row root gets no layout params from the
            // ListView at inflate time.
            v = inflater.inflate(R.layout.list_adapter_cvtaxlayout_item, null);
        }

        TTextView tvPrice = v.findViewById(R.id.cvTaxLayout_tvPrice);
        TTextView tvText = v.findViewById(R.id.cvTaxLayout_tvText);

        PriceBreakDownViewModel viewModel = (PriceBreakDownViewModel) getItem(position);

        // A recycled view may come from either kind of row, so each branch sets listener,
        // clickable, enabled and style explicitly; skipping one would let a plain row keep a tax
        // row's link behaviour.
        if (viewModel.isTaxAndFees()) {
            tvText.setTextAppearance(parent.getContext(), R.style.TextSmall_Bold_Blue);
            // The listener field is read when the tap happens, so setListener may be called after
            // rows are already bound.
            tvText.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClickTaxAndFees(position);
                }
            });

            // For an award paid with miles, the tax row keeps its click handler but is disabled
            // and greyed, and a disabled view does not deliver clicks.
            if (viewModel.isAwardMilepaidWithMile()) {
                tvText.setClickable(false);
                tvText.setEnabled(false);
                tvText.setTextAppearance(parent.getContext(), R.style.TextSmall_Bold_Gray);
            } else {
                tvText.setClickable(true);
                tvText.setEnabled(true);
                tvText.setTextAppearance(parent.getContext(), R.style.TextSmall_Bold_Blue);
            }
        } else {
            tvText.setOnClickListener(null);
            tvText.setClickable(false);
            tvText.setEnabled(true);
            tvText.setTextAppearance(parent.getContext(), R.style.TextSmall_Bold_Gray);
        }

        tvPrice.setText(viewModel.getSpannedPrice());
        // A non-zero resource id wins and is read as HTML through Strings.getStringHtml; with
        // resId 0 the model's plain text is shown instead.
        tvText.setText(viewModel.getResId() != 0 ? Strings.getStringHtml(viewModel.getResId()) : viewModel.getText());

        return v;
    }

    public void setListener(TaxAndFeesClickListener listener) {
        this.listener = listener;
    }

    public interface TaxAndFeesClickListener {
        void onClickTaxAndFees(int position);
    }
}
