/*
 * Inflates a banner card with a description, an action label, a main image and campaign ribbon
 * images, then lets callers fill it for one banner type at a time. Each banner setter compares its
 * bannerType string with the types it handles. It writes the matching localized texts and loads
 * the image, or hides the whole card when there is no image source. setThyWebInfo returns early
 * for the hotel and insurance types, which leaves those to their own setters. The player icon and
 * the campaign ribbons are extras that separate calls switch on.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.responses.model.HotelReservationInfo;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.util.ImageUrlUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;

public class BannerCardView extends RelativeLayout {

    private TTextView tvBannerDescription;
    private TTextView tvBannerNavigation;
    private ImageView ivBanner;
    private ImageView ivPlayerView;
    private ImageView ivCampaign;
    private ImageView ivCampaignRtl;


    public BannerCardView(Context context) {
        this(context, null);
    }

    public BannerCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout into this view and caches its child views; ivPlayerView is not looked up
     * here, only in visiblePlayerIcon.
     */
    private void init() {
        inflate(getContext(), R.layout.banner_card_view_layout, this);

        tvBannerDescription = findViewById(R.id.tvBannerDescription);
        tvBannerNavigation = findViewById(R.id.tvBannerButtonDescription);
        ivBanner = findViewById(R.id.ivBanner);
        ivCampaign = findViewById(R.id.ivCampaign);
        ivCampaignRtl = findViewById(R.id.ivCampaignRtl);
    }

    /**
     * Handles only the insurance type and ignores any other; bannerType must be non-null since
     * equals is called on it. An empty or null url hides the card instead of loading an image.
     */
    public void setInsuranceInfo(String url,String bannerType ){
        if (bannerType.equals("BANNER_INSURANCE")) {
            tvBannerDescription.setText(Strings.getString(R.string.InsuranceBannerDetailDesc));
            tvBannerNavigation.setText(Strings.getString(R.string.InsuranceBannerTitle));

            if(!TextUtils.isEmpty(url)){
                ImageUrlUtil.loadImageIntoView(getContext(), ivBanner, url, false);
            }else
                setVisibility(GONE);
        }
    }

    /**
     * Handles only the hotel type; the texts are set before the image check, so a card hidden for
     * lacking a banner still holds them.
     */
    public void setHotelReservationInfo(HotelReservationInfo hotelReservationInfo, String bannerType) {
        if (bannerType.equals("BANNER_HOTEL")) {
            String description = Strings.getString(R.string.HotelBanner);
            String navigation = Strings.getString(R.string.BookAHotel);

            tvBannerDescription.setText(description);
            tvBannerNavigation.setText(navigation);

            if (hotelReservationInfo != null && hotelReservationInfo.getHotelReservationBanner() != null)
                ImageUrlUtil.loadImageIntoView(getContext(), ivBanner, hotelReservationInfo.getHotelReservationBanner(), false);
            else
                setVisibility(GONE);
        }
    }

    /**
     * Always uses the left-aligned ribbon view, even in right-to-left layouts. It picks the
     * Turkish drawable only when a language item exists and its code is "tr" in any letter case; a
     * null language item falls through to the English drawable.
     */
    public void setCampaignRibbon() {
        ivCampaign.setVisibility(VISIBLE);
        if (THYApp.getInstance().getLanguageItem() != null &&
                THYApp.getInstance().getLanguageItem().getLanguageCode().equalsIgnoreCase("tr")) {
            ivCampaign.setImageResource(R.drawable.ic_vector_campaign_ribbon);
        } else {
            ivCampaign.setImageResource(R.drawable.ic_vector_campaign_ribbon_eng);
        }
    }

    /**
     * In right-to-left layouts the separate RTL ribbon view is shown and given the RTL drawable,
     * skipping the language check; otherwise the left view is shown with the Turkish or English
     * drawable chosen as in setCampaignRibbon.
     */
    public void setCampaignGreenRibbon() {
        if (Utils.isRTL()) ivCampaignRtl.setVisibility(VISIBLE);
        else ivCampaign.setVisibility(VISIBLE);
        if (Utils.isRTL())
            ivCampaignRtl.setImageResource(R.drawable.ic_vector_personal_campaign_ribbon_rtl);
        else if (THYApp.getInstance().getLanguageItem() != null &&
                THYApp.getInstance().getLanguageItem().getLanguageCode().equalsIgnoreCase("tr"))
            ivCampaign.setImageResource(R.drawable.ic_vector_personal_campaign_ribbon);
        else
            ivCampaign.setImageResource(R.drawable.ic_vector_personal_campaign_ribbon_en);

    }

    /**
     * Maps each web-info banner type to a description and action text; a type not listed keeps
     * both texts empty. Unlike the insurance and hotel setters, this one loads the image with
     * Glide directly from the info's URL.
     */
    public void setThyWebInfo(THYWebInfo thyWebInfo, String bannerType) {
        String description = "";
        String navigation = "";
        switch (bannerType) {
            case "BANNER_RENTACAR":
                description = Strings.getString(R.string.RentACarBanner);
                navigation = Strings.getString(R.string.RentACar);
                break;
            case "BANNER_BUP":
                description = Strings.getString(R.string.BupBanner);
                navigation = Strings.getString(R.string.UpgradeToBusinessClass);
                break;
            case "BANNER_CARBONOFFSET":
                description = Strings.getString(R.string.CarbonOffsetBanner);
                navigation = Strings.getString(R.string.CarbonOffsetBannerTitle);
                break;
            case "BANNER_BAE_VISA":
                description = Strings.getString(R.string.BaeVisaThankYouPageApplyInfo);
                navigation = Strings.getString(R.string.BaeVisaThankYouPageApply);
                break;
            case "BANNER_EXITSEAT":
                description = Strings.getString(R.string.ExitSeatBanner);
                navigation = Strings.getString(R.string.SelectYourSeat);
                break;
            case "BANNER_COVID19INSURANCE":
                description = Strings.getString(R.string.Covid19InsuranceBanner);
                navigation = Strings.getString(R.string.BuyCovid19Insurance);
                break;
            case "BANNER_ANCILLARY":
                description = Strings.getString(R.string.AncillaryBanner);
                navigation = Strings.getString(R.string.AncillaryBannerTitle);
                break;
            case "BANNER_BAGGAGE":
                description = Strings.getString(R.string.ExtraBaggageBanner);
                navigation = Strings.getString(R.string.BuyExtraBaggage);
                break;
            case "BANNER_MS_CARD_LINK_IMAGE":
                description = Strings.getString(R.string.MsCardLinkBannerDescription);
                navigation = Strings.getString(R.string.MsCardLinkBannerButton);
                break;
        }

        // Hotel and insurance cards are filled by their own setters, so returning here keeps their
        // texts and image from being overwritten or the card hidden.
        if ( bannerType.equals("BANNER_HOTEL")  || bannerType.equals("BANNER_INSURANCE"))
            return;

        tvBannerDescription.setText(description);
        tvBannerNavigation.setText(navigation);

        // None of the setters turns the card back to VISIBLE, so a card hidden here stays hidden
        // across later calls.
        if (thyWebInfo != null && !TextUtils.isEmpty(thyWebInfo.getUrl()))
            Glide.with(getContext())
                    .load(thyWebInfo.getUrl())
                    .into(ivBanner);
        else
            setVisibility(GONE);


    }

    /**
     * Changes the height field of the image's current layout params in place rather than assigning
     * new params.
     */
    public void setIvBannerHeight(int height) {
        ivBanner.getLayoutParams().height = height;
    }

    public void visiblePlayerIcon() {
        ivPlayerView = findViewById(R.id.ivPlayerView);
        ivPlayerView.setVisibility(VISIBLE);
        findViewById(R.id.ivYoutubeIcon).setVisibility(VISIBLE);
    }

    /**
     * Returns null until visiblePlayerIcon has looked the view up.
     */
    public ImageView getPlayerView() {

        return ivPlayerView;
    }
}
