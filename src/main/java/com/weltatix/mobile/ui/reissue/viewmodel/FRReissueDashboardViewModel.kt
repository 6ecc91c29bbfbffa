/*
 * Copies reservation and add-on service responses into the pageDataReissue held by the base class,
 * for the reissue dashboard. prepareReservationInfo stores the surname, IRR type and a filtered
 * deep copy of the flight options. setReservationDetailInfo copies many reservation flags and
 * marks all passengers as controlled. isExistIRRType clears that mark again when an IRR type is
 * stored, so the order of calls decides the final value. Each add-on setter maps one response and
 * overwrites isAgency, so the last one called wins.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import com.weltatix.mobile.adapter.pager.LoginMyTripsPagerAdapterNew
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.responses.THYCipReservationDetailInfo
import com.weltatix.mobile.network.responses.THYPaidMealDetailInfo
import com.weltatix.mobile.network.responses.model.THYExtraBaggageDetailInfo
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPetcAvihDetailInfo
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.network.responses.model.THYSpeqDetailInfo
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.FlightIRRStatus
import com.weltatix.mobile.util.flight.SavedReservationPreferencesUtil

class FRReissueDashboardViewModel : BaseReissueViewModel() {
    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: LoginMyTripsPagerAdapterNew

    fun setReservationDetailInfo(info: THYReservationDetailInfo) {
        pageDataReissue.apply {
            setWalletAndOtherPaymentExist(info.isWalletAndOtherPaymentExist)
            isHideConfirmFlightButton = info.isHideConfirmFlightButton
            offload = info.offload
            // Passes the lastName already stored in pageDataReissue, so the surname set earlier
            // through setLastName or prepareReservationInfo is the one used.
            setReservationDetail(info, lastName)
            isAgencyFromDashboard = false
            airTravelerList = info.airTravelerList
            setPurge(info.isPurge)
            setNoitin(info.isNoitin)
            ticketOptionList = info.ticketOptionList
            isAgency = info.isAgency
            setReservationDetailInfo(info)
            isAward = info.isAward
            isSegmentInequality = info.isSegmentInequality
            isGroupPnr = info.isGroupPnr
            setExchangedFlightStatusExist(info.isExchangedFlightStatusExist)
            isDivert = info.isDivert
            divertedRphList = info.divertedRphList
            // Set to true here every time, whatever the reservation contains.
            isAllPassengerControlled = true
        }
    }


    fun setLastName(lastname: String) {
        pageDataReissue.lastName = lastname
    }

    /**
     * Besides answering the question, this has a side effect: when irrType is non-null it turns
     * isAllPassengerControlled off.
     */
    fun isExistIRRType(): Boolean {
        val isExist = pageDataReissue.irrType != null
        if (isExist) {
            pageDataReissue.isAllPassengerControlled = false
        }
        return isExist
    }

    /**
     * Returns true when a logged-in user has flightCount > 0 or the device has at least one saved
     * reservation. Null login info or a null list counts as none.
     */
    fun showMyFlights(): Boolean {
        val savedReservationArrayList = SavedReservationPreferencesUtil.getSavedReservations()
        return (THYApp.getInstance().loginInfo != null && THYApp.getInstance().loginInfo.flightCount > 0) || (
                savedReservationArrayList != null && !savedReservationArrayList.isEmpty())
    }

    fun prepareReservationInfo(reservationDetailInfo: THYReservationDetailInfo?) {
        pageDataReissue.isAgencyFromDashboard = true
        pageDataReissue.isHolidayPnr = reservationDetailInfo != null && reservationDetailInfo.isHolidayPnr
        // A null reservation stores a null surname, and that null is passed on to
        // setReservationDetail.
        pageDataReissue.lastName = reservationDetailInfo?.surname
        pageDataReissue.setReservationDetail(reservationDetailInfo, pageDataReissue.lastName)
        pageDataReissue.isExtraSeatSelected = reservationDetailInfo != null && reservationDetailInfo.isHasExtraSeat
        pageDataReissue.irrType = reservationDetailInfo?.irrType
        val originDestinationOptionList = reservationDetailInfo?.originDestinationOptionList
        // Only a non-empty list is processed. Otherwise removedOptionListForIrr keeps whatever
        // value it had before.
        if (originDestinationOptionList != null && originDestinationOptionList.size > 0) {
            // Deep cloning keeps the in-place segment removal in getRemoveOptionListForIrr from
            // changing the reservation's own option list.
            val cloneArrayList = Utils.deepClone(originDestinationOptionList)
            if (cloneArrayList != null && cloneArrayList.size > 0) {
                pageDataReissue.removedOptionListForIrr =
                    getRemoveOptionListForIrr(cloneArrayList)
            }
        }
    }

    fun setSpeqInfo(speqDetailInfo: THYSpeqDetailInfo?) {
        pageDataReissue.apply {
            // isAgency is false when the argument is null. The baggage, lounge, meal and pet
            // setters overwrite it too.
            isAgency = speqDetailInfo != null && speqDetailInfo.isAgency
            // passengerTypes is also overwritten by setCipInfo and setPetcAvihInfo.
            passengerTypes = speqDetailInfo?.passengerTypeQuantityList
            sportsEquipmentCatalogMap = speqDetailInfo?.sportsEquipmentCatalogMap
            speqBundleOffer = speqDetailInfo?.sportsEquipmentBundleOffer
            passengerSpeqList = speqDetailInfo?.passengerSpeqList
            setOptionListForSpeq(speqDetailInfo?.originDestinationOptionList)
            // Gets the same catalog map as sportsEquipmentCatalogMap.
            speqFareMap = speqDetailInfo?.sportsEquipmentCatalogMap
        }
    }

    fun setExtraBaggageInfo(extraBaggageDetailInfo: THYExtraBaggageDetailInfo?) {
        pageDataReissue.apply {
            isAgency = extraBaggageDetailInfo != null && extraBaggageDetailInfo.isAgency
            extraBaggageFareMap = extraBaggageDetailInfo?.extraBaggageCatalogMap
            passengerBaggageList = extraBaggageDetailInfo?.passengerBaggageList
            extraBaggageBundleOffer = extraBaggageDetailInfo?.extraBaggageMerchPackagesOffer
        }
    }

    fun setCipInfo(cipLoungeDetailInfo: THYCipReservationDetailInfo?) {
        pageDataReissue.apply {
            isAgency = cipLoungeDetailInfo != null && cipLoungeDetailInfo.isAgency
            cipLoungeCatalogFareList = cipLoungeDetailInfo?.cipLoungeCatalogFares
            passengerTypes = cipLoungeDetailInfo?.passengerTypeQuantityList
            cipLoungeMerchPackagesOffer = cipLoungeDetailInfo?.cipLoungeMerchPackagesOffer
            // The same offer object is stored in both cipLoungeMerchPackagesOffer and
            // cipBundleOffer.
            cipBundleOffer = cipLoungeDetailInfo?.cipLoungeMerchPackagesOffer
        }
    }

    fun setPaidMealInfo(sourcePaidMeal: THYPaidMealDetailInfo?) {
        pageDataReissue.apply {
            isAgency = sourcePaidMeal != null && sourcePaidMeal.isAgency
            passengerPaidMealCatalogList = sourcePaidMeal?.passengerPaidMealCatalogList
            passengerPaidMealList = sourcePaidMeal?.passengerPaidMealList
            setOptionListForPaidMeal(sourcePaidMeal?.originDestinationOptionList)
        }
    }

    fun setPetcAvihInfo(petcAvihDetailInfo: THYPetcAvihDetailInfo?) {
        pageDataReissue.apply {
            isAgency = petcAvihDetailInfo != null && petcAvihDetailInfo.isAgency
            petcAvihCatalogList = petcAvihDetailInfo?.passengerPetcAvihCatalogList
            setOptionListForPetcAvih(petcAvihDetailInfo?.originDestinationOptionList)
            passengerTypes = petcAvihDetailInfo?.passengerTypeQuantityList
            passengerPetcAvihList = petcAvihDetailInfo?.passengerPetcAvihList
            petcAvihOptionInfo = petcAvihDetailInfo?.petcAvihOptionInfo
        }
    }

    // Keeps only WK and SC segments; options left without segments are dropped
    private fun getRemoveOptionListForIrr(sourceOptionList: java.util.ArrayList<THYOriginDestinationOption?>): java.util.ArrayList<THYOriginDestinationOption?>? {
        val removeOptionListForIrr = java.util.ArrayList<THYOriginDestinationOption?>()
        for (originDestinationOption in sourceOptionList) {
            // Each option's segment list is changed in place. For example, [WK, HK, SC] becomes
            // [WK, SC] and is kept, while [HK] becomes empty and its option is dropped. A null
            // option or null segment makes the !! throw.
            val iterator = originDestinationOption!!.flightSegments.iterator()
            while (iterator.hasNext()) {
                val flightSegment = iterator.next()
                // Statuses are compared as strings against the enum constant names.
                if (flightSegment!!.status != FlightIRRStatus.WK.name && flightSegment.status != FlightIRRStatus.SC.name) {
                    iterator.remove()
                }
            }
            if (originDestinationOption.flightSegments != null && originDestinationOption.flightSegments.size > 0) {
                removeOptionListForIrr.add(originDestinationOption)
            }
        }
        return removeOptionListForIrr
    }

    fun saveReservation(info: THYReservationDetailInfo, surname: String) {
        // Nothing is written unless isSaveFlightToDevice is set.
        if (!pageDataReissue.isSaveFlightToDevice) {
            return
        }
        SavedReservationPreferencesUtil.saveReservationOnDevice(
            info, surname, true
        )
    }
}
