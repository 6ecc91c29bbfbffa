/*
 * Animates the offers-and-destinations pager so that pages cross-fade in place instead of sliding,
 * while their texts and plane image drift at different speeds for a parallax effect. ViewPager
 * calls transformPage for each visible page with its offset from the centre, and the eight child
 * views are looked up again on every call.
 */
package com.weltatix.mobile.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.weltatix.mobile.R;

public class CrossfadePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {

        int pageWidth = page.getWidth();

        TTextView tvClass = page.findViewById(R.id.frOffersAndDestinationsPage_tvClass);
        TTextView tvCity = page.findViewById(R.id.frOffersAndDestinationsPage_tvCity);
        TTextView tvPrice = page.findViewById(R.id.frOffersAndDestinationsPage_pvPrice);
        TTextView tvDetail = page.findViewById(R.id.frOffersAndDestinationsPage_tvDetail);
        TTextView tvTemp = page.findViewById(R.id.frOffersAndDestinationsPage_tvTemperature);
        ImageView iv = page.findViewById(R.id.frOffersAndDestinationsPage_ivPlane);
        TTextView tvDiscover = page.findViewById(R.id.frOffersAndDestinationsPage_tvDiscover);
        TTextView tvCityDiscover = page.findViewById(R.id.frOffersAndDestinationsPage_tvCityDiscover);

        // Pages one full width or more away are offset and made invisible.
        if (position <= -1 || position >= 1) {
            page.setTranslationX(page.getWidth() * position);
            page.setAlpha(0);

        } else if (Float.compare(position, 0) == 0) {
            page.setTranslationX(page.getWidth() * position);
            page.setAlpha(1);

            tvClass.setTranslationX(0);
            tvClass.setAlpha(1);
            tvCity.setTranslationX(0);
            tvCity.setAlpha(1);
            tvPrice.setTranslationX(0);
            tvPrice.setAlpha(1);
            tvDetail.setTranslationX(0);
            tvDetail.setAlpha(1);
            tvTemp.setTranslationX(0);
            tvTemp.setAlpha(1);
            iv.setTranslationX(0);
            iv.setAlpha(1);
            tvDiscover.setTranslationX(0);
            tvDiscover.setAlpha(1);
            tvCityDiscover.setTranslationX(0);
            tvCityDiscover.setAlpha(1);

        } else {

            // Translating by minus the offset cancels the pager's own slide, so the page stays put
            // and only fades: with width 1000 and offset 0.5 it moves -500 and has alpha 0.5.
            page.setTranslationX(-position * pageWidth);
            page.setAlpha(1.0f - Math.abs(position));

            // Children move with the offset at the full width, one fifth, one tenth or one
            // twentieth of it. At offset 0.5 and width 1000 the class text moves 500, the price
            // 100, the city 50 and the temperature 25.
            tvClass.setTranslationX(position * pageWidth);
            tvClass.setAlpha(1.0f - Math.abs(position));

            tvCity.setTranslationX(position * (pageWidth / 10.0f));
            tvCity.setAlpha(1.0f - Math.abs(position));

            tvPrice.setTranslationX(position * (pageWidth / 5.0f));
            tvPrice.setAlpha(1.0f - Math.abs(position));

            tvDetail.setTranslationX(position * pageWidth);
            tvDetail.setAlpha(1.0f - Math.abs(position));

            tvTemp.setTranslationX(position * (pageWidth / 20.0f));
            tvTemp.setAlpha(1.0f - Math.abs(position));

            iv.setTranslationX(position * pageWidth);
            iv.setAlpha(1.0f - Math.abs(position));

            tvDiscover.setTranslationX(position * (pageWidth / 10.0f));
            tvDiscover.setAlpha(1.0f - Math.abs(position));

            tvCityDiscover.setTranslationX(position * (pageWidth / 5.0f));
            tvCityDiscover.setAlpha(1.0f - Math.abs(position));

        }
    }
}
