/*
 * Wraps a list of traveler passengers, which Gson reads and writes under the JSON key
 * bookingAirTravelerList.
 */
package com.weltatix.mobile.network

import com.google.gson.annotations.SerializedName
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger

import java.util.ArrayList

data class THYAirTraveler(@SerializedName("bookingAirTravelerList") var bookingAirTraveler: ArrayList<THYTravelerPassenger>)
