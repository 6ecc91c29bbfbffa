/*
 * Collects which ancillary sales are on offer, with availability flags, image URLs, catalog order
 * numbers, fares and detail objects for insurance, paid meals, seats, baggage and more. Most
 * values are set one by one through setters, but setAllAncillariesOffer also derives five
 * availability flags from the catalog types of the offer's items. That method only ever turns
 * flags on, so call order matters: a later plain setter can switch a derived flag back off, while
 * an earlier setter call with true is never cleared by it. Flags default to false and catalog
 * orders to 0.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.util.enums.CatalogType;

import java.io.Serializable;

/**
 * Ancillary query class
 */

public class THYQueryAncillary implements Serializable {
    private THYQueryInsuranceDetailInfo queryInsuranceDetailInfo;
    private XCoverInsuranceInfo xCoverInsuranceDetailInfo;
    private THYFare paidMealFare;
    private String insuranceSaleImageUrl;
    private String paidMealSaleImageUrl;
    private String baeVisaSaleImageUrl;
    private String petcAvihSaleImageUrl;
    /**
     * Set only through setAllAncillariesOffer, which also updates the flags derived from the
     * offer.
     */
    private Offer allAncillariesOffer;
    private THYReservationOptionsInfo reservationOptionOffer;
    /**
     * seatSaleAvailable, reservationSaleAvailable, extraBaggageAvailable, speqSaleAvailable and
     * cipLoungeSaleAvailable can each be turned on by setAllAncillariesOffer, and can also be
     * written through their own setters.
     */
    private boolean seatSaleAvailable;
    private boolean reservationSaleAvailable;
    private THYFare minExitSeatFare;
    /**
     * Catalog orders are plain ints kept as given; this class never sorts or compares them, and
     * each reads 0 until set.
     */
    private int insuranceSaleCatalogOrder;
    private int paidMealSaleCatalogOrder;
    private int baeVisaSaleCatalogOrder;
    private int petcAvihCatalogOrder;
    private boolean extraBaggageAvailable;
    /**
     * paidMealSaleAvailable, baeVisaSaleAvailable, petcAvihSaleAvailable, both xCover flags,
     * showSeatBaseFareOnHubPage and carRentalSaleAvailable change only through their own setters,
     * and no offer item affects them.
     */
    private boolean paidMealSaleAvailable;
    private boolean baeVisaSaleAvailable;
    private boolean speqSaleAvailable;
    private boolean cipLoungeSaleAvailable;
    private boolean xCoverInsuranceSaleAvailable = false;
    private boolean xCoverInsuranceSecondChanceActive = false;
    private boolean petcAvihSaleAvailable;
    private boolean showSeatBaseFareOnHubPage;
    private boolean carRentalSaleAvailable;
    private String carRentalDeeplinkUrl;
    /**
     * Stores the offer, then scans its items and turns on the availability flag that matches each
     * item's catalog type. If the offer or its item list is null, the offer is still stored and
     * every flag keeps its value. Flags are never reset to false here, so a second call adds that
     * offer's flags to those already set. Every item and its catalog type must be non-null,
     * because the loop calls equals on the catalog type.
     */
    public void setAllAncillariesOffer(Offer allAncillariesOffer) {
        this.allAncillariesOffer = allAncillariesOffer;

        // Example: items whose types match SEAT, SEAT and LNG set seatSaleAvailable and
        // cipLoungeSaleAvailable to true; the second SEAT only sets the same flag again, and all
        // other flags keep their earlier values.
        if (allAncillariesOffer != null && allAncillariesOffer.getOfferItemList() != null) {
            for (final OfferItem offerItem : allAncillariesOffer.getOfferItemList()) {
                // Because of the else-if chain, each item sets at most one flag, and a type that
                // matches none of the five CatalogType values is ignored.
                if (offerItem.getCatalogType().equals(CatalogType.SEAT.getCatalogType())) {
                    seatSaleAvailable = true;
                } else if (offerItem.getCatalogType().equals(CatalogType.XBAG.getCatalogType())) {
                    extraBaggageAvailable = true;
                } else if (offerItem.getCatalogType().equals(CatalogType.RESERVATION.getCatalogType())) {
                    reservationSaleAvailable = true;
                } else if (offerItem.getCatalogType().equals(CatalogType.SPEQ.getCatalogType())) {
                    speqSaleAvailable = true;
                } else if (offerItem.getCatalogType().equals(CatalogType.LNG.getCatalogType())) {
                    cipLoungeSaleAvailable = true;
                }
            }
        }
    }

    /**
     * Called after setAllAncillariesOffer, this overrides the derived value; called before it with
     * true, the flag stays true even if the offer has no seat item.
     */
    public void setSeatSaleAvailable(boolean seatSaleAvailable) {
        this.seatSaleAvailable = seatSaleAvailable;
    }

    public void setExtraBaggageAvailable(boolean extraBaggageAvailable) {
        this.extraBaggageAvailable = extraBaggageAvailable;
    }

    public void setReservationSaleAvailable(boolean reservationSaleAvailable) {
        this.reservationSaleAvailable = reservationSaleAvailable;
    }

    public void setPaidMealSaleAvailable(boolean paidMealSaleAvailable) {
        this.paidMealSaleAvailable = paidMealSaleAvailable;
    }

    public void setBaeVisaSaleAvailable(boolean baeVisaSaleAvailable) {
        this.baeVisaSaleAvailable = baeVisaSaleAvailable;
    }

    public void setSpeqSaleAvailable(boolean speqSaleAvailable) {
        this.speqSaleAvailable = speqSaleAvailable;
    }

    public void setCipLoungeSaleAvailable(boolean cipLoungeSaleAvailable) {
        this.cipLoungeSaleAvailable = cipLoungeSaleAvailable;
    }

    /**
     * Stores the options object as given; it is separate from the items scanned by
     * setAllAncillariesOffer and does not change reservationSaleAvailable.
     */
    public void setReservationOptionOffer(THYReservationOptionsInfo reservationOptionOffer) {
        this.reservationOptionOffer = reservationOptionOffer;
    }

    public boolean isSeatSaleAvailable() {
        return seatSaleAvailable;
    }

    public boolean isExtraBaggageAvailable() {
        return extraBaggageAvailable;
    }

    public boolean isReservationSaleAvailable() {
        return reservationSaleAvailable;
    }

    public boolean isPaidMealSaleAvailable() {
        return paidMealSaleAvailable;
    }

    public boolean isBaeVisaSaleAvailable() {
        return baeVisaSaleAvailable;
    }

    public boolean isSpeqSaleAvailable() {
        return speqSaleAvailable;
    }

    public boolean isCipLoungeSaleAvailable() {
        return cipLoungeSaleAvailable;
    }

    public THYReservationOptionsInfo getReservationOptionOffer() {
        return reservationOptionOffer;
    }

    public String getPaidMealSaleImageUrl() {
        return paidMealSaleImageUrl;
    }

    public void setInsuranceSaleImageUrl(String insuranceSaleImageUrl) {
        this.insuranceSaleImageUrl = insuranceSaleImageUrl;
    }

    public String getInsuranceSaleImageUrl() {
        return insuranceSaleImageUrl;
    }

    public void setPaidMealSaleImageUrl(String paidMealSaleImageUrl) {
        this.paidMealSaleImageUrl = paidMealSaleImageUrl;
    }

    public String getBaeVisaSaleImageUrl() {
        return baeVisaSaleImageUrl;
    }

    public void setBaeVisaSaleImageUrl(String baeVisaSaleImageUrl) {
        this.baeVisaSaleImageUrl = baeVisaSaleImageUrl;
    }

    /**
     * Returns the reference last passed to setAllAncillariesOffer, or null if that was never
     * called.
     */
    public Offer getAllAncillariesOffer() {
        return allAncillariesOffer;
    }

    public int getInsuranceSaleCatalogOrder() {
        return insuranceSaleCatalogOrder;
    }

    public void setInsuranceSaleCatalogOrder(int insuranceSaleCatalogOrder) {
        this.insuranceSaleCatalogOrder = insuranceSaleCatalogOrder;
    }

    public int getPaidMealSaleCatalogOrder() {
        return paidMealSaleCatalogOrder;
    }

    public void setPaidMealSaleCatalogOrder(int paidMealSaleCatalogOrder) {
        this.paidMealSaleCatalogOrder = paidMealSaleCatalogOrder;
    }

    public int getBaeVisaSaleCatalogOrder() {
        return baeVisaSaleCatalogOrder;
    }

    public void setBaeVisaSaleCatalogOrder(int baeVisaSaleCatalogOrder) {
        this.baeVisaSaleCatalogOrder = baeVisaSaleCatalogOrder;
    }



    /**
     * The getter and setter names keep the lowercase x after is, get and set, following the field
     * name.
     */
    public boolean isxCoverInsuranceSaleAvailable() {
        return xCoverInsuranceSaleAvailable;
    }

    public void setxCoverInsuranceSaleAvailable(boolean xCoverInsuranceSaleAvailable) {
        this.xCoverInsuranceSaleAvailable = xCoverInsuranceSaleAvailable;
    }

    public boolean isxCoverInsuranceSecondChanceActive() {
        return xCoverInsuranceSecondChanceActive;
    }

    public void setxCoverInsuranceSecondChanceActive(boolean xCoverInsuranceSecondChanceActive) {
        this.xCoverInsuranceSecondChanceActive = xCoverInsuranceSecondChanceActive;
    }

    public XCoverInsuranceInfo getxCoverInsuranceDetailInfo() {
        return xCoverInsuranceDetailInfo;
    }

    public void setxCoverInsuranceDetailInfo(XCoverInsuranceInfo xCoverInsuranceDetailInfo) {
        this.xCoverInsuranceDetailInfo = xCoverInsuranceDetailInfo;
    }

    public boolean isPetcAvihSaleAvailable() {
        return petcAvihSaleAvailable;
    }

    public void setPetcAvihSaleAvailable(boolean petcAvihSaleAvailable) {
        this.petcAvihSaleAvailable = petcAvihSaleAvailable;
    }

    public String getPetcAvihSaleImageUrl() {
        return petcAvihSaleImageUrl;
    }

    public void setPetcAvihSaleImageUrl(String petcAvihSaleImageUrl) {
        this.petcAvihSaleImageUrl = petcAvihSaleImageUrl;
    }

    public int getPetcAvihCatalogOrder() {
        return petcAvihCatalogOrder;
    }

    public void setPetcAvihCatalogOrder(int petcAvihCatalogOrder) {
        this.petcAvihCatalogOrder = petcAvihCatalogOrder;
    }

    public boolean isShowSeatBaseFareOnHubPage() {
        return showSeatBaseFareOnHubPage;
    }

    public void setShowSeatBaseFareOnHubPage(boolean showSeatBaseFareOnHubPage) {
        this.showSeatBaseFareOnHubPage = showSeatBaseFareOnHubPage;
    }

    public boolean isCarRentalSaleAvailable() {
        return carRentalSaleAvailable;
    }

    public void setCarRentalSaleAvailable(boolean carRentalSaleAvailable) {
        this.carRentalSaleAvailable = carRentalSaleAvailable;
    }

    public String getCarRentalDeeplinkUrl() {
        return carRentalDeeplinkUrl;
    }

    public void setCarRentalDeeplinkUrl(String carRentalDeeplinkUrl) {
        this.carRentalDeeplinkUrl = carRentalDeeplinkUrl;
    }
}
