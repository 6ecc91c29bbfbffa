/*
 * Shows five service banners (hotel, rent-a-car, insurance, exit seat and extra baggage) and
 * handles taps on them. Once the view is created, it reads the hotel reservation info from its
 * arguments and then sets up each banner from the web info that THYAppData holds under a banner
 * key. Taps on the hotel, insurance and rent-a-car banners open FRWebPage with a URL looked up
 * under a separate key; taps on the baggage and exit-seat banners start ACReissue intents. The
 * arguments must be read before setBanners runs, since every banner receives the reservation info.
 */
package com.weltatix.mobile.ui.services;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.responses.model.HotelReservationInfo;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.common.FRWebPage;
import com.weltatix.mobile.ui.reissue.ACReissue;
import com.weltatix.mobile.util.BookingCom;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.enums.AnimationType;
import com.weltatix.mobile.util.fragment.FragmentFactory;
import com.weltatix.mobile.widget.BannerCardView;

public class FRMenuServices extends BaseFragment {

    @BindView(R.id.frMenuServices_llRoot) public LinearLayout llRoot;
    @BindView(R.id.frMenuServices_bvRentACarBanner) public BannerCardView bvRentACarBanner;
    @BindView(R.id.frMenuServices_bvHotelBanner) public BannerCardView bvHotelBanner;
    @BindView(R.id.frMenuServices_bvBuyInsurance) public BannerCardView bvInsurance;
    @BindView(R.id.frMenuServices_bvExitBanner) public BannerCardView bvBuySeat;
    @BindView(R.id.frMenuServices_bvExtraBaggage) public BannerCardView bvExtraBaggage;

    private BasePage pageData;
    private HotelReservationInfo hotelReservationInfo;

    /**
     * Stores the reservation info under the "hotelReservationInfo" key that getBundleData reads
     * back.
     */
    public static FRMenuServices newInstance(HotelReservationInfo hotelReservationInfo) {
        Bundle args = new Bundle();

        FRMenuServices fragment = new FRMenuServices();
        args.putSerializable("hotelReservationInfo", hotelReservationInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_menu_services;
    }

    /**
     * Expects a non-null bundle, such as the one newInstance sets.
     */
    public void getBundleData(Bundle savedInstance) {
        this.hotelReservationInfo = (HotelReservationInfo) savedInstance.getSerializable("hotelReservationInfo");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBundleData(getArguments());
        setBanners();
    }

    private void setBanners() {
        // Banner heights are set only after layout has happened; the listener removes itself on
        // its first call, so later layouts do not resize the banners again.
        llRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] values = DeviceUtil.getScreenSize(getContext());
                // The first screen-size value divided by 100 and truncated; for example, 1080
                // gives 10.
                int scale = (int) (values[0] / 100f);
                bvBuySeat.setIvBannerHeight(scale);
                bvExtraBaggage.setIvBannerHeight(scale);
                bvHotelBanner.setIvBannerHeight(scale);
                bvRentACarBanner.setIvBannerHeight(scale);
                bvInsurance.setIvBannerHeight(scale);
                llRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        setBannerByType("BANNER_BAGGAGE", bvExtraBaggage);
        setBannerByType("BANNER_HOTEL", bvHotelBanner);
        setBannerByType("BANNER_RENTACAR", bvRentACarBanner);
        setBannerByType("BANNER_INSURANCE", bvInsurance);
        setBannerByType("BANNER_EXITSEAT", bvBuySeat);
    }

    /**
     * The reservation info and the web info are passed on even when the lookup returns null; only
     * the URL call is skipped then.
     */
    private void setBannerByType(String type, BannerCardView bannerView) {
        THYWebInfo thyWebInfo = THYAppData.getInstance().getWebUrl(type);
        bannerView.setHotelReservationInfo(hotelReservationInfo, type);
        if (thyWebInfo != null) {
            bannerView.setInsuranceInfo(thyWebInfo.getUrl(), type);
        }
        bannerView.setThyWebInfo(thyWebInfo, type);
    }

    @OnClick(R.id.frMenuServices_bvHotelBanner)
    public void onClickedHotel() {
        String title = Strings.getString(R.string.BookAHotel);
        String url;

        // Looks up "BookAHotel", a different key from the "BANNER_HOTEL" key used for the banner.
        THYWebInfo hotelWebInfo = THYAppData.getInstance().getWebUrl("BookAHotel");
        if (hotelWebInfo != null && StringsUtil.isNotEmpty(hotelWebInfo.getUrl())) {
            url = hotelWebInfo.getUrl();
        } else {
            // With no configured URL, a URL generated for the MenuServices label is used, so a
            // hotel tap always opens a page.
            url = BookingCom.generateBookingComUrl(BookingCom.Label.MenuServices,null, null,null);
        }

        showFragment(new FragmentFactory.Builder<FRWebPage>(FRWebPage.newInstance(title, url, true))
                .setAnimation(AnimationType.ENTER_FROM_RIGHT)
                .build());
    }

    @OnClick(R.id.frMenuServices_bvBuyInsurance)
    public void onClickedInsurance() {
        String title = Strings.getString(R.string.Insurance);

        THYWebInfo thyWebInfo = THYAppData.getInstance().getWebUrl("Insurance");
        // Unlike the hotel tap, this does nothing when no insurance URL is configured.
        if (thyWebInfo != null && !TextUtils.isEmpty(thyWebInfo.getUrl())) {
            // Passes this class name and the "Insurance" key along with the title and URL.
            showFragment(new FragmentFactory.Builder<FRWebPage>(FRWebPage.newInstance(title, thyWebInfo.getUrl(),
                    true, getClass().getName(), "Insurance"))
                    .setAnimation(AnimationType.ENTER_FROM_RIGHT)
                    .build());
        }
    }

    @OnClick(R.id.frMenuServices_bvRentACarBanner)
    public void onClickedRentACar() {
        String title = Strings.getString(R.string.RentACar);
        THYWebInfo thyWebInfo = THYAppData.getInstance().getWebUrl("RentACar");
        // As with insurance, a missing or empty URL leaves the tap without effect.
        if (thyWebInfo != null && !TextUtils.isEmpty(thyWebInfo.getUrl())) {
            showFragment(new FragmentFactory.Builder<FRWebPage>(FRWebPage.newInstance(title, thyWebInfo.getUrl(),
                    true, getClass().getName(), "RentACar"))
                    .setAnimation(AnimationType.ENTER_FROM_RIGHT)
                    .build());
        }
    }

    @OnClick(R.id.frMenuServices_bvExtraBaggage)
    public void onClickedExtraBaggage() {
        startActivity(ACReissue.Companion.newIntentForExtraBaggage(getContext()));
    }

    @OnClick(R.id.frMenuServices_bvExitBanner)
    public void onClickedExitBanner() {
        startActivity(ACReissue.Companion.newIntentForSeat(getContext(), false));
    }

}
