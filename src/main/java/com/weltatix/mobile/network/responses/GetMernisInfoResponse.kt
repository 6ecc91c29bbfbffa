/*
 * Adds no members to BaseResponse, so it exposes only the inherited base fields.
 */
package com.weltatix.mobile.network.responses

class GetMernisInfoResponse : BaseResponse()
