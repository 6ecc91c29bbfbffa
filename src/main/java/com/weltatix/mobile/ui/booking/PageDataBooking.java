/*
 * Extends BasePage with booking-flow state: an index into the base page's flight items for
 * stepping through multi-city legs, brand and cabin lists, booking designator codes, fare family
 * items, an outbound flight id, a cabin type and an analytics model. getLastName falls back to the
 * contact passenger when the base value is empty. resetData clears the base state first and then
 * restores each of its own fields to an empty default.
 */
package com.weltatix.mobile.ui.booking;

import android.text.TextUtils;

import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.responses.model.THYResBookDesigCodeList;
import com.weltatix.mobile.ui.booking.util.model.FareFamilyCodeItem;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;
import com.weltatix.mobile.util.analytics.ga4.model.GA4BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PageDataBooking extends BasePage {

    private int currentCityItemIndex;
    private String transactionLocation;
    private List<String> brandCodeList = new ArrayList<>();
    private List<String> cabinClassList = new ArrayList<>();
    /**
     * Unlike the list fields, this map starts as null until setResBookDesigCodeMap or resetData
     * runs.
     */
    private HashMap<String, THYResBookDesigCodeList> resBookDesigCodeMap;
    private String outboundFlightId;
    private ArrayList<FareFamilyCodeItem> fareFamilyCodeItems = new ArrayList<>();

    private String cabinType;
    private GA4BaseModel ga4BaseModel;

    /**
     * Returns the base last name when it is non-empty (TextUtils.isEmpty treats null and ""
     * alike). Otherwise it returns the contact passenger's last name, or "" when there is no
     * contact passenger or it has no last name, so the result is never null.
     */
    @Override
    public String getLastName() {
        if(TextUtils.isEmpty(super.getLastName())) {
            if (getContactPassenger() != null && getContactPassenger().getLastName() != null) {
                return getContactPassenger().getLastName();
            } else {
                return "";
            }
        } else {
            return super.getLastName();
        }
    }

    /**
     * Collections are replaced with new empty instances rather than cleared, so lists handed out
     * earlier keep their old contents. Strings become "" rather than null, and the analytics model
     * becomes null.
     */
    @Override
    public void resetData() {
        super.resetData();
        currentCityItemIndex = 0;
        transactionLocation = "";
        brandCodeList = new ArrayList<>();
        cabinClassList = new ArrayList<>();
        fareFamilyCodeItems = new ArrayList<>();
        cabinType = "";
        outboundFlightId = "";
        resBookDesigCodeMap = new HashMap<>();
        ga4BaseModel = null;
    }

    public List<String> getCabinClassList() {
        return cabinClassList;
    }

    public void setCabinClassList(List<String> cabinClassList) {
        this.cabinClassList = cabinClassList;
    }

    public void setTransactionLocation(String transactionLocation) {
        this.transactionLocation = transactionLocation;
    }

    public List<String> getBrandCodeList() {
        return brandCodeList;
    }

    public void setBrandCodeList(List<String> brandCodeList) {
        this.brandCodeList = brandCodeList;
    }

    /**
     * The index is not range-checked here: it must lie between 0 and size-1 of getFlightItems(),
     * or get throws IndexOutOfBoundsException.
     */
    public FlightItem getCurrentCityItem() {
        return getFlightItems().get(currentCityItemIndex);
    }

    public int getCurrentCityItemIndex() {
        return currentCityItemIndex;
    }

    /**
     * No bounds check is made; getCurrentCityItem relies on this value being a valid index.
     */
    public void setCurrentCityItemIndex(int currentCityItemIndex) {
        this.currentCityItemIndex = currentCityItemIndex;
    }

    public String getTransactionLocation() {
        return transactionLocation;
    }

    /**
     * True when the index is on or past the last flight item. With 3 items, index 2 gives 2 >= 2,
     * so true, while index 1 gives false. With no items, size-1 is -1, so any index of 0 or above
     * is true.
     */
    public boolean isLastMultiCityPage() {
        return currentCityItemIndex >= (getFlightItems().size()-1);
    }

    public HashMap<String, THYResBookDesigCodeList> getResBookDesigCodeMap() {
        return resBookDesigCodeMap;
    }

    public void setResBookDesigCodeMap(HashMap<String, THYResBookDesigCodeList> resBookDesigCodeMap) {
        this.resBookDesigCodeMap = resBookDesigCodeMap;
    }

    public String getOutboundFlightId() {
        return outboundFlightId;
    }

    public void setOutboundFlightId(String outboundFlightId) {
        this.outboundFlightId = outboundFlightId;
    }

    public ArrayList<FareFamilyCodeItem> getFareFamilyCodeItems() {
        return fareFamilyCodeItems;
    }

    public void setFareFamilyCodeItems(ArrayList<FareFamilyCodeItem> fareFamilyCodeItems) {
        this.fareFamilyCodeItems = fareFamilyCodeItems;
    }


    public void setCabinType(String cabinType) {
        this.cabinType = cabinType;
    }

    public String getCabinType() {
        return cabinType;
    }
}
