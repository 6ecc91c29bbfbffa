/*
 * Binds a list of THYOriginDestinationOption flights to rows through data binding. It relies on
 * RecyclerViewBaseAdapter for the list handling and supplies only the row layout and a factory
 * that builds ReissuePaymentDetailsFlightVH with the listener, reissue type and ticketed and purge
 * flags. It also implements the flight-detail click callback itself and forwards it to a listener
 * set through setListener. Because each holder receives the listener field's value when it is
 * created, setListener must be called before rows are created for holders to receive it.
 */
package com.weltatix.mobile.adapter.list;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.ReissuePaymentDetailsFlightVH;
import com.weltatix.mobile.databinding.FrReissuePaymentDetailFlightItemBinding;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.reissue.util.OnFlightDetailClickListenerToFragment;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType;

import java.util.ArrayList;

public class ReissuePaymentDetailsFlightRecyclerAdapter extends RecyclerViewBaseAdapter<THYOriginDestinationOption, ReissuePaymentDetailsFlightVH> implements OnFlightDetailClickListenerToFragment {

    /**
     * The same list reference is handed to the base class in the constructor.
     */
    private ArrayList<THYOriginDestinationOption> list;

    private OnFlightDetailClickListenerToFragment listener;

    private ReissueType reissueType;

    private boolean isTicketed;

    private boolean isPurge;

    public ReissuePaymentDetailsFlightRecyclerAdapter(ArrayList<THYOriginDestinationOption> list, ReissueType reissueType, boolean isTicketed, boolean isPurge) {
        super(list);
        this.list = list;
        this.reissueType = reissueType;
        this.isTicketed = isTicketed;
        this.isPurge = isPurge;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every viewType uses this one layout, so all rows share a single binding class.
        return R.layout.fr_reissue_payment_detail_flight_item;
    }

    @Override
    public ReissuePaymentDetailsFlightVH getViewHolder(ViewDataBinding binding, int viewType) {
        // The cast holds only because getItemLayoutId always returns the layout that generates
        // FrReissuePaymentDetailFlightItemBinding.
        return new ReissuePaymentDetailsFlightVH((FrReissuePaymentDetailFlightItemBinding) binding, listener, reissueType, isTicketed,isPurge);
    }

    @Override
    public void onClickedFlightDetail(THYOriginDestinationOption flight) {
        // Clicks that arrive before setListener has been called are dropped instead of throwing.
        if (listener != null) {
            listener.onClickedFlightDetail(flight);
        }
    }

    public void setListener(OnFlightDetailClickListenerToFragment listener) {
        this.listener = listener;
    }

    @Override
    public ReissuePaymentDetailsFlightVH getViewHolder(View view, int viewType) {
        // Rows here are built only from bindings, through the ViewDataBinding overload above.
        return null;
    }
}
