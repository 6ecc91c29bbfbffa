/*
 * Response whose MemberStoryOffersResultInfo payload can be read from anywhere but reassigned only
 * inside this class.
 */
package com.weltatix.mobile.network.responses

class MemberStoryOffersResponse : BaseResponse() {
    var resultInfo: MemberStoryOffersResultInfo? = null
        private set
}
