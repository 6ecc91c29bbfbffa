/*
 * Response type that wraps a nullable OthelloMealResponseObject payload in resultInfo.
 */
package com.weltatix.mobile.network.responses

class OthelloMealResponse: BaseResponse() {
    var resultInfo: OthelloMealResponseObject? = null
}
