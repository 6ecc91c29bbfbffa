/*
 * Subclass of DeletePetcAvihSsrResponse with no members beyond those it inherits.
 */
package com.weltatix.mobile.network.responses

class DeletePetcAvihSsrHubReservationOption : DeletePetcAvihSsrResponse(){

}
