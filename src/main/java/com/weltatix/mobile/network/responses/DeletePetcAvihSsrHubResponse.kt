/*
 * Distinct response type that inherits everything from DeletePetcAvihSsrResponse unchanged.
 */
package com.weltatix.mobile.network.responses

class DeletePetcAvihSsrHubResponse : DeletePetcAvihSsrResponse(){

}
