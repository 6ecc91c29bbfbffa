/*
 * Keeps reissue page data and builds an update-passenger-information request from the form's four
 * fields plus the PNR, approval code and surname already stored in pageDataReissue.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.ViewModel
import com.weltatix.mobile.network.requests.UpdatePassengerInformationRequest
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.util.Utils

class FRUpdatePassengerInfoViewModel : ViewModel() {

    var pageDataReissue: PageDataReissue = PageDataReissue()

    fun setUpdateForm(updateForm: Boolean) {
        pageDataReissue.setUpdateForm(updateForm)
    }


    /**
     * The stored reissue values are read at call time, so pageDataReissue must be filled first.
     * The other arguments are passed as fixed null and false values.
     */
    fun getRequest(name: String, lastname: String, phone: String, mail: String): UpdatePassengerInformationRequest {
        return Utils.getUpdatePassengerInformationRequest(
            name, lastname, phone, mail, pageDataReissue.getPnr(), pageDataReissue.getApprovalCode(), null,  pageDataReissue.getLastName(), null, false, false
        )
    }


}
