/*
 * Builds a pre-PNR RHS offer request from a currency, source and module types, flight segments and
 * passenger types. It picks one of eight provider endpoints by its additional service type. Every
 * branch shares PRE_PNR_RHS_OFFER as its service method, so only getCall tells the offer kinds
 * apart.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq
import com.weltatix.mobile.network.responses.enums.RHSAdditionalServiceType
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import retrofit2.Call

class PrePnrRHSOfferRequest(var currency: String?,
                            var sourceType: String,
                            var moduleType: String,
                            var flightSegments: ArrayList<THYBookingFlightSegment>,
                            var passengerTypeList: ArrayList<THYPassengerTypeReq>,
                            @Transient val additionalServiceType: RHSAdditionalServiceType) : BaseRequest() {

    /**
     * Returns Call<*> so that the branches, which call different provider methods, need not share
     * one response type.
     */
    override fun getCall(): Call<*> {
        // This when is an expression over an enum with no else, so adding an
        // RHSAdditionalServiceType constant breaks compilation until a branch is added here. For
        // example, RHS_SEAT_ADDITIONAL_SERVICE goes to getPrePnrSeatRHSOffer.
        return when (additionalServiceType) {
            RHSAdditionalServiceType.RHS_BAGGAGE_ADDITIONAL_SERVICE -> ServiceProvider.getProvider().getPrePnrBaggageRHSOffer(this)
            RHSAdditionalServiceType.RHS_SEAT_ADDITIONAL_SERVICE -> ServiceProvider.getProvider().getPrePnrSeatRHSOffer(this)
            RHSAdditionalServiceType.RHS_SPEQ_ADDITIONAL_SERVICE -> ServiceProvider.getProvider().getPrePnrSpeqRHSOffer(this)
            RHSAdditionalServiceType.RHS_BOOKING -> ServiceProvider.getProvider().getPrePnrBookingRHSOffer(this)
            RHSAdditionalServiceType.RHS_PAID_MEAL_ADDITIONAL_SERVICE -> ServiceProvider.getProvider().getPrePnrPaidMealRHSOffer(this)
            RHSAdditionalServiceType.RHS_PETC_AVIH_ADDITIONAL_SERVICE -> ServiceProvider.getProvider().getPrePnrPetcRHSOffer(this)
            RHSAdditionalServiceType.RHS_CIP_LOUNGE_ADDITIONAL_SERVICE -> ServiceProvider.getProvider().getPrePnrCipLoungeRHSOffer(this)
            RHSAdditionalServiceType.RHS_PACKAGE_OFFERS_SERVICE -> ServiceProvider.getProvider().getPrePnrPackageRHSOffer(this)
        }
    }

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.PRE_PNR_RHS_OFFER
}
