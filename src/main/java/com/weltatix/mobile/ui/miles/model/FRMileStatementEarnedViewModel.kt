/*
 * Keeps the paging state of the earned-mile activity list and builds the list and download
 * requests from it. prepareMemberActivitiesRequest asks for page pageNumberValue, and
 * setActivityLisWithResponse stores that page's list and advances the counter, so each response
 * must be stored before the next request. The download request reuses the last page stored.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import com.weltatix.mobile.network.requests.GetDownloadMileHistoryRequest
import com.weltatix.mobile.network.requests.GetMemberActivitiesEarnedRequest
import com.weltatix.mobile.network.responses.GetMilesLevelHistoryEarnedResponse
import com.weltatix.mobile.network.responses.model.THYActivityDateList

class FRMileStatementEarnedViewModel : ViewModel(){

        var isClickMoreButton = false
        var claimForEarned = false
        var downloadForEarned = false
        var lastItemCount = 1
        var pageNumberValue: Int = 1
        /**
         * Null until a response is stored, and null again when the stored response has no result
         * info.
         */
        var tempActivityList: ArrayList<THYActivityDateList>? = null
        var historyItemList: ArrayList<LevelHistoryItem> = ArrayList()
        var headerList: ArrayList<String> = ArrayList()

        /**
         * Method to prepare member activities request
         * @return GetMemberActivitiesEarnedRequest
         */
        fun prepareMemberActivitiesRequest(): GetMemberActivitiesEarnedRequest {
            val request = GetMemberActivitiesEarnedRequest()
            request.memberActivityType = "EARNING"
            request.pageNumber = pageNumberValue
            return request
        }

        /**
         * Stores the activity list of the response and moves to the next page
         */
        fun setActivityLisWithResponse(response: GetMilesLevelHistoryEarnedResponse){
            tempActivityList = response.resultInfo?.getMemberActivitiesDateList()
            pageNumberValue += 1
        }

        fun prepareDownloadActivitiesReq(): GetDownloadMileHistoryRequest {
            val getDownloadMileHistoryRequest = GetDownloadMileHistoryRequest()
            // Points at the page last stored: after pages 1 and 2 the counter is 3, so this asks
            // for page 2; before any response it stays 1.
            getDownloadMileHistoryRequest.pageNumber = if (pageNumberValue == 1) pageNumberValue else pageNumberValue - 1
            getDownloadMileHistoryRequest.memberActivityType = "EARNING"
            return getDownloadMileHistoryRequest
        }
    }
