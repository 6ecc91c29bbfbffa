/*
 * Binds a package offer that covers several passenger services and shows them as swipeable pages
 * with a page indicator. After the base holder binds the shared fields, bind gives the pager a new
 * adapter over the offer's passenger service list. It then sets the gap between pages and attaches
 * the indicator to the pager.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.view.View;

import butterknife.BindView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.pager.PackageOffersMultiplePagerAdapter;
import com.weltatix.mobile.ui.packageoffers.model.PackageOfferSelectListener;
import com.weltatix.mobile.ui.packageoffers.model.PackageOfferViewModel;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.TWrapViewPager;
import com.weltatix.mobile.widget.indicator.CirclePageIndicator;

public class PackageOfferMultipleVH extends PackageOfferBaseVH{
    @BindView(R.id.itemPackageOffers_vpPager)
    public TWrapViewPager vpPager;

    @BindView(R.id.itemPackageOffers_vpIndicator)
    public CirclePageIndicator vpIndicator;

    /**
     * These fields reuse the names of the price and selection fields seen through
     * PackageOfferBaseVH and hide them inside this class, so the binding fills both copies with
     * the same views.
     */
    @BindView(R.id.itemPackageOffers_tvInitialBaseFare)
    public TTextView tvInitialBaseFare;

    @BindView(R.id.itemPackageOffers_tvBaseFare)
    public TTextView tvBaseFare;

    @BindView(R.id.itemPackageOffers_tvInitialBaseFareMile)
    public TTextView tvInitialBaseFareMile;

    @BindView(R.id.itemPackageOffers_tvBaseFareMile)
    public TTextView tvBaseFareMile;

    @BindView(R.id.itemPackageOffers_tvPriceSeparator)
    public TTextView tvPriceSeparator;

    @BindView(R.id.itemPackageOffers_cbSelect)
    public TCheckBox cbSelect;

    public PackageOfferMultipleVH(View view, PackageOfferSelectListener itemSelectListener) {
        super(view, itemSelectListener);
    }

    @Override
    public void bind(PackageOfferViewModel model, int position) {
        super.bind(model, position);

        vpPager.setAdapter(new PackageOffersMultiplePagerAdapter(model.getOfferItem().getPassengerServiceList()));
        vpPager.setPageMargin(DeviceUtil.dp2px(context, 7f));
        // The indicator is attached after the adapter is set, so it points at a pager that already
        // holds this offer's pages.
        vpIndicator.setViewPager(vpPager);
    }
}
