/*
 * Carries an optional PetcAvihOfferInfo payload that stays null unless something assigns it.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.PetcAvihOfferInfo

class GetPetcAvihOfferResponse : BaseResponse() {

    var resultInfo: PetcAvihOfferInfo? = null

}
