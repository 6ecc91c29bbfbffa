/*
 * Adds no members; exists only as a distinct DeletePetcAvihSsrResponse subtype for this call.
 */
package com.weltatix.mobile.network.responses

class DeletePetcAvihSsrFlightSelectionResponse : DeletePetcAvihSsrResponse() {

}
