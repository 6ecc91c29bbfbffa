/*
 * Carries a member-activities download result that outside code can read but not assign.
 */
package com.weltatix.mobile.network.responses

class DownloadMemberActivitiesResponse : BaseResponse() {
    var resultInfo: DownloadMemberActivitiesResultInfo? = null
        private set
}
