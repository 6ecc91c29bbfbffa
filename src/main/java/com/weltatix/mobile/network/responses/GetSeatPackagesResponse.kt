/*
 * Carries an optional THYSeatPackages payload, null until assigned, on a BaseResponse subclass.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYSeatPackages

class GetSeatPackagesResponse : BaseResponse() {

    var resultInfo: THYSeatPackages? = null
}
