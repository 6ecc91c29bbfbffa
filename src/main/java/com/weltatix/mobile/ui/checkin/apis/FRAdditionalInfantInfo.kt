package com.weltatix.mobile.ui.checkin.apis

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.network.responses.GetApisDocumentTypesResponse
import com.weltatix.mobile.network.responses.GetCountryListResponse
import com.weltatix.mobile.network.responses.GetStateListResponse
import com.weltatix.mobile.network.responses.model.THYPassenger
import com.weltatix.mobile.smartengines.SmartEngineResultStore
import com.weltatix.mobile.ui.checkin.PageDataCheckIn
import com.weltatix.mobile.ui.checkin.util.enums.ApisFormTypeCode
import com.weltatix.mobile.util.busevent.CheckinAdditionalInfo
import com.weltatix.mobile.util.extensions.getOrZero

/**
 *This fragment is used for entering Additional Infant Information.
 **/

class FRAdditionalInfantInfo : FRAdditionalBase() {

    // Companion object to handle the creation of a new instance of this fragment
    companion object {
        @JvmStatic
        fun newInstance(
            formTypeCode: ApisFormTypeCode?,
            passenger: THYPassenger?,
            isAdditional: Boolean
        ): FRAdditionalInfantInfo {
            // A null form type is stored as 0, which readBundleData later passes to
            // ApisFormTypeCode.parse.
            val formTypeCodeId = formTypeCode?.formType.getOrZero() // Get the form type ID
            val bundle = Bundle().apply {
                putInt(
                    "bundleKeyApisFormType",
                    formTypeCodeId
                ) // Put form type ID
                putSerializable("bundleKeyPassenger", passenger) // Put passenger
                putBoolean(
                    "bundleKeyIsAdditional",
                    isAdditional
                ) // Put additional flag
            }
            return FRAdditionalInfantInfo().apply {
                arguments = bundle // Set arguments for the fragment
            }
        }
    }

    // Function to read data from the bundle
    private fun readBundleData() {
        arguments?.apply {
            if (containsKey("bundleKeyApisFormType")) {
                formTypeCode = (
                    ApisFormTypeCode.parse(getInt("bundleKeyApisFormType"))
                ) // Set form type code
            }
            if (containsKey("bundleKeyPassenger")) {
                passenger = (
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getSerializable(
                            "bundleKeyPassenger",
                            THYPassenger::class.java
                        ) // Get passenger data
                    } else {
                        getSerializable("bundleKeyPassenger") as? THYPassenger // Get passenger data for older versions
                    }
                )
            }
            if (containsKey("bundleKeyIsAdditional")) {
                isAdditional = (getBoolean("bundleKeyIsAdditional")) // Set additional flag
            }
        }
    }

    // Called when the hidden state of the fragment changes
    override fun onHiddenChanged(hidden: Boolean) {
        // Showing the fragment again refreshes page data, requests and UI, but does not read the
        // arguments again.
        if (!hidden) {
            pageDataCheckin = (getPageData() as PageDataCheckIn) // Set page data
            callRequest() // Make a request
            setUI() // Update UI
        }
        super.onHiddenChanged(hidden)
    }

    // Handle the result from the smart engine activity
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) { // Check if the result code is OK and the request code matches
        // Only request code SCAN_RESULT from DGPassportScanAnimation with RESULT_OK is handled, and the
        // values are read from SmartEngineResultStore, not from data.
        if (requestCode == FRApisPassengerInfo.SCAN_RESULT && resultCode == Activity.RESULT_OK) {
            val engineResultStore = SmartEngineResultStore.instance
            val keys = engineResultStore.getFieldNames() // Get field names from the result

                for(i in keys.indices){
                    // The first field name is skipped; for names [a, b, c] only b and c reach
                    // setDocumentInfo, and an empty list sets nothing.
                    if(i != 0) {
                        val key = keys[i] // Get a field name
                        val value = engineResultStore.getStringValue(key) // Get the value for the field name
                        setDocumentInfo(key,value) // Save document information
                    }
                }
        }
    }

    // Called when the view is created
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Page data is set before the arguments are read and requests are made, and
        // onHiddenChanged repeats the same order.
        pageDataCheckin = (getPageData() as PageDataCheckIn) // Set page data
        readBundleData()
        callRequest()
        setUI()
    }

    // Returns the layout ID of this fragment
    override fun getLayoutId(): Int {
        return R.layout.fr_apis_additional_info
    }

    @Subscribe
    override fun onResponse(getApisDocumentTypesResponse: GetApisDocumentTypesResponse?) {
        super.onResponse(getApisDocumentTypesResponse)
    }

    @Subscribe
    override fun onResponse(getCountryListResponse: GetCountryListResponse?) {
        super.onResponse(getCountryListResponse)
    }

    @Subscribe
    override fun onResponse(getStateListResponse: GetStateListResponse?) {
        super.onResponse(getStateListResponse)
    }

    @Subscribe
    override fun onResponse(checkinAdditionalInfo: CheckinAdditionalInfo) {
        super.onResponse(checkinAdditionalInfo)
    }
}
