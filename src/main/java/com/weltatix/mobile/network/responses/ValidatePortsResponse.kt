/*
 * Wraps the route check in a nullable resultInfo; its generated equals and hashCode compare only
 * resultInfo, not the inherited fields.
 */
package com.weltatix.mobile.network.responses

data class ValidatePortsResponse(val resultInfo: ValidatePortsResult?) : BaseResponse()
