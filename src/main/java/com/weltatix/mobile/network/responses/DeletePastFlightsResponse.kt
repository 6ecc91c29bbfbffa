/*
 * Response with no fields of its own beyond those of BaseResponse.
 */
package com.weltatix.mobile.network.responses

class DeletePastFlightsResponse : BaseResponse() {

}
