/*
 * Binds a flight option row in the reissue payment details: the holder keeps the listener and the
 * reissue type, ticketed and purge flags given at construction, and on each bind passes the model
 * and those flags to the row's custom view, with a click on that view reported to the listener
 * along with the bound model.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import com.weltatix.mobile.application.BindableViewHolder;
import com.weltatix.mobile.databinding.FrReissuePaymentDetailFlightItemBinding;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.reissue.util.OnFlightDetailClickListenerToFragment;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType;

public class ReissuePaymentDetailsFlightVH extends BindableViewHolder<FrReissuePaymentDetailFlightItemBinding, THYOriginDestinationOption> {

    private OnFlightDetailClickListenerToFragment listener;

    private ReissueType reissueType;
    private boolean isTicketed;
    private boolean isPurge;

    public ReissuePaymentDetailsFlightVH(FrReissuePaymentDetailFlightItemBinding binding, OnFlightDetailClickListenerToFragment listener, ReissueType reissueType, boolean isTicketed, boolean isPurge) {
        super(binding);
        this.listener = listener;
        this.reissueType = reissueType;
        this.isTicketed = isTicketed;
        this.isPurge = isPurge;
    }

    @Override
    public void bind(THYOriginDestinationOption model, int position) {
        super.bind(model, position);

        // The lambda captures this bind's model, so rebinding replaces the listener and a click
        // reports the option currently shown.
        getBinding().cvPaymentDetailsRoot.setListener(() -> listener.onClickedFlightDetail(model));
        getBinding().cvPaymentDetailsRoot.refreshViewContent(model, reissueType, isTicketed, isPurge, false);
    }
}
