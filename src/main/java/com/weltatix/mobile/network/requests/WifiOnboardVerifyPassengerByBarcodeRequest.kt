/*
 * Carries a wifi request header and a scanned barcode for onboard passenger verification, and
 * passes the whole object to the service provider to produce the Retrofit call. The provider gets
 * this instance, so the values it carries are whatever the setters last stored.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.Barcode
import com.weltatix.mobile.network.requests.model.WifiRequestHeader
import com.weltatix.mobile.network.responses.WifiVerifyPassengerByBarcodeResponse
import retrofit2.Call

class WifiOnboardVerifyPassengerByBarcodeRequest : BaseRequest() {

    private lateinit var barcode: Barcode
    private lateinit var requestHeader: WifiRequestHeader

    fun setHeaderData(requestHeader: WifiRequestHeader) {
        this.requestHeader = requestHeader
    }


    fun setBarcodeData(barcode: Barcode) {
        this.barcode = barcode
    }

    /**
     * Shares its response type with WifiVerifyPassengerByBarcodeRequest but calls the onboard
     * provider method.
     */
    override fun getCall(): Call<WifiVerifyPassengerByBarcodeResponse> {
        return ServiceProvider.getProvider().onboardVerifyPassengerByBarcode(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.WIFI_ONBOARD_VERIFY_PASSENGER_BY_BARCODE
    }


}
