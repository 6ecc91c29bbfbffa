/*
 * Empty DeletePetcAvihSsrResponse subclass that gives this call its own type.
 */
package com.weltatix.mobile.network.responses

class DeletePetcAvihSsrHubPromoCodeResponse : DeletePetcAvihSsrResponse(){}
