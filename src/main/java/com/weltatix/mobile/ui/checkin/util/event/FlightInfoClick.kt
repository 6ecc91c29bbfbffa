/*
 * Click event carrying the flight wrapper whose info was tapped.
 */
package com.weltatix.mobile.ui.checkin.util.event

import com.weltatix.mobile.util.interfaces.FlightWrapper

class FlightInfoClick(@JvmField val flightWrapper: FlightWrapper)
