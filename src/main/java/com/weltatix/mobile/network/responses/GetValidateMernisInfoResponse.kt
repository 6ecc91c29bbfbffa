/*
 * Declares no members of its own, so it holds only what BaseResponse provides.
 */
package com.weltatix.mobile.network.responses

class GetValidateMernisInfoResponse : BaseResponse()
