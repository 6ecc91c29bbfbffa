/*
 * Keeps the paging state of the spent-mile activity list and builds the list and download requests
 * from it. prepareMemberActivitiesRequest asks for page pageNumberValue,
 * setActivityLisWithResponse stores that page's list and moves the counter on, and
 * prepareDownloadActivitiesReq asks for the page last stored.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import com.weltatix.mobile.network.requests.GetDownloadMileHistoryRequest
import com.weltatix.mobile.network.requests.GetMemberActivitiesRequest
import com.weltatix.mobile.network.responses.GetMilesLevelHistoryResponse
import com.weltatix.mobile.network.responses.model.THYActivityDateList

class FRMileStatementSpentViewModel : ViewModel() {

    var isClickMoreButton = false
    var claimForSpent = false
    var downloadForSpent = false
    var lastItemCount = 1
    var pageNumberValue: Int = 1
    var tempActivityList: ArrayList<THYActivityDateList>? = null
    var historyItemList: ArrayList<LevelHistoryItem> = ArrayList()
    var headerList: ArrayList<String> = ArrayList()

    /**
     * Method to prepare member activities request
     * @return GetMemberActivitiesRequest
     */
    fun prepareMemberActivitiesRequest(): GetMemberActivitiesRequest {
        val request = GetMemberActivitiesRequest()
        request.memberActivityType = "SPENDING"
        request.pageNumber = pageNumberValue
        return request
    }

    /**
     * Stores the activity list of the response and moves to the next page
     */
    fun setActivityLisWithResponse(response: GetMilesLevelHistoryResponse){
        // Replaces the previous page's list instead of adding to it, so the caller must copy it
        // out before the next response.
        tempActivityList = response.getResultInfo().getMemberActivitiesDateList()
        pageNumberValue += 1
    }

    fun prepareDownloadActivitiesReq(): GetDownloadMileHistoryRequest {
        val getDownloadMileHistoryRequest = GetDownloadMileHistoryRequest()
        // After three stored pages the counter is 4 and page 3 is sent; at its initial 1 page 1 is
        // sent.
        getDownloadMileHistoryRequest.pageNumber = if (pageNumberValue == 1) pageNumberValue else pageNumberValue - 1
        getDownloadMileHistoryRequest.memberActivityType = "SPENDING"
        return getDownloadMileHistoryRequest
    }
}
