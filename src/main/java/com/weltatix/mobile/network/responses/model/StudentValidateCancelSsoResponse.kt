/*
 * Gives the cancel SSO validation reply its own type, adding no fields beyond the base response.
 */
package com.weltatix.mobile.network.responses.model

import com.weltatix.mobile.network.responses.BaseResponse

class StudentValidateCancelSsoResponse : BaseResponse()
