/*
 * Pairs one origin-destination option with a brand-to-percentage map, and gives the whole object
 * to the provider to build the Call that calculates flight miles for brands.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.CalculateFlightMilesForBrandsResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption

import java.util.HashMap

import retrofit2.Call

class CalculateFlightMilesForBrandsRequest : BaseRequest() {

    var originDestinationOption: THYOriginDestinationOption? = null

    /**
     * Keyed by String with Int values; it stays null until a caller assigns a map.
     */
    var brandPercentageMap: HashMap<String, Int>? = null

    override fun getCall(): Call<CalculateFlightMilesForBrandsResponse> =
        ServiceProvider.getProvider().calculateFlightMilesForBrands(this)

    override fun getServiceMethod(): ServiceMethod =
        ServiceMethod.CALCULATE_FLIGHT_MILES_FOR_BRANDS
}
