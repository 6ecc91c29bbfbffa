/*
 * Response whose Wi-Fi result anyone can read but only this class can assign.
 */
package com.weltatix.mobile.network.responses

class  WifiVerifyFlightInformationResponse: BaseResponse(){

    var resultInfo: WifiConnectionResultInfo? = null
        private set
}
