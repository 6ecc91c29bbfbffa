/*
 * Carries an optional THYInvitedFriendList payload, null until assigned, extending BaseResponse.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYInvitedFriendList

class GetPreviousInvitationsResponse : BaseResponse() {

    var resultInfo: THYInvitedFriendList? = null
}
