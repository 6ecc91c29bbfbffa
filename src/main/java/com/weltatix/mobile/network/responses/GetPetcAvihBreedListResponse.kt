/*
 * Carries an optional THYPetcAvihBreedList payload that starts as null, on a BaseResponse
 * subclass.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYPetcAvihBreedList

class GetPetcAvihBreedListResponse : BaseResponse() {

    var resultInfo: THYPetcAvihBreedList? = null

}
