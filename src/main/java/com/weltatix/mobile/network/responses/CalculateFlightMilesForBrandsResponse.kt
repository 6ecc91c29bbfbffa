/*
 * Holds a nullable brand miles result that outside code can read but not assign.
 */
package com.weltatix.mobile.network.responses

class CalculateFlightMilesForBrandsResponse : BaseResponse() {
    var resultInfo: CalculateFlightMilesForBrandsResultInfo? = null
        private set
}
