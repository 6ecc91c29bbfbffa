/*
 * Builds update-member requests and gives the birth-date picker its limits: the earliest allowed
 * date is January 1, 1900, and the latest is two years and one day before now.
 * selectedBirthDateCalendar starts at the current time. The factory passes the page data in.
 */
package com.weltatix.mobile.ui.profile.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.network.requests.UpdateMemberRequest
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.ui.profile.PageDataProfile

import java.util.Calendar

class FrIdPassViewModel(val pageData: PageDataProfile?) : ViewModel() {

    val selectedBirthDateCalendar: Calendar = Calendar.getInstance()

    fun prepareUpdateMemberRequest(thyMemberDetailInfo: THYMemberDetailInfo): UpdateMemberRequest {
        val updateMemberRequest = UpdateMemberRequest()
        updateMemberRequest.setMemberDetailInfo(thyMemberDetailInfo)
        return updateMemberRequest
    }

    /**
     * Subtracts two years and then one more day from now. If today is the 10th of a month, the
     * result is the 9th of that month two years earlier, at the current time of day.
     */
    fun maxTime(): Calendar {
        val cal = Calendar.getInstance()
        cal.add(Calendar.YEAR, -2)
        cal.add(Calendar.DATE, -1)
        return cal
    }

    fun minDateCalendar(): Calendar {
        val minCal = Calendar.getInstance()
        // Month 0 is January in Calendar. The hour, minute and second fields keep the current
        // time.
        minCal.set(1900, 0, 1)
        return minCal
    }

    class FrIdPassViewModelFactory(private val pageData: PageDataProfile?) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FrIdPassViewModel(pageData) as T
        }
    }
}
