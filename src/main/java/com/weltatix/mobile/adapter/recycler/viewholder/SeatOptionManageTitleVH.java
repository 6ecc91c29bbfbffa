/*
 * Binds a flight header item through data binding, for use in seat management lists. When the
 * holder is created with rounding on, it also rounds all four corners of the header's card
 * container. The binding passed in must be an ItemSeatFlightManageHeaderBinding, or the
 * constructor's cast throws.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.databinding.ItemSeatFlightManageHeaderBinding;
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem;
import com.weltatix.mobile.util.MaterialCardViewUtil;

public class SeatOptionManageTitleVH extends BaseSeatDetailVH {
    private final ItemSeatFlightManageHeaderBinding binding;
    private final boolean isRounding;

    public SeatOptionManageTitleVH(ViewDataBinding binding, boolean isRounding) {
        super(binding);
        this.binding = (ItemSeatFlightManageHeaderBinding) binding;
        this.isRounding = isRounding;
    }

    @Override
    public void bind(FlightDetailSeatItem model, int position) {
        super.bind(model, position);
        binding.setFlightDetail(model);
        // The rounding flag is fixed for each holder, so corners are rounded on every bind when it
        // is true. When it is false, corners are never changed. getDimension converts unit24 into
        // a pixel float.
        if (isRounding) {
            float defaultRound = binding.getRoot().getResources().getDimension(R.dimen.unit24);
            MaterialCardViewUtil.Companion.setRoundingAllCorners(binding.itemSeatOptionFlightCvContainer, defaultRound);
        }
    }
}
