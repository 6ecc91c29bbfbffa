/*
 * Keeps the partner company types for the partnerships screen and publishes their display names as
 * LiveData. setCompanyTypeList replaces the stored list and posts one name per type in the same
 * order, so position i of the names matches position i of the stored list. selectedTabPosition is
 * kept as a plain field for the screen to read back.
 */
package com.weltatix.mobile.ui.miles.model

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltatix.mobile.R
import com.weltatix.mobile.network.responses.GetPartnerListResponse
import com.weltatix.mobile.network.responses.model.THYCompanyTypeList
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.util.extensions.orEmpty

class FRPartnershipsViewModel : ViewModel() {

    var selectedTabPosition: Int = 0

    private var companyTypeLists: ArrayList<THYCompanyTypeList> = ArrayList()

    private val _companyTypeNames = MutableLiveData<ArrayList<String>?>(ArrayList())
    val companyTypeNames: LiveData<ArrayList<String>?>
        get() = _companyTypeNames

    fun setCompanyTypeList(context: Context?, partnerListResponse: GetPartnerListResponse?) {
        // A null response, result info or list leaves both the stored list and the published names
        // unchanged.
        partnerListResponse?.resultInfo?.companyTypeList?.let {
            val companyTypeNameList = arrayListOf<THYKeyValue>().apply {
                it.forEach { companyTypeItem ->
                    add(THYKeyValue(companyTypeItem.companyTypeCode ?: "null", companyTypeItem.companyTypeName ?: "null"))
                }
            }

            this@FRPartnershipsViewModel.apply {
                companyTypeLists = it
                // A null or empty type name becomes the localized "All" string, or an empty string
                // when context is null. Example: names ["Hotel", null] publish as ["Hotel",
                // "All"].
                _companyTypeNames.value = it.map {
                    if (!it.companyTypeName.isNullOrEmpty()) {
                        it.companyTypeName
                    } else {
                        context?.getString(R.string.All).orEmpty()
                    }
                } as ArrayList<String>
            }
        }
    }

}
