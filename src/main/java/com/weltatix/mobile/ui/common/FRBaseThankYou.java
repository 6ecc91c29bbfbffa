/*
 * Base for thank-you screens shown after a booking. The reservation detail object is stored in the
 * fragment arguments by setBaseThankYouArguments, read back in readBundleData, and then drives the
 * header texts bound in onViewCreated. Subclasses supply the header layout id and may override
 * hooks such as getPaymentTypeText and showPaymentCompletedText, whose results decide which header
 * lines are visible. When the host is a timeout activity, its timeout is cleared, and back press
 * clears the back stack. The same reservation data also feeds the share dialog, the cross-selling
 * banner and the hotel and rent-a-car web pages.
 */
package com.weltatix.mobile.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseTimeoutActivity;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.databinding.LayoutThankYouHeaderBinding;
import com.weltatix.mobile.dialog.DGThankYouOtherOptions;
import com.weltatix.mobile.network.responses.model.HotelReservationInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.share.ShareReservationItem;
import com.weltatix.mobile.util.share.ShareReservationUtil;
import com.weltatix.mobile.widget.BannerCardView;

import java.util.ArrayList;

public abstract class FRBaseThankYou extends FRBaseBottomPrice implements DGThankYouOtherOptions.OtherOptionClickListener {

    /**
     * Id of the view that wraps the thank-you header; onViewCreated binds the header binding to
     * it, so every subclass layout must contain that id.
     */
    public abstract int getLayoutThankYouHeaderId();

    private static final String BUNDLE_TAG_RESERVATION_INFO = "keyReservationInfo";

    /**
     * Filled in readBundleData and null before that or when nothing was stored, which is why most
     * getters below return null first.
     */
    private THYReservationDetailInfo reservationDetailInfo;
    /**
     * Assigned in onViewCreated; onLongClickedPnr reads it, so it only works once the view exists.
     */
    private LayoutThankYouHeaderBinding binding;

    /**
     * Reuses an existing arguments bundle so keys a subclass already put there are kept; call it
     * before the fragment reads its bundle data.
     */
    public static <T extends FRBaseThankYou> void setBaseThankYouArguments(T fragment, THYReservationDetailInfo halfBooking) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putSerializable(BUNDLE_TAG_RESERVATION_INFO, halfBooking);
        fragment.setArguments(args);
    }

    /**
     * Uses the plain thank-you text when the contact name is empty, otherwise the variant
     * formatted with the name; a null result makes onViewCreated hide the title view.
     */
    public String getThankYouTitle() {
        if (reservationDetailInfo == null) {
            return null;
        }
        if (TextUtils.isEmpty(reservationDetailInfo.getContact().getContactName())) {
            return getStrings(R.string.ThankYou);
        }
        else {
            return getStrings(R.string.ThankYouNameAnd, reservationDetailInfo.getContact().getContactName());
        }
    }

    /**
     * Null when there is no transaction date, which hides the transaction title line in
     * onViewCreated.
     */
    public String getTransactionTitle() {
        if (getTransactionDate() == null) {
            return null;
        } else {
            return getStrings(R.string.PaymentSummaryDescAnd, getTransactionDate());
        }
    }

    public String getTransactionDate() {
        if (reservationDetailInfo == null) {
            return null;
        }
        return reservationDetailInfo.getTransactionDate();
    }

    public String getPnr() {
        if (reservationDetailInfo == null) {
            return null;
        }
        return reservationDetailInfo.getPnr();
    }

    @Override
    public boolean isBackEnable() {
        return true;
    }

    public ArrayList<THYOriginDestinationOption> getFlights() {
        return getReservationDetailInfo().getOriginDestinationOptionList();
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.BLACK_NORMAL_CANCEL);
        toolbarProperties.setActionType(ToolbarProperties.ActionType.DONE);
        toolbarProperties.setIconType(ToolbarProperties.IconType.MENU);
        toolbarProperties.setUseToolbarElevation(false);
        toolbarProperties.setTitle(getStrings(R.string.ThankYou));
        return toolbarProperties;
    }

    @Override
    public void readBundleData() {
        super.readBundleData();
        // Casts back the object stored under the same key by setBaseThankYouArguments.
        reservationDetailInfo = (THYReservationDetailInfo) getArguments().getSerializable(BUNDLE_TAG_RESERVATION_INFO);
    }

    @Override
    public View getViewForScreenShot() {
        return null;
    }

    public HotelReservationInfo getHotelReservationInfo() {
        if (reservationDetailInfo == null) {
            return null;
        }
        return reservationDetailInfo.getHotelReservationInfo();
    }

    @Override
    public void onBackPressed() {
        // Back clears the whole back stack instead of popping a single entry.
        clearBackStack();
    }

    public boolean showPaymentCompletedText() {
        return true;
    }

    public boolean onLongClickedPnr() {
        // Copies the text currently shown in the PNR view and toasts only when the copy reports
        // success; returning true consumes the long click.
        if (DeviceUtil.copyToClipboard(getContext(), binding.layoutGenericThankYouTvPnr.getText().toString())) {
            DialogUtils.showToast(getContext(), getStrings(R.string.Copied));
        }
        return true;
    }


    public THYReservationDetailInfo getReservationDetailInfo() {
        return reservationDetailInfo;
    }

    /**
     * The default null keeps the payment type line hidden; a subclass returns text to show it.
     */
    public String getPaymentTypeText(){
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = LayoutThankYouHeaderBinding.bind(view.findViewById(getLayoutThankYouHeaderId()));
        binding.layoutGenericThankYouTvPnr.setText(getPnr());

        // Each header line is shown only when its getter yields non-empty text, and its text is
        // then set from a second call to the same getter.
        Utils.setViewVisibility(binding.layoutGenericThankYouTvPaymentType, !TextUtils.isEmpty(getPaymentTypeText()));
        binding.layoutGenericThankYouTvPaymentType.setText(getPaymentTypeText());
        Utils.setViewVisibility(binding.layoutGenericThankYouTvPaymentCompleted, showPaymentCompletedText());
        Utils.setViewVisibility(binding.layoutGenericThankYouTvThankYouTitle, !TextUtils.isEmpty(getThankYouTitle()));
        binding.layoutGenericThankYouTvThankYouTitle.setText(getThankYouTitle());
        Utils.setViewVisibility(binding.layoutGenericThankYouTvTransactionTitle, !TextUtils.isEmpty(getTransactionTitle()));
        binding.layoutGenericThankYouTvTransactionTitle.setText(getTransactionTitle());

        // Deletes the host's timeout once this screen is shown, only when the activity is a
        // timeout activity.
        if (getBaseActivity() instanceof BaseTimeoutActivity) {
            ((BaseTimeoutActivity) getBaseActivity()).deleteTimeOut();
        }
        binding.layoutGenericThankYouTvPnr.setOnLongClickListener(v -> onLongClickedPnr());
    }

    public void showOtherOptionDialog() {
        ShareReservationItem items = ShareReservationUtil.getShareItemForFlights(reservationDetailInfo);
        DGThankYouOtherOptions dialog = new DGThankYouOtherOptions(getContext(), this, items);
        dialog.show();
    }

    public void setBannerByType(String bannerPageName, BannerCardView frameLayoutCrossSelling) {
        // Passes hotel info, insurance image URL and web info to the banner, each tagged with the
        // same page name; any of the three may be null.
        THYWebInfo webInfoList = THYAppData.getInstance().getWebUrl(bannerPageName);
        frameLayoutCrossSelling.setHotelReservationInfo(getHotelReservationInfo(), bannerPageName);
        frameLayoutCrossSelling.setInsuranceInfo(getInsuranceSaleImageUrl(),bannerPageName);
        frameLayoutCrossSelling.setThyWebInfo(webInfoList,bannerPageName);
    }

    private String getInsuranceSaleImageUrl(){
        // Checks each level of pageData so a missing ancillary or an empty URL gives null.
        if (pageData != null && pageData.getAncillary() != null && !TextUtils.isEmpty(pageData.getAncillary().getInsuranceSaleImageUrl())){
            return pageData.getAncillary().getInsuranceSaleImageUrl();
        }
        return null;
    }

    public void onClickRentACarBanner() {
        THYWebInfo webInfo = THYAppData.getInstance().getWebUrl("RentACar_ReservationTy");

        // Opens the rent-a-car page only when a web entry with a non-empty URL exists under that
        // key; otherwise the click does nothing.
        if (webInfo != null && !TextUtils.isEmpty(webInfo.getUrl())) {
            String url = webInfo.getUrl();
            String title = Strings.getString(R.string.RentACar);
            showWebFragment(title,  url, true, getClass().getName(), "RentACar_ReservationTy");
        }
    }

    public void onClickBookHotelBanner() {
        String reservationLink;
        // Missing hotel info becomes an empty link so a single emptiness check ends the click
        // without opening a page.
        if (getHotelReservationInfo() != null) {
            reservationLink = getHotelReservationInfo().getHotelReservationLink();
        }
        else {
            reservationLink = "";
        }
        if (TextUtils.isEmpty(reservationLink)) {
            return;
        }
        FRWebPage frWebPage = FRWebPage.customTabsInstance(Strings.getString(R.string.BookAHotel), reservationLink, true, true);
        showFragment(frWebPage);
    }

}
