/*
 * Declares a response type that adds nothing to the fields inherited from BaseResponse.
 */
package com.weltatix.mobile.network.responses

class BioEnrollmentResponse : BaseResponse()
