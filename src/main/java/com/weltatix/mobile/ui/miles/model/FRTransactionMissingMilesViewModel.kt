/*
 * Holds the selections of a missing miles form: the from and to ports, a chosen code, flags, a
 * calendar that starts at the current time, and the company type list. It also holds the shared
 * pageData, which stays null until a caller assigns it.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import com.weltatix.mobile.adapter.spinner.MilesMissingMileSpinnerAdapter
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.ProcessType
import com.weltatix.mobile.network.responses.GetMemberDetailResponse
import com.weltatix.mobile.network.responses.model.THYCompanyTypeList
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.util.Preferences
import java.util.Calendar

class FRTransactionMissingMilesViewModel : ViewModel() {

    var companyTypeLists: ArrayList<THYCompanyTypeList> = ArrayList()

    var selectedBirtDateCalendar: Calendar = Calendar.getInstance()

    var selectedFrom: THYPort? = null
    var isFromClicked = false
    var selectedTo: THYPort? = null
    var isSelectAjet = false
    var selectedCode: String? = null
    var pageData: PageDataMiles? = null

    private var adapter: MilesMissingMileSpinnerAdapter? = null
    /**
     * Each call returns a new one-item list with the code TK and its display name.
     */
    fun prepareTKList(): ArrayList<out THYKeyValue> {
        val list: ArrayList<THYKeyValue> = ArrayList()
        val item = THYKeyValue()

        item.code = "TK"
        item.name = "Turkish Airlines"
        list.add(item)
        return list
    }

    /**
     * While pageData is null the pageData updates are skipped, but the voucher eligibility flag is
     * still passed to Preferences.
     */
    fun setMemberDetailResponseData(response: GetMemberDetailResponse) {
        pageData?.setMemberDetail(response.memberDetailInfo)
        pageData?.setPersonalInfo(response.memberDetailInfo.personalInfo)

        Preferences.setBoolean(
            Preferences.Keys.ELIGIBLE_FOR_VOUCHER,
            response.memberDetailInfo.eligibleForVoucherUpgrade
        )
    }
    /**
     * Sets the app-wide process type to RETRO through setProcessTypeWithControl, then marks the
     * process type as changed.
     */
    fun setProcessAsRetro() {
        THYApp.getInstance().setProcessTypeWithControl(ProcessType.RETRO)
        THYApp.getInstance().setProcessTypeChange(true)
    }
    fun getAdapter(): MilesMissingMileSpinnerAdapter? {
        return adapter
    }

}
