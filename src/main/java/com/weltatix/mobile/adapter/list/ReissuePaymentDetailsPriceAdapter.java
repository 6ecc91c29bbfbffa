/*
 * Binds a list of PriceModel entries to price rows through data binding on top of
 * RecyclerViewBaseAdapter. getViewHolder builds each ReissuePaymentDetailsPriceVH with the current
 * listener. The adapter also acts as a tax-and-fees callback that passes the tapped position on to
 * the listener set by setListener. Call setListener before rows are created, because holders keep
 * the value they receive at creation.
 */
package com.weltatix.mobile.adapter.list;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.ReissuePaymentDetailsPriceVH;
import com.weltatix.mobile.databinding.FrReissuePaymentDetailPriceItemBinding;
import com.weltatix.mobile.ui.reissue.util.SetOnTaxAndFeesSelectedListener;
import com.weltatix.mobile.ui.reissue.util.model.PriceModel;

import java.util.ArrayList;

public class ReissuePaymentDetailsPriceAdapter extends RecyclerViewBaseAdapter<PriceModel, ReissuePaymentDetailsPriceVH> implements SetOnTaxAndFeesSelectedListener {

    /**
     * Null until setListener is called; holders created before that receive null.
     */
    private SetOnTaxAndFeesSelectedListener listener;

    public ReissuePaymentDetailsPriceAdapter(ArrayList<PriceModel> list) {
        super(list);
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.fr_reissue_payment_detail_price_item;
    }

    @Override
    public ReissuePaymentDetailsPriceVH getViewHolder(ViewDataBinding binding, int viewType) {
        // The cast relies on the single layout from getItemLayoutId generating
        // FrReissuePaymentDetailPriceItemBinding.
        return new ReissuePaymentDetailsPriceVH((FrReissuePaymentDetailPriceItemBinding) binding, listener);
    }

    @Override
    public void setOnTaxAndFeesSelected(int adapterPosition) {
        // The adapter position is forwarded unchanged, and calls with no listener set are ignored.
        if (listener != null) listener.setOnTaxAndFeesSelected(adapterPosition);
    }

    public void setListener(SetOnTaxAndFeesSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ReissuePaymentDetailsPriceVH getViewHolder(View view, int viewType) {
        // Holders here come only from the binding-based overload above.
        return null;
    }

}
