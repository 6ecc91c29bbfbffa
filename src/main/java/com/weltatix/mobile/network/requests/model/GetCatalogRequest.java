/*
 * Collects what the provider's getCatalog receives: passenger e-ticket models, the calling page,
 * phone country code, promo code, an extra-seat flag, an xCover country, module and source types,
 * a currency and a ReservationIdentifier. All values arrive through setters. getCall then passes
 * the whole object, and getServiceMethod tags it GET_CATALOG.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.BaseRequest;
import com.weltatix.mobile.util.enums.CallerPage;

import java.util.List;

import retrofit2.Call;

public class GetCatalogRequest extends BaseRequest {
    /**
     * The list has a setter but no getter, and the setter keeps the caller's list rather than a
     * copy.
     */
    private List<AirPassengerModel> passengerETicketInfoList;
    private CallerPage callerPage;
    private String phoneCountryCode;
    private String promoCode;
    /**
     * As a primitive boolean, an unset flag reads false rather than null.
     */
    private boolean extraSeatSelected;
    private String xCoverCountry;
    private String moduleType;
    private String sourceType;
    private String currency;
    /**
     * Pairs a pnr number with a surname and stays null unless setReservationIdentifier is called.
     */
    private ReservationIdentifier reservationIdentifier;

    public CallerPage getCallerPage() {
        return callerPage;
    }

    public void setCallerPage(CallerPage callerPage) {
        this.callerPage = callerPage;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public void setPassengerETicketInfoList(List<AirPassengerModel> passengerETicketInfoList) {
        this.passengerETicketInfoList = passengerETicketInfoList;
    }

    public boolean isExtraSeatSelected() {
        return extraSeatSelected;
    }

    public void setExtraSeatSelected(boolean extraSeatSelected) {
        this.extraSeatSelected = extraSeatSelected;
    }

    /**
     * The lower-case x in setxCoverCountry follows the field name xCoverCountry; there is no
     * matching getter.
     */
    public void setxCoverCountry(String xCoverCountry) {
        this.xCoverCountry = xCoverCountry;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public ReservationIdentifier getReservationIdentifier() {
        return reservationIdentifier;
    }

    public void setReservationIdentifier(ReservationIdentifier reservationIdentifier) {
        this.reservationIdentifier = reservationIdentifier;
    }

    /**
     * The provider receives this object with whatever values the setters have placed at this
     * moment.
     */
    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getCatalog(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_CATALOG;
    }
}
