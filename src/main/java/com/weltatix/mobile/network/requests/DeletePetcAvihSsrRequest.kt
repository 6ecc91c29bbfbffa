/*
 * Deletes PETC/AVIH SSR entries for a PNR and last name. It always reports DELETE_PETC_AVIH_SSR,
 * but the deleteType given at construction picks which of six provider endpoints receives the
 * request.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.model.BaseAncillaryRequest
import com.weltatix.mobile.network.responses.model.PetcAvihServiceRequestTypeList
import com.weltatix.mobile.ui.petc.model.PetcAvihDeleteType
import retrofit2.Call

class DeletePetcAvihSsrRequest(
    var pnrNumber: String,
    var lastName: String,
    var extraSeatSelected: Boolean,
    var addPetcAvih: Boolean,
    var serviceRequestTypeList: ArrayList<PetcAvihServiceRequestTypeList>,
    @Transient val deleteType: PetcAvihDeleteType
) : BaseAncillaryRequest() {
    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.DELETE_PETC_AVIH_SSR
    }

    override fun getCall(): Call<*> {
        // This when has no else branch, so any new PetcAvihDeleteType constant breaks compilation
        // until it is mapped here. For example, PETC_AVIH_HUB_PROMO_CODE routes to
        // deletePetcAvihSsrForHubPromoCode.
        return when (deleteType) {
            PetcAvihDeleteType.PETC_AVIH_HUB -> ServiceProvider.getProvider().deletePetcAvihSsrForHub(this)
            PetcAvihDeleteType.PETC_AVIH_FLIGHT_SELECTION -> ServiceProvider.getProvider().deletePetcAvihSsrForFlightSelection(this)
            PetcAvihDeleteType.PETC_AVIH_PASSENGER_SELECTION -> ServiceProvider.getProvider().deletePetcAvihSsr(this)
            PetcAvihDeleteType.PETC_AVIH_RETURN_FROM_PAYMENT -> ServiceProvider.getProvider().deletePetcAvihSsrForBackFromPayment(this)
            PetcAvihDeleteType.PETC_AVIH_HUB_RESERVATION_OPTION -> ServiceProvider.getProvider().deletePetcAvihSsrForReservationOption(this)
            PetcAvihDeleteType.PETC_AVIH_HUB_PROMO_CODE -> ServiceProvider.getProvider().deletePetcAvihSsrForHubPromoCode(this)
        }
    }
}
