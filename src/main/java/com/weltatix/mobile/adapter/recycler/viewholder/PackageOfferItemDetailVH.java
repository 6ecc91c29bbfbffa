/*
 * Fills one detail row of a package offer with a flight's departure and arrival airport codes and
 * a nested list of the services in that packet. The airportsVisible flag is fixed per holder. It
 * decides whether the airport block shows and how the nested list is padded, and it is passed on
 * to the nested adapter.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.view.View;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.adapter.PackageOffersDetailInnerAdapter;
import com.weltatix.mobile.application.BindableViewHolder;
import com.weltatix.mobile.databinding.ItemPackageOffersDetailListItemBinding;
import com.weltatix.mobile.network.responses.model.THYPacketView;
import com.weltatix.mobile.util.RecyclerViewUtil;

public class PackageOfferItemDetailVH extends BindableViewHolder<ItemPackageOffersDetailListItemBinding, THYPacketView> {

    private final boolean airportsVisible;

    public PackageOfferItemDetailVH(ItemPackageOffersDetailListItemBinding binding, boolean airportsVisible) {
        super(binding);
        this.airportsVisible = airportsVisible;
    }

    @Override
    public void bind(THYPacketView model, int position) {
        super.bind(model, position);

        // setPadding replaces all four sides, so each branch sets the full padding. The left inset
        // of unit64 applies only when the airport block is visible; both cases get unit12 at the
        // bottom.
        if (airportsVisible) {
            getBinding().itemPackageOffersInnerListFlightContainer.setVisibility(View.VISIBLE);
            getBinding().itemPackageOffersInnerListRvPacketView.setPadding((int) context.getResources().getDimension(R.dimen.unit64), 0, 0, (int) context.getResources().getDimension(R.dimen.unit12));
        } else {
            getBinding().itemPackageOffersInnerListFlightContainer.setVisibility(View.GONE);
            getBinding().itemPackageOffersInnerListRvPacketView.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.unit12));
        }

        getBinding().itemPackageOffersDetailListItemTvOriginAirport.setText(model.getDepartureAirportCode());
        getBinding().itemPackageOffersInnerListTvDestinationAirport.setText(model.getArrivalAirportCode());
        getBinding().itemPackageOffersInnerListRvPacketView.setLayoutManager(RecyclerViewUtil.getLayoutManager(context));
        // A fresh layout manager and adapter are built on every bind, so a recycled holder never
        // shows the services of the row it showed before.
        getBinding().itemPackageOffersInnerListRvPacketView.setAdapter(new PackageOffersDetailInnerAdapter(model.getServiceList(), airportsVisible));
    }
}
