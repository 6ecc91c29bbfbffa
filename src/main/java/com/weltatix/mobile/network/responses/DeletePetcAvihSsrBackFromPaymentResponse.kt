/*
 * Empty subclass of DeletePetcAvihSsrResponse, giving this call a distinct response type.
 */
package com.weltatix.mobile.network.responses

class DeletePetcAvihSsrBackFromPaymentResponse  : DeletePetcAvihSsrResponse() {

}
