/*
 * Holds the state one fare brand needs on the booking screen: brand and mini-rule info, booking
 * price info, the fare, cabin and booking codes, baggage, reissue and refund package contents,
 * last-seat counts and award-ticket data. setBookingPriceInfo derives the fare from the price
 * info. The fare decides whether the brand can be clicked and whether the formatted price or a
 * sold-out text is shown. The click methods post a BrandSelectedChange on the app bus with the
 * price info and the option and brand indices. setDomesticReissue must come before
 * setBookingPriceInfo, because the reissue flag is read only while the fare is derived.
 */
package com.weltatix.mobile.ui.booking.viewmodel;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.network.responses.model.BaggageInfoForComparingPopup;
import com.weltatix.mobile.network.responses.model.MiniRulesInfo;
import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;
import com.weltatix.mobile.network.responses.model.THYBrandInfo;
import com.weltatix.mobile.network.responses.model.THYBrandPackageContent;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYRefundBrandPackageContent;
import com.weltatix.mobile.network.responses.model.THYReissueBrandPackageContent;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.busevent.BrandSelectedChange;
import com.weltatix.mobile.util.flight.FlightUtil;

import java.util.ArrayList;

public class BrandViewModel {
    
    /**
     * Plain flag set by setSelected; nothing here keeps only one brand selected.
     */
    private boolean isSelected;

    /**
     * Sent only by the international click event.
     */
    private THYBrandInfo brandInfo;

    /**
     * Mini-rule info sent by sendBrandClickEvent; getMiniRulesAsTest dereferences it, so it must
     * be set before that call.
     */
    private MiniRulesInfo info;

    /**
     * Set only through setOptionIndex and used only in the posted click events, together with
     * index, to identify which option and brand was tapped.
     */
    private int optionIndex;

    private int index;

    private boolean isBusiness;

    /**
     * Source from which the fare is derived; it is also sent in both click events.
     */
    private THYBookingPriceInfo bookingPriceInfo;
    
    /**
     * Formatted price supplied by the caller; it is shown only while fare is non-null.
     */
    private SpannableString price;
    
    private String differenceWithBestPrice;
    
    private String cabinType;

    private String resBookDesigCode;

    private String fareBasisCode;
    
    /**
     * Null means no bookable fare: the brand is then not clickable and shows the sold-out text.
     */
    private THYFare fare;
    
    private boolean isReissue;

    /**
     * The baggage text, the baggage popup data and the two penalty strings are stored as given;
     * this class does no formatting of them.
     */
    private String baggageInfoForEcoFlyExtraFlyComparingPopup;

    private BaggageInfoForComparingPopup baggageInfoForComparingPopup;

    private String reissuePenaltyForEcoFlyExtraFlyComparingPopupFormatted;

    private String refundPenaltyForEcoFlyExtraFlyComparingPopupFormatted;

    /**
     * Package contents for baggage, reissue and refund are stored as given and only returned by
     * their getters.
     */
    private THYBrandPackageContent baggageBrandPackageContent;

    private THYReissueBrandPackageContent thyReissueBrandPackageContent;
    
    private THYRefundBrandPackageContent thyRefundBrandPackageContent;

    /**
     * The show flags and counts for economy, business and their promo variants have independent
     * setters; nothing in this class ties a flag to its count.
     */
    private boolean showLastSeatCountBusiness;
    
    private boolean showLastSeatCountEconomy;
    
    private int lastEconomySeatCount;
    
    private int lastBusinessSeatCount;
    
    private boolean showLastSeatCountEconomyPromo;
    
    private boolean showLastSeatCountBusinessPromo;
    
    private int lastBusinessPromoSeatCount;
    
    private int lastEconomyPromoSeatCount;

    /**
     * Read only inside setBookingPriceInfo, where it switches the fare source to the total fee.
     */
    private boolean isDomesticReissue;

    /**
     * Award-ticket brand name and fare class list are stored and returned unchanged.
     */
    private String awardTicketBrandName;

    private boolean isReturnFlightBrand ;

    private ArrayList<THYBookingPriceInfo> bookingPriceInfos;

    private ArrayList<String> awardDepartFareClassList;

    public boolean isShowLastSeatCountBusiness() {
        return showLastSeatCountBusiness;
    }

    public void setShowLastSeatCountBusiness(boolean showLastSeatCountBusiness) {
        this.showLastSeatCountBusiness = showLastSeatCountBusiness;
    }

    public boolean isShowLastSeatCountEconomy() {
        return showLastSeatCountEconomy;
    }

    public void setShowLastSeatCountEconomy(boolean showLastSeatCountEconomy) {
        this.showLastSeatCountEconomy = showLastSeatCountEconomy;
    }

    public int getLastEconomySeatCount() {
        return lastEconomySeatCount;
    }

    public void setLastEconomySeatCount(int lastEconomySeatCount) {
        this.lastEconomySeatCount = lastEconomySeatCount;
    }

    public int getLastBusinessSeatCount() {
        return lastBusinessSeatCount;
    }

    public void setLastBusinessSeatCount(int lastBusinessSeatCount) {
        this.lastBusinessSeatCount = lastBusinessSeatCount;
    }

    public boolean isShowLastSeatCountEconomyPromo() {
        return showLastSeatCountEconomyPromo;
    }

    public void setShowLastSeatCountEconomyPromo(boolean showLastSeatCountEconomyPromo) {
        this.showLastSeatCountEconomyPromo = showLastSeatCountEconomyPromo;
    }

    public boolean isShowLastSeatCountBusinessPromo() {
        return showLastSeatCountBusinessPromo;
    }

    public void setShowLastSeatCountBusinessPromo(boolean showLastSeatCountBusinessPromo) {
        this.showLastSeatCountBusinessPromo = showLastSeatCountBusinessPromo;
    }

    public int getLastBusinessPromoSeatCount() {
        return lastBusinessPromoSeatCount;
    }

    public void setLastBusinessPromoSeatCount(int lastBusinessPromoSeatCount) {
        this.lastBusinessPromoSeatCount = lastBusinessPromoSeatCount;
    }

    public int getLastEconomyPromoSeatCount() {
        return lastEconomyPromoSeatCount;
    }

    public void setLastEconomyPromoSeatCount(int lastEconomyPromoSeatCount) {
        this.lastEconomyPromoSeatCount = lastEconomyPromoSeatCount;
    }

    public THYFare getFare() { return fare; }

    /**
     * Overrides any fare derived earlier by setBookingPriceInfo, and a later setBookingPriceInfo
     * call can overwrite it again.
     */
    public void setFare(THYFare fare) { this.fare = fare; }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public MiniRulesInfo getInfo() {
        return info;
    }

    public void setInfo(MiniRulesInfo info) {
        this.info = info;
    }

    public THYBrandInfo getBrandInfo() {
        return brandInfo;
    }

    public void setBrandInfo(THYBrandInfo brandInfo) {
        this.brandInfo = brandInfo;
    }

    /**
     * Returns an empty string when the text is null or empty; otherwise FlightUtil formats it for
     * display. info itself must not be null.
     */
    public String getMiniRulesAsTest(){
        return info.getAsText() != null && !info.getAsText().isEmpty() ?
                FlightUtil.getAsTextForUI(info.getAsText()) : "";
    }

    public void setOptionIndex(int optionIndex) {
        this.optionIndex = optionIndex;
    }

    public THYBookingPriceInfo getBookingPriceInfo() { return bookingPriceInfo; }

    /**
     * Picks the fare by priority. For a domestic reissue with a passenger fare, it takes the total
     * fee, even when that fee is null. Otherwise it takes the total fare when present, and failing
     * that the difference with the best fare. When none of these apply, for example with a null
     * argument, the earlier fare is kept rather than cleared.
     */
    public void setBookingPriceInfo(THYBookingPriceInfo bookingPriceInfo) {
        this.bookingPriceInfo = bookingPriceInfo;
        
        if(isDomesticReissue && bookingPriceInfo != null && bookingPriceInfo.getPassengerFare() != null ) {
            this.fare = bookingPriceInfo.getPassengerFare().getTotalFee();
        }
        else if(bookingPriceInfo != null && bookingPriceInfo.getPassengerFare() != null && bookingPriceInfo.getPassengerFare().getTotalFare() != null) {
            this.fare = bookingPriceInfo.getPassengerFare().getTotalFare();
        }else if(bookingPriceInfo != null && bookingPriceInfo.getDifferenceWithBestFare() != null){
            this.fare = bookingPriceInfo.getDifferenceWithBestFare();
        }
    }

    /**
     * A null fare yields the localized SoldOut text; otherwise the price from setPrice is
     * returned, which is null if setPrice was never called.
     */
    public SpannableString getSpannablePrice() {
        SpannableStringBuilder ssbuilder = new SpannableStringBuilder(Strings.getString(R.string.SoldOut));
        return fare == null ? SpannableString.valueOf(ssbuilder): price;
    }

    /**
     * Tied to the fare, so a brand left with no fare after setBookingPriceInfo or setFare cannot
     * be chosen.
     */
    public boolean isClickable() {
        return fare != null;
    }
    
    public boolean isSelected() {
        return isSelected;
    }

    public boolean isBusiness() {
        return isBusiness;
    }

    public void setBusiness(boolean business) {
        isBusiness = business;
    }

    public String getCabinType() {
        return cabinType;
    }

    public void setCabinType(String cabinType) {
        this.cabinType = cabinType;
    }

    public String getResBookDesigCode() { return resBookDesigCode; }

    public void setResBookDesigCode(String resBookDesigCode) { this.resBookDesigCode = resBookDesigCode; }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    
    /**
     * Both click methods build a BrandSelectedChange with the price info and the option and brand
     * indices; this one carries the mini-rule info.
     */
    public void sendBrandClickEvent() {
        BusProvider.post(new BrandSelectedChange(info,bookingPriceInfo, optionIndex, index));
    }

    /**
     * Posts the same kind of event, but built with brandInfo in place of the mini-rule info.
     */
    public void sendInternationalBrandClickEvent(boolean isAncillaryMenuShown){
        BusProvider.post(new BrandSelectedChange(brandInfo, bookingPriceInfo, optionIndex, index));
    }
    
    public void setPrice(SpannableString price) {
        this.price = price;
    }
    
    public void setDifferenceWithBestPrice(String differenceWithBestPrice) {
        this.differenceWithBestPrice = differenceWithBestPrice;
    }

    public String getFareBasisCode() {
        return fareBasisCode;
    }

    public void setFareBasisCode(String fareBasisCode) {
        this.fareBasisCode = fareBasisCode;
    }

    public boolean isReissue() {
        return isReissue;
    }

    public void setReissue(boolean reissue) {
        isReissue = reissue;
    }

    public String getBaggageInfoForEcoFlyExtraFlyComparingPopup() {
        return baggageInfoForEcoFlyExtraFlyComparingPopup;
    }

    public void setBaggageInfoForEcoFlyExtraFlyComparingPopup(String baggageInfoForEcoFlyExtraFlyComparingPopup) {
        this.baggageInfoForEcoFlyExtraFlyComparingPopup = baggageInfoForEcoFlyExtraFlyComparingPopup;
    }

    /**
     * Stores into baggageBrandPackageContent, which is read back through
     * getBaggageBrandPackageContent; the setter and getter names differ.
     */
    public void setBaggageInfo(THYBrandPackageContent brandPackageContent) {
        this.baggageBrandPackageContent = brandPackageContent;
    }

    public THYBrandPackageContent getBaggageBrandPackageContent() {
        return baggageBrandPackageContent;
    }

    public THYReissueBrandPackageContent getThyReissueBrandPackageContent() {
        return thyReissueBrandPackageContent;
    }

    public void setThyReissueBrandPackageContent(THYReissueBrandPackageContent thyReissueBrandPackageContent) {
        this.thyReissueBrandPackageContent = thyReissueBrandPackageContent;
    }

    public THYRefundBrandPackageContent getThyRefundBrandPackageContent() {
        return thyRefundBrandPackageContent;
    }

    public void setThyRefundBrandPackageContent(THYRefundBrandPackageContent thyRefundBrandPackageContent) {
        this.thyRefundBrandPackageContent = thyRefundBrandPackageContent;
    }

    public boolean isDomesticReissue() {
        return isDomesticReissue;
    }

    public void setDomesticReissue(boolean domesticReissue) {
        isDomesticReissue = domesticReissue;
    }

    public String getAwardTicketBrandName() {
        return awardTicketBrandName;
    }

    public void setAwardTicketBrandName(String awardTicketBrandName) {
        this.awardTicketBrandName = awardTicketBrandName;
    }

    public boolean isReturnFlightBrand() {
        return isReturnFlightBrand;
    }

    public void setReturnFlightBrand(boolean returnFlightBrand) {
        isReturnFlightBrand = returnFlightBrand;
    }

    public ArrayList<String> getAwardDepartFareClassList() {
        return awardDepartFareClassList;
    }

    public void setAwardDepartFareClassList(ArrayList<String> awardDepartFareClassList) {
        this.awardDepartFareClassList = awardDepartFareClassList;
    }

    public BaggageInfoForComparingPopup getBaggageInfoForComparingPopup() {
        return baggageInfoForComparingPopup;
    }

    public void setBaggageInfoForComparingPopup(BaggageInfoForComparingPopup baggageInfoForComparingPopup) {
        this.baggageInfoForComparingPopup = baggageInfoForComparingPopup;
    }

    public String getReissuePenaltyForEcoFlyExtraFlyComparingPopupFormatted() {
        return reissuePenaltyForEcoFlyExtraFlyComparingPopupFormatted;
    }

    public void setReissuePenaltyForEcoFlyExtraFlyComparingPopupFormatted(String reissuePenaltyForEcoFlyExtraFlyComparingPopupFormatted) {
        this.reissuePenaltyForEcoFlyExtraFlyComparingPopupFormatted = reissuePenaltyForEcoFlyExtraFlyComparingPopupFormatted;
    }

    public String getRefundPenaltyForEcoFlyExtraFlyComparingPopupFormatted() {
        return refundPenaltyForEcoFlyExtraFlyComparingPopupFormatted;
    }

    public void setRefundPenaltyForEcoFlyExtraFlyComparingPopupFormatted(String refundPenaltyForEcoFlyExtraFlyComparingPopupFormatted) {
        this.refundPenaltyForEcoFlyExtraFlyComparingPopupFormatted = refundPenaltyForEcoFlyExtraFlyComparingPopupFormatted;
    }
}
