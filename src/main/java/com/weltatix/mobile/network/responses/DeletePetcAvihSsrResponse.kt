/*
 * Open, memberless base response that several empty Delete Petc Avih Ssr subclasses extend.
 */
package com.weltatix.mobile.network.responses

open class DeletePetcAvihSsrResponse  : BaseResponse() {

}
