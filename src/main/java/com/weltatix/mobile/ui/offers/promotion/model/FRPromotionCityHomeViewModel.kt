/*
 * Builds the Bundles and network requests used by the promotion city home screen from the city
 * guide in pageData. Booking bundles carry a BookingBundle under "flight_item", routed either from
 * the user's home airport to the guide's airport or between a THYPromotion's own airports with its
 * dates. The wish-list requests use the guide's city code or its wishing city id, and the two
 * nullable properties hold screen state that is set from outside.
 */
package com.weltatix.mobile.ui.offers.promotion.model

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.requests.GetDeleteWishListRequest
import com.weltatix.mobile.network.requests.GetMemberDetailRequest
import com.weltatix.mobile.network.requests.SaveWishListRequest
import com.weltatix.mobile.network.responses.model.THYCity
import com.weltatix.mobile.network.responses.model.THYPromotion
import com.weltatix.mobile.ui.booking.util.model.BookingBundle
import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.offers.PageDataOffers

class FRPromotionCityHomeViewModel(val pageData: PageDataOffers) : ViewModel() {
    class FRPromotionCityHomeViewModelFactory(val pageData: PageDataOffers) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRPromotionCityHomeViewModel(pageData) as T
        }

    }

    private var _expandedBottomMargin: Int? = 0
    var expandedBottomMargin
        get() = _expandedBottomMargin
        set(value) {
            _expandedBottomMargin = value
        }

    private var _liked: Boolean? = false
    var liked
        get() = _liked
        set(value) {
            _liked = value
        }

    /**
     * Always a round trip from the app's home airport; selectedTo is set only when the guide has
     * an airport. It reads thyCityPromosyonInfo without a null check, so pageData must be filled
     * first.
     */
    fun prepareBookingStart(): Bundle? {
        val destinationItem = pageData.thyCityPromosyonInfo.cityGuide
        val flightItem = FlightItem()
        flightItem.selectedFrom = THYApp.getInstance().homeAirPort
        destinationItem.airport?.let { flightItem.selectedTo = it }
        val bookingBundle = BookingBundle()
        bookingBundle.flight = flightItem
        bookingBundle.tripType = TripType.ROUNDTRIP

        val args = Bundle()
        args.putSerializable("flight_item", bookingBundle)
        return args

    }

    /**
     * The trip type comes from TripType.parse on the promotion's value, or is one-way when that
     * value is null. The promotion's departure start and end dates are copied onto the flight
     * item.
     */
    fun prepareBookingStartWithPromotion(promotion: THYPromotion): Bundle {
        val flightItem = FlightItem()
        flightItem.selectedFrom = promotion.departureAirport
        promotion.arrivalAirport?.let { flightItem.selectedTo = promotion.arrivalAirport }
        val bookingBundle = BookingBundle()
        bookingBundle.flight = flightItem
        if (promotion.getTripType() != null) {
            bookingBundle.tripType = TripType.parse(promotion.getTripType())
        } else {
            bookingBundle.tripType = TripType.ONEWAY
        }
        flightItem.promotionStartDate = promotion.departureStartDate
        flightItem.promotionEndDate = promotion.departureEndDate
        val args = Bundle()
        args.putSerializable("flight_item", bookingBundle)
        return args

    }

    /**
     * Marks the login screen as opened from offers, with sign_up set to false.
     */
    fun prepareLoginActivity(): Bundle {
        val args = Bundle()
        args.putBoolean("from_offers", true)
        args.putBoolean("sign_up", false)
        return args
    }

    /**
     * Sends a list holding a single city with the guide's destination city code.
     */
    fun prepareSaveWishListRequest(): SaveWishListRequest {
        val request = SaveWishListRequest()
        val wishList: MutableList<THYCity> = ArrayList()
        val city = THYCity()
        city.code = pageData.thyCityPromosyonInfo.cityGuide.destinationCityCode
        wishList.add(city)
        request.setCityList(wishList)
        return request
    }

    /**
     * Deletion goes by the guide's wishing city id, not by its city code.
     */
    fun prepareGetDeleteWishListRequest(): GetDeleteWishListRequest {
        val request = GetDeleteWishListRequest()
        request.setWishingCityId(pageData.thyCityPromosyonInfo.cityGuide.wishingCityId)
        return request
    }

    fun prepareMemberDetailRequest(): GetMemberDetailRequest{
        return GetMemberDetailRequest()
    }
}
