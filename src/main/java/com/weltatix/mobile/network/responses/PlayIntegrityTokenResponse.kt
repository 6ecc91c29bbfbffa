/*
 * Adds no members, so it carries only what the base response defines.
 */
package com.weltatix.mobile.network.responses

class PlayIntegrityTokenResponse : BaseResponse()
