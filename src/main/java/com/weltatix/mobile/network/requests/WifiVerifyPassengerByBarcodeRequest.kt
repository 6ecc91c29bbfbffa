/*
 * Holds a wifi header and a Barcode for the non-onboard passenger check, and passes itself to the
 * provider's verifyPassengerByBarcode to get a Retrofit call. It mirrors
 * WifiOnboardVerifyPassengerByBarcodeRequest except for the provider method and the
 * WIFI_VERIFY_PASSENGER_BY_BARCODE service method.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.Barcode
import com.weltatix.mobile.network.requests.model.WifiRequestHeader
import com.weltatix.mobile.network.responses.WifiVerifyPassengerByBarcodeResponse
import retrofit2.Call

class WifiVerifyPassengerByBarcodeRequest : BaseRequest() {

    private lateinit var barcode: Barcode
    private lateinit var requestHeader: WifiRequestHeader

    fun setHeaderData(requestHeader: WifiRequestHeader) {
        this.requestHeader = requestHeader
    }


    /**
     * Keeps the reference as given, and calling it again replaces the earlier barcode.
     */
    fun setBarcodeData(barcode: Barcode) {
        this.barcode = barcode
    }

    override fun getCall(): Call<WifiVerifyPassengerByBarcodeResponse> {
        return ServiceProvider.getProvider().verifyPassengerByBarcode(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.WIFI_VERIFY_PASSENGER_BY_BARCODE
    }


}
