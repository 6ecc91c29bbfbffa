/*
 * Shows a city promotion's hotels page in a WebView. When the view is created, the fragment reads
 * its PromotionPageData and loads the city guide's hotels URL. The page stays blank when there is
 * no promotion info or no city guide, or when the URL is empty.
 */
package com.weltatix.mobile.ui.offers.promotion;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYCityPromosyonInfo;

import core.mobile.app.base.BaseFragment;
import core.mobile.app.ui.offers.PromotionPageData;

public class FRHotels extends BaseFragment {
    @Bind(R.id.fr_offers_hotels_web)
    public WebView wvHotelsPage;

    public PromotionPageData promoData;

    @Override
    public int getLayoutId() {
        return R.layout.fr_offers_hotels;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The page data must be a PromotionPageData; any other type throws ClassCastException at
        // this cast.
        promoData = (PromotionPageData) getPageData();

        THYCityPromosyonInfo cityPromosyonInfo = null;
        if (promoData.getCityPromosyonInfo()!=null) {
            cityPromosyonInfo = promoData.getCityPromosyonInfo();
        }

        if (cityPromosyonInfo!= null && cityPromosyonInfo.getCityGuide()!=null &&
                !cityPromosyonInfo.getCityGuide().getHotelsURL().isEmpty()) {
            wvHotelsPage.loadUrl(cityPromosyonInfo.getCityGuide().getHotelsURL());
        }
    }
}
