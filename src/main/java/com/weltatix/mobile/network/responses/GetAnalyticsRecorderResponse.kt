/*
 * Adds no members to BaseResponse, so callers see only the inherited base fields.
 */
package com.weltatix.mobile.network.responses

class GetAnalyticsRecorderResponse: BaseResponse()
